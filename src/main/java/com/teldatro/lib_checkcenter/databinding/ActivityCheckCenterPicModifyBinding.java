/*
 * Holds typed references to the views of the activity_check_center_pic_modify layout, so callers
 * reach them without their own lookups. Both inflate overloads end in bind, which looks up
 * seventeen child views by id in a fixed order. bind stops at the first view that is absent and
 * throws; otherwise it hands all the views, with the root cast to RelativeLayout, to the private
 * constructor. The object never changes after that: its fields are final and set only there, and
 * getRoot returns the same root view that bind received.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.drawer.ShapeCircleView;
import com.teldatro.drawer.TuyaView;
import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.StateView;

public final class ActivityCheckCenterPicModifyBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot. bind casts it
   * to RelativeLayout, so a layout whose top element has another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and non-null, because bind constructs the object only after
   * each lookup has succeeded, so callers need no null checks.
   */
  @NonNull
  public final ImageButton checkCenterPicModifyBack;

  @NonNull
  public final ImageButton checkCenterPicModifyCancel;

  @NonNull
  public final RadioButton checkCenterPicModifyCircleMark;

  @NonNull
  public final ShapeCircleView checkCenterPicModifyCircleView;

  @NonNull
  public final LinearLayout checkCenterPicModifyEditLayout;

  @NonNull
  public final TextView checkCenterPicModifyEditMode;

  @NonNull
  public final TextView checkCenterPicModifyLoadMode;

  @NonNull
  public final RadioButton checkCenterPicModifyPathMark;

  @NonNull
  public final PhotoView checkCenterPicModifyPhoto;

  @NonNull
  public final RadioGroup checkCenterPicModifyRadioGroup;

  @NonNull
  public final ImageButton checkCenterPicModifyRedoMark;

  @NonNull
  public final ImageButton checkCenterPicModifySave;

  @NonNull
  public final StateView checkCenterPicModifyStateview;

  @NonNull
  public final TextView checkCenterPicModifyTitle;

  @NonNull
  public final RelativeLayout checkCenterPicModifyTuyaLayout;

  @NonNull
  public final TuyaView checkCenterPicModifyTuyaView;

  @NonNull
  public final ImageButton checkCenterPicModifyUndoMark;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * order in which bind passes the found views; several parameters share a type, such as the five
   * ImageButtons, so two of them swapped here would still compile but hold the wrong view.
   */
  private ActivityCheckCenterPicModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton checkCenterPicModifyBack,
      @NonNull ImageButton checkCenterPicModifyCancel,
      @NonNull RadioButton checkCenterPicModifyCircleMark,
      @NonNull ShapeCircleView checkCenterPicModifyCircleView,
      @NonNull LinearLayout checkCenterPicModifyEditLayout,
      @NonNull TextView checkCenterPicModifyEditMode, @NonNull TextView checkCenterPicModifyLoadMode,
      @NonNull RadioButton checkCenterPicModifyPathMark, @NonNull PhotoView checkCenterPicModifyPhoto,
      @NonNull RadioGroup checkCenterPicModifyRadioGroup,
      @NonNull ImageButton checkCenterPicModifyRedoMark,
      @NonNull ImageButton checkCenterPicModifySave, @NonNull StateView checkCenterPicModifyStateview,
      @NonNull TextView checkCenterPicModifyTitle,
      @NonNull RelativeLayout checkCenterPicModifyTuyaLayout,
      @NonNull TuyaView checkCenterPicModifyTuyaView, @NonNull ImageButton checkCenterPicModifyUndoMark) {
    this.rootView = rootView;
    this.checkCenterPicModifyBack = checkCenterPicModifyBack;
    this.checkCenterPicModifyCancel = checkCenterPicModifyCancel;
    this.checkCenterPicModifyCircleMark = checkCenterPicModifyCircleMark;
    this.checkCenterPicModifyCircleView = checkCenterPicModifyCircleView;
    this.checkCenterPicModifyEditLayout = checkCenterPicModifyEditLayout;
    this.checkCenterPicModifyEditMode = checkCenterPicModifyEditMode;
    this.checkCenterPicModifyLoadMode = checkCenterPicModifyLoadMode;
    this.checkCenterPicModifyPathMark = checkCenterPicModifyPathMark;
    this.checkCenterPicModifyPhoto = checkCenterPicModifyPhoto;
    this.checkCenterPicModifyRadioGroup = checkCenterPicModifyRadioGroup;
    this.checkCenterPicModifyRedoMark = checkCenterPicModifyRedoMark;
    this.checkCenterPicModifySave = checkCenterPicModifySave;
    this.checkCenterPicModifyStateview = checkCenterPicModifyStateview;
    this.checkCenterPicModifyTitle = checkCenterPicModifyTitle;
    this.checkCenterPicModifyTuyaLayout = checkCenterPicModifyTuyaLayout;
    this.checkCenterPicModifyTuyaView = checkCenterPicModifyTuyaView;
    this.checkCenterPicModifyUndoMark = checkCenterPicModifyUndoMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance that bind received, typed as RelativeLayout through the
    // covariant return type.
    return rootView;
  }

  @NonNull
  public static ActivityCheckCenterPicModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater has no container from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCenterPicModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the inflated view, and bind must receive the layout's own root; a given parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_check_center_pic_modify, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null whenever attachToParent
    // is true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the new root, so ids are resolved only inside this layout and not elsewhere in
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a RelativeLayout containing all
   * seventeen ids. The ids are checked in field order, so if both
   * check_center_pic_modify_stateview and check_center_pic_modify_title are absent, the exception
   * names the stateview id because it is reached first.
   */
  @NonNull
  public static ActivityCheckCenterPicModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.check_center_pic_modify_back;
      // findChildViewById searches below rootView and returns null when no descendant has the id,
      // which each null check reacts to. The result is cast to the declared type, so a view with
      // the right id but another class throws ClassCastException at this assignment.
      ImageButton checkCenterPicModifyBack = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyBack == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_cancel;
      ImageButton checkCenterPicModifyCancel = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyCancel == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_circle_mark;
      RadioButton checkCenterPicModifyCircleMark = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyCircleMark == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_circle_view;
      ShapeCircleView checkCenterPicModifyCircleView = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyCircleView == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_edit_layout;
      LinearLayout checkCenterPicModifyEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyEditLayout == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_edit_mode;
      TextView checkCenterPicModifyEditMode = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyEditMode == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_load_mode;
      TextView checkCenterPicModifyLoadMode = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyLoadMode == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_path_mark;
      RadioButton checkCenterPicModifyPathMark = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyPathMark == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_photo;
      PhotoView checkCenterPicModifyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyPhoto == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_radio_group;
      RadioGroup checkCenterPicModifyRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyRadioGroup == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_redo_mark;
      ImageButton checkCenterPicModifyRedoMark = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyRedoMark == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_save;
      ImageButton checkCenterPicModifySave = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifySave == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_stateview;
      StateView checkCenterPicModifyStateview = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyStateview == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_title;
      TextView checkCenterPicModifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyTitle == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_tuya_layout;
      RelativeLayout checkCenterPicModifyTuyaLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyTuyaLayout == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_tuya_view;
      TuyaView checkCenterPicModifyTuyaView = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyTuyaView == null) {
        break missingId;
      }

      id = R.id.check_center_pic_modify_undo_mark;
      ImageButton checkCenterPicModifyUndoMark = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPicModifyUndoMark == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every argument is non-null.
      return new ActivityCheckCenterPicModifyBinding((RelativeLayout) rootView,
          checkCenterPicModifyBack, checkCenterPicModifyCancel, checkCenterPicModifyCircleMark,
          checkCenterPicModifyCircleView, checkCenterPicModifyEditLayout, checkCenterPicModifyEditMode,
          checkCenterPicModifyLoadMode, checkCenterPicModifyPathMark, checkCenterPicModifyPhoto,
          checkCenterPicModifyRadioGroup, checkCenterPicModifyRedoMark, checkCenterPicModifySave,
          checkCenterPicModifyStateview, checkCenterPicModifyTitle, checkCenterPicModifyTuyaLayout,
          checkCenterPicModifyTuyaView, checkCenterPicModifyUndoMark);
    }
    // id still holds the last value assigned, which is the one whose lookup failed;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so the caller's inflate or
    // bind call fails at once rather than returning a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
