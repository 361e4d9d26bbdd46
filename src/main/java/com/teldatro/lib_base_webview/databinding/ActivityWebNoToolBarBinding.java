/*
 * Exposes the activity_web_no_tool_bar layout as a FrameLayout root with a StateView and a
 * WebView. The StateView comes from another package but is found the same way as the platform
 * views, by id through ViewBindings. Construction is private and reached only from bind, which the
 * inflate overloads call after inflating.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;
import com.teldatro.widget.StateView;

public final class ActivityWebNoToolBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateView loadingWebState;

  @NonNull
  public final WebView webShopAddress;

  private ActivityWebNoToolBarBinding(@NonNull FrameLayout rootView,
      @NonNull StateView loadingWebState, @NonNull WebView webShopAddress) {
    this.rootView = rootView;
    this.loadingWebState = loadingWebState;
    this.webShopAddress = webShopAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebNoToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebNoToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach by itself; parent only informs layout params, and attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_web_no_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebNoToolBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The StateView is looked up before the WebView, so when both are missing the error names
      // loading_web_state.
      id = R.id.loading_web_state;
      StateView loadingWebState = ViewBindings.findChildViewById(rootView, id);
      if (loadingWebState == null) {
        break missingId;
      }

      id = R.id.web_shop_address;
      WebView webShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (webShopAddress == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ActivityWebNoToolBarBinding((FrameLayout) rootView, loadingWebState,
          webShopAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
