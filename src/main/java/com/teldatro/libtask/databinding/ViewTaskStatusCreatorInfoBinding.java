/*
 * Binds the creator info layout, a FrameLayout root holding an AppCompatImageView, a
 * CircleTextView and a TextView, to typed fields. inflate builds the tree from
 * R.layout.view_task_status_creator_info and hands it to bind. bind finds all three children by id
 * or throws, so a returned instance never holds a null field.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleTextView;

/**
 * Immutable holder. Only bind can create one, through the private constructor.
 */
public final class ViewTaskStatusCreatorInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView taskCreateUserImage;

  @NonNull
  public final CircleTextView taskCreateUserImageText;

  @NonNull
  public final TextView tvCreateNameTime;

  private ViewTaskStatusCreatorInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView taskCreateUserImage,
      @NonNull CircleTextView taskCreateUserImageText, @NonNull TextView tvCreateNameTime) {
    this.rootView = rootView;
    this.taskCreateUserImage = taskCreateUserImage;
    this.taskCreateUserImageText = taskCreateUserImageText;
    this.tvCreateNameTime = tvCreateNameTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusCreatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusCreatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so that bind receives
    // the inflated root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_task_status_creator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusCreatorInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first child that is not found breaks out of the block with id still holding its resource
    // id. For example, if task_create_user_image_text is absent, the image lookup succeeds, id
    // becomes that id, and the exception names it.
    missingId: {
      id = R.id.task_create_user_image;
      AppCompatImageView taskCreateUserImage = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateUserImage == null) {
        break missingId;
      }

      id = R.id.task_create_user_image_text;
      CircleTextView taskCreateUserImageText = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateUserImageText == null) {
        break missingId;
      }

      id = R.id.tv_create_name_time;
      TextView tvCreateNameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNameTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new ViewTaskStatusCreatorInfoBinding((FrameLayout) rootView, taskCreateUserImage,
          taskCreateUserImageText, tvCreateNameTime);
    }
    // The exception message uses the "package:id/name" form of the missing id, not its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
