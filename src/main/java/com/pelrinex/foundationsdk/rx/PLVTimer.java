/*
 * Runs repeating or one-shot callbacks from java.util.Timer background threads and returns a
 * Disposable that stops them. Each call creates its own Timer, and so its own thread. The task
 * calls the consumer on that thread or posts the call to one shared main-looper Handler. Repeating
 * ticks pass a counter that starts at 0, while delay passes 0 once and then shuts its own timer
 * down. Exceptions thrown by the consumer are logged and never reach the timer thread.
 */
package com.pelrinex.foundationsdk.rx;

import android.os.Handler;
import android.os.Looper;

import com.pelrinex.foundationsdk.log.PLVCommonLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class PLVTimer {
    /**
     * Shared by every timer so that any tick not run on its own thread is delivered on the Android
     * main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Disposable timer(int start, int timeInMillis, Consumer<Long> consumer) {
        return timer(start, timeInMillis, TimeUnit.MILLISECONDS, consumer, false);
    }

    /**
     * The single value is used as the period with no initial delay, so the first tick fires right
     * away.
     */
    public static Disposable timer(int delay, Consumer<Long> consumer) {
        return timer(0, delay, TimeUnit.MILLISECONDS, consumer, false);
    }

    public static Disposable timer(int start, int timeInMillis, Consumer<Long> consumer, boolean isNewThread) {
        return timer(start, timeInMillis, TimeUnit.MILLISECONDS, consumer, isNewThread);
    }

    /**
     * toMillis truncates, so 1500 microseconds becomes a 1 ms period; a negative delay or a period
     * of zero or less makes Timer.schedule throw.
     */
    public static Disposable timer(long start, long timeInMillis, TimeUnit unit, final Consumer<Long> consumer, final boolean isNewThread) {
        final Timer timer = new Timer();
        long delayInMillis = unit.toMillis(start);
        long periodInMillis = unit.toMillis(timeInMillis);
        final AtomicLong count = new AtomicLong(0);
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Read before posting, so each queued main-thread runnable keeps its own tick
                // number: 0, 1, 2 and so on.
                final long i = count.getAndIncrement();
                if (isNewThread) {
                    try {
                        consumer.accept(i);
                    } catch (Exception e) {
                        PLVCommonLog.exception(e);
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                consumer.accept(i);
                            } catch (Exception e) {
                                PLVCommonLog.exception(e);
                            }
                        }
                    });
                }
            }
        };
        // This is fixed-delay scheduling: a late tick pushes the later ones back instead of firing
        // a burst to catch up.
        timer.schedule(timerTask, delayInMillis, periodInMillis);

        return createDisposable(timer, timerTask);
    }

    public static Disposable delay(long time, final Consumer<Long> consumer) {
        return delay(time, consumer, TimeUnit.MILLISECONDS);
    }

    public static Disposable delay(long time, final Consumer<Long> consumer, TimeUnit unit) {
        final Timer timer = new Timer();
        long delayInMillis = unit.toMillis(time);
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            consumer.accept(0L);
                        } catch (Exception e) {
                            PLVCommonLog.exception(e);
                        }
                    }
                });
                // The one-shot task cancels its own timer so the thread ends after one run; the
                // runnable it posted still executes.
                timer.cancel();
                timer.purge();
            }
        };
        timer.schedule(timerTask, delayInMillis);

        return createDisposable(timer, timerTask);
    }

    private static Disposable createDisposable(final Timer timer, final TimerTask timerTask) {
        return new Disposable() {

            // Volatile so that a call to isDisposed from another thread sees a dispose made
            // elsewhere.
            private volatile boolean isDisposed = false;

            @Override
            public void dispose() {
                // A second dispose does nothing; a tick already posted to the Handler is not
                // removed and still runs.
                if (!isDisposed) {
                    timerTask.cancel();
                    timer.cancel();
                    timer.purge();
                    isDisposed = true;
                }
            }

            @Override
            public boolean isDisposed() {
                return isDisposed;
            }
        };
    }
}
