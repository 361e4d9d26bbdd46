/*
 * Attaches an AlarmListChangeActivity to its tab layout, NoneScrollPager, handle-alarm text and
 * page check box, found by id in the given root view. Only the handle-alarm text gets a click
 * listener, forwarding to the activity's no-argument onViewClicked; unbind nulls all four fields,
 * removes that listener and fails on a second call.
 */
package com.teldatro.libalarm.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.libalarm.R;

public class AlarmListChangeActivity_ViewBinding implements Unbinder {
  private AlarmListChangeActivity target;

  private View view2687;

  public AlarmListChangeActivity_ViewBinding(AlarmListChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmListChangeActivity_ViewBinding(final AlarmListChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.common_viewpager, "field 'mViewPager'", NoneScrollPager.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType so the plain
    // View can be kept in view2687 for the listener.
    view = Utils.findRequiredView(source, R.id.alarm_list_handle_alarm, "field 'mAlarmListHandleAlarm' and method 'onViewClicked'");
    target.mAlarmListHandleAlarm = Utils.castView(view, R.id.alarm_list_handle_alarm, "field 'mAlarmListHandleAlarm'", AppCompatTextView.class);
    view2687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound after the listener is set, but no click handling is attached to the check box here.
    target.mAlarmListCheckPage = Utils.findRequiredViewAsType(source, R.id.alarm_list_check_page, "field 'mAlarmListCheckPage'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    AlarmListChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAlarmListHandleAlarm = null;
    target.mAlarmListCheckPage = null;

    // view2687 is always assigned once the constructor returns, so this call does not meet a null
    // view.
    view2687.setOnClickListener(null);
    view2687 = null;
  }
}
