/*
 * Binds a ShopReportBusinessCardActivity to a list, a BusinessCardView and two labels named for
 * not using and using. The views come from the window's decor view or a given tree. unbind nulls
 * all four fields and the target, after which the binding is spent.
 */
package com.teldatro.shopreport.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.shopreport.R;
import com.teldatro.shopreport.widget.BusinessCardView;

public class ShopReportBusinessCardActivity_ViewBinding implements Unbinder {
  private ShopReportBusinessCardActivity target;

  @UiThread
  public ShopReportBusinessCardActivity_ViewBinding(ShopReportBusinessCardActivity target) {
    // This relies on the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReportBusinessCardActivity_ViewBinding(ShopReportBusinessCardActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    // cardView must be the module's BusinessCardView, and any other view type at this id makes the
    // lookup throw.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.view_shop_report_business, "field 'cardView'", BusinessCardView.class);
    target.notUseTv = Utils.findRequiredViewAsType(source, R.id.tv_card_not_use, "field 'notUseTv'", TextView.class);
    target.useTv = Utils.findRequiredViewAsType(source, R.id.tv_card_use, "field 'useTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReportBusinessCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cardView = null;
    target.notUseTv = null;
    target.useTv = null;
  }
}
