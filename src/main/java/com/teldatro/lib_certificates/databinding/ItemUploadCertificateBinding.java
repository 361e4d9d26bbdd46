/*
 * Binds the item_upload_certificate layout, a RelativeLayout root with an add frame and icon, a
 * remove icon and a SquareImageView for the content. Both inflate methods inflate the layout and
 * end in bind, which checks all four children. bind throws on the first one it cannot find, so a
 * returned binding holds only non-null views.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;
import com.teldatro.widget.SquareImageView;

public final class ItemUploadCertificateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAddUpload;

  @NonNull
  public final ImageView ivAddUpload;

  @NonNull
  public final ImageView ivRemoveUpload;

  /**
   * A project SquareImageView; the binding only stores it.
   */
  @NonNull
  public final SquareImageView ivUploadContent;

  private ItemUploadCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAddUpload, @NonNull ImageView ivAddUpload,
      @NonNull ImageView ivRemoveUpload, @NonNull SquareImageView ivUploadContent) {
    this.rootView = rootView;
    this.flAddUpload = flAddUpload;
    this.ivAddUpload = ivAddUpload;
    this.ivRemoveUpload = ivRemoveUpload;
    this.ivUploadContent = ivUploadContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the root itself, and the parent only supplies layout
    // params; addView attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upload_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break keeps id at the failing one; for example, if
    // iv_remove_upload and iv_upload_content are both absent, the error names iv_remove_upload.
    missingId: {
      id = R.id.fl_add_upload;
      FrameLayout flAddUpload = ViewBindings.findChildViewById(rootView, id);
      if (flAddUpload == null) {
        break missingId;
      }

      id = R.id.iv_add_upload;
      ImageView ivAddUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUpload == null) {
        break missingId;
      }

      id = R.id.iv_remove_upload;
      ImageView ivRemoveUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_content;
      SquareImageView ivUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadContent == null) {
        break missingId;
      }

      // The RelativeLayout cast follows all four lookups, so a wrong root type surfaces as
      // ClassCastException only after every child is found.
      return new ItemUploadCertificateBinding((RelativeLayout) rootView, flAddUpload, ivAddUpload,
          ivRemoveUpload, ivUploadContent);
    }
    // Reached only by a break; getResourceName gives the full resource name for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
