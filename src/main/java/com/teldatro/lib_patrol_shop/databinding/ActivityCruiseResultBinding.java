/*
 * Binds the views of the activity_cruise_result layout to typed fields, so callers can reach each
 * one without doing their own lookups. Either inflate method inflates the layout and hands its
 * root to bind. Bind looks up thirty-eight views by id under that root and, only when every one is
 * found, passes them with the root to the private constructor. The fields are final, so an
 * instance keeps pointing at the same view objects for its whole life, and a different view tree
 * needs a fresh inflate or bind. A missing id makes bind throw rather than return a partly filled
 * binding.
 */
package com.teldatro.lib_patrol_shop.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ActivityCruiseResultBinding implements ViewBinding {

  /**
   * Held privately and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is set exactly once by the constructor, and is non-null whenever
   * the binding came from bind, since bind returns only after every lookup has succeeded.
   */
  public final ImageView backIv;

  public final ImageView barcodeIv;

  public final View bgScore;

  public final View bgTop;

  public final TextView commitTv;

  public final ImageView cruiseCloseBtn;

  public final TextView cruiseDetailBtn;

  public final TextView cruiseDetailCheckBtn;

  public final TextView cruiseHistoryBtn;

  public final TextView cruiseResultCheck;

  public final TextView cruiseResultEvaluationScore;

  public final TextView cruiseResultMoney;

  public final LinearLayout cruiseResultMoneyLayout;

  public final View cruiseResultMoneyLine;

  /**
   * Declared as AppCompatTextView, so the layout's view with this id must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  public final AppCompatTextView cruiseResultName;

  public final TextView cruiseResultPass;

  public final TextView cruiseResultScore;

  public final ImageView cruiseResultShare;

  public final RelativeLayout cruiseResultShareLayout;

  public final AppCompatTextView cruiseResultShop;

  public final AppCompatTextView cruiseResultTime;

  public final TextView cruiseResultUnfit;

  public final TextView cruiseResultUnpass;

  public final TextView descriptionTv;

  public final ImageView middleIv;

  public final TextView scoreRateTag;

  public final TextView scoreRateTv;

  public final TextView scoreTag;

  public final TextView scoreTv;

  public final ConstraintLayout shareConstraintLayout;

  public final ConstraintLayout shareContentLayout;

  public final FrameLayout shareFrameLayout;

  public final TextView shopNameTv;

  public final AppCompatTextView titleTv;

  public final TextView topTvBig;

  public final TextView topTvSmall;

  public final TextView tvCruiseCreateTime;

  public final TextView tvCruiseFinishTime;

  /**
   * Private, so bind is the only way to create an instance; the constructor only copies its
   * arguments and does no checks of its own, relying on bind having already rejected nulls.
   */
  private ActivityCruiseResultBinding(ConstraintLayout rootView, ImageView backIv,
      ImageView barcodeIv, View bgScore, View bgTop, TextView commitTv, ImageView cruiseCloseBtn,
      TextView cruiseDetailBtn, TextView cruiseDetailCheckBtn, TextView cruiseHistoryBtn,
      TextView cruiseResultCheck, TextView cruiseResultEvaluationScore, TextView cruiseResultMoney,
      LinearLayout cruiseResultMoneyLayout, View cruiseResultMoneyLine,
      AppCompatTextView cruiseResultName, TextView cruiseResultPass, TextView cruiseResultScore,
      ImageView cruiseResultShare, RelativeLayout cruiseResultShareLayout,
      AppCompatTextView cruiseResultShop, AppCompatTextView cruiseResultTime,
      TextView cruiseResultUnfit, TextView cruiseResultUnpass, TextView descriptionTv,
      ImageView middleIv, TextView scoreRateTag, TextView scoreRateTv, TextView scoreTag,
      TextView scoreTv, ConstraintLayout shareConstraintLayout,
      ConstraintLayout shareContentLayout, FrameLayout shareFrameLayout, TextView shopNameTv,
      AppCompatTextView titleTv, TextView topTvBig, TextView topTvSmall,
      TextView tvCruiseCreateTime, TextView tvCruiseFinishTime) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barcodeIv = barcodeIv;
    this.bgScore = bgScore;
    this.bgTop = bgTop;
    this.commitTv = commitTv;
    this.cruiseCloseBtn = cruiseCloseBtn;
    this.cruiseDetailBtn = cruiseDetailBtn;
    this.cruiseDetailCheckBtn = cruiseDetailCheckBtn;
    this.cruiseHistoryBtn = cruiseHistoryBtn;
    this.cruiseResultCheck = cruiseResultCheck;
    this.cruiseResultEvaluationScore = cruiseResultEvaluationScore;
    this.cruiseResultMoney = cruiseResultMoney;
    this.cruiseResultMoneyLayout = cruiseResultMoneyLayout;
    this.cruiseResultMoneyLine = cruiseResultMoneyLine;
    this.cruiseResultName = cruiseResultName;
    this.cruiseResultPass = cruiseResultPass;
    this.cruiseResultScore = cruiseResultScore;
    this.cruiseResultShare = cruiseResultShare;
    this.cruiseResultShareLayout = cruiseResultShareLayout;
    this.cruiseResultShop = cruiseResultShop;
    this.cruiseResultTime = cruiseResultTime;
    this.cruiseResultUnfit = cruiseResultUnfit;
    this.cruiseResultUnpass = cruiseResultUnpass;
    this.descriptionTv = descriptionTv;
    this.middleIv = middleIv;
    this.scoreRateTag = scoreRateTag;
    this.scoreRateTv = scoreRateTv;
    this.scoreTag = scoreTag;
    this.scoreTv = scoreTv;
    this.shareConstraintLayout = shareConstraintLayout;
    this.shareContentLayout = shareContentLayout;
    this.shareFrameLayout = shareFrameLayout;
    this.shopNameTv = shopNameTv;
    this.titleTv = titleTv;
    this.topTvBig = topTvBig;
    this.topTvSmall = topTvSmall;
    this.tvCruiseCreateTime = tvCruiseCreateTime;
    this.tvCruiseFinishTime = tvCruiseFinishTime;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the root captured at bind time rather than looking anything up again.
    return rootView;
  }

  @NonNull
  public static ActivityCruiseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left unattached, so the
    // caller is responsible for placing it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the inflater can build matching layout params for the root. Attaching is done by
    // the explicit addView below, which keeps bind's argument as the layout's own root rather than
    // the parent that the inflater would return on attach.
    View root = inflater.inflate(R.layout.activity_cruise_result, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so a
      // parent must be supplied whenever attachment is requested.
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing any required id fails the same way whether it was
    // inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the remaining lookups and the
    // constructor call to the error path after it. Leaving the block is only possible through a
    // break, since its last statement returns.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, with back_iv
      // present but barcode_iv absent, id still holds R.id.barcode_iv when the break fires, so the
      // exception names barcode_iv and none of the later ids are checked.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView , id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.barcode_iv;
      ImageView barcodeIv = ViewBindings.findChildViewById(rootView , id);
      if (barcodeIv == null) {
        break missingId;
      }

      id = R.id.bg_score;
      View bgScore = ViewBindings.findChildViewById(rootView , id);
      if (bgScore == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView , id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = ViewBindings.findChildViewById(rootView , id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.cruise_close_btn;
      ImageView cruiseCloseBtn = ViewBindings.findChildViewById(rootView , id);
      if (cruiseCloseBtn == null) {
        break missingId;
      }

      id = R.id.cruise_detail_btn;
      TextView cruiseDetailBtn = ViewBindings.findChildViewById(rootView , id);
      if (cruiseDetailBtn == null) {
        break missingId;
      }

      id = R.id.cruise_detail_check_btn;
      TextView cruiseDetailCheckBtn = ViewBindings.findChildViewById(rootView , id);
      if (cruiseDetailCheckBtn == null) {
        break missingId;
      }

      id = R.id.cruise_history_btn;
      TextView cruiseHistoryBtn = ViewBindings.findChildViewById(rootView , id);
      if (cruiseHistoryBtn == null) {
        break missingId;
      }

      id = R.id.cruise_result_check;
      TextView cruiseResultCheck = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultCheck == null) {
        break missingId;
      }

      id = R.id.cruise_result_evaluation_score;
      TextView cruiseResultEvaluationScore = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultEvaluationScore == null) {
        break missingId;
      }

      id = R.id.cruise_result_money;
      TextView cruiseResultMoney = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultMoney == null) {
        break missingId;
      }

      id = R.id.cruise_result_money_layout;
      // findChildViewById returns a generic type, so the cast to LinearLayout happens at this
      // assignment; a view with this id of another class throws ClassCastException here.
      LinearLayout cruiseResultMoneyLayout = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultMoneyLayout == null) {
        break missingId;
      }

      id = R.id.cruise_result_money_line;
      View cruiseResultMoneyLine = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultMoneyLine == null) {
        break missingId;
      }

      id = R.id.cruise_result_name;
      AppCompatTextView cruiseResultName = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultName == null) {
        break missingId;
      }

      id = R.id.cruise_result_pass;
      TextView cruiseResultPass = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultPass == null) {
        break missingId;
      }

      id = R.id.cruise_result_score;
      TextView cruiseResultScore = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultScore == null) {
        break missingId;
      }

      id = R.id.cruise_result_share;
      ImageView cruiseResultShare = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultShare == null) {
        break missingId;
      }

      id = R.id.cruise_result_share_layout;
      RelativeLayout cruiseResultShareLayout = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultShareLayout == null) {
        break missingId;
      }

      id = R.id.cruise_result_shop;
      AppCompatTextView cruiseResultShop = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultShop == null) {
        break missingId;
      }

      id = R.id.cruise_result_time;
      AppCompatTextView cruiseResultTime = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultTime == null) {
        break missingId;
      }

      id = R.id.cruise_result_unfit;
      TextView cruiseResultUnfit = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultUnfit == null) {
        break missingId;
      }

      id = R.id.cruise_result_unpass;
      TextView cruiseResultUnpass = ViewBindings.findChildViewById(rootView , id);
      if (cruiseResultUnpass == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView , id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.middle_iv;
      ImageView middleIv = ViewBindings.findChildViewById(rootView , id);
      if (middleIv == null) {
        break missingId;
      }

      id = R.id.score_rate_tag;
      TextView scoreRateTag = ViewBindings.findChildViewById(rootView , id);
      if (scoreRateTag == null) {
        break missingId;
      }

      id = R.id.score_rate_tv;
      TextView scoreRateTv = ViewBindings.findChildViewById(rootView , id);
      if (scoreRateTv == null) {
        break missingId;
      }

      id = R.id.score_tag;
      TextView scoreTag = ViewBindings.findChildViewById(rootView , id);
      if (scoreTag == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView , id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.share_constraint_layout;
      ConstraintLayout shareConstraintLayout = ViewBindings.findChildViewById(rootView , id);
      if (shareConstraintLayout == null) {
        break missingId;
      }

      id = R.id.share_content_layout;
      ConstraintLayout shareContentLayout = ViewBindings.findChildViewById(rootView , id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.share_frame_layout;
      FrameLayout shareFrameLayout = ViewBindings.findChildViewById(rootView , id);
      if (shareFrameLayout == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView , id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView , id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_tv_big;
      TextView topTvBig = ViewBindings.findChildViewById(rootView , id);
      if (topTvBig == null) {
        break missingId;
      }

      id = R.id.top_tv_small;
      TextView topTvSmall = ViewBindings.findChildViewById(rootView , id);
      if (topTvSmall == null) {
        break missingId;
      }

      id = R.id.tv_cruise_create_time;
      TextView tvCruiseCreateTime = ViewBindings.findChildViewById(rootView , id);
      if (tvCruiseCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_cruise_finish_time;
      TextView tvCruiseFinishTime = ViewBindings.findChildViewById(rootView , id);
      if (tvCruiseFinishTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. If the layout's root is not a
      // ConstraintLayout, this throws ClassCastException, a different failure from the
      // missing-view one below.
      return new ActivityCruiseResultBinding((ConstraintLayout) rootView, backIv, barcodeIv,
          bgScore, bgTop, commitTv, cruiseCloseBtn, cruiseDetailBtn, cruiseDetailCheckBtn,
          cruiseHistoryBtn, cruiseResultCheck, cruiseResultEvaluationScore, cruiseResultMoney,
          cruiseResultMoneyLayout, cruiseResultMoneyLine, cruiseResultName, cruiseResultPass,
          cruiseResultScore, cruiseResultShare, cruiseResultShareLayout, cruiseResultShop,
          cruiseResultTime, cruiseResultUnfit, cruiseResultUnpass, descriptionTv, middleIv,
          scoreRateTag, scoreRateTv, scoreTag, scoreTv, shareConstraintLayout, shareContentLayout,
          shareFrameLayout, shopNameTv, titleTv, topTvBig, topTvSmall, tvCruiseCreateTime,
          tvCruiseFinishTime);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a readable name of the form package:type/entry, for example one ending in id/bg_top
    // when bg_top is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind's @NonNull result is always a complete
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
