/*
 * Keeps direct, final references to the views of the activity_device_detail layout. These are an
 * image view, a LineChart from the charting library, three LinearLayouts, four text views and two
 * plain Views. Both inflate overloads build that layout and pass its root to bind. bind checks all
 * eleven children in a fixed order and constructs the binding only if every one is present. The
 * constructor is private, so each instance carries all eleven views, and getRoot returns the root
 * LinearLayout.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dallalix.teldatro.R;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * Holds the view given to bind after a cast to LinearLayout. A layout whose root has another
   * class fails at that cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llException;

  @NonNull
  public final LinearLayout llRunning;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView tvDeviceErrorNum;

  @NonNull
  public final TextView tvDeviceRunningNum;

  @NonNull
  public final TextView tvDeviceTotalNum;

  @NonNull
  public final TextView tvOnlineProportion;

  @NonNull
  public final View viewSmallrect;

  @NonNull
  public final View viewSmallrect0;

  private ActivityDeviceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoint,
      @NonNull LineChart lineChart, @NonNull LinearLayout llException,
      @NonNull LinearLayout llRunning, @NonNull LinearLayout llTotal,
      @NonNull TextView tvDeviceErrorNum, @NonNull TextView tvDeviceRunningNum,
      @NonNull TextView tvDeviceTotalNum, @NonNull TextView tvOnlineProportion,
      @NonNull View viewSmallrect, @NonNull View viewSmallrect0) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.lineChart = lineChart;
    this.llException = llException;
    this.llRunning = llRunning;
    this.llTotal = llTotal;
    this.tvDeviceErrorNum = tvDeviceErrorNum;
    this.tvDeviceRunningNum = tvDeviceRunningNum;
    this.tvDeviceTotalNum = tvDeviceTotalNum;
    this.tvOnlineProportion = tvOnlineProportion;
    this.viewSmallrect = viewSmallrect;
    this.viewSmallrect0 = viewSmallrect0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes unresolved and the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while still using parent for layout params.
    // The addView below attaches it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the throw after this block. id then names the first of the
    // eleven views that could not be found.
    missingId: {
      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // This ID is camel-cased in the layout, unlike the others, and the field keeps that name
      // unchanged.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_exception;
      LinearLayout llException = ViewBindings.findChildViewById(rootView, id);
      if (llException == null) {
        break missingId;
      }

      id = R.id.ll_running;
      LinearLayout llRunning = ViewBindings.findChildViewById(rootView, id);
      if (llRunning == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.tv_device_error_num;
      TextView tvDeviceErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_device_running_num;
      TextView tvDeviceRunningNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRunningNum == null) {
        break missingId;
      }

      id = R.id.tv_device_total_num;
      TextView tvDeviceTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_online_proportion;
      TextView tvOnlineProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineProportion == null) {
        break missingId;
      }

      id = R.id.view_smallrect;
      // Typed as plain View, so this ID accepts any view class, and no type mismatch can fail
      // here.
      View viewSmallrect = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallrect == null) {
        break missingId;
      }

      id = R.id.view_smallrect_0;
      // The layout ID view_smallrect_0 maps to the field viewSmallrect0, with the underscore
      // before the digit dropped.
      View viewSmallrect0 = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallrect0 == null) {
        break missingId;
      }

      // All eleven views were found. If iv_point were present but line_chart's ID and
      // tv_online_proportion were absent, the block would exit at lineChart, and the exception
      // would name only that ID.
      return new ActivityDeviceDetailBinding((LinearLayout) rootView, ivPoint, lineChart,
          llException, llRunning, llTotal, tvDeviceErrorNum, tvDeviceRunningNum, tvDeviceTotalNum,
          tvOnlineProportion, viewSmallrect, viewSmallrect0);
    }
    // getResourceName converts the failed integer ID into its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
