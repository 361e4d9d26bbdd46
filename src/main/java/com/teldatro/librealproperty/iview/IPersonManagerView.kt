package com.teldatro.librealproperty.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 人员管理
 */
interface IPersonManagerView : MvpView {
}
