/*
 * Header that shows a date or a period: a large day number, an optional arrow and second day
 * number for a range, and a smaller line of text. Construction inflates the layout into this view,
 * binds the fields and fills them with today's date. Callers then switch it with setContent (day,
 * week or month by type), showMonthAndYear or showYear, each of which sets which parts are visible
 * and then their text. A click on the inflated layout goes to the listener, if one is set.
 */
package com.teldatro.libtask.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.libtask.R;
import com.teldatro.libtask.R2;
import com.teldatro.model.calendar.TaskPeriod;
import com.teldatro.utils.DateChangeUtils;

import java.util.Calendar;
import java.util.Date;

public class CalendarDataView extends LinearLayout {

    @BindView(R2.id.calendar_list_date_one)
    TextView calendarListDateOne;
    @BindView(R2.id.calendar_list_date_three)
    TextView calendarListDateThree;
    @BindView(R2.id.calendar_list_iv_arrows_s)
    ImageView calendarListIvArrowsS;
    @BindView(R2.id.calendar_list_data_tv_content)
    TextView calendarListDataTvContent;

    /**
     * Set after construction; clicks that come before setListener are ignored by the null check.
     */
    private OnDataViewClickListener listener;
    private View view;
    private Context mContext;

    public CalendarDataView(Context context) {
        this(context,null);
    }

    public CalendarDataView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CalendarDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // With this view as root, the layout's children are added to this LinearLayout and the
        // call returns this view, which is then bound.
        view = View.inflate(mContext, R.layout.layout_calendar_data, CalendarDataView.this);
        ButterKnife.bind(view);
        //设置点击监听器
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null)
                    listener.onDataViewClick();
            }
        });
        // Must run after binding, since initToday writes to the bound fields.
        initToday();
    }

    public void setListener(OnDataViewClickListener listener) {
        this.listener = listener;
    }

    private void initToday() {
        calendarListDateOne.setVisibility(View.VISIBLE);
        calendarListIvArrowsS.setVisibility(View.GONE);
        calendarListDateThree.setVisibility(View.GONE);

        // 获取日历对象并指定日期
        Date date  = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendarListDateOne.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        String monthStr;
        // Calendar months are zero-based, hence the +1; single digits get a leading zero, e.g.
        // index 2 gives 3 and "03", index 9 gives 10 and "10".
        if (calendar.get(Calendar.MONTH) + 1 > 9) {
            monthStr = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        } else {
            monthStr = "0" + String.valueOf(calendar.get(Calendar.MONTH) + 1);
        }

        String yearStr = mContext.getString(R.string.view_calendar_list_data_year_month, monthStr, String.valueOf(calendar.get(Calendar.YEAR)));

        String dayStr = DateChangeUtils.getWeekDayCn(calendar);
        calendarListDataTvContent.setText(mContext.getString(R.string.view_calendar_list_data_day, dayStr, yearStr));
        calendarListDataTvContent.setTextSize(13);
    }

    /**
     * Type 0 shows one date's day, weekday and month/year; 1 shows a week's begin and end day with
     * the arrow between; 2 shows a single larger line. A null period returns early, and any other
     * type leaves the view as it was.
     */
    public void setContent(int type,TaskPeriod taskPeriod) {
        if (taskPeriod == null)
            return;
        switch (type) {
           case 0: //查看日
               try {
                   calendarListDateOne.setVisibility(View.VISIBLE);
                   calendarListIvArrowsS.setVisibility(View.GONE);
                   calendarListDateThree.setVisibility(View.GONE);
                   // Reads characters 8 and 9 as the day, which fits a year-month-day string with
                   // a four-digit year and two-digit fields; a shorter string throws, and the
                   // empty catch ends the update after the visibility changes.
                   String date = taskPeriod.getDate().substring(8,10);
                   calendarListDateOne.setText(date);
                   // Keeps only the last three characters of the weekday text; a shorter string
                   // throws into the same catch.
                   String dayStr = taskPeriod.getWeekDay().substring(
                           taskPeriod.getWeekDay().length() - 3,
                           taskPeriod.getWeekDay().length()
                   );

                   String[] split = taskPeriod.getDate().split("-");
                   // After splitting on "-", index 0 is the year and index 1 the month, passed to
                   // the format in month-then-year order.
                   String yearStr = mContext.getString(R.string.view_calendar_list_data_year_month, split[1], split[0]);

                   calendarListDataTvContent.setText(mContext.getString(R.string.view_calendar_list_data_day, dayStr, yearStr));
                   calendarListDataTvContent.setTextSize(13);
                   calendarListDataTvContent.setVisibility(View.VISIBLE);
               } catch (Exception e) {

               }
           break;
           case 1://查看周
               try {

                   calendarListDateOne.setVisibility(View.VISIBLE);
                   calendarListIvArrowsS.setVisibility(View.VISIBLE);
                   calendarListDateThree.setVisibility(View.VISIBLE);
                   // Both dates are split on "-"; their third parts become the two day numbers,
                   // and the text line shows the begin date's month and year.
                   String[] split = taskPeriod.getWeekBeginDate().split("-");

                   String[] splitEnd = taskPeriod.getWeekEndDate().split("-");

                   calendarListDateOne.setText(String.valueOf(split[2]));
                   calendarListDateThree.setText(splitEnd[2]);
                   calendarListDataTvContent.setText(mContext.getString(R.string.view_calendar_list_data_year_month_2, split[1], split[0]));
                   calendarListDataTvContent.setTextSize(13);
                   calendarListDataTvContent.setVisibility(View.VISIBLE);

               } catch (Exception e) {

               }
           break;

            case 2://查看月
                try {
                    calendarListDateOne.setVisibility(View.VISIBLE);
                    calendarListIvArrowsS.setVisibility(View.GONE);
                    calendarListDateThree.setVisibility(View.GONE);
                    String dayStr = "2018年";
                    calendarListDataTvContent.setText(mContext.getString(R.string.view_calendar_list_data_day, dayStr, ""));
                    // Month view uses size 15, like showMonthAndYear, while day and week views use
                    // 13.
                    calendarListDataTvContent.setTextSize(15);
                    calendarListDataTvContent.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
             break;
        }
    }

    /**
     * The month is shown as given, without a leading zero, e.g. 3 shows "3" followed by the month
     * string; the year and year string go on the text line.
     */
    public void showMonthAndYear(int month, int year) {

        Log.v("zxb", "setMonth");
        calendarListDateOne.setVisibility(View.VISIBLE);
        calendarListIvArrowsS.setVisibility(View.GONE);
        calendarListDateThree.setVisibility(View.GONE);
        calendarListDataTvContent.setVisibility(View.VISIBLE);
        calendarListDateOne.setText(month + mContext.getString(R.string.month));
        calendarListDataTvContent.setText(year + mContext.getString(R.string.year));
        calendarListDataTvContent.setTextSize(15);
    }

    /**
     * Only the year is shown, in the large field; the text line and both range parts are hidden.
     */
    public void showYear(int year) {
        calendarListDateOne.setVisibility(View.VISIBLE);
        calendarListIvArrowsS.setVisibility(View.GONE);
        calendarListDateThree.setVisibility(View.GONE);
        calendarListDataTvContent.setVisibility(View.GONE);
        calendarListDateOne.setText(year + mContext.getString(R.string.year));
    }

    public interface OnDataViewClickListener {
        void onDataViewClick();
    }
}
