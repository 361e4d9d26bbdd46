/*
 * Wraps the pop_filter_order layout: a RelativeLayout root with two RoundStokeTextView buttons,
 * three EditTexts, a RadioGroup with two RadioButtons, three LinearLayouts, a nested
 * RelativeLayout and six TextViews. inflate builds the tree, and bind collects eighteen child
 * views by ID in a fixed order, plus the root itself as popFilterRoot, before calling the private
 * constructor, so a binding exists only when every one is present. The first absent ID ends the
 * search with a NullPointerException. The class only holds references; it installs no listeners
 * and reads no input.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.RoundStokeTextView;

public final class PopFilterOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout llApplicant;

  @NonNull
  public final LinearLayout llCustomTime;

  @NonNull
  public final LinearLayout llOrderName;

  /**
   * Not a child lookup: bind assigns the root view itself here, so rootView and popFilterRoot are
   * one object.
   */
  @NonNull
  public final RelativeLayout popFilterRoot;

  /**
   * A RelativeLayout nested inside the root, found by ID like the other children.
   */
  @NonNull
  public final RelativeLayout popFilterTaskContent;

  @NonNull
  public final TextView popFilterTv1;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbCustom;

  /**
   * rbAll and rbCustom are bound separately from this group; the binding does not check that they
   * sit inside it.
   */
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
  public final TextView tvWave;

  /**
   * Takes all twenty references in field order; only bind calls it, after every lookup has
   * succeeded.
   */
  private PopFilterOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundStokeTextView btnReset, @NonNull RoundStokeTextView btnSubmit,
      @NonNull EditText edtApplicant, @NonNull EditText edtOrderName, @NonNull EditText edtOrderNo,
      @NonNull LinearLayout llApplicant, @NonNull LinearLayout llCustomTime,
      @NonNull LinearLayout llOrderName, @NonNull RelativeLayout popFilterRoot,
      @NonNull RelativeLayout popFilterTaskContent, @NonNull TextView popFilterTv1,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbCustom, @NonNull RadioGroup rgTimeType,
      @NonNull TextView tvApplicant, @NonNull TextView tvEndTime, @NonNull TextView tvOrderName,
      @NonNull TextView tvStartTime, @NonNull TextView tvWave) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.edtApplicant = edtApplicant;
    this.edtOrderName = edtOrderName;
    this.edtOrderNo = edtOrderNo;
    this.llApplicant = llApplicant;
    this.llCustomTime = llCustomTime;
    this.llOrderName = llOrderName;
    this.popFilterRoot = popFilterRoot;
    this.popFilterTaskContent = popFilterTaskContent;
    this.popFilterTv1 = popFilterTv1;
    this.rbAll = rbAll;
    this.rbCustom = rbCustom;
    this.rgTimeType = rgTimeType;
    this.tvApplicant = tvApplicant;
    this.tvEndTime = tvEndTime;
    this.tvOrderName = tvOrderName;
    this.tvStartTime = tvStartTime;
    this.tvWave = tvWave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent: the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the filter root, not parent; bind depends
    // on that, and the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_filter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_reset;
      // Lookups run in this order, so with btn_submit and tv_wave both absent, the exception names
      // btn_submit, the earlier one.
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
      // If the view under edt_applicant is not an EditText, the assignment throws
      // ClassCastException rather than the missing-view NullPointerException.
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

      id = R.id.ll_applicant;
      LinearLayout llApplicant = ViewBindings.findChildViewById(rootView, id);
      if (llApplicant == null) {
        break missingId;
      }

      id = R.id.ll_custom_time;
      LinearLayout llCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTime == null) {
        break missingId;
      }

      id = R.id.ll_order_name;
      LinearLayout llOrderName = ViewBindings.findChildViewById(rootView, id);
      if (llOrderName == null) {
        break missingId;
      }

      // The root stands in for popFilterRoot, so it is cast, not searched for, because
      // findChildViewById looks only below the root and would miss it; this step can never take
      // the break.
      RelativeLayout popFilterRoot = (RelativeLayout) rootView;

      id = R.id.pop_filter_task_content;
      RelativeLayout popFilterTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskContent == null) {
        break missingId;
      }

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
      // rg_time_type is looked up after both of its radio buttons; the order only affects which ID
      // a failure reports.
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

      id = R.id.tv_wave;
      TextView tvWave = ViewBindings.findChildViewById(rootView, id);
      if (tvWave == null) {
        break missingId;
      }

      // rootView and popFilterRoot both get the same cast root; a root that is not a
      // RelativeLayout would already have failed at the earlier cast.
      return new PopFilterOrderBinding((RelativeLayout) rootView, btnReset, btnSubmit, edtApplicant,
          edtOrderName, edtOrderNo, llApplicant, llCustomTime, llOrderName, popFilterRoot,
          popFilterTaskContent, popFilterTv1, rbAll, rbCustom, rgTimeType, tvApplicant, tvEndTime,
          tvOrderName, tvStartTime, tvWave);
    }
    // Only reached via break. getResourceName turns id into a name such as
    // "com.teldatro.lib_crm_work_order:id/tv_wave".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a binding, so callers never receive a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
