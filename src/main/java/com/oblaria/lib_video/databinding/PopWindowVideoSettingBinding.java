/*
 * Binds the views of the pop_window_video_setting layout, whose root is a FrameLayout, to typed
 * fields: favor and share rows with their icons and labels, plus a settings row. inflate builds
 * the view tree and passes its root to bind, and bind can also be called directly on an existing
 * root. bind looks up seven required ids in order and throws on the first one it cannot find,
 * naming it in the message. Otherwise it returns an instance whose final fields keep those views.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * The constructor is private, so instances come only from bind, with every public field set to a
 * view that was found.
 */
public final class PopWindowVideoSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView favorTv;

    @NonNull
    public final ImageView ivFavor;

    @NonNull
    public final ImageView ivKitchen;

    @NonNull
    public final LinearLayout llFavor;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llShareToPlatform;

    @NonNull
    public final TextView shareToKitchenTv;

    private PopWindowVideoSettingBinding(@NonNull FrameLayout rootView, @NonNull TextView favorTv,
            @NonNull ImageView ivFavor, @NonNull ImageView ivKitchen, @NonNull LinearLayout llFavor,
            @NonNull LinearLayout llSetting, @NonNull LinearLayout llShareToPlatform,
            @NonNull TextView shareToKitchenTv) {
        this.rootView = rootView;
        this.favorTv = favorTv;
        this.ivFavor = ivFavor;
        this.ivKitchen = ivKitchen;
        this.llFavor = llFavor;
        this.llSetting = llSetting;
        this.llShareToPlatform = llShareToPlatform;
        this.shareToKitchenTv = shareToKitchenTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWindowVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent, so the root has no container layout parameters
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWindowVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, while parent,
        // when given, still shapes the layout parameters.
        View root = inflater.inflate(R.layout.pop_window_video_setting, parent, false);
        // The caller's attach request is honored here, after inflation, by adding the root to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWindowVideoSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null check breaks out of this block, which skips the return, so id still names the
        // first missing view. If favor_tv and iv_favor are found but iv_kitchen is not, id is left
        // at R.id.iv_kitchen.
        missingId: {
            id = R.id.favor_tv;
            TextView favorTv = ViewBindings.findChildViewById(rootView, id);
            if (favorTv == null) {
                break missingId;
            }

            id = R.id.iv_favor;
            ImageView ivFavor = ViewBindings.findChildViewById(rootView, id);
            if (ivFavor == null) {
                break missingId;
            }

            id = R.id.iv_kitchen;
            ImageView ivKitchen = ViewBindings.findChildViewById(rootView, id);
            if (ivKitchen == null) {
                break missingId;
            }

            id = R.id.ll_favor;
            LinearLayout llFavor = ViewBindings.findChildViewById(rootView, id);
            if (llFavor == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_share_to_platform;
            LinearLayout llShareToPlatform = ViewBindings.findChildViewById(rootView, id);
            if (llShareToPlatform == null) {
                break missingId;
            }

            id = R.id.share_to_kitchen_tv;
            TextView shareToKitchenTv = ViewBindings.findChildViewById(rootView, id);
            if (shareToKitchenTv == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after every lookup has passed; a root of
            // another type throws ClassCastException.
            return new PopWindowVideoSettingBinding((FrameLayout) rootView, favorTv, ivFavor,
                    ivKitchen, llFavor, llSetting, llShareToPlatform, shareToKitchenTv);
        }
        // The id left over from the failed lookup is turned into its resource name, such as
        // "package:id/ll_setting", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
