/*
 * Binds the view_task_child_executor layout: a LinearLayout root holding an AppCompatImageView, a
 * FrameLayout, a CircleTextView and two text views with name and status IDs. The inflate methods
 * inflate the layout and call bind. bind first takes the root itself as the container, then
 * resolves the five children in order. The constructor stores them so callers can reach each view
 * through a field without searching again.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleTextView;

public final class ViewTaskChildExecutorBinding implements ViewBinding {
  /**
   * This is the same object as taskDetailExecutorContainer. bind stores the cast root in both
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from the root itself, not from a child lookup, so no missing-view error
   * is ever raised for it.
   */
  @NonNull
  public final LinearLayout taskDetailExecutorContainer;

  @NonNull
  public final AppCompatImageView taskDetailExecutorImage;

  @NonNull
  public final FrameLayout taskDetailExecutorImageLayout;

  /**
   * The type is CircleTextView from the widget package. Its behaviour comes from that class, not
   * from this binding.
   */
  @NonNull
  public final CircleTextView taskDetailExecutorImageText;

  @NonNull
  public final TextView taskDetailExecutorName;

  @NonNull
  public final TextView taskDetailExecutorStatus;

  private ViewTaskChildExecutorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout taskDetailExecutorContainer,
      @NonNull AppCompatImageView taskDetailExecutorImage,
      @NonNull FrameLayout taskDetailExecutorImageLayout,
      @NonNull CircleTextView taskDetailExecutorImageText, @NonNull TextView taskDetailExecutorName,
      @NonNull TextView taskDetailExecutorStatus) {
    this.rootView = rootView;
    this.taskDetailExecutorContainer = taskDetailExecutorContainer;
    this.taskDetailExecutorImage = taskDetailExecutorImage;
    this.taskDetailExecutorImageLayout = taskDetailExecutorImageLayout;
    this.taskDetailExecutorImageText = taskDetailExecutorImageText;
    this.taskDetailExecutorName = taskDetailExecutorName;
    this.taskDetailExecutorStatus = taskDetailExecutorStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskChildExecutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskChildExecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so this call returns its root, which is what
    // bind needs. The parent only shapes layout parameters. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_task_child_executor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskChildExecutorBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException before any missing-ID check. id is still unassigned here, but no break
      // can occur before its first assignment.
      LinearLayout taskDetailExecutorContainer = (LinearLayout) rootView;

      // Children are checked in this order: image, image layout, image text, name, status. If the
      // image is present but the image layout and name are both missing, the message names
      // task_detail_executor_image_layout.
      id = R.id.task_detail_executor_image;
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

      // The root is passed twice, once as rootView and once as the container, so both fields refer
      // to one view.
      return new ViewTaskChildExecutorBinding((LinearLayout) rootView, taskDetailExecutorContainer,
          taskDetailExecutorImage, taskDetailExecutorImageLayout, taskDetailExecutorImageText,
          taskDetailExecutorName, taskDetailExecutorStatus);
    }
    // Only a break reaches this line. id names the lookup that returned null, and getResourceName
    // expands it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
