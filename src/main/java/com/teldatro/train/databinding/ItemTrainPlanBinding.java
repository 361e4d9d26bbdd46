/*
 * Wraps the item_train_plan layout, keeping a typed reference to its root and to nine child views
 * so callers reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind, which finds each child by ID in a fixed order and only then calls the
 * private constructor. A failed lookup makes bind throw instead of returning a partial object, so
 * every public field of a returned instance refers to a real view. All fields are final and set
 * once.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemTrainPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTimeTag;

  @NonNull
  public final LinearLayoutCompat llExamTaskTimeLimit;

  @NonNull
  public final LinearLayout llProjectProgress;

  @NonNull
  public final SimpleProgressBar spbCombineProject;

  @NonNull
  public final TextView tvCombineProjectProgress;

  @NonNull
  public final TextView tvCombineTaskName;

  @NonNull
  public final TextView tvCombineTaskStatusLimit;

  @NonNull
  public final TextView tvExamTaskTag;

  @NonNull
  public final TextView tvTimeCombineTask;

  /**
   * Private, so instances come only from bind after all nine lookups returned non-null views.
   */
  private ItemTrainPlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTimeTag,
      @NonNull LinearLayoutCompat llExamTaskTimeLimit, @NonNull LinearLayout llProjectProgress,
      @NonNull SimpleProgressBar spbCombineProject, @NonNull TextView tvCombineProjectProgress,
      @NonNull TextView tvCombineTaskName, @NonNull TextView tvCombineTaskStatusLimit,
      @NonNull TextView tvExamTaskTag, @NonNull TextView tvTimeCombineTask) {
    this.rootView = rootView;
    this.ivTimeTag = ivTimeTag;
    this.llExamTaskTimeLimit = llExamTaskTimeLimit;
    this.llProjectProgress = llProjectProgress;
    this.spbCombineProject = spbCombineProject;
    this.tvCombineProjectProgress = tvCombineProjectProgress;
    this.tvCombineTaskName = tvCombineTaskName;
    this.tvCombineTaskStatusLimit = tvCombineTaskStatusLimit;
    this.tvExamTaskTag = tvExamTaskTag;
    this.tvTimeCombineTask = tvTimeCombineTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment: the inflater then uses parent only to build layout
    // params for the root, and attaching by hand below keeps the returned view the layout root
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_train_plan, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // view not found, so one exit path builds the error.
    missingId: {
      // Lookups stop at the first miss; if both tv_exam_task_tag and tv_time_combine_task were
      // absent, only tv_exam_task_tag would be named in the exception.
      id = R.id.iv_time_tag;
      ImageView ivTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeTag == null) {
        break missingId;
      }

      id = R.id.ll_exam_task_time_limit;
      LinearLayoutCompat llExamTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llExamTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.ll_project_progress;
      LinearLayout llProjectProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProjectProgress == null) {
        break missingId;
      }

      id = R.id.spb_combine_project;
      SimpleProgressBar spbCombineProject = ViewBindings.findChildViewById(rootView, id);
      if (spbCombineProject == null) {
        break missingId;
      }

      id = R.id.tv_combine_project_progress;
      TextView tvCombineProjectProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineProjectProgress == null) {
        break missingId;
      }

      id = R.id.tv_combine_task_name;
      TextView tvCombineTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineTaskName == null) {
        break missingId;
      }

      id = R.id.tv_combine_task_status_limit;
      TextView tvCombineTaskStatusLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineTaskStatusLimit == null) {
        break missingId;
      }

      id = R.id.tv_exam_task_tag;
      TextView tvExamTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_time_combine_task;
      TextView tvTimeCombineTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCombineTask == null) {
        break missingId;
      }

      return new ItemTrainPlanBinding((RelativeLayout) rootView, ivTimeTag, llExamTaskTimeLimit,
          llProjectProgress, spbCombineProject, tvCombineProjectProgress, tvCombineTaskName,
          tvCombineTaskStatusLimit, tvExamTaskTag, tvTimeCombineTask);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
