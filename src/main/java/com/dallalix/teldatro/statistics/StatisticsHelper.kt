/*
 * Maps chosen Activity simple names to a statistics id, a module id and an action type, and
 * reports start and end events for those screens to WdzStatisticManager. getInstance lazily
 * creates one shared helper under a class lock and fills the maps when they are empty. onCreate
 * and onStop look up the context's runtime class simple name and ignore any context that is not
 * registered.
 */
package com.dallalix.teldatro.statistics

import android.content.Context
import com.teldatro.lib_statistic.WdzStatisticManager
import com.socks.library.KLog
import java.util.HashMap

class StatisticsHelper private constructor() {

    private val tag = StatisticsHelper::class.java.simpleName

    private val mIdMap = HashMap<String, String>()//Activity的类名 vs 统计id
    private val moduleIdMap = HashMap<String, Int>()//Activity的类名 vs moudleID
    private val actionTypeMap = HashMap<String, Int>()//Activity的类名 vs 统计类型

    /**
     * Every listed screen is registered with type 2, so each one passes the actionType check in
     * onCreate and onStop.
     */
    fun inintData() {
        setMidAndMoudleId2Map("MemberShipReceptionActivity", "02", 27, 2)
        setMidAndMoudleId2Map("MemberShipStatementActivity", "03", 28, 2)
        setMidAndMoudleId2Map("TrainActivity", "04", 14, 2)
        setMidAndMoudleId2Map("ShopReportMainActivity", "05", 29, 2)
        setMidAndMoudleId2Map("TicketListActivity", "08", 32, 2)
        setMidAndMoudleId2Map("CruisePresentationActivity", "09", 33, 2)
        setMidAndMoudleId2Map("WorkGroupMainActivity", "10", 4, 2)
        setMidAndMoudleId2Map("TaskListSimpleActivity", "11", 34, 2)
    }

    /**
     * All three maps are written together under one key, which is why onCreate and onStop can use
     * !! on moduleIdMap and actionTypeMap once mIdMap has that key. A repeated name overwrites its
     * earlier values.
     */
    private fun setMidAndMoudleId2Map(clazzSimpleName: String, mId: String, moduleId: Int, type: Int) {
        mIdMap[clazzSimpleName] = mId
        moduleIdMap[clazzSimpleName] = moduleId
        actionTypeMap[clazzSimpleName] = type
    }

    fun onCreate(context: Context?) {
        context ?: return
        val simpleName = context.javaClass.simpleName
        mIdMap[simpleName] ?: return//没有统计到
        KLog.d(tag, "统计 - onCreate - $simpleName")

        val actionType = actionTypeMap[simpleName]!!
        if (actionType == 2) {
            val mId = mIdMap[simpleName]
            val moduleId = moduleIdMap[simpleName]!!
            WdzStatisticManager.getInstance().doShowOrWholeStartEvent(context, mId, moduleId, actionType)
        }
    }

    fun onStop(context: Context?) {
        context ?: return
        val simpleName = context.javaClass.simpleName
        mIdMap[simpleName] ?: return

        val actionType = actionTypeMap[simpleName]!!
        if (actionType == 2) {
            KLog.d(tag, "统计 - onStop - $simpleName")
            val mId = mIdMap[simpleName] ?: ""
            WdzStatisticManager.getInstance().doShowOrWholeEndEvent(context, mId, actionType)
        }
    }

    fun doSync2Server(versionName: String) {
    }

    companion object {

        private var mStatisticsHelper: StatisticsHelper? = null

        @JvmStatic
        fun getInstance(): StatisticsHelper? {
                synchronized(StatisticsHelper::class.java) {
                    if (mStatisticsHelper == null) {
                        mStatisticsHelper = StatisticsHelper()
                    }
                    // Checking the map, and not only whether the instance exists, refills the data
                    // whenever the maps are empty at this point.
                    if (mStatisticsHelper!!.mIdMap.isEmpty()) {
                        mStatisticsHelper!!.inintData()
                    }
                }
                return mStatisticsHelper
            }
    }

}
