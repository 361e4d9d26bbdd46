/*
 * Binds the seventeen child views of the activity_standard_result layout to typed final fields on
 * a RelativeLayout root. Both inflate overloads create the tree, then pass it to bind. bind finds
 * each child by id in declaration order and passes them all to the private constructor. A missing
 * id skips the constructor and raises a NullPointerException that carries the resource name. A
 * binding that is returned has no null fields, and getRoot returns the view given to bind.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;
import com.teldatro.widget.ExpandIconView;

/**
 * All fields are final and filled once in the private constructor, which only bind calls; the
 * referenced views belong to the tree rooted at rootView.
 */
public final class ActivityStandardResultBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandIconView aiPickUpIcon;

  /**
   * The view with id dt_standard must be an EditText or a subclass; otherwise bind throws a
   * ClassCastException at its lookup.
   */
  @NonNull
  public final EditText dtStandard;

  @NonNull
  public final FrameLayout flBgStandard;

  @NonNull
  public final FrameLayout flContainerStandard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivOriginalImage;

  @NonNull
  public final LinearLayout llBottomThan;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llOriginalPic;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Typed as FrameLayout, so the view with id rl_stanndard must be a FrameLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout rlStanndard;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvBottomBg;

  @NonNull
  public final TextView tvDelete;

  /**
   * Several parameters share a type: five ImageViews, three TextViews and three FrameLayouts.
   * Swapping two of them in the call from bind would compile but would attach a field to the wrong
   * view, so the order here and in bind must stay in step.
   */
  private ActivityStandardResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandIconView aiPickUpIcon, @NonNull EditText dtStandard,
      @NonNull FrameLayout flBgStandard, @NonNull FrameLayout flContainerStandard,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivClear,
      @NonNull ImageView ivFlashLight, @NonNull ImageView ivOriginalImage,
      @NonNull LinearLayout llBottomThan, @NonNull RelativeLayout llLayout,
      @NonNull LinearLayout llOriginalPic, @NonNull RecyclerView recycle,
      @NonNull FrameLayout rlStanndard, @NonNull TextView tvAi, @NonNull TextView tvBottomBg,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.aiPickUpIcon = aiPickUpIcon;
    this.dtStandard = dtStandard;
    this.flBgStandard = flBgStandard;
    this.flContainerStandard = flContainerStandard;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivClear = ivClear;
    this.ivFlashLight = ivFlashLight;
    this.ivOriginalImage = ivOriginalImage;
    this.llBottomThan = llBottomThan;
    this.llLayout = llLayout;
    this.llOriginalPic = llOriginalPic;
    this.recycle = recycle;
    this.rlStanndard = rlStanndard;
    this.tvAi = tvAi;
    this.tvBottomBg = tvBottomBg;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root, which bind must receive.
    // When a parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.activity_standard_result, parent, false);
    if (attachToParent) {
      // Attachment happens here instead; with a null parent and a true flag, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandardResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call, so id
    // keeps the value that failed.
    missingId: {
      id = R.id.ai_pick_up_icon;
      // The generic result is cast to ExpandIconView; a view of another type under this id throws
      // a ClassCastException rather than taking the missing-view path.
      ExpandIconView aiPickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiPickUpIcon == null) {
        break missingId;
      }

      id = R.id.dt_standard;
      EditText dtStandard = ViewBindings.findChildViewById(rootView, id);
      if (dtStandard == null) {
        break missingId;
      }

      id = R.id.fl_bg_standard;
      FrameLayout flBgStandard = ViewBindings.findChildViewById(rootView, id);
      if (flBgStandard == null) {
        break missingId;
      }

      id = R.id.fl_container_standard;
      FrameLayout flContainerStandard = ViewBindings.findChildViewById(rootView, id);
      if (flContainerStandard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.iv_original_image;
      ImageView ivOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom_than;
      LinearLayout llBottomThan = ViewBindings.findChildViewById(rootView, id);
      if (llBottomThan == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_original_pic;
      LinearLayout llOriginalPic = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPic == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.rl_stanndard;
      FrameLayout rlStanndard = ViewBindings.findChildViewById(rootView, id);
      if (rlStanndard == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bg;
      TextView tvBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBg == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all seventeen lookups have
      // succeeded.
      return new ActivityStandardResultBinding((RelativeLayout) rootView, aiPickUpIcon, dtStandard,
          flBgStandard, flContainerStandard, ivBack, ivBg, ivClear, ivFlashLight, ivOriginalImage,
          llBottomThan, llLayout, llOriginalPic, recycle, rlStanndard, tvAi, tvBottomBg, tvDelete);
    }
    // Reached only by a break; for example, if iv_clear is absent, the lookups before it succeed,
    // id still holds the iv_clear id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
