/*
 * Delivers the index counts to the talk view.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.workgroup.IndexCountBean;
import com.teldatro.ui.base.mvp.view.MvpView;

public interface IWorkGroupTalkView extends MvpView {
    void getIndexCount(IndexCountBean indexCountBean);
}
