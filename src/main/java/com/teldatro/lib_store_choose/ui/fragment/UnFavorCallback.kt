/*
 * Handles the reply to an un-favorite request for one store. On success it sets the button to the
 * uncollected icon and posts a FavorChangedEvent with the store id. On either error path it shows
 * the message as a toast, but only while the fragment still has a context.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.widget.ImageButton

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.EventBus

/**
 * 取消收藏门店的回调
 *
 * @property mIb 收藏按钮的图标
 * @property id 门店ID
 */
class UnFavorCallback(
    private val mIb: ImageButton?,
    private val id: Int,
    private val fragment: StoreListFragment
) : OnResponseCallback<Any?>() {
    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
        //:只更改本地数据
        mIb?.setImageResource(R.drawable.ico_uncollect)
        // The event carries false as the new favorite state for this id.
        EventBus.getDefault().post(FavorChangedEvent(id, false))
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        // The fragment may be detached when the response arrives; no toast is shown then.
        fragment.context?.let { ToastUtil.showToast(it, errorMessage) }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        fragment.context?.let { ToastUtil.showToast(it, msg) }
    }
}
