/*
 * Holds one SessionBean in the public conversation field under the ConversationAndMsgBaseEntity
 * type.
 */
package com.dallalix.teldatro.module.im.model;

import com.teldatro.model.conversation.ConversationAndMsgBaseEntity;

public class ConversationMessageEntity extends ConversationAndMsgBaseEntity {

    public SessionBean conversation;

    public ConversationMessageEntity(SessionBean conversation) {

        this.conversation = conversation;
    }

}
