/*
 * Turns raw server JSON strings into ResponseData wrappers, one function for sign times and one
 * for a range of attendance days. Both parse the body with Gson into BaseNetData, then branch on
 * its result text. "ok" in any letter case gives status 24577 and the payload. "NO_DATA" or any
 * other text gives 24578 with a localized message, and a missing or empty result gives 24578 with
 * a data-exception message. The object keeps no state, so its functions can be called in any
 * order.
 */
package com.teldatro.lib_sign.data

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.api.data.ResponseData
import com.teldatro.api.data.ResponseEntity
import com.teldatro.api.gson.BaseNetData
import com.teldatro.lib_sign.R
import com.teldatro.model.sign.SignTimes
import com.teldatro.model.ungroup.ScheduleDetailGroupBean

object DataProviderOld {

    // Status codes: 24577 on success, 24578 on failure
    fun providerSignTimesData(context: Context, result: String?): ResponseData<SignTimes> {
        val data = ResponseData<SignTimes>()
        val entity = ResponseEntity<SignTimes>()
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which a plain
        // class literal would lose. A body that is not valid JSON makes Gson throw, and nothing
        // here catches it.
        val netData = Gson().fromJson<BaseNetData<SignTimes>>(
            result,
            object : TypeToken<BaseNetData<SignTimes>>() {}.type
        )
        // netData is null when Gson gets a null or empty body, so ret is null then and the final
        // else branch runs.
        val ret = netData?.result

        if (ret != null && !TextUtils.isEmpty(ret)) {
            // "ok" ignores case, so "OK" succeeds, but "NO_DATA" must match exactly: "no_data"
            // falls through to the generic retry message.
            if (ret.equals("ok", ignoreCase = true)) {
                data.statusCode = 24577
                // The single payload goes to successEntity, whereas the attendance function fills
                // successList.
                entity.successEntity = netData.data
                data.responseEntity = entity
            } else if (ret == "NO_DATA") {
                data.statusCode = 24578
                entity.setFailureMsg(context.getString(R.string.no_data))
                data.responseEntity = entity
            } else {
                data.statusCode = 24578
                entity.setFailureMsg(context.getString(R.string.error_please_again))
                data.responseEntity = entity
            }
        } else {
            // Only this path yields the data-exception message, since the server gave no result
            // text at all.
            data.statusCode = 24578
            val errorMsg = context.getString(R.string.get_data_exception)
            entity.setFailureMsg("$errorMsg")
        }
        data.responseEntity = entity
        return data
    }

    /**
     * The user's attendance days of a date range (service/showUserAttendance.action): the day
     * groups go into successList. Same status codes and messages as providerSignTimesData.
     */
    @JvmStatic
    fun providerScheduleAttendace(context: Context, result: String?): ResponseData<ScheduleDetailGroupBean> {
        val data = ResponseData<ScheduleDetailGroupBean>()
        val entity = ResponseEntity<ScheduleDetailGroupBean>()
        // data is read as an array of day groups, so a body whose data is a single object makes
        // Gson throw.
        val netData = Gson().fromJson<BaseNetData<List<ScheduleDetailGroupBean>>>(
            result,
            object : TypeToken<BaseNetData<List<ScheduleDetailGroupBean>>>() {}.type
        )
        val ret = netData?.result
        if (ret != null && !TextUtils.isEmpty(ret)) {
            if (ret.equals("ok", ignoreCase = true)) {
                data.statusCode = 24577
                entity.successList = netData.data
            } else if (ret == "NO_DATA") {
                data.statusCode = 24578
                entity.setFailureMsg(context.getString(R.string.no_data))
            } else {
                data.statusCode = 24578
                entity.setFailureMsg(context.getString(R.string.error_please_again))
            }
        } else {
            data.statusCode = 24578
            entity.setFailureMsg(context.getString(R.string.get_data_exception))
        }
        // The entity is attached on every path, so callers always get a responseEntity to read the
        // payload or failure message from.
        data.responseEntity = entity
        return data
    }
}
