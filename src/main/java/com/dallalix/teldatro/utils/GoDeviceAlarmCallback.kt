/*
 * Opens AlarmDetailActivity for a fetched alarm, passed as a one-element list under "list" with
 * index 0 under "id". The error and failure callbacks only defer to the base class.
 */
package com.dallalix.teldatro.utils

import android.content.Context
import android.content.Intent
import com.teldatro.api.OnResponseCallback
import com.teldatro.libalarm.activity.AlarmDetailActivity
import com.teldatro.model.ungroup.AlarmInfor
import java.io.Serializable

class GoDeviceAlarmCallback(private val mContext: Context) : OnResponseCallback<AlarmInfor>() {

    override fun onSuccess(bean: AlarmInfor?) {
        super.onSuccess(bean)
        val intent = Intent(mContext, AlarmDetailActivity::class.java)
        // A null bean is still sent, as a list holding one null.
        intent.putExtra("list", mutableListOf(bean) as Serializable)
        intent.putExtra("id", 0)
        mContext.startActivity(intent)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
