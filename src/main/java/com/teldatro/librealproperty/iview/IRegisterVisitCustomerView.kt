/*
 * A marker view that declares no callbacks beyond those of MvpView.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IRegisterVisitCustomerView : MvpView {
}
