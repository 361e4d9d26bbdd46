/*
 * Reports a card identify result that may be null or a failure message, and a non-null clue to
 * save together with an isAdd flag.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CardIdentifyBean
import com.teldatro.model.crm.ClueBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmIdentifyView: MvpView {
    fun getCardIdentify(cardIdentifyBean: CardIdentifyBean?)

    fun failure(msg: String?)

    fun saveClue(clueBean: ClueBean, isAdd: Boolean)
}
