package com.teldatro.crm.listener

/**
 * 合同监听
 */
interface ICrmContractUpdateListener {
    /**
     * 刷新
     */
    fun onRefresh()

    /**
     * 加载更多
     */
    fun onLoadMore()
}
