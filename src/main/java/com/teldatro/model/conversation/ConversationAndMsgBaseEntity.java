package com.teldatro.model.conversation;

/**
 * Base for items sorted in one list by their last message time.
 */
public class ConversationAndMsgBaseEntity implements Comparable {
    private long lastMsgTimeMills = 0;

    public void setLastMsgTimeMills(long lastMsgTimeMills) {
        this.lastMsgTimeMills = lastMsgTimeMills;
    }

    public long getLastMsgTimeMills() {
        return lastMsgTimeMills;
    }

    /**
     * Sorts newest first. An item whose time is 0 compares as -1 against a timed item and as 0
     * against another 0, so items without a time go to the front.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof ConversationAndMsgBaseEntity) {
            if (lastMsgTimeMills == 0) {
                return ((ConversationAndMsgBaseEntity) o).getLastMsgTimeMills() == 0 ? 0 : -1;
            }
            ConversationAndMsgBaseEntity other = (ConversationAndMsgBaseEntity) o;
            if (other.getLastMsgTimeMills() == 0) {
                return 1;
            }
            // Other minus this, so 2000 against 1000 gives 1 and the newer item sorts first.
            long sub = other.getLastMsgTimeMills() - getLastMsgTimeMills();

            if (sub > 0) {
                return 1;
            } else if (sub < 0) {
                return -1;
            } else {
                return 0;
            }
        }
        return 0;
    }
}
