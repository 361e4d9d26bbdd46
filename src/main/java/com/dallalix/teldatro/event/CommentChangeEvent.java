package com.dallalix.teldatro.event;

/**
 * event to tell comment changed
 */
public class CommentChangeEvent {
    private String id;
    public CommentChangeEvent(String id) {
        this.id = id;
    }

    /**
     * Returns the id given to the constructor. There is no setter.
     */
    public String getChangedId() {
        return id;
    }
}
