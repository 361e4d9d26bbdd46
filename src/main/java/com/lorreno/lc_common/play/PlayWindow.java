/*
 * Hosts a video render target inside a FrameLayout and passes playback, recording, snapshot, zoom
 * and pan calls on to a PlayManager. The constructor picks either a SurfaceView or a TextureView,
 * and initVideoWindow then creates the PlayManager and the chosen child view. The SurfaceHolder
 * and SurfaceTexture callbacks give the PlayManager the current Surface as it is created, resized
 * or destroyed. Starting or resuming playback shows the render view, and stopping hides it again.
 * Most public methods first check mPlayerManager, which uninit() and finalize() set to null, and
 * return -1, false or 0 when it is missing.
 */
package com.lorreno.lc_common.play;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.lc.lib.http.bean.IotManager;
import com.lc.media.components.R;
import com.lorreno.common.log.LCLogger;
import com.lorreno.common.play.PlayManager;
import com.lorreno.lcsdk.LCSDK_SdkVersion;

public class PlayWindow extends FrameLayout implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    private  final String   tag = "LCSDK_PlayWindow";
    /**
     * Fixed once during construction. It decides which child view is created, so exactly one of
     * mSurfaceView and mTextureView is non-null and the other stays null for the life of the
     * window.
     */
    private boolean isUseSurfaceView;
    private SurfaceView mSurfaceView;
    private TextureView mTextureView;
    /**
     * Created in initVideoWindow and set to null by uninit() and finalize(). Once it is null,
     * nearly every method here becomes a logged no-op that returns a sentinel value.
     */
    public PlayManager mPlayerManager;
    /**
     * Its pending work is cancelled in uninit(). This class makes no other calls on it.
     */
    protected IotManager iotManager = new IotManager("PlayWindow",false);
    private LCSDK_SdkVersion sdkVersion;
    /**
     * Used only on the TextureView path. It wraps the SurfaceTexture from
     * onSurfaceTextureAvailable, is passed to the manager again on resize, and is released in
     * onSurfaceTextureDestroyed.
     */
    private Surface  mSurface;
    /**
     * Takes the render view choice directly from the caller instead of reading it from XML
     * attributes.
     */
    public PlayWindow(Context context, boolean isUseSurfaceView) {
        super(context);
        this.isUseSurfaceView = isUseSurfaceView;
        initVideoWindow(isUseSurfaceView);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PlayWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute must be read before initVideoWindow because the flag decides which child
        // view gets built. When attrs is null the field keeps Java's default of false, so a
        // TextureView is used. When attrs is present but the attribute is absent, the default of
        // true selects a SurfaceView.
        setAttribute(context, attrs);
        initVideoWindow(isUseSurfaceView);
    }

    private void setAttribute(Context context,AttributeSet attrs ){
        if(null != attrs){
            TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.PlayWindow);
            isUseSurfaceView = ta.getBoolean(R.styleable.PlayWindow_is_use_surfaceview,true);
            // The TypedArray is recycled right after the one value is read, so the flag is the
            // only thing kept from it.
            ta.recycle();
        }
    }

    public SurfaceView getSurfaceView(){
        return mSurfaceView;
    }

    public TextureView getTextureView(){
        return mTextureView;
    }

    public boolean getIsUseSurfaceView(){return isUseSurfaceView;}

    /**
     * The listener is forwarded only when a manager exists. This class does not store it, so after
     * uninit() the call has no effect.
     */
    protected void setPlayerListener(IPlayListener lis) {
        if (mPlayerManager != null) {
            mPlayerManager.setPlayerListener(lis);
        }
    }

    private void initVideoWindow(boolean isUseSurfaceView) {

        // A new PlayManager is built on every init. Each constructor runs this method only once,
        // so each window owns a single manager.
        mPlayerManager = new PlayManager();
        if(isUseSurfaceView) {
            initSurfaceView();
        }else{
            initTextureView();
        }
        setVisibility(VISIBLE);
        LCLogger.d(tag, "initVideoWindow success  : "+this.toString());
    }


    private void initSurfaceView(){
        // The null guard keeps a second call from adding another SurfaceView. The TextureView path
        // has no such guard.
        if(null == mSurfaceView) {
            mSurfaceView = new SurfaceView(getContext());
            mSurfaceView.getHolder().addCallback(this);
            // The holder's pixel format is requested as 32-bit RGBA before the surface is handed
            // to the manager in surfaceCreated.
            mSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
            addView(mSurfaceView);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mSurfaceView.setLayoutParams(params);
        }
        // The background starts fully opaque. showPlayRander later drops its alpha to 0 so the
        // rendered video is not covered.
        if (mSurfaceView.getBackground() != null) {
            mSurfaceView.getBackground().setAlpha(255);
        }
        mSurfaceView.setVisibility(VISIBLE);
        LCLogger.d(tag, " **********  initSurfaceView ***************");
    }

    private void initTextureView(){
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mTextureView.setLayoutParams(params);
        mTextureView.setVisibility(VISIBLE);
        LCLogger.d(tag, " **********  initTextureView ***************");
    }

    /**
     * Playback is stopped before destroyObject releases the manager. The field is then set to null
     * so that later calls and finalize() skip the manager instead of touching a destroyed object.
     * Pending iotManager requests are cancelled as well.
     */
    public void uninit() {
        LCLogger.d(tag, "uninit and free playerComponent");
        if (mPlayerManager != null) {
            mPlayerManager.stop();
            mPlayerManager.destroyObject();
            mPlayerManager = null;
        }
        iotManager.cancelAll();
    }

    /**
     * With a SurfaceView, this clears the background to alpha 0 and makes both the child and this
     * window visible. With a TextureView, only the child's visibility is set, and the window's own
     * visibility is left as it is.
     */
    protected void showPlayRander() {
        if (null != mSurfaceView || null != mTextureView) {
            LCLogger.d(tag, "show Play Rander");
            if(null != mSurfaceView) {
                mSurfaceView.setVisibility(VISIBLE);
                if (mSurfaceView.getBackground() != null) {
                    mSurfaceView.getBackground().setAlpha(0);
                }
                setVisibility(VISIBLE);
            }
            if(null != mTextureView){
                mTextureView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Mirrors showPlayRander. The SurfaceView path restores the opaque background and sets both
     * the child and the window to GONE, while the TextureView path hides only the child.
     */
    protected void hidePlayRander() {
        if (null != mSurfaceView || null != mTextureView) {
            LCLogger.d(tag, "hide play rander");
            if(null != mSurfaceView) {
                if (mSurfaceView.getBackground() != null) {
                    mSurfaceView.getBackground().setAlpha(255);
                }
                mSurfaceView.setVisibility(GONE);
                setVisibility(GONE);
            }
            if(null != mTextureView){
                mTextureView.setVisibility(GONE);
            }
        }
    }


    /**
     * 设置播放窗口背景颜色
     *
     * @param red
     * @param green
     * @param blue
     * @param alpha
     */
    public void setCleanScreenColor(int red, int green, int blue, int alpha) {
        if (mPlayerManager != null) {
            mPlayerManager.setCleanScreenColor(red, green, blue, alpha);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }



    /**
     * 设置缓冲等待时间，超过或等于时间还没有数据就结束播放回调播放结束
     *
     * @param seconds 单位秒
     */
    public void setNetworkParameter(int seconds) {
        // Zero is rejected as well as negative values, so the smallest wait that is forwarded is 1
        // second.
        if (seconds <= 0) {
            LCLogger.d(tag, "waitSeconds cann't be negative,please check!");
            return;
        }

        if (mPlayerManager != null) {
            mPlayerManager.setNetWaitTime(seconds);
        } else {
            LCLogger.w(tag, "PlayManager is null! ");
        }
    }

    /**
     * The render view is made visible before the player is created from the URL and started. The
     * manager's play() result is returned as is, and -1 means no manager was present.
     */
    protected int play(String playUrl) {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "start to play");
            showPlayRander();
            mPlayerManager.createPlayer(playUrl);
            return mPlayerManager.play();
        } else {
            LCLogger.d(tag, "PlayManager is null!");
        }
        return -1;
    }

    /**
     * Returns 0 as soon as the asynchronous start is requested. Any real outcome has to arrive
     * through the player listener, not this return value.
     */
    protected int playAsync(String playUrl) {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "start to playAsync  " + Thread.currentThread().getName());
            showPlayRander();
            mPlayerManager.createPlayer(playUrl);
            mPlayerManager.playAsync();
            return 0;
        } else {
            LCLogger.d(tag, "PlayManager is null!");
        }
        return -1;
    }

    /**
     * An active recording is stopped first, then the stream, and the render view is hidden last.
     * The manager's stop() result is returned, or -1 when there is no manager.
     */
    protected int stop() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, " stop to play");
            // Checking isRecording avoids calling stopRecord when nothing is being recorded.
            if (mPlayerManager.isRecording()) {
                stopRecord();
            }
            int ret = mPlayerManager.stop();
            hidePlayRander();
            return ret;
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }

        return -1;
    }

    protected void stopAsync() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "stop to play async");
            if (mPlayerManager.isRecording()) {
                stopRecord();
            }
            // The view is hidden right after the asynchronous stop is requested, without waiting
            // for it to finish.
            mPlayerManager.stopAsync();
            hidePlayRander();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    /**
     * Unlike stop and stopAsync, this leaves the render view visible. The lastFrame flag is passed
     * straight to the manager.
     */
    public void stopAsyncEx(boolean lastFrame) {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "stop to play stopAsyncEx");
            if (mPlayerManager.isRecording()) {
                stopRecord();
            }
            mPlayerManager.stopAsyncEx(lastFrame);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }



    /**
     * Pausing leaves the render view as it is, while resume() shows it again.
     */
    public int pause() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "pause play");
            return mPlayerManager.pause();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }
    }

	/*
	 * @note 暂停playback播放
	 * 
	 */

    public void pauseAsync() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "pause play async");
            mPlayerManager.pauseAsync();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    /**
     * The render view is shown before resuming, in case an earlier stop hid it.
     */
    public int resume() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "resume play");
            showPlayRander();
            return mPlayerManager.resume();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }

        return -1;
    }

    public void resumeAsync() {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "resume play async");
            showPlayRander();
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


    /**
     * 拖拽时间轴播放
     *
     * @param seekTime 拖拽到的时间点
     */
    public int seek(long seekTime) {
        // Only positive times are forwarded. A seek to 0 is rejected and returns -1, the same as a
        // negative time.
        if (seekTime <= 0) {
            LCLogger.d(tag, "seek error ! seekTime cann't be negative!");
            return -1;
        }

        if (mPlayerManager != null) {
            LCLogger.d(tag, "seek time" + seekTime);
            return mPlayerManager.seek(seekTime);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }

    }

    /**
     * 拖拽时间轴播放异步
     *
     * @param seekTime 拖拽到的时间点
     */
    public void seekAsync(long seekTime) {
        if (seekTime <= 0) {
            LCLogger.d(tag, "seek error ! seekTime cann't be negative!");
            return;
        }

        if (mPlayerManager != null) {
            LCLogger.d(tag, "seek time async" + seekTime);
            mPlayerManager.seekAsync(seekTime);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }

    }

    /**
     * Returns the manager's result for starting audio, or -1 when there is no manager.
     */
    public int playAudio() {
        if (mPlayerManager != null) {
            return mPlayerManager.playAudio();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }
    }

	/*
	 * @brief 停止音频
	 */

    public int stopAudio() {
        if (mPlayerManager != null) {
            return mPlayerManager.stopAudio();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }
    }

    public void setPlaySpeed(float speed) {
        if (mPlayerManager != null) {
            LCLogger.d(tag, "PlayWindow setPlaySpeed: " + speed);
            mPlayerManager.setPlaySpeed(speed);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    /**
     * Returns -1 when there is no manager. That value cannot be a real speed, so callers can tell
     * the two cases apart.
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

    /**
     * 抓取当前画面
     *
     * @param filePath 文件保存的绝对路径（带后缀），目前暂支持jpg格式
     */
    public int snapPic(String filePath) {

        // A null path is rejected before the manager is checked. Any non-null string, even an
        // empty one, is passed through.
        if (filePath == null) {
            LCLogger.d(tag, "PlayWindow error!param is null");
            return -1;
        }
        if (mPlayerManager != null) {
            LCLogger.d(tag, "PlayWindow snapPic to " + filePath);
            return mPlayerManager.snapPic(filePath);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }
    }

    public int startRecord(String filePath,int recordType) {
        if (filePath == null) {
            LCLogger.d("LCSDK", "PlayWindow startRecord error! param is null ");
            return -1;
        }

        if (mPlayerManager != null) {
            // Passes Integer.MAX_VALUE, widened to long, as the third argument together with the
            // caller's path and recordType.
            return mPlayerManager.startRecord(filePath,recordType,2147483647L);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }

        return -1;
    }

    public int stopRecord() {
        if (mPlayerManager != null) {
            return mPlayerManager.stopRecord();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
        return -1;
    }



    /**
     * 平移图像
     *
     * @param dx
     * @param dy
     */
    public void translate(float dx, float dy) {
        if (mPlayerManager != null) {
            mPlayerManager.translate(dx, dy);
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

    /**
     * 缩放比例
     *
     * @param scale
     */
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

    /**
     * 设置最大缩放比例
     *
     * @param maxScale
     */
    public void setMaxScale(float maxScale) {
        if (mPlayerManager != null) {
            mPlayerManager.setMaxScale(maxScale);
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
            return -1l;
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

	/*
	 * starttime - 输入
	 * 开始计算策略时长（单位毫秒），播放时长小于该值的时候不进行流控流量统计
	 * slowtime - 输入 网络 慢的，开始进行降低分辨率，降低帧率
	 * fast - 输入 网络 快的，恢复分辨率，恢复帧率
	 * failedtime - 输入 网络 很慢或很差的，丢帧，只显示关键帧
	 */

    /**
     * 设置播放策略
     *
     * @param starttime  超过starttime才开始计算
     * @param slowtime   初始比特率单位KBytes, kbps
     * @param fastttime  改变分辨率，初始比特率=max(slowttime, 分辨率, 帧率）单位KBytes, kbps
     * @param failedtime 关键帧 ，-1取decoderUtils中默认值
     */
    public void setPlayMethod(int starttime, int slowtime, int fastttime,
                              int failedtime) {
        if (mPlayerManager != null) {
            mPlayerManager.setPlayMethod(starttime, slowtime, fastttime,
                    failedtime);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }




    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        // Only defers to FrameLayout. The child view fills this window through its MATCH_PARENT
        // layout params.
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Hands the manager the holder's surface again and asks it to redraw, so output follows a new
     * format or size.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

        Surface sf = holder.getSurface();
        LCLogger.d(tag, "surfaceChanged  " + (sf != null ? "sf is valid" : "sf is invalid"));
        if (mPlayerManager != null) {
            mPlayerManager.setSurfaceView(sf);
            mPlayerManager.refreshPlayView();
        }
    }

    /**
     * Gives the manager the new surface. Playback itself is started elsewhere, through play or
     * playAsync.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        LCLogger.d(tag, "surfaceCreated  " + Thread.currentThread().getName());
        Surface sf = holder.getSurface();
        if (mPlayerManager != null) {
            mPlayerManager.setSurfaceView(sf);
        }
    }

    /**
     * Rendering is turned off before the surface reference is cleared, so the manager stops
     * drawing before the surface goes away. Unlike onSurfaceTextureDestroyed, this does not stop
     * playback.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mPlayerManager != null) {
            mPlayerManager.renderVideo(false);
            mPlayerManager.setSurfaceView(null);
        }
        LCLogger.d(tag, "surfaceDestroyed" + holder);
    }

	/*
	 * 电子放大开始操作
	 */

    public void doEZoomBegin() {
        // Electronic zoom runs in order: doEZoomBegin, any number of doEZooming calls, then
        // doEZoomEnd. Each call is forwarded without any state being kept here.
        if (mPlayerManager != null) {
            mPlayerManager.doEZoomBegin();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    /**
     * 电子放大操作
     *
     * @param fScale 放大倍数 scaleGestureDetector.getCurrentSpan() -
     *               initScaleGestureDetector
     */
    public void doEZooming(float fScale) {
        if (mPlayerManager != null) {
            mPlayerManager.doEZooming(fScale);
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
	 * 电子放大开始平移
	 */
    public boolean doTranslateBegin() {
        // Returns the manager's answer for whether panning can start, or false when there is no
        // manager.
        if (mPlayerManager != null) {
            return mPlayerManager.doTranslateBegin();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return false;
        }
    }

	/*
	 * @note 电子放大平移
	 * 
	 * @param dx - 输入 X轴上的偏移量 dy - 输入 Y轴上的偏移量
	 */

    public void doTranslating(float dx, float dy) {
        if (mPlayerManager != null) {
            mPlayerManager.doTranslating(dx, dy);
        } else {
            LCLogger.w(tag, "PlayManager is null!");
        }
    }

    public boolean doTranslateEnd() {
        if (mPlayerManager != null) {
            return mPlayerManager.doTranslateEnd();
        } else {
            LCLogger.w(tag, "PlayManager is null!");
            return false;
        }
    }

    /**
     * Turns the manager's X offset into a signed percentage of the largest allowed offset, which
     * is scale minus 1. For example, scale 2 and offset -0.5 give a maximum of 1, then 50, then
     * -50 after the sign is restored. At scale 1 the result is 0. An offset larger than the
     * maximum gives 100. A scale below 1 makes the maximum negative, so any offset gives 100 with
     * the offset's sign.
     */
    public float getTranslatePercentX(int index) {

        if (mPlayerManager == null) {
            LCLogger.w(tag, "PlayManager is null!");
            return 0;
        }
        float dfTX = mPlayerManager.getTranslateX();
        float fScale = mPlayerManager.getScale();
        float dfMaxTX = 0.0f;
        float dfRetX = 0.0f;
        if (fScale == 1) {
            return 0;
        } else {
            dfMaxTX = fScale - 1;
            dfRetX = Math.abs(dfTX) > dfMaxTX ? 100f : (Math.abs(dfTX)
                    / dfMaxTX * 100.0f);
        }

        dfRetX = dfRetX > 100.0f ? 100.0f : dfRetX;

        if (dfTX < 0) {
            dfRetX = -dfRetX;
        }

        return dfRetX;
    }

    /**
     * Same calculation as getTranslatePercentX, but on the Y axis. For example, scale 3 and offset
     * 1 give a maximum of 2 and a result of 50.
     */
    public float getTranslatePercentY(int index) {

        if (mPlayerManager == null) {
            LCLogger.w(tag, "PlayManager is null!");
            return 0;
        }
        float dfTY = mPlayerManager.getTranslateY();
        float fScale = mPlayerManager.getScale();
        float dfMaxTY = 0.0f;
        float dfRetY = 0.0f;
        if (fScale == 1) {
            return 0;
        } else {
            dfMaxTY = fScale - 1;
            dfRetY = Math.abs(dfTY) > dfMaxTY ? 100f : (Math.abs(dfTY)
                    / dfMaxTY * 100.0f);
        }

        dfRetY = dfRetY > 100.0f ? 100.0f : dfRetY;

        if (dfTY < 0) {
            dfRetY = -dfRetY;
        }
        return dfRetY;
    }

    /**
     * Returns false when there is no manager, and otherwise the manager's own result.
     */
    public boolean setSEnhanceMode(int enhanceMode) {
        if (mPlayerManager == null) {
            LCLogger.w(tag, "PlayManager is null!");
            return false;
        }
        return mPlayerManager.setSEnhanceMode(enhanceMode);
    }

    public void keepLastFrameAsync() {
        if (mPlayerManager == null) {
            LCLogger.w(tag, "PlayManager is null!");
            return;
        }
        mPlayerManager.keepLastFrameAsync();
    }

    /**
     * Returns -1 when there is no manager, and otherwise the manager's value unchanged.
     */
    public int getLiveCountDown() {
        if (mPlayerManager == null) {
            LCLogger.w(tag, "PlayManager is null!");
            return -1;
        }
        return mPlayerManager.getLiveCountDown();
    }


    /**
     * 返回播放库里面当前播放通道的句柄
     *
     * @param outPlayPost（长度为1的long数组） 播放库在第三方内存地址中的句柄
     */
    public long getStreamHandle(long[] outPlayPost) {
        // Returns 0 when there is no manager and leaves outPlayPost untouched. Otherwise the array
        // is passed to the manager.
        if (mPlayerManager == null) {
            LCLogger.w(tag, "PlayManager is null!");
            return 0;
        }

        return mPlayerManager.getStreamHandle(outPlayPost);
    }


    /**
     * 开启或停止视频渲染
     * @param bEnable 是否渲染
     */
    public void renderVideo(boolean bEnable)
    {
        // When there is no manager, the request is logged at error level under the shared "LCSDK"
        // tag and dropped.
        if (mPlayerManager == null) {
            LCLogger.e("LCSDK", "renderVideo bEnable" + bEnable);
            return;
        }

        mPlayerManager.renderVideo(bEnable);
    }


    public static final void setPlaySDKLogLevel(int cLogLevel) {
    }

    public void setBGPixmap() {
    }

    public void clearPixmap() {
    }


    public void setBGColor(Color c) {
    }


    /**
     * Wraps the SurfaceTexture in a Surface and keeps it in mSurface, because the resize and
     * destroy callbacks need that same Surface. The Surface is created and stored even when there
     * is no manager.
     */
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if(mPlayerManager!=null) {
            mPlayerManager.setSurfaceView(mSurface);
            LCLogger.d(tag, " ****** onSurfaceTextureAvailable **** "+this.toString()+"  mSurface  :  "+mSurface.toString()+"  PlayerManager : "+mPlayerManager.toString());
        }else{
            LCLogger.e(tag, " ****** onSurfaceTextureAvailable ****  mPlayerManager is null" );
        }
    }

    /**
     * Passes the stored mSurface again instead of a new wrapper, then asks the manager to redraw
     * at the new size.
     */
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if(mPlayerManager!=null) {
            mPlayerManager.setSurfaceView(mSurface);
            mPlayerManager.refreshPlayView();
            LCLogger.d(tag, " ****** onSurfaceTextureSizeChanged ****" );
        }else{
            LCLogger.e(tag, " ****** onSurfaceTextureSizeChanged ****  mPlayerManager is null" );
        }
    }
    /**
     * Stops playback completely, not just rendering as surfaceDestroyed does, and then detaches
     * the Surface. The Surface is released and set to null afterwards, so a later
     * onSurfaceTextureAvailable gets a fresh wrapper.
     */
    public  boolean onSurfaceTextureDestroyed(SurfaceTexture surface){
        if (mPlayerManager != null) {
            mPlayerManager.stop();
            mPlayerManager.setSurfaceView(null);
        }
        if(null != mSurface) {
            mSurface.release();
            mSurface = null;
        }
        LCLogger.d(tag, " ****** onSurfaceTextureDestroyed ********" );
        // Returning true tells TextureView to release the SurfaceTexture itself. Only the
        // Surface wrapped around it is released here.
        return true;
    }
    public void onSurfaceTextureUpdated(SurfaceTexture surface){
        // do nothing
    }


    /**
     * Does the same teardown as uninit() but does not cancel iotManager. If uninit() already ran,
     * the manager is null and this does nothing.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (mPlayerManager != null) {
            mPlayerManager.stop();
            mPlayerManager.destroyObject();
            mPlayerManager = null;
        }
    }


    //--------private dataframe---------------
    public void setRenderPrivateData(boolean bEnable){
        if(mPlayerManager!=null){
            LCLogger.d(tag, "PlayWindow bEnable  : "+bEnable);
            mPlayerManager.setRenderPrivateData(bEnable);
        }
    }

    //---------设置View解析度----------------
    public void setViewProportion(boolean bEnable){
        if(mPlayerManager!=null){
            LCLogger.d(tag, "PlayWindow bEnable  : "+bEnable);
            mPlayerManager.setViewProportion(bEnable);
        }
    }

    /**
     * Asks the manager to redraw its current output, the same step the surface resize callbacks
     * take.
     */
    public void refreshPlayView() {
        if(mPlayerManager != null)
        {
            LCLogger.d(tag,"PlayWindow refreshPlayView");
            mPlayerManager.refreshPlayView();
        }
    }

    //---------设置硬解码----------------
    public boolean setEnableHWDecode(boolean isEnable) {
        // Always returns true, whether or not a manager was present to receive the setting.
        if (null != mPlayerManager) {
            mPlayerManager.setEnableHWDecode(isEnable);
        }
        return true;
    }

    /**
     * Creates a new LCSDK_SdkVersion on each call and keeps it in sdkVersion. The version string
     * is logged and returned.
     */
    public String getSdkVersion() {
        sdkVersion = new LCSDK_SdkVersion();
        String versionStr = sdkVersion.GetSDKVersion();
        LCLogger.i("LCSDK", "sdkVersion: " + versionStr);
        return versionStr;
    }


}
