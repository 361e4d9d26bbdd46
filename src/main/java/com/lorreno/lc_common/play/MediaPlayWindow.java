/*
 * Wraps one PlayManager per window and forwards playback, recording, zoom, pan, surface and
 * rendering calls to it. Every call is guarded by a null check on that manager. uninit or finalize
 * stops and destroys the player and clears the field. After that the wrappers do nothing, or log
 * and return a failure value such as -1, false or 0, instead of throwing. An IotManager is created
 * alongside the player and has its work cancelled in uninit. Each stop variant first ends any
 * active recording.
 */
package com.lorreno.lc_common.play;

import android.view.Surface;

import com.lc.lib.http.bean.IotManager;
import com.lorreno.common.log.LCLogger;
import com.lorreno.common.play.PlayManager;

/**
 * 程序相对应的窗口类，存放一些共用的参数
 *
 */
public class MediaPlayWindow {
    /**
     * Log tag used by most calls here; startRecord's null-path message and renderVideo log under
     * "LCSDK" instead.
     */
    private final String tag = "LCSDK_PlayWindow";

    /**
     * Created with the window and set to null by uninit and finalize, which is why each method
     * rechecks it before use.
     */
    public PlayManager mPlayerManager = new PlayManager();
    /**
     * Stays null if the constructor's LinkageError branch runs, so uninit checks it before
     * cancelling.
     */
    protected IotManager iotManager;

    public MediaPlayWindow() {
        // LinkageError covers class-loading failures such as NoClassDefFoundError, so the window
        // is still built when IotManager cannot be linked; the error is printed and iotManager
        // stays null.
        try {
            iotManager = new IotManager("MediaPlayWindow", false);
        } catch (LinkageError e) {
            e.printStackTrace();
        }
    }

    /**
     * Protected so subclasses install their own IPlayListener; silently ignored once the manager
     * has been released.
     */
    protected void setPlayerListener(IPlayListener lis) {
        if (mPlayerManager != null) {
            mPlayerManager.setPlayerListener(lis);
        }
    }

    /**
     * Order matters: stop asynchronously, detach the surface, then destroy the player and drop the
     * reference so later calls become no-ops. setSurface(null) issues a second stopAsync and a
     * view refresh before destroyObject runs. On a repeated call the player block is skipped
     * because the field is already null.
     */
    public void uninit() {
        LCLogger.d(tag, "uninit and free playerComponent");
        if (mPlayerManager != null) {
            mPlayerManager.stopAsync();
            setSurface(null);
            mPlayerManager.destroyObject();
            mPlayerManager = null;
        }
        try {
            if (iotManager != null) {
                iotManager.cancelAll();
            }
        } catch (LinkageError e) {
            e.printStackTrace();
        }
    }

    public void setCleanScreenColor(int r, int g, int b, int a) {
        if (mPlayerManager != null) {
            mPlayerManager.setCleanScreenColor(r, g, b, a);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    public void setNetworkParameter(int waitSeconds) {
        // Zero is rejected along with negative values, so the player keeps whatever wait time it
        // had.
        if (waitSeconds <= 0) {
            LCLogger.d(tag, "waitSeconds cann't be negative,please check!");
            return;
        }
        if (null != mPlayerManager) {
            mPlayerManager.setNetWaitTime(waitSeconds);
        } else {
            LCLogger.w(tag, "PlayManager is null! ");
        }
    }

    /**
     * Builds the player for url and starts it synchronously, returning PlayManager.play's result,
     * or -1 once the manager is gone.
     */
    protected int play(String url) {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "start to play");
            // createPlayer runs before play so the player is bound to the new url when playback
            // starts.
            mPlayerManager.createPlayer(url);
            return mPlayerManager.play();
        } else {
            LCLogger.d(tag, "PlayManager is null!");
            return -1;
        }

    }

    public void addPlayerGroup(long groupHandle, boolean isReference) {
        if (mPlayerManager != null) {
            mPlayerManager.addPlayerGroup(groupHandle, isReference);
        }
    }

    public void delFromPlayGroup() {
        if (mPlayerManager != null) {
            mPlayerManager.delFromPlayGroup();
        }
    }

