/*
 * Fetches pages of blacklist storage, deletes a person, loads the event type and team nature
 * choice lists and checks a follow privilege, passing each result to the attached
 * IBlackListDatabaseView. Every request is asynchronous, and each callback makes its view call
 * through getView()!! inside a try block, so a missing view or a null payload is printed and
 * dropped rather than reported. Paging state lives in pageNumber and is shared by all
 * getBlacklistStorage calls on one presenter: a refresh resets it to 1, a load-more raises it, and
 * a failed load-more lowers it again.
 */
package com.teldatro.blacklist.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlackListDatabaseView
import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.model.membership.BlacklistStorageBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlackListDatabasePresenter : BaseMvpPresenter<IBlackListDatabaseView>() {
    /**
     * Page last requested by getBlacklistStorage, starting from 1; it is changed before the
     * request is sent, so while a load-more is in flight it already names the page being fetched.
     */
    private var pageNumber = 1
    private val pageSize = 50
    override fun initialize() {}
    /**
     * Asks the privilege service whether the current user and group hold privilegeName, and calls
     * the view only on a yes.
     */
    fun hasPrivilegesFollow(context: HttpCycleContext, privilegeName: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", AppDataAttach.getUserDef(1))
        params.addBodyParameter("groupId", AppDataAttach.getUserDef(3))
        params.addBodyParameter("privilege", privilegeName)
        params.addBodyParameter("Content-Type", "application/json")
        OkHttpRequest.get("/teldatro-privilege/privilege/hasPrivileges",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(date: String?) {
                    super.onSuccess(date)
                    // The data field of the JSON body is read as text; parseBoolean is true only
                    // for the text true, ignoring case, so a missing field or any other value
                    // counts as no privilege.
                    val data = JSONObject.parseObject(date).getString("data")
                    val privileges = java.lang.Boolean.parseBoolean(data)
                    if (privileges) {
                        try {
                            getView()!!.hasPrivilegesFollowSuccess()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Only the base handling runs here, so the view is never told that the check
                // failed.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Loads one page of storage records filtered by teamType and blacklistType; isDown true asks
     * for the page after the last one requested, and false starts again at page 1.
     */
    fun getBlacklistStorage(
        cycleContext: HttpCycleContext,
        teamType: String?,
        blacklistType: String?,
        isDown: Boolean
    ) {
        // For example, a refresh sets pageNumber to 1, two load-mores raise it to 2 and then 3,
        // and another refresh puts it back to 1.
        if (isDown) {
            pageNumber++
        } else {
            pageNumber = 1
        }
        // Captured so the failure paths can tell whether pageNumber has moved since this request
        // was sent, because a later call may change it before this callback runs.
        val requestedPage = pageNumber
        MemberShipApi.getInstance().searchByParam(
            MemberShipParamsSet.searchByParam(
                cycleContext,
                pageNumber,
                pageSize,
                teamType,
                blacklistType
            ),
            object : OnResponseCallback2<BlacklistStorageBean?>() {
                override fun onSuccess(blacklistStorageBean: BlacklistStorageBean?) {
                    super.onSuccess(blacklistStorageBean)
                    try {
                        // The isDown value captured from the call, not the current pageNumber,
                        // picks the Load or Refresh callback.
                        if (isDown) {
                            getView()!!.onGetBlacklistStorageLoad(blacklistStorageBean!!)
                        } else {
                            getView()!!.onGetBlacklistStorageRefresh(blacklistStorageBean!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Rolls back a failed load-more so the next one asks for the same page again:
                    // if page 3 fails, pageNumber drops to 2 and the retry raises it back to 3.
                    // The requestedPage check leaves the counter alone when another call has
                    // already moved it, for example a refresh that reset it to 1.
                    if (isDown && pageNumber == requestedPage) pageNumber--
                    try {
                        getView()!!.onGetBlacklistStorageError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Same rollback as in onSuccessError; both failure paths end in the same error
                    // callback, which carries no detail.
                    if (isDown && pageNumber == requestedPage) pageNumber--
                    try {
                        getView()!!.onGetBlacklistStorageError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * personId is handed back on success so the view can find the row, wherever it is by then.
     */
    fun deletePerson(cycleContext: HttpCycleContext, personId: Int) {
        MemberShipApi.getInstance().deletePerson(
            MemberShipParamsSet.deletePerson(cycleContext, personId),
            object : OnResponseCallback2<Any?>() {
                override fun onSuccess(any: Any?) {
                    super.onSuccess(any)
                    try {
                        getView()!!.onDeletePersonSuccessed(personId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Server rejections and failed requests both land on onDeletePersonFailed, and
                    // the view gets no reason.
                    try {
                        getView()!!.onDeletePersonFailed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        getView()!!.onDeletePersonFailed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fetches the event type choices; both failure paths pass a message on, using an empty string
     * when the message is null.
     */
    fun getEventTypeList(context: HttpCycleContext) {
        MemberShipApi.getInstance().getEventTypeList(
            MemberShipParamsSet.getEventTypeList(context),
            object : OnResponseCallback2<List<BlackListSelectTypeModel>>() {
                override fun onSuccess(blackListSelectTypeModels: List<BlackListSelectTypeModel>?) {
                    super.onSuccess(blackListSelectTypeModels)
                    try {
                        // A null list throws on !! inside the try block, so the view then receives
                        // neither a list nor an error call.
                        getView()!!.onGetEventTypeList(blackListSelectTypeModels!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        getView()!!.onGetEventTypeListError(errorMessage ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        getView()!!.onGetEventTypeListError(msg ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Follows the same pattern as getEventTypeList for the team nature choices, including the
     * silent drop of a null list.
     */
    fun getTeamNatureList(context: HttpCycleContext) {
        MemberShipApi.getInstance().getTeamNatureList(
            MemberShipParamsSet.getTeamNatureList(context),
            object : OnResponseCallback2<List<BlackListSelectTypeModel>>() {
                override fun onSuccess(blackListSelectTypeModels: List<BlackListSelectTypeModel>?) {
                    super.onSuccess(blackListSelectTypeModels)
                    try {
                        getView()!!.onGetTeamNatureList(blackListSelectTypeModels!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        getView()!!.onGetTeamNatureListError(errorMessage ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        getView()!!.onGetTeamNatureListError(msg ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
