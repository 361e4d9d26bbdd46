/*
 * Holds typed references to the eighteen child views of fragment_store_function, whose root is a
 * NestedScrollView. Inflation through either inflate overload ends in bind, and bind can also wrap
 * a tree that was inflated elsewhere. bind fetches each view by id in declaration order and builds
 * the binding only when none is missing; the first missing id leads to an exception carrying its
 * resource name. Besides the platform and AndroidX types, one field uses the project's
 * CircleImageView, and one is a plain View.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircleImageView;

public final class FragmentStoreFunctionBinding implements ViewBinding {
  /**
   * Top of the tree, typed as NestedScrollView because bind casts the root to that class; exposed
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and non-null once construction returns, because bind checks
   * each one before calling the constructor.
   */
  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final ConstraintLayout clPlanView;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The lookup result is assigned to this type, so the view under iv_icon must be a
   * CircleImageView or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llCertificateInfo;

  /**
   * Declared as ConstraintLayout, so the view under rl_no_device must be a ConstraintLayout or
   * subclass, or bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout rlNoDevice;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvPlanView;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvAbnormalInfo;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvCommonFun;

  @NonNull
  public final TextView tvPlanView;

  @NonNull
  public final TextView tvStoreMsg;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Typed as plain View, so any view class under view_divider is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so a binding can be created only by bind after all eighteen lookups succeed.
   */
  private FragmentStoreFunctionBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clFunction, @NonNull ConstraintLayout clPlanView,
      @NonNull ConstraintLayout clVideo, @NonNull ImageView ivArrow, @NonNull CircleImageView ivIcon,
      @NonNull LinearLayout llCertificateInfo, @NonNull ConstraintLayout rlNoDevice,
      @NonNull RecyclerView rvFunction, @NonNull RecyclerView rvPlanView,
      @NonNull RecyclerView rvVideos, @NonNull TextView tvAbnormalInfo,
      @NonNull TextView tvAddDevice, @NonNull TextView tvCommonFun, @NonNull TextView tvPlanView,
      @NonNull TextView tvStoreMsg, @NonNull TextView tvStoreTitle, @NonNull TextView tvVideo,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clFunction = clFunction;
    this.clPlanView = clPlanView;
    this.clVideo = clVideo;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llCertificateInfo = llCertificateInfo;
    this.rlNoDevice = rlNoDevice;
    this.rvFunction = rvFunction;
    this.rvPlanView = rvPlanView;
    this.rvVideos = rvVideos;
    this.tvAbnormalInfo = tvAbnormalInfo;
    this.tvAddDevice = tvAddDevice;
    this.tvCommonFun = tvCommonFun;
    this.tvPlanView = tvPlanView;
    this.tvStoreMsg = tvStoreMsg;
    this.tvStoreTitle = tvStoreTitle;
    this.tvVideo = tvVideo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and gets no LayoutParams from a container.
   */
  @NonNull
  public static FragmentStoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams; the root is never attached by the
    // inflater, so attaching happens below.
    View root = inflater.inflate(R.layout.fragment_store_function, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a container
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView containing all eighteen ids; otherwise this throws rather
   * than returning a partial binding.
   */
  @NonNull
  public static FragmentStoreFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early skips the constructor and falls through to the error path, with id
    // set to the lookup that returned null.
    missingId: {
      // Checks follow field order, so the error names the earliest missing view. For example, with
      // cl_function and cl_plan_view present but cl_video absent, the message names cl_video even
      // if later ids are also missing.
      id = R.id.cl_function;
      ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
      if (clFunction == null) {
        break missingId;
      }

      id = R.id.cl_plan_view;
      ConstraintLayout clPlanView = ViewBindings.findChildViewById(rootView, id);
      if (clPlanView == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The assignment casts the generic lookup result, so a plain ImageView under iv_icon throws
      // ClassCastException here.
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_certificate_info;
      LinearLayout llCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateInfo == null) {
        break missingId;
      }

      id = R.id.rl_no_device;
      ConstraintLayout rlNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDevice == null) {
        break missingId;
      }

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rv_plan_view;
      RecyclerView rvPlanView = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanView == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_info;
      TextView tvAbnormalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_common_fun;
      TextView tvCommonFun = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonFun == null) {
        break missingId;
      }

      id = R.id.tv_plan_view;
      TextView tvPlanView = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanView == null) {
        break missingId;
      }

      id = R.id.tv_store_msg;
      TextView tvStoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMsg == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // No narrower type is required, so any found view satisfies this check.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast fails if the layout's root is not a
      // NestedScrollView.
      return new FragmentStoreFunctionBinding((NestedScrollView) rootView, clFunction, clPlanView,
          clVideo, ivArrow, ivIcon, llCertificateInfo, rlNoDevice, rvFunction, rvPlanView, rvVideos,
          tvAbnormalInfo, tvAddDevice, tvCommonFun, tvPlanView, tvStoreMsg, tvStoreTitle, tvVideo,
          viewDivider);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
