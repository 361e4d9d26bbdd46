/*
 * Handles the response to an add-to-favorites request for one item. On success it switches the
 * button, when one was given, to the pressed collection icon and marks item id as a favorite in
 * the activity. A server error result and a request failure both show the same favor-failed toast
 * and leave the icon unchanged.
 */
package com.teldatro.lib_store_choose.ui

import android.widget.ImageButton

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_store_choose.R
import com.teldatro.utils.ToastUtil

class AddFavorCallback(
    private val mIb: ImageButton?,
    private val activity: StoreListOfTagActivity,
    private val id: Int
) : OnResponseCallback<Any>() {
    override fun onSuccess(result: Any?) {
        super.onSuccess(result)
        mIb?.setImageResource(R.drawable.videopark_collection_pressed)
        activity.setFavorItem(id, true)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        ToastUtil.showToast(
            activity,
            activity.getString(R.string.favor_fail_message)
        )
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        ToastUtil.showToast(
            activity,
            activity.getString(R.string.favor_fail_message)
        )
    }
}
