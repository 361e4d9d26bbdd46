/*
 * Connects the alarm setting detail screen to its layout. The constructor looks up eight required
 * views by id and stores them in the activity's fields. It also routes taps on the commit button
 * to the activity's onViewClicked. unbind reverses this by clearing those fields and removing the
 * click listener, and it may be called only once per binding.
 */
package com.teldatro.libalarm.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.framework.widgets.NoneScrollListView;
import com.teldatro.libalarm.R;
import com.teldatro.widget.settingview.SettingView;

/**
 * 报警设置详情页面
 *
 */

public class AlarmSettingDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private AlarmSettingDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listener attached to the commit button.
     */
    private View commitView;

    /**
     * Searches the whole window's decor view, so the activity's content view must already be set
     * or each required lookup fails.
     */
    public AlarmSettingDetailActivity_ViewBinding(AlarmSettingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlarmSettingDetailActivity_ViewBinding(final AlarmSettingDetailActivity target,
                                                  View source) {
        this.target = target;

        View view;
        target.mSettingViewTop =
                Utils.findRequiredViewAsType(source, R.id.settingview_top, "field 'mSettingViewTop'", SettingView.class);
        target.mSettingViewMiddle =
                Utils.findRequiredViewAsType(source, R.id.settingview_middle, "field 'mSettingViewMiddle'", SettingView.class);
        target.mSettingViewBottom =
                Utils.findRequiredViewAsType(source, R.id.settingview_bottom, "field 'mSettingViewBottom'", SettingView.class);
        target.mSelectAllBtn =
                Utils.findRequiredViewAsType(source, R.id.alarm_setting_select_all, "field 'mSelectAllBtn'", AppCompatCheckedTextView.class);
        target.mDeviceListView =
                Utils.findRequiredViewAsType(source, R.id.alarm_setting_device_list, "field 'mDeviceListView'", NoneScrollListView.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // view is an AppCompatTextView and fails with the field description if it is not.
        view = Utils.findRequiredView(source, R.id.alarm_setting_commit, "field 'mCommitBtn' and method 'onViewClicked'");
        target.mCommitBtn = Utils.castView(view, R.id.alarm_setting_commit, "field 'mCommitBtn'", AppCompatTextView.class);
        commitView = view;
        // The debouncing listener drops rapid repeat taps so that one burst of clicks reaches
        // onViewClicked once, passing the clicked view through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mNoneDevice =
                Utils.findRequiredViewAsType(source, R.id.alarm_setting_none_device, "field 'mNoneDevice'", TextView.class);
        target.mScrollView =
                Utils.findRequiredViewAsType(source, R.id.alarm_setting_detail_scroll_layout, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        AlarmSettingDetailActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSettingViewTop = null;
        target.mSettingViewMiddle = null;
        target.mSettingViewBottom = null;
        target.mSelectAllBtn = null;
        target.mDeviceListView = null;
        target.mCommitBtn = null;
        target.mNoneDevice = null;
        target.mScrollView = null;

        // The anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
