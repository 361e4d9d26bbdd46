/*
 * Runs the blacklist arrival reminder screen. Each public method builds request parameters, sends
 * one asynchronous call and passes the outcome to the attached IBlackListRemindView. Only
 * warnByEnterprise keeps state: it shares pageNumber between refresh and load-more, and the caller
 * tells the two apart with isDown. The other methods fetch choice lists, check a delete privilege
 * or mark a record as followed up. Each view call is wrapped in try/catch, so a missing view or a
 * thrown exception is printed rather than passed back into the network callback.
 */
package com.teldatro.blacklist.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlackListRemindView
import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.model.membership.BlacklistArriveRemindBean
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlackListRemindPresenter : BaseMvpPresenter<IBlackListRemindView?>() {
    /**
     * Shared by refresh and load-more. It is changed before the request is sent, so it holds the
     * page last requested, not the last page received; a failed load-more steps it back.
     */
    private var pageNumber = 1
    /**
     * Sent with every reminder page request; between requests only the page number changes.
     */
    private val pageSize = 30
    override fun initialize() {}
    /**
     * Asks the privilege service whether the current user holds privilegeName, and tells the view
     * only when the answer is yes. The user and group ids come from AppDataAttach.getUserDef with
     * indices 1 and 3.
     */
    fun hasPrivilegesDelete(context: HttpCycleContext, privilegeName: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", AppDataAttach.getUserDef(1))
        params.addBodyParameter("groupId", AppDataAttach.getUserDef(3))
        params.addBodyParameter("privilege", privilegeName)
        params.addBodyParameter("Content-Type", "application/json")
        OkHttpRequest.get("/teldatro-privilege/privilege/hasPrivileges",params,object : StringHttpRequestCallback() {
            public override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The whole reply is parsed as JSON, and only its data field is used.
                val jsonObject: JSONObject = JSONObject.parseObject(data)
                val `object` = jsonObject.getString("data")
                // toBoolean is true only for the text "true" in any letter case, so "false", "1"
                // or any other value leaves the view uncalled, the same as a denial.
                if (`object`.toBoolean()) {
                    try {
                        view!!.hasPrivilegesDeleteSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // A transport failure goes only to the base callback; the view hears nothing, exactly
            // as when the privilege is denied.
            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Requests one page of reminders filtered by department, team type and blacklist type. The
     * result goes to the load or refresh callback according to this call's isDown flag, not
     * according to pageNumber when the reply arrives.
     */
    fun warnByEnterprise(context: HttpCycleContext, depId: String?, teamTypeId: String?, blacklistTypeId: String?, isDown: Boolean) {
        // Loading more moves to the next page; a refresh starts again from the first page
        if (isDown) {
            pageNumber++
        } else {
            pageNumber = 1
        }
        // Captured so the error handlers can tell whether a later call has already moved
        // pageNumber since this request was sent.
        val requestedPage = pageNumber
        MemberShipApi.getInstance().warnByEnterprise(MemberShipParamsSet.warnByEnterprise(context, pageNumber, pageSize, depId, teamTypeId, blacklistTypeId),object : OnResponseCallback2<BlacklistArriveRemindBean?>() {
            public override fun onSuccess(blacklistArriveRemindBean: BlacklistArriveRemindBean?) {
                super.onSuccess(blacklistArriveRemindBean)
                try {
                    if (isDown) {
                        // A null body makes the !! throw inside the try, so neither view callback
                        // runs and pageNumber stays advanced.
                        view!!.warnByEnterpriseLoad(blacklistArriveRemindBean!!)
                    } else {
                        view!!.warnByEnterpriseRefresh(blacklistArriveRemindBean!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The step back happens only while pageNumber still equals this request's page,
                // which keeps a newer request's value intact. Example: page 2 is shown and
                // load-more sets 3; a refresh then sets 1 before the load-more fails. Since 1 is
                // not 3, pageNumber stays 1 and the next load-more asks for page 2.
                if (isDown && pageNumber == requestedPage) pageNumber--
                try {
                    view!!.warnByEnterpriseError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Uses the same guarded step back as an error result, so a network failure and a
                // server-side error leave paging in the same state.
                if (isDown && pageNumber == requestedPage) pageNumber--
                try {
                    view!!.warnByEnterpriseError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Loads the event type choices. Both error paths call onGetEventTypeListError with the
     * message, or with an empty string when there is none.
     */
    fun getEventTypeList(context: HttpCycleContext) {
        MemberShipApi.getInstance().getEventTypeList(MemberShipParamsSet.getEventTypeList(context),object : OnResponseCallback2<List<BlackListSelectTypeModel>?>() {
            public override fun onSuccess(blackListSelectTypeModels: List<BlackListSelectTypeModel>?) {
                super.onSuccess(blackListSelectTypeModels)
                try {
                    view!!.onGetEventTypeList(blackListSelectTypeModels!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.onGetEventTypeListError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.onGetEventTypeListError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Loads the team nature choices and reports them the way getEventTypeList does, including
     * empty-string messages on error.
     */
    fun getTeamNatureList(context: HttpCycleContext) {
        MemberShipApi.getInstance().getTeamNatureList(MemberShipParamsSet.getTeamNatureList(context),object : OnResponseCallback2<List<BlackListSelectTypeModel>?>() {
            public override fun onSuccess(blackListSelectTypeModels: List<BlackListSelectTypeModel>?) {
                super.onSuccess(blackListSelectTypeModels)
                try {
                    view!!.onGetTeamNatureList(blackListSelectTypeModels!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.onGetTeamNatureListError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.onGetTeamNatureListError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Marks a blacklist record as followed up. Only personInfoId, blacklistProcessId and depId go
     * into the request. index stays local and is handed back with blacklistProcessId on success,
     * so the view can update the row the request came from.
     */
    fun toFellowUp(context: HttpCycleContext, personInfoId: Int, blacklistProcessId: Int, depId: Int, index: Int) {
        MemberShipApi.getInstance().toFellowUp(MemberShipParamsSet.toFellowUp(context, personInfoId, blacklistProcessId, depId),object : OnResponseCallback<DefaultModel?>() {
            public override fun onSuccess(model: DefaultModel?) {
                super.onSuccess(model)
                try {
                    view!!.toFellowUp(blacklistProcessId, index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Both error paths call toFellowUpError with no message, id or index.
                    view!!.toFellowUpError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.toFellowUpError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
