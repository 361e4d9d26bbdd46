/*
 * Binds the activity_crm_select_time layout, whose root is a LinearLayout: inflate() creates the
 * tree and bind() looks up its row containers, its radio buttons and its text views by id. Lookups
 * run one at a time in a fixed order, and the first id without a view stops them and throws a
 * NullPointerException naming it. Only when all of them are found does the private constructor
 * build the binding, so its fields are never null.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

/**
 * Unlike the two search bindings, this root is not also exposed as a named field; it is reached
 * only through getRoot().
 */
public final class ActivityCrmSelectTimeBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind() casts the root for this field and throws ClassCastException
   * otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  /**
   * This field and the eight after it are nine RadioButtons, one for each pairing of last, this or
   * next with month, quarter or year; the binding only holds them and sets no grouping or checked
   * state.
   */
  @NonNull
  public final RadioButton rbLastMonth;

  @NonNull
  public final RadioButton rbLastQuarter;

  @NonNull
  public final RadioButton rbLastYear;

  @NonNull
  public final RadioButton rbNextMonth;

  @NonNull
  public final RadioButton rbNextQuarter;

  @NonNull
  public final RadioButton rbNextYear;

  @NonNull
  public final RadioButton rbThisMonth;

  @NonNull
  public final RadioButton rbThisQuarter;

  @NonNull
  public final RadioButton rbThisYear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private and called only from bind() once every view has been found, so each argument is
   * non-null.
   */
  private ActivityCrmSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime,
      @NonNull RadioButton rbLastMonth, @NonNull RadioButton rbLastQuarter,
      @NonNull RadioButton rbLastYear, @NonNull RadioButton rbNextMonth,
      @NonNull RadioButton rbNextQuarter, @NonNull RadioButton rbNextYear,
      @NonNull RadioButton rbThisMonth, @NonNull RadioButton rbThisQuarter,
      @NonNull RadioButton rbThisYear, @NonNull TextView tvConfirm, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.rbLastMonth = rbLastMonth;
    this.rbLastQuarter = rbLastQuarter;
    this.rbLastYear = rbLastYear;
    this.rbNextMonth = rbNextMonth;
    this.rbNextQuarter = rbNextQuarter;
    this.rbNextYear = rbNextYear;
    this.rbThisMonth = rbThisMonth;
    this.rbThisQuarter = rbThisQuarter;
    this.rbThisYear = rbThisYear;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the top view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot=false so the returned view is the layout's own LinearLayout root
    // rather than the parent, which is what bind() expects. The parent, when given, still supplies
    // layout params before the manual addView below.
    View root = inflater.inflate(R.layout.activity_crm_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root holding all of the ids below; a missing one throws a
   * NullPointerException with its resource name, and a different root type throws
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityCrmSelectTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checks follow the alphabetical order of field names, so the reported id is the first
      // missing one in that order. For example, if rb_next_year and tv_confirm are both absent,
      // rb_next_year is reported and tv_confirm is never looked up.
      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.rb_last_month;
      RadioButton rbLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbLastMonth == null) {
        break missingId;
      }

      id = R.id.rb_last_quarter;
      RadioButton rbLastQuarter = ViewBindings.findChildViewById(rootView, id);
      if (rbLastQuarter == null) {
        break missingId;
      }

      id = R.id.rb_last_year;
      RadioButton rbLastYear = ViewBindings.findChildViewById(rootView, id);
      if (rbLastYear == null) {
        break missingId;
      }

      id = R.id.rb_next_month;
      RadioButton rbNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbNextMonth == null) {
        break missingId;
      }

      id = R.id.rb_next_quarter;
      RadioButton rbNextQuarter = ViewBindings.findChildViewById(rootView, id);
      if (rbNextQuarter == null) {
        break missingId;
      }

      id = R.id.rb_next_year;
      RadioButton rbNextYear = ViewBindings.findChildViewById(rootView, id);
      if (rbNextYear == null) {
        break missingId;
      }

      id = R.id.rb_this_month;
      RadioButton rbThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbThisMonth == null) {
        break missingId;
      }

      id = R.id.rb_this_quarter;
      RadioButton rbThisQuarter = ViewBindings.findChildViewById(rootView, id);
      if (rbThisQuarter == null) {
        break missingId;
      }

      id = R.id.rb_this_year;
      RadioButton rbThisYear = ViewBindings.findChildViewById(rootView, id);
      if (rbThisYear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing id is always reported
      // before a wrong root type would be.
      return new ActivityCrmSelectTimeBinding((LinearLayout) rootView, llEndTime, llStartTime,
          rbLastMonth, rbLastQuarter, rbLastYear, rbNextMonth, rbNextQuarter, rbNextYear,
          rbThisMonth, rbThisQuarter, rbThisYear, tvConfirm, tvEndTime, tvStartTime);
    }
    // id is the one that failed, because each step sets id before its lookup and breaks straight
    // after a null result. getResourceName gives its package:type/entry name, such as one ending
    // in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
