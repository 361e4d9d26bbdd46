package com.teldatro.model.train;

/** A chat line of a live lesson room: its type, the sender's name and the text (context). */
public class ChatEntity {

    private int type;
    private String senderName;
    private String context;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
