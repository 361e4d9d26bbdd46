/*
 * Gives typed access to the views of the dialog_add_path_point layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and then pass its root to bind, and
 * callers with an already inflated root can call bind directly. bind looks up six child ids in a
 * fixed order and builds an instance only when every view is found; otherwise it throws. The
 * fields are final and set only by the private constructor, which only bind calls, so an instance
 * never holds a null view.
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
import com.teldatro.widget.FlowLayout;

public final class DialogAddPathPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRestartAddPath;

  @NonNull
  public final TextView btnSavePath;

  @NonNull
  public final FlowLayout flowPathPointCanChoose;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final LinearLayout linEditBtnList;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogAddPathPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRestartAddPath, @NonNull TextView btnSavePath,
      @NonNull FlowLayout flowPathPointCanChoose, @NonNull ImageView imCloseDialog,
      @NonNull LinearLayout linEditBtnList, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnRestartAddPath = btnRestartAddPath;
    this.btnSavePath = btnSavePath;
    this.flowPathPointCanChoose = flowPathPointCanChoose;
    this.imCloseDialog = imCloseDialog;
    this.linEditBtnList = linEditBtnList;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPathPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, and the caller must
    // add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPathPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the next lines, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_add_path_point, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPathPointBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found, and later views are not searched for. For example, if btn_save_path is
    // absent, id ends as R.id.btn_save_path.
    missingId: {
      id = R.id.btn_restart_add_path;
      TextView btnRestartAddPath = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartAddPath == null) {
        break missingId;
      }

      id = R.id.btn_save_path;
      TextView btnSavePath = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePath == null) {
        break missingId;
      }

      id = R.id.flow_path_point_can_choose;
      FlowLayout flowPathPointCanChoose = ViewBindings.findChildViewById(rootView, id);
      if (flowPathPointCanChoose == null) {
        break missingId;
      }

      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.lin_edit_btn_list;
      LinearLayout linEditBtnList = ViewBindings.findChildViewById(rootView, id);
      if (linEditBtnList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException even after all six children were found.
      return new DialogAddPathPointBinding((ConstraintLayout) rootView, btnRestartAddPath,
          btnSavePath, flowPathPointCanChoose, imCloseDialog, linEditBtnList, tvDialogTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
