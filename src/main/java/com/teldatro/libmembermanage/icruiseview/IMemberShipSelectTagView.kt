/*
 * Callbacks for choosing a tag: the full tag list, which may be null, plus two separate message
 * callbacks for error and failure cases.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.model.membership.AllVipTagsListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipSelectTagView : MvpView {
    fun getAllTag(data: List<AllVipTagsListBean>?)

    fun error(msg: String)

    fun fail(msg: String)
}
