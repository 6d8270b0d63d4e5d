package cyrarex.android.tasks;

/**
 * The outcome information of a task that failed with an error.
 */
public class TaskExceptionInfo implements IProgressViewer.IProgressResultExtraInfo {

	private final Throwable error;

	public TaskExceptionInfo(Throwable error) {
		this.error = error;
	}

	public Throwable getError() {
		return error;
	}
}
