package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar: one month grid at a time, drawn by a MonthView (the class named by the
 * month_view attribute, else a plain one). It moves month by month, selects one day or a range,
 * and reports both through its listeners. Weeks start on Sunday.
 */
public class CalendarView extends FrameLayout {
    private final CalendarViewDelegate mDelegate = new CalendarViewDelegate();
    private final MonthView mMonthView;
    private YearViewPagerGroup mYearView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            monthViewClass = a.getString(R.styleable.CalendarView_month_view);
            a.recycle();
        }
        mMonthView = createMonthView(context, monthViewClass);
        mMonthView.setDelegate(mDelegate);
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mDelegate.onChanged = this::update;
        update();
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null && !className.isEmpty()) {
            try {
                Constructor<?> c = Class.forName(className).getConstructor(Context.class);
                return (MonthView) c.newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + className + " is no MonthView(Context)", e);
            }
        }
        return new DefaultMonthView(context);
    }

    /** Rebuilds the shown month's cells with their schemes and redraws them. */
    private void update() {
        mMonthView.mItems = CalendarUtil.getMonthCells(mDelegate.showYear, mDelegate.showMonth, mDelegate.today);
        mMonthView.applySchemes();
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    /** Sets the height of a row of day cells, in pixels. */
    public void setCalendarItemHeight(int height) {
        mMonthView.mOriginItemHeight = height;
        mMonthView.requestLayout();
    }

    public int getCurYear() {
        return mDelegate.today.getYear();
    }

    public int getCurMonth() {
        return mDelegate.today.getMonth();
    }

    public int getCurDay() {
        return mDelegate.today.getDay();
    }

    /** The selected day (the start of the range in range mode), or null. */
    public Calendar getSelectedCalendar() {
        return mDelegate.selectMode == CalendarViewDelegate.SELECT_MODE_RANGE ? mDelegate.rangeStart : mDelegate.selected;
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    /** Shows the next month, unless it lies after the range's last month. */
    public void scrollToNext(boolean smoothScroll) {
        int y = mDelegate.showMonth == 12 ? mDelegate.showYear + 1 : mDelegate.showYear;
        int m = mDelegate.showMonth == 12 ? 1 : mDelegate.showMonth + 1;
        Calendar max = mDelegate.maxDate;
        if (max != null && y * 12 + m > max.getYear() * 12 + max.getMonth()) return;
        mDelegate.showMonth(y, m);
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    /** Shows the previous month, unless it lies before the range's first month. */
    public void scrollToPre(boolean smoothScroll) {
        int y = mDelegate.showMonth == 1 ? mDelegate.showYear - 1 : mDelegate.showYear;
        int m = mDelegate.showMonth == 1 ? 12 : mDelegate.showMonth - 1;
        Calendar min = mDelegate.minDate;
        if (min != null && y * 12 + m < min.getYear() * 12 + min.getMonth()) return;
        mDelegate.showMonth(y, m);
    }

    /** Shows the month of a day and selects it (not as a click); a day out of range is ignored. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = CalendarUtil.of(year, month, day, mDelegate.today);
        c.setCurrentMonth(true);
        if (!mDelegate.isInRange(c)) return;
        mDelegate.showMonth(year, month);
        if (mDelegate.selectMode == CalendarViewDelegate.SELECT_MODE_SINGLE) {
            mDelegate.selected = c;
            if (mDelegate.selectListener != null) mDelegate.selectListener.onCalendarSelect(c, false);
        }
        update();
    }

    /** As scrollToCalendar(year, month, day): the month is shown at once, without animation. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        scrollToCalendar(year, month, day);
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    /** Limits the days that can be shown and selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mDelegate.minDate = CalendarUtil.of(minYear, minMonth, minDay, mDelegate.today);
        mDelegate.maxDate = CalendarUtil.of(maxYear, maxMonth, maxDay, mDelegate.today);
        update();
    }

    /** Replaces the marked days; the keys are the days' toString (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.schemeDates = schemeDates;
        update();
    }

    /** Marks one more day, keeping the others. */
    public void addSchemeDate(Calendar calendar) {
        if (calendar == null || !calendar.hasScheme()) return;
        if (mDelegate.schemeDates == null) mDelegate.schemeDates = new HashMap<>();
        mDelegate.schemeDates.put(calendar.toString(), calendar);
        update();
    }

    /** Colours of a marked day: the mark, its text and its lunar text (the last is not drawn here). */
    public void setSchemeColor(int schemeColor, int schemeTextColor, int schemeLunarTextColor) {
        mDelegate.schemeColor = schemeColor;
        mDelegate.schemeTextColor = schemeTextColor;
        mMonthView.setDelegate(mDelegate);
        update();
    }

    /** After a month change, the day of the month selected before stays selected in the new month. */
    public void setLastMonthViewSelectDay() {
        mDelegate.keepSelectedDayOnMonthChange = true;
    }

    public void setSelectRangeMode() {
        mDelegate.selectMode = CalendarViewDelegate.SELECT_MODE_RANGE;
        update();
    }

    /** Smallest and largest number of days (both ends counted) a range may hold; -1 for no limit. */
    public void setSelectRange(int minRange, int maxRange) {
        mDelegate.minSelectRange = minRange;
        mDelegate.maxSelectRange = maxRange;
    }

    public void setSelectStartCalendar(Calendar start) {
        mDelegate.selectMode = CalendarViewDelegate.SELECT_MODE_RANGE;
        mDelegate.rangeStart = start;
        mDelegate.rangeEnd = null;
        update();
    }

    public void setSelectEndCalendar(Calendar end) {
        if (mDelegate.rangeStart == null || end == null || end.compareTo(mDelegate.rangeStart) < 0) return;
        mDelegate.rangeEnd = end;
        update();
    }

    public void setSelectCalendarRange(Calendar start, Calendar end) {
        setSelectStartCalendar(start);
        setSelectEndCalendar(end);
    }

    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        setSelectCalendarRange(CalendarUtil.of(startYear, startMonth, startDay, mDelegate.today),
                CalendarUtil.of(endYear, endMonth, endDay, mDelegate.today));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mDelegate.rangeListener = listener;
        if (listener != null) setSelectRangeMode();
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        setOnCalendarLongClickListener(listener, false);
    }

    /** @param preventLongPressedSelect true: a long press does not also select the day */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelect) {
        mDelegate.longClickListener = listener;
        mDelegate.preventLongPressedSelect = preventLongPressedSelect;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.yearChangeListener = listener;
    }

    /** The month picker showYearView opens. */
    public void bindYearView(YearViewPagerGroup yearView) {
        mYearView = yearView;
    }

    /** Told when the calendar goes between its week, month and full views. */
    public void setCalendarViewChangeListener(OnCalendarViewChangeListener listener) {
        mDelegate.viewChangeListener = listener;
    }

    public OnFullCalendarSelectListener getOnFullCalendarSelectListener() {
        return mDelegate.fullSelectListener;
    }

    /** Told when a day is opened (or closed) in the full view. */
    public void setOnFullCalendarSelectListener(OnFullCalendarSelectListener listener) {
        mDelegate.fullSelectListener = listener;
    }

    /** Cell index of the day opened in the full view, -1 when none is. */
    public int getFullCalendarIndex() {
        return mDelegate.fullCalendarIndex;
    }

    /** Forgets the day opened in the full view. */
    public void resetFullCalendarIndex() {
        mDelegate.fullCalendarIndex = -1;
        update();
    }

    /** Closes the day opened in the full view, the full view itself staying. */
    public void packExpanCalendar() {
        resetFullCalendarIndex();
    }

    public Map<String, DailyTodoBean> getTodoDates() {
        return mDelegate.todoDates;
    }

    /** The to-dos of each day (key yyyyMMdd), whose numbers the full view shows. */
    public void setTodoDates(Map<String, DailyTodoBean> todoDates) {
        mDelegate.todoDates = todoDates;
        update();
    }

    public boolean getChangeCalendarTop() {
        return mDelegate.changeCalendarTop;
    }

    /** Whether the calendar keeps the opened day's row at its top (while a day is open in the full view). */
    public void setChangeCalendarTop(boolean changeCalendarTop) {
        mDelegate.changeCalendarTop = changeCalendarTop;
    }

    int getViewMode() {
        return mDelegate.viewMode;
    }

    void setViewMode(int mode) {
        mDelegate.setViewMode(mode);
    }

    /** Opens the bound month picker on a year; a picked month is shown here. */
    public void showYearView(int year) {
        if (mYearView == null) return;
        mYearView.show(year, (y, m) -> mDelegate.showMonth(y, m));
    }

    public interface OnCalendarViewChangeListener {
        /** The calendar went between the week view (false) and the month view (true). */
        void onCalendarViewChange(boolean monthView);

        void onCalendarViewScrollStatusIdea(boolean isMonthView, boolean isMonthChange);

        /** The month view went to the full view (true) or back (false). */
        void onMonthViewChange(boolean isExpand);
    }

    public interface OnFullCalendarSelectListener {
        /** A day was opened or closed in the full view; isMaxLine when it is in the last row. */
        void onCalendarSelect(Calendar calendar, boolean isClick, boolean isMaxLine);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
