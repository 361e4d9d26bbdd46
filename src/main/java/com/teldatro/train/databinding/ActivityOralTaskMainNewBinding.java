/*
 * Binds the views of the activity_oral_task_main_new layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Both inflate overloads end in bind. bind looks
 * up every required child by id and only then calls the private constructor, so an instance exists
 * only when all views were found. The layout root must be a RelativeLayout, and getRoot hands it
 * back for the caller to display or attach. Nothing changes after construction: every field is
 * final and set once.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this concrete binding
 * type.
 */
public final class ActivityOralTaskMainNewBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private because getRoot exposes it with the narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProcessLayout;

  @NonNull
  public final CardView cvProjectInfoBody;

  @NonNull
  public final FrameLayout flStartTaskContainer;

  @NonNull
  public final ImageView ivAgentAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAgentDemand;

  @NonNull
  public final LinearLayout llAgentPersonality;

  @NonNull
  public final LinearLayout llAgentPersonalityDemand;

  @NonNull
  public final LinearLayoutCompat llAgentRoleInfo;

  @NonNull
  public final LinearLayoutCompat llHistory;

  @NonNull
  public final RelativeLayout rlAgentSelectBody;

  /**
   * Typed as a Toolbar despite its rl prefix. The declared type must match the view found under
   * rl_tag_header, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar rlTagHeader;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final RecyclerView rvOralTaskProcess;

  @NonNull
  public final RecyclerView rvRoleList;

  @NonNull
  public final TextView tvAgentDemandDescription;

  @NonNull
  public final TextView tvAgentDemandTitle;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentPersonalityDescription;

  @NonNull
  public final TextView tvAgentPersonalityTitle;

  @NonNull
  public final TextView tvAgentSexAge;

  @NonNull
  public final TextView tvProjectDescription;

  @NonNull
  public final TextView tvProjectIntroduceTitle;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectTime;

  @NonNull
  public final TextView tvProjectType;

  @NonNull
  public final TextView tvStartTask;

  /**
   * Private so that bind is the only way to build an instance. It receives views that bind has
   * already checked for null and only stores them.
   */
  private ActivityOralTaskMainNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvProcessLayout, @NonNull CardView cvProjectInfoBody,
      @NonNull FrameLayout flStartTaskContainer, @NonNull ImageView ivAgentAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAgentDemand,
      @NonNull LinearLayout llAgentPersonality, @NonNull LinearLayout llAgentPersonalityDemand,
      @NonNull LinearLayoutCompat llAgentRoleInfo, @NonNull LinearLayoutCompat llHistory,
      @NonNull RelativeLayout rlAgentSelectBody, @NonNull Toolbar rlTagHeader,
      @NonNull RelativeLayout rlTitleLayout, @NonNull RecyclerView rvOralTaskProcess,
      @NonNull RecyclerView rvRoleList, @NonNull TextView tvAgentDemandDescription,
      @NonNull TextView tvAgentDemandTitle, @NonNull TextView tvAgentName,
      @NonNull TextView tvAgentPersonalityDescription, @NonNull TextView tvAgentPersonalityTitle,
      @NonNull TextView tvAgentSexAge, @NonNull TextView tvProjectDescription,
      @NonNull TextView tvProjectIntroduceTitle, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectTime, @NonNull TextView tvProjectType,
      @NonNull TextView tvStartTask) {
    this.rootView = rootView;
    this.cvProcessLayout = cvProcessLayout;
    this.cvProjectInfoBody = cvProjectInfoBody;
    this.flStartTaskContainer = flStartTaskContainer;
    this.ivAgentAvatar = ivAgentAvatar;
    this.ivBack = ivBack;
    this.llAgentDemand = llAgentDemand;
    this.llAgentPersonality = llAgentPersonality;
    this.llAgentPersonalityDemand = llAgentPersonalityDemand;
    this.llAgentRoleInfo = llAgentRoleInfo;
    this.llHistory = llHistory;
    this.rlAgentSelectBody = rlAgentSelectBody;
    this.rlTagHeader = rlTagHeader;
    this.rlTitleLayout = rlTitleLayout;
    this.rvOralTaskProcess = rvOralTaskProcess;
    this.rvRoleList = rvRoleList;
    this.tvAgentDemandDescription = tvAgentDemandDescription;
    this.tvAgentDemandTitle = tvAgentDemandTitle;
    this.tvAgentName = tvAgentName;
    this.tvAgentPersonalityDescription = tvAgentPersonalityDescription;
    this.tvAgentPersonalityTitle = tvAgentPersonalityTitle;
    this.tvAgentSexAge = tvAgentSexAge;
    this.tvProjectDescription = tvProjectDescription;
    this.tvProjectIntroduceTitle = tvProjectIntroduceTitle;
    this.tvProjectName = tvProjectName;
    this.tvProjectTime = tvProjectTime;
    this.tvProjectType = tvProjectType;
    this.tvStartTask = tvStartTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout passed to bind, narrowing the View return type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityOralTaskMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityOralTaskMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout root itself and not parent.
    // parent is still passed so LayoutInflater can create layout params suited to it.
    View root = inflater.inflate(R.layout.activity_oral_task_main_new, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the new layout, which is the view
      // bind needs.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookup as any externally supplied view.
    return bind(root);
  }

  @NonNull
  public static ActivityOralTaskMainNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing at the throw with id still holding the id that failed. For example, if
    // cv_process_layout is found but cv_project_info_body is not, id equals
    // R.id.cv_project_info_body when the block exits.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing, the
      // alphabetically first one is reported.
      id = R.id.cv_process_layout;
      // findChildViewById returns null when no descendant carries the id, and that null result
      // drives each break.
      CardView cvProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvProcessLayout == null) {
        break missingId;
      }

      id = R.id.cv_project_info_body;
      CardView cvProjectInfoBody = ViewBindings.findChildViewById(rootView, id);
      if (cvProjectInfoBody == null) {
        break missingId;
      }

      id = R.id.fl_start_task_container;
      FrameLayout flStartTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStartTaskContainer == null) {
        break missingId;
      }

      id = R.id.iv_agent_avatar;
      ImageView ivAgentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_agent_demand;
      LinearLayout llAgentDemand = ViewBindings.findChildViewById(rootView, id);
      if (llAgentDemand == null) {
        break missingId;
      }

      id = R.id.ll_agent_personality;
      LinearLayout llAgentPersonality = ViewBindings.findChildViewById(rootView, id);
      if (llAgentPersonality == null) {
        break missingId;
      }

      id = R.id.ll_agent_personality_demand;
      LinearLayout llAgentPersonalityDemand = ViewBindings.findChildViewById(rootView, id);
      if (llAgentPersonalityDemand == null) {
        break missingId;
      }

      id = R.id.ll_agent_role_info;
      LinearLayoutCompat llAgentRoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAgentRoleInfo == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayoutCompat llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rl_agent_select_body;
      RelativeLayout rlAgentSelectBody = ViewBindings.findChildViewById(rootView, id);
      if (rlAgentSelectBody == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      Toolbar rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_oral_task_process;
      RecyclerView rvOralTaskProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvOralTaskProcess == null) {
        break missingId;
      }

      id = R.id.rv_role_list;
      RecyclerView rvRoleList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoleList == null) {
        break missingId;
      }

      id = R.id.tv_agent_demand_description;
      TextView tvAgentDemandDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentDemandDescription == null) {
        break missingId;
      }

      id = R.id.tv_agent_demand_title;
      TextView tvAgentDemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentDemandTitle == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_agent_personality_description;
      TextView tvAgentPersonalityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPersonalityDescription == null) {
        break missingId;
      }

      id = R.id.tv_agent_personality_title;
      TextView tvAgentPersonalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPersonalityTitle == null) {
        break missingId;
      }

      id = R.id.tv_agent_sex_age;
      TextView tvAgentSexAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentSexAge == null) {
        break missingId;
      }

      id = R.id.tv_project_description;
      TextView tvProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDescription == null) {
        break missingId;
      }

      id = R.id.tv_project_introduce_title;
      TextView tvProjectIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.tv_project_type;
      TextView tvProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.tv_start_task;
      TextView tvStartTask = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTask == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityOralTaskMainNewBinding((RelativeLayout) rootView, cvProcessLayout,
          cvProjectInfoBody, flStartTaskContainer, ivAgentAvatar, ivBack, llAgentDemand,
          llAgentPersonality, llAgentPersonalityDemand, llAgentRoleInfo, llHistory,
          rlAgentSelectBody, rlTagHeader, rlTitleLayout, rvOralTaskProcess, rvRoleList,
          tvAgentDemandDescription, tvAgentDemandTitle, tvAgentName, tvAgentPersonalityDescription,
          tvAgentPersonalityTitle, tvAgentSexAge, tvProjectDescription, tvProjectIntroduceTitle,
          tvProjectName, tvProjectTime, tvProjectType, tvStartTask);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.teldatro.train:id/cv_project_info_body, so the message names the missing view. The local
    // may share its name with the label because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as a NullPointerException, so any caller that
    // wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
