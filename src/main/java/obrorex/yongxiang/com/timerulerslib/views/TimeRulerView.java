package obrorex.yongxiang.com.timerulerslib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A vertical time ruler: time runs from top to bottom, the cursor is the horizontal line at the
 * middle of the view and shows {@link #getCursorTimeValue()}. Dragging (and flinging) moves the
 * time under the cursor inside the range set by {@link #setRange}; the listener hears every change
 * and the final time when the scroll stops. One tick stands for {@link #unitMillis} and is drawn
 * {@link #unitPixels} apart (times the current stretch). Segments from {@link #setData} are drawn as
 * bars on the right edge. With two fingers the touch goes to the scale detector given by
 * {@link #setScaleGestureDetector}.
 */
public class TimeRulerView extends View {

    public interface OnCursorListener {
        void onProgressChanged(long cursorTimeValue);

        void onScrollFinished(long cursorTimeValue);
    }

    protected long unitMillis = 60 * 60 * 1000L;
    protected int labelEveryUnits = 1;
    protected float unitPixels;
    protected float stretch = 1f;

    private long rangeStart;
    private long rangeEnd;
    private long cursorTimeValue;
    private List<RecordDataExistTimeSegment> data = new ArrayList<>();
    private OnCursorListener onCursorListener;
    private ScaleGestureDetector scaleGestureDetector;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private boolean dragging;
    private boolean multiTouch;
    private final SimpleDateFormat labelFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public TimeRulerView(Context context) {
        this(context, null);
    }

    public TimeRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        unitPixels = dp(60);
        tickPaint.setColor(Color.parseColor("#FFB3B3B3"));
        tickPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#FF666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        segmentPaint.setColor(Color.parseColor("#FF3C59FF"));
        cursorPaint.setColor(Color.parseColor("#FFFF1111"));
        cursorPaint.setStrokeWidth(dp(1));
        long now = System.currentTimeMillis();
        rangeStart = now - 12 * 60 * 60 * 1000L;
        rangeEnd = now + 12 * 60 * 60 * 1000L;
        cursorTimeValue = now;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Sets the times the cursor may show. With a cursor time given the cursor moves there,
     * otherwise it stays where it is, kept inside the new range.
     */
    public void setRange(long start, long end, Long cursorTime) {
        rangeStart = Math.min(start, end);
        rangeEnd = Math.max(start, end);
        scroller.forceFinished(true);
        cursorTimeValue = clamp(cursorTime != null ? cursorTime : cursorTimeValue);
        invalidate();
    }

    public long getRangeStart() {
        return rangeStart;
    }

    public long getRangeEnd() {
        return rangeEnd;
    }

    public long getCursorTimeValue() {
        return cursorTimeValue;
    }

    /** Moves the cursor without telling the listener (the caller knows). */
    public void setCursorTimeValue(long value) {
        scroller.forceFinished(true);
        cursorTimeValue = clamp(value);
        invalidate();
    }

    public List<RecordDataExistTimeSegment> getData() {
        return data;
    }

    public void setData(List<RecordDataExistTimeSegment> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        invalidate();
    }

    public void setOnCursorListener(OnCursorListener listener) {
        onCursorListener = listener;
    }

    public void setScaleGestureDetector(ScaleGestureDetector detector) {
        scaleGestureDetector = detector;
    }

    private long clamp(long value) {
        return Math.max(rangeStart, Math.min(rangeEnd, value));
    }

    /** Pixels one millisecond takes at the current unit and stretch. */
    protected float pixelsPerMilli() {
        return unitPixels * stretch / unitMillis;
    }

    protected float timeToY(long time) {
        return getHeight() / 2f + (time - cursorTimeValue) * pixelsPerMilli();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float ppm = pixelsPerMilli();
        if (ppm <= 0) return;
        long visibleHalf = (long) (getHeight() / 2f / ppm) + unitMillis;
        long first = Math.max(rangeStart, cursorTimeValue - visibleHalf);
        long last = Math.min(rangeEnd, cursorTimeValue + visibleHalf);

        for (RecordDataExistTimeSegment segment : data) {
            long start = Math.max(segment.getStartTimeInMillisecond(), first);
            long end = Math.min(segment.getEndTimeInMillisecond(), last);
            if (end < start) continue;
            segmentPaint.setColor(segment.getFlowColor() != 0 ? segment.getFlowColor() : Color.parseColor("#FF3C59FF"));
            float top = timeToY(start);
            float bottom = Math.max(timeToY(end), top + dp(1));
            canvas.drawRect(width - dp(6), top, width, bottom, segmentPaint);
        }

        // Ticks sit on whole units counted from the range start (the start of the day).
        long firstTick = rangeStart + Math.max(0, (first - rangeStart) / unitMillis) * unitMillis;
        for (long t = firstTick; t <= last; t += unitMillis) {
            float y = timeToY(t);
            long index = (t - rangeStart) / unitMillis;
            boolean labelled = index % labelEveryUnits == 0;
            float tickLength = labelled ? dp(12) : dp(6);
            canvas.drawLine(width - dp(8) - tickLength, y, width - dp(8), y, tickPaint);
            if (labelled) {
                canvas.drawText(labelFormat.format(new Date(t)), 0, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle, width, middle, cursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 || multiTouch) {
            multiTouch = event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL;
            if (scaleGestureDetector != null) scaleGestureDetector.onTouchEvent(event);
            if (dragging && onCursorListener != null) onCursorListener.onScrollFinished(cursorTimeValue);
            dragging = false;
            return true;
        }
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return true;
                float dy = event.getY() - lastY;
                lastY = event.getY();
                moveCursorBy(-dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > dp(400)) {
                    fling(-velocity);
                } else if (onCursorListener != null) {
                    onCursorListener.onScrollFinished(cursorTimeValue);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveCursorBy(float pixels) {
        float ppm = pixelsPerMilli();
        if (ppm <= 0) return;
        long next = clamp(cursorTimeValue + (long) (pixels / ppm));
        if (next != cursorTimeValue) {
            cursorTimeValue = next;
            invalidate();
            if (onCursorListener != null) onCursorListener.onProgressChanged(cursorTimeValue);
        }
    }

    private int flingLastY;

    private void fling(float velocityY) {
        flingLastY = 0;
        scroller.fling(0, 0, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.isFinished()) return;
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            moveCursorBy(y - flingLastY);
            flingLastY = y;
            if (scroller.isFinished() || cursorTimeValue == rangeStart || cursorTimeValue == rangeEnd) {
                scroller.forceFinished(true);
                if (onCursorListener != null) onCursorListener.onScrollFinished(cursorTimeValue);
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
