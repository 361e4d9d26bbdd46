/*
 * Binds the pricing step of CrmCreateContractPriceFragment: two RecyclerViews, a search EditText,
 * a StateView, two total-amount TextViews and a LinearLayout, then releases them on unbind. All
 * seven lookups must succeed for the constructor to return.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;

public class CrmCreateContractPriceFragment_ViewBinding implements Unbinder {
  private CrmCreateContractPriceFragment target;

  @UiThread
  public CrmCreateContractPriceFragment_ViewBinding(CrmCreateContractPriceFragment target,
      View source) {
    this.target = target;

    // The two RecyclerViews come from distinct ids. Swapping the ids would still type-check but
    // put each list in the other's field.
    target.cateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_crm_price_cate, "field 'cateRecyclerView'", RecyclerView.class);
    target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_crm_price_productlist, "field 'productListRecyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_crm_create_search, "field 'searchEt'", EditText.class);
    // StateView comes from a widget package outside crm. Its id stateview must still exist in the
    // layout inflated for this fragment.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
    // The title and the amount are separate TextViews, so each can be updated on its own.
    target.allMoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_create_all_money_title, "field 'allMoneyTitleTv'", TextView.class);
    target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_create_all_money, "field 'allMoneyTv'", TextView.class);
    target.shopCarLl = Utils.findRequiredViewAsType(source, R.id.ll_crm_price_shopcar, "field 'shopCarLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmCreateContractPriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the binding's target is cleared here. The views themselves are not detached or changed,
    // just no longer referenced.
    this.target = null;

    target.cateRecyclerView = null;
    target.productListRecyclerView = null;
    target.searchEt = null;
    target.stateView = null;
    target.allMoneyTitleTv = null;
    target.allMoneyTv = null;
    target.shopCarLl = null;
  }
}
