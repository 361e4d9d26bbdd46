/*
 * Binds an inflated item_project_detail_task_job layout, whose root is a RelativeLayout, to eight
 * typed child fields: two images and six text views. inflate creates the tree and passes it to
 * bind, and bind can also be applied to an existing tree. bind looks up the children in
 * declaration order and constructs the object only when every one is found. The first missing
 * child ends the search with a NullPointerException naming that child's resource, so no partly
 * bound instance escapes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemProjectDetailTaskJobBinding implements ViewBinding {
  /**
   * The view given to bind, private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProjectJobTaskLock;

  @NonNull
  public final ImageView ivProjectJobTaskPass;

  @NonNull
  public final TextView tvJobAnswerStatus;

  @NonNull
  public final TextView tvJobTaskName;

  @NonNull
  public final TextView tvJobTaskTag;

  @NonNull
  public final TextView tvJobTaskTimeLimit;

  @NonNull
  public final TextView tvJobWeightInfo;

  @NonNull
  public final TextView tvProjectJobNotPass;

  /**
   * Private; bind reaches it only after all eight lookups are non-null, which is the guarantee
   * behind every public field.
   */
  private ItemProjectDetailTaskJobBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProjectJobTaskLock, @NonNull ImageView ivProjectJobTaskPass,
      @NonNull TextView tvJobAnswerStatus, @NonNull TextView tvJobTaskName,
      @NonNull TextView tvJobTaskTag, @NonNull TextView tvJobTaskTimeLimit,
      @NonNull TextView tvJobWeightInfo, @NonNull TextView tvProjectJobNotPass) {
    this.rootView = rootView;
    this.ivProjectJobTaskLock = ivProjectJobTaskLock;
    this.ivProjectJobTaskPass = ivProjectJobTaskPass;
    this.tvJobAnswerStatus = tvJobAnswerStatus;
    this.tvJobTaskName = tvJobTaskName;
    this.tvJobTaskTag = tvJobTaskTag;
    this.tvJobTaskTimeLimit = tvJobTaskTimeLimit;
    this.tvJobWeightInfo = tvJobWeightInfo;
    this.tvProjectJobNotPass = tvProjectJobNotPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no LayoutParams from its layout_
   * attributes and the caller must add it to a parent.
   */
  @NonNull
  public static ItemProjectDetailTaskJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailTaskJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the layout root as the result while still
    // giving it LayoutParams from the parent.
    View root = inflater.inflate(R.layout.item_project_detail_task_job, parent, false);
    // attachToParent true with a null parent would reach addView on null, so callers must supply a
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailTaskJobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves id on the missing view, and the throw
    // below sees exactly that id.
    missingId: {
      // This layout uses its own lock id rather than iv_project_task_lock, which the course and
      // exam bindings share.
      id = R.id.iv_project_job_task_lock;
      ImageView ivProjectJobTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectJobTaskLock == null) {
        break missingId;
      }

      id = R.id.iv_project_job_task_pass;
      ImageView ivProjectJobTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectJobTaskPass == null) {
        break missingId;
      }

      id = R.id.tv_job_answer_status;
      TextView tvJobAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobAnswerStatus == null) {
        break missingId;
      }

      id = R.id.tv_job_task_name;
      TextView tvJobTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTaskName == null) {
        break missingId;
      }

      id = R.id.tv_job_task_tag;
      TextView tvJobTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_job_task_time_limit;
      TextView tvJobTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_job_weight_info;
      TextView tvJobWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJobWeightInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_job_not_pass;
      TextView tvProjectJobNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectJobNotPass == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires the root to be a
      // RelativeLayout.
      return new ItemProjectDetailTaskJobBinding((RelativeLayout) rootView, ivProjectJobTaskLock,
          ivProjectJobTaskPass, tvJobAnswerStatus, tvJobTaskName, tvJobTaskTag, tvJobTaskTimeLimit,
          tvJobWeightInfo, tvProjectJobNotPass);
    }
    // If tv_job_task_tag is missing, four lookups pass, the fifth breaks out, and the message ends
    // in id/tv_job_task_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
