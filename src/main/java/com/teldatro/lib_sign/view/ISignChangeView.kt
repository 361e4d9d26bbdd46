/*
 * Callbacks for the sign-in screen, in order of declaration: shift group and questionnaire rule
 * lookups, the sign-in outcome, a sign-out reminder flag, device list and sign-times requests, and
 * a location shop lookup given with a state. Error codes arrive as strings for sign-in and the
 * device list, but as an Int for sign times.
 */
package com.teldatro.lib_sign.view

import com.teldatro.api.data.ResponseData
import com.teldatro.model.scheduling.AttendanceGroupDetailBean
import com.teldatro.model.sign.HealthStateBean
import com.teldatro.model.sign.SignTimes
import com.teldatro.result.SignDeviceSence
import com.teldatro.ui.base.mvp.view.MvpView

interface ISignChangeView : MvpView {


    fun getMyShiftGroupResult(attendanceGroupDetailBean: AttendanceGroupDetailBean?)

    fun getTrainingQuestionnaireRule(bean: HealthStateBean?)

    /**
     * On success the view gets the new sign id together with the int snapShotAndPic value.
     */
    fun doSignInSuccess(snapShotAndPic: Int,signId:String)

    fun doSignInFailed(errorCode: String?, errorMsg: String?)

    fun doSignOutReminder(shouldShow: Boolean)

    fun doGetDeviceListRequestSuccess(signDeviceSence: SignDeviceSence?)

    fun doGetDeviceListRequestFailed(failureCode: String?, msg: String?)

    fun doGetSignTimesRequestSuccess(responseData: ResponseData<SignTimes>)

    fun doGetSignTimesRequestFailed(failureCode: Int, msg: String?)

    fun doGetLocationShopResult(state: Int, data: Any?)

}
