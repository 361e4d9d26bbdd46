/*
 * Gives typed access to the views of the activity_supply_chain_detail layout, with a
 * RelativeLayout root and eleven required children. Either inflate overload creates the tree from
 * that layout and passes the root to bind. bind resolves the children one at a time, in the order
 * they appear below, and builds the binding only when all are present. If any child is absent,
 * bind throws a NullPointerException naming the first id that failed, so only that one id is
 * reported even when several are absent. A returned instance therefore has every field set.
 */
package com.teldatro.supplychain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.supplychain.R;

public final class ActivitySupplyChainDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout; it is the view handed to bind, not
   * one found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flEnterpriseAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivEnterpriseAvatar;

  @NonNull
  public final LinearLayout llContract;

  /**
   * Same class as the root but a separate view found under it by R.id.rl_background; it is never
   * the root itself.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final Toolbar tlbHeader;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvEnterpriseSlog;

  @NonNull
  public final TextView tvIntroduceText;

  @NonNull
  public final WebView webIntroduce;

  /**
   * Reached only from bind after every lookup succeeded, which is what makes the NonNull promises
   * on the fields hold.
   */
  private ActivitySupplyChainDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flEnterpriseAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull ShapeableImageView ivEnterpriseAvatar,
      @NonNull LinearLayout llContract, @NonNull RelativeLayout rlBackground,
      @NonNull Toolbar tlbHeader, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvEnterpriseSlog, @NonNull TextView tvIntroduceText,
      @NonNull WebView webIntroduce) {
    this.rootView = rootView;
    this.flEnterpriseAvatar = flEnterpriseAvatar;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivEnterpriseAvatar = ivEnterpriseAvatar;
    this.llContract = llContract;
    this.rlBackground = rlBackground;
    this.tlbHeader = tlbHeader;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvEnterpriseSlog = tvEnterpriseSlog;
    this.tvIntroduceText = tvIntroduceText;
    this.webIntroduce = webIntroduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyChainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params reach the root, and the new tree is not attached to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyChainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; the parent only shapes
    // layout params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_supply_chain_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyChainDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before the check, so when a break leaves this block, id
    // names exactly the view that was not found.
    missingId: {
      id = R.id.fl_enterprise_avatar;
      FrameLayout flEnterpriseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flEnterpriseAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_avatar;
      // The generic lookup casts to the declared variable type, so a view of another class under
      // this id fails with ClassCastException at this assignment instead of being skipped.
      ShapeableImageView ivEnterpriseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseAvatar == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.tlb_header;
      Toolbar tlbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tlbHeader == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_slog;
      TextView tvEnterpriseSlog = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseSlog == null) {
        break missingId;
      }

      id = R.id.tv_introduce_text;
      TextView tvIntroduceText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceText == null) {
        break missingId;
      }

      id = R.id.web_introduce;
      WebView webIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (webIntroduce == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a root of that type.
      return new ActivitySupplyChainDetailBinding((RelativeLayout) rootView, flEnterpriseAvatar,
          ivBack, ivBackground, ivEnterpriseAvatar, llContract, rlBackground, tlbHeader,
          tvEnterpriseName, tvEnterpriseSlog, tvIntroduceText, webIntroduce);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
