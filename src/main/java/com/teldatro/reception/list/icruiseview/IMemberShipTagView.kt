/*
 * Tag callbacks: settingTags reports a save without data, queryAllTag and queryMemberTag deliver
 * nullable lists, and errors arrive as strings, except for settingTagsError and fail, which take
 * no arguments.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.AllVipTagsListBean
import com.teldatro.model.membership.CurVipTagListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipTagView: MvpView {
    fun settingTags()

    fun settingTagsError()

    fun fail()

    fun queryAllTag(allVipTagsListBeans: List<AllVipTagsListBean>?)

    fun queryAllTagsError(error: String)

    fun queryMemberTag(curVipTagListBeans: List<CurVipTagListBean?>?)

    fun queryMemberTagError(error: String)
}
