package com.oblaria.cameraview.rxbus;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one event type on {@link RxBus}: each event goes to {@link #onEvent}. An exception
 * thrown there is only printed, so the subscription stays alive for later events.
 */
public abstract class RxBusResultDisposable<T> extends DisposableObserver<T> {

    protected abstract void onEvent(T t) throws Exception;

    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
