package com.teldatro.lib_patrol_shop.utils

import com.teldatro.model.problem.ProblemFilterResult

/**
 * 筛选项显示顺序映射工具类
 * 用于处理筛选项在显示层面的顺序调整，而不影响业务逻辑的正确性
 *
 * 设计原则：
 * 1. 业务逻辑使用原始的filterIndex索引（0-12）
 * 2. UI显示使用映射后的顺序
 * 3. 通过映射表实现原始索引和显示位置的转换
 */
object FilterDisplayMapper {

    /**
     * 显示顺序到原始索引的映射
     * displayOrder[displayPosition] = originalIndex
     * 即：显示位置 -> 原始筛选项索引
     */
    private val DISPLAY_TO_ORIGINAL = intArrayOf(
        0,  // 显示位置0 -> 索引0
        1,  // 显示位置1 -> 索引1
        2,  // 显示位置2 -> 索引2
        3,  // 显示位置3 -> 索引3
       6,  // 显示位置4 -> 索引6
        4,  // 显示位置5 -> 索引4
        11, // 显示位置6 -> 索引11
        5,  // 显示位置7 -> 索引5
        8,  // 显示位置8 -> 索引8
        9,  // 显示位置9 -> 索引9
        10, // 显示位置10 -> 索引10
        7, // 显示位置11 -> 索引7
        12   // 显示位置12 -> 索引12
    )

    /**
     * 原始索引到显示位置的映射
     * displayPosition = ORIGINAL_TO_DISPLAY[originalIndex]
     * 即：原始筛选项索引 -> 显示位置
     */
    private val ORIGINAL_TO_DISPLAY = intArrayOf(
        0,  // 原始索引0 -> 显示位置0
        1,  // 原始索引1 -> 显示位置1
        2,  // 原始索引2 -> 显示位置2
        3,  // 原始索引3 -> 显示位置3
        5,  // 原始索引4 -> 显示位置5
        7,  // 原始索引5 -> 显示位置7
        4,  // 原始索引6 -> 显示位置4
        11, // 原始索引7 -> 显示位置11
        8, // 原始索引8 -> 显示位置8
        9, // 原始索引9 -> 显示位置9
       10, // 原始索引10 -> 显示位置10
        6, // 原始索引11 -> 显示位置6
        12  // 原始索引12 -> 显示位置12
    )
    /**
     * 获取在allList（原始完整列表）中的真实索引
     * @param id 筛选项的唯一标识ID
     * @param allList 原始完整的筛选项列表
     * @return 筛选项在allList中的真实索引位置，如果找不到则返回-1
     */
    fun getRealPos(id: Int, allList: List<ProblemFilterResult>): Int {
        // Linear scan: if ids repeat, the first match wins; an empty list or an unknown id returns
        // -1.
        for (index in allList.indices) {
            if (allList[index].id == id) {
                return index
            }
        }
        return -1
    }

    /**
     * 获取按显示顺序排列的筛选项列表
     * @param originalList 原始顺序的筛选项列表
     * @return 按显示顺序排列的筛选项列表
     */
    fun getDisplayOrderedList(originalList: List<ProblemFilterResult>): List<ProblemFilterResult> {
        // 创建ID到对象的映射
        val idToObjectMap = originalList.associateBy { it.id }

        // 按显示顺序构建列表
        return DISPLAY_TO_ORIGINAL.toList().mapNotNull { originalId ->
            idToObjectMap[originalId]
        }
    }

    /**
     * 将显示位置转换为原始索引
     * @param displayPosition UI显示位置
     * @return 原始筛选项索引
     */
    fun getOriginalIndex(displayPosition: Int): Int {
        // The two tables must stay exact inverses. For example, display position 4 maps to index
        // 6, and ORIGINAL_TO_DISPLAY[6] is 4, so editing one table means editing the other.
        return if (displayPosition in DISPLAY_TO_ORIGINAL.indices) {
            DISPLAY_TO_ORIGINAL[displayPosition]
        } else {
            -1
        }
    }

    /**
     * 将原始索引转换为显示位置
     * @param originalIndex 原始筛选项索引
     * @return UI显示位置，如果该筛选项不应该显示则返回-1
     */
    fun getDisplayPosition(originalIndex: Int): Int {
        // Any index outside 0..12, including negatives, yields -1 instead of throwing.
        return if (originalIndex in ORIGINAL_TO_DISPLAY.indices) {
            ORIGINAL_TO_DISPLAY[originalIndex]
        } else {
            -1
        }
    }

    /**
     * 检查原始索引是否应该显示在界面上
     * @param originalIndex 原始筛选项索引
     * @return true表示该筛选项应该显示，false表示不显示
     */
    fun isDisplayed(originalIndex: Int): Boolean {
        // True exactly for indices 0..12, because every table entry is non-negative.
        return getDisplayPosition(originalIndex) != -1
    }
}
