/*
 * Holds typed references to the views of the fragment_train_details layout, whose root is a
 * NestedScrollView. Callers either use inflate, which inflates the layout and hands the root to
 * bind, or call bind directly on an already inflated root. bind looks up each required child by id
 * and builds the holder only when all of them are found. Otherwise it throws an exception naming
 * the first id that was not found.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class FragmentTrainDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it receives to this
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvPlanInfo;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llPassCondition;

  @NonNull
  public final TextView tvDesInfo;

  @NonNull
  public final TextView tvProjectCondition;

  @NonNull
  public final TextView tvProjectInCharge;

  @NonNull
  public final TextView tvProjectOverdue;

  @NonNull
  public final TextView tvProjectRewards;

  @NonNull
  public final TextView tvRewardsPreview;

  /**
   * Private, so bind is the only way to build an instance; every field therefore comes from a
   * lookup that returned a view.
   */
  private FragmentTrainDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvPlanInfo, @NonNull LinearLayout llManage,
      @NonNull LinearLayout llPassCondition, @NonNull TextView tvDesInfo,
      @NonNull TextView tvProjectCondition, @NonNull TextView tvProjectInCharge,
      @NonNull TextView tvProjectOverdue, @NonNull TextView tvProjectRewards,
      @NonNull TextView tvRewardsPreview) {
    this.rootView = rootView;
    this.cvPlanInfo = cvPlanInfo;
    this.llManage = llManage;
    this.llPassCondition = llPassCondition;
    this.tvDesInfo = tvDesInfo;
    this.tvProjectCondition = tvProjectCondition;
    this.tvProjectInCharge = tvProjectInCharge;
    this.tvProjectOverdue = tvProjectOverdue;
    this.tvProjectRewards = tvProjectRewards;
    this.tvRewardsPreview = tvRewardsPreview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root from it,
    // while attaching is done separately below. With attachToParent true and a null parent,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_train_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.cv_plan_info;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. A view that has this id but is of another class fails here with a
      // ClassCastException instead.
      CardView cvPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvPlanInfo == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      LinearLayout llManage = ViewBindings.findChildViewById(rootView, id);
      if (llManage == null) {
        break missingId;
      }

      id = R.id.ll_pass_condition;
      LinearLayout llPassCondition = ViewBindings.findChildViewById(rootView, id);
      if (llPassCondition == null) {
        break missingId;
      }

      id = R.id.tv_des_info;
      TextView tvDesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDesInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_condition;
      TextView tvProjectCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCondition == null) {
        break missingId;
      }

      id = R.id.tv_project_in_charge;
      TextView tvProjectInCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectInCharge == null) {
        break missingId;
      }

      id = R.id.tv_project_overdue;
      TextView tvProjectOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectOverdue == null) {
        break missingId;
      }

      id = R.id.tv_project_rewards;
      TextView tvProjectRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectRewards == null) {
        break missingId;
      }

      id = R.id.tv_rewards_preview;
      TextView tvRewardsPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsPreview == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView; any other root type throws a
      // ClassCastException.
      return new FragmentTrainDetailsBinding((NestedScrollView) rootView, cvPlanInfo, llManage,
          llPassCondition, tvDesInfo, tvProjectCondition, tvProjectInCharge, tvProjectOverdue,
          tvProjectRewards, tvRewardsPreview);
    }
    // Reached only through a break. For example, if tv_des_info is absent, the first three lookups
    // succeed and id is R.id.tv_des_info, so the message ends with that id's full name in
    // package:id/tv_des_info form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
