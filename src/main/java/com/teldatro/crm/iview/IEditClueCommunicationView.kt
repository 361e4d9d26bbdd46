/*
 * Edit callbacks for commit success, an error that may be null, and a modify result that carries
 * no data.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IEditClueCommunicationView: MvpView {
    fun onCommitSuccess()
    fun onError(message:String?)
    fun getModifyResult()
}
