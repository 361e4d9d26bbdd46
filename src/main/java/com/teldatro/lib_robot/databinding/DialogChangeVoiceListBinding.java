/*
 * Builds the view binding for the dialog_change_voice_list layout: a close image, a LinearLayout
 * container and a title, under a ConstraintLayout root. inflate creates the tree and hands it to
 * bind, which finds the three children by id. Callers can add child views to linTaskVoiceDevice
 * through the binding, since it is exposed as a LinearLayout.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogChangeVoiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final LinearLayout linTaskVoiceDevice;

  @NonNull
  public final TextView tvDialogTitleLed;

  private DialogChangeVoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imCloseDialog, @NonNull LinearLayout linTaskVoiceDevice,
      @NonNull TextView tvDialogTitleLed) {
    this.rootView = rootView;
    this.imCloseDialog = imCloseDialog;
    this.linTaskVoiceDevice = linTaskVoiceDevice;
    this.tvDialogTitleLed = tvDialogTitleLed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only for layout params. Attaching happens below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeVoiceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The three lookups run in order. On the first null, id still holds that view's id for the
    // exception message, and the later views are skipped.
    missingId: {
      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.lin_task_voice_device;
      LinearLayout linTaskVoiceDevice = ViewBindings.findChildViewById(rootView, id);
      if (linTaskVoiceDevice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title_led;
      TextView tvDialogTitleLed = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleLed == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root passed to bind is of
      // another class.
      return new DialogChangeVoiceListBinding((ConstraintLayout) rootView, imCloseDialog,
          linTaskVoiceDevice, tvDialogTitleLed);
    }
    // Only reached after a break. The numeric id becomes a readable resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
