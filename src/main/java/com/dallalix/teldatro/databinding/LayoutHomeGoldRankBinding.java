/*
 * Binds the layout_home_gold_rank layout: a RelativeLayout root with a RecyclerView, a StateView
 * and an included sub-layout wrapped in its own ItemHomeGoldRankInfoBinding. bind looks up the
 * three children in order, then builds the nested binding from the included view before calling
 * the private constructor.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class LayoutHomeGoldRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcyGoldRankList;

  @NonNull
  public final StateView stateGoldRank;

  /**
   * Holds a binding object rather than a view; it is built from the view found under user_rank.
   */
  @NonNull
  public final ItemHomeGoldRankInfoBinding userRank;

  private LayoutHomeGoldRankBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcyGoldRankList, @NonNull StateView stateGoldRank,
      @NonNull ItemHomeGoldRankInfoBinding userRank) {
    this.rootView = rootView;
    this.rcyGoldRankList = rcyGoldRankList;
    this.stateGoldRank = stateGoldRank;
    this.userRank = userRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGoldRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGoldRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_gold_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeGoldRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcy_gold_rank_list;
      RecyclerView rcyGoldRankList = ViewBindings.findChildViewById(rootView, id);
      if (rcyGoldRankList == null) {
        break missingId;
      }

      id = R.id.state_gold_rank;
      StateView stateGoldRank = ViewBindings.findChildViewById(rootView, id);
      if (stateGoldRank == null) {
        break missingId;
      }

      id = R.id.user_rank;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind call below.
      View userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }
      // Called only after the user_rank view is found; nothing here catches exceptions from this
      // call, so any it throws passes straight to the caller of bind.
      ItemHomeGoldRankInfoBinding binding_userRank = ItemHomeGoldRankInfoBinding.bind(userRank);

      return new LayoutHomeGoldRankBinding((RelativeLayout) rootView, rcyGoldRankList, stateGoldRank,
          binding_userRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
