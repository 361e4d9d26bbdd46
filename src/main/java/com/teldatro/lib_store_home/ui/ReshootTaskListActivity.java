/*
 * Shows a screen with a date row and a state view. initViews sets the title, writes today's date
 * into tvDate and puts stateview1 in its empty state. addEvents routes taps on llDate to
 * dealClickAction, which opens a calendar dialog whose confirm rewrites tvDate. The picked date
 * only changes the label; no list data is loaded.
 */
package com.teldatro.lib_store_home.ui;

import android.os.Bundle;
import android.view.View;

import com.teldatro.lib_store_home.callback.ReshootTaskListView;
import com.teldatro.lib_store_home.databinding.ActivityReshootTaskListBinding;
import com.teldatro.lib_store_home.presenter.ReshootTaskListPresenter;
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity;
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReshootTaskListActivity extends BaseMvpBindingActivity<ReshootTaskListView, ReshootTaskListPresenter, ActivityReshootTaskListBinding> implements ReshootTaskListView{


    /**
     * Set to the current time in initViews and not updated by the calendar choice.
     */
    private Date date;

    @Override
    public ReshootTaskListPresenter createPresenter() {
        return new ReshootTaskListPresenter();
    }

    @Override
    protected void getIntentData(Bundle data) {

    }

    @Override
    protected void dealClickAction(View v) {
        if (v== binding.llDate) {
            selectTimeDialog(binding.llDate);
        }

    }

    @Override
    protected void addEvents() {
        // Without this registration, taps on llDate never reach dealClickAction.
        setSomeOnClickListeners( binding.llDate);
    }

    @Override
    protected void initViews() {
        setTitle("接受大家的");
        date = new Date();
        // The day is padded to two digits but the month is not, so month 3, day 5 reads 3月05日.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年M月dd日");
        binding.tvDate.setText(simpleDateFormat.format(date));
        binding.stateview1.showEmpty();
    }

    /**
     * 选择日期
     *
     */
    private void selectTimeDialog(View view) {
        TeldaTroCalendarSelectDialog calendarDialog = new TeldaTroCalendarSelectDialog();
        calendarDialog.setOnClick(new TeldaTroCalendarSelectDialog.CallBack(){

            @Override
            public void confirm(int year, int month, int day) {
                // Built by concatenation without padding, so the same pick shows 5日 here, unlike
                // the initial text.
                binding.tvDate.setText(year + "年" + month + "月" + day + "日");
                // Each callback dismisses the dialog itself after acting.
                calendarDialog.dismiss();
            }

            @Override
            public void cancel() {
                calendarDialog.dismiss();
            }

        });
        calendarDialog.show(getSupportFragmentManager(), "Dialog");
    }
}
