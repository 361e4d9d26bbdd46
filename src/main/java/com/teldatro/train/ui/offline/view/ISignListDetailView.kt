/*
 * View callback receiving a nullable list of sign detail entries plus a success flag.
 */
package com.teldatro.train.ui.offline.view

import com.teldatro.model.train.SignDetailListInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ISignListDetailView: MvpView {
    fun getList(info: List<SignDetailListInfo>?, isSuccess: Boolean)
}
