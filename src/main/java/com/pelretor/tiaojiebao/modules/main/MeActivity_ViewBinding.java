/*
 * ButterKnife binding for MeActivity. The constructor binds the user block, name and phone as
 * fields, then for nine entries finds the view, keeps it in a field and attaches a debouncing
 * listener that forwards to target.click. The login and logout views are looked up once and serve
 * both as fields and as click sources. unbind nulls the five view fields, detaches and drops the
 * nine kept views, and clears the target last.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

/**
 * Binds the user block and the login and logout entries; every entry, those two included, calls
 * the same click method.
 */
public class MeActivity_ViewBinding<T extends MeActivity> implements Unbinder {
  protected T target;

  /**
   * The nine view fields are kept only so unbind can detach their listeners.
   */
  private View view2131427540;

  private View view2131427541;

  private View view2131427542;

  private View view2131427543;

  private View view2131427544;

  private View view2131427545;

  private View view2131427546;

  private View view2131427547;

  private View view2131427548;

  /**
   * target is final because each anonymous listener captures it.
   */
  public MeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or of the wrong type; the quoted text names
    // the field in that error.
    target.mLlUser = finder.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", View.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // A single lookup serves both the mTvLogin field and the click listener, so the error text
    // names both.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'click'");
    // castView checks that the view already found is a TextView before storing it.
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view2131427540 = view;
    // The debouncing listener drops a click arriving before the previous one's reset has run, so a
    // double tap launches one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info, "method 'click'");
    view2131427541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_pwd, "method 'click'");
    view2131427542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_msg, "method 'click'");
    view2131427543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rate, "method 'click'");
    view2131427544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finished, "method 'click'");
    view2131427545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about, "method 'click'");
    view2131427546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'click'");
    view2131427547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Like the login entry, the logout view is found once for both its field and its listener.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'click'");
    target.mTvLogout = finder.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    view2131427548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlUser = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvLogin = null;
    target.mTvLogout = null;

    // Removing each listener drops its reference to the activity, and the kept views are then
    // released too.
    view2131427540.setOnClickListener(null);
    view2131427540 = null;
    view2131427541.setOnClickListener(null);
    view2131427541 = null;
    view2131427542.setOnClickListener(null);
    view2131427542 = null;
    view2131427543.setOnClickListener(null);
    view2131427543 = null;
    view2131427544.setOnClickListener(null);
    view2131427544 = null;
    view2131427545.setOnClickListener(null);
    view2131427545 = null;
    view2131427546.setOnClickListener(null);
    view2131427546 = null;
    view2131427547.setOnClickListener(null);
    view2131427547 = null;
    view2131427548.setOnClickListener(null);
    view2131427548 = null;

    // Clearing the target last lets the null check above reject a second call.
    this.target = null;
  }
}
