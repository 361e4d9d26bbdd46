/*
 * Binds the activity_local_log_layout layout, holding its LinearLayout root, a close image and a
 * RecyclerView found by id. inflate builds the views and calls bind. bind checks the close image
 * first and then the list, and runs the private constructor only after both are found. An absent
 * view ends bind with a NullPointerException naming its id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ActivityLocalLogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLocalLog;

  private ActivityLocalLogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvLocalLog) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvLocalLog = rvLocalLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root. The optional attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalLogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_local_log;
      // Reached only when iv_close was found, so a failure here always names rv_local_log.
      RecyclerView rvLocalLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalLog == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException once both
      // lookups succeed.
      return new ActivityLocalLogLayoutBinding((LinearLayout) rootView, ivClose, rvLocalLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
