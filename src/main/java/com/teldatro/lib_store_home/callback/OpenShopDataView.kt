/*
 * One callback delivers the data model for the opening screen, with isSuccess telling a failed
 * load apart from a null model.
 */
package com.teldatro.lib_store_home.callback

import com.teldatro.lib_store_home.model.OpenShopDataModel
import com.teldatro.ui.base.mvp.view.MvpView

interface OpenShopDataView : MvpView {

    /**
     * 获取开业数据所需模块数据
     */
    fun getData(model: OpenShopDataModel?, isSuccess: Boolean)

}
