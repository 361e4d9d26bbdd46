/*
 * Sends the shop-camera meeting open or close request to the server and records the result in
 * shared preferences. A blank meeting id chooses the open endpoint, which takes title, device and
 * invitees; any other id goes alone to the close endpoint. When an open succeeds, the meeting id
 * is read from the response's data and saved under IPC_MEETING_ID. When a close succeeds, an empty
 * string is saved there instead. Failed requests and unparseable answers are only logged.
 */
package com.teldatro.im.utils

import android.content.Context
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.socks.library.KLog
import com.teldatro.api.OkHttpRequest
import com.teldatro.common.Constants
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import org.json.JSONObject

/**
 * IM requests made outside a screen's presenter.
 */
object IMRequestUtils {

    private const val TAG = "IMRequestUtils"
    private const val PREFS_NAME = "TELDATRO_APP.prefs"

    /**
     * Opens a shop-camera meeting (blank [meetingId]: [title], the camera [deviceId] and the
     * comma-joined [userIds] invited) or closes the meeting [meetingId]. The id of an opened
     * meeting is kept under IPC_MEETING_ID, which the video view reads to close it; closing
     * clears it.
     */
    @JvmStatic
    fun doOpenOrCloseIpcMeetingRequest(context: Context, title: String?, deviceId: String?, userIds: String?, meetingId: String?) {
        // Decided once and captured by the callback, so the success handler knows whether it is
        // answering an open or a close.
        val isOpen = StringUtils.isBlank(meetingId)
        val params = OkHttpRequestParams()
        // A null token, when no user is cached, is passed through as is.
        params.addBodyParameter("token", LoginUtils.getCachedUser()?.token)
        if (isOpen) {
            params.addBodyParameter("title", title)
            params.addBodyParameter("deviceId", deviceId)
            params.addBodyParameter("userIds", userIds)
        } else {
            params.addBodyParameter("meetingId", meetingId)
        }
        val path = if (isOpen) "service/openMeeting.action" else "service/closeMeeting.action"
        OkHttpRequest.post(path, params, object : StringHttpRequestCallback() {
            override fun onSuccess(responseInfo: String?) {
                // Without the preferences helper the answer is dropped and nothing is stored.
                val shared = SharedPreferencesUtils.getInstance(PREFS_NAME) ?: return
                if (!isOpen) {
                    shared.setParam(context, Constants.Prefs.IPC_MEETING_ID, "")
                    return
                }
                try {
                    // An empty or null response makes JSONObject("") throw, which the catch below
                    // logs.
                    val data = JSONObject(responseInfo ?: "").opt("data")
                    // An object prefers "meetingId" and falls back to "id"; a plain value is
                    // stringified, so {"data":{"id":"42"}} and {"data":42} both yield "42".
                    val id = if (data is JSONObject) data.optString("meetingId", data.optString("id")) else data?.toString()
                    // A blank id keeps whatever meeting id was stored before.
                    if (!StringUtils.isBlank(id)) {
                        shared.setParam(context, Constants.Prefs.IPC_MEETING_ID, id)
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "meeting answer unreadable: " + e.message)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                KLog.e(TAG, "meeting request failed: $errorCode $msg")
            }
        })
    }
}
