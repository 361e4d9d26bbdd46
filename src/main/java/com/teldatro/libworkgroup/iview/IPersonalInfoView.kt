package com.teldatro.libworkgroup.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * @Title: IPersonalInfoView
 * @Package com.teldatro.libworkgroup.iview
 */
interface IPersonalInfoView: MvpView {
}
