/*
 * Handles the result of an add-favorite request for one shop. On success it sets the button to the
 * collect icon tinted with the yellow text color and posts FavorChangedEvent(id, true). On either
 * error path it shows the favor-failure toast. Each handler first calls its super method, and UI
 * work is skipped when the fragment has no context.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class AddFavorCallback(
    private val mIb: ImageButton?,
    private val fragment: StoreListFragment,
    private val id: Int
) : OnResponseCallback<Any>() {
    override fun onSuccess(o: Any?) {
        super.onSuccess(o)
        val ctx = fragment.context
        if (ctx != null) mIb?.setImageDrawable(
            ContextCompat.getDrawable(
                ctx,
                R.drawable.ico_collect
            )?.apply {
            setTint(
                ctx.resources.getColor(R.color.main_text_yellow_color)
            )
        }
        )
        // This is posted even without a context or button, so listeners still learn of the change
        // when the icon is not updated.
        EventBus.getDefault().post(FavorChangedEvent(id, true))
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        val ctx = fragment.context ?: return
        ToastUtil.showToast(
            ctx,
            ctx.getString(R.string.favor_fail_message)
        )
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        val ctx = fragment.context ?: return
        ToastUtil.showToast(
            ctx,
            ctx.getString(R.string.favor_fail_message)
        )
    }
}
