/*
 * ButterKnife binding for HomePageActivity. The constructor binds the banner, then for each of the
 * five entries finds the view, keeps it in a field and attaches a debouncing listener that
 * forwards to target.click. unbind reverses this: it nulls the banner, detaches and drops each
 * kept view, and clears the target.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.view.View;
import android.widget.BannerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

/**
 * Binds the banner and routes each entry to the same click method.
 */
public class HomePageActivity_ViewBinding<T extends HomePageActivity> implements Unbinder {
  protected T target;

  /**
   * The five view fields exist only so unbind can remove the listeners; the activity holds no
   * field for these entries.
   */
  private View view2131427520;

  private View view2131427521;

  private View view2131427522;

  private View view2131427523;

  private View view2131427524;

  /**
   * target is final because every anonymous listener captures it.
   */
  public HomePageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerView.class);
    view = finder.findRequiredView(source, R.id.tv_map, "method 'click'");
    view2131427520 = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous click's
    // reset has run, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dept, "method 'click'");
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fazhipudong, "method 'click'");
    view2131427522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gongzheng, "method 'click'");
    view2131427523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qa, "method 'click'");
    view2131427524 = view;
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

    target.mBanner = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // keep it reachable.
    view2131427520.setOnClickListener(null);
    view2131427520 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
    view2131427522.setOnClickListener(null);
    view2131427522 = null;
    view2131427523.setOnClickListener(null);
    view2131427523 = null;
    view2131427524.setOnClickListener(null);
    view2131427524 = null;

    // Nulling the target last is what lets the check above catch a second call.
    this.target = null;
  }
}
