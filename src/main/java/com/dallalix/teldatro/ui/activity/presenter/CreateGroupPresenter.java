/*
 * Presenter bound to ICreateGroupView whose initialize hook does nothing, so it holds no state and
 * sends no requests.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.dallalix.teldatro.ui.activity.iview.ICreateGroupView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class CreateGroupPresenter extends BaseMvpPresenter<ICreateGroupView> {

    @Override
    public void initialize() {

    }
}
