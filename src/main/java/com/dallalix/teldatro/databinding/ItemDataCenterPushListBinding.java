/*
 * Binds the item_data_center_push_list layout to final fields: an outer LinearLayout root, an
 * inner LinearLayout and three TextViews. The inflate overloads turn the layout resource into a
 * view tree and hand it to bind. bind resolves the four children in order and throws on the first
 * missing id before the private constructor runs.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemDataCenterPushListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id beneath the root, distinct from the outer LinearLayout that getRoot
   * returns. bind never matches the root itself against this id.
   */
  @NonNull
  public final LinearLayout llDataRoot;

  @NonNull
  public final TextView tvDataContent;

  @NonNull
  public final TextView tvDataReadStatus;

  @NonNull
  public final TextView tvDataTime;

  private ItemDataCenterPushListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDataRoot, @NonNull TextView tvDataContent,
      @NonNull TextView tvDataReadStatus, @NonNull TextView tvDataTime) {
    this.rootView = rootView;
    this.llDataRoot = llDataRoot;
    this.tvDataContent = tvDataContent;
    this.tvDataReadStatus = tvDataReadStatus;
    this.tvDataTime = tvDataTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataCenterPushListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataCenterPushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_center_push_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataCenterPushListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: ll_data_root and tv_data_content resolve but tv_data_read_status does not. The
    // block then exits with id set to tv_data_read_status, and tv_data_time is never looked up.
    missingId: {
      id = R.id.ll_data_root;
      LinearLayout llDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDataRoot == null) {
        break missingId;
      }

      id = R.id.tv_data_content;
      TextView tvDataContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataContent == null) {
        break missingId;
      }

      id = R.id.tv_data_read_status;
      TextView tvDataReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDataReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_data_time;
      TextView tvDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTime == null) {
        break missingId;
      }

      return new ItemDataCenterPushListBinding((LinearLayout) rootView, llDataRoot, tvDataContent,
          tvDataReadStatus, tvDataTime);
    }
    // Reached only through a break, so id always names the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
