package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

/**
 * The attendance-by-date-range screen: status 0 when the request starts, 1 with the list of day
 * groups on success, 2 with null on failure.
 */
public interface IScheduleDetailView extends MvpView {

    void doGetUserAttendanceResult(int status, Object result);

}
