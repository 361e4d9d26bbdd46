/*
 * Binds the video_play_loading layout: a ProgressBar inside a LinearLayout root that is also
 * exposed as a field. inflate creates the root and passes it to bind. bind requires
 * loading_progress and throws an exception naming that id if it is absent; otherwise it builds an
 * instance whose two layout references point to the same root.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class VideoPlayLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * This is the same object as rootView, because bind sets it from the root and not from a
     * lookup.
     */
    @NonNull
    public final LinearLayout videoPlayLoadingLayout;

    private VideoPlayLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar loadingProgress, @NonNull LinearLayout videoPlayLoadingLayout) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.videoPlayLoadingLayout = videoPlayLoadingLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the LinearLayout root is returned; it is
        // attached below only if attachToParent is true.
        View root = inflater.inflate(R.layout.video_play_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Only loading_progress is searched for, so a break means that view is missing and id
        // holds R.id.loading_progress.
        missingId: {
            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // The root itself fills this field, and the cast throws ClassCastException if the root
            // is not a LinearLayout.
            LinearLayout videoPlayLoadingLayout = (LinearLayout) rootView;

            // The root is passed twice, once for the private rootView field and once as
            // videoPlayLoadingLayout.
            return new VideoPlayLoadingBinding((LinearLayout) rootView, loadingProgress,
                    videoPlayLoadingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
