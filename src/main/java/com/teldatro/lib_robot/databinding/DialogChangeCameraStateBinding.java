/*
 * Binds the dialog_change_camera_state layout: a ConstraintLayout root holding fourteen required
 * views, among them a nested ConstraintLayout, two LinearLayouts and five Switch fields. Both
 * inflate overloads inflate the layout and pass its root to bind, which searches for the fourteen
 * ids in a fixed order and throws on the first one missing. Only a complete set of views reaches
 * the private constructor, so no public field is ever null.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogChangeCameraStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id btn_save_path is also used by dialog_add_path_point; each binding searches only under
   * its own root, so the two never pick up each other's views.
   */
  @NonNull
  public final TextView btnSavePath;

  /**
   * This nested ConstraintLayout is a child found under the root, and is a different object from
   * rootView even though it has the same type.
   */
  @NonNull
  public final ConstraintLayout conChangeCameraInfo;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final ImageView ivRobotIco;

  @NonNull
  public final LinearLayout linEditBtnList;

  @NonNull
  public final LinearLayout linRightCam;

  @NonNull
  public final Switch switchLedState;

  @NonNull
  public final Switch switchLightShow;

  @NonNull
  public final Switch switchRight1;

  @NonNull
  public final Switch switchRight2;

  @NonNull
  public final Switch switchRight3;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogTitleLed;

  @NonNull
  public final TextView tvDialogTitleLightShow;

  /**
   * Parameters must stay in the order bind passes them; several share a type, so swapping two
   * Switch or TextView arguments would still compile but would bind the wrong views.
   */
  private DialogChangeCameraStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSavePath, @NonNull ConstraintLayout conChangeCameraInfo,
      @NonNull ImageView imCloseDialog, @NonNull ImageView ivRobotIco,
      @NonNull LinearLayout linEditBtnList, @NonNull LinearLayout linRightCam,
      @NonNull Switch switchLedState, @NonNull Switch switchLightShow, @NonNull Switch switchRight1,
      @NonNull Switch switchRight2, @NonNull Switch switchRight3, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDialogTitleLed, @NonNull TextView tvDialogTitleLightShow) {
    this.rootView = rootView;
    this.btnSavePath = btnSavePath;
    this.conChangeCameraInfo = conChangeCameraInfo;
    this.imCloseDialog = imCloseDialog;
    this.ivRobotIco = ivRobotIco;
    this.linEditBtnList = linEditBtnList;
    this.linRightCam = linRightCam;
    this.switchLedState = switchLedState;
    this.switchLightShow = switchLightShow;
    this.switchRight1 = switchRight1;
    this.switchRight2 = switchRight2;
    this.switchRight3 = switchRight3;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTitleLed = tvDialogTitleLed;
    this.tvDialogTitleLightShow = tvDialogTitleLightShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCameraStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, for the caller to add
    // to a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCameraStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_camera_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCameraStateBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups share this labeled block, and id always holds the view being searched
    // for. For example, if switch_right_2 is absent, the first nine lookups succeed, the break
    // leaves id equal to R.id.switch_right_2, and the last four views are never searched for.
    missingId: {
      id = R.id.btn_save_path;
      TextView btnSavePath = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePath == null) {
        break missingId;
      }

      id = R.id.con_change_camera_info;
      ConstraintLayout conChangeCameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (conChangeCameraInfo == null) {
        break missingId;
      }

      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_robot_ico;
      ImageView ivRobotIco = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotIco == null) {
        break missingId;
      }

      id = R.id.lin_edit_btn_list;
      LinearLayout linEditBtnList = ViewBindings.findChildViewById(rootView, id);
      if (linEditBtnList == null) {
        break missingId;
      }

      id = R.id.lin_right_cam;
      LinearLayout linRightCam = ViewBindings.findChildViewById(rootView, id);
      if (linRightCam == null) {
        break missingId;
      }

      id = R.id.switch_led_state;
      // android.widget.Switch is the framework switch class; the typed lookup expects that exact
      // class hierarchy for the view with this id.
      Switch switchLedState = ViewBindings.findChildViewById(rootView, id);
      if (switchLedState == null) {
        break missingId;
      }

      id = R.id.switch_light_show;
      Switch switchLightShow = ViewBindings.findChildViewById(rootView, id);
      if (switchLightShow == null) {
        break missingId;
      }

      id = R.id.switch_right_1;
      Switch switchRight1 = ViewBindings.findChildViewById(rootView, id);
      if (switchRight1 == null) {
        break missingId;
      }

      id = R.id.switch_right_2;
      Switch switchRight2 = ViewBindings.findChildViewById(rootView, id);
      if (switchRight2 == null) {
        break missingId;
      }

      id = R.id.switch_right_3;
      Switch switchRight3 = ViewBindings.findChildViewById(rootView, id);
      if (switchRight3 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title_led;
      TextView tvDialogTitleLed = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleLed == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title_light_show;
      TextView tvDialogTitleLightShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleLightShow == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; another root type fails this cast with a
      // ClassCastException even after every child was found.
      return new DialogChangeCameraStateBinding((ConstraintLayout) rootView, btnSavePath,
          conChangeCameraInfo, imCloseDialog, ivRobotIco, linEditBtnList, linRightCam,
          switchLedState, switchLightShow, switchRight1, switchRight2, switchRight3, tvDialogTitle,
          tvDialogTitleLed, tvDialogTitleLightShow);
    }
    // The numeric id is turned into its resource name so the exception says which of the fourteen
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
