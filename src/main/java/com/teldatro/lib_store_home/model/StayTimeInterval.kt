/*
 * Describes one stay-time bucket with its people count and share, and turns its bounds into a
 * display title using caller-supplied formats and unit labels.
 */
package com.teldatro.lib_store_home.model

data class StayTimeInterval(
    /** 区间名称 */
    val name: String?,
    val intervalFrom: Int?,
    val intervalTo: Int?,
    val peopleNum: Int,
    val percentage: Float?,
    /** 0-分钟 1-秒 */
    val timeUnit: Int = 0
) {
    /**
     * 获取显示用的区间标题
     * 有区间范围时按格式拼接时间显示，否则使用name
     */
    fun getDisplayTitle(
        belowFormat: String, rangeFormat: String, aboveFormat: String,
        minuteLabel: String, secondLabel: String
    ): String {
        // Null bounds become 0, so a zero bound marks that side as open.
        val from = intervalFrom ?: 0
        val to = intervalTo ?: 0
        val unit = if (timeUnit == 1) secondLabel else minuteLabel
        return when {
            // For example, from null and to 5 fill belowFormat with "5" and the unit, while two
            // zero bounds fall back to name.
            from == 0 && to > 0 -> String.format(belowFormat, to.toString(), unit)
            from > 0 && to > 0 -> String.format(rangeFormat, from.toString(), to.toString(), unit)
            from > 0 && to == 0 -> String.format(aboveFormat, from.toString(), unit)
            else -> name ?: ""
        }
    }
}
