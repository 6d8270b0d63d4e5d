/*
 * Binds RateDetailActivity's views and its publish click, and undoes both. The constructor looks
 * up each id in source through the finder, casts the view and stores it in the target's field,
 * then wires btn_publish to call publish. unbind nulls every field, removes the listener and may
 * run only once.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.view.View;
import android.widget.Button;
import android.widget.RatingView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class RateDetailActivity_ViewBinding<T extends RateDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the button.
   */
  private View publishView;

  public RateDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description strings only name the field in the error the finder raises when a required
    // view is missing or has the wrong type.
    target.mTvAnhao = finder.findRequiredViewAsType(source, R.id.tv_anhao, "field 'mTvAnhao'", TextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRatingResult = finder.findRequiredViewAsType(source, R.id.rating_result, "field 'mRatingResult'", RatingView.class);
    target.mRatingProcess = finder.findRequiredViewAsType(source, R.id.rating_process, "field 'mRatingProcess'", RatingView.class);
    target.mRatingWork = finder.findRequiredViewAsType(source, R.id.rating_work, "field 'mRatingWork'", RatingView.class);
    target.mRatingStandard = finder.findRequiredViewAsType(source, R.id.rating_standard, "field 'mRatingStandard'", RatingView.class);
    target.mRatingProfession = finder.findRequiredViewAsType(source, R.id.rating_profession, "field 'mRatingProfession'", RatingView.class);
    target.mRatingSkill = finder.findRequiredViewAsType(source, R.id.rating_skill, "field 'mRatingSkill'", RatingView.class);
    View view;
    // The button is looked up once as a plain View so the same reference can be cast for the field
    // and kept for the listener.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'publish'");
    target.mBtnPublish = finder.castView(view, R.id.btn_publish, "field 'mBtnPublish'", Button.class);
    publishView = view;
    // The debouncing listener ignores taps that follow too quickly, so one press does not post the
    // rating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAnhao = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvStatus = null;
    target.mTvDate = null;
    target.mRatingResult = null;
    target.mRatingProcess = null;
    target.mRatingWork = null;
    target.mRatingStandard = null;
    target.mRatingProfession = null;
    target.mRatingSkill = null;
    target.mBtnPublish = null;

    // Removing the listener breaks the button's link to target, so publish cannot run on an
    // unbound activity.
    publishView.setOnClickListener(null);
    publishView = null;

    this.target = null;
  }
}
