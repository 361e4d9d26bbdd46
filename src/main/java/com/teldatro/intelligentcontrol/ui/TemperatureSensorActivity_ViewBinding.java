/*
 * Binds a history icon, temperature and humidity text views and a power icon into
 * TemperatureSensorActivity fields, and clears them on unbind. The one-argument constructor
 * searches from the window's decor view. Each lookup must succeed in turn, or construction stops
 * with an exception.
 */
package com.teldatro.intelligentcontrol.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;

public final class TemperatureSensorActivity_ViewBinding implements Unbinder {
  private TemperatureSensorActivity target;

  @UiThread
  public TemperatureSensorActivity_ViewBinding(TemperatureSensorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureSensorActivity_ViewBinding(TemperatureSensorActivity target, View source) {
    this.target = target;

    // Both image views and both text views are cast on lookup. An id holding a different view
    // class fails immediately instead of on later use.
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    target.ivPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'ivPower'", ImageView.class);
  }

  @Override
  public void unbind() {
    TemperatureSensorActivity target = this.target;
    // Nulling target first is what makes repeated unbind calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHistory = null;
    target.tvTemperature = null;
    target.tvHumidity = null;
    target.ivPower = null;
  }
}
