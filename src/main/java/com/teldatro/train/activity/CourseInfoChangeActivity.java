/*
 * Drives a course detail screen that plays recorded video through a Tencent TXLivePlayer or audio
 * clips through MediaPlayer instances, above four tabs built in initViews. EventBus events from
 * the tab fragments decide what the header plays: ReplayEvent switches to video, MusicEvent to
 * audio, and others update tab titles, the screen title or the selected tab. A once-per-second
 * timer counts viewing seconds through handler messages. Those seconds are posted as
 * LearnProgressBean or UpdateTrainingProgress events when a video changes, ends or the user
 * leaves. Reaching a quarter, half and three quarters of a video sends one watch record to the
 * server. The static mPlay flag and static mediaPlayers map hold play state shared across these
 * paths; onDestroy stops every player and clears that state.
 */
package com.teldatro.train.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.event.train.CheckCenterOperatePosChange;
import com.teldatro.event.train.EditCourseName;
import com.teldatro.event.train.ReplayEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.widgets.InputMethodLinearLayout;
import com.teldatro.lib_share.OnShareModeBarClickCallback;
import com.teldatro.lib_share.ShareKeyModel;
import com.teldatro.lib_share.ShareModeBar;
import com.teldatro.lib_share.ShareUtils;
import com.teldatro.lib_statistic.WdzStatisticManager;
import com.teldatro.model.train.CurLiveInfo;
import com.teldatro.model.train.CurrentPagerBean;
import com.teldatro.model.train.LearnProgressBean;
import com.teldatro.model.train.RecordInfo;
import com.teldatro.model.train.UpdateTrainingProgress;
import com.teldatro.model.ungroup.CourseInfor;
import com.teldatro.train.R;
import com.teldatro.train.R2;
import com.teldatro.train.event.MusicEvent;
import com.teldatro.train.fragment.ExaminationFragment;
import com.teldatro.train.fragment.FragmentChapter;
import com.teldatro.train.fragment.FragmentCourseDetails;
import com.teldatro.train.fragment.FragmentCourseVideoList;
import com.teldatro.train.fragment.FragmentLiveComment;
import com.teldatro.train.utils.SetLiveInfoUtils;
import com.teldatro.train.views.mobile_livevideo.EnterLiveRoomActivity;
import com.teldatro.ui.adapter.FragmentPagerAdapter;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.IntentUtils;
import com.teldatro.utils.ScreenSwitchUtils;
import com.teldatro.utils.ScreenUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.webview.WebViewIntentUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.socks.library.KLog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程详情
 */
public class CourseInfoChangeActivity extends ToolbarActivity implements ITXLivePlayListener {

    private static final String TAG = "courseinfo";

