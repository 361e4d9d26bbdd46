/*
 * Binds the pop_window_abnormal_device_switch layout: a RelativeLayout root holding a RecyclerView
 * and a plain background View. inflate builds the tree and passes its root to bind. bind looks up
 * rv_device and then v_bg, failing on the first one absent, and stores both in final fields next
 * to the root.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;

public final class PopWindowAbnormalDeviceSwitchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvDevice;

    /**
     * Typed as plain View, so any widget under v_bg satisfies the lookup; only rv_device is held
     * to a concrete class.
     */
    @NonNull
    public final View vBg;

    private PopWindowAbnormalDeviceSwitchBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvDevice, @NonNull View vBg) {
        this.rootView = rootView;
        this.rvDevice = rvDevice;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWindowAbnormalDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWindowAbnormalDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the RelativeLayout root rather than the
        // parent; attaching, when asked, is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_window_abnormal_device_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWindowAbnormalDeviceSwitchBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // rv_device is checked before v_bg, so when both are missing the exception names
            // rv_device.
            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // The RelativeLayout cast fails with ClassCastException if bind receives a tree with
            // another root type.
            return new PopWindowAbnormalDeviceSwitchBinding((RelativeLayout) rootView, rvDevice,
                    vBg);
        }
        // id holds whichever of the two ids failed, and its full resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
