package com.lorreno.opensdk.media;

import com.lorreno.common.log.LCLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A task of the open SDK. Tasks added under one key (one play window) run one after another on a
 * worker thread of that key, each with its own trace number. The strategy of a task (0 default,
 * 1 start, 2 stop, 3 seek, 4 resume, 5 pause) decides whether it cuts earlier ones short: after a
 * default, start or stop task is added, getBreakPoint answers true for every earlier task of the
 * key, which then ends at its next check.
 */
public abstract class RunnableRest {

    private static final String TAG = "LCOpenSDK_TaskQueue";

    private static final AtomicLong sTraceNo = new AtomicLong();
    private static final Map<String, ExecutorService> sQueues = new ConcurrentHashMap<>();
    private static final Map<Long, String> sTraceKeys = new ConcurrentHashMap<>();
    private static final Map<String, Long> sLastBreak = new ConcurrentHashMap<>();

    public abstract void run(long traceNo);

    public static void addTask(final RunnableRest task, String key, int strategy, final int delayMs) {
        final long traceNo = sTraceNo.incrementAndGet();
        final String taskKey = key == null ? "" : key;
        sTraceKeys.put(traceNo, taskKey);
        if (strategy == 0 || strategy == 1 || strategy == 2) {
            sLastBreak.put(taskKey, traceNo);
        }
        queueOf(taskKey).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (delayMs > 0) {
                        Thread.sleep(delayMs);
                    }
                    task.run(traceNo);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (RuntimeException e) {
                    LCLogger.e(TAG, "task of " + taskKey + " failed: " + e);
                } finally {
                    sTraceKeys.remove(traceNo);
                }
            }
        });
    }

    /**
     * True when a later default, start or stop task was added under the key of this task.
     */
    public static boolean getBreakPoint(long traceNo) {
        String key = sTraceKeys.get(traceNo);
        if (key == null) {
            return false;
        }
        Long last = sLastBreak.get(key);
        return last != null && last > traceNo;
    }

    private static ExecutorService queueOf(String key) {
        ExecutorService queue = sQueues.get(key);
        if (queue == null) {
            synchronized (sQueues) {
                queue = sQueues.get(key);
                if (queue == null) {
                    // One thread at most, ended after 30 s without work.
                    queue = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                    sQueues.put(key, queue);
                }
            }
        }
        return queue;
    }
}
