/*
 * Recomputes the selection state of a tag list and its shops from the selections held in
 * StoreIntentManager, then refreshes the screen. Tags with shops are checked by matching shop ids
 * against allSelectedTagShopList. Tags without shops take their state from tagStatusMap, or are
 * forced to full in select-all mode. The per-tag results roll up into the activity's
 * tagsSelectType and shopsSelectType, where 0 means none, 1 partial and 2 full. The last block
 * runs on the main thread, updates the adapter, writes the child tags back into tagStatusMap and
 * sets the parent tag's state.
 */
package com.teldatro.lib_store_choose.ui

import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.utils.GsonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ComposeSelectStatusTask(
    private val childTags: MutableList<ChildTags>?,
    private val activity: StoreListOfTagActivity,
    private val isSelectChange: Boolean?,
    private val childShops: MutableList<FavorShop>?
) {

    /**
     * This must run inside a coroutine. The counting and the changes to isChecked and selectType
     * happen on the caller's dispatcher, and only the adapter and map updates at the end switch to
     * Dispatchers.Main.
     */
    suspend fun composeSelectStatus() {
        var count = 0
        var shopsCount: Int
        var hasPartial = false
        if (!ListUtils.isEmpty(childTags)) {
            childTags!!.iterator().forEach { childTag ->
                if (!ListUtils.isEmpty(childTag.shops)) {//有下级门店
                    shopsCount = 0
                    childTag.shops.iterator().forEach {
                        if (StoreIntentManager.getInstance().allSelectedTagShopList.isNotEmpty()) {
                            // The scan stops at the first matching id, so a shop is counted at
                            // most once even if its id repeats in the global list. A shop with no
                            // match ends unchecked.
                            for (favorShop in StoreIntentManager.getInstance().allSelectedTagShopList) {
                                if (it.id == favorShop.id) {
                                    shopsCount++
                                    it.isChecked = true
                                    break
                                } else {
                                    it.isChecked = false
                                }
                            }
                        } else {
                            it.isChecked = false
                        }
                    }
                    // Example: for a tag with 3 shops, finding 3 gives 2, finding 1 gives 1 and
                    // sets hasPartial, and finding 0 gives 0.
                    if (shopsCount == 0) {
                        childTag.selectType = 0
                    } else {
                        if (shopsCount == childTag.shops?.size) {
                            childTag.selectType = 2
                            count++
                        } else {
                            childTag.selectType = 1
                            hasPartial = true
                        }
                    }
                } else {//没有下级门店
                    // A null isSelectChange is not equal to false, so a null value always takes
                    // the stored-state branch, even in select-all mode.
                    if (!(activity.isSelectAll && isSelectChange == false)) {
                        if (StoreIntentManager.getInstance().tagStatusMap
                                .containsKey(childTag.id.toString())) {
                            val userShopTagModel = StoreIntentManager.getInstance().tagStatusMap
                                .get(childTag.id.toString())
                            // A tag missing from tagStatusMap keeps whatever selectType it already
                            // had and is not counted.
                            childTag.selectType = userShopTagModel!!.selectType
                            if (childTag.selectType == 2) {
                                count++
                            } else if (childTag.selectType == 1) {
                                hasPartial = true
                            }
                        }
                    } else {

                        // Select-all mode marks a shopless tag as full and stores an empty shop
                        // list under its id, replacing any list that was stored there before.
                        childTag.selectType = 2
                        val list = ArrayList<FavorShop>()
                        StoreIntentManager.getInstance().tagStoreSelectedMap
                            .put(childTag.id.toString(), list)
                        count++
                    }
                }
            }
            // count holds only fully selected tags; any partially selected tag keeps the status
            // above 0. Example: 4 tags, 2 full gives 1.
            activity.tagsSelectType = if (count == 0 && !hasPartial) {
                0
            } else {
                if (count == childTags.size) {
                    2
                } else {
                    1
                }
            }
        }
        // If the first shop has id 0, the list is treated as empty and the shop state copies the
        // tag state. Example: 5 shops with 2 checked gives 1.
        if (!childShops.isNullOrEmpty() && childShops[0].id != 0) {
            count = 0
            childShops.iterator().forEach {
                if (it.isChecked) {
                    count++
                }
            }
            activity.shopsSelectType = if (count == 0) {
                0
            } else {
                if (count == childShops.size) {
                    2
                } else {
                    1
                }
            }
        } else {
            activity.shopsSelectType = activity.tagsSelectType
        }
        withContext(Dispatchers.Main) {
            activity.mAdapter?.setGroupList(childTags)
            activity.mAdapter?.notifyDataSetChanged()

            // This loop goes over activity.mChildTagsList rather than childTags. Each item is
            // converted to a UserShopTagModel through a JSON round trip before it is stored under
            // its id.
            activity.mChildTagsList?.iterator()?.forEach { item ->
                StoreIntentManager.getInstance().tagStatusMap[item.id.toString()] = GsonUtils
                    .fromJson(
                        GsonUtils.toJson(item), UserShopTagModel::class.java
                    )
            }

            //外层tag联动状态更新
            if (activity.tagsSelectType == 2 && activity.shopsSelectType == 2) {
                // The parent is full only when tags and shops are both full, and empty only when
                // both are empty. Any other mix makes it partial. If the parent id has no entry,
                // nothing changes.
                val model = StoreIntentManager.getInstance().tagStatusMap[activity.mParentTagId]
                model?.selectType = 2
            } else if (activity.tagsSelectType == 0 && activity.shopsSelectType == 0) {
                val model = StoreIntentManager.getInstance().tagStatusMap[activity.mParentTagId]
                model?.selectType = 0
            } else {
                val model = StoreIntentManager.getInstance().tagStatusMap[activity.mParentTagId]
                model?.selectType = 1
            }
        }
    }
}
