/*
 * Connects the activity_video_record layout to code: inflate builds the tree before calling bind,
 * and bind looks up the CircleButton4RecordView and the FrameLayout by id and stores them with the
 * RelativeLayout root.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.CircleButton4RecordView;

public final class ActivityVideoRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleButton4RecordView btnRecord;

    @NonNull
    public final FrameLayout cameraPreview;

    private ActivityVideoRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleButton4RecordView btnRecord, @NonNull FrameLayout cameraPreview) {
        this.rootView = rootView;
        this.btnRecord = btnRecord;
        this.cameraPreview = cameraPreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself, which bind expects; when
        // attachToParent is true the root is added afterwards, so parent must not be null.
        View root = inflater.inflate(R.layout.activity_video_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, btn_record then camera_preview, and the first null breaks
        // here with id naming it; if both are absent, only btn_record is reported.
        missingId: {
            id = R.id.btn_record;
            CircleButton4RecordView btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout or this cast throws ClassCastException.
            return new ActivityVideoRecordBinding((RelativeLayout) rootView, btnRecord,
                    cameraPreview);
        }
        // The resource name, not the raw int, goes into the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
