/*
 * Callbacks for members filtered by tag: the refresh callback gets page one, the load callback
 * gets later pages.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.model.membership.VipBo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipLabelListView : MvpView {
    fun getLabelListRefresh(list: List<VipBo>)

    fun getLabelListLoadData(list: List<VipBo>)

    fun getLabelListError()
}
