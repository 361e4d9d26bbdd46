/*
 * Binds the dialog_video_input layout. inflate creates the tree, and bind looks up an ImageButton,
 * a FrameLayout, two ProgressBars and a RelativeLayout, then wraps them with the RelativeLayout
 * root. A missing id stops bind with an exception naming it. The binding does no camera or
 * recording work itself; it only holds references for callers.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * Each instance comes from bind. Its fields are assigned once and refer to views in the same tree
 * getRoot returns.
 */
public final class DialogVideoInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnRecord;

    /**
     * A FrameLayout, which as a ViewGroup can take child views added at runtime.
     */
    @NonNull
    public final FrameLayout cameraPreview;

    @NonNull
    public final ProgressBar progressLeft;

    @NonNull
    public final ProgressBar progressRight;

    @NonNull
    public final RelativeLayout rlBottom;

    private DialogVideoInputBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnRecord,
            @NonNull FrameLayout cameraPreview, @NonNull ProgressBar progressLeft, @NonNull ProgressBar progressRight,
            @NonNull RelativeLayout rlBottom) {
        this.rootView = rootView;
        this.btnRecord = btnRecord;
        this.cameraPreview = cameraPreview;
        this.progressLeft = progressLeft;
        this.progressRight = progressRight;
        this.rlBottom = rlBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so bind sees the root itself; parent, when given, only supplies layout
        // parameters here.
        View root = inflater.inflate(R.layout.dialog_video_input, parent, false);
        // A true value requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Runs five lookups in order. A missing progress_left stops the search before
        // progress_right, so the message names progress_left even if both are absent.
        missingId: {
            id = R.id.btn_record;
            ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.progress_left;
            ProgressBar progressLeft = ViewBindings.findChildViewById(rootView, id);
            if (progressLeft == null) {
                break missingId;
            }

            id = R.id.progress_right;
            ProgressBar progressRight = ViewBindings.findChildViewById(rootView, id);
            if (progressRight == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless it is a RelativeLayout.
            return new DialogVideoInputBinding((RelativeLayout) rootView, btnRecord, cameraPreview, progressLeft,
                    progressRight, rlBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
