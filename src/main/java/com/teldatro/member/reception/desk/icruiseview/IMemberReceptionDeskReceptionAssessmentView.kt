/*
 * MVP view type whose body declares no callbacks beyond those of MvpView.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskReceptionAssessmentView : MvpView {
}
