/*
 * Binds the views of the dialog_download_complete layout to typed fields: a TextView named
 * btnView, two ImageViews, a LinearLayout and three more TextViews. inflate builds the tree and
 * calls bind. bind resolves seven ids in a fixed order and constructs the holder only when every
 * one is found; otherwise it throws naming the first missing id. The fields are final and set
 * once, so the holder stays tied to the one view tree it was bound to.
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

public final class DialogDownloadCompleteBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind; getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView although named btnView, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llPathContainer;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private DialogDownloadCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llPathContainer, @NonNull TextView tvFileName,
      @NonNull TextView tvFilePath, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.ivClose = ivClose;
    this.ivFileIcon = ivFileIcon;
    this.llPathContainer = llPathContainer;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the inflated root rather than the
    // parent; the parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_download_complete, parent, false);
    // The parent must be non-null when this is true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, the root is already in the parent before bind checks its
    // views.
    return bind(root);
  }

  @NonNull
  public static DialogDownloadCompleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    // Lookups go from btn_view to tv_file_size; if, say, both iv_close and tv_file_name are
    // absent, only iv_close is reported.
    missingId: {
      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ll_path_container;
      LinearLayout llPathContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPathContainer == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, so bind must be given this layout's root;
      // another view fails with ClassCastException.
      return new DialogDownloadCompleteBinding((LinearLayout) rootView, btnView, ivClose,
          ivFileIcon, llPathContainer, tvFileName, tvFilePath, tvFileSize);
    }
    // The id is turned into its resource name, so the message reads like
    // "package:id/ll_path_container" for a missing container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
