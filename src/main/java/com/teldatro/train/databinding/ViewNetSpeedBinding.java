/*
 * Binds the view_net_speed layout, a RelativeLayout holding a download and an upload TextView, to
 * typed fields through the same inflate-then-bind path. inflate builds the tree, and bind finds
 * both children by ID and either constructs the binding or throws a NullPointerException naming
 * the missing one.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

/**
 * A view binding for the view_net_speed layout file that exposes the view and the information
 * about the variables and include layouts the underlying layout provides.
 */
public final class ViewNetSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public final TextView tvNetSpeedDownload;

  public final TextView tvNetSpeedUpload;

  private ViewNetSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNetSpeedDownload, @NonNull TextView tvNetSpeedUpload) {
    this.rootView = rootView;
    this.tvNetSpeedDownload = tvNetSpeedDownload;
    this.tvNetSpeedUpload = tvNetSpeedUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToParent false so the returned view is this layout's root, not the
    // parent; attaching happens afterwards via addView.
    View root = inflater.inflate(R.layout.view_net_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first so the exception can report the missing view.
    String missingId;
    missingId: {
      // Lookups run in order, so when both TextViews are absent the error names
      // tvNetSpeedDownload, the first one checked.
      missingId = "tvNetSpeedDownload";
      TextView tvNetSpeedDownload = rootView.findViewById(R.id.tv_net_speed_download);
      if (tvNetSpeedDownload == null) {
        break missingId;
      }

      missingId = "tvNetSpeedUpload";
      TextView tvNetSpeedUpload = rootView.findViewById(R.id.tv_net_speed_upload);
      if (tvNetSpeedUpload == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ViewNetSpeedBinding((RelativeLayout) rootView, tvNetSpeedDownload,
          tvNetSpeedUpload);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
