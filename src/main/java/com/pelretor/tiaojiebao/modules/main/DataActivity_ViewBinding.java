/*
 * Binds DataActivity's views from source: the banner image, a click listener on each of the nine
 * buttons that forwards to click(View), and a list of the same nine views as TextViews. Each view
 * that carries a listener is kept in its own field so unbind can detach that listener later.
 * unbind then drops every reference, including target, and may run only once.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.pelretor.tiaojiebao.R;

public class DataActivity_ViewBinding<T extends DataActivity> implements Unbinder {
  protected T target;

  /**
   * One field per button that carries a listener, kept only so unbind can remove it; this one
   * holds b0 and the next one holds b1.
   */
  private View view2131427481;

  private View view2131427489;

  private View view2131427482;

  private View view2131427483;

  private View view2131427484;

  private View view2131427485;

  private View view2131427486;

  private View view2131427487;

  private View view2131427488;

  /**
   * target is final so the anonymous listeners below can capture it and call its click method.
   */
  public DataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    // Required lookups fail at bind time if a button id is missing from the layout, rather than on
    // the first click.
    view = finder.findRequiredView(source, R.id.b0, "method 'click'");
    view2131427481 = view;
    // The debouncing listener drops rapid repeat clicks, and doClick passes the tapped view on so
    // that click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b1, "method 'click'");
    view2131427489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b2, "method 'click'");
    view2131427482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b3, "method 'click'");
    view2131427483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b4, "method 'click'");
    view2131427484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b5, "method 'click'");
    view2131427485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b6, "method 'click'");
    view2131427486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b7, "method 'click'");
    view2131427487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b8, "method 'click'");
    view2131427488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The same nine buttons are fetched again as TextViews, in the order b1 to b8 and then b0,
    // which must match the TITLES indexes in DataActivity.
    target.mTextViewList = Utils.listOf(
        finder.<TextView>findRequiredViewAsType(source, R.id.b1, "field 'mTextViewList'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.b2, "field 'mTextViewList'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.b3, "field 'mTextViewList'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.b4, "field 'mTextViewList'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.b5, "field 'mTextViewList'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.b6, "field 'mTextViewList'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.b7, "field 'mTextViewList'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.b8, "field 'mTextViewList'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.b0, "field 'mTextViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mTextViewList = null;

    // Each listener is detached before its field is nulled, so the buttons stop holding the
    // listeners that call into the activity.
    view2131427481.setOnClickListener(null);
    view2131427481 = null;
    view2131427489.setOnClickListener(null);
    view2131427489 = null;
    view2131427482.setOnClickListener(null);
    view2131427482 = null;
    view2131427483.setOnClickListener(null);
    view2131427483 = null;
    view2131427484.setOnClickListener(null);
    view2131427484 = null;
    view2131427485.setOnClickListener(null);
    view2131427485 = null;
    view2131427486.setOnClickListener(null);
    view2131427486 = null;
    view2131427487.setOnClickListener(null);
    view2131427487 = null;
    view2131427488.setOnClickListener(null);
    view2131427488 = null;

    this.target = null;
  }
}
