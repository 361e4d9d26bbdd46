/*
 * Binds BaseMvpPresenter to IPersonalInfoView; its initialize override is empty, so it adds no
 * behavior.
 */
package com.teldatro.libworkgroup.presenter

import com.teldatro.libworkgroup.iview.IPersonalInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class PersonalInfoPresenter : BaseMvpPresenter<IPersonalInfoView>() {
    override fun initialize() {

    }

}
