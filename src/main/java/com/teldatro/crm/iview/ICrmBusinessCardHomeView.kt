package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmBusinessCardInfo
import com.teldatro.model.crm.CrmBusinessCardInfoData
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 名片首页
 */
interface ICrmBusinessCardHomeView : MvpView {
    /**
     * dataList may be null, so the view must handle having no card data.
     */
    fun getCardInfoMap(dataList: MutableList<CrmBusinessCardInfoData>?)
    fun getAllMyCardList(isSuccess: Boolean, data: MutableList<CrmBusinessCardInfo>?)
    fun getBackCardSuccess(isSuccess: Boolean)
}
