/*
 * Handles the notebook response for a contact. On a body without the error flag, it reads the data
 * field as a raw JSON string and, when that string is not blank, hands it to the activity's
 * notebook fragment.
 */
package com.teldatro.lib_contacts.ui

import android.os.Bundle

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.utils.StringUtils

import org.json.JSONObject

class NoteBooksCallback(val checkUserId: Int, val activity: UserInfoActivity): StringHttpRequestCallback() {
    override fun onSuccess(data: String?) {

        super.onSuccess(data)
        if (!JSONObject(data).optBoolean("isError")) {
            // A JSON null in data becomes an empty string, which skips the fragment call below.
            val datas = if (JSONObject(data).isNull("data")) "" else JSONObject(data).optString("data")

            val infoData = Bundle()
            infoData.putInt("contactUserId",checkUserId)
            if (!StringUtils.isBlank(datas)) {
                // These reads discard their results, but each constructor throws if datas is not a
                // JSON object, so such a payload fails before getNoteBooks is reached.
                JSONObject(datas).optString("myExpectation")
                JSONObject(datas).optString("myCommunication")
                JSONObject(datas).optString("bottomLine")
                JSONObject(datas).optString("goodAt")
                JSONObject(datas).optString("notGoodAt")
                activity.mUserNoteBookFragment?.getNoteBooks(datas)
            }

        }
    }
    override fun onSuccessError(stat: Stat?) {
        super.onSuccessError(stat)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
