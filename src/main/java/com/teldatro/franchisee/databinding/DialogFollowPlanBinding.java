/*
 * Binds the dialog_follow_plan layout's LinearLayout root and five child views to final typed
 * fields, so callers can use them without looking them up again. Both inflate overloads build the
 * layout and pass its root to bind. bind can also be called directly on a root that is already
 * inflated. It looks up each child by id in a fixed order and builds the instance only when every
 * lookup succeeds.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class DialogFollowPlanBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the view it is given to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddNewFollow;

  @NonNull
  public final RecyclerView rvFollowPlan;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvTitle;

  private DialogFollowPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAddNewFollow, @NonNull RecyclerView rvFollowPlan,
      @NonNull TextView tvStatistics, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAddNewFollow = llAddNewFollow;
    this.rvFollowPlan = rvFollowPlan;
    this.tvStatistics = tvStatistics;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the root itself and not the parent,
    // while a non-null parent still supplies layout params. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_follow_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups search only the root's descendants. If iv_close exists but ll_add_new_follow
    // does not, id still equals R.id.ll_add_new_follow when the break happens, and the later views
    // are never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add_new_follow;
      LinearLayout llAddNewFollow = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewFollow == null) {
        break missingId;
      }

      id = R.id.rv_follow_plan;
      RecyclerView rvFollowPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowPlan == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only after all five lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogFollowPlanBinding((LinearLayout) rootView, ivClose, llAddNewFollow,
          rvFollowPlan, tvStatistics, tvTitle);
    }
    // Converts the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
