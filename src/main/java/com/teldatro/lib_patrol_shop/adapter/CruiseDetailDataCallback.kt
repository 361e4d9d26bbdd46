/*
 * Builds the execution-record list for a cruise detail item from a JSON response that holds an
 * isError flag and a data object keyed by day. Three CruiseExecuteDate entries are appended to
 * holder.cruiseExecuteDateList, and each entry carries that day's AiExecuteDateBean records. If
 * the host activity's history fragment exists but is hidden, and the adapter was not reached via a
 * suspend link, the first record found is handed to adapter.callback for playback. The
 * AiExecuteDateAdapter is then refreshed. On a parse failure, only the entries appended by this
 * call are removed, because start marks where they begin.
 */
package com.teldatro.lib_patrol_shop.adapter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.activity.CruiseRemoteChangeActivity
import com.teldatro.lib_patrol_shop.activity.CruiseVideoChangeActivity
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.DateChangeUtils
import org.json.JSONObject

/**
 * CruiseDetailDataCallback 加载近三天的 AI 执行记录；历史回放页未显示时自动播放第一条记录
 */
class CruiseDetailDataCallback(
    private val holder: CruiseErrorAdapter.CruiseDetailViewHolder,
    private val adapter: CruiseErrorAdapter,
    private val data: CruiseShopDBviewListObj,
    private val aiExecuteDateAdapter: AiExecuteDateAdapter?
) : OnResponseCallback<String?>() {

    /**
     * Records the list size before parsing, so rollback keeps any entries that earlier responses
     * left in the shared list.
     */
    override fun onSuccess(response: String?) {
        super.onSuccess(response)
        val start = holder.cruiseExecuteDateList.size
        try {
            // A parse failure anywhere below drops the days added so far, resets the
            // suspend-link flag and refreshes the list in the catch.
            val isEr = JSONObject(response).optBoolean("isError")
            // The data value is parsed again as a JSON object for every day; its keys must match
            // the date strings that getLatestTimeString produces.
            val str = JSONObject(response).optString("data")
            if (!isEr) {
                //当天及前两天的时间
                for (i in 3 downTo 1) {
                    // For i = 3, 2, 1 the offset i - 3 is 0, -1, -2, so the offset-0 day is
                    // appended first; a day whose array text is exactly "[]" gets a null list
                    // rather than an empty one.
                    holder.cruiseExecuteDateList.add(
                        CruiseExecuteDate(
                            adapter.getDateString(i),
                            DateChangeUtils.getLatestTimeString((DateChangeUtils.DateStyle.YYYY_MM_DD), (i - 3)),
                            adapter.shopId,
                            Integer.valueOf(data.viewShopId),
                            false,
                            if ((JSONObject(str).optString((DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, (i - 3)))) != "[]")) JSON.parseArray(
                                JSONObject(
                                    str
                                ).optString((DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, (i - 3)))),
                                AiExecuteDateBean::class.java
                            ) else null
                        )
                    )
                }
                // Auto-play needs either activity type with a non-null but invisible
                // mHistoryVideoFragment, and isFromSuspendLink false; any other activity type
                // never auto-plays.
                if (((adapter.mActivity is CruiseVideoChangeActivity
                            && (adapter.mActivity as CruiseVideoChangeActivity).mHistoryVideoFragment != null
                            && !((adapter.mActivity as CruiseVideoChangeActivity).mHistoryVideoFragment)!!.isVisible()) || (adapter.mActivity is CruiseRemoteChangeActivity
                            && (adapter.mActivity as CruiseRemoteChangeActivity).mHistoryVideoFragment != null
                            && !((adapter.mActivity as CruiseRemoteChangeActivity).mHistoryVideoFragment)!!.isVisible())) && !adapter.isFromSuspendLink) {
                    // Scans the whole list from index 0, including entries present before this
                    // response, and stops at the first entry with a non-empty list; its first bean
                    // plays from its captureTime to 23:59:59 of that entry's day.
                    for (j in 0 until holder.cruiseExecuteDateList.size) {
                        if (!ListUtils.isEmpty(holder.cruiseExecuteDateList[j]?.list)) {
                            adapter.callback?.playHistoryVideo(
                                holder.cruiseExecuteDateList[j]!!.list!![0].deviceId.toString(),
                                holder.cruiseExecuteDateList[j]!!.list!![0].captureTime,
                                holder.cruiseExecuteDateList[j]!!.dateTime + " 23:59:59",
                                holder.cruiseExecuteDateList[j]!!.list!![0]
                            )
                            // j is the index in the full list, which is the same list handed to
                            // refreshList below.
                            aiExecuteDateAdapter?.playBackFrist(true, j)
                            break
                        }
                    }
                }
                // Cleared whether or not playback started, so a suspend link suppresses auto-play
                // for one successful response only.
                adapter.isFromSuspendLink = false
                aiExecuteDateAdapter?.refreshList(holder.cruiseExecuteDateList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            while (holder.cruiseExecuteDateList.size > start) {
                holder.cruiseExecuteDateList.removeAt(holder.cruiseExecuteDateList.size - 1)
            }
            adapter.isFromSuspendLink = false
            aiExecuteDateAdapter?.refreshList(holder.cruiseExecuteDateList)
        }
    }
}
