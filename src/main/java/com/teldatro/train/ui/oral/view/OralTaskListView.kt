/*
 * Receives the result of loading the oral task list, where the list may be null.
 */
package com.teldatro.train.ui.oral.view

import com.teldatro.model.train.OralTaskBean
import com.teldatro.ui.base.mvp.view.MvpView

interface OralTaskListView : MvpView {

    fun getTaskListSuccess(isSuccess: Boolean, list: List<OralTaskBean>?)
}
