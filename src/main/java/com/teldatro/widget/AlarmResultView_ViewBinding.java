/*
 * Looks up three TextViews by id under a source view and stores them in an AlarmResultView's
 * fields; unbind nulls them and throws if called twice.
 */
package com.teldatro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class AlarmResultView_ViewBinding implements Unbinder {
  private AlarmResultView target;

  /**
   * Uses the AlarmResultView itself as the search root, so all three ids must be among its own
   * descendants.
   */
  public AlarmResultView_ViewBinding(AlarmResultView target) {
    this(target, target);
  }

  public AlarmResultView_ViewBinding(AlarmResultView target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the field named
    // in the message.
    target.mAlarmSettingSuccess = Utils.findRequiredViewAsType(source, R.id.alarm_setting_success, "field 'mAlarmSettingSuccess'", TextView.class);
    target.mAlarmSettingFailed = Utils.findRequiredViewAsType(source, R.id.alarm_setting_failed, "field 'mAlarmSettingFailed'", TextView.class);
    target.mAlarmSettingInfo = Utils.findRequiredViewAsType(source, R.id.alarm_setting_info, "field 'mAlarmSettingInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlarmSettingSuccess = null;
    target.mAlarmSettingFailed = null;
    target.mAlarmSettingInfo = null;
  }
}
