/*
 * Callbacks delivering a clue list or its error, plus a search count result that carries a clue
 * type and a hasData flag.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmMyClueData
import com.teldatro.ui.base.mvp.view.MvpView

interface IClueView :MvpView {
    fun getList(clueModelList: CrmMyClueData?)
    fun getErrorList(errMsg: String?)
    fun getSearchCount(clueType:Int, hasData: Boolean)
}
