/*
 * Hosts a paged video player for a list of devices, switching between live streaming (mVideoFlag
 * 2) and recorded playback (mVideoFlag 1) in one VideoPlayView. The static getInstance factories
 * copy the list and options, then initViews wires the pager, the player callbacks and the touch
 * listeners and calls onDeviceChanged, which queues MSG_PLAY_VIDEO on mHandler. Most UI state
 * changes go through handleMessage: loading overlay, bottom bar auto-hide and PTZ pan/tilt
 * commands. mVideoPlayStatus is shared by every path and gates which buttons act. Page swipes and
 * new data go through startChangeVideo and onDeviceChanged again. The host learns what happens
 * through IVideoActionCallback.
 */
package com.dallalix.videoview.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.OkHttpApiManager;
import com.oblaria.okhttplib.okhttp.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.platform.Stat;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dallalix.maclt.listener.LandscapeNewTouchListener;
import com.dallalix.maclt.listener.LandscapeScaleListener;
import com.dallalix.maclt.listener.PortraitTouchListener;
import com.dallalix.maclt.manager.PlayManager;
import com.dallalix.maclt.utils.BuildUrl;
import com.dallalix.videoview.R;
import com.dallalix.videoview.callback.OnVideoViewPlayCallback;
import com.dallalix.videoview.iview.IVideoPlayView;
import com.dallalix.videoview.presenter.VideoPlayPresenter;
import com.dallalix.videoview.utils.CutUtil;
import com.dallalix.videoview.utils.SafeHandler;
import com.dallalix.videoview.utils.VideoViewUtils;
import com.dallalix.videoview.widget.ResolutionPopWindow;
import com.dallalix.videoview.widget.SpeedSelectPopUpWindow;
import com.dallalix.videoview.widget.VideoLoadingView;
import com.dallalix.videoview.widget.VideoPlayView;
import com.teldatro.api.data.DataManager;
import com.teldatro.api.video.VideoApi;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.widget.dialog.SweetAlertDialog;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.model.video.EZKeyToken;
import com.teldatro.model.video.FR3Data;
import com.teldatro.model.video.VideoLimitModel;
import com.teldatro.model.video.VideoRecordModel;
import com.teldatro.ui.base.mvp.BaseMvpFragment;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ReportErrorUtils;
import com.teldatro.utils.ScreenUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TimeUtil;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.VersionUtil;
import com.teldatro.webview.WebViewIntentUtils;
import com.teldatro.widget.CustomViewPager;
import com.teldatro.widget.MaterialLoadingDialog;
import com.teldatro.widget.XEditText;
import com.socks.library.KLog;
import com.ulucu.play.listener.OnUluPlayListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class VideoPlayFragment extends BaseMvpFragment<IVideoPlayView, VideoPlayPresenter> implements
        IVideoPlayView {

    private final String TAG = "VideoPlayFragment";

    /**
     * 显示时间
     */
    private static final int DELAY_HIDE_TIME = 5 * 1000;

    private static final int MSG_LOADING_HIDE = 0x100;//隐藏loading

    private static final int MSG_LOADING_SHOW = 0x200;//显示loading

    /**
     * 自动切换流畅
     */
    private static final int MSG_AUTO_CHANGE_SMOOTH = 0x1001;
    private static final int CHANGE_AUTO_DELAY_TIME = 10 * 1000;

    /**
     * Length of the quick replay window in milliseconds: replayBackThirtyClick starts playback
     * 40000 ms before the current NVR time, and the replay is considered finished once the player
     * position reaches this value.
     */
    public static int FIXED_REPLAY_BACK_PERIOD = 40 * 1000;
    /**
     * flv 重连
     */
    private static final int MSG_FLV_RECONNECT = 0x1000;

    private static final int MSG_GET_OTHER_INFOR = 0x900; // 获取其他相关信息


    private static final int MSG_SHOW_BOTTOM_LAYOUT = 0x800; // 显示底部布局

    private static final int MSG_HIDE_BOTTOM_LAYOUT = 0x700; // 隐藏底部布局

    private static final int MSG_PLAY_VIDEO = 0x1011;

    @BindView(R.id.video_iv_back)
    ImageView ivBack;

    @BindView(R.id.video_container_bottom)
    RelativeLayout mContainerBottom;

    @BindView(R.id.video_container_bottom_pause)
    ImageButton mPauseBtn;

    @BindView(2131428304)
    TextView picRecTv;

    @BindView(R.id.video_container_bottom_quickshot)
    ImageButton mSnapshotBtn;

    @BindView(R.id.video_container_bottom_volume)
    ImageButton mVolumeBtn;

    @BindView(R.id.video_container_bottom_zoomin)
    ImageButton mZoomBtn;//放大按钮

    @BindView(R.id.video_container_bottom_talkback)
    ImageButton mTalkBackBtn;//对讲

    @BindView(R.id.video_total_loading)
    VideoLoadingView mVideoLoadingView;

    @BindView(R.id.video_container)
    RelativeLayout mPlayContainer;

    private RelativeLayout.LayoutParams mVideoViewLps = null;
    private FrameLayout.LayoutParams mPlayContainerLps = null;

    @BindView(R.id.video_play_loading)
    LinearLayout mLoadingView;

    @BindView(2131428317)
    CustomViewPager mLoopPager;

    @BindView(R.id.video_mb_play)
    ImageButton mPlayBtn;

    @BindView(R.id.video_offline_layout)
    LinearLayout mOfflineLayout;

    @BindView(R.id.video_passwd_edit)
    XEditText mPasswdEdit;

    @BindView(R.id.video_passwd_container)
    LinearLayout mPasswdContainer;

    @BindView(R.id.video_passwd_check)
    Button mPasswdCheck;

    @BindView(R.id.video_video_can_ptz)
    ImageButton mPtzFlag;

    @BindView(R.id.video_video_ptz_left)
    ImageButton mPtzLeft;

    @BindView(R.id.video_video_ptz_right)
    ImageButton mPtzRight;

    @BindView(R.id.video_video_ptz_up)
    ImageButton mPtzUp;

    @BindView(R.id.video_video_ptz_down)
    ImageButton mPtzDown;

    @BindView(R.id.video_flv_video_view)
    VideoPlayView mFlvVideoView;

    //清晰度设置
    @BindView(R.id.video_container_bottom_resolution)
    TextView mResolution;

    //缩放模式选择
    @BindView(R.id.video_container_bottom_mode)
    AppCompatCheckBox mScaleSpanBtn;

    @BindView(R.id.video_container_bottom_speed)
    ImageView speedIv;

    @BindView(R.id.video_control_back_play)
    TextView mReplayTv;

    /**
     * startPlay overwrites this with the flag it was given, so it always reflects the last stream
     * started; isFlagFlv and many UI branches read it.
     */
    public int mVideoFlag = 2;//播放状态 1:flv(电子哨兵) 2:实时

    /**
     * Either "VIDEO_NORMAL" or "VIDEO_FLV"; onDeviceChanged and initViews only compute playback
     * times when it is "VIDEO_FLV", and playVideoPlayback sets it to that value.
     */
    private String videoType = "VIDEO_NORMAL";

    /**
     * isReplaying is true from the first replay click until the replay ends or fails;
     * isReplayingEnd becomes true when tryEndCurrentReplay sees the window used up, and the next
     * click then returns to live.
     */
    private boolean isReplaying = false;
    private boolean isReplayingEnd = false;
    /**
     * Formats the millisecond start of the quick replay into the "yyyy-MM-dd HH:mm:ss" form that
     * playVideoPlayback sends as startTime.
     */
    private SimpleDateFormat zeroTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * NVR-time millisecond timestamp taken when the quick replay starts; -1 means no replay is
     * active.
     */
    private long mRecordTimeLine = -1;

    private final int MSG_REPLAY_TIME_OVER = 1001;
    private SafeHandler<Context> mSafeHandler;
    /**
     * Posted with a delay by refreshReplayButton and tryEndCurrentReplay; it only forwards to
     * MSG_REPLAY_TIME_OVER, so the end check runs inside the handler built by initHandler.
     */
    private Runnable mThirtyCountRunnable = new Runnable() {
        @Override
        public void run() {
            mSafeHandler.sendEmptyMessage(MSG_REPLAY_TIME_OVER);
        }
    };

    private IVideoActionCallback mCallback;

    private String mDeviceId;

    private Device mDeviceData;

    /**
     * Only filled from the "id" key of a Bundle in refreshData(Bundle).
     */
    private int mWinId = 0;

    /**
     * Index of the current device in mDeviceList and of its page in mLoopPager; refreshData clamps
     * an out-of-range pos to 0.
     */
    private int mRealPosition = 0;

    /**
     * Number of pages the adapter reports; refreshed from mDeviceList or mLoadingViews before it
     * is read.
     */
    private int TOTAL_SIZE = 0;

    /**
     * One transparent overlay view per device, used as the ViewPager pages; MSG_LOADING_HIDE hides
     * only the current page's overlay so the player underneath receives the picture.
     */
    private List<View> mLoadingViews = new ArrayList<>();

    /**
     * In the code, 1 means loading (changePlayStatus(false) and startPlay), 2 means playing
     * (changePlayStatus(true)), 4 offline (showOffline), 5 stopped (stopPlay) and 6 failed; the
     * player's own getPlayerState value is copied in onInfo.
     */
    private int mVideoPlayStatus = 0; // 0开始播放，1播放中，2播放，3暂停，4设备不可用 5停止播放 6播放失败

    private int mVideoPlayFrom = 10001;

    private String mIntentFrom = null;

    private boolean isTalkBack = false;

    private boolean isPTZShow = false;

    /**
     * Set by onLongClick and cleared by onTouch on ACTION_UP; prevents a second long press from
     * starting another movement while one is running.
     */
    private boolean isPTZLongPressed = false;

    /**
     * Preset position sent to the camera once in initViews via changePresetPtz; a negative value
     * means no preset.
     */
    private int mPresetNo = -1;

    private List<Device> mDeviceList = new ArrayList<>();

    /**
     * Read by startPlay when no explicit resolution is passed: 0 requests the smooth sub-stream
     * (streamRate 1), any other value streamRate 0; onDeviceChanged resets it to 2 for a main
     * channel and 0 for a slave channel.
     */
    private int resolution_flag = 1; // 1 : 高清 0：流畅 2：自动

    /**
     * When false, the pager cannot be swiped and, in portrait, the PTZ button toggles the arrow
     * buttons instead of showing a gesture hint.
     */
    private boolean viewpagerScroll = true;
    /**
     * When false, onDeviceChanged does not request the playback URL right away for a "VIDEO_FLV"
     * fragment; playback then only starts through a later playVideoPlayback call.
     */
    private boolean startFlvRightNow = true;
    /**
     * Start and end of the recording range for playVideoPlayback; the end defaults to 23:59:59 of
     * the start's day, and mSelectDate keeps only the day part.
     */
    private String pushStartTime;
    private String pushEndTime;
    private String mSelectDate;
    private boolean showOrHideSnapBtn = false;
    private boolean portraitCanPTZ = false;
    private boolean isNeedPicRec = false;
    private boolean needVideoViewCount = false;

    //其他信息采集
    private boolean isPortrait = true;
    private String shopName = "";

    //第一次启动
    private boolean isFirst = true;

    /**
     * Index into the speed popup, 0 to 4, matching the 1x/2x/4x/8x/16x icons; playVideoPlayback
     * sends 2 to this power as playRate, e.g. index 3 gives 8.
     */
    private int currentSpeed = 0;
    private SpeedSelectPopUpWindow speedSelectPopUpWindow;
    /**
     * Filled asynchronously by getNvrType and passed to the landscape touch listener; isV7Vsif
     * checks it together with the device access type.
     */
    private int mNVRType = 1;  //0 查询错误； 1 不是NVR 设备；2 nvr 设备，接入方式 0 ：sdk;1:vsif

    //异常回访进入 直播
    private boolean abnormalEnterLocal = false;

    //历史录像开始时间
    private String mHistoryTime = null;

    //是否显示进度条
    private boolean isShowProgress = true;

    //回放地址是否为 H265
    private boolean isH265 = false;

    /**
     * Shortest factory: starts at the first device, no preset, paging allowed, snapshot button
     * hidden and no portrait PTZ.
     */
    public static VideoPlayFragment getInstance(@NonNull String videoType, @NonNull List<Device> list, IVideoActionCallback callback) {
        return getInstance(videoType, list, 0, -1, true, false, false, callback);
    }

    /**
     * Keeps the speed index, the popup selection and the speed icon in step; an index outside 0 to
     * 4 leaves the icon unchanged.
     */
    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
        if (this.speedSelectPopUpWindow != null) {
            this.speedSelectPopUpWindow.setCurrentPosition(currentSpeed);
        }
        if (speedIv != null) {
            switch (currentSpeed) {
                case 0:
                    speedIv.setImageResource(R.drawable.ico_1x);
                    break;
                case 1:
                    speedIv.setImageResource(R.drawable.ico_2x);
                    break;
                case 2:
                    speedIv.setImageResource(R.drawable.ico_4x);
                    break;
                case 3:
                    speedIv.setImageResource(R.drawable.ico_8x);
                    break;
                case 4:
                    speedIv.setImageResource(R.drawable.ico_16x);
                    break;
            }
        }
    }

    public String getHistoryTime() {
        return mHistoryTime;
    }

    public void setHistoryTime(String mHistoryTime) {
        this.mHistoryTime = mHistoryTime;
    }

    public void setFLVActionCallback(IVideoFLVActionCallback mFLVActionCallback) {
        this.mFLVActionCallback = mFLVActionCallback;
    }

    private IVideoFLVActionCallback mFLVActionCallback;

    public void setNeedPicRec(boolean needPicRec) {
        isNeedPicRec = needPicRec;
    }

    /**
     * Returns false when the view is not bound yet, otherwise whatever the player reports.
     */
    public boolean startMinisoAudio() {
        return mFlvVideoView != null && mFlvVideoView.startMinisoAudio();
    }

    public void stopMinisoAudio() {
        if (mFlvVideoView != null) {
            mFlvVideoView.stopMinisoAudio();
        }
    }

    /**
     * 回放开始时间
     *
     * @param pushStartTime 开始时间
     */
    public void setPushStartTime(String pushStartTime) {
        // Splits on the first space so the part before it becomes mSelectDate and the end time is
        // that same day at 23:59:59; a blank value leaves the old end time and date in place.
        try {
            this.pushStartTime = pushStartTime;
            if (!StringUtils.isBlank(this.pushStartTime)) {
                mSelectDate = pushStartTime.split(" ")[0];
                pushEndTime = mSelectDate + " 23:59:59";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSpeedShow(boolean isShow) {
        KLog.i("setSpeedShow(boolean isShow):" + isShow);
        // The speed button only appears when the caller asks for it and the device reports
        // supportPlayRate 1; this reads mDeviceData without a null check, so it must be called
        // after device data is set.
        if (isShow && mDeviceData.getSupportPlayRate() == 1) {
            speedIv.setVisibility(View.VISIBLE);
        } else {
            speedIv.setVisibility(View.GONE);
        }
    }

    public void setNeedVideoViewCount(boolean needVideoViewCount) {
        this.needVideoViewCount = needVideoViewCount;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    //同步/异步加载流, 用于控制是否实时加载流
    public void setStartFlvRightNow(boolean startFlvRightNow) {
        this.startFlvRightNow = startFlvRightNow;
    }

    public void setVideoPlayFrom(int mVideoPlayFrom) {
        this.mVideoPlayFrom = mVideoPlayFrom;
    }

    /**
     * Same as the full factory with presetNo -1 and no portrait PTZ.
     */
    public static VideoPlayFragment getInstance(@NonNull String videoType, @NonNull List<Device> list, int pos, boolean viewpagerScroll, boolean showOrHideSnapBtn, IVideoActionCallback callback) {
        return getInstance(videoType, list, pos, -1, viewpagerScroll, showOrHideSnapBtn, false, callback);
    }

    /**
     * 异常回放
     */
    public static VideoPlayFragment getInstanceForAbnormal(@NonNull String videoType, @NonNull List<Device> list, int pos, boolean viewpagerScroll, boolean showOrHideSnapBtn, boolean abnormalEnterLocal, IVideoActionCallback callback) {
        // Abnormal-playback variant with no preset, no portrait PTZ and the progress dialog turned
        // off (isShowProgress false).
        return getInstanceForAbnormal(videoType, list, pos, -1, viewpagerScroll, showOrHideSnapBtn, false, false,
                abnormalEnterLocal, callback);
    }


    /**
     * Also records the caller tag in mIntentFrom, which initViews and the replay code compare with
     * "VIDEO_ACTIVITY" and "FROM_TYPE_ELECTRONIC_VIDEO".
     */
    public static VideoPlayFragment getInstance(@NonNull String videoType, @NonNull List<Device> list, int pos, boolean viewpagerScroll, boolean showOrHideSnapBtn, boolean portraitCanPTZ, String formWhere, IVideoActionCallback callback) {
        VideoPlayFragment fragment = getInstance(videoType, list, pos, -1, viewpagerScroll, showOrHideSnapBtn, portraitCanPTZ, callback);
        fragment.mIntentFrom = formWhere;
        return fragment;
    }

    public static VideoPlayFragment getInstance(@NonNull String videoType, @NonNull List<Device> list, int pos, boolean viewpagerScroll, boolean showOrHideSnapBtn, boolean portraitCanPTZ, IVideoActionCallback callback) {
        return getInstance(videoType, list, pos, -1, viewpagerScroll, showOrHideSnapBtn, portraitCanPTZ, callback);
    }

    public static VideoPlayFragment getInstance(@NonNull String videoType, @NonNull List<Device> list, int pos, int presetNo, boolean viewpagerScroll, boolean showOrHideSnapBtn, boolean portraitCanPTZ, String formWhere, IVideoActionCallback callback) {
        VideoPlayFragment fragment = getInstance(videoType, list, pos, presetNo, viewpagerScroll, showOrHideSnapBtn, portraitCanPTZ, callback);
        fragment.mIntentFrom = formWhere;
        return fragment;
    }

    /**
     * Builds the fragment before it is attached, so refreshData and initHandler run with no view
     * and no context yet; views are only touched later in initialize. "VIDEO_FLV" selects playback
     * mode 1, anything else keeps live mode 2.
     */
    public static VideoPlayFragment getInstance(@NonNull String videoType, @NonNull List<Device> list, int pos, int presetNo, boolean viewpagerScroll, boolean showOrHideSnapBtn, boolean portraitCanPTZ, IVideoActionCallback callback) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        fragment.mCallback = callback;
        fragment.videoType = videoType;

        if ("VIDEO_FLV".equals(videoType)) {
            fragment.mVideoFlag = 1;
        }
        fragment.showOrHideSnapBtn = showOrHideSnapBtn;
        fragment.viewpagerScroll = viewpagerScroll;
        fragment.portraitCanPTZ = portraitCanPTZ;
        fragment.refreshData(list, pos, presetNo);
        fragment.initHandler();
        return fragment;
    }

    /**
     * 异常回放
     */
    public static VideoPlayFragment getInstanceForAbnormal(@NonNull String videoType, @NonNull List<Device> list, int pos, int presetNo, boolean viewpagerScroll, boolean showOrHideSnapBtn, boolean portraitCanPTZ, boolean isShowProgress, boolean abnormalEnterLocal, IVideoActionCallback callback) {
        // Differs from getInstance by also storing abnormalEnterLocal and isShowProgress; with
        // abnormalEnterLocal set, initViews takes the playback end time from the device and
        // startChangeVideo keeps the current mode when the page changes.
        VideoPlayFragment fragment = new VideoPlayFragment();
        fragment.mCallback = callback;
        fragment.videoType = videoType;
        fragment.abnormalEnterLocal = abnormalEnterLocal;

        if ("VIDEO_FLV".equals(videoType)) {
            fragment.mVideoFlag = 1;
        }
        fragment.showOrHideSnapBtn = showOrHideSnapBtn;
        fragment.viewpagerScroll = viewpagerScroll;
        fragment.portraitCanPTZ = portraitCanPTZ;
        fragment.isShowProgress = isShowProgress;
        fragment.refreshDataForAbnormal(list, pos, presetNo);
        fragment.initHandler();
        return fragment;
    }

    /**
     * The handler only reacts to MSG_REPLAY_TIME_OVER; mThirtyCountRunnable depends on it, so this
     * must run before any quick replay is started.
     */
    public void initHandler() {
        mSafeHandler = new SafeHandler<Context>(getContext()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_REPLAY_TIME_OVER) {
                    tryEndCurrentReplay();
                }
            }
        };
    }

    /**
     * Copies the list rather than keeping the caller's reference, picks the current device and
     * starts the asynchronous NVR type query; returns false without changing anything when the
     * list is empty, and also when an exception is caught part way through.
     */
    public boolean refreshData(@NonNull List<Device> list, int pos, int presetNo) {
        try {
            if (!ListUtils.isEmpty(list)) {
                mDeviceList.clear();
                mDeviceList.addAll(list);
                if (pos >= 0 && pos < mDeviceList.size()) {
                    mRealPosition = pos;
                } else {
                    mRealPosition = 0;
                }
                TOTAL_SIZE = mDeviceList.size();
                mPresetNo = presetNo;
                mDeviceData = mDeviceList.get(mRealPosition);

                getNvrType();

                if (mDeviceData != null) {
                    pushStartTime = mDeviceData.getPlayStartTime();
                    mDeviceId = mDeviceData.getId();
                    // A slave channel defaults to smooth (0) and a main channel to automatic (2);
                    // onDeviceChanged applies the same rule again and updates the label.
                    if (0 == mDeviceData.getIsSlave()) {// 主通道
                        resolution_flag = 2;
                    } else {// 从通道
                        resolution_flag = 0;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportErrorUtils.postCatchedException(e);
        }
        return false;
    }

    /**
     * Asks the server for the device's parent NVR type; data null is treated as 0. The landscape
     * touch listener is created here if the response arrives before addEvents has made one.
     */
    private void getNvrType() {
        KLog.i(TAG, "getNvrType()~");
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        if (mDeviceData != null) {
            params.addBodyParameter("devicesId", mDeviceData.getId());
        }
        OkHttpRequest.get("/teldatro-device/devices/getParentNvrType", params, new StringHttpRequestCallback() {
            @Override
            protected void onSuccess(String s) {
                super.onSuccess(s);
                Log.i(TAG, s);
                Integer nvrType = JSON.parseObject(s).getInteger("data");
                if (nvrType != null) {
                    mNVRType = nvrType;
                } else {
                    mNVRType = 0;
                }
                if (mLandscapeTouchListener == null) {
                    mLandscapeTouchListener = new LandscapeNewTouchListener(getActivity(), mHandler,
                            mDeviceId);
                }
                mLandscapeTouchListener.setNVRType(mNVRType);
            }
        });
    }

    /**
     * NVR 时区
     */
    private int mTimezone = 8;

    /**
     * Reads data.timeZone from the NVR time-zone query into mTimezone, which the quick replay uses
     * to compute the current NVR time; any parse problem keeps the default 8.
     */
    private void getTimeNvrTimezone() {
        if (mDeviceData == null) {
            return;
        }
        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("deviceId", mDeviceData.getId());
        VideoApi.getInstance().getNVrTimeZone(params, new StringHttpRequestCallback() {
            @Override
            protected void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    KLog.i(TAG, "time zone result: " + result);
                    JSONObject resultObject = JSONObject.parseObject(result);
                    if (resultObject != null && resultObject.containsKey("data")) {
                        JSONObject dataObject = resultObject.getJSONObject("data");
                        int timezone = dataObject.getInteger("timeZone");
                        mTimezone = timezone;
                        KLog.i(TAG, "today is: " + TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.getValue(), mTimezone));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(Stat errorMsg) {
                super.onSuccessError(errorMsg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
            }
        });
    }

    /**
     * 异常回放 处理数据
     */
    private boolean refreshDataForAbnormal(@NonNull List<Device> list, int pos, int presetNo) {
        try {
            if (!ListUtils.isEmpty(list)) {
                mDeviceList.clear();
                mDeviceList.addAll(list);
                if (pos >= 0 && pos < mDeviceList.size()) {
                    mRealPosition = pos;
                } else {
                    mRealPosition = 0;
                }
                TOTAL_SIZE = mDeviceList.size();
                mPresetNo = presetNo;
                mDeviceData = mDeviceList.get(mRealPosition);

                getNvrType();

                if (mDeviceData != null) {
                    pushStartTime = mDeviceData.getPlayStartTime();
                    mDeviceId = mDeviceData.getId();
                    if (0 == mDeviceData.getIsSlave()) { // 主通道
                        resolution_flag = 2;
                    } else { // 从通道
                        resolution_flag = 0;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportErrorUtils.postCatchedException(e);
        }
        return false;
    }

    /**
     * Restores state from an intent Bundle: keys "id", "INTENT_TAG_POS", "list" and
     * "INTENT_PRESET_NO". Unlike the List variant it replaces mDeviceList with the deserialized
     * list and does not bound-check the position, relying on the catch block. It also re-applies
     * the touch setup and the orientation layout.
     */
    private void refreshData(Bundle bundle) {
        if (bundle != null) {
            try {
                mWinId = bundle.getInt("id", 0);
                mRealPosition = bundle.getInt("INTENT_TAG_POS", 0);
                mDeviceList = (List<Device>) bundle.getSerializable("list");
                mPresetNo = bundle.getInt("INTENT_PRESET_NO", -1);
                if (!ListUtils.isEmpty(mDeviceList)) {
                    mDeviceData = mDeviceList.get(mRealPosition);

                    getNvrType();

                    mDeviceId = mDeviceData.getId();
                    if (0 == mDeviceData.getIsSlave()) {// 主通道
                        resolution_flag = 2;
                    } else {// 从通道
                        resolution_flag = 0;
                    }
                    setPtzTouchCallbackCtrl();

                    if (DensityUtils.isLandscape(getActivity())) {
                        landScape();
                    } else if (DensityUtils.isPortrait(getActivity())) {
                        portrait();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_video_play;
    }

    @Override
    protected void initialize() {
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        initViews();
    }

    @OnClick({R.id.video_mb_play, R.id.video_container_bottom_pause, R.id.video_passwd_check,
            R.id.video_container_bottom_volume, R.id.video_container_bottom_quickshot, R.id.video_container_bottom,
            R.id.video_container_bottom_talkback, R.id.video_container_bottom_zoomin,
            R.id.video_video_can_ptz, R.id.video_video_ptz_left, R.id.video_video_ptz_up, R.id.video_video_ptz_right,
            R.id.video_video_ptz_down, R.id.video_container_bottom_resolution, R.id.video_iv_back,
            R.id.video_container_bottom_speed, R.id.video_control_back_play})
    public void onViewClicked(View view) {
        // The pause, volume, snapshot and talk-back buttons ignore clicks within 600 ms of the
        // previous one via isFastRepeatClick.
        int id = view.getId();
        if (id == R.id.video_mb_play) {
            onPauseOrRestart(false);
        } else if (id == R.id.video_container_bottom_pause) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return;
            }
            try {
                // Pause/resume is only allowed while playing (2), paused (3) or stopped (5);
                // status 2 pauses, the others resume.
                if (mVideoPlayStatus == 2 || mVideoPlayStatus == 3 || mVideoPlayStatus == 5) {
                    onPauseOrRestart(mVideoPlayStatus == 2);
                } else {
                    ToastUtil.showToast(getActivity(), R.string.video_play_loading_ptz);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.video_container_bottom_volume) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return;
            }
            if (mVideoPlayStatus == 2) {
                cancelHideBottom();
                // The volume button's tag holds the current sound state as a Boolean; the click
                // inverts it and openVolumeLocal writes the new state back.
                boolean isopen = mVolumeBtn != null && !(boolean) mVolumeBtn.getTag();
                openVolumeLocal(isopen);
            } else {
                ToastUtil.showToast(getActivity(), R.string.video_play_loading_ptz);
            }
        } else if (id == R.id.video_container_bottom_quickshot) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return;
            }
            if (mVideoPlayStatus == 4) {
                ToastUtil.showToast(getActivity(), getString(R.string.device_offline));
                return;
            }
            cancelHideBottom();
            // Local screenshot from the decoded frame, only while playing; the offline case was
            // already rejected above with its own message.
            if (mVideoPlayStatus == 2) {
                quickShot(0);
            } else {
                ToastUtil.showToast(getActivity(), getString(R.string.message_quick_fail_message));
            }
        } else if (id == R.id.video_container_bottom) {
            cancelHideBottom();
        } else if (id == R.id.video_iv_back || id == R.id.video_container_bottom_zoomin) {
            // The back arrow and the zoom button both ask the host to toggle orientation, passing
            // whether the screen is landscape now.
            if (mCallback != null) {
                mCallback.landScapeOrPortrait(DensityUtils.isLandscape(getActivity()));
            }
        } else if (id == R.id.video_container_bottom_talkback) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return;
            }
            cancelHideBottom();
            // Only flips the button's selected state and the isTalkBack flag.
            mTalkBackBtn.setSelected(!isTalkBack);
            isTalkBack = !isTalkBack;
        } else if (id == R.id.video_video_can_ptz) {
            // In portrait the arrow buttons can only be toggled when paging is disabled, since
            // swipes on a pageable list are used for switching devices; landscape always toggles
            // them.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (!viewpagerScroll) {
                    isPTZShow = !isPTZShow;
                    showControlButtons();
                } else {
                    CommonUtils.showToast(getActivity(), getString(R.string.please_use_hand_gesture));
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isPTZShow = !isPTZShow;
                showControlButtons();
            }
        } else if (id == R.id.video_video_ptz_left) {
            // A tap pans with step 8 in direction 3 (left) and queues message 22222, which stops
            // the movement after getPointClickDelay milliseconds, 1500 ms.
            PlayManager.getInstance().ptzCtrl(8, 3, mDeviceId);
            mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay());
        } else if (id == R.id.video_video_ptz_up) {
            PlayManager.getInstance().ptzCtrl(getYStepSize(), 1, mDeviceId);
            mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay());
        } else if (id == R.id.video_video_ptz_right) {
            KLog.i(TAG, " onClick ptz right ! isPTZLongPressed: " + isPTZLongPressed);
            PlayManager.getInstance().ptzCtrl(8, 4, mDeviceId);
            mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay());
        } else if (id == R.id.video_video_ptz_down) {
            PlayManager.getInstance().ptzCtrl(getYStepSize(), 2, mDeviceId);
            mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay());
        } else if (id == R.id.video_control_back_play) {
            replayBackThirtyClick();
        } else if (id == R.id.video_container_bottom_resolution) {
            // Resolution can only be changed for a live stream; playback mode shows a toast
            // instead.
            if (mVideoFlag != 2) {
                CommonUtils.showToast(getActivity(), getString(R.string.video_not_support_switching_resolution));
                return;
            }
            showPopUp(mResolution);
        } else if (id == R.id.video_container_bottom_speed) {
            if (speedSelectPopUpWindow == null) {
                // The popup is created once and reused; choosing an item updates the icon, stores
                // the index and forwards it to the host through onSpeedSelect.
                speedSelectPopUpWindow = new SpeedSelectPopUpWindow(getActivity(), new SpeedSelectPopUpWindow.Callback() {
                    @Override
                    public void onItemSelect(int pos) {
                        switch (pos) {
                            case 0:
                                speedIv.setImageResource(R.drawable.ico_1x);
                                break;
                            case 1:
                                speedIv.setImageResource(R.drawable.ico_2x);
                                break;
                            case 2:
                                speedIv.setImageResource(R.drawable.ico_4x);
                                break;
                            case 3:
                                speedIv.setImageResource(R.drawable.ico_8x);
                                break;
                            case 4:
                                speedIv.setImageResource(R.drawable.ico_16x);
                                break;
                        }
                        currentSpeed = pos;
                        if (mCallback != null) {
                            mCallback.onSpeedSelect(pos);
                        }
                    }
                });
            }
            speedSelectPopUpWindow.showWindow(view);
        }
    }

    /**
     * NVR设备手动巡航 长按前后左右 时使用
     */
    private int getLongPressXStepSize() {
        if (mDeviceData.getAccessType() == 1 && mNVRType == 2) {
            return 8;
        }
        return 8;
    }

    /**
     * NVR设备手动巡航点击前后左右时 旋转的角度 单击只能旋转特别小的角度
     */
    private int getPointClickDelay() {
        if (isV7Vsif()) {
            return 1500;
        }
        return 1500;
    }

    /**
     * NVR设备手动巡航 上下移动旋转角度
     */
    private int getYStepSize() {
        if (isV7Vsif()) {
            return 5;
        }
        return 5;
    }

    /**
     * 判断是不是 v-sif 设备
     */
    private boolean isV7Vsif() {
        return (mNVRType == 2 && mDeviceData.getAccessType() == 1);
    }

    /**
     * Three-state toggle: while a replay is still running the click is ignored; when none is
     * active it starts one covering the last FIXED_REPLAY_BACK_PERIOD ms; once the replay has
     * ended it returns to live play and tells the host through onReplayBackEnd.
     */
    private void replayBackThirtyClick() {
        if (isReplaying && !isReplayingEnd)
            return;

        if (!isReplaying) {
            //the first time click this button
            isReplaying = true;
            isReplayingEnd = false;
            // With the NVR time at T ms, playback starts at T - 40000, and the end is 23:59:59 of
            // the current NVR day, both computed with mTimezone.
            mRecordTimeLine = TimeUtil.getCurrentTime(mTimezone);
            long startRecordTime = mRecordTimeLine - FIXED_REPLAY_BACK_PERIOD;
            pushStartTime = zeroTimeFormat.format(startRecordTime);
            pushEndTime = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.getValue(), mTimezone) + " 23:59:59";
            playVideoPlayback(pushStartTime, pushEndTime);
        } else if (isReplayingEnd) {
            mRecordTimeLine = -1;
            isReplaying = false;
            isReplayingEnd = false;
            mVideoFlag = 2;
            bind2Play();
            refreshReplayButton();
            if (mCallback != null) {
                mCallback.onReplayBackEnd(pushStartTime);
            }
        }
    }

    public boolean isReplaying() {
        return isReplaying;
    }

    /**
     * Runs when the 40 s timer fires. If the player position is below the window, the timer is
     * armed again for the remaining time, e.g. a position of 25000 ms re-arms it for 15000 ms; a
     * position of 0 or at least 40000 ends the replay and relabels the button.
     */
    private void tryEndCurrentReplay() {
        long currentTimeLong = mFlvVideoView.getCurrentTimeLong();
        int currentTime = (int) currentTimeLong;
        KLog.i(TAG, "after 30s : current video Time:" + currentTimeLong + " videoTotal: " + currentTime);
        if (currentTime != 0 && currentTime < FIXED_REPLAY_BACK_PERIOD) {
            mSafeHandler.removeCallbacks(mThirtyCountRunnable);
            mSafeHandler.postDelayed(mThirtyCountRunnable, FIXED_REPLAY_BACK_PERIOD - currentTime);
        } else {
            isReplayingEnd = true;
            refreshReplayButton();
        }
    }

    /**
     * Sets the button text and colour for the three states; entering the running state also
     * (re)starts the 40 s timer, so every call while running restarts the countdown.
     */
    private void refreshReplayButton() {
        if (isReplaying) {
            if (isReplayingEnd) {
                mReplayTv.setText(getString(R.string.device_setting_back_refresh));
                mReplayTv.setTextColor(getResources().getColor(R.color.white));
            } else {
                mReplayTv.setText(getString(R.string.device_setting_back_play));
                mReplayTv.setTextColor(getResources().getColor(R.color.member_orange));
                mSafeHandler.removeCallbacks(mThirtyCountRunnable);
                mSafeHandler.postDelayed(mThirtyCountRunnable, FIXED_REPLAY_BACK_PERIOD);
            }
        } else {
            mReplayTv.setText(getString(R.string.device_setting_back_30));
            mReplayTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            switch (msg.what) {
                case 88888:
                    // 单击视频区域时切换底部布局的显示
                    if (mVideoPlayStatus == 2 || mVideoPlayStatus == 3 || mVideoPlayStatus == 1) {
                        if (mContainerBottom.getVisibility() == View.VISIBLE) { // 正在显示
                            mHandler.sendEmptyMessage(MSG_HIDE_BOTTOM_LAYOUT); // 隐藏
                        } else if (mContainerBottom.getVisibility() == View.GONE) { // 正在隐藏
                            if (mVideoFlag == 2) { // 实时播放模式才能显示下面两个
                                mVolumeBtn.setVisibility(View.VISIBLE);
                                if (1 == mDeviceData.getPtzEnable()) {
                                    mPtzFlag.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mPtzFlag.setVisibility(View.GONE);
                            }
                            mHandler.sendEmptyMessage(MSG_SHOW_BOTTOM_LAYOUT); // 显示
                        }
                    }
                    break;
                case MSG_LOADING_HIDE:
                    // Every overlay except the current page's stays visible, so only the current
                    // page shows the video beneath it; the volume tag is reset to true here.
                    TOTAL_SIZE = mLoadingViews.size();
                    for (int i = 0; i < TOTAL_SIZE; i++) {
                        if (i == mRealPosition) {
                            mLoadingViews.get(i).setVisibility(View.GONE);
                        } else {
                            mLoadingViews.get(i).setVisibility(View.VISIBLE);
                        }
                    }
                    mVideoLoadingView.setVisibility(View.GONE);
                    mVideoLoadingView.stopProgress();
                    mVolumeBtn.setTag(true);
                    mPlayBtn.setVisibility(View.GONE);
                    mPauseBtn.setImageResource(R.drawable.pause_pressed);

                    // In landscape, devices without PTZ also have the arrow buttons hidden.
                    if (DensityUtils.isLandscape(getActivity()) && mDeviceData.getPtzEnable() != 1) {
                        hideOrShowPTZ(false);
                    }
                    break;
                case MSG_LOADING_SHOW:
                    mPlayBtn.setVisibility(View.GONE);
                    mContainerBottom.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                    mPtzFlag.setVisibility(View.GONE);
                    mVideoLoadingView.setVisibility(View.VISIBLE);
                    mVideoLoadingView.startProgress();

                    hideOrShowPTZ(false);

                    // While loading, every overlay becomes visible again and forwards touches to
                    // the portrait listener.
                    TOTAL_SIZE = mLoadingViews.size();
                    for (int i = 0; i < TOTAL_SIZE; i++) {
                        mLoadingViews.get(i).setVisibility(View.VISIBLE);
                        mLoadingViews.get(i).setOnTouchListener(mPortraitTouchListener);
                    }
                    break;
                case MSG_AUTO_CHANGE_SMOOTH:
                    // 电子哨兵没有清晰度切换
                    if (mHandler.hasMessages(MSG_AUTO_CHANGE_SMOOTH)) {
                        mHandler.removeMessages(MSG_AUTO_CHANGE_SMOOTH);
                    }
                    if (mVideoFlag == 2 && mVideoPlayStatus != 2) {
                        startPlay(2, null, 0, "");
                        ToastUtil.showShortToast(getActivity(), getString(R.string.auto_play_change));
                    }
                    break;
                case MSG_PLAY_VIDEO:
                    KLog.i(TAG, "MSG_PLAY_VIDEO : do bind2Play action@#");
                    bind2Play();
                    break;
                case MSG_SHOW_BOTTOM_LAYOUT:
                    // Not shown for an offline device; otherwise shows the bar and schedules a
                    // single hide after DELAY_HIDE_TIME, removing any earlier hide first.
                    if (mVideoPlayStatus != 4) {
                        if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
                            mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT);
                        }
                        hideOrShowUI(true);
                        if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
                            mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT);
                        }
                        mHandler.sendEmptyMessageDelayed(MSG_HIDE_BOTTOM_LAYOUT, DELAY_HIDE_TIME);
                    }
                    break;
                case MSG_HIDE_BOTTOM_LAYOUT:
                    if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
                        mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT);
                    }

                    if (mResolutionPop != null && mResolutionPop.isShowing()) {
                        mResolutionPop.dismiss();
                    }
                    hideOrShowUI(false);
                    break;
                // 22222 and 22223 both send a stop command for the current device.
                case 22222: // 停止运动
                    PlayManager.getInstance().ptzCtrlStop(mDeviceId);
                    break;
                case 22223: // 停止运动
                    PlayManager.getInstance().ptzCtrlStop(mDeviceId);
                    break;
                // 33333 and 44444 pan right (4) and left (3), 55555 and 66666 tilt down (2) and up
                // (1); onLongClick sends one of them when a long press starts.
                case 33333: // 长按云台按钮
                    PlayManager.getInstance().ptzCtrl(getLongPressXStepSize(), 4, mDeviceId);
                    break;
                case 44444: // 长按云台按钮
                    PlayManager.getInstance().ptzCtrl(getLongPressXStepSize(), 3, mDeviceId);
                    break;
                case 55555: // 长按云台按钮
                    PlayManager.getInstance().ptzCtrl(getYStepSize(), 2, mDeviceId);
                    break;
                case 66666: // 长按云台按钮
                    PlayManager.getInstance().ptzCtrl(getYStepSize(), 1, mDeviceId);
                    break;
                case MSG_GET_OTHER_INFOR:
                    // Tells the host which device is now showing and resets the speed back to
                    // index 0 (1x), but only if the speed popup was created.
                    if (mCallback != null) {
                        mCallback.onVideoChange(mDeviceData, mRealPosition);
                        if (speedSelectPopUpWindow != null) {
                            speedSelectPopUpWindow.setCurrentPosition(0);
                            speedIv.setImageResource(R.drawable.ico_1x);
                            currentSpeed = 0;
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the three touch listeners that setVideoViewTouchListener and setPtzTouchCtrl choose
     * between; it must run before portrait(), which calls into mLandscapeTextureListener and
     * mLandscapeTouchListener.
     */
    protected void addEvents() {
        mLandscapeTextureListener = new LandscapeScaleListener(getActivity(), mHandler, mFlvVideoView);
        mLandscapeTouchListener = new LandscapeNewTouchListener(getActivity(), mHandler, mDeviceId);
        mPortraitTouchListener = new PortraitTouchListener(getActivity(), mHandler);

        // Checked means free scaling of the picture; unchecked resets the zoom and returns to PTZ
        // touch handling.
        mScaleSpanBtn.setOnClickListener(v -> {
            try {
                if (mScaleSpanBtn.isChecked()) {
                    setVideoViewTouchListener(true);
                } else {
                    mLandscapeTextureListener.resetFocus();
                    mLandscapeTextureListener.resetTextureView();
                    setPtzTouchCtrl(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Order matters here: the pager and player callbacks are set up first, then listeners, the
     * optional preset move, the portrait layout, and finally onDeviceChanged, which starts
     * playback.
     */
    protected void initViews() {
        //其他信息采集
        String pres = LoginUtils.getCachedUser().getGroupId();
        // The image-analysis entry is shown when the cached user's group id is "1700" or the data
        // manager is not in server mode, and the caller enabled it with setNeedPicRec.
        boolean isPicRecGroup = (("1700".equals(pres)) || !DataManager.getInstance().isFormServer());

        if (isPicRecGroup && isNeedPicRec) { //指定集团显示 图像分析
            picRecTv.setVisibility(View.VISIBLE);
            picRecTv.setOnClickListener(v -> {
                getPresenter().doImageRec(getActivity(), this, mDeviceData.getId());
            });
        } else {
            picRecTv.setVisibility(View.GONE);
        }

        if (mSnapshotBtn != null) {
            mSnapshotBtn.setVisibility(showOrHideSnapBtn ? View.VISIBLE : View.GONE);
        }

        // For playback mode the end time is normally the selected day at 23:59:59; in abnormal
        // playback it comes from the device's play end time instead.
        if (videoType.equals("VIDEO_FLV")) {//注意： 只有播放录像的时候才使用该接口，直播无需用到
            try {
                if (!StringUtils.isBlank(pushStartTime)) {
                    mSelectDate = pushStartTime.split(" ")[0];
                    if (!abnormalEnterLocal) {
                        pushEndTime = mSelectDate + " 23:59:59";
                    } else {
                        //异常回放直播
                        pushEndTime = mDeviceData.getPlayEndTime();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initViewPager();
        initFlvVideoView();
        addEvents();
        changePresetPtz(mPresetNo);
        portrait();
        onDeviceChanged();
        if (needVideoViewCount) {
            startSyncPlayVideo();
        }
        // The quick-replay button appears only for callers tagged "VIDEO_ACTIVITY", and the NVR
        // time zone is then fetched for it.
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equalsIgnoreCase(mIntentFrom) && VersionUtil.getInstance(getContext().getApplicationContext()).isTeldaTro()) {
            mReplayTv.setVisibility(View.VISIBLE);
            getTimeNvrTimezone();
        }

        if (!TextUtils.isEmpty(mIntentFrom) && "FROM_TYPE_ELECTRONIC_VIDEO".equalsIgnoreCase(mIntentFrom) && VersionUtil.getInstance(getContext().getApplicationContext()).isTeldaTro()) {
            mReplayTv.setVisibility(View.GONE);
            mSnapshotBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Connects the retry button on the loading view back to bind2Play and maps player events onto
     * the status: success and a playing state of 1 or 2 reported by onInfo mark the video as
     * playing, a failure shows the retry view, and finish shows the play button.
     */
    private void initFlvVideoView() {
        mVideoLoadingView.setClickListener(new VideoLoadingView.IVideoClickListener() {
            @Override
            public void onRetry(View view) {
                bind2Play();
            }
        });
        //注册播放视频上下文以及回调
        mFlvVideoView.setVideoViewCallback(new OnVideoViewPlayCallback() {
            @Override
            public void onPlaySuccess() {
                changePlayStatus(true);
            }

            @Override
            public void onPlayFail(int code, String msg) {
                mVideoPlayStatus = 6;
                playVideoFailure();
            }

            @Override
            public void onPlayFinish() {
                mPlayBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInfo(int type, int cause) {
                if (mFlvVideoView != null) {
                    mVideoPlayStatus = mFlvVideoView.getPlayerState();
                    if (mVideoPlayStatus == 2 || mVideoPlayStatus == 1) {
                        changePlayStatus(true);
                    }
                }
            }
        });
    }

    /**
     * Builds one transparent overlay per device and points the pager at the current position;
     * paging follows viewpagerScroll here and is narrowed again by orientation later.
     */
    private void initViewPager() {
        if (!ListUtils.isEmpty(mDeviceList)) {
            TOTAL_SIZE = mDeviceList.size();
            if (TOTAL_SIZE == 0) {
                return;
            }
            for (int i = 0; i < TOTAL_SIZE; i++) {
                View view = new View(getContext());
                view.setBackgroundColor(getResources().getColor(R.color.transparent));
                mLoadingViews.add(view);
            }
            mLoopPager.setAdapter(new LoopPagerAdapter());
            mLoopPager.addOnPageChangeListener(new CustomPageChangeListener());
            mLoopPager.setCurrentItem(mRealPosition);
            mLoopPager.setPagingEnabled(viewpagerScroll);
        }
    }

    private LandscapeScaleListener mLandscapeTextureListener;
    private LandscapeNewTouchListener mLandscapeTouchListener;
    private PortraitTouchListener mPortraitTouchListener;
    private ResolutionPopWindow mResolutionPop;

    /**
     * In playback mode the video view gets either the scale listener (landscape) or the portrait
     * tap listener; in live portrait mode the choice is left to setPtzTouchCtrl.
     */
    private void setVideoViewTouchListener(boolean isLandscape) {
        try {
            if (mVideoFlag == 1) { // 电子哨兵是不需要处理云镜信息的
                if (isLandscape) {
                    mFlvVideoView.setOnTouchListener(mLandscapeTextureListener);
                } else {
                    mFlvVideoView.setOnTouchListener(mPortraitTouchListener);
                }
            } else {
                if (isLandscape) {
                    mFlvVideoView.setOnTouchListener(mLandscapeTextureListener);
                } else {
                    setPtzTouchCtrl(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily creates the resolution popup; each choice closes it, does nothing if that resolution
     * is already active, otherwise stores the new flag and label and restarts the live stream with
     * it. A second click on the label closes the popup.
     */
    private void showPopUp(View view) {
        if (mResolutionPop == null) {
            mResolutionPop = new ResolutionPopWindow(getActivity());
            mResolutionPop.setCallback(new ResolutionPopWindow.IResolutionCallback() {
                @Override
                public void onSmooth() {
                    mResolutionPop.dismiss();
                    if (resolution_flag == 0) {
                        return;
                    }
                    resolution_flag = 0;
                    mResolution.setText(R.string.device_setting_smooth);
                    startPlay(2, null);
                }

                @Override
                public void onAuto() {
                    mResolutionPop.dismiss();
                    if (resolution_flag == 2) {
                        return;
                    }
                    mResolution.setText(R.string.device_setting_auto);
                    resolution_flag = 2;
                    startPlay(2, null);
                }

                @Override
                public void onHigh() {
                    mResolutionPop.dismiss();
                    if (resolution_flag == 1) {
                        return;
                    }
                    resolution_flag = 1;
                    mResolution.setText(R.string.device_setting_highdefinition);
                    startPlay(2, null);
                }
            });
        }
        if (mResolutionPop.isShowing()) {
            mResolutionPop.dismiss();
        } else {
            mResolutionPop.show(view);
        }
    }

    /**
     * Pushes the auto-hide of the bottom bar another DELAY_HIDE_TIME into the future after each
     * interaction.
     */
    private void cancelHideBottom() {
        if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
            mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT);
        }
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_BOTTOM_LAYOUT, DELAY_HIDE_TIME);
    }

    /**
     * Stops the stream, marks status 4, hides the loading overlay, bottom bar and PTZ controls,
     * shows the offline layout and reports the failure to the host.
     */
    private void showOffline() {
        mVideoPlayStatus = 4;
        stopPlay(false);
        mHandler.sendEmptyMessage(MSG_LOADING_HIDE);
        if (mContainerBottom.getVisibility() == View.VISIBLE) {
            mContainerBottom.setVisibility(View.GONE);
            mPtzFlag.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
        }
        if (mOfflineLayout.getVisibility() == View.GONE) {
            mOfflineLayout.setVisibility(View.VISIBLE);
        }

        mPlayBtn.setVisibility(View.GONE);
        mPtzFlag.setVisibility(View.GONE);
        hideOrShowPTZ(false);
        if (mCallback != null) {
            mCallback.onVideoFailure(mVideoFlag == 1, mRealPosition);
        }
    }

    /**
     * Central switch between loading (status 1, loading overlay, bar hidden) and playing (status
     * 2, overlay hidden, offline layout hidden, host notified through onVideoSuccess).
     */
    private void changePlayStatus(boolean isPlaying) {
        try {
            if (isPlaying) {
                mVideoPlayStatus = 2;
                if (mOfflineLayout.getVisibility() == View.VISIBLE) {
                    mOfflineLayout.setVisibility(View.GONE);
                }
                mHandler.sendEmptyMessage(MSG_LOADING_HIDE);
                mPauseBtn.setImageResource(R.drawable.pause_pressed);
                if (mCallback != null) {
                    mCallback.onVideoSuccess(mVideoFlag == 1, mRealPosition);
                }
            } else {
                mVideoPlayStatus = 1;
                mHandler.sendEmptyMessage(MSG_LOADING_SHOW);
                mPauseBtn.setImageResource(R.drawable.play_pressed);
                mContainerBottom.setVisibility(View.GONE);
                mPtzFlag.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //当前视频播放失败
    private void playVideoFailure() {
        // Status 6 is set before stopPlay, which then changes it to 5 when a device is present;
        // the failure view offers a retry through bind2Play.
        mVideoPlayStatus = 6;
        stopPlay(false);
        mVideoLoadingView.showFailureView();
        mVideoLoadingView.setVisibility(View.VISIBLE);

        // A failed quick replay drops back out of the replay state so the button reads as idle
        // again.
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equalsIgnoreCase(mIntentFrom)) {
            isReplaying = false;
            refreshReplayButton();
        }
    }

    /**
     * 切换视频 或者 切换视频源/停止播放后
     */
    private void onDeviceChanged() {
        // Resets the UI for the current device and decides how to start it; pending MSG_PLAY_VIDEO
        // and MSG_SHOW_BOTTOM_LAYOUT messages are dropped so an older device's request cannot fire
        // after the switch.
        try {
            setPtzTouchCallbackCtrl();
            if (mHandler.hasMessages(MSG_PLAY_VIDEO)) {
                mHandler.removeMessages(MSG_PLAY_VIDEO);
            }
            // 离线相关
            if (mOfflineLayout.getVisibility() == View.VISIBLE) {
                mOfflineLayout.setVisibility(View.GONE);
            }
            if (mHandler.hasMessages(MSG_SHOW_BOTTOM_LAYOUT)) {
                mHandler.removeMessages(MSG_SHOW_BOTTOM_LAYOUT);
            }
            hideOrShowPTZ(false);
            // 清晰度
            if (0 == mDeviceData.getIsSlave()) {// 主通道
                mResolution.setText(R.string.device_setting_auto);
                resolution_flag = 2;
            } else {// 从通道
                resolution_flag = 0;
                mResolution.setText(R.string.device_setting_smooth);
            }

            // 三方取流
            if ("2333".equals(mDeviceData.getThirdpartType())) {
                String videoUrl = mDeviceData.getUrl();
                KLog.i(TAG, "VIDEO_THIRD_TYPE_OSS 1448# onDeviceChanged url : " + videoUrl);
                startPlay(1, videoUrl);
                return;
            }

            if (videoType.equals("VIDEO_FLV")) {
                if (null != mDeviceData) {
                    // In playback mode with both times known, either the recording is requested
                    // now or, when startFlvRightNow is false, a pending info message is cancelled;
                    // in every branch MSG_PLAY_VIDEO is still queued, which shows the loading
                    // state and sends device info.
                    if (!StringUtils.isBlank(pushStartTime) && !StringUtils.isBlank(pushEndTime)) {
                        if (startFlvRightNow) {
                            playVideoPlayback(pushStartTime, pushEndTime);
                        } else {
                            if (mHandler.hasMessages(MSG_GET_OTHER_INFOR)) {
                                mHandler.removeMessages(MSG_GET_OTHER_INFOR);
                            }
                        }
                        mHandler.sendEmptyMessage(MSG_PLAY_VIDEO);
                        return;
                    } else {
                        mHandler.sendEmptyMessage(MSG_PLAY_VIDEO);
                    }
                } else {
                    mHandler.sendEmptyMessage(MSG_PLAY_VIDEO);
                }
            } else {
                mHandler.sendEmptyMessage(MSG_PLAY_VIDEO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears and hides the password input, switches to the loading state, starts a live stream
     * unless in playback mode, and replaces any pending MSG_GET_OTHER_INFOR with a fresh one; with
     * no device data it does nothing.
     */
    private void bind2Play() {
        KLog.i(TAG, "bind2Play()~");
        mPasswdEdit.getXEditText().setText("");
        CommonUtils.hideInputMethod(getActivity(), mPasswdEdit.getXEditText());
        if (!ListUtils.isEmpty(mDeviceList) && mDeviceData != null) {
            changePlayStatus(false);

            if (isFlagFlv()) {
                KLog.i(TAG, "is flv type, do nothing~");
            } else { // 播放
                playLiveVideo();
            }
            // 获取摄像头等人的相关信息
            if (mHandler.hasMessages(MSG_GET_OTHER_INFOR)) {
                mHandler.removeMessages(MSG_GET_OTHER_INFOR);
            }
            mHandler.sendEmptyMessage(MSG_GET_OTHER_INFOR);
        }
    }

    private void startPlay(int flag, String videoUrl) {
        startPlay(flag, videoUrl, resolution_flag, "");
    }

    private void startPlay(int flag, String videoUrl, String startTime) {
        startPlay(flag, videoUrl, resolution_flag, startTime);
    }

    /**
     * Common start path. Clears a pending auto-smooth switch, shows loading and passes the device
     * token to the player; resolution 0 maps to streamRate 1, anything else to 0.
     */
    private void startPlay(int flag, String videoUrl, int resolution_flag_param, String startTime) {
        KLog.i(TAG, "startPlay()" + flag + "," + videoUrl + "," + resolution_flag_param);
        try {
            if (mCallback != null) {
                mCallback.onVideoStart();
            }
            if (mHandler.hasMessages(MSG_AUTO_CHANGE_SMOOTH)) {
                mHandler.removeMessages(MSG_AUTO_CHANGE_SMOOTH);
            }
            mVideoPlayStatus = 1;
            mHandler.sendEmptyMessage(MSG_LOADING_SHOW);
            mFlvVideoView.setUlcDeviceToken(mDeviceData.getDeviceToken());
            int streamRate = 0;
            if (resolution_flag_param == 0) {//Play smooth
                streamRate = 1;
            }

            // 只有实时预览才拼接, 否者回放等使用从接口获取的播放地址
            if (flag == 2) {
                if ("0".equals(mDeviceData.getThirdpartType())) {
                    videoUrl = BuildUrl.bulid(mDeviceData, resolution_flag_param);
                    Log.i(TAG, "构建新的播放url:" + videoUrl);
                }
            }

            mFlvVideoView.startPlay(getActivity(), flag, videoUrl, mDeviceData.getThirdpartType(), mDeviceId, streamRate, isH265, startTime);
            KLog.i(TAG, "set video Flag:" + flag);
            // The mode is recorded only after the player start call, and the host hears of it
            // through onFlagChange.
            mVideoFlag = flag;
            if (mCallback != null) {
                mCallback.onFlagChange(mVideoFlag);
            }
            // Devices of third-party type "3" report state through a separate listener; state code
            // 502 is taken as playing, and sound is turned back on if the volume tag says it was
            // on.
            if ("3".equals(mDeviceData.getThirdpartType())) {
                mFlvVideoView.setUluPlayListener(new OnUluPlayListener() {
                    @Override
                    public void OnStatusMsg(int status_code, String msg) {
                        KLog.d("status_code = " + status_code + "msg = " + msg);
                    }

                    @Override
                    public void OnPlayState(String szIP, int nSvrPort, int nChn, int state_code, String msg) {
                        KLog.d("state = " + state_code + "msg = " + msg);
                        switch (state_code) {
                            case 502:
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        changePlayStatus(true);
                                        boolean isopen = mVolumeBtn != null && mVolumeBtn.getTag() != null ? (boolean) mVolumeBtn.getTag()
                                                : false;
                                        if (isopen) {
                                            mFlvVideoView.openVolumeLocal(true);
                                        }
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops whichever mode mVideoFlag names and marks status 5; with no device data neither
     * happens.
     */
    private void stopPlay(boolean isStop) {
        if (mDeviceData != null) {
            if (mFlvVideoView != null) {
                mFlvVideoView.stopPlay(mVideoFlag);
            }
            mVideoPlayStatus = 5;
        }
    }

    /**
     * 本地打开通道声音
     */
    private void openVolumeLocal(boolean isOpen) {
        // Applies the sound state to the player, swaps the icon, and stores the state in the
        // button tag that the click handler and the code for third-party type "3" read back.
        if (mFlvVideoView != null) {
            mFlvVideoView.openVolumeLocal(isOpen);
        }
        if (isOpen) {
            mVolumeBtn.setImageResource(R.drawable.play_volume_on_selector);
        } else {
            mVolumeBtn.setImageResource(R.drawable.play_volume_off_selector);
        }
        mVolumeBtn.setTag(isOpen);
    }

    /**
     * 根据标签创建一个Thread
     *
     * @param tag 创建Thread type信息
     * @return Thread
     */
    private Thread createThreadByTag(int tag) {
        return new Thread() {
            @Override
            public void run() {
                while (isPTZLongPressed) {
                    mHandler.sendEmptyMessage(tag);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                super.run();
            }
        };
    }

    @OnLongClick({R.id.video_video_ptz_left, R.id.video_video_ptz_up, R.id.video_video_ptz_right,
            R.id.video_video_ptz_down})
    public boolean onLongClick(View view) {
        KLog.i(TAG, "onLong click !");
        if (mDeviceData != null && !isPTZLongPressed) {
            KLog.i(TAG, "onLong click ! access type is: " + mDeviceData.getAccessType());
            int what = 0;
            int id = view.getId();
            if (id == R.id.video_video_ptz_left) {
                what = 44444;
            } else if (id == R.id.video_video_ptz_up) {
                what = 66666;
            } else if (id == R.id.video_video_ptz_right) {
                what = 33333;
            } else if (id == R.id.video_video_ptz_down) {
                what = 55555;
            }
            isPTZLongPressed = true;
            mHandler.sendEmptyMessage(what);
        }
        return true;
    }

    @OnTouch({R.id.video_video_ptz_left, R.id.video_video_ptz_up, R.id.video_video_ptz_right,
            R.id.video_video_ptz_down})
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isPTZLongPressed) {
            isPTZLongPressed = false;
            PlayManager.getInstance().ptzCtrlStop(mDeviceId);
        }
        return false;
    }

    /**
     * The arrow buttons are only shown when the PTZ button itself is visible and the toggle flag
     * is on.
     */
    private void showControlButtons() {
        if (mPtzFlag.getVisibility() == View.VISIBLE && isPTZShow) {
            hideOrShowPTZ(true);
        } else {
            hideOrShowPTZ(false);
        }
    }

    /**
     * Shows or hides the bottom bar, the landscape back arrow and, for live PTZ devices, the PTZ
     * button with 500 ms slide animations. When hiding, visibility is set to GONE by a message
     * posted 500 ms later so the slide-out can finish first, and an open speed popup is closed.
     */
    private void hideOrShowUI(boolean show) {
        if (show) {
            if (mContainerBottom.getVisibility() == View.GONE) { // 正在隐藏
                mContainerBottom.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInUp).duration(500).playOn(mContainerBottom);

                if (!isPortrait) {
                    ivBack.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.SlideInDown).duration(500).playOn(ivBack);
                }

                // 设备是球机 且模式为实时播放才显示
                if (mVideoFlag == 2 && 1 == mDeviceData.getPtzEnable()) {
                    mPtzFlag.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.SlideInDown).duration(500).playOn(mPtzFlag);
                }
            }
        } else {
            if (mContainerBottom.getVisibility() == View.VISIBLE) { // 正在显示
                // 设备是球机
                if (1 == mDeviceData.getPtzEnable()) {
                    YoYo.with(Techniques.SlideOutUp).duration(500).playOn(mPtzFlag);
                }

                // 横屏返回按钮隐藏
                if (!isPortrait) {
                    YoYo.with(Techniques.SlideOutUp).duration(500).playOn(ivBack);
                }

                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(mContainerBottom);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContainerBottom.setVisibility(View.GONE);
                        mPtzFlag.setVisibility(View.GONE);

                        if (!isPortrait) {
                            ivBack.setVisibility(View.GONE);
                        }
                    }
                }, 500);

                if (speedSelectPopUpWindow != null) {
                    speedSelectPopUpWindow.dismissWindow();
                }
            }
        }
    }

    /**
     * Showing requires the "VIDEO_OPERATE" privilege; without it a toast appears and the buttons
     * stay as they were.
     */
    private void hideOrShowPTZ(boolean show) {
        if (show) {
            if (!LoginUtils.isPrivileges("VIDEO_OPERATE")) {
                CommonUtils.showToast(getActivity(), getString(R.string.privileges_none));
                return;
            }
            mPtzLeft.setVisibility(View.VISIBLE);
            mPtzUp.setVisibility(View.VISIBLE);
            mPtzRight.setVisibility(View.VISIBLE);
            mPtzDown.setVisibility(View.VISIBLE);
        } else {
            mPtzLeft.setVisibility(View.GONE);
            mPtzUp.setVisibility(View.GONE);
            mPtzRight.setVisibility(View.GONE);
            mPtzDown.setVisibility(View.GONE);
        }
    }

    @Override
    public VideoPlayPresenter createPresenter() {
        return new VideoPlayPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            return; // 防止ViewPaper预加载
        }
        if (!ListUtils.isEmpty(mDeviceList) && mRealPosition < mDeviceList.size()) {
            if (mVideoFlag == 1) { // 电子哨兵
                onPauseOrRestart(false);
            } else { // 实时视频
                playLiveVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mHandler.hasMessages(MSG_PLAY_VIDEO)) {
                mHandler.removeMessages(MSG_PLAY_VIDEO);
            }
            if (mContainerBottom.getVisibility() == View.VISIBLE) {
                mContainerBottom.setVisibility(View.GONE);
                if (1 == mDeviceData.getPtzEnable() && !(mPtzFlag.getVisibility() == View.GONE)) {
                    mPtzFlag.setVisibility(View.GONE);
                    YoYo.with(Techniques.SlideOutUp).duration(500).playOn(mPtzFlag);
                }
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(mContainerBottom);
            }
            if (mCallback != null) {
                mCallback.onVideoPause(mVideoFlag == 1, mRealPosition);
            }
            if ((mVideoPlayStatus == 2 || mVideoPlayStatus == 1)) {
                stopPlay(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Removing all messages before stopping keeps queued UI or PTZ work from touching the
        // views once they are gone; the player is released after it is stopped, and the replay
        // timer is removed last.
        if (needVideoViewCount) {
            getPresenter().stopPlayVideo(this, mDeviceId); // 停止播放
        }
        try {
            mHandler.removeCallbacksAndMessages(null);
            stopPlay(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mFlvVideoView != null) {
                mFlvVideoView.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mSafeHandler != null) {
            mSafeHandler.removeCallbacks(mThirtyCountRunnable);
        }

        super.onDestroyView();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    public void doSnapshotError(String error) {
        if (mCallback != null) {
            mCallback.onSnapShot(null);
        }
    }

    @Override
    public void doSnapshotSuccess(ShakeCheckEntity imageData) {
        ToastUtil.showToast(getActivity(), getString(R.string.capture_success));
        if (mCallback != null) {
            mCallback.onSnapShot(imageData);
        }
    }
    @Override
    public void doImageRecSuccess(ShakeCheckEntity enitty) {
        // Builds a backtick-separated string of department id, shop name, device name and image
        // URL and opens web view type 17 with it.
        String rec = mDeviceData.getDepId() + "`" + shopName.trim() + "`" + mDeviceData.getName().trim() + "`" + enitty.getUrl();
        WebViewIntentUtils.startWebView(getActivity(), 17, -1, -1, rec);
    }

    @Override
    public void doImageRecError(String error) {
        ToastUtil.showToast(getActivity(), getString(R.string.image_rec_fail) + error);
    }

    @Override
    public void startVideoSuccess(boolean superlimit, VideoLimitModel videoLimitModel, int position, boolean needExit) {
        try {
            if (superlimit) { //当前播放的超过出每个店最大同时播放路
                if (needExit) {
                    getActivity().finish();
                    ToastUtil.showToast(getActivity(), R.string.privileges_video_out_of_limit);
                } else {
                    new SweetAlertDialog(getActivity(), 3)
                            .setTitleText(getActivity().getString(R.string.privileges_video_out_of_limit))
                            .setConfirmText(getActivity().getString(R.string.commit))
                            .setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismissWithAnimation();
                            }).show();
                    resetVideoPosition(mRealPosition);
                }
            } else {
                startChangeVideo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportErrorUtils.postCatchedException(e);
        }
    }

    @Override
    public void startVideoError(String error) {
        ToastUtil.showToast(getActivity(), R.string.get_video_info_fail);
    }

    @Override
    public void queryEzKeyTokenSuccess(Object data, String deviceType, int position) {
        if (data != null) {
            if ("5".equals(deviceType)) {
                mDeviceList.get(position).setEzKeyToken(JSONObject.parseObject(data.toString(), EZKeyToken.class));
            } else if ("11".equals(deviceType)) {
                mDeviceList.get(position).setFr3Data(JSONObject.parseObject(data.toString(), FR3Data.class));
            }
        }
        startChangeVideo(position);
    }

    @Override
    public void syncPlayVideoSuccess() {

    }

    @Override
    public void syncPlayVideoError(String error) {
        if (NetUtils.isNetworkConnected(getContext())) {
            getPresenter().requestStartVideo(getActivity(), this, mDeviceId, mRealPosition, true);
        }
    }

    @Override
    public void queryEzKeyTokenError(String error) {
        ToastUtil.showToast(getActivity(), R.string.get_video_info_fail);
    }

    /**
     * Makes the given position current, starts the NVR type query and hides the bar; outside
     * abnormal playback it forces live mode before onDeviceChanged restarts playback.
     */
    private void startChangeVideo(int position) {
        KLog.i(TAG, " startChangeVideo" + position);
        mRealPosition = position;
        mDeviceData = mDeviceList.get(mRealPosition);

        getNvrType();

        mDeviceId = mDeviceData.getId();
        mHandler.sendEmptyMessage(MSG_HIDE_BOTTOM_LAYOUT);
        if (!abnormalEnterLocal) {
            videoType = "VIDEO_NORMAL";
            if (isFlagFlv()) {
                KLog.i(TAG, "set Video Flag: 2");
                mVideoFlag = 2;
            }
        }
        onDeviceChanged();
    }

    /**
     * 播放实时流，云镜信息显示要注意
     */
    public void playLiveVideo() {
        KLog.i(TAG, "playLiveVideo()~");
        if (mDeviceData == null) {
            return;
        }
        mLoopPager.setPagingEnabled(viewpagerScroll && DensityUtils.isPortrait(getActivity()));

        // 云台设备使用零延迟播放
        if (mDeviceData != null && mDeviceData.getPtzEnable() == 1) {
            mFlvVideoView.setZeroVideoDelay(true);
        } else {
            mFlvVideoView.setZeroVideoDelay(false);
        }
        startPlay(2, null);
    }

    /**
     * 请求回放地址并播放录像
     */
    public void playVideoPlayback(String startTime, String endTime) {
        KLog.i(TAG, "playVideoPlayback()~");
        if (mFlvVideoView != null && mFlvVideoView.isMinisoThirdPart()) {
            if (mFLVActionCallback != null) {
                mFLVActionCallback.onGetFlvSuccess(null);
            }
            startPlay(1, "", resolution_flag, startTime);
            return;
        }
        if (mDeviceData == null) {
            return;
        }
        videoType = "VIDEO_FLV";
        KLog.i(TAG, " playVideoPlayback start %s , end %s", startTime, endTime);
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("id", mDeviceData.getId());
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        // The server gets the speed as a multiplier: index 0 sends 1, index 4 sends 16.
        params.addBodyParameter("playRate", (int) Math.pow(2, currentSpeed));
        if (isShowProgress) {
            initDialog(getActivity(), getString(R.string.get_video_info_loading), "service/replayDeviceRec.action", true);
            if (mMaterialDialog != null) {
                mMaterialDialog.show();
            }
        }
        new OkHttpApiManager.Builder().setUrl("service/replayDeviceRec.action").setParams(params).setCallback(new StringHttpRequestCallback() {
            @Override
            protected void onSuccess(String s) {
                super.onSuccess(s);
                KLog.i(TAG, " onSuccess:" + s);
                if (null != mMaterialDialog) {
                    mMaterialDialog.dismiss();
                }
                String tips = getString(R.string.message_getvideo_fail);
                try {
                    if (null != s) {
                        KLog.i(TAG, "onSuccess: " + s);
                        org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                        String result = jsonObject.optString("result");
                        // Only "ok" with a data object leads to playback; an "ok" without usable
                        // data falls through to the generic failure message below.
                        if (result.equals("ok")) {
                            org.json.JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                KLog.i(TAG, "first data is not null: " + data.toString());
                                VideoRecordModel videoRecordModel = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), VideoRecordModel.class);
                                if (videoRecordModel != null) {
                                    if (mFLVActionCallback != null) {
                                        mFLVActionCallback.onGetFlvSuccess(videoRecordModel.getUrl());
                                    }
                                    stopPlay(false);
                                    isH265 = videoRecordModel.isH265();
                                    // The RTSP address is used when the recording is H.265 or the
                                    // plain URL is blank; the chosen address is also stored on the
                                    // device so resuming can reuse it.
                                    if (videoRecordModel.isH265() || StringUtils.isBlank(videoRecordModel.getUrl())) {
                                        mDeviceData.setUrl(videoRecordModel.getRtsp());
                                        startPlay(1, videoRecordModel.getRtsp(), startTime);
                                    } else {
                                        mDeviceData.setUrl(videoRecordModel.getUrl());
                                        startPlay(1, videoRecordModel.getUrl(), startTime);
                                    }

                                    // A successful quick replay re-arms the 40 s timer through
                                    // refreshReplayButton and reports the range to the host.
                                    if (isReplaying) {
                                        refreshReplayButton();
                                        if (mCallback != null) {
                                            mCallback.onReplayBack(pushStartTime, pushEndTime);
                                        }
                                    }
                                    return;
                                }
                            }
                        } else {
                            // Known result codes get fixed messages; any other result is
                            // translated from the "errno" field.
                            if ("NOT_SUPPORTED".equals(result)) {
                                tips = getString(R.string.message_nosupport_message);
                            } else if ("EXCEPTION".equals(result)) {
                                tips = getString(R.string.message_getvideo_fail);
                            } else if ("DEVICE_OFFLINE".equals(result)) {
                                tips = getString(R.string.resp_device_offline);
                            } else {
                                tips = VideoViewUtils.convertErrorCode(jsonObject.optString("errno"), getActivity().getApplicationContext());
                                KLog.i(TAG, "error tips: " + tips);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mFLVActionCallback != null) {
                    mFLVActionCallback.onGetFlvFailed();
                }
                ToastUtil.showToast(getActivity(), tips);

                // On any failure an active quick replay is cancelled and the host is told it
                // ended.
                if (isReplaying) {
                    isReplaying = false;
                    refreshReplayButton();
                    if (mCallback != null) {
                        mCallback.onReplayBackEnd(pushStartTime);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                KLog.i(TAG, "onFailure:" + error_msg);
                if (null != mMaterialDialog) {
                    mMaterialDialog.dismiss();
                }
                if (mFLVActionCallback != null) {
                    mFLVActionCallback.onGetFlvFailed();
                }
                ToastUtil.showToast(getActivity(), R.string.message_novideo_message);

                if (isReplaying) {
                    isReplaying = false;
                    refreshReplayButton();
                    if (mCallback != null) {
                        mCallback.onReplayBackEnd(pushStartTime);
                    }
                }
            }
        }).build().start();
    }

    /**
     * Sizes the player to the full screen height with a 16:9 width, e.g. a height of 1080 px gives
     * 1080*16/9 = 1920 px, centred in the container.
     */
    public void landScape() {
        isPortrait = false;
        if (mResolutionPop != null && mResolutionPop.isShowing()) {
            mResolutionPop.dismiss();
        }

        if (ivBack != null) {
            ivBack.setVisibility(View.VISIBLE);
        }

        // On notched screens the back and pause buttons are pushed right by the status bar height
        // so they clear the cut-out.
        if (CutUtil.hasNotchInScreen(getActivity())) {
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            rLayoutParams.setMargins(statusBarHeight, 0, 0, 0);
            ivBack.setLayoutParams(rLayoutParams);

            RelativeLayout.LayoutParams rLayoutParams1 = (RelativeLayout.LayoutParams) mPauseBtn.getLayoutParams();
            rLayoutParams1.setMargins(statusBarHeight, 0, 0, 0);
            mPauseBtn.setLayoutParams(rLayoutParams1);
        }
        mZoomBtn.setImageResource(R.drawable.videoplaying_zoomout);

        Point point = ScreenUtils.getScreenPoint(getActivity());
        int totalWidth = point.x;
        int totalHeight = point.y;
        int videoViewWidth = totalHeight * 16 / 9;
        mPlayContainerLps = new FrameLayout.LayoutParams(totalWidth, totalHeight);
        mVideoViewLps = new RelativeLayout.LayoutParams(videoViewWidth, totalHeight);
        mVideoViewLps.addRule(RelativeLayout.CENTER_IN_PARENT);
        mPlayContainer.setLayoutParams(mPlayContainerLps);
        mLoopPager.setLayoutParams(mVideoViewLps);
        mFlvVideoView.setLayoutParams(mVideoViewLps);

        // Paging is turned off in landscape, and the scale-mode checkbox decides between zoom and
        // PTZ touch.
        mLoopPager.setPagingEnabled(false);
        mLandscapeTouchListener.setViewRealSize(videoViewWidth, totalHeight);
        setVideoViewTouchListener(mScaleSpanBtn.isChecked());
        mScaleSpanBtn.setVisibility(View.VISIBLE);
        // An offline device keeps its offline layout; a playing or paused one re-runs the
        // loading-hide step to restore its controls.
        if (mVideoPlayStatus == 4) {
            return;
        } else if (mVideoPlayStatus == 2 || mVideoPlayStatus == 3) {
            mHandler.sendEmptyMessage(MSG_LOADING_HIDE);
        }
    }

    /**
     * Resets margins and zoom, then sizes the player to the screen width at 16:9, e.g. a width of
     * 1080 px gives 1080*9/16 = 607 px of height after integer division.
     */
    public void portrait() {
        isPortrait = true;
        if (mResolutionPop != null && mResolutionPop.isShowing()) {
            mResolutionPop.dismiss();
        }
        if (ivBack != null) {
            ivBack.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        rLayoutParams.setMargins(0, 0, 0, 0);
        ivBack.setLayoutParams(rLayoutParams);

        RelativeLayout.LayoutParams rLayoutParams1 = (RelativeLayout.LayoutParams) mPauseBtn.getLayoutParams();
        rLayoutParams1.setMargins(0, 0, 0, 0);
        mPauseBtn.setLayoutParams(rLayoutParams1);

        mLandscapeTextureListener.resetFocus();
        mLandscapeTextureListener.resetTextureView();
        mZoomBtn.setImageResource(R.drawable.videoplaying_zoomin);

        Point point = ScreenUtils.getScreenPoint(getActivity());
        int totalWidth = point.x;
        int videoViewWidth = totalWidth;
        int totalHeight = totalWidth * 9 / 16;
        mLandscapeTouchListener.setViewRealSize(videoViewWidth, totalHeight);
        mPlayContainerLps = new FrameLayout.LayoutParams(totalWidth, totalHeight);
        mVideoViewLps = new RelativeLayout.LayoutParams(videoViewWidth, totalHeight);
        mVideoViewLps.addRule(RelativeLayout.CENTER_IN_PARENT);
        mPlayContainer.setLayoutParams(mPlayContainerLps);
        mLoopPager.setLayoutParams(mVideoViewLps);
        mFlvVideoView.setLayoutParams(mVideoViewLps);
        setPtzTouchCtrl(false);
        // A single device never pages; otherwise paging follows viewpagerScroll, and a single tap
        // on the pager toggles the bar 200 ms later through message 88888.
        if (TOTAL_SIZE == 1) {
            mLoopPager.setPagingEnabled(false);
        } else {
            mLoopPager.setPagingEnabled(viewpagerScroll);
        }
        mLoopPager.setOnSingleTouchListener(() -> {
            mHandler.sendEmptyMessageDelayed(88888, 200);
        });
        mScaleSpanBtn.setVisibility(View.GONE);
        if (mVideoPlayStatus == 4) {
            return;
        }
        hideOrShowPTZ(false);
    }

    /**
     * Uses the plain tap listener in playback mode, when paging is allowed in portrait
     * (supportLoop false), for devices without PTZ or without the "VIDEO_OPERATE" privilege;
     * otherwise touches drive the camera.
     */
    private void setPtzTouchCtrl(boolean supportLoop) {
        if (mFlvVideoView != null) {
            if (mVideoFlag == 1 || (!supportLoop && viewpagerScroll) || mDeviceData == null || mDeviceData.getPtzEnable() != 1 || !LoginUtils.isPrivileges("VIDEO_OPERATE")) {
                mFlvVideoView.setOnTouchListener(mPortraitTouchListener);
            } else {
                mFlvVideoView.setOnTouchListener(mLandscapeTouchListener);
            }
        }
    }

    /**
     * Creates the PTZ touch listener if needed, else passes it the new device id and access type;
     * portraitCanPTZ limits scaling to landscape, otherwise scaling stays on.
     */
    private void setPtzTouchCallbackCtrl() {
        if (mLandscapeTouchListener == null) {
            mLandscapeTouchListener = new LandscapeNewTouchListener(getActivity(), mHandler, mDeviceId);
        } else {
            mLandscapeTouchListener.setDeviceId(mDeviceId, mDeviceData.getAccessType());
        }

        if (portraitCanPTZ) {
            mLandscapeTouchListener.setNeedScale(DensityUtils.isLandscape(getActivity()));
        } else {
            mLandscapeTouchListener.setNeedScale(true);
        }
    }

    /**
     * 设置位置信息
     *
     * @param presetNo 位置信息
     */
    public void changePresetPtz(int presetNo) {
        if (presetNo < 0) {
            return;
        }
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        if (mDeviceData != null) {
            params.addBodyParameter("id", mDeviceData.getId());
        }
        params.addBodyParameter("commandValue", "" + 15);
        params.addBodyParameter("param1", presetNo + 1);
        params.addBodyParameter("param2", "" + 0);

        OkHttpRequest.post(false, "service/ptzCtrlAll.action", params, null);
    }

    /**
     * 快速截图
     */
    @SuppressLint("CheckResult")
    public void quickShot(int position) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showToast(getActivity(), R.string.SDcard_does_not_exist);
            return;
        }

        if ((mVideoPlayStatus != 2) && (mVideoPlayStatus != 3)) {
            ToastUtil.showToast(getActivity(), R.string.video_play_failed_quick_shot);
            return;
        }
        ToastUtil.showToast(getActivity(), getString(R.string.start_snapshot));
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            try {
                Bitmap bitmap = mFlvVideoView.getBitmap();
                if (bitmap != null) {
                    String imgPath = BitmapUtils.buildImagePath(1);
                    BitmapUtils.writeImage2SD(bitmap, imgPath);
                    bitmap.recycle();
                    emitter.onNext(imgPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext("");
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(picUrl -> {
            if (!StringUtils.isBlank(picUrl)) {
                if (mCallback != null) {
                    mCallback.onQuickShot(picUrl, position);
                }
            } else {
                CommonUtils.showToast(getActivity(), getString(R.string.fail_snapshot));
            }
        });
    }

    /**
     * Asks the server for a snapshot; the result comes back through doSnapshotSuccess or
     * doSnapshotError.
     */
    public void snapshot() {
        if (mDeviceData != null) {
            ToastUtil.showToast(getActivity(), getString(R.string.capture_start));
            getPresenter().doSnapshotRequest(this, mDeviceData.getId());
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.no_access_device_information));
        }
    }

    /**
     * 响应暂停事件
     *
     * @param isPauseMsg 暂停消息布尔值
     */
    public void onPauseOrRestart(boolean isPauseMsg) {
        if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
            mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT);
        }

        if (isPauseMsg) {
            // 点击了暂停
            mPlayBtn.setVisibility(View.VISIBLE);
            mPauseBtn.setImageResource(R.drawable.play_pressed);
            stopPlay(true);
            if (mLoadingViews.get(mRealPosition).getVisibility() == View.VISIBLE && !mHandler.hasMessages(MSG_LOADING_HIDE)) {
                mHandler.sendEmptyMessage(MSG_LOADING_HIDE);
            }

            if (mCallback != null) {
                mCallback.onVideoPause(mVideoFlag == 1, mRealPosition);
            }
        } else { // 继续播放
            mPlayBtn.setVisibility(View.GONE);
            mPauseBtn.setImageResource(R.drawable.pause_pressed);
            if (mVideoFlag == 2) {// 停止状态，并且是属于 实时模式的就调用播放实时的
                playLiveVideo();
            } else {
                mLoopPager.setPagingEnabled(viewpagerScroll && DensityUtils.isPortrait(getActivity()));
                if ("2333".equals(mDeviceData.getThirdpartType())) {
                    String videoUrl = mDeviceData.getUrl();
                    Log.i(TAG, "暂停 or 重新播放 url : " + videoUrl);
                    startPlay(mVideoFlag, videoUrl);
                } else {
                    playVideoPlayback(pushStartTime, pushEndTime);
                }
            }
        }
    }

    /**
     * Restores the device list from the Bundle and restarts playback for the restored device.
     */
    public void startNewData(Bundle bundle) {
        refreshData(bundle);
        onDeviceChanged();
    }

    public void startVideoWithNewData(@NonNull List<Device> list, int pos) {
        startVideoWithNewData(list, pos, -1);
    }

    public void startVideoWithNewData(@NonNull Device device) {
        List<Device> list = new ArrayList<>();
        list.add(device);
        startVideoWithNewData(list, 0);
    }

    /**
     * Playback only restarts when refreshData accepted a non-empty list.
     */
    public void startVideoWithNewData(@NonNull List<Device> list, int pos, int presetNo) {
        if (refreshData(list, pos, presetNo)) {
            onDeviceChanged();
        }
    }

    /**
     * Moves the pager back to pos without animation, which triggers onPageSelected when pos
     * differs from the shown page; callers tagged "VIDEO_ACTIVITY" also have the quick replay
     * cancelled.
     */
    public void resetVideoPosition(int pos) {
        try {
            if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equalsIgnoreCase(mIntentFrom)) {
                isReplaying = false;
                refreshReplayButton();
            }
            if (pos >= 0 && !ListUtils.isEmpty(mDeviceList) && pos < mDeviceList.size() && mLoopPager != null) {
                mLoopPager.setCurrentItem(pos, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportErrorUtils.postCatchedException(e);
        }
    }

    /**
     * Advances to the next device unless the current one is last; onPageSelected then performs the
     * actual switch.
     */
    public void startNextVideo() {
        try {
            if (mRealPosition >= 0 && !ListUtils.isEmpty(mDeviceList) && mLoopPager != null) {
                if (mRealPosition < mDeviceList.size() - 1) {
                    mRealPosition++;
                    mLoopPager.setCurrentItem(mRealPosition, false);
                } else {
                    CommonUtils.showToast(getActivity(), getString(R.string.already_the_last_device));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportErrorUtils.postCatchedException(e);
        }
    }

    public boolean isFlagFlv() {
        return mVideoFlag == 1;
    }

    /**
     * 弹框
     */
    private MaterialLoadingDialog mMaterialDialog;

    //包含了取消的动作
    private void initDialog(Context context, String mes, final String url, boolean cancelable) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = new MaterialLoadingDialog(context);
                mMaterialDialog.setCancelable(cancelable);
            }
            mMaterialDialog.setMessage(mes);

            if (!StringUtils.isBlank(url)) {
                mMaterialDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        OkHttpRequest.cancelUrl(url);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Events the host receives about playback, snapshots, mode changes and orientation; the last
     * three methods have empty defaults.
     */
    public interface IVideoActionCallback {
        void onVideoStart();

        void onVideoSuccess(boolean isFalghFlv, int pos);

        void onVideoFailure(boolean isFalghFlv, int pos);

        void onVideoPause(boolean isFalghFlv, int pos);

        void onQuickShot(String picPath, int pos);

        void onSnapShot(ShakeCheckEntity detail);

        void onFlagChange(int flag);

        //分发传递数据的数据
        void onVideoChange(Device device, int position);

        void landScapeOrPortrait(boolean isLandscape);

        default void onSpeedSelect(int speed) {
        }

        default void onReplayBack(String pushStartTime, String pushEndTime) {
        }

        default void onReplayBackEnd(String pushStartTime) {
        }
    }

    /**
     * Tells a playback host whether a recording URL was obtained; the URL may be null for players
     * that skip the request.
     */
    public interface IVideoFLVActionCallback {
        void onGetFlvSuccess(String url);

        void onGetFlvFailed();
    }

    public void startSyncPlayVideo() {

    }

    /**
     * Switches device when a new page settles; with view counting enabled the presenter first
     * checks the stream limit, and startVideoSuccess then makes the switch.
     */
    private class CustomPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int state, float p, int p2) {

        }

        @Override
        public void onPageSelected(int position) {
            KLog.i(TAG, " on page selected" + position);
            final Device device = mDeviceList.get(position);
            if (needVideoViewCount) {
                getPresenter().requestStartVideo(getActivity(), VideoPlayFragment.this, device.getId(), position, false);
            } else {
                startChangeVideo(position);
            }
        }
    }

    /**
     * Pages are the transparent overlays from mLoadingViews; a view is only added or removed when
     * its parent state requires it, so a page already in the container is not added twice.
     */
    private class LoopPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return TOTAL_SIZE;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            int curPos = position % TOTAL_SIZE;
            View child = mLoadingViews.get(curPos);
            if (child.getParent() == null) {
                container.addView(child);
            }
            return child;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int curPos = position % TOTAL_SIZE;
            View child = mLoadingViews.get(curPos);
            if (child.getParent() != null) {
                container.removeView(child);
            }
        }
    }
}
