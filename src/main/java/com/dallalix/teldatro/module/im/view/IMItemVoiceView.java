/*
 * Shows one voice chat message as a list item and plays its audio with a progress bar. setMsgData
 * stores the message and position, then calls initialize, which picks the left or right container
 * and wires the click and long-click handlers. A click on the voice area passes the position and
 * the message's URI to MediaPlayerUtile. The prepared callback starts playback and a timer task
 * that moves the bar every 50 ms. The completion callback resets the player and the bar. The
 * static playingTask lets a new playback cancel the updater that an earlier one started.
 */
package com.dallalix.teldatro.module.im.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.im.MediaPlayerUtile;
import com.dallalix.teldatro.module.im.VoiceTimeUtil;
import com.dallalix.teldatro.module.im.event.MsgLongClickEvent;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.lzy.okgo.utils.HttpUtils;
import com.teldatro.ui.base.BaseCustomView;

import java.util.ArrayList;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class IMItemVoiceView extends BaseCustomView {

    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_right_time)
    TextView tvRightTime;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.linear_left)
    LinearLayout linearLeft;
    @BindView(R.id.linear_right)
    LinearLayout linearRight;
    @BindView(R.id.progress_left)
    ProgressBar progressLeft;
    @BindView(R.id.progress_right)
    ProgressBar progressRight;
    @BindView(R.id.iv_voice_left)
    ImageView ivVoiceLeft;
    @BindView(R.id.iv_voice_right)
    ImageView ivVoiceRight;
    private IMMessage timMessage;
    private ChatMessage msg;
    /**
     * List position of this item, set by setMsgData and posted in long-click events.
     */
    private int postion;
    /**
     * Positions are added when playback starts and cleared when it completes.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    /**
     * Progress updater started by this view's latest playback; the completion listener cancels it.
     */
    TimerTask timerTask;
    /**
     * Static, so it is shared by every instance: whichever item prepares playback next cancels the
     * updater still running for any other item.
     */
    private static TimerTask playingTask;

    public IMItemVoiceView(Context context) {
        super(context);
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_voice1;
    }

    @Override
    public void onDestory() {

    }

    /**
     * Must run before any click, because dealClickAction reads timMessage. Each call re-runs
     * initialize, so a reused view is fully redrawn for the new message.
     */
    public void setMsgData(ChatMessage msg, int postion) {
        this.msg = msg;
        this.postion = postion;
        timMessage = msg.getMessage();
        this.initialize();
    }

    @Override
    protected void initialize() {
        // Both branches set both containers, so a reused item never keeps the previous message's
        // side visible. A blank extra shows no duration; otherwise it must be a decimal integer
        // string, or Integer.valueOf throws NumberFormatException.
        if (timMessage.isSender()) {
            linearLeft.setVisibility(View.GONE);
            linearRight.setVisibility(View.VISIBLE);
            tvRightTime.setText(hasDuration() ? VoiceTimeUtil.getTime(Integer.valueOf(timMessage.getExtra())) : "");
        } else {
            linearLeft.setVisibility(View.VISIBLE);
            linearRight.setVisibility(View.GONE);
            tvLeftTime.setText(hasDuration() ? VoiceTimeUtil.getTime(Integer.valueOf(timMessage.getExtra())) : "");
        }
        this.setSomeOnClickListeners(llVoice);
        // Returning false leaves the long press unconsumed.
        getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventBus.getDefault().post(new MsgLongClickEvent(postion));
                return false;
            }
        });

    }


    private boolean hasDuration() {
        String extra = timMessage.getExtra();
        return extra != null && !TextUtils.isEmpty(extra.trim());
    }

    /**
     * Only the voice area reacts; a sent message drives the right progress bar and a received one
     * the left.
     */
    @Override
    protected void dealClickAction(View view) {
        if (llVoice == view) {
            MediaPlayerUtile.setPostion(postion);
            if (timMessage.isSender()) {
                // The message body itself is used as the audio URI.
                playAudio(timMessage.getMessage(), progressRight);
            } else {
                playAudio(timMessage.getMessage(), progressLeft);
            }
        }
    }

    private void playAudio(String uri, ProgressBar progressBar1) {

        // The listeners below are attached after this call, to whatever player getMediaPlayer
        // returns. A MediaPlayer keeps one listener of each kind, so they replace any set earlier.
        MediaPlayerUtile.playAudio(mContext, uri);

        MediaPlayerUtile.getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                mp.start();
                // A maximum of 100 makes the progress a percentage of the duration.
                progressBar1.setMax(100);
                if (playingTask != null) {
                    playingTask.cancel();
                }
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer's thread, so the bar is updated through
                        // HttpUtils.runOnUiThread instead of directly.
                        if (mp != null && mp.isPlaying()) {
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Integer arithmetic, for example a position of 1500 and a
                                    // duration of 6000 gives 1500 * 100 / 6000 = 25.
                                    progressBar1.setProgress((mp.getCurrentPosition() * 100) / MediaPlayerUtile.getDuration());
                                    Log.d("yaoao", "" + mp.getCurrentPosition());
                                    Log.d("yaoao", (mp.getCurrentPosition() * 100) / MediaPlayerUtile.getDuration() + "%");
                                    Log.d("yaoao", (mp.getCurrentPosition() / 1000) + "秒");
                                }
                            });
                        }
                    }
                };
                playingTask = timerTask;
                // No delay and a 50 ms period: the first update runs at once, then about twenty
                // per second until cancelled.
                MediaPlayerUtile.getTimer().schedule(timerTask, 0, 50);
                list.add(postion);
            }
        });

        MediaPlayerUtile.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // stop then reset returns the player to its idle state so it can take a new data
                // source.
                mp.stop();
                mp.reset();
                list.clear();
                progressBar1.setProgress(0);
                // Only this view's task is cancelled here; playingTask may still refer to it, but
                // cancelling a TimerTask twice has no further effect.
                if (timerTask != null) {
                    timerTask.cancel();
                }
            }
        });
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }
}
