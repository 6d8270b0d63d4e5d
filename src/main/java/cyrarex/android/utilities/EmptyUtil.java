package cyrarex.android.utilities;

public final class EmptyUtil {

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * With trim, a string of only whitespace also counts as empty.
	 */
	public static boolean isEmpty(String value, boolean trim) {
		return isEmpty(trim && value != null ? value.trim() : value);
	}
}
