/*
 * Binds DeptDetailActivity's view fields to the views with the matching ids in source, and clears
 * them again in unbind. The constructor looks up each id and casts it to the field's type. unbind
 * sets the same nine fields to null and drops the target.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class DeptDetailActivity_ViewBinding<T extends DeptDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing view, or one of another type, fails the bind with the field
   * name in the message.
   */
  public DeptDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = finder.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvIntroduce = finder.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mLvPerson = finder.findRequiredViewAsType(source, R.id.lv_person, "field 'mLvPerson'", ListView.class);
    target.mIvPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvCode = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvAddress = null;
    target.mTvIntroduce = null;
    target.mLvPerson = null;
    target.mIvPhoto = null;

    // Dropping the target releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
