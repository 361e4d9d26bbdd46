/*
 * Binds nine views of a device-detail screen onto the activity's fields and clears them again on
 * unbind: a line chart, five text views, an image and three layouts. The one-argument constructor
 * searches from the window's decor view. The two-argument constructor looks up each id under the
 * given root. Each field is set before the constructor returns, and unbind must run at most once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dallalix.teldatro.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // Searching from the decor view lets any id in the activity's window be found, not just ids
    // inside one content layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class; the quoted text names the field in that error.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
    target.tvDeviceTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_device_total_num, "field 'tvDeviceTotalNum'", TextView.class);
    target.tvDeviceRunningNum = Utils.findRequiredViewAsType(source, R.id.tv_device_running_num, "field 'tvDeviceRunningNum'", TextView.class);
    target.tvDeviceErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_device_error_num, "field 'tvDeviceErrorNum'", TextView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.tvOnlineProportion = Utils.findRequiredViewAsType(source, R.id.tv_online_proportion, "field 'tvOnlineProportion'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.llRunning = Utils.findRequiredViewAsType(source, R.id.ll_running, "field 'llRunning'", LinearLayout.class);
    target.llException = Utils.findRequiredViewAsType(source, R.id.ll_exception, "field 'llException'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    com.dallalix.teldatro.ui.activity.DeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing fields makes a second unbind fail at the check above
    // instead of touching the activity again.
    this.target = null;

    target.mChart = null;
    target.tvDeviceTotalNum = null;
    target.tvDeviceRunningNum = null;
    target.tvDeviceErrorNum = null;
    target.ivPoint = null;
    target.tvOnlineProportion = null;
    target.llTotal = null;
    target.llRunning = null;
    target.llException = null;
  }
}
