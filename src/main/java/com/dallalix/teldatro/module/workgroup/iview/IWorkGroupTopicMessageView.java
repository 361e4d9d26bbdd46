/*
 * Receives reply and grade counts; WorkGroupTopicMessageFragment implements it and shows them as
 * badges.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.workgroup.IndexCountBean;
import com.teldatro.ui.base.mvp.view.MvpView;

public interface IWorkGroupTopicMessageView extends MvpView {

    void getIndexCountResult(IndexCountBean indexCountBean);
}
