package com.teldatro.observable;

import java.util.Observable;

/** Tells the IM screens to read their conversations and groups again (refresh()). */
public class RefreshObservable extends Observable {

    private static final RefreshObservable INSTANCE = new RefreshObservable();

    public static RefreshObservable getInstance() {
        return INSTANCE;
    }

    /** Every observer is told once. */
    public void refresh() {
        setChanged();
        notifyObservers();
    }
}
