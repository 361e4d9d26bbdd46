/*
 * Binds the empty_no_guidance layout, whose only exposed view is its root LinearLayout, so no
 * child lookups are made.
 */
package com.teldatro.lib_video_guidance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_video_guidance.R;

public final class EmptyNoGuidanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyNoGuidanceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so the binding always wraps the layout
    // root.
    View root = inflater.inflate(R.layout.empty_no_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoGuidanceBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only one that catches a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a LinearLayout.
    return new EmptyNoGuidanceBinding((LinearLayout) rootView);
  }
}
