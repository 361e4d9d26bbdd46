/*
 * Binds the item_video_split layout, whose LinearLayout root must contain one VideoPlayChildView
 * with id video_child_view; inflate builds the tree, and bind looks up that single child before
 * wrapping it and the root together.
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
import com.dallalix.lib_video.widget.VideoPlayChildView;

public final class ItemVideoSplitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VideoPlayChildView videoChildView;

    private ItemVideoSplitBinding(@NonNull LinearLayout rootView,
            @NonNull VideoPlayChildView videoChildView) {
        this.rootView = rootView;
        this.videoChildView = videoChildView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSplitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching is done by addView so bind still
        // receives the item root, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_video_split, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoSplitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.video_child_view;
            // A null result means no view under rootView has this id, and the throw below then
            // names video_child_view.
            VideoPlayChildView videoChildView = ViewBindings.findChildViewById(rootView, id);
            if (videoChildView == null) {
                break missingId;
            }

            // The root cast runs after the lookup, so a root that is not a LinearLayout fails with
            // ClassCastException rather than the missing-view message.
            return new ItemVideoSplitBinding((LinearLayout) rootView, videoChildView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
