/*
 * Declares the two outcomes a view gets when loading supplementary-record history: a record list,
 * or a nullable error message.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.AppendixRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface IAppendixHistoryView : MvpView {
    
    /**
     * 获取补录记录成功
     */
    fun getAppendixSuccess(records: List<AppendixRecord>)
    
    /**
     * 获取补录记录失败
     */
    fun getAppendixFailure(msg: String?)
}
