/*
 * Holds typed references to the views of the activity_user_info_layout layout, rooted at a
 * DrawerLayout. inflate builds the view tree and hands the root to bind. bind resolves nineteen
 * descendant views by id in a fixed order and passes them to the private constructor. One more
 * field, drawerLayoutFilter, is not looked up: it is the root itself cast to DrawerLayout, so it
 * and getRoot return the same object. Any failed lookup ends bind with a NullPointerException
 * naming the first missing id, and no partly filled instance is created.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_contacts.R;

public final class ActivityUserInfoLayoutBinding implements ViewBinding {
  /**
   * Same object as drawerLayoutFilter; returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout clEditOtherInfo;

  /**
   * Typed as LinearLayout, the type bind looks it up as, whatever its name suggests.
   */
  @NonNull
  public final LinearLayout clOperate;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * Set from the root in bind rather than by lookup, so it always refers to the same view as
   * rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayoutFilter;

  @NonNull
  public final CommonTabLayout infoTabLayout;

  @NonNull
  public final ViewPager2 infoViewpager;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCertificateLogo;

  @NonNull
  public final ImageView ivUserIco;

  @NonNull
  public final LinearLayout llCertificateInfo;

  @NonNull
  public final LinearLayout llFilterView;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final RelativeLayout rlCertificateInfo;

  @NonNull
  public final RecyclerView rvUserRoles;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvEditUser;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNormalInfo;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvUserStatus;

  /**
   * bind passes the same DrawerLayout as both rootView and drawerLayoutFilter. The other nineteen
   * arguments are distinct descendants already checked for null.
   */
  private ActivityUserInfoLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout clEditOtherInfo, @NonNull LinearLayout clOperate,
      @NonNull ConstraintLayout clUserInfo, @NonNull DrawerLayout drawerLayoutFilter,
      @NonNull CommonTabLayout infoTabLayout, @NonNull ViewPager2 infoViewpager,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCertificateLogo,
      @NonNull ImageView ivUserIco, @NonNull LinearLayout llCertificateInfo,
      @NonNull LinearLayout llFilterView, @NonNull LinearLayout llOperate,
      @NonNull RelativeLayout rlCertificateInfo, @NonNull RecyclerView rvUserRoles,
      @NonNull TextView tvCertificate, @NonNull TextView tvEditUser, @NonNull TextView tvMore,
      @NonNull TextView tvNormalInfo, @NonNull TextView tvShowName, @NonNull TextView tvUserStatus) {
    this.rootView = rootView;
    this.clEditOtherInfo = clEditOtherInfo;
    this.clOperate = clOperate;
    this.clUserInfo = clUserInfo;
    this.drawerLayoutFilter = drawerLayoutFilter;
    this.infoTabLayout = infoTabLayout;
    this.infoViewpager = infoViewpager;
    this.ivArrow = ivArrow;
    this.ivCertificateLogo = ivCertificateLogo;
    this.ivUserIco = ivUserIco;
    this.llCertificateInfo = llCertificateInfo;
    this.llFilterView = llFilterView;
    this.llOperate = llOperate;
    this.rlCertificateInfo = rlCertificateInfo;
    this.rvUserRoles = rvUserRoles;
    this.tvCertificate = tvCertificate;
    this.tvEditUser = tvEditUser;
    this.tvMore = tvMore;
    this.tvNormalInfo = tvNormalInfo;
    this.tvShowName = tvShowName;
    this.tvUserStatus = tvUserStatus;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned view is the new root and bind
    // can cast it. Asking the inflater to attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_user_info_layout, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The first null lookup breaks out with id set to that view. For example, a missing
    // cl_user_info is reported after two successful lookups, and none of the sixteen later lookups
    // runs.
    missingId: {
      id = R.id.cl_edit_other_info;
      ConstraintLayout clEditOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (clEditOtherInfo == null) {
        break missingId;
      }

      id = R.id.cl_operate;
      LinearLayout clOperate = ViewBindings.findChildViewById(rootView, id);
      if (clOperate == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is used for this view, so it can never be
      // reported missing. The cast throws ClassCastException if the root is not a DrawerLayout,
      // before any later lookup runs.
      DrawerLayout drawerLayoutFilter = (DrawerLayout) rootView;

      id = R.id.info_tab_layout;
      // findChildViewById is generic, so a view found with this id but of another type throws
      // ClassCastException here rather than being reported missing.
      CommonTabLayout infoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoTabLayout == null) {
        break missingId;
      }

      id = R.id.info_viewpager;
      ViewPager2 infoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (infoViewpager == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_certificate_logo;
      ImageView ivCertificateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_ico;
      ImageView ivUserIco = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIco == null) {
        break missingId;
      }

      id = R.id.ll_certificate_info;
      LinearLayout llCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateInfo == null) {
        break missingId;
      }

      id = R.id.ll_filter_view;
      LinearLayout llFilterView = ViewBindings.findChildViewById(rootView, id);
      if (llFilterView == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.rl_certificate_info;
      RelativeLayout rlCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCertificateInfo == null) {
        break missingId;
      }

      id = R.id.rv_user_roles;
      RecyclerView rvUserRoles = ViewBindings.findChildViewById(rootView, id);
      if (rvUserRoles == null) {
        break missingId;
      }

      id = R.id.tv_certificate;
      TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tv_edit_user;
      TextView tvEditUser = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUser == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_normal_info;
      TextView tvNormalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalInfo == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_user_status;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      // This cast of rootView already succeeded when drawerLayoutFilter was set, so it cannot fail
      // here.
      return new ActivityUserInfoLayoutBinding((DrawerLayout) rootView, clEditOtherInfo, clOperate,
          clUserInfo, drawerLayoutFilter, infoTabLayout, infoViewpager, ivArrow, ivCertificateLogo,
          ivUserIco, llCertificateInfo, llFilterView, llOperate, rlCertificateInfo, rvUserRoles,
          tvCertificate, tvEditUser, tvMore, tvNormalInfo, tvShowName, tvUserStatus);
    }
    // Only reached via a break. id holds the failed lookup, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
