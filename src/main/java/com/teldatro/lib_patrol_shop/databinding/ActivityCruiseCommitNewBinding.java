/*
 * Wraps an inflated screen layout whose root is a DrawerLayout and holds typed references to its
 * child views, so callers reach each view through a field instead of looking it up by id. Callers
 * get an instance in one of two ways. They can call inflate, which inflates the layout and passes
 * its root to bind. Or they can call bind directly on a root view they already have. bind looks up
 * every field's view by id in alphabetical order of field name, then hands all results to the
 * private constructor. If any view is absent, no instance is created and a NullPointerException
 * naming the first missing id is thrown. The fields are final, so one instance always refers to
 * the same views for its lifetime.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.RequiredTextView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ScrollEditText;

/**
 * Implements ViewBinding, so getRoot returns the top of the bound hierarchy, here typed as
 * DrawerLayout. Each public field is final and annotated NonNull, and bind only reaches the
 * constructor after confirming every lookup returned a view. A held instance therefore never
 * exposes a null field. The class sets no listeners, text, adapters or visibility; it only
 * collects references. All behaviour belongs to the code that reads these fields after bind or
 * inflate returns.
 */
public final class ActivityCruiseCommitNewBinding implements ViewBinding {
  /**
   * Private root of the hierarchy, returned by getRoot. It is the same object as the public
   * drawerLayout field, because bind casts the one rootView argument and passes it to the
   * constructor twice.
   */
  @NonNull
  private final androidx.drawerlayout.widget.DrawerLayout rootView;

  /**
   * Declared as a plain View, so the assignment in bind accepts whatever view type carries the id
   * bg_reward_view. The field exposes only the View API.
   */
  @NonNull
  public final View bgRewardView;

  @NonNull
  public final View bottomBraceView;

  /**
   * BorderTextView type; in bind, the generic lookup result is cast to this type at the
   * assignment. A view with id btv_approve that is not a BorderTextView therefore fails there with
   * a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final BorderTextView btvApprove;

  @NonNull
  public final BorderTextView btvEndTime;

  @NonNull
  public final BorderTextView btvNoApprove;

  @NonNull
  public final BorderTextView btvStartTime;

  @NonNull
  public final ImageView calibrationIv;

  @NonNull
  public final TextView calibrationTv;

  @NonNull
  public final CardView cardViewForm;

  /**
   * Bound from id chronometer. The binding does not start, stop or set a base on it; timing is
   * left to the caller.
   */
  @NonNull
  public final Chronometer chronometer;

  /**
   * A second Chronometer, looked up separately from id chronometer_top. The two fields are
   * independent views; updating one does not change the other.
   */
  @NonNull
  public final Chronometer chronometerTop;

  @NonNull
  public final TextView commitDescCount;

  /**
   * TextInputEditText bound from id commit_desc_et. The binding attaches no text watcher, so any
   * count shown in commitDescCount must be kept in step by the caller.
   */
  @NonNull
  public final TextInputEditText commitDescEt;

  /**
   * Declared as LinearLayout, so the view with id commit_desc_rv must be a LinearLayout or a
   * subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout commitDescRv;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final TextView copyToTv;

  /**
   * Typed as AppCompatTextView rather than TextView, so the lookup for cruise_shop_take_photo_tv
   * requires that exact class or a subclass.
   */
  @NonNull
  public final AppCompatTextView cruiseShopTakePhotoTv;

  @NonNull
  public final ImageView cruiseTakePhoto;

  @NonNull
  public final ImageView cruiseTakePhotoRight;

  @NonNull
  public final ConstraintLayout cslAppendix;

  @NonNull
  public final ConstraintLayout cslConfirmResult;

  @NonNull
  public final ConstraintLayout cslInspectionPeriod;

  @NonNull
  public final ConstraintLayout cslSummary;

  @NonNull
  public final ConstraintLayout cslTwo;

  /**
   * LinearLayout despite sharing a prefix with ctlSignOut, which is a ConstraintLayout. Each
   * field's type comes from its own view in the layout, not from the name prefix.
   */
  @NonNull
  public final LinearLayout ctlSignArea;

  @NonNull
  public final ConstraintLayout ctlSignOut;

  @NonNull
  public final ImageButton deleteRewardIb;

  @NonNull
  public final TextInputEditText deptCloseEt;

  @NonNull
  public final View dividerCc;

  @NonNull
  public final View dividerCcLine;

  @NonNull
  public final View dividerCloseOther;

  @NonNull
  public final View dividerCloseShop;

  @NonNull
  public final View dividerDuty;

  @NonNull
  public final View dividerFollow;

  @NonNull
  public final View dividerReward;

