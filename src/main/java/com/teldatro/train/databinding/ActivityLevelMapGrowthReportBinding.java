/*
 * Holds typed references to the 31 child views of the activity_level_map_growth_report layout,
 * whose root is a LinearLayoutCompat, among them a pie chart, three lists and thirteen text views.
 * Both inflate methods build the view tree and then hand it to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up each child by id in a fixed order, stops at
 * the first one that is absent and throws a NullPointerException naming it; otherwise it passes
 * everything to the private constructor. An instance therefore exists only when every reference is
 * non-null, and its fields never change after construction.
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

public final class ActivityLevelMapGrowthReportBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; it is the view bind was given, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconFinishCount;

  @NonNull
  public final ImageView ivIconStudyTime;

  @NonNull
  public final LinearLayoutCompat llAllTaskCountLayout;

  @NonNull
  public final LinearLayoutCompat llOrganize;

  @NonNull
  public final LinearLayoutCompat llPost;

  @NonNull
  public final LinearLayoutCompat llTypeTitleLayout;

  /**
   * Only a reference to the chart; nothing in this class sets data or styling on it.
   */
  @NonNull
  public final PieChart pctTask;

  @NonNull
  public final RelativeLayout rlHook01;

  @NonNull
  public final RelativeLayout rlHook02;

  @NonNull
  public final RelativeLayout rlTagHeader;

  /**
   * Like the other two RecyclerViews, this one is only looked up here: no adapter is set, so it
   * shows no items until a caller attaches one.
   */
  @NonNull
  public final RecyclerView rvHorizontalFilter;

  @NonNull
  public final RecyclerView rvTypeDetailList;

  @NonNull
  public final RecyclerView rvTypeList;

  /**
   * Typed as ImageView, so bind accepts any ImageView subclass registered under the stateview id
   * and throws ClassCastException for other widgets.
   */
  @NonNull
  public final ImageView stateview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllTaskCount;

  @NonNull
  public final TextView tvFinishTaskCount;

  @NonNull
  public final TextView tvFinishTaskName;

  @NonNull
  public final TextView tvLearnDisplayName;

  @NonNull
  public final TextView tvMapUserName;

  @NonNull
  public final TextView tvModuleFinishRate;

  @NonNull
  public final TextView tvModuleStudyTime;

  @NonNull
  public final TextView tvOrganizeName;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvStudyTimeName;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskDisplayName;

  /**
   * Declared as plain View, so its lookup can fail only by absence, never by type.
   */
  @NonNull
  public final View vTypeTitleLine;

  /**
   * Takes the root and the 31 children in the same order as the fields; bind passes them by
   * position, and since thirteen of them are TextViews, swapping two arguments of one type would
   * compile and silently mislabel those views.
   */
  private ActivityLevelMapGrowthReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivIconFinishCount, @NonNull ImageView ivIconStudyTime,
      @NonNull LinearLayoutCompat llAllTaskCountLayout, @NonNull LinearLayoutCompat llOrganize,
      @NonNull LinearLayoutCompat llPost, @NonNull LinearLayoutCompat llTypeTitleLayout,
      @NonNull PieChart pctTask, @NonNull RelativeLayout rlHook01, @NonNull RelativeLayout rlHook02,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvHorizontalFilter,
      @NonNull RecyclerView rvTypeDetailList, @NonNull RecyclerView rvTypeList,
      @NonNull ImageView stateview, @NonNull Toolbar toolbar, @NonNull TextView tvAllTaskCount,
      @NonNull TextView tvFinishTaskCount, @NonNull TextView tvFinishTaskName,
      @NonNull TextView tvLearnDisplayName, @NonNull TextView tvMapUserName,
      @NonNull TextView tvModuleFinishRate, @NonNull TextView tvModuleStudyTime,
      @NonNull TextView tvOrganizeName, @NonNull TextView tvPostName, @NonNull TextView tvStudyTime,
      @NonNull TextView tvStudyTimeName, @NonNull TextView tvTaskCount,
      @NonNull TextView tvTaskDisplayName, @NonNull View vTypeTitleLine) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, the only caller.
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivIconFinishCount = ivIconFinishCount;
    this.ivIconStudyTime = ivIconStudyTime;
    this.llAllTaskCountLayout = llAllTaskCountLayout;
    this.llOrganize = llOrganize;
    this.llPost = llPost;
    this.llTypeTitleLayout = llTypeTitleLayout;
    this.pctTask = pctTask;
    this.rlHook01 = rlHook01;
    this.rlHook02 = rlHook02;
    this.rlTagHeader = rlTagHeader;
    this.rvHorizontalFilter = rvHorizontalFilter;
    this.rvTypeDetailList = rvTypeDetailList;
    this.rvTypeList = rvTypeList;
    this.stateview = stateview;
    this.toolbar = toolbar;
    this.tvAllTaskCount = tvAllTaskCount;
    this.tvFinishTaskCount = tvFinishTaskCount;
    this.tvFinishTaskName = tvFinishTaskName;
    this.tvLearnDisplayName = tvLearnDisplayName;
    this.tvMapUserName = tvMapUserName;
    this.tvModuleFinishRate = tvModuleFinishRate;
    this.tvModuleStudyTime = tvModuleStudyTime;
    this.tvOrganizeName = tvOrganizeName;
    this.tvPostName = tvPostName;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyTimeName = tvStudyTimeName;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskDisplayName = tvTaskDisplayName;
    this.vTypeTitleLine = vTypeTitleLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view bind received; after the one-argument inflate it has no parent, so it still
    // has to be placed, for example with setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityLevelMapGrowthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the tree is neither attached nor given layout
    // params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelMapGrowthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that it returns the layout's own root rather
    // than parent, which is what bind must receive; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_level_map_growth_report, parent, false);
    // With attachToParent true, a non-null parent is required for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelMapGrowthReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and the first absent id ends the search, so a layout missing
      // several views reports only the first, here iv_avatar before iv_back.
      id = R.id.iv_avatar;
      // findChildViewById searches the root's children and their descendants and returns null when
      // the id is absent; the assignment casts to CircleImageView, so a different widget type
      // under this id throws ClassCastException instead of reaching the null check.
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

      id = R.id.ll_type_title_layout;
      LinearLayoutCompat llTypeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTypeTitleLayout == null) {
        break missingId;
      }

      id = R.id.pct_task;
      // The same cast rule holds here: the view under pct_task must be a PieChart or a subclass of
      // it.
      PieChart pctTask = ViewBindings.findChildViewById(rootView, id);
      if (pctTask == null) {
        break missingId;
      }

      id = R.id.rl_hook_01;
      RelativeLayout rlHook01 = ViewBindings.findChildViewById(rootView, id);
      if (rlHook01 == null) {
        break missingId;
      }

      id = R.id.rl_hook_02;
      RelativeLayout rlHook02 = ViewBindings.findChildViewById(rootView, id);
      if (rlHook02 == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_filter;
      RecyclerView rvHorizontalFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalFilter == null) {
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

      id = R.id.toolbar;
      // The type is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under
      // this id fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_task_count;
      // From here, thirteen lookups share the TextView type, so any TextView subclass under these
      // ids passes.
      TextView tvAllTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_finish_task_count;
      TextView tvFinishTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_finish_task_name;
      TextView tvFinishTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTaskName == null) {
        break missingId;
      }

      id = R.id.tv_learn_display_name;
      TextView tvLearnDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_map_user_name;
      TextView tvMapUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapUserName == null) {
        break missingId;
      }

      id = R.id.tv_module_finish_rate;
      TextView tvModuleFinishRate = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_module_study_time;
      TextView tvModuleStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleStudyTime == null) {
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

      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_task_display_name;
      TextView tvTaskDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDisplayName == null) {
        break missingId;
      }

      id = R.id.v_type_title_line;
      View vTypeTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTypeTitleLine == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded; the cast of rootView still requires a
      // LinearLayoutCompat root and throws ClassCastException otherwise.
      return new ActivityLevelMapGrowthReportBinding((LinearLayoutCompat) rootView, ivAvatar, ivBack,
          ivIconFinishCount, ivIconStudyTime, llAllTaskCountLayout, llOrganize, llPost,
          llTypeTitleLayout, pctTask, rlHook01, rlHook02, rlTagHeader, rvHorizontalFilter,
          rvTypeDetailList, rvTypeList, stateview, toolbar, tvAllTaskCount, tvFinishTaskCount,
          tvFinishTaskName, tvLearnDisplayName, tvMapUserName, tvModuleFinishRate,
          tvModuleStudyTime, tvOrganizeName, tvPostName, tvStudyTime, tvStudyTimeName, tvTaskCount,
          tvTaskDisplayName, vTypeTitleLine);
    }
    // id still holds the value of the failed lookup; getResourceName returns package:type/entry,
    // so a missing chart gives a message ending in id/pct_task.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no try block at call sites, and a layout that does not
    // match the fields fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
