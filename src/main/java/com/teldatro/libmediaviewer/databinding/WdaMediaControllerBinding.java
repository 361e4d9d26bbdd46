/*
 * Wraps a view tree rooted in a LinearLayout and gives typed, non-null references to five
 * ImageButtons, a SeekBar and three TextViews found under it. Both inflate methods build the tree
 * and then call bind; a caller that already has the root can call bind directly. bind looks up
 * nine child IDs in a fixed order and either builds the binding or throws at the first one that is
 * absent, so any instance holds every view. Once built, the object only exposes the references it
 * was given.
 */
package com.teldatro.libmediaviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libmediaviewer.R;

/**
 * A view binding class for the layout wda_media_controller.xml.
 *
 * This class holds references to views that have IDs in the corresponding layout, making them
 * easier to access in your code without having to use `findViewById`.
 */
public final class WdaMediaControllerBinding implements ViewBinding {
    /**
     * Holds the same object that bind received, cast to LinearLayout; getRoot returns it.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageButton ffwd;

    @androidx.annotation.NonNull
    public final SeekBar mediacontrollerProgress;

    @androidx.annotation.NonNull
    public final ImageButton next;

    @androidx.annotation.NonNull
    public final ImageButton pause;

    @androidx.annotation.NonNull
    public final ImageButton prev;

    @androidx.annotation.NonNull
    public final ImageButton rew;

    @androidx.annotation.NonNull
    public final TextView time;

    @androidx.annotation.NonNull
    public final TextView timeCurrent;

    @androidx.annotation.NonNull
    public final TextView tvSpeed;

    /**
     * Private, so an instance can come only from bind after all nine lookups have succeeded; each
     * argument is stored unchanged in the final field of the same name.
     */
    private WdaMediaControllerBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageButton ffwd,
            @androidx.annotation.NonNull SeekBar mediacontrollerProgress,
            @androidx.annotation.NonNull ImageButton next,
            @androidx.annotation.NonNull ImageButton pause, @androidx.annotation.NonNull ImageButton prev,
            @androidx.annotation.NonNull ImageButton rew, @androidx.annotation.NonNull TextView time,
            @androidx.annotation.NonNull TextView timeCurrent,
            @androidx.annotation.NonNull TextView tvSpeed) {
        this.rootView = rootView;
        this.ffwd = ffwd;
        this.mediacontrollerProgress = mediacontrollerProgress;
        this.next = next;
        this.pause = pause;
        this.prev = prev;
        this.rew = rew;
        this.time = time;
        this.timeCurrent = timeCurrent;
        this.tvSpeed = tvSpeed;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast to use
     * layout-specific methods.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WdaMediaControllerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no parent to build LayoutParams
        // from, so its size comes from whatever container it is added to later.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WdaMediaControllerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always off here, so parent only supplies LayoutParams for the root; the
        // add, when wanted, happens separately below.
        View root = inflater.inflate(R.layout.wda_media_controller, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WdaMediaControllerBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so after a break id names the first
        // missing view in this order; the block ends normally only through the return.
        missingId: {
            id = R.id.ffwd;
            ImageButton ffwd = ViewBindings.findChildViewById(rootView, id);
            if (ffwd == null) {
                break missingId;
            }

            id = R.id.mediacontroller_progress;
            SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
            if (mediacontrollerProgress == null) {
                break missingId;
            }

            id = R.id.next;
            ImageButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.pause;
            ImageButton pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.prev;
            ImageButton prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            id = R.id.rew;
            ImageButton rew = ViewBindings.findChildViewById(rootView, id);
            if (rew == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.time_current;
            TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
            if (timeCurrent == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even when all nine
            // children were found.
            return new WdaMediaControllerBinding((LinearLayout) rootView, ffwd, mediacontrollerProgress, next,
                    pause, prev, rew, time, timeCurrent, tvSpeed);
        }
        // Example: if ffwd is found but the SeekBar lookup returns null, id still holds
        // R.id.mediacontroller_progress, and the message ends with that ID's full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
