/*
 * Handles the server's reply to a remove-favourite request. On success it shows the unfavourited
 * icon on the optional button and posts a FavorChangedEvent marked false on the default EventBus;
 * the error and failure paths only defer to the base callback.
 */
package com.dallalix.teldatro.widgets

import android.widget.ImageButton
import com.dallalix.teldatro.R
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import org.greenrobot.eventbus.EventBus

class UnFavorCallback(private val button: ImageButton?, private val favorId: Int) : OnResponseCallback<Any>() {
    override fun onSuccess(result: Any?) {
        super.onSuccess(result)
        button?.setImageResource(R.drawable.store_icon_unfav)
        // The false flag tells subscribers that favorId is no longer a favourite.
        val event: FavorChangedEvent = FavorChangedEvent(favorId, false)
        EventBus.getDefault().post(event)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }


}
