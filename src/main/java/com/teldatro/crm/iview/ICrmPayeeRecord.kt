/*
 * Payee record callbacks: record data that may be null on success, or a nullable message through
 * onError.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmPayeeRecordData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmPayeeRecord : MvpView{

    fun getPayeeRecordSuccess(recordData: CrmPayeeRecordData?)

    fun onError(msg: String?)
}
