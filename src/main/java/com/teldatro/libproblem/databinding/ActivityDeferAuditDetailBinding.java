/*
 * Binds the views of R.layout.activity_defer_audit_detail into one holder of final references.
 * inflate builds the view tree from the layout and passes its root to bind, which looks up
 * forty-two required child views by id and hands them to the private constructor. Because the
 * constructor is private, bind is the only way to get an instance, so every public field refers to
 * a view found in that tree and none is null. When any lookup returns null, bind throws with that
 * view's resource name and returns no partial binding. getRoot returns the same root that bind
 * received, typed as a RelativeLayout.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.recyclerviewbanner.VideoControlSliding;

/**
 * Holds no lifecycle of its own: it only keeps references into one inflated tree, so the caller
 * owns that tree and decides when this holder and its views are dropped.
 */
public final class ActivityDeferAuditDetailBinding implements ViewBinding {
  /**
   * The root handed to bind, stored with its concrete RelativeLayout type so getRoot can return it
   * without a cast at call sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child that bind found under the layout id of the same words, either
   * written as is or in snake_case; for example, btvType comes from R.id.btv_type. Each is set
   * once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final BorderTextView btvType;

  @NonNull
  public final CardView cardPic;

  @NonNull
  public final CardView cardReason;

  @NonNull
  public final LinearLayout circleIndicator;

  @NonNull
  public final ImageView imChangeDelayDate;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llRefuse;

  @NonNull
  public final TextView numIndicatorInside;

  @NonNull
  public final ImageView problemDetailNopicture;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvApplicant;

  @NonNull
  public final TextView tvApplicantTitle;

  @NonNull
  public final TextView tvApplicationTime;

  @NonNull
  public final TextView tvApplicationTimeTitle;

  @NonNull
  public final TextView tvBasicTitle;

  @NonNull
  public final TextView tvChangeDueDate;

  @NonNull
  public final TextView tvChangeDueDateTitle;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvCommitTime;

  @NonNull
  public final TextView tvCommitTimeTitle;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvDueDateTitle;

  @NonNull
  public final TextView tvExtendnum;

  @NonNull
  public final TextView tvExtendnumTitle;

  @NonNull
  public final TextView tvInforTitle;

  @NonNull
  public final TextView tvInspectionMode;

  @NonNull
  public final TextView tvInspectionModeTitle;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvReasons;

  @NonNull
  public final TextView tvReasonsTitle;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final VideoControlSliding videoControlSlide;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The arguments follow the same
   * order as the fields and the lookups, so adding a view means changing the fields, this list,
   * the assignments and the call in bind together.
   */
  private ActivityDeferAuditDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bannerTitle, @NonNull BorderTextView btvType, @NonNull CardView cardPic,
      @NonNull CardView cardReason, @NonNull LinearLayout circleIndicator,
      @NonNull ImageView imChangeDelayDate, @NonNull ImageView ivState,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPass, @NonNull LinearLayout llRefuse,
      @NonNull TextView numIndicatorInside, @NonNull ImageView problemDetailNopicture,
      @NonNull RecyclerView recycleView, @NonNull RelativeLayout rlPic,
      @NonNull RelativeLayout titleView, @NonNull TextView tvApplicant,
      @NonNull TextView tvApplicantTitle, @NonNull TextView tvApplicationTime,
      @NonNull TextView tvApplicationTimeTitle, @NonNull TextView tvBasicTitle,
      @NonNull TextView tvChangeDueDate, @NonNull TextView tvChangeDueDateTitle,
      @NonNull TextView tvCheck, @NonNull TextView tvCheckTitle, @NonNull TextView tvCommitTime,
      @NonNull TextView tvCommitTimeTitle, @NonNull TextView tvDueDate,
      @NonNull TextView tvDueDateTitle, @NonNull TextView tvExtendnum,
      @NonNull TextView tvExtendnumTitle, @NonNull TextView tvInforTitle,
      @NonNull TextView tvInspectionMode, @NonNull TextView tvInspectionModeTitle,
      @NonNull TextView tvMark, @NonNull TextView tvMarkTitle, @NonNull TextView tvReasons,
      @NonNull TextView tvReasonsTitle, @NonNull TextView tvShop, @NonNull TextView tvShopTitle,
      @NonNull TextView tvState, @NonNull TextView tvTypeTitle,
      @NonNull VideoControlSliding videoControlSlide) {
    // These are plain reference copies; no view is inspected or changed here.
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.btvType = btvType;
    this.cardPic = cardPic;
    this.cardReason = cardReason;
    this.circleIndicator = circleIndicator;
    this.imChangeDelayDate = imChangeDelayDate;
    this.ivState = ivState;
    this.llBottom = llBottom;
    this.llPass = llPass;
    this.llRefuse = llRefuse;
    this.numIndicatorInside = numIndicatorInside;
    this.problemDetailNopicture = problemDetailNopicture;
    this.recycleView = recycleView;
    this.rlPic = rlPic;
    this.titleView = titleView;
    this.tvApplicant = tvApplicant;
    this.tvApplicantTitle = tvApplicantTitle;
    this.tvApplicationTime = tvApplicationTime;
    this.tvApplicationTimeTitle = tvApplicationTimeTitle;
    this.tvBasicTitle = tvBasicTitle;
    this.tvChangeDueDate = tvChangeDueDate;
    this.tvChangeDueDateTitle = tvChangeDueDateTitle;
    this.tvCheck = tvCheck;
    this.tvCheckTitle = tvCheckTitle;
    this.tvCommitTime = tvCommitTime;
    this.tvCommitTimeTitle = tvCommitTimeTitle;
    this.tvDueDate = tvDueDate;
    this.tvDueDateTitle = tvDueDateTitle;
    this.tvExtendnum = tvExtendnum;
    this.tvExtendnumTitle = tvExtendnumTitle;
    this.tvInforTitle = tvInforTitle;
    this.tvInspectionMode = tvInspectionMode;
    this.tvInspectionModeTitle = tvInspectionModeTitle;
    this.tvMark = tvMark;
    this.tvMarkTitle = tvMarkTitle;
    this.tvReasons = tvReasons;
    this.tvReasonsTitle = tvReasonsTitle;
    this.tvShop = tvShop;
    this.tvShopTitle = tvShopTitle;
    this.tvState = tvState;
    this.tvTypeTitle = tvTypeTitle;
    this.videoControlSlide = videoControlSlide;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type and returns the same view
   * object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityDeferAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The addView call dereferences it, so a
   * null parent then throws NullPointerException.
   */
  @NonNull
  public static ActivityDeferAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent. Attachment is left to the explicit addView below, so the returned view is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_defer_audit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, bind throws while the root stays
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, for example one inflated elsewhere. A found view
   * whose class does not match its declared type fails the implicit cast on assignment. The root
   * must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityDeferAuditDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block is used instead of separate error returns. Every failed lookup jumps past
    // the return with id still holding the failing view's id, so one error path serves all of
    // them. Example: if bannerTitle and btv_type are found but card_pic is not, id equals
    // R.id.card_pic at the break and the message names card_pic.
    missingId: {
      id = R.id.bannerTitle;
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself. It returns null for an id that is absent and also when the root is not a
      // ViewGroup, which makes the first lookup fail.
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.btv_type;
      BorderTextView btvType = ViewBindings.findChildViewById(rootView, id);
      if (btvType == null) {
        break missingId;
      }

      id = R.id.card_pic;
      CardView cardPic = ViewBindings.findChildViewById(rootView, id);
      if (cardPic == null) {
        break missingId;
      }

      id = R.id.card_reason;
      CardView cardReason = ViewBindings.findChildViewById(rootView, id);
      if (cardReason == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      LinearLayout circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.im_change_delay_date;
      ImageView imChangeDelayDate = ViewBindings.findChildViewById(rootView, id);
      if (imChangeDelayDate == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. If several views are absent,
      // only the earliest one in this sequence is reported.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      LinearLayout llPass = ViewBindings.findChildViewById(rootView, id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.ll_refuse;
      LinearLayout llRefuse = ViewBindings.findChildViewById(rootView, id);
      if (llRefuse == null) {
        break missingId;
      }

      id = R.id.numIndicatorInside;
      TextView numIndicatorInside = ViewBindings.findChildViewById(rootView, id);
      if (numIndicatorInside == null) {
        break missingId;
      }

      id = R.id.problem_detail_nopicture;
      ImageView problemDetailNopicture = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailNopicture == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      // titleView is a nested RelativeLayout separate from the root; getRoot returns the root, not
      // this view.
      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_applicant;
      TextView tvApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicant == null) {
        break missingId;
      }

      id = R.id.tv_applicant_title;
      TextView tvApplicantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantTitle == null) {
        break missingId;
      }

      id = R.id.tv_application_time;
      TextView tvApplicationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationTime == null) {
        break missingId;
      }

      id = R.id.tv_application_time_title;
      TextView tvApplicationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_basic_title;
      TextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_due_date;
      TextView tvChangeDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDueDate == null) {
        break missingId;
      }

      id = R.id.tv_change_due_date_title;
      TextView tvChangeDueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDueDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_title;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_commit_time;
      TextView tvCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTime == null) {
        break missingId;
      }

      id = R.id.tv_commit_time_title;
      TextView tvCommitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_due_date_title;
      TextView tvDueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_extendnum;
      TextView tvExtendnum = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendnum == null) {
        break missingId;
      }

      id = R.id.tv_extendnum_title;
      TextView tvExtendnumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendnumTitle == null) {
        break missingId;
      }

      id = R.id.tv_infor_title;
      TextView tvInforTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInforTitle == null) {
        break missingId;
      }

      id = R.id.tv_inspection_mode;
      TextView tvInspectionMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionMode == null) {
        break missingId;
      }

      id = R.id.tv_inspection_mode_title;
      TextView tvInspectionModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_mark_title;
      TextView tvMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_reasons;
      TextView tvReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvReasons == null) {
        break missingId;
      }

      id = R.id.tv_reasons_title;
      TextView tvReasonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonsTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all forty-two references are non-null when the
      // constructor runs.
      id = R.id.video_control_slide;
      VideoControlSliding videoControlSlide = ViewBindings.findChildViewById(rootView, id);
      if (videoControlSlide == null) {
        break missingId;
      }

      // The binding is constructed only here, after the final check, so a partly matching layout
      // never produces an instance.
      return new ActivityDeferAuditDetailBinding((RelativeLayout) rootView, bannerTitle, btvType,
          cardPic, cardReason, circleIndicator, imChangeDelayDate, ivState, llBottom, llPass,
          llRefuse, numIndicatorInside, problemDetailNopicture, recycleView, rlPic, titleView,
          tvApplicant, tvApplicantTitle, tvApplicationTime, tvApplicationTimeTitle, tvBasicTitle,
          tvChangeDueDate, tvChangeDueDateTitle, tvCheck, tvCheckTitle, tvCommitTime,
          tvCommitTimeTitle, tvDueDate, tvDueDateTitle, tvExtendnum, tvExtendnumTitle, tvInforTitle,
          tvInspectionMode, tvInspectionModeTitle, tvMark, tvMarkTitle, tvReasons, tvReasonsTitle,
          tvShop, tvShopTitle, tvState, tvTypeTitle, videoControlSlide);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in id/card_pic, so the message points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch this failure.
    // Nothing is returned, and no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
