package com.teldatro.observable;

import java.util.Observable;

/**
 * Group changes of the IM side, as NotifyCmd (REFRESH, ADD, UPDATE with the group's
 * TIMGroupCacheInfo, DEL with the group id) to the observers (group list, conversations).
 */
public class GroupObservable extends Observable {

    public enum NotifyType {
        REFRESH,
        ADD,
        DEL,
        UPDATE
    }

    public static class NotifyCmd {
        public final NotifyType type;
        public final Object data;

        public NotifyCmd(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    private static final GroupObservable INSTANCE = new GroupObservable();

    public static GroupObservable getInstance() {
        return INSTANCE;
    }

    /** After sign-in: the observers read the group cache again. */
    public void init() {
        notify(NotifyType.REFRESH, null);
    }

    public void notify(NotifyType type, Object data) {
        setChanged();
        notifyObservers(new NotifyCmd(type, data));
    }
}
