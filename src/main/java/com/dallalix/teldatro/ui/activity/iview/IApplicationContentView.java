/*
 * Callbacks through which a presenter reports saving an application and fetching apply users to
 * the screen.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface IApplicationContentView extends MvpView {

    void doSaveApplyRequestResult(int type, Object object);

    void doGetApplyUsersResult(int type, String result);

}
