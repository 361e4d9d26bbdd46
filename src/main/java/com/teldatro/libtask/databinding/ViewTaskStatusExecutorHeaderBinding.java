/*
 * Holds direct references to the views of the view_task_status_executor_header layout, whose root
 * is a LinearLayoutCompat, so callers reach them as fields instead of repeating id lookups. Both
 * inflate overloads end in bind. inflate builds the view tree from the layout, optionally adds it
 * to a parent, then bind looks up thirteen child views by id in a fixed order. bind either returns
 * a binding with all thirteen references set or throws, and the constructor is private, so no
 * field of a built instance is null. The class keeps no other state; a binding only holds what one
 * bind call found.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.CircleTextView;

public final class ViewTaskStatusExecutorHeaderBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView executeIvReadStatus;

  @NonNull
  public final CircleImageView executeIvTaskAlreadyExecutorAvatar;

  @NonNull
  public final LinearLayoutCompat executeLlAlreadyTaskExecutor;

  @NonNull
  public final LinearLayoutCompat executeLlStatusUserName;

  @NonNull
  public final AppCompatImageView executeTaskStatusUserImage;

  @NonNull
  public final FrameLayout executeTaskStatusUserImageLayout;

  @NonNull
  public final CircleTextView executeTaskStatusUserImageText;

  @NonNull
  public final TextView executeTaskStatusUserName;

  @NonNull
  public final TextView executeTvTaskAlreadyExecutorTime;

  @NonNull
  public final TextView executeTvTaskExecutorStatus;

  @NonNull
  public final TextView executeTvTaskStatusFinishInfo;

  @NonNull
  public final TextView executeTvWatchOtherSubmit;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind, which has already checked every argument for null, is the only way to build
   * an instance; the references are stored as given, with no further checks.
   */
  private ViewTaskStatusExecutorHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView executeIvReadStatus,
      @NonNull CircleImageView executeIvTaskAlreadyExecutorAvatar,
      @NonNull LinearLayoutCompat executeLlAlreadyTaskExecutor,
      @NonNull LinearLayoutCompat executeLlStatusUserName,
      @NonNull AppCompatImageView executeTaskStatusUserImage,
      @NonNull FrameLayout executeTaskStatusUserImageLayout,
      @NonNull CircleTextView executeTaskStatusUserImageText,
      @NonNull TextView executeTaskStatusUserName, @NonNull TextView executeTvTaskAlreadyExecutorTime,
      @NonNull TextView executeTvTaskExecutorStatus,
      @NonNull TextView executeTvTaskStatusFinishInfo,
      @NonNull TextView executeTvWatchOtherSubmit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.executeIvReadStatus = executeIvReadStatus;
    this.executeIvTaskAlreadyExecutorAvatar = executeIvTaskAlreadyExecutorAvatar;
    this.executeLlAlreadyTaskExecutor = executeLlAlreadyTaskExecutor;
    this.executeLlStatusUserName = executeLlStatusUserName;
    this.executeTaskStatusUserImage = executeTaskStatusUserImage;
    this.executeTaskStatusUserImageLayout = executeTaskStatusUserImageLayout;
    this.executeTaskStatusUserImageText = executeTaskStatusUserImageText;
    this.executeTaskStatusUserName = executeTaskStatusUserName;
    this.executeTvTaskAlreadyExecutorTime = executeTvTaskAlreadyExecutorTime;
    this.executeTvTaskExecutorStatus = executeTvTaskExecutorStatus;
    this.executeTvTaskStatusFinishInfo = executeTvTaskStatusFinishInfo;
    this.executeTvWatchOtherSubmit = executeTvWatchOtherSubmit;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root that bind received, narrowed from the ViewBinding return type to
   * LinearLayoutCompat, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusExecutorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusExecutorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; a non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.view_task_status_executor_header, parent, false);
    // Attaching calls addView on parent directly, so attachToParent true requires a non-null
    // parent; the view is added before its children are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusExecutorHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    // A failed lookup jumps here to the error path below with a plain break, so the success path
    // stays flat instead of nesting thirteen ifs.
    missingId: {
      id = R.id.execute_iv_read_status;
      // findChildViewById returns null when no view with this id is found under rootView; its
      // generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      ImageView executeIvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (executeIvReadStatus == null) {
        break missingId;
      }

      id = R.id.execute_iv_task_already_executor_avatar;
      CircleImageView executeIvTaskAlreadyExecutorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (executeIvTaskAlreadyExecutorAvatar == null) {
        break missingId;
      }

      id = R.id.execute_ll_already_task_executor;
      LinearLayoutCompat executeLlAlreadyTaskExecutor = ViewBindings.findChildViewById(rootView, id);
      if (executeLlAlreadyTaskExecutor == null) {
        break missingId;
      }

      id = R.id.execute_ll_status_user_name;
      LinearLayoutCompat executeLlStatusUserName = ViewBindings.findChildViewById(rootView, id);
      if (executeLlStatusUserName == null) {
        break missingId;
      }

      id = R.id.execute_task_status_user_image;
      AppCompatImageView executeTaskStatusUserImage = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskStatusUserImage == null) {
        break missingId;
      }

      id = R.id.execute_task_status_user_image_layout;
      FrameLayout executeTaskStatusUserImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskStatusUserImageLayout == null) {
        break missingId;
      }

      id = R.id.execute_task_status_user_image_text;
      CircleTextView executeTaskStatusUserImageText = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskStatusUserImageText == null) {
        break missingId;
      }

      id = R.id.execute_task_status_user_name;
      TextView executeTaskStatusUserName = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskStatusUserName == null) {
        break missingId;
      }

      id = R.id.execute_tv_task_already_executor_time;
      TextView executeTvTaskAlreadyExecutorTime = ViewBindings.findChildViewById(rootView, id);
      if (executeTvTaskAlreadyExecutorTime == null) {
        break missingId;
      }

      id = R.id.execute_tv_task_executor_status;
      TextView executeTvTaskExecutorStatus = ViewBindings.findChildViewById(rootView, id);
      if (executeTvTaskExecutorStatus == null) {
        break missingId;
      }

      id = R.id.execute_tv_task_status_finish_info;
      TextView executeTvTaskStatusFinishInfo = ViewBindings.findChildViewById(rootView, id);
      if (executeTvTaskStatusFinishInfo == null) {
        break missingId;
      }

      id = R.id.execute_tv_watch_other_submit;
      TextView executeTvWatchOtherSubmit = ViewBindings.findChildViewById(rootView, id);
      if (executeTvWatchOtherSubmit == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view class carrying view_line passes the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout root is a
      // LinearLayoutCompat and throws ClassCastException for any other root view.
      return new ViewTaskStatusExecutorHeaderBinding((LinearLayoutCompat) rootView,
          executeIvReadStatus, executeIvTaskAlreadyExecutorAvatar, executeLlAlreadyTaskExecutor,
          executeLlStatusUserName, executeTaskStatusUserImage, executeTaskStatusUserImageLayout,
          executeTaskStatusUserImageText, executeTaskStatusUserName, executeTvTaskAlreadyExecutorTime,
          executeTvTaskExecutorStatus, executeTvTaskStatusFinishInfo, executeTvWatchOtherSubmit,
          viewLine);
    }
    // For example, if the first three lookups succeed but execute_ll_status_user_name is absent,
    // the break leaves id holding that id, and getResourceName turns it into the full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name; only the first
    // missing id is named, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
