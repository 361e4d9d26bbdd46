/*
 * Receives first-page backlog data, which may be null, together with its isRefresh flag.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmFirstPageBacklogListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmBackLogView:MvpView {
    fun getFirstPageBacklogList(data: CrmFirstPageBacklogListData?, isRefresh: Boolean)

}
