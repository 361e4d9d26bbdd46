/*
 * Binds the video_play_loading_layout views: a DonutProgress, a label and an image under a
 * RelativeLayout root, plus a nested binding for an included offline layout. inflate produces the
 * root and passes it to bind. bind finds the required children in order and throws on the first
 * missing id. The view found for video_play_offline_layout is bound in turn through
 * VideoPlayOfflineBinding.bind, and the resulting binding object is stored instead of the raw
 * view.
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
import com.teldatro.framework.progressbar.DonutProgress;

public final class VideoPlayLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DonutProgress loadingProgress;

    @NonNull
    public final TextView loadingTv;

    @NonNull
    public final ImageView simpleView;

    @NonNull
    public final RelativeLayout videoPlayLoadingLayout;

    /**
     * This holds a binding object rather than a view; it is produced by
     * VideoPlayOfflineBinding.bind from the child with id video_play_offline_layout.
     */
    @NonNull
    public final VideoPlayOfflineBinding videoPlayOfflineLayout;

    private VideoPlayLoadingLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull DonutProgress loadingProgress, @NonNull TextView loadingTv,
            @NonNull ImageView simpleView, @NonNull RelativeLayout videoPlayLoadingLayout,
            @NonNull VideoPlayOfflineBinding videoPlayOfflineLayout) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.loadingTv = loadingTv;
        this.simpleView = simpleView;
        this.videoPlayLoadingLayout = videoPlayLoadingLayout;
        this.videoPlayOfflineLayout = videoPlayOfflineLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the RelativeLayout root, which bind
        // requires; attaching to parent follows only on request.
        View root = inflater.inflate(R.layout.video_play_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayLoadingLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block and skips the return, leaving id on the view that
        // failed. If loading_progress, loading_tv and simple_view are found but
        // video_play_offline_layout is not, id ends as R.id.video_play_offline_layout.
        missingId: {
            id = R.id.loading_progress;
            DonutProgress loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loading_tv;
            TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
            if (loadingTv == null) {
                break missingId;
            }

            id = R.id.simple_view;
            ImageView simpleView = ViewBindings.findChildViewById(rootView, id);
            if (simpleView == null) {
                break missingId;
            }

            // The root fills this field without a lookup; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            RelativeLayout videoPlayLoadingLayout = (RelativeLayout) rootView;

            // This child is found as a plain View because it is bound again just below, not used
            // directly.
            id = R.id.video_play_offline_layout;
            View videoPlayOfflineLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayOfflineLayout == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind passes straight out and does not go through
            // the missing-id message after this block.
            VideoPlayOfflineBinding binding_videoPlayOfflineLayout = VideoPlayOfflineBinding.bind(videoPlayOfflineLayout);

            // This is reached only when all four lookups have succeeded and the nested binding has
            // been built.
            return new VideoPlayLoadingLayoutBinding((RelativeLayout) rootView, loadingProgress,
                    loadingTv, simpleView, videoPlayLoadingLayout, binding_videoPlayOfflineLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
