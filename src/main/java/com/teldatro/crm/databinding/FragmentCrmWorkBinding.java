/*
 * Binds the views of the fragment_crm_work layout to typed, final fields so callers reach them
 * without their own lookups. Control always runs through bind: either inflate overload inflates
 * the layout and hands its root to bind, which checks every required id in turn and calls the
 * private constructor only when all are found. A missing view ends the lookups and throws a
 * NullPointerException naming its id, so a built binding never holds a null field. The root is a
 * DrawerLayout that also fills drawerLayoutFilter, and two included filter areas are held as their
 * own nested bindings rather than as plain views.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are created only inside bind, since the constructor is private; every field points
 * into the single view tree whose root is rootView and is fixed once set.
 */
public final class FragmentCrmWorkBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as drawerLayoutFilter.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final StateView clueFollowStateView;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayoutFilter;

  @NonNull
  public final FrameLayout flFilterDrawer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHead;

  /**
   * Nested binding built from the view found under layout_clue_follow_filter; the included area's
   * child views are reached through its fields.
   */
  @NonNull
  public final ViewAreaClueFollowFilterBinding layoutClueFollowFilter;

  @NonNull
  public final ViewAreaCustomerFollowFilterBinding layoutCustomerFollowFilter;

  @NonNull
  public final LinearLayout llClueFollow;

  @NonNull
  public final LinearLayout llCustomerFollow;

  @NonNull
  public final LinearLayout llFollowTitle;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final RecyclerView rcyFollowRecordList;

  @NonNull
  public final RecyclerView rcyScheduleList;

  @NonNull
  public final RelativeLayout rlClueFollow;

  @NonNull
  public final RelativeLayout rlCustomerFollow;

  @NonNull
  public final RecyclerView rvClueFollow;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvClueFollow;

  @NonNull
  public final TextView tvCustomerFollow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvNoScheduleTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineClueFollow;

  @NonNull
  public final View viewLineCustomerFollow;

  private FragmentCrmWorkBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout clTitle,
      @NonNull StateView clueFollowStateView, @NonNull DrawerLayout drawerLayoutFilter,
      @NonNull FrameLayout flFilterDrawer, @NonNull ImageView ivBack, @NonNull ImageView ivFilter,
      @NonNull ImageView ivHead, @NonNull ViewAreaClueFollowFilterBinding layoutClueFollowFilter,
      @NonNull ViewAreaCustomerFollowFilterBinding layoutCustomerFollowFilter,
      @NonNull LinearLayout llClueFollow, @NonNull LinearLayout llCustomerFollow,
      @NonNull LinearLayout llFollowTitle, @NonNull LinearLayout llMessage,
      @NonNull RecyclerView rcyFollowRecordList, @NonNull RecyclerView rcyScheduleList,
      @NonNull RelativeLayout rlClueFollow, @NonNull RelativeLayout rlCustomerFollow,
      @NonNull RecyclerView rvClueFollow, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvClueFollow,
      @NonNull TextView tvCustomerFollow, @NonNull TextView tvDate,
      @NonNull TextView tvMessageCount, @NonNull TextView tvNoScheduleTips,
      @NonNull TextView tvTitle, @NonNull View viewLineClueFollow,
      @NonNull View viewLineCustomerFollow) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clueFollowStateView = clueFollowStateView;
    this.drawerLayoutFilter = drawerLayoutFilter;
    this.flFilterDrawer = flFilterDrawer;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivHead = ivHead;
    this.layoutClueFollowFilter = layoutClueFollowFilter;
    this.layoutCustomerFollowFilter = layoutCustomerFollowFilter;
    this.llClueFollow = llClueFollow;
    this.llCustomerFollow = llCustomerFollow;
    this.llFollowTitle = llFollowTitle;
    this.llMessage = llMessage;
    this.rcyFollowRecordList = rcyFollowRecordList;
    this.rcyScheduleList = rcyScheduleList;
    this.rlClueFollow = rlClueFollow;
    this.rlCustomerFollow = rlCustomerFollow;
    this.rvClueFollow = rvClueFollow;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvClueFollow = tvClueFollow;
    this.tvCustomerFollow = tvCustomerFollow;
    this.tvDate = tvDate;
    this.tvMessageCount = tvMessageCount;
    this.tvNoScheduleTips = tvNoScheduleTips;
    this.tvTitle = tvTitle;
    this.viewLineClueFollow = viewLineClueFollow;
    this.viewLineCustomerFollow = viewLineCustomerFollow;
  }

  /**
   * Returns the root passed to bind, typed as DrawerLayout because bind casts it to that class.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container's layout params are applied and the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentCrmWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but with attachToRoot false, so layout params can be generated
   * from parent while attaching is left to the addView below. A true attachToParent needs a
   * non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentCrmWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crm_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and builds the binding only if none
   * is missing. The order decides the error: if both tv_date and tv_title were absent, the message
   * names tv_date, because it is checked first.
   */
  @NonNull
  public static FragmentCrmWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.clue_follow_state_view;
      StateView clueFollowStateView = ViewBindings.findChildViewById(rootView, id);
      if (clueFollowStateView == null) {
        break missingId;
      }

      // The root itself is the filter drawer, so it is cast rather than looked up; a root that is
      // not a DrawerLayout fails here with ClassCastException, after cl_title and
      // clue_follow_state_view have already been found.
      DrawerLayout drawerLayoutFilter = (DrawerLayout) rootView;

      id = R.id.fl_filter_drawer;
      FrameLayout flFilterDrawer = ViewBindings.findChildViewById(rootView, id);
      if (flFilterDrawer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_clue_follow_filter;
      View layoutClueFollowFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutClueFollowFilter == null) {
        break missingId;
      }
      // Wraps the included view at once, before the next id is checked, so this nested bind runs
      // even when a later id turns out to be missing.
      ViewAreaClueFollowFilterBinding binding_layoutClueFollowFilter = ViewAreaClueFollowFilterBinding.bind(layoutClueFollowFilter);

      id = R.id.layout_customer_follow_filter;
      View layoutCustomerFollowFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerFollowFilter == null) {
        break missingId;
      }
      ViewAreaCustomerFollowFilterBinding binding_layoutCustomerFollowFilter = ViewAreaCustomerFollowFilterBinding.bind(layoutCustomerFollowFilter);

      id = R.id.ll_clue_follow;
      LinearLayout llClueFollow = ViewBindings.findChildViewById(rootView, id);
      if (llClueFollow == null) {
        break missingId;
      }

      id = R.id.ll_customer_follow;
      LinearLayout llCustomerFollow = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerFollow == null) {
        break missingId;
      }

      id = R.id.ll_follow_title;
      LinearLayout llFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFollowTitle == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.rcy_follow_record_list;
      RecyclerView rcyFollowRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rcyFollowRecordList == null) {
        break missingId;
      }

      id = R.id.rcy_schedule_list;
      RecyclerView rcyScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (rcyScheduleList == null) {
        break missingId;
      }

      id = R.id.rl_clue_follow;
      RelativeLayout rlClueFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlClueFollow == null) {
        break missingId;
      }

      id = R.id.rl_customer_follow;
      RelativeLayout rlCustomerFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerFollow == null) {
        break missingId;
      }

      id = R.id.rv_clue_follow;
      RecyclerView rvClueFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvClueFollow == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_clue_follow;
      TextView tvClueFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvClueFollow == null) {
        break missingId;
      }

      id = R.id.tv_customer_follow;
      TextView tvCustomerFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerFollow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_no_schedule_tips;
      TextView tvNoScheduleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScheduleTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_clue_follow;
      View viewLineClueFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewLineClueFollow == null) {
        break missingId;
      }

      id = R.id.view_line_customer_follow;
      View viewLineCustomerFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCustomerFollow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this second cast of rootView cannot fail because
      // the same cast already passed above.
      return new FragmentCrmWorkBinding((DrawerLayout) rootView, clTitle, clueFollowStateView,
          drawerLayoutFilter, flFilterDrawer, ivBack, ivFilter, ivHead, binding_layoutClueFollowFilter,
          binding_layoutCustomerFollowFilter, llClueFollow, llCustomerFollow, llFollowTitle,
          llMessage, rcyFollowRecordList, rcyScheduleList, rlClueFollow, rlCustomerFollow,
          rvClueFollow, smartRefreshLayout, stateview, tvClueFollow, tvCustomerFollow, tvDate,
          tvMessageCount, tvNoScheduleTips, tvTitle, viewLineClueFollow, viewLineCustomerFollow);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, so a
    // missing back button is reported with a name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a binding with every field set
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
