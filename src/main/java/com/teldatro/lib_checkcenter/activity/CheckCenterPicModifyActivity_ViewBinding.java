/*
 * Binds fourteen views of CheckCenterPicModifyActivity to fields of the activity and releases
 * them. The constructor resolves each id under one root view: a StateView, a PhotoView, a radio
 * group, two layouts, a title and an edit-mode TextView, five image buttons, a TuyaView and a
 * ShapeCircleView. unbind() clears all fourteen fields, after which this binder cannot be used
 * again.
 */
package com.teldatro.lib_checkcenter.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.drawer.ShapeCircleView;
import com.teldatro.drawer.TuyaView;
import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.StateView;

public class CheckCenterPicModifyActivity_ViewBinding implements Unbinder {
    private CheckCenterPicModifyActivity target;

    @UiThread
    public CheckCenterPicModifyActivity_ViewBinding(CheckCenterPicModifyActivity target) {
        // With no explicit root, lookups run from the window's decor view, which holds the content
        // the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCenterPicModifyActivity_ViewBinding(CheckCenterPicModifyActivity target, View source) {
        this.target = target;

        // Lookups run in this order; any missing or wrongly typed view throws
        // IllegalStateException with the quoted field name, leaving the fields after it
        // unassigned.
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_stateview, "field 'mStateView'", StateView.class);
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_photo, "field 'mPhotoView'", PhotoView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_edit_layout, "field 'mEditLayout'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_title, "field 'mTitle'", TextView.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_cancel, "field 'mCancelBtn'", ImageButton.class);
        target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_save, "field 'mSaveBtn'", ImageButton.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_back, "field 'mBackBtn'", ImageButton.class);
        target.mRedoBtn = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_redo_mark, "field 'mRedoBtn'", ImageButton.class);
        target.mUndoBtn = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_undo_mark, "field 'mUndoBtn'", ImageButton.class);
        // mEditBtn is a TextView although named as a button; the class passed here must match the
        // view type declared in the layout.
        target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_edit_mode, "field 'mEditBtn'", TextView.class);
        target.mTuyaView = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_tuya_view, "field 'mTuyaView'", TuyaView.class);
        target.mCircleView = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_circle_view, "field 'mCircleView'", ShapeCircleView.class);
        target.mTuyaLayout = Utils.findRequiredViewAsType(source, R.id.check_center_pic_modify_tuya_layout, "field 'mTuyaLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckCenterPicModifyActivity target = this.target;
        // Throws on a repeated call, because the first call has already set target to null just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the same order they were assigned, so each one set in the
        // constructor is released.
        target.mStateView = null;
        target.mPhotoView = null;
        target.mRadioGroup = null;
        target.mEditLayout = null;
        target.mTitle = null;
        target.mCancelBtn = null;
        target.mSaveBtn = null;
        target.mBackBtn = null;
        target.mRedoBtn = null;
        target.mUndoBtn = null;
        target.mEditBtn = null;
        target.mTuyaView = null;
        target.mCircleView = null;
        target.mTuyaLayout = null;
    }
}
