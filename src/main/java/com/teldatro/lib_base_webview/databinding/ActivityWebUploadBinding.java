/*
 * Binds the activity_web_upload layout: a RelativeLayout root containing a toolbar section, a
 * StateView, an ImageButton, a ProgressBar and a WebView. The toolbar section is not kept as a
 * plain view; bind finds its container by id and wraps it with ViewToolbarBinding.bind, so
 * appBarLayout holds a nested binding for those inner views. Everything else follows the same
 * pattern: ordered lookups, an early break on the first null, and one construction once all five
 * are found.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;
import com.teldatro.lib_common.databinding.ViewToolbarBinding;
import com.teldatro.widget.StateView;

public final class ActivityWebUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested toolbar binding rather than a view; its root is the view found under
   * app_bar_layout.
   */
  @NonNull
  public final ViewToolbarBinding appBarLayout;

  @NonNull
  public final StateView uploadStateview;

  @NonNull
  public final ImageButton uploadWebBackBtn;

  @NonNull
  public final ProgressBar webUploadProgress;

  @NonNull
  public final WebView webUploadWebview;

  private ActivityWebUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewToolbarBinding appBarLayout, @NonNull StateView uploadStateview,
      @NonNull ImageButton uploadWebBackBtn, @NonNull ProgressBar webUploadProgress,
      @NonNull WebView webUploadWebview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.uploadStateview = uploadStateview;
    this.uploadWebBackBtn = uploadWebBackBtn;
    this.webUploadProgress = webUploadProgress;
    this.webUploadWebview = webUploadWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is; only the addView below attaches, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_web_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Looked up as a plain View because its children are resolved by the nested binding in the
      // next step, not here.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the remaining four views
      // are searched.
      ViewToolbarBinding binding_appBarLayout = ViewToolbarBinding.bind(appBarLayout);

      id = R.id.upload_stateview;
      StateView uploadStateview = ViewBindings.findChildViewById(rootView, id);
      if (uploadStateview == null) {
        break missingId;
      }

      id = R.id.upload_web_back_btn;
      ImageButton uploadWebBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadWebBackBtn == null) {
        break missingId;
      }

      id = R.id.web_upload_progress;
      ProgressBar webUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (webUploadProgress == null) {
        break missingId;
      }

      id = R.id.web_upload_webview;
      WebView webUploadWebview = ViewBindings.findChildViewById(rootView, id);
      if (webUploadWebview == null) {
        break missingId;
      }

      // Casting to RelativeLayout restricts bind to roots of that type.
      return new ActivityWebUploadBinding((RelativeLayout) rootView, binding_appBarLayout,
          uploadStateview, uploadWebBackBtn, webUploadProgress, webUploadWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
