/*
 * Binds the activity_reward_punishment layout, whose root is a DrawerLayout, to typed fields.
 * Control takes the same path as the other bindings: inflate builds the tree, bind finds four
 * children by id, and the private constructor stores them. dlayout is not looked up; bind uses the
 * root itself for it, so dlayout and getRoot() return the same object. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_reward_punishment.R;
import com.teldatro.widget.DragFloatActionButton;

public final class ActivityRewardPunishmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DragFloatActionButton dfaButton;

  /**
   * Same object as rootView, because both are set from the view passed to bind.
   */
  @NonNull
  public final DrawerLayout dlayout;

  @NonNull
  public final FrameLayout framentRank;

  @NonNull
  public final FrameLayout framentReceipts;

  @NonNull
  public final LinearLayout llFilterArea;

  private ActivityRewardPunishmentBinding(@NonNull DrawerLayout rootView,
      @NonNull DragFloatActionButton dfaButton, @NonNull DrawerLayout dlayout,
      @NonNull FrameLayout framentRank, @NonNull FrameLayout framentReceipts,
      @NonNull LinearLayout llFilterArea) {
    this.rootView = rootView;
    this.dfaButton = dfaButton;
    this.dlayout = dlayout;
    this.framentRank = framentRank;
    this.framentReceipts = framentReceipts;
    this.llFilterArea = llFilterArea;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardPunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root itself afterwards, so an attachToParent of true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityRewardPunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_punishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPunishmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.dfa_button;
      DragFloatActionButton dfaButton = ViewBindings.findChildViewById(rootView, id);
      if (dfaButton == null) {
        break missingId;
      }

      // This cast runs after dfa_button is found but before the frament lookups. A root that is
      // not a DrawerLayout therefore throws a ClassCastException here, even when a later child is
      // also missing.
      DrawerLayout dlayout = (DrawerLayout) rootView;

      id = R.id.frament_rank;
      FrameLayout framentRank = ViewBindings.findChildViewById(rootView, id);
      if (framentRank == null) {
        break missingId;
      }

      id = R.id.frament_receipts;
      FrameLayout framentReceipts = ViewBindings.findChildViewById(rootView, id);
      if (framentReceipts == null) {
        break missingId;
      }

      id = R.id.ll_filter_area;
      LinearLayout llFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (llFilterArea == null) {
        break missingId;
      }

      return new ActivityRewardPunishmentBinding((DrawerLayout) rootView, dfaButton, dlayout,
          framentRank, framentReceipts, llFilterArea);
    }
    // id still holds the id of the failed lookup; the dlayout step never changes it because it
    // does no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
