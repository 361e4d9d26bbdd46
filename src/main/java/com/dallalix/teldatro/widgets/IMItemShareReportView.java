/*
 * Renders a shared-report chat message as a card with a title, a cover image and a description,
 * and opens the shared link in a browsable app when the card is tapped. setMsgData stores the
 * message and its TIMMessage, then calls initialize, which reads the share fields from the message
 * and fills the views bound from view_item_im_share_report.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.teldatro.model.conversation.CustomShareReportMsg;
import com.teldatro.model.conversation.Message;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.glide.GlideUtils;
import com.tencent.TIMMessage;

/**
 * 自定义消息View
 */
public class IMItemShareReportView extends BaseCustomView {

    @BindView(R.id.tv_im_share_title)
    TextView titleTv;
    @BindView(R.id.tv_im_share_content)
    TextView contentTv;
    @BindView(R.id.iv_im_share_cover)
    ImageView coverIv;
    @BindView(R.id.rl_im_share_root)
    RelativeLayout rootRl;

    private Message msg;
    private TIMMessage timMessage;

    public IMItemShareReportView(Context context) {
        super(context);
    }

    /**
     * 设置消息数据
     *
     * @param msg
     */
    public void setMsgData(Message msg) {
        this.msg = msg;
        // A null msg throws NullPointerException here, before any view is touched.
        this.timMessage = msg.getMessage();
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_share_report;
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initialize() {
        try {
            // A message that is not a CustomShareReportMsg, or a null shareEntity, throws at this
            // point or on a later line. The outer catch only logs it, which leaves the card partly
            // or wholly unfilled.
            final CustomShareReportMsg customShareReportMsg = (CustomShareReportMsg) msg;
            titleTv.setText(customShareReportMsg.shareEntity.title);
            GlideUtils.create(mContext, customShareReportMsg.shareEntity.coverImage
                    , coverIv);
            contentTv.setText(customShareReportMsg.shareEntity.description);

            // The listener reads linkURL only when tapped. A null link, or no app able to handle
            // the view intent, ends in the inner catch, which only prints a stack trace.
            rootRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    try {
                        Uri content_url = Uri.parse(customShareReportMsg.shareEntity.linkURL);
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

}
