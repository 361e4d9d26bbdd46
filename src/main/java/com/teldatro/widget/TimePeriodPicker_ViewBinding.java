/*
 * Fills six widget fields of a TimePeriodPicker by looking up each id under a source view: the
 * cancel, title and confirm labels, a grid, a tab layout and a check label. unbind nulls the same
 * six fields and releases the picker, and it can run only once.
 */
package com.teldatro.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.teldatro.lib_common.R;

public class TimePeriodPicker_ViewBinding implements Unbinder {
  private TimePeriodPicker target;

  /**
   * The picker is its own source, so the ids are searched among its own children.
   */
  public TimePeriodPicker_ViewBinding(TimePeriodPicker target) {
    this(target, target);
  }

  public TimePeriodPicker_ViewBinding(TimePeriodPicker target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view found has a different type, and the
    // quoted field name appears in that error message.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.time_period_cancel, "field 'mCancel'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.time_period_title, "field 'mTitle'", TextView.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.time_period_confirm, "field 'mConfirm'", TextView.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.time_period_gird, "field 'mGrid'", GridView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.time_period_tab, "field 'mTab'", TabLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.time_period_cb, "field 'cbSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    TimePeriodPicker target = this.target;
    // this.target is cleared before the fields are, so a repeated unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mTitle = null;
    target.mConfirm = null;
    target.mGrid = null;
    target.mTab = null;
    target.cbSelect = null;
  }
}
