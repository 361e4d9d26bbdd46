/*
 * Gives typed access to every child view of the clue-detail activity layout, so callers use fields
 * instead of repeated id lookups. Callers get an instance from inflate, which inflates the layout
 * resource and passes the root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after all of them are found. A missing view ends with a NullPointerException
 * naming the first absent id, so any instance that is returned has every field set.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.franchisee.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.StateView;

/**
 * Instances are immutable holders: each field is final, is assigned once in the constructor, and
 * holds the same view object found in the inflated hierarchy.
 */
public final class ActivityClueDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the layout's
   * RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clueInfo;

  /**
   * Holds the tab widget from the com.flyco.tablayout library; bind retrieves it under the
   * clue_info_tab_layout id.
   */
  @NonNull
  public final CommonTabLayout clueInfoTabLayout;

  @NonNull
  public final CircleImageView ivAddApproval;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEdit2;

  @NonNull
  public final ImageView ivEmptyBack;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llClueEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Typed as ConstraintLayout, so the view with id rl_header in the layout must be a
   * ConstraintLayout or bind fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHeader2;

  @NonNull
  public final RecyclerView rvInfo;

  /**
   * Holds the custom StateView widget found under the state_view id.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAction3;

  @NonNull
  public final TextView tvAddFollow;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDerail;

  @NonNull
  public final TextView tvFollowType;

  @NonNull
  public final TextView tvFollowUser;

  @NonNull
  public final TextView tvIntentLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSurname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private so that bind is the only way to get an instance, which guarantees every argument has
   * already been checked for null. The arguments follow the same order as the fields.
   */
  private ActivityClueDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clContent,
      @NonNull ConstraintLayout clueInfo, @NonNull CommonTabLayout clueInfoTabLayout,
      @NonNull CircleImageView ivAddApproval, @NonNull ImageView ivBack, @NonNull ImageView ivBack2,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDelete2, @NonNull ImageView ivEdit,
      @NonNull ImageView ivEdit2, @NonNull ImageView ivEmptyBack, @NonNull ImageView ivGender,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llClueEmpty,
      @NonNull LinearLayout llEmpty, @NonNull ConstraintLayout rlHeader,
      @NonNull RelativeLayout rlHeader2, @NonNull RecyclerView rvInfo,
      @NonNull StateView stateView, @NonNull TextView tvAction1, @NonNull TextView tvAction2,
      @NonNull TextView tvAction3, @NonNull TextView tvAddFollow, @NonNull TextView tvArea,
      @NonNull TextView tvCall, @NonNull TextView tvDerail, @NonNull TextView tvFollowType,
      @NonNull TextView tvFollowUser, @NonNull TextView tvIntentLevel, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSurname, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    // Stores the references themselves; the binding and the view tree share the same view objects.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContent = clContent;
    this.clueInfo = clueInfo;
    this.clueInfoTabLayout = clueInfoTabLayout;
    this.ivAddApproval = ivAddApproval;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivDelete = ivDelete;
    this.ivDelete2 = ivDelete2;
    this.ivEdit = ivEdit;
    this.ivEdit2 = ivEdit2;
    this.ivEmptyBack = ivEmptyBack;
    this.ivGender = ivGender;
    this.llAction = llAction;
    this.llClueEmpty = llClueEmpty;
    this.llEmpty = llEmpty;
    this.rlHeader = rlHeader;
    this.rlHeader2 = rlHeader2;
    this.rvInfo = rvInfo;
    this.stateView = stateView;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
    this.tvAddFollow = tvAddFollow;
    this.tvArea = tvArea;
    this.tvCall = tvCall;
    this.tvDerail = tvDerail;
    this.tvFollowType = tvFollowType;
    this.tvFollowUser = tvFollowUser;
    this.tvIntentLevel = tvIntentLevel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSurname = tvSurname;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false: LayoutInflater returns the parent instead of the
    // layout root when asked to attach. Adding the view by hand afterwards keeps root pointing at
    // the layout's RelativeLayout, which bind needs.
    View root = inflater.inflate(R.layout.activity_clue_detail_layout, parent, false);
    // With attachToParent true and parent null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a child view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Validates and collects the 35 required child views under rootView. For each view, id is
   * assigned before the lookup, so when a lookup returns null the break leaves id holding the id
   * that was just searched for.
   */
  @NonNull
  public static ActivityClueDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if ll_action is absent, the lookups from app_bar_layout through iv_gender
    // succeed. Then id becomes R.id.ll_action, findChildViewById returns null, and control jumps
    // past the block to build the error message.
    missingId: {
      id = R.id.app_bar_layout;
      // ViewBindings.findChildViewById returns null rather than throwing when no view with the id
      // is found under rootView.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_content;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clue_info;
      ConstraintLayout clueInfo = ViewBindings.findChildViewById(rootView, id);
      if (clueInfo == null) {
        break missingId;
      }

      id = R.id.clue_info_tab_layout;
      CommonTabLayout clueInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clueInfoTabLayout == null) {
        break missingId;
      }

      // Assigned to CircleImageView, so the view with id iv_add_approval must be of that widget
      // type.
      id = R.id.iv_add_approval;
      CircleImageView ivAddApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivAddApproval == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete2;
      ImageView ivDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit2;
      ImageView ivEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit2 == null) {
        break missingId;
      }

      id = R.id.iv_empty_back;
      ImageView ivEmptyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBack == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_clue_empty;
      LinearLayout llClueEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llClueEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_header2;
      RelativeLayout rlHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader2 == null) {
        break missingId;
      }

      // The RecyclerView is only looked up here; setting an adapter or layout manager is left to
      // the code that uses the binding.
      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_action1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_action3;
      TextView tvAction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction3 == null) {
        break missingId;
      }

      id = R.id.tv_add_follow;
      TextView tvAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFollow == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_derail;
      TextView tvDerail = ViewBindings.findChildViewById(rootView, id);
      if (tvDerail == null) {
        break missingId;
      }

      // The id name is used exactly as declared in R, so it must match the layout's id attribute
      // character for character.
      id = R.id.tv_followType;
      TextView tvFollowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowType == null) {
        break missingId;
      }

      id = R.id.tv_follow_user;
      TextView tvFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUser == null) {
        break missingId;
      }

      id = R.id.tv_intent_level;
      TextView tvIntentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_surname;
      TextView tvSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvSurname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means none of the 35 lookups returned
      // null.
      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so binding a view of any other root type throws a
      // ClassCastException here, after all the child checks have passed.
      return new ActivityClueDetailLayoutBinding((RelativeLayout) rootView, appBarLayout,
          clContent, clueInfo, clueInfoTabLayout, ivAddApproval, ivBack, ivBack2, ivDelete,
          ivDelete2, ivEdit, ivEdit2, ivEmptyBack, ivGender, llAction, llClueEmpty, llEmpty,
          rlHeader, rlHeader2, rvInfo, stateView, tvAction1, tvAction2, tvAction3, tvAddFollow,
          tvArea, tvCall, tvDerail, tvFollowType, tvFollowUser, tvIntentLevel, tvName, tvPhone,
          tvSurname, tvTitle, tvTitle2);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName returns
    // the full package:type/entry name, such as com.teldatro.franchisee:id/ll_action, which makes
    // the message name the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers do not have to declare or catch it. Only the first
    // missing id is reported, even if more views are missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
