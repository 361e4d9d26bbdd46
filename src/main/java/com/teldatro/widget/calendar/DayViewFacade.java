package com.teldatro.widget.calendar;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What a {@link DayViewDecorator} sets on a day of {@link MaterialCalendarView}: text spans, a
 * background, and the drawable shown while the day is selected.
 */
public class DayViewFacade {

    Drawable backgroundDrawable;
    Drawable selectionDrawable;
    final List<Object> spans = new ArrayList<>();

    /** A span (e.g. StyleSpan, DotSpan) applied to the whole day text. */
    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
        }
    }

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }
}
