/*
 * Resolves and holds the six child views of the item_watermark_process_task layout, whose root is
 * a ConstraintLayout. inflate creates the tree, and bind walks the six ids in order. Either a
 * fully populated instance comes back, or a NullPointerException names the first absent view.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemWatermarkProcessTaskBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. All six public fields refer to descendants of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProcessStatus;

  @NonNull
  public final ImageView ivHandleIcon;

  @NonNull
  public final ImageView ivProcessIcon;

  @NonNull
  public final ImageView ivProcessStatus;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvProcessTaskName;

  private ItemWatermarkProcessTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProcessStatus, @NonNull ImageView ivHandleIcon,
      @NonNull ImageView ivProcessIcon, @NonNull ImageView ivProcessStatus,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvProcessTaskName) {
    this.rootView = rootView;
    this.flProcessStatus = flProcessStatus;
    this.ivHandleIcon = ivHandleIcon;
    this.ivProcessIcon = ivProcessIcon;
    this.ivProcessStatus = ivProcessStatus;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvProcessTaskName = tvProcessTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, for when the caller places the root itself.
   */
  @NonNull
  public static ItemWatermarkProcessTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkProcessTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the row root. Attaching, if asked
    // for, happens in the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_watermark_process_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkProcessTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for error reporting. If fl_process_status and tv_download_status are
      // both missing, the message names fl_process_status, because it is checked first and ends
      // the block.
      id = R.id.fl_process_status;
      FrameLayout flProcessStatus = ViewBindings.findChildViewById(rootView, id);
      if (flProcessStatus == null) {
        break missingId;
      }

      id = R.id.iv_handle_icon;
      ImageView ivHandleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleIcon == null) {
        break missingId;
      }

      id = R.id.iv_process_icon;
      ImageView ivProcessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessIcon == null) {
        break missingId;
      }

      id = R.id.iv_process_status;
      ImageView ivProcessStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessStatus == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_process_task_name;
      TextView tvProcessTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTaskName == null) {
        break missingId;
      }

      // All six lookups returned non-null to get here. rootView must also be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ItemWatermarkProcessTaskBinding((ConstraintLayout) rootView, flProcessStatus,
          ivHandleIcon, ivProcessIcon, ivProcessStatus, tvDownloadStatus, tvProcessTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
