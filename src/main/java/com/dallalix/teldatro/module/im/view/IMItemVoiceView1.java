/*
 * Shows one voice message as a list item whose time label widens with the number in the message's
 * extra, and plays the audio with a frame animation. setMsgData stores the message and position
 * and calls initialize. That shows the right-hand icon and time for sent messages and the
 * left-hand ones otherwise, and sets the click and long-click handlers. Each click on the voice
 * area builds its own MediaPlayer from the message's URI. The player starts the matching icon's
 * AnimationDrawable when prepared, then stops it and releases itself on completion.
 */
package com.dallalix.teldatro.module.im.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.im.event.MsgLongClickEvent;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.StringUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class IMItemVoiceView1 extends BaseCustomView {

    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_right_time)
    TextView tvRightTime;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    private IMMessage timMessage;
    private ChatMessage msg;
    /**
     * List position of this item, posted in MsgLongClickEvent on a long press.
     */
    private int postion;

    public IMItemVoiceView1(Context context) {
        super(context);
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_voice;
    }

    @Override
    public void onDestory() {

    }

    public void setMsgData(ChatMessage msg, int postion) {
        this.msg = msg;
        this.postion = postion;
        timMessage = msg.getMessage();
        this.initialize();
    }

    @BindView(R.id.iv_voice_left)
    ImageView ivVoiceLeft;
    @BindView(R.id.iv_voice_right)
    ImageView ivVoiceRight;

    @Override
    protected void initialize() {
        if (timMessage.isSender()) {
            ivVoiceLeft.setVisibility(View.GONE);
            tvLeftTime.setVisibility(View.GONE);
            ivVoiceRight.setVisibility(View.VISIBLE);
            tvRightTime.setVisibility(View.VISIBLE);
            // The cast requires the label's parent to be a LinearLayout, or it throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvRightTime.getLayoutParams();
            // A blank extra gives a 50 dp label; an extra of "10" gives 10 + 50 = 60 dp, converted
            // to pixels. A non-blank extra that isn't an integer makes parseInt throw
            // NumberFormatException.
            if(StringUtils.isBlank(timMessage.getExtra())){
                layoutParams.width = DensityUtils.dip2px(BaseApplication.getContext(),50);
            }else{
                layoutParams.width = DensityUtils.dip2px(BaseApplication.getContext(),Integer.parseInt(timMessage.getExtra())+50);
            }
            layoutParams.height = DensityUtils.dip2px(BaseApplication.getContext(),30);
            // Setting the params back applies the new width and fixed 30 dp height to the label.
            tvRightTime.setLayoutParams(layoutParams);
            tvRightTime.setText(timMessage.getExtra());
        } else {
            ivVoiceLeft.setVisibility(View.VISIBLE);
            tvLeftTime.setVisibility(View.VISIBLE);
            ivVoiceRight.setVisibility(View.GONE);
            tvRightTime.setVisibility(View.GONE);
            // Mirrors the sender branch for the left-hand label.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLeftTime.getLayoutParams();
            if(StringUtils.isBlank(timMessage.getExtra())){
                layoutParams.width = DensityUtils.dip2px(BaseApplication.getContext(),50);
            }else{
                layoutParams.width = DensityUtils.dip2px(BaseApplication.getContext(),Integer.parseInt(timMessage.getExtra())+50);
            }
            layoutParams.height = DensityUtils.dip2px(BaseApplication.getContext(),30);
            tvLeftTime.setLayoutParams(layoutParams);
            tvLeftTime.setText(timMessage.getExtra());
        }
        this.setSomeOnClickListeners(llVoice);
        getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventBus.getDefault().post(new MsgLongClickEvent(postion));
                return false;
            }
        });
    }

    @Override
    protected void dealClickAction(View view) {
        if (llVoice == view) {
            // The icon's drawable must be an AnimationDrawable or the cast throws; when the icon
            // has no drawable nothing is played.
            AnimationDrawable frameAnimatio = null;
            if (timMessage.isSender()) {
                frameAnimatio = (AnimationDrawable) ivVoiceRight.getDrawable();
            } else {
                frameAnimatio = (AnimationDrawable) ivVoiceLeft.getDrawable();
            }
            if (frameAnimatio != null)
                playAudio(frameAnimatio, timMessage.getMessage());
        }
    }

    private void playAudio(final AnimationDrawable frameAnimatio, String uri) {
        // Every click creates a separate player, referenced only by the listeners set below.
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(uri);
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            return;
        }
        // prepareAsync returns at once and the prepared callback arrives later, so the listener
        // set just after this is in place by then.
        player.prepareAsync();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                frameAnimatio.start();
            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The animation stops first, then release frees the player, which can't be used
                // again afterwards.
                frameAnimatio.stop();
                mp.release();
            }
        });
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }
}
