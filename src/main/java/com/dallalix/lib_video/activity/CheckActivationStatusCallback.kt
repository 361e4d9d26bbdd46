/*
 * Handles the reply to an activation-status query for one algorithm code. When any group lists
 * that code with activate equal to 1, it stops that code's polling timer and clears the loading
 * marks in both dialog adapters. It then marks the matching row as active in the main adapter's
 * list. Errors and failures go only to the base class.
 */
package com.dallalix.lib_video.activity

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.ai.event.AiTaskAlgoGroup

class CheckActivationStatusCallback(
    private val algoCode: String,
    private val activity: VideoActivity
) : OnResponseCallback<List<AiTaskAlgoGroup>>() {

    override fun onSuccess(list: List<AiTaskAlgoGroup>?) {
        super.onSuccess(list)
        // A null list skips everything, and a code that appears in several groups repeats the work
        // below.
        list?.forEach { algoGroup ->
            algoGroup.algoList.forEach { item ->
                if (item.algoCode == algoCode && item.activate == 1) {
                    activity.stopActivationStatusTimer(algoCode)
                    activity.aiTaskCheckBottomDialog.mAdapter.hideLoadingForAlgo(algoCode)
                    activity.aiTaskCheckBottomDialog.mSearchAdapter.hideLoadingForAlgo(algoCode)

                    // 更新原始列表中的激活状态
                    val list = activity.aiTaskCheckBottomDialog.mAdapter.mList!!
                    // Only the first row with this code is marked active.
                    val matchedItem = list.find { it.algoCode == algoCode }
                    matchedItem?.let {
                        it.activate = 1
                        // The row's index is needed so that the adapter refreshes just that row
                        // and passes it to the dialog callback with false.
                        val originalIndex = list.indexOf(it)
                        if (originalIndex != -1) {
                            activity.aiTaskCheckBottomDialog.mAdapter.notifyItemChanged(originalIndex)
                            activity.aiTaskCheckBottomDialog.mAdapter.callback.invoke(originalIndex, it, false)
                        }
                    }
                }
            }
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
