/*
 * Gives typed access to the empty-event state layout, a RelativeLayout root holding an image and a
 * hint text. Both inflate overloads inflate the layout unattached, optionally add it to a parent,
 * then pass the root to bind. bind resolves the image first and the text second and throws on the
 * first one it cannot find.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * 无事件空状态页
 */
public final class ViewEmptyEventBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * 空状态页图片
     */
    @NonNull
    public final ImageView stateviewImage;

    /**
     * 空状态页提示文字
     */
    @NonNull
    public final TextView stateviewText;

    private ViewEmptyEventBinding(@NonNull RelativeLayout rootView, @NonNull ImageView stateviewImage,
                                  @NonNull TextView stateviewText) {
        this.rootView = rootView;
        this.stateviewImage = stateviewImage;
        this.stateviewText = stateviewText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true needs a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.view_empty_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyEventBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The image is looked up before the text, so when both are missing the exception names
            // stateview_image.
            ImageView stateviewImage = ViewBindings.findChildViewById(rootView, R.id.stateview_image);
            if (stateviewImage == null) {
                id = R.id.stateview_image;
                break missingId;
            }

            TextView stateviewText = ViewBindings.findChildViewById(rootView, R.id.stateview_text);
            if (stateviewText == null) {
                id = R.id.stateview_text;
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException rather than the missing-view exception.
            return new ViewEmptyEventBinding((RelativeLayout) rootView, stateviewImage, stateviewText);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