    /**
     * Asynchronous counterpart of play: it returns 0 as soon as playAsync has been issued, so 0
     * only means the request went out, not that playback started.
     */
    protected int playAsync(String url) {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "start to playAsync  "
                    + Thread.currentThread().getName());
            mPlayerManager.createPlayer(url);
            mPlayerManager.playAsync();
        } else {
            LCLogger.d(tag, "PlayManager is null!");
            return -1;
        }
        return 0;
    }

    /**
     * Returns PlayManager.stop's result, or -1 after release.
     */
    protected int stop() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, " stop to play");
            // An active recording is ended before the player is stopped; stopAsync and stopAsyncEx
            // keep the same order.
            if (isRecording()) {
                stopRecord();
            }
            return mPlayerManager.stop();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }
    }

    protected void stopAsync() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "stop to play async");
            if (isRecording()) {
                stopRecord();
            }
            mPlayerManager.stopAsync();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

        }
    }

    /**
     * 停止播放
     *
     * @param isKeepLastFrame 是否保留最后一帧
     */
    public void stopAsyncEx(boolean isKeepLastFrame) {
        // Same recording-first order as stopAsync; the flag is passed through unchanged.
        if (mPlayerManager != null) {
            LCLogger.d(tag, "stop to play stopAsyncEx");
            if (isRecording()) {
                stopRecord();
            }
            mPlayerManager.stopAsyncEx(isKeepLastFrame);
        } else {
            LCLogger.w(tag, "PlayManager is null!");

        }
    }

    public int pause() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "pause play");
            return mPlayerManager.pause();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }
    }

    public void pauseAsync() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "pause play async");
            mPlayerManager.pauseAsync();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    public int resume() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "resume play");
            return mPlayerManager.resume();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }

    }

    public void resumeAsync() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "resume play async");
            mPlayerManager.resumeAsync();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    public void continuePlayAsync() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "continuePlayAsync");
            mPlayerManager.continuePlayAsync();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    public int seek(long seekTime) {
        // Only strictly positive times are forwarded; 0 and negative values both log and return -1
        // without calling the manager.
        if (seekTime > 0) {
            if (mPlayerManager != null) {
                LCLogger.d(tag, "seek time" + seekTime);
                return mPlayerManager.seek(seekTime);
            } else {
                LCLogger.w(tag, "PlayManager is null!");
                return -1;
            }

        } else {
            LCLogger.d(tag, "seek error ! seekTime cann't be negative!");
            return -1;
        }
    }

    public void seekAsync(long seekTime) {
        // Same positive-only rule as seek, but nothing is returned, so a rejected time shows only
        // in the log.
        if (seekTime > 0) {
            if (mPlayerManager != null) {
                LCLogger.d(tag, "seek time async" + seekTime);
                mPlayerManager.seekAsync(seekTime);
            } else {
                LCLogger.w(tag, "PlayManager is null!");
            }
        } else {
            LCLogger.d(tag, "seek error ! seekTime cann't be negative!");
        }
    }

    public int playAudio() {
        if (mPlayerManager != null) {
            return mPlayerManager.playAudio();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

            return -1;
        }
    }

    public int stopAudio() {
        if (mPlayerManager != null) {
            return mPlayerManager.stopAudio();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }
    }

    public void setPlaySpeed(float speed) {
        LCLogger.w(tag, "setPlaySpeed speed:" + speed);
        if (mPlayerManager != null) {
            mPlayerManager.setPlaySpeed(speed);
        } else {
            LCLogger.w(tag, "PlayManager is null!");

        }
    }

    /**
     * -1 is returned as a float sentinel when the manager is gone; a caller cannot tell it from a
     * real speed without checking for it.
     */
    public float getPlaySpeed() {
        if (mPlayerManager != null) {
            return mPlayerManager.getPlaySpeed();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

            return -1;
        }
    }

    public int getPlayerStatus() {
        if (mPlayerManager != null) {
            return mPlayerManager.getPlayerStatus();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

            return -1;
        }
    }

    public int snapPic(String path) {
        // A null path is refused before the manager is checked; both failures return -1 and differ
        // only in the log message.
        if (path != null) {
            if (mPlayerManager != null) {
                LCLogger.d(tag, "MediaPlayWindow snapPic to " + path);
                return mPlayerManager.snapPic(path);
            } else {
                LCLogger.w(tag, "PlayManager is null!");

                return -1;
            }
        } else {

            LCLogger.d(tag, "PlayWindow error!param is null");

            return -1;
        }
    }

    public int startRecord(String path, int recordType) {
        // A null path returns -1 without touching the player.
        if (path == null) {
            LCLogger.d("LCSDK", "PlayWindow startRecord error! param is null ");
            return -1;
        }
        if (mPlayerManager != null) {
            // recordType is forwarded as given, and Integer.MAX_VALUE is always passed as the
            // third argument.
            return mPlayerManager.startRecord(path, recordType, Integer.MAX_VALUE);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;

        }
    }

    public int stopRecord() {
        if (mPlayerManager != null) {
            return mPlayerManager.stopRecord();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

            return -1;
        }
    }

    public void translate(float x, float y) {
        if (mPlayerManager != null) {
            mPlayerManager.translate(x, y);
        } else {
            LCLogger.w(tag, "PlayManager is null!");

        }
    }

    public float getTranslateX() {
        if (mPlayerManager != null) {
            return mPlayerManager.getTranslateX();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

            return -1;
        }
    }

    public float getTranslateY() {
        if (mPlayerManager != null) {
            return mPlayerManager.getTranslateY();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

            return -1;
        }
    }

    public void scale(float scale) {
        if (mPlayerManager != null) {
            mPlayerManager.scale(scale);
        } else {
            LCLogger.w(tag, "PlayManager is null!");

        }
    }

    public float getScale() {
        if (mPlayerManager != null) {
            return mPlayerManager.getScale();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

            return -1;
        }
    }

    public void setMaxScale(float scale) {
        if (mPlayerManager != null) {
            mPlayerManager.setMaxScale(scale);
        } else {
            LCLogger.w(tag, "PlayManager is null!");

        }
    }

    public void setIdentity() {
        if (mPlayerManager != null) {
            mPlayerManager.setIdentity();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

        }
    }

    public long getCurTime() {
        if (mPlayerManager != null) {
            return mPlayerManager.getCurTime();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

            return -1;
        }
    }

    public boolean isStreamPlayed() {
        if (mPlayerManager != null) {
            return mPlayerManager.isStreamPlayed();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

            return false;
        }
    }

    /**
     * stop, stopAsync and stopAsyncEx use this to decide whether to end a recording; it reports
     * false once the manager is released.
     */
    public boolean isRecording() {
        if (mPlayerManager != null) {
            return mPlayerManager.isRecording();
        } else {
            LCLogger.w(tag, "PlayManager is null!");

            return false;
        }
    }

    public int playNextFrame() {
        if (mPlayerManager != null) {
            return mPlayerManager.playNextFrame();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }
    }

    public int playContinuousFrame() {
        if (mPlayerManager != null) {
            return mPlayerManager.playContinuousFrame();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }
    }

    public void setPlayMethod(int beforeSpeTime, int afterSpeTime,
                              int decodeInterval, int afterSpeFailedNum) {
        if (mPlayerManager != null) {
            mPlayerManager.setPlayMethod(beforeSpeTime, afterSpeTime,
                    decodeInterval, afterSpeFailedNum);
        } else {

            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    public void setSurface(Surface view) {
        if (mPlayerManager != null) {
            // A null surface stops playback before the surface is detached. Every surface change,
            // null or not, is followed by refreshPlayView so the view redraws with the new target.
            if (view == null) {
                mPlayerManager.stopAsync();
            }
            mPlayerManager.setSurfaceView(view);
            mPlayerManager.refreshPlayView();
        }
    }

    /**
     * With doEZooming and doEZoomEnd this forms a begin, update, end trio that is forwarded as-is
     * to PlayManager.
     */
    public void doEZoomBegin() {
        if (mPlayerManager != null) {
            mPlayerManager.doEZoomBegin();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }

    }

    public void doEZooming(float scale) {
        if (mPlayerManager != null) {
            mPlayerManager.doEZooming(scale);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    public void doEZoomEnd() {
        if (mPlayerManager != null) {
            mPlayerManager.doEZoomEnd();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    /**
     * 开始移动Begin
     *
     * @return 是否启动移动
     */
    public boolean doTranslateBegin() {
        // false covers both a refusal from the manager and a released manager.
        if (null != mPlayerManager) {
            return mPlayerManager.doTranslateBegin();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return false;
        }
    }

    /**
     * 移动图片
     */
    public void doTranslating(float xOffset, float yOffset) {
        if (null != mPlayerManager) {
            mPlayerManager.doTranslating(xOffset, yOffset);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    /**
     * 移动图片结束
     */
    public boolean doTranslateEnd() {
        if (null != mPlayerManager) {
            return mPlayerManager.doTranslateEnd();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return false;
        }
    }

    /**
     * Maps the current x offset to a signed percentage of the largest offset allowed at the
     * current scale, which is taken as scale - 1. Example: at scale 2 the maximum is 1, so x =
     * -0.5 gives -50 and x = 1.4 is clamped to 1 and gives 100.
     */
    public float getTranslatePercentX(int max_Width) {
        if (null == mPlayerManager) {
            LCLogger.w(tag, "PlayManager is null!");
            return 0;
        }
        float x = mPlayerManager.getTranslateX();

        float scale = mPlayerManager.getScale();
        // No zoom means scale - 1 would be zero and divide by zero, so 0 is returned before the
        // division.
        if (scale == 1) {
            return 0;
        }
        float translateX = Math.abs(x);
        //计算最大移动值
        float maxTranslateXPix = (scale - 1);
        if (translateX > maxTranslateXPix) {
            translateX = maxTranslateXPix;
        }
        float transPercent = 100 * (translateX / maxTranslateXPix);
        if (transPercent > 100) {
            transPercent = 100;
        }
        // The clamp works on the absolute value, so the sign of the raw offset is restored here.
        return (x < 0 ? -transPercent : transPercent);
    }

    /**
     * Same mapping as getTranslatePercentX applied to y: at scale 3 the maximum is 2, so y = 1
     * gives 50 and y = -3 is clamped to -100.
     */
    public float getTranslatePercentY(int max_Height) {
        if (null == mPlayerManager) {
            LCLogger.w(tag, "PlayManager is null!");
            return 0;
        }
        float y = mPlayerManager.getTranslateY();
        float scale = mPlayerManager.getScale();

        if (scale == 1) {
            return 0;
        }

        float translateY = Math.abs(y);
        //计算最大移动值
        float maxTranslateYPix = (scale - 1);
        if (translateY > maxTranslateYPix) {
            translateY = maxTranslateYPix;
        }
        float transPercent = 100 * (translateY / maxTranslateYPix);
        if (transPercent > 100) {
            transPercent = 100;
        }
        return (y < 0 ? -transPercent : transPercent);
    }


    public boolean setSEnhanceMode(int mode) {
        if (null == mPlayerManager) {
            LCLogger.w(tag, "PlayManager is null!");
            return false;
        } else {
            return mPlayerManager.setSEnhanceMode(mode);
        }
    }

    public void keepLastFrameAsync() {
        if (null == mPlayerManager) {
            LCLogger.w(tag, "PlayManager is null!");
            return;
        }
        mPlayerManager.keepLastFrameAsync();
    }

    /**
     * 获取码流数据的handle
     *
     * @param playPort 如果是回放需要传入回放handle,实时传NULL
     */
    public long getStreamHandle(long[] playPort) {
        // 0 is returned as the handle when the manager has been released.
        if (null == mPlayerManager) {
            LCLogger.w(tag, "PlayManager is null!");
            return 0;
        }
        return mPlayerManager.getStreamHandle(playPort);
    }

    /**
     * 是否渲染视频层
     *
     * @param bEnable 是否渲染
     */
    public void renderVideo(boolean bEnable) {
        // After release this only logs the requested flag under the "LCSDK" tag and returns.
        if (null == mPlayerManager) {
            LCLogger.e("LCSDK", "renderVideo bEnable" + bEnable);
            return;
        }
        mPlayerManager.renderVideo(bEnable);
    }

    /**
     * Runs at garbage collection if uninit was never called, stopping and destroying the player
     * after the superclass finalizer. After uninit the field is already null, so nothing is
     * released twice.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (mPlayerManager != null) {
            mPlayerManager.stopAsync();
            mPlayerManager.destroyObject();
            mPlayerManager = null;
        }
    }

    public static final void setPlaySDKLogLevel(int logLevel) {
    }

    public void setRenderPrivateData(boolean bEnable) {
        if (null != mPlayerManager) {
            LCLogger.d(tag, "PlayWindow bEnable  : " + bEnable);
            mPlayerManager.setRenderPrivateData(bEnable);
        }
    }

    public void setViewProportion(boolean bEnable) {
        if (null != mPlayerManager) {
            LCLogger.d(tag, "setViewProportion bEnable  : " + bEnable);
            mPlayerManager.setViewProportion(bEnable);
        }
    }

    /**
     * glSurface尺寸发生变化接口
     *
     * @param width
     * @param height
     */
    public void onViewSizeChange(int width, int height) {
        if (null != mPlayerManager) {
            LCLogger.d(tag, "PlayWindow height  : " + height);
            // Both dimensions are forwarded, though only the height is logged.
            mPlayerManager.onViewSizeChange(width, height);
        }
    }

    //支持多窗口自动追踪
    public boolean setMutiWindowAutoTrackEnable(boolean isEnable, int trackType, final Surface mutiSurface, final int senceType) {
        // Returns the manager's success flag, or false once the manager has been released.
        if (null != mPlayerManager) {
            LCLogger.d(tag, "setMutiWindowAutoTrackEnable isEnable:" + isEnable + ",trackType:" + trackType);
            boolean success = mPlayerManager.setMutiWindowAutoTrackEnable(isEnable, trackType, mutiSurface, senceType);
            return success;
        }
        return false;
    }

    public void setPickRegion(final int centerX, final int centerY, final int xSize, final int ySize) {
        // The region is given as a center point plus x and y sizes and is logged before being
        // forwarded.
        if (null != mPlayerManager) {
            LCLogger.d(tag, "setPickRegion centerX:" + centerX + ",centerY:" + centerY + ",xSize:" + xSize + ",ySize:" + ySize);
            mPlayerManager.setPickRegion(centerX, centerY, xSize, ySize);
        }
    }

    /**
     * 设置自动跟踪绘制区域
     *
     * @param surface
     * @return
     */
    public boolean setAutoTrackUIView(Surface surface) {
        if (null != mPlayerManager) {
            LCLogger.d(tag, "setAutoTrackUIView surface:" + surface);
            boolean success = mPlayerManager.setAutoTrackUIView(surface);
            return success;
        }
        return false;
    }

    /**
     * 渲染子窗口
     *
     * @param surface
     * @param reSet
     * @return
     */
    public boolean renderChildView(Surface surface, boolean reSet) {
        // reSet is forwarded together with the surface; false means either a refusal or a released
        // manager.
        if (null != mPlayerManager) {
            LCLogger.d(tag, "renderChildView bEnable:" + reSet);
            return mPlayerManager.renderChildView(surface, reSet);
        } else {
            return false;
        }
    }

    public void refreshPlayView() {
        if (null != mPlayerManager) {
            LCLogger.d(tag, "PlayWindow refreshPlayView");
            mPlayerManager.refreshPlayView();
        }
    }

    /**
     * 开启/关闭硬解
     *
     * @param isEnable 是否开启硬解
     */
    public boolean setEnableHWDecode(boolean isEnable) {
        if (null != mPlayerManager) {
            mPlayerManager.setEnableHWDecode(isEnable);
        }
        return true;
    }

    public int getLiveCountDown() {
        // -1 marks a released manager rather than a countdown value.
        if (mPlayerManager == null) {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }

        return mPlayerManager.getLiveCountDown();
    }
}
