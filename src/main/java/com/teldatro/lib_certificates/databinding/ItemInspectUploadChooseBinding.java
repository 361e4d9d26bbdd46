/*
 * Wraps the item_inspect_upload_choose layout, giving typed access to a remove image and a
 * SquareImageView that holds the upload content. inflate builds the tree from this layout, then
 * bind finds both ids under the root. bind fails with the first id it cannot find, and only a full
 * set of views yields a holder.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;
import com.teldatro.widget.SquareImageView;

public final class ItemInspectUploadChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRemoveUpload;

  @NonNull
  public final SquareImageView ivUploadContent;

  private ItemInspectUploadChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRemoveUpload, @NonNull SquareImageView ivUploadContent) {
    this.rootView = rootView;
    this.ivRemoveUpload = ivRemoveUpload;
    this.ivUploadContent = ivUploadContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectUploadChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectUploadChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent. The
    // check below attaches only when the caller asks, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inspect_upload_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectUploadChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing id is reported.
    int id;
    missingId:
    {
      id = R.id.iv_remove_upload;
      ImageView ivRemoveUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_content;
      // The generic result is cast at this assignment. A view with this id that is not a
      // SquareImageView therefore throws ClassCastException instead of reaching the missing-id
      // report.
      SquareImageView ivUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemInspectUploadChooseBinding((RelativeLayout) rootView, ivRemoveUpload,
          ivUploadContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
