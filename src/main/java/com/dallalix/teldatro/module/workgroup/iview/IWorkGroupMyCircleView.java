/*
 * Callbacks for the user's circle list and for joining or quitting a circle by id.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.workgroup.CircleDetailBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IWorkGroupMyCircleView extends MvpView {

    void getCircleList(List<CircleDetailBean> circleDetailBeans);

    void joinWorkGroupCircle(int id);

    void quitWorkGroupCircle(int id);
}
