/*
 * Gives typed access to the views of the filter screen layout, whose top view must be a
 * LinearLayout. There is one final, non-null field per named view, 20 in all. As in the other
 * binding, the inflate overloads funnel into bind, and bind is the only caller of the private
 * constructor. bind looks up 19 views by id in a fixed order and takes the last one,
 * popFilterRoot, directly from the root itself. It throws on the first id it cannot find, so a
 * returned binding never holds a null field.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.RoundStokeTextView;

public final class ActivityDynamicFormFilterViewBinding implements ViewBinding {
  /**
   * Same object as popFilterRoot: bind passes the cast root for both, so changes made through
   * getRoot are visible through popFilterRoot and the other way round.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundStokeTextView btnReset;

  @NonNull
  public final RoundStokeTextView btnSubmit;

  @NonNull
  public final EditText edtApplicant;

  @NonNull
  public final EditText edtOrderName;

  @NonNull
  public final EditText edtOrderNo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCustomTime;

  @NonNull
  public final LinearLayout llDynamicSortList;

  @NonNull
  public final LinearLayout llFixSortList;

  @NonNull
  public final LinearLayout llHeadTop;

  @NonNull
  public final LinearLayout popFilterRoot;

  @NonNull
  public final TextView popFilterTv1;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioGroup rgTimeType;

  @NonNull
  public final TextView tvApplicant;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, after every view has been
   * found.
   */
  private ActivityDynamicFormFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundStokeTextView btnReset, @NonNull RoundStokeTextView btnSubmit,
      @NonNull EditText edtApplicant, @NonNull EditText edtOrderName, @NonNull EditText edtOrderNo,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCustomTime,
      @NonNull LinearLayout llDynamicSortList, @NonNull LinearLayout llFixSortList,
      @NonNull LinearLayout llHeadTop, @NonNull LinearLayout popFilterRoot,
      @NonNull TextView popFilterTv1, @NonNull RadioButton rbAll, @NonNull RadioButton rbCustom,
      @NonNull RadioGroup rgTimeType, @NonNull TextView tvApplicant, @NonNull TextView tvEndTime,
      @NonNull TextView tvOrderName, @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.edtApplicant = edtApplicant;
    this.edtOrderName = edtOrderName;
    this.edtOrderNo = edtOrderNo;
    this.ivBack = ivBack;
    this.llCustomTime = llCustomTime;
    this.llDynamicSortList = llDynamicSortList;
    this.llFixSortList = llFixSortList;
    this.llHeadTop = llHeadTop;
    this.popFilterRoot = popFilterRoot;
    this.popFilterTv1 = popFilterTv1;
    this.rbAll = rbAll;
    this.rbCustom = rbCustom;
    this.rgTimeType = rgTimeType;
    this.tvApplicant = tvApplicant;
    this.tvEndTime = tvEndTime;
    this.tvOrderName = tvOrderName;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that bind was given, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, which suits a tree that will be handed straight to
   * setContentView.
   */
  @NonNull
  public static ActivityDynamicFormFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attaching are kept apart: the inflater may use parent only to size layout
   * params, and addView attaches the very root that bind then checks and wraps.
   */
  @NonNull
  public static ActivityDynamicFormFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs for its cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_dynamic_form_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates an already inflated tree and wraps it; the tree must have a LinearLayout root and
   * contain every id looked up below, or this throws.
   */
  @NonNull
  public static ActivityDynamicFormFilterViewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id left in "id".
    int id;
    // Every lookup writes its id before testing for null, so leaving this labelled block early
    // always leaves the failing view's id in id. Only the return at the end of the block is
    // reached when all lookups succeed. For example, if btn_reset is missing, the very first check
    // breaks out with id equal to R.id.btn_reset.
    missingId: {
      id = R.id.btn_reset;
      RoundStokeTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundStokeTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_applicant;
      EditText edtApplicant = ViewBindings.findChildViewById(rootView, id);
      if (edtApplicant == null) {
        break missingId;
      }

      id = R.id.edt_order_name;
      EditText edtOrderName = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderName == null) {
        break missingId;
      }

      id = R.id.edt_orderNo;
      EditText edtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderNo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_custom_time;
      LinearLayout llCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTime == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_sort_list;
      LinearLayout llDynamicSortList = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicSortList == null) {
        break missingId;
      }

      id = R.id.ll_fix_sort_list;
      LinearLayout llFixSortList = ViewBindings.findChildViewById(rootView, id);
      if (llFixSortList == null) {
        break missingId;
      }

      id = R.id.ll_head_top;
      LinearLayout llHeadTop = ViewBindings.findChildViewById(rootView, id);
      if (llHeadTop == null) {
        break missingId;
      }

      // This view is the root itself rather than a descendant, so it is cast instead of looked up
      // and has no missing-view check. A root that is not a LinearLayout fails here with
      // ClassCastException before the remaining ids are checked.
      LinearLayout popFilterRoot = (LinearLayout) rootView;

      id = R.id.pop_filter_tv1;
      TextView popFilterTv1 = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTv1 == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rg_time_type;
      RadioGroup rgTimeType = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeType == null) {
        break missingId;
      }

      id = R.id.tv_applicant;
      TextView tvApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicant == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root slot and the popFilterRoot slot receive the same LinearLayout, which is why
      // the two fields always refer to one view.
      return new ActivityDynamicFormFilterViewBinding((LinearLayout) rootView, btnReset, btnSubmit,
          edtApplicant, edtOrderName, edtOrderNo, ivBack, llCustomTime, llDynamicSortList,
          llFixSortList, llHeadTop, popFilterRoot, popFilterTv1, rbAll, rbCustom, rgTimeType,
          tvApplicant, tvEndTime, tvOrderName, tvStartTime, tvTitle);
    }
    // Converts the failing numeric id into its full resource name, of the form package:id/entry,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
