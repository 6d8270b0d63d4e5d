package cyrarex.android.activities.extenders;

import java.util.ArrayList;
import java.util.List;

import cyrarex.android.utilities.dispose.IAutoDisposeHost;
import cyrarex.android.utilities.event.EventArgs;

/**
 * One lifecycle event of an activity; its listeners are called in the order added.
 */
public final class ActivityEvent<TArgs extends EventArgs> {

	private final List<ActivityEventListenerBase<TArgs>> listeners = new ArrayList<ActivityEventListenerBase<TArgs>>();

	ActivityEvent() {
	}

	/**
	 * The owner is the host the listener belongs to; listeners live as long as the activity.
	 */
	public void add(IAutoDisposeHost owner, ActivityEventListenerBase<TArgs> listener) {
		listeners.add(listener);
	}

	void fire(IActivityExtender sender, TArgs args) {
		for (ActivityEventListenerBase<TArgs> listener : listeners) {
			listener.onEvent(sender, args);
		}
	}
}
