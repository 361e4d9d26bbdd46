/*
 * Sends two scheduling requests through SchedulingApi and reports each outcome to the attached
 * ISchedulingCreateModifyAttendanceGroupView. addShiftGroup submits member ids, director ids and a
 * JSON payload, then reports a success flag with an optional result code. userIsGroup joins the
 * given users' ids into one string, sends it with a group id, and hands the same user list back
 * with the integer the server returns. Every callback reaches the view through a null-safe call
 * inside a try, so a missing view is skipped and any exception the view throws is only printed.
 */
package com.teldatro.scheduling.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.alibaba.fastjson.JSONObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.scheduling.SchedulingApi
import com.teldatro.api.scheduling.SchedulingParamSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.scheduling.iview.ISchedulingCreateModifyAttendanceGroupView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class SchedulingCreateModifyAttendanceGroupPresenter : BaseMvpPresenter<ISchedulingCreateModifyAttendanceGroupView>() {

    /**
     * userIds and directorIds arrive as ready-built strings; this method does no joining or
     * checking on them.
     */
    fun addShiftGroup(activity: Activity,
                      httpCycleContext: HttpCycleContext,
                      userIds: String,
                      directorIds: String,
                      json: String) {

        SchedulingApi.getInstance().addShiftGroup(SchedulingParamSet.addShiftGroup(httpCycleContext,
                userIds, directorIds, json), object : OnResponseCallback<Any>(activity) {
            // Success carries no data to the view, so the second argument is null.
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view?.addShiftGroupResult(true, null)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // A server-side error passes its resultCode on, while a transport failure below passes
            // null, which keeps the two cases apart for the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.addShiftGroupResult(false, code = resultCode)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.addShiftGroupResult(false, code = null)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        })

    }

    fun userIsGroup(activity: Activity,
                      httpCycleContext: HttpCycleContext,
                    groupId:String,
                    users: MutableList<User>?) {

        // Ids are joined with a trailing comma, so users with ids 7 and 9 give "7,9,". A null or
        // empty list gives an empty string, and that string is still sent.
        val sb = StringBuilder()
        if (!ListUtils.isEmpty(users)) {
            users?.let {
                for (i in 0..it.size-1) {
                    sb.append(it[i].id).append(",")
                }
            }
        }
                SchedulingApi.getInstance().userIsGroup(SchedulingParamSet.userIsGroup(httpCycleContext,
                sb.toString(),groupId), object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                // The count is read from the data field only when the response is a JSONObject;
                // any other response type reports 0.
                if (o is JSONObject) {
                    val count = o.getInteger("data")
                    try {
                        view?.userIsGroup(users,count!!)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }else{
                    try {
                        view?.userIsGroup(users,0)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

            }

            // Server errors and transport failures also report 0 with the same user list, so the
            // view receives the same call as it would for a zero count.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.userIsGroup(users,0)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.userIsGroup(users,0)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        })

    }

    override fun initialize() {
    }
}
