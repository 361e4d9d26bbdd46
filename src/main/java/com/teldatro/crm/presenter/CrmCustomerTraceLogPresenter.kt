/*
 * Provides a paged stream of one customer's follow-up records and deletes single records.
 * getPagingDataFlow wraps CrmCustomerTraceLogPagingSource in a Pager from the Android Paging
 * library, and the view collects the returned Flow. deleteTraceLog posts through the CrmApi
 * singleton and reports back with the deleted id or an error message.
 */
package com.teldatro.crm.presenter

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmCustomerTraceLogView
import com.teldatro.crm.paging.CrmCustomerTraceLogPagingSource
import com.teldatro.model.crm.CrmCustomerTraceLogInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog

import kotlinx.coroutines.flow.Flow

/**
 * 客户跟进记录Presenter
 * 实现分页加载和删除跟进记录功能
 */
class CrmCustomerTraceLogPresenter : BaseMvpPresenter<ICrmCustomerTraceLogView>() {

    override fun initialize() {
    }

    /**
     * 创建分页数据流
     * @param mContext 网络请求上下文
     * @param customerId 客户ID
     * @return PagingData流
     */
    fun getPagingDataFlow(mContext: HttpCycleContext?, customerId: Int): Flow<PagingData<CrmCustomerTraceLogInfo>> {

        KLog.d("CrmCustomerTraceLog", "Presenter: 创建PagingDataFlow，配置参数 - pageSize: 20, initialLoadSize: 20, prefetchDistance: 1, maxSize: 200")

        // Pages hold 20 items and the first load is also 20. The next page is requested when the
        // user scrolls within 5 items of the loaded end. At most 200 items stay in memory before
        // distant pages are dropped. The library requires maxSize to be at least pageSize + 2 ×
        // prefetchDistance, which here is 20 + 10 = 30.
        return Pager(
            config = PagingConfig(
                pageSize = 20, // 每页加载数量
                prefetchDistance = 5, // 预取距离
                enablePlaceholders = false, // 禁用占位符
                initialLoadSize = 20, // 初始加载数量
                maxSize = 200 // 最大内存中的数据量
            )
        ) {
            // The factory runs again on every refresh or invalidation, because a PagingSource
            // cannot be reused once it is invalidated.
            KLog.d("CrmCustomerTraceLog", "Presenter: 创建新的PagingSource实例")
            CrmCustomerTraceLogPagingSource(mContext, customerId)
        }.flow
    }

    /**
     * 删除跟进记录
     * @param mContext 网络请求上下文
     * @param traceLogId 跟进记录ID
     * @param position 在列表中的位置
     */
    fun deleteTraceLog(mContext: HttpCycleContext?, traceLogId: Int, position: Int) {
        CrmApi.getInstance().getDeleteTraceLog(
            CrmParamSet.getDeleteTraceLog(mContext, traceLogId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(msg: String?) {
                    super.onSuccess(msg)
                    // Success returns the record id to the view rather than a list index.
                    view?.deleteTraceLogSuccess(traceLogId)
                }

                // Only transport failures are forwarded here as a message, and no onSuccessError
                // override is given in this callback.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.error(msg)
                }
            }
        )
    }
}
