/*
 * Wires four text views of LawActivity's layout, tv_b1 to tv_b4, to the activity's single
 * click(View) method through debounced listeners. The views are kept in the binding's own fields,
 * because the activity stores none of them. unbind uses those fields to detach each listener.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class LawActivity_ViewBinding<T extends LawActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener. The activity has no field for this view.
   */
  private View viewTvB1;

  private View viewTvB2;

  private View viewTvB3;

  private View viewTvB4;

  /**
   * target is final because each anonymous listener captures it. All four listeners call one
   * method, which must tell the views apart by the View passed in.
   */
  public LawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_b1, "method 'click'");
    viewTvB1 = view;
    // doClick receives the clicked view as p0 and forwards it unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_b2, "method 'click'");
    viewTvB2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_b3, "method 'click'");
    viewTvB3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_b4, "method 'click'");
    viewTvB4 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is cleared before its field is nulled. Otherwise the view would still hold a
    // listener, and through it the activity, after unbinding.
    viewTvB1.setOnClickListener(null);
    viewTvB1 = null;
    viewTvB2.setOnClickListener(null);
    viewTvB2 = null;
    viewTvB3.setOnClickListener(null);
    viewTvB3 = null;
    viewTvB4.setOnClickListener(null);
    viewTvB4 = null;

    this.target = null;
  }
}
