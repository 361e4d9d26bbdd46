/*
 * Presenter for ReshootDetailView; initialize is empty, so it starts no work and keeps no state.
 */
package com.teldatro.lib_store_home.presenter;

import com.teldatro.lib_store_home.callback.ReshootDetailView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class ReshootDetailPresenter extends BaseMvpPresenter<ReshootDetailView> {
    @Override
    public void initialize() {

    }
}
