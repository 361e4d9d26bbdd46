/*
 * Declares report-list view updates: contact text, query results or errors, and the outcome of
 * deleting each item.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.result.ReportMessage
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruisePresentationView : MvpView {
    fun updateContact(contact: String, isFold: Boolean)

    fun onQueryError(msg: String?)

    fun onQueryRecord(data: List<ReportMessage>, isTop: Boolean)

    fun onDeleteItemSuccess(position: Int)

    /**
     * The failure keeps the item position, an error code and a nullable message.
     */
    fun onDeleteItemFailed(position: Int, code: String, msg: String?)
}
