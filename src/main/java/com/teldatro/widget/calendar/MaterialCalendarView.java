package com.teldatro.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.widget.calendar.format.DateFormatTitleFormatter;
import com.teldatro.widget.calendar.format.DayFormatter;
import com.teldatro.widget.calendar.format.TitleFormatter;
import com.teldatro.widget.calendar.format.WeekDayFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * A month calendar: a title line with arrows to the previous and next month, the week day names
 * and six rows of days. A tap selects days as the selection mode says (one day, several, or a range
 * from a first to a second tap) and tells the listeners; decorators style the days; state() sets
 * the first and last day that can be picked.
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;
    /** Modes from this value up pick a range (callers also pass 4 and 5 for their range pickers). */
    public static final int SELECTION_MODE_RANGE = 3;

    /** showOtherDates flags: days of the neighbouring months, days outside the min/max range. */
    public static final int SHOW_OTHER_MONTHS = 1;
    public static final int SHOW_OUT_OF_RANGE = 2;
    public static final int SHOW_ALL = 7;

    private static final int ROWS = 6;
    private static final int TILE_DP = 44;

    private final TextView previousView;
    private final TextView nextView;
    private final TextView titleView;
    private final TextView[] weekDayViews = new TextView[7];
    private final DayView[] dayViews = new DayView[ROWS * 7];

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private final TitleFormatter titleFormatter = new DateFormatTitleFormatter();
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private final int selectionColor = Color.parseColor("#2E8AF0");

    private CalendarDay currentMonth;
    private CalendarDay minDate;
    private CalendarDay maxDate;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int showOtherDates = 0;
    private boolean allowClickDaysOutsideCurrentMonth = true;
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int tile = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TILE_DP,
                getResources().getDisplayMetrics());

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        previousView = newCell(context, tile);
        previousView.setText("<");
        previousView.setOnClickListener(v -> goToPrevious());
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        nextView = newCell(context, tile);
        nextView.setText(">");
        nextView.setOnClickListener(v -> goToNext());
        topBar.addView(previousView, new LayoutParams(tile, tile));
        topBar.addView(titleView, new LayoutParams(0, tile, 1));
        topBar.addView(nextView, new LayoutParams(tile, tile));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, tile));

        LinearLayout weekRow = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            weekDayViews[i] = newCell(context, tile);
            weekDayViews[i].setTextColor(Color.GRAY);
            weekRow.addView(weekDayViews[i], new LayoutParams(0, tile, 1));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, tile));

        for (int row = 0; row < ROWS; row++) {
            LinearLayout rowView = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                DayView dayView = new DayView(context, tile);
                dayView.setOnClickListener(v -> onDayClicked((DayView) v));
                dayViews[row * 7 + col] = dayView;
                rowView.addView(dayView, new LayoutParams(0, tile, 1));
            }
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, tile));
        }
        currentMonth = firstOfMonth(CalendarDay.today());
        refresh();
    }

    private static TextView newCell(Context context, int tile) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(tile);
        return view;
    }

    // ----- selection -----

    public int getSelectionMode() {
        return selectionMode;
    }

    /** NONE drops the selection; SINGLE keeps only the last selected day. */
    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) {
            selectedDates.clear();
        } else if (mode == SELECTION_MODE_SINGLE && selectedDates.size() > 1) {
            CalendarDay last = selectedDates.get(selectedDates.size() - 1);
            selectedDates.clear();
            selectedDates.add(last);
        }
        refresh();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    /** The last selected day, or null. */
    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    /** The selected days in date order. */
    public List<CalendarDay> getSelectedDates() {
        List<CalendarDay> days = new ArrayList<>(selectedDates);
        Collections.sort(days, DAY_ORDER);
        return days;
    }

    public void clearSelection() {
        selectedDates.clear();
        refresh();
    }

    /** Makes this day the only selected one (listeners are not told). */
    public void setSelectedDate(Date date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDates.clear();
        setDateSelected(day, true);
    }

    public void setDateSelected(Date date, boolean selected) {
        setDateSelected(CalendarDay.from(date), selected);
    }

    /** Selects or unselects one day (listeners are not told). */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        if (selected) {
            if (!selectedDates.contains(day)) {
                selectedDates.add(day);
            }
        } else {
            selectedDates.remove(day);
        }
        refresh();
    }

    /** Selects every day from first to last (either order) and tells the range listener. */
    public void selectRange(CalendarDay first, CalendarDay last) {
        if (first == null || last == null) {
            return;
        }
        if (first.isAfter(last)) {
            dispatchRange(last, first);
        } else {
            dispatchRange(first, last);
        }
    }

    private void onDayClicked(DayView view) {
        CalendarDay day = view.day;
        if (day == null || selectionMode == SELECTION_MODE_NONE || !day.isInRange(minDate, maxDate)) {
            return;
        }
        boolean otherMonth = !sameMonth(day, currentMonth);
        if (otherMonth && !allowClickDaysOutsideCurrentMonth) {
            return;
        }
        if (selectionMode == SELECTION_MODE_SINGLE) {
            selectedDates.clear();
            selectedDates.add(day);
            dispatchDate(day, true);
        } else if (selectionMode == SELECTION_MODE_MULTIPLE) {
            boolean selected = !selectedDates.contains(day);
            setDateSelected(day, selected);
            dispatchDate(day, selected);
        } else if (selectedDates.size() == 1) {
            CalendarDay first = selectedDates.get(0);
            if (first.equals(day)) {
                dispatchDate(day, true);
            } else if (first.isAfter(day)) {
                dispatchRange(day, first);
            } else {
                dispatchRange(first, day);
            }
        } else {
            selectedDates.clear();
            selectedDates.add(day);
            dispatchDate(day, true);
        }
        if (otherMonth) {
            currentMonth = firstOfMonth(day);
        }
        refresh();
    }

    private void dispatchDate(CalendarDay day, boolean selected) {
        refresh();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, selected);
        }
    }

    private void dispatchRange(CalendarDay first, CalendarDay last) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar calendar = first.getCalendar();
        CalendarDay day = first;
        while (!day.isAfter(last)) {
            days.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            day = CalendarDay.from(calendar);
        }
        selectedDates.clear();
        selectedDates.addAll(days);
        refresh();
        if (rangeListener != null) {
            rangeListener.onRangeSelected(this, days);
        }
    }

    // ----- shown month -----

    /** The first day of the shown month. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            currentMonth = firstOfMonth(day);
            refresh();
        }
    }

    public void setCurrentDate(Date date) {
        setCurrentDate(CalendarDay.from(date));
    }

    public void goToPrevious() {
        if (canGoBack()) {
            currentMonth = addMonths(currentMonth, -1);
            refresh();
        }
    }

    public void goToNext() {
        if (canGoForward()) {
            currentMonth = addMonths(currentMonth, 1);
            refresh();
        }
    }

    private boolean canGoBack() {
        return minDate == null || firstOfMonth(minDate).isBefore(currentMonth);
    }

    private boolean canGoForward() {
        return maxDate == null || firstOfMonth(maxDate).isAfter(currentMonth);
    }

    // ----- look -----

    public int getShowOtherDates() {
        return showOtherDates;
    }

    /** Flags: SHOW_OTHER_MONTHS, SHOW_OUT_OF_RANGE, or SHOW_ALL; hidden days are blank. */
    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        refresh();
    }

    public void setAllowClickDaysOutsideCurrentMonth(boolean enabled) {
        allowClickDaysOutsideCurrentMonth = enabled;
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            invalidateDecorators();
        }
    }

    public void addDecorators(DayViewDecorator... decorators) {
        for (DayViewDecorator decorator : decorators) {
            addDecorator(decorator);
        }
    }

    /** Asks every decorator again (after a decorator's days changed). */
    public void invalidateDecorators() {
        refresh();
    }

    public State state() {
        return new State(minDate, maxDate);
    }

    private void refresh() {
        previousView.setVisibility(canGoBack() ? VISIBLE : INVISIBLE);
        nextView.setVisibility(canGoForward() ? VISIBLE : INVISIBLE);
        titleView.setText(titleFormatter.format(currentMonth));
        Calendar calendar = currentMonth.getCalendar();
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (firstDayOfWeek - 1 + i) % 7 + 1;
            weekDayViews[i].setText(WeekDayFormatter.DEFAULT.format(dayOfWeek));
        }
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        for (DayView dayView : dayViews) {
            dayView.bind(CalendarDay.from(calendar));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static boolean sameMonth(CalendarDay a, CalendarDay b) {
        return a.getYear() == b.getYear() && a.getMonth() == b.getMonth();
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1);
    }

    private static CalendarDay addMonths(CalendarDay month, int count) {
        Calendar calendar = month.getCalendar();
        calendar.add(Calendar.MONTH, count);
        return CalendarDay.from(calendar);
    }

    private static final Comparator<CalendarDay> DAY_ORDER = (a, b) -> a.isBefore(b) ? -1 : a.equals(b) ? 0 : 1;

    /** One day cell. */
    private class DayView extends TextView {
        CalendarDay day;

        DayView(Context context, int tile) {
            super(context);
            setGravity(Gravity.CENTER);
            setMinWidth(tile);
        }

        void bind(CalendarDay day) {
            boolean inMonth = sameMonth(day, currentMonth);
            boolean inRange = day.isInRange(minDate, maxDate);
            boolean shown = (inMonth || (showOtherDates & SHOW_OTHER_MONTHS) != 0)
                    && (inRange || (showOtherDates & SHOW_OUT_OF_RANGE) != 0);
            if (!shown) {
                this.day = null;
                setText("");
                setBackground(null);
                setEnabled(false);
                return;
            }
            this.day = day;
            boolean selected = selectedDates.contains(day);
            boolean enabled = inRange && (inMonth || allowClickDaysOutsideCurrentMonth);
            setEnabled(enabled);
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(DayFormatter.DEFAULT.format(day)));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(text);
            Drawable selection = null;
            if (selected) {
                if (facade.selectionDrawable != null) {
                    selection = facade.selectionDrawable;
                } else if (facade.backgroundDrawable == null) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(selectionColor);
                    selection = circle;
                }
            }
            if (facade.backgroundDrawable != null && selection != null) {
                setBackground(new LayerDrawable(new Drawable[]{facade.backgroundDrawable, selection}));
            } else {
                setBackground(selection != null ? selection : facade.backgroundDrawable);
            }
            setTextColor(selected && facade.backgroundDrawable == null ? Color.WHITE
                    : enabled && inMonth ? Color.BLACK : Color.LTGRAY);
        }
    }

    /** The first and last day that can be picked; change it through edit().commit(). */
    public class State {
        final CalendarDay min;
        final CalendarDay max;

        State(CalendarDay min, CalendarDay max) {
            this.min = min;
            this.max = max;
        }

        public StateBuilder edit() {
            return new StateBuilder(min, max);
        }
    }

    public class StateBuilder {
        private CalendarDay min;
        private CalendarDay max;

        StateBuilder(CalendarDay min, CalendarDay max) {
            this.min = min;
            this.max = max;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMinimumDate(Date date) {
            return setMinimumDate(CalendarDay.from(date));
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public StateBuilder setMaximumDate(Date date) {
            return setMaximumDate(CalendarDay.from(date));
        }

        /** Applies the range: selected days outside it are dropped, the shown month moves into it. */
        public void commit() {
            minDate = min;
            maxDate = max;
            List<CalendarDay> outside = new ArrayList<>();
            for (CalendarDay day : selectedDates) {
                if (!day.isInRange(minDate, maxDate)) {
                    outside.add(day);
                }
            }
            selectedDates.removeAll(outside);
            if (minDate != null && currentMonth.isBefore(firstOfMonth(minDate))) {
                currentMonth = firstOfMonth(minDate);
            } else if (maxDate != null && currentMonth.isAfter(maxDate)) {
                currentMonth = firstOfMonth(maxDate);
            }
            refresh();
        }
    }
}
