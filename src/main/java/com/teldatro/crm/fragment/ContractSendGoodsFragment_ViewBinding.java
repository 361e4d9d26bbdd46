/*
 * Binds an add-address RelativeLayout, a SmartRefreshLayout and a RecyclerView of
 * ContractSendGoodsFragment from the fragment's view, then nulls all three on unbind.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContractSendGoodsFragment_ViewBinding implements Unbinder {
  private ContractSendGoodsFragment target;

  @UiThread
  public ContractSendGoodsFragment_ViewBinding(ContractSendGoodsFragment target, View source) {
    this.target = target;

    target.addAddressRl = Utils.findRequiredViewAsType(source, R.id.rl_crm_add_address, "field 'addAddressRl'", RelativeLayout.class);
    // The field is typed as the library's SmartRefreshLayout. The layout must declare that widget
    // or a subclass under this id, otherwise construction throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_crm_send_goods, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractSendGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the three fields read as null until a new binding is constructed.
    target.addAddressRl = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
