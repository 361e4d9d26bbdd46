/*
 * Builds the view binding for the dialog_change_robot_volume layout: a title, a close image, a
 * seek bar and a text button. inflate creates the tree and bind resolves the four children by id.
 * bind keeps them with the ConstraintLayout root in final fields, so callers read the seek bar and
 * add listeners through one object.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogChangeRobotVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSavePath;

  @NonNull
  public final ImageView imCloseDialog;

  /**
   * Declared as AppCompatSeekBar, so bind requires the layout's seek_bar_change_volume view to be
   * that class or a subclass. Any other class fails with ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar seekBarChangeVolume;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogChangeRobotVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSavePath, @NonNull ImageView imCloseDialog,
      @NonNull AppCompatSeekBar seekBarChangeVolume, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnSavePath = btnSavePath;
    this.imCloseDialog = imCloseDialog;
    this.seekBarChangeVolume = seekBarChangeVolume;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRobotVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRobotVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes become real layout params. The false
    // flag keeps inflate from attaching, so the addView below is the only attach step.
    View root = inflater.inflate(R.layout.dialog_change_robot_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRobotVolumeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id always holds the last id tried. If seek_bar_change_volume is missing, the exception names
    // it and tv_dialog_title is not searched.
    missingId: {
      id = R.id.btn_save_path;
      TextView btnSavePath = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePath == null) {
        break missingId;
      }

      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.seek_bar_change_volume;
      AppCompatSeekBar seekBarChangeVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarChangeVolume == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout.
      return new DialogChangeRobotVolumeBinding((ConstraintLayout) rootView, btnSavePath,
          imCloseDialog, seekBarChangeVolume, tvDialogTitle);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
