/*
 * Binds the fragment_file_reader layout to typed fields: the RelativeLayout root, an X5WebView and
 * a SuperFileView. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves each required view by ID a single time and throws if any is absent, so a binding that
 * is returned always has both fields set.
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

public final class FragmentFileReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5WebView webWebview;

  @NonNull
  public final SuperFileView x5SuperFileView;

  private FragmentFileReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull X5WebView webWebview, @NonNull SuperFileView x5SuperFileView) {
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
  public static FragmentFileReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root gets layout params from it while staying detached.
    // Attaching happens in the explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_file_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileReaderBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // The label gives each lookup one exit to the throw after the block, with missingId naming the
    // first view not found. The lookups run in field order, so webWebview is reported before
    // x5SuperFileView.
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

      // The root is cast to RelativeLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new FragmentFileReaderBinding((RelativeLayout) rootView, webWebview, x5SuperFileView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
