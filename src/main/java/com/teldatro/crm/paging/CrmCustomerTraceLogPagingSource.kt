/*
 * Loads one customer's trace log records for Jetpack Paging, using page numbers as keys. load
 * turns the key into a page, waits for the callback-based CrmApi request, and wraps the returned
 * records in a LoadResult.Page. Any exception becomes a LoadResult.Error instead. getRefreshKey
 * picks the page to reload from after invalidation, near the list's current scroll position.
 */
package com.teldatro.crm.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.model.crm.CrmCustomerTraceLogInfo
import com.teldatro.model.crm.CrmCustomerTraceLogModel
import com.socks.library.KLog

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

class CrmCustomerTraceLogPagingSource(
    private val cycleContext: HttpCycleContext?,
    private val customerId: Int
) : PagingSource<Int, CrmCustomerTraceLogInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CrmCustomerTraceLogInfo> {
        return try {
            // A null key marks the first load. Each request asks for PAGE_SIZE records;
            // params.loadSize is only logged.
            val page = params.key ?: STARTING_PAGE_INDEX
            KLog.d("CrmCustomerTraceLog", "PagingSource load: page=$page, loadSize=${params.loadSize}")
            
            // Adapts the callback API to a coroutine. Business errors and network failures both
            // resume with an exception, so they give LoadResult.Error, not an empty page.
            val response = suspendCancellableCoroutine<CrmCustomerTraceLogModel?> { continuation ->
                CrmApi.getInstance().getCrmCustomerTraceLogList(
                    CrmParamSet.getCustomerTraceLogList(cycleContext, customerId, page, PAGE_SIZE),
                    object : OnResponseCallback<CrmCustomerTraceLogModel>() {
                        override fun onSuccess(data: CrmCustomerTraceLogModel?) {
                            super.onSuccess(data)
                            // data may be null; that case becomes an empty page below.
                            continuation.resume(data)
                        }

                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            continuation.resumeWithException(Exception("$resultCode: $errorMessage"))
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            continuation.resumeWithException(Exception("$errorCode: $msg"))
                        }
                    }
                )
            }
            // A null response or a null record list yields an empty page.
            val data = response?.records ?: emptyList()
            // A full page of 20 may have more after it, so page 2 gives nextKey 3. A page of 7
            // records gives null and ends the list.
            val nextKey = if (data.size < PAGE_SIZE) null else page + 1
            // Page 1 has no earlier page; page 3 gives prevKey 2.
            val prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1

            KLog.d("CrmCustomerTraceLog", "PagingSource result: dataSize=${data.size}, nextKey=$nextKey, prevKey=$prevKey")

            LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            KLog.d("CrmCustomerTraceLog", "PagingSource error: ${e.message}")
            LoadResult.Error(e)
        }
    }

    /**
     * With no anchor this returns null, and paging restarts at page 1. Otherwise a closest page
     * with prevKey 2 gives 3, and the first page (prevKey null, nextKey 2) gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CrmCustomerTraceLogInfo>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object {
        private const val STARTING_PAGE_INDEX = 1
        /**
         * Sent as the request size and compared with the returned count to detect the last page.
         */
        private const val PAGE_SIZE = 20
    }
}
