/*
 * Inflates the item_cruise_shop_history layout, or wraps a view already inflated from it, and
 * keeps a typed reference to each of its child views so callers can reach them without repeated
 * lookups. Both inflate overloads end in bind. The three-argument overload inflates against an
 * optional parent, adds the root to it only on request, and then calls bind. bind looks up each
 * required child in a fixed order and throws NullPointerException with the resource name of the
 * first id it cannot find. Only when every view is present does it call the private constructor,
 * which stores the references in final fields.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class ItemCruiseShopHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held privately and exposed through getRoot; bind also passes this
   * same object as cruiseRecordMainLayout.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This view is looked up first in bind, so if it is absent the error names cruise_item_check
   * before any other id is checked.
   */
  @NonNull
  public final CheckBox cruiseItemCheck;

  /**
   * Not found by id: bind uses the root view itself for this field, so it always refers to the
   * same CardView that getRoot returns.
   */
  @NonNull
  public final CardView cruiseRecordMainLayout;

  /**
   * The divider fields are plain View references, and bind asks for no narrower type, so any
   * widget carrying these ids satisfies the lookup.
   */
  @NonNull
  public final View dividerCheck;

  @NonNull
  public final View dividerTimeBottom;

  @NonNull
  public final View dividerTimeMiddle;

  @NonNull
  public final View dividerTimeTop;

  @NonNull
  public final TextView historyMoneyTag;

  @NonNull
  public final TextView historyScoreTag;

  /**
   * Most TextView fields come in pairs, one name with a Tag suffix and one without; bind looks up
   * each of them separately, so a layout lacking either member of a pair fails.
   */
  @NonNull
  public final TextView itemCruiseHistoryCreateName;

  @NonNull
  public final TextView itemCruiseHistoryCreateNameTag;

  @NonNull
  public final TextView itemCruiseHistoryCreateTime;

  @NonNull
  public final TextView itemCruiseHistoryCreateTimeTag;

  @NonNull
  public final TextView itemCruiseHistoryFinishTime;

  @NonNull
  public final TextView itemCruiseHistoryFinishTimeTag;

  /**
   * Typed as LinearLayout, so the view found under item_cruise_history_layout must be a
   * LinearLayout, or the assignment in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout itemCruiseHistoryLayout;

  @NonNull
  public final TextView itemCruiseHistoryMoney;

  @NonNull
  public final TextView itemCruiseHistoryScore;

  @NonNull
  public final TextView itemCruiseHistoryScoreAndSum;

  @NonNull
  public final TextView itemCruiseHistoryShopName;

  @NonNull
  public final TextView itemCruiseHistorySignInfo;

  @NonNull
  public final TextView itemCruiseHistoryTemplateName;

  @NonNull
  public final TextView itemCruiseHistoryTemplateNameTag;

  @NonNull
  public final TextView itemCruiseHistoryTime;

  @NonNull
  public final TextView itemCruiseHistoryTimeTag;

  /**
   * BorderTextView comes from com.teldatro.widget; as with the other typed fields, a view of
   * another class under this id makes bind throw ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public final BorderTextView itemCruiseHistoryType;

  @NonNull
  public final BorderTextView itemCruiseMore;

  @NonNull
  public final TextView scoreAndSumTag;

  @NonNull
  public final TextView totalTaskTime;

  @NonNull
  public final TextView totalTaskTimeTag;

  @NonNull
  public final TextView tvNotApplicable;

  @NonNull
  public final TextView tvNotApplicableTag;

  @NonNull
  public final TextView tvQualified;

  @NonNull
  public final TextView tvQualifiedTag;

  @NonNull
  public final TextView tvTotalCheckItems;

  @NonNull
  public final TextView tvTotalCheckItemsTag;

  @NonNull
  public final TextView tvUnqualified;

  @NonNull
  public final TextView tvUnqualifiedTag;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * parameter; the constructor does no lookups or checks of its own.
   */
  private ItemCruiseShopHistoryBinding(@NonNull CardView rootView, @NonNull CheckBox cruiseItemCheck,
      @NonNull CardView cruiseRecordMainLayout, @NonNull View dividerCheck,
      @NonNull View dividerTimeBottom, @NonNull View dividerTimeMiddle,
      @NonNull View dividerTimeTop, @NonNull TextView historyMoneyTag,
      @NonNull TextView historyScoreTag, @NonNull TextView itemCruiseHistoryCreateName,
      @NonNull TextView itemCruiseHistoryCreateNameTag,
      @NonNull TextView itemCruiseHistoryCreateTime,
      @NonNull TextView itemCruiseHistoryCreateTimeTag,
      @NonNull TextView itemCruiseHistoryFinishTime,
      @NonNull TextView itemCruiseHistoryFinishTimeTag,
      @NonNull LinearLayout itemCruiseHistoryLayout, @NonNull TextView itemCruiseHistoryMoney,
      @NonNull TextView itemCruiseHistoryScore, @NonNull TextView itemCruiseHistoryScoreAndSum,
      @NonNull TextView itemCruiseHistoryShopName, @NonNull TextView itemCruiseHistorySignInfo,
      @NonNull TextView itemCruiseHistoryTemplateName,
      @NonNull TextView itemCruiseHistoryTemplateNameTag, @NonNull TextView itemCruiseHistoryTime,
      @NonNull TextView itemCruiseHistoryTimeTag, @NonNull BorderTextView itemCruiseHistoryType,
      @NonNull BorderTextView itemCruiseMore, @NonNull TextView scoreAndSumTag,
      @NonNull TextView totalTaskTime, @NonNull TextView totalTaskTimeTag,
      @NonNull TextView tvNotApplicable, @NonNull TextView tvNotApplicableTag,
      @NonNull TextView tvQualified, @NonNull TextView tvQualifiedTag,
      @NonNull TextView tvTotalCheckItems, @NonNull TextView tvTotalCheckItemsTag,
      @NonNull TextView tvUnqualified, @NonNull TextView tvUnqualifiedTag) {
    // Assignment only, and the fields are final, so a binding's view references never change after
    // construction.
    this.rootView = rootView;
    this.cruiseItemCheck = cruiseItemCheck;
    this.cruiseRecordMainLayout = cruiseRecordMainLayout;
    this.dividerCheck = dividerCheck;
    this.dividerTimeBottom = dividerTimeBottom;
    this.dividerTimeMiddle = dividerTimeMiddle;
    this.dividerTimeTop = dividerTimeTop;
    this.historyMoneyTag = historyMoneyTag;
    this.historyScoreTag = historyScoreTag;
    this.itemCruiseHistoryCreateName = itemCruiseHistoryCreateName;
    this.itemCruiseHistoryCreateNameTag = itemCruiseHistoryCreateNameTag;
    this.itemCruiseHistoryCreateTime = itemCruiseHistoryCreateTime;
    this.itemCruiseHistoryCreateTimeTag = itemCruiseHistoryCreateTimeTag;
    this.itemCruiseHistoryFinishTime = itemCruiseHistoryFinishTime;
    this.itemCruiseHistoryFinishTimeTag = itemCruiseHistoryFinishTimeTag;
    this.itemCruiseHistoryLayout = itemCruiseHistoryLayout;
    this.itemCruiseHistoryMoney = itemCruiseHistoryMoney;
    this.itemCruiseHistoryScore = itemCruiseHistoryScore;
    this.itemCruiseHistoryScoreAndSum = itemCruiseHistoryScoreAndSum;
    this.itemCruiseHistoryShopName = itemCruiseHistoryShopName;
    this.itemCruiseHistorySignInfo = itemCruiseHistorySignInfo;
    this.itemCruiseHistoryTemplateName = itemCruiseHistoryTemplateName;
    this.itemCruiseHistoryTemplateNameTag = itemCruiseHistoryTemplateNameTag;
    this.itemCruiseHistoryTime = itemCruiseHistoryTime;
    this.itemCruiseHistoryTimeTag = itemCruiseHistoryTimeTag;
    this.itemCruiseHistoryType = itemCruiseHistoryType;
    this.itemCruiseMore = itemCruiseMore;
    this.scoreAndSumTag = scoreAndSumTag;
    this.totalTaskTime = totalTaskTime;
    this.totalTaskTimeTag = totalTaskTimeTag;
    this.tvNotApplicable = tvNotApplicable;
    this.tvNotApplicableTag = tvNotApplicableTag;
    this.tvQualified = tvQualified;
    this.tvQualifiedTag = tvQualifiedTag;
    this.tvTotalCheckItems = tvTotalCheckItems;
    this.tvTotalCheckItemsTag = tvTotalCheckItemsTag;
    this.tvUnqualified = tvUnqualified;
    this.tvUnqualifiedTag = tvUnqualifiedTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseShopHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated without layout params from a container, which
    // suits callers that set params later or add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseShopHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the layout's own root rather than parent, which
    // is the view bind needs; passing parent still lets it build layout params that match the
    // container.
    View root = inflater.inflate(R.layout.item_cruise_shop_history, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if the layout lacks a required id the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCruiseShopHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups follow the order of the fields; ViewBindings.findChildViewById searches below
      // rootView and does not match rootView itself.
      id = R.id.cruise_item_check;
      CheckBox cruiseItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (cruiseItemCheck == null) {
        break missingId;
      }

      // The root is taken by cast, not by id, because the lookup skips the view it searches from;
      // a root that is not a CardView throws ClassCastException here, once cruise_item_check has
      // been found.
      CardView cruiseRecordMainLayout = (CardView) rootView;

      id = R.id.divider_check;
      View dividerCheck = ViewBindings.findChildViewById(rootView, id);
      if (dividerCheck == null) {
        break missingId;
      }

      id = R.id.divider_time_bottom;
      View dividerTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerTimeBottom == null) {
        break missingId;
      }

      id = R.id.divider_time_middle;
      View dividerTimeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTimeMiddle == null) {
        break missingId;
      }

      id = R.id.divider_time_top;
      View dividerTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTimeTop == null) {
        break missingId;
      }

      id = R.id.history_money_tag;
      TextView historyMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (historyMoneyTag == null) {
        break missingId;
      }

      id = R.id.history_score_tag;
      TextView historyScoreTag = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreTag == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_create_name;
      TextView itemCruiseHistoryCreateName = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryCreateName == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_create_name_tag;
      TextView itemCruiseHistoryCreateNameTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryCreateNameTag == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_create_time;
      TextView itemCruiseHistoryCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryCreateTime == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_create_time_tag;
      TextView itemCruiseHistoryCreateTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryCreateTimeTag == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_finish_time;
      TextView itemCruiseHistoryFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryFinishTime == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_finish_time_tag;
      TextView itemCruiseHistoryFinishTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryFinishTimeTag == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_layout;
      LinearLayout itemCruiseHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryLayout == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_money;
      TextView itemCruiseHistoryMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryMoney == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_score;
      TextView itemCruiseHistoryScore = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryScore == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_score_and_sum;
      TextView itemCruiseHistoryScoreAndSum = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryScoreAndSum == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_shop_name;
      TextView itemCruiseHistoryShopName = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryShopName == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_sign_info;
      TextView itemCruiseHistorySignInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistorySignInfo == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_template_name;
      TextView itemCruiseHistoryTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryTemplateName == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_template_name_tag;
      TextView itemCruiseHistoryTemplateNameTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryTemplateNameTag == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_time;
      TextView itemCruiseHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryTime == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_time_tag;
      TextView itemCruiseHistoryTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryTimeTag == null) {
        break missingId;
      }

      id = R.id.item_cruise_history_type;
      BorderTextView itemCruiseHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryType == null) {
        break missingId;
      }

      id = R.id.item_cruise_more;
      BorderTextView itemCruiseMore = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseMore == null) {
        break missingId;
      }

      id = R.id.score_and_sum_tag;
      TextView scoreAndSumTag = ViewBindings.findChildViewById(rootView, id);
      if (scoreAndSumTag == null) {
        break missingId;
      }

      id = R.id.total_task_time;
      TextView totalTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTaskTime == null) {
        break missingId;
      }

      id = R.id.total_task_time_tag;
      TextView totalTaskTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (totalTaskTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_not_applicable;
      TextView tvNotApplicable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotApplicable == null) {
        break missingId;
      }

      id = R.id.tv_not_applicable_tag;
      TextView tvNotApplicableTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNotApplicableTag == null) {
        break missingId;
      }

      id = R.id.tv_qualified;
      TextView tvQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvQualified == null) {
        break missingId;
      }

      id = R.id.tv_qualified_tag;
      TextView tvQualifiedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifiedTag == null) {
        break missingId;
      }

      id = R.id.tv_total_check_items;
      TextView tvTotalCheckItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCheckItems == null) {
        break missingId;
      }

      id = R.id.tv_total_check_items_tag;
      TextView tvTotalCheckItemsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCheckItemsTag == null) {
        break missingId;
      }

      id = R.id.tv_unqualified;
      TextView tvUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualified == null) {
        break missingId;
      }

      id = R.id.tv_unqualified_tag;
      TextView tvUnqualifiedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedTag == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so no argument is null; rootView is cast
      // again for the root field and yields the same object as cruiseRecordMainLayout.
      return new ItemCruiseShopHistoryBinding((CardView) rootView, cruiseItemCheck,
          cruiseRecordMainLayout, dividerCheck, dividerTimeBottom, dividerTimeMiddle,
          dividerTimeTop, historyMoneyTag, historyScoreTag, itemCruiseHistoryCreateName,
          itemCruiseHistoryCreateNameTag, itemCruiseHistoryCreateTime, itemCruiseHistoryCreateTimeTag,
          itemCruiseHistoryFinishTime, itemCruiseHistoryFinishTimeTag, itemCruiseHistoryLayout,
          itemCruiseHistoryMoney, itemCruiseHistoryScore, itemCruiseHistoryScoreAndSum,
          itemCruiseHistoryShopName, itemCruiseHistorySignInfo, itemCruiseHistoryTemplateName,
          itemCruiseHistoryTemplateNameTag, itemCruiseHistoryTime, itemCruiseHistoryTimeTag,
          itemCruiseHistoryType, itemCruiseMore, scoreAndSumTag, totalTaskTime, totalTaskTimeTag,
          tvNotApplicable, tvNotApplicableTag, tvQualified, tvQualifiedTag, tvTotalCheckItems,
          tvTotalCheckItemsTag, tvUnqualified, tvUnqualifiedTag);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form; for example,
    // if divider_check and tv_qualified were both absent, only divider_check would be reported,
    // because the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so the failure points at the exact view
    // id that the inflated hierarchy lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
