/*
 * Brings the AI execution list to the item for the start date, then links the recording. It
 * expands the list when the fold button is visible and waits two seconds. It then walks every
 * adapter item: items whose dateTime matches are scrolled to and show their button, and other
 * laid-out items hide their list. It must run in a coroutine because of the fixed delays.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.teldatro.utils.DateChangeUtils
import kotlinx.coroutines.delay

/**
 * CruiseRemoteChangeActivity-Kotlin
 * 定位到开始日期对应的AI执行项,显示其按钮并隐藏其余项,然后关联录像
 */
internal suspend fun CruiseRemoteChangeActivity.initHistoryVideo(
    startTime: String,
    linkedPositionId: String?
) {
    val isCollapsed = binding?.btAiFold?.visibility == View.VISIBLE
    if (isCollapsed) {
        binding?.btAiFold?.performClick()
    }

    delay(2000)

    val manager = binding?.recycleAi?.layoutManager
    try {
        val count = aiExecuteDateAdapter!!.mList.size
        var index = 0
        while (index < count) {
            // The start time is reformatted on every pass, and the loop does not stop at a match,
            // so each matching item is scrolled to and shown.
            if (aiExecuteDateAdapter!!.mList[index].dateTime == DateChangeUtils.StringToString(
                    startTime,
                    DateChangeUtils.DateStyle.YYYY_MM_DD
                )
            ) {
                manager?.scrollToPosition(index)
                delay(1000)
                // findViewByPosition returns null for positions that are not laid out, and those
                // items are skipped.
                val linkVideo = manager?.findViewByPosition(index)
                if (linkVideo != null) {
                    val viewHolder =
                        binding?.recycleAi?.getChildViewHolder(linkVideo) as VideoExecuteDateAdapter.ViewHolder
                    viewHolder.showAiButtom()
                }
            } else {
                val linkVideo = manager?.findViewByPosition(index)
                if (linkVideo != null) {
                    val viewHolder =
                        binding?.recycleAi?.getChildViewHolder(linkVideo) as VideoExecuteDateAdapter.ViewHolder
                    viewHolder.hideRecycle()
                }
            }
            index += 1
        }
    } catch (exception: Exception) {
        // An error from the !! adapter access or the ViewHolder cast ends the loop but not the
        // function, so the linking below still runs.
        exception.printStackTrace()
    }

    if (linkedPositionId != null) {
        // toInt runs outside the try, so a non-numeric id throws out of this function.
        aiExecuteDateAdapter?.suspendLink(
            startTime,
            linkedPositionId.toInt()
        )
    }
}
