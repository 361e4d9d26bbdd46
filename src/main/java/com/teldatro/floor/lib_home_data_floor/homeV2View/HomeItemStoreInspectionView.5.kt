package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.teldatro.floor.lib_home_data_floor.adapter.FilterAdapter
import com.teldatro.lib_home_data_floor.R
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.StoreInspectionInfo
import com.teldatro.model.homItemData.TempItemInfo
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import java.util.Date

/**
 * Home data floor item for store inspection. Its search filters are saved per user in local
 * storage and restored from there.
 */
class HomeItemStoreInspectionView @JvmOverloads constructor(
    context: Context,
) : IHomeV2Action<StoreInspectionInfo>(
) {

    private lateinit var listRangeDateChoose: List<String>
    internal lateinit var listStoreInspectionTemp: List<TempItemInfo>
    private lateinit var listStoreInspectionWay: List<String>
    private lateinit var listStoreStatusOptions: List<String>

    internal val postNetData= PostNetData(0, tempName = "", openStatusIndexes = mutableListOf())
    private lateinit var filterAdapter: FilterAdapter

    /**
     * 获取本地门店巡店搜索信息
     */
    private fun getLocalPostNetData() {
        // Any failure here, such as nothing saved yet, unparsable JSON, an unset lateinit list or
        // an out-of-range index in refreshSearchView, is caught and ignored. Fields already copied
        // by then stay changed.
        try {
            val data: PostNetData = GsonUtils.fromJson(
                EasyDataStore.getData(
                    context,
                    "CONTACT_HOME_ITEM_DATA_SEARCH_" + LoginUtils.getCachedUserId(),
                    ""
                ), object :
                    TypeToken<PostNetData>() {}.type
            ) as PostNetData
            postNetData.storeInspectionWay = data.storeInspectionWay
            postNetData.rangeDate = data.rangeDate
            // Presets 0–4 are recomputed from today, so a restored "last week" follows the current
            // date. For any other value the custom dates are not taken from the saved data.
            when (postNetData.rangeDate) {
                0 -> {
                    val lastWeekDate = DateChangeUtils.getPreviousWeekStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = lastWeekDate.first
                    postNetData.customEndDate = lastWeekDate.second
                }
                1 -> {
                    val lastMonthDate = DateChangeUtils.getPreviousMonthStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = lastMonthDate.first
                    postNetData.customEndDate = lastMonthDate.second
                }
                2 -> {
                    postNetData.customStartDate =
                        DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    postNetData.customEndDate =
                        DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                }
                3 -> {
                    val weekDate = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = weekDate.first
                    postNetData.customEndDate = weekDate.second
                }
                4 -> {
                    val monthDate = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = monthDate.first
                    postNetData.customEndDate = monthDate.second
                }
            }

            // An index of -1 means no template is chosen. It is always paired with id -200 and an
            // empty name.
            if (data.tempIndex == -1){
                postNetData.tempIndex = -1
                postNetData.tempCurrentId = -200
                postNetData.tempName = ""
            } else {
                // A saved template index is kept only if the template at that index still has the
                // saved id. Otherwise the list is searched by id. If the id is gone, the selection
                // falls back to no template (-1 / -200 / "").
                if (listStoreInspectionTemp.size > data.tempIndex) {
                    if (listStoreInspectionTemp[data.tempIndex].id == data.tempCurrentId) {
                        postNetData.tempIndex = data.tempIndex
                        postNetData.tempCurrentId = data.tempCurrentId
                        postNetData.tempName = data.tempName
                    } else {
                        postNetData.tempIndex = -1
                        postNetData.tempCurrentId = -200
                        postNetData.tempName = ""

                        for (index in listStoreInspectionTemp.indices) {
                            if (listStoreInspectionTemp[index].id == data.tempCurrentId) {
                                postNetData.tempIndex = index
                                postNetData.tempCurrentId = data.tempCurrentId
                                postNetData.tempName = data.tempName
                                break
                            }
                        }
                    }
                } else {
                    postNetData.tempIndex = -1
                    postNetData.tempCurrentId = -200
                    postNetData.tempName = ""

                    for (index in listStoreInspectionTemp.indices) {
                        if (listStoreInspectionTemp[index].id == data.tempCurrentId) {
                            postNetData.tempIndex = index
                            postNetData.tempCurrentId = data.tempCurrentId
                            postNetData.tempName = data.tempName
                            break
                        }
                    }
                }
            }

            postNetData.openStatus = data.openStatus
            // A new mutable list is made, so later edits to the selection do not write into the
            // deserialized object.
            postNetData.openStatusIndexes = data.openStatusIndexes.toMutableList()
            postNetData.isAllStoreStatus = data.isAllStoreStatus
            refreshSearchView()
        } catch (e: Exception) {

        }
    }

    /**
     * 搜索视图刷新
     */
    private fun refreshSearchView() {
        // Way 0 shows the generic type title rather than list entry 0.
        if (postNetData.storeInspectionWay == 0){
            filterAdapter.updateItemTitle(0, resources.getString(R.string.str_cruise_type))
        } else{
            filterAdapter.updateItemTitle(0, listStoreInspectionWay[postNetData.storeInspectionWay])
        }

        if (postNetData.tempIndex == -1){
            filterAdapter.updateItemTitle(1, resources.getString(R.string.check_template))
        }else{
            filterAdapter.updateItemTitle(1, listStoreInspectionTemp[postNetData.tempIndex].name)
        }
        // rangeDate must be a valid index into listRangeDateChoose, or this throws.
        filterAdapter.updateItemTitle(2, listRangeDateChoose[postNetData.rangeDate])
        if (postNetData.isAllStoreStatus || postNetData.openStatusIndexes.isEmpty()) {
            filterAdapter.updateItemTitle(3, resources.getString(R.string.all))
        } else {
            // Indexes past the option list map to "" and are dropped. With five options and three
            // picked, the title is "A,B...". If all options are picked, or none are valid, it
            // shows "all".
            val store = postNetData.openStatusIndexes
                .map { i -> if (i < listStoreStatusOptions.size) listStoreStatusOptions[i] else "" }
                .filter { it.isNotEmpty() }
            filterAdapter.updateItemTitle(
                3, when {
                    store.isEmpty() -> resources.getString(R.string.all)
                    store.size >= listStoreStatusOptions.size -> resources.getString(R.string.all)
                    store.size == 1 -> store[0]
                    store.size <= 2 -> store.joinToString(",")
                    else -> store.take(2).joinToString(",") + "..."
                }
            )
        }
    }

    /**
     * 保存门店巡店搜索信息
     */
    private fun savePostNetData() {
        // This uses the same per-user key that getLocalPostNetData reads, so each user id has its
        // own saved filters.
        EasyDataStore.putData(
            context,
            "CONTACT_HOME_ITEM_DATA_SEARCH_" + LoginUtils.getCachedUserId(),
            GsonUtils.toJson(postNetData)
        )
    }
}