  /**
   * Public alias of the root. bind fills it by casting rootView itself, not by a child lookup, so
   * this field and getRoot() return the same instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView dutyToTv;

  @NonNull
  public final ImageButton editRewardIb;

  @NonNull
  public final FrameLayout errorFrameLayout;

  @NonNull
  public final FrameLayout flCommitDesc;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivRecordingDelete;

  @NonNull
  public final ImageView ivTopStep1;

  @NonNull
  public final ImageView ivTopStep2;

  @NonNull
  public final ImageView ivTopStep3;

  @NonNull
  public final LinearLayout llAiSummary;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llAudioTop;

  @NonNull
  public final LinearLayout llAudioTotal;

  @NonNull
  public final LinearLayout llCheckTime;

  @NonNull
  public final LinearLayout llCloseReason;

  @NonNull
  public final LinearLayout llConfirmResult;

  @NonNull
  public final LinearLayout llInfoCalibration;

  @NonNull
  public final LinearLayout llLinkPerson;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llPersonList;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llRelatePerson;

  @NonNull
  public final LinearLayout llScoreArea;

  @NonNull
  public final LinearLayout llSignOut;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llStepCalibration;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout llSummaryAppendix;

  @NonNull
  public final LinearLayout llUploadAudio;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * ScrollEditText bound from id reason_et. Like the other custom widgets, the only check made
   * here is that a view with this id exists and can be cast to this type.
   */
  @NonNull
  public final ScrollEditText reasonEt;

  /**
   * RecyclerView bound from id recycle_cruise_form. The binding sets no adapter or layout manager,
   * so the list shows nothing until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recycleCruiseForm;

  @NonNull
  public final ImageView rewardAddIv;

  @NonNull
  public final BorderTextView rewardCreateBtv;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final TextView rewardMoneyTag;

  @NonNull
  public final TextView rewardMoneyTv;

  /**
   * Separate RecyclerView from id reward_recycler_view. It also has no adapter or layout manager
   * until the caller sets them.
   */
  @NonNull
  public final RecyclerView rewardRecyclerView;

  @NonNull
  public final TextView rewardTitleTv;

  @NonNull
  public final TextView rightTv;

  /**
   * RecyclerView from id rv_sign, left unconfigured by the binding in the same way as the other
   * lists.
   */
  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final TextView scoreRatioTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView shopAddressTv;

  @NonNull
  public final TextView tagCommitDesc;

  /**
   * The only field typed RequiredTextView. Its lookup in bind casts the view with id tag_copy_to
   * to that class.
   */
  @NonNull
  public final RequiredTextView tagCopyTo;

  @NonNull
  public final TextView tagDutyTo;

  @NonNull
  public final TextView tagFollow;

  @NonNull
  public final TextView tagMoneyTv;

  @NonNull
  public final TextView tagRightTv;

  @NonNull
  public final TextView tagScoreRatioTv;

  @NonNull
  public final TextView tagScoreTv;

  @NonNull
  public final TextView tagShopAddress;

  @NonNull
  public final TextView tagUnfitTv;

  @NonNull
  public final TextView tagWrongTv;

  @NonNull
  public final TextView tvAiSummary;

  @NonNull
  public final TextView tvAppendix;

  @NonNull
  public final TextView tvAppendixEdt;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvCloseReason;

  @NonNull
  public final TextView tvCloseReasonTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonNum;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvRecordingTop;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScorePercent;

  @NonNull
  public final TextView tvScorePercentTitle;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvSelectAudioName;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStepCalibration;

  @NonNull
  public final TextView tvTopStep1;

  @NonNull
  public final TextView tvTopStep2;

  @NonNull
  public final TextView tvTopStep3;

  @NonNull
  public final TextView tvTopStep4;

  @NonNull
  public final TextView tvUploadAudio;

  @NonNull
  public final TextView unfitTv;

  @NonNull
  public final View viewApproveTopDivider;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewScoreDivider;

