/*
 * Gives typed access to the views of the activity_map_growth_report layout. Both inflate overloads
 * expand the layout and pass the root to bind. bind looks up 39 required children by id in a fixed
 * order and throws at the first one it does not find. When every lookup succeeds, it passes them
 * to the private constructor together with the root cast to LinearLayoutCompat. Every field is
 * final, so a binding stays tied to the one tree it was built from. The declared field types
 * matter: each lookup result is implicitly cast to them, so a layout whose view under an id has a
 * different class fails while binding.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ActivityMapGrowthReportBinding implements ViewBinding {
  /**
   * Not found by id but taken from the view given to bind, so the layout's top-level element must
   * be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field below is filled from the child whose id is the snake_case form of its name,
   * as in R.id.iv_arrow_expand for ivArrowExpand. The field's type is the type that child must
   * have.
   */
  @NonNull
  public final ImageView ivArrowExpand;

  /**
   * Held as the project's CircleImageView. findChildViewById is generic, so a plain ImageView
   * under iv_avatar would fail with ClassCastException at the assignment in bind rather than
   * returning null.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconFinishCount;

  @NonNull
  public final ImageView ivIconFinishRate;

  @NonNull
  public final ImageView ivIconScore;

  @NonNull
  public final ImageView ivIconStudyTime;

  @NonNull
  public final LinearLayoutCompat llAllTaskCountLayout;

  @NonNull
  public final LinearLayoutCompat llOrganize;

  @NonNull
  public final LinearLayoutCompat llPost;

  @NonNull
  public final LinearLayoutCompat llSeeAll;

  @NonNull
  public final LinearLayoutCompat llTypeTitleLayout;

  /**
   * A PieChart from the MPAndroidChart library; the view under pct_task must be this chart class
   * or a subclass of it.
   */
  @NonNull
  public final PieChart pctTask;

  /**
   * Held as a LinearLayoutCompat, and bind looks it up under R.id.rl_growth with that same type.
   */
  @NonNull
  public final LinearLayoutCompat rlGrowth;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvTypeDetailList;

  @NonNull
  public final RecyclerView rvTypeList;

  /**
   * An ImageView, so the view under R.id.stateview must be an image view for binding to succeed.
   */
  @NonNull
  public final ImageView stateview;

  /**
   * This is the androidx.appcompat Toolbar, so a layout that uses the platform
   * android.widget.Toolbar under this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllTaskCount;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvFinishTaskCount;

  @NonNull
  public final TextView tvFinishTaskCountUnit;

  @NonNull
  public final TextView tvFinishTaskName;

  @NonNull
  public final TextView tvMapUserName;

  @NonNull
  public final TextView tvOrganizeName;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvStudyTimeName;

  @NonNull
  public final TextView tvStudyTimeUnit;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskFinishRate;

  @NonNull
  public final TextView tvTaskFinishRateName;

  @NonNull
  public final TextView tvTaskFinishRateUnit;

  @NonNull
  public final TextView tvTaskScore;

  @NonNull
  public final TextView tvTaskScoreName;

  @NonNull
  public final TextView tvTaskScoreUnit;

  /**
   * Typed as plain View, so any view class under v_type_title_line satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View vTypeTitleLine;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null view; the 40 arguments are stored unchanged in the order listed.
   */
  private ActivityMapGrowthReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrowExpand, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivIconFinishCount,
      @NonNull ImageView ivIconFinishRate, @NonNull ImageView ivIconScore,
      @NonNull ImageView ivIconStudyTime, @NonNull LinearLayoutCompat llAllTaskCountLayout,
      @NonNull LinearLayoutCompat llOrganize, @NonNull LinearLayoutCompat llPost,
      @NonNull LinearLayoutCompat llSeeAll, @NonNull LinearLayoutCompat llTypeTitleLayout,
      @NonNull PieChart pctTask, @NonNull LinearLayoutCompat rlGrowth,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvTypeDetailList,
      @NonNull RecyclerView rvTypeList, @NonNull ImageView stateview, @NonNull Toolbar toolbar,
      @NonNull TextView tvAllTaskCount, @NonNull TextView tvDisplayName,
      @NonNull TextView tvFinishTaskCount, @NonNull TextView tvFinishTaskCountUnit,
      @NonNull TextView tvFinishTaskName, @NonNull TextView tvMapUserName,
      @NonNull TextView tvOrganizeName, @NonNull TextView tvPostName, @NonNull TextView tvSeeAll,
      @NonNull TextView tvStudyTime, @NonNull TextView tvStudyTimeName,
      @NonNull TextView tvStudyTimeUnit, @NonNull TextView tvTaskCount,
      @NonNull TextView tvTaskFinishRate, @NonNull TextView tvTaskFinishRateName,
      @NonNull TextView tvTaskFinishRateUnit, @NonNull TextView tvTaskScore,
      @NonNull TextView tvTaskScoreName, @NonNull TextView tvTaskScoreUnit,
      @NonNull View vTypeTitleLine) {
    this.rootView = rootView;
    this.ivArrowExpand = ivArrowExpand;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivIconFinishCount = ivIconFinishCount;
    this.ivIconFinishRate = ivIconFinishRate;
    this.ivIconScore = ivIconScore;
    this.ivIconStudyTime = ivIconStudyTime;
    this.llAllTaskCountLayout = llAllTaskCountLayout;
    this.llOrganize = llOrganize;
    this.llPost = llPost;
    this.llSeeAll = llSeeAll;
    this.llTypeTitleLayout = llTypeTitleLayout;
    this.pctTask = pctTask;
    this.rlGrowth = rlGrowth;
    this.rlTagHeader = rlTagHeader;
    this.rvTypeDetailList = rvTypeDetailList;
    this.rvTypeList = rvTypeList;
    this.stateview = stateview;
    this.toolbar = toolbar;
    this.tvAllTaskCount = tvAllTaskCount;
    this.tvDisplayName = tvDisplayName;
    this.tvFinishTaskCount = tvFinishTaskCount;
    this.tvFinishTaskCountUnit = tvFinishTaskCountUnit;
    this.tvFinishTaskName = tvFinishTaskName;
    this.tvMapUserName = tvMapUserName;
    this.tvOrganizeName = tvOrganizeName;
    this.tvPostName = tvPostName;
    this.tvSeeAll = tvSeeAll;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyTimeName = tvStudyTimeName;
    this.tvStudyTimeUnit = tvStudyTimeUnit;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskFinishRate = tvTaskFinishRate;
    this.tvTaskFinishRateName = tvTaskFinishRateName;
    this.tvTaskFinishRateUnit = tvTaskFinishRateUnit;
    this.tvTaskScore = tvTaskScore;
    this.tvTaskScoreName = tvTaskScoreName;
    this.tvTaskScoreUnit = tvTaskScoreUnit;
    this.vTypeTitleLine = vTypeTitleLine;
  }

  /**
   * Returns the same object bind received, typed as LinearLayoutCompat rather than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the root element's layout params and attaches nothing,
   * leaving placement of getRoot to the caller.
   */
  @NonNull
  public static ActivityMapGrowthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGrowthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params fitting parent
    // for the root, yet still returns the layout root itself rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_map_growth_report, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it here, after
    // inflation and before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout's children, so it can bind a tree inflated
   * elsewhere. Lookups run in the order below, so the first missing id in that order decides the
   * error.
   */
  @NonNull
  public static ActivityMapGrowthReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw that follows, with id left holding
    // the id that failed. Success leaves only through the return at the block's end, so code after
    // the block runs only on a miss.
    missingId: {
      id = R.id.iv_arrow_expand;
      ImageView ivArrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowExpand == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_finish_count;
      ImageView ivIconFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFinishCount == null) {
        break missingId;
      }

      id = R.id.iv_icon_finish_rate;
      ImageView ivIconFinishRate = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFinishRate == null) {
        break missingId;
      }

      id = R.id.iv_icon_score;
      ImageView ivIconScore = ViewBindings.findChildViewById(rootView, id);
      if (ivIconScore == null) {
        break missingId;
      }

      id = R.id.iv_icon_study_time;
      ImageView ivIconStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStudyTime == null) {
        break missingId;
      }

      id = R.id.ll_all_task_count_layout;
      LinearLayoutCompat llAllTaskCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAllTaskCountLayout == null) {
        break missingId;
      }

      id = R.id.ll_organize;
      LinearLayoutCompat llOrganize = ViewBindings.findChildViewById(rootView, id);
      if (llOrganize == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayoutCompat llPost = ViewBindings.findChildViewById(rootView, id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.ll_see_all;
      LinearLayoutCompat llSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAll == null) {
        break missingId;
      }

      id = R.id.ll_type_title_layout;
      LinearLayoutCompat llTypeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTypeTitleLayout == null) {
        break missingId;
      }

      // Like every lookup here, id is assigned before the search so that the error path can name
      // this view if it is absent.
      id = R.id.pct_task;
      PieChart pctTask = ViewBindings.findChildViewById(rootView, id);
      if (pctTask == null) {
        break missingId;
      }

      id = R.id.rl_growth;
      LinearLayoutCompat rlGrowth = ViewBindings.findChildViewById(rootView, id);
      if (rlGrowth == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_type_detail_list;
      RecyclerView rvTypeDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeDetailList == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.stateview;
      ImageView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // Found by id like the rest; a Toolbar elsewhere in the tree under a different id does not
      // satisfy this check.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_task_count;
      TextView tvAllTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_finish_task_count;
      TextView tvFinishTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_finish_task_count_unit;
      TextView tvFinishTaskCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTaskCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_finish_task_name;
      TextView tvFinishTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTaskName == null) {
        break missingId;
      }

      id = R.id.tv_map_user_name;
      TextView tvMapUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapUserName == null) {
        break missingId;
      }

      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_study_time_name;
      TextView tvStudyTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTimeName == null) {
        break missingId;
      }

      id = R.id.tv_study_time_unit;
      TextView tvStudyTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_task_finish_rate;
      TextView tvTaskFinishRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_task_finish_rate_name;
      TextView tvTaskFinishRateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFinishRateName == null) {
        break missingId;
      }

      id = R.id.tv_task_finish_rate_unit;
      TextView tvTaskFinishRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFinishRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_task_score;
      TextView tvTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskScore == null) {
        break missingId;
      }

      id = R.id.tv_task_score_name;
      TextView tvTaskScoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskScoreName == null) {
        break missingId;
      }

      id = R.id.tv_task_score_unit;
      TextView tvTaskScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskScoreUnit == null) {
        break missingId;
      }

      // Last lookup: if v_type_title_line is the only view missing, all 38 earlier searches have
      // already run before the throw.
      id = R.id.v_type_title_line;
      View vTypeTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTypeTitleLine == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The cast of rootView happens here,
      // after the children are checked, so a root of the wrong type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivityMapGrowthReportBinding((LinearLayoutCompat) rootView, ivArrowExpand,
          ivAvatar, ivBack, ivIconFinishCount, ivIconFinishRate, ivIconScore, ivIconStudyTime,
          llAllTaskCountLayout, llOrganize, llPost, llSeeAll, llTypeTitleLayout, pctTask, rlGrowth,
          rlTagHeader, rvTypeDetailList, rvTypeList, stateview, toolbar, tvAllTaskCount,
          tvDisplayName, tvFinishTaskCount, tvFinishTaskCountUnit, tvFinishTaskName, tvMapUserName,
          tvOrganizeName, tvPostName, tvSeeAll, tvStudyTime, tvStudyTimeName, tvStudyTimeUnit,
          tvTaskCount, tvTaskFinishRate, tvTaskFinishRateName, tvTaskFinishRateUnit, tvTaskScore,
          tvTaskScoreName, tvTaskScoreUnit, vTypeTitleLine);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name, so a layout
    // lacking pct_task is reported as that entry under the id type. Later missing views are never
    // reported because the lookups stopped at the first one.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name makes a mismatch between this layout file and
    // its binding fail at bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
