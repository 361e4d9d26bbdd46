/*
 * Gives typed access to the views of the item_deviceinfo_new layout, whose top element is a
 * LinearLayout. bind looks up three child views in order, stops with a NullPointerException naming
 * the first missing ID, and otherwise wraps them with the root in a binding built by the private
 * constructor. Both inflate overloads inflate the layout and end in bind.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemDeviceinfoNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deviceTvOffline;

    @NonNull
    public final TextView deviceTvRunning;

    @NonNull
    public final TextView deviceinfoTvAll;

    /**
     * Same object as rootView; bind fills it by casting the root, not by a lookup.
     */
    @NonNull
    public final LinearLayout llDeviceinfoRoot;

    private ItemDeviceinfoNewBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView deviceTvOffline, @NonNull TextView deviceTvRunning,
                                     @NonNull TextView deviceinfoTvAll, @NonNull LinearLayout llDeviceinfoRoot) {
        this.rootView = rootView;
        this.deviceTvOffline = deviceTvOffline;
        this.deviceTvRunning = deviceTvRunning;
        this.deviceinfoTvAll = deviceinfoTvAll;
        this.llDeviceinfoRoot = llDeviceinfoRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceinfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceinfoNewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the layout root instead of the parent that
        // an attaching inflate would return.
        View root = inflater.inflate(R.layout.item_deviceinfo_new, parent, false);
        // Requires a non-null parent when true, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceinfoNewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the error path; the return inside it is
        // reached only when all three children exist.
        missingId: {
            // If device_tv_running is absent, the offline view resolves first and
            // R.id.device_tv_running is the ID reported.
            id = R.id.device_tv_offline;
            TextView deviceTvOffline = ViewBindings.findChildViewById(rootView, id);
            if (deviceTvOffline == null) {
                break missingId;
            }

            id = R.id.device_tv_running;
            TextView deviceTvRunning = ViewBindings.findChildViewById(rootView, id);
            if (deviceTvRunning == null) {
                break missingId;
            }

            id = R.id.deviceinfo_tv_all;
            TextView deviceinfoTvAll = ViewBindings.findChildViewById(rootView, id);
            if (deviceinfoTvAll == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a missing child is reported before a root
            // of the wrong type would throw ClassCastException.
            LinearLayout llDeviceinfoRoot = (LinearLayout) rootView;

            return new ItemDeviceinfoNewBinding((LinearLayout) rootView, deviceTvOffline,
                    deviceTvRunning, deviceinfoTvAll, llDeviceinfoRoot);
        }
        // getResourceName converts the stored ID to its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
