package com.dallalix.teldatro.ui.activity.presenter;

import com.dallalix.teldatro.ui.activity.iview.IStoreHomeView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

/**
 * Issues no requests, and initialize does nothing, so the view gets no callbacks.
 */
@Deprecated
public class StoreHomePresenter extends BaseMvpPresenter<IStoreHomeView> {
    @Override
    public void initialize() {
	}
}
