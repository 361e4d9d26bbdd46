/*
 * Keeps user action records in memory in one shared instance and groups them by calendar day,
 * keyed by the "MM/dd" text of each record's time. saveActionRecord appends to the list. The day
 * getters rebuild the distinct-day list and the day-to-records map from that list on every call
 * and return the live collections. Because the key has no year, records from the same month and
 * day of different years share a key. onDestory empties all three collections.
 */
package com.teldatro.lib_graffiti.utils

import android.content.Context

import com.teldatro.lib_graffiti.model.bean.ActionRecordBean.ActionRecord

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

class ActionRecordHelper {

    /**
     * Records in insertion order. Every grouping is derived from this list.
     */
    var actionRecordList = ArrayList<ActionRecord>()
    /**
     * Distinct days in first-seen order. It is cleared only by onDestory, so each rebuild appends
     * only days not already present.
     */
    var actionRecordDayList = ArrayList<String>()
    /**
     * Maps a day key to its records. Each rebuild replaces the list stored under a key.
     */
    var actionRecordDayMap = HashMap<String, ArrayList<ActionRecord>>()

    companion object {
        var mActionRecordHelper: ActionRecordHelper? = null

        @JvmStatic
        val instance: ActionRecordHelper get() {
            // Locking on the class object means concurrent first calls still create a single
            // instance.
            synchronized(ActionRecordHelper::class.java) {
                if (mActionRecordHelper == null) {
                    mActionRecordHelper = ActionRecordHelper()
                }
                return mActionRecordHelper!!
            }
        }
    }

    /**
     * Appends without checking for duplicates.
     */
    fun saveActionRecord(actionRecord: ActionRecord) {
        actionRecordList.add(actionRecord)
    }

    fun getActionRecordDayLists(context: Context): ArrayList<String> {
        analysisDay(context)
        return actionRecordDayList
    }

    fun getActionRecordDayMaps(context: Context): HashMap<String, ArrayList<ActionRecord>> {
        analys(context)
        return actionRecordDayMap
    }

    /**
     * Returns the backing list itself, so callers' edits change the helper's state.
     */
    fun getActionRecordLists(): ArrayList<ActionRecord> {
        return actionRecordList
    }

    /**
     * 收集所有记录的日期（MM/dd），去重
     */
    fun analysisDay(context: Context) {
        // SimpleDateFormat uses the default locale and time zone. It accepts a Date or a Number
        // for recordTime; any other type throws IllegalArgumentException.
        val format = SimpleDateFormat("MM/dd")
        for (actionRecord in actionRecordList) {
            val recordDay = format.format(actionRecord.recordTime)
            if (!actionRecordDayList.contains(recordDay)) {
                actionRecordDayList.add(recordDay)
            }
        }
    }

    /**
     * Rebuilds the day list first, then scans every record once per day, keeping record order. For
     * example, records on 03/01, 03/02 and 03/01 give 03/01 → [r1, r3] and 03/02 → [r2].
     */
    fun analys(context: Context) {
        getActionRecordDayLists(context)
        val format = SimpleDateFormat("MM/dd")
        // With no records, the map keeps whatever it held before.
        if (actionRecordList.size != 0) {
            for (day in actionRecordDayList) {
                val actionRecords = ArrayList<ActionRecord>()
                for (actRecord in actionRecordList) {
                    if (format.format(actRecord.recordTime).equals(day)) {
                        actionRecords.add(actRecord)
                    }
                }
                actionRecordDayMap[day] = actionRecords
            }
        }
    }

    /**
     * Groups records in a single pass. It expects each day's records to sit next to each other in
     * the list: a record whose day was already seen joins the bucket currently open.
     */
    fun analysisDayMap(context: Context) {
        if (actionRecordList.size != 0) {
            val format = SimpleDateFormat("MM/dd")
            val listInfoTests = ArrayList<String>()
            var listInfos = ArrayList<ActionRecord>()
            // Empty means no bucket is open yet, so the first new day does not store anything
            // under an empty key.
            var fromDay = ""
            for (actionRecord in actionRecordList) {
                val day = format.format(actionRecord.recordTime)
                if (!listInfoTests.contains(day)) {
                    listInfoTests.add(day)
                    if (fromDay.isNotEmpty()) actionRecordDayMap[fromDay] = listInfos
                    listInfos = ArrayList()
                    listInfos.add(actionRecord)
                    fromDay = day
                } else if (actionRecordList[actionRecordList.size - 1].recordTime == actionRecord.recordTime) {
                    listInfos.add(actionRecord)
                    actionRecordDayMap[day] = listInfos
                } else {
                    listInfos.add(actionRecord)
                }
            }
            // Stores the last bucket, because no later new day comes along to hand it over.
            actionRecordDayMap[fromDay] = listInfos
        }
    }

    fun onDestory() {
        actionRecordList.clear()
        actionRecordDayList.clear()
        actionRecordDayMap.clear()
    }

}
