package com.teldatro.framework.p2r;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teldatro.framework.R;

/**
 * A scrolling view (the refreshable view) that can be pulled down at its top, or up at its end, past the
 * height of its loading strip: releasing then starts a refresh and tells the OnRefreshListener
 * (onPullDownToRefresh / onPullUpToRefresh). The strip stays shown until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the view can be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean canPullStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int refreshHeight;
    private final int touchSlop;
    private final boolean built;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private boolean hasNoMoreData;
    /** Whether a fling past an end may bounce the strip into view; this view has no such bounce. */
    private boolean overScrollEnabled = true;
    /** 1 pulling from the start, -1 from the end, 0 not pulling. */
    private int pulling;
    private float initialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context);
        headerLayout.setLabel(R.string.p2r_pull_label);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        footerLayout = new LoadingLayout(context);
        footerLayout.setLabel(R.string.p2r_pull_up_label);
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        built = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Views given in a layout inside this one go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (built && refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayout getLoadingLayoutProxy() {
        return headerLayout;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        overScrollEnabled = enabled;
    }

    public boolean isPullToRefreshOverScrollEnabled() {
        return overScrollEnabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** true: pulling up loads nothing more and the end strip says so. */
    public void setHasNoMoreData(boolean hasNoMoreData) {
        this.hasNoMoreData = hasNoMoreData;
        footerLayout.setLabel(hasNoMoreData ? R.string.p2r_no_more_data : R.string.p2r_pull_up_label);
    }

    /** Shows the top strip refreshing and starts a refresh from the start, as a pull down would. */
    public void setRefreshing() {
        startRefresh(1);
    }

    /** Ends the refresh under way: the strips are hidden again. */
    public void onRefreshComplete() {
        refreshing = false;
        pulling = 0;
        setStripHeight(headerLayout, 0);
        setStripHeight(footerLayout, 0);
        headerLayout.setLabel(R.string.p2r_pull_label);
        footerLayout.setLabel(hasNoMoreData ? R.string.p2r_no_more_data : R.string.p2r_pull_up_label);
    }

    protected boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                checkPull(event.getY());
                break;
            default:
                break;
        }
        return pulling != 0;
    }

    /** Starts a pull once the finger has moved past the slop toward an end that can be pulled. */
    private void checkPull(float y) {
        float dy = y - initialY;
        if (dy > touchSlop && mode.canPullStart() && isReadyForPullStart()) {
            pulling = 1;
        } else if (dy < -touchSlop && mode.canPullEnd() && !hasNoMoreData && isReadyForPullEnd()) {
            pulling = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // a touch beside the rows (an empty or short list) can start a pull too
            initialY = event.getY();
            pulling = 0;
            return true;
        }
        if (pulling == 0) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                checkPull(event.getY());
            }
            if (pulling == 0) {
                return true;
            }
        }
        int distance = Math.max(0, Math.round(pulling * (event.getY() - initialY) / FRICTION));
        LoadingLayout strip = pulling > 0 ? headerLayout : footerLayout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setStripHeight(strip, distance);
                if (pulling > 0) {
                    strip.setLabel(distance >= refreshHeight ? R.string.p2r_release_label : R.string.p2r_pull_label);
                } else {
                    strip.setLabel(distance >= refreshHeight ? R.string.p2r_release_up_label : R.string.p2r_pull_up_label);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (distance >= refreshHeight) {
                    startRefresh(pulling);
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(int from) {
        refreshing = true;
        pulling = 0;
        LoadingLayout strip = from > 0 ? headerLayout : footerLayout;
        strip.setLabel(R.string.p2r_refreshing_label);
        setStripHeight(strip, refreshHeight);
        if (onRefreshListener != null) {
            if (from > 0) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private static void setStripHeight(View strip, int height) {
        ViewGroup.LayoutParams params = strip.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            strip.setLayoutParams(params);
        }
    }
}
