/*
 * Wraps one inflated item_cruise_shop_simple layout and exposes each of its child views as a typed
 * final field, so callers reach views without repeated id lookups. Both inflate overloads inflate
 * the layout without attaching it, attach it by hand if asked, and hand the root to bind. bind
 * resolves every child id below the root in a fixed order and passes the views to the private
 * constructor, which stores them once. No field is reassigned afterwards. If any id is absent,
 * bind throws a NullPointerException whose message names that id instead of returning a partial
 * binding.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.framework.widgets.NoneScrollListView;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.ExpandIconView;

/**
 * Implements ViewBinding so generic code can call getRoot; instances come only from inflate or
 * bind, since the constructor is private.
 */
public final class ItemCruiseShopSimpleBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given root to LinearLayout; a layout whose root is
   * another type makes bind fail with ClassCastException after all child lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ExpandIconView comes from the project's own widget package, so bind only accepts a layout
   * where ai_pick_up_icon is declared as that class or a subclass.
   */
  @NonNull
  public final ExpandIconView aiPickUpIcon;

  @NonNull
  public final LinearLayout aiReportLayout;

  /**
   * The three LottieAnimationView fields come from ids animation_error, animation_left and
   * animation_right; each must be present in the layout even when a screen never plays it, or bind
   * throws.
   */
  @NonNull
  public final LottieAnimationView animationError;

  @NonNull
  public final LottieAnimationView animationLeft;

  @NonNull
  public final LottieAnimationView animationRight;

  @NonNull
  public final ImageView bottomMoreIv;

  /**
   * The layout declares bottom_operate_layout, operate_layout, tag_top_cons_layout and
   * top_tag_layout as ConstraintLayout; changing one of them in XML to another container type
   * needs the matching field type changed too.
   */
  @NonNull
  public final ConstraintLayout bottomOperateLayout;

  @NonNull
  public final CardView cardviewExecution;

  @NonNull
  public final TextView contentSayTv;

  /**
   * ImageFilterView is the ConstraintLayout utils image view, not a plain ImageView subclass of
   * this package, so the XML tag for ifv_pic must be that class.
   */
  @NonNull
  public final ImageFilterView ifvPic;

  @NonNull
  public final ImageView imDesc1;

  @NonNull
  public final ImageView imDesc2;

  @NonNull
  public final ImageView imDesc3;

  @NonNull
  public final ImageView imDesc4;

  @NonNull
  public final TextView itemCruiseShopDetailItem;

  /**
   * NoneScrollListView is a project widget; bind checks only that a view with this id exists and
   * can be assigned to this type, nothing about its adapter.
   */
  @NonNull
  public final NoneScrollListView itemCruiseShopDetailRules;

  /**
   * Despite the iv prefix in its id, this field is typed FrameLayout; the declared type, not the
   * name, must match the XML tag.
   */
  @NonNull
  public final FrameLayout ivCruiseShopDetailItem;

  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final LinearLayout linContent1;

  @NonNull
  public final LinearLayout linContent4;

  /**
   * lin_desc_1 and lin_desc_4 are RelativeLayout while lin_desc_2 and lin_desc_3 are LinearLayout;
   * a mismatch between these types and the layout XML surfaces as ClassCastException inside bind,
   * not as the missing-view exception.
   */
  @NonNull
  public final RelativeLayout linDesc1;

  @NonNull
  public final LinearLayout linDesc2;

  @NonNull
  public final LinearLayout linDesc3;

  @NonNull
  public final RelativeLayout linDesc4;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llStandardPlace;

  @NonNull
  public final LinearLayout llStandardPlace1;

  @NonNull
  public final LinearLayout llStandardPlace2;

  @NonNull
  public final TextView moneyTagTv;

  /**
   * The three RadioButton fields and radioGroup are looked up independently; bind does not check
   * that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton negativeRb;

  @NonNull
  public final ImageView operateGalleryIv;

  @NonNull
  public final ConstraintLayout operateLayout;

  @NonNull
  public final ImageView operateMoreIv;

  @NonNull
  public final ImageView operateRulerIv;

  @NonNull
  public final ImageView operateStandardIv;

  @NonNull
  public final ImageView operateTempIv;

  /**
   * Four RecyclerView fields are bound here (photo_list_grid_view, recycle_ai, rv_score_rule,
   * rv_standard); the binding supplies no adapter or layout manager, so callers must set both
   * before items show.
   */
  @NonNull
  public final RecyclerView photoListGridView;

  @NonNull
  public final RadioButton positiveRb;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recycleAi;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final RecyclerView rvScoreRule;

  @NonNull
  public final RecyclerView rvStandard;

  /**
   * Two CardView fields exist, cardview_execution and score_card_view; both are required children
   * like every other field.
   */
  @NonNull
  public final CardView scoreCardView;

  @NonNull
  public final LinearLayout scoreRuleLl;

  @NonNull
  public final TextView scoreTagTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView tagEnterpriseTop;

  /**
   * The tag_* ImageView and TextView fields are bound separately by id; bind ties no text view to
   * its background image, so any pairing is up to the caller.
   */
  @NonNull
  public final ImageView tagFailBg;

  @NonNull
  public final TextView tagFailNum;

  @NonNull
  public final TextView tagModifyCompleteTv;

  @NonNull
  public final ImageView tagPreEnterpriseBg;

  @NonNull
  public final TextView tagPreError;

  @NonNull
  public final ImageView tagPreErrorBg;

  @NonNull
  public final ImageView tagPreShopBg;

  @NonNull
  public final ImageView tagQuarterFailBg;

  @NonNull
  public final TextView tagQuarterFailNum;

  @NonNull
  public final TextView tagShopTop;

  @NonNull
  public final ConstraintLayout tagTopConsLayout;

  @NonNull
  public final ImageView takePhotoIv;

  @NonNull
  public final ConstraintLayout topTagLayout;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStandard;

  /**
   * Last field in declaration order, matching the last constructor parameter and the last lookup
   * in bind.
   */
  @NonNull
  public final RadioButton unfitRb;

  /**
   * Takes the root plus 71 child views positionally; many share the type TextView or ImageView, so
   * swapping two arguments in the call from bind still compiles but wires views to the wrong
   * fields.
   */
  private ItemCruiseShopSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandIconView aiPickUpIcon, @NonNull LinearLayout aiReportLayout,
      @NonNull LottieAnimationView animationError, @NonNull LottieAnimationView animationLeft,
      @NonNull LottieAnimationView animationRight, @NonNull ImageView bottomMoreIv,
      @NonNull ConstraintLayout bottomOperateLayout, @NonNull CardView cardviewExecution,
      @NonNull TextView contentSayTv, @NonNull ImageFilterView ifvPic, @NonNull ImageView imDesc1,
      @NonNull ImageView imDesc2, @NonNull ImageView imDesc3, @NonNull ImageView imDesc4,
      @NonNull TextView itemCruiseShopDetailItem,
      @NonNull NoneScrollListView itemCruiseShopDetailRules,
      @NonNull FrameLayout ivCruiseShopDetailItem, @NonNull ImageView ivPriority,
      @NonNull LinearLayout linContent1, @NonNull LinearLayout linContent4,
      @NonNull RelativeLayout linDesc1, @NonNull LinearLayout linDesc2,
      @NonNull LinearLayout linDesc3, @NonNull RelativeLayout linDesc4, @NonNull LinearLayout llAi,
      @NonNull LinearLayout llStandardPlace, @NonNull LinearLayout llStandardPlace1,
      @NonNull LinearLayout llStandardPlace2, @NonNull TextView moneyTagTv,
      @NonNull RadioButton negativeRb, @NonNull ImageView operateGalleryIv,
      @NonNull ConstraintLayout operateLayout, @NonNull ImageView operateMoreIv,
      @NonNull ImageView operateRulerIv, @NonNull ImageView operateStandardIv,
      @NonNull ImageView operateTempIv, @NonNull RecyclerView photoListGridView,
      @NonNull RadioButton positiveRb, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recycleAi, @NonNull TextView reportTv,
      @NonNull RecyclerView rvScoreRule, @NonNull RecyclerView rvStandard,
      @NonNull CardView scoreCardView, @NonNull LinearLayout scoreRuleLl,
      @NonNull TextView scoreTagTv, @NonNull TextView scoreTv, @NonNull TextView tagEnterpriseTop,
      @NonNull ImageView tagFailBg, @NonNull TextView tagFailNum,
      @NonNull TextView tagModifyCompleteTv, @NonNull ImageView tagPreEnterpriseBg,
      @NonNull TextView tagPreError, @NonNull ImageView tagPreErrorBg,
      @NonNull ImageView tagPreShopBg, @NonNull ImageView tagQuarterFailBg,
      @NonNull TextView tagQuarterFailNum, @NonNull TextView tagShopTop,
      @NonNull ConstraintLayout tagTopConsLayout, @NonNull ImageView takePhotoIv,
      @NonNull ConstraintLayout topTagLayout, @NonNull TextView tvAi,
      @NonNull TextView tvContent1, @NonNull TextView tvContent4, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
      @NonNull TextView tvNum, @NonNull TextView tvStandard, @NonNull RadioButton unfitRb) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which never calls
    // this with a null view.
    this.rootView = rootView;
    this.aiPickUpIcon = aiPickUpIcon;
    this.aiReportLayout = aiReportLayout;
    this.animationError = animationError;
    this.animationLeft = animationLeft;
    this.animationRight = animationRight;
    this.bottomMoreIv = bottomMoreIv;
    this.bottomOperateLayout = bottomOperateLayout;
    this.cardviewExecution = cardviewExecution;
    this.contentSayTv = contentSayTv;
    this.ifvPic = ifvPic;
    this.imDesc1 = imDesc1;
    this.imDesc2 = imDesc2;
    this.imDesc3 = imDesc3;
    this.imDesc4 = imDesc4;
    this.itemCruiseShopDetailItem = itemCruiseShopDetailItem;
    this.itemCruiseShopDetailRules = itemCruiseShopDetailRules;
    this.ivCruiseShopDetailItem = ivCruiseShopDetailItem;
    this.ivPriority = ivPriority;
    this.linContent1 = linContent1;
    this.linContent4 = linContent4;
    this.linDesc1 = linDesc1;
    this.linDesc2 = linDesc2;
    this.linDesc3 = linDesc3;
    this.linDesc4 = linDesc4;
    this.llAi = llAi;
    this.llStandardPlace = llStandardPlace;
    this.llStandardPlace1 = llStandardPlace1;
    this.llStandardPlace2 = llStandardPlace2;
    this.moneyTagTv = moneyTagTv;
    this.negativeRb = negativeRb;
    this.operateGalleryIv = operateGalleryIv;
    this.operateLayout = operateLayout;
    this.operateMoreIv = operateMoreIv;
    this.operateRulerIv = operateRulerIv;
    this.operateStandardIv = operateStandardIv;
    this.operateTempIv = operateTempIv;
    this.photoListGridView = photoListGridView;
    this.positiveRb = positiveRb;
    this.radioGroup = radioGroup;
    this.recycleAi = recycleAi;
    this.reportTv = reportTv;
    this.rvScoreRule = rvScoreRule;
    this.rvStandard = rvStandard;
    this.scoreCardView = scoreCardView;
    this.scoreRuleLl = scoreRuleLl;
    this.scoreTagTv = scoreTagTv;
    this.scoreTv = scoreTv;
    this.tagEnterpriseTop = tagEnterpriseTop;
    this.tagFailBg = tagFailBg;
    this.tagFailNum = tagFailNum;
    this.tagModifyCompleteTv = tagModifyCompleteTv;
    this.tagPreEnterpriseBg = tagPreEnterpriseBg;
    this.tagPreError = tagPreError;
    this.tagPreErrorBg = tagPreErrorBg;
    this.tagPreShopBg = tagPreShopBg;
    this.tagQuarterFailBg = tagQuarterFailBg;
    this.tagQuarterFailNum = tagQuarterFailNum;
    this.tagShopTop = tagShopTop;
    this.tagTopConsLayout = tagTopConsLayout;
    this.takePhotoIv = takePhotoIv;
    this.topTagLayout = topTagLayout;
    this.tvAi = tvAi;
    this.tvContent1 = tvContent1;
    this.tvContent4 = tvContent4;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvNum = tvNum;
    this.tvStandard = tvStandard;
    this.unfitRb = unfitRb;
  }

  /**
   * Returns the same LinearLayout instance on every call; it is the view to add to a parent or
   * return from a view holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent;
   * callers wanting the root's layout_ attributes honoured should use the three-argument overload.
   */
  @NonNull
  public static ItemCruiseShopSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ItemCruiseShopSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent; passing parent still lets the inflater build layout params for the root
    // from it.
    View root = inflater.inflate(R.layout.item_cruise_shop_simple, parent, false);
    // Attaching by hand after inflation keeps root as the value passed to bind, which needs the
    // layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view failure from bind happens after addView, so with attachToParent true the
    // parent already holds the inflated root when the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all required ids, not only one
   * just produced by inflate.
   */
  @NonNull
  public static ItemCruiseShopSimpleBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found ends up in the exception below.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it, skipping the return,
    // with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that, on failure, it names exactly the view that was not
      // found.
      id = R.id.ai_pick_up_icon;
      // findChildViewById infers its return type from the variable, so a view of an incompatible
      // class under this id throws ClassCastException here instead of taking the missing-view
      // path.
      ExpandIconView aiPickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiPickUpIcon == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss; if both ai_report_layout and a
      // later id are absent, only ai_report_layout is reported.
      id = R.id.ai_report_layout;
      LinearLayout aiReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiReportLayout == null) {
        break missingId;
      }

      id = R.id.animation_error;
      LottieAnimationView animationError = ViewBindings.findChildViewById(rootView, id);
      if (animationError == null) {
        break missingId;
      }

      id = R.id.animation_left;
      LottieAnimationView animationLeft = ViewBindings.findChildViewById(rootView, id);
      if (animationLeft == null) {
        break missingId;
      }

      id = R.id.animation_right;
      LottieAnimationView animationRight = ViewBindings.findChildViewById(rootView, id);
      if (animationRight == null) {
        break missingId;
      }

      id = R.id.bottom_more_iv;
      ImageView bottomMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreIv == null) {
        break missingId;
      }

      id = R.id.bottom_operate_layout;
      ConstraintLayout bottomOperateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOperateLayout == null) {
        break missingId;
      }

      id = R.id.cardview_execution;
      CardView cardviewExecution = ViewBindings.findChildViewById(rootView, id);
      if (cardviewExecution == null) {
        break missingId;
      }

      id = R.id.content_say_tv;
      TextView contentSayTv = ViewBindings.findChildViewById(rootView, id);
      if (contentSayTv == null) {
        break missingId;
      }

      // Lookups search below rootView only; a view with this id elsewhere in the window, outside
      // this item, is not found and counts as missing.
      id = R.id.ifv_pic;
      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.im_desc_1;
      ImageView imDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (imDesc1 == null) {
        break missingId;
      }

      id = R.id.im_desc_2;
      ImageView imDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (imDesc2 == null) {
        break missingId;
      }

      id = R.id.im_desc_3;
      ImageView imDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (imDesc3 == null) {
        break missingId;
      }

      id = R.id.im_desc_4;
      ImageView imDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (imDesc4 == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_detail_item;
      TextView itemCruiseShopDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopDetailItem == null) {
        break missingId;
      }

      // Example: if every lookup up to here passed and item_cruise_shop_detail_rules is absent, id
      // keeps this value, the break skips all later lookups, and the exception names this entry.
      id = R.id.item_cruise_shop_detail_rules;
      NoneScrollListView itemCruiseShopDetailRules = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopDetailRules == null) {
        break missingId;
      }

      id = R.id.iv_cruise_shop_detail_item;
      FrameLayout ivCruiseShopDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCruiseShopDetailItem == null) {
        break missingId;
      }

      id = R.id.iv_priority;
      ImageView ivPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.lin_content_1;
      LinearLayout linContent1 = ViewBindings.findChildViewById(rootView, id);
      if (linContent1 == null) {
        break missingId;
      }

      id = R.id.lin_content_4;
      LinearLayout linContent4 = ViewBindings.findChildViewById(rootView, id);
      if (linContent4 == null) {
        break missingId;
      }

      // If the layout reused an id for two views, the search returns only the first one it
      // reaches, and the other view gets no field.
      id = R.id.lin_desc_1;
      RelativeLayout linDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (linDesc1 == null) {
        break missingId;
      }

      id = R.id.lin_desc_2;
      LinearLayout linDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (linDesc2 == null) {
        break missingId;
      }

      id = R.id.lin_desc_3;
      LinearLayout linDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (linDesc3 == null) {
        break missingId;
      }

      id = R.id.lin_desc_4;
      RelativeLayout linDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (linDesc4 == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      LinearLayout llAi = ViewBindings.findChildViewById(rootView, id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.ll_standard_place;
      LinearLayout llStandardPlace = ViewBindings.findChildViewById(rootView, id);
      if (llStandardPlace == null) {
        break missingId;
      }

      id = R.id.ll_standard_place_1;
      LinearLayout llStandardPlace1 = ViewBindings.findChildViewById(rootView, id);
      if (llStandardPlace1 == null) {
        break missingId;
      }

      id = R.id.ll_standard_place_2;
      LinearLayout llStandardPlace2 = ViewBindings.findChildViewById(rootView, id);
      if (llStandardPlace2 == null) {
        break missingId;
      }

      id = R.id.money_tag_tv;
      TextView moneyTagTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTagTv == null) {
        break missingId;
      }

      // negative_rb is found before radio_group even though it may be nested in it; since each
      // search starts at rootView, the order of lookups does not depend on nesting.
      id = R.id.negative_rb;
      RadioButton negativeRb = ViewBindings.findChildViewById(rootView, id);
      if (negativeRb == null) {
        break missingId;
      }

      id = R.id.operate_gallery_iv;
      ImageView operateGalleryIv = ViewBindings.findChildViewById(rootView, id);
      if (operateGalleryIv == null) {
        break missingId;
      }

      id = R.id.operate_layout;
      ConstraintLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.operate_more_iv;
      ImageView operateMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (operateMoreIv == null) {
        break missingId;
      }

      id = R.id.operate_ruler_iv;
      ImageView operateRulerIv = ViewBindings.findChildViewById(rootView, id);
      if (operateRulerIv == null) {
        break missingId;
      }

      id = R.id.operate_standard_iv;
      ImageView operateStandardIv = ViewBindings.findChildViewById(rootView, id);
      if (operateStandardIv == null) {
        break missingId;
      }

      id = R.id.operate_temp_iv;
      ImageView operateTempIv = ViewBindings.findChildViewById(rootView, id);
      if (operateTempIv == null) {
        break missingId;
      }

      // Every local declared here is scoped to the labeled block, so after a break none of the
      // found views can be reached and they are simply dropped.
      id = R.id.photo_list_grid_view;
      RecyclerView photoListGridView = ViewBindings.findChildViewById(rootView, id);
      if (photoListGridView == null) {
        break missingId;
      }

      id = R.id.positive_rb;
      RadioButton positiveRb = ViewBindings.findChildViewById(rootView, id);
      if (positiveRb == null) {
        break missingId;
      }

      // The group is bound as a plain RadioGroup; checked-state listeners and which button is
      // checked are left to the caller.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycle_ai;
      RecyclerView recycleAi = ViewBindings.findChildViewById(rootView, id);
      if (recycleAi == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.rv_score_rule;
      RecyclerView rvScoreRule = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreRule == null) {
        break missingId;
      }

      id = R.id.rv_standard;
      RecyclerView rvStandard = ViewBindings.findChildViewById(rootView, id);
      if (rvStandard == null) {
        break missingId;
      }

      id = R.id.score_card_view;
      CardView scoreCardView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardView == null) {
        break missingId;
      }

      id = R.id.score_rule_ll;
      LinearLayout scoreRuleLl = ViewBindings.findChildViewById(rootView, id);
      if (scoreRuleLl == null) {
        break missingId;
      }

      id = R.id.score_tag_tv;
      TextView scoreTagTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTagTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // Each of these tag views is required too; a layout variant without any one of them makes
      // bind throw rather than leave that field null.
      id = R.id.tag_enterprise_top;
      TextView tagEnterpriseTop = ViewBindings.findChildViewById(rootView, id);
      if (tagEnterpriseTop == null) {
        break missingId;
      }

      id = R.id.tag_fail_bg;
      ImageView tagFailBg = ViewBindings.findChildViewById(rootView, id);
      if (tagFailBg == null) {
        break missingId;
      }

      id = R.id.tag_fail_num;
      TextView tagFailNum = ViewBindings.findChildViewById(rootView, id);
      if (tagFailNum == null) {
        break missingId;
      }

      id = R.id.tag_modify_complete_tv;
      TextView tagModifyCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (tagModifyCompleteTv == null) {
        break missingId;
      }

      id = R.id.tag_pre_enterprise_bg;
      ImageView tagPreEnterpriseBg = ViewBindings.findChildViewById(rootView, id);
      if (tagPreEnterpriseBg == null) {
        break missingId;
      }

      id = R.id.tag_pre_error;
      TextView tagPreError = ViewBindings.findChildViewById(rootView, id);
      if (tagPreError == null) {
        break missingId;
      }

      id = R.id.tag_pre_error_bg;
      ImageView tagPreErrorBg = ViewBindings.findChildViewById(rootView, id);
      if (tagPreErrorBg == null) {
        break missingId;
      }

      id = R.id.tag_pre_shop_bg;
      ImageView tagPreShopBg = ViewBindings.findChildViewById(rootView, id);
      if (tagPreShopBg == null) {
        break missingId;
      }

      id = R.id.tag_quarter_fail_bg;
      ImageView tagQuarterFailBg = ViewBindings.findChildViewById(rootView, id);
      if (tagQuarterFailBg == null) {
        break missingId;
      }

      id = R.id.tag_quarter_fail_num;
      TextView tagQuarterFailNum = ViewBindings.findChildViewById(rootView, id);
      if (tagQuarterFailNum == null) {
        break missingId;
      }

      id = R.id.tag_shop_top;
      TextView tagShopTop = ViewBindings.findChildViewById(rootView, id);
      if (tagShopTop == null) {
        break missingId;
      }

      id = R.id.tag_top_cons_layout;
      ConstraintLayout tagTopConsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagTopConsLayout == null) {
        break missingId;
      }

      id = R.id.take_photo_iv;
      ImageView takePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoIv == null) {
        break missingId;
      }

      // Reaching this check means all earlier lookups succeeded.
      id = R.id.top_tag_layout;
      ConstraintLayout topTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // Last of the 71 lookups; passing it means every field can be filled with a non-null view.
      id = R.id.unfit_rb;
      RadioButton unfitRb = ViewBindings.findChildViewById(rootView, id);
      if (unfitRb == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed, so a wrong root type is
      // reported as ClassCastException, never as a missing id.
      return new ItemCruiseShopSimpleBinding((LinearLayout) rootView, aiPickUpIcon, aiReportLayout,
          animationError, animationLeft, animationRight, bottomMoreIv, bottomOperateLayout,
          cardviewExecution, contentSayTv, ifvPic, imDesc1, imDesc2, imDesc3, imDesc4,
          itemCruiseShopDetailItem, itemCruiseShopDetailRules, ivCruiseShopDetailItem, ivPriority,
          linContent1, linContent4, linDesc1, linDesc2, linDesc3, linDesc4, llAi, llStandardPlace,
          llStandardPlace1, llStandardPlace2, moneyTagTv, negativeRb, operateGalleryIv, operateLayout,
          operateMoreIv, operateRulerIv, operateStandardIv, operateTempIv, photoListGridView,
          positiveRb, radioGroup, recycleAi, reportTv, rvScoreRule, rvStandard, scoreCardView,
          scoreRuleLl, scoreTagTv, scoreTv, tagEnterpriseTop, tagFailBg, tagFailNum,
          tagModifyCompleteTv, tagPreEnterpriseBg, tagPreError, tagPreErrorBg, tagPreShopBg,
          tagQuarterFailBg, tagQuarterFailNum, tagShopTop, tagTopConsLayout, takePhotoIv,
          topTagLayout, tvAi, tvContent1, tvContent4, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvNum,
          tvStandard, unfitRb);
    }
    // Reached only through a break, so id is the first id that failed; getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind need no try
    // block, and a missing view fails at bind time instead of later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
