/*
 * Handles a child tag being checked or unchecked. The tag's state is kept in two places that must
 * match: the shared tagStatusMap in StoreIntentManager, keyed by the tag id as a string, and the
 * activity's mChildTagsList. In both, selectType 2 means selected and 0 means not selected. After
 * updating both, the shops for that tag are requested again.
 */
package com.teldatro.lib_store_choose.ui

import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.utils.GsonUtils

/**
 * 标签下子标签选择点击事件处理
 * @param isSelected 是否选中
 * @param tagModel 子标签对象
 * @receiver 当前界面对象
 */
internal suspend fun StoreListOfTagActivity.selectClick(isSelected:Boolean,tagModel: ChildTags?){
    var key = tagModel?.id.toString()
    if (isSelected) {
        // An entry is created only on first selection, by copying the ChildTags fields into a
        // UserShopTagModel through a JSON round trip.
        if ((StoreIntentManager.getInstance().tagStatusMap[key] == null)) {
            val json = GsonUtils.toJson(tagModel)
            StoreIntentManager.getInstance().tagStatusMap[key] =
                GsonUtils.fromJson(json, UserShopTagModel::class.java)
        }
        StoreIntentManager.getInstance().tagStatusMap[key]?.selectType = 2
    } else {
        // Deselecting an id that has no entry changes nothing in the map.
        StoreIntentManager.getInstance().tagStatusMap[key]?.selectType = 0
    }
    mChildTagsList?.forEach {
        if ((tagModel != null) && (it.id == tagModel.id)) {
            if (isSelected){
                it.selectType = 2
            }else{
                it.selectType = 0
            }
        }
    }
    getShopsByTagId(key,getCachedUser().groupId.toString(),false,isSelected)
}
