/*
 * Callbacks for a list of the user's applications: the parsed list on success, or a bare failure
 * signal.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.ungroup.UserApplyList;
import com.teldatro.ui.base.mvp.view.MvpView;

public interface IMyApplicationsView extends MvpView {

    void doShowUserApplyRequestSuccess(UserApplyList userApplyList);

    void doShowUserApplyRequestFailed();
}
