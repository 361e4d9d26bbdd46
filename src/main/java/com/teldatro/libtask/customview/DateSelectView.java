/*
 * Calendar picker panel around MaterialCalendarView that works in single-day or range mode and
 * sends the chosen start and end date strings to a listener on submit. Four decorators mark the
 * chosen day, the range, and its first and last day; the selection listeners update them and
 * redraw. The quick buttons select a range worked out by WorkCircleUtils, reset clears the
 * selection and returns to today, and submit reads the first and last selected dates. Construction
 * starts in single mode with today selected.
 */
package com.teldatro.libtask.customview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldatro.libtask.R;
import com.teldatro.libtask.R2;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.WorkCircleUtils;
import com.teldatro.widget.calendar.CalendarDay;
import com.teldatro.widget.calendar.MaterialCalendarView;
import com.teldatro.widget.calendar.OnDateSelectedListener;
import com.teldatro.widget.calendar.OnRangeSelectedListener;
import com.teldatro.widget.calendar.decorator.EndDayDecorator;
import com.teldatro.widget.calendar.decorator.FirstDayDecorator;
import com.teldatro.widget.calendar.decorator.SelectDayDecorator;
import com.teldatro.widget.calendar.decorator.SelectRangeDecorator;

import java.util.Date;
import java.util.List;

public class DateSelectView extends LinearLayout {

    @BindView(R2.id.pop_cruise_calendar_last_month_tv)
    TextView mLastMonthTv;
    @BindView(R2.id.pop_cruise_calendar_this_month_tv)
    TextView mThisMonthTv;
    @BindView(R2.id.pop_cruise_calendar_mcv)
    MaterialCalendarView mCalendarMcv;

    @BindView(R2.id.pop_cruise_calendar_ll)
    LinearLayout mCalendarLl;

    @BindView(R2.id.pop_cruise_calendar_reset_tv)
    TextView mResetTv;
    @BindView(R2.id.pop_cruise_calendar_submit_tv)
    TextView mSubmitTv;


    private Context mContext;

    private SelectDayDecorator selectDayDecorator;
    private SelectRangeDecorator selectRangeDecorator ;
    private FirstDayDecorator mFirstDayDecorator;
    private EndDayDecorator mEndDayDecorator;

    private OnDateSelectListener listener;


    public DateSelectView(Context context, OnDateSelectListener onDateSelectListener) {
        super(context);
        this.mContext = context;
        // May be null; submit then reads the dates but reports nothing.
        this.listener = onDateSelectListener;
        initView();

    }

    private void initView() {
        ButterKnife.bind(View.inflate(mContext, R.layout.pop_cruise_calendar_layout, this));

        // The first quick button is relabelled with the this-week text; its click still takes the
        // range WorkCircleUtils.getDate returns for true.
        mLastMonthTv.setText(getResources().getString(R.string.workcircle_sort_view_this_week));

        // 0: 单选模式
        setSelectMode(0, null, null);
        mCalendarMcv.setSelectedDate(new Date());
        mThisMonthTv.setVisibility(GONE);
        mCalendarMcv.setShowOtherDates(7);
        mCalendarMcv.setAllowClickDaysOutsideCurrentMonth(true);

        selectDayDecorator = new SelectDayDecorator(mContext);
        selectRangeDecorator  = new SelectRangeDecorator(mContext);
        mFirstDayDecorator = new FirstDayDecorator(mContext);
        mEndDayDecorator = new EndDayDecorator(mContext);
        mCalendarMcv.addDecorators(mFirstDayDecorator, mEndDayDecorator, selectDayDecorator, selectRangeDecorator);
        mCalendarMcv.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
                // Takes dates to be non-empty: index 0 and size - 1 give the first and last day,
                // e.g. a seven-day range gives indexes 0 and 6.
                mFirstDayDecorator.setDay(dates.get(0));
                mEndDayDecorator.setDay(dates.get(dates.size() - 1));
                selectRangeDecorator.setCalendarDayList(dates);
                // Decorators only store state; invalidateDecorators makes the calendar redraw with
                // it.
                mCalendarMcv.invalidateDecorators();
            }
        });

        mCalendarMcv.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                selectDayDecorator.setDay(date);
                mCalendarMcv.invalidateDecorators();
            }
        });

    }

    // mode 1: 范围选择, 0: 单选, 其他: 范围选择(不显示快捷按钮)
    public void setSelectMode(int mode, CalendarDay startCalendarDay, CalendarDay endCalendarDay) {
        // Mode 1 and every other mode except 0 select the given range, so both days should be set.
        // Only mode 1 shows the quick button; mode 0 hides it as INVISIBLE, which keeps its space,
        // and other modes leave it as it was.
        if (mode == 1) {
            mCalendarMcv.setSelectionMode(4);
            mCalendarMcv.selectRange(startCalendarDay, endCalendarDay);
            mLastMonthTv.setVisibility(VISIBLE);
        }else if (mode == 0) {
            mCalendarMcv.setSelectedDate(new Date());
            mCalendarMcv.setSelectionMode(1);
            mLastMonthTv.setVisibility(View.INVISIBLE);
        }else {
            mCalendarMcv.setSelectionMode(5);
            mCalendarMcv.selectRange(startCalendarDay, endCalendarDay);
        }
    }


    @OnClick({R2.id.pop_cruise_calendar_last_month_tv, R2.id.pop_cruise_calendar_this_month_tv, R2.id.pop_cruise_calendar_submit_tv, R2.id.pop_cruise_calendar_reset_tv})
    public void onClick(View view) {
        // Library R ids are not compile-time constants, so they are compared with if/else; R2 ids
        // are used only in the annotation.
        int i = view.getId();
        if(i == R.id.pop_cruise_calendar_last_month_tv) {
            // The result is split on a comma; parts 0 and 1 become the range ends, and the flag is
            // true here and false for the other button.
            String[] dateStrs = WorkCircleUtils.getDate(new Date(), true).split(",");
            mCalendarMcv.selectRange(CalendarDay.from(dateStrs[0]), CalendarDay.from(dateStrs[1]));

        }else if(i == R.id.pop_cruise_calendar_this_month_tv) {
            String[] dateStrs = WorkCircleUtils.getDate(new Date(), false).split(",");
            mCalendarMcv.selectRange(CalendarDay.from(dateStrs[0]), CalendarDay.from(dateStrs[1]));


        }else if(i == R.id.pop_cruise_calendar_submit_tv) {
            // The first and last selected dates give start and end, so a single selected day
            // reports the same string twice.
            if (!ListUtils.isEmpty(mCalendarMcv.getSelectedDates())) {
                String startDateStr = mCalendarMcv.getSelectedDates().get(0).getDateString();

                String endDateStr = mCalendarMcv.getSelectedDates().get(mCalendarMcv.getSelectedDates().size() - 1).getDateString();
                if (listener != null) {
                    listener.onDateSelect(startDateStr, endDateStr);
                }

            }
        }else if(i == R.id.pop_cruise_calendar_reset_tv) {
            // Clears every selected day and moves the calendar back to today's month.
            mCalendarMcv.clearSelection();
            mCalendarMcv.setCurrentDate(CalendarDay.today());

        }
    }

    public interface OnDateSelectListener {
        void onDateSelect(String startDateStr, String endDateStr);
    }

}
