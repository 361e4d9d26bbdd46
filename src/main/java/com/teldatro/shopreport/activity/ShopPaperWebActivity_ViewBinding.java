/*
 * Binds a ShopPaperWebActivity's share label from its window or a given view tree, and clears it
 * on unbind.
 */
package com.teldatro.shopreport.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.shopreport.R;

public class ShopPaperWebActivity_ViewBinding implements Unbinder {
  private ShopPaperWebActivity target;

  @UiThread
  public ShopPaperWebActivity_ViewBinding(ShopPaperWebActivity target) {
    // Delegates with the window's decor view, which holds the activity layout only after its
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPaperWebActivity_ViewBinding(ShopPaperWebActivity target, View source) {
    this.target = target;

    target.shareTv = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'shareTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPaperWebActivity target = this.target;
    // A repeated unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTv = null;
  }
}
