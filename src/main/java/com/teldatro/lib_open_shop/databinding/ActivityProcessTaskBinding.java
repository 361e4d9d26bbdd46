/*
 * Binds the views of the activity_process_task layout to typed fields, so callers can reach each
 * view without looking it up again. Both inflate overloads inflate the layout, optionally add it
 * to a parent, and hand the root to bind. bind looks up 23 child ids in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find. Every
 * view reference is final and set once in the private constructor, so an instance can only be
 * obtained through inflate or bind.
 */
package com.teldatro.lib_open_shop.databinding;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root view
 * through getRoot.
 */
public final class ActivityProcessTaskBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts whatever root it receives to FrameLayout, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etAttachRemark;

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

  /**
   * Both RecyclerViews are only located here. This class sets no adapter or layout manager, so
   * callers must attach those before any items appear.
   */
  @NonNull
  public final RecyclerView rvAttachList;

  @NonNull
  public final RecyclerView rvGalleryOpenShop;

  @NonNull
  public final TextView tvAbnormalText;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final TextView tvDepName;

  @NonNull
  public final TextView tvExternalLink;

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
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null. The constructor itself only copies references and checks nothing.
   */
  private ActivityProcessTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSave,
      @NonNull EditText etAttachRemark, @NonNull FrameLayout flSelectAttach,
      @NonNull LinearLayoutCompat infoTitle, @NonNull ImageView ivAbnormalIcon,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackAbnormal,
      @NonNull LinearLayout llAbnormalLayout, @NonNull LinearLayout llShiftAbnormal,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlNormalLayout,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvAttachList,
      @NonNull RecyclerView rvGalleryOpenShop, @NonNull TextView tvAbnormalText,
      @NonNull TextView tvAttachmentTitle, @NonNull TextView tvDepName,
      @NonNull TextView tvExternalLink, @NonNull TextView tvGlobalName,
      @NonNull TextView tvProjectName, @NonNull TextView tvStandard, @NonNull TextView tvSuggestion,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAttachRemark = etAttachRemark;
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
    this.tvDepName = tvDepName;
    this.tvExternalLink = tvExternalLink;
    this.tvGlobalName = tvGlobalName;
    this.tvProjectName = tvProjectName;
    this.tvStandard = tvStandard;
    this.tvSuggestion = tvSuggestion;
    this.viewDivide = viewDivide;
  }

  /**
   * Returns the same FrameLayout that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root is inflated without layout params from any parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityProcessTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActivityProcessTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type, while
    // the explicit addView below does the attaching, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_process_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown while the new
    // view is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains all 23 ids under rootView, whatever inflated it; rootView
   * itself must be a FrameLayout.
   */
  @NonNull
  public static ActivityProcessTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a search returns null, the break leaves
    // the block with id naming exactly that view. The lookups run in the order written and stop at
    // the first miss.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById returns null when no descendant matches. The result takes the type of
      // the variable it is assigned to, so a view of the wrong class with a matching id fails with
      // a ClassCastException.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_attach_remark;
      EditText etAttachRemark = ViewBindings.findChildViewById(rootView, id);
      if (etAttachRemark == null) {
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

      id = R.id.tv_dep_name;
      TextView tvDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tv_external_link;
      TextView tvExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalLink == null) {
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

      // Reached only when all 23 lookups succeeded, so the constructor receives no nulls.
      return new ActivityProcessTaskBinding((FrameLayout) rootView, btnSave, etAttachRemark,
          flSelectAttach, infoTitle, ivAbnormalIcon, ivBack, ivBackAbnormal, llAbnormalLayout,
          llShiftAbnormal, rlHeader, rlNormalLayout, rlTagHeader, rvAttachList, rvGalleryOpenShop,
          tvAbnormalText, tvAttachmentTitle, tvDepName, tvExternalLink, tvGlobalName, tvProjectName,
          tvStandard, tvSuggestion, viewDivide);
    }
    // Reached only through a break, with id still holding the failing id. Example: if
    // rv_attach_list is absent while the twelve lookups before it succeed, id is
    // R.id.rv_attach_list and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
