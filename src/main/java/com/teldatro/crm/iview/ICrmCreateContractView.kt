/*
 * Tells the contract creation screen that a contract has been saved.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCreateContractView : MvpView {
    fun saveContractSuccess()
}
