/*
 * Plays back a recorded video and lets the user discard or confirm it. getIntentData turns the
 * passed file name into a path in the video cache directory. initViews creates a TXVodPlayer and
 * plays that path, or else the play URL from CurLiveInfo's record info, and finishes with a toast
 * if neither exists. Confirm posts a VideoRecordCompleteEvent with the file name, which
 * VideoRecordActivity handles by finishing, while back just finishes. The player is paused and
 * resumed with the activity, stopped in onDestroy, and restarted from the local path whenever
 * playback ends.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.VideoRecordCompleteEvent;
import com.teldatro.common.Constants;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.train.CurLiveInfo;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.StringUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;

public class VideoRecordEditActivity extends BaseMvpActivity<MvpView, BaseBlankMvpPresenter> implements MvpView,
        ITXVodPlayListener {

    /**
     * Intent extra key holding the bare file name, not a full path.
     */
    public static final String KEY_FILE_NAME = "FILE_NAME";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;

    @BindView(R.id.txvv_play_view)
    TXCloudVideoView txvvPlayView;
    private TXVodPlayer mTxlpPlayer;

    private String fileName;
    private String localUrl;

    public static void nav2VideoRecordEditActivity(Context context, String fileName) {
        Intent intent = new Intent(context, VideoRecordEditActivity.class);
        intent.putExtra(KEY_FILE_NAME, fileName);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public BaseBlankMvpPresenter createPresenter() {
        return new BaseBlankMvpPresenter();
    }

    @Override
    protected void addEvents() {
        // Bound here, before initViews uses the views (onCreate's super call runs initViews).
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        fileName = getIntent().getStringExtra(KEY_FILE_NAME);
        // A blank or missing name leaves localUrl null, which makes initViews fall back to the
        // record info's play URL.
        localUrl = StringUtils.isBlank(fileName) ? null : Constants.Path.VIDEO_CAHCE_DIR + fileName;
    }

    @Override
    protected void dealClickAction(View v) {
        // Views are compared by identity; both are registered through setSomeOnClickListeners in
        // initViews.
        if (v == ivBack) {
            finish();
        } else if (v == ivConfirm) {
            EventBus.getDefault().post(new VideoRecordCompleteEvent(fileName));
            finish();
        }
    }

    @Override
    protected void initViews() {
        //创建player对象
        mTxlpPlayer = new TXVodPlayer(this);
        //关联player对象与界面view
        mTxlpPlayer.setPlayerView(txvvPlayView);

        TXVodPlayConfig config = new TXVodPlayConfig();
        mTxlpPlayer.setConfig(config);
        mTxlpPlayer.setVodListener(this);
        mTxlpPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);

        // The local file wins over the record info URL; with neither available the screen closes
        // at once.
        if (!StringUtils.isBlank(localUrl)) {
            mTxlpPlayer.startPlay(localUrl);
        } else {
            if (!TextUtils.isEmpty(CurLiveInfo.getRecordInfo().getPlayUrl())) {
                mTxlpPlayer.startPlay(CurLiveInfo.getRecordInfo().getPlayUrl());
            } else {
                CommonUtils.showToast(this, getString(R.string.not_have_play_url));
                finish();
            }
        }

        setSomeOnClickListeners(ivBack, ivConfirm);
    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_record_edit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTxlpPlayer != null) {
            mTxlpPlayer.resume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused while the screen is hidden and resumed when it returns.
        if (mTxlpPlayer != null) {
            mTxlpPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mTxlpPlayer != null) {
            // The player is stopped before the video view is destroyed and before super.onDestroy
            // runs.
            mTxlpPlayer.stopPlay(true);
        }
        if (txvvPlayView != null) {
            txvvPlayView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void handlerLocalMessage(Message msg) {
        super.handlerLocalMessage(msg);
    }

    /**
     * 监听播放状态
     */
    @Override
    public void onPlayEvent(TXVodPlayer iPlayer, int event, Bundle bundle) {
        try {
            // Negative event codes are shown to the user using the message text carried in the
            // bundle.
            if (event < 0) {
                Toast.makeText(getApplicationContext(), bundle.getString(TXLiveConstants.EVT_MSG), Toast.LENGTH_SHORT).show();
            }

            // Restarting from localUrl at the end loops the local recording.
            if (TXLiveConstants.PLAY_EVT_PLAY_END == event) {
                //重新播放
                mTxlpPlayer.startPlay(localUrl);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer iPlayer, Bundle status) {

    }

}
