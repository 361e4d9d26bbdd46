/*
 * Asks the host to refresh or load another page of results for a type.
 */
package com.teldatro.crm.listener

interface CrmGlobalSearchFragmentCallBack {
    /**
     * 刷新或者加载更多
     */
    fun onRefreshOrLoadMore(type: String , pageNo: Int , pageSize: Int , isRefresh: Boolean)
}
