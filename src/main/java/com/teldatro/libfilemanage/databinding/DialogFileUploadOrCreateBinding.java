/*
 * Holds typed references to the three ImageViews of the dialog_file_upload_or_create layout and to
 * its RelativeLayout root. An instance comes from inflating that layout or from binding an
 * existing view. Both inflate overloads lead into bind, which finds each child by ID once and
 * throws if any is absent. Because of that, every public field is non-null once an instance
 * exists.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;

public final class DialogFileUploadOrCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilemanageClose;

  @NonNull
  public final ImageView ivFilemanageCreate;

  @NonNull
  public final ImageView ivFilemanageUpload;

  private DialogFileUploadOrCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilemanageClose, @NonNull ImageView ivFilemanageCreate,
      @NonNull ImageView ivFilemanageUpload) {
    this.rootView = rootView;
    this.ivFilemanageClose = ivFilemanageClose;
    this.ivFilemanageCreate = ivFilemanageCreate;
    this.ivFilemanageUpload = ivFilemanageUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileUploadOrCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileUploadOrCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent is handled by the explicit addView,
    // and bind still receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_file_upload_or_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileUploadOrCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can name the missing view.
    String missingId;
    // Lookups run in the order close, create, upload. The first null breaks out of the block, so
    // the later views are never searched and only that one name reaches the exception.
    missingId: {
      missingId = "ivFilemanageClose";
      ImageView ivFilemanageClose = (ImageView) rootView.findViewById(R.id.iv_filemanage_close);
      if (ivFilemanageClose == null) {
        break missingId;
      }

      missingId = "ivFilemanageCreate";
      ImageView ivFilemanageCreate = (ImageView) rootView.findViewById(R.id.iv_filemanage_create);
      if (ivFilemanageCreate == null) {
        break missingId;
      }

      missingId = "ivFilemanageUpload";
      ImageView ivFilemanageUpload = (ImageView) rootView.findViewById(R.id.iv_filemanage_upload);
      if (ivFilemanageUpload == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A different root type throws
      // ClassCastException rather than the NullPointerException below.
      return new DialogFileUploadOrCreateBinding((RelativeLayout) rootView, ivFilemanageClose,
          ivFilemanageCreate, ivFilemanageUpload);
    }
    // For example, if the upload view is the only one absent, the message is "Missing required
    // view with ID: ivFilemanageUpload".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
