package com.teldatro.ui.base.mvp.presenter;

import com.teldatro.ui.base.mvp.view.MvpView;

/**
 * A basic mvp presenter that has nothing in it;
 */
public class BaseBlankMvpPresenter extends BaseMvpPresenter<MvpView> {
    /**
     * Nothing to prepare, so screens with no presenter work can use this type.
     */
    @Override
    public void initialize() {
    }
}
