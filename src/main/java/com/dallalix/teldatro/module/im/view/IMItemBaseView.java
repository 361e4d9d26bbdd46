/*
 * Renders one chat row from a ChatMessage. setMsgData stores the message, adapter and position,
 * then runs initialize. initialize loads the avatar and shows either the left panel (received) or
 * the right panel (sent) based on isSender(), then fills the time header and the initials badge.
 * buildContent then picks a content view by the message's runtime type and inserts it into the
 * chosen side's container. Clicks on either avatar open a user screen, and a click on the error
 * icon posts a resend event on EventBus.
 */
package com.dallalix.teldatro.module.im.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.im.adapter.ImChatAdapter;
import com.dallalix.teldatro.module.im.event.MsgReSendEvent;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.GroupTipMessage;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.dallalix.teldatro.module.im.model.ImageMessage;
import com.dallalix.teldatro.module.im.model.TextMessage;
import com.dallalix.teldatro.module.im.model.VideoMessage;
import com.dallalix.teldatro.module.im.model.VoiceMessage;
import com.teldatro.enums.ColorEnum;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TimeUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.RoundTextView;
import com.socks.library.KLog;

import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

public class IMItemBaseView extends BaseCustomView {
    @BindView(R.id.systemMessage)
    TextView systemMessage;
    @BindView(R.id.fl_leftAvatar)
    FrameLayout flLeftAvatar;
    @BindView(R.id.sender)
    TextView sender;
    @BindView(R.id.leftMessage)
    RelativeLayout leftMessage;
    @BindView(R.id.leftPanel)
    RelativeLayout leftPanel;
    @BindView(R.id.fl_rightAvatar)
    FrameLayout flRightAvatar;
    @BindView(R.id.rightMessage)
    RelativeLayout rightMessage;
    @BindView(R.id.rightDesc)
    TextView rightDesc;
    @BindView(R.id.sending)
    ProgressBar sending;
    @BindView(R.id.sendError)
    ImageView sendError;
    @BindView(R.id.sendStatus)
    RelativeLayout sendStatus;
    @BindView(R.id.rightPanel)
    RelativeLayout rightPanel;
    /**
     * Same object as msg.getMessage(), cached by setMsgData; initialize reads both forms
     * interchangeably.
     */
    private IMMessage imMessage;
    private ChatMessage msg;
    private ImChatAdapter chatV2Adapter;
    private ImageView ivLeftAvatar;
    private ImageView ivRightAvatar;
    private RoundTextView leftAvatarNoIcon;
    private RoundTextView rightAvatarNoIcon;
    /**
     * Passed unchanged to every content view except the group tip view; the photo view puts it in
     * its long-click event.
     */
    private int postion;
    /**
     * Holds the content view for non-voice types, while voice content goes to baseCustomViewVoice;
     * both fields keep their values across later setMsgData calls on this instance.
     */
    BaseCustomView baseCustomView;
    BaseCustomView baseCustomViewVoice;
    
    public IMItemBaseView(Context mContext) {
        super(mContext);
    }
    
