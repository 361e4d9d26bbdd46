/*
 * Holds the views of the item_zig_device layout: a LinearLayout root and one TextView child. The
 * inflate overloads inflate the layout and call bind, which resolves the TextView by id and builds
 * the holder. A missing TextView makes bind throw a NullPointerException naming its resource.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

@SuppressWarnings("unused")
public final class ItemZigDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDevice;

    @NonNull
    public final TextView tvDeviceName;

    private ItemZigDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDevice,
            @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.llDevice = llDevice;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZigDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZigDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added by hand only when
        // attachToParent is true, which requires a non-null parent.
        View view = inflater.inflate(R.layout.item_zig_device, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemZigDeviceBinding bind(@NonNull View rootView) {
        // The root layout itself is the llDevice view.
        LinearLayout llDevice = (LinearLayout) rootView;

        // tv_device_name is the only id looked up, so no labeled block is needed; the exception is
        // thrown right here with that id's resource name.
        int id = R.id.tv_device_name;
        TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDeviceName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is passed twice, so getRoot() and llDevice return the same object and any
        // change made through one is visible through the other.
        return new ItemZigDeviceBinding((LinearLayout) rootView, llDevice, tvDeviceName);
    }
}
