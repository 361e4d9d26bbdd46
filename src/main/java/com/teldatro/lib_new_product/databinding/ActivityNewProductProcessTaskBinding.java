/*
 * Inflates or wraps the activity_new_product_process_task layout and holds typed references to its
 * FrameLayout root and twenty of its descendant views. Both inflate overloads end in bind, which
 * looks each view up by id in a fixed order. It builds the object only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. All references are final and set
 * once in the private constructor, so a caller gets either a fully populated binding or an
 * exception, never a partial one.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that is what lets every public field be declared non-null.
 */
public final class ActivityNewProductProcessTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final FrameLayout flSelectAttach;

  @NonNull
  public final LinearLayoutCompat infoTitle;

  @NonNull
  public final ImageView ivAbnormalIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackAbnormal;

  @NonNull
  public final LinearLayout llAbnormalLayout;

  @NonNull
  public final LinearLayout llShiftAbnormal;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNormalLayout;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvAttachList;

  @NonNull
  public final RecyclerView rvGalleryOpenShop;

  @NonNull
  public final TextView tvAbnormalText;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final TextView tvGlobalName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final View viewDivide;

  /**
   * Stores the arguments as given with no checks of its own; bind has already confirmed each one
   * is non-null and cast the root to FrameLayout.
   */
  private ActivityNewProductProcessTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSave,
      @NonNull FrameLayout flSelectAttach, @NonNull LinearLayoutCompat infoTitle,
      @NonNull ImageView ivAbnormalIcon, @NonNull ImageView ivBack, @NonNull ImageView ivBackAbnormal,
      @NonNull LinearLayout llAbnormalLayout, @NonNull LinearLayout llShiftAbnormal,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlNormalLayout,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvAttachList,
      @NonNull RecyclerView rvGalleryOpenShop, @NonNull TextView tvAbnormalText,
      @NonNull TextView tvAttachmentTitle, @NonNull TextView tvGlobalName,
      @NonNull TextView tvProjectName, @NonNull TextView tvStandard, @NonNull TextView tvSuggestion,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flSelectAttach = flSelectAttach;
    this.infoTitle = infoTitle;
    this.ivAbnormalIcon = ivAbnormalIcon;
    this.ivBack = ivBack;
    this.ivBackAbnormal = ivBackAbnormal;
    this.llAbnormalLayout = llAbnormalLayout;
    this.llShiftAbnormal = llShiftAbnormal;
    this.rlHeader = rlHeader;
    this.rlNormalLayout = rlNormalLayout;
    this.rlTagHeader = rlTagHeader;
    this.rvAttachList = rvAttachList;
    this.rvGalleryOpenShop = rvGalleryOpenShop;
    this.tvAbnormalText = tvAbnormalText;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvGlobalName = tvGlobalName;
    this.tvProjectName = tvProjectName;
    this.tvStandard = tvStandard;
    this.tvSuggestion = tvSuggestion;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProductProcessTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProductProcessTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so the root's layout params can be built from it, but
    // attachRoot is forced to false and attaching is left to the explicit addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_product_process_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewProductProcessTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so its id can be reported.
    int id;
    missingId: {
      // Each id is written to the shared variable before its lookup, so after a break it still
      // holds the id of the view that was not found. Ids are tried in alphabetical order of their
      // names, which decides which one is reported when several are absent.
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_select_attach;
      FrameLayout flSelectAttach = ViewBindings.findChildViewById(rootView, id);
      if (flSelectAttach == null) {
        break missingId;
      }

      id = R.id.info_title;
      LinearLayoutCompat infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.iv_abnormal_icon;
      ImageView ivAbnormalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormalIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_abnormal;
      ImageView ivBackAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAbnormal == null) {
        break missingId;
      }

      id = R.id.ll_abnormal_layout;
      LinearLayout llAbnormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLayout == null) {
        break missingId;
      }

      id = R.id.ll_shift_abnormal;
      LinearLayout llShiftAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (llShiftAbnormal == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_normal_layout;
      RelativeLayout rlNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalLayout == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_attach_list;
      RecyclerView rvAttachList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachList == null) {
        break missingId;
      }

      id = R.id.rv_gallery_open_shop;
      RecyclerView rvGalleryOpenShop = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryOpenShop == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_text;
      TextView tvAbnormalText = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalText == null) {
        break missingId;
      }

      id = R.id.tv_attachment_title;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_global_name;
      TextView tvGlobalName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalName == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root's type is not checked
      // before this cast.
      return new ActivityNewProductProcessTaskBinding((FrameLayout) rootView, btnSave,
          flSelectAttach, infoTitle, ivAbnormalIcon, ivBack, ivBackAbnormal, llAbnormalLayout,
          llShiftAbnormal, rlHeader, rlNormalLayout, rlTagHeader, rvAttachList, rvGalleryOpenShop,
          tvAbnormalText, tvAttachmentTitle, tvGlobalName, tvProjectName, tvStandard, tvSuggestion,
          viewDivide);
    }
    // Example: if btn_save is found but fl_select_attach is not, the second break leaves id at
    // R.id.fl_select_attach, and getResourceName turns it into a package:type/entry string ending
    // in id/fl_select_attach for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never need to
    // null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
