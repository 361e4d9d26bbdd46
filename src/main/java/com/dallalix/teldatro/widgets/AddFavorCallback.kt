/*
 * Handles the server's reply to an add-favourite request. On success it shows the favourited icon
 * on the optional button and posts a FavorChangedEvent marked true on the default EventBus; the
 * error and failure paths only defer to the base callback.
 */
package com.dallalix.teldatro.widgets

import android.widget.ImageButton
import com.dallalix.teldatro.R
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import org.greenrobot.eventbus.EventBus

class AddFavorCallback(private val button: ImageButton?, private val favorId: Int) : OnResponseCallback<Any>() {
    override fun onSuccess(result: Any?) {
        super.onSuccess(result)
        button?.setImageResource(R.drawable.store_icon_fav)
        // Subscribers learn of the change through this event even when the button is null.
        val event: FavorChangedEvent = FavorChangedEvent(favorId, true)
        EventBus.getDefault().post(event)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
