/*
 * Wraps the activity_problem_pic_modify layout in a holder that exposes its fourteen required
 * child views as final fields, next to the RelativeLayout root. Both inflate methods inflate the
 * layout and hand the root to bind. bind looks up every child by resource ID in a fixed order and
 * builds the holder only when all of them are found. The first absent view ends the lookup and
 * raises a NullPointerException that names its resource entry. So a layout edit that drops one of
 * these IDs fails at bind time, not later when a field is used.
 */
package com.teldatro.libproblem.databinding;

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
import com.teldatro.libproblem.R;

public final class ActivityProblemPicModifyBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to this type only after every child lookup
     * succeeds.
     */
    private final RelativeLayout rootView;

    /**
     * Each child field is assigned once in the constructor. None is null once bind returns,
     * because bind throws instead of passing on a missing view.
     */
    public final ImageButton shakeCheckPicModifyCancel;

    public final RadioButton shakeCheckPicModifyCircleMark;

    public final ShapeCircleView shakeCheckPicModifyCircleView;

    public final TextView shakeCheckPicModifyDelete;

    public final LinearLayout shakeCheckPicModifyEditLayout;

    public final RadioButton shakeCheckPicModifyPathMark;

    public final PhotoView shakeCheckPicModifyPhoto;

    public final RadioGroup shakeCheckPicModifyRadioGroup;

    public final ImageButton shakeCheckPicModifyRedoMark;

    public final ImageButton shakeCheckPicModifySave;

    public final TextView shakeCheckPicModifyTitle;

    public final RelativeLayout shakeCheckPicModifyTuyaLayout;

    public final TuyaView shakeCheckPicModifyTuyaView;

    public final ImageButton shakeCheckPicModifyUndoMark;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private ActivityProblemPicModifyBinding(RelativeLayout rootView, ImageButton shakeCheckPicModifyCancel,
            RadioButton shakeCheckPicModifyCircleMark, ShapeCircleView shakeCheckPicModifyCircleView,
            TextView shakeCheckPicModifyDelete, LinearLayout shakeCheckPicModifyEditLayout,
            RadioButton shakeCheckPicModifyPathMark, PhotoView shakeCheckPicModifyPhoto,
            RadioGroup shakeCheckPicModifyRadioGroup, ImageButton shakeCheckPicModifyRedoMark,
            ImageButton shakeCheckPicModifySave, TextView shakeCheckPicModifyTitle,
            RelativeLayout shakeCheckPicModifyTuyaLayout, TuyaView shakeCheckPicModifyTuyaView,
            ImageButton shakeCheckPicModifyUndoMark) {
        this.rootView = rootView;
        this.shakeCheckPicModifyCancel = shakeCheckPicModifyCancel;
        this.shakeCheckPicModifyCircleMark = shakeCheckPicModifyCircleMark;
        this.shakeCheckPicModifyCircleView = shakeCheckPicModifyCircleView;
        this.shakeCheckPicModifyDelete = shakeCheckPicModifyDelete;
        this.shakeCheckPicModifyEditLayout = shakeCheckPicModifyEditLayout;
        this.shakeCheckPicModifyPathMark = shakeCheckPicModifyPathMark;
        this.shakeCheckPicModifyPhoto = shakeCheckPicModifyPhoto;
        this.shakeCheckPicModifyRadioGroup = shakeCheckPicModifyRadioGroup;
        this.shakeCheckPicModifyRedoMark = shakeCheckPicModifyRedoMark;
        this.shakeCheckPicModifySave = shakeCheckPicModifySave;
        this.shakeCheckPicModifyTitle = shakeCheckPicModifyTitle;
        this.shakeCheckPicModifyTuyaLayout = shakeCheckPicModifyTuyaLayout;
        this.shakeCheckPicModifyTuyaView = shakeCheckPicModifyTuyaView;
        this.shakeCheckPicModifyUndoMark = shakeCheckPicModifyUndoMark;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProblemPicModifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no parent-derived layout params and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProblemPicModifyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the inflater only uses parent for layout params. The
        // explicit addView below does the attaching, and it needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_problem_pic_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProblemPicModifyBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. It is set before each lookup, so after a break it still
        // names the view that was missing.
        int id;
        // Labeled block: any break skips the constructor call and jumps straight to the error path
        // after the block.
        missingId: {
            id = R.id.shake_check_pic_modify_cancel;
            // findChildViewById returns null when no view under rootView carries this ID. A view
            // with the ID but of another class fails with ClassCastException at this assignment,
            // not with the missing-ID error.
            ImageButton shakeCheckPicModifyCancel = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyCancel == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_circle_mark;
            RadioButton shakeCheckPicModifyCircleMark = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyCircleMark == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_circle_view;
            ShapeCircleView shakeCheckPicModifyCircleView = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyCircleView == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_delete;
            TextView shakeCheckPicModifyDelete = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyDelete == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_edit_layout;
            LinearLayout shakeCheckPicModifyEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyEditLayout == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_path_mark;
            RadioButton shakeCheckPicModifyPathMark = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyPathMark == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_photo;
            PhotoView shakeCheckPicModifyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyPhoto == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_radio_group;
            RadioGroup shakeCheckPicModifyRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyRadioGroup == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_redo_mark;
            ImageButton shakeCheckPicModifyRedoMark = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyRedoMark == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_save;
            ImageButton shakeCheckPicModifySave = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifySave == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_title;
            TextView shakeCheckPicModifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyTitle == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_tuya_layout;
            RelativeLayout shakeCheckPicModifyTuyaLayout = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyTuyaLayout == null) {
                break missingId;
            }

            id = R.id.shake_check_pic_modify_tuya_view;
            TuyaView shakeCheckPicModifyTuyaView = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyTuyaView == null) {
                break missingId;
            }

            // Last lookup. The order only decides which ID is reported when several are absent,
            // since the first failure wins.
            id = R.id.shake_check_pic_modify_undo_mark;
            ImageButton shakeCheckPicModifyUndoMark = ViewBindings.findChildViewById(rootView, id);
            if (shakeCheckPicModifyUndoMark == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view. The root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityProblemPicModifyBinding((RelativeLayout) rootView, shakeCheckPicModifyCancel,
                    shakeCheckPicModifyCircleMark, shakeCheckPicModifyCircleView, shakeCheckPicModifyDelete,
                    shakeCheckPicModifyEditLayout, shakeCheckPicModifyPathMark, shakeCheckPicModifyPhoto,
                    shakeCheckPicModifyRadioGroup, shakeCheckPicModifyRedoMark, shakeCheckPicModifySave,
                    shakeCheckPicModifyTitle, shakeCheckPicModifyTuyaLayout, shakeCheckPicModifyTuyaView,
                    shakeCheckPicModifyUndoMark);
        }
        // Example: if cancel, circle mark, circle view and delete are found but the edit layout is
        // absent, id still equals R.id.shake_check_pic_modify_edit_layout. The message then ends
        // with that entry's full resource name, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
