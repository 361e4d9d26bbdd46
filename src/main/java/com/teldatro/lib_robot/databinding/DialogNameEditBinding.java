/*
 * Binds the dialog_name_edit layout, whose root is a ConstraintLayout, to eight child views: an
 * EditText, an ImageView, five TextViews and one plain View. inflate creates the view tree and
 * passes its root to bind, or callers pass an existing root to bind themselves. bind looks up
 * every child by id in a fixed order and builds the instance only when all eight are present.
 * Otherwise it throws with the name of the first id it could not find.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * Instances come only from bind, since the constructor is private, and the fields are final, so
 * the references never change after binding.
 */
public final class DialogNameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputPointPosName;

  @NonNull
  public final ImageView imRefreshPointPos;

  @NonNull
  public final TextView tvChangeCurrentPos;

  @NonNull
  public final TextView tvCurrentPos;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogSubmit;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSoftBoardHeight;

  private DialogNameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputPointPosName, @NonNull ImageView imRefreshPointPos,
      @NonNull TextView tvChangeCurrentPos, @NonNull TextView tvCurrentPos,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogSubmit,
      @NonNull TextView tvDialogTitle, @NonNull View viewSoftBoardHeight) {
    this.rootView = rootView;
    this.etInputPointPosName = etInputPointPosName;
    this.imRefreshPointPos = imRefreshPointPos;
    this.tvChangeCurrentPos = tvChangeCurrentPos;
    this.tvCurrentPos = tvCurrentPos;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSubmit = tvDialogSubmit;
    this.tvDialogTitle = tvDialogTitle;
    this.viewSoftBoardHeight = viewSoftBoardHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and attaching happens separately below. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break carries
    // that id out of the block to build the error message. The order here decides which id is
    // named when several are missing.
    missingId: {
      id = R.id.et_input_point_pos_name;
      EditText etInputPointPosName = ViewBindings.findChildViewById(rootView, id);
      if (etInputPointPosName == null) {
        break missingId;
      }

      id = R.id.im_refresh_point_pos;
      ImageView imRefreshPointPos = ViewBindings.findChildViewById(rootView, id);
      if (imRefreshPointPos == null) {
        break missingId;
      }

      id = R.id.tv_change_current_pos;
      TextView tvChangeCurrentPos = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCurrentPos == null) {
        break missingId;
      }

      id = R.id.tv_current_pos;
      TextView tvCurrentPos = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPos == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_submit;
      TextView tvDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubmit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_soft_board_height;
      View viewSoftBoardHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewSoftBoardHeight == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast needs the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new DialogNameEditBinding((ConstraintLayout) rootView, etInputPointPosName,
          imRefreshPointPos, tvChangeCurrentPos, tvCurrentPos, tvDialogCancel, tvDialogSubmit,
          tvDialogTitle, viewSoftBoardHeight);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
