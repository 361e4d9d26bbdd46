package obrorex.yongxiang.com.timerulerslib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The event page's ruler: a {@link ScaleTimeRulerView} whose recordings ({@link #setData}) are
 * drawn on the right edge as before, and which also marks the day's events in lanes to the left of
 * them, one lane per kind: POS tickets, detections, AI events and passenger flow. Each kind is
 * replaced as a whole by its setter (null clears it); a mark is drawn in its segment's flowColor.
 */
public class ScheduleTimeRulerView extends ScaleTimeRulerView {

    private List<RecordDataExistTimeSegment> posData = new ArrayList<>();
    private List<RecordDataExistTimeSegment> detectionData = new ArrayList<>();
    private List<RecordDataExistTimeSegment> aiData = new ArrayList<>();
    private List<RecordDataExistTimeSegment> flowData = new ArrayList<>();

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScheduleTimeRulerView(Context context) {
        this(context, null);
    }

    public ScheduleTimeRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleTimeRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPosData(List<RecordDataExistTimeSegment> data) {
        posData = copy(data);
        invalidate();
    }

    public void setDetectionData(List<RecordDataExistTimeSegment> data) {
        detectionData = copy(data);
        invalidate();
    }

    public void setAiData(List<RecordDataExistTimeSegment> data) {
        aiData = copy(data);
        invalidate();
    }

    public void setFlowData(List<RecordDataExistTimeSegment> data) {
        flowData = copy(data);
        invalidate();
    }

    private static List<RecordDataExistTimeSegment> copy(List<RecordDataExistTimeSegment> data) {
        return data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lanes from the recording bar leftwards: POS, detection, AI, flow.
        float laneWidth = dp(4);
        float right = getWidth() - dp(8) - dp(12) - dp(2);
        drawLane(canvas, posData, right - laneWidth, right);
        right -= laneWidth + dp(2);
        drawLane(canvas, detectionData, right - laneWidth, right);
        right -= laneWidth + dp(2);
        drawLane(canvas, aiData, right - laneWidth, right);
        right -= laneWidth + dp(2);
        drawLane(canvas, flowData, right - laneWidth, right);
    }

    private void drawLane(Canvas canvas, List<RecordDataExistTimeSegment> marks, float left, float right) {
        if (marks.isEmpty()) return;
        float height = getHeight();
        for (RecordDataExistTimeSegment mark : marks) {
            float top = timeToY(mark.getStartTimeInMillisecond());
            float bottom = Math.max(timeToY(mark.getEndTimeInMillisecond()), top + dp(2));
            if (bottom < 0 || top > height) continue;
            markPaint.setColor(mark.getFlowColor() != 0 ? mark.getFlowColor() : Color.parseColor("#FF3C59FF"));
            canvas.drawRect(left, top, right, bottom, markPaint);
        }
    }
}
