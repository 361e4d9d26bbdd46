/*
 * Gives typed references to the views of the train plan detail layout. Callers get an instance
 * from one of the inflate methods, which inflate the layout resource and pass the result to bind,
 * or they call bind directly on a view tree already built from that layout. bind looks up each
 * required child id in a fixed order. It either builds the binding from all of them or throws,
 * naming the first id it could not find. Every field is assigned once in the private constructor
 * and is non-null from then on.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.SimpleProgressBar;

/**
 * The constructor is private, so instances come only from bind. The binding holds no state beyond
 * the view references it was built with.
 */
public final class ActivityTrainPlanDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot. bind casts the root view it receives to
   * RelativeLayout, so a root of another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a descendant of the root, found by its layout id, for example
   * ablBar by abl_bar. It is final and set only by the constructor.
   */
  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final CircleImageView civTeacherAvatar;

  @NonNull
  public final CollapsingToolbarLayout ctlBarLayout;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivNavigationDark;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayout llProjectProgress;

  /**
   * This field is typed LinearLayout, so whatever view carries the id rl_comment must be a
   * LinearLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout rlComment;

  @NonNull
  public final SimpleProgressBar spbProject;

  @NonNull
  public final CommonTabLayout tlDetailPager;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvColTitle;

  @NonNull
  public final TextView tvCommentDes;

  @NonNull
  public final TextView tvExpandTitle;

  @NonNull
  public final TextView tvLastWatch;

  @NonNull
  public final TextView tvProjectProgress;

  @NonNull
  public final TextView tvProjectTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudyAgain;

  @NonNull
  public final TextView tvTeacherNameList;

  @NonNull
  public final TextView tvUserCloseTag;

  @NonNull
  public final ViewPager vpCategoryPager;

  /**
   * Stores the views exactly as bind found them and checks nothing itself. The non-null guarantee
   * rests on bind passing in only views it actually found.
   */
  private ActivityTrainPlanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablBar, @NonNull CircleImageView civTeacherAvatar,
      @NonNull CollapsingToolbarLayout ctlBarLayout, @NonNull ImageView ivNavigation,
      @NonNull ImageView ivNavigationDark, @NonNull LinearLayoutCompat llInfo,
      @NonNull LinearLayout llProjectProgress, @NonNull LinearLayout rlComment,
      @NonNull SimpleProgressBar spbProject, @NonNull CommonTabLayout tlDetailPager,
      @NonNull Toolbar tlToolbar, @NonNull TextView tvColTitle, @NonNull TextView tvCommentDes,
      @NonNull TextView tvExpandTitle, @NonNull TextView tvLastWatch,
      @NonNull TextView tvProjectProgress, @NonNull TextView tvProjectTime,
      @NonNull TextView tvStatus, @NonNull TextView tvStudyAgain,
      @NonNull TextView tvTeacherNameList, @NonNull TextView tvUserCloseTag,
      @NonNull ViewPager vpCategoryPager) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.civTeacherAvatar = civTeacherAvatar;
    this.ctlBarLayout = ctlBarLayout;
    this.ivNavigation = ivNavigation;
    this.ivNavigationDark = ivNavigationDark;
    this.llInfo = llInfo;
    this.llProjectProgress = llProjectProgress;
    this.rlComment = rlComment;
    this.spbProject = spbProject;
    this.tlDetailPager = tlDetailPager;
    this.tlToolbar = tlToolbar;
    this.tvColTitle = tvColTitle;
    this.tvCommentDes = tvCommentDes;
    this.tvExpandTitle = tvExpandTitle;
    this.tvLastWatch = tvLastWatch;
    this.tvProjectProgress = tvProjectProgress;
    this.tvProjectTime = tvProjectTime;
    this.tvStatus = tvStatus;
    this.tvStudyAgain = tvStudyAgain;
    this.tvTeacherNameList = tvTeacherNameList;
    this.tvUserCloseTag = tvUserCloseTag;
    this.vpCategoryPager = vpCategoryPager;
  }

  /**
   * Returns the same object that was passed to bind. This is the view to give to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build the root's layout params against,
   * so those root attributes from the XML are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityTrainPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it create layout params
    // for the root that fit the parent's type, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_train_plan_detail, parent, false);
    // Adding the view here instead of inflating with attach set to true keeps root as the layout's
    // own top view. An attaching inflate would return the parent, and bind would then look up ids
    // under the wrong root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all lookups and may throw for a missing view. When attachToParent is true, that
    // happens after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainPlanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives failures a single exit. Each failed lookup breaks out while id still
    // holds the id that failed, and success returns from inside the block, so the code after the
    // block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and only the first missing id is reported. If both
      // tv_status and tv_study_again were absent, the message would name only tv_status.
      id = R.id.abl_bar;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its generic result is cast to the declared type at this assignment, so a view of the wrong
      // type throws ClassCastException, not the missing-view error.
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.civ_teacher_avatar;
      CircleImageView civTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.ctl_bar_layout;
      CollapsingToolbarLayout ctlBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_navigation_dark;
      ImageView ivNavigationDark = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationDark == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_project_progress;
      LinearLayout llProjectProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProjectProgress == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      LinearLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.spb_project;
      SimpleProgressBar spbProject = ViewBindings.findChildViewById(rootView, id);
      if (spbProject == null) {
        break missingId;
      }

      id = R.id.tl_detail_pager;
      CommonTabLayout tlDetailPager = ViewBindings.findChildViewById(rootView, id);
      if (tlDetailPager == null) {
        break missingId;
      }

      id = R.id.tl_toolbar;
      Toolbar tlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_colTitle;
      TextView tvColTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_des;
      TextView tvCommentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDes == null) {
        break missingId;
      }

      id = R.id.tv_expandTitle;
      TextView tvExpandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_watch;
      TextView tvLastWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWatch == null) {
        break missingId;
      }

      id = R.id.tv_project_progress;
      TextView tvProjectProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectProgress == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_study_again;
      TextView tvStudyAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAgain == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name_list;
      TextView tvTeacherNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherNameList == null) {
        break missingId;
      }

      id = R.id.tv_user_close_tag;
      TextView tvUserCloseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCloseTag == null) {
        break missingId;
      }

      id = R.id.vp_category_pager;
      ViewPager vpCategoryPager = ViewBindings.findChildViewById(rootView, id);
      if (vpCategoryPager == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. The cast requires the root of the layout to
      // be a RelativeLayout.
      return new ActivityTrainPlanDetailBinding((RelativeLayout) rootView, ablBar,
          civTeacherAvatar, ctlBarLayout, ivNavigation, ivNavigationDark, llInfo,
          llProjectProgress, rlComment, spbProject, tlDetailPager, tlToolbar, tvColTitle,
          tvCommentDes, tvExpandTitle, tvLastWatch, tvProjectProgress, tvProjectTime, tvStatus,
          tvStudyAgain, tvTeacherNameList, tvUserCloseTag, vpCategoryPager);
    }
    // Runs only after a break. getResourceName turns the numeric id into text of the form
    // package:type/entry, so a missing tv_status yields a message ending in id/tv_status. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
