/*
 * Presenter bound to the group list view; its initialize does nothing and it issues no requests.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.dallalix.teldatro.ui.activity.iview.IGroupListView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class GroupListPresenter extends BaseMvpPresenter<IGroupListView> {

    @Override
    public void initialize() {

    }
}
