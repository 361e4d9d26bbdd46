/*
 * Callbacks for a business card home screen: a non-null list of card info data, the user's card
 * list with a success flag, and a return-card outcome.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmBusinessCardInfo
import com.teldatro.model.crm.CrmBusinessCardInfoData
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 名片首页
 */
interface ICrmBusinessCardHomeView : MvpView {
    fun getCardInfoMap(dataList: List<CrmBusinessCardInfoData>)
    fun getAllMyCardList(isSuccess: Boolean, data: List<CrmBusinessCardInfo>?)
    fun getBackCardSuccess(isSuccess: Boolean)
}
