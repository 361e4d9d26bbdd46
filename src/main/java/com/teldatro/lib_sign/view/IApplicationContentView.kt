/*
 * Callbacks an application-entry screen implements to receive results for applicant lists, shift
 * groups, saving, vacation rules, limit counts, reissue-sign counts and apply types. Most methods
 * carry an int state with the payload; the reissue-count and apply-type callbacks instead split
 * success and failure into separate methods.
 */
package com.teldatro.lib_sign.view

import com.teldatro.lib_sign.data.ApplyTypesEntity
import com.teldatro.lib_sign.data.ApplyUserShiftGroup
import com.teldatro.ui.base.mvp.view.MvpView

interface IApplicationContentView : MvpView {
    fun doGetApplyUsersResult(state: Int, data: String?)

    fun getApplyUserShiftGroupResult(state: Int, data: ApplyUserShiftGroup?)

    fun doSaveApplyRequestResult(state: Int, data: Any?)

    fun doGetVacationRuleResult(state: Int, data: String)

    fun doGetVacationRuleFailed(state: Int, msg: String?)

    fun doResetRemainTime()

    fun doGetLimitTimesResult(state: Int, data: Int?)

    fun doGetLimitTimesFailed(state: Int, msg: String)


    fun getReissueSignCountSuccess(times:String)

    fun getReissueSignCountFailed(msg: String?)

    fun getApplyTypesSuccess(types:List<ApplyTypesEntity>)

    fun getApplyTypesFailed(msg: String?)
}
