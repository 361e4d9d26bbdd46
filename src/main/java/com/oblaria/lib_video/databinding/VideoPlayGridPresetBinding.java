/*
 * Binds the single text view of the video_play_grid_preset layout under a LinearLayout root.
 * inflate builds the root and passes it to bind, and bind can also take a root that was inflated
 * elsewhere. If tv_grid_preset cannot be found, bind throws an exception naming that id; otherwise
 * it returns an instance holding the root and the text view.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class VideoPlayGridPresetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGridPreset;

    private VideoPlayGridPresetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvGridPreset) {
        this.rootView = rootView;
        this.tvGridPreset = tvGridPreset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayGridPresetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayGridPresetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root is returned, with parent used only for
        // layout parameters until the optional addView.
        View root = inflater.inflate(R.layout.video_play_grid_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayGridPresetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // With a single lookup, a break here can only mean that tv_grid_preset was not found, and
        // id names it for the message below.
        missingId: {
            id = R.id.tv_grid_preset;
            TextView tvGridPreset = ViewBindings.findChildViewById(rootView, id);
            if (tvGridPreset == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException.
            return new VideoPlayGridPresetBinding((LinearLayout) rootView, tvGridPreset);
        }
        // The message uses the resource's full name, such as "package:id/tv_grid_preset".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
