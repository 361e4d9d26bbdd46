/*
 * Binds the video page header layout, a LinearLayout root with a device name text and a shop name
 * text. Both inflate overloads inflate without attaching, add to a parent on request, and call
 * bind. bind looks up device_tv before shop_name_tv and throws a NullPointerException naming the
 * first absent one.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * 视频页头部，显示店名和设备名称
 */
public final class ViewVideoHeaderBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the passed root to LinearLayout, so the layout's root
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 设备名称
     */
    @NonNull
    public final AppCompatTextView deviceTv;

    /**
     * 店名
     */
    @NonNull
    public final AppCompatTextView shopNameTv;

    private ViewVideoHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView deviceTv,
                                   @NonNull AppCompatTextView shopNameTv) {
        this.rootView = rootView;
        this.deviceTv = deviceTv;
        this.shopNameTv = shopNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is false, so the same bind path serves attached and detached cases;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_video_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Both fields are AppCompatTextView; the assignment from findChildViewById's generic
            // result fails if the view with this id is another type.
            AppCompatTextView deviceTv = ViewBindings.findChildViewById(rootView, R.id.device_tv);
            if (deviceTv == null) {
                id = R.id.device_tv;
                break missingId;
            }

            AppCompatTextView shopNameTv = ViewBindings.findChildViewById(rootView, R.id.shop_name_tv);
            if (shopNameTv == null) {
                id = R.id.shop_name_tv;
                break missingId;
            }

            // Built only once both lookups have returned non-null.
            return new ViewVideoHeaderBinding((LinearLayout) rootView, deviceTv, shopNameTv);
        }
        // Example: with device_tv present and shop_name_tv missing, id holds shop_name_tv and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
