/*
 * Binds the activity_cruise_store_plan_web layout, whose root is a LinearLayout, to its progress
 * bar and WebView. inflate builds the tree and passes its root to bind, which looks both children
 * up by id. It then either constructs the binding or throws naming the first missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ActivityCruiseStorePlanWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar webProProgress;

    @NonNull
    public final WebView webProWebview;

    private ActivityCruiseStorePlanWebBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar webProProgress, @NonNull WebView webProWebview) {
        this.rootView = rootView;
        this.webProProgress = webProProgress;
        this.webProWebview = webProWebview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCruiseStorePlanWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCruiseStorePlanWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root that bind
        // expects. A requested attach happens through addView afterwards and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_cruise_store_plan_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCruiseStorePlanWebBinding bind(@NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // The progress bar is checked before the WebView, so if both are missing the message
            // names web_pro_progress.
            id = R.id.web_pro_progress;
            ProgressBar webProProgress = ViewBindings.findChildViewById(rootView, id);
            if (webProProgress == null) {
                break missingId;
            }

            id = R.id.web_pro_webview;
            WebView webProWebview = ViewBindings.findChildViewById(rootView, id);
            if (webProWebview == null) {
                break missingId;
            }

            // Both lookups succeeded here. The root cast still throws ClassCastException if bind
            // was given a view that is not a LinearLayout.
            return new ActivityCruiseStorePlanWebBinding((LinearLayout) rootView, webProProgress,
                    webProWebview);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
