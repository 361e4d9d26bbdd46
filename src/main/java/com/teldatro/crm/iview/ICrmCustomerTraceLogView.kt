/*
 * Here the implementer supplies a Flow of paged trace log items rather than receiving pages, and
 * it gets back a deleted log id or a nullable error.
 */
package com.teldatro.crm.iview

import androidx.paging.PagingData
import com.teldatro.model.crm.CrmCustomerTraceLogInfo
import com.teldatro.ui.base.mvp.view.MvpView
import kotlinx.coroutines.flow.Flow

interface ICrmCustomerTraceLogView : MvpView {

    fun getPagingDataFlow() : Flow<PagingData<CrmCustomerTraceLogInfo>>

    fun deleteTraceLogSuccess(logId : Int)

    fun error(error: String?)
}
