/*
 * Binds the views of R.layout.activity_probelm_statistics. inflate builds the view tree and passes
 * its root to bind, which finds eight required children by id in a fixed order and stores them
 * through the private constructor into final fields. If any lookup returns null, bind throws with
 * that view's resource name, so a returned binding never holds a null view. getRoot hands back the
 * RelativeLayout root that bind received.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProbelmStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final BorderTextView tvAllPass;

  @NonNull
  public final BorderTextView tvAllReject;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final BorderTextView tvForword;

  /**
   * Called only from bind after all eight lookups have succeeded. The parameter order matches the
   * fields and the call in bind.
   */
  private ActivityProbelmStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull BorderTextView tvAllPass, @NonNull BorderTextView tvAllReject,
      @NonNull TextView tvAllSelect, @NonNull BorderTextView tvForword) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvAllPass = tvAllPass;
    this.tvAllReject = tvAllReject;
    this.tvAllSelect = tvAllSelect;
    this.tvForword = tvForword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProbelmStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProbelmStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view, so root is this layout's root.
    // Attachment happens only through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_probelm_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProbelmStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to that view. Example: if cl_bottom, recycleview
    // and smart_refresh_layout are found but stateview is not, id is R.id.stateview and the
    // message names stateview.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The lookup matches by id only. A view with this id that is not a SmartRefreshLayout fails
      // the implicit cast on assignment.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_all_pass;
      BorderTextView tvAllPass = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPass == null) {
        break missingId;
      }

      id = R.id.tv_all_reject;
      BorderTextView tvAllReject = ViewBindings.findChildViewById(rootView, id);
      if (tvAllReject == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_forword;
      BorderTextView tvForword = ViewBindings.findChildViewById(rootView, id);
      if (tvForword == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityProbelmStatisticsBinding((RelativeLayout) rootView, clBottom, recycleview,
          smartRefreshLayout, stateview, tvAllPass, tvAllReject, tvAllSelect, tvForword);
    }
    // Reached only by a break. The id is turned into its package:type/entry resource name so the
    // exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
