/*
 * Provides typed references into the dialog_bottom_device_support layout: an ImageView, a
 * RecyclerView and a TextView under a LinearLayout root. A caller inflates through either inflate
 * overload or passes an existing root to bind. bind finds iv_cancel, recycleview and tv_device in
 * that order, and it either returns a fully populated instance or throws with the resource name of
 * the first id it could not find.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

public final class DialogBottomDeviceSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final TextView tvDevice;

    private DialogBottomDeviceSupportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
                                             @NonNull RecyclerView recycleview, @NonNull TextView tvDevice) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.recycleview = recycleview;
        this.tvDevice = tvDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomDeviceSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomDeviceSupportBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the result this
        // layout's own root even when a parent is given.
        View root = inflater.inflate(R.layout.dialog_bottom_device_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomDeviceSupportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any null lookup breaks to the throw with id still set to that lookup's id. For example,
        // a layout without tv_device passes the first two checks and fails on the third.
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.recycleview;
            RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            // Reached only once all three views are found; the root must be a LinearLayout for the
            // cast to succeed.
            return new DialogBottomDeviceSupportBinding((LinearLayout) rootView, ivCancel, recycleview, tvDevice);
        }
        // getResourceName turns the int id into a name such as
        // "com.teldatro.lib_good_mark:id/tv_device" for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
