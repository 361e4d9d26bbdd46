/*
 * Callbacks through which the sign-in presenter reports each request's outcome to its view: shop
 * lookup by location, sign-in, check-in device configuration, sign counts, snapshots, shift group
 * and questionnaire rule.
 */
package com.dallalix.teldatro.ui.fragment.iview;

import com.teldatro.api.data.ResponseData;
import com.teldatro.model.scheduling.AttendanceGroupDetailBean;
import com.teldatro.model.sign.HealthStateBean;
import com.teldatro.model.sign.SignTimes;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.result.SignDeviceSence;
import com.teldatro.ui.base.mvp.view.MvpView;

/**
 * Sign 页面的View
 *
 */

public interface ISignChangeView extends MvpView {

    /**
     * SignChangePresenter passes resultType 0 when the request starts, 1 with the result bean on
     * success, and 2 with null on a server error or transport failure.
     */
    void doGetLocationShopResult(int resultType, Object obj);


    void doSignInSuccess(int type, String signId);

    void doSignInFailed();

    void doGetDeviceListRequestSuccess(SignDeviceSence signDeviceSence);

    void doGetDeviceListRequestFailed(String code, String msg);

    void doGetSignTimesRequestSuccess(ResponseData<SignTimes> responseData);

    void doGetSignTimesRequestFailed(int code, String msg);

    void doSnapshotRequestStart();

    void doSnapshotRequestSuccess(ResponseData<ShakeCheckEntity> responseData);

    void doSnapshotRequestFailed(int code, String msg);

    void getMyShiftGroupResult(AttendanceGroupDetailBean bean);

    void getTrainingQuestionnaireRule(HealthStateBean healthStateBean);


}
