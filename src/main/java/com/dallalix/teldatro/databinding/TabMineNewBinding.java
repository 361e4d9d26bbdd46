/*
 * Holds direct references to the views of the tab_mine_new layout so callers can reach them
 * without repeated id lookups. inflate turns the layout resource into a view tree, adds it to a
 * parent only when asked, and hands the root to bind. bind looks up each required child by id in a
 * fixed order, stops at the first one that is absent and throws an exception naming that id, and
 * otherwise passes every view to the private constructor. The resulting object never changes: each
 * field is final and set once, and getRoot returns the NestedScrollView at the top of the tree.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleImageView;

/**
 * Implements ViewBinding so that generic code can ask for the root with getRoot. The constructor
 * is private, and bind is the only place that calls it, so an instance exists only after all
 * fifty-six child lookups have succeeded.
 */
public final class TabMineNewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is NestedScrollView because bind casts the
   * view it receives to that class before construction, so a layout whose top element is another
   * class fails at that cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field from here on is final and marked NonNull. This holds because bind checks
   * each lookup for null before the constructor runs, so callers can use any of these views
   * without a null check for as long as the binding lives.
   */
  @NonNull
  public final TextView btnBadge;

  @NonNull
  public final CardView cardViewMenu4;

  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final CardView cvEnterpriseManage;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivApprovalCertificateArrow;

  @NonNull
  public final ImageView ivApprovalWorkbench;

  @NonNull
  public final ImageView ivApprovalWorkbenchArrow;

  @NonNull
  public final ImageView ivCostCenter;

  @NonNull
  public final ImageView ivCostCenterArrow;

  @NonNull
  public final ImageView ivCostCenterPoint;

  @NonNull
  public final ImageView ivCustomerOnlineArrow;

  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ImageView ivEnterpriseManage;

  @NonNull
  public final ImageView ivGd;

  @NonNull
  public final ImageView ivGoldMall;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivHomePersonInfo;

  @NonNull
  public final ImageView ivMailList;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final ImageView ivMineConfigure;

  @NonNull
  public final ImageView ivMyCertificate;

  @NonNull
  public final ImageView ivMyPhotoAlbum;

  @NonNull
  public final ImageView ivUserFeedback;

  @NonNull
  public final LinearLayout llStoreTopLayout;

  @NonNull
  public final RelativeLayout llUserInfo;

  @NonNull
  public final AppCompatTextView mineCompany;

  @NonNull
  public final TextView mineFavorShopCount;

  @NonNull
  public final TextView mineFavorShopDesc;

  @NonNull
  public final TextView mineFavorVideoCount;

  @NonNull
  public final TextView mineFavorVideoDesc;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final TextView mineShopCountDesc;

  @NonNull
  public final TextView mineTotalShopCount;

  @NonNull
  public final TextView mineValidateDate;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlApprovalWorkbench;

  @NonNull
  public final RelativeLayout rlCostCenter;

  @NonNull
  public final RelativeLayout rlDeviceList;

  @NonNull
  public final RelativeLayout rlEnterpriseManage;

  @NonNull
  public final RelativeLayout rlGd;

  @NonNull
  public final RelativeLayout rlGoldMall;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlHomePersonInfo;

  @NonNull
  public final RelativeLayout rlMailList;

  @NonNull
  public final RelativeLayout rlMall;

  @NonNull
  public final RelativeLayout rlMyCertificate;

  @NonNull
  public final RelativeLayout rlMyPhotoAlbum;

  @NonNull
  public final RelativeLayout rlUserFeedback;

  @NonNull
  public final TextView tvApprovalCertificatePoint;

  @NonNull
  public final TextView tvApprovalWorkbench;

  @NonNull
  public final TextView tvApprovalWorkbenchPoint;

  @NonNull
  public final TextView tvCostCenter;

  @NonNull
  public final TextView tvCustomerOnline;

  @NonNull
  public final TextView tvCustomerOnlinePoint;

  @NonNull
  public final TextView tvMyCertificate;

  /**
   * Does nothing but store its arguments. Any checking has already happened in bind, which is why
   * this constructor trusts the NonNull annotations and tests nothing itself.
   */
  private TabMineNewBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnBadge,
      @NonNull CardView cardViewMenu4, @NonNull CircleImageView civUserAvatar,
      @NonNull CardView cvEnterpriseManage, @NonNull ImageView ivAbout,
      @NonNull ImageView ivApprovalCertificateArrow, @NonNull ImageView ivApprovalWorkbench,
      @NonNull ImageView ivApprovalWorkbenchArrow, @NonNull ImageView ivCostCenter,
      @NonNull ImageView ivCostCenterArrow, @NonNull ImageView ivCostCenterPoint,
      @NonNull ImageView ivCustomerOnlineArrow, @NonNull ImageView ivDeviceList,
      @NonNull ImageView ivEnterpriseManage, @NonNull ImageView ivGd, @NonNull ImageView ivGoldMall,
      @NonNull ImageView ivHelp, @NonNull ImageView ivHomePersonInfo,
      @NonNull ImageView ivMailList, @NonNull ImageView ivMall, @NonNull ImageView ivMineConfigure,
      @NonNull ImageView ivMyCertificate, @NonNull ImageView ivMyPhotoAlbum,
      @NonNull ImageView ivUserFeedback, @NonNull LinearLayout llStoreTopLayout,
      @NonNull RelativeLayout llUserInfo, @NonNull AppCompatTextView mineCompany,
      @NonNull TextView mineFavorShopCount, @NonNull TextView mineFavorShopDesc,
      @NonNull TextView mineFavorVideoCount, @NonNull TextView mineFavorVideoDesc,
      @NonNull TextView mineName, @NonNull TextView mineShopCountDesc,
      @NonNull TextView mineTotalShopCount, @NonNull TextView mineValidateDate,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlApprovalWorkbench,
      @NonNull RelativeLayout rlCostCenter, @NonNull RelativeLayout rlDeviceList,
      @NonNull RelativeLayout rlEnterpriseManage, @NonNull RelativeLayout rlGd,
      @NonNull RelativeLayout rlGoldMall, @NonNull RelativeLayout rlHelp,
      @NonNull RelativeLayout rlHomePersonInfo, @NonNull RelativeLayout rlMailList,
      @NonNull RelativeLayout rlMall, @NonNull RelativeLayout rlMyCertificate,
      @NonNull RelativeLayout rlMyPhotoAlbum, @NonNull RelativeLayout rlUserFeedback,
      @NonNull TextView tvApprovalCertificatePoint, @NonNull TextView tvApprovalWorkbench,
      @NonNull TextView tvApprovalWorkbenchPoint, @NonNull TextView tvCostCenter,
      @NonNull TextView tvCustomerOnline, @NonNull TextView tvCustomerOnlinePoint,
      @NonNull TextView tvMyCertificate) {
    // The assignments follow the parameter order, which is also the order bind passes its values
    // in; adding a view means changing the field list, this parameter list and the argument list
    // in bind together.
    this.rootView = rootView;
    this.btnBadge = btnBadge;
    this.cardViewMenu4 = cardViewMenu4;
    this.civUserAvatar = civUserAvatar;
    this.cvEnterpriseManage = cvEnterpriseManage;
    this.ivAbout = ivAbout;
    this.ivApprovalCertificateArrow = ivApprovalCertificateArrow;
    this.ivApprovalWorkbench = ivApprovalWorkbench;
    this.ivApprovalWorkbenchArrow = ivApprovalWorkbenchArrow;
    this.ivCostCenter = ivCostCenter;
    this.ivCostCenterArrow = ivCostCenterArrow;
    this.ivCostCenterPoint = ivCostCenterPoint;
    this.ivCustomerOnlineArrow = ivCustomerOnlineArrow;
    this.ivDeviceList = ivDeviceList;
    this.ivEnterpriseManage = ivEnterpriseManage;
    this.ivGd = ivGd;
    this.ivGoldMall = ivGoldMall;
    this.ivHelp = ivHelp;
    this.ivHomePersonInfo = ivHomePersonInfo;
    this.ivMailList = ivMailList;
    this.ivMall = ivMall;
    this.ivMineConfigure = ivMineConfigure;
    this.ivMyCertificate = ivMyCertificate;
    this.ivMyPhotoAlbum = ivMyPhotoAlbum;
    this.ivUserFeedback = ivUserFeedback;
    this.llStoreTopLayout = llStoreTopLayout;
    this.llUserInfo = llUserInfo;
    this.mineCompany = mineCompany;
    this.mineFavorShopCount = mineFavorShopCount;
    this.mineFavorShopDesc = mineFavorShopDesc;
    this.mineFavorVideoCount = mineFavorVideoCount;
    this.mineFavorVideoDesc = mineFavorVideoDesc;
    this.mineName = mineName;
    this.mineShopCountDesc = mineShopCountDesc;
    this.mineTotalShopCount = mineTotalShopCount;
    this.mineValidateDate = mineValidateDate;
    this.rlAbout = rlAbout;
    this.rlApprovalWorkbench = rlApprovalWorkbench;
    this.rlCostCenter = rlCostCenter;
    this.rlDeviceList = rlDeviceList;
    this.rlEnterpriseManage = rlEnterpriseManage;
    this.rlGd = rlGd;
    this.rlGoldMall = rlGoldMall;
    this.rlHelp = rlHelp;
    this.rlHomePersonInfo = rlHomePersonInfo;
    this.rlMailList = rlMailList;
    this.rlMall = rlMall;
    this.rlMyCertificate = rlMyCertificate;
    this.rlMyPhotoAlbum = rlMyPhotoAlbum;
    this.rlUserFeedback = rlUserFeedback;
    this.tvApprovalCertificatePoint = tvApprovalCertificatePoint;
    this.tvApprovalWorkbench = tvApprovalWorkbench;
    this.tvApprovalWorkbenchPoint = tvApprovalWorkbenchPoint;
    this.tvCostCenter = tvCostCenter;
    this.tvCustomerOnline = tvCustomerOnline;
    this.tvCustomerOnlinePoint = tvCustomerOnlinePoint;
    this.tvMyCertificate = tvMyCertificate;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, so callers get the scroll container
   * without casting it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view object that bind received, not a copy, so changes made through it
    // affect the live layout.
    return rootView;
  }

  /**
   * A convenience form for a view with no parent yet. It passes a null parent and false, so the
   * new tree is not attached anywhere and the caller must place the root in a hierarchy.
   */
  @NonNull
  public static TabMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null.
   */
  @NonNull
  public static TabMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here stops LayoutInflater from attaching the tree itself. A non-null parent is
    // still used to build layout parameters that suit it, so the root is sized correctly when it
    // is added below.
    View root = inflater.inflate(R.layout.tab_mine_new, parent, false);
    // The tree is attached by hand only after inflation has finished. Each path, attached or not,
    // ends in bind with the same root, so both give an equivalent binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required child, bind throws, and the exception passes out of
    // inflate. In the attached case the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose tree already contains the layout, not only on one just inflated.
   * rootView must be a NestedScrollView, or the cast at construction throws ClassCastException. A
   * child missing from the tree causes a NullPointerException that names its resource.
   */
  @NonNull
  public static TabMineNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can still read the id of the
    // lookup that failed.
    int id;
    // Each break leaves this block with id set to the view that was not found. The only normal
    // exit is the return at its end, so any code that runs after the block is the failure path.
    missingId: {
      // Each lookup writes id first and then searches. The order of these steps decides which id
      // is reported: if both iv_about and rl_help were missing, the message would name iv_about,
      // because that lookup comes first and the break skips the rest.
      id = R.id.btn_badge;
      // findChildViewById is generic, so the result is cast to the declared type here. A view with
      // this id but of another class throws ClassCastException at this assignment rather than
      // returning null.
      TextView btnBadge = ViewBindings.findChildViewById(rootView, id);
      if (btnBadge == null) {
        break missingId;
      }

      id = R.id.card_view_menu4;
      CardView cardViewMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMenu4 == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.cv_enterprise_manage;
      CardView cvEnterpriseManage = ViewBindings.findChildViewById(rootView, id);
      if (cvEnterpriseManage == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_approval_certificate_arrow;
      ImageView ivApprovalCertificateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivApprovalCertificateArrow == null) {
        break missingId;
      }

      id = R.id.iv_approval_workbench;
      ImageView ivApprovalWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (ivApprovalWorkbench == null) {
        break missingId;
      }

      id = R.id.iv_approval_workbench_arrow;
      ImageView ivApprovalWorkbenchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivApprovalWorkbenchArrow == null) {
        break missingId;
      }

      id = R.id.iv_cost_center;
      ImageView ivCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCostCenter == null) {
        break missingId;
      }

      id = R.id.iv_cost_center_arrow;
      ImageView ivCostCenterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCostCenterArrow == null) {
        break missingId;
      }

      id = R.id.iv_cost_center_point;
      ImageView ivCostCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivCostCenterPoint == null) {
        break missingId;
      }

      id = R.id.iv_customer_online_arrow;
      ImageView ivCustomerOnlineArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerOnlineArrow == null) {
        break missingId;
      }

      id = R.id.iv_device_list;
      ImageView ivDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_manage;
      ImageView ivEnterpriseManage = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseManage == null) {
        break missingId;
      }

      id = R.id.iv_gd;
      ImageView ivGd = ViewBindings.findChildViewById(rootView, id);
      if (ivGd == null) {
        break missingId;
      }

      id = R.id.iv_gold_mall;
      ImageView ivGoldMall = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldMall == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_home_person_info;
      ImageView ivHomePersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePersonInfo == null) {
        break missingId;
      }

      id = R.id.iv_mail_list;
      ImageView ivMailList = ViewBindings.findChildViewById(rootView, id);
      if (ivMailList == null) {
        break missingId;
      }

      id = R.id.iv_mall;
      ImageView ivMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.iv_mine_configure;
      ImageView ivMineConfigure = ViewBindings.findChildViewById(rootView, id);
      if (ivMineConfigure == null) {
        break missingId;
      }

      id = R.id.iv_my_certificate;
      ImageView ivMyCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCertificate == null) {
        break missingId;
      }

      id = R.id.iv_my_photo_album;
      ImageView ivMyPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.iv_user_feedback;
      ImageView ivUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFeedback == null) {
        break missingId;
      }

      // The result is taken as LinearLayout, so the view with this id must be a LinearLayout or a
      // subclass of it.
      id = R.id.ll_store_top_layout;
      LinearLayout llStoreTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStoreTopLayout == null) {
        break missingId;
      }

      // Although the other ll-prefixed lookup is taken as LinearLayout, this one is assigned to
      // RelativeLayout. The view with this id must be a RelativeLayout, or the cast fails.
      id = R.id.ll_user_info;
      RelativeLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      // Typed as AppCompatTextView, unlike the plain TextView lookups around it, so the matching
      // element must be of that class or a subclass.
      id = R.id.mine_company;
      AppCompatTextView mineCompany = ViewBindings.findChildViewById(rootView, id);
      if (mineCompany == null) {
        break missingId;
      }

      id = R.id.mine_favor_shop_count;
      TextView mineFavorShopCount = ViewBindings.findChildViewById(rootView, id);
      if (mineFavorShopCount == null) {
        break missingId;
      }

      id = R.id.mine_favor_shop_desc;
      TextView mineFavorShopDesc = ViewBindings.findChildViewById(rootView, id);
      if (mineFavorShopDesc == null) {
        break missingId;
      }

      id = R.id.mine_favor_video_count;
      TextView mineFavorVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (mineFavorVideoCount == null) {
        break missingId;
      }

      id = R.id.mine_favor_video_desc;
      TextView mineFavorVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (mineFavorVideoDesc == null) {
        break missingId;
      }

      id = R.id.mine_name;
      TextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.mine_shop_count_desc;
      TextView mineShopCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (mineShopCountDesc == null) {
        break missingId;
      }

      id = R.id.mine_total_shop_count;
      TextView mineTotalShopCount = ViewBindings.findChildViewById(rootView, id);
      if (mineTotalShopCount == null) {
        break missingId;
      }

      id = R.id.mine_validateDate;
      TextView mineValidateDate = ViewBindings.findChildViewById(rootView, id);
      if (mineValidateDate == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_approval_workbench;
      RelativeLayout rlApprovalWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (rlApprovalWorkbench == null) {
        break missingId;
      }

      id = R.id.rl_cost_center;
      RelativeLayout rlCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCostCenter == null) {
        break missingId;
      }

      id = R.id.rl_device_list;
      RelativeLayout rlDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceList == null) {
        break missingId;
      }

      id = R.id.rl_enterprise_manage;
      RelativeLayout rlEnterpriseManage = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterpriseManage == null) {
        break missingId;
      }

      id = R.id.rl_gd;
      RelativeLayout rlGd = ViewBindings.findChildViewById(rootView, id);
      if (rlGd == null) {
        break missingId;
      }

      id = R.id.rl_gold_mall;
      RelativeLayout rlGoldMall = ViewBindings.findChildViewById(rootView, id);
      if (rlGoldMall == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_home_person_info;
      RelativeLayout rlHomePersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlHomePersonInfo == null) {
        break missingId;
      }

      id = R.id.rl_mail_list;
      RelativeLayout rlMailList = ViewBindings.findChildViewById(rootView, id);
      if (rlMailList == null) {
        break missingId;
      }

      id = R.id.rl_mall;
      RelativeLayout rlMall = ViewBindings.findChildViewById(rootView, id);
      if (rlMall == null) {
        break missingId;
      }

      id = R.id.rl_my_certificate;
      RelativeLayout rlMyCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCertificate == null) {
        break missingId;
      }

      id = R.id.rl_my_photo_album;
      RelativeLayout rlMyPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlMyPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.rl_user_feedback;
      RelativeLayout rlUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlUserFeedback == null) {
        break missingId;
      }

      id = R.id.tv_approval_certificate_point;
      TextView tvApprovalCertificatePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalCertificatePoint == null) {
        break missingId;
      }

      id = R.id.tv_approval_workbench;
      TextView tvApprovalWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalWorkbench == null) {
        break missingId;
      }

      id = R.id.tv_approval_workbench_point;
      TextView tvApprovalWorkbenchPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalWorkbenchPoint == null) {
        break missingId;
      }

      id = R.id.tv_cost_center;
      TextView tvCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCenter == null) {
        break missingId;
      }

      id = R.id.tv_customer_online;
      TextView tvCustomerOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerOnline == null) {
        break missingId;
      }

      id = R.id.tv_customer_online_point;
      TextView tvCustomerOnlinePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerOnlinePoint == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local holds a non-null view and control
      // reaches the constructor call.
      id = R.id.tv_my_certificate;
      TextView tvMyCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCertificate == null) {
        break missingId;
      }

      // The casts and null checks are done, so construction cannot fail for a missing view. The
      // argument order must match the constructor's parameter order exactly. Several arguments
      // share a type, and swapping two of them would still compile but bind the wrong views.
      return new TabMineNewBinding((NestedScrollView) rootView, btnBadge, cardViewMenu4,
          civUserAvatar, cvEnterpriseManage, ivAbout, ivApprovalCertificateArrow, ivApprovalWorkbench,
          ivApprovalWorkbenchArrow, ivCostCenter, ivCostCenterArrow, ivCostCenterPoint,
          ivCustomerOnlineArrow, ivDeviceList, ivEnterpriseManage, ivGd, ivGoldMall, ivHelp,
          ivHomePersonInfo, ivMailList, ivMall, ivMineConfigure, ivMyCertificate, ivMyPhotoAlbum,
          ivUserFeedback, llStoreTopLayout, llUserInfo, mineCompany, mineFavorShopCount,
          mineFavorShopDesc, mineFavorVideoCount, mineFavorVideoDesc, mineName, mineShopCountDesc,
          mineTotalShopCount, mineValidateDate, rlAbout, rlApprovalWorkbench, rlCostCenter,
          rlDeviceList, rlEnterpriseManage, rlGd, rlGoldMall, rlHelp, rlHomePersonInfo,
          rlMailList, rlMall, rlMyCertificate, rlMyPhotoAlbum, rlUserFeedback,
          tvApprovalCertificatePoint, tvApprovalWorkbench, tvApprovalWorkbenchPoint, tvCostCenter,
          tvCustomerOnline, tvCustomerOnlinePoint, tvMyCertificate);
    }
    // Reached only through a break. id still holds the value of the failed lookup, and
    // getResourceName turns it into its full resource name, so the message shows that name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so a caller never receives a binding
    // with some views absent. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
