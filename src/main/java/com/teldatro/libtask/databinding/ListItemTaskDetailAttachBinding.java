/*
 * Wraps an inflated list_item_task_detail_attach row, a LinearLayout root holding three text views
 * and one image view, in typed fields. inflate hands its unattached result to bind, which can also
 * take an existing row view. bind checks the four children in a fixed order and stops at the first
 * one missing, turning its id into a resource name for the exception.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ListItemTaskDetailAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadProgressTv;

  /**
   * Looked up and stored as a TextView, so the view under download_status_img must be one or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView downloadStatusImg;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final ImageView ivIcon;

  private ListItemTaskDetailAttachBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadProgressTv, @NonNull TextView downloadStatusImg,
      @NonNull TextView fileNameTv, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.downloadProgressTv = downloadProgressTv;
    this.downloadStatusImg = downloadStatusImg;
    this.fileNameTv = fileNameTv;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskDetailAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaskDetailAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root even when a parent is supplied; the
    // parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.list_item_task_detail_attach, parent, false);
    // True needs a non-null parent, which receives the row through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskDetailAttachBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labeled block can report which
    // child was missing.
    int id;
    missingId: {
      id = R.id.download_progress_tv;
      TextView downloadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressTv == null) {
        break missingId;
      }

      id = R.id.download_status_img;
      TextView downloadStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusImg == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a missing child
      // is reported before any cast failure.
      return new ListItemTaskDetailAttachBinding((LinearLayout) rootView, downloadProgressTv,
          downloadStatusImg, fileNameTv, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
