/*
 * Binds R.layout.fragment_train_plan_task, a SmartRefreshLayout root holding a RelativeLayout, a
 * RecyclerView, a StateView and two TextViews. Each inflate overload ends in bind, which looks the
 * children up in a fixed order. It returns a binding only if all five are present, and otherwise
 * throws with the first missing id.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTrainPlanTaskBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RelativeLayout rlStudyAgain;

  @NonNull
  public final RecyclerView rvRankDec;

  /**
   * Refers to the root itself, not a separate child, so getRoot and this field return the same
   * SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvRelearnReason;

  @NonNull
  public final TextView tvStudyAgainBtn;

  /**
   * Private, so instances come only from bind. The two TextView parameters are adjacent and of one
   * type, so their order here and in the call from bind must agree.
   */
  private FragmentTrainPlanTaskBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RelativeLayout rlStudyAgain, @NonNull RecyclerView rvRankDec,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvRelearnReason, @NonNull TextView tvStudyAgainBtn) {
    this.rootView = rootView;
    this.rlStudyAgain = rlStudyAgain;
    this.rvRankDec = rvRankDec;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvRelearnReason = tvRelearnReason;
    this.tvStudyAgainBtn = tvStudyAgainBtn;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned even when a parent is given. parent
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_train_plan_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainPlanTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_study_again;
      RelativeLayout rlStudyAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlStudyAgain == null) {
        break missingId;
      }

      id = R.id.rv_rank_dec;
      RecyclerView rvRankDec = ViewBindings.findChildViewById(rootView, id);
      if (rvRankDec == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this step cannot trigger the missing-id
      // path, only a ClassCastException for a root of another type.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_relearn_reason;
      TextView tvRelearnReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRelearnReason == null) {
        break missingId;
      }

      id = R.id.tv_study_again_btn;
      TextView tvStudyAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAgainBtn == null) {
        break missingId;
      }

      return new FragmentTrainPlanTaskBinding((SmartRefreshLayout) rootView, rlStudyAgain, rvRankDec,
          smartRefreshLayout, stateview, tvRelearnReason, tvStudyAgainBtn);
    }
    // Example: if only tv_relearn_reason is absent, the three earlier lookups succeed, id is left
    // at R.id.tv_relearn_reason, and tv_study_again_btn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
