/*
 * Binds the tab_layout_reward_punishment layout, a FrameLayout holding two
 * AppCompatCheckedTextView tabs, a LinearLayout and an AppCompatTextView title. inflate passes the
 * new root to bind. bind resolves atv_rank, atv_receipts, drawer_layout and title_tv in that
 * order. It returns a binding only when all four are present; otherwise it throws
 * NullPointerException naming the first missing one.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_reward_punishment.R;

public final class TabLayoutRewardPunishmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView atvRank;

  @NonNull
  public final AppCompatCheckedTextView atvReceipts;

  /**
   * The field is typed LinearLayout to match the view found under R.id.drawer_layout. If the
   * layout used another view type at that id, the assignment in bind would fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  private TabLayoutRewardPunishmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckedTextView atvRank, @NonNull AppCompatCheckedTextView atvReceipts,
      @NonNull LinearLayout drawerLayout, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.atvRank = atvRank;
    this.atvReceipts = atvReceipts;
    this.drawerLayout = drawerLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutRewardPunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutRewardPunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root as the
    // FrameLayout itself, which bind expects. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_reward_punishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutRewardPunishmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a missing view breaks out with id still naming it. For
    // example, if drawer_layout is absent, title_tv is never searched and the error names
    // drawer_layout.
    missingId: {
      id = R.id.atv_rank;
      AppCompatCheckedTextView atvRank = ViewBindings.findChildViewById(rootView, id);
      if (atvRank == null) {
        break missingId;
      }

      id = R.id.atv_receipts;
      AppCompatCheckedTextView atvReceipts = ViewBindings.findChildViewById(rootView, id);
      if (atvReceipts == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All four children exist at this point. The cast fails with ClassCastException unless the
      // layout's root is a FrameLayout.
      return new TabLayoutRewardPunishmentBinding((FrameLayout) rootView, atvRank, atvReceipts,
          drawerLayout, titleTv);
    }
    // The failing id is converted to its resource name so the message says which of the four views
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
