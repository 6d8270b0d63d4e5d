package cyrarex.android.utilities.event;

/**
 * Arguments of an event that carries a state object, such as the Bundle given to onCreate.
 */
public class StateEventArgs<T> extends EventArgs {

	private final T state;

	public StateEventArgs(T state) {
		this.state = state;
	}

	/**
	 * May be null, as onCreate's Bundle is on a first start.
	 */
	public T getState() {
		return state;
	}
}
