/*
 * Binds a ShopReportSearchActivity to seven views: a history area with root and container layouts,
 * back and confirm controls, a clear-history label, the search input and a result list. The
 * constructors read them from the window or a given tree. unbind nulls each field and the target,
 * and throws if repeated.
 */
package com.teldatro.shopreport.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.shopreport.R;

public class ShopReportSearchActivity_ViewBinding implements Unbinder {
  private ShopReportSearchActivity target;

  @UiThread
  public ShopReportSearchActivity_ViewBinding(ShopReportSearchActivity target) {
    // The decor view holds the layout only after the content view is set, so construct this
    // binding after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReportSearchActivity_ViewBinding(ShopReportSearchActivity target, View source) {
    this.target = target;

    // Root and container are looked up separately, so both ids must be in the layout even if one
    // sits inside the other.
    target.historyRootLl = Utils.findRequiredViewAsType(source, R.id.ll_shopreport_history_root, "field 'historyRootLl'", LinearLayout.class);
    target.historyContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_shopreport_history_container, "field 'historyContainerLl'", LinearLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_shopreport_back, "field 'backIv'", ImageView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.tv_shopreport_confirm, "field 'confirmTv'", TextView.class);
    target.clearHistoryTv = Utils.findRequiredViewAsType(source, R.id.tv_shopreport_clear_history, "field 'clearHistoryTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_shopreport_search, "field 'searchEt'", EditText.class);
    // This list uses the id recyclerview, spelled differently from the recycleview bound by the
    // other screens, so this activity's layout needs this exact id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReportSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRootLl = null;
    target.historyContainerLl = null;
    target.backIv = null;
    target.confirmTv = null;
    target.clearHistoryTv = null;
    target.searchEt = null;
    target.recyclerView = null;
  }
}
