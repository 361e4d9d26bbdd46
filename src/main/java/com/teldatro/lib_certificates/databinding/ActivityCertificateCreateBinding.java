/*
 * Gives callers direct, typed references to the views of the certificate-create layout, so they
 * need no id lookups of their own. Both inflate overloads end in bind, which finds ten child ids
 * under the root in alphabetical order and hands the views to the private constructor. A binding
 * holds nothing but these final references, so each instance stays tied to the one view tree it
 * was built from.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

/**
 * The constructor is private, so bind is the only way to build an instance, and bind returns only
 * after every lookup has succeeded; every public field is therefore non-null.
 */
public final class ActivityCertificateCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCertificateForm;

  @NonNull
  public final LinearLayout llChooseUser;

  @NonNull
  public final LinearLayout llChooseUserLayout;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final TextView tvChooseUser;

  @NonNull
  public final TextView tvChooseUserValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the return statement in bind: several parameters share a type, so
   * swapping two of them would still compile and bind the wrong views.
   */
  private ActivityCertificateCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCommit, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCertificateForm, @NonNull LinearLayout llChooseUser,
      @NonNull LinearLayout llChooseUserLayout, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlTagHeader, @NonNull TextView tvChooseUser,
      @NonNull TextView tvChooseUserValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivBack = ivBack;
    this.llCertificateForm = llCertificateForm;
    this.llChooseUser = llChooseUser;
    this.llChooseUserLayout = llChooseUserLayout;
    this.llEmpty = llEmpty;
    this.rlTagHeader = rlTagHeader;
    this.tvChooseUser = tvChooseUser;
    this.tvChooseUserValue = tvChooseUserValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so inflate returns
    // the root rather than parent, and parent only supplies layout params; the attaching is done
    // by hand below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_certificate_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first required id not found under rootView; if a view is found but has a
   * different class, the assignment throws ClassCastException instead.
   */
  @NonNull
  public static ActivityCertificateCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the id that was
    // not found; if several views are missing, only the first in this alphabetical order is
    // reported.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_certificate_form;
      LinearLayout llCertificateForm = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateForm == null) {
        break missingId;
      }

      id = R.id.ll_choose_user;
      LinearLayout llChooseUser = ViewBindings.findChildViewById(rootView, id);
      if (llChooseUser == null) {
        break missingId;
      }

      id = R.id.ll_choose_user_layout;
      LinearLayout llChooseUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChooseUserLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.tv_choose_user;
      TextView tvChooseUser = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseUser == null) {
        break missingId;
      }

      id = R.id.tv_choose_user_value;
      TextView tvChooseUserValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseUserValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCertificateCreateBinding((LinearLayout) rootView, btnCommit, ivBack,
          llCertificateForm, llChooseUser, llChooseUserLayout, llEmpty, rlTagHeader, tvChooseUser,
          tvChooseUserValue, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_title
    // yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
