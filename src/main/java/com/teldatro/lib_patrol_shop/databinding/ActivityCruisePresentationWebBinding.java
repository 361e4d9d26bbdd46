/*
 * Binds the activity_cruise_presentation_web layout and exposes its root LinearLayout, its
 * ProgressBar and its WebView as final fields. An instance comes from inflate, which inflates the
 * layout and hands the root to bind, or from bind called on a view that is already inflated. bind
 * looks up both children by ID and throws if either is absent, so a returned binding never holds a
 * null view.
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

public final class ActivityCruisePresentationWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar webProProgress;

  @NonNull
  public final WebView webProWebview;

  /**
   * Private, so every instance comes from bind after both lookups have returned a non-null view.
   */
  private ActivityCruisePresentationWebBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCruisePresentationWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruisePresentationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are resolved against it. The view
    // is attached by hand afterward, so the returned view is the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_cruise_presentation_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruisePresentationWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      return new ActivityCruisePresentationWebBinding((LinearLayout) rootView, webProProgress,
          webProWebview);
    }
    // id still holds the last ID tried, which is the one that failed, so its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
