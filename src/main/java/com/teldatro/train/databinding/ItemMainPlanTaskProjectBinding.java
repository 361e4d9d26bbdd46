/*
 * Binds the item_main_plan_task_project layout, whose root is a SwipeItemLayout, to typed fields
 * so callers can reach its views directly. inflate creates the layout and hands it to bind, which
 * looks up twelve child IDs in order and throws a NullPointerException naming the first one not
 * found. One extra field, llSwipeItemLayout, is filled from the root itself rather than by lookup.
 * As a result the instance exposes the same SwipeItemLayout through both getRoot and that field.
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
import com.teldatro.widget.SwipeItemLayout;

public final class ItemMainPlanTaskProjectBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView ivProjectCover;

  /**
   * Typed CardView, so the view under ll_project_cover must be a CardView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView llProjectCover;

  @NonNull
  public final LinearLayout llProjectProgress;

  /**
   * Refers to the same object as rootView. Because it is never looked up by ID, it can never be
   * reported missing.
   */
  @NonNull
  public final SwipeItemLayout llSwipeItemLayout;

  @NonNull
  public final RelativeLayout rlProjectList;

  @NonNull
  public final SimpleProgressBar spbProject;

  @NonNull
  public final TextView tvProjectCover;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectParticipate;

  @NonNull
  public final TextView tvProjectProgress;

  @NonNull
  public final TextView tvProjectTaskStatusLimit;

  @NonNull
  public final TextView tvProjectTime;

  @NonNull
  public final TextView tvRemove;

  /**
   * Private, so construction goes only through bind. There, the first and fifth arguments are the
   * same root view.
   */
  private ItemMainPlanTaskProjectBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView ivProjectCover, @NonNull CardView llProjectCover,
      @NonNull LinearLayout llProjectProgress, @NonNull SwipeItemLayout llSwipeItemLayout,
      @NonNull RelativeLayout rlProjectList, @NonNull SimpleProgressBar spbProject,
      @NonNull TextView tvProjectCover, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectParticipate, @NonNull TextView tvProjectProgress,
      @NonNull TextView tvProjectTaskStatusLimit, @NonNull TextView tvProjectTime,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.ivProjectCover = ivProjectCover;
    this.llProjectCover = llProjectCover;
    this.llProjectProgress = llProjectProgress;
    this.llSwipeItemLayout = llSwipeItemLayout;
    this.rlProjectList = rlProjectList;
    this.spbProject = spbProject;
    this.tvProjectCover = tvProjectCover;
    this.tvProjectName = tvProjectName;
    this.tvProjectParticipate = tvProjectParticipate;
    this.tvProjectProgress = tvProjectProgress;
    this.tvProjectTaskStatusLimit = tvProjectTaskStatusLimit;
    this.tvProjectTime = tvProjectTime;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPlanTaskProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPlanTaskProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as this layout's root. The parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_main_plan_task_project, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPlanTaskProjectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it holds the view that was not found.
      // For example, if iv_project_cover is found but ll_project_cover is not, the message names
      // ll_project_cover and nothing after it is searched.
      id = R.id.iv_project_cover;
      ImageView ivProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectCover == null) {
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

      // This step leaves id unchanged and performs no lookup. If the root is not a
      // SwipeItemLayout, the cast throws ClassCastException here, after the first three lookups
      // have already succeeded.
      SwipeItemLayout llSwipeItemLayout = (SwipeItemLayout) rootView;

      id = R.id.rl_project_list;
      RelativeLayout rlProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rlProjectList == null) {
        break missingId;
      }

      id = R.id.spb_project;
      // Typed SimpleProgressBar, so the view under spb_project must be of that class.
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

      id = R.id.tv_project_task_status_limit;
      TextView tvProjectTaskStatusLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTaskStatusLimit == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      // tv_remove is the last ID checked; passing this test means all twelve lookups succeeded.
      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llSwipeItemLayout, so both refer to
      // one view.
      return new ItemMainPlanTaskProjectBinding((SwipeItemLayout) rootView, ivProjectCover,
          llProjectCover, llProjectProgress, llSwipeItemLayout, rlProjectList, spbProject,
          tvProjectCover, tvProjectName, tvProjectParticipate, tvProjectProgress,
          tvProjectTaskStatusLimit, tvProjectTime, tvRemove);
    }
    // Turns the missing ID into its resource name using the root view's Resources, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
