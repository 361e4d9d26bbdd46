/*
 * Wraps the item_scheduling_attendance_group layout, rooted at a LinearLayout, and exposes eleven
 * of its descendants: three ImageViews, two nested LinearLayouts and six TextViews. Instances are
 * created only through bind, which looks up every id in a fixed order. It calls the private
 * constructor only when none is missing, so every public field of an instance is non-null. Callers
 * use these fields instead of searching the view tree again.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

/**
 * Final, with a private constructor, so no instance can be built from views that were only partly
 * found.
 */
public final class ItemSchedulingAttendanceGroupBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSchedulingArrayShift;

  @NonNull
  public final ImageView ivSchedulingDelete;

  @NonNull
  public final ImageView ivSchedulingModify;

  @NonNull
  public final LinearLayout llSchedulingContainer;

  @NonNull
  public final LinearLayout llSchedulingShiftContent;

  @NonNull
  public final TextView tvSchedulingGroupName;

  @NonNull
  public final TextView tvSchedulingMemberContent;

  @NonNull
  public final TextView tvSchedulingMemberTitle;

  @NonNull
  public final TextView tvSchedulingShiftTitle;

  @NonNull
  public final TextView tvSchedulingShopContent;

  @NonNull
  public final TextView tvSchedulingShopTitle;

  /**
   * Stores the references bind found. No null check is repeated here, because bind leaves its
   * block before this call whenever a lookup fails.
   */
  private ItemSchedulingAttendanceGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSchedulingArrayShift, @NonNull ImageView ivSchedulingDelete,
      @NonNull ImageView ivSchedulingModify, @NonNull LinearLayout llSchedulingContainer,
      @NonNull LinearLayout llSchedulingShiftContent, @NonNull TextView tvSchedulingGroupName,
      @NonNull TextView tvSchedulingMemberContent, @NonNull TextView tvSchedulingMemberTitle,
      @NonNull TextView tvSchedulingShiftTitle, @NonNull TextView tvSchedulingShopContent,
      @NonNull TextView tvSchedulingShopTitle) {
    this.rootView = rootView;
    this.ivSchedulingArrayShift = ivSchedulingArrayShift;
    this.ivSchedulingDelete = ivSchedulingDelete;
    this.ivSchedulingModify = ivSchedulingModify;
    this.llSchedulingContainer = llSchedulingContainer;
    this.llSchedulingShiftContent = llSchedulingShiftContent;
    this.tvSchedulingGroupName = tvSchedulingGroupName;
    this.tvSchedulingMemberContent = tvSchedulingMemberContent;
    this.tvSchedulingMemberTitle = tvSchedulingMemberTitle;
    this.tvSchedulingShiftTitle = tvSchedulingShiftTitle;
    this.tvSchedulingShopContent = tvSchedulingShopContent;
    this.tvSchedulingShopTitle = tvSchedulingShopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not resolved into layout params, and the
   * root is returned unattached.
   */
  @NonNull
  public static ItemSchedulingAttendanceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulingAttendanceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns this layout's root. When attachToParent is true,
    // the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scheduling_attendance_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so the missing-view check applies however the view was created.
    return bind(root);
  }

  @NonNull
  public static ItemSchedulingAttendanceGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow a fixed order, image views first. If iv_scheduling_delete and
      // tv_scheduling_shop_title are both absent, only iv_scheduling_delete is reported, because
      // the block is left at its first failure.
      id = R.id.iv_scheduling_array_shift;
      // The generic result is cast on assignment, so a view with this id that is not an ImageView
      // raises ClassCastException rather than reaching the missing-id path.
      ImageView ivSchedulingArrayShift = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulingArrayShift == null) {
        break missingId;
      }

      id = R.id.iv_scheduling_delete;
      ImageView ivSchedulingDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulingDelete == null) {
        break missingId;
      }

      id = R.id.iv_scheduling_modify;
      ImageView ivSchedulingModify = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulingModify == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_container;
      LinearLayout llSchedulingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingContainer == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_shift_content;
      LinearLayout llSchedulingShiftContent = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingShiftContent == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_group_name;
      TextView tvSchedulingGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingGroupName == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_member_content;
      TextView tvSchedulingMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingMemberContent == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_member_title;
      TextView tvSchedulingMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_shift_title;
      TextView tvSchedulingShiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingShiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_shop_content;
      TextView tvSchedulingShopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingShopContent == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_shop_title;
      TextView tvSchedulingShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingShopTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; a root that is not a LinearLayout
      // fails the cast here.
      return new ItemSchedulingAttendanceGroupBinding((LinearLayout) rootView,
          ivSchedulingArrayShift, ivSchedulingDelete, ivSchedulingModify, llSchedulingContainer,
          llSchedulingShiftContent, tvSchedulingGroupName, tvSchedulingMemberContent,
          tvSchedulingMemberTitle, tvSchedulingShiftTitle, tvSchedulingShopContent,
          tvSchedulingShopTitle);
    }
    // getResourceName expands the id left by the failed step into its package:type/entry name; an
    // id unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
