/*
 * Binds a MemberDepConversionView to its layout. It holds five text views for shop-out, shop-in,
 * order and two percentages, plus the three linear layouts that wrap the shop-out, shop-in and
 * order rows. The constructor copies each found view onto the target. unbind nulls every one of
 * them and may run only once.
 */
package com.teldatro.lib_member_statement.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_member_statement.R;

public class MemberDepConversionView_ViewBinding implements Unbinder {
  private MemberDepConversionView target;

  @UiThread
  public MemberDepConversionView_ViewBinding(MemberDepConversionView target, View source) {
    this.target = target;

    // Only this first id carries the view_ prefix in its name. The ids of the other text views and
    // of the two later layouts start with member_statement. Any rename in the layout has to match
    // these exact ids, or the lookup throws.
    target.mShopOutTv = Utils.findRequiredViewAsType(source, R.id.view_member_statement_conversion_shop_out_tv, "field 'mShopOutTv'", TextView.class);
    target.mShopInTv = Utils.findRequiredViewAsType(source, R.id.member_statement_conversion_shop_in_tv, "field 'mShopInTv'", TextView.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.member_statement_conversion_order_tv, "field 'mOrderTv'", TextView.class);
    target.mPercentageTv = Utils.findRequiredViewAsType(source, R.id.member_statement_conversion_shops_percentage_tv, "field 'mPercentageTv'", TextView.class);
    target.mDealPercentageTv = Utils.findRequiredViewAsType(source, R.id.member_statement_conversion_deal_percentage_tv, "field 'mDealPercentageTv'", TextView.class);
    // The containers are looked up separately from the texts inside them, so the view can change a
    // whole row apart from its text.
    target.mShopOutLl = Utils.findRequiredViewAsType(source, R.id.view_member_statement_conversion_shop_out_ll, "field 'mShopOutLl'", LinearLayout.class);
    target.mShopInLl = Utils.findRequiredViewAsType(source, R.id.member_statement_conversion_shop_in_ll, "field 'mShopInLl'", LinearLayout.class);
    target.mOrderLl = Utils.findRequiredViewAsType(source, R.id.member_statement_conversion_order_ll, "field 'mOrderLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDepConversionView target = this.target;
    // After the first unbind, target is null, so calling unbind again throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopOutTv = null;
    target.mShopInTv = null;
    target.mOrderTv = null;
    target.mPercentageTv = null;
    target.mDealPercentageTv = null;
    target.mShopOutLl = null;
    target.mShopInLl = null;
    target.mOrderLl = null;
  }
}
