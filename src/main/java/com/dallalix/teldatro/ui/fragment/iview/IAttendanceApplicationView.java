/*
 * Callbacks a presenter uses to report apply-permission checks, cached apply states and red-point
 * refreshes to its view.
 */
package com.dallalix.teldatro.ui.fragment.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface IAttendanceApplicationView extends MvpView {

    void doCheckEnableApplyRequestResult(int resultType, Object obj);

    void doGetGroupIsApplysFromCache(int resultType, Object obj);

    void checkNeedShowRedPoint();

}
