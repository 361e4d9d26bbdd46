package com.teldatro.ui.base.mvp.presenter;

import android.content.Context;

import com.teldatro.ui.base.mvp.view.MvpView;

/**
 * Base of the screens' presenters: holds the attached view and the application context the
 * screen hands over; {@link #created()} runs the subclass's {@link #initialize()}. The view is
 * null once detached (the screens re-attach when they find it so).
 */
public abstract class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V> {

    private V view;

    private Context context;

    @Override
    public void created() {
        initialize();
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void attachView(V v) {
        this.view = v;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public V getView() throws Exception {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
