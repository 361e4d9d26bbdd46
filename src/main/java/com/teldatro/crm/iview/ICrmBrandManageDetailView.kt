/*
 * Callbacks delivering a brand detail, which may be null, or an error message on failure.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmBrandDetailInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmBrandManageDetailView : MvpView {
    fun getBrandDetail(detailInfo: CrmBrandDetailInfo?)
    fun error(msg: String?)
}
