/*
 * Callbacks delivering a user's attendance records and their status summary, each with a 0, 1 or 2
 * type code.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface IAttendanceStatisticsView extends MvpView {

    void doGetUserAttendancesResult(int type, Object object);

    void doGetTotalUserAttendancesStatusResult(int type, Object object);
}
