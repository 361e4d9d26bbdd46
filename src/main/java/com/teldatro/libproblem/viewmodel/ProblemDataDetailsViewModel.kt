/*
 * Keeps paging, sort, time-range, filter, scroll and table state for a problem-details screen in a
 * ViewModel, so it outlives configuration changes; it has no methods, so callers read and write
 * the fields directly.
 */
package com.teldatro.libproblem.viewmodel

import androidx.lifecycle.ViewModel
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.ProblemShopDimensionBean
import com.teldatro.widget.tabview.base.ITableContent
import com.teldatro.widget.tabview.base.ITableHeader

class ProblemDataDetailsViewModel : ViewModel() {
    var status = 0
    var showTheNextLevel = false
    var pageNumber = 0

    /**
     * 记录是否是首次加载，如果是首次加载为true
     */
    var isInitialLoad = true

    /**
     * 保存滚动位置
     */
    var savedScrollPosition = 0

    /**
     * 保存滚动偏移量
     */
    var savedScrollOffset = 0

    var sortIndex = 0
    var sortOrder = 0

    /**
     * Both times start null, meaning no range has been set.
     */
    var mStartTime: String? =null
    var mEndTime: String? =null

    var orderArray: Array<String>? = null

    /**
     * Defaults to 100 rows per page, with pageNumber starting at 0.
     */
    var pageSize = 100
    var depNodes: MutableList<String>  = mutableListOf()
    var filterList: List<ProblemFilterResult> = mutableListOf()
    var userIds: MutableList<Int> = mutableListOf()
    /**
     * These three lists start empty but are nullable, so readers must allow for null once they are
     * reassigned.
     */
    var tableContentList: MutableList<ITableContent>? = ArrayList()
    var tableGroupHeaderEntityList: MutableList<ITableHeader>? = ArrayList()
    var list: MutableList<ProblemShopDimensionBean>? = ArrayList()
}
