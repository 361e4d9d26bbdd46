/*
 * Presenter bound to IAiHistoryDetailView that sends no requests; its initialize does nothing.
 */
package com.teldatro.aicheck.presenter;

import com.teldatro.aicheck.iview.IAiHistoryDetailView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class AiHistoryDetailPresenter extends BaseMvpPresenter<IAiHistoryDetailView> {
    @Override
    public void initialize() {

    }


}
