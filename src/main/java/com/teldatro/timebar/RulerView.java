package com.teldatro.timebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.timebar.bean.OnBarMoveListener;
import com.teldatro.timebar.bean.OnRulerControlListener;
import com.teldatro.timebar.bean.ScaleMode;
import com.teldatro.timebar.bean.TimeSlot;
import com.teldatro.timebar.utils.CUtils;
import com.teldatro.timebar.utils.DateUtils;
import com.teldatro.timebar.utils.RulerConstant;

import java.util.List;

/**
 * Time bar of the video replay: a sideways ruler of the day's minutes (RulerAdapter, item
 * position - 72 = minute of the day) with the recorded slots, under a fixed centre line. The time
 * under the line is currentTimeMillis; dragging the ruler reports it (OnBarMoveListener), and the
 * rewind/fast-forward buttons move it by 30 seconds (OnRulerControlListener).
 */
public class RulerView extends FrameLayout {

    /** Adapter positions before minute 0 of the day (RulerAdapter's offset). */
    private static final int FIRST_MINUTE_POSITION = 72;
    private static final long MINUTE = 60_000L;
    private static final long CONTROL_STEP = 30_000L;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final RulerAdapter adapter;
    private final TextView rewindButton;
    private final TextView fastForwardButton;
    private ScaleMode scaleMode = ScaleMode.KEY_DAY;
    private int orientation;
    private long dayStart;
    private long currentTimeMillis;
    private boolean canMove = true;
    private boolean userMoving;
    private OnBarMoveListener onBarMoveListener;
    private OnRulerControlListener onRulerControlListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        orientation = context.getResources().getConfiguration().orientation;
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RulerAdapter(context);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View centreLine = new View(context);
        centreLine.setBackgroundColor(Color.parseColor("#FF4D88FD"));
        addView(centreLine, new LayoutParams(CUtils.dip2px(2), LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        rewindButton = controlButton(context, "«", Gravity.START | Gravity.CENTER_VERTICAL);
        fastForwardButton = controlButton(context, "»", Gravity.END | Gravity.CENTER_VERTICAL);
        rewindButton.setOnClickListener(v -> {
            setCurrentTimeMillis(currentTimeMillis - CONTROL_STEP);
            if (onRulerControlListener != null) {
                onRulerControlListener.onRewind(currentTimeMillis);
            }
        });
        fastForwardButton.setOnClickListener(v -> {
            setCurrentTimeMillis(currentTimeMillis + CONTROL_STEP);
            if (onRulerControlListener != null) {
                onRulerControlListener.onFastForward(currentTimeMillis);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // While closed the ruler takes no drag.
                return !canMove;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userMoving = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && userMoving) {
                    userMoving = false;
                    finishMove();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (!userMoving) {
                    return;
                }
                currentTimeMillis = timeUnderCentre();
                if (onBarMoveListener == null) {
                    return;
                }
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onBarMoveListener.onDragBar(dx > 0, currentTimeMillis);
                } else {
                    onBarMoveListener.onBarMoving(currentTimeMillis);
                }
            }
        });
        setCurrentTimeMillis(System.currentTimeMillis());
    }

    private TextView controlButton(Context context, String text, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setVisibility(GONE);
        int size = CUtils.dip2px(32);
        addView(button, new LayoutParams(size, size, gravity));
        return button;
    }

    /** A user move came to rest: clamp to the day and report the time. */
    private void finishMove() {
        long time = timeUnderCentre();
        if (time < dayStart) {
            setCurrentTimeMillis(dayStart);
            if (onBarMoveListener != null) {
                onBarMoveListener.onMoveExceedStartTime();
            }
        } else if (time > dayStart + 1440 * MINUTE - 1000) {
            setCurrentTimeMillis(dayStart + 1440 * MINUTE - 1000);
            if (onBarMoveListener != null) {
                onBarMoveListener.onMoveExceedEndTime();
            }
        } else {
            currentTimeMillis = time;
        }
        if (onBarMoveListener != null) {
            onBarMoveListener.onBarMoveFinish(currentTimeMillis);
        }
    }

    /** The time at the centre line, from the ruler item lying under it. */
    private long timeUnderCentre() {
        float centre = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getLeft() <= centre && centre < child.getRight()) {
                int position = recyclerView.getChildAdapterPosition(child);
                float fraction = (centre - child.getLeft()) / (float) child.getWidth();
                return dayStart + (long) ((position - FIRST_MINUTE_POSITION + fraction) * MINUTE);
            }
        }
        return currentTimeMillis;
    }

    /** Puts time under the centre line (its day becomes the ruler's day). */
    public void setCurrentTimeMillis(long time) {
        currentTimeMillis = time;
        dayStart = DateUtils.getTodayStart(time);
        scrollToCurrentTime();
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    private void scrollToCurrentTime() {
        float itemWidth = RulerConstant.INSTANCE.getItemWidth(orientation, getContext());
        float minutes = (currentTimeMillis - dayStart) / (float) MINUTE;
        int position = (int) Math.floor(minutes) + FIRST_MINUTE_POSITION;
        float fraction = minutes - (float) Math.floor(minutes);
        int offset = (int) (getWidth() / 2f - fraction * itemWidth);
        layoutManager.scrollToPositionWithOffset(Math.min(position, adapter.getItemCount() - 1), offset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::scrollToCurrentTime);
    }

    /** Lets the user drag the ruler again. */
    public void openMove() {
        canMove = true;
    }

    /** The ruler takes no drag (while a replay starts). */
    public void closeMove() {
        canMove = false;
    }

    public void setVideoTimeSlot(List<TimeSlot> timeSlots) {
        adapter.setVedioTimeSlot(timeSlots);
    }

    public void setScaleMode(ScaleMode scaleMode) {
        if (scaleMode == null) {
            return;
        }
        this.scaleMode = scaleMode;
        adapter.setScaleMode(scaleMode);
        post(this::scrollToCurrentTime);
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    /** Shows the rewind/fast-forward buttons. */
    public void setShowControlButtons(boolean show) {
        rewindButton.setVisibility(show ? VISIBLE : GONE);
        fastForwardButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** The screen turned: ruler items take the width of that orientation. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        adapter.setViewHeight(CUtils.dip2px(54), orientation);
        post(this::scrollToCurrentTime);
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        this.onBarMoveListener = listener;
    }

    public void setOnRulerControlListener(OnRulerControlListener listener) {
        this.onRulerControlListener = listener;
    }
}
