/*
 * Shows an image message scaled to fit within 298 by 352. initialize downloads the bitmap from the
 * message URL plus WorkCircleUtils.OSS_AUTO_IMAGE, and showImg computes the display size from it.
 * How the image is then loaded depends on the send status. For status 2, a tap rebuilds the list
 * of all image URLs from the adapter and opens the viewer at this message's index. A long press
 * posts the row position on EventBus.
 */
package com.dallalix.teldatro.module.im.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.im.adapter.ImChatAdapter;
import com.dallalix.teldatro.module.im.event.MsgLongClickEvent;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.dallalix.teldatro.module.im.model.ImageMessage;
import com.dallalix.teldatro.utils.IntentUtils;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.WorkCircleUtils;
import com.teldatro.utils.glide.GlideUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IMItemPhotoView extends BaseCustomView {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    private ChatMessage msg;
    private IMMessage imMessage;
    private boolean isDownloading;
    /**
     * Rebuilt from scratch before each opening of the viewer, so it matches the adapter's current
     * list.
     */
    private List<String> conversationAllImgList = new ArrayList<>();
    private ImChatAdapter adapter;
    private String url;
    private int postion;
    /**
     * Upper bounds, in pixels, for the layout size computed in showImg.
     */
    private final int MAX_SEND_PIC_WIDTH = 298;
    private final int MAX_SEND_PIC_HEIGHT = 352;

    public IMItemPhotoView(Context mContext) {
        super(mContext);
    }


    /**
     * msg and msg.getMessage() must be non-null. The adapter may be null, in which case the viewer
     * opens with an empty list.
     */
    public void setMsgData(ChatMessage msg, ImChatAdapter chatV2Adapter, int position) {
        this.msg = msg;
        this.imMessage = msg.getMessage();
        this.adapter = chatV2Adapter;
        this.postion = position;
        initialize();
    }


    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_image;
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    protected void initialize() {
        // The same suffixed URL is used both to measure the bitmap and, later, to display it.
        url = imMessage.getMessage() + WorkCircleUtils.OSS_AUTO_IMAGE;
        Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                showImg(resource);
            }
        });
    }

    /**
     * Runs in Glide's ready callback, so the layout size is known only after the download
     * finishes.
     */
    private void showImg(Bitmap bitmap) {
        String fileName = getImgName(imMessage.getMessage());
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int newW = 0;
        int newH = 0;
        // If both sides are already within their limits, the image keeps its size. Scaling
        // happens when either side exceeds its limit.
        if (w <= MAX_SEND_PIC_WIDTH && h <= MAX_SEND_PIC_HEIGHT) {
            newW = w;
            newH = h;
        } else {
            if (w > MAX_SEND_PIC_WIDTH || h > MAX_SEND_PIC_HEIGHT) {
                if (w > h) {
                    //横图
                    newW = MAX_SEND_PIC_WIDTH;
                    // Example: a 600×400 image becomes 298 wide and 298×400/600 = 198 high after
                    // integer division.
                    newH = MAX_SEND_PIC_WIDTH * h / w;
                } else {
                    //竖图
                    newH = MAX_SEND_PIC_HEIGHT;
                    // Example: a 400×800 image becomes 352 high and 352×400/800 = 176 wide.
                    newW = MAX_SEND_PIC_HEIGHT * w / h;
                }
            }

        }

        KLog.a("qiuqi", "图片新宽度：" + newW + ",图片新高度：" + newH);

        int status = imMessage.getStatus();
        // Status 1 sizes and loads the image with no click handling. Status 2 also needs a
        // non-blank file name before loading, and adds tap and long-press handling. Status 3 and
        // any other value change nothing.
        switch (status) {
	    	case 1: {
	    	    ivPic.setLayoutParams(new FrameLayout.LayoutParams(newW, newH));
                // The cast requires mContext to be an Activity, and it throws otherwise; the image
                // is not loaded while that Activity is finishing.
                if (mContext != null && !((Activity) mContext).isFinishing()) {
                    GlideUtils.createRoundV2(mContext, url, ivPic, 10);
                }
	    	}
	            break;
	        case 2: {
	        	ivPic.setLayoutParams(new FrameLayout.LayoutParams(newW, newH));
                if (!StringUtils.isBlank(fileName) && mContext != null && !((Activity) mContext).isFinishing()) {
                    GlideUtils.createRoundV2(mContext, url, ivPic, 10);
	            }
	            getRoot().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						navToImageview(imMessage, mContext);
					}
				});
	            getRoot().setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						MsgLongClickEvent event = new MsgLongClickEvent(postion);
						EventBus.getDefault().post(event);
						// Returning true consumes the long press, so no click follows.
						return true;
					}
				});
	        }
	            break;
	        case 3: {
	        	
	        }
            break;
    	}
    
    }


    /**
     * Returns the text after the last '/'. With no '/' it returns the whole string, and because
     * split drops trailing empty parts, "a/b/" gives "b".
     */
    private String getImgName(String msg) {
        String[] strs = msg.split("/");
        return strs[strs.length - 1];

    }

    /**
     * Collects the raw message strings, without the OSS suffix, so they match msg.getMessage() in
     * navToImageview. The list stays empty when the adapter is null.
     */
    private void getConversationAllImgList() {
        if (adapter != null) {
            List<ChatMessage> imMessageList = adapter.getList();
            conversationAllImgList.clear();
            for (ChatMessage message : imMessageList) {
                if (message instanceof ImageMessage) {
                    if (message.getMessage() != null) {
                        conversationAllImgList.add(message.getMessage().getMessage());
                    }
                }
            }
        }


    }

    private void navToImageview(IMMessage msg, Context mContext) {
        getConversationAllImgList();
        // indexOf gives the first match, or -1 if the URL is absent from the list.
        IntentUtils.goToViewImage((Activity) mContext, null, conversationAllImgList, conversationAllImgList.indexOf(msg.getMessage()), true, false, -1);

    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    public void onDestory() {

    }
}
