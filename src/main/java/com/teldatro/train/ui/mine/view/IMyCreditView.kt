/*
 * Lets a presenter deliver credit records grouped by month, along with a success flag.
 */
package com.teldatro.train.ui.mine.view

import com.teldatro.model.train.UserCreditByMonth
import com.teldatro.ui.base.mvp.view.MvpView

interface IMyCreditView: MvpView {

    fun myCreditList(credits: List<UserCreditByMonth?>?,isSuccess:Boolean)

}
