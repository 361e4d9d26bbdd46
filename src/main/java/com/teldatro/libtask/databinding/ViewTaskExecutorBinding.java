/*
 * Wraps the R.layout.view_task_executor layout in a holder of fifteen typed, final view
 * references. Callers either inflate the layout, which then passes through bind, or hand an
 * already inflated root straight to bind. bind resolves fourteen children by id in a fixed order,
 * and the fifteenth reference, taskDetailExecutorContainer, is the root itself. Lookup stops at
 * the first child that is absent, and bind reports that child by resource name in a
 * NullPointerException. An instance therefore exists only when every reference has been resolved,
 * and its fields never change afterwards.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleTextView;

public final class ViewTaskExecutorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNoUser;

  @NonNull
  public final ImageView ivQuestionnaire;

  @NonNull
  public final ImageView ivReadStatus;

  @NonNull
  public final ImageView ivSubmitDelay;

  @NonNull
  public final LinearLayout llShopLeader;

  /**
   * Same object as the root view; the constructor receives the root twice, once as rootView and
   * once for this field.
   */
  @NonNull
  public final LinearLayout taskDetailExecutorContainer;

  @NonNull
  public final AppCompatImageView taskDetailExecutorImage;

  @NonNull
  public final FrameLayout taskDetailExecutorImageLayout;

  @NonNull
  public final CircleTextView taskDetailExecutorImageText;

  @NonNull
  public final TextView taskDetailExecutorName;

  @NonNull
  public final TextView taskDetailExecutorStatus;

  @NonNull
  public final TextView tvForwardTag;

  @NonNull
  public final TextView tvShopLeader;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * instance is null.
   */
  private ViewTaskExecutorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivNoUser, @NonNull ImageView ivQuestionnaire,
      @NonNull ImageView ivReadStatus, @NonNull ImageView ivSubmitDelay,
      @NonNull LinearLayout llShopLeader, @NonNull LinearLayout taskDetailExecutorContainer,
      @NonNull AppCompatImageView taskDetailExecutorImage,
      @NonNull FrameLayout taskDetailExecutorImageLayout,
      @NonNull CircleTextView taskDetailExecutorImageText,
      @NonNull TextView taskDetailExecutorName, @NonNull TextView taskDetailExecutorStatus,
      @NonNull TextView tvForwardTag, @NonNull TextView tvShopLeader, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivNoUser = ivNoUser;
    this.ivQuestionnaire = ivQuestionnaire;
    this.ivReadStatus = ivReadStatus;
    this.ivSubmitDelay = ivSubmitDelay;
    this.llShopLeader = llShopLeader;
    this.taskDetailExecutorContainer = taskDetailExecutorContainer;
    this.taskDetailExecutorImage = taskDetailExecutorImage;
    this.taskDetailExecutorImageLayout = taskDetailExecutorImageLayout;
    this.taskDetailExecutorImageText = taskDetailExecutorImageText;
    this.taskDetailExecutorName = taskDetailExecutorName;
    this.taskDetailExecutorStatus = taskDetailExecutorStatus;
    this.tvForwardTag = tvForwardTag;
    this.tvShopLeader = tvShopLeader;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskExecutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskExecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets a given parent supply
    // LayoutParams, but attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_task_executor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskExecutorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name; for example, if both iv_questionnaire and
    // tv_shop_leader are absent, id holds iv_questionnaire when the break fires, so the exception
    // names only that view.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById returns the declared type, so a view found under this id but of another
      // class fails with ClassCastException at this assignment instead of reaching the
      // missing-view message.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_no_user;
      ImageView ivNoUser = ViewBindings.findChildViewById(rootView, id);
      if (ivNoUser == null) {
        break missingId;
      }

      id = R.id.iv_questionnaire;
      ImageView ivQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionnaire == null) {
        break missingId;
      }

      id = R.id.iv_read_status;
      ImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatus == null) {
        break missingId;
      }

      id = R.id.iv_submit_delay;
      ImageView ivSubmitDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitDelay == null) {
        break missingId;
      }

      id = R.id.ll_shop_leader;
      LinearLayout llShopLeader = ViewBindings.findChildViewById(rootView, id);
      if (llShopLeader == null) {
        break missingId;
      }

      // The container is not looked up: it is the root itself, cast here after the six lookups
      // above, so a root that is not a LinearLayout throws ClassCastException only once those
      // lookups have passed.
      LinearLayout taskDetailExecutorContainer = (LinearLayout) rootView;

      id = R.id.task_detail_executor_image;
      // The field is typed as AppCompatImageView, narrower than the ImageView fields above, so an
      // ImageView instance that is not an AppCompatImageView fails this assignment.
      AppCompatImageView taskDetailExecutorImage = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailExecutorImage == null) {
        break missingId;
      }

      id = R.id.task_detail_executor_image_layout;
      FrameLayout taskDetailExecutorImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailExecutorImageLayout == null) {
        break missingId;
      }

      id = R.id.task_detail_executor_image_text;
      CircleTextView taskDetailExecutorImageText = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailExecutorImageText == null) {
        break missingId;
      }

      id = R.id.task_detail_executor_name;
      TextView taskDetailExecutorName = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailExecutorName == null) {
        break missingId;
      }

      id = R.id.task_detail_executor_status;
      TextView taskDetailExecutorStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailExecutorStatus == null) {
        break missingId;
      }

      id = R.id.tv_forward_tag;
      TextView tvForwardTag = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardTag == null) {
        break missingId;
      }

      id = R.id.tv_shop_leader;
      TextView tvShopLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLeader == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as a plain View, so any view class at view_line is accepted and only its absence
      // fails.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reaching this return means all fourteen lookups found their views; the same rootView cast
      // fills both rootView and taskDetailExecutorContainer.
      return new ViewTaskExecutorBinding((LinearLayout) rootView, ivArrow, ivNoUser, ivQuestionnaire,
          ivReadStatus, ivSubmitDelay, llShopLeader, (LinearLayout) rootView,
          taskDetailExecutorImage, taskDetailExecutorImageLayout, taskDetailExecutorImageText,
          taskDetailExecutorName, taskDetailExecutorStatus, tvForwardTag, tvShopLeader, viewLine);
    }
    // The message carries the full resource name; for example, a missing view_line gives a message
    // ending in ":id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
