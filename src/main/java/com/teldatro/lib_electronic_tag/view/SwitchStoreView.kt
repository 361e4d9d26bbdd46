/*
 * Callbacks for searching stores and running initialization, each returning its result on success
 * or a nullable message on failure.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.model.electronictag.InitResponseData
import com.teldatro.model.electronictag.Store
import com.teldatro.ui.base.mvp.view.MvpView

interface SwitchStoreView : MvpView {

    @Throws
    fun searchStoreListSuccess(storeList: List<Store>)

    @Throws
    fun searchStoreListFail(msg: String?)

    @Throws
    fun initSuccess(bean: InitResponseData)

    @Throws
    fun initFail(msg: String?)

}
