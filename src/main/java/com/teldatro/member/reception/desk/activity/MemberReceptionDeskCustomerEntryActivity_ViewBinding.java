/*
 * Binds the customer-entry screen's top view, search box, result list, drawer frame and drawer
 * layout into the activity. unbind sets all five fields back to null. Lookups run against the
 * source view in the order written, so the first missing id stops binding at that point.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskCustomerEntryActivity_ViewBinding implements Unbinder {
  private MemberReceptionDeskCustomerEntryActivity target;

  @UiThread
  public MemberReceptionDeskCustomerEntryActivity_ViewBinding(
      MemberReceptionDeskCustomerEntryActivity target) {
    // The decor view is the window's root, so ids anywhere in the inflated layout are reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReceptionDeskCustomerEntryActivity_ViewBinding(
      MemberReceptionDeskCustomerEntryActivity target, View source) {
    this.target = target;

    // This lookup has no class argument, so any view type is accepted for mTop.
    target.mTop = Utils.findRequiredView(source, R.id.ay_member_reception_desk_customer_entry_top, "field 'mTop'");
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_customer_entry_search_et, "field 'mSearchEt'", EditText.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_customer_entry_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mDrawerFl = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_customer_entry_drawer_fl, "field 'mDrawerFl'", FrameLayout.class);
    // Both drawer ids must be present under source, or construction throws before the activity can
    // use either field.
    target.mDrawerDl = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_customer_entry_drawer_dl, "field 'mDrawerDl'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReceptionDeskCustomerEntryActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Once this is null the instance cannot be reused.
    this.target = null;

    // Nulling each field lets the views be released along with the layout rather than staying
    // reachable through the activity.
    target.mTop = null;
    target.mSearchEt = null;
    target.mListRv = null;
    target.mDrawerFl = null;
    target.mDrawerDl = null;
  }
}
