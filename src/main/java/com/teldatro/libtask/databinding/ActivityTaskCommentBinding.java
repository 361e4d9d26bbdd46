/*
 * Binds the activity_task_comment layout: a LinearLayout root with two ImageViews, three
 * LinearLayouts and a RichEditText from the textutillib library. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the six ids in a fixed order and creates the
 * instance only when all are present. Otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.shuyu.textutillib.RichEditText;

public final class ActivityTaskCommentBinding implements ViewBinding {
  /**
   * The same root object passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handoverCommentAt;

  @NonNull
  public final ImageView taskCommentImage;

  @NonNull
  public final LinearLayout taskCommentImageDisplayLayout;

  @NonNull
  public final LinearLayout taskCommentImageDisplayLayoutTwo;

  @NonNull
  public final LinearLayout taskCommentImageLayout;

  @NonNull
  public final RichEditText taskCommentInput;

  private ActivityTaskCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView handoverCommentAt, @NonNull ImageView taskCommentImage,
      @NonNull LinearLayout taskCommentImageDisplayLayout,
      @NonNull LinearLayout taskCommentImageDisplayLayoutTwo,
      @NonNull LinearLayout taskCommentImageLayout, @NonNull RichEditText taskCommentInput) {
    this.rootView = rootView;
    this.handoverCommentAt = handoverCommentAt;
    this.taskCommentImage = taskCommentImage;
    this.taskCommentImageDisplayLayout = taskCommentImageDisplayLayout;
    this.taskCommentImageDisplayLayoutTwo = taskCommentImageDisplayLayoutTwo;
    this.taskCommentImageLayout = taskCommentImageLayout;
    this.taskCommentInput = taskCommentInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no parent-derived LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachment, when requested, is done by addView below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_task_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCommentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with id set to that view's id.
    int id;
    // Order is handover_comment_at, task_comment_image, the two display layouts,
    // task_comment_image_layout, then task_comment_input. If task_comment_image and
    // task_comment_input are both missing, only task_comment_image is reported.
    missingId: {
      id = R.id.handover_comment_at;
      ImageView handoverCommentAt = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentAt == null) {
        break missingId;
      }

      id = R.id.task_comment_image;
      ImageView taskCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentImage == null) {
        break missingId;
      }

      id = R.id.task_comment_image_display_layout;
      // Two separate ids, task_comment_image_display_layout and
      // task_comment_image_display_layout_two, each need their own view; finding one does not
      // satisfy the other.
      LinearLayout taskCommentImageDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentImageDisplayLayout == null) {
        break missingId;
      }

      id = R.id.task_comment_image_display_layout_two;
      LinearLayout taskCommentImageDisplayLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentImageDisplayLayoutTwo == null) {
        break missingId;
      }

      id = R.id.task_comment_image_layout;
      LinearLayout taskCommentImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentImageLayout == null) {
        break missingId;
      }

      id = R.id.task_comment_input;
      // The assignment checks the found view against RichEditText, so a plain EditText with this
      // id throws ClassCastException rather than returning null.
      RichEditText taskCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentInput == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, so every field holds a non-null view.
      return new ActivityTaskCommentBinding((LinearLayout) rootView, handoverCommentAt,
          taskCommentImage, taskCommentImageDisplayLayout, taskCommentImageDisplayLayoutTwo,
          taskCommentImageLayout, taskCommentInput);
    }
    // Reached only by a break, with id left at the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
