package cyrarex.android.communication.api;

/**
 * An API failure reported with an error code and a message.
 */
public class ErrorCodeException extends RuntimeException {

	private static final long serialVersionUID = -2930418811746352206L;

	private final int errorCode;

	public ErrorCodeException(int errorCode, String errorMessage) {
		super(errorMessage);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
