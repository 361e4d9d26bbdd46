/*
 * Shows a chat text message in tvText. setMsgData stores the message and its TIMMessage and calls
 * initialize, which colours the text by sender and turns all of the message's elements into one
 * spannable through TextMessage.getString.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.teldatro.model.conversation.Message;
import com.teldatro.model.conversation.TextMessage;
import com.teldatro.ui.base.BaseCustomView;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class IMItemTextView extends BaseCustomView {
    @BindView(R.id.tv_text)
    TextView tvText;

    private Message msg;
    private TIMMessage timMessage;

    public IMItemTextView(Context context) {
        super(context);
    }

    /**
     * 设置消息数据
     *
     * @param msg
     */
    public void setMsgData(Message msg) {
        this.msg = msg;
        this.timMessage = msg.getMessage();
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_text;
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initialize() {
        // msg.isSelf() true gives white text; false gives black.
        tvText.setTextColor(BaseApplication.getContext().getResources()
                .getColor(msg.isSelf() ? R.color.white : R.color.black));
        boolean isEmoji = false;
        List<TIMElem> elems = new ArrayList<TIMElem>();
        // Every element is copied in order, and isEmoji becomes true as soon as any element is of
        // type Text.
        for (int i = 0; i < timMessage.getElementCount(); ++i) {
            elems.add(timMessage.getElement(i));
            if (timMessage.getElement(i).getType() == TIMElemType.Text) {
                isEmoji = true;
            }
        }
        SpannableStringBuilder spannable = TextMessage.getString(elems,
                BaseApplication.getContext());

        // When no element is Text, a space is prepended. For a message whose elements are all of
        // other types, the view shows a leading space followed by their rendering.
        if (!isEmoji) {
            spannable.insert(0, " ");
        }
        tvText.setText(spannable);
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

}
