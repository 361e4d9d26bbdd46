/*
 * Presenter for the desk's personal view; initialize does nothing and it makes no requests.
 */
package com.teldatro.member.reception.desk.presenter

import com.teldatro.member.reception.desk.icruiseview.IMemberDeskMyView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberDeskMyPresenter : BaseMvpPresenter<IMemberDeskMyView?>() {
    override fun initialize() {}
}
