/*
 * Reports an exam's count status through PendingSwitchUtils.getExamCountStatus for the paperId
 * given at construction. A parsed reply passes paperCount and examId from a doubly nested "data"
 * string. An isError body, any parsing exception or a network failure passes null and -1 instead.
 */
package com.teldatro.utils

import android.content.Context

import com.teldatro.api.OnResponseCallback

import org.json.JSONObject

class ExamCountStatusCallback(private val mContext: Context, private val paperId: Int) : OnResponseCallback<String?>() {


    override fun onSuccess(data: String?) {
        super.onSuccess(data)

        // Any exception thrown while parsing, including on a null or non-JSON body, is caught
        // below and reported as the failure case.
        try {
            if (JSONObject(data).optBoolean("isError")) {
                PendingSwitchUtils.getExamCountStatus(mContext, null, -1, paperId)
            } else {

                val result = JSONObject(data).optString("data")

                val optJsonObject = JSONObject(result).optString("data")

                // optInt returns 0 for a missing key, so a missing count is reported as 0 rather
                // than null.
                val paperCount = JSONObject(optJsonObject).optInt("paperCount")
                val examId = JSONObject(optJsonObject).optInt("examId")

                PendingSwitchUtils.getExamCountStatus(mContext, paperCount, examId, paperId)
            }
        } catch (e: Exception) {
            PendingSwitchUtils.getExamCountStatus(mContext, null, -1, paperId)
        }

    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        PendingSwitchUtils.getExamCountStatus(mContext, null, -1, paperId)

    }


}
