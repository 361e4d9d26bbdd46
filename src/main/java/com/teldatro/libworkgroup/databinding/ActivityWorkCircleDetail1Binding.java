/*
 * Holds typed references to the views of the activity_work_circle_detail1 layout, whose root must
 * be a RelativeLayout. Either inflate overload loads the layout and passes the resulting root to
 * bind. bind looks up each listed child by ID in a fixed order and, once all are found, hands them
 * to the private constructor in that same order. The result is a set of public final fields plus
 * getRoot, so callers must go through inflate or bind before touching any field. If any child is
 * absent, no binding is built and bind throws a NullPointerException naming the first missing ID.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Implements ViewBinding, whose only required method is getRoot; everything else here is public
 * fields filled once and static factories that build an instance.
 */
public final class ActivityWorkCircleDetail1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, the same view bind received and cast; kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once by the constructor; the NonNull marks hold
   * because bind builds an instance only after each of its lookups returned a view.
   */
  @NonNull
  public final Button btnFeedbackHandle;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TextView handoverAppreciationReason;

  @NonNull
  public final ImageView handoverCommentIcon;

  @NonNull
  public final TextView handoverCommentNumber;

  @NonNull
  public final TextView handoverDeptname;

  @NonNull
  public final TextView handoverDetailApproveStatus;

  @NonNull
  public final TextView handoverDetailAtMeRead;

  @NonNull
  public final LinearLayout handoverDetailAttachmentLayout;

  @NonNull
  public final LinearLayout handoverDetailCommentLayout;

  @NonNull
  public final TextView handoverDetailContent;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this ID must be of that
   * class or a subclass; otherwise the assignment in bind fails with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final AppCompatTextView handoverDetailCreateTime;

  @NonNull
  public final TextView handoverDetailFavorList;

  @NonNull
  public final TextView handoverDetailFavorNumber;

  @NonNull
  public final ImageView handoverDetailFavour;

  /**
   * A WorkCircleGridView from com.teldatro.widget; the same type rule applies, so a view of
   * another class under this ID makes bind fail with a ClassCastException.
   */
  @NonNull
  public final WorkCircleGridView handoverDetailGrid;

  @NonNull
  public final TextView handoverDetailModulename;

  @NonNull
  public final ImageView handoverDetailOneImageOnly;

  @NonNull
  public final TextView handoverDetailReadCompleteStatus;

  @NonNull
  public final LinearLayout handoverDetailSubitemLayout;

  /**
   * Declared as AppCompatImageView, so a plain ImageView under this ID fails the cast in bind even
   * though it would be found.
   */
  @NonNull
  public final AppCompatImageView handoverDetailUserImage;

  @NonNull
  public final FrameLayout handoverDetailUserImageLayout;

  /**
   * A CircleTextView from com.teldatro.widget; like the other custom types here, the declared
   * class must match the view in the layout for bind to succeed.
   */
  @NonNull
  public final CircleTextView handoverDetailUserImageText;

  @NonNull
  public final TextView handoverDetailUsername;

  /**
   * The field name mirrors the resource ID handover_detial_comment_bottom_layout that bind looks
   * up, spelling included.
   */
  @NonNull
  public final LinearLayout handoverDetialCommentBottomLayout;

  @NonNull
  public final LinearLayout handoverUsernameLayout;

  @NonNull
  public final TextView handoverView;

  @NonNull
  public final ImageView handoverViewIcon;

  @NonNull
  public final LinearLayout handoverViewLayout;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final LinearLayout llAiTrendingContent;

  /**
   * Its declared type is RecyclerView, so LinearLayout methods are not available on it despite the
   * ll prefix; the view under this ID must be a RecyclerView or subclass.
   */
  @NonNull
  public final RecyclerView llAiTrendingItems;

  @NonNull
  public final LinearLayout llAppreciationButtons;

  @NonNull
  public final LinearLayout llAppreciationPass;

  @NonNull
  public final LinearLayout llAppreciationPunish;

  @NonNull
  public final LinearLayout llAppreciationRefuse;

  @NonNull
  public final LinearLayout llAppreciationRefusePass;

  @NonNull
  public final LinearLayout llAppreciationTag;

  @NonNull
  public final LinearLayout llContentExpand;

  @NonNull
  public final LinearLayout llHandoverApprove;

  @NonNull
  public final LinearLayout llWorkCircleAppreciationRelation;

  /**
   * Like llAiTrendingItems, a RecyclerView, which shows nothing until a layout manager and an
   * adapter are set on it.
   */
  @NonNull
  public final RecyclerView rcyInvoiceList;

  /**
   * A RelativeLayout of its own, separate from the private root even though both share this type.
   */
  @NonNull
  public final RelativeLayout rlGoldAppreciation;

  @NonNull
  public final TextView tvAiTrendingSummary;

  @NonNull
  public final TextView tvAppreciateTa;

  @NonNull
  public final TextView tvAppreciationRefuse;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvGoldCoins;

  @NonNull
  public final TextView tvHandoverAdmiredperson;

  @NonNull
  public final TextView tvHandoverAgree;

  @NonNull
  public final TextView tvHandoverChangeApprove;

  @NonNull
  public final TextView tvHandoverRefuse;

  @NonNull
  public final TextView tvMonthTimes;

  @NonNull
  public final TextView tvOperationObservation;

  @NonNull
  public final TextView tvReceivedAppreciation;

  @NonNull
  public final TextView tvTargetWorkCircle;

  /**
   * Private so that bind is the only way to build an instance; the parameter order matches the
   * argument list at the return in bind, and since many neighbouring parameters share a type, such
   * as runs of TextView, swapping two would still compile but wire the wrong views.
   */
  private ActivityWorkCircleDetail1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFeedbackHandle, @NonNull FrameLayout flBg,
      @NonNull TextView handoverAppreciationReason, @NonNull ImageView handoverCommentIcon,
      @NonNull TextView handoverCommentNumber, @NonNull TextView handoverDeptname,
      @NonNull TextView handoverDetailApproveStatus, @NonNull TextView handoverDetailAtMeRead,
      @NonNull LinearLayout handoverDetailAttachmentLayout,
      @NonNull LinearLayout handoverDetailCommentLayout, @NonNull TextView handoverDetailContent,
      @NonNull AppCompatTextView handoverDetailCreateTime,
      @NonNull TextView handoverDetailFavorList, @NonNull TextView handoverDetailFavorNumber,
      @NonNull ImageView handoverDetailFavour,
      @NonNull WorkCircleGridView handoverDetailGrid, @NonNull TextView handoverDetailModulename,
      @NonNull ImageView handoverDetailOneImageOnly,
      @NonNull TextView handoverDetailReadCompleteStatus,
      @NonNull LinearLayout handoverDetailSubitemLayout,
      @NonNull AppCompatImageView handoverDetailUserImage,
      @NonNull FrameLayout handoverDetailUserImageLayout,
      @NonNull CircleTextView handoverDetailUserImageText,
      @NonNull TextView handoverDetailUsername,
      @NonNull LinearLayout handoverDetialCommentBottomLayout,
      @NonNull LinearLayout handoverUsernameLayout, @NonNull TextView handoverView,
      @NonNull ImageView handoverViewIcon, @NonNull LinearLayout handoverViewLayout,
      @NonNull ImageView ivChart, @NonNull LinearLayout llAiTrendingContent,
      @NonNull RecyclerView llAiTrendingItems, @NonNull LinearLayout llAppreciationButtons,
      @NonNull LinearLayout llAppreciationPass, @NonNull LinearLayout llAppreciationPunish,
      @NonNull LinearLayout llAppreciationRefuse, @NonNull LinearLayout llAppreciationRefusePass,
      @NonNull LinearLayout llAppreciationTag, @NonNull LinearLayout llContentExpand,
      @NonNull LinearLayout llHandoverApprove,
      @NonNull LinearLayout llWorkCircleAppreciationRelation,
      @NonNull RecyclerView rcyInvoiceList, @NonNull RelativeLayout rlGoldAppreciation,
      @NonNull TextView tvAiTrendingSummary, @NonNull TextView tvAppreciateTa,
      @NonNull TextView tvAppreciationRefuse, @NonNull TextView tvFeedbackStatus,
      @NonNull TextView tvGoldCoins, @NonNull TextView tvHandoverAdmiredperson,
      @NonNull TextView tvHandoverAgree, @NonNull TextView tvHandoverChangeApprove,
      @NonNull TextView tvHandoverRefuse, @NonNull TextView tvMonthTimes,
      @NonNull TextView tvOperationObservation, @NonNull TextView tvReceivedAppreciation,
      @NonNull TextView tvTargetWorkCircle) {
    // No argument is checked here; non-null values are guaranteed only by the lookups in bind.
    this.rootView = rootView;
    this.btnFeedbackHandle = btnFeedbackHandle;
    this.flBg = flBg;
    this.handoverAppreciationReason = handoverAppreciationReason;
    this.handoverCommentIcon = handoverCommentIcon;
    this.handoverCommentNumber = handoverCommentNumber;
    this.handoverDeptname = handoverDeptname;
    this.handoverDetailApproveStatus = handoverDetailApproveStatus;
    this.handoverDetailAtMeRead = handoverDetailAtMeRead;
    this.handoverDetailAttachmentLayout = handoverDetailAttachmentLayout;
    this.handoverDetailCommentLayout = handoverDetailCommentLayout;
    this.handoverDetailContent = handoverDetailContent;
    this.handoverDetailCreateTime = handoverDetailCreateTime;
    this.handoverDetailFavorList = handoverDetailFavorList;
    this.handoverDetailFavorNumber = handoverDetailFavorNumber;
    this.handoverDetailFavour = handoverDetailFavour;
    this.handoverDetailGrid = handoverDetailGrid;
    this.handoverDetailModulename = handoverDetailModulename;
    this.handoverDetailOneImageOnly = handoverDetailOneImageOnly;
    this.handoverDetailReadCompleteStatus = handoverDetailReadCompleteStatus;
    this.handoverDetailSubitemLayout = handoverDetailSubitemLayout;
    this.handoverDetailUserImage = handoverDetailUserImage;
    this.handoverDetailUserImageLayout = handoverDetailUserImageLayout;
    this.handoverDetailUserImageText = handoverDetailUserImageText;
    this.handoverDetailUsername = handoverDetailUsername;
    this.handoverDetialCommentBottomLayout = handoverDetialCommentBottomLayout;
    this.handoverUsernameLayout = handoverUsernameLayout;
    this.handoverView = handoverView;
    this.handoverViewIcon = handoverViewIcon;
    this.handoverViewLayout = handoverViewLayout;
    this.ivChart = ivChart;
    this.llAiTrendingContent = llAiTrendingContent;
    this.llAiTrendingItems = llAiTrendingItems;
    this.llAppreciationButtons = llAppreciationButtons;
    this.llAppreciationPass = llAppreciationPass;
    this.llAppreciationPunish = llAppreciationPunish;
    this.llAppreciationRefuse = llAppreciationRefuse;
    this.llAppreciationRefusePass = llAppreciationRefusePass;
    this.llAppreciationTag = llAppreciationTag;
    this.llContentExpand = llContentExpand;
    this.llHandoverApprove = llHandoverApprove;
    this.llWorkCircleAppreciationRelation = llWorkCircleAppreciationRelation;
    this.rcyInvoiceList = rcyInvoiceList;
    this.rlGoldAppreciation = rlGoldAppreciation;
    this.tvAiTrendingSummary = tvAiTrendingSummary;
    this.tvAppreciateTa = tvAppreciateTa;
    this.tvAppreciationRefuse = tvAppreciationRefuse;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvGoldCoins = tvGoldCoins;
    this.tvHandoverAdmiredperson = tvHandoverAdmiredperson;
    this.tvHandoverAgree = tvHandoverAgree;
    this.tvHandoverChangeApprove = tvHandoverChangeApprove;
    this.tvHandoverRefuse = tvHandoverRefuse;
    this.tvMonthTimes = tvMonthTimes;
    this.tvOperationObservation = tvOperationObservation;
    this.tvReceivedAppreciation = tvReceivedAppreciation;
    this.tvTargetWorkCircle = tvTargetWorkCircle;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers can use the
   * root as a RelativeLayout without casting, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
   * and the view is left detached for the caller to place.
   */
  @NonNull
  public static ActivityWorkCircleDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with null and false, which skips the addView
    // branch.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityWorkCircleDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag, so the call returns the layout's own root
    // rather than parent; a non-null parent is still used to build LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_work_circle_detail1, parent, false);
    // Attaching is done by hand after inflation, so the returned binding's root is the inflated
    // view whether or not it was added.
    if (attachToParent) {
      // addView with a single argument appends root after the parent's existing children, keeping
      // the LayoutParams built during inflation.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so when a child is missing the root stays attached
    // to parent even though bind throws.
    return bind(root);
  }

  /**
   * Accepts any view, not only one made by inflate; each lookup searches the views below rootView,
   * and rootView itself must be a RelativeLayout for the cast at the end.
   */
  @NonNull
  public static ActivityWorkCircleDetail1Binding bind(@NonNull View rootView) {
    // On the first view not found, id holds its ID and the block is left.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code after it; the
    // block's only normal exit is the return, so the code after the block runs only after a break.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the failing view; every
      // lookup below follows this assign, find, check pattern.
      id = R.id.btn_feedback_handle;
      // findChildViewById returns a generic type, so the cast to Button happens at this
      // assignment; a view of an unrelated class with this ID raises ClassCastException here
      // rather than taking the missing-ID path.
      Button btnFeedbackHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackHandle == null) {
        break missingId;
      }

      // The lookups run in the same order as the fields; when several views are missing, only the
      // first in this order is reported, so with fl_bg and iv_chart both absent the message names
      // fl_bg, whose break comes first.
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.handover_appreciation_reason;
      TextView handoverAppreciationReason = ViewBindings.findChildViewById(rootView, id);
      if (handoverAppreciationReason == null) {
        break missingId;
      }

      id = R.id.handover_comment_icon;
      ImageView handoverCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentIcon == null) {
        break missingId;
      }

      id = R.id.handover_comment_number;
      TextView handoverCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentNumber == null) {
        break missingId;
      }

      id = R.id.handover_deptname;
      TextView handoverDeptname = ViewBindings.findChildViewById(rootView, id);
      if (handoverDeptname == null) {
        break missingId;
      }

      id = R.id.handover_detail_approve_status;
      TextView handoverDetailApproveStatus = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailApproveStatus == null) {
        break missingId;
      }

      id = R.id.handover_detail_at_me_read;
      TextView handoverDetailAtMeRead = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailAtMeRead == null) {
        break missingId;
      }

      id = R.id.handover_detail_attachment_layout;
      LinearLayout handoverDetailAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.handover_detail_comment_layout;
      LinearLayout handoverDetailCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailCommentLayout == null) {
        break missingId;
      }

      id = R.id.handover_detail_content;
      TextView handoverDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailContent == null) {
        break missingId;
      }

      // The local type AppCompatTextView must match the view in the layout, for the same cast
      // reason as the Button lookup.
      id = R.id.handover_detail_create_time;
      AppCompatTextView handoverDetailCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailCreateTime == null) {
        break missingId;
      }

      id = R.id.handover_detail_favor_list;
      TextView handoverDetailFavorList = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailFavorList == null) {
        break missingId;
      }

      id = R.id.handover_detail_favor_number;
      TextView handoverDetailFavorNumber = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailFavorNumber == null) {
        break missingId;
      }

      id = R.id.handover_detail_favour;
      ImageView handoverDetailFavour = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailFavour == null) {
        break missingId;
      }

      // Same type rule for the custom WorkCircleGridView: finding a view with this ID is not
      // enough if its class differs.
      id = R.id.handover_detail_grid;
      WorkCircleGridView handoverDetailGrid = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailGrid == null) {
        break missingId;
      }

      id = R.id.handover_detail_modulename;
      TextView handoverDetailModulename = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailModulename == null) {
        break missingId;
      }

      id = R.id.handover_detail_one_image_only;
      ImageView handoverDetailOneImageOnly = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailOneImageOnly == null) {
        break missingId;
      }

      id = R.id.handover_detail_read_complete_status;
      TextView handoverDetailReadCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailReadCompleteStatus == null) {
        break missingId;
      }

      id = R.id.handover_detail_subitem_layout;
      LinearLayout handoverDetailSubitemLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailSubitemLayout == null) {
        break missingId;
      }

      // AppCompatImageView lookup; a plain ImageView with this ID would be found but fail at this
      // assignment.
      id = R.id.handover_detail_user_image;
      AppCompatImageView handoverDetailUserImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailUserImage == null) {
        break missingId;
      }

      id = R.id.handover_detail_user_image_layout;
      FrameLayout handoverDetailUserImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailUserImageLayout == null) {
        break missingId;
      }

      // CircleTextView lookup, with the same cast rule as the other custom widgets.
      id = R.id.handover_detail_user_image_text;
      CircleTextView handoverDetailUserImageText = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailUserImageText == null) {
        break missingId;
      }

      id = R.id.handover_detail_username;
      TextView handoverDetailUsername = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailUsername == null) {
        break missingId;
      }

      id = R.id.handover_detial_comment_bottom_layout;
      LinearLayout handoverDetialCommentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetialCommentBottomLayout == null) {
        break missingId;
      }

      id = R.id.handover_username_layout;
      LinearLayout handoverUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverUsernameLayout == null) {
        break missingId;
      }

      id = R.id.handover_view;
      TextView handoverView = ViewBindings.findChildViewById(rootView, id);
      if (handoverView == null) {
        break missingId;
      }

      id = R.id.handover_view_icon;
      ImageView handoverViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (handoverViewIcon == null) {
        break missingId;
      }

      id = R.id.handover_view_layout;
      LinearLayout handoverViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverViewLayout == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.ll_ai_trending_content;
      LinearLayout llAiTrendingContent = ViewBindings.findChildViewById(rootView, id);
      if (llAiTrendingContent == null) {
        break missingId;
      }

      // The view found under ll_ai_trending_items is assigned to a RecyclerView, so it must be one
      // or a subclass despite the ll prefix in its ID.
      id = R.id.ll_ai_trending_items;
      RecyclerView llAiTrendingItems = ViewBindings.findChildViewById(rootView, id);
      if (llAiTrendingItems == null) {
        break missingId;
      }

      id = R.id.ll_appreciation_buttons;
      LinearLayout llAppreciationButtons = ViewBindings.findChildViewById(rootView, id);
      if (llAppreciationButtons == null) {
        break missingId;
      }

      id = R.id.ll_appreciation_pass;
      LinearLayout llAppreciationPass = ViewBindings.findChildViewById(rootView, id);
      if (llAppreciationPass == null) {
        break missingId;
      }

      id = R.id.ll_appreciation_punish;
      LinearLayout llAppreciationPunish = ViewBindings.findChildViewById(rootView, id);
      if (llAppreciationPunish == null) {
        break missingId;
      }

      id = R.id.ll_appreciation_refuse;
      LinearLayout llAppreciationRefuse = ViewBindings.findChildViewById(rootView, id);
      if (llAppreciationRefuse == null) {
        break missingId;
      }

      id = R.id.ll_appreciation_refuse_pass;
      LinearLayout llAppreciationRefusePass = ViewBindings.findChildViewById(rootView, id);
      if (llAppreciationRefusePass == null) {
        break missingId;
      }

      id = R.id.ll_appreciation_tag;
      LinearLayout llAppreciationTag = ViewBindings.findChildViewById(rootView, id);
      if (llAppreciationTag == null) {
        break missingId;
      }

      id = R.id.ll_content_expand;
      LinearLayout llContentExpand = ViewBindings.findChildViewById(rootView, id);
      if (llContentExpand == null) {
        break missingId;
      }

      id = R.id.ll_handover_approve;
      LinearLayout llHandoverApprove = ViewBindings.findChildViewById(rootView, id);
      if (llHandoverApprove == null) {
        break missingId;
      }

      id = R.id.ll_work_circle_appreciation_relation;
      LinearLayout llWorkCircleAppreciationRelation = ViewBindings.findChildViewById(rootView, id);
      if (llWorkCircleAppreciationRelation == null) {
        break missingId;
      }

      id = R.id.rcy_invoice_list;
      RecyclerView rcyInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rcyInvoiceList == null) {
        break missingId;
      }

      id = R.id.rl_gold_appreciation;
      RelativeLayout rlGoldAppreciation = ViewBindings.findChildViewById(rootView, id);
      if (rlGoldAppreciation == null) {
        break missingId;
      }

      id = R.id.tv_ai_trending_summary;
      TextView tvAiTrendingSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTrendingSummary == null) {
        break missingId;
      }

      id = R.id.tv_appreciate_ta;
      TextView tvAppreciateTa = ViewBindings.findChildViewById(rootView, id);
      if (tvAppreciateTa == null) {
        break missingId;
      }

      id = R.id.tv_appreciation_refuse;
      TextView tvAppreciationRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvAppreciationRefuse == null) {
        break missingId;
      }

      id = R.id.tv_feedback_status;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins;
      TextView tvGoldCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoins == null) {
        break missingId;
      }

      id = R.id.tv_handover_admiredperson;
      TextView tvHandoverAdmiredperson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverAdmiredperson == null) {
        break missingId;
      }

      id = R.id.tv_handover_agree;
      TextView tvHandoverAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverAgree == null) {
        break missingId;
      }

      id = R.id.tv_handover_change_approve;
      TextView tvHandoverChangeApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverChangeApprove == null) {
        break missingId;
      }

      id = R.id.tv_handover_refuse;
      TextView tvHandoverRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverRefuse == null) {
        break missingId;
      }

      id = R.id.tv_month_times;
      TextView tvMonthTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTimes == null) {
        break missingId;
      }

      id = R.id.tv_operation_observation;
      TextView tvOperationObservation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationObservation == null) {
        break missingId;
      }

      id = R.id.tv_received_appreciation;
      TextView tvReceivedAppreciation = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAppreciation == null) {
        break missingId;
      }

      // Last lookup; passing its check means every listed ID resolved to a view of the expected
      // type.
      id = R.id.tv_target_work_circle;
      TextView tvTargetWorkCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWorkCircle == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed, so a root that is not a
      // RelativeLayout but holds every child fails with ClassCastException rather than the
      // missing-view message; the arguments follow the constructor's parameter order exactly.
      return new ActivityWorkCircleDetail1Binding((RelativeLayout) rootView, btnFeedbackHandle,
          flBg, handoverAppreciationReason, handoverCommentIcon, handoverCommentNumber,
          handoverDeptname, handoverDetailApproveStatus, handoverDetailAtMeRead,
          handoverDetailAttachmentLayout, handoverDetailCommentLayout, handoverDetailContent,
          handoverDetailCreateTime, handoverDetailFavorList, handoverDetailFavorNumber,
          handoverDetailFavour, handoverDetailGrid, handoverDetailModulename,
          handoverDetailOneImageOnly, handoverDetailReadCompleteStatus, handoverDetailSubitemLayout,
          handoverDetailUserImage, handoverDetailUserImageLayout, handoverDetailUserImageText,
          handoverDetailUsername, handoverDetialCommentBottomLayout, handoverUsernameLayout,
          handoverView, handoverViewIcon, handoverViewLayout, ivChart, llAiTrendingContent,
          llAiTrendingItems, llAppreciationButtons, llAppreciationPass, llAppreciationPunish,
          llAppreciationRefuse, llAppreciationRefusePass, llAppreciationTag, llContentExpand,
          llHandoverApprove, llWorkCircleAppreciationRelation, rcyInvoiceList, rlGoldAppreciation,
          tvAiTrendingSummary, tvAppreciateTa, tvAppreciationRefuse, tvFeedbackStatus, tvGoldCoins,
          tvHandoverAdmiredperson, tvHandoverAgree, tvHandoverChangeApprove, tvHandoverRefuse,
          tvMonthTimes, tvOperationObservation, tvReceivedAppreciation, tvTargetWorkCircle);
    }
    // Reached only through a break, with id set to the first ID that was not found;
    // getResourceName turns it into the package:type/entry form, such as a name ending in id/fl_bg
    // when the fl_bg lookup failed, and throws Resources.NotFoundException if the ID is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the exception message is the fixed prefix followed by
    // the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
