/*
 * Collects the seven child views of the activity_my_certificate_detail layout that callers use:
 * three ImageViews, a LinearLayoutCompat, a PhotoView, a RelativeLayout header and a TextView, all
 * under a RelativeLayout root. Both inflate overloads produce the tree and delegate to bind. bind
 * resolves each id in a fixed order and calls the private constructor only when all seven lookups
 * succeed. A missing id ends in a NullPointerException carrying its resource name.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.train.R;

public final class ActivityMyCertificateDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCourseMore;

  @NonNull
  public final ImageView ivMaskValidate;

  @NonNull
  public final LinearLayoutCompat llTopMenu;

  @NonNull
  public final PhotoView pvCertificate;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final TextView tvCertificatesName;

  /**
   * bind null-checks all seven child views before calling this, and the root is the view bind was
   * given, so every field is non-null once the object exists.
   */
  private ActivityMyCertificateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCourseMore, @NonNull ImageView ivMaskValidate,
      @NonNull LinearLayoutCompat llTopMenu, @NonNull PhotoView pvCertificate,
      @NonNull RelativeLayout rlTagHeader, @NonNull TextView tvCertificatesName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCourseMore = ivCourseMore;
    this.ivMaskValidate = ivMaskValidate;
    this.llTopMenu = llTopMenu;
    this.pvCertificate = pvCertificate;
    this.rlTagHeader = rlTagHeader;
    this.tvCertificatesName = tvCertificatesName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCertificateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only for layout params at inflation. It receives the view only if
   * attachToParent is true, through addView below.
   */
  @NonNull
  public static ActivityMyCertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_certificate_detail, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCertificateDetailBinding bind(@NonNull View rootView) {
    // Holds whichever id is being resolved, so on a break it names the first absent view. With
    // pv_certificate missing, the three ImageViews and ll_top_menu were found first and
    // rl_tag_header is never checked.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_course_more;
      ImageView ivCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseMore == null) {
        break missingId;
      }

      id = R.id.iv_mask_validate;
      ImageView ivMaskValidate = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskValidate == null) {
        break missingId;
      }

      id = R.id.ll_top_menu;
      LinearLayoutCompat llTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (llTopMenu == null) {
        break missingId;
      }

      id = R.id.pv_certificate;
      PhotoView pvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (pvCertificate == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.tv_certificates_name;
      TextView tvCertificatesName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificatesName == null) {
        break missingId;
      }

      // bind does not check the root's type, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityMyCertificateDetailBinding((RelativeLayout) rootView, ivBack,
          ivCourseMore, ivMaskValidate, llTopMenu, pvCertificate, rlTagHeader, tvCertificatesName);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
