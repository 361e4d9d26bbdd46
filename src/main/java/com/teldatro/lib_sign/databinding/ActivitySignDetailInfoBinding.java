/*
 * Binds the activity_sign_detail_info layout, whose root is a LinearLayout, to six final child
 * views: a photo ImageView, a LinearLayout and four text views. One of the text views is typed
 * AppCompatTextView. inflate produces the root and passes it to bind. bind resolves every child
 * before constructing, so a binding is never built with a missing view, and a lookup that fails
 * throws with that view's resource name.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class ActivitySignDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSignPhoto;

  @NonNull
  public final LinearLayout llSignFace;

  @NonNull
  public final TextView signDetailInfoDescribe;

  @NonNull
  public final TextView signDetailInfoLocation;

  @NonNull
  public final AppCompatTextView signDetailInfoShop;

  @NonNull
  public final TextView tvSignPhoto;

  /**
   * Called only from bind, after all six lookups have succeeded.
   */
  private ActivitySignDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSignPhoto, @NonNull LinearLayout llSignFace,
      @NonNull TextView signDetailInfoDescribe, @NonNull TextView signDetailInfoLocation,
      @NonNull AppCompatTextView signDetailInfoShop, @NonNull TextView tvSignPhoto) {
    this.rootView = rootView;
    this.imgSignPhoto = imgSignPhoto;
    this.llSignFace = llSignFace;
    this.signDetailInfoDescribe = signDetailInfoDescribe;
    this.signDetailInfoLocation = signDetailInfoLocation;
    this.signDetailInfoShop = signDetailInfoShop;
    this.tvSignPhoto = tvSignPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root rather than parent; the manual
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignDetailInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run img_sign_photo, ll_sign_face, sign_detail_info_describe,
    // sign_detail_info_location, sign_detail_info_shop, tv_sign_photo; the first absent one in
    // that order is reported, and the later ones are never searched.
    missingId: {
      id = R.id.img_sign_photo;
      ImageView imgSignPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgSignPhoto == null) {
        break missingId;
      }

      id = R.id.ll_sign_face;
      LinearLayout llSignFace = ViewBindings.findChildViewById(rootView, id);
      if (llSignFace == null) {
        break missingId;
      }

      id = R.id.sign_detail_info_describe;
      TextView signDetailInfoDescribe = ViewBindings.findChildViewById(rootView, id);
      if (signDetailInfoDescribe == null) {
        break missingId;
      }

      id = R.id.sign_detail_info_location;
      TextView signDetailInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (signDetailInfoLocation == null) {
        break missingId;
      }

      id = R.id.sign_detail_info_shop;
      // The view under sign_detail_info_shop must be an AppCompatTextView or a subclass, because
      // the lookup result is cast to that type on assignment.
      AppCompatTextView signDetailInfoShop = ViewBindings.findChildViewById(rootView, id);
      if (signDetailInfoShop == null) {
        break missingId;
      }

      id = R.id.tv_sign_photo;
      TextView tvSignPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSignPhoto == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element, or a ClassCastException is thrown here.
      return new ActivitySignDetailInfoBinding((LinearLayout) rootView, imgSignPhoto, llSignFace,
          signDetailInfoDescribe, signDetailInfoLocation, signDetailInfoShop, tvSignPhoto);
    }
    // Resolves the numeric id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
