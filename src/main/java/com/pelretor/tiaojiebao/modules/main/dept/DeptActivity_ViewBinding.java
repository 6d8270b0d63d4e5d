/*
 * Wires four views of DeptActivity's layout to the activity's single click(View) method through
 * debounced listeners. The views are found but not handed to the activity, so the binding keeps
 * them in its own fields. unbind then uses those fields to detach each listener before dropping
 * its references.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class DeptActivity_ViewBinding<T extends DeptActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener. The activity has no field for this view.
   */
  private View viewIvZhuantiao;

  private View viewIvJiezheng;

  private View viewIvMinfei;

  private View viewBtnPerson;

  /**
   * target is final because each anonymous listener captures it. All four listeners call the same
   * method, which tells the buttons apart by the View passed in.
   */
  public DeptActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_zhuantiao, "method 'click'");
    viewIvZhuantiao = view;
    // The debouncing listener passes the click on through doClick, with the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jiezheng, "method 'click'");
    viewIvJiezheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_minfei, "method 'click'");
    viewIvMinfei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_person, "method 'click'");
    viewBtnPerson = view;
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

    // Each listener is cleared before its field is nulled. Without this the view would keep a
    // listener that still holds the activity after unbinding.
    viewIvZhuantiao.setOnClickListener(null);
    viewIvZhuantiao = null;
    viewIvJiezheng.setOnClickListener(null);
    viewIvJiezheng = null;
    viewIvMinfei.setOnClickListener(null);
    viewIvMinfei = null;
    viewBtnPerson.setOnClickListener(null);
    viewBtnPerson = null;

    this.target = null;
  }
}
