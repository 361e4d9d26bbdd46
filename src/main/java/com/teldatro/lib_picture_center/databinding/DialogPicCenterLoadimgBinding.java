/*
 * Wraps the dialog_pic_center_loadimg layout so callers reach its progress bar and info text
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind finds both children, checks that they exist, and only then calls the
 * private constructor. bind can also be called directly on a tree inflated elsewhere.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_picture_center.R;
import com.teldatro.widget.NumberProgressBar;

public final class DialogPicCenterLoadimgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberProgressBar npProgressBar;

  @NonNull
  public final TextView tvLoadInfo;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private DialogPicCenterLoadimgBinding(@NonNull LinearLayout rootView,
      @NonNull NumberProgressBar npProgressBar, @NonNull TextView tvLoadInfo) {
    this.rootView = rootView;
    this.npProgressBar = npProgressBar;
    this.tvLoadInfo = tvLoadInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicCenterLoadimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicCenterLoadimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_pic_center_loadimg, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicCenterLoadimgBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.np_progress_bar;
      NumberProgressBar npProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (npProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_load_info;
      TextView tvLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadInfo == null) {
        break missingId;
      }

      return new DialogPicCenterLoadimgBinding((LinearLayout) rootView, npProgressBar, tvLoadInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
