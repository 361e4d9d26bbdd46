/*
 * Screen callbacks for loading one application's details and for examining it, with separate
 * success and failure methods for each request.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.ungroup.UserApplyMoreEntity;
import com.teldatro.ui.base.mvp.view.MvpView;

public interface IApplicationDetailView extends MvpView {

    void doShowUserApplyMoreRequestSuccess(UserApplyMoreEntity userApplyMoreEntity);

    void doShowUserApplyMoreRequestFailed();


    void doExamineApplyRequestSuccess(String url);

    void doExamineApplyRequestFailed(String url);
}