    @BindView(R2.id.rl_big_play)
    RelativeLayout rlBigPlay;
    @BindView(R2.id.mVideoPlayLoading)
    LinearLayout mVideoPlayLoading;
    @BindView(R2.id.scrollIndicatorView)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.tv_log)
    TextView tvLog;
    @BindView(R2.id.bt_paush)
    Button btPaush;
    @BindView(R2.id.ll_controller)
    LinearLayout llController;
    @BindView(R2.id.sb_progress_music)
    SeekBar sbProgressMusic;
    @BindView(R2.id.tv_music_start)
    TextView tvMusicStart;
    @BindView(R2.id.tv_music_end)
    TextView tvMusicEnd;
    @BindView(R2.id.rl_music_controller)
    FrameLayout rlMusicController;
    @BindView(R2.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R2.id.ZoomButton)
    ImageButton mZoomButton;
    @BindView(R2.id.mReplayContainer)
    RelativeLayout mReplayContainer;
    @BindView(R2.id.course_cover)
    ImageView mCourseCover;
    @BindView(R2.id.root_view_layout)
    InputMethodLinearLayout mRootViewLayout;
    @BindView(R2.id.tv_cur)
    TextView tvCur;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.rl_music)
    RelativeLayout mPicRootView;
    @BindView(R2.id.mPlayBtn)
    ImageButton mPlayBtn;
    @BindView(R2.id.iv_music_play)
    ImageView ivMusicPlay;
    @BindView(R2.id.tv_living)
    TextView mLiveIv;


    /**
     * Set in onCreateOptionsMenu; the collect-state callback checks it for null because the
     * network reply can arrive before the menu exists.
     */
    private MenuItem menuCollect;

    /**
     * Static play flag: true means the video is meant to be playing. The timer thread reads it
     * each second to decide whether to count study time, and updatePlayStatus flips it.
     */
    public static boolean mPlay = true;

    private TXLivePlayer mTxlpPlayer;
    private String[] mTextviewArray;
    private IndicatorViewPager indicatorViewPager;
    private List<Fragment> fragmentList;
    private FragmentCourseDetails fragmentCourseDetails;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Comment count shown in the third tab title; starts at 0 and is replaced by
     * CheckCenterOperatePosChange events.
     */
    private int content = 0;
    private String navId;
    /**
     * Index of the selected tab, kept current by the indicator page-change listener.
     */
    private int mCurrentItem = 0;
    /**
     * Text built up by addLog, which only appends to it.
     */
    private String mStrLog = "";
    private TXCloudVideoView txvvPlayerView;
    private boolean isZoomed = false;
    private ScreenSwitchUtils mScreenSwitch;
    private LinearLayout.LayoutParams mPlayContainerLps = null;
    /**
     * Layout params of the replay container, captured when entering landscape so portrait() can
     * restore them; null until the first landscape switch.
     */
    private ViewGroup.LayoutParams mPortraitLps = null;
    /**
     * Lets onReplay drop the first ReplayEvent when the course is live; cleared only there.
     */
    private boolean isFirstIn = true;
    /**
     * Makes the start-of-video LearnProgressBean with progress 0 go out only once per activity.
     */
    private boolean isFirstPlay = true;
    private boolean isReplay = false;

    /**
     * Latest non-zero duration reported by the player.
     */
    private int tempProgress1 = 0;
    private boolean isCollect = false;
    /**
     * Ensures the collect state is fetched only on the first onResume.
     */
    private boolean isOne = true;


    private String currentVideoId = "";       //当前正在播放的视频Id
    private String mPreviousVideoId; //上次播放的视频id

    /**
     * Last non-zero position from PLAY_EVT_PLAY_PROGRESS, in the units the video seek bar shows as
     * seconds; reset to 0 whenever a new replay starts.
     */
    private int currentVideoTime = 0;               //视频播放的时间
    private int mCurrentChapterId;                  //当前章节id
    /**
     * Type from the latest ReplayEvent: sendPost posts LearnProgressBean for 1 and
     * UpdateTrainingProgress otherwise, while play-end posts for 1 and 2 only.
     */
    private int mCurrentType;
    /**
     * Armed when progress reads 0 or 1 and disarmed after one watch record is sent, so each
     * playthrough reports at most once.
     */
    private boolean monitorStart = false;           //标志点开启
    /**
     * Seconds counted by the timer through message what 1000; zeroed after each report that
     * consumes it.
     */
    private int countTime = 0;                      //时间计数

    private boolean progressMonitor1;               //第1个监测点
    private boolean progressMonitor2;               //第2个监测点
    private boolean progressMonitor3;               //第3个监测点
    /**
     * Created on the first replay only and cancelled in onDestroy.
     */
    private Timer mTimer;

    /**
     * Set when the video list opens another file, so onResume can resume the video paused for it.
     */
    private boolean mIsOpenOtherFile = false;


    /**
     * Audio players keyed by MusicEvent id; static, so entries outlive an instance until onDestroy
     * stops, releases and clears every one.
     */
    public static Map<Integer,MediaPlayer> mediaPlayers = new HashMap<>();

    /**
     * Schedules a message tagged arg1 1024 one second ahead; handlerLocalMessage re-schedules it
     * while an audio player is current, giving a once-per-second music bar refresh.
     */
    private void updateProgress() {
        Message message = Message.obtain();
        message.arg1 = 1024;
        mHandler.sendMessageDelayed(message,1000);
    }

    /**
     * The audio player the music bar follows; null until a MusicEvent resolves one.
     */
    private MediaPlayer currentMediaPlayer;

    /**
     * Routes handler messages: arg1 1024 refreshes the audio bar and queues the next refresh, what
     * 1000 adds one counted second. The arg1 test runs first, and other messages, including what
     * 999 from the paused timer and sendPost, match no branch.
     */
    @Override
    public void handlerLocalMessage(Message message) {
        if (message.arg1 == 1024) {
            // The refresh chain stops once no audio player is current; removeCallbacksAndMessages
            // in onDestroy also ends it.
            if (currentMediaPlayer != null) {
                int startTime = currentMediaPlayer.getCurrentPosition();
                sbProgressMusic.setProgress(startTime);
                tvMusicStart.setText(formatTime(startTime));
                updateProgress();
            }
        } else if (message.what == 1000) {
            // 时间计数
            countTime++;
        }
    }

    /**
     * Rebuilds only the comment tab title when the count changes, e.g. 12 arriving while 0 is
     * shown rewrites index 2 with 12 and redraws the indicator; a repeated count does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CheckCenterOperatePosChange event) {
        if (content != event.getPosition()) {
            content = event.getPosition();
            mTextviewArray[2] = MessageFormat.format(getString(R.string.comment), String.valueOf(content));
            indicatorViewPager.getAdapter().getIndicatorAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Switches the header for a ReplayEvent. With a reply it starts counting on the first video,
     * reports the old and new video on a switch, restarts the Tencent player on the decoded URL
     * and sets orientation handling from the video shape; without one it shows the audio bar and
     * pauses video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplay(ReplayEvent replayEvent) {
        mCurrentType = replayEvent.getType();
        // On a live course the first ReplayEvent is swallowed here, though mCurrentType has
        // already been taken from it.
        if (isFirstIn && isLive()) {
            isFirstIn = false;
            return;
        }
        if (replayEvent.isHasReply()) {
            //判空 正在播放的视频ID
            if ("".equals(currentVideoId)) {
                // An empty id means no video has played yet in this activity, so this branch
                // creates the single timer.
                currentVideoId = CurLiveInfo.getRecordInfo().getStrFileId();
                currentVideoTime = 0;
                // A daemon Timer, so it does not keep the process alive; its task only posts to
                // the handler, and the counting itself happens on the main thread.
                mTimer = new Timer(true);
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        if (mPlay) {
                            mHandler.sendEmptyMessage(1000);
                            KLog.d("TAG", "播放中");
                        } else {
                            mHandler.sendEmptyMessage(999);
                            KLog.d("TAG", "暂停中");
                        }
                    }
                };
                //启动定时任务 从0毫秒开始，每隔1000毫秒重复一次
                mTimer.schedule(task, 0, 1000);
            } else {
                // Switching videos: the old position is kept in previousVideoTime before
                // currentVideoTime restarts at 0.
                currentVideoId = CurLiveInfo.getRecordInfo().getStrFileId();
                int previousVideoTime = currentVideoTime;
                currentVideoTime = 0;

                //非第一个回馈，发送录播播放进度
                if (replayEvent.getType() == 1) {
                    // For type 1 two beans go out: one closing the previous video with its
                    // position and counted seconds, then, after countTime is zeroed, one opening
                    // the new video at time 0 with count 0.
                    EventBus.getDefault().post(new LearnProgressBean(1, mPreviousVideoId, 100,
                            previousVideoTime, countTime,
                            true, false));
                    countTime = 0;//清空 重新计数
                    EventBus.getDefault().post(new LearnProgressBean(1, currentVideoId, 100,
                            currentVideoTime, countTime,
                            true, false));

                }
                // mPreviousVideoId advances only here, so the next switch closes this video.
                mPreviousVideoId = currentVideoId;
            }
            // On the first play of type 1 the previous id is seeded with the current file, so the
            // first switch has an id to close, and a bean with progress 0 and both flags true is
            // posted.
            if (isFirstPlay) {
                if (replayEvent.getType() == 1) {
                    mPreviousVideoId = CurLiveInfo.getRecordInfo().getStrFileId();
                    EventBus.getDefault().post(new LearnProgressBean(1, mPreviousVideoId, 0,
                            currentVideoTime, 0,
                            true, true));
                }
                isFirstPlay = false;
            }
            // mPlay is forced true so the timer counts and later begin and loading callbacks keep
            // playing.
            mPlay = true;
            rlBigPlay.setVisibility(View.GONE);
            // Without a play URL only a toast appears and the loading view hides; the player keeps
            // its current stream.
            if (TextUtils.isEmpty(CurLiveInfo.getRecordInfo().getPlayUrl())) {
                CommonUtils.showToast(this, getString(R.string.not_have_play_url));
                mVideoPlayLoading.setVisibility(View.GONE);
            } else {
                // Any audio still playing is paused so audio and video do not sound together.
                for (Map.Entry<Integer, MediaPlayer> entry : mediaPlayers.entrySet()) {
                    if (entry != null && entry.getValue() != null && entry.getValue().isPlaying()) {
                        entry.getValue().pause();
                    }
                }
                mPicRootView.setVisibility(View.GONE);
                rlMusicController.setVisibility(View.GONE);
                mReplayContainer.setVisibility(View.VISIBLE);
                mVideoPlayLoading.setVisibility(View.VISIBLE);
                // The previous stream is stopped with its last frame cleared before the next
                // startPlay.
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.stopPlay(true);
                }
                if (txvvPlayerView != null) {
                    txvvPlayerView.onDestroy();
                }
                isReplay = true;
                String url = "";
                // The stored URL is percent-decoded as UTF-8; if decoding throws, url stays empty
                // and is still passed to startPlay.
                try {
                    url = URLDecoder.decode(CurLiveInfo.getRecordInfo().getPlayUrl(), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mTxlpPlayer.startPlay(url, 4);
                mTxlpPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                // Tall or square videos (height at least width) stop the sensor switcher and lock
                // portrait; wider videos let the switcher follow device rotation.
                if (isPortraitFullscreeen()) {
                    if (mScreenSwitch != null) {
                        mScreenSwitch.stop();
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else {
                    if (mScreenSwitch != null) {
                        mScreenSwitch.start(CourseInfoChangeActivity.this);
                    }
                }
            }
        } else {
            // No reply: the audio controller replaces the video container, the course cover is
            // reloaded and a playing video is paused.
            rlBigPlay.setVisibility(View.GONE);
            mVideoPlayLoading.setVisibility(View.GONE);
            rlMusicController.setVisibility(View.VISIBLE);
            mPicRootView.setVisibility(View.GONE);
            if (CurLiveInfo.getCoverurl() != null) {
                GlideUtils.create(this, CurLiveInfo.getCoverurl(), mCourseCover);
            }
            if (mTxlpPlayer != null && mTxlpPlayer.isPlaying()) {
                mTxlpPlayer.pause();
            }
            mReplayContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Applies an edited name to the title and reloads the cover only for a non-blank URL; a null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditCourseName event) {
        if (event == null) {
            return;
        }
        setTitle(event.getName());

        if (event.getCoverUrl() != null) {
            if (!StringUtils.isBlank(event.getCoverUrl())) {
                GlideUtils.create(this, event.getCoverUrl(), mCourseCover);
            }
        }
    }

    //监听音频重播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMediaMusic(MusicEvent event) {
        // Each MusicEvent id toggles its own MediaPlayer: a new id creates, prepares and starts
        // one, a known id flips between play and pause. Other playing audio and the video are
        // paused, and mPlay goes false so the timer stops counting.
        rlBigPlay.setVisibility(View.GONE);
        mVideoPlayLoading.setVisibility(View.GONE);
        rlMusicController.setVisibility(View.VISIBLE);
        mPicRootView.setVisibility(View.GONE);
        if (CurLiveInfo.getCoverurl() != null) {
            GlideUtils.create(this, CurLiveInfo.getCoverurl(), mCourseCover);
        }
        if (mTxlpPlayer != null && mTxlpPlayer.isPlaying()) {
            mTxlpPlayer.pause();
        }
        mReplayContainer.setVisibility(View.GONE);
        mPlay = false;
        for (Map.Entry<Integer, MediaPlayer> entry : mediaPlayers.entrySet()) {
            // The event's own player is skipped so the toggle below still sees its real playing
            // state.
            if (entry != null && entry.getValue() != null && entry.getValue().isPlaying() && event.getId() != entry.getKey()) {
                entry.getValue().pause();
            }
        }
        currentMediaPlayer = mediaPlayers.get(event.getId());
        if (currentMediaPlayer == null) {
            // prepare() runs synchronously on the main thread and start is left to the prepared
            // listener. The player is stored only after prepare succeeds; on IOException it is
            // released, currentMediaPlayer stays null and the bar setup below is skipped.
            MediaPlayer newPlayer = new MediaPlayer();
            try {
                newPlayer.setDataSource(event.getUrl());
                newPlayer.setOnPreparedListener(mp -> newPlayer.start());
                newPlayer.prepare();
                mediaPlayers.put(event.getId(),newPlayer);
                currentMediaPlayer = newPlayer;
                ivMusicPlay.setImageResource(R.drawable.pause_pressed);
            } catch (IOException e) {
                e.printStackTrace();
                newPlayer.release();
            }
        } else {
            if(currentMediaPlayer.isPlaying()) {
                currentMediaPlayer.pause();
                ivMusicPlay.setImageResource(R.drawable.play_pressed);
            } else {
                currentMediaPlayer.start();
                ivMusicPlay.setImageResource(R.drawable.pause_pressed);
            }
        }
        // The music bar's max is the duration in milliseconds, so this bar and formatTime work in
        // milliseconds, unlike the video bar.
        if (currentMediaPlayer != null){
            llController.setVisibility(View.VISIBLE);
            int duration = currentMediaPlayer.getDuration();
            tvMusicEnd.setText(formatTime(duration));
            sbProgressMusic.setMax(duration);
            updateProgress();
            // Seeks only when the user lets go of the thumb, using whichever audio player is
            // current at that moment.
            sbProgressMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (currentMediaPlayer != null) {
                        int progress = seekBar.getProgress();
                        currentMediaPlayer.seekTo(progress);
                    }
                }
            });

            // On completion the clip starts again and looping is turned on, so after its first end
            // it repeats until paused or released.
            currentMediaPlayer.setOnCompletionListener(mp -> {
                currentMediaPlayer.start();
                currentMediaPlayer.setLooping(true);
            });
        }
    }

    //滑动到最后一个
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CurrentPagerBean curPager) {
        // Jumps to the fourth tab, the examination page in the order built in initViews, without a
        // page animation.
        if (null != indicatorViewPager) {
            indicatorViewPager.setCurrentItem(3, false);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_courseinfo_change;
    }

    @Override
    public void addEvents() {

        // Tapping the live badge opens the live room and closes this screen.
        mLiveIv.setOnClickListener(v -> {
            readyGo(EnterLiveRoomActivity.class);
            finish();
        });

        // Video seek bar in whole seconds: onProgressChanged formats the value, e.g. 75 becomes
        // 01:15, and releasing the thumb seeks the player and resumes it.
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                long second = (long) progress;
                long minute = second / 60;
                second = second % 60;
                tvCur.setText(String.format("%02d:%02d", minute, second));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.seek(seekBar.getProgress());
                    mTxlpPlayer.resume();
                }
            }
        });

        // Both the small pause button and the big play button toggle video; when the toggle leaves
        // video playing, the video list fragment is told to pause its audio.
        btPaush.setOnClickListener((v) -> {
            updatePlayStatus();
            if (mPlay) {
                mFragmentCourseVideoList.setMp3PlayerPause();
            }
        });
        mPlayBtn.setOnClickListener((View v) -> {
            updatePlayStatus();
            if (mPlay) {
                mFragmentCourseVideoList.setMp3PlayerPause();
            }
        });

        // Zoom only requests an orientation; the layout change itself happens in
        // onConfigurationChanged.
        mZoomButton.setOnClickListener((View v) -> {
            if (isZoomed == false) {
                isZoomed = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isZoomed = false;
            }
        });
    }


    private FragmentCourseVideoList mFragmentCourseVideoList;
    private FragmentChapter fragmentChapter;

    /**
     * Flips mPlay and brings the player, pause button image and big play overlay in line; with no
     * player it returns and mPlay stays as is. Callers wanting a fixed outcome set mPlay to the
     * opposite first, e.g. mPlay = true then this call pauses.
     */
    private void updatePlayStatus() {
        if (mTxlpPlayer == null) {
            return;
        }
        mPlay = !mPlay;
        if (mPlay) {
            btPaush.setBackgroundResource(R.drawable.pause_pressed);
            mTxlpPlayer.resume();
            rlBigPlay.setVisibility(View.GONE);
        } else {
            btPaush.setBackgroundResource(R.drawable.play_pressed);
            mTxlpPlayer.pause();
            mVideoPlayLoading.setVisibility(View.GONE);
            rlBigPlay.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initViews() {
        // A course id of -1 means no course is set, and finish() is requested; the intent's data
        // extra, when present, refills the shared course info.
        if (CurLiveInfo.getCourseId() == -1L) {
            finish();
        }
        try {
            CourseInfor info = (CourseInfor) getIntent().getSerializableExtra("data");
            if (info != null) {
                SetLiveInfoUtils.assignCurLiveInfo(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cover is sized to 16:9 of the screen width with integer steps, e.g. 1080 px gives
        // 1080/16 = 67, then 67*9 = 603 px high.
        int width = ScreenUtils.getScreenWidth(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, width / 16 * 9);
        mCourseCover.setLayoutParams(layoutParams);

        // A non-blank ids extra is sent to delMessage; its callbacks only forward to the base
        // callback.
        navId = getIntent().getStringExtra("id");
        String ids = getIntent().getStringExtra("ids");
        if (!StringUtils.isBlank(ids)) {
            LiveApi.getInstance().delMessage(LiveParamSet.delMessage(this, ids), new OnResponseCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                }

                @Override
                public void onSuccessError(String error_code, String reason) {
                    super.onSuccessError(error_code, reason);
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                }
            });
        }

        if (!TextUtils.isEmpty(CurLiveInfo.getTitle())) {
            setTitle(CurLiveInfo.getTitle());
        }
        mScreenSwitch = ScreenSwitchUtils.init(this);
        // Tab titles in fixed order; index 2 is the comment title rebuilt by
        // CheckCenterOperatePosChange and index 3 the examination tab targeted by
        // CurrentPagerBean.
        mTextviewArray = new String[]{getString(R.string.course_video), getString(R.string.course_details), MessageFormat.format(getString(R.string.comment), String.valueOf(content)), getString(R.string.examination)};
        fragmentList = new ArrayList<>();
        fragmentCourseDetails = new FragmentCourseDetails();
        fragmentChapter = new FragmentChapter();
        mFragmentCourseVideoList = new FragmentCourseVideoList();
        // The first tab is the chapter list when getIsChapter() is 1, otherwise the flat video
        // list; both fragments are created either way because listeners below are attached to
        // each.
        if (CurLiveInfo.getIsChapter() == 1) {
            fragmentList.add(fragmentChapter);
        } else {
            fragmentList.add(mFragmentCourseVideoList);
        }
        fragmentList.add(fragmentCourseDetails);
        fragmentList.add(new FragmentLiveComment());
        fragmentList.add(ExaminationFragment.getInstance(String.valueOf(CurLiveInfo.getCourseId())));

        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.text_333333), getResources().getColor(R.color.color_7F7F7F)).setSize(17, 15));
        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.circle_button_pressed), 6);
        colorBar.setWidth(70);
        scrollIndicatorView.setScrollBar(colorBar);
        // An offscreen limit of 3 with four pages keeps every tab's fragment alive while
        // switching.
        viewPager.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        fragmentPagerAdapter = new FragmentPagerAdapter(this, getSupportFragmentManager(), fragmentList, mTextviewArray);
        indicatorViewPager.setAdapter(fragmentPagerAdapter);
        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> mCurrentItem = currentItem);

        // The Tencent player renders into txvv_play_view and reports back through this activity's
        // onPlayEvent and onNetStatus.
        txvvPlayerView = (TXCloudVideoView) findViewById(R.id.txvv_play_view);
        mTxlpPlayer = new TXLivePlayer(this);
        mTxlpPlayer.setPlayerView(txvvPlayerView);
        TXLivePlayConfig _config = new TXLivePlayConfig();
        mTxlpPlayer.setConfig(_config);
        mTxlpPlayer.setPlayListener(this);
        tvLog.setVisibility(View.GONE);
        tvLog.setMovementMethod(ScrollingMovementMethod.getInstance());
        mVideoPlayLoading.setBackgroundResource(R.color.transparent);
        // Live courses show the rl_music view in place of the cover; other courses show the cover.
        if (isLive()) {
            mCourseCover.setVisibility(View.GONE);
            mPicRootView.setVisibility(View.VISIBLE);
        } else {
            mPicRootView.setVisibility(View.GONE);
            mCourseCover.setVisibility(View.VISIBLE);
        }
        // Records the course in the user's history each time the views are built; the reply is not
        // read.
        LiveApi.getInstance().updateHistory(LiveParamSet.updateHistory(CourseInfoChangeActivity.this, CurLiveInfo.getCourseId() + ""), new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
            }

            @Override
            public void onSuccessError(String error_code, String reason) {
                super.onSuccessError(error_code, reason);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
        // Starts locked to portrait; onReplay may hand orientation to the screen switcher later.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Play/pause for the current audio; the chapter list is refreshed afterwards.
        ivMusicPlay.setOnClickListener(v -> {
            if (currentMediaPlayer != null) {
                if(currentMediaPlayer.isPlaying()) {
                    currentMediaPlayer.pause();
                    ivMusicPlay.setImageResource(R.drawable.play_pressed);
                }else {
                    currentMediaPlayer.start();
                    ivMusicPlay.setImageResource(R.drawable.pause_pressed);
                }
                fragmentChapter.updateAdapter();
            }
        });

        // When the list starts audio or opens another file while video plays, mPlay is set true so
        // updatePlayStatus pauses the video; onOtherFileOpen also flags that onResume should
        // resume it.
        mFragmentCourseVideoList.setOnMp3PlayerListener(new FragmentCourseVideoList.Mp3PlayerListener() {
            @Override
            public void onMp3Play() {
                if (mTxlpPlayer.isPlaying()) {
                    mPlay = true;
                    updatePlayStatus();
                }
            }

            @Override
            public void onMp3Pause() {

            }

            @Override
            public void onOtherFileOpen() {
                mIsOpenOtherFile = true;
                if (mTxlpPlayer.isPlaying()) {
                    mPlay = true;
                    updatePlayStatus();
                }
            }
        });

        // When the chapter list ends a video, its counted seconds go out in an
        // UpdateTrainingProgress, the counter restarts and the chapter id is kept for sendPost.
        fragmentChapter.setOnEndPreviousVideoListener(new FragmentChapter.EndPreviousVideoListener() {
            @Override
            public void isEndPreviousVideo(String mId, int chapterId, int type) {
                EventBus.getDefault().post(new UpdateTrainingProgress(mId, chapterId, type, countTime, 0));
                countTime = 0; //重新复原
                mCurrentChapterId = chapterId;
            }
        });
    }

    /**
     * Collect state is fetched once; the show-start statistic fires on every resume, paired with
     * the end statistic in onPause. After another file was opened, mPlay is set false so
     * updatePlayStatus resumes the video.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isOne) {
            getTrainingCollectState(false);
            isOne = false;
        }
        WdzStatisticManager.getInstance().doShowOrWholeStartEvent(mContext,"0403",
                14,0);
        if (mIsOpenOtherFile) {
            mIsOpenOtherFile = false;
            mPlay = false;
            updatePlayStatus();
        }
    }

    /**
     * super.onBackPressed() runs first, so the progress post happens while the activity is already
     * finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendPost();
    }

    /**
     * The toolbar's navigation button posts progress before the base class handles the click.
     */
    @Override
    public boolean onNavigationClick() {
        sendPost();
        return super.onNavigationClick();
    }

    /**
     * Posts study time for the current video on leaving: LearnProgressBean with the last position
     * when the latest ReplayEvent type was 1, otherwise UpdateTrainingProgress with the stored
     * chapter id; countTime is left as it is.
     */
    private void sendPost() {
        //结束一次就发送一次
        mHandler.sendEmptyMessage(999);
        if (mCurrentType == 1) {
            EventBus.getDefault().post(new LearnProgressBean(1, currentVideoId, 100, currentVideoTime,
                    countTime, true, false));
        } else {
            EventBus.getDefault().post(new UpdateTrainingProgress(currentVideoId, mCurrentChapterId, 1, countTime, 1));
        }
    }

    /**
     * Tears down in order: screen switcher, video player and view, a final progress upload with
     * the last position, every shared audio player, the handler queue (ending the music refresh
     * chain), the shared map, the timer, then the share SDK.
     */
    @Override
    public void onDestroy() {
        mScreenSwitch.destory();
        if (mTxlpPlayer != null) {
            mTxlpPlayer.stopPlay(true); // true代表清除最后一帧画面
        }
        if (txvvPlayerView != null) {
            txvvPlayerView.onDestroy();
        }
        LiveApi.getInstance().updateProgress(LiveParamSet.updateProgress(CourseInfoChangeActivity.this, currentVideoId, currentVideoTime, CurLiveInfo.getCourseId()), new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
            }

            @Override
            public void onSuccessError(String error_code, String reason) {
                super.onSuccessError(error_code, reason);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });

        try {
            for (Map.Entry<Integer,MediaPlayer> entry : mediaPlayers.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    entry.getValue().stop();
                    entry.getValue().release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentMediaPlayer != null){
            currentMediaPlayer = null;
        }
        mHandler.removeCallbacksAndMessages(null);

        if (mediaPlayers != null) {
            mediaPlayers.clear();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
        UMShareAPI.get(CourseInfoChangeActivity.this).release();
    }

    /**
     * Leaving the foreground while video is meant to play flips it to paused, so mPlay is false on
     * return and the big play overlay shows.
     */
    @Override
    public void onStop() {
        super.onStop();
        mScreenSwitch.stop();
        if (mPlay) {
            updatePlayStatus();
        }
    }

    /**
     * Pauses the player directly without touching mPlay; onStop then records the pause in mPlay.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mTxlpPlayer != null) {
            mTxlpPlayer.pause();
        }
        WdzStatisticManager.getInstance().doShowOrWholeEndEvent(mContext,"0403",0);
    }


    /**
     * The owner case (host id equals the cached user name and isIsMine) shows Edit and hides
     * collect and share, but the last line sets share visibility from getIsShare() alone, so a
     * non-zero value shows it again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_train_course, menu);
        menuCollect = menu.findItem(R.id.action_collect);
        MenuItem menuShare = menu.findItem(R.id.action_share);
        MenuItem menuEdit = menu.findItem(R.id.action_edit);
        menuShare.setVisible(true);
        menuEdit.setVisible(false);
        if (CurLiveInfo.getHostID() != null && CurLiveInfo.getHostID().equals(getCachedUser().getUserName()) && CurLiveInfo.isIsMine()) {
            menuEdit.setVisible(true);
            menuShare.setVisible(false);
            menuCollect.setVisible(false);
        }
        menuShare.setVisible(CurLiveInfo.getIsShare() != 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_collect) {
            updateCollect();
        }

        // Share builds a course page link from the web base URL and course id; the work-circle
        // option passes the same link to a handover-book screen.
        if (item.getItemId() == R.id.action_share) {
            ShareKeyModel shareKeyModel = ShareUtils.getTotalShowMap(true);
            shareKeyModel.setWORKCIRCLE(true);
            ShareModeBar.showShareMode(this, shareKeyModel, 10004, "", null, CurLiveInfo.getTitle(), CurLiveInfo.getCourseDes(), WebViewIntentUtils.getBaseHttpUrl() + "webview/college-mobile/index.html#/course/" + CurLiveInfo.getCourseId(), new OnShareModeBarClickCallback() {
                @Override
                public void onWorkCircleClick() {
                    IntentUtils.goToCreateHandoverBookForUrl(CourseInfoChangeActivity.this, CurLiveInfo.getTitle(), "", WebViewIntentUtils.getBaseHttpUrl() + "webview/college-mobile/index.html#/course/" + CurLiveInfo.getCourseId());
                }
            }, null);
        }

        // Edit needs the course info loaded by the details fragment; until it exists a please-wait
        // toast is shown.
        if (item.getItemId() == R.id.action_edit) {
            CourseInfor infor = fragmentCourseDetails.getCourseInfor();
            if (infor != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CURSEINFO", infor);
                bundle.putString("CREATEOREDIT", "EDIT");
                readyGo(CreateCourseActivity.class, bundle);
            } else {
                CommonUtils.showToast(this, getString(R.string.please_wait));
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles Tencent player callbacks: progress events update checkpoints, position, time label
     * and seek bar, then return; negative codes toast the player's message; begin, loading and end
     * update the controls, and end posts final progress. Exceptions are printed and swallowed.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        try {

            if (TXLiveConstants.PLAY_EVT_PLAY_PROGRESS == event) {
                mVideoPlayLoading.setVisibility(View.GONE);
                int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                // Progress 0 or 1 marks a playthrough start: checkpoint flags are cleared and one
                // watch report is armed.
                if (progress == 0 || progress == 1) {
                    progressMonitor1 = false;
                    progressMonitor2 = false;
                    progressMonitor3 = false;
                    monitorStart = true;
                }

                // Videos with a duration of 4 or less skip checkpoints and report as soon as
                // armed.
                if (duration <= 4) {
                    if (monitorStart) {
                        LiveApi.getInstance().saveTrainingVideoLook(LiveParamSet.saveTrainingVideoLook(this, CurLiveInfo.getCourseId(), currentVideoId), new OnResponseCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                            }

                            @Override
                            public void onSuccessError(String error_code, String reason) {
                                super.onSuccessError(error_code, reason);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg) {
                                super.onFailure(errorNo, strMsg);
                            }
                        });
                        monitorStart = false;
                    }
                } else {
                    // Checkpoints need exact equality with integer fractions of the duration, e.g.
                    // duration 10 gives 2, 5 and 6 (10/4*3); a progress value that jumps over one
                    // leaves that flag unset.
                    if (progress == (duration / 4)) {
                        progressMonitor1 = true;
                        KLog.i("nole", "nole 第1个监测点");
                    }
                    if (progress == (duration / 2)) {
                        progressMonitor2 = true;
                        KLog.i("nole", "nole 第2个监测点");
                    }
                    if (progress == (duration / 4 * 3)) {
                        progressMonitor3 = true;
                        KLog.i("nole", "nole 第3个监测点");
                    }
                    // All three checkpoints plus an armed start send one watch record, then disarm
                    // until progress returns to 0 or 1.
                    if (progressMonitor1 && progressMonitor2 && progressMonitor3 && monitorStart) {
                        LiveApi.getInstance().saveTrainingVideoLook(LiveParamSet.saveTrainingVideoLook(this, CurLiveInfo.getCourseId(), currentVideoId), new OnResponseCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                            }

                            @Override
                            public void onSuccessError(String error_code, String reason) {
                                super.onSuccessError(error_code, reason);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg) {
                                super.onFailure(errorNo, strMsg);
                            }
                        });
                        monitorStart = false;
                    }
                }
                // Zero readings are skipped, so a restart keeps the last real position until
                // progress moves again.
                if(duration != 0) {
                    tempProgress1 = duration;
                }
                if(progress != 0) {
                    currentVideoTime = progress;
                }
                //设置总时长
                if (tvTotal != null) {
                    // Duration shows as minutes:seconds, e.g. 125 gives 02:05.
                    tvTotal.setText(String.format("%02d:%02d", duration / 60, duration % 60));
                }
                //设置进度条相关
                if (sbProgress != null) {
                    sbProgress.setMax(duration);
                    sbProgress.setProgress(progress);
                }
                return;
            } else if (event < 0) {
                // A negative code toasts the player's message; for code -2301 the dedicated toast
                // below is shown as well.
                Toast.makeText(getApplicationContext(), param.getString(TXLiveConstants.EVT_MSG), Toast.LENGTH_SHORT).show();
                tvLog.setVisibility(View.GONE);
            }

            if (event == -2301) {
                ToastUtil.showToast(this, getString(R.string.phonecollege_watch_video_exception));
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                // If the user paused (mPlay false) before a begin or loading event arrives, the
                // player is paused again rather than shown as playing.
                if (mPlay) {
                    mPlay = true;
                    btPaush.setBackgroundResource(R.drawable.pause_pressed);
                    tvLog.setVisibility(View.GONE);
                    mVideoPlayLoading.setVisibility(View.GONE);
                } else {
                    mTxlpPlayer.pause();
                }
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                if (mPlay) {
                    mPlay = true;
                    btPaush.setBackgroundResource(R.drawable.pause_pressed);
                    tvLog.setVisibility(View.GONE);
                    mVideoPlayLoading.setVisibility(View.VISIBLE);
                } else {
                    mTxlpPlayer.pause();
                }
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                // End of play marks video stopped and copies the total into the current time; type
                // 1 posts LearnProgressBean with position plus one, type 2 UpdateTrainingProgress
                // with chapter 0, other types post nothing.
                mPlay = false;
                tvCur.setText(tvTotal.getText());
                btPaush.setBackgroundResource(R.drawable.play_pressed);
                tvLog.setVisibility(View.GONE);
                mVideoPlayLoading.setVisibility(View.GONE);
                if (mCurrentType == 1) {
                    EventBus.getDefault().post(new LearnProgressBean(1, currentVideoId, 100,
                            (currentVideoTime + 1), countTime, true, true));
                } else if (mCurrentType == 2) {
                    EventBus.getDefault().post(new UpdateTrainingProgress(currentVideoId, 0, 1, countTime, 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    /**
     * Appends a line to the log view and scrolls so the newest line stays visible, e.g. 20 lines
     * of 30 px in a 400 px view give offset 600 and a scroll of 200.
     */
    private void addLog(String msg) {
        String log = mStrLog;
        mStrLog = log + msg + "\r\n";
        tvLog.setText(mStrLog);
        int offset = tvLog.getLineCount() * tvLog.getLineHeight();
        if (offset > tvLog.getHeight()) {
            tvLog.scrollTo(0, offset - tvLog.getHeight());
        }
    }

    /**
     * State 1 marks a live course.
     */
    private boolean isLive() {
        return CurLiveInfo.getState() == 1;
    }

    /**
     * Null record info or missing dimensions count as portrait, since zeros satisfy height >=
     * width; e.g. 720 wide by 1280 high is portrait, 1920 by 1080 is not.
     */
    private boolean isPortraitFullscreeen() {
        RecordInfo ri = CurLiveInfo.getRecordInfo();
        if (ri == null) {
            return true;
        }
        int vHeight = ri.getVheight() != null ? Integer.valueOf(ri.getVheight()) : 0;
        int vWidth = ri.getVwidth() != null ? Integer.valueOf(ri.getVwidth()) : 0;
        return vHeight >= vWidth;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The new orientation is written into the current resources configuration before it is
        // read, so onKeyDown later sees the same value.
        getResources().getConfiguration().orientation = newConfig.orientation;

        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                Log.v(TAG, "portarit");
                portrait();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                Log.v(TAG, "landscape");
                fullScreen();
                break;
        }
    }

    /**
     * Saves the portrait layout params, hides the status bar with FLAG_FULLSCREEN, sizes the
     * replay container to the display's pixel size and hides the toolbar.
     */
    private void fullScreen() {
        mZoomButton.setImageResource(R.drawable.videoplaying_zoomout);
        mPortraitLps = mReplayContainer.getLayoutParams();

        WindowManager.LayoutParams attrValue = getWindow().getAttributes();
        attrValue.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrValue);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;  // 屏幕高度（像素）
        Log.v(TAG, "width:" + width + ",height:" + height);
        mPlayContainerLps = new LinearLayout.LayoutParams(width, height);
        mReplayContainer.setLayoutParams(mPlayContainerLps);
        mToolbar.setVisibility(View.GONE);
    }

    /**
     * With no saved params, i.e. before any landscape switch, it does nothing; otherwise it
     * reverses fullScreen.
     */
    private void portrait() {
        if (mPortraitLps == null) {
            return;
        }
        mZoomButton.setImageResource(R.drawable.videoplaying_zoomin);
        WindowManager.LayoutParams attrValue = getWindow().getAttributes();
        attrValue.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrValue);
        mReplayContainer.setLayoutParams(mPortraitLps);
        mToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Back is always consumed: in landscape it clears zoom and requests portrait; in portrait a
     * zoomed state is undone in place, otherwise the normal back path with sendPost runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    if (isZoomed) {
                        isZoomed = false;
                        portrait();
                    } else {
                        CourseInfoChangeActivity.this.onBackPressed();
                    }
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    isZoomed = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Reads whether the course is collected and sets the menu icon; expects result ok and a
     * boolean at data.data, and with isToast true also toasts the state. Other replies leave
     * isCollect and the icon unchanged.
     */
    private void getTrainingCollectState(boolean isToast) {
        LiveApi.getInstance().getTrainingCollectState(LiveParamSet.getTrainingCollectState(CourseInfoChangeActivity.this, CurLiveInfo.getCourseId() + ""), new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("result").equals("ok")) {
                        isCollect = jsonObject.getJSONObject("data").getBoolean("data");
                        if (isCollect) {
                            if(menuCollect != null) {
                                menuCollect.setIcon(R.drawable.zsxy_sc_selected);
                            }
                            if (isToast) {
                                ToastUtil.showToast(CourseInfoChangeActivity.this, getString(R.string.train_mine_course_collect));
                            }
                        } else {
                            if(menuCollect != null) {
                                menuCollect.setIcon(R.drawable.zsxy_sc);
                            }
                            if (isToast) {
                                ToastUtil.showToast(CourseInfoChangeActivity.this, getString(R.string.train_mine_course_uncollect));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String error_code, String reason) {
                super.onSuccessError(error_code, reason);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Toggles collection on the server, then re-reads the state with a toast, so icon and message
     * follow the server's answer rather than a local flip.
     */
    private void updateCollect() {
        LiveApi.getInstance().updateCollect(LiveParamSet.updateCollect(CourseInfoChangeActivity.this, CurLiveInfo.getCourseId() + ""), new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                getTrainingCollectState(true);
            }

            @Override
            public void onSuccessError(String error_code, String reason) {
                super.onSuccessError(error_code, reason);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share flows started from the menu can finish.
        UMShareAPI.get(CourseInfoChangeActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    /**
     * 进度转换：毫秒转为 分:秒
     */
    private String formatTime(int time) {
        // Milliseconds to mm:ss with truncation, e.g. 125999 gives 125 s, then 02:05; minutes are
        // not capped, so 6000000 ms shows 100:00.
        time /= 1000;
        int minute = time / 60;
        int second = time % 60;
        String minuteString = minute < 10 ? "0" + minute : "" + minute;
        String secondString = second < 10 ? "0" + second : "" + second;
        return minuteString + ":" + secondString;
    }
}
