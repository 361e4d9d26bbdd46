/*
 * Binds fragment_reward_punishment: a root LinearLayout with three BorderTextViews, an inner
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and a StateView. inflate builds the tree and
 * delegates to bind. bind resolves the seven children in a fixed order. The constructor runs only
 * when all seven are found, so every public field is non-null once a binding exists. Any absent
 * child makes bind throw before an object is created.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_reward_punishment.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRewardPunishmentBinding implements ViewBinding {
  /**
   * The outer LinearLayout given to bind, separate from llTop, which is a child found by
   * R.id.ll_top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvAmount;

  @NonNull
  public final BorderTextView btvPunishment;

  @NonNull
  public final BorderTextView btvReward;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The IDs recyclerview, smart_refresh_layout and stateview are also looked up in
   * FragmentItemRankBinding. Each binding searches only its own root, so the shared names do not
   * clash.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentRewardPunishmentBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvAmount, @NonNull BorderTextView btvPunishment,
      @NonNull BorderTextView btvReward, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.btvAmount = btvAmount;
    this.btvPunishment = btvPunishment;
    this.btvReward = btvReward;
    this.llTop = llTop;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardPunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardPunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the inflater. Attaching is done by
    // addView and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reward_punishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardPunishmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every search, so a break leaves it at the failing child. If the
      // three BorderTextViews and ll_top resolve but recyclerview does not, the message names
      // recyclerview, and the last two IDs go unchecked.
      id = R.id.btv_amount;
      BorderTextView btvAmount = ViewBindings.findChildViewById(rootView, id);
      if (btvAmount == null) {
        break missingId;
      }

      id = R.id.btv_punishment;
      BorderTextView btvPunishment = ViewBindings.findChildViewById(rootView, id);
      if (btvPunishment == null) {
        break missingId;
      }

      id = R.id.btv_reward;
      BorderTextView btvReward = ViewBindings.findChildViewById(rootView, id);
      if (btvReward == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // This is the last check; passing it means all seven lookups succeeded.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new FragmentRewardPunishmentBinding((LinearLayout) rootView, btvAmount, btvPunishment,
          btvReward, llTop, recyclerview, smartRefreshLayout, stateview);
    }
    // Turns the stored int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
