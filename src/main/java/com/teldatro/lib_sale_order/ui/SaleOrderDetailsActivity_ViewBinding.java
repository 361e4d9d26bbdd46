/*
 * Wires each view of the order-details layout into the matching field of a
 * SaleOrderDetailsActivity and sends clicks on three of those views to its onViewClicked method.
 * The constructor looks up each id under the source view and fails with the given description if a
 * view is missing or has the wrong type. It also keeps its own reference to every view that got a
 * click listener. unbind may run only once after construction: it clears the activity's fields and
 * detaches the three listeners.
 */
package com.teldatro.lib_sale_order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_sale_order.widget.SpinnerViewPop;
import com.teldatro.widget.StateView;

public class SaleOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private SaleOrderDetailsActivity target;

  /**
   * These views carry click listeners and are kept so unbind can remove them. img_phone has no
   * activity field, so imgPhoneView is the only reference to it.
   */
  private View btRemarkView;

  private View linearCallView;

  private View imgPhoneView;

  /**
   * Binds against the activity's whole window decor view, so every id must exist somewhere in the
   * activity's content.
   */
  public SaleOrderDetailsActivity_ViewBinding(SaleOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleOrderDetailsActivity_ViewBinding(final SaleOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'tvOrderName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'recyclerView'", RecyclerView.class);
    // The remark button is both a field and a click source. It is looked up once as a plain View,
    // cast for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_remark, "field 'btRemark' and method 'onViewClicked'");
    target.btRemark = Utils.castView(view, R.id.bt_remark, "field 'btRemark'", TextView.class);
    btRemarkView = view;
    // Butterknife's debouncing listener ignores further clicks until the current one has been
    // handled, so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners hand the clicked view to the same onViewClicked, which has to tell
        // them apart by that view.
        target.onViewClicked(v);
      }
    });
    target.linearRemark = Utils.findRequiredViewAsType(source, R.id.linear_remark, "field 'linearRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderDeal = Utils.findRequiredViewAsType(source, R.id.tv_order_deal, "field 'tvOrderDeal'", TextView.class);
    target.spinnerViewPop = Utils.findRequiredViewAsType(source, R.id.spinnerView_pop, "field 'spinnerViewPop'", SpinnerViewPop.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'tvGoodNum'", TextView.class);
    target.tvTotalGoodsPrice = Utils.findRequiredViewAsType(source, R.id.total_goods_price, "field 'tvTotalGoodsPrice'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'tvDistance'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.deliveryPrice, "field 'tvDeliveryPrice'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'tvTotalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_call, "field 'linearCall' and method 'onViewClicked'");
    target.linearCall = Utils.castView(view, R.id.linear_call, "field 'linearCall'", LinearLayout.class);
    linearCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'tvUserPhone'", TextView.class);
    target.imgOrderType = Utils.findRequiredViewAsType(source, R.id.img_order_type, "field 'imgOrderType'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // user_phone_nocall and user_phone are different views. They fill userPhone and tvUserPhone
    // respectively, and only the user_phone row's container, linear_call, is clickable.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone_nocall, "field 'userPhone'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview1, "field 'stateView'", StateView.class);
    // img_phone is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onViewClicked'");
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaleOrderDetailsActivity target = this.target;
    // A second unbind fails here with a clear message instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvOrderName = null;
    target.recyclerView = null;
    target.btRemark = null;
    target.linearRemark = null;
    target.tvRemark = null;
    target.tvOrderDeal = null;
    target.spinnerViewPop = null;
    target.tvGoodNum = null;
    target.tvTotalGoodsPrice = null;
    target.tvGoodsWeight = null;
    target.tvDistance = null;
    target.tvDeliveryPrice = null;
    target.tvTotalprice = null;
    target.linearCall = null;
    target.tvUserPhone = null;
    target.imgOrderType = null;
    target.tvAddress = null;
    target.tvDetailedAddress = null;
    target.userName = null;
    target.userPhone = null;
    target.stateView = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and the
    // views would otherwise keep it reachable.
    btRemarkView.setOnClickListener(null);
    btRemarkView = null;
    linearCallView.setOnClickListener(null);
    linearCallView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
  }
}
