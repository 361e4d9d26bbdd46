package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmView : MvpView {
    fun onGetOpenId(success: Boolean)
    fun getUnReadSpyCount(count: Int)
    /**
     * The empty default body lets implementers skip repayment unread counts.
     */
    fun onGetRepaymentUnreadCount(count: Int) {

    }

    /**
     * Sales screen: the tabs the user may see (null when none) and the user's name.
     */
    fun setHeadTitle(headStrs: Array<String>?, userName: String?)
    fun showToast(msg: String?)
    fun startLoadingDialog(msg: String?)
    fun closeLoadingDialog()
}
