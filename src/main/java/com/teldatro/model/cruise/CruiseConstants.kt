/*
 * Collects constants in nested objects: numeric event codes for coordinated patrols, string keys
 * for task data and stored records, a video compression switch, and a helper. The helper turns a
 * list of CruiseRulesBo entries and one clicked position into a comma-separated string of rule
 * ids. It reads only ruleStatus and ruleId and keeps no state between calls.
 */
package com.teldatro.model.cruise

import com.socks.library.KLog

class CruiseConstants {
    /**
     * 协同巡店事件类型
     */
    object Coordinate {
        /**
         * Codes run from 0 to 8, and each value is used once.
         */
        const val EVENT_TYPE__INVITE = 0

        const val EVENT_TYPE__ACCEPT = 1

        const val EVENT_TYPE__JOIN = 2

        const val EVENT_TYPE__REMOVE = 3

        const val EVENT_TYPE__START = 4

        const val EVENT_TYPE__SYNC = 5

        const val EVENT_TYPE__SUBMIT = 6

        /** 锁定任务 */
        const val EVENT_TYPE__LOCK = 7

        /** 解锁任务 */
        const val EVENT_TYPE__UNLOCK = 8
    }

    object Extra {
        const val EXTRA_TASK_ID = "cruise.detail.id"

        const val EXTRA_ITEMS_LIST = "cruise.detail.items"

        const val EXTRA_SUB_ITEMS_LIST = "cruise.detail.rules"

    }

    object Prefs {
        const val EXTRA_RECORD_DATA = "patrol.data"

        const val TRANSIT_PLAN_TASK_ID = "planTaskId"
        const val TRANSIT_PLAN_DETAIL_ID = "planDetailId"
    }

    object Settings {
        /** 是否开启视频压缩 */
        const val VIDEO_COMPRESS = true
    }

    object Utils {
        const val TAG = "CruiseConstants"

        const val PROGRESS_CIRCLE_DURATION = 500L

        /**
         * 获取规则 id 拼接后 ","分割的字符串
         *
         * @param mustSelectedDetailedRulesSwitch           记录开关状态:
         * @param rulesList     所有子项集合数据
         * @param rulePosition  当前子项位置
         * @param isChecked     该子项是否选中
         */
        fun getRulesIds(
                mustSelectedDetailedRulesSwitch: Boolean?,
                rulesList: List<CruiseRulesBo>?,
                rulePosition: Int,
                isChecked: Boolean
        ): String {
            KLog.i(TAG, "getRulesIds() ,rule pos: $rulePosition~isChecked：$isChecked")

            // Most ids are appended with a trailing comma, so results such as "4,7," end in a
            // comma.
            val sb = StringBuilder()
            // 必选开关打开且未指定子项位置时: 取已选子项, 无已选子项则全部选中
            if (mustSelectedDetailedRulesSwitch == true && rulePosition < 0) {
                // Becomes true once any rule has ruleStatus 1, which skips the fill-all loop
                // below.
                var isAllRulesCheck = false

                rulesList?.forEach {
                    if (it.ruleStatus == 1) {
                        sb.append("${it.ruleId},")
                        isAllRulesCheck = true
                    }
                }

                // Example: ids 4 and 7 with statuses 0 and 0 give "4,7,"; statuses 1 and 0 give
                // "4,".
                if (!isAllRulesCheck) {
                    KLog.i(TAG, "make all item to checked isAllRulesCheck: true")
                    rulesList?.forEach {
                        sb.append("${it.ruleId},")
                    }
                }
                return sb.toString()
            }
            // A null list skips every step here and returns an empty string.
            if (rulesList != null) {
                rulesList.indices.forEach { posKey ->
                    if (rulesList[posKey].ruleStatus == 1) {
                        sb.append(rulesList[posKey].ruleId).append(",")
                    }
                }

                // rulePosition must be a valid index here, or the list access throws; a newly
                // checked id is appended without a comma, so "4," becomes "4,7".
                if (rulePosition > -1 && isChecked) {
                    val ruleId = rulesList[rulePosition].ruleId

                    if (!sb.split(",").contains("$ruleId")) {
                        KLog.i(TAG, "add check rule id: $ruleId")
                        sb.append(rulesList[rulePosition].ruleId)
                    }
                }

                if (rulePosition > -1 && !isChecked) {
                    val ruleId = rulesList[rulePosition].ruleId

                    // This is a substring test, so id 1 also matches inside 12; the rebuild below
                    // then drops only exact matches and keeps every other id.
                    if (sb.contains("$ruleId")) {
                        KLog.i(TAG, "remove uncheck rule id: $ruleId")
                        // Example: "4,7," splits into 4, 7 and an empty piece; removing 7 keeps
                        // only 4, giving "4,".
                        val keptIds = sb.split(",").filter { it.isNotEmpty() && it != "$ruleId" }
                        sb.setLength(0)
                        keptIds.forEach { sb.append(it).append(",") }
                    }
                }
            }
            return sb.toString()
        }

        const val MIN_CRUISE_DISTANCE = 100
    }
}
