/*
 * Extends LoadMvpView, so implementers must also handle dialogState; it adds a store list with its
 * total count and tag data callbacks.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.model.StoreWithDeviceInfo
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.UserShopTagModel

interface IStoreTagV2View : LoadMvpView {

    fun setStoreList(listStore: MutableList<StoreWithDeviceInfo>,total:Int)

    fun setTagList(childTags: List<ChildTags>, data : List<UserShopTagModel>)
}
