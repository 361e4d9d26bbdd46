/*
 * Parses the AI execute-date response, appends one CruiseExecuteDate per day offset to
 * config.cruiseExecuteDateList, may start history playback for the first entry that has records,
 * then refreshes aiExecuteDateAdapter with that list. State is shared with config: the date list
 * is only appended to here and never cleared, and isFromSuspendLink is reset after every response
 * whose isError is false. The list must be filled before the playback scan and the adapter refresh
 * read it.
 */
package com.teldatro.lib_patrol_shop.configs

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.activity.CruiseRemoteChangeActivity
import com.teldatro.lib_patrol_shop.activity.CruiseVideoChangeActivity
import com.teldatro.lib_patrol_shop.adapter.AiExecuteDateAdapter
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.DateChangeUtils
import android.util.Log
import org.json.JSONObject

/**
 * 巡店详情 - 加载 AI 执行日期列表的回调
 */
class CruiseDetailNewConfigAddEventsCallback(
    private val config: CruiseDetailNewConfig,
    private val data: CruiseShopDBviewListObj,
    private val aiExecuteDateAdapter: AiExecuteDateAdapter?
) : OnResponseCallback<String?>() {

    override fun onSuccess(s: String?) {
        super.onSuccess(s)
        try {
            // Any parse failure is logged by the catch below, which leaves the date list as it
            // was and skips the adapter refresh.
            val isError = JSONObject(s).optBoolean("isError")
            val dataStr = JSONObject(s).optString("data")

            if (!isError) {
                run {
                    // i runs 3, 2, 1, so the offset i - 3 is 0, -1, -2, and the same date string
                    // serves both as the entry's dateTime and as the key looked up in data. A key
                    // whose value is the literal "[]" yields a null list instead of a parsed
                    // AiExecuteDateBean array. For example, for i = 3 the offset is 0, and if that
                    // key maps to [] the entry gets list = null.
                    for (i in 3 downTo 1) {
                        config.cruiseExecuteDateList.add(
                            CruiseExecuteDate(
                                config.getDateString(i),
                                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3),
                                config.shopId,
                                Integer.valueOf(data.viewShopId),
                                false,
                                if (JSONObject(dataStr).optString(
                                        DateChangeUtils.getLatestTimeString(
                                            DateChangeUtils.DateStyle.YYYY_MM_DD,
                                            i - 3
                                        )
                                    ) != "[]"
                                ) JSON.parseArray(
                                    JSONObject(dataStr).optString(
                                        DateChangeUtils.getLatestTimeString(
                                            DateChangeUtils.DateStyle.YYYY_MM_DD,
                                            i - 3
                                        )
                                    ), AiExecuteDateBean::class.java
                                ) else null
                            )
                        )
                    }

                    // 仅在历史视频页面存在且未显示时自动播放
                    val historyHidden =
                        (config.mContext is CruiseVideoChangeActivity && (config.mContext as CruiseVideoChangeActivity).mHistoryVideoFragment?.isVisible == false) ||
                                (config.mContext is CruiseRemoteChangeActivity && (config.mContext as CruiseRemoteChangeActivity).mHistoryVideoFragment?.isVisible == false)
                    // historyHidden is true only when mContext is one of the two activities and
                    // its history fragment exists and is not visible. In every other case
                    // return@run skips playback, yet the reset and refresh below still run because
                    // they sit outside run.
                    if (!historyHidden) {
                        return@run
                    }
                    // 如果不是悬浮窗再播视频
                    if (!config.isFromSuspendLink) {
                        // Scans in list order, so entries appended by earlier responses come
                        // before these. The first entry with a non-empty list has its first record
                        // played up to 23:59:59 of its day, the adapter is told its index, and
                        // break stops after one.
                        for (i in config.cruiseExecuteDateList.indices) {
                            if (!ListUtils.isEmpty(config.cruiseExecuteDateList[i].list)) {
                                if (null != config.callback) {
                                    config.callback!!.playHistoryVideo(
                                        config.cruiseExecuteDateList[i].list!![0].deviceId.toString(),
                                        config.cruiseExecuteDateList[i].list!![0].captureTime,
                                        config.cruiseExecuteDateList[i].dateTime + " 23:59:59",
                                        config.cruiseExecuteDateList[i].list!![0]
                                    )
                                }
                                aiExecuteDateAdapter?.playBackFrist(true, i)
                                break
                            }
                        }
                    }
                }
                config.isFromSuspendLink = false
                aiExecuteDateAdapter?.refreshList(config.cruiseExecuteDateList)
            }

        } catch (e: Exception) {
            Log.e("CruiseDetailNewConfig", "Failed to load AI execute dates", e)
        }
    }
}
