/*
 * Holds direct, typed references to the views of the activity_crm_business_card_detail layout, so
 * callers avoid repeated id lookups. inflate builds the view tree from that layout and hands its
 * root to bind. bind resolves all twenty-four child views by id and passes them, with the root, to
 * the private constructor. That constructor is reached only after every lookup succeeds, so each
 * public field of a returned instance refers to a view that was present. A tree lacking any of
 * these ids makes bind throw instead of returning a partial object.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatro.crm.R;
import com.teldatro.widget.CircleTextView;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the views
 * of the tree it was bound to for its whole life.
 */
public final class ActivityCrmBusinessCardDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, typed LinearLayout because bind casts the root to it; kept
   * private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CircleTextView ctvHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llManageCard;

  /**
   * Resolved by id like the other children, unlike rootView, which bind receives directly rather
   * than finding.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView tvAddToClue;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBackCard;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyDetail;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMailYellow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneBlue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatGreen;

  private ActivityCrmBusinessCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CircleTextView ctvHead, @NonNull ImageView ivBack, @NonNull ImageView ivCard,
      @NonNull ImageView ivCompanyLogo, @NonNull ImageView ivHead,
      @NonNull LinearLayout llManageCard, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout llTitle, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView tvAddToClue, @NonNull TextView tvAddress, @NonNull TextView tvBackCard,
      @NonNull TextView tvCompany, @NonNull TextView tvCompanyDetail, @NonNull TextView tvJob,
      @NonNull TextView tvMailYellow, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneBlue, @NonNull TextView tvTitle, @NonNull TextView tvWechat,
      @NonNull TextView tvWechatGreen) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ctvHead = ctvHead;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivHead = ivHead;
    this.llManageCard = llManageCard;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
    this.mainContent = mainContent;
    this.tvAddToClue = tvAddToClue;
    this.tvAddress = tvAddress;
    this.tvBackCard = tvBackCard;
    this.tvCompany = tvCompany;
    this.tvCompanyDetail = tvCompanyDetail;
    this.tvJob = tvJob;
    this.tvMailYellow = tvMailYellow;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneBlue = tvPhoneBlue;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvWechatGreen = tvWechatGreen;
  }

  /**
   * Returns the very view that was passed to bind, narrowed to LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent the inflater has
   * no container against which to resolve the root's layout parameters.
   */
  @NonNull
  public static ActivityCrmBusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters suited to that
    // container; attaching is always false here and done separately below.
    View root = inflater.inflate(R.layout.activity_crm_business_card_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate, as long as its root is a
   * LinearLayout and it contains every required id.
   */
  @NonNull
  public static ActivityCrmBusinessCardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a view is null the break leaves id naming
    // exactly the one that failed. Lookups run in a fixed order and stop at the first gap: if both
    // iv_back and tv_name were absent, the error would name iv_back, which is checked fourth,
    // while tv_name comes nineteenth.
    missingId: {
      id = R.id.appbar;
      // The result is assigned to the declared type without an explicit cast; a view with this id
      // but an incompatible class fails at this assignment with a ClassCastException rather than
      // being reported as missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ctv_head;
      CircleTextView ctvHead = ViewBindings.findChildViewById(rootView, id);
      if (ctvHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_manage_card;
      LinearLayout llManageCard = ViewBindings.findChildViewById(rootView, id);
      if (llManageCard == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_add_to_clue;
      TextView tvAddToClue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToClue == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_back_card;
      TextView tvBackCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCard == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_detail;
      TextView tvCompanyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDetail == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_mail_yellow;
      TextView tvMailYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvMailYellow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_blue;
      TextView tvPhoneBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBlue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_green;
      TextView tvWechatGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatGreen == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast to LinearLayout, so a root of
      // another class throws ClassCastException here even though every child was found.
      return new ActivityCrmBusinessCardDetailBinding((LinearLayout) rootView, appbar,
          collapsingToolbarLayout, ctvHead, ivBack, ivCard, ivCompanyLogo, ivHead, llManageCard,
          llRoot, llTitle, mainContent, tvAddToClue, tvAddress, tvBackCard, tvCompany,
          tvCompanyDetail, tvJob, tvMailYellow, tvName, tvPhone, tvPhoneBlue, tvTitle, tvWechat,
          tvWechatGreen);
    }
    // Turns the numeric id into its full resource name to make the message readable; this line is
    // only reached through a break, so id always holds the id whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
