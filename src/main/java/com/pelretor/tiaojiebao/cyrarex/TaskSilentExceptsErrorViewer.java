/*
 * A progress viewer that stays silent while a task runs and reacts only when the task ends with
 * exception info. MiscHelpers.translateErrorMessage turns the error into text, using the default
 * message or resource id set by the chosen constructor. The text then goes to an alert when the
 * context is an Activity, or to a toast otherwise.
 */
package com.pelretor.tiaojiebao.cyrarex;

import android.app.Activity;
import android.content.Context;

import com.pelretor.tiaojiebao.Behaviors;
import com.pelretor.tiaojiebao.MiscHelpers;

import cyrarex.android.tasks.IProgressViewer;
import cyrarex.android.tasks.ProgressResultType;
import cyrarex.android.tasks.TaskExceptionInfo;
import cyrarex.android.utilities.EmptyUtil;

public class TaskSilentExceptsErrorViewer implements IProgressViewer {
    public TaskSilentExceptsErrorViewer() {
        // The null argument resolves to the String constructor, so both defaults stay null.
        this(null);
    }

    public TaskSilentExceptsErrorViewer(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }

    public TaskSilentExceptsErrorViewer(int defaultMessageResId) {
        this.defaultMessageResId = defaultMessageResId;
    }

    private String defaultMessage;
    private Integer defaultMessageResId;

    @Override
    public void startingExecution(Context context) {
    }

    @Override
    public void executionCompleted(Context context, ProgressResultType resultType,
            IProgressViewer.IProgressResultExtraInfo resultExtraInfo) {
        // Any other extra info, including null, shows nothing, whatever the result type.
        if (resultExtraInfo instanceof TaskExceptionInfo) {
            Throwable error = ((TaskExceptionInfo)resultExtraInfo).getError();

            String msg = MiscHelpers.translateErrorMessage(context, error, defaultMessage, defaultMessageResId);
            // A null or empty translation shows nothing.
            if (!EmptyUtil.isEmpty(msg)) {
                if (context instanceof Activity) {
                    // network read failures are not shown as an alert
                    if (!msg.equals("读取数据时发生错误。请检查网络状态是否完好并且重新尝试。")) {
                        Behaviors.alertMessage(context, msg, null, null);
                    }
                }else{
                    Behaviors.toastMessage(context, msg, null);
                }
            }

        }
    }

    @Override
    public void setCancelCallback(IProgressViewer.ICancelCallback callback) {
    }

    @Override
    public void setProgress(Long currentProgress, Long totalProgress) {
    }
}