  /**
   * Last field in alphabetical order. Its lookup is also the last step in bind before the
   * constructor runs.
   */
  @NonNull
  public final TextView wrongTv;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded.
   * The arguments are positional and many share a type (TextView, LinearLayout, View). Swapping
   * two arguments of the same type in the call at the end of bind would still compile but would
   * bind each field to the other's view. Any change to the parameter list must be mirrored in that
   * call in the same order.
   */
  private ActivityCruiseCommitNewBinding(@NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
      @NonNull View bgRewardView, @NonNull View bottomBraceView, @NonNull BorderTextView btvApprove,
      @NonNull BorderTextView btvEndTime, @NonNull BorderTextView btvNoApprove,
      @NonNull BorderTextView btvStartTime, @NonNull ImageView calibrationIv,
      @NonNull TextView calibrationTv, @NonNull CardView cardViewForm, @NonNull Chronometer chronometer,
      @NonNull Chronometer chronometerTop, @NonNull TextView commitDescCount,
      @NonNull TextInputEditText commitDescEt, @NonNull LinearLayout commitDescRv,
      @NonNull TextView commitTv, @NonNull TextView copyToTv,
      @NonNull AppCompatTextView cruiseShopTakePhotoTv, @NonNull ImageView cruiseTakePhoto,
      @NonNull ImageView cruiseTakePhotoRight, @NonNull ConstraintLayout cslAppendix,
      @NonNull ConstraintLayout cslConfirmResult, @NonNull ConstraintLayout cslInspectionPeriod,
      @NonNull ConstraintLayout cslSummary, @NonNull ConstraintLayout cslTwo,
      @NonNull LinearLayout ctlSignArea, @NonNull ConstraintLayout ctlSignOut,
      @NonNull ImageButton deleteRewardIb, @NonNull TextInputEditText deptCloseEt,
      @NonNull View dividerCc, @NonNull View dividerCcLine, @NonNull View dividerCloseOther,
      @NonNull View dividerCloseShop, @NonNull View dividerDuty, @NonNull View dividerFollow,
      @NonNull View dividerReward, @NonNull DrawerLayout drawerLayout, @NonNull TextView dutyToTv,
      @NonNull ImageButton editRewardIb, @NonNull FrameLayout errorFrameLayout,
      @NonNull FrameLayout flCommitDesc, @NonNull TextView followTv, @NonNull ImageView ivRecording,
      @NonNull ImageView ivRecordingDelete, @NonNull ImageView ivTopStep1,
      @NonNull ImageView ivTopStep2, @NonNull ImageView ivTopStep3,
      @NonNull LinearLayout llAiSummary, @NonNull LinearLayout llApprove,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llAudioTop,
      @NonNull LinearLayout llAudioTotal, @NonNull LinearLayout llCheckTime,
      @NonNull LinearLayout llCloseReason, @NonNull LinearLayout llConfirmResult,
      @NonNull LinearLayout llInfoCalibration, @NonNull LinearLayout llLinkPerson,
      @NonNull LinearLayout llPerson, @NonNull LinearLayout llPersonList,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llRelatePerson,
      @NonNull LinearLayout llScoreArea, @NonNull LinearLayout llSignOut,
      @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep2,
      @NonNull LinearLayout llStepCalibration, @NonNull LinearLayout llSummary,
      @NonNull LinearLayout llSummaryAppendix, @NonNull LinearLayout llUploadAudio,
      @NonNull TextView moneyTv, @NonNull NestedScrollView nsvMain,
      @NonNull ScrollEditText reasonEt, @NonNull RecyclerView recycleCruiseForm,
      @NonNull ImageView rewardAddIv, @NonNull BorderTextView rewardCreateBtv,
      @NonNull ConstraintLayout rewardLayout, @NonNull TextView rewardMoneyTag,
      @NonNull TextView rewardMoneyTv, @NonNull RecyclerView rewardRecyclerView,
      @NonNull TextView rewardTitleTv, @NonNull TextView rightTv, @NonNull RecyclerView rvSign,
      @NonNull TextView scoreRatioTv, @NonNull TextView scoreTv, @NonNull TextView shopAddressTv,
      @NonNull TextView tagCommitDesc, @NonNull RequiredTextView tagCopyTo,
      @NonNull TextView tagDutyTo, @NonNull TextView tagFollow, @NonNull TextView tagMoneyTv,
      @NonNull TextView tagRightTv, @NonNull TextView tagScoreRatioTv, @NonNull TextView tagScoreTv,
      @NonNull TextView tagShopAddress, @NonNull TextView tagUnfitTv, @NonNull TextView tagWrongTv,
      @NonNull TextView tvAiSummary, @NonNull TextView tvAppendix, @NonNull TextView tvAppendixEdt,
      @NonNull TextView tvCheckTime, @NonNull TextView tvCloseReason,
      @NonNull TextView tvCloseReasonTitle, @NonNull TextView tvDelete, @NonNull TextView tvFollow,
      @NonNull TextView tvReason, @NonNull TextView tvReasonNum, @NonNull TextView tvRecording,
      @NonNull TextView tvRecordingTime, @NonNull TextView tvRecordingTop,
      @NonNull TextView tvRewardTitle, @NonNull TextView tvScore, @NonNull TextView tvScorePercent,
      @NonNull TextView tvScorePercentTitle, @NonNull TextView tvScoreTitle,
      @NonNull TextView tvSelectAudioName, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStep4, @NonNull TextView tvStepCalibration,
      @NonNull TextView tvTopStep1, @NonNull TextView tvTopStep2, @NonNull TextView tvTopStep3,
      @NonNull TextView tvTopStep4, @NonNull TextView tvUploadAudio, @NonNull TextView unfitTv,
      @NonNull View viewApproveTopDivider, @NonNull View viewBlank, @NonNull View viewScoreDivider,
      @NonNull TextView wrongTv) {
    // Stores the root used by getRoot; the same reference also arrives as the drawerLayout
    // parameter further down the list.
    this.rootView = rootView;
    this.bgRewardView = bgRewardView;
    this.bottomBraceView = bottomBraceView;
    this.btvApprove = btvApprove;
    this.btvEndTime = btvEndTime;
    this.btvNoApprove = btvNoApprove;
    this.btvStartTime = btvStartTime;
    this.calibrationIv = calibrationIv;
    this.calibrationTv = calibrationTv;
    this.cardViewForm = cardViewForm;
    this.chronometer = chronometer;
    this.chronometerTop = chronometerTop;
    this.commitDescCount = commitDescCount;
    this.commitDescEt = commitDescEt;
    this.commitDescRv = commitDescRv;
    this.commitTv = commitTv;
    this.copyToTv = copyToTv;
    this.cruiseShopTakePhotoTv = cruiseShopTakePhotoTv;
    this.cruiseTakePhoto = cruiseTakePhoto;
    this.cruiseTakePhotoRight = cruiseTakePhotoRight;
    this.cslAppendix = cslAppendix;
    this.cslConfirmResult = cslConfirmResult;
    this.cslInspectionPeriod = cslInspectionPeriod;
    this.cslSummary = cslSummary;
    this.cslTwo = cslTwo;
    this.ctlSignArea = ctlSignArea;
    this.ctlSignOut = ctlSignOut;
    this.deleteRewardIb = deleteRewardIb;
    this.deptCloseEt = deptCloseEt;
    this.dividerCc = dividerCc;
    this.dividerCcLine = dividerCcLine;
    this.dividerCloseOther = dividerCloseOther;
    this.dividerCloseShop = dividerCloseShop;
    this.dividerDuty = dividerDuty;
    this.dividerFollow = dividerFollow;
    this.dividerReward = dividerReward;
    // Receives the rootView cast made in bind, so this assignment and the rootView one above hold
    // one object under two names.
    this.drawerLayout = drawerLayout;
    this.dutyToTv = dutyToTv;
    this.editRewardIb = editRewardIb;
    this.errorFrameLayout = errorFrameLayout;
    this.flCommitDesc = flCommitDesc;
    this.followTv = followTv;
    this.ivRecording = ivRecording;
    this.ivRecordingDelete = ivRecordingDelete;
    this.ivTopStep1 = ivTopStep1;
    this.ivTopStep2 = ivTopStep2;
    this.ivTopStep3 = ivTopStep3;
    this.llAiSummary = llAiSummary;
    this.llApprove = llApprove;
    this.llAudio = llAudio;
    this.llAudioTop = llAudioTop;
    this.llAudioTotal = llAudioTotal;
    this.llCheckTime = llCheckTime;
    this.llCloseReason = llCloseReason;
    this.llConfirmResult = llConfirmResult;
    this.llInfoCalibration = llInfoCalibration;
    this.llLinkPerson = llLinkPerson;
    this.llPerson = llPerson;
    this.llPersonList = llPersonList;
    this.llReason = llReason;
    this.llRelatePerson = llRelatePerson;
    this.llScoreArea = llScoreArea;
    this.llSignOut = llSignOut;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStepCalibration = llStepCalibration;
    this.llSummary = llSummary;
    this.llSummaryAppendix = llSummaryAppendix;
    this.llUploadAudio = llUploadAudio;
    this.moneyTv = moneyTv;
    this.nsvMain = nsvMain;
    this.reasonEt = reasonEt;
    this.recycleCruiseForm = recycleCruiseForm;
    this.rewardAddIv = rewardAddIv;
    this.rewardCreateBtv = rewardCreateBtv;
    this.rewardLayout = rewardLayout;
    this.rewardMoneyTag = rewardMoneyTag;
    this.rewardMoneyTv = rewardMoneyTv;
    this.rewardRecyclerView = rewardRecyclerView;
    this.rewardTitleTv = rewardTitleTv;
    this.rightTv = rightTv;
    this.rvSign = rvSign;
    this.scoreRatioTv = scoreRatioTv;
    this.scoreTv = scoreTv;
    this.shopAddressTv = shopAddressTv;
    this.tagCommitDesc = tagCommitDesc;
    this.tagCopyTo = tagCopyTo;
    this.tagDutyTo = tagDutyTo;
    this.tagFollow = tagFollow;
    this.tagMoneyTv = tagMoneyTv;
    this.tagRightTv = tagRightTv;
    this.tagScoreRatioTv = tagScoreRatioTv;
    this.tagScoreTv = tagScoreTv;
    this.tagShopAddress = tagShopAddress;
    this.tagUnfitTv = tagUnfitTv;
    this.tagWrongTv = tagWrongTv;
    this.tvAiSummary = tvAiSummary;
    this.tvAppendix = tvAppendix;
    this.tvAppendixEdt = tvAppendixEdt;
    this.tvCheckTime = tvCheckTime;
    this.tvCloseReason = tvCloseReason;
    this.tvCloseReasonTitle = tvCloseReasonTitle;
    this.tvDelete = tvDelete;
    this.tvFollow = tvFollow;
    this.tvReason = tvReason;
    this.tvReasonNum = tvReasonNum;
    this.tvRecording = tvRecording;
    this.tvRecordingTime = tvRecordingTime;
    this.tvRecordingTop = tvRecordingTop;
    this.tvRewardTitle = tvRewardTitle;
    this.tvScore = tvScore;
    this.tvScorePercent = tvScorePercent;
    this.tvScorePercentTitle = tvScorePercentTitle;
    this.tvScoreTitle = tvScoreTitle;
    this.tvSelectAudioName = tvSelectAudioName;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStepCalibration = tvStepCalibration;
    this.tvTopStep1 = tvTopStep1;
    this.tvTopStep2 = tvTopStep2;
    this.tvTopStep3 = tvTopStep3;
    this.tvTopStep4 = tvTopStep4;
    this.tvUploadAudio = tvUploadAudio;
    this.unfitTv = unfitTv;
    this.viewApproveTopDivider = viewApproveTopDivider;
    this.viewBlank = viewBlank;
    this.viewScoreDivider = viewScoreDivider;
    // Final assignment; after this every public field refers to a view found under the root passed
    // to bind.
    this.wrongTv = wrongTv;
  }

