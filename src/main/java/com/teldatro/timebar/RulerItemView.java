package com.teldatro.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.teldatro.timebar.bean.ScaleMode;
import com.teldatro.timebar.bean.TimeSlot;
import com.teldatro.timebar.utils.CUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One minute of the time ruler (curTimeIndex = minute of the day; below 0 or from 1440 on, the
 * neighbouring day): the recorded part of the minute as a bar, a tick at its start and, at the
 * scale's label step (an hour, 10 minutes or every minute), the time "HH:mm".
 */
public class RulerItemView extends View {

    private final Paint slotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int curTimeIndex;
    private ScaleMode scaleMode = ScaleMode.KEY_DAY;
    private List<TimeSlot> timeSlots = new ArrayList<>();
    private int viewHeight = CUtils.dip2px(54);

    public RulerItemView(Context context) {
        this(context, null);
    }

    public RulerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        slotPaint.setColor(Color.parseColor("#664D88FD"));
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(1);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(CUtils.dip2px(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurTimeIndex(int curTimeIndex) {
        this.curTimeIndex = curTimeIndex;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setVedioTimeSlot(List<TimeSlot> slots) {
        this.timeSlots = slots == null ? new ArrayList<>() : slots;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), viewHeight);
    }

    private int labelStep() {
        switch (scaleMode) {
            case KEY_MINUTE:
                return 1;
            case KEY_HOURS:
                return 10;
            default:
                return 60;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (curTimeIndex >= 0 && curTimeIndex < 1440) {
            for (TimeSlot slot : timeSlots) {
                long minuteStart = slot.getCurrentDayStartTimeMillis() + curTimeIndex * 60_000L;
                long from = Math.max(minuteStart, slot.getStartTime());
                long to = Math.min(minuteStart + 60_000L, slot.getEndTime());
                if (to > from) {
                    float left = width * (from - minuteStart) / 60_000f;
                    float right = width * (to - minuteStart) / 60_000f;
                    canvas.drawRect(left, height * 0.5f, right, height, slotPaint);
                }
            }
        }
        boolean label = Math.floorMod(curTimeIndex, labelStep()) == 0;
        canvas.drawLine(0, height, 0, label ? height * 0.6f : height * 0.8f, tickPaint);
        if (label) {
            int minute = Math.floorMod(curTimeIndex, 1440);
            canvas.drawText(String.format(Locale.getDefault(), "%02d:%02d", minute / 60, minute % 60),
                    0, height * 0.45f, textPaint);
        }
    }
}
