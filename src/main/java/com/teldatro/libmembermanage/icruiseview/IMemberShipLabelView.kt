/*
 * Callbacks a screen implements to receive every VIP tag in one list, or an error message when
 * that load fails.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.model.membership.AllVipTagsListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipLabelView : MvpView {
    /**
     * 获取全部标签回调
     */
    fun getVipTagInfo(list: List<AllVipTagsListBean>)

    /**
     * 获取全部标签错误回调
     */
    fun getVipTagInfoError(errorMessage: String)
}
