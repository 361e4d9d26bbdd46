/*
 * Binding for the fragment_store_iot layout: it gives typed, final references to the layout's root
 * LinearLayout and to the child views that the layout must contain. Callers use one of the inflate
 * overloads, which inflate the XML and then call bind. Callers that already have an inflated view
 * can call bind directly. bind searches the root's children by id in a fixed order and calls the
 * private constructor only when every view was found. Otherwise it throws, naming the first id it
 * could not find. Nothing is mutated after construction.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircularProgress;

/**
 * Instances come only from bind, because the constructor is private, so every field of a live
 * binding has been checked non-null.
 */
public final class FragmentStoreIotBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed through getRoot. It is the view handed to bind,
   * not something looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Both chart fields are CombinedChart views from the charting library. bind finds them
   * separately by line_chart_humidity and line_chart_temp, so swapping those ids in the XML would
   * silently swap the charts.
   */
  @NonNull
  public final CombinedChart lineChartHumidity;

  @NonNull
  public final CombinedChart lineChartTemp;

  @NonNull
  public final LinearLayout llHumidityLegend;

  @NonNull
  public final LinearLayout llTempLegend;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final ImageView performanceArrowIv;

  @NonNull
  public final ConstraintLayout performanceLayout;

  @NonNull
  public final RadioGroup performanceRadiogroup;

  @NonNull
  public final TextView performanceTv;

  @NonNull
  public final CircularProgress powerProgress;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RelativeLayout rlPerformanceTitle;

  /**
   * Unlike rootView, this is a descendant found by R.id.root_layout. findChildViewById searches
   * only the root's children and never the root itself, so this id must sit on an inner view, or
   * bind fails.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAverageHumidity;

  @NonNull
  public final TextView tvAverageHumidityValue;

  @NonNull
  public final TextView tvAverageTemp;

  @NonNull
  public final TextView tvAverageTempValue;

  @NonNull
  public final TextView tvCurrentHumidity;

  @NonNull
  public final TextView tvCurrentHumidityValue;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvCurrentTempValue;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHumidityTitle;

  @NonNull
  public final TextView tvMonitoringDevice;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerValue;

  @NonNull
  public final TextView tvTempTitle;

  @NonNull
  public final TextView tvTodayTem;

  @NonNull
  public final TextView tvWarningHumidity;

  @NonNull
  public final TextView tvWarningTemp;

  /**
   * Takes every view positionally, in the same order as the call at the end of bind. Most
   * parameters share the TextView type. Swapping two of them in either place still compiles but
   * wires the wrong widget to a field, so both lists must change together.
   */
  private FragmentStoreIotBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull CombinedChart lineChartHumidity,
      @NonNull CombinedChart lineChartTemp, @NonNull LinearLayout llHumidityLegend,
      @NonNull LinearLayout llTempLegend, @NonNull RelativeLayout llTitle,
      @NonNull ImageView performanceArrowIv, @NonNull ConstraintLayout performanceLayout,
      @NonNull RadioGroup performanceRadiogroup, @NonNull TextView performanceTv,
      @NonNull CircularProgress powerProgress, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbToday, @NonNull RadioButton rbWeek,
      @NonNull RelativeLayout rlPerformanceTitle, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvAverageHumidity, @NonNull TextView tvAverageHumidityValue,
      @NonNull TextView tvAverageTemp, @NonNull TextView tvAverageTempValue,
      @NonNull TextView tvCurrentHumidity, @NonNull TextView tvCurrentHumidityValue,
      @NonNull TextView tvCurrentTemp, @NonNull TextView tvCurrentTempValue,
      @NonNull TextView tvDevice, @NonNull TextView tvHumidityTitle,
      @NonNull TextView tvMonitoringDevice, @NonNull TextView tvPower,
      @NonNull TextView tvPowerValue, @NonNull TextView tvTempTitle, @NonNull TextView tvTodayTem,
      @NonNull TextView tvWarningHumidity, @NonNull TextView tvWarningTemp) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.lineChartHumidity = lineChartHumidity;
    this.lineChartTemp = lineChartTemp;
    this.llHumidityLegend = llHumidityLegend;
    this.llTempLegend = llTempLegend;
    this.llTitle = llTitle;
    this.performanceArrowIv = performanceArrowIv;
    this.performanceLayout = performanceLayout;
    this.performanceRadiogroup = performanceRadiogroup;
    this.performanceTv = performanceTv;
    this.powerProgress = powerProgress;
    this.rbMonth = rbMonth;
    this.rbToday = rbToday;
    this.rbWeek = rbWeek;
    this.rlPerformanceTitle = rlPerformanceTitle;
    this.rootLayout = rootLayout;
    this.tvAverageHumidity = tvAverageHumidity;
    this.tvAverageHumidityValue = tvAverageHumidityValue;
    this.tvAverageTemp = tvAverageTemp;
    this.tvAverageTempValue = tvAverageTempValue;
    this.tvCurrentHumidity = tvCurrentHumidity;
    this.tvCurrentHumidityValue = tvCurrentHumidityValue;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvCurrentTempValue = tvCurrentTempValue;
    this.tvDevice = tvDevice;
    this.tvHumidityTitle = tvHumidityTitle;
    this.tvMonitoringDevice = tvMonitoringDevice;
    this.tvPower = tvPower;
    this.tvPowerValue = tvPowerValue;
    this.tvTempTitle = tvTempTitle;
    this.tvTodayTem = tvTodayTem;
    this.tvWarningHumidity = tvWarningHumidity;
    this.tvWarningTemp = tvWarningTemp;
  }

  /**
   * Returns the same view that was passed to bind, already typed as LinearLayout by the cast done
   * there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment. The root's XML layout parameters then have no parent to
   * resolve against, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentStoreIotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters even when attachToParent is false. If attachToParent
   * is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentStoreIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachment is wanted. With true, LayoutInflater would
    // return the parent rather than the layout root, and bind would then search the wrong view.
    // Attaching by hand afterwards keeps root pointing at the inflated layout.
    View root = inflater.inflate(R.layout.fragment_store_iot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than the parent, so getRoot returns the layout root whether
    // or not it was attached.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout whose children carry every listed id. The type
   * is checked only by the cast when the object is built, after all lookups succeed, so a wrongly
   * typed root fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentStoreIotBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out
    // with its id so the error can name it.
    int id;
    // The only normal way out of this block is the return inside it. Control reaches the code
    // after the block only through a break, and by then id holds the id that was just tried and
    // not found.
    missingId: {
      // The order of lookups decides which view is reported. If both cl_info and tv_warning_temp
      // were absent, only cl_info would be named, because the first break ends the search.
      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.line_chart_humidity;
      CombinedChart lineChartHumidity = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHumidity == null) {
        break missingId;
      }

      id = R.id.line_chart_temp;
      CombinedChart lineChartTemp = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTemp == null) {
        break missingId;
      }

      id = R.id.ll_humidity_legend;
      LinearLayout llHumidityLegend = ViewBindings.findChildViewById(rootView, id);
      if (llHumidityLegend == null) {
        break missingId;
      }

      id = R.id.ll_temp_legend;
      LinearLayout llTempLegend = ViewBindings.findChildViewById(rootView, id);
      if (llTempLegend == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.performance_arrow_iv;
      ImageView performanceArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (performanceArrowIv == null) {
        break missingId;
      }

      id = R.id.performance_layout;
      ConstraintLayout performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }

      id = R.id.performance_radiogroup;
      RadioGroup performanceRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (performanceRadiogroup == null) {
        break missingId;
      }

      id = R.id.performance_tv;
      TextView performanceTv = ViewBindings.findChildViewById(rootView, id);
      if (performanceTv == null) {
        break missingId;
      }

      id = R.id.power_progress;
      // CircularProgress is matched by the declared type of the local. If the XML puts a different
      // class under power_progress, the generic lookup casts at this assignment and throws
      // ClassCastException instead of returning null.
      CircularProgress powerProgress = ViewBindings.findChildViewById(rootView, id);
      if (powerProgress == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rl_performance_title;
      RelativeLayout rlPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPerformanceTitle == null) {
        break missingId;
      }

      // This lookup is the one that enforces the rule noted on the rootLayout field: an id placed
      // only on the outer view is not found here and triggers the missing-view error.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_average_humidity;
      TextView tvAverageHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHumidity == null) {
        break missingId;
      }

      id = R.id.tv_average_humidity_value;
      TextView tvAverageHumidityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHumidityValue == null) {
        break missingId;
      }

      id = R.id.tv_average_temp;
      TextView tvAverageTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTemp == null) {
        break missingId;
      }

      id = R.id.tv_average_temp_value;
      TextView tvAverageTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTempValue == null) {
        break missingId;
      }

      id = R.id.tv_current_humidity;
      TextView tvCurrentHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHumidity == null) {
        break missingId;
      }

      id = R.id.tv_current_humidity_value;
      TextView tvCurrentHumidityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHumidityValue == null) {
        break missingId;
      }

      id = R.id.tv_current_temp;
      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tv_current_temp_value;
      TextView tvCurrentTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTempValue == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_humidity_title;
      TextView tvHumidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityTitle == null) {
        break missingId;
      }

      id = R.id.tv_monitoring_device;
      TextView tvMonitoringDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitoringDevice == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_power_value;
      TextView tvPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerValue == null) {
        break missingId;
      }

      id = R.id.tv_temp_title;
      TextView tvTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_tem;
      TextView tvTodayTem = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTem == null) {
        break missingId;
      }

      id = R.id.tv_warning_humidity;
      TextView tvWarningHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningHumidity == null) {
        break missingId;
      }

      id = R.id.tv_warning_temp;
      TextView tvWarningTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTemp == null) {
        break missingId;
      }

      // The cast is the first point where the root's type is checked, and the arguments must keep
      // the constructor's order exactly.
      return new FragmentStoreIotBinding((LinearLayout) rootView, clInfo, lineChartHumidity,
          lineChartTemp, llHumidityLegend, llTempLegend, llTitle, performanceArrowIv,
          performanceLayout, performanceRadiogroup, performanceTv, powerProgress, rbMonth,
          rbToday, rbWeek, rlPerformanceTitle, rootLayout, tvAverageHumidity,
          tvAverageHumidityValue, tvAverageTemp, tvAverageTempValue, tvCurrentHumidity,
          tvCurrentHumidityValue, tvCurrentTemp, tvCurrentTempValue, tvDevice, tvHumidityTitle,
          tvMonitoringDevice, tvPower, tvPowerValue, tvTempTitle, tvTodayTem, tvWarningHumidity,
          tvWarningTemp);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // an id such as cl_info rather than a raw number. If the number is not a known resource,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it propagates out of both inflate overloads as well.
    // Callers get no partially built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
