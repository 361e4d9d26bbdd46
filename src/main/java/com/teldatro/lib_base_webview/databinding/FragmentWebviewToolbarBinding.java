/*
 * Binds the fragment_webview_toolbar layout: a LinearLayout root with a placeholder view, a
 * ProgressBar and a ConflictWebView. inflate builds the tree and hands it to bind. bind requires
 * all three children and throws NullPointerException naming the first one not found. The three IDs
 * match those used by FragmentSimpleHomeWebviewToolbarBinding, and this layout carries only those.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;
import com.teldatro.lib_base_webview.widget.ConflictWebView;

public final class FragmentWebviewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so whatever widget has R.id.placeholder is accepted without a narrower cast.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final ProgressBar webProProgress;

  @NonNull
  public final ConflictWebView webProWebview;

  private FragmentWebviewToolbarBinding(@NonNull LinearLayout rootView, @NonNull View placeholder,
      @NonNull ProgressBar webProProgress, @NonNull ConflictWebView webProWebview) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.webProProgress = webProProgress;
    this.webProWebview = webProWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent. The root passed to bind is therefore
    // always this layout's LinearLayout, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_webview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error report after the block.
    int id;
    missingId: {
      // Order of checks: placeholder, then progress bar, then web view. id always holds the one
      // being searched when a break happens.
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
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

      // Reached only when all three views are found. The cast assumes the root element is a
      // LinearLayout.
      return new FragmentWebviewToolbarBinding((LinearLayout) rootView, placeholder,
          webProProgress, webProWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
