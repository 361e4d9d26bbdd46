/*
 * Binds layout_cruise_remote_video_record to its LinearLayout root and the single contentTv text
 * view. bind throws if content_tv is absent.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class LayoutCruiseRemoteVideoRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  private LayoutCruiseRemoteVideoRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseRemoteVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseRemoteVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's root as the return value. A non-null parent is needed
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cruise_remote_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseRemoteVideoRecordBinding bind(@NonNull View rootView) {
    // With one view there is no labeled block: the check throws directly.
    int id = R.id.content_tv;
    TextView contentTv = ViewBindings.findChildViewById(rootView, id);
    if (contentTv == null) {
      // The message carries the full package:type/entry resource name of content_tv.
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // The cast requires the tree's root to be a LinearLayout.
    return new LayoutCruiseRemoteVideoRecordBinding((LinearLayout) rootView, contentTv);
  }
}
