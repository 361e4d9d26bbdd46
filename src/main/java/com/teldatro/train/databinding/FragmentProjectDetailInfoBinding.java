/*
 * Holds the views of the fragment_project_detail_info layout: four layout groups and six
 * TextViews, all found by id under a LinearLayout root. inflate creates the tree and hands it to
 * bind. bind looks the ten children up one by one and either returns a holder with every field set
 * or throws on the first missing id. No field can be null once an instance exists.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class FragmentProjectDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCreator;

  /**
   * The one group typed LinearLayoutCompat. If the view with the ll_info_layout id is of another
   * class, assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llInfoLayout;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llPassCondition;

  @NonNull
  public final TextView tvProjectCondition;

  @NonNull
  public final TextView tvProjectInCharge;

  @NonNull
  public final TextView tvProjectInfo;

  @NonNull
  public final TextView tvProjectManager;

  @NonNull
  public final TextView tvProjectRewards;

  @NonNull
  public final TextView tvRewardsPreview;

  /**
   * Private, so the only way to get an instance is through bind. It stores the arguments as given,
   * without checks, relying on bind having already rejected nulls.
   */
  private FragmentProjectDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreator, @NonNull LinearLayoutCompat llInfoLayout,
      @NonNull LinearLayout llManage, @NonNull LinearLayout llPassCondition,
      @NonNull TextView tvProjectCondition, @NonNull TextView tvProjectInCharge,
      @NonNull TextView tvProjectInfo, @NonNull TextView tvProjectManager,
      @NonNull TextView tvProjectRewards, @NonNull TextView tvRewardsPreview) {
    this.rootView = rootView;
    this.llCreator = llCreator;
    this.llInfoLayout = llInfoLayout;
    this.llManage = llManage;
    this.llPassCondition = llPassCondition;
    this.tvProjectCondition = tvProjectCondition;
    this.tvProjectInCharge = tvProjectInCharge;
    this.tvProjectInfo = tvProjectInfo;
    this.tvProjectManager = tvProjectManager;
    this.tvProjectRewards = tvProjectRewards;
    this.tvRewardsPreview = tvRewardsPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters here. Attaching is left to addView
    // below, which throws NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_project_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every lookup writes id first, so when one returns null and breaks out, id names exactly that
    // view.
    missingId: {
      id = R.id.ll_creator;
      LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.ll_info_layout;
      LinearLayoutCompat llInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInfoLayout == null) {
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

      id = R.id.tv_project_info;
      TextView tvProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_manager;
      TextView tvProjectManager = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectManager == null) {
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

      // Reached only when all ten lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentProjectDetailInfoBinding((LinearLayout) rootView, llCreator, llInfoLayout,
          llManage, llPassCondition, tvProjectCondition, tvProjectInCharge, tvProjectInfo,
          tvProjectManager, tvProjectRewards, tvRewardsPreview);
    }
    // For example, with every lookup up to tv_project_manager found and tv_project_rewards absent,
    // id holds the tv_project_rewards id and tv_rewards_preview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
