/*
 * Callback for a request to remove item id from favorites. On success it resets the star icon and
 * clears the activity's favorite flag for that id. On both a business error and a transport
 * failure it only shows the same failure toast, leaving the icon and flag as they were.
 */
package com.teldatro.lib_store_choose.ui

import android.widget.ImageButton
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_store_choose.R
import com.teldatro.utils.ToastUtil

internal class UnFavorCallback(private val button:ImageButton?,private val activity:StoreListOfTagActivity,private val id:Int):OnResponseCallback<Any>(){
    override fun onSuccess(result: Any?) {
        super.onSuccess(result)
        // The button may be null; the activity is still updated.
        button?.setImageResource(R.drawable.videopark_collection)
        activity.setFavorItem(id,false)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        ToastUtil.showToast(activity, activity.getString(R.string.unfavor_fail_message))
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        ToastUtil.showToast(activity, activity.getString(R.string.unfavor_fail_message))
    }
}
