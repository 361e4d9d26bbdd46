/*
 * Reports whether adding a business card contact succeeded, as a single boolean.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 名片联系人
 */
interface ICrmBusinessCardContactsView : MvpView {
    fun addContactSuccess(success: Boolean)
}
