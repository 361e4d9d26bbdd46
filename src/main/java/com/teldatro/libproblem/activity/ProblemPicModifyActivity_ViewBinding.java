/*
 * Looks up twelve views of the picture modify screen, including a PhotoView, a TuyaView and a
 * ShapeCircleView, into fields of the ProblemPicModifyActivity, and nulls them again on unbind. No
 * listeners are attached here, so unbind only clears fields. Each lookup throws if its id is
 * missing or the view is not of the requested class, so binding succeeds only when the layout
 * holds all twelve.
 */
package com.teldatro.libproblem.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.drawer.ShapeCircleView;
import com.teldatro.drawer.TuyaView;
import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.libproblem.R;

public class ProblemPicModifyActivity_ViewBinding implements Unbinder {
  private ProblemPicModifyActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set first or the first
   * lookup throws.
   */
  public ProblemPicModifyActivity_ViewBinding(ProblemPicModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemPicModifyActivity_ViewBinding(ProblemPicModifyActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when a lookup fails.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_photo, "field 'mPhotoView'", PhotoView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_edit_layout, "field 'mEditLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_title, "field 'mTitle'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_delete, "field 'mDelete'", TextView.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_cancel, "field 'mCancelBtn'", ImageButton.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_save, "field 'mSaveBtn'", ImageButton.class);
    target.mRedoBtn = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_redo_mark, "field 'mRedoBtn'", ImageButton.class);
    target.mUndoBtn = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_undo_mark, "field 'mUndoBtn'", ImageButton.class);
    target.mTuyaView = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_tuya_view, "field 'mTuyaView'", TuyaView.class);
    target.mCircleView = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_circle_view, "field 'mCircleView'", ShapeCircleView.class);
    target.mTuyaLayout = Utils.findRequiredViewAsType(source, R.id.shake_check_pic_modify_tuya_layout, "field 'mTuyaLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps the activity in a local so the fields can still be cleared after this binding's
    // reference is dropped.
    ProblemPicModifyActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of the bound views.
    target.mPhotoView = null;
    target.mRadioGroup = null;
    target.mEditLayout = null;
    target.mTitle = null;
    target.mDelete = null;
    target.mCancelBtn = null;
    target.mSaveBtn = null;
    target.mRedoBtn = null;
    target.mUndoBtn = null;
    target.mTuyaView = null;
    target.mCircleView = null;
    target.mTuyaLayout = null;
  }
}
