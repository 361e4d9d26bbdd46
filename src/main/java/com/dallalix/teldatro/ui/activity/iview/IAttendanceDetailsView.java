/*
 * Callbacks for loading attendance shift details and confirming a work record, each tagged with a
 * result type.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface IAttendanceDetailsView extends MvpView {

    void doGetShiftSignShowResult(int type, Object object);

    void confirmWorkResult(int type, String result);
}
