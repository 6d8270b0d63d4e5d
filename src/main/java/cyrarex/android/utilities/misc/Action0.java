package cyrarex.android.utilities.misc;

/**
 * An action with no arguments and no result.
 */
public interface Action0 {
	void run();
}
