/*
 * Shows a file message as a bubble holding the file's name. The text view is created fresh on each
 * call, in 18sp, and is white for the user's own messages and black for others. The view is then
 * added to the bubble and the send status is shown.
 */
package com.dallalix.teldatro.model.conversation;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.ChatAdapter;
import com.teldatro.model.conversation.FileMessage;
import com.tencent.TIMFileElem;

public class FileMsgShow4Holder extends MsgShow4Holder<FileMessage> {
    public FileMsgShow4Holder(FileMessage messageEntity) {
        super(messageEntity);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        // Assumes the first element of the message is a file element; the cast fails for any other
        // element type.
        TIMFileElem mFileElem = (TIMFileElem) msgEntity.message.getElement(0);
        TextView mTextView = new TextView(BaseApplication.getContext());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTextView.setTextColor(BaseApplication.getContext().getResources()
                .getColor(msgEntity.isSelf() ? R.color.white : R.color.black));
        mTextView.setText(mFileElem.getFileName());
        // The bubble is prepared before the text view is added to it.
        initBubbleView(viewHolder);
        getBubbleView(viewHolder).addView(mTextView);
        showStatus(viewHolder);
    }
}
