/*
 * Fills a text chat bubble. setMsgData stores the message and its list position, then initialize
 * sets the text colour (white for the user's own messages, black otherwise) and the text. Type 7
 * shows "@所有人" above the remark field of its JSON body, and any other type shows the raw body. A
 * long press posts a MsgLongClickEvent carrying the stored position.
 */
package com.dallalix.teldatro.module.im.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.im.event.MsgLongClickEvent;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.teldatro.ui.base.BaseCustomView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IMItemTextView extends BaseCustomView {

    @BindView(R.id.tv_text)
    TextView tvText;
    private ChatMessage msg;
    private IMMessage imMessage;
    private int postion;

    public IMItemTextView(Context context) {
        super(context);
    }

    /**
     * The position is kept so the long-press event can tell listeners which list row was pressed.
     */
    public void setMsgData(ChatMessage msg,int postion) {
        this.msg = msg;
        this.postion = postion;
        imMessage = msg.getMessage();
        initialize();
    }


    @Override
    protected void initialize() {
        tvText.setTextColor(BaseApplication.getContext().getResources().getColor(msg.isSelf() ? R.color.white : R.color.black));
        // A missing message or null body clears the text rather than leaving earlier content.
        if (imMessage != null && imMessage.getMessage() != null) {
            if (imMessage.getMsgType() == 7) {
                try {
                    // The type-7 body is JSON, and only its "remark" field is displayed. optString
                    // yields "" when the field is absent.
                    String remark = new JSONObject(imMessage.getMessage()).optString("remark");
                    tvText.setText("@所有人" + "\n" + remark);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                tvText.setText(imMessage.getMessage());
            }

        } else {
            tvText.setText("");
        }

        getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventBus.getDefault().post(new MsgLongClickEvent(postion));
                // Returning false reports the long click as not consumed.
                return false;
            }
        });

    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_text;
    }
}
