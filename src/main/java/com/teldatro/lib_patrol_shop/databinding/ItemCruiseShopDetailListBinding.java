/*
 * Binds one inflated item_cruise_shop_detail_list layout to typed references, so callers reach its
 * views through fields instead of repeated findViewById calls. Both inflate overloads end in bind,
 * which looks up each required child by resource id in a fixed order and hands the results to the
 * private constructor. Along the way, the common_layout subtree is wrapped in its own
 * LayoutCruiseSayBottomBinding. The references are looked up once and stored in final fields, so a
 * binding stays tied to the single view tree it was built from. If any child is absent, bind stops
 * at the first missing id and throws a NullPointerException naming it, instead of returning a
 * partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollListView;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.ExpandIconView;

/**
 * Final class with a private constructor, so the static inflate and bind factories below are the
 * only ways to get an instance.
 */
public final class ItemCruiseShopDetailListBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot as the ViewBinding interface
   * requires; bind casts the incoming view to LinearLayout, so the layout's root element has to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandIconView aiPickUpIcon;

  @NonNull
  public final LinearLayout aiReportLayout;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind finds the view with id
   * common_layout and wraps it with LayoutCruiseSayBottomBinding.bind, so the included layout's
   * views are reached through this object.
   */
  @NonNull
  public final LayoutCruiseSayBottomBinding commonLayout;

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
   * 规范标准list
   */
  @NonNull
  public final NoneScrollListView itemCruiseShopDetailRules;

  /**
   * 规范标准说明
   */
  @NonNull
  public final ImageView itemStandardHelp;

  /**
   * Bound as a FrameLayout rather than an ImageView, so callers must treat it as a container, not
   * set an image on it directly.
   */
  @NonNull
  public final FrameLayout ivCruiseShopDetailItem;

  /**
   * 优先图标
   */
  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final LinearLayout linContent1;

  @NonNull
  public final LinearLayout linContent4;

  /**
   * lin_desc_1 and lin_desc_4 are bound as RelativeLayout while lin_desc_2 and lin_desc_3 are
   * LinearLayout; each declared type must match the tag in the layout XML, because a mismatch
   * surfaces as a ClassCastException inside bind.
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
  public final TextView reportTv;

  @NonNull
  public final TextView tagEnterpriseTop;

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

  /**
   * tag_top_cons_layout and top_tag_layout are two distinct ConstraintLayout ids, and bind needs
   * both to be present.
   */
  @NonNull
  public final ConstraintLayout tagTopConsLayout;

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
  public final TextView unfitCancelTv;

  @NonNull
  public final TextView unfitCompleteTv;

  @NonNull
  public final LinearLayout unfitEditLayout;

  @NonNull
  public final TextView unfitRuleCountTv;

  private ItemCruiseShopDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandIconView aiPickUpIcon, @NonNull LinearLayout aiReportLayout,
      @NonNull LayoutCruiseSayBottomBinding commonLayout, @NonNull ImageView imDesc1,
      @NonNull ImageView imDesc2, @NonNull ImageView imDesc3, @NonNull ImageView imDesc4,
      @NonNull TextView itemCruiseShopDetailItem, @NonNull NoneScrollListView itemCruiseShopDetailRules,
      @NonNull ImageView itemStandardHelp, @NonNull FrameLayout ivCruiseShopDetailItem,
      @NonNull ImageView ivPriority, @NonNull LinearLayout linContent1,
      @NonNull LinearLayout linContent4, @NonNull RelativeLayout linDesc1,
      @NonNull LinearLayout linDesc2, @NonNull LinearLayout linDesc3,
      @NonNull RelativeLayout linDesc4, @NonNull LinearLayout llAi, @NonNull TextView reportTv,
      @NonNull TextView tagEnterpriseTop, @NonNull ImageView tagFailBg, @NonNull TextView tagFailNum,
      @NonNull TextView tagModifyCompleteTv, @NonNull ImageView tagPreEnterpriseBg,
      @NonNull TextView tagPreError, @NonNull ImageView tagPreErrorBg, @NonNull ImageView tagPreShopBg,
      @NonNull ImageView tagQuarterFailBg, @NonNull TextView tagQuarterFailNum,
      @NonNull TextView tagShopTop, @NonNull ConstraintLayout tagTopConsLayout,
      @NonNull ConstraintLayout topTagLayout, @NonNull TextView tvAi, @NonNull TextView tvContent1,
      @NonNull TextView tvContent4, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvDesc4, @NonNull TextView unfitCancelTv,
      @NonNull TextView unfitCompleteTv, @NonNull LinearLayout unfitEditLayout,
      @NonNull TextView unfitRuleCountTv) {
    // Plain assignment with no checks; all null checking happens in bind before this runs.
    this.rootView = rootView;
    this.aiPickUpIcon = aiPickUpIcon;
    this.aiReportLayout = aiReportLayout;
    this.commonLayout = commonLayout;
    this.imDesc1 = imDesc1;
    this.imDesc2 = imDesc2;
    this.imDesc3 = imDesc3;
    this.imDesc4 = imDesc4;
    this.itemCruiseShopDetailItem = itemCruiseShopDetailItem;
    this.itemCruiseShopDetailRules = itemCruiseShopDetailRules;
    this.itemStandardHelp = itemStandardHelp;
    this.ivCruiseShopDetailItem = ivCruiseShopDetailItem;
    this.ivPriority = ivPriority;
    this.linContent1 = linContent1;
    this.linContent4 = linContent4;
    this.linDesc1 = linDesc1;
    this.linDesc2 = linDesc2;
    this.linDesc3 = linDesc3;
    this.linDesc4 = linDesc4;
    this.llAi = llAi;
    this.reportTv = reportTv;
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
    this.topTagLayout = topTagLayout;
    this.tvAi = tvAi;
    this.tvContent1 = tvContent1;
    this.tvContent4 = tvContent4;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.unfitCancelTv = unfitCancelTv;
    this.unfitCompleteTv = unfitCompleteTv;
    this.unfitEditLayout = unfitEditLayout;
    this.unfitRuleCountTv = unfitRuleCountTv;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the root without
   * casting; it is the same object that was passed to bind or produced by inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With a null parent the inflater has no container to
   * build layout params from, so the root's layout_width and layout_height attributes are not
   * applied until the caller adds the view to a parent.
   */
  @NonNull
  public static ItemCruiseShopDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent, even with attachToParent false, lets the inflater build LayoutParams of the
   * parent's type from the root's XML attributes. attachToParent true requires a non-null parent,
   * since parent.addView is then called directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemCruiseShopDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root; with
    // true, LayoutInflater returns the parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.item_cruise_shop_detail_list, parent, false);
    // Attaching happens before bind runs, so if a required child is missing, the exception is
    // thrown after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree holds every required id; inflate delegates here
   * after inflating. Each call allocates a new binding, so binding the same view twice yields two
   * objects holding the same references.
   */
  @NonNull
  public static ItemCruiseShopDetailListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    // Labelled block: a break jumps past the closing brace with id still holding the id that
    // failed, while the success path returns from inside the block, so the lines after it run only
    // on failure. Lookups stop at the first miss: if both ai_pick_up_icon and tv_ai were absent,
    // only ai_pick_up_icon would be reported, because it is checked first.
    missingId: {
      id = R.id.ai_pick_up_icon;
      // findChildViewById returns null rather than throwing when the id is not found under
      // rootView. The result type is inferred from the local variable, so a view of another class
      // with this id throws ClassCastException at the assignment.
      ExpandIconView aiPickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiPickUpIcon == null) {
        break missingId;
      }

      id = R.id.ai_report_layout;
      LinearLayout aiReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiReportLayout == null) {
        break missingId;
      }

      id = R.id.common_layout;
      // Fetched as a plain View because only its subtree is needed; the next step builds the
      // nested binding from it.
      View commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception thrown by the nested bind surfaces
      // before im_desc_1 and the later ids are checked.
      LayoutCruiseSayBottomBinding binding_commonLayout = LayoutCruiseSayBottomBinding.bind(commonLayout);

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

      id = R.id.item_cruise_shop_detail_rules;
      NoneScrollListView itemCruiseShopDetailRules = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopDetailRules == null) {
        break missingId;
      }

      id = R.id.item_standard_help;
      ImageView itemStandardHelp = ViewBindings.findChildViewById(rootView, id);
      if (itemStandardHelp == null) {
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

      id = R.id.report_tv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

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

      id = R.id.unfit_cancel_tv;
      TextView unfitCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitCancelTv == null) {
        break missingId;
      }

      id = R.id.unfit_complete_tv;
      TextView unfitCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitCompleteTv == null) {
        break missingId;
      }

      id = R.id.unfit_edit_layout;
      LinearLayout unfitEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfitEditLayout == null) {
        break missingId;
      }

      // Last required lookup; once it passes every local is non-null and control reaches the
      // constructor call.
      id = R.id.unfit_rule_count_tv;
      TextView unfitRuleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitRuleCountTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass. A root of another type with
      // every child present therefore fails here with ClassCastException, while a missing child is
      // reported first as a NullPointerException. Arguments follow the constructor's parameter
      // order one for one.
      return new ItemCruiseShopDetailListBinding((LinearLayout) rootView, aiPickUpIcon,
          aiReportLayout, binding_commonLayout, imDesc1, imDesc2, imDesc3, imDesc4,
          itemCruiseShopDetailItem, itemCruiseShopDetailRules, itemStandardHelp,
          ivCruiseShopDetailItem, ivPriority, linContent1, linContent4, linDesc1, linDesc2, linDesc3,
          linDesc4, llAi, reportTv, tagEnterpriseTop, tagFailBg, tagFailNum, tagModifyCompleteTv,
          tagPreEnterpriseBg, tagPreError, tagPreErrorBg, tagPreShopBg, tagQuarterFailBg,
          tagQuarterFailNum, tagShopTop, tagTopConsLayout, topTagLayout, tvAi, tvContent1,
          tvContent4, tvDesc1, tvDesc2, tvDesc3, tvDesc4, unfitCancelTv, unfitCompleteTv,
          unfitEditLayout, unfitRuleCountTv);
    }
    // getResourceName gives the full name, so the message reads like "Missing required view with
    // ID: com.teldatro.lib_patrol_shop:id/tv_ai".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor either inflate overload declares it,
    // and callers that want to recover from a malformed layout must catch it by that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
