/*
 * Binds a MemberShipCustomerActivity's shop text and list views into its fields and routes
 * debounced clicks on the shop row to the activity's onViewClicked. After unbind the activity
 * fields are null and the row no longer calls back, and a second unbind throws.
 */
package com.teldatro.libmembermanage.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.libmembermanage.R;

public class MemberShipCustomerActivity_ViewBinding implements Unbinder {
  private MemberShipCustomerActivity target;

  private View shopLlView;

  @UiThread
  public MemberShipCustomerActivity_ViewBinding(MemberShipCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipCustomerActivity_ViewBinding(final MemberShipCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, when the
    // id is absent from source or the view found is not of the requested class.
    target.mShopTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_customer_shop_tv, "field 'mShopTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_customer_list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ay_member_ship_customer_shop_ll, "method 'onViewClicked'");
    shopLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail fast at the check above.
    this.target = null;

    target.mShopTv = null;
    target.mListRv = null;

    shopLlView.setOnClickListener(null);
    shopLlView = null;
  }
}
