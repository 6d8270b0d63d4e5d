package cyrarex.android.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A unit of work run off the main thread, its progress and outcome shown by a progress viewer.
 */
public abstract class TaskBase<TParameter, TResult> {

	private final Context context;
	private final IProgressViewer progressViewer;

	/**
	 * The context is the one handed to the progress viewer.
	 */
	public TaskBase(Context context, IProgressViewer progressViewer) {
		this.context = context;
		this.progressViewer = progressViewer;
	}

	/**
	 * The work itself; runs on a background thread.
	 */
	protected abstract TResult doExecute() throws Exception;

	/**
	 * Runs on the main thread with doExecute's result, before the viewer hears of the success.
	 */
	protected abstract void onExecuteOk(TResult result);

	/**
	 * Call on the main thread. Tells the viewer the task starts, runs doExecute on a new thread, then
	 * reports on the main thread: onExecuteOk and SUCCESS, or FAILED with a TaskExceptionInfo.
	 */
	public void execute() {
		progressViewer.startingExecution(context);
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final TResult result = doExecute();
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							onExecuteOk(result);
							progressViewer.executionCompleted(context, ProgressResultType.SUCCESS, null);
						}
					});
				} catch (final Exception error) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							progressViewer.executionCompleted(context, ProgressResultType.FAILED, new TaskExceptionInfo(error));
						}
					});
				}
			}
		}).start();
	}
}
