/*
 * Wraps the item_detection_config layout, whose root view is itself a single BorderTextView, in a
 * typed binding. Both inflate overloads end in bind. An existing view can also be wrapped by
 * calling bind directly. bind rejects a null root, then casts it, so a root of any other type
 * fails with a ClassCastException.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class ItemDetectionConfigBinding implements ViewBinding {
  @NonNull
  private final BorderTextView rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  public final BorderTextView tvName;

  private ItemDetectionConfigBinding(@NonNull BorderTextView rootView,
      @NonNull BorderTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BorderTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectionConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectionConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A non-null parent only shapes the new view's
    // layout params, and attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_detection_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectionConfigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BorderTextView tvName = (BorderTextView) rootView;

    return new ItemDetectionConfigBinding((BorderTextView) rootView, tvName);
  }
}
