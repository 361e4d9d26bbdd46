/*
 * Unfolds the AI panel if it is showing, scrolls the AI date list to the row matching the selected
 * date and marks it, hides the other visible rows, then asks the adapter to link that date to the
 * device.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.teldatro.utils.DateChangeUtils
import kotlinx.coroutines.delay

suspend fun CruiseVideoChangeActivity.initHistoryVideo(selectDate : String, deviceId : String?)
{
    if(binding.btAiFold.visibility ==View.VISIBLE) binding.btAiFold.performClick()
    delay(2000)
    val layoutManager = binding.recycleAi.layoutManager
    try {
        for(i in 0 until aiExecuteDateAdapter!!.mList!!.size)
        {
            if(aiExecuteDateAdapter!!.mList!![i].dateTime==DateChangeUtils.StringToString(selectDate, DateChangeUtils.DateStyle.YYYY_MM_DD))
            {
                layoutManager?.scrollToPosition(i)
                delay(1000)
                // findViewByPosition returns null for rows not laid out, so only attached rows get
                // shown or hidden.
                val chilpView = layoutManager?.findViewByPosition(i)
                if (chilpView != null) {
                    val holder = binding.recycleAi.getChildViewHolder(chilpView)
                    (holder as VideoExecuteDateAdapter.ViewHolder).showAiButtom()
                }
                // Skips the hide step below for the matching row.
                continue
            }
            val chilpView = layoutManager?.findViewByPosition(i)
            if (chilpView != null) {
                val holder = binding.recycleAi.getChildViewHolder(chilpView)
                (holder as VideoExecuteDateAdapter.ViewHolder).hideRecycle()
            }

        }
    }
    catch (e:Exception)
    {
        // A failure in the loop is only logged; the device link below still runs.
        e.printStackTrace()
    }
    if(deviceId!=null)
    {
        aiExecuteDateAdapter?.suspendLink(selectDate,deviceId.toInt())
    }
}
