/*
 * Gives typed, null-checked handles to the views of the dialog_cruise_result layout, so callers
 * work with fields instead of repeated findViewById lookups. Either inflate overload creates the
 * view tree from the layout resource and hands its root to bind. bind can also be called directly
 * with a root view inflated elsewhere. bind looks up every required child by id in a fixed order,
 * stops at the first one it cannot find and throws with that id's resource name, and otherwise
 * passes all found views to the private constructor. The resulting object holds the root and each
 * child in final fields for its whole lifetime, so it keeps the whole tree reachable while it is
 * referenced.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.DashLine;

/**
 * Implements ViewBinding, whose only requirement here is getRoot; every other member is a public
 * final field holding one child view of the layout, filled in once by bind through the private
 * constructor. Instances hold nothing but these references and run no logic of their own, so all
 * behaviour lives in the views and in whoever uses the binding.
 */
public final class DialogCruiseResultBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the view it receives to that
   * type; callers reach it through getRoot. It is the view passed to bind itself, not a child
   * found by id, so it is never null-checked like the fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below matches a layout id by turning snake_case into camelCase, with
   * capitals inside the id kept: btv_examine becomes btvExamine and cardView_cruise_result becomes
   * cardViewCruiseResult. Renaming a field means changing the id in the layout and the R.id
   * constant bind looks up.
   */
  @NonNull
  public final BorderTextView btvExamine;

  @NonNull
  public final BorderTextView btvShare;

  @NonNull
  public final CardView cardViewCruiseResult;

  @NonNull
  public final CardView cardViewForm;

  @NonNull
  public final CardView cardViewNearbyStores;

  @NonNull
  public final CardView cardViewScoreTrend;

  @NonNull
  public final CardView cardViewUnderwayTask;

  /**
   * These ConstraintLayout fields are children found by id and are distinct from rootView, which
   * is also a ConstraintLayout but is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout cslAllCheck;

  @NonNull
  public final ConstraintLayout cslNotApplicable;

  @NonNull
  public final ConstraintLayout cslPercent;

  @NonNull
  public final ConstraintLayout cslQualified;

  @NonNull
  public final ConstraintLayout cslReward;

  @NonNull
  public final ConstraintLayout cslScore;

  @NonNull
  public final ConstraintLayout cslTop;

  @NonNull
  public final ConstraintLayout cslUnqualified;

  /**
   * DashLine is a custom view from com.teldatro.widget; findChildViewById returns whatever view
   * carries the id, so if the layout puts a different view class at dl_one the implicit cast in
   * bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final DashLine dlOne;

  @NonNull
  public final DashLine dlPercent;

  @NonNull
  public final DashLine dlReward;

  @NonNull
  public final DashLine dlScore;

  /**
   * CombinedChart comes from the MPAndroidChart library; this class only holds the reference, so
   * chart data and styling must be set by whoever uses the binding.
   */
  @NonNull
  public final CombinedChart itemScoreChart;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as plain View, so any view class placed at line_two in the layout satisfies the
   * lookup; only its absence makes bind fail.
   */
  @NonNull
  public final View lineTwo;

  /**
   * This class attaches no adapter or layout manager to the three RecyclerView fields; anything
   * they show depends on the layout XML or on code using the binding.
   */
  @NonNull
  public final RecyclerView recycleCruiseForm;

  @NonNull
  public final RecyclerView recycleNearbyStores;

  @NonNull
  public final RecyclerView recycleUnderwayTask;

  /**
   * Only looked up here; nothing in this class loads an image into this ImageFilterView.
   */
  @NonNull
  public final ImageFilterView sdvAd;

  @NonNull
  public final FrameLayout shareFrameLayout;

  /**
   * The TextView fields are held as TextView, so a layout that uses a TextView subclass at these
   * ids still binds, while a view that is not a TextView at any of them fails the cast in bind.
   */
  @NonNull
  public final TextView tvAllCheck;

  @NonNull
  public final TextView tvAllCheckTitle;

  @NonNull
  public final TextView tvCruiseCongratulation;

  @NonNull
  public final TextView tvCruiseShopPersonne;

  @NonNull
  public final TextView tvCruiseShopPersonneTitle;

  @NonNull
  public final TextView tvEffectTime;

  @NonNull
  public final TextView tvEffectTimeTitle;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTitle;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvNearbyStores;

  @NonNull
  public final TextView tvNotApplicable;

  @NonNull
  public final TextView tvNotApplicableTitle;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentTitle;

  @NonNull
  public final TextView tvQualified;

  @NonNull
  public final TextView tvQualifiedTitle;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvScoreTrend;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTitle;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTemplateTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTimeTitle;

  @NonNull
  public final TextView tvUnderwayTask;

  @NonNull
  public final TextView tvUnqualified;

  @NonNull
  public final TextView tvUnqualifiedTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there. Parameters come in the same order as the field declarations and as the
   * arguments bind passes; with many views of the same type, swapping two of them would still
   * compile, so the three lists must be kept in step by hand.
   */
  private DialogCruiseResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvExamine, @NonNull BorderTextView btvShare,
      @NonNull CardView cardViewCruiseResult, @NonNull CardView cardViewForm,
      @NonNull CardView cardViewNearbyStores, @NonNull CardView cardViewScoreTrend,
      @NonNull CardView cardViewUnderwayTask, @NonNull ConstraintLayout cslAllCheck,
      @NonNull ConstraintLayout cslNotApplicable, @NonNull ConstraintLayout cslPercent,
      @NonNull ConstraintLayout cslQualified, @NonNull ConstraintLayout cslReward,
      @NonNull ConstraintLayout cslScore, @NonNull ConstraintLayout cslTop,
      @NonNull ConstraintLayout cslUnqualified, @NonNull DashLine dlOne,
      @NonNull DashLine dlPercent, @NonNull DashLine dlReward, @NonNull DashLine dlScore,
      @NonNull CombinedChart itemScoreChart, @NonNull ImageView ivClose, @NonNull View lineTwo,
      @NonNull RecyclerView recycleCruiseForm, @NonNull RecyclerView recycleNearbyStores,
      @NonNull RecyclerView recycleUnderwayTask, @NonNull ImageFilterView sdvAd,
      @NonNull FrameLayout shareFrameLayout, @NonNull TextView tvAllCheck,
      @NonNull TextView tvAllCheckTitle, @NonNull TextView tvCruiseCongratulation,
      @NonNull TextView tvCruiseShopPersonne, @NonNull TextView tvCruiseShopPersonneTitle,
      @NonNull TextView tvEffectTime, @NonNull TextView tvEffectTimeTitle,
      @NonNull TextView tvEnd, @NonNull TextView tvEndTitle, @NonNull TextView tvForm,
      @NonNull TextView tvNearbyStores, @NonNull TextView tvNotApplicable,
      @NonNull TextView tvNotApplicableTitle, @NonNull TextView tvPercent,
      @NonNull TextView tvPercentTitle, @NonNull TextView tvQualified,
      @NonNull TextView tvQualifiedTitle, @NonNull TextView tvReview,
      @NonNull TextView tvReward, @NonNull TextView tvRewardTitle, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTitle, @NonNull TextView tvScoreTrend,
      @NonNull TextView tvShopName, @NonNull TextView tvStart, @NonNull TextView tvStartTitle,
      @NonNull TextView tvTemplate, @NonNull TextView tvTemplateTitle,
      @NonNull TextView tvTotalTime, @NonNull TextView tvTotalTimeTitle,
      @NonNull TextView tvUnderwayTask, @NonNull TextView tvUnqualified,
      @NonNull TextView tvUnqualifiedTitle) {
    // Only assignments follow; the constructor performs no lookups, casts or checks of its own.
    this.rootView = rootView;
    this.btvExamine = btvExamine;
    this.btvShare = btvShare;
    this.cardViewCruiseResult = cardViewCruiseResult;
    this.cardViewForm = cardViewForm;
    this.cardViewNearbyStores = cardViewNearbyStores;
    this.cardViewScoreTrend = cardViewScoreTrend;
    this.cardViewUnderwayTask = cardViewUnderwayTask;
    this.cslAllCheck = cslAllCheck;
    this.cslNotApplicable = cslNotApplicable;
    this.cslPercent = cslPercent;
    this.cslQualified = cslQualified;
    this.cslReward = cslReward;
    this.cslScore = cslScore;
    this.cslTop = cslTop;
    this.cslUnqualified = cslUnqualified;
    this.dlOne = dlOne;
    this.dlPercent = dlPercent;
    this.dlReward = dlReward;
    this.dlScore = dlScore;
    this.itemScoreChart = itemScoreChart;
    this.ivClose = ivClose;
    this.lineTwo = lineTwo;
    this.recycleCruiseForm = recycleCruiseForm;
    this.recycleNearbyStores = recycleNearbyStores;
    this.recycleUnderwayTask = recycleUnderwayTask;
    this.sdvAd = sdvAd;
    this.shareFrameLayout = shareFrameLayout;
    this.tvAllCheck = tvAllCheck;
    this.tvAllCheckTitle = tvAllCheckTitle;
    this.tvCruiseCongratulation = tvCruiseCongratulation;
    this.tvCruiseShopPersonne = tvCruiseShopPersonne;
    this.tvCruiseShopPersonneTitle = tvCruiseShopPersonneTitle;
    this.tvEffectTime = tvEffectTime;
    this.tvEffectTimeTitle = tvEffectTimeTitle;
    this.tvEnd = tvEnd;
    this.tvEndTitle = tvEndTitle;
    this.tvForm = tvForm;
    this.tvNearbyStores = tvNearbyStores;
    this.tvNotApplicable = tvNotApplicable;
    this.tvNotApplicableTitle = tvNotApplicableTitle;
    this.tvPercent = tvPercent;
    this.tvPercentTitle = tvPercentTitle;
    this.tvQualified = tvQualified;
    this.tvQualifiedTitle = tvQualifiedTitle;
    this.tvReview = tvReview;
    this.tvReward = tvReward;
    this.tvRewardTitle = tvRewardTitle;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvScoreTrend = tvScoreTrend;
    this.tvShopName = tvShopName;
    this.tvStart = tvStart;
    this.tvStartTitle = tvStartTitle;
    this.tvTemplate = tvTemplate;
    this.tvTemplateTitle = tvTemplateTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimeTitle = tvTotalTimeTitle;
    this.tvUnderwayTask = tvUnderwayTask;
    this.tvUnqualified = tvUnqualified;
    this.tvUnqualifiedTitle = tvUnqualifiedTitle;
  }

  /**
   * Returns the same root on every call, which is the view created by inflate or passed to bind;
   * adding it to a window or container is left to the caller unless the three-argument inflate
   * attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and gives it
   * no layout params; the caller must add getRoot() to a container or set it as content.
   */
  @NonNull
  public static DialogCruiseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The nullable parent serves two roles: it lets inflation build layout params for the root, and,
   * when attachToParent is true, it is the container the root is added to.
   */
  @NonNull
  public static DialogCruiseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot even when attaching, because inflating with true would
    // return parent rather than the layout's root, and bind needs the root itself. Passing parent
    // still lets LayoutInflater build layout params for the root from its layout_ attributes.
    View root = inflater.inflate(R.layout.dialog_cruise_result, parent, false);
    // parent may be null only when attachToParent is false; with attachToParent true and a null
    // parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from dialog_cruise_result, or from a layout with the same ids and a
   * ConstraintLayout root. Lookups run in field order, and the first missing id ends the search:
   * if csl_top is missing, every view from btv_examine through csl_score is found, id is left at
   * R.id.csl_top, and the message names that resource. Calling bind twice on one root gives two
   * bindings sharing the same views.
   */
  @NonNull
  public static DialogCruiseResultBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for; it is declared outside the labeled block so its
    // last value survives a break and can be reported below.
    int id;
    // Labeled block used as a single exit for failures: each null check breaks here, skipping the
    // constructor call and falling through to the exception. The label shares its name with the
    // String declared after the block; Java keeps labels and variables in separate namespaces, so
    // both compile.
    missingId: {
      // Setting id before each lookup is what lets the error name the exact missing view; moving a
      // lookup without its id assignment would report the wrong resource.
      id = R.id.btv_examine;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; its generic return type means this assignment casts the result to BorderTextView.
      BorderTextView btvExamine = ViewBindings.findChildViewById(rootView, id);
      if (btvExamine == null) {
        break missingId;
      }

      id = R.id.btv_share;
      BorderTextView btvShare = ViewBindings.findChildViewById(rootView, id);
      if (btvShare == null) {
        break missingId;
      }

      id = R.id.cardView_cruise_result;
      CardView cardViewCruiseResult = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCruiseResult == null) {
        break missingId;
      }

      id = R.id.cardView_form;
      CardView cardViewForm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewForm == null) {
        break missingId;
      }

      id = R.id.cardView_nearby_stores;
      CardView cardViewNearbyStores = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNearbyStores == null) {
        break missingId;
      }

      id = R.id.cardView_score_trend;
      CardView cardViewScoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (cardViewScoreTrend == null) {
        break missingId;
      }

      id = R.id.cardView_underway_task;
      CardView cardViewUnderwayTask = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUnderwayTask == null) {
        break missingId;
      }

      id = R.id.csl_all_check;
      ConstraintLayout cslAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (cslAllCheck == null) {
        break missingId;
      }

      id = R.id.csl_not_applicable;
      ConstraintLayout cslNotApplicable = ViewBindings.findChildViewById(rootView, id);
      if (cslNotApplicable == null) {
        break missingId;
      }

      id = R.id.csl_percent;
      ConstraintLayout cslPercent = ViewBindings.findChildViewById(rootView, id);
      if (cslPercent == null) {
        break missingId;
      }

      id = R.id.csl_qualified;
      ConstraintLayout cslQualified = ViewBindings.findChildViewById(rootView, id);
      if (cslQualified == null) {
        break missingId;
      }

      id = R.id.csl_reward;
      ConstraintLayout cslReward = ViewBindings.findChildViewById(rootView, id);
      if (cslReward == null) {
        break missingId;
      }

      id = R.id.csl_score;
      ConstraintLayout cslScore = ViewBindings.findChildViewById(rootView, id);
      if (cslScore == null) {
        break missingId;
      }

      id = R.id.csl_top;
      ConstraintLayout cslTop = ViewBindings.findChildViewById(rootView, id);
      if (cslTop == null) {
        break missingId;
      }

      id = R.id.csl_unqualified;
      ConstraintLayout cslUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (cslUnqualified == null) {
        break missingId;
      }

      id = R.id.dl_one;
      DashLine dlOne = ViewBindings.findChildViewById(rootView, id);
      if (dlOne == null) {
        break missingId;
      }

      id = R.id.dl_percent;
      DashLine dlPercent = ViewBindings.findChildViewById(rootView, id);
      if (dlPercent == null) {
        break missingId;
      }

      id = R.id.dl_reward;
      DashLine dlReward = ViewBindings.findChildViewById(rootView, id);
      if (dlReward == null) {
        break missingId;
      }

      id = R.id.dl_score;
      DashLine dlScore = ViewBindings.findChildViewById(rootView, id);
      if (dlScore == null) {
        break missingId;
      }

      id = R.id.item_score_chart;
      CombinedChart itemScoreChart = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreChart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.recycle_cruise_form;
      RecyclerView recycleCruiseForm = ViewBindings.findChildViewById(rootView, id);
      if (recycleCruiseForm == null) {
        break missingId;
      }

      id = R.id.recycle_nearby_stores;
      RecyclerView recycleNearbyStores = ViewBindings.findChildViewById(rootView, id);
      if (recycleNearbyStores == null) {
        break missingId;
      }

      id = R.id.recycle_underway_task;
      RecyclerView recycleUnderwayTask = ViewBindings.findChildViewById(rootView, id);
      if (recycleUnderwayTask == null) {
        break missingId;
      }

      id = R.id.sdv_ad;
      ImageFilterView sdvAd = ViewBindings.findChildViewById(rootView, id);
      if (sdvAd == null) {
        break missingId;
      }

      id = R.id.share_frame_layout;
      FrameLayout shareFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_check;
      TextView tvAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCheck == null) {
        break missingId;
      }

      id = R.id.tv_all_check_title;
      TextView tvAllCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_cruise_congratulation;
      TextView tvCruiseCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_cruise_shop_personne;
      TextView tvCruiseShopPersonne = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseShopPersonne == null) {
        break missingId;
      }

      id = R.id.tv_cruise_shop_personne_title;
      TextView tvCruiseShopPersonneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseShopPersonneTitle == null) {
        break missingId;
      }

      id = R.id.tv_effect_time;
      TextView tvEffectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectTime == null) {
        break missingId;
      }

      id = R.id.tv_effect_time_title;
      TextView tvEffectTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      TextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_form;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tv_nearby_stores;
      TextView tvNearbyStores = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyStores == null) {
        break missingId;
      }

      id = R.id.tv_not_applicable;
      TextView tvNotApplicable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotApplicable == null) {
        break missingId;
      }

      id = R.id.tv_not_applicable_title;
      TextView tvNotApplicableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotApplicableTitle == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent_title;
      TextView tvPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentTitle == null) {
        break missingId;
      }

      id = R.id.tv_qualified;
      TextView tvQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvQualified == null) {
        break missingId;
      }

      id = R.id.tv_qualified_title;
      TextView tvQualifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifiedTitle == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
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

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_trend;
      TextView tvScoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTrend == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_title;
      TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time_title;
      TextView tvTotalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_underway_task;
      TextView tvUnderwayTask = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderwayTask == null) {
        break missingId;
      }

      id = R.id.tv_unqualified;
      TextView tvUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualified == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and control reaches the constructor
      // call.
      id = R.id.tv_unqualified_title;
      TextView tvUnqualifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to ConstraintLayout happens
      // only here, so a root of another type throws ClassCastException after the child lookups
      // rather than before them.
      return new DialogCruiseResultBinding((ConstraintLayout) rootView, btvExamine, btvShare,
          cardViewCruiseResult, cardViewForm, cardViewNearbyStores, cardViewScoreTrend,
          cardViewUnderwayTask, cslAllCheck, cslNotApplicable, cslPercent, cslQualified, cslReward,
          cslScore, cslTop, cslUnqualified, dlOne, dlPercent, dlReward, dlScore, itemScoreChart,
          ivClose, lineTwo, recycleCruiseForm, recycleNearbyStores, recycleUnderwayTask, sdvAd,
          shareFrameLayout, tvAllCheck, tvAllCheckTitle, tvCruiseCongratulation,
          tvCruiseShopPersonne, tvCruiseShopPersonneTitle, tvEffectTime, tvEffectTimeTitle, tvEnd,
          tvEndTitle, tvForm, tvNearbyStores, tvNotApplicable, tvNotApplicableTitle, tvPercent,
          tvPercentTitle, tvQualified, tvQualifiedTitle, tvReview, tvReward, tvRewardTitle, tvScore,
          tvScoreTitle, tvScoreTrend, tvShopName, tvStart, tvStartTitle, tvTemplate,
          tvTemplateTitle, tvTotalTime, tvTotalTimeTitle, tvUnderwayTask, tvUnqualified,
          tvUnqualifiedTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view's id in the layout instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it; a layout
    // missing a required id fails on the first bind instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
