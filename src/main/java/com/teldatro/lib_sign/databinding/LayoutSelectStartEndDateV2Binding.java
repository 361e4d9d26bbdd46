/*
 * Binds the layout_select_start_end_date_v2 layout. Its LinearLayout root holds two FrameLayouts,
 * six TextViews, two plain Views and three WheelViews. Inflating and binding a caller-given root
 * both end in bind. bind resolves all thirteen children in a fixed order and builds the binding
 * only when each is present. The first missing one stops the search and is named in a
 * NullPointerException. After construction the fields never change, so callers may keep the
 * binding and read its views at any time.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.widget.wheelview.WheelView;

public final class LayoutSelectStartEndDateV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEnd;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View viewEndSelect;

  @NonNull
  public final View viewStartSelect;

  @NonNull
  public final WheelView wvDateStart;

  @NonNull
  public final WheelView wvMonthStart;

  @NonNull
  public final WheelView wvYearStart;

  /**
   * Takes the thirteen children in the same order bind finds them and stores each as given; only
   * bind calls it.
   */
  private LayoutSelectStartEndDateV2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEnd, @NonNull FrameLayout flStart, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvEnd, @NonNull TextView tvEndDate,
      @NonNull TextView tvStart, @NonNull TextView tvStartDate, @NonNull View viewEndSelect,
      @NonNull View viewStartSelect, @NonNull WheelView wvDateStart,
      @NonNull WheelView wvMonthStart, @NonNull WheelView wvYearStart) {
    this.rootView = rootView;
    this.flEnd = flEnd;
    this.flStart = flStart;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEnd = tvEnd;
    this.tvEndDate = tvEndDate;
    this.tvStart = tvStart;
    this.tvStartDate = tvStartDate;
    this.viewEndSelect = viewEndSelect;
    this.viewStartSelect = viewStartSelect;
    this.wvDateStart = wvDateStart;
    this.wvMonthStart = wvMonthStart;
    this.wvYearStart = wvYearStart;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectStartEndDateV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes yield no layout params here, and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectStartEndDateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to parent yet
    // returns the root itself. addView then attaches it only when attachToParent is true, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_select_start_end_date_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectStartEndDateV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it holding the missing view's
      // id. With fl_end and fl_start found but tv_cancel absent, the message names tv_cancel and
      // no later id is searched.
      id = R.id.fl_end;
      FrameLayout flEnd = ViewBindings.findChildViewById(rootView, id);
      if (flEnd == null) {
        break missingId;
      }

      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.view_end_select;
      // The two select views are plain View fields, so any view class with these ids is accepted.
      View viewEndSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewEndSelect == null) {
        break missingId;
      }

      id = R.id.view_start_select;
      View viewStartSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewStartSelect == null) {
        break missingId;
      }

      id = R.id.wv_date_start;
      // The three WheelView lookups are cast by the assignment. A view with one of these ids but
      // another class throws ClassCastException rather than the missing-view exception.
      WheelView wvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (wvDateStart == null) {
        break missingId;
      }

      id = R.id.wv_month_start;
      WheelView wvMonthStart = ViewBindings.findChildViewById(rootView, id);
      if (wvMonthStart == null) {
        break missingId;
      }

      id = R.id.wv_year_start;
      WheelView wvYearStart = ViewBindings.findChildViewById(rootView, id);
      if (wvYearStart == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a LinearLayout, or this
      // cast throws.
      return new LayoutSelectStartEndDateV2Binding((LinearLayout) rootView, flEnd, flStart,
          tvCancel, tvConfirm, tvEnd, tvEndDate, tvStart, tvStartDate, viewEndSelect,
          viewStartSelect, wvDateStart, wvMonthStart, wvYearStart);
    }
    // Runs only after a break. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
