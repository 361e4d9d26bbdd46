/*
 * Receives from AiPresenter a page of PaperAIAnylzeBean items, or a request-failure signal.
 */
package com.teldatro.libshopreportmarket.iview

import com.teldatro.model.shopreportmarket.PaperAIAnylzeBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IAiView : MvpView {
    fun getAiResult(list: List<PaperAIAnylzeBean>, isRefresh: Boolean)
    fun getFailureResult()
}
