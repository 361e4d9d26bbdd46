/*
 * Binds the fragment_material_player layout, whose root is a RelativeLayout, to thirteen typed
 * final view references. Either inflate path ends in bind, which searches the root's descendants
 * for each id in a fixed order. bind returns an instance only if every lookup succeeds. If one
 * fails, later lookups are skipped and a NullPointerException names the first missing id. getRoot
 * returns the same root that bind received, and every public field points into that tree.
 */
package com.teldatro.train.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class FragmentMaterialPlayerBinding implements ViewBinding {
  /**
   * Private, and typed as RelativeLayout because bind casts the root to that class before
   * constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCommonMaterialLayout;

  @NonNull
  public final FrameLayout flDefaultPowerLayout;

  @NonNull
  public final FrameLayout flMaterialContentContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLearnStatus;

  @NonNull
  public final LinearLayout llLearnStatusLayout;

  @NonNull
  public final LinearLayout llNextLearnWait;

  @NonNull
  public final TextView tvDefaultPowerStatus;

  @NonNull
  public final TextView tvLastLearnNotice;

  @NonNull
  public final TextView tvLearnStatus;

  @NonNull
  public final TextView tvNextLearnWaitImmediateGo;

  @NonNull
  public final TextView tvNextLearnWaitTicket;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * Reached only through bind, after every one of the thirteen lookups has returned a non-null
   * view.
   */
  private FragmentMaterialPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCommonMaterialLayout, @NonNull FrameLayout flDefaultPowerLayout,
      @NonNull FrameLayout flMaterialContentContainer, @NonNull ImageView ivCover,
      @NonNull ImageView ivLearnStatus, @NonNull LinearLayout llLearnStatusLayout,
      @NonNull LinearLayout llNextLearnWait, @NonNull TextView tvDefaultPowerStatus,
      @NonNull TextView tvLastLearnNotice, @NonNull TextView tvLearnStatus,
      @NonNull TextView tvNextLearnWaitImmediateGo, @NonNull TextView tvNextLearnWaitTicket,
      @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.flCommonMaterialLayout = flCommonMaterialLayout;
    this.flDefaultPowerLayout = flDefaultPowerLayout;
    this.flMaterialContentContainer = flMaterialContentContainer;
    this.ivCover = ivCover;
    this.ivLearnStatus = ivLearnStatus;
    this.llLearnStatusLayout = llLearnStatusLayout;
    this.llNextLearnWait = llNextLearnWait;
    this.tvDefaultPowerStatus = tvDefaultPowerStatus;
    this.tvLastLearnNotice = tvLastLearnNotice;
    this.tvLearnStatus = tvLearnStatus;
    this.tvNextLearnWaitImmediateGo = tvNextLearnWaitImmediateGo;
    this.tvNextLearnWaitTicket = tvNextLearnWaitTicket;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself. Attaching is done by
    // hand below, so bind never receives the parent by mistake.
    View root = inflater.inflate(R.layout.fragment_material_player, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialPlayerBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names exactly the view that was not found.
    int id;
    // Any null lookup leaves this block early, which skips the return and reaches the throw that
    // follows it.
    missingId: {
      // Order matters: if both fl_common_material_layout and tv_water_mark are absent, only
      // fl_common_material_layout is reported.
      id = R.id.fl_common_material_layout;
      FrameLayout flCommonMaterialLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCommonMaterialLayout == null) {
        break missingId;
      }

      id = R.id.fl_default_power_layout;
      FrameLayout flDefaultPowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flDefaultPowerLayout == null) {
        break missingId;
      }

      id = R.id.fl_material_content_container;
      FrameLayout flMaterialContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_learn_status;
      ImageView ivLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnStatus == null) {
        break missingId;
      }

      id = R.id.ll_learn_status_layout;
      LinearLayout llLearnStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLearnStatusLayout == null) {
        break missingId;
      }

      id = R.id.ll_next_learn_wait;
      LinearLayout llNextLearnWait = ViewBindings.findChildViewById(rootView, id);
      if (llNextLearnWait == null) {
        break missingId;
      }

      id = R.id.tv_default_power_status;
      TextView tvDefaultPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPowerStatus == null) {
        break missingId;
      }

      id = R.id.tv_last_learn_notice;
      TextView tvLastLearnNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLearnNotice == null) {
        break missingId;
      }

      id = R.id.tv_learn_status;
      TextView tvLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnStatus == null) {
        break missingId;
      }

      id = R.id.tv_next_learn_wait_immediate_go;
      TextView tvNextLearnWaitImmediateGo = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLearnWaitImmediateGo == null) {
        break missingId;
      }

      id = R.id.tv_next_learn_wait_ticket;
      TextView tvNextLearnWaitTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLearnWaitTicket == null) {
        break missingId;
      }

      // Last lookup. Passing it means all thirteen views exist and construction can proceed.
      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentMaterialPlayerBinding((RelativeLayout) rootView, flCommonMaterialLayout,
          flDefaultPowerLayout, flMaterialContentContainer, ivCover, ivLearnStatus,
          llLearnStatusLayout, llNextLearnWait, tvDefaultPowerStatus, tvLastLearnNotice,
          tvLearnStatus, tvNextLearnWaitImmediateGo, tvNextLearnWaitTicket, tvWaterMark);
    }
    // Resolves the failing id to a name of the form package:id/entry. For example, a missing
    // iv_cover gives a message ending in id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
