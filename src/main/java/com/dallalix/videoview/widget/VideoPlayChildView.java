/*
 * Shows one camera tile in a grid: a name label and loading, retry and offline overlays over
 * either an ijk player or a Ulu player, chosen once from the device's third-party type. Playback
 * starts when the view is attached to a window and stops when it is detached. On the ijk path,
 * startVideo asks VideoApi for the device's stream, parses the JSON reply into FR3Data and hands
 * the default stream to startPlay. On the Ulu path, startPlay builds a UluCamera from the device
 * token instead. Player and request callbacks switch the overlays through showLoadingView,
 * playFail and showOffline, and a tap either retries or reports the tile's position through
 * ChildVideoPlayCallback.
 */
package com.dallalix.videoview.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.oblaria.okhttplib.utils.ListUtils;
import com.dallalix.videoview.R;
import com.dallalix.videoview.utils.VideoViewUtils;
import com.teldatro.api.video.VideoApi;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.UlcDeviceToken;
import com.teldatro.model.video.FR3Data;
import com.teldatro.utils.CommonUtils;
import com.socks.library.KLog;
import com.ulucu.play.UluListenerManager;
import com.ulucu.play.UluPlayerView;
import com.ulucu.play.listener.OnUluPlayListener;
import com.ulucu.play.struct.UluCamera;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.ijkplayerview.utils.Settings;
import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayChildView extends LinearLayout implements HttpCycleContext {
    private Device device;

    private View view;
    private TextView mName;
    private TextView mLoading;
    private TextView mRetryTv;
    private View mLoadingView;
    private TextView mInformation;
    private TextView mBitrate;
    private RelativeLayout mRoot;
    private IjkVideoView mIjkVideoView;
    private UluPlayerView mUluVideoView;
    /**
     * Index reported by the click callback; the parent sets it to page index times four plus the
     * slot within the page.
     */
    private int position;
    private int width;
    private int height;

    private static final String TAG = "VideoPlayChildView";
    private ChildVideoPlayCallback childVideoPlayCallback;
    private Context context;
    /**
     * Live and playback credentials, read in initUluVideoView and turned into a UluCamera by
     * getUlcDevice.
     */
    private UlcDeviceToken mUlcDeviceToken;
    /**
     * Set from the stream reply before startPlay runs, because the ijk branch passes it to
     * togglePlayer.
     */
    private boolean isH265 = false;
    private boolean isUluPlayer = false;
    /**
     * When true, a counted player error does not switch the tile to its retry state.
     */
    private boolean ignore_error = false;

    /**
     * Runs on the thread that built the view, so state codes 501 and 502 from the Ulu listener can
     * show or hide the loading text there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 502) {
                mLoading.setVisibility(GONE);
            } else if (msg.what == 501) {
                mLoading.setVisibility(VISIBLE);
            }
            return false;
        }
    });

    public VideoPlayChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    LinearLayout mOfflineLayout;

    public VideoPlayChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only constructor that inflates the layout and sets up a player; device must be non-null
     * because initVideoView reads its type and name straight away.
     */
    public VideoPlayChildView(Context context, Device device, ChildVideoPlayCallback iPlayCallback, int position, int width, int height) {
        super(context);
        this.device = device;
        this.childVideoPlayCallback = iPlayCallback;
        this.context = context;
        this.position = position;
        this.height = height;
        this.width = width;
        initView();
        initVideoView();
    }

    @Override
    public String getHttpTaskKey() {
        // Key is unique per instance through hashCode, and it is what OkHttpRequestParams(this)
        // ties each stream request to.
        return TAG + "_" + this.hashCode();
    }

    private void initView() {
        view = inflate(context, R.layout.item_video_child_play, this);
        mIjkVideoView = view.findViewById(R.id.item_ijk_play_view);
        mUluVideoView = view.findViewById(R.id.item_ulu_play_view);
        mInformation = view.findViewById(R.id.item_video_play_fps);
        mBitrate = view.findViewById(R.id.item_video_play_bitrate);
        mName = view.findViewById(R.id.item_video_play_name);
        mRoot = view.findViewById(R.id.item_video_root);
        mLoadingView = view.findViewById(R.id.loading_view);
        mLoading = view.findViewById(R.id.item_video_play_loading);
        mRetryTv = view.findViewById(R.id.loading_retry_tv);
        mOfflineLayout = view.findViewById(R.id.video_play_offline_layout);
    }

    private void checkOffline() {
        // Any status other than 1 counts as offline; this only shows the overlay, and startVideo
        // checks the status again before playing.
        if (device == null || device.getStatus() != 1) {
            KLog.i(TAG, "checkOffline() curent device offline: "+device.getId()+" status : "+device.getStatus());
            showOffline();
        }
    }

    private void showOffline() {
        mLoading.setVisibility(GONE);
        mRetryTv.setVisibility(GONE);
        mOfflineLayout.setVisibility(VISIBLE);
    }

    private void initVideoView() {
        // Fixed for the life of the view: stopPlay and startPlay both branch on this flag.
        isUluPlayer = device.getThirdpartType().equals("3");
        mRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry label is only visible after playFail, so a tap then reloads the stream
                // instead of reaching the callback.
                if (mRetryTv.getVisibility() == VISIBLE) {
                    Log.i(TAG, " start retry the url!");
                    startLoadingVideo();
                } else {
                    Log.i(TAG, "child view click events! ");
                    childVideoPlayCallback.onChildCLick(position);
                }
            }
        });
        mName.setText(device.getName());
        // Sizes the tile from the width and height the parent passed in, not from the inflated
        // layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        mRoot.setLayoutParams(layoutParams);

        if (isUluPlayer) {
            initUluVideoView();
        } else {
            initIjkVideoView();
        }
    }

    public void setIgnore_error(boolean ignore_error) {
        this.ignore_error = ignore_error;
    }

    private void initUluVideoView() {
        UluListenerManager.getInstance().init(context);
        mUlcDeviceToken = device.getDeviceToken();
    }

    /**
     * Step by which mTimeOut grows after each failed stream request.
     */
    private static int MIN_TIME_OUT = 3 * 1000;
    /**
     * Counts ijk errors with codes -10000 or -3 since the last frame was rendered.
     */
    private int mRetryCount = 0;

    private void initIjkVideoView() {
        Settings mSettings = new Settings(getContext());
        mSettings.getEnableTextureView();
        mIjkVideoView.setAspectRatio(3);
        mIjkVideoView.setOnInfoListener((iMediaPlayer, what, extra) -> {
            KLog.e(TAG, "onInfo#position: " + iMediaPlayer.getCurrentPosition() + " what: " + what + " extra: " + extra);
            // The first rendered frame clears every overlay and resets the error count.
            if (IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                mLoading.setVisibility(GONE);
                mRetryTv.setVisibility(GONE);
                mOfflineLayout.setVisibility(GONE);
                mRetryCount = 0;
            }
            return false;
        });

        mIjkVideoView.setOnErrorListener((iMediaPlayer, what, extra) -> {
            KLog.e(TAG, "onError#position: " + iMediaPlayer.getCurrentPosition() + " what: " + what + " extra: " + extra + "id: " + device.getId());
            if (-10000 == what || -3 == what) {
                // Trace: three errors raise the count to 3; on the fourth the count resets to 0, a
                // toast is shown, and the increment leaves it at 1.
                if (mRetryCount >= 3) {
                    mRetryCount = 0;
                    Toast.makeText(getContext().getApplicationContext(), getResources().getString(R.string.tips_video_play_retry), Toast.LENGTH_SHORT).show();
                }
                mRetryCount++;
                if (!ignore_error) {
                    playFail();
                } else {
                    KLog.i("后台播放错误拦截器，拦截播放失败成功！");
                }
            }
            return false;
        });

        mIjkVideoView.setOnPreparedListener(iMediaPlayer -> {
            KLog.e(TAG, "onPrepared#done! ");
            // Playback is muted; startPlay also sets volume 0 before start.
            mIjkVideoView.setVolume(0.0f);
        });

        // Wired only for the ijk path; in Ulu mode a retry comes through the root click handler.
        mRetryTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "retry play url= : " + mIjkVideoView.getUrl());
                startLoadingVideo();
            }
        });
    }

    private void startLoadingVideo() {
        // Overlays change first, so the loading text shows while the stream request is pending.
        showLoadingView();
        startVideo();
    }

    private void showLoadingView() {
        KLog.i(TAG, "showLoadingView() "+device.getId());
        mLoading.setVisibility(VISIBLE);
        mOfflineLayout.setVisibility(GONE);
        mRetryTv.setVisibility(GONE);
    }

    private void playFail() {
        KLog.i(TAG, "playFail() "+ device.getId());
        mOfflineLayout.setVisibility(GONE);
        mLoading.setVisibility(GONE);
        mRetryTv.setVisibility(VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.e(TAG, "onAttachedToWindow "+ device.getId());
        // Each attach restarts loading, so a tile that scrolls back into view fetches a new
        // stream.
        startLoadingVideo();
    }

    public void startVideo() {
        checkOffline();
        if (device != null) {
            // Devices with a status other than 1 stop here, leaving the offline overlay from
            // checkOffline.
            if (device.getStatus() == 1) {
                if (isUluPlayer) {
                    // In Ulu mode the url is only logged; the camera comes from mUlcDeviceToken.
                    startPlay(device.getUrl());
                } else {
                    // The ijk path needs a stream url from the server first; playback begins in
                    // the request callback.
                    queryKeyAccessToken(device.getId());
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KLog.e(TAG, "onDetachedFromWindow "+ device.getId());
        // Releases the player so that detached tiles hold no decoder or connection.
        stopPlay();
    }

    private void stopPlay() {
        if (isUluPlayer) {
            mUluVideoView.stop();
        } else {
            if (mIjkVideoView != null) {
                mIjkVideoView.pause();
                mIjkVideoView.stopPlayback();
                // Full release after stopPlayback, so the next attach sets up a fresh player
                // through setVideoURI.
                mIjkVideoView.release(true);
                mIjkVideoView.stopBackgroundPlay();
            }
        }
    }

    public void startPlay(String url) {
        KLog.i(TAG, "ijkPlayer播放器：" + url);
        if (isUluPlayer) {
            if (mIjkVideoView != null) {
                mIjkVideoView.setVisibility(View.GONE);
            }
            mUluVideoView.setVisibility(View.VISIBLE);
            // Mode 2 selects the live credentials and rate 0 the first bitrate entry.
            mUluVideoView.initPlayer(getUlcDevice(mUlcDeviceToken, 2, 0));
            mUluVideoView.play();
            // The listener only forwards states 501 and 502 to mHandler; other states and status
            // messages are dropped.
            mUluVideoView.setOnUluPlayListener(new OnUluPlayListener() {
                @Override
                public void OnPlayState(String u, int channel_number, int sn, int state, String content) {
                    if (state == 501) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(501);
                        }
                    } else if (state == 502) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(502);
                        }
                    }
                }

                @Override
                public void OnStatusMsg(int status, String content) {

                }
            });
        } else {
            KLog.i(TAG, "ijkPlayer播放器：" + url);
            mIjkVideoView.setVisibility(VISIBLE);
            mIjkVideoView.setVideoURI(Uri.parse(url));
            mIjkVideoView.togglePlayer(isH265);
            mIjkVideoView.setVolume(0f);
            mIjkVideoView.start();
        }
    }


    /**
     * Builds a UluCamera from live credentials for mode 2 or playback credentials for mode 1; any
     * other mode, a null token or a parse failure returns a camera with no settings applied.
     */
    private UluCamera getUlcDevice(UlcDeviceToken mUlcDeviceToken, int mode, int rate) {
        UluCamera camera = new UluCamera();
        if (mUlcDeviceToken != null) {
            try {
                if (mode == 2) {
                    UlcDeviceToken.LiveBean live = mUlcDeviceToken.getLive();
                    // Fallback bitrate when the list is empty or a value fails to parse.
                    int bitrate = 700;
                    try {
                        List<String> bitrates = live.getRate();
                        if (!ListUtils.isEmpty(bitrates)) {
                            // Rates 1 and 2 prefer the second entry: for rates ["1200","400"],
                            // rate 1 gives 400 and rate 0 gives 1200.
                            if (rate == 1 || rate == 2) {
                                if (bitrates.size() > 1) {
                                    bitrate = Integer.parseInt(bitrates.get(1));
                                } else {
                                    bitrate = Integer.parseInt(bitrates.get(0));
                                }
                            } else {
                                bitrate = Integer.parseInt(bitrates.get(0));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Channel id must parse as an integer; otherwise the outer catch returns the
                    // camera without credentials.
                    camera.setCamera(live.getDeviceId(), Integer.parseInt(live.getChannelId()), bitrate);
                    camera.setToken(live.getDeviceToken());
                } else if (mode == 1) {
                    UlcDeviceToken.PlaybackBean pb = mUlcDeviceToken.getPlayback();
                    camera.setCamera(pb.getDeviceId(), Integer.parseInt(pb.getChannelId()), 0);
                    camera.setToken(pb.getDeviceToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return camera;
    }

    /**
     * 获取流地址
     *
     * @param deviceId
     */
    public void queryKeyAccessToken(String deviceId) {
        // Binds the request to this view's task key from getHttpTaskKey.
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("deviceId", deviceId);
        VideoApi.getInstance().queryKeyAccessToken(false, false, params, mTimeOut, new StringHttpRequestCallback() {
            @Override
            protected void onSuccess(String s) {
                super.onSuccess(s);
                KLog.i(TAG, " onSuccess:" + s);
                if (s != null) {
                    try {
                        KLog.i(TAG, "onSuccess: " + s);
                        JSONObject object = new JSONObject(s);
                        // A playable reply needs result "ok" and a nested data.data object; any
                        // other shape falls through to playFail below.
                        if ("ok".equals(object.optString("result"))) {
                            if (object.optJSONObject("data") != null) {
                                JSONObject dataJson = object.optJSONObject("data").optJSONObject("data");
                                if (dataJson != null) {
                                    KLog.i(TAG, "first data is not null: " + dataJson.toString());
                                    FR3Data data = com.alibaba.fastjson.JSONObject.parseObject(dataJson.toString(), FR3Data.class);
                                    if (data != null) {
                                        // Set before startPlay because the ijk branch reads it.
                                        isH265 = data.isH265();
                                        startPlay(data.getDefaultStream());
                                        // Returning here skips the timeout growth and playFail
                                        // that end this method.
                                        return;
                                    }
                                }
                            }
                        } else {
                            // An offline device shows the offline overlay instead of the retry
                            // label.
                            if ("DEVICE_OFFLINE".equals(object.optString("result"))) {
                                showOffline();
                                return;
                            }

                            // Other error results show a toast for the errno code, then still
                            // reach playFail below.
                            String errorTip = VideoViewUtils.convertErrorCode(object.optString("errno"), getContext().getApplicationContext());
                            KLog.i(TAG,"error tips: " + errorTip);
                            CommonUtils.showToast(context, errorTip);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Each failure lengthens the next request's timeout by three seconds: 10000, then
                // 13000, then 16000 ms.
                mTimeOut += MIN_TIME_OUT;
                playFail();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                KLog.i(TAG, "onFailure:" + strMsg);

                mTimeOut += MIN_TIME_OUT;
                playFail();
            }
        });
    }


    /**
     * Implemented by the screen hosting the grid; receives the tile's index when the tile is
     * tapped outside its retry state.
     */
    public interface ChildVideoPlayCallback {
        /**
         * 子视图的点击事件
         *
         * @param position 点击的子视图位置
         */
        void onChildCLick(int position);
    }

    /**
     * Starting request timeout in milliseconds, raised by MIN_TIME_OUT after each failure and
     * never lowered.
     */
    private int mTimeOut = 10 * 1000;

}
