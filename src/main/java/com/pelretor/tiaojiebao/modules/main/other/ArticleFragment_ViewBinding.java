/*
 * Connects an ArticleFragment's list, search box, header and banner views to its layout and later
 * disconnects them. The constructor looks up each view by id on the given source and stores it on
 * the fragment. unbind nulls those fields and then its own target.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class ArticleFragment_ViewBinding<T extends ArticleFragment> implements Unbinder {
  protected T target;

  public ArticleFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view is required: a missing id or a wrong type raises an error naming the field.
    target.mLvArticle = finder.findRequiredViewAsType(source, R.id.lv_article, "field 'mLvArticle'", ListView.class);
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvMan = finder.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
    target.mTvWoman = finder.findRequiredViewAsType(source, R.id.tv_woman, "field 'mTvWoman'", TextView.class);
    target.mIvMan = finder.findRequiredViewAsType(source, R.id.iv_man, "field 'mIvMan'", ImageView.class);
    target.mIvWoman = finder.findRequiredViewAsType(source, R.id.iv_woman, "field 'mIvWoman'", ImageView.class);
    target.mIvImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvArticle = null;
    target.mEtSearch = null;
    target.mTvMan = null;
    target.mTvWoman = null;
    target.mIvMan = null;
    target.mIvWoman = null;
    target.mIvImage = null;

    this.target = null;
  }
}
