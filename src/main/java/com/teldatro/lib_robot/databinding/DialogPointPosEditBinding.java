/*
 * Binds the dialog_point_pos_edit layout, whose root is a ConstraintLayout, to ten child views: an
 * EditText, an ImageView, seven TextViews and one plain View. Callers go through inflate, which
 * inflates the layout and passes the root to bind, or call bind on a root they already have. bind
 * searches for each id in turn and creates the instance only if all ten are found. The first
 * missing id stops the search and is reported in a NullPointerException.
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
 * Creation goes only through bind, because the constructor is private. All ten child fields and
 * the root are final, so each instance keeps the views it was bound with.
 */
public final class DialogPointPosEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputPointPosName;

  @NonNull
  public final ImageView imRefreshPointPos;

  @NonNull
  public final TextView tvChangeCurrentPos;

  @NonNull
  public final TextView tvChoosePosType;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogSubmit;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPosNameDesc;

  @NonNull
  public final TextView tvPosTypeDesc;

  /**
   * Declared as plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View viewSoftBoardHeight;

  private DialogPointPosEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputPointPosName, @NonNull ImageView imRefreshPointPos,
      @NonNull TextView tvChangeCurrentPos, @NonNull TextView tvChoosePosType,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogSubmit,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvPosNameDesc,
      @NonNull TextView tvPosTypeDesc, @NonNull View viewSoftBoardHeight) {
    this.rootView = rootView;
    this.etInputPointPosName = etInputPointPosName;
    this.imRefreshPointPos = imRefreshPointPos;
    this.tvChangeCurrentPos = tvChangeCurrentPos;
    this.tvChoosePosType = tvChoosePosType;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSubmit = tvDialogSubmit;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPosNameDesc = tvPosNameDesc;
    this.tvPosTypeDesc = tvPosTypeDesc;
    this.viewSoftBoardHeight = viewSoftBoardHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointPosEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointPosEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach set to false; parent only supplies layout params. When
    // attachToParent is true, the addView call below needs a non-null parent, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_point_pos_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointPosEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each search id is set to the view being sought, so breaking out leaves it naming the
    // first absent view. If tv_choose_pos_type and tv_pos_name_desc are both missing,
    // tv_choose_pos_type is reported because it is checked earlier.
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

      id = R.id.tv_choose_pos_type;
      TextView tvChoosePosType = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePosType == null) {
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

      id = R.id.tv_pos_name_desc;
      TextView tvPosNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPosNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_pos_type_desc;
      TextView tvPosTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTypeDesc == null) {
        break missingId;
      }

      id = R.id.view_soft_board_height;
      View viewSoftBoardHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewSoftBoardHeight == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned non-null views. The cast expects the root to be a
      // ConstraintLayout and throws ClassCastException for any other type.
      return new DialogPointPosEditBinding((ConstraintLayout) rootView, etInputPointPosName,
          imRefreshPointPos, tvChangeCurrentPos, tvChoosePosType, tvDialogCancel, tvDialogSubmit,
          tvDialogTitle, tvPosNameDesc, tvPosTypeDesc, viewSoftBoardHeight);
    }
    // getResourceName converts the stored id into a readable resource name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
