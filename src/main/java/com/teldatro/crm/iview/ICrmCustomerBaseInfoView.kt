/*
 * Adds nothing to MvpView, so implementers only need the inherited members.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCustomerBaseInfoView: MvpView {
}
