/*
 * Wraps the inflated offline-notice layout, whose root is a LinearLayout, and gives callers typed
 * references to its notice label and two text views. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, so an instance is only ever built with every view present.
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
import com.teldatro.widget.BorderTextView;

/**
 * 离线提醒View实例类
 */
public final class VideoPlayOfflineBinding implements ViewBinding {

    /**
     * The same object is also stored in videoPlayOfflineLayout, because bind casts rootView for
     * both fields.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 离线提醒View
     */
    @NonNull
    public final BorderTextView btvOffline;

    /**
     * 离线时长View
     */
    @NonNull
    public final TextView tvOfflineDuration;

    /**
     * 离线时间View
     */
    @NonNull
    public final TextView tvOfflineTime;

    /**
     * 离线提醒根布局
     */
    @NonNull
    public final LinearLayout videoPlayOfflineLayout;

    private VideoPlayOfflineBinding(@NonNull LinearLayout rootView, @NonNull BorderTextView btvOffline,
                                    @NonNull TextView tvOfflineDuration, @NonNull TextView tvOfflineTime,
                                    @NonNull LinearLayout videoPlayOfflineLayout) {
        this.rootView = rootView;
        this.btvOffline = btvOffline;
        this.tvOfflineDuration = tvOfflineDuration;
        this.tvOfflineTime = tvOfflineTime;
        this.videoPlayOfflineLayout = videoPlayOfflineLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // params. Attachment happens separately below, which lets bind run on the bare root in
        // both cases.
        View root = inflater.inflate(R.layout.video_play_offline, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayOfflineBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            BorderTextView btvOffline = ViewBindings.findChildViewById(rootView, R.id.btv_offline);
            if (btvOffline == null) {
                id = R.id.btv_offline;
                break missingId;
            }

            TextView tvOfflineDuration = ViewBindings.findChildViewById(rootView, R.id.tv_offline_duration);
            if (tvOfflineDuration == null) {
                id = R.id.tv_offline_duration;
                break missingId;
            }

            TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, R.id.tv_offline_time);
            if (tvOfflineTime == null) {
                id = R.id.tv_offline_time;
                break missingId;
            }

            // The root layout is not looked up; rootView is cast directly, so a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout videoPlayOfflineLayout = (LinearLayout) rootView;

            return new VideoPlayOfflineBinding((LinearLayout) rootView, btvOffline, tvOfflineDuration,
                    tvOfflineTime, videoPlayOfflineLayout);
        }
        // Reached only through a break above, and id holds the first missing child in lookup
        // order. For example, if btv_offline is present but tv_offline_duration is absent, the
        // message names tv_offline_duration and tv_offline_time is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
