/*
 * Binds the three required views of the activity_privacy_webview layout, two TextViews and a
 * WebView under a LinearLayout root, to final fields. inflate hands the inflated root to bind,
 * which returns the binding only if every ID is found and otherwise throws naming the first
 * missing one.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityPrivacyWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrivacyTip;

  @NonNull
  public final TextView webBtnRead;

  @NonNull
  public final WebView webPrivacyWebview;

  private ActivityPrivacyWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrivacyTip, @NonNull TextView webBtnRead,
      @NonNull WebView webPrivacyWebview) {
    this.rootView = rootView;
    this.tvPrivacyTip = tvPrivacyTip;
    this.webBtnRead = webBtnRead;
    this.webPrivacyWebview = webPrivacyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; if attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_privacy_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_privacy_tip, web_btn_read, web_privacy_webview, so when several
    // are absent the earliest one is reported.
    missingId: {
      id = R.id.tv_privacy_tip;
      TextView tvPrivacyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTip == null) {
        break missingId;
      }

      id = R.id.web_btn_read;
      TextView webBtnRead = ViewBindings.findChildViewById(rootView, id);
      if (webBtnRead == null) {
        break missingId;
      }

      id = R.id.web_privacy_webview;
      // The WebView is found like any other view; binding loads no page and changes no settings,
      // so the caller must set both up.
      WebView webPrivacyWebview = ViewBindings.findChildViewById(rootView, id);
      if (webPrivacyWebview == null) {
        break missingId;
      }

      // The two TextView arguments share a type, so their order must match the constructor's or
      // the fields would be swapped.
      return new ActivityPrivacyWebviewBinding((LinearLayout) rootView, tvPrivacyTip, webBtnRead,
          webPrivacyWebview);
    }
    // Resolves the ID left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
