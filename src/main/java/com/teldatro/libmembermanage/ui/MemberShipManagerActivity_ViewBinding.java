/*
 * Connects a MemberShipManagerActivity to its dashboard layout. Ten views are looked up and
 * assigned to activity fields, and six row views each get a debounced click listener that forwards
 * the clicked view to onViewClicked(View). Because all six rows share one handler, the activity
 * must tell them apart from the view passed in. Each row view is also kept in a private field so
 * unbind can strip its listener. unbind nulls the ten activity fields, detaches all six listeners
 * and throws if called a second time.
 */
package com.teldatro.libmembermanage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.libmembermanage.R;

public class MemberShipManagerActivity_ViewBinding implements Unbinder {
  private MemberShipManagerActivity target;

  /**
   * Row views retained only so unbind can remove their listeners; the activity has no field for
   * them.
   */
  private View memberNumLlView;

  private View clerkNumLlView;

  private View likeClerkNumLlView;

  private View tabNumLlView;

  private View customerNumLlView;

  private View newCustomerNumLlView;

  @UiThread
  public MemberShipManagerActivity_ViewBinding(MemberShipManagerActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipManagerActivity_ViewBinding(final MemberShipManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing or mistyped view stops binding with
    // IllegalStateException, leaving later fields unassigned.
    target.mMemberNumTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_manager_member_num_tv, "field 'mMemberNumTv'", TextView.class);
    target.mNewCustomerNumTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_manager_new_customer_num_tv, "field 'mNewCustomerNumTv'", TextView.class);
    target.mClerkNumTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_manager_clerk_num_tv, "field 'mClerkNumTv'", TextView.class);
    target.mLikeClerkNumTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_manager_like_clerk_num_tv, "field 'mLikeClerkNumTv'", TextView.class);
    target.mTabNumTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_manager_tab_num_tv, "field 'mTabNumTv'", TextView.class);
    target.mCustomerNumTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_manager_customer_num_tv, "field 'mCustomerNumTv'", TextView.class);
    target.mTodayAddMemberTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_manager_today_add_member_tv, "field 'mTodayAddMemberTv'", TextView.class);
    target.mTodayAddMemberRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_manager_today_add_member_rv, "field 'mTodayAddMemberRv'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mPopV = Utils.findRequiredView(source, R.id.ay_member_ship_manager_pop_v, "field 'mPopV'");
    target.mLlAddNewCustomer = Utils.findRequiredViewAsType(source, R.id.ll_add_new_customer, "field 'mLlAddNewCustomer'", LinearLayout.class);
    // The local view is reused for each row in turn; each value is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ay_member_ship_manager_member_num_ll, "method 'onViewClicked'");
    memberNumLlView = view;
    // The debounce in these listeners drops a tap that arrives before the main thread re-enables
    // clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single onViewClicked handler know which of the six rows was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_manager_clerk_num_ll, "method 'onViewClicked'");
    clerkNumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_manager_like_clerk_num_ll, "method 'onViewClicked'");
    likeClerkNumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_manager_tab_num_ll, "method 'onViewClicked'");
    tabNumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_manager_customer_num_ll, "method 'onViewClicked'");
    customerNumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_manager_new_customer_num_ll, "method 'onViewClicked'");
    newCustomerNumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes a second unbind hit the check above rather
    // than null out fields twice.
    this.target = null;

    target.mMemberNumTv = null;
    target.mNewCustomerNumTv = null;
    target.mClerkNumTv = null;
    target.mLikeClerkNumTv = null;
    target.mTabNumTv = null;
    target.mCustomerNumTv = null;
    target.mTodayAddMemberTv = null;
    target.mTodayAddMemberRv = null;
    target.mPopV = null;
    target.mLlAddNewCustomer = null;

    // Each listener's anonymous class captures target, so leaving it attached would keep the
    // activity reachable from the view.
    memberNumLlView.setOnClickListener(null);
    memberNumLlView = null;
    clerkNumLlView.setOnClickListener(null);
    clerkNumLlView = null;
    likeClerkNumLlView.setOnClickListener(null);
    likeClerkNumLlView = null;
    tabNumLlView.setOnClickListener(null);
    tabNumLlView = null;
    customerNumLlView.setOnClickListener(null);
    customerNumLlView = null;
    newCustomerNumLlView.setOnClickListener(null);
    newCustomerNumLlView = null;
  }
}
