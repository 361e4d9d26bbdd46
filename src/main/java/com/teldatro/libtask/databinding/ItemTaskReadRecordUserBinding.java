/*
 * Binds the item_task_read_record_user layout to typed fields for an image, a frame holding it, a
 * CircleTextView, two TextViews and a plain View. The layout's LinearLayout root is itself exposed
 * as taskDetailExecutorContainer. The inflate overloads produce the root and hand it to bind. bind
 * resolves six children by id and fails with a NullPointerException naming the first one missing.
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

public final class ItemTaskReadRecordUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it for both constructor
   * parameters.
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
  public final View viewLine;

  private ItemTaskReadRecordUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout taskDetailExecutorContainer,
      @NonNull AppCompatImageView taskDetailExecutorImage,
      @NonNull FrameLayout taskDetailExecutorImageLayout,
      @NonNull CircleTextView taskDetailExecutorImageText,
      @NonNull TextView taskDetailExecutorName, @NonNull TextView taskDetailExecutorStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.taskDetailExecutorContainer = taskDetailExecutorContainer;
    this.taskDetailExecutorImage = taskDetailExecutorImage;
    this.taskDetailExecutorImageLayout = taskDetailExecutorImageLayout;
    this.taskDetailExecutorImageText = taskDetailExecutorImageText;
    this.taskDetailExecutorName = taskDetailExecutorName;
    this.taskDetailExecutorStatus = taskDetailExecutorStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReadRecordUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReadRecordUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment, if requested, happens on the
    // next line and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_task_read_record_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReadRecordUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container comes from casting the root itself rather than from a lookup, so it can
      // never be missing. A root that is not a LinearLayout throws ClassCastException before any
      // child is searched.
      LinearLayout taskDetailExecutorContainer = (LinearLayout) rootView;

      // Setting id before each search lets the code after the labeled block name whichever child
      // caused the break.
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

      id = R.id.view_line;
      // Found as a plain View, so any widget type with the view_line id satisfies this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemTaskReadRecordUserBinding((LinearLayout) rootView, taskDetailExecutorContainer,
          taskDetailExecutorImage, taskDetailExecutorImageLayout, taskDetailExecutorImageText,
          taskDetailExecutorName, taskDetailExecutorStatus, viewLine);
    }
    // id still holds the failed lookup's value; for example, a missing task_detail_executor_name
    // stops the search after three successes, and this resolves that id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
