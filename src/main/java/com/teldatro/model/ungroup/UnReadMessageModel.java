package com.teldatro.model.ungroup;

/**
 * One entry of the unread-message list handed to IUnReadMessageView. No caller reads its members
 * yet: id identifies the entry.
 */
public class UnReadMessageModel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
