/*
 * Callbacks for a work circle report screen: the handover book report, a user, and a start time
 * with its category.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.handover.HandoverBookReportModel;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.mvp.view.MvpView;

public interface IWorkCircleReportView extends MvpView {
    void onGetReport(HandoverBookReportModel report);

    void onGetUser(User user);

    void updateTime(String startTime,Integer category);
}
