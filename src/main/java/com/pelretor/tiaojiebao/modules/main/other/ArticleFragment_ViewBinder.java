/*
 * Binds an ArticleFragment's views by constructing ArticleFragment_ViewBinding and returns it as
 * the Unbinder that later clears them.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleFragment_ViewBinder implements ViewBinder<ArticleFragment> {
  @Override public Unbinder bind(Finder finder, ArticleFragment target, Object source) {
    return new ArticleFragment_ViewBinding<>(target, finder, source);
  }
}
