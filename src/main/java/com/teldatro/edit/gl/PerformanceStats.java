/*
 * Accumulates per-frame durations in nanoseconds and logs the average, fastest and slowest frame
 * in milliseconds. After every 100th record() it logs and starts a new window. printNow logs the
 * partial window without clearing it.
 */
package com.teldatro.edit.gl;

import android.util.Log;

/**
 * 性能统计工具类
 * 
 * <p>记录每帧耗时，每 100 帧打印一次统计日志，也可随时立即打印。
 * 
 */
public class PerformanceStats {
    
    /** 日志标签 */
    private static final String TAG = "PERF_COMPARE";
    
    /** 模式名称 */
    private final String mName;
    
    // ========== 统计数据 ==========
    
    /** 帧数计数 */
    private long mFrameCount = 0;
    
    /** 总耗时（纳秒） */
    private long mTotalTimeNs = 0;
    
    /** 最小耗时（纳秒） */
    private long mMinTimeNs = Long.MAX_VALUE;
    
    /** 最大耗时（纳秒） */
    private long mMaxTimeNs = 0;
    
    /**
     * 构造函数
     * 
     * @param name 模式名称
     */
    public PerformanceStats(String name) {
        mName = name;
    }
    
    /**
     * 记录一帧的耗时
     * 
     * <p>每 100 帧自动打印一次统计日志。
     * 
     * @param frameTimeNs 帧耗时（纳秒）
     */
    public void record(long frameTimeNs) {
        mFrameCount++;
        mTotalTimeNs += frameTimeNs;
        mMinTimeNs = Math.min(mMinTimeNs, frameTimeNs);
        // Min and max track only the current window, because reset() restarts them.
        mMaxTimeNs = Math.max(mMaxTimeNs, frameTimeNs);
        
        // 每 100 帧打印一次
        if (mFrameCount % 100 == 0) {
            // The log is written before reset(), so it covers exactly 100 frames.
            printStats();
            reset();
        }
    }
    
    /**
     * 打印统计信息
     */
    private void printStats() {
        // The nanosecond division is integer division, so the average is truncated first:
        // 1_650_000_123 ns over 100 frames gives 16_500_001 ns, logged as 16.50 ms.
        double avgMs = (mTotalTimeNs / mFrameCount) / 1_000_000.0;
        double minMs = mMinTimeNs / 1_000_000.0;
        double maxMs = mMaxTimeNs / 1_000_000.0;
        
        Log.i(TAG, String.format(
                "【%s】100帧统计: 平均%.2fms | 最快%.2fms | 最慢%.2fms",
                mName, avgMs, minMs, maxMs));
    }
    
    /**
     * 重置统计数据
     */
    private void reset() {
        mFrameCount = 0;
        mTotalTimeNs = 0;
        // MAX_VALUE makes sure the first recorded frame always becomes the minimum.
        mMinTimeNs = Long.MAX_VALUE;
        mMaxTimeNs = 0;
    }
    
    /**
     * 立即打印当前统计
     * 
     * <p>即使帧数不足 100，也会打印当前统计。
     */
    public void printNow() {
        // This guard keeps printStats from dividing by zero frames. The log label still says 100
        // frames.
        if (mFrameCount > 0) {
            printStats();
        }
    }
}
