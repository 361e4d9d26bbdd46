/*
 * Binds sixteen view fields of a ClueDetailActivity, three recycler views among them, and nulls
 * them on unbind without attaching listeners. Every field except
 * tvItemCommunicationModifyRightView is cast to a concrete type; that one is bound as a plain
 * View.
 */
package com.teldatro.crm.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;

public class ClueDetailActivity_ViewBinding implements Unbinder {
  private ClueDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public ClueDetailActivity_ViewBinding(ClueDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueDetailActivity_ViewBinding(ClueDetailActivity target, View source) {
    this.target = target;

    // R.id.recyclerview and R.id.tv_industry are also bound by ClueActivity's binding; each
    // binding searches only its own root, so the two do not collide.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.clueModify = Utils.findRequiredViewAsType(source, R.id.clue_modify, "field 'clueModify'", TextView.class);
    target.clueReturn = Utils.findRequiredViewAsType(source, R.id.clue_return, "field 'clueReturn'", TextView.class);
    target.tvClueSummary = Utils.findRequiredViewAsType(source, R.id.tv_clue_summary, "field 'tvClueSummary'", TextView.class);
    target.tvCustomerInfo = Utils.findRequiredViewAsType(source, R.id.tv_customer_info, "field 'tvCustomerInfo'", TextView.class);
    target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvProvinces = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tvProvinces'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvGuestTime = Utils.findRequiredViewAsType(source, R.id.tv_guest_time, "field 'tvGuestTime'", TextView.class);
    target.contactRecyclerview = Utils.findRequiredViewAsType(source, R.id.contact_recyclerview, "field 'contactRecyclerview'", RecyclerView.class);
    target.indicatorRecyclerview = Utils.findRequiredViewAsType(source, R.id.indicator_recyclerview, "field 'indicatorRecyclerview'", RecyclerView.class);
    target.tvItemCommunicationModify = Utils.findRequiredViewAsType(source, R.id.tv_item_communication_modify, "field 'tvItemCommunicationModify'", TextView.class);
    target.tvItemCommunicationAdd = Utils.findRequiredViewAsType(source, R.id.tv_item_communication_add, "field 'tvItemCommunicationAdd'", TextView.class);
    // The id is stateView with a capital V, unlike the stateview id in ClueActivity's binding; the
    // layout must use exactly this id or the lookup throws.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    // findRequiredView does no type check, so any view class under this id is accepted, and the
    // field's declared type can be no narrower than View.
    target.tvItemCommunicationModifyRightView = Utils.findRequiredView(source, R.id.tv_item_communication_modify_right_view, "field 'tvItemCommunicationModifyRightView'");
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClueDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.recyclerview = null;
    target.clueModify = null;
    target.clueReturn = null;
    target.tvClueSummary = null;
    target.tvCustomerInfo = null;
    target.tvShopCount = null;
    target.tvBrand = null;
    target.tvProvinces = null;
    target.tvIndustry = null;
    target.tvGuestTime = null;
    target.contactRecyclerview = null;
    target.indicatorRecyclerview = null;
    target.tvItemCommunicationModify = null;
    target.tvItemCommunicationAdd = null;
    target.stateView = null;
    target.tvItemCommunicationModifyRightView = null;
  }
}
