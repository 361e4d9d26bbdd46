/*
 * Binds the popwindow_date_type_layout popup, a LinearLayout holding five text views for day,
 * week, month, quarter and year. Callers go through inflate, which delegates to bind, or call bind
 * on an existing root. bind resolves the five views by id and returns a holder whose public fields
 * are final and non-null.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopwindowDateTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDataTypeDay;

  @NonNull
  public final TextView tvDataTypeMonth;

  @NonNull
  public final TextView tvDataTypeQuarter;

  @NonNull
  public final TextView tvDataTypeWeek;

  @NonNull
  public final TextView tvDataTypeYear;

  private PopwindowDateTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDataTypeDay, @NonNull TextView tvDataTypeMonth,
      @NonNull TextView tvDataTypeQuarter, @NonNull TextView tvDataTypeWeek,
      @NonNull TextView tvDataTypeYear) {
    this.rootView = rootView;
    this.tvDataTypeDay = tvDataTypeDay;
    this.tvDataTypeMonth = tvDataTypeMonth;
    this.tvDataTypeQuarter = tvDataTypeQuarter;
    this.tvDataTypeWeek = tvDataTypeWeek;
    this.tvDataTypeYear = tvDataTypeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowDateTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into layout params until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowDateTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, and attachToParent is honoured by the addView call
    // instead. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.popwindow_date_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowDateTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run day, month, quarter, week, year, which is alphabetical rather than calendar
    // order. The first null sets id and jumps to the throw, so a layout missing both week and year
    // reports only week.
    missingId: {
      TextView tvDataTypeDay = ViewBindings.findChildViewById(rootView, R.id.tv_data_type_day);
      if (tvDataTypeDay == null) {
        id = R.id.tv_data_type_day;
        break missingId;
      }

      TextView tvDataTypeMonth = ViewBindings.findChildViewById(rootView, R.id.tv_data_type_month);
      if (tvDataTypeMonth == null) {
        id = R.id.tv_data_type_month;
        break missingId;
      }

      TextView tvDataTypeQuarter = ViewBindings.findChildViewById(rootView, R.id.tv_data_type_quarter);
      if (tvDataTypeQuarter == null) {
        id = R.id.tv_data_type_quarter;
        break missingId;
      }

      TextView tvDataTypeWeek = ViewBindings.findChildViewById(rootView, R.id.tv_data_type_week);
      if (tvDataTypeWeek == null) {
        id = R.id.tv_data_type_week;
        break missingId;
      }

      TextView tvDataTypeYear = ViewBindings.findChildViewById(rootView, R.id.tv_data_type_year);
      if (tvDataTypeYear == null) {
        id = R.id.tv_data_type_year;
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PopwindowDateTypeLayoutBinding((LinearLayout) rootView, tvDataTypeDay,
          tvDataTypeMonth, tvDataTypeQuarter, tvDataTypeWeek, tvDataTypeYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
