/*
 * Binds six views of the activity_device_storage_info layout to final fields: three RelativeLayout
 * rows named rel_storage_count, rel_storage_state and rel_storage_used, and three TextViews with
 * matching tv_ names. Either inflate overload inflates the layout, optionally adds it to a parent,
 * and calls bind, which can also take a view inflated elsewhere. bind finds each id in
 * alphabetical order and throws NullPointerException naming the first absent id. Otherwise it
 * hands all six views and the LinearLayout root to the private constructor.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * Every public field is non-null and final, because bind either finds every view or throws before
 * construction.
 */
public final class ActivityDeviceStorageInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout relStorageCount;

    @NonNull
    public final RelativeLayout relStorageState;

    @NonNull
    public final RelativeLayout relStorageUsed;

    @NonNull
    public final TextView tvStorageCount;

    @NonNull
    public final TextView tvStorageState;

    @NonNull
    public final TextView tvStorageUsed;

    private ActivityDeviceStorageInfoBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout relStorageCount, @NonNull RelativeLayout relStorageState,
            @NonNull RelativeLayout relStorageUsed, @NonNull TextView tvStorageCount,
            @NonNull TextView tvStorageState, @NonNull TextView tvStorageUsed) {
        this.rootView = rootView;
        this.relStorageCount = relStorageCount;
        this.relStorageState = relStorageState;
        this.relStorageUsed = relStorageUsed;
        this.tvStorageCount = tvStorageCount;
        this.tvStorageState = tvStorageState;
        this.tvStorageUsed = tvStorageUsed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceStorageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceStorageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here: attachment is always false, so the
        // inflater returns the layout root itself. The manual addView below requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_storage_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceStorageInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before each search so that, after a break, it names the view that
            // was not found. All three rel_ ids are checked before the tv_ ids.
            id = R.id.rel_storage_count;
            // Returns null when no view under rootView has this id. A view of another class under
            // the id throws ClassCastException here instead.
            RelativeLayout relStorageCount = ViewBindings.findChildViewById(rootView, id);
            if (relStorageCount == null) {
                break missingId;
            }

            id = R.id.rel_storage_state;
            RelativeLayout relStorageState = ViewBindings.findChildViewById(rootView, id);
            if (relStorageState == null) {
                break missingId;
            }

            id = R.id.rel_storage_used;
            RelativeLayout relStorageUsed = ViewBindings.findChildViewById(rootView, id);
            if (relStorageUsed == null) {
                break missingId;
            }

            id = R.id.tv_storage_count;
            TextView tvStorageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageCount == null) {
                break missingId;
            }

            id = R.id.tv_storage_state;
            TextView tvStorageState = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageState == null) {
                break missingId;
            }

            id = R.id.tv_storage_used;
            TextView tvStorageUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageUsed == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root cast throws ClassCastException
            // if the layout's top view is not a LinearLayout.
            return new ActivityDeviceStorageInfoBinding((LinearLayout) rootView, relStorageCount,
                    relStorageState, relStorageUsed, tvStorageCount, tvStorageState, tvStorageUsed);
        }
        // Example: if only tv_storage_used is absent, the first five lookups pass and the message
        // ends with id/tv_storage_used.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
