/*
 * Holds per-item counts for a store inspection and derives completed, unfinished and rate values
 * from them on each read. Each rate divides by allNum and returns 0f when allNum is zero or
 * negative. The increment methods return a new copy and leave the receiver unchanged, so callers
 * must keep the returned value. sizeNum feeds none of the derived values.
 */
package com.teldatro.lib_patrol_shop.model

/**
 * 巡店统计数据模型
 * 
 * @param allNum 总数
 * @param qualifiedNum 合格数
 * @param unQualifiedNum 不合格数
 * @param unApplicableNum 不适用数
 */
data class CruiseStatistics(
    var allNum: Int = 0,
    var sizeNum: Int = 0,
    var qualifiedNum: Int = 0,
    var unQualifiedNum: Int = 0,
    var unApplicableNum: Int = 0
) {
    /**
     * 已完成的项目数
     */
    val completedNum: Int
        get() = qualifiedNum + unQualifiedNum + unApplicableNum
    
    /**
     * 未完成的项目数
     */
    val unfinishedNum: Int
        get() = allNum - completedNum
    
    /**
     * 完成率
     */
    val completionRate: Float
        get() = if (allNum > 0) completedNum.toFloat() / allNum else 0f
    
    /**
     * 合格率
     */
    val qualifiedRate: Float
        get() = if (allNum > 0) qualifiedNum.toFloat() / allNum else 0f
    
    /**
     * 不合格率
     */
    val unqualifiedRate: Float
        get() = if (allNum > 0) unQualifiedNum.toFloat() / allNum else 0f
    
    /**
     * 是否全部完成
     */
    fun isAllCompleted(): Boolean = completedNum >= allNum && allNum > 0
    
    /**
     * 是否有未完成项
     */
    fun hasUnfinished(): Boolean = unfinishedNum > 0
    
    /**
     * 增加合格项
     */
    fun incrementQualified(): CruiseStatistics {
        // Example: qualifiedNum 3 gives a copy with 4, while allNum stays the same, so
        // completionRate rises.
        return copy(qualifiedNum = qualifiedNum + 1)
    }
    
    /**
     * 增加不合格项
     */
    fun incrementUnqualified(): CruiseStatistics {
        // Only unQualifiedNum changes; the other counts carry over from the receiver.
        return copy(unQualifiedNum = unQualifiedNum + 1)
    }
    
    /**
     * 增加不适用项
     */
    fun incrementUnapplicable(): CruiseStatistics {
        // Not-applicable items still count toward completedNum, but not toward either rate.
        return copy(unApplicableNum = unApplicableNum + 1)
    }
}
