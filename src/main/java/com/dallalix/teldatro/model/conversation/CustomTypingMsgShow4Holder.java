/*
 * Chat row holder for typing-indicator messages, which draws nothing.
 */
package com.dallalix.teldatro.model.conversation;

import android.content.Context;

import com.dallalix.teldatro.ui.adapter.ChatAdapter;
import com.teldatro.model.conversation.CustomTypingMsg;

public class CustomTypingMsgShow4Holder extends MsgShow4Holder<CustomTypingMsg>
{
    public CustomTypingMsgShow4Holder(CustomTypingMsg messageEntity) {
        super(messageEntity);
    }

    /**
     * Left empty, so a typing message does not change the row's views.
     */
    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, final Context context) {
    }
}
