/*
 * Holds mutable page settings and list positions in one data object, with three checks that turn
 * the score type, category IDs and search keyword into display decisions.
 */
package com.teldatro.lib_patrol_shop.model

/**
 * 巡店页面UI配置
 */
data class CruiseUIConfig(
    var isSimpleMode: Boolean = false,
    
    // 错误开关
    var isErrorSwitch: Boolean = false,
    
    // 验证范围
    var verifyRange: Int = 0,
    
    // 模板切换
    var isChangeTemplate: Boolean = false,
    
    // 关注项
    var isShowFocusItem: Boolean = false,
    
    // 自动关闭类别
    var isAutoCloseCategory: Boolean = true,
    
    // 固定搜索
    var isFixedSearch: Boolean = false,
    
    // 评分类型
    var scoreType: String? = null,
    
    // 类别ID
    var categoryIds: String? = "",
    
    // 搜索关键词
    var searchKeyword: String = "",
    
    // 右列表禁止
    var isRightRvForbidden: Boolean = false,
    
    // 父位置
    var parentPosition: Int = 0,
    
    // 详情位置
    var detailPosition: Int = 0,
    
    // 规则位置
    var mRulePosition: Int = -1
) {
    /**
     * 是否应该显示评分
     */
    fun shouldShowScore(): Boolean {
        // Any value other than exactly "2", including null, shows the score.
        return scoreType != "2"
    }
    
    /**
     * 是否有类别过滤
     */
    fun hasCategoryFilter(): Boolean {
        // Null, empty or whitespace-only IDs, such as the default "", mean no filter.
        return !categoryIds.isNullOrBlank()
    }
    
    /**
     * 是否正在搜索
     */
    fun isSearching(): Boolean {
        // A keyword made only of spaces does not count as searching.
        return searchKeyword.isNotBlank()
    }
}
