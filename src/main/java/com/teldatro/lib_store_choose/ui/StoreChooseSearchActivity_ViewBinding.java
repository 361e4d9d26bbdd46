/*
 * Binds the search page's input box, cancel text, result list, state view and refresh layout to
 * the matching StoreChooseSearchActivity fields, and clears them again in unbind. Each lookup is
 * required, so the layout must contain all five ids with the declared widget types.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreChooseSearchActivity_ViewBinding implements Unbinder {
  private StoreChooseSearchActivity target;

  /**
   * Searches from the decor view, so this constructor is only usable after the activity's content
   * view has been set.
   */
  public StoreChooseSearchActivity_ViewBinding(StoreChooseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreChooseSearchActivity_ViewBinding(StoreChooseSearchActivity target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.shop_choose_search_edit, "field 'mEditText'", XEditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.shop_choose_search_cancel, "field 'cancel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_choose_search_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.shop_choose_search_stateview, "field 'mStateView'", StateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreChooseSearchActivity target = this.target;
    // Throws on a repeated call because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.cancel = null;
    target.mRecyclerView = null;
    target.mStateView = null;
    target.refreshLayout = null;
  }
}
