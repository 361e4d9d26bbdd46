/*
 * Binds the activity_generate_qr_code layout to one object whose final public fields are seventeen
 * child views plus the root itself under the name main. The inflate overloads create the tree and
 * pass the root to bind. bind searches for each child by ID in a fixed order and constructs the
 * binding only if none is missing; otherwise it throws naming the first missing ID. The root is
 * cast to ConstraintLayout partway through those lookups, so a wrong root type fails before the
 * later children are searched.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ActivityGenerateQrCodeBinding implements ViewBinding {
  /**
   * Holds the same object as main, so getRoot() and the main field are interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheckComplete;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llCheckComplete;

  /**
   * Not a child lookup: bind assigns the cast root, so main == getRoot() for every instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvHeardTone;

  @NonNull
  public final TextView tvHeardToneComplete;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only after bind has checked each child for null.
   */
  private ActivityGenerateQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ImageView ivBg,
      @NonNull ImageView ivCheck, @NonNull ImageView ivCheckComplete,
      @NonNull ImageView ivLoadingAnim, @NonNull ImageView ivQrCode, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout llCheckComplete, @NonNull ConstraintLayout main,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull TextView tvComplete, @NonNull TextView tvHeardTone,
      @NonNull TextView tvHeardToneComplete, @NonNull TextView tvLoading,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.ivBg = ivBg;
    this.ivCheck = ivCheck;
    this.ivCheckComplete = ivCheckComplete;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivQrCode = ivQrCode;
    this.llCheck = llCheck;
    this.llCheckComplete = llCheckComplete;
    this.main = main;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvComplete = tvComplete;
    this.tvHeardTone = tvHeardTone;
    this.tvHeardToneComplete = tvHeardToneComplete;
    this.tvLoading = tvLoading;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ActivityGenerateQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and adds the root by hand, which keeps the value passed to
   * bind the layout root rather than the parent an attaching inflate would return. parent must be
   * non-null whenever attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityGenerateQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_generate_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each step writes its ID to id before searching, so a break leaves id on the first view not
    // found. With iv_qr_code and tv_loading both absent, the message names iv_qr_code, the seventh
    // lookup, since tv_loading is fifteenth.
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_check_complete;
      ImageView ivCheckComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckComplete == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_check_complete;
      LinearLayout llCheckComplete = ViewBindings.findChildViewById(rootView, id);
      if (llCheckComplete == null) {
        break missingId;
      }

      // The cast comes after nine successful lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, and toolbar through tv_title are never searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_heard_tone;
      TextView tvHeardTone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeardTone == null) {
        break missingId;
      }

      id = R.id.tv_heard_tone_complete;
      TextView tvHeardToneComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvHeardToneComplete == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGenerateQrCodeBinding((ConstraintLayout) rootView, cl1, cl2, ivBg, ivCheck,
          ivCheckComplete, ivLoadingAnim, ivQrCode, llCheck, llCheckComplete, main, toolbar,
          toolbarTitle, tvComplete, tvHeardTone, tvHeardToneComplete, tvLoading, tvNext, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
