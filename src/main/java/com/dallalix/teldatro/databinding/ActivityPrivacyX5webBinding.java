/*
 * Binds the views of the activity_privacy_x5web layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up the three required children by
 * id and returns a binding that holds them with the RelativeLayout root, or throws naming the
 * first child it could not find. The fields are final and set once in the private constructor, so
 * a binding keeps pointing at the tree it was built from.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityPrivacyX5webBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPrivacyTip;

  @NonNull
  public final TextView webBtnRead;

  @NonNull
  public final WebView webWebview;

  private ActivityPrivacyX5webBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPrivacyTip, @NonNull TextView webBtnRead, @NonNull WebView webWebview) {
    this.rootView = rootView;
    this.tvPrivacyTip = tvPrivacyTip;
    this.webBtnRead = webBtnRead;
    this.webWebview = webWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyX5webBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is left
    // unattached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyX5webBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets parent supply layout params, while the addView below
    // controls attachment. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_x5web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyX5webBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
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

      id = R.id.web_webview;
      WebView webWebview = ViewBindings.findChildViewById(rootView, id);
      if (webWebview == null) {
        break missingId;
      }

      // The cast holds only when the layout's top element is a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityPrivacyX5webBinding((RelativeLayout) rootView, tvPrivacyTip, webBtnRead,
          webWebview);
    }
    // Only a break reaches this line, so id still holds the lookup that failed. For example, if
    // both TextViews are found but web_webview is not, the message carries the resource name
    // ending in id/web_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
