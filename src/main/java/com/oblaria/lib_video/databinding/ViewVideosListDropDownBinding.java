/*
 * Binds the video list drop-down layout, a CardView root holding a RecyclerView of videos and a
 * text view. The inflate overloads inflate the layout unattached, attach it on request, and call
 * bind. bind looks up rv_videos and then tv_four_screen, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * 视频列表下拉框
 */
public final class ViewVideosListDropDownBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the root to CardView, so the layout's root must be a
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * 视频列表
     */
    @NonNull
    public final RecyclerView rvVideos;

    /**
     * Resolved after rvVideos, so it is reported missing only when the list itself was found.
     */
    @NonNull
    public final TextView tvFourScreen;

    private ViewVideosListDropDownBinding(@NonNull CardView rootView, @NonNull RecyclerView rvVideos,
                                          @NonNull TextView tvFourScreen) {
        this.rootView = rootView;
        this.rvVideos = rvVideos;
        this.tvFourScreen = tvFourScreen;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideosListDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideosListDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_videos_list_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideosListDropDownBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, R.id.rv_videos);
            if (rvVideos == null) {
                id = R.id.rv_videos;
                break missingId;
            }

            TextView tvFourScreen = ViewBindings.findChildViewById(rootView, R.id.tv_four_screen);
            if (tvFourScreen == null) {
                id = R.id.tv_four_screen;
                break missingId;
            }

            // Both children are non-null here, so the @NonNull fields hold.
            return new ViewVideosListDropDownBinding((CardView) rootView, rvVideos, tvFourScreen);
        }
        // Resource name of the first missing id; for example, rv_videos when the list is absent,
        // regardless of tv_four_screen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
