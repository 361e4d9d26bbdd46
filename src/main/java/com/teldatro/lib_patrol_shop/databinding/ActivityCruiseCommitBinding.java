/*
 * Ties each view of the activity_cruise_commit layout to a typed, final field so that callers
 * reach views without repeated lookups. Either inflate method builds the view tree from the layout
 * resource and passes its root to bind. bind finds every required view beneath that root, casts
 * the root to DrawerLayout, and hands everything to the private constructor. If any required view
 * is absent, bind throws NullPointerException naming the first absent id, so no instance ever
 * holds a null field. Fields are set once in the constructor and never reassigned, so one instance
 * belongs to one inflated tree.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.DashLine;
import com.teldatro.widget.ScrollEditText;

/**
 * Implements ViewBinding, whose getRoot here returns the DrawerLayout at the top of the tree.
 * Instances come only from the static bind method, directly or through inflate, because the
 * constructor is private. The object keeps references to the views and nothing else; it holds no
 * listeners or data, so setting text, visibility or adapters is left to whoever owns the binding.
 */
public final class ActivityCruiseCommitBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, after the cast to DrawerLayout. It is private and read
   * through getRoot, which callers pass to setContentView or attach to a parent.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field's declared class must match, or be a superclass of, the class the layout
   * gives that id. A mismatch makes bind fail with ClassCastException on assignment, not with the
   * missing-view error. Fields typed as plain View, like this one, accept any class.
   */
  @NonNull
  public final View bottomBraceView;

  @NonNull
  public final BorderTextView btvApprove;

  @NonNull
  public final BorderTextView btvEndTime;

  @NonNull
  public final BorderTextView btvNoApprove;

  @NonNull
  public final BorderTextView btvRecord;

  @NonNull
  public final BorderTextView btvStartTime;

  @NonNull
  public final CardView cardViewForm;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final TextView commitDescCount;

  @NonNull
  public final TextInputEditText commitDescEt;

  @NonNull
  public final LinearLayout commitDescRv;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final TextView copyToTv;

  @NonNull
  public final AppCompatTextView cruiseShopTakePhoto;

  @NonNull
  public final ImageView cruiseTakePhoto;

  @NonNull
  public final ImageView cruiseTakePhotoDelete;

  @NonNull
  public final ConstraintLayout cslAppendix;

  @NonNull
  public final ConstraintLayout cslCruiseEvaluation;

  @NonNull
  public final ConstraintLayout cslInspectionPeriod;

  @NonNull
  public final ConstraintLayout cslTwo;

  @NonNull
  public final View dividerCc;

  @NonNull
  public final View dividerCcLine;

  @NonNull
  public final View dividerDuty;

  @NonNull
  public final View dividerFollow;

  @NonNull
  public final View dividerShopperManager;

  @NonNull
  public final View dividerSign;

  /**
   * Refers to the very same object as rootView, because bind casts its argument once for this
   * field and once more for the constructor's first parameter. It is not looked up by id, so it
   * can never cause the missing-view error.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView dutyToTv;

  @NonNull
  public final FrameLayout errorFrameLayout;

  @NonNull
  public final FrameLayout flCommitDesc;

  @NonNull
  public final FrameLayout flSignout;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final View headerBraceView;

  @NonNull
  public final View headerWhite;

  @NonNull
  public final ImageFilterView ifvUnrecord;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final View mainBgView;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ScrollEditText reasonEt;

  @NonNull
  public final View reasonView;

  @NonNull
  public final RecyclerView recycleCruiseForm;

  @NonNull
  public final TextView resignTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView scoreRatioTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final ImageView shopperSignIv;

  @NonNull
  public final ImageView signIv;

  @NonNull
  public final TextView tagCommitDesc;

  @NonNull
  public final TextView tagCopyTo;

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
  public final TextView tagShopperSignTv;

  @NonNull
  public final TextView tagSignTv;

  @NonNull
  public final TextView tagUnfitTv;

  @NonNull
  public final TextView tagWrongTv;

  @NonNull
  public final TextView tipsShopperSignTv;

  @NonNull
  public final TextView tipsSignTv;

  @NonNull
  public final TextView tvAppendix;

  @NonNull
  public final TextView tvAppendixEdt;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonNum;

  @NonNull
  public final TextView tvSignoutTitle;

  @NonNull
  public final TextView unfitTv;

  @NonNull
  public final DashLine viewDash1;

  @NonNull
  public final TextView wrongTv;

  /**
   * The parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share the type TextView or View, so swapping two arguments would still compile but would wire
   * fields to the wrong views. Every argument arrives non-null because bind only reaches this call
   * after all lookups succeed.
   */
  private ActivityCruiseCommitBinding(@NonNull DrawerLayout rootView, @NonNull View bottomBraceView,
      @NonNull BorderTextView btvApprove, @NonNull BorderTextView btvEndTime,
      @NonNull BorderTextView btvNoApprove, @NonNull BorderTextView btvRecord,
      @NonNull BorderTextView btvStartTime, @NonNull CardView cardViewForm,
      @NonNull ConstraintLayout clAudio, @NonNull TextView commitDescCount,
      @NonNull TextInputEditText commitDescEt, @NonNull LinearLayout commitDescRv,
      @NonNull TextView commitTv, @NonNull TextView copyToTv,
      @NonNull AppCompatTextView cruiseShopTakePhoto, @NonNull ImageView cruiseTakePhoto,
      @NonNull ImageView cruiseTakePhotoDelete, @NonNull ConstraintLayout cslAppendix,
      @NonNull ConstraintLayout cslCruiseEvaluation, @NonNull ConstraintLayout cslInspectionPeriod,
      @NonNull ConstraintLayout cslTwo, @NonNull View dividerCc, @NonNull View dividerCcLine,
      @NonNull View dividerDuty, @NonNull View dividerFollow,
      @NonNull View dividerShopperManager, @NonNull View dividerSign,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView dutyToTv,
      @NonNull FrameLayout errorFrameLayout, @NonNull FrameLayout flCommitDesc,
      @NonNull FrameLayout flSignout, @NonNull TextView followTv,
      @NonNull View headerBraceView, @NonNull View headerWhite,
      @NonNull ImageFilterView ifvUnrecord, @NonNull LinearLayout llApprove,
      @NonNull LinearLayout llReason, @NonNull View mainBgView, @NonNull TextView moneyTv,
      @NonNull ScrollEditText reasonEt, @NonNull View reasonView,
      @NonNull RecyclerView recycleCruiseForm, @NonNull TextView resignTv,
      @NonNull TextView rightTv, @NonNull TextView scoreRatioTv, @NonNull TextView scoreTv,
      @NonNull ImageView shopperSignIv, @NonNull ImageView signIv,
      @NonNull TextView tagCommitDesc, @NonNull TextView tagCopyTo,
      @NonNull TextView tagDutyTo, @NonNull TextView tagFollow,
      @NonNull TextView tagMoneyTv, @NonNull TextView tagRightTv,
      @NonNull TextView tagScoreRatioTv, @NonNull TextView tagScoreTv,
      @NonNull TextView tagShopperSignTv, @NonNull TextView tagSignTv,
      @NonNull TextView tagUnfitTv, @NonNull TextView tagWrongTv,
      @NonNull TextView tipsShopperSignTv, @NonNull TextView tipsSignTv,
      @NonNull TextView tvAppendix, @NonNull TextView tvAppendixEdt,
      @NonNull TextView tvCheckTime, @NonNull TextView tvReason, @NonNull TextView tvReasonNum,
      @NonNull TextView tvSignoutTitle, @NonNull TextView unfitTv,
      @NonNull DashLine viewDash1, @NonNull TextView wrongTv) {
    // Plain one-to-one assignments. Since every field is final, these are the only writes the
    // fields ever receive, and a binding cannot be re-pointed at a new tree; binding a fresh tree
    // means calling bind again and using the new instance.
    this.rootView = rootView;
    this.bottomBraceView = bottomBraceView;
    this.btvApprove = btvApprove;
    this.btvEndTime = btvEndTime;
    this.btvNoApprove = btvNoApprove;
    this.btvRecord = btvRecord;
    this.btvStartTime = btvStartTime;
    this.cardViewForm = cardViewForm;
    this.clAudio = clAudio;
    this.commitDescCount = commitDescCount;
    this.commitDescEt = commitDescEt;
    this.commitDescRv = commitDescRv;
    this.commitTv = commitTv;
    this.copyToTv = copyToTv;
    this.cruiseShopTakePhoto = cruiseShopTakePhoto;
    this.cruiseTakePhoto = cruiseTakePhoto;
    this.cruiseTakePhotoDelete = cruiseTakePhotoDelete;
    this.cslAppendix = cslAppendix;
    this.cslCruiseEvaluation = cslCruiseEvaluation;
    this.cslInspectionPeriod = cslInspectionPeriod;
    this.cslTwo = cslTwo;
    this.dividerCc = dividerCc;
    this.dividerCcLine = dividerCcLine;
    this.dividerDuty = dividerDuty;
    this.dividerFollow = dividerFollow;
    this.dividerShopperManager = dividerShopperManager;
    this.dividerSign = dividerSign;
    this.drawerLayout = drawerLayout;
    this.dutyToTv = dutyToTv;
    this.errorFrameLayout = errorFrameLayout;
    this.flCommitDesc = flCommitDesc;
    this.flSignout = flSignout;
    this.followTv = followTv;
    this.headerBraceView = headerBraceView;
    this.headerWhite = headerWhite;
    this.ifvUnrecord = ifvUnrecord;
    this.llApprove = llApprove;
    this.llReason = llReason;
    this.mainBgView = mainBgView;
    this.moneyTv = moneyTv;
    this.reasonEt = reasonEt;
    this.reasonView = reasonView;
    this.recycleCruiseForm = recycleCruiseForm;
    this.resignTv = resignTv;
    this.rightTv = rightTv;
    this.scoreRatioTv = scoreRatioTv;
    this.scoreTv = scoreTv;
    this.shopperSignIv = shopperSignIv;
    this.signIv = signIv;
    this.tagCommitDesc = tagCommitDesc;
    this.tagCopyTo = tagCopyTo;
    this.tagDutyTo = tagDutyTo;
    this.tagFollow = tagFollow;
    this.tagMoneyTv = tagMoneyTv;
    this.tagRightTv = tagRightTv;
    this.tagScoreRatioTv = tagScoreRatioTv;
    this.tagScoreTv = tagScoreTv;
    this.tagShopperSignTv = tagShopperSignTv;
    this.tagSignTv = tagSignTv;
    this.tagUnfitTv = tagUnfitTv;
    this.tagWrongTv = tagWrongTv;
    this.tipsShopperSignTv = tipsShopperSignTv;
    this.tipsSignTv = tipsSignTv;
    this.tvAppendix = tvAppendix;
    this.tvAppendixEdt = tvAppendixEdt;
    this.tvCheckTime = tvCheckTime;
    this.tvReason = tvReason;
    this.tvReasonNum = tvReasonNum;
    this.tvSignoutTitle = tvSignoutTitle;
    this.unfitTv = unfitTv;
    this.viewDash1 = viewDash1;
    this.wrongTv = wrongTv;
  }

  /**
   * Returns the stored root without any lookup or allocation, so repeated calls are cheap and
   * always give the identical DrawerLayout object.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The layout is inflated without a parent ViewGroup, so the
   * root's layout_ attributes are not turned into LayoutParams of any parent, and the resulting
   * tree is detached until the caller adds it, typically via setContentView on getRoot.
   */
  @NonNull
  public static ActivityCruiseCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it; with a null parent and true, the call throws NullPointerException before any
   * binding is made. With false, parent may be null or not and only shapes the root's
   * LayoutParams.
   */
  @NonNull
  public static ActivityCruiseCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants attachment. The
    // inflater then returns the layout's own root rather than the parent, which is the view bind
    // needs; when a parent is given it still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_cruise_commit, parent, false);
    // Attachment is done here by hand after inflation, so the root is added as the last child of
    // parent. This happens before bind runs, so if a required view is missing, the incomplete tree
    // has already been added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so both entry points apply the same checks and the same
    // failure message.
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout whose descendants include all the ids below. The cast to
   * DrawerLayout happens only after the lookups that precede it, so a wrong root class with one of
   * those earlier ids missing reports the missing id, while a wrong root class with them all
   * present throws ClassCastException instead.
   */
  @NonNull
  public static ActivityCruiseCommitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    // A labelled block replaces a separate flag: success returns from inside it, and every failed
    // lookup breaks out to the code after it. Control therefore reaches the throw only when some
    // lookup returned null.
    missingId: {
      // id is assigned before each lookup, so that when a break happens the variable still holds
      // the id that just failed. For example, if btv_approve is absent, id equals R.id.btv_approve
      // at the break, and the message later names that resource rather than some other one.
      id = R.id.bottom_brace_view;
      // The lookup searches the views under rootView and returns null when no view has the id. Its
      // generic result takes the type of the variable it is assigned to, which is where a class
      // mismatch would surface as ClassCastException.
      View bottomBraceView = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks this id entirely, for instance in a resource variant
      // that omits it. Breaking at once skips all later lookups, so only the first absent view in
      // this sequence is ever reported, even when several are missing.
      if (bottomBraceView == null) {
        break missingId;
      }

      id = R.id.btv_approve;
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

      id = R.id.btv_record;
      BorderTextView btvRecord = ViewBindings.findChildViewById(rootView, id);
      if (btvRecord == null) {
        break missingId;
      }

      id = R.id.btv_start_time;
      BorderTextView btvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btvStartTime == null) {
        break missingId;
      }

      id = R.id.cardView_form;
      CardView cardViewForm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewForm == null) {
        break missingId;
      }

      id = R.id.cl_audio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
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

      id = R.id.cruise_shop_take_photo;
      AppCompatTextView cruiseShopTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopTakePhoto == null) {
        break missingId;
      }

      id = R.id.cruise_take_photo;
      ImageView cruiseTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTakePhoto == null) {
        break missingId;
      }

      id = R.id.cruise_take_photo_delete;
      ImageView cruiseTakePhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTakePhotoDelete == null) {
        break missingId;
      }

      id = R.id.csl_appendix;
      ConstraintLayout cslAppendix = ViewBindings.findChildViewById(rootView, id);
      if (cslAppendix == null) {
        break missingId;
      }

      id = R.id.csl_cruise_evaluation;
      ConstraintLayout cslCruiseEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (cslCruiseEvaluation == null) {
        break missingId;
      }

      id = R.id.csl_inspection_period;
      ConstraintLayout cslInspectionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (cslInspectionPeriod == null) {
        break missingId;
      }

      id = R.id.csl_two;
      ConstraintLayout cslTwo = ViewBindings.findChildViewById(rootView, id);
      if (cslTwo == null) {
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

      id = R.id.divider_shopper_manager;
      View dividerShopperManager = ViewBindings.findChildViewById(rootView, id);
      if (dividerShopperManager == null) {
        break missingId;
      }

      id = R.id.divider_sign;
      View dividerSign = ViewBindings.findChildViewById(rootView, id);
      if (dividerSign == null) {
        break missingId;
      }

      // Not a lookup: the root itself is used, so no null check follows. Its place in the sequence
      // follows the field order, which is alphabetical by field name, and it determines when a
      // wrong root class is noticed relative to the id checks.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups resume after the root cast and keep the same pattern, so the id variable again
      // records each id before its search and the first absent view still decides the reported
      // name.
      id = R.id.duty_to_tv;
      TextView dutyToTv = ViewBindings.findChildViewById(rootView, id);
      if (dutyToTv == null) {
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

      id = R.id.fl_signout;
      FrameLayout flSignout = ViewBindings.findChildViewById(rootView, id);
      if (flSignout == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.header_brace_view;
      View headerBraceView = ViewBindings.findChildViewById(rootView, id);
      if (headerBraceView == null) {
        break missingId;
      }

      id = R.id.header_white;
      View headerWhite = ViewBindings.findChildViewById(rootView, id);
      if (headerWhite == null) {
        break missingId;
      }

      id = R.id.ifv_unrecord;
      ImageFilterView ifvUnrecord = ViewBindings.findChildViewById(rootView, id);
      if (ifvUnrecord == null) {
        break missingId;
      }

      id = R.id.ll_approve;
      LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.main_bg_view;
      View mainBgView = ViewBindings.findChildViewById(rootView, id);
      if (mainBgView == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      // reasonEt must be a ScrollEditText, or a subclass, in the layout; an ordinary EditText
      // under this id would pass the null check but fail the assignment with ClassCastException.
      id = R.id.reason_et;
      ScrollEditText reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.reason_view;
      View reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.recycle_cruise_form;
      RecyclerView recycleCruiseForm = ViewBindings.findChildViewById(rootView, id);
      if (recycleCruiseForm == null) {
        break missingId;
      }

      id = R.id.resign_tv;
      TextView resignTv = ViewBindings.findChildViewById(rootView, id);
      if (resignTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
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

      id = R.id.shopper_sign_iv;
      ImageView shopperSignIv = ViewBindings.findChildViewById(rootView, id);
      if (shopperSignIv == null) {
        break missingId;
      }

      id = R.id.sign_iv;
      ImageView signIv = ViewBindings.findChildViewById(rootView, id);
      if (signIv == null) {
        break missingId;
      }

      id = R.id.tag_commit_desc;
      TextView tagCommitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tagCommitDesc == null) {
        break missingId;
      }

      id = R.id.tag_copy_to;
      TextView tagCopyTo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tag_shopper_sign_tv;
      TextView tagShopperSignTv = ViewBindings.findChildViewById(rootView, id);
      if (tagShopperSignTv == null) {
        break missingId;
      }

      id = R.id.tag_sign_tv;
      TextView tagSignTv = ViewBindings.findChildViewById(rootView, id);
      if (tagSignTv == null) {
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

      id = R.id.tips_shopper_sign_tv;
      TextView tipsShopperSignTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsShopperSignTv == null) {
        break missingId;
      }

      id = R.id.tips_sign_tv;
      TextView tipsSignTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsSignTv == null) {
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

      id = R.id.tv_signout_title;
      TextView tvSignoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignoutTitle == null) {
        break missingId;
      }

      id = R.id.unfit_tv;
      TextView unfitTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitTv == null) {
        break missingId;
      }

      // viewDash1 is declared as DashLine, so the view carrying this id must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.view_dash_1;
      DashLine viewDash1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDash1 == null) {
        break missingId;
      }

      // Last required lookup. Only when this also succeeds does control reach the constructor
      // call, which is the single way out of the block other than a break.
      id = R.id.wrong_tv;
      TextView wrongTv = ViewBindings.findChildViewById(rootView, id);
      if (wrongTv == null) {
        break missingId;
      }

      // Passes rootView cast again as the root and drawerLayout as a separate argument, so both
      // parameters receive the same object. Arguments must stay in the constructor's parameter
      // order, since the compiler cannot catch a swap between two TextView arguments.
      return new ActivityCruiseCommitBinding((DrawerLayout) rootView, bottomBraceView, btvApprove,
          btvEndTime, btvNoApprove, btvRecord, btvStartTime, cardViewForm, clAudio, commitDescCount,
          commitDescEt, commitDescRv, commitTv, copyToTv, cruiseShopTakePhoto, cruiseTakePhoto,
          cruiseTakePhotoDelete, cslAppendix, cslCruiseEvaluation, cslInspectionPeriod, cslTwo,
          dividerCc, dividerCcLine, dividerDuty, dividerFollow, dividerShopperManager, dividerSign,
          drawerLayout, dutyToTv, errorFrameLayout, flCommitDesc, flSignout, followTv,
          headerBraceView, headerWhite, ifvUnrecord, llApprove, llReason, mainBgView, moneyTv,
          reasonEt, reasonView, recycleCruiseForm, resignTv, rightTv, scoreRatioTv, scoreTv,
          shopperSignIv, signIv, tagCommitDesc, tagCopyTo, tagDutyTo, tagFollow, tagMoneyTv,
          tagRightTv, tagScoreRatioTv, tagScoreTv, tagShopperSignTv, tagSignTv, tagUnfitTv,
          tagWrongTv, tipsShopperSignTv, tipsSignTv, tvAppendix, tvAppendixEdt, tvCheckTime,
          tvReason, tvReasonNum, tvSignoutTitle, unfitTv, viewDash1, wrongTv);
    }
    // Turns the numeric id left by the failing lookup into its full resource name, such as a
    // string of the form package:id/entry, so the message identifies the view by the name used in
    // the layout rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resolved name, so the caller sees which view the
    // layout lacks. No binding is returned, and no partially filled instance exists, keeping the
    // rule that every field of a binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
