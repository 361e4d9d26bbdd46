/*
 * Binds the activity_web_ai layout, whose ConstraintLayout root holds three ImageViews, a
 * RelativeLayout, two TextViews and a WebView, to public final fields. inflate builds the view
 * tree and hands it to bind. bind performs seven lookups in a fixed order, storing each in a local
 * and checking it before the next, and calls the private constructor only after all seven succeed.
 * A caller therefore gets either a fully populated binding or an exception naming the first absent
 * view.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;

public final class ActivityWebAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSbtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webProWebview;

  private ActivityWebAiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAi,
      @NonNull ImageView ivBack, @NonNull ImageView ivState, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvSbtitle, @NonNull TextView tvTitle, @NonNull WebView webProWebview) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.ivBack = ivBack;
    this.ivState = ivState;
    this.rlTop = rlTop;
    this.tvSbtitle = tvSbtitle;
    this.tvTitle = tvTitle;
    this.webProWebview = webProWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; the manual addView below does the
    // attaching, so a null parent combined with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.activity_web_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; if both iv_state and tv_title are absent, id
      // still holds iv_state when the block is left, so only that one is reported.
      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_sbtitle;
      TextView tvSbtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSbtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_pro_webview;
      WebView webProWebview = ViewBindings.findChildViewById(rootView, id);
      if (webProWebview == null) {
        break missingId;
      }

      // Casting to ConstraintLayout makes bind reject a root of any other type with
      // ClassCastException.
      return new ActivityWebAiBinding((ConstraintLayout) rootView, ivAi, ivBack, ivState, rlTop,
          tvSbtitle, tvTitle, webProWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
