package com.teldatro.model.train;

/**
 * What LiveView.quiteRoomComplete hands over about the live room that was left. No caller reads
 * its members yet: id identifies the room.
 */
public class LiveInfoJson {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
