/*
 * Binds the item_course_download_file layout into seven public final fields. Its ConstraintLayout
 * root contains a FrameLayout, an ImageView, a ProgressBar and four TextViews. Instances come only
 * from bind, called directly or through either inflate overload after the layout is inflated. bind
 * resolves all seven children before constructing, so no caller sees a binding with a null field.
 * Any absent child aborts with a NullPointerException that names it.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemCourseDownloadFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only stores references and does no lookup or checking. bind performs those before calling it.
   */
  private ItemCourseDownloadFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAction, @NonNull ImageView ivAction, @NonNull ProgressBar pbDownload,
      @NonNull TextView tvAction, @NonNull TextView tvFileName, @NonNull TextView tvFileType,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.ivAction = ivAction;
    this.pbDownload = pbDownload;
    this.tvAction = tvAction;
    this.tvFileName = tvFileName;
    this.tvFileType = tvFileType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its own layout attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately from inflation so that the returned root is always the inflated layout
    // and never the parent.
    View root = inflater.inflate(R.layout.item_course_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDownloadFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The seven lookups run in field order, from fl_action to tv_status. For example, a layout
    // lacking only pb_download passes fl_action and iv_action, then breaks with id set to
    // pb_download, skipping the remaining four lookups.
    missingId: {
      id = R.id.fl_action;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown here.
      return new ItemCourseDownloadFileBinding((ConstraintLayout) rootView, flAction, ivAction,
          pbDownload, tvAction, tvFileName, tvFileType, tvStatus);
    }
    // Resolves the id of the first failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
