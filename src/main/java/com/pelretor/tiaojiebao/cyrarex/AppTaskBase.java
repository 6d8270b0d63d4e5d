/*
 * Base for app tasks that chooses a progress viewer: by default a TaskSilentExceptsErrorViewer
 * reports only errors and shows no progress, or a caller supplies its own viewer.
 */
package com.pelretor.tiaojiebao.cyrarex;

import android.content.Context;

import cyrarex.android.tasks.IProgressViewer;
import cyrarex.android.tasks.TaskBase;

public abstract class AppTaskBase<TParameter, TResult> extends TaskBase<TParameter, TResult> {

    public AppTaskBase(Context context) {
        super(context, new TaskSilentExceptsErrorViewer());
    }

    public AppTaskBase(Context context, IProgressViewer progressViewer) {
        super(context, progressViewer);
    }
}
