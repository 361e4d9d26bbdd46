/*
 * Reports topic creation as a success, a failure message or a server error message.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface IWorkGroupNewTopicView extends MvpView {

    void createTopicSuccessResult();

    void createTopicFailure(String message);

    void createTopicSuccessError(String message);
}
