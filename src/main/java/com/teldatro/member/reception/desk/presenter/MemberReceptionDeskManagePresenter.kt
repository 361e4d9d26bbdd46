/*
 * Presenter for the manage view that only fulfils BaseMvpPresenter; it sends no requests and keeps
 * no state.
 */
package com.teldatro.member.reception.desk.presenter

import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskManageView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @ClassName MemberReceptionDeskManagePresenter
 */
public class MemberReceptionDeskManagePresenter :BaseMvpPresenter<IMemberReceptionDeskManageView>(){

    override fun initialize() {

    }

}
