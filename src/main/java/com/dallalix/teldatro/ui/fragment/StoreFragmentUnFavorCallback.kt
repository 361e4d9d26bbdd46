/*
 * Handles the reply to a remove-favorite request for one store. On success it switches the given
 * button to the unfavorited icon and posts FavorChangedEvent(id, false) on EventBus so other
 * subscribers can update. On a server error or a request failure it shows the unfavor-failure
 * toast instead.
 */
package com.dallalix.teldatro.ui.fragment

import android.widget.ImageButton

import com.dallalix.teldatro.R
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.EventBus

class StoreFragmentUnFavorCallback(private val button: ImageButton?, private val id: Int, val storeFragment: StoreFragment) : OnResponseCallback<Any>() {
    override fun onSuccess(result: Any?) {
        super.onSuccess(result)
        // The button may be null; then only the event is posted.
        button?.setImageResource(R.drawable.store_icon_unfav)
        val evt = FavorChangedEvent(id, false)
        EventBus.getDefault().post(evt)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        // No toast once storeFragment is detached from its activity.
        storeFragment.activity?.let { ToastUtil.showToast(it, it.getString(R.string.unfavor_fail_message)) }
    }

    override fun onFailure(notifyCode: Int, exception: String?) {
        super.onFailure(notifyCode, exception)
        storeFragment.activity?.let { ToastUtil.showToast(it, it.getString(R.string.unfavor_fail_message)) }
    }
}
