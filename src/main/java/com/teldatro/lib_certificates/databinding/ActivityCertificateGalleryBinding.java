/*
 * Gives callers typed references to the gallery layout's pager, picture-type group, toolbar and
 * three text views. Callers get an instance from either inflate overload or from bind, and both
 * inflate overloads end in bind. bind finds six ids under the root in alphabetical order and
 * throws a NullPointerException naming the first id it cannot find. Ids such as tv_title and
 * tv_water_mark also appear in other bindings; this causes no conflict, because each search stays
 * inside its own root.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;
import com.teldatro.widget.HackyViewPager;

public final class ActivityCertificateGalleryBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HackyViewPager hvpGalleryPager;

  @NonNull
  public final LinearLayout llCertificatePictureTypeGroup;

  @NonNull
  public final Toolbar toolbarGallery;

  @NonNull
  public final TextView tvTextIndicate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * The argument order in bind's return must follow this parameter list; the three TextView
   * parameters could be swapped without any compile error.
   */
  private ActivityCertificateGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull HackyViewPager hvpGalleryPager,
      @NonNull LinearLayout llCertificatePictureTypeGroup, @NonNull Toolbar toolbarGallery,
      @NonNull TextView tvTextIndicate, @NonNull TextView tvTitle, @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.hvpGalleryPager = hvpGalleryPager;
    this.llCertificatePictureTypeGroup = llCertificatePictureTypeGroup;
    this.toolbarGallery = toolbarGallery;
    this.tvTextIndicate = tvTextIndicate;
    this.tvTitle = tvTitle;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root is returned, and parent only shapes its layout
    // params. Attaching then happens by hand, and addView throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_certificate_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return and leaves id set to the failed lookup. With tv_title and
    // tv_water_mark both absent, only tv_title is reported, because it is checked first.
    missingId: {
      id = R.id.hvp_gallery_pager;
      HackyViewPager hvpGalleryPager = ViewBindings.findChildViewById(rootView, id);
      if (hvpGalleryPager == null) {
        break missingId;
      }

      id = R.id.ll_certificate_picture_type_group;
      LinearLayout llCertificatePictureTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCertificatePictureTypeGroup == null) {
        break missingId;
      }

      id = R.id.toolbar_gallery;
      Toolbar toolbarGallery = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGallery == null) {
        break missingId;
      }

      id = R.id.tv_text_indicate;
      TextView tvTextIndicate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextIndicate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      return new ActivityCertificateGalleryBinding((RelativeLayout) rootView, hvpGalleryPager,
          llCertificatePictureTypeGroup, toolbarGallery, tvTextIndicate, tvTitle, tvWaterMark);
    }
    // Turns the failed id into its resource name for the message, for example one ending in
    // id/hvp_gallery_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
