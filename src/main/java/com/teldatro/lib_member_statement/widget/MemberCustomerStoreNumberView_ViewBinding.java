/*
 * Binds a MemberCustomerStoreNumberView to its layout: one RecyclerView for the store list and
 * four check boxes (total, new user, hot user, VIP). The constructor fills these fields from the
 * source view. unbind clears them and then refuses to run again.
 */
package com.teldatro.lib_member_statement.widget;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_member_statement.R;

public class MemberCustomerStoreNumberView_ViewBinding implements Unbinder {
  private MemberCustomerStoreNumberView target;

  @UiThread
  public MemberCustomerStoreNumberView_ViewBinding(MemberCustomerStoreNumberView target,
      View source) {
    this.target = target;

    // Each required lookup throws at bind time if the id is absent or the view is of a different
    // type than the field. The quoted field name then appears in the error.
    target.mStoreNumberRv = Utils.findRequiredViewAsType(source, R.id.layout_member_statement_store_number_rv, "field 'mStoreNumberRv'", RecyclerView.class);
    target.mTimeTotalCb = Utils.findRequiredViewAsType(source, R.id.layout_member_statement_time_total_cb, "field 'mTimeTotalCb'", CheckBox.class);
    target.mTimeNewUserCb = Utils.findRequiredViewAsType(source, R.id.layout_member_statement_time_new_user_cb, "field 'mTimeNewUserCb'", CheckBox.class);
    target.mTimeHotUserCb = Utils.findRequiredViewAsType(source, R.id.layout_member_statement_time_hot_user_cb, "field 'mTimeHotUserCb'", CheckBox.class);
    target.mTimeVipCb = Utils.findRequiredViewAsType(source, R.id.layout_member_statement_time_vip_cb, "field 'mTimeVipCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCustomerStoreNumberView target = this.target;
    // Setting target to null just below is what lets a second unbind call be detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreNumberRv = null;
    target.mTimeTotalCb = null;
    target.mTimeNewUserCb = null;
    target.mTimeHotUserCb = null;
    target.mTimeVipCb = null;
  }
}
