/*
 * Binds a ShopReportArticleReprintActivity to its input box, a label and a tips label, searching
 * either the activity window or a supplied view tree. unbind nulls those three fields and the
 * stored activity, and may be called only once.
 */
package com.teldatro.shopreport.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.shopreport.R;

public class ShopReportArticleReprintActivity_ViewBinding implements Unbinder {
  private ShopReportArticleReprintActivity target;

  @UiThread
  public ShopReportArticleReprintActivity_ViewBinding(ShopReportArticleReprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReportArticleReprintActivity_ViewBinding(ShopReportArticleReprintActivity target,
      View source) {
    this.target = target;

    // All three ids must exist in source with matching types, or construction throws an exception
    // naming the quoted field.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_article_reprint, "field 'editText'", EditText.class);
    target.articleReprintTV = Utils.findRequiredViewAsType(source, R.id.tv_article_reprint, "field 'articleReprintTV'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tv_article_reprint_tips, "field 'tipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReportArticleReprintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first makes the binding single use.
    this.target = null;

    target.editText = null;
    target.articleReprintTV = null;
    target.tipsTv = null;
  }
}
