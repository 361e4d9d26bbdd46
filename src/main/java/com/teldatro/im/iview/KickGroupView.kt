/*
 * One callback that hands the view its loaded list of KickUser entries.
 */
package com.teldatro.im.iview

import com.teldatro.model.im.KickUser
import com.teldatro.ui.base.mvp.view.MvpView

interface KickGroupView  : MvpView {
    fun getSuccess(imUserList: List<KickUser>)
}
