/*
 * Shows a blocking progress dialog while a task runs, then dismisses it when the task ends and
 * passes the outcome to the inherited error reporting.
 */
package com.pelretor.tiaojiebao.cyrarex;

import android.app.ProgressDialog;
import android.content.Context;

import cyrarex.android.tasks.IProgressViewer;
import cyrarex.android.tasks.ProgressResultType;

public class TaskProgressViewerByMask extends TaskSilentExceptsErrorViewer {
    public TaskProgressViewerByMask() {
        super();
    }

    public TaskProgressViewerByMask(String defaultMessage) {
        super(defaultMessage);
    }

    public TaskProgressViewerByMask(int defaultMessageResId) {
        super(defaultMessageResId);
    }

    private ProgressDialog dialog;

    @Override
    public void startingExecution(Context context) {
        super.startingExecution(context);

        // A dialog that is already showing is kept, so a second start while one is visible does
        // not stack another dialog.
        if (dialog == null || !dialog.isShowing()) {
            dialog = ProgressDialog.show(context, null, null);
        }
    }

    @Override
    public void executionCompleted(Context context, ProgressResultType resultType,
            IProgressViewer.IProgressResultExtraInfo resultExtraInfo) {
        // The inherited error report runs only when a dialog was tracked; clearing the field makes
        // the next start show a fresh dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            super.executionCompleted(context, resultType, resultExtraInfo);
        }
    }
}
