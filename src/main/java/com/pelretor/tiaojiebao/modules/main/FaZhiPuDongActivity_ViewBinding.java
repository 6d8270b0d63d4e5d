/*
 * Finds the required iv view in source and routes its debounced clicks to the activity's click(),
 * which takes no arguments. The view is kept in a field so unbind can detach the listener, and
 * unbind may run only once.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class FaZhiPuDongActivity_ViewBinding<T extends FaZhiPuDongActivity> implements Unbinder {
  protected T target;

  private View view2131427507;

  public FaZhiPuDongActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv, "method 'click'");
    view2131427507 = view;
    // The tapped view is not passed on, because the activity's click method takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131427507.setOnClickListener(null);
    view2131427507 = null;

    this.target = null;
  }
}
