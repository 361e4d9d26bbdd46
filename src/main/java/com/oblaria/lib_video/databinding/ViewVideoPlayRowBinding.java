/*
 * Binds the layout for one row of video players, whose only required child is a LinearLayout
 * container inside a LinearLayout root. With a single child to check, bind needs no labeled block
 * and throws at once if the container is missing.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * 一行播放视频
 */
public final class ViewVideoPlayRowBinding implements ViewBinding {

    /**
     * Returned by getRoot; distinct from parentContainer, which is a child found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 每一行容器
     */
    @NonNull
    public final LinearLayout parentContainer;

    private ViewVideoPlayRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentContainer) {
        this.rootView = rootView;

        this.parentContainer = parentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoPlayRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoPlayRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated unattached; addView below runs only when asked and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_video_play_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoPlayRowBinding bind(@NonNull View rootView) {
        // The container must be a LinearLayout; a view of another type with this id fails on
        // assignment.
        LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, R.id.parent_container);
        if (parentContainer == null) {
            String missingId = rootView.getResources().getResourceName(R.id.parent_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casts the root only after the container is found, so a missing container is reported
        // before a wrong root type.
        return new ViewVideoPlayRowBinding((LinearLayout) rootView, parentContainer);

    }
}
