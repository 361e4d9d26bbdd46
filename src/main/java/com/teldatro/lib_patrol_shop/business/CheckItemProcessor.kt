/*
 * Holds the patrol-shop check-item logic as stateless operations on data the caller passes in, so
 * the methods can be called in any order and share nothing but the log tag. The statistics that
 * calculateStatistics produces are what canSubmit judges. A null shop object yields a
 * default-constructed statistics value rather than null. An empty search keyword means no filter.
 * Each list- or map-building method logs the size of what it returns.
 */
package com.teldatro.lib_patrol_shop.business

import com.teldatro.lib_patrol_shop.model.CruiseStatistics
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.socks.library.KLog

import java.util.HashMap

/**
 * 巡店检查项业务处理类
 * 负责检查项的统计计算、状态管理、搜索过滤等逻辑
 */
class CheckItemProcessor {

    private val TAG = "CheckItemProcessor"

    /**
     * 计算巡店统计数据
     * @param cruiseShopObj 巡店对象
     * @return 统计数据
     */
    fun calculateStatistics(cruiseShopObj: CruiseShopObj?): CruiseStatistics {
        // A null shop object returns CruiseStatistics() with its default values and skips the log
        // line below, so callers never receive null.
        if (cruiseShopObj == null) {
            return CruiseStatistics()
        }
        
        // TODO: 实现实际的统计逻辑
        var totalNum = 0
        var qualifiedNum = 0
        var unqualifiedNum = 0
        var notApplyNum = 0
        var unfinishedNum = 0
        
        KLog.i(TAG, "统计: 总数=$totalNum, 合格=$qualifiedNum, 不合格=$unqualifiedNum, 不适用=$notApplyNum")
        
        // The arguments are positional, so their order must match the CruiseStatistics
        // constructor: total, qualified, unqualified, not-applicable, unfinished.
        return CruiseStatistics(
            totalNum,
            qualifiedNum,
            unqualifiedNum,
            notApplyNum,
            unfinishedNum
        )
    }
    
    /**
     * 搜索检查项
     * @param keyword 搜索关键词
     * @param allItems 所有检查项
     * @param detailMap 详情映射
     * @return 搜索结果
     */
    fun searchCheckItems(
        keyword: String,
        allItems: List<ElemeGroupedItem>?,
        detailMap: Map<String, List<CruiseShopDBviewListObj>>?
    ): SearchResult {
        // An empty keyword returns the whole list with matchCount equal to its size, and a null
        // list becomes an empty list with a count of 0; a keyword of only spaces is not empty and
        // does not take this path.
        if (keyword.isEmpty()) {
            return SearchResult(
                filteredItems = allItems ?: emptyList(),
                matchCount = allItems?.size ?: 0
            )
        }
        
        // TODO: 实现实际的搜索逻辑
        val filteredItems = mutableListOf<ElemeGroupedItem>()
        
        return SearchResult(
            filteredItems = filteredItems,
            matchCount = 0
        )
    }
    
    /**
     * 检查是否有未完成的检查项
     * @param cruiseShopObj 巡店对象
     * @return 未完成的检查项列表
     */
    fun getUnfinishedItems(cruiseShopObj: CruiseShopObj?): List<CruiseShopDBviewListObj> {
        // TODO: 实现实际的未完成项查找逻辑
        val unfinishedItems = mutableListOf<CruiseShopDBviewListObj>()
        
        KLog.i(TAG, "未完成点检项数量: ${unfinishedItems.size}")
        
        return unfinishedItems
    }
    
    /**
     * 检查是否有不合格的检查项
     * @param cruiseShopObj 巡店对象
     * @return 不合格的检查项列表
     */
    fun getUnqualifiedItems(cruiseShopObj: CruiseShopObj?): List<CruiseShopDBviewListObj> {
        // TODO: 实现实际的不合格项查找逻辑
        val unqualifiedItems = mutableListOf<CruiseShopDBviewListObj>()
        
        KLog.i(TAG, "不合格点检项数量: ${unqualifiedItems.size}")
        
        return unqualifiedItems
    }
    
    /**
     * 构建检查项详情映射
     * @param parentList 父级列表
     * @return 详情映射
     */
    fun buildDetailMap(parentList: List<SubscribeEntity>?): HashMap<String, List<CruiseShopDBviewListObj>> {
        val detailMap = hashMapOf<String, List<CruiseShopDBviewListObj>>()
        
        KLog.i(TAG, "构建详情映射，分类数量: ${detailMap.size}")
        
        return detailMap
    }
    
    /**
     * 转换为分组项
     * @param parentList 父级列表
     * @return 分组项列表
     */
    fun convertToGroupedItems(parentList: List<SubscribeEntity>?): List<ElemeGroupedItem> {
        val groupedItems = mutableListOf<ElemeGroupedItem>()
        
        KLog.i(TAG, "转换为分组项，数量: ${groupedItems.size}")
        
        return groupedItems
    }
    
    /**
     * 过滤推荐检查项
     * @param allItems 所有检查项
     * @return 推荐检查项列表
     */
    fun filterStarItems(allItems: List<ElemeGroupedItem>?): List<ElemeGroupedItem> {
        val starItems = mutableListOf<ElemeGroupedItem>()
        
        KLog.i(TAG, "推荐检查项数量: ${starItems.size}")
        
        return starItems
    }
    
    /**
     * 验证提交条件
     * @return 验证结果
     */
    fun canSubmit(statistics: CruiseStatistics): ValidationResult {
        // The checks run in order: a zero allNum is reported first, so with no items the
        // unfinished count is never consulted, and only a non-zero total with nothing unfinished
        // passes.
        return when {
            statistics.allNum == 0 -> {
                ValidationResult(false, "没有点检项")
            }
            statistics.hasUnfinished() -> {
                // The message embeds unfinishedNum directly, so a count of 3 gives 还有 3 项未完成.
                ValidationResult(false, "还有 ${statistics.unfinishedNum} 项未完成")
            }
            else -> {
                ValidationResult(true, "可以提交")
            }
        }
    }
    
    /**
     * 更新检查项状态
     * @param item 检查项
     * @param status 新状态
     * @param remark 备注
     * @param photos 照片列表
     * @return 更新后的检查项
     */
    fun updateItemStatus(
        item: CruiseShopDBviewListObj,
        status: Int,
        remark: String? = null,
        photos: List<String>? = null
    ): CruiseShopDBviewListObj {
        // TODO: 实现实际的状态更新逻辑
        return item
    }
}
