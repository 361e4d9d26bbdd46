/*
 * Binds the item_study_project_list layout by taking a freshly inflated or existing view and
 * finding its eleven child views by id. It returns them together with the root in one object.
 * inflate leads to bind, and bind reaches the private constructor only when every lookup found a
 * view. Otherwise it throws, naming the first absent id. The root RelativeLayout is held twice, as
 * the private rootView and as the public rlProjectList, so both refer to one object.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemStudyProjectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProjectCover;

  @NonNull
  public final ImageView ivProjectPass;

  @NonNull
  public final CardView llProjectCover;

  @NonNull
  public final LinearLayout llProjectProgress;

  /**
   * Not a separate child view. bind assigns the root itself here, so this is the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlProjectList;

  @NonNull
  public final SimpleProgressBar spbProject;

  @NonNull
  public final TextView tvProjectCover;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectNotPass;

  @NonNull
  public final TextView tvProjectParticipate;

  @NonNull
  public final TextView tvProjectProgress;

  @NonNull
  public final TextView tvProjectTime;

  /**
   * Reached only from bind, after each argument has been checked for null. The first and sixth
   * arguments are the same object.
   */
  private ItemStudyProjectListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProjectCover, @NonNull ImageView ivProjectPass,
      @NonNull CardView llProjectCover, @NonNull LinearLayout llProjectProgress,
      @NonNull RelativeLayout rlProjectList, @NonNull SimpleProgressBar spbProject,
      @NonNull TextView tvProjectCover, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectNotPass, @NonNull TextView tvProjectParticipate,
      @NonNull TextView tvProjectProgress, @NonNull TextView tvProjectTime) {
    this.rootView = rootView;
    this.ivProjectCover = ivProjectCover;
    this.ivProjectPass = ivProjectPass;
    this.llProjectCover = llProjectCover;
    this.llProjectProgress = llProjectProgress;
    this.rlProjectList = rlProjectList;
    this.spbProject = spbProject;
    this.tvProjectCover = tvProjectCover;
    this.tvProjectName = tvProjectName;
    this.tvProjectNotPass = tvProjectNotPass;
    this.tvProjectParticipate = tvProjectParticipate;
    this.tvProjectProgress = tvProjectProgress;
    this.tvProjectTime = tvProjectTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attaching is done separately below, so bind
    // always receives the layout's root view.
    View root = inflater.inflate(R.layout.item_study_project_list, parent, false);
    // A true flag with a null parent fails on the addView call, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the listed ids. Its root must be a RelativeLayout,
   * because the root is cast at the rlProjectList step.
   */
  @NonNull
  public static ItemStudyProjectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id set to the first
    // view that was not found. The code after the block uses that value for the error message.
    missingId: {
      id = R.id.iv_project_cover;
      ImageView ivProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectCover == null) {
        break missingId;
      }

      id = R.id.iv_project_pass;
      ImageView ivProjectPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectPass == null) {
        break missingId;
      }

      id = R.id.ll_project_cover;
      CardView llProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (llProjectCover == null) {
        break missingId;
      }

      id = R.id.ll_project_progress;
      LinearLayout llProjectProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProjectProgress == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot break out and leaves id
      // unchanged. A root of another type throws ClassCastException here, before spb_project and
      // the later lookups run.
      RelativeLayout rlProjectList = (RelativeLayout) rootView;

      id = R.id.spb_project;
      SimpleProgressBar spbProject = ViewBindings.findChildViewById(rootView, id);
      if (spbProject == null) {
        break missingId;
      }

      id = R.id.tv_project_cover;
      TextView tvProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCover == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_not_pass;
      TextView tvProjectNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNotPass == null) {
        break missingId;
      }

      id = R.id.tv_project_participate;
      TextView tvProjectParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectParticipate == null) {
        break missingId;
      }

      id = R.id.tv_project_progress;
      TextView tvProjectProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectProgress == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is passed both as rootView and,
      // through rlProjectList, again as a field.
      return new ItemStudyProjectListBinding((RelativeLayout) rootView, ivProjectCover,
          ivProjectPass, llProjectCover, llProjectProgress, rlProjectList, spbProject,
          tvProjectCover, tvProjectName, tvProjectNotPass, tvProjectParticipate, tvProjectProgress,
          tvProjectTime);
    }
    // Resolves the stored id to its resource name so the thrown message names the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
