/*
 * Binds the dialog_check_all_talk layout to typed references for twelve required children under a
 * ConstraintLayout root. The children include a CommonTabLayout from the flyco tablayout library
 * and a ViewPager2, along with several nested layouts, images and text views. The inflate methods
 * create the tree and pass its root to bind. bind resolves every id in field order and throws on
 * the first absent one. A returned instance therefore has all thirteen references set, and callers
 * use getRoot() as the dialog content.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_patrol_shop.R;

public final class DialogCheckAllTalkBinding implements ViewBinding {
  /**
   * The bind argument cast to ConstraintLayout; conHeadInfo and topTagLayout are also
   * ConstraintLayouts but are nested children found by id, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null, because bind throws before construction if con_head_info is not found below the
   * root.
   */
  @NonNull
  public final ConstraintLayout conHeadInfo;

  @NonNull
  public final CommonTabLayout ctlTabLayout;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final ImageView imTagIcon;

  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final RelativeLayout relCheckInfoTitle;

  @NonNull
  public final TextView tagEnterpriseTop;

  @NonNull
  public final TextView tagShopTop;

  @NonNull
  public final ConstraintLayout topTagLayout;

  @NonNull
  public final TextView tvCheckInfoTitle;

  @NonNull
  public final TextView tvProblemTitleDesc;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private constructor taking the root and twelve children, in the same order as the lookups in
   * bind; only bind calls it.
   */
  private DialogCheckAllTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conHeadInfo, @NonNull CommonTabLayout ctlTabLayout,
      @NonNull ImageView imCloseDialog, @NonNull ImageView imTagIcon, @NonNull ImageView ivPriority,
      @NonNull RelativeLayout relCheckInfoTitle, @NonNull TextView tagEnterpriseTop,
      @NonNull TextView tagShopTop, @NonNull ConstraintLayout topTagLayout,
      @NonNull TextView tvCheckInfoTitle, @NonNull TextView tvProblemTitleDesc,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.conHeadInfo = conHeadInfo;
    this.ctlTabLayout = ctlTabLayout;
    this.imCloseDialog = imCloseDialog;
    this.imTagIcon = imTagIcon;
    this.ivPriority = ivPriority;
    this.relCheckInfoTitle = relCheckInfoTitle;
    this.tagEnterpriseTop = tagEnterpriseTop;
    this.tagShopTop = tagShopTop;
    this.topTagLayout = topTagLayout;
    this.tvCheckInfoTitle = tvCheckInfoTitle;
    this.tvProblemTitleDesc = tvProblemTitleDesc;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckAllTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckAllTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only borrows parent's layout params, and addView
    // attaches; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_check_all_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckAllTalkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Twelve lookups follow; the first null breaks out, so later ids are skipped. If im_tag_icon
      // and view_pager are both absent, the message names im_tag_icon and view_pager is never
      // searched.
      id = R.id.con_head_info;
      ConstraintLayout conHeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (conHeadInfo == null) {
        break missingId;
      }

      id = R.id.ctl_tab_layout;
      // The assignment target fixes the cast, so a view with id ctl_tab_layout that is not a
      // CommonTabLayout throws ClassCastException here rather than taking the missing-id path.
      CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.im_tag_icon;
      ImageView imTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imTagIcon == null) {
        break missingId;
      }

      id = R.id.iv_priority;
      ImageView ivPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.rel_check_info_title;
      RelativeLayout relCheckInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (relCheckInfoTitle == null) {
        break missingId;
      }

      id = R.id.tag_enterprise_top;
      TextView tagEnterpriseTop = ViewBindings.findChildViewById(rootView, id);
      if (tagEnterpriseTop == null) {
        break missingId;
      }

      id = R.id.tag_shop_top;
      TextView tagShopTop = ViewBindings.findChildViewById(rootView, id);
      if (tagShopTop == null) {
        break missingId;
      }

      id = R.id.top_tag_layout;
      ConstraintLayout topTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_info_title;
      TextView tvCheckInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_problem_title_desc;
      TextView tvProblemTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTitleDesc == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The last lookup; reaching it means the eleven earlier children were all found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root only after all twelve children are found; a root that is not a
      // ConstraintLayout fails with ClassCastException here.
      return new DialogCheckAllTalkBinding((ConstraintLayout) rootView, conHeadInfo, ctlTabLayout,
          imCloseDialog, imTagIcon, ivPriority, relCheckInfoTitle, tagEnterpriseTop, tagShopTop,
          topTagLayout, tvCheckInfoTitle, tvProblemTitleDesc, viewPager);
    }
    // getResourceName turns the failing id into its package:type/entry form, so a missing
    // view_pager gives a message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
