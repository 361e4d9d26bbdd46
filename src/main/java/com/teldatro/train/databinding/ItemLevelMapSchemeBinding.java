/*
 * Binds the views of the item_level_map_scheme layout to typed final fields so callers can use
 * them without repeated lookups. Either inflate overload builds the layout and hands the new view
 * to bind. bind searches for all ten required children by ID, stops at the first one that is
 * absent and throws with that ID's resource name, and otherwise builds the instance. The root must
 * be a RelativeLayout, and every field is set once in the constructor.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemLevelMapSchemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvSchemeCover;

  @NonNull
  public final ImageView ivSchemeCover;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llProjectTime;

  @NonNull
  public final TextView tvImportance;

  @NonNull
  public final TextView tvLearnerCount;

  @NonNull
  public final TextView tvLearnerRate;

  @NonNull
  public final TextView tvSchemeName;

  @NonNull
  public final TextView tvSchemeTime;

  @NonNull
  public final TextView tvStudyTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemLevelMapSchemeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvSchemeCover,
      @NonNull ImageView ivSchemeCover, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llProjectTime, @NonNull TextView tvImportance,
      @NonNull TextView tvLearnerCount, @NonNull TextView tvLearnerRate,
      @NonNull TextView tvSchemeName, @NonNull TextView tvSchemeTime,
      @NonNull TextView tvStudyTime) {
    this.rootView = rootView;
    this.cvSchemeCover = cvSchemeCover;
    this.ivSchemeCover = ivSchemeCover;
    this.llBottom = llBottom;
    this.llProjectTime = llProjectTime;
    this.tvImportance = tvImportance;
    this.tvLearnerCount = tvLearnerCount;
    this.tvLearnerRate = tvLearnerRate;
    this.tvSchemeName = tvSchemeName;
    this.tvSchemeTime = tvSchemeTime;
    this.tvStudyTime = tvStudyTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelMapSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelMapSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching is done by hand next, so bind always receives the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.item_level_map_scheme, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelMapSchemeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The ID is stored before each lookup so that after a break it names the view that was not
      // found. For example, if cv_scheme_cover exists but iv_scheme_cover does not, id is left at
      // iv_scheme_cover and the remaining eight views are never searched.
      id = R.id.cv_scheme_cover;
      CardView cvSchemeCover = ViewBindings.findChildViewById(rootView, id);
      if (cvSchemeCover == null) {
        break missingId;
      }

      id = R.id.iv_scheme_cover;
      ImageView ivSchemeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSchemeCover == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_project_time;
      LinearLayoutCompat llProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (llProjectTime == null) {
        break missingId;
      }

      id = R.id.tv_importance;
      TextView tvImportance = ViewBindings.findChildViewById(rootView, id);
      if (tvImportance == null) {
        break missingId;
      }

      id = R.id.tv_learner_count;
      TextView tvLearnerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerCount == null) {
        break missingId;
      }

      id = R.id.tv_learner_rate;
      TextView tvLearnerRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerRate == null) {
        break missingId;
      }

      id = R.id.tv_scheme_name;
      TextView tvSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeName == null) {
        break missingId;
      }

      id = R.id.tv_scheme_time;
      TextView tvSchemeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeTime == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if bind
      // was given a root that is not a RelativeLayout.
      return new ItemLevelMapSchemeBinding((RelativeLayout) rootView, cvSchemeCover, ivSchemeCover,
          llBottom, llProjectTime, tvImportance, tvLearnerCount, tvLearnerRate, tvSchemeName,
          tvSchemeTime, tvStudyTime);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // layout's ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
