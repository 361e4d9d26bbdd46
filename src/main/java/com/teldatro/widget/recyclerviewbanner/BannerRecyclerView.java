package com.teldatro.widget.recyclerviewbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal banner list that turns its pages by itself: while auto scroll runs, the callback is
 * asked every few seconds to move on (the owner decides how, e.g. not while a video plays).
 */
public class BannerRecyclerView extends RecyclerView {

    /** Asked on each tick of the auto scroll to move to the next page. */
    public interface IBannerRecyclerViewCallback {
        void startScroll();
    }

    /** Hears the page (item position) that became the current one. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private static final long SCROLL_INTERVAL_MS = 4000L;

    private final java.util.List<OnPageChangeListener> pageChangeListeners = new java.util.ArrayList<>();

    private long scrollIntervalMs = SCROLL_INTERVAL_MS;
    private Handler handler = new Handler(Looper.getMainLooper());
    private IBannerRecyclerViewCallback callback;
    private boolean autoScrolling;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling) {
                return;
            }
            if (callback != null) {
                callback.startScroll();
            }
            handler.postDelayed(this, scrollIntervalMs);
        }
    };

    public BannerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BannerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The handler the ticks run on (the main thread's by default). */
    public void setHandler(Handler handler) {
        stopAutoScroll();
        this.handler = handler;
    }

    /** The time between two automatic scrolls, in milliseconds. */
    public void setDelayTime(long delayMs) {
        this.scrollIntervalMs = delayMs;
    }

    public void setCallback(IBannerRecyclerViewCallback callback) {
        this.callback = callback;
    }

    public void startAutoScroll() {
        if (autoScrolling) {
            return;
        }
        autoScrolling = true;
        handler.postDelayed(tick, scrollIntervalMs);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(tick);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (listener != null && !pageChangeListeners.contains(listener)) {
            pageChangeListeners.add(listener);
        }
    }

    /** Tells the page listeners that the page at position is now the current one. */
    public void dispatchOnPageSelected(int position) {
        for (OnPageChangeListener listener : new java.util.ArrayList<>(pageChangeListeners)) {
            listener.onPageSelected(position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
