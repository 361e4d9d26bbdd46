/*
 * Binds the fragment_simple_home_webview_toolbar layout, whose LinearLayout root holds four image
 * views, a LinearLayout, a RelativeLayout, a plain View, a title TextView, a ProgressBar and a
 * ConflictWebView. The inflate overloads build the view tree and pass it to bind. bind resolves
 * the ten required children by ID in declaration order and stores them with the root in final
 * public fields, ready for the owning screen to use. A layout missing several children reports
 * only the earliest one, because lookups stop at the first gap.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;
import com.teldatro.lib_base_webview.widget.ConflictWebView;

public final class FragmentSimpleHomeWebviewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAssistant;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout middleView;

  /**
   * Typed as plain View, so any widget class carrying R.id.placeholder is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar webProProgress;

  /**
   * This is the library's own WebView subclass. findChildViewById is generic, so a view with this
   * id but of another class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConflictWebView webProWebview;

  private FragmentSimpleHomeWebviewToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAssistant, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivMenu, @NonNull LinearLayout llToolbar,
      @NonNull RelativeLayout middleView, @NonNull View placeholder, @NonNull TextView tvTitle,
      @NonNull ProgressBar webProProgress, @NonNull ConflictWebView webProWebview) {
    this.rootView = rootView;
    this.ivAssistant = ivAssistant;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMenu = ivMenu;
    this.llToolbar = llToolbar;
    this.middleView = middleView;
    this.placeholder = placeholder;
    this.tvTitle = tvTitle;
    this.webProProgress = webProProgress;
    this.webProWebview = webProWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleHomeWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the root gets no container layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleHomeWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing true there would make inflate
    // return the parent, not this layout's LinearLayout that bind expects. Attaching is done by
    // hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simple_home_webview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleHomeWebviewToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error report after the block.
    int id;
    missingId: {
      // All ten lookups follow this pattern. id is assigned first so that, on a break, it still
      // holds the ID that was not found.
      id = R.id.iv_assistant;
      ImageView ivAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistant == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.middle_view;
      RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // A missing placeholder stops the search here, so tv_title, web_pro_progress and
      // web_pro_webview are not looked up at all.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_pro_progress;
      ProgressBar webProProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProProgress == null) {
        break missingId;
      }

      id = R.id.web_pro_webview;
      ConflictWebView webProWebview = ViewBindings.findChildViewById(rootView, id);
      if (webProWebview == null) {
        break missingId;
      }

      // Reached only when all ten views are found. The cast assumes the layout's top element is a
      // LinearLayout.
      return new FragmentSimpleHomeWebviewToolbarBinding((LinearLayout) rootView, ivAssistant,
          ivBack, ivBg, ivMenu, llToolbar, middleView, placeholder, tvTitle, webProProgress,
          webProWebview);
    }
    // The message names the first missing ID in the order above, resolved from its number to a
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
