/*
 * View callbacks reporting that saving a label succeeded, or failed with an optional message.
 */
package com.teldatro.lib_contacts.viewinterface

import com.teldatro.ui.base.mvp.view.MvpView

interface  ILabelAddView: MvpView {
    fun savelabelSuccess()
    fun getMsgFailure(msg:String?)
}
