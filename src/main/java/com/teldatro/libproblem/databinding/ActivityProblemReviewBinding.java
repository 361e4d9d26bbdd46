/*
 * Binds the views of the activity_problem_review layout to typed fields: a SmartRefreshLayout, a
 * RecyclerView, a StateView and a bottom container with three text controls. inflate passes the
 * inflated root to bind, which resolves seven required children in a fixed order before the
 * private constructor stores them. The first absent child aborts with a NullPointerException
 * naming its resource.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityProblemReviewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is typed as ConstraintLayout because bind casts the passed view
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView recyclerview;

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

  private ActivityProblemReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull BorderTextView tvAllPass, @NonNull BorderTextView tvAllReject,
      @NonNull TextView tvAllSelect) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvAllPass = tvAllPass;
    this.tvAllReject = tvAllReject;
    this.tvAllSelect = tvAllSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. A non-null parent only supplies layout
    // parameters, and adding the root is done separately by addView.
    View root = inflater.inflate(R.layout.activity_problem_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemReviewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name exactly the one that failed.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call. For example, a
    // layout lacking stateview leaves id at R.id.stateview, and the exception names that resource.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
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

      // Runs only once all seven views were found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityProblemReviewBinding((ConstraintLayout) rootView, clBottom, recyclerview,
          smartRefreshLayout, stateview, tvAllPass, tvAllReject, tvAllSelect);
    }
    // getResourceName yields the package-qualified name of the ID, which makes the message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
