/*
 * Binds the views of the activity_process_task_detail layout to typed, final fields, so calling
 * code can reach any of them directly. The inflate overloads inflate the layout, optionally add it
 * to a parent, and pass the root to bind. bind searches for 35 child ids one at a time in a fixed
 * order, collecting each match in a local variable. If every id is found, bind passes them all to
 * the private constructor. At the first missing id it stops and throws a NullPointerException that
 * carries that id's resource name. The resulting object keeps no state beyond these view
 * references and the root.
 */
package com.teldatro.lib_open_shop.databinding;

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

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.CircleImageView;

/**
 * Implements ViewBinding, so generic code can take the root from getRoot without knowing this
 * concrete class.
 */
public final class ActivityProcessTaskDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the incoming view to FrameLayout, so the layout's top
   * element must be a FrameLayout or a subclass of it.
   */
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

  /**
   * Typed as CircleImageView from the shared widget package, not as ImageView. The element with id
   * iv_issue_avatar must therefore be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivIssueAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAbnormalLayout;

  /**
   * Typed as LinearLayoutCompat while llIssue and llProjectInfo are plain LinearLayout. Each
   * field's declared type has to match its element in the layout for the same reason as
   * ivIssueAvatar.
   */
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

  /**
   * The three RecyclerViews are only located by this class. No adapter or layout manager is set on
   * them here, so callers must supply both before rows can show.
   */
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
  public final TextView tvDepName;

  @NonNull
  public final TextView tvExternalLink;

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

  /**
   * Plain View fields such as this one and viewDivideOvertimeReason are still required: bind fails
   * if either id is absent, even though only base View behaviour is exposed.
   */
  @NonNull
  public final View viewDecoration;

  @NonNull
  public final View viewDivideOvertimeReason;

  /**
   * Private, so the only way to obtain an instance is bind, which has already rejected nulls. The
   * constructor copies references without further checks, and the argument order must match the
   * call at the end of bind exactly.
   */
  private ActivityProcessTaskDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMore, @NonNull LinearLayoutCompat infoTitle,
      @NonNull ImageView ivAbnormalIcon, @NonNull ImageView ivBack, @NonNull ImageView ivBackAbnormal,
      @NonNull CircleImageView ivIssueAvatar, @NonNull ImageView ivMore,
      @NonNull LinearLayout llAbnormalLayout, @NonNull LinearLayoutCompat llInfoOvertimeReason,
      @NonNull LinearLayout llIssue, @NonNull LinearLayout llProjectInfo,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlNormalLayout,
      @NonNull RelativeLayout rlRecord, @NonNull RecyclerView rvAttachList,
      @NonNull RecyclerView rvGalleryOpenShop, @NonNull RecyclerView rvIssue,
      @NonNull TextView tvAbnormalText, @NonNull TextView tvAttachmentTitle,
      @NonNull TextView tvDepName, @NonNull TextView tvExternalLink, @NonNull TextView tvGlobalName,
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
    this.tvDepName = tvDepName;
    this.tvExternalLink = tvExternalLink;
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

  /**
   * Returns the FrameLayout that was cast in bind, the same object the caller passed in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attachment. The root then gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static ActivityProcessTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because the true branch
   * calls addView on it.
   */
  @NonNull
  public static ActivityProcessTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false lets layout params be built for the parent's type,
    // while adding the view is left to the explicit addView below. The view is never added twice.
    View root = inflater.inflate(R.layout.activity_process_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws, the view stays inside parent even
    // though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view tree that holds all 35 ids beneath rootView, not only one just produced by
   * inflate. Each lookup is a separate search of the tree, so it is cheaper to keep the returned
   * binding than to call bind again for the same views.
   */
  @NonNull
  public static ActivityProcessTaskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: every failed lookup uses break to jump past the return, straight to the code
    // that builds the error. Because id is assigned before each search, it always names the view
    // whose search failed.
    missingId: {
      id = R.id.fl_more;
      // findChildViewById yields null when no descendant of rootView has the id. Its result takes
      // the type of the receiving variable, so an element of the wrong class with a matching id
      // fails here with a ClassCastException, not with the NullPointerException below.
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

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

      id = R.id.iv_issue_avatar;
      // A custom widget type is checked the same way as the framework types: only the id is
      // searched, and the type is enforced by the assignment.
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

      id = R.id.tv_dep_name;
      TextView tvDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tv_external_link;
      TextView tvExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalLink == null) {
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

      // Reached only after all 35 lookups returned non-null, so every field of the new binding
      // refers to a real view.
      return new ActivityProcessTaskDetailBinding((FrameLayout) rootView, flMore, infoTitle,
          ivAbnormalIcon, ivBack, ivBackAbnormal, ivIssueAvatar, ivMore, llAbnormalLayout,
          llInfoOvertimeReason, llIssue, llProjectInfo, rlHeader, rlNormalLayout, rlRecord,
          rvAttachList, rvGalleryOpenShop, rvIssue, tvAbnormalText, tvAttachmentTitle, tvDepName,
          tvExternalLink, tvGlobalName, tvIssueUserName, tvIssueUserRole, tvOvertimeReason,
          tvProcessTime, tvProcessTimeIntroduce, tvProjectName, tvReportExecutor,
          tvReportExecutorName, tvReportTimeValue, tvStandard, tvSuggestion, viewDecoration,
          viewDivideOvertimeReason);
    }
    // Only reached by a break. Example: if tv_overtime_reason and view_decoration are both
    // missing, the 24 lookups before tv_overtime_reason succeed, and the 25th breaks with id equal
    // to R.id.tv_overtime_reason. view_decoration is never searched, so the message names only
    // tv_overtime_reason.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an unset field.
    // The message carries the full resource name that getResourceName produced for the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
