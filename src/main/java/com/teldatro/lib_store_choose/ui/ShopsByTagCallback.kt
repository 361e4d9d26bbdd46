/*
 * Handles the response to a request for the shops under one tag. Depending on isSelected, it adds
 * those shops to the shared selection in StoreIntentManager or removes them from it. The tag's
 * list, the parent tag's list and the global allSelectedTagShopList are changed together, matching
 * rows in activity.dataList get their isChecked flag set, and the selected-count label is
 * refreshed. Every non-empty response ends with activity.composeSelectStatus, which recomputes the
 * tag states.
 */
package com.teldatro.lib_store_choose.ui

import android.text.Html

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop

import org.json.JSONObject

class ShopsByTagCallback(
    private val isSelected: Boolean,
    private val activity: StoreListOfTagActivity,
    private val tagId: String
) : StringHttpRequestCallback() {
    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        // A null or empty body skips all of this, including the status recompute.
        if (result != null && result.isNotEmpty()) {
            val jsonObject = JSONObject(result)
            val jsonArr = jsonObject.optString("data")
            val tempList = JSON.parseArray(jsonArr, FavorShop::class.java)
            // An empty data array only records the tag with an empty list or drops it, and leaves
            // the counter and the check flags unchanged.
            if (!ListUtils.isEmpty(tempList) ) {
                if (isSelected) {//添加
                    StoreIntentManager.getInstance().tagStoreSelectedMap.put(tagId, tempList)
                    val parentShopList = StoreIntentManager.getInstance()
                        .tagStoreSelectedMap[activity.mParentTagId]
                    // The fetched shops are appended to the parent's list without removing
                    // duplicates, unlike the global list, where distinct() removes them.
                    parentShopList?.addAll(tempList)
                    var tagShopTempList = StoreIntentManager.getInstance().allSelectedTagShopList
                    tagShopTempList = (tagShopTempList + tempList).distinct().toMutableList()
                    StoreIntentManager.getInstance().allSelectedTagShopList = tagShopTempList
                    // Rows are looked up by id, so the check flag is set on the activity's own
                    // objects and not on the parsed copies.
                    val allShopMap = activity.dataList.associateBy { it.id }
                    val newSelected =
                        StoreIntentManager.getInstance().tagStoreSelectedMap[tagId]
                    newSelected?.forEach {
                        allShopMap[it.id]?.isChecked = true
                    }
                } else {//移除
                    // A shop that is still selected through any other tag stays checked. This tag
                    // and the parent are left out of that check. Example: if this tag has shops 1
                    // and 2 and another selected tag has 2 and 3, keptIds is {2, 3} and only shop
                    // 1 is removed.
                    val keptIds = StoreIntentManager.getInstance().tagStoreSelectedMap
                        .filterKeys { it != tagId && it != activity.mParentTagId }
                        .values.flatMap { it.orEmpty() }.map { it.id }.toSet()
                    val removedList = tempList.filter { it.id !in keptIds }
                    val allShopMap = activity.dataList.associateBy { it.id }
                    removedList.forEach {
                        allShopMap[it.id]?.isChecked = false
                    }
                    StoreIntentManager.getInstance().tagStoreSelectedMap.remove(tagId)
                    val parentShopList = StoreIntentManager.getInstance().tagStoreSelectedMap[activity.mParentTagId]
                    parentShopList?.removeAll(removedList.toSet())
                    val tagShopTempList = StoreIntentManager.getInstance().allSelectedTagShopList
                    tagShopTempList.removeAll(removedList.toSet())
                }
                // The counter shows the size of the global list after the add or remove.
                activity.binding.tvSelectNum.text = Html.fromHtml(
                    activity.getClickString(
                        StoreIntentManager.getInstance().allSelectedTagShopList.size
                    )
                )
            } else {
                if (isSelected) {//空门店的tag
                    StoreIntentManager.getInstance().tagStoreSelectedMap.put(tagId, ArrayList())
                } else {
                    StoreIntentManager.getInstance().tagStoreSelectedMap.remove(tagId)
                }
            }
            activity.composeSelectStatus(activity.mChildTagsList, activity.dataList, true)
        }
    }

    /**
     * Server errors and transport failures only reach the base class, so no selection state
     * changes.
     */
    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }

}
