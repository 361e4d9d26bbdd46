/*
 * Wraps the activity_scheduling_web layout, giving typed access to a ProgressBar and a WebView
 * under a LinearLayout root. inflate builds the root, and bind fetches the two views in order,
 * throwing a NullPointerException that names the first id it cannot find. The binding only holds
 * references; loading content and showing progress are left to whoever uses the fields.
 */
package com.teldatro.scheduling.databinding;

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

import com.teldatro.scheduling.R;

public final class ActivitySchedulingWebBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ProgressBar webProProgress;

  @NonNull public final WebView webProWebview;

  private ActivitySchedulingWebBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySchedulingWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scheduling_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.web_pro_progress;
      // The progress bar is searched first, so when both views are absent the message names
      // R.id.web_pro_progress.
      ProgressBar webProProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProProgress == null) {
        break missingId;
      }

      id = R.id.web_pro_webview;
      WebView webProWebview = ViewBindings.findChildViewById(rootView, id);
      if (webProWebview == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, so neither public field can be null.
      return new ActivitySchedulingWebBinding((LinearLayout) rootView, webProProgress,
          webProWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
