/*
 * Declares view updates for a check-record screen: contact, org and time fields, clearing the
 * template, check method and data source, and query results or errors.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.CheckAndProblemAppData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseRecordView : MvpView {
    /**
     * 更新检查人
     *
     * @param content  内容
     * @param isNeedAt 是否需要@
     */
    fun updateContact(content: String?, isNeedAt: Boolean)

    fun updateOrg(content: String?, isNeedAt: Boolean)

    /**
     * Both time and flag are nullable.
     */
    fun updateTime(time: String?, flag: Int?)

    fun clearTemplate(content: String?)


    fun clearCheckMethod()

    fun clearDataSource()

    fun onQueryError(msg: String?)

    fun onQueryRecord(data: List<CheckAndProblemAppData>, isTop: Boolean)
}
