/*
 * Shows a group tip line for a ChatMessage, and only when that message is a GroupTipMessage. For
 * sent tips the edit button may be shown, and tapping it posts the old message text on EventBus.
 * For received tips the sender name is taken from the message's extra field and shown in quotes
 * before the message text.
 */
package com.dallalix.teldatro.module.im.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.im.event.EditEvent;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.GroupTipMessage;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.teldatro.ui.base.BaseCustomView;

import org.greenrobot.eventbus.EventBus;

public class IMItemCustomIpcView extends BaseCustomView {


    @BindView(R.id.tv_sys_msg)
    TextView tvSysMsg;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    private ChatMessage msg;
    private IMMessage timMessage;
    public IMItemCustomIpcView(Context mContext) {
        super(mContext);
    }


    /**
     * Both msg and msg.getMessage() must be non-null; initialize runs straight away.
     */
    public void setMsgData(ChatMessage msg) {
        this.msg = msg;
        this.timMessage = msg.getMessage();
        initialize();
    }


    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_group_tip;
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    protected void initialize() {
        if(msg instanceof  GroupTipMessage){
            initGroupTipMsg();
        }
    }

    private void initGroupTipMsg() {
        if (timMessage.isSender()){
            // In the edit case tvSysMsg is left untouched, so it keeps any text it already had.
            if (timMessage.isEdit()){
                tvEdit.setVisibility(View.VISIBLE);
            }else {
                tvEdit.setVisibility(View.GONE);
                tvSysMsg.setText("你"+timMessage.getMessage());
            }
        }else {
            // the sender name sits between the first and second '#' of the extra field
            String string = msg.getMessage().getExtra();
            // getMessage().getExtra() must be non-null. Example: extra "a#Bob#c" gives getPosition
            // 2 and 6, so the substring from 2 to 5 is "Bob".
            String name = string.substring(getPosition(string, 1), getPosition(string, 2) - 1);
            tvSysMsg.setText("\"" + name +"\""+ timMessage.getMessage());
        }
        // The listener is attached in every branch, but the button can only be tapped when it is
        // visible.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EditEvent(timMessage.getOldMessage()));
            }
        });
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    public void onDestory() {

    }


    /**
     * Returns the index just after the nindex-th '#'. If fewer '#' characters exist, it returns 1.
     * For "x##", getPosition(s, 2) stops at i = 2 and returns 3.
     */
    public int getPosition(String searchString, int nindex) {
        char[] str = searchString.toCharArray();
        int j = 0;
        for (int i = 0; i < str.length; i++) {
            if (str[i] == '#') {
                j++;
            }
            if (j == nindex) {
                return i + 1;
            }
        }
        return 1;
    }

}
