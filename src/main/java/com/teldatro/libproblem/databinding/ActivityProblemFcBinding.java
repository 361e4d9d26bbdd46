/*
 * Binds the activity_problem_fc layout, rooted in a ConstraintLayout, to final fields holding its
 * five looked-up child views, two of them RecyclerViews. inflate creates the tree and delegates to
 * bind; bind finds each child in a fixed order and throws a NullPointerException naming the first
 * one absent, so a returned binding always has every field set.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ActivityProblemFcBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout; it is the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moreRv;

  @NonNull
  public final TextView moreTag;

  @NonNull
  public final NestedScrollView nscroll;

  @NonNull
  public final TextView recoveryTv;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityProblemFcBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView moreRv, @NonNull TextView moreTag, @NonNull NestedScrollView nscroll,
      @NonNull TextView recoveryTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moreRv = moreRv;
    this.moreTag = moreTag;
    this.nscroll = nscroll;
    this.recoveryTv = recoveryTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemFcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; with attachToParent true the root is added to
    // parent below, which then must not be null.
    View root = inflater.inflate(R.layout.activity_problem_fc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // more_rv is checked first, so if it and any later view are absent, the message names
      // more_rv.
      id = R.id.more_rv;
      RecyclerView moreRv = ViewBindings.findChildViewById(rootView, id);
      if (moreRv == null) {
        break missingId;
      }

      id = R.id.more_tag;
      TextView moreTag = ViewBindings.findChildViewById(rootView, id);
      if (moreTag == null) {
        break missingId;
      }

      id = R.id.nscroll;
      NestedScrollView nscroll = ViewBindings.findChildViewById(rootView, id);
      if (nscroll == null) {
        break missingId;
      }

      id = R.id.recovery_tv;
      TextView recoveryTv = ViewBindings.findChildViewById(rootView, id);
      if (recoveryTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // five lookups passed.
      return new ActivityProblemFcBinding((ConstraintLayout) rootView, moreRv, moreTag, nscroll,
          recoveryTv, recyclerView);
    }
    // id still holds the lookup that broke out, for example R.id.nscroll when that view is absent,
    // and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
