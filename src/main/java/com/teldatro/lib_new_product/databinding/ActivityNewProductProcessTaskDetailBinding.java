/*
 * Inflates or wraps the activity_new_product_process_task_detail layout and keeps typed references
 * to its FrameLayout root and thirty-three descendant views. The two inflate overloads both
 * delegate to bind, and bind alone calls the private constructor. bind looks the views up one by
 * one under a labeled block and stops at the first absent id. It then turns that id into a
 * resource name and throws, so an object exists only when every field can be filled. Nothing is
 * mutable after construction; each field is final and assigned exactly once.
 */
package com.teldatro.lib_new_product.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.CircleImageView;

/**
 * Creation is possible only through bind, directly or by way of inflate, so every public field is
 * guaranteed non-null for the object's lifetime.
 */
public final class ActivityNewProductProcessTaskDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final LinearLayoutCompat infoTitle;

  @NonNull
  public final ImageView ivAbnormalIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackAbnormal;

  @NonNull
  public final CircleImageView ivIssueAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAbnormalLayout;

  @NonNull
  public final LinearLayoutCompat llInfoOvertimeReason;

  @NonNull
  public final LinearLayout llIssue;

  @NonNull
  public final LinearLayout llProjectInfo;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNormalLayout;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RecyclerView rvAttachList;

  @NonNull
  public final RecyclerView rvGalleryOpenShop;

  @NonNull
  public final RecyclerView rvIssue;

  @NonNull
  public final TextView tvAbnormalText;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final TextView tvGlobalName;

  @NonNull
  public final TextView tvIssueUserName;

  @NonNull
  public final TextView tvIssueUserRole;

  @NonNull
  public final TextView tvOvertimeReason;

  @NonNull
  public final TextView tvProcessTime;

  @NonNull
  public final TextView tvProcessTimeIntroduce;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvReportExecutor;

  @NonNull
  public final TextView tvReportExecutorName;

  @NonNull
  public final TextView tvReportTimeValue;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final View viewDecoration;

  @NonNull
  public final View viewDivideOvertimeReason;

  /**
   * Copies each argument into its field without validation; bind is what ensures none is null and
   * that the root is a FrameLayout.
   */
  private ActivityNewProductProcessTaskDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMore, @NonNull LinearLayoutCompat infoTitle,
      @NonNull ImageView ivAbnormalIcon, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackAbnormal, @NonNull CircleImageView ivIssueAvatar,
      @NonNull ImageView ivMore, @NonNull LinearLayout llAbnormalLayout,
      @NonNull LinearLayoutCompat llInfoOvertimeReason, @NonNull LinearLayout llIssue,
      @NonNull LinearLayout llProjectInfo, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlNormalLayout, @NonNull RelativeLayout rlRecord,
      @NonNull RecyclerView rvAttachList, @NonNull RecyclerView rvGalleryOpenShop,
      @NonNull RecyclerView rvIssue, @NonNull TextView tvAbnormalText,
      @NonNull TextView tvAttachmentTitle, @NonNull TextView tvGlobalName,
      @NonNull TextView tvIssueUserName, @NonNull TextView tvIssueUserRole,
      @NonNull TextView tvOvertimeReason, @NonNull TextView tvProcessTime,
      @NonNull TextView tvProcessTimeIntroduce, @NonNull TextView tvProjectName,
      @NonNull TextView tvReportExecutor, @NonNull TextView tvReportExecutorName,
      @NonNull TextView tvReportTimeValue, @NonNull TextView tvStandard,
      @NonNull TextView tvSuggestion, @NonNull View viewDecoration,
      @NonNull View viewDivideOvertimeReason) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.infoTitle = infoTitle;
    this.ivAbnormalIcon = ivAbnormalIcon;
    this.ivBack = ivBack;
    this.ivBackAbnormal = ivBackAbnormal;
    this.ivIssueAvatar = ivIssueAvatar;
    this.ivMore = ivMore;
    this.llAbnormalLayout = llAbnormalLayout;
    this.llInfoOvertimeReason = llInfoOvertimeReason;
    this.llIssue = llIssue;
    this.llProjectInfo = llProjectInfo;
    this.rlHeader = rlHeader;
    this.rlNormalLayout = rlNormalLayout;
    this.rlRecord = rlRecord;
    this.rvAttachList = rvAttachList;
    this.rvGalleryOpenShop = rvGalleryOpenShop;
    this.rvIssue = rvIssue;
    this.tvAbnormalText = tvAbnormalText;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvGlobalName = tvGlobalName;
    this.tvIssueUserName = tvIssueUserName;
    this.tvIssueUserRole = tvIssueUserRole;
    this.tvOvertimeReason = tvOvertimeReason;
    this.tvProcessTime = tvProcessTime;
    this.tvProcessTimeIntroduce = tvProcessTimeIntroduce;
    this.tvProjectName = tvProjectName;
    this.tvReportExecutor = tvReportExecutor;
    this.tvReportExecutorName = tvReportExecutorName;
    this.tvReportTimeValue = tvReportTimeValue;
    this.tvStandard = tvStandard;
    this.tvSuggestion = tvSuggestion;
    this.viewDecoration = viewDecoration;
    this.viewDivideOvertimeReason = viewDivideOvertimeReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProductProcessTaskDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProductProcessTaskDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is offered to the inflater only so layout params can be generated from it; attachRoot
    // stays false here and any attaching happens in the addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_product_process_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a tree missing one of the required ids is still added to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityNewProductProcessTaskDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so its id can be reported.
    int id;
    missingId: {
      // Setting id before each search is what lets the code after the block know which lookup
      // failed; the label turns the thirty-three checks into one shared exit instead of
      // thirty-three separate throws.
      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      // The same R.id constants, such as info_title, are used by the task binding too, but each
      // bind searches only the tree it was given, so the two layouts do not interfere.
      id = R.id.info_title;
      LinearLayoutCompat infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.iv_abnormal_icon;
      ImageView ivAbnormalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormalIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_abnormal;
      ImageView ivBackAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAbnormal == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment; a
      // view with this id of another class throws ClassCastException here rather than returning
      // null.
      id = R.id.iv_issue_avatar;
      CircleImageView ivIssueAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_abnormal_layout;
      LinearLayout llAbnormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLayout == null) {
        break missingId;
      }

      id = R.id.ll_info_overtime_reason;
      LinearLayoutCompat llInfoOvertimeReason = ViewBindings.findChildViewById(rootView, id);
      if (llInfoOvertimeReason == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id names; for example, if both ll_issue and rv_issue
      // are absent, the break here stops first and only ll_issue is named in the error.
      id = R.id.ll_issue;
      LinearLayout llIssue = ViewBindings.findChildViewById(rootView, id);
      if (llIssue == null) {
        break missingId;
      }

      id = R.id.ll_project_info;
      LinearLayout llProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProjectInfo == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_normal_layout;
      RelativeLayout rlNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalLayout == null) {
        break missingId;
      }

      id = R.id.rl_record;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rv_attach_list;
      RecyclerView rvAttachList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachList == null) {
        break missingId;
      }

      id = R.id.rv_gallery_open_shop;
      RecyclerView rvGalleryOpenShop = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryOpenShop == null) {
        break missingId;
      }

      id = R.id.rv_issue;
      RecyclerView rvIssue = ViewBindings.findChildViewById(rootView, id);
      if (rvIssue == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_text;
      TextView tvAbnormalText = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalText == null) {
        break missingId;
      }

      id = R.id.tv_attachment_title;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_global_name;
      TextView tvGlobalName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalName == null) {
        break missingId;
      }

      id = R.id.tv_issue_user_name;
      TextView tvIssueUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueUserName == null) {
        break missingId;
      }

      id = R.id.tv_issue_user_role;
      TextView tvIssueUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueUserRole == null) {
        break missingId;
      }

      id = R.id.tv_overtime_reason;
      TextView tvOvertimeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeReason == null) {
        break missingId;
      }

      id = R.id.tv_process_time;
      TextView tvProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTime == null) {
        break missingId;
      }

      id = R.id.tv_process_time_introduce;
      TextView tvProcessTimeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTimeIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_report_executor;
      TextView tvReportExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tvReportExecutor == null) {
        break missingId;
      }

      id = R.id.tv_report_executor_name;
      TextView tvReportExecutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportExecutorName == null) {
        break missingId;
      }

      id = R.id.tv_report_time_value;
      TextView tvReportTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.view_decoration;
      View viewDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewDecoration == null) {
        break missingId;
      }

      id = R.id.view_divide_overtime_reason;
      View viewDivideOvertimeReason = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideOvertimeReason == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeeded; the root's type is not checked
      // before this cast.
      return new ActivityNewProductProcessTaskDetailBinding((FrameLayout) rootView, flMore,
          infoTitle, ivAbnormalIcon, ivBack, ivBackAbnormal, ivIssueAvatar, ivMore, llAbnormalLayout,
          llInfoOvertimeReason, llIssue, llProjectInfo, rlHeader, rlNormalLayout, rlRecord,
          rvAttachList, rvGalleryOpenShop, rvIssue, tvAbnormalText, tvAttachmentTitle, tvGlobalName,
          tvIssueUserName, tvIssueUserRole, tvOvertimeReason, tvProcessTime,
          tvProcessTimeIntroduce, tvProjectName, tvReportExecutor, tvReportExecutorName,
          tvReportTimeValue, tvStandard, tvSuggestion, viewDecoration, viewDivideOvertimeReason);
    }
    // Example: when every view through tv_process_time is found but tv_process_time_introduce is
    // not, id still equals R.id.tv_process_time_introduce, and getResourceName gives a
    // package:type/entry name ending in id/tv_process_time_introduce.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the resource name instead of the raw integer lets the message point at the layout
    // entry to fix; throwing keeps inflate and bind from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
