/*
 * Binds MemberShipNewCustomerListActivity's views from a source view. The constructor looks up the
 * shop text view and the list RecyclerView by id, stores them in the activity's fields, and routes
 * clicks on the shop row to onViewClicked. unbind reverses this once by clearing the fields and
 * the listener, and a second call throws.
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

public class MemberShipNewCustomerListActivity_ViewBinding implements Unbinder {
  private MemberShipNewCustomerListActivity target;

  /**
   * Holds the clicked row so unbind can detach its listener.
   */
  private View view78D;

  @UiThread
  public MemberShipNewCustomerListActivity_ViewBinding(
      MemberShipNewCustomerListActivity target) {
    // Searches from the window's decor view, so the activity's content must already contain these
    // ids, since required lookups fail otherwise.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipNewCustomerListActivity_ViewBinding(
      final MemberShipNewCustomerListActivity target, View source) {
    this.target = target;

    View view;
    target.mShopTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_customer_shop_tv, "field 'mShopTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_customer_list_rv, "field 'mListRv'", RecyclerView.class);
    // The shop row is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ay_member_ship_customer_shop_ll, "method 'onViewClicked'");
    view78D = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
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
    MemberShipNewCustomerListActivity target = this.target;
    // A null target marks bindings as already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopTv = null;
    target.mListRv = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view78D.setOnClickListener(null);
    view78D = null;
  }
}
