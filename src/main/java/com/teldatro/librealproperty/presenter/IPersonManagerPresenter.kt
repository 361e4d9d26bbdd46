/*
 * Presenter for IPersonManagerView that issues no requests and has an empty initialize.
 */
package com.teldatro.librealproperty.presenter

import com.teldatro.librealproperty.iview.IPersonManagerView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 人员管理
 */
class IPersonManagerPresenter: BaseMvpPresenter<IPersonManagerView>() {
    override fun initialize() {

    }
}
