/*
 * Gives typed access to the activity_webview_custom_toolbar layout, a RelativeLayout root with a
 * header RelativeLayout, back and refresh ImageViews, a title TextView, a ProgressBar and a
 * WebView. The inflate overloads turn the layout resource into a view tree and then call bind.
 * bind collects the six children one at a time and stops at the first id it cannot resolve. Only
 * when all six are present does it build the instance, so callers may use every field without null
 * checks.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;

public final class ActivityWebviewCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar webProProgress;

  @NonNull
  public final WebView webProWebview;

  private ActivityWebviewCustomToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivRefresh, @NonNull RelativeLayout rlHeader,
      @NonNull TextView title, @NonNull ProgressBar webProProgress,
      @NonNull WebView webProWebview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.rlHeader = rlHeader;
    this.title = title;
    this.webProProgress = webProProgress;
    this.webProWebview = webProWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: no parent is involved, so the caller owns attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below handles it, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewCustomToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: a layout missing both iv_refresh and title
      // fails on iv_refresh, the earlier check.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new ActivityWebviewCustomToolbarBinding((RelativeLayout) rootView, ivBack, ivRefresh,
          rlHeader, title, webProProgress, webProWebview);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
