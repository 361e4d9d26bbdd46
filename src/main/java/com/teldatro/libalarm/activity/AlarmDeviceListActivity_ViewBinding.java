/*
 * Binds an AlarmDeviceListActivity's device list, quick-setting text and state view from its
 * layout, and sends quick-setting clicks to the activity's no-argument onViewClicked. unbind
 * reverses this once: fields are nulled and the listener removed.
 */
package com.teldatro.libalarm.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.libalarm.R;
import com.teldatro.widget.StateView;

public class AlarmDeviceListActivity_ViewBinding implements Unbinder {
  private AlarmDeviceListActivity target;

  private View view266a;

  public AlarmDeviceListActivity_ViewBinding(AlarmDeviceListActivity target) {
    // Looks up views in the window decor view, which needs the content layout set first.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmDeviceListActivity_ViewBinding(final AlarmDeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.alarm_device_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.alarm_device_list_quick_setting, "field 'mQuickSetting' and method 'onViewClicked'");
    target.mQuickSetting = Utils.castView(view, R.id.alarm_device_list_quick_setting, "field 'mQuickSetting'", TextView.class);
    // Kept only so unbind can remove the quick-setting listener; the other two views get no
    // listener.
    view266a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the activity method takes no argument and this
        // is the only view routed to it here.
        target.onViewClicked();
      }
    });
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.alarm_device_list_stateview, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    AlarmDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mQuickSetting = null;
    target.mStateView = null;

    view266a.setOnClickListener(null);
    view266a = null;
  }
}
