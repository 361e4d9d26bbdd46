package com.teldatro.result;

import java.io.Serializable;

/**
 * Serializable holder with public fields for one message record: text, creation time, dialog,
 * sender and user ids, and a delete flag.
 */
public class AtMeMsgInMessagesEntity implements Serializable {
    public String content;
    public String createTime;
    public int dialogId;
    public int fromUserId;
    public int id;
    public int isDelete;
    public String messageId;
    public String tsDialogId;
    public int userId;
}
