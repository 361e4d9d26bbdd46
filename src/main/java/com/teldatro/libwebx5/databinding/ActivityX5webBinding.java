/*
 * Holds direct references to the X5WebView and SuperFileView declared in the activity_x5web
 * layout, together with its RelativeLayout root. Both inflate overloads inflate that layout and
 * hand the root to bind. bind looks up each view by ID once and fails at once if one is absent, so
 * callers can use the public fields instead of repeated findViewById calls.
 */
package com.teldatro.libwebx5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libwebx5.R;
import com.teldatro.libwebx5.SuperFileView;
import com.teldatro.libwebx5.X5WebView;

public final class ActivityX5webBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5WebView webWebview;

  @NonNull
  public final SuperFileView x5SuperFileView;

  private ActivityX5webBinding(@NonNull RelativeLayout rootView, @NonNull X5WebView webWebview,
      @NonNull SuperFileView x5SuperFileView) {
    this.rootView = rootView;
    this.webWebview = webWebview;
    this.x5SuperFileView = x5SuperFileView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5webBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5webBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without attaching it. The addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_x5web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5webBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Each failed lookup breaks out of this labelled block to the single throw below, carrying the
    // name of the missing view. Reaching the return means both views were found.
    missingId: {
      X5WebView webWebview = rootView.findViewById(R.id.web_webview);
      if (webWebview == null) {
        missingId = "webWebview";
        break missingId;
      }

      SuperFileView x5SuperFileView = rootView.findViewById(R.id.x5_super_file_view);
      if (x5SuperFileView == null) {
        missingId = "x5SuperFileView";
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; a root of any other type raises
      // ClassCastException here.
      return new ActivityX5webBinding((RelativeLayout) rootView, webWebview, x5SuperFileView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
