/*
 * Presenter for the reception assessment view that adds nothing to BaseMvpPresenter, since
 * initialize does no work.
 */
package com.teldatro.member.reception.desk.presenter

import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskReceptionAssessmentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IMemberReceptionDeskReceptionAssessmentPresenter : BaseMvpPresenter<IMemberReceptionDeskReceptionAssessmentView?>() {
    override fun initialize() {}
}
