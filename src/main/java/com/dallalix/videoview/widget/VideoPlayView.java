/*
 * Hosts three stacked video renderers in one FrameLayout and makes one of them visible per
 * playback: an IjkVideoView with a background ImageView beneath it, an EZ GLTextureView, and a
 * UluPlayerView. startPlay picks the player. Type "3" goes straight to the Ulu view; playback uses
 * EZ for "5" and ijk otherwise; live first calls queryKeyAccessToken, whose server response
 * chooses EZ or ijk and the stream address. startPlay2 records the chosen type in mThirdPartType
 * and the isEZPlayer/isULUPlayer flags, which later sound, screenshot, position and stop calls
 * read to reach the right player. Results reach OnVideoViewPlayCallback from the ijk listeners,
 * from mHandler for EZ messages, and from the token request; stopPlay and onDestroy end playback.
 */
package com.dallalix.videoview.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.oblaria.okhttplib.utils.ListUtils;
import com.dallalix.maclt.gestures.GLTextureView;
import com.dallalix.videoview.R;
import com.dallalix.videoview.callback.OnVideoViewPlayCallback;
import com.dallalix.videoview.utils.VideoViewUtils;
import com.teldatro.api.video.VideoApi;
import com.teldatro.model.ungroup.UlcDeviceToken;
import com.teldatro.model.video.EZKeyToken;
import com.teldatro.model.video.FR3Data;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.StringUtils;
import com.socks.library.KLog;
import com.ulucu.play.UluListenerManager;
import com.ulucu.play.UluPlayerView;
import com.ulucu.play.listener.OnUluPlayListener;
import com.ulucu.play.struct.UluCamera;
import com.ulucu.play.support.DateUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.ijkplayerview.utils.Settings;
import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayView extends FrameLayout {
    private final static String TAG = "VideoPlayView";
    /**
     * Receives success, failure and finish events from all three players and from the token
     * request; onDestroy clears it first so teardown raises no events.
     */
    private OnVideoViewPlayCallback mCallback;
    private IjkVideoView mIjkVideoView;
    private EZPlayer mEZPlayer;
    private UluPlayerView mUluPlayerView;
    private GLTextureView mGLTextureView;
    /**
     * Read by the ijk completion listener and updated at the end of startPlay2, so the
     * stopPlay(mVideoFlag) inside startPlay uses the flag of the playback being replaced.
     */
    private int mVideoFlag = 2; // 视频类型   1.回放视频播放   2.直播视频播放
    private UlcDeviceToken mUlcDeviceToken; // 悠络客播放设备数据
    /**
     * In this class only startPlay2 (sets 1) and stopPlay (sets 5) change it; startPlay stops the
     * old playback when it is 1 or 2.
     */
    private int mVideoPlayStatus = 0; //1.正在播放 2.预览 3.准备 4.暂停 5.停止
    /**
     * Set together with isULUPlayer in startPlay2 from mThirdPartType; when both are false, the
     * ijk view is the target of volume, screenshot and position calls.
     */
    private boolean isEZPlayer = false;  //是否是萤石播放器 true是 false否
    private boolean isULUPlayer = false;  //是否是悠络客播放器 true是 false否
    /**
     * Keeps the last openVolumeLocal choice so mHandler can restore sound after an EZ play-success
     * message without undoing a mute.
     */
    private boolean mEZSoundOn = true;  //萤石声音是否开启
    private boolean isH265 = false;  //是否是h265 true 是 false 否
    /**
     * In startPlay2, 2 selects EZ and 3 selects Ulu; 1 and any other value, such as the 0 used for
     * fallback playback, take the ijk branch.
     */
    private int mThirdPartType;
    /**
     * Elapsed-realtime stamp taken when ijk playback starts; the info listener subtracts it to log
     * how long the first frame took.
     */
    private long mLastTime = 0;
    /**
     * Step added to mTimeOut after each failed token request.
     */
    private static int MIN_TIME_OUT = 3000;
    /**
     * Timeout passed to each token request; it grows by MIN_TIME_OUT on every onFailure, e.g.
     * 30000, then 33000, then 36000 after two failures, and this class does not reset it.
     */
    private int mTimeOut = 30000;
    private ImageView mBackgroudIjk = null;//解决IJK录像帧间切换时有空白的问题


    /**
     * Each constructor builds all three renderer views at once through initView.
     */
    public VideoPlayView(Context context) {
        super(context);
        initView(context,null);
    }

    public VideoPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public VideoPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
    /**
     * The addView order sets the stacking: background image and ijk view first, then the EZ GL
     * view, then the Ulu view on top; startPlay2 hides the unused ones.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        addIjkVideoView();
        addEZView();
        addUluView();
    }
    private void addEZView(){
        //add GLTexture to viewTree
        LayoutParams lp = new LayoutParams(-1, -1, Gravity.CENTER);
        // SDK logging and P2P are switched off before the GL view is created; queryKeyAccessToken
        // calls this method again if mGLTextureView is null.
        EZOpenSDK.showSDKLog(false);
        EZOpenSDK.enableP2P(false);
        mGLTextureView = new GLTextureView(getContext());
        mGLTextureView.setLayoutParams(lp);
        addView(mGLTextureView);
    }

    private void addUluView(){
        //add UluTexture to viewTree
        LayoutParams lp = new LayoutParams(-1, -1, Gravity.CENTER);
        // The listener manager is initialised with this view's context each time a view is
        // constructed.
        mUluPlayerView = new UluPlayerView(getContext());
        mUluPlayerView.setLayoutParams(lp);
        addView(mUluPlayerView);
        //注册悠络客播放器监听
        UluListenerManager.getInstance().init(getContext());
    }
    private void addIjkVideoView(){
        // Native libraries are loaded before any IjkVideoView exists; the profiling begun here is
        // ended in onDestroy and releaseIjkPlayer.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        //add ijkTexture to viewTree
        LayoutParams lp = new LayoutParams(-1, -1, Gravity.CENTER);
        Settings ijkSetting = new Settings(getContext());
        ijkSetting.getEnableTextureView();
        mIjkVideoView = new IjkVideoView(getContext());
        mIjkVideoView.setLayoutParams(lp);
        // 设置显示比例
        mIjkVideoView.setAspectRatio(3);
        // 设置ijk日志级别
        mIjkVideoView.setLogLevel(4);

        // Added before the ijk view so it sits underneath it; refreshIjkTrenderView puts the last
        // captured frame here to cover blank frames while the render is reset.
        mBackgroudIjk = new ImageView(getContext());
        mBackgroudIjk.setLayoutParams(lp);
        addView(mBackgroudIjk);
        mBackgroudIjk.setVisibility(View.INVISIBLE);
        addView(mIjkVideoView);
        // Rendering start counts as play success: the listener logs the time since mLastTime and
        // notifies mCallback.
        mIjkVideoView.setOnInfoListener((mp, what, extra) -> {
            KLog.e(TAG, "onInfo#" + "position: " + mp.getCurrentPosition() + " what: " + what + " extra: " + extra);
            if (IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                long currentTimeMillis = SystemClock.elapsedRealtime();
                KLog.i("poe","加载视频prepare耗时#=====================> "+ (currentTimeMillis - mLastTime) + " ms");
                if (null != mCallback) {
                    mCallback.onPlaySuccess();
                }
                KLog.i("poe", "ijk stream tranck count is " + mIjkVideoView.getTrackInfo().length);
            }
            return false;
        });

        mIjkVideoView.setOnErrorListener((mp, what, extra) -> {
            KLog.e(TAG, "onError#" + "position: " + mp.getCurrentPosition() + " what: " + what + " extra: " + extra);
            // Only the error codes -10000 and -3 are forwarded as failures; other errors are only
            // logged.
            if (what == -10000 || what == -3){
                if (null != mCallback) {
                    mCallback.onPlayFail(what, "play failure,please retry!");
                }
            }
            return false;
        });

        mIjkVideoView.setOnPreparedListener(mediaPlayer -> {
            KLog.e(TAG, "onPrepared#" + "done! ");
        });

        // A live stream (flag 2) is not expected to complete, so completion is reported as failure
        // -3, the same code the token request uses; for playback it is a normal finish.
        mIjkVideoView.setOnCompletionListener(mediaPlayer -> {
            if (mVideoFlag == 2){
                KLog.e(TAG, "setOnCompletion #" + "done! " +"直播不应该走到这里，同错误处理 ");
                if (null != mCallback) {
                    mCallback.onPlayFail(-3, "play failure,please retry!");
                }
            }else {
                if (null != mCallback) {
                    mCallback.onPlayFinish();
                }
            }
        });
    }

    /**
     * 对外设置回调监听
     */
    public void setVideoViewCallback(OnVideoViewPlayCallback callback){
        mCallback = callback;
    }

    /**
     * 对外设置零延迟
     */
    public void setZeroVideoDelay(boolean isOpen){
        if (null != mIjkVideoView) {
            mIjkVideoView.openZeroVideoDelay(isOpen);
        }
    }

    /**
     * 对外设置UluPlayerView
     */
    public void setUluPlayListener(OnUluPlayListener listener){
        if (null != mUluPlayerView){
            mUluPlayerView.setOnUluPlayListener(listener);
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Affects only the ijk player; the EZ and Ulu players are stopped through stopPlay or
        // onDestroy.
        if (null != mIjkVideoView){
            mIjkVideoView.pause();
        }
    }

    /**
     * 释放视频播放器
     */
    public void stopPlayback() {
        if (null != mIjkVideoView) {
            mIjkVideoView.stopPlayback();
        }
    }


    /**
     * 获取播放器播放状态 1.正在播放 5.停止
     */
    public int getPlayerState(){
        // Returns 0 before any playback, 1 after startPlay2 and 5 after stopPlay.
        return mVideoPlayStatus;
    }

    public void onDestroy() {
        try {
            // The callback is cleared first so the stops below cannot report to a caller that is
            // going away; any exception is swallowed and skips the remaining release steps.
            setVideoViewCallback(null);
            destroyDrawingCache();
            pause();
            stopPlayback();
            if (mIjkVideoView != null) {
                //退出apk时，如果视频正在播放，必须要stopPlayback(),release(true)
                mIjkVideoView.release(true);
                mIjkVideoView.stopBackgroundPlay();
                IjkMediaPlayer.native_profileEnd();
                // Nulled after release, so calls that use mIjkVideoView without a null check, such
                // as getTextureView for non-EZ types, must not come after onDestroy.
                mIjkVideoView = null;
            }
            if (null != mEZPlayer) {
                //释放萤石播放器资源
                mEZPlayer.release();
                mEZPlayer = null;
            }
            // The Ulu view is only stopped and kept, whereas the other two players are released
            // and nulled.
            if (null != mUluPlayerView) {
                //释放悠络客播放器资源
                mUluPlayerView.stop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取展示View--适配截图 处理触摸事件获取焦点
     * @return TextureView/GLSurfaceView
     */
    public View getTextureView(){
        // Type 2 gets the GL view; any other type except 3 gets the ijk texture. For type 3 the GL
        // view is returned only when the VideoViewUtils checks pass; otherwise the ijk texture is
        // returned.
        if (2 == mThirdPartType) {
            return mGLTextureView;
        } else if (3 != mThirdPartType) {
            //使用IJK播放器时 返回:TextureView
            return mIjkVideoView.getTexture();
        }else {
            //使用萤石播放器时 返回:GLSurfaceView
            if ((mVideoFlag == 2 && VideoViewUtils.isNormalPart(mThirdPartType)) || VideoViewUtils.ismEZUIPlayerPart(mThirdPartType)){
                return mGLTextureView;
            }else{//悠络客播放器为TextureView
                return  mIjkVideoView.getTexture();
            }
        }

    }

    /**
     * 视频声音 disability:true:开启声音 false:关闭声音
     */
    public void openVolumeLocal(boolean disability) {
        // Routes by the flags from startPlay2: EZ opens or closes sound and records the choice in
        // mEZSoundOn, Ulu toggles audio, and ijk sets the volume to 1.0 or 0.0.
        if (isEZPlayer) {
            mEZSoundOn = disability;
            if (disability) {
                mEZPlayer.openSound();
            }else{
                mEZPlayer.closeSound();
            }
        }else if (isULUPlayer){
            //悠络客开关声音
            if (null != mUluPlayerView){
                if (disability) {
                    mUluPlayerView.enableAudio();
                }else {
                    mUluPlayerView.disableAudio();
                }
            }
        } else {
            mIjkVideoView.setVolume(disability ? 1.0f : 0.0f);
        }
    }

    public boolean startMinisoAudio(){
        if (null != mUluPlayerView){
            // Returns the Ulu view's startSpeak result, or false when the view is absent; it does
            // not check which player is active.
            return mUluPlayerView.startSpeak();
        }
        return false;
    }

    public void stopMinisoAudio(){
        if (null != mUluPlayerView){
            mUluPlayerView.stopSpeak();
        }
    }

    /**
     * 获取当前界面截图
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        try {
            // The Ulu player screenshots to a file, so the image is written to a path from
            // BitmapUtils.buildImagePath and read back; a failed shot or any exception leaves the
            // result null.
            if (isEZPlayer){
                if (null != mEZPlayer){
                    bitmap = mEZPlayer.capturePicture();
                }
            }else if (isULUPlayer){
                String imagePath = BitmapUtils.buildImagePath(1);
                if (null != mUluPlayerView) {
                    if (mUluPlayerView.getScreenShot(imagePath, "悠络客 ulucu")){
                        bitmap = BitmapUtils.revitionImageSize(imagePath);
                    }
                }
            }else{
                //ijk播放器适用
                bitmap = mIjkVideoView.getBitmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 播放窗口变化时：设置TextureView的变换矩阵，从而改变播放窗口的大小position
     */
    public void setTransform(Matrix transformMatrix) {
        // Applies only when the active render view from getTextureView is a TextureView; the alpha
        // reset then makes it fully opaque.
        if (transformMatrix != null && getTextureView() instanceof TextureView) {
            if (((getTextureView()) instanceof TextureView)) {
                ((TextureView) getTextureView()).setTransform(transformMatrix);
            }else if (getTextureView() instanceof SurfaceView){
                //萤石，悠络客不处理
            }
            getTextureView().setAlpha(1.0f);
        }
    }

    public boolean isMinisoThirdPart(){
       // True only when the stored type is 3, the Ulu player.
       return (3 == mThirdPartType);
    }

    //==============================================================播放视频方法=========================================================
    public void startPlay(Context context, int videoFlag, String url, String thirdPartType, String deviceId, int isSlave,boolean isH265,String selectTime) {
        // The H.265 flag is stored first so that startPlay2's ijk branch can read it.
        setH265(isH265);
        // A playback in status 1 or 2 is stopped with the previous mVideoFlag before the new one
        // starts.
        if (mVideoPlayStatus == 2 || mVideoPlayStatus == 1) {
            stopPlay(mVideoFlag);
        }
        // Type "3" skips the token request and plays through the Ulu view for both live and
        // playback; it relies on setUlcDeviceToken, or getUlcDevice returns an empty camera.
        if ("3".equals(thirdPartType)){
            if (!StringUtils.isBlank(thirdPartType)){
                mThirdPartType =  Integer.valueOf(thirdPartType);
            }
            startPlay2(videoFlag, url, 1, mThirdPartType,selectTime);
            return;
        }
        // Live streams get their address and player type from the server; playback uses the given
        // url directly.
        if (videoFlag == 2) {
            //如果是直播 获取Token 跟地址
            queryKeyAccessToken(context, thirdPartType, videoFlag, url, deviceId, isSlave,selectTime);
        }else{
            if ("5".equals(thirdPartType)) {
                //萤石
                mThirdPartType = 2;
            }else{
                //默认使用ijk播放器
                mThirdPartType = 1;
            }
            startPlay2(videoFlag, url, 1, mThirdPartType,selectTime);
        }
    }

    /**
     * Captures the current ijk frame before resetting the render and shows it in the background
     * image to cover the gap before the new stream's first frame. startPlay2 calls this after
     * setting both player flags false, so getBitmap reads the ijk view.
     */
    public void refreshIjkTrenderView(){
        // 刷新视频模式为TextureView
        if (null != mIjkVideoView) {
            Bitmap bitmap = getBitmap();
            mIjkVideoView.setRender(2);
            if (null != bitmap) {
                mBackgroudIjk.setVisibility(View.VISIBLE);
                mBackgroudIjk.setImageBitmap(bitmap);
            }
        }
    }
    
    private void setH265(boolean isH265){
        this.isH265 = isH265;
    }

    /**
     * 播放视频
     * @param mThirdPartType 设备第三方类型:1:使用ijkPlayer;2:萤石直播及萤石录像 3.悠络客直播录像
     * @param selecTime 回放时间
     */
    public void startPlay2(int videoFlag, String url, int streamNum, int mThirdPartType,String selecTime) {
        //播放状态
        mVideoPlayStatus = 1;
        //记录第三方类型
        this.mThirdPartType = mThirdPartType;
        KLog.d("startPlay2（） thirdPartType(2=EZ,3=UlK):" + mThirdPartType + "videoFag:" + videoFlag + " normal url = " + url);
        // The flags are derived once per playback and read later by openVolumeLocal, getBitmap and
        // getCurrentTimeLong; a type of 0 or 1 clears both and selects ijk.
        isEZPlayer = (2 == this.mThirdPartType);
        isULUPlayer = (3 == this.mThirdPartType);
        if (isEZPlayer) {
            KLog.i(TAG, "萤石播放器：" + this.mThirdPartType);
            if (null != mGLTextureView) {
                mGLTextureView.setVisibility(View.VISIBLE);
            }
            if (null != mUluPlayerView) {
                mUluPlayerView.setVisibility(View.GONE);
            }
            if (null != mIjkVideoView){
                mIjkVideoView.setVisibility(GONE);
            }
            //一个对象只适用于一个视频，重新创建前先停止并释放旧的萤石播放器
            if (null != mEZPlayer) {
                mEZPlayer.stopPlayback();
                mEZPlayer.release();
                mEZPlayer = null;
            }
            // A new player is created for each stream, with streamNum as the channel. The handler
            // is attached before startRealPlay so success and failure messages reach mHandler.
            // Sound opens here regardless of mEZSoundOn; mHandler applies that flag on success.
            mEZPlayer = EZOpenSDK.getInstance().createPlayer(url, streamNum);
            mEZPlayer.setHandler(mHandler);
            mEZPlayer.startRealPlay();
            mEZPlayer.openSound();
            mEZPlayer.setSurfaceEx(mGLTextureView.getSurfaceTexture());

        } else if (isULUPlayer) {
            KLog.i(TAG, "悠络客播放器：" + videoFlag);
            if (null != mUluPlayerView){
                mUluPlayerView.setVisibility(View.VISIBLE);
            }
            if (null != mGLTextureView){
                mGLTextureView.setVisibility(View.GONE);
            }
            if (null != mIjkVideoView){
                mIjkVideoView.setVisibility(GONE);
            }
            // The camera is built from mUlcDeviceToken with resolution 0, so a live stream takes
            // the first bit rate listed.
            UluCamera ulcCamera = getUlcDevice(mUlcDeviceToken, videoFlag, 0);
            mUluPlayerView.initPlayer(ulcCamera);
            // Playback with a selected time converts it to milliseconds and then to a Calendar and
            // seeks there; otherwise the view just plays.
            if(videoFlag == 1 && selecTime != null){
                mUluPlayerView.seekToDate(DateUtils.getCalendarByMillisecond(DateChangeUtils.transForMills(selecTime)), 0);
            }else{
                mUluPlayerView.play();
            }

        } else {
            KLog.i(TAG, "ijkPlayer播放器：" + this.mThirdPartType);
            if (null != mGLTextureView) {
                mGLTextureView.setVisibility(View.GONE);
            }
            if (null != mUluPlayerView){
                mUluPlayerView.setVisibility(View.GONE);
            }
            // When the ijk view is gone, for example after onDestroy, this returns before
            // mVideoFlag is updated.
            if (null == mIjkVideoView) {
                return;
            }
            mIjkVideoView.setVisibility(View.VISIBLE);
            mLastTime = SystemClock.elapsedRealtime();
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            // 刷新播放器
            refreshIjkTrenderView();
            mIjkVideoView.setVideoURI(Uri.parse(url));
            // For H.265 streams zero delay is always turned off, overriding setZeroVideoDelay.
            if (isH265){
                if (null != mIjkVideoView){
                    //h265格式的时候 关闭零延时
                    mIjkVideoView.openZeroVideoDelay(false);
                }
            }
            mIjkVideoView.setH265(isH265);
            mIjkVideoView.start();
        }
        // Stored last, so the stop call inside startPlay sees the flag of the playback being
        // replaced.
        mVideoFlag = videoFlag;
    }

    public void setUlcDeviceToken(UlcDeviceToken ulcDeviceToken) {
        this.mUlcDeviceToken = ulcDeviceToken;
    }

    /**
     * 将设备Token转换为悠络客播放摄像头
     */
    private UluCamera getUlcDevice(UlcDeviceToken token, int videoFlag, int av) {
        KLog.e("getUlcDevice(UlcDeviceToken:" + token + " , videoFalg: " + videoFlag + " resolution:" + av + ")");
        UluCamera camera = new UluCamera();
        // A null token yields an empty UluCamera rather than an exception.
        if (null == token) {
            return camera;
        }
        // Default bit rate used when the live rate list is empty or its entry cannot be parsed.
        int rate = 700;
        try {
            if (videoFlag == 2) {
                UlcDeviceToken.LiveBean liveData = token.getLive();
                try {
                    List<String> bitRate = liveData.getRate();
                    if (!ListUtils.isEmpty(bitRate)){
                        // Resolution 1 or 2 takes the second rate when at least two exist,
                        // otherwise the first. E.g. with rates 512 and 1024, av 0 gives 512 and av
                        // 1 gives 1024; a one-item list gives its only rate for any av.
                        if ((av == 1 || av == 2)  && bitRate.size() > 1){
                            rate = Integer.parseInt(bitRate.get(1));
                        }else{
                            rate = Integer.parseInt(bitRate.get(0));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A channel id that is not an integer throws into the outer catch, and the camera
                // is returned without setCamera having been applied.
                camera.setCamera(liveData.getDeviceId(),Integer.parseInt(liveData.getChannelId()),rate);
                camera.setToken(liveData.getDeviceToken());
            } else if (videoFlag == 1) {
                UlcDeviceToken.PlaybackBean playbackBean = token.getPlayback();
                // Playback passes rate 0 rather than a bit rate from the token.
                camera.setCamera(playbackBean.getDeviceId(), Integer.parseInt(playbackBean.getChannelId()), 0);
                camera.setToken(playbackBean.getDeviceToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    public void releaseIjkPlayer() {
        // Uses mIjkVideoView without a null check, so it has to run before onDestroy clears it;
        // stopPlay calls it for every non-Ulu type.
        mIjkVideoView.stopPlayback();
        mIjkVideoView.release(true);
        mIjkVideoView.stopBackgroundPlay();
        IjkMediaPlayer.native_profileEnd();
    }

    public void stopPlay(int videoFlag){
        // For playback (flag 1) the player is chosen with VideoViewUtils checks; for live it
        // switches on mThirdPartType, and the EZ player is fully released.
        if (videoFlag == 1) {
            if (VideoViewUtils.ismEZUIPlayerPart(mThirdPartType)) {
                if (null != mEZPlayer) {
                    mEZPlayer.stopRealPlay();
                }
            } else if (VideoViewUtils.isULUPlayerPart(mThirdPartType)){
                if (null != mUluPlayerView){
                    mUluPlayerView.stop();
                }
            } else {
                stopPlayback();
            }
        } else { // 直播停止
            switch (mThirdPartType) {
                case 2:
                    if (null != mEZPlayer) {
                        mEZPlayer.stopPlayback();
                        mEZPlayer.release();
                        mEZPlayer = null;
                    }
                    break;
                case 3:
                    if (null != mUluPlayerView){
                        mUluPlayerView.stop();
                    }
                    break;
                default:
                    stopPlayback();
                    break;
            }
        }
        // After the type-specific stop, the ijk player is also paused and released for any non-Ulu
        // type, EZ included.
        if (!VideoViewUtils.isULUPlayerPart(mThirdPartType)){
            pause();
            releaseIjkPlayer();
        }
        // Marks the view stopped, so a later startPlay does not stop it again.
        mVideoPlayStatus = 5;
    }

    public void queryKeyAccessToken(final Context context, String playType, final int videoFlag, final String url, String deviceId, int isSlave,String selectTime){
        // Play type "2333" skips the request and plays the given url on the ijk player.
        if ("2333".equals(playType)){
            startPlay2(videoFlag,url,1,1,selectTime);
            return;
        }
        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("deviceId", deviceId);
        params.addBodyParameter("isSlave", isSlave);
        // Play type "5" selects the EZ variant of the request and, on success, the EZ player.
        String typeHelLT = "5";
        // mTimeOut is read here, so each earlier onFailure lengthens this request's timeout.
        VideoApi.getInstance().queryKeyAccessToken(true, typeHelLT.equals(playType), params, mTimeOut,
                new StringHttpRequestCallback() {

                    @Override
                    protected void onSuccess(String o) {
                        super.onSuccess(o);
                        String tips = context.getString(R.string.get_video_info_fail);
                        if (o != null) {
                            try {
                                KLog.i(TAG, "onSuccess: " + o);
                                JSONObject jsonObject = new JSONObject(o);
                                // A usable response has result "ok" and an object at data.data;
                                // any other shape falls through to the failure report below.
                                if (jsonObject.optString("result").equals("ok")) {
                                    if (jsonObject.optJSONObject("data") != null) {
                                        JSONObject fr3Data = jsonObject.optJSONObject("data").optJSONObject("data");
                                        if (fr3Data != null) {
                                            KLog.i(TAG, "first data is not null: " + fr3Data.toString());
                                            if (typeHelLT.equals(playType)) {
                                                // 萤石播放视屏
                                                if (null == mGLTextureView) {
                                                    addEZView();
                                                }
                                                // The EZ token supplies the SDK's app key and access
                                                // token, the serial used as the play url, and the
                                                // channel number used as streamNum.
                                                EZKeyToken ezKeyToken = com.alibaba.fastjson.JSONObject.parseObject(fr3Data.toString(), EZKeyToken.class);
                                                VideoViewUtils.initEZPlayer(ezKeyToken.getAppKey(), ezKeyToken.getAccessToken()); // 初始化萤石播放器
                                                startPlay2(videoFlag, ezKeyToken.getSerial(), ezKeyToken.realChannelNo(), 2,selectTime);
                                            } else {
                                                // 其他设备播放视屏
                                                FR3Data data= com.alibaba.fastjson.JSONObject.parseObject(fr3Data.toString(), FR3Data.class);
                                                // When the data cannot be mapped, playback falls
                                                // back to the given url with type 0, which
                                                // startPlay2 sends to ijk.
                                                if (data == null){
                                                    //下面代码是播放回放视频
                                                    startPlay2(videoFlag, url, 1, 0,selectTime);
                                                    return;
                                                }
                                                isH265 = data.isH265();
                                                setH265(isH265);
                                                // The stream address comes from the server's default
                                                // stream, not from the url argument.
                                                startPlay2(videoFlag, data.getDefaultStream(), 1, 1,selectTime);
                                            }
                                            return;
                                        }
                                    }
                                } else {
                                    // 直播不支持，播放回放
                                    if ("NOT_SUPPORTED".equals(jsonObject.optString("result"))){
                                        //下面代码是播放回放视频
                                        startPlay2(videoFlag, url, 1, 0,selectTime);
                                        return;
                                    } else if ("DEVICE_OFFLINE".equals(jsonObject.optString("result"))) {
                                        // 不在线
                                        tips = context.getString(R.string.resp_device_offline);
                                    } else {
                                        // Any other result maps the errno field to a message
                                        // through VideoViewUtils.convertErrorCode.
                                        tips = VideoViewUtils.convertErrorCode(jsonObject.optString("errno"), VideoPlayView.this.getContext().getApplicationContext());
                                        KLog.i(TAG, "error tips: " + tips);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for every outcome that does not start playback. The callback
                        // always gets -3 with the generic message, while the toast shows the more
                        // specific tips when one was set.
                        if (null != mCallback) {
                            mCallback.onPlayFail(-3, context.getString(R.string.get_video_info_fail));
                        }
                        CommonUtils.showToast(context,tips);
                    }

                    @Override
                    protected void onSuccessError(String resultCode, String desc) {
                        super.onSuccessError(resultCode, desc);
                        KLog.i(TAG, "onSuccessError:" + resultCode + " errorMessage>>" + desc);
                        // A NOT_SUPPORTED result code also falls back to playing the given url on
                        // ijk.
                        if ("NOT_SUPPORTED".equals(resultCode)){
                            //下面代码是播放回放视频
                            startPlay2(videoFlag, url, 1, 0,selectTime);
                            return;
                        }
                        if (null != mCallback) {
                            mCallback.onPlayFail(-3, context.getString(R.string.get_video_info_fail));
                        }
                        CommonUtils.showToast(context,context.getString(R.string.get_video_info_fail));
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        KLog.i(TAG, "onFailure:" + errorNo + " errorMessage>>" + strMsg);
                        if (null != mCallback) {
                            // Network failures report -10000 and lengthen the next request's
                            // timeout by MIN_TIME_OUT.
                            mCallback.onPlayFail(-10000, strMsg);
                        }
                        mTimeOut = mTimeOut + MIN_TIME_OUT;
                        CommonUtils.showToast(context,context.getString(R.string.get_video_info_fail));
                    }
                });

    }

    public long getCurrentTimeLong(){
        // The meaning of the value depends on the active player: stream flow for EZ, drawing time
        // for the Ulu view, and playback position for ijk.
        if (isEZPlayer) {
            return mEZPlayer.getStreamFlow();
        } else if (isULUPlayer) {
            return mUluPlayerView.getDrawingTime();
        } else {
            return mIjkVideoView.getCurrentPosition();
        }
    }

    public void setVideoPath(String path) {
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 102: // 萤石直播播放成功
                case 205: // 萤石回放播放成功
                    if (null != mCallback) {
                        mCallback.onPlaySuccess();
                    }
                    if (null != mEZPlayer && mEZSoundOn) {
                        // Sound is reopened on success unless openVolumeLocal(false) turned it
                        // off.
                        mEZPlayer.openSound();
                    }
                    break;

                case 103: // 萤石直播播放失败
                case 206: // 萤石回放播放失败
                    if (null != mCallback) {
                        // Failure messages carry an ErrorInfo in msg.obj, whose code and
                        // description are forwarded.
                        ErrorInfo errorinfo = (ErrorInfo)msg.obj;
                        mCallback.onPlayFail(errorinfo.errorCode,errorinfo.description);
                    }
                    break;
                case 201: // 萤石播放结束
                    if (null != mCallback) {
                        mCallback.onPlayFinish();
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
