/*
 * Inflates item_voice_device_task, or binds an existing view of it, and holds its ConstraintLayout
 * root plus one ImageView and one TextView. Both inflate overloads finish in bind. bind resolves
 * the two children by id, image first, and throws NullPointerException naming the first one not
 * found, so a returned instance has both fields set.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemVoiceDeviceTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id im_voice_stop_or_start must be an ImageView. Another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView imVoiceStopOrStart;

  @NonNull
  public final TextView tvVoiceTaskDesc;

  private ItemVoiceDeviceTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imVoiceStopOrStart, @NonNull TextView tvVoiceTaskDesc) {
    this.rootView = rootView;
    this.imVoiceStopOrStart = imVoiceStopOrStart;
    this.tvVoiceTaskDesc = tvVoiceTaskDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceDeviceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceDeviceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_voice_device_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceDeviceTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The image is checked before the text. If both are missing, the exception names
      // im_voice_stop_or_start.
      id = R.id.im_voice_stop_or_start;
      ImageView imVoiceStopOrStart = ViewBindings.findChildViewById(rootView, id);
      if (imVoiceStopOrStart == null) {
        break missingId;
      }

      id = R.id.tv_voice_task_desc;
      TextView tvVoiceTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTaskDesc == null) {
        break missingId;
      }

      // The root is cast only after both children were found. It throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemVoiceDeviceTaskBinding((ConstraintLayout) rootView, imVoiceStopOrStart,
          tvVoiceTaskDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
