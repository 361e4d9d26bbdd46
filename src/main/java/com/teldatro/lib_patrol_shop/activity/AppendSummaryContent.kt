/*
 * Routes one streamed summary chunk to every summary row whose question equals qid, appending
 * normal text or restoring edit mode on the "[DONE]" marker.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView

import androidx.core.view.children

/**
 * 把任务总结返回的一段内容回填到对应题目输入框：
 * - 普通片段：追加到内容末尾
 * - `[DONE]`：当前题目回填完成，恢复编辑态
 */
internal fun appendSummaryContent(
    activity: CruiseCommitNewActivity,
    qid: String,
    content: String
) = with(activity) {
    if (binding.commitDescRv.childCount <= 0) return@with
    binding.commitDescRv.children.forEach { v ->
        val summaryView = v as CommitSummaryView
        if (summaryView.config.question == qid) {
            if (content == "[DONE]") {
                summaryView.recoverEdit()
            } else {
                summaryView.appendContent(content)
            }
        }
    }
}
