/*
 * Holds one SessionBean, given at construction and kept in a public field, as a
 * ConversationAndMsgBaseEntity.
 */
package com.teldatro.model.im;

import com.teldatro.model.conversation.ConversationAndMsgBaseEntity;

public class ConversationMessageEntity extends ConversationAndMsgBaseEntity {

    public SessionBean conversation;

    public ConversationMessageEntity(SessionBean conversation) {
        this.conversation = conversation;
    }

}
