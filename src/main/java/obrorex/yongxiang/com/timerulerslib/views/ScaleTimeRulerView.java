package obrorex.yongxiang.com.timerulerslib.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link TimeRulerView} with zoom levels: each level is the time one tick stands for and how
 * often a tick is labelled. {@link #setScale} stretches the ticks while a zoom animation or a pinch
 * runs; {@link #finishScale} ends it (a pinch that stretched past half a level moves to the next
 * finer or coarser level) and draws at stretch 1 again. The listener hears every level change.
 */
public class ScaleTimeRulerView extends TimeRulerView {

    public enum Level {
        LEVEL_UNIT_2_HOUR(2 * 60 * 60 * 1000L, 1),
        LEVEL_UNIT_1_HOUR(60 * 60 * 1000L, 1),
        LEVEL_UNIT_10_MIN(10 * 60 * 1000L, 3),
        LEVEL_UNIT_5_MIN(5 * 60 * 1000L, 6);

        final long unit;
        final int labelEvery;

        Level(long unit, int labelEvery) {
            this.unit = unit;
            this.labelEvery = labelEvery;
        }

        Level finer() {
            return this == LEVEL_UNIT_5_MIN ? this : values()[ordinal() + 1];
        }

        Level coarser() {
            return this == LEVEL_UNIT_2_HOUR ? this : values()[ordinal() - 1];
        }
    }

    public interface OnScaleListener {
        void onScale(Level level);
    }

    private Level scaleLevel = Level.LEVEL_UNIT_1_HOUR;
    private OnScaleListener onScaleListener;
    private float scale = 1f;

    public ScaleTimeRulerView(Context context) {
        this(context, null);
    }

    public ScaleTimeRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTimeRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLevel();
    }

    public Level getScaleLevel() {
        return scaleLevel;
    }

    public void setScaleLevel(Level level) {
        if (level == null) return;
        boolean changed = level != scaleLevel;
        scaleLevel = level;
        applyLevel();
        invalidate();
        if (changed && onScaleListener != null) onScaleListener.onScale(level);
    }

    public void setOnScaleListener(OnScaleListener listener) {
        onScaleListener = listener;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Stretches the ticks: 1 draws the level as it is, larger values pull ticks apart (a zoom
     * animation runs its value up to about 150, one percent of extra stretch per step).
     */
    public void setScale(float scale) {
        this.scale = Math.max(scale, 0.01f);
        stretch = this.scale >= 1f ? 1f + (this.scale - 1f) / 100f : this.scale;
        invalidate();
    }

    /** Ends a stretch: past half a level the next level is taken, then the stretch is dropped. */
    public void finishScale() {
        Level next = scaleLevel;
        if (stretch >= 1.5f) {
            next = scaleLevel.finer();
        } else if (stretch <= 0.5f) {
            next = scaleLevel.coarser();
        }
        scale = 1f;
        stretch = 1f;
        setScaleLevel(next);
        invalidate();
    }

    private void applyLevel() {
        unitMillis = scaleLevel.unit;
        labelEveryUnits = scaleLevel.labelEvery;
    }
}
