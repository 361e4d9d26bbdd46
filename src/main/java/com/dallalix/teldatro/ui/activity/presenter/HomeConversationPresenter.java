/*
 * Presenter bound to the home conversation view; its initialize does nothing and it issues no
 * requests.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.dallalix.teldatro.ui.activity.iview.IHomeConversationView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class HomeConversationPresenter extends BaseMvpPresenter<IHomeConversationView> {


    @Override
    public void initialize() {

    }
}
