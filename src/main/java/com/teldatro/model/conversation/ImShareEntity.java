/*
 * Holds a conversation message together with the group's member count.
 */
package com.teldatro.model.conversation;

public class ImShareEntity {
     public ConversationMessageEntity conversationMessageEntity;
     public int membersNum;
}
