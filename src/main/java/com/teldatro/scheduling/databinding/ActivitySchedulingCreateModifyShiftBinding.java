/*
 * Gives typed, final references to the eleven views of the activity_scheduling_create_modify_shift
 * layout, among them a name input, a Switch and several LinearLayout containers. Inflation passes
 * the tree to bind, which checks each required child id in turn and throws on the first missing
 * one. As a result, a returned holder has no null field. getRoot returns the top-level
 * LinearLayout.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

public final class ActivitySchedulingCreateModifyShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from et_scheduling_name_input, the same id name used by the group layout's binding; each
   * binding resolves it only within its own tree, because lookups search beneath its root.
   */
  @NonNull
  public final EditText etSchedulingNameInput;

  @NonNull
  public final LinearLayout llAddNewTimeLayout;

  @NonNull
  public final LinearLayout llChooseKindLayout;

  @NonNull
  public final LinearLayout llSchedulingRestContainer;

  @NonNull
  public final LinearLayout llSchedulingRestTimeContainer;

  @NonNull
  public final LinearLayout llSchedulingShiftTimesContainer;

  /**
   * This is android.widget.Switch; the view at switch_scheduling_rest_select must be that class or
   * a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final Switch switchSchedulingRestSelect;

  @NonNull
  public final TextView tvChooseScheduling;

  @NonNull
  public final TextView tvSchedulingAddShiftTime;

  @NonNull
  public final TextView tvSchedulingAllTime;

  @NonNull
  public final TextView tvSchedulingCommitShift;

  /**
   * Private; bind passes the views in field order. Because five parameters share the LinearLayout
   * type and four the TextView type, a reordering would compile but bind the wrong views.
   */
  private ActivitySchedulingCreateModifyShiftBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSchedulingNameInput, @NonNull LinearLayout llAddNewTimeLayout,
      @NonNull LinearLayout llChooseKindLayout, @NonNull LinearLayout llSchedulingRestContainer,
      @NonNull LinearLayout llSchedulingRestTimeContainer,
      @NonNull LinearLayout llSchedulingShiftTimesContainer,
      @NonNull Switch switchSchedulingRestSelect, @NonNull TextView tvChooseScheduling,
      @NonNull TextView tvSchedulingAddShiftTime, @NonNull TextView tvSchedulingAllTime,
      @NonNull TextView tvSchedulingCommitShift) {
    this.rootView = rootView;
    this.etSchedulingNameInput = etSchedulingNameInput;
    this.llAddNewTimeLayout = llAddNewTimeLayout;
    this.llChooseKindLayout = llChooseKindLayout;
    this.llSchedulingRestContainer = llSchedulingRestContainer;
    this.llSchedulingRestTimeContainer = llSchedulingRestTimeContainer;
    this.llSchedulingShiftTimesContainer = llSchedulingShiftTimesContainer;
    this.switchSchedulingRestSelect = switchSchedulingRestSelect;
    this.tvChooseScheduling = tvChooseScheduling;
    this.tvSchedulingAddShiftTime = tvSchedulingAddShiftTime;
    this.tvSchedulingAllTime = tvSchedulingAllTime;
    this.tvSchedulingCommitShift = tvSchedulingCommitShift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingCreateModifyShiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingCreateModifyShiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root for bind; a non-null
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_scheduling_create_modify_shift, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingCreateModifyShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first lookup; since ids are tried in field order, a layout missing both the
      // name input and the commit view reports et_scheduling_name_input.
      id = R.id.et_scheduling_name_input;
      EditText etSchedulingNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etSchedulingNameInput == null) {
        break missingId;
      }

      id = R.id.ll_add_new_time_layout;
      LinearLayout llAddNewTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_choose_kind_layout;
      LinearLayout llChooseKindLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChooseKindLayout == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_rest_container;
      LinearLayout llSchedulingRestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingRestContainer == null) {
        break missingId;
      }

      // ll_scheduling_rest_time_container is a separate id from ll_scheduling_rest_container just
      // above, and both must be present.
      id = R.id.ll_scheduling_rest_time_container;
      LinearLayout llSchedulingRestTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingRestTimeContainer == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_shift_times_container;
      LinearLayout llSchedulingShiftTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingShiftTimesContainer == null) {
        break missingId;
      }

      id = R.id.switch_scheduling_rest_select;
      Switch switchSchedulingRestSelect = ViewBindings.findChildViewById(rootView, id);
      if (switchSchedulingRestSelect == null) {
        break missingId;
      }

      id = R.id.tv_choose_scheduling;
      TextView tvChooseScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseScheduling == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_add_shift_time;
      TextView tvSchedulingAddShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingAddShiftTime == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_all_time;
      TextView tvSchedulingAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingAllTime == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_commit_shift;
      TextView tvSchedulingCommitShift = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingCommitShift == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's top-level view is not a LinearLayout.
      return new ActivitySchedulingCreateModifyShiftBinding((LinearLayout) rootView,
          etSchedulingNameInput, llAddNewTimeLayout, llChooseKindLayout, llSchedulingRestContainer,
          llSchedulingRestTimeContainer, llSchedulingShiftTimesContainer, switchSchedulingRestSelect,
          tvChooseScheduling, tvSchedulingAddShiftTime, tvSchedulingAllTime, tvSchedulingCommitShift);
    }
    // Resolves the int id kept from the failed lookup to its package:type/entry name, for example
    // one ending in id/tv_scheduling_all_time, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so any caller of bind or inflate fails at once on a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
