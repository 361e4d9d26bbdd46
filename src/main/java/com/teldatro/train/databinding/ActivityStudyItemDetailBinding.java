/*
 * Binds the views of the activity_study_item_detail layout to typed fields, so callers reach them
 * without looking each one up again. An instance comes from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or from calling bind directly on a root inflated
 * elsewhere. bind looks up twenty-seven child views by ID in a fixed order and throws on the first
 * one that is absent. As a result, a built instance has every field non-null. The root must be a
 * RelativeLayout, because bind casts it to that type.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;
import com.teldatro.widget.SimpleProgressBar;

/**
 * Keeps the layout root private behind getRoot. The view fields are public and final, so callers
 * use them directly but cannot replace them after bind has set them.
 */
public final class ActivityStudyItemDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts whatever root it is given to that type before
   * building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProjectCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteUserIcon;

  @NonNull
  public final ImageView ivProjectCover;

  @NonNull
  public final ImageView ivProjectPass;

  @NonNull
  public final ImageView ivProjectShiftCover;

  @NonNull
  public final LinearLayout llAbnormalLayout;

  @NonNull
  public final LinearLayout llNormalProjectDetail;

  @NonNull
  public final LinearLayoutCompat llProjectDetailInfo;

  @NonNull
  public final LinearLayout llProjectProgress;

  @NonNull
  public final LinearLayout llShiftAbnormal;

  @NonNull
  public final LinearLayout llUserAbnormal;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvManageList;

  @NonNull
  public final SimpleProgressBar spbProject;

  @NonNull
  public final SimpleProgressBar spbProjectScore;

  @NonNull
  public final CommonTabLayout tlProjectDetailManage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProjectCover;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectNotPass;

  @NonNull
  public final TextView tvProjectParticipate;

  @NonNull
  public final TextView tvProjectProgress;

  @NonNull
  public final TextView tvProjectScore;

  @NonNull
  public final TextView tvProjectShiftName;

  @NonNull
  public final TextView tvProjectValidate;

  @NonNull
  public final ViewPager vpProjectDetailPage;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all 27
   * lookups succeed. The arguments map to the fields one for one, in declaration order.
   */
  private ActivityStudyItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvProjectCover, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeleteUserIcon, @NonNull ImageView ivProjectCover,
      @NonNull ImageView ivProjectPass, @NonNull ImageView ivProjectShiftCover,
      @NonNull LinearLayout llAbnormalLayout, @NonNull LinearLayout llNormalProjectDetail,
      @NonNull LinearLayoutCompat llProjectDetailInfo, @NonNull LinearLayout llProjectProgress,
      @NonNull LinearLayout llShiftAbnormal, @NonNull LinearLayout llUserAbnormal,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvManageList,
      @NonNull SimpleProgressBar spbProject, @NonNull SimpleProgressBar spbProjectScore,
      @NonNull CommonTabLayout tlProjectDetailManage, @NonNull Toolbar toolbar,
      @NonNull TextView tvProjectCover, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectNotPass, @NonNull TextView tvProjectParticipate,
      @NonNull TextView tvProjectProgress, @NonNull TextView tvProjectScore,
      @NonNull TextView tvProjectShiftName, @NonNull TextView tvProjectValidate,
      @NonNull ViewPager vpProjectDetailPage) {
    this.rootView = rootView;
    this.cvProjectCover = cvProjectCover;
    this.ivBack = ivBack;
    this.ivDeleteUserIcon = ivDeleteUserIcon;
    this.ivProjectCover = ivProjectCover;
    this.ivProjectPass = ivProjectPass;
    this.ivProjectShiftCover = ivProjectShiftCover;
    this.llAbnormalLayout = llAbnormalLayout;
    this.llNormalProjectDetail = llNormalProjectDetail;
    this.llProjectDetailInfo = llProjectDetailInfo;
    this.llProjectProgress = llProjectProgress;
    this.llShiftAbnormal = llShiftAbnormal;
    this.llUserAbnormal = llUserAbnormal;
    this.rlTagHeader = rlTagHeader;
    this.rvManageList = rvManageList;
    this.spbProject = spbProject;
    this.spbProjectScore = spbProjectScore;
    this.tlProjectDetailManage = tlProjectDetailManage;
    this.toolbar = toolbar;
    this.tvProjectCover = tvProjectCover;
    this.tvProjectName = tvProjectName;
    this.tvProjectNotPass = tvProjectNotPass;
    this.tvProjectParticipate = tvProjectParticipate;
    this.tvProjectProgress = tvProjectProgress;
    this.tvProjectScore = tvProjectScore;
    this.tvProjectShiftName = tvProjectShiftName;
    this.tvProjectValidate = tvProjectValidate;
    this.vpProjectDetailPage = vpProjectDetailPage;
  }

  /**
   * Returns the same view that bind received, narrowed to RelativeLayout. This satisfies the
   * ViewBinding contract for callers that only need a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout attributes on the root have no
   * container to be resolved against. The caller must place getRoot() into a view tree itself.
   */
  @NonNull
  public static ActivityStudyItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * through parent.addView directly.
   */
  @NonNull
  public static ActivityStudyItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without adding it. Attaching happens below, so bind always receives the inflated root and
    // not the parent, which inflate would return if it were told to attach.
    View root = inflater.inflate(R.layout.activity_study_item_detail, parent, false);
    // addView runs before bind. If bind then throws for a missing view, the root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if it is a RelativeLayout with views carrying all 27 IDs
   * beneath it. Otherwise it throws a NullPointerException naming the first missing ID, or a
   * ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityStudyItemDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID in id for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported. For example, if both iv_back and toolbar are absent, the message
      // names iv_back.
      id = R.id.cv_project_cover;
      // findChildViewById is generic and the result is cast to the declared local type. A view of
      // another class under this ID therefore fails with a ClassCastException here instead of
      // coming back as null.
      CardView cvProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (cvProjectCover == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_user_icon;
      ImageView ivDeleteUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_project_cover;
      ImageView ivProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectCover == null) {
        break missingId;
      }

      id = R.id.iv_project_pass;
      ImageView ivProjectPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectPass == null) {
        break missingId;
      }

      id = R.id.iv_project_shift_cover;
      ImageView ivProjectShiftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectShiftCover == null) {
        break missingId;
      }

      id = R.id.ll_abnormal_layout;
      LinearLayout llAbnormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLayout == null) {
        break missingId;
      }

      id = R.id.ll_normal_project_detail;
      LinearLayout llNormalProjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNormalProjectDetail == null) {
        break missingId;
      }

      id = R.id.ll_project_detail_info;
      LinearLayoutCompat llProjectDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProjectDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_project_progress;
      LinearLayout llProjectProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProjectProgress == null) {
        break missingId;
      }

      id = R.id.ll_shift_abnormal;
      LinearLayout llShiftAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (llShiftAbnormal == null) {
        break missingId;
      }

      id = R.id.ll_user_abnormal;
      LinearLayout llUserAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (llUserAbnormal == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_manage_list;
      RecyclerView rvManageList = ViewBindings.findChildViewById(rootView, id);
      if (rvManageList == null) {
        break missingId;
      }

      id = R.id.spb_project;
      SimpleProgressBar spbProject = ViewBindings.findChildViewById(rootView, id);
      if (spbProject == null) {
        break missingId;
      }

      id = R.id.spb_project_score;
      SimpleProgressBar spbProjectScore = ViewBindings.findChildViewById(rootView, id);
      if (spbProjectScore == null) {
        break missingId;
      }

      id = R.id.tl_project_detail_manage;
      CommonTabLayout tlProjectDetailManage = ViewBindings.findChildViewById(rootView, id);
      if (tlProjectDetailManage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_project_cover;
      TextView tvProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCover == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_not_pass;
      TextView tvProjectNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNotPass == null) {
        break missingId;
      }

      id = R.id.tv_project_participate;
      TextView tvProjectParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectParticipate == null) {
        break missingId;
      }

      id = R.id.tv_project_progress;
      TextView tvProjectProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectProgress == null) {
        break missingId;
      }

      id = R.id.tv_project_score;
      TextView tvProjectScore = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectScore == null) {
        break missingId;
      }

      id = R.id.tv_project_shift_name;
      TextView tvProjectShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectShiftName == null) {
        break missingId;
      }

      id = R.id.tv_project_validate;
      TextView tvProjectValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectValidate == null) {
        break missingId;
      }

      id = R.id.vp_project_detail_page;
      ViewPager vpProjectDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (vpProjectDetailPage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast here, after the
      // child checks, so a root that is not a RelativeLayout fails only once all IDs were found.
      return new ActivityStudyItemDetailBinding((RelativeLayout) rootView, cvProjectCover, ivBack,
          ivDeleteUserIcon, ivProjectCover, ivProjectPass, ivProjectShiftCover, llAbnormalLayout,
          llNormalProjectDetail, llProjectDetailInfo, llProjectProgress, llShiftAbnormal,
          llUserAbnormal, rlTagHeader, rvManageList, spbProject, spbProjectScore,
          tlProjectDetailManage, toolbar, tvProjectCover, tvProjectName, tvProjectNotPass,
          tvProjectParticipate, tvProjectProgress, tvProjectScore, tvProjectShiftName,
          tvProjectValidate, vpProjectDetailPage);
    }
    // Reached only through a break, so id holds the first missing view's ID. getResourceName turns
    // it into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on this path, which is what keeps every public field of a built
    // binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
