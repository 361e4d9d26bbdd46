/*
 * Binds one drop-down list item layout: a FrameLayout root with a text view and an image on it.
 * The inflate overloads end in bind, which finds the text and the image by id and throws on the
 * first missing one. The root is not looked up; it is taken from the argument itself.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * 视频下拉列表item
 */
public final class ViewVideoDropDownItemBinding implements ViewBinding {

    /**
     * Same FrameLayout instance as the public root field; both come from casting the same rootView
     * in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView actvItem;

    @NonNull
    public final ImageView rightIv;

    /**
     * Exposed publicly, although getRoot returns the identical object.
     */
    @NonNull
    public final FrameLayout root;

    private ViewVideoDropDownItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView actvItem,
                                         @NonNull ImageView rightIv, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.actvItem = actvItem;
        this.rightIv = rightIv;
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoDropDownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated unattached; addView below attaches only when requested and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_video_drop_down_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoDropDownItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The text is checked before the image, so with both absent the message names
            // actv_item.
            AppCompatTextView actvItem = ViewBindings.findChildViewById(rootView, R.id.actv_item);
            if (actvItem == null) {
                id = R.id.actv_item;
                break missingId;
            }

            ImageView rightIv = ViewBindings.findChildViewById(rootView, R.id.right_iv);
            if (rightIv == null) {
                id = R.id.right_iv;
                break missingId;
            }

            // The root needs no lookup because it is the view passed in; a non-FrameLayout root
            // throws ClassCastException here, after both children were found.
            FrameLayout root = (FrameLayout) rootView;

            return new ViewVideoDropDownItemBinding((FrameLayout) rootView, actvItem, rightIv, root);
        }
        // Converts the integer id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