  /**
   * Satisfies ViewBinding; the override narrows the return type from View to DrawerLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public androidx.drawerlayout.widget.DrawerLayout getRoot() {
    // Returns the stored root without any lookup; repeated calls give the same instance.
    return rootView;
  }

  /**
   * Convenience form for a screen's own content view: it delegates with a null parent and
   * attachToParent false. No parent is therefore involved in creating layout parameters for the
   * root.
   */
  @NonNull
  public static ActivityCruiseCommitNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null, the inflater has no container from which to build layout parameters for
    // the root. The caller typically passes getRoot() to a method that places it on screen.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it is used for the root's layout parameters even if attachToParent is
   * false. When attachToParent is true, parent must be non-null, because the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityCruiseCommitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below. The View returned is
    // therefore the layout's own root, the object bind needs, never the parent the inflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.activity_cruise_commit_new, parent, false);
    // Attachment happens before bind. If a required view is missing, bind throws after the root
    // has already been added to parent.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout parameters the inflater
      // created from that parent.
      parent.addView(root);
    }
    // Validates and wraps the freshly inflated root; a missing view surfaces here as the
    // NullPointerException from bind.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root, such as one inflated elsewhere. Precondition: rootView
   * must be a DrawerLayout, because it is cast to that type partway through and again in the final
   * constructor call. The lookups search the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityCruiseCommitNewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Labeled block used as a single exit path: any failed lookup runs break missingId, jumping
    // past the return to the error code after the block. Success leaves through the return inside
    // the block, so the throw after it is reached only on failure.
    missingId: {
      // Assigning id before each lookup keeps the most recent attempted id in the variable
      // declared outside the block. After a break, that value is exactly the id that was not
      // found.
      id = R.id.bg_reward_view;
      // Returns null when no descendant carries the id. That null result, not an exception, is
      // what each following check turns into the break.
      View bgRewardView = ViewBindings.findChildViewById(rootView, id);
      if (bgRewardView == null) {
        break missingId;
      }

      id = R.id.bottom_brace_view;
      View bottomBraceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBraceView == null) {
        break missingId;
      }

      id = R.id.btv_approve;
      // findChildViewById is generic, so the cast to BorderTextView happens at this assignment. A
      // view of the wrong class throws ClassCastException here, before the null check.
      BorderTextView btvApprove = ViewBindings.findChildViewById(rootView, id);
      if (btvApprove == null) {
        break missingId;
      }

      id = R.id.btv_end_time;
      BorderTextView btvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btvEndTime == null) {
        break missingId;
      }

      id = R.id.btv_no_approve;
      BorderTextView btvNoApprove = ViewBindings.findChildViewById(rootView, id);
      if (btvNoApprove == null) {
        break missingId;
      }

      id = R.id.btv_start_time;
      BorderTextView btvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btvStartTime == null) {
        break missingId;
      }

      id = R.id.calibration_iv;
      ImageView calibrationIv = ViewBindings.findChildViewById(rootView, id);
      if (calibrationIv == null) {
        break missingId;
      }

      id = R.id.calibration_tv;
      TextView calibrationTv = ViewBindings.findChildViewById(rootView, id);
      if (calibrationTv == null) {
        break missingId;
      }

      id = R.id.cardView_form;
      // Ids map to fields by dropping underscores and capitalising the next letter. For example,
      // cardView_form keeps its existing capital and becomes cardViewForm.
      CardView cardViewForm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewForm == null) {
        break missingId;
      }

      id = R.id.chronometer;
      // Lookups follow field-name order, so which missing view is reported depends on that order.
      // If both chronometer and wrong_tv were absent, only chronometer would be named, because the
      // break happens at the first failure.
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.chronometer_top;
      Chronometer chronometerTop = ViewBindings.findChildViewById(rootView, id);
      if (chronometerTop == null) {
        break missingId;
      }

      id = R.id.commit_desc_count;
      TextView commitDescCount = ViewBindings.findChildViewById(rootView, id);
      if (commitDescCount == null) {
        break missingId;
      }

      id = R.id.commit_desc_et;
      TextInputEditText commitDescEt = ViewBindings.findChildViewById(rootView, id);
      if (commitDescEt == null) {
        break missingId;
      }

      id = R.id.commit_desc_rv;
      LinearLayout commitDescRv = ViewBindings.findChildViewById(rootView, id);
      if (commitDescRv == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.copy_to_tv;
      TextView copyToTv = ViewBindings.findChildViewById(rootView, id);
      if (copyToTv == null) {
        break missingId;
      }

      id = R.id.cruise_shop_take_photo_tv;
      AppCompatTextView cruiseShopTakePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopTakePhotoTv == null) {
        break missingId;
      }

      id = R.id.cruise_take_photo;
      ImageView cruiseTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTakePhoto == null) {
        break missingId;
      }

      id = R.id.cruise_take_photo_right;
      ImageView cruiseTakePhotoRight = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTakePhotoRight == null) {
        break missingId;
      }

      id = R.id.csl_appendix;
      ConstraintLayout cslAppendix = ViewBindings.findChildViewById(rootView, id);
      if (cslAppendix == null) {
        break missingId;
      }

      id = R.id.csl_confirm_result;
      ConstraintLayout cslConfirmResult = ViewBindings.findChildViewById(rootView, id);
      if (cslConfirmResult == null) {
        break missingId;
      }

      id = R.id.csl_inspection_period;
      ConstraintLayout cslInspectionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (cslInspectionPeriod == null) {
        break missingId;
      }

      id = R.id.csl_summary;
      ConstraintLayout cslSummary = ViewBindings.findChildViewById(rootView, id);
      if (cslSummary == null) {
        break missingId;
      }

      id = R.id.csl_two;
      ConstraintLayout cslTwo = ViewBindings.findChildViewById(rootView, id);
      if (cslTwo == null) {
        break missingId;
      }

      id = R.id.ctl_sign_area;
      LinearLayout ctlSignArea = ViewBindings.findChildViewById(rootView, id);
      if (ctlSignArea == null) {
        break missingId;
      }

      id = R.id.ctl_sign_out;
      ConstraintLayout ctlSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ctlSignOut == null) {
        break missingId;
      }

      id = R.id.delete_reward_ib;
      ImageButton deleteRewardIb = ViewBindings.findChildViewById(rootView, id);
      if (deleteRewardIb == null) {
        break missingId;
      }

      id = R.id.dept_close_et;
      TextInputEditText deptCloseEt = ViewBindings.findChildViewById(rootView, id);
      if (deptCloseEt == null) {
        break missingId;
      }

      id = R.id.divider_cc;
      View dividerCc = ViewBindings.findChildViewById(rootView, id);
      if (dividerCc == null) {
        break missingId;
      }

      id = R.id.divider_cc_line;
      View dividerCcLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerCcLine == null) {
        break missingId;
      }

      id = R.id.divider_close_other;
      View dividerCloseOther = ViewBindings.findChildViewById(rootView, id);
      if (dividerCloseOther == null) {
        break missingId;
      }

      id = R.id.divider_close_shop;
      View dividerCloseShop = ViewBindings.findChildViewById(rootView, id);
      if (dividerCloseShop == null) {
        break missingId;
      }

      id = R.id.divider_duty;
      View dividerDuty = ViewBindings.findChildViewById(rootView, id);
      if (dividerDuty == null) {
        break missingId;
      }

      id = R.id.divider_follow;
      View dividerFollow = ViewBindings.findChildViewById(rootView, id);
      if (dividerFollow == null) {
        break missingId;
      }

      id = R.id.divider_reward;
      View dividerReward = ViewBindings.findChildViewById(rootView, id);
      if (dividerReward == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. If rootView is not a DrawerLayout, this line throws
      // ClassCastException, and the id variable still holds divider_reward, though no missing-view
      // message is produced. The cast sits here because drawerLayout falls between dividerReward
      // and dutyToTv alphabetically.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups resume after the cast; the id variable is reassigned, so a later failure reports
      // duty_to_tv or a subsequent id, never the root.
      id = R.id.duty_to_tv;
      TextView dutyToTv = ViewBindings.findChildViewById(rootView, id);
      if (dutyToTv == null) {
        break missingId;
      }

      id = R.id.edit_reward_ib;
      ImageButton editRewardIb = ViewBindings.findChildViewById(rootView, id);
      if (editRewardIb == null) {
        break missingId;
      }

      id = R.id.error_frame_layout;
      FrameLayout errorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorFrameLayout == null) {
        break missingId;
      }

      id = R.id.fl_commit_desc;
      FrameLayout flCommitDesc = ViewBindings.findChildViewById(rootView, id);
      if (flCommitDesc == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.iv_recording_delete;
      ImageView ivRecordingDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingDelete == null) {
        break missingId;
      }

      // Numeric suffixes become part of the field name, so iv_top_step_1 binds to ivTopStep1. The
      // three iv_top_step ids are looked up as unrelated views.
      id = R.id.iv_top_step_1;
      ImageView ivTopStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopStep1 == null) {
        break missingId;
      }

      id = R.id.iv_top_step_2;
      ImageView ivTopStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopStep2 == null) {
        break missingId;
      }

      id = R.id.iv_top_step_3;
      ImageView ivTopStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopStep3 == null) {
        break missingId;
      }

      id = R.id.ll_ai_summary;
      LinearLayout llAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (llAiSummary == null) {
        break missingId;
      }

      id = R.id.ll_approve;
      LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_audio_top;
      LinearLayout llAudioTop = ViewBindings.findChildViewById(rootView, id);
      if (llAudioTop == null) {
        break missingId;
      }

      id = R.id.ll_audio_total;
      LinearLayout llAudioTotal = ViewBindings.findChildViewById(rootView, id);
      if (llAudioTotal == null) {
        break missingId;
      }

      id = R.id.ll_check_time;
      LinearLayout llCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (llCheckTime == null) {
        break missingId;
      }

      id = R.id.ll_close_reason;
      LinearLayout llCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (llCloseReason == null) {
        break missingId;
      }

      id = R.id.ll_confirm_result;
      LinearLayout llConfirmResult = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmResult == null) {
        break missingId;
      }

      id = R.id.ll_info_calibration;
      LinearLayout llInfoCalibration = ViewBindings.findChildViewById(rootView, id);
      if (llInfoCalibration == null) {
        break missingId;
      }

      id = R.id.ll_link_person;
      LinearLayout llLinkPerson = ViewBindings.findChildViewById(rootView, id);
      if (llLinkPerson == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_person_list;
      LinearLayout llPersonList = ViewBindings.findChildViewById(rootView, id);
      if (llPersonList == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_relate_person;
      LinearLayout llRelatePerson = ViewBindings.findChildViewById(rootView, id);
      if (llRelatePerson == null) {
        break missingId;
      }

      id = R.id.ll_score_area;
      LinearLayout llScoreArea = ViewBindings.findChildViewById(rootView, id);
      if (llScoreArea == null) {
        break missingId;
      }

      id = R.id.ll_sign_out;
      LinearLayout llSignOut = ViewBindings.findChildViewById(rootView, id);
      if (llSignOut == null) {
        break missingId;
      }

      id = R.id.ll_step_1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step_2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.ll_step_calibration;
      LinearLayout llStepCalibration = ViewBindings.findChildViewById(rootView, id);
      if (llStepCalibration == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.ll_summary_appendix;
      LinearLayout llSummaryAppendix = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryAppendix == null) {
        break missingId;
      }

      id = R.id.ll_upload_audio;
      LinearLayout llUploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAudio == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      // NestedScrollView from id nsv_main. As with every lookup here, only its presence under the
      // root and its class are checked.
      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      // ScrollEditText lookup; the cast to this custom class happens at the assignment, before the
      // null check below it.
      id = R.id.reason_et;
      ScrollEditText reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.recycle_cruise_form;
      RecyclerView recycleCruiseForm = ViewBindings.findChildViewById(rootView, id);
      if (recycleCruiseForm == null) {
        break missingId;
      }

      id = R.id.reward_add_iv;
      ImageView rewardAddIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardAddIv == null) {
        break missingId;
      }

      id = R.id.reward_create_btv;
      BorderTextView rewardCreateBtv = ViewBindings.findChildViewById(rootView, id);
      if (rewardCreateBtv == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.reward_money_tag;
      TextView rewardMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (rewardMoneyTag == null) {
        break missingId;
      }

      id = R.id.reward_money_tv;
      TextView rewardMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardMoneyTv == null) {
        break missingId;
      }

      id = R.id.reward_recycler_view;
      RecyclerView rewardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecyclerView == null) {
        break missingId;
      }

      id = R.id.reward_title_tv;
      TextView rewardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.score_ratio_tv;
      TextView scoreRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRatioTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.shop_address_tv;
      TextView shopAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressTv == null) {
        break missingId;
      }

      id = R.id.tag_commit_desc;
      TextView tagCommitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tagCommitDesc == null) {
        break missingId;
      }

      // Cast to RequiredTextView at assignment. A plain TextView with id tag_copy_to would
      // therefore throw ClassCastException rather than break.
      id = R.id.tag_copy_to;
      RequiredTextView tagCopyTo = ViewBindings.findChildViewById(rootView, id);
      if (tagCopyTo == null) {
        break missingId;
      }

      id = R.id.tag_duty_to;
      TextView tagDutyTo = ViewBindings.findChildViewById(rootView, id);
      if (tagDutyTo == null) {
        break missingId;
      }

      id = R.id.tag_follow;
      TextView tagFollow = ViewBindings.findChildViewById(rootView, id);
      if (tagFollow == null) {
        break missingId;
      }

      id = R.id.tag_money_tv;
      TextView tagMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (tagMoneyTv == null) {
        break missingId;
      }

      id = R.id.tag_right_tv;
      TextView tagRightTv = ViewBindings.findChildViewById(rootView, id);
      if (tagRightTv == null) {
        break missingId;
      }

      id = R.id.tag_score_ratio_tv;
      TextView tagScoreRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (tagScoreRatioTv == null) {
        break missingId;
      }

      id = R.id.tag_score_tv;
      TextView tagScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (tagScoreTv == null) {
        break missingId;
      }

      id = R.id.tag_shop_address;
      TextView tagShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tagShopAddress == null) {
        break missingId;
      }

      id = R.id.tag_unfit_tv;
      TextView tagUnfitTv = ViewBindings.findChildViewById(rootView, id);
      if (tagUnfitTv == null) {
        break missingId;
      }

      id = R.id.tag_wrong_tv;
      TextView tagWrongTv = ViewBindings.findChildViewById(rootView, id);
      if (tagWrongTv == null) {
        break missingId;
      }

      id = R.id.tv_ai_summary;
      TextView tvAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummary == null) {
        break missingId;
      }

      id = R.id.tv_appendix;
      TextView tvAppendix = ViewBindings.findChildViewById(rootView, id);
      if (tvAppendix == null) {
        break missingId;
      }

      id = R.id.tv_appendix_edt;
      TextView tvAppendixEdt = ViewBindings.findChildViewById(rootView, id);
      if (tvAppendixEdt == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_close_reason;
      TextView tvCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseReason == null) {
        break missingId;
      }

      id = R.id.tv_close_reason_title;
      TextView tvCloseReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_num;
      TextView tvReasonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonNum == null) {
        break missingId;
      }

      id = R.id.tv_recording;
      TextView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.tv_recording_top;
      TextView tvRecordingTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTop == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_percent;
      TextView tvScorePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePercent == null) {
        break missingId;
      }

      id = R.id.tv_score_percent_title;
      TextView tvScorePercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePercentTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_audio_name;
      TextView tvSelectAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAudioName == null) {
        break missingId;
      }

      // The tv_step and tv_top_step ids are each bound to a separate field; nothing in the binding
      // links the two series.
      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step_4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tv_step_calibration;
      TextView tvStepCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCalibration == null) {
        break missingId;
      }

      id = R.id.tv_top_step_1;
      TextView tvTopStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStep1 == null) {
        break missingId;
      }

      id = R.id.tv_top_step_2;
      TextView tvTopStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStep2 == null) {
        break missingId;
      }

      id = R.id.tv_top_step_3;
      TextView tvTopStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStep3 == null) {
        break missingId;
      }

      id = R.id.tv_top_step_4;
      TextView tvTopStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStep4 == null) {
        break missingId;
      }

      id = R.id.tv_upload_audio;
      TextView tvUploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAudio == null) {
        break missingId;
      }

      id = R.id.unfit_tv;
      TextView unfitTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitTv == null) {
        break missingId;
      }

      id = R.id.view_approve_top_divider;
      View viewApproveTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewApproveTopDivider == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_score_divider;
      View viewScoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreDivider == null) {
        break missingId;
      }

      // Final lookup; if it succeeds, every local variable passed to the constructor below is
      // non-null.
      id = R.id.wrong_tv;
      TextView wrongTv = ViewBindings.findChildViewById(rootView, id);
      if (wrongTv == null) {
        break missingId;
      }

      // Reached only when no break occurred. rootView is cast to DrawerLayout again for the first
      // argument, and the drawerLayout local from the earlier cast is passed later, so both
      // constructor slots receive the same object.
      return new ActivityCruiseCommitNewBinding((DrawerLayout) rootView, bgRewardView,
          bottomBraceView, btvApprove, btvEndTime, btvNoApprove, btvStartTime, calibrationIv,
          calibrationTv, cardViewForm, chronometer, chronometerTop, commitDescCount, commitDescEt,
          commitDescRv, commitTv, copyToTv, cruiseShopTakePhotoTv, cruiseTakePhoto,
          cruiseTakePhotoRight, cslAppendix, cslConfirmResult, cslInspectionPeriod, cslSummary,
          cslTwo, ctlSignArea, ctlSignOut, deleteRewardIb, deptCloseEt, dividerCc, dividerCcLine,
          dividerCloseOther, dividerCloseShop, dividerDuty, dividerFollow, dividerReward,
          drawerLayout, dutyToTv, editRewardIb, errorFrameLayout, flCommitDesc, followTv,
          ivRecording, ivRecordingDelete, ivTopStep1, ivTopStep2, ivTopStep3, llAiSummary, llApprove,
          llAudio, llAudioTop, llAudioTotal, llCheckTime, llCloseReason, llConfirmResult,
          llInfoCalibration, llLinkPerson, llPerson, llPersonList, llReason, llRelatePerson,
          llScoreArea, llSignOut, llStep1, llStep2, llStepCalibration, llSummary, llSummaryAppendix,
          llUploadAudio, moneyTv, nsvMain, reasonEt, recycleCruiseForm, rewardAddIv,
          rewardCreateBtv, rewardLayout, rewardMoneyTag, rewardMoneyTv, rewardRecyclerView,
          rewardTitleTv, rightTv, rvSign, scoreRatioTv, scoreTv, shopAddressTv, tagCommitDesc,
          tagCopyTo, tagDutyTo, tagFollow, tagMoneyTv, tagRightTv, tagScoreRatioTv, tagScoreTv,
          tagShopAddress, tagUnfitTv, tagWrongTv, tvAiSummary, tvAppendix, tvAppendixEdt,
          tvCheckTime, tvCloseReason, tvCloseReasonTitle, tvDelete, tvFollow, tvReason, tvReasonNum,
          tvRecording, tvRecordingTime, tvRecordingTop, tvRewardTitle, tvScore, tvScorePercent,
          tvScorePercentTitle, tvScoreTitle, tvSelectAudioName, tvStep1, tvStep2, tvStep3, tvStep4,
          tvStepCalibration, tvTopStep1, tvTopStep2, tvTopStep3, tvTopStep4, tvUploadAudio,
          unfitTv, viewApproveTopDivider, viewBlank, viewScoreDivider, wrongTv);
    }
    // Runs only after a break; id holds the first id not found. getResourceName returns the full
    // resource name, in the form package:id/ll_audio when ll_audio was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, for example "Missing required view with
    // ID: package:id/ll_audio". No binding is returned, so callers never receive an instance with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
