/*
 * Message wrapper that keeps a private reference to its TIMConversation.
 */
package com.dallalix.teldatro.model.conversation;

//会话消息的封装类

public class TIMMessage {

    private static final String tag = "imsdk.TIMMessage";
    private TIMConversation conversation;

}
