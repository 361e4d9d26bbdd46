/*
 * ButterKnife binding that fills 16 view fields of MonthSelectView from a source view: nine
 * TextViews (title, cancel, confirm and six icon labels) and seven WheelViews (year through
 * millisecond). No click listeners are set. unbind nulls every field it assigned and throws if
 * called a second time.
 */
package com.teldatro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;
import com.teldatro.widget.wheelview.WheelView;

public class MonthSelectView_ViewBinding implements Unbinder {
  private MonthSelectView target;

  /**
   * Each lookup fails with an exception quoting its field description if the id is missing or has
   * a different type, so every one of these views must be present in the source layout.
   */
  public MonthSelectView_ViewBinding(MonthSelectView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.wvYear =Utils.findRequiredViewAsType(source, R.id.wv_year, "field 'wvYear'", WheelView.class);
    target.wvMonth = Utils.findRequiredViewAsType(source, R.id.wv_month, "field 'wvMonth'", WheelView.class);
    target.wvDate = Utils.findRequiredViewAsType(source, R.id.wv_date, "field 'wvDate'", WheelView.class);
    target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wvHour'", WheelView.class);
    target.wvMin = Utils.findRequiredViewAsType(source, R.id.wv_min, "field 'wvMin'", WheelView.class);
    target.tvYearIcon = Utils.findRequiredViewAsType(source, R.id.tv_year_icon, "field 'tvYearIcon'", TextView.class);
    target.tvMonthIcon = Utils.findRequiredViewAsType(source, R.id.tv_month_icon, "field 'tvMonthIcon'", TextView.class);
    target.tvDateIcon = Utils.findRequiredViewAsType(source, R.id.tv_date_icon, "field 'tvDateIcon'", TextView.class);
    target.tvTimeIcon = Utils.findRequiredViewAsType(source, R.id.tv_time_icon, "field 'tvTimeIcon'", TextView.class);
    target.tvSecondIcon = Utils.findRequiredViewAsType(source, R.id.tv_second_icon, "field 'tvSecondIcon'", TextView.class);
    // The second and millisecond wheels are bound after the icon labels; only the field
    // assignments matter, not the order.
    target.wvSecond = Utils.findRequiredViewAsType(source, R.id.wv_second, "field 'wvSecond'", WheelView.class);
    target.tvMillSecondIcon = Utils.findRequiredViewAsType(source, R.id.tv_mill_second_icon, "field 'tvMillSecondIcon'", TextView.class);
    target.wvMillSecond = Utils.findRequiredViewAsType(source, R.id.wv_mill_second, "field 'wvMillSecond'", WheelView.class);
  }

  @Override
  public void unbind() {
    // Reads the target before clearing it, so the fields can still be nulled after this.target is
    // set to null.
    MonthSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.wvYear = null;
    target.wvMonth = null;
    target.wvDate = null;
    target.wvHour = null;
    target.wvMin = null;
    target.tvYearIcon = null;
    target.tvMonthIcon = null;
    target.tvDateIcon = null;
    target.tvTimeIcon = null;
    target.tvSecondIcon = null;
    target.wvSecond = null;
    target.tvMillSecondIcon = null;
    target.wvMillSecond = null;
  }
}
