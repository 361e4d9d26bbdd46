/*
 * Declares view results for an assist-problem screen: its detail, a standard bean for image
 * display, help-record submit success, and one shared nullable failure message.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.AssistProblemDetailBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IAssistProblemView : MvpView {

    fun getFailure(msg: String?)

    fun getAssistProblemDetail(assistProblemDetail: AssistProblemDetailBean)

    /*
多图展示
 */
    fun showDetailsSuccess(standardBean: ShopStandardBean)

    fun submitHelpRecordSuccess()
}
