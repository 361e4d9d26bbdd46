/*
 * View callbacks for the uploaded picture paths and for the card returned after it is saved or
 * updated.
 */
package com.teldatro.shopreport.iview

import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportCardInfoView : MvpView {
    fun uploadPicResult(avatarPath: String, weiXinCodePath: String)
    fun saveOrUpdateCardResult(bean: CardInfoAndStyleBean?)
}
