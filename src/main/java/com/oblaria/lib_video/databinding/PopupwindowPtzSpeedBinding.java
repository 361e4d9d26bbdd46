/*
 * Binds the views of the popupwindow_ptz_speed layout: a tips label and four checked text views
 * for the auto, high, middle and slow choices, all inside a ConstraintLayout root. inflate
 * produces the root and passes it to bind. bind finds the five required children in order and
 * throws on the first one it cannot find, naming that id. Otherwise it builds an instance whose
 * final fields keep the views.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * Only bind can create an instance, since the constructor is private, and every public field holds
 * a view that bind found.
 */
public final class PopupwindowPtzSpeedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ptzSpeedTipsTv;

    /**
     * This is the same object as rootView; bind fills it by casting the root rather than by
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatCheckedTextView speedAutoTv;

    @NonNull
    public final AppCompatCheckedTextView speedHighTv;

    @NonNull
    public final AppCompatCheckedTextView speedMiddleTv;

    @NonNull
    public final AppCompatCheckedTextView speedSlowTv;

    private PopupwindowPtzSpeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ptzSpeedTipsTv, @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatCheckedTextView speedAutoTv,
            @NonNull AppCompatCheckedTextView speedHighTv,
            @NonNull AppCompatCheckedTextView speedMiddleTv,
            @NonNull AppCompatCheckedTextView speedSlowTv) {
        this.rootView = rootView;
        this.ptzSpeedTipsTv = ptzSpeedTipsTv;
        this.rootLayout = rootLayout;
        this.speedAutoTv = speedAutoTv;
        this.speedHighTv = speedHighTv;
        this.speedMiddleTv = speedMiddleTv;
        this.speedSlowTv = speedSlowTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowPtzSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowPtzSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, while parent, when
        // given, supplies its layout parameters.
        View root = inflater.inflate(R.layout.popupwindow_ptz_speed, parent, false);
        // When asked, the root is attached here by hand before it is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowPtzSpeedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block and skips the return, with id still set to the id
        // that failed. For example, if ptz_speed_tips_tv and speed_auto_tv are found but
        // speed_high_tv is not, id is left at R.id.speed_high_tv.
        missingId: {
            id = R.id.ptz_speed_tips_tv;
            TextView ptzSpeedTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (ptzSpeedTipsTv == null) {
                break missingId;
            }

            // The root fills this field directly, after the first lookup; if the root is not a
            // ConstraintLayout, the cast throws ClassCastException here, before the remaining
            // lookups run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.speed_auto_tv;
            AppCompatCheckedTextView speedAutoTv = ViewBindings.findChildViewById(rootView, id);
            if (speedAutoTv == null) {
                break missingId;
            }

            id = R.id.speed_high_tv;
            AppCompatCheckedTextView speedHighTv = ViewBindings.findChildViewById(rootView, id);
            if (speedHighTv == null) {
                break missingId;
            }

            id = R.id.speed_middle_tv;
            AppCompatCheckedTextView speedMiddleTv = ViewBindings.findChildViewById(rootView, id);
            if (speedMiddleTv == null) {
                break missingId;
            }

            id = R.id.speed_slow_tv;
            AppCompatCheckedTextView speedSlowTv = ViewBindings.findChildViewById(rootView, id);
            if (speedSlowTv == null) {
                break missingId;
            }

            // This is reached only when all five lookups have found a view.
            return new PopupwindowPtzSpeedBinding((ConstraintLayout) rootView, ptzSpeedTipsTv,
                    rootLayout, speedAutoTv, speedHighTv, speedMiddleTv, speedSlowTv);
        }
        // The resource name of the failed id, in package:id/entry form, is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
