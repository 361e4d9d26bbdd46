/*
 * Keeps typed references to the root LinearLayout and five child views of the
 * item_train_certificate layout. The inflate methods inflate the layout and call bind, and bind
 * can also be used on an existing tree. bind finds the frame, three images and the name text by
 * id, then creates the instance or throws naming the first id that is missing.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

/**
 * A view binding for the {@link com.teldatro.train.R.layout#item_train_certificate} layout file.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemTrainCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camel-case forms of their ids. The two thumbnail ids keep a capital T
   * (fl_certificate_Thumbnail and iv_certificate_Thumbnail), so that spelling is what the layout
   * and R.id use.
   */
  @NonNull
  public final FrameLayout flCertificateThumbnail;

  @NonNull
  public final ImageView ivCertificateThumbnail;

  @NonNull
  public final ImageView ivMaskValidate;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvCertificatesName;

  /**
   * Private, so every instance comes from bind with five views already checked for null.
   */
  private ItemTrainCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCertificateThumbnail, @NonNull ImageView ivCertificateThumbnail,
      @NonNull ImageView ivMaskValidate, @NonNull ImageView ivTag,
      @NonNull TextView tvCertificatesName) {
    this.rootView = rootView;
    this.flCertificateThumbnail = flCertificateThumbnail;
    this.ivCertificateThumbnail = ivCertificateThumbnail;
    this.ivMaskValidate = ivMaskValidate;
    this.ivTag = ivTag;
    this.tvCertificatesName = tvCertificatesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. attachToParent true adds the
    // view afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_train_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainCertificateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order. For example, if the frame and thumbnail image are found but
    // iv_mask_validate is absent, id holds R.id.iv_mask_validate at the break, and iv_tag and
    // tv_certificates_name are skipped.
    missingId: {
      id = R.id.fl_certificate_Thumbnail;
      FrameLayout flCertificateThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flCertificateThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_certificate_Thumbnail;
      ImageView ivCertificateThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_mask_validate;
      ImageView ivMaskValidate = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskValidate == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_certificates_name;
      TextView tvCertificatesName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificatesName == null) {
        break missingId;
      }

      // This cast expects a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemTrainCertificateBinding((LinearLayout) rootView, flCertificateThumbnail,
          ivCertificateThumbnail, ivMaskValidate, ivTag, tvCertificatesName);
    }
    // Reached only through a break. The resource name of id gives the error message a readable
    // view name instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
