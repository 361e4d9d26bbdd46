/*
 * Maps the activity_webview_without_toolbar layout onto a LinearLayout root with a ProgressBar and
 * a WebView. Creation runs through bind, either directly or from an inflate overload, and bind
 * will not construct the object unless both children are found.
 */
package com.teldatro.lib_base_webview.databinding;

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

import com.teldatro.lib_base_webview.R;

public final class ActivityWebviewWithoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar webProProgress;

  @NonNull
  public final WebView webProWebview;

  private ActivityWebviewWithoutToolbarBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWebviewWithoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view, since no parent is passed for layout params or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewWithoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only the root's layout params here; the addView below performs the attachment
    // and fails with a null parent.
    View root = inflater.inflate(R.layout.activity_webview_without_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewWithoutToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Progress bar first, web view second: when only web_pro_webview is missing, the first check
      // passes and id is overwritten before the second check breaks out, so the message names the
      // web view.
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

      // Requires a LinearLayout root; other types throw ClassCastException.
      return new ActivityWebviewWithoutToolbarBinding((LinearLayout) rootView, webProProgress,
          webProWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
