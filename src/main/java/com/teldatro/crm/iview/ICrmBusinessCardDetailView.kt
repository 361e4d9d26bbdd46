/*
 * Callbacks for a business card detail screen: card detail, the user's card list, return-card and
 * delete outcomes, saving the card as a clue, and failures.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmBusinessCardDetail
import com.teldatro.model.crm.CrmBusinessCardInfo
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 名片详情
 */
interface ICrmBusinessCardDetailView : MvpView {
    fun getCardDetailSuccess(data: CrmBusinessCardDetail?)
    /**
     * The data is nullable and comes paired with isSuccess, so the implementer should check
     * isSuccess before reading data.
     */
    fun getAllMyCardList(isSuccess: Boolean, data: List<CrmBusinessCardInfo>?)
    fun getBackCardSuccess(isSuccess: Boolean)
    fun deleteCardSuccess(isSuccess: Boolean)
    fun saveClue(clueBean: CrmClueDetailInfo, isAdd: Boolean)
    fun failure(msg: String?)
}
