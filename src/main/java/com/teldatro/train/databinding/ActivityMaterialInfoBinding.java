/*
 * Binds the views of the activity_material_info layout to typed, final fields so callers need no
 * findViewById calls. Control runs one way. Either inflate overload inflates the layout,
 * optionally adds it to a parent and hands the root to bind. bind looks up each required child by
 * id, stops at the first one absent, and calls the private constructor only when all 31 are found.
 * A missing child ends in a NullPointerException naming its resource id, so a binding object, once
 * returned, never holds a null view.
 */
package com.teldatro.train.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.train.R;
import com.teldatro.train.widgets.RatingBar;
import com.teldatro.widget.SimpleProgressBar;

/**
 * Instances are immutable: every field is final and set once, and the only way to get one is
 * through bind, called directly or via inflate.
 */
public final class ActivityMaterialInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to FrameLayout, so
   * the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clCourseBody;

  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final FrameLayout flDefaultContainer;

  @NonNull
  public final FrameLayout flMaterialPlayerContainer;

  /**
   * Typed as RelativeLayout, not ImageView, so callers get only RelativeLayout and View methods on
   * it.
   */
  @NonNull
  public final RelativeLayout ivBackToMain;

  @NonNull
  public final ImageView ivCollectStatus;

  @NonNull
  public final ImageView ivCommentTag;

  @NonNull
  public final ImageView ivMoreFunction;

  @NonNull
  public final ImageView ivStarStatus;

  @NonNull
  public final LinearLayout llCommentScore;

  @NonNull
  public final LinearLayout llFinishTaskStatus;

  @NonNull
  public final LinearLayout llLearnProgress;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRecommendToTeam;

  @NonNull
  public final LinearLayout llRlStudyPlanMainButton;

  @NonNull
  public final LinearLayout llStudyPlanView;

  @NonNull
  public final LinearLayoutCompat llUserTab;

  @NonNull
  public final RatingBar rbScore;

  /**
   * Like rlStudyPlanEntry, this is typed as LinearLayoutCompat, so the view under
   * rl_curriculum_comment must be of that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat rlCurriculumComment;

  @NonNull
  public final LinearLayoutCompat rlStudyPlanEntry;

  @NonNull
  public final SimpleProgressBar spbLearnProgress;

  @NonNull
  public final CommonTabLayout tlDetailPager;

  @NonNull
  public final TextView tvCommentDes;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLearnProgress;

  @NonNull
  public final TextView tvNoScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStudyPlanText;

  @NonNull
  public final ViewPager vpCategoryPager;

  private ActivityMaterialInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clCourseBody,
      @NonNull ConstraintLayout clMainContainer, @NonNull View fakeStatusBar,
      @NonNull FrameLayout flDefaultContainer, @NonNull FrameLayout flMaterialPlayerContainer,
      @NonNull RelativeLayout ivBackToMain, @NonNull ImageView ivCollectStatus,
      @NonNull ImageView ivCommentTag, @NonNull ImageView ivMoreFunction,
      @NonNull ImageView ivStarStatus, @NonNull LinearLayout llCommentScore,
      @NonNull LinearLayout llFinishTaskStatus, @NonNull LinearLayout llLearnProgress,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llRecommendToTeam,
      @NonNull LinearLayout llRlStudyPlanMainButton, @NonNull LinearLayout llStudyPlanView,
      @NonNull LinearLayoutCompat llUserTab, @NonNull RatingBar rbScore,
      @NonNull LinearLayoutCompat rlCurriculumComment,
      @NonNull LinearLayoutCompat rlStudyPlanEntry,
      @NonNull SimpleProgressBar spbLearnProgress, @NonNull CommonTabLayout tlDetailPager,
      @NonNull TextView tvCommentDes, @NonNull TextView tvCourseName,
      @NonNull TextView tvLearnProgress, @NonNull TextView tvNoScore, @NonNull TextView tvScore,
      @NonNull TextView tvStudyPlanText, @NonNull ViewPager vpCategoryPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clCourseBody = clCourseBody;
    this.clMainContainer = clMainContainer;
    this.fakeStatusBar = fakeStatusBar;
    this.flDefaultContainer = flDefaultContainer;
    this.flMaterialPlayerContainer = flMaterialPlayerContainer;
    this.ivBackToMain = ivBackToMain;
    this.ivCollectStatus = ivCollectStatus;
    this.ivCommentTag = ivCommentTag;
    this.ivMoreFunction = ivMoreFunction;
    this.ivStarStatus = ivStarStatus;
    this.llCommentScore = llCommentScore;
    this.llFinishTaskStatus = llFinishTaskStatus;
    this.llLearnProgress = llLearnProgress;
    this.llMain = llMain;
    this.llRecommendToTeam = llRecommendToTeam;
    this.llRlStudyPlanMainButton = llRlStudyPlanMainButton;
    this.llStudyPlanView = llStudyPlanView;
    this.llUserTab = llUserTab;
    this.rbScore = rbScore;
    this.rlCurriculumComment = rlCurriculumComment;
    this.rlStudyPlanEntry = rlStudyPlanEntry;
    this.spbLearnProgress = spbLearnProgress;
    this.tlDetailPager = tlDetailPager;
    this.tvCommentDes = tvCommentDes;
    this.tvCourseName = tvCourseName;
    this.tvLearnProgress = tvLearnProgress;
    this.tvNoScore = tvNoScore;
    this.tvScore = tvScore;
    this.tvStudyPlanText = tvStudyPlanText;
    this.vpCategoryPager = vpCategoryPager;
  }

  /**
   * Returns the same view that was passed to bind, typed as FrameLayout; passing it to
   * setContentView or adding it to a container shows the whole layout with all bound children.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied against any
   * container and the result is attached nowhere; the caller must add getRoot() to the view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMaterialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here and attaches by hand below, while the parent is still
    // given so the root's layout parameters are generated for that parent type. With
    // attachToParent true the parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_material_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a layout missing a required child throws only
    // once the root is already in parent.
    return bind(root);
  }

  /**
   * The lookups search below rootView rather than matching rootView itself, and a root from any
   * source can be bound as long as it is a FrameLayout holding every required id.
   */
  @NonNull
  public static ActivityMaterialInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // The labeled block serves as a single failure exit: any break leaves it with id still holding
    // the id that was not found, while success returns from inside. The code after the block
    // therefore runs only on failure.
    missingId: {
      // Lookup order decides which id is reported when several are missing. If both app_bar_layout
      // and vp_category_pager are absent, the message names app_bar_layout and the rest are never
      // checked.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_course_body;
      CoordinatorLayout clCourseBody = ViewBindings.findChildViewById(rootView, id);
      if (clCourseBody == null) {
        break missingId;
      }

      id = R.id.cl_main_container;
      ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      // Declared as plain View, so any view class under fake_status_bar is accepted and only its
      // presence is checked.
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_default_container;
      FrameLayout flDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDefaultContainer == null) {
        break missingId;
      }

      id = R.id.fl_material_player_container;
      FrameLayout flMaterialPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialPlayerContainer == null) {
        break missingId;
      }

      id = R.id.iv_back_to_main;
      // The view under iv_back_to_main must be a RelativeLayout, matching the field's type.
      RelativeLayout ivBackToMain = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToMain == null) {
        break missingId;
      }

      id = R.id.iv_collect_status;
      ImageView ivCollectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectStatus == null) {
        break missingId;
      }

      id = R.id.iv_comment_tag;
      ImageView ivCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentTag == null) {
        break missingId;
      }

      id = R.id.iv_more_function;
      ImageView ivMoreFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFunction == null) {
        break missingId;
      }

      id = R.id.iv_star_status;
      ImageView ivStarStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStarStatus == null) {
        break missingId;
      }

      id = R.id.ll_comment_score;
      LinearLayout llCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (llCommentScore == null) {
        break missingId;
      }

      id = R.id.ll_finish_task_status;
      LinearLayout llFinishTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (llFinishTaskStatus == null) {
        break missingId;
      }

      id = R.id.ll_learn_progress;
      LinearLayout llLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (llLearnProgress == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_recommend_to_team;
      LinearLayout llRecommendToTeam = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendToTeam == null) {
        break missingId;
      }

      id = R.id.ll_rl_study_plan_main_button;
      LinearLayout llRlStudyPlanMainButton = ViewBindings.findChildViewById(rootView, id);
      if (llRlStudyPlanMainButton == null) {
        break missingId;
      }

      id = R.id.ll_study_plan_view;
      LinearLayout llStudyPlanView = ViewBindings.findChildViewById(rootView, id);
      if (llStudyPlanView == null) {
        break missingId;
      }

      id = R.id.ll_user_tab;
      LinearLayoutCompat llUserTab = ViewBindings.findChildViewById(rootView, id);
      if (llUserTab == null) {
        break missingId;
      }

      id = R.id.rb_score;
      // This is the module's own com.teldatro.train.widgets.RatingBar, not
      // android.widget.RatingBar. The view under this id must be of that class.
      RatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.rl_curriculum_comment;
      LinearLayoutCompat rlCurriculumComment = ViewBindings.findChildViewById(rootView, id);
      if (rlCurriculumComment == null) {
        break missingId;
      }

      id = R.id.rl_study_plan_entry;
      LinearLayoutCompat rlStudyPlanEntry = ViewBindings.findChildViewById(rootView, id);
      if (rlStudyPlanEntry == null) {
        break missingId;
      }

      id = R.id.spb_learn_progress;
      SimpleProgressBar spbLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (spbLearnProgress == null) {
        break missingId;
      }

      id = R.id.tl_detail_pager;
      CommonTabLayout tlDetailPager = ViewBindings.findChildViewById(rootView, id);
      if (tlDetailPager == null) {
        break missingId;
      }

      id = R.id.tv_comment_des;
      TextView tvCommentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDes == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_learn_progress;
      TextView tvLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnProgress == null) {
        break missingId;
      }

      id = R.id.tv_no_score;
      TextView tvNoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_text;
      TextView tvStudyPlanText = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlanText == null) {
        break missingId;
      }

      id = R.id.vp_category_pager;
      ViewPager vpCategoryPager = ViewBindings.findChildViewById(rootView, id);
      if (vpCategoryPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The compiler catches
      // swaps between different types, but not between same-typed views such as the six TextViews,
      // which would silently bind the wrong widget. The FrameLayout cast of rootView happens only
      // after every child was found.
      return new ActivityMaterialInfoBinding((FrameLayout) rootView, appBarLayout, clCourseBody,
          clMainContainer, fakeStatusBar, flDefaultContainer, flMaterialPlayerContainer,
          ivBackToMain, ivCollectStatus, ivCommentTag, ivMoreFunction, ivStarStatus,
          llCommentScore, llFinishTaskStatus, llLearnProgress, llMain, llRecommendToTeam,
          llRlStudyPlanMainButton, llStudyPlanView, llUserTab, rbScore, rlCurriculumComment,
          rlStudyPlanEntry, spbLearnProgress, tlDetailPager, tvCommentDes, tvCourseName,
          tvLearnProgress, tvNoScore, tvScore, tvStudyPlanText, vpCategoryPager);
    }
    // Turns the numeric id back into its full resource name in package:id/entry form, so the
    // message for a missing tv_score ends in id/tv_score rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, since both inflate overloads and bind promise a @NonNull
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