    /**
     * msg and msg.getMessage() must be non-null, because the log line dereferences both before
     * anything is stored. Each call rebuilds the whole row, so an instance can be rebound to
     * another message.
     */
    public void setMsgData(ChatMessage msg, ImChatAdapter chatV2Adapter, int postion) {
        KLog.d("setmsg-->" + msg.getMessage().isSender());
        this.msg = msg;
        this.chatV2Adapter = chatV2Adapter;
        this.postion = postion;
        this.imMessage = msg.getMessage();
        initialize();
    }
    
    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_base;
    }
    
    @Override
    protected Object getThisChildObject() {
        return this;
    }
    
    @Override
    protected void initialize() {
        // Both avatar frames contain views with the same ids, so each lookup is scoped to its own
        // frame to get the correct side's pair.
        ivLeftAvatar = (ImageView)flLeftAvatar.findViewById(R.id.civ_avatar);
        leftAvatarNoIcon = (RoundTextView)flLeftAvatar.findViewById(R.id.ctv_avatar_no_icon);
        leftAvatarNoIcon.setType(1);
    
        ivRightAvatar = (ImageView)flRightAvatar.findViewById(R.id.civ_avatar);
        rightAvatarNoIcon = (RoundTextView)flRightAvatar.findViewById(R.id.ctv_avatar_no_icon);
        rightAvatarNoIcon.setType(1);
        
        if (msg.getMessage().isSender()) {
            // The sent-side avatar is loaded from msg.avatarUrl with no check on the sender id.
            GlideUtils.createRoundV2(BaseApplication.getContext(), msg.avatarUrl, ivRightAvatar);
        } else {
            // The left avatar image is requested only when a sender id is set. Otherwise the image
            // view is cleared.
            if (imMessage != null && imMessage.getFromUserId() != 0) {
                GlideUtils.createRoundV2(BaseApplication.getContext(), msg.avatarUrl, ivLeftAvatar);
            } else {
                ivLeftAvatar.setImageDrawable(null);
            }
        }
        
        // Only one panel is visible at a time. The hidden side's views are not cleared, so data
        // from an earlier binding may remain there, just not shown.
        if (msg.getMessage().isSender()) {
            showStatus();
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.VISIBLE);
            leftAvatarNoIcon.setVisibility(View.GONE);
    
            rightAvatarNoIcon.setVisibility(View.VISIBLE);
            rightAvatarNoIcon.setText(msg.shortName);
            // The badge colour comes from the user id passed through StringUtils.getLastInt and
            // ColorEnum.getColor, so each user id always gets the same colour. The received branch
            // below uses the same expression.
            rightAvatarNoIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(msg.userId)))));
    
            
        } else {
            leftPanel.setVisibility(View.VISIBLE);
            leftMessage.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);
            rightAvatarNoIcon.setVisibility(View.GONE);
            leftAvatarNoIcon.setVisibility(View.VISIBLE);
            leftAvatarNoIcon.setText(msg.shortName);
            leftAvatarNoIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(msg.userId)))));
            // The sender name line appears only when the message has a non-zero group id; with a
            // group id of 0 it is hidden.
            if (imMessage.getGroupId() != 0) {
                sender.setVisibility(View.VISIBLE);
                sender.setText(imMessage.getFromUserName());
            } else {
                sender.setVisibility(View.GONE);
            }
        }
        // Visibility depends only on getHasTime(), but the text below is computed either way.
        systemMessage.setVisibility(msg.getHasTime() ? View.VISIBLE : View.GONE);
        // A blank createTime falls back to timestamp(). Both branches divide by 1000 before
        // calling getChatTimeStr, so it receives the same scale from either source.
        if (StringUtils.isBlank(imMessage.getCreateTime())) {
            systemMessage.setText(TimeUtil.getChatTimeStr(BaseApplication.getContext(), imMessage.timestamp() / 1000));
        } else {
            String time = TimeUtil.format(imMessage.getCreateTime());
            try {
                systemMessage.setText(TimeUtil.getChatTimeStr(BaseApplication.getContext(),TimeUtil.dateToStamp(time) / 1000));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Content is built after isSender() has picked the side, because buildContent inserts into
        // the matching container; the click listeners are registered last.
        buildContent();
        setSomeOnClickListeners(flLeftAvatar, flRightAvatar, sendError);
    }
    
    /**
     * Status 1 shows the progress bar, 2 hides both indicators, and 3 shows the error icon.
     * initialize calls this only for sent messages.
     */
    public void showStatus() {
        switch (imMessage.getStatus()) {
	    	case 1:
	    		sending.setVisibility(View.VISIBLE);
	            this.sendError.setVisibility(View.GONE);
	    		break;
	    	case 2:
	    		this.sendError.setVisibility(View.GONE);
	            this.sending.setVisibility(View.GONE);
	    		break;
	    	case 3:
	            this.sendError.setVisibility(View.VISIBLE);
	            this.sending.setVisibility(View.GONE);
	            
	    		break;
            // Any other status leaves both indicators as they were.
            default:
                break;
    	}
    }
    
    
    @Override
    protected void dealClickAction(View v) {
        // Both avatars open the same route with msg.userId as a string under USER_ID, whichever
        // side was clicked.
        if (v==flLeftAvatar || v==flRightAvatar) {
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID",msg.userId+"");
            bundle.putBoolean("isC2C",true);
            ARouter.getInstance()
                    .build("/app/MineImActivity")
                    .with(bundle)
                    .navigation();
        } else if (v == sendError) {
            // The event carries the cached IMMessage, so whoever handles it gets the exact message
            // shown in this row.
            MsgReSendEvent event = new MsgReSendEvent(imMessage);
            EventBus.getDefault().post(event);
        }
    }

    
    /**
     * The first instanceof match wins. The image view is the only one that also gets the adapter,
     * which it uses to collect every image in the conversation.
     */
    private void buildContent() {
        if (msg instanceof ImageMessage) {
            baseCustomView=new IMItemPhotoView(mContext);
            ((IMItemPhotoView)baseCustomView).setMsgData(msg,chatV2Adapter,postion);
        } else if (msg instanceof TextMessage) {
            baseCustomView=new IMItemTextView(mContext);
            ((IMItemTextView)baseCustomView).setMsgData(msg,postion);
        } else if (msg instanceof VoiceMessage) {
            // Clearing baseCustomView makes the placement code below take the voice branch.
            baseCustomView = null;
            baseCustomViewVoice = new IMItemVoiceView(mContext);
            ((IMItemVoiceView) baseCustomViewVoice).setMsgData(msg, postion);
        } else if (msg instanceof VideoMessage) {
            baseCustomView=new IMItemVideoView(mContext);
            ((IMItemVideoView)baseCustomView).setMsgData(msg,postion);

        }else if (msg instanceof GroupTipMessage) {
            baseCustomView=new IMItemSystemTipView(mContext);
            ((IMItemSystemTipView)baseCustomView).setMsgData(msg);
        }

        // The container is emptied before adding, so when a view is rebound, each side's container
        // holds just the newest content.
        if(baseCustomView!=null){
            if (msg.getMessage().isSender()) {
                if (rightMessage.getChildCount() > 0) {
                    rightMessage.removeAllViews();
                }
                rightMessage.addView(baseCustomView.getRoot());
            } else {
                if (leftMessage.getChildCount() > 0) {
                    leftMessage.removeAllViews();
                }
                leftMessage.addView(baseCustomView.getRoot());
            }
        }else if(baseCustomViewVoice!=null){
        	if (msg.getMessage().isSender()) {
                if (rightMessage.getChildCount() > 0) {
                    rightMessage.removeAllViews();
                }
                rightMessage.addView(baseCustomViewVoice.getRoot());
            } else {
                if (leftMessage.getChildCount() > 0) {
                    leftMessage.removeAllViews();
                }
                leftMessage.addView(baseCustomViewVoice.getRoot());
            }
        }
    }
    
    
    /**
     * Nothing is released here.
     */
    @Override
    public void onDestory() {
    
    }
}
