/*
 * Wraps a Conversation as a base entity, copying the conversation's last message time into the
 * base class when constructed.
 */
package com.teldatro.model.conversation;

public class ConversationMessageEntity extends ConversationAndMsgBaseEntity {

    public Conversation conversation;


    public ConversationMessageEntity(Conversation conversation) {
        this.conversation=conversation;
        setLastMsgTimeMills(conversation.getLastMessageTime());
    }

    
    
    
}
