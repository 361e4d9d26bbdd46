/*
 * Presenter contract: lifecycle callbacks from initialize through destroy, a context setter, and
 * attaching, detaching and fetching the view, where fetching may throw.
 */
package com.teldatro.ui.base.mvp.presenter;

import android.content.Context;

import com.teldatro.ui.base.mvp.view.MvpView;

/**
 * the mvp presenter interface
 */
public interface MvpPresenter<V extends MvpView> {
    void initialize();

    void created();

    void start();

    void resume();

    void pause();

    void stop();

    void destroy();

    void setContext(Context context);

    void attachView(V v);

    void detachView();

    V getView() throws Exception;


}
