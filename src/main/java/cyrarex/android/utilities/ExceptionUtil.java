package cyrarex.android.utilities;

public final class ExceptionUtil {

	/**
	 * Throws IllegalArgumentException naming the argument when it is null.
	 */
	public static void assertArgumentNotNull(Object argument, String name) {
		if (argument == null) {
			throw new IllegalArgumentException("Argument '" + name + "' must not be null.");
		}
	}
}
