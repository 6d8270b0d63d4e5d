/*
 * Looks up the three password EditTexts in source and assigns them to the activity's fields;
 * unbind clears them again.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required and typed as EditText, so a missing view or one of the wrong type
     * fails at bind time rather than on a later click.
     */
    public ChangePwdActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mEtPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mEtPasswordAgain = finder.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtPasswordAgain'", EditText.class);
        target.mEtPasswordNew = finder.findRequiredViewAsType(source, R.id.et_password_new, "field 'mEtPasswordNew'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtPassword = null;
        target.mEtPasswordAgain = null;
        target.mEtPasswordNew = null;

        this.target = null;
    }
}
