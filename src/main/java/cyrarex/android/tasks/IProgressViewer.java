package cyrarex.android.tasks;

import android.content.Context;

/**
 * Shows a task's progress and outcome to the user.
 */
public interface IProgressViewer {

	/**
	 * Extra information about a task's outcome, such as the error of a failure.
	 */
	interface IProgressResultExtraInfo {
	}

	/**
	 * What a viewer is handed through setCancelCallback.
	 */
	interface ICancelCallback {
	}

	/**
	 * Called on the main thread before the task's work starts.
	 */
	void startingExecution(Context context);

	/**
	 * Called on the main thread when the task has finished; resultExtraInfo may be null.
	 */
	void executionCompleted(Context context, ProgressResultType resultType, IProgressResultExtraInfo resultExtraInfo);

	void setCancelCallback(ICancelCallback callback);

	void setProgress(Long currentProgress, Long totalProgress);
}
