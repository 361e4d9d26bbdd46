package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.teldatro.lib_common.R;
import com.teldatro.widget.wheelview.NumericWheelAdapter;

/**
 * Holder of the date-time selector (the wheels of datapick_datetimeselector) and of the grid
 * adapter the picture grids use (WorkCircleGridView).
 */
public class ZJDateTimeSelecterNew {

    /** A wheel of the date-time selector layout (datapick_datetimeselector): the plain WheelView. */
    public static class ZJWheelView extends com.teldatro.widget.wheelview.WheelView {

        public ZJWheelView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Picks a date and, with showTime, an hour and minute on the wheels of a
     * datapick_datetimeselector view. Years run from the begin date's year; the day wheel follows
     * the length of the chosen month. getTime gives "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd").
     */
    public static class ZJDateTimeSelector {

        private static final int YEAR_SPAN = 100;

        private final ZJWheelView wheelYear;
        private final ZJWheelView wheelMonth;
        private final ZJWheelView wheelDay;
        private final ZJWheelView wheelHour;
        private final ZJWheelView wheelMinute;
        private final boolean showTime;
        private int startYear = Calendar.getInstance().get(Calendar.YEAR);

        public ZJDateTimeSelector(View view, boolean showTime) {
            this.showTime = showTime;
            wheelYear = view.findViewById(R.id.wheel_view_year);
            wheelMonth = view.findViewById(R.id.wheel_view_month);
            wheelDay = view.findViewById(R.id.wheel_view_day);
            wheelHour = view.findViewById(R.id.wheel_view_hour);
            wheelMinute = view.findViewById(R.id.wheel_view_minute);
            int timeVisibility = showTime ? View.VISIBLE : View.GONE;
            wheelHour.setVisibility(timeVisibility);
            wheelMinute.setVisibility(timeVisibility);
            View delimiter = view.findViewById(R.id.hour_minute_delimiter);
            if (delimiter != null) {
                delimiter.setVisibility(timeVisibility);
            }
            wheelYear.addChangingListener((wheel, oldValue, newValue) -> updateDays());
            wheelMonth.addChangingListener((wheel, oldValue, newValue) -> updateDays());
        }

        /** The first selectable year is the begin date's year. */
        public void setBeginDate(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            startYear = calendar.get(Calendar.YEAR);
        }

        /** Fills the wheels and turns them to the given date and time. */
        public void initDateTimePicker(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            if (year < startYear) {
                startYear = year;
            }
            wheelYear.setAdapter(new NumericWheelAdapter(startYear, startYear + YEAR_SPAN));
            wheelYear.setCurrentItem(year - startYear);
            wheelMonth.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
            wheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
            updateDays();
            wheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
            wheelHour.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
            wheelHour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
            wheelMinute.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
            wheelMinute.setCurrentItem(calendar.get(Calendar.MINUTE));
        }

        private void updateDays() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, startYear + wheelYear.getCurrentItem());
            calendar.set(Calendar.MONTH, wheelMonth.getCurrentItem());
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int day = wheelDay.getCurrentItem();
            wheelDay.setAdapter(new NumericWheelAdapter(1, days, "%02d"));
            wheelDay.setCurrentItem(Math.min(day, days - 1));
        }

        public String getTime() {
            String date = String.format(Locale.getDefault(), "%04d-%02d-%02d",
                    startYear + wheelYear.getCurrentItem(), wheelMonth.getCurrentItem() + 1, wheelDay.getCurrentItem() + 1);
            if (!showTime) {
                return date;
            }
            return date + String.format(Locale.getDefault(), " %02d:%02d", wheelHour.getCurrentItem(), wheelMinute.getCurrentItem());
        }
    }

    /** Date text checks of the date-time selector. */
    public static class ZJJudgeDate {

        /** Whether text is a date written exactly in pattern (e.g. "yyyy-MM-dd HH:mm"). */
        public static boolean isDate(String text, String pattern) {
            if (text == null || pattern == null) {
                return false;
            }
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            try {
                Date date = format.parse(text);
                return date != null && format.format(date).equals(text);
            } catch (ParseException e) {
                return false;
            }
        }
    }

    /**
     * Shows ready-made item views in a GridView: item i is the i-th view of the list, which the
     * owner keeps and changes, then calls notifyDataSetChanged.
     */
    public static class JavaGridViewAdapter extends BaseAdapter {

        private final List<? extends View> views;

        public JavaGridViewAdapter(List<? extends View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public Object getItem(int position) {
            return views.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return views.get(position);
        }
    }
}
