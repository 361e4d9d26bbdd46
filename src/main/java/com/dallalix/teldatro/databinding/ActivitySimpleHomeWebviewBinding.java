/*
 * Binds the web page screen layout under a LinearLayout root: four image views, two layouts, a
 * plain View, a text view, a progress bar and a ConflictWebView. inflate builds the view tree and
 * hands it to bind. bind looks up the ten views in declaration order and constructs the binding
 * only when all of them are present. A missing id stops the lookups at once and throws with that
 * id's resource name, and the binding holds no state besides these views.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.lib_base_webview.widget.ConflictWebView;

public final class ActivitySimpleHomeWebviewBinding implements ViewBinding {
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
   * Declared as a plain View, so a view of any class at this id satisfies the lookup. Code using
   * it gets only View methods without a cast.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar webProProgress;

  /**
   * The binding only finds this view. Nothing is loaded into it or configured on it here.
   */
  @NonNull
  public final ConflictWebView webProWebview;

  private ActivitySimpleHomeWebviewBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySimpleHomeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. With false,
   * parent may be null.
   */
  @NonNull
  public static ActivitySimpleHomeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when a parent is
    // given, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_simple_home_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleHomeWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the throw below the block, so only the return at the end of the
    // block yields a binding.
    missingId: {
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
      // Even though it is untyped, the lookup still fails when no view carries this id, so the
      // layout cannot drop it.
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

      // The ten views plus the cast root go to the constructor in parameter order. A ViewGroup
      // root that is not a LinearLayout fails here with a ClassCastException after all lookups
      // have passed.
      return new ActivitySimpleHomeWebviewBinding((LinearLayout) rootView, ivAssistant, ivBack, ivBg,
          ivMenu, llToolbar, middleView, placeholder, tvTitle, webProProgress, webProWebview);
    }
    // Reached only through a break, with id holding the first failed id. For example, if iv_back
    // and tv_title are both missing, only iv_back is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
