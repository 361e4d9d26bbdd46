/*
 * Callbacks for deleting a member: success passes a string, and failure passes the error message.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipMemberSettingView : MvpView {

    /**
     * 成功删除
     *
     * @param string
     */
    fun deleteMemberSuccess(string: String)

    /**
     * error
     *
     * @param errorMessage
     */
    fun deleteMemberSuccessError(errorMessage: String)
}
