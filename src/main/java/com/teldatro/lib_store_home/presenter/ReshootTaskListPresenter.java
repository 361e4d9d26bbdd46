/*
 * Presenter for ReshootTaskListView; initialize is empty, so it starts no work and keeps no state.
 */
package com.teldatro.lib_store_home.presenter;

import com.teldatro.lib_store_home.callback.ReshootTaskListView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class ReshootTaskListPresenter extends BaseMvpPresenter<ReshootTaskListView> {
    @Override
    public void initialize() {

    }
}
