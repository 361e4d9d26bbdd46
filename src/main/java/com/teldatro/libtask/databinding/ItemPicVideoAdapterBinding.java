/*
 * Resolves the views of the item_pic_video_adapter layout: a LinearLayout root containing a
 * FrameLayout, three image views and three text views. inflate inflates
 * R.layout.item_pic_video_adapter and passes the result to bind, which finds each of the seven
 * children by id in declaration order. The first child that cannot be found stops the lookups and
 * is named in a NullPointerException. Any binding that is returned therefore has every field set.
 * Instances are immutable holders: callers reach the views through the public final fields and the
 * root through getRoot.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class ItemPicVideoAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * fm_root, my_image_view, pic_center_iv_play and pic_center_iv_tag have separate ids, each
     * found by its own descendant search from the root, so bind requires all four.
     */
    @NonNull
    public final FrameLayout fmRoot;

    @NonNull
    public final ImageView myImageView;

    @NonNull
    public final ImageView picCenterIvPlay;

    @NonNull
    public final ImageView picCenterIvTag;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private ItemPicVideoAdapterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fmRoot,
            @NonNull ImageView myImageView, @NonNull ImageView picCenterIvPlay, @NonNull ImageView picCenterIvTag,
            @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.fmRoot = fmRoot;
        this.myImageView = myImageView;
        this.picCenterIvPlay = picCenterIvPlay;
        this.picCenterIvTag = picCenterIvTag;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPicVideoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPicVideoAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item root rather than parent; parent
        // still supplies layout parameters when given.
        View root = inflater.inflate(R.layout.item_pic_video_adapter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a null parent here with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPicVideoAdapterBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // Seven lookups run in order. For example, with tv_status and tv_time both missing, the
        // first five succeed, the break happens at tv_status, and tv_time is never looked up.
        missingId: {
            id = R.id.fm_root;
            FrameLayout fmRoot = ViewBindings.findChildViewById(rootView, id);
            if (fmRoot == null) {
                break missingId;
            }

            id = R.id.my_image_view;
            ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
            if (myImageView == null) {
                break missingId;
            }

            id = R.id.pic_center_iv_play;
            ImageView picCenterIvPlay = ViewBindings.findChildViewById(rootView, id);
            if (picCenterIvPlay == null) {
                break missingId;
            }

            id = R.id.pic_center_iv_tag;
            ImageView picCenterIvTag = ViewBindings.findChildViewById(rootView, id);
            if (picCenterIvTag == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // all seven lookups succeed.
            return new ItemPicVideoAdapterBinding((LinearLayout) rootView, fmRoot, myImageView, picCenterIvPlay,
                    picCenterIvTag, tvName, tvStatus, tvTime);
        }
        // Maps the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
