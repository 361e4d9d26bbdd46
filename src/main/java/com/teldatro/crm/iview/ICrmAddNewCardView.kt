/*
 * Callbacks for a business card form: the card identify result or a failure message, and the add
 * and update outcomes as booleans.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CardIdentifyBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmAddNewCardView:MvpView {
    fun getCardIdentify(cardIdentifyBean: CardIdentifyBean?)
    fun getCardInfoFail(msg: String)
    fun addSuccess(success: Boolean)
    fun updateSuccess(success: Boolean)
}
