/*
 * Scan-confirmation view callbacks: an error message, pre-attendance data with a flag, and the
 * commit outcome.
 */
package com.teldatro.train.ui.offline.view

import com.teldatro.model.train.PreAttend
import com.teldatro.ui.base.mvp.view.MvpView

interface IScanConfirmView : MvpView{

    fun preErr(result: String)

    fun preAttend(bean: PreAttend?, isSuccess: Boolean)

    fun scanCodeCommitResult(isSuccess: Boolean)


}
