/*
 * Presenter bound to ITicketDetailView whose initialize hook does nothing, so it holds no state
 * and sends no requests.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.dallalix.teldatro.ui.activity.iview.ITicketDetailView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class TicketDetailPresenter extends BaseMvpPresenter<ITicketDetailView> {

    @Override
    public void initialize() {

    }
}
