/*
 * Toasts a fixed message when a task ends: the success message for SUCCESS and the fail message
 * for every other result type. Start, cancel and progress calls do nothing.
 */
package com.pelretor.tiaojiebao.cyrarex;

import android.content.Context;

import com.pelretor.tiaojiebao.Behaviors;

import cyrarex.android.tasks.IProgressViewer;
import cyrarex.android.tasks.ProgressResultType;

public class ToastResultProgressViewer implements IProgressViewer {
    /**
     * Each constructor fills only one pair, so either both texts or both resource ids stay null;
     * Behaviors.toastMessage receives both forms, with the unset one null.
     */
    public ToastResultProgressViewer(int successMessageResId, int failMessageResId) {
        this.successMessageResId = successMessageResId;
        this.failMessageResId = failMessageResId;
    }

    public ToastResultProgressViewer(String successMessage, String failMessage) {
        this.successMessage = successMessage;
        this.failMessage = failMessage;
    }

    private String successMessage;
    private Integer successMessageResId;
    private String failMessage;
    private Integer failMessageResId;

    @Override
    public void startingExecution(Context context) {
    }

    @Override
    public void executionCompleted(Context context, ProgressResultType resultType,
            IProgressViewer.IProgressResultExtraInfo resultExtraInfo) {
        // Enum constants compare by identity, so a null resultType falls to the fail message.
        if (resultType == ProgressResultType.SUCCESS) {
            Behaviors.toastMessage(context, successMessage, successMessageResId);
        } else {
            Behaviors.toastMessage(context, failMessage, failMessageResId);
        }
    }

    @Override
    public void setCancelCallback(IProgressViewer.ICancelCallback callback) {
    }

    @Override
    public void setProgress(Long currentProgress, Long totalProgress) {
    }
}
