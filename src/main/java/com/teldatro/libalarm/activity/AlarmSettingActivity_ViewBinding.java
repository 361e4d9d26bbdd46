/*
 * Binds the setting screen of an AlarmSettingActivity: search field, list, WaveSideBar, two state
 * views, the mOpenNum and mCloseNum text views and an open-all button, all looked up by id in the
 * given root. Only the open-all button is given a click listener, which calls onViewClicked
 * without arguments. unbind clears all eight fields and the listener, and a repeated call throws.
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
import com.teldatro.widget.WaveSideBar;
import com.teldatro.widget.XEditText;

public class AlarmSettingActivity_ViewBinding implements Unbinder {
  private AlarmSettingActivity target;

  private View view2700;

  public AlarmSettingActivity_ViewBinding(AlarmSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmSettingActivity_ViewBinding(final AlarmSettingActivity target, View source) {
    this.target = target;

    View view;
    // Seven fields are bound in a row before the button; if any id is missing, the exception stops
    // construction and the button never gets its listener.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.alarm_setting_search_edit, "field 'mEditText'", XEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.alarm_setting_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.alarm_setting_side_bar, "field 'mSideBar'", WaveSideBar.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.alarm_setting_stateview, "field 'mStateView'", StateView.class);
    target.mOpenNum = Utils.findRequiredViewAsType(source, R.id.alarm_setting_open_num, "field 'mOpenNum'", TextView.class);
    target.mCloseNum = Utils.findRequiredViewAsType(source, R.id.alarm_setting_close_num, "field 'mCloseNum'", TextView.class);
    target.mSearchStateView = Utils.findRequiredViewAsType(source, R.id.alarm_setting_search_stateview, "field 'mSearchStateView'", StateView.class);
    view = Utils.findRequiredView(source, R.id.alarm_setting_open_all, "field 'mOpenAllBtn' and method 'onViewClicked'");
    target.mOpenAllBtn = Utils.castView(view, R.id.alarm_setting_open_all, "field 'mOpenAllBtn'", TextView.class);
    view2700 = view;
    // The listener is debounced, so fast repeated taps on open-all reach onViewClicked once rather
    // than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mStateView = null;
    target.mOpenNum = null;
    target.mCloseNum = null;
    target.mSearchStateView = null;
    target.mOpenAllBtn = null;

    // Detaching the listener keeps the button from invoking onViewClicked on the cleared activity
    // after unbind.
    view2700.setOnClickListener(null);
    view2700 = null;
  }
}
