/*
 * Connects the activity_video_watermark_test layout to code: inflate creates the view tree from
 * the layout, and bind resolves two Buttons, a ScrollView and three TextViews by id, returning
 * them together with the LinearLayout root. bind also works on a root inflated elsewhere, provided
 * it holds all six ids; otherwise it throws for the first one absent.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so every public field is
 * non-null.
 */
public final class ActivityVideoWatermarkTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final Button btnStop;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvLog;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvStatus;

    private ActivityVideoWatermarkTestBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnStart, @NonNull Button btnStop, @NonNull ScrollView scrollView,
            @NonNull TextView tvLog, @NonNull TextView tvProgress, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.scrollView = scrollView;
        this.tvLog = tvLog;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoWatermarkTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoWatermarkTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the unattached root keeps bind working on the layout root; parent, when given,
        // supplies layout params here and is attached to below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_watermark_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoWatermarkTestBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being sought, so the code after this labelled block can name it.
        // Order is btnStart, btnStop, scrollView, tvLog, tvProgress, tvStatus; if only tvLog and
        // tvStatus are absent, bind stops at tvLog and never tries the last two.
        missingId: {
            id = R.id.btnStart;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.btnStop;
            Button btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvLog;
            TextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new ActivityVideoWatermarkTestBinding((LinearLayout) rootView, btnStart, btnStop,
                    scrollView, tvLog, tvProgress, tvStatus);
        }
        // The message is built from the resource name of id, so it shows the id's name rather than
        // its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
