/*
 * Handles the response to a request for a shop view's recent execution records. It appends three
 * CruiseExecuteDate entries to the holder's shared cruiseExecuteDateList, may start playback of
 * the first record found, and then refreshes the date adapter. The holder's list outlives this
 * callback, so a failure removes only the entries this response added. The adapter's
 * isFromSuspendLink flag blocks auto-play; it is cleared once the days are added or when parsing
 * fails, but stays set when the body reports isError.
 */
package com.teldatro.lib_patrol_shop.adapter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.activity.CruiseRemoteChangeActivity
import com.teldatro.lib_patrol_shop.activity.CruiseVideoChangeActivity
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter.CruiseDetailViewHolder
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.DateChangeUtils

import org.json.JSONObject

class CruiseDetailAddEventsCallback(private val holder: CruiseDetailViewHolder, private val cruiseDetailAdapter: CruiseDetailAdapter, private val data: CruiseShopDBviewListObj, private val aiExecuteDateAdapter: AiExecuteDateAdapter?) : OnResponseCallback<String?>() {
    override fun onSuccess(s: String?) {
        super.onSuccess(s)
        // List size before appending; the catch trims the list back to this length, e.g. 6 entries
        // before, 2 added, then a throw leaves 6.
        val start = holder.cruiseExecuteDateList.size
        try {
            // A malformed or null body throws; the catch below drops the entries added so far,
            // resets the suspend-link flag and refreshes the list.
            val isError = JSONObject(s).optBoolean("isError")
            // This local shadows the constructor's data, which is why the shop object is reached
            // as this.data below.
            val data = JSONObject(s).optString("data")
            if (!isError) {
                // i runs 3, 2, 1, so getDateString gets 3, 2, 1 while the date key uses offsets 0,
                // -1, -2, appended in that order.
                for (i in 3 downTo 1) {

                    // A non-numeric viewShopId makes Integer.valueOf throw, which lands in the
                    // catch; a day whose value is exactly "[]" stores a null list.
                    holder.cruiseExecuteDateList.add(
                        CruiseExecuteDate(
                            cruiseDetailAdapter.getDateString(i), DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3),
                            cruiseDetailAdapter.shopId,
                            Integer.valueOf(this.data.viewShopId),
                            false,
                            if (JSONObject(data).optString(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3)) != "[]") JSON.parseArray(
                                JSONObject(data).optString(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3)),
                                AiExecuteDateBean::class.java
                            ) else null
                        )
                    )

                }
                // Auto-play the first day with records only while the history video fragment is hidden
                if ((cruiseDetailAdapter.mActivity is CruiseVideoChangeActivity && (cruiseDetailAdapter.mActivity as CruiseVideoChangeActivity).mHistoryVideoFragment?.isVisible == false || cruiseDetailAdapter.mActivity is CruiseRemoteChangeActivity && (cruiseDetailAdapter.mActivity as CruiseRemoteChangeActivity).mHistoryVideoFragment?.isVisible == false) && !cruiseDetailAdapter.isFromSuspendLink) {
                    // Scans the whole list, including entries from earlier responses, and plays
                    // only the first day with records, from its first record's capture time to the
                    // end of that day.
                    for (i in 0 until holder.cruiseExecuteDateList.size) {
                        if (ListUtils.isEmpty(holder.cruiseExecuteDateList[i].list)) {
                            continue
                        }
                        cruiseDetailAdapter.callback?.playHistoryVideo(
                            holder.cruiseExecuteDateList[i].list!![0].deviceId.toString(), holder.cruiseExecuteDateList[i].list!![0].captureTime, holder.cruiseExecuteDateList[i].dateTime + " 23:59:59", holder.cruiseExecuteDateList.get(i).list!!.get(0))

                        // Passes true and the played day's index to the date adapter.
                        aiExecuteDateAdapter?.playBackFrist(true, i)
                        break
                    }
                }


                cruiseDetailAdapter.isFromSuspendLink = false


                aiExecuteDateAdapter?.refreshList(holder.cruiseExecuteDateList)

            }
        } catch (e: Exception) {
            e.printStackTrace()
            while (holder.cruiseExecuteDateList.size > start) {
                holder.cruiseExecuteDateList.removeAt(holder.cruiseExecuteDateList.size - 1)
            }
            cruiseDetailAdapter.isFromSuspendLink = false
            aiExecuteDateAdapter?.refreshList(holder.cruiseExecuteDateList)
        }


    }
}
