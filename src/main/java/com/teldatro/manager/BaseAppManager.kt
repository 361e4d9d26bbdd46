/*
 * Singleton that keeps open Activities in a list in the order they were added, so the last entry
 * is the top of the stack. Lookups and finishes work by index or by case-insensitive simple class
 * name. Most methods are synchronized on the instance, but the list lives in the companion object.
 * size, judgeAppointedActivityIsIWanted and getActivityCountByName are not synchronized.
 * clearToActivityByName finishes activities without removing them from the list, so those entries
 * stay until removeActivity is called.
 */
package com.teldatro.manager

import android.app.Activity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.TLog
import com.socks.library.KLog
import java.util.LinkedList

/**
 * @描述: 作用:管理activity
 */
class BaseAppManager private constructor() {

    companion object {

        private var instance: BaseAppManager? = null

        /**
         * Creates the instance lazily, guarded by the companion's monitor and again by the class
         * object's lock.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): BaseAppManager {
            if (instance == null) {
                synchronized(BaseAppManager::class.java) {
                    if (instance == null) {
                        instance = BaseAppManager()
                    }
                }
            }
            return instance!!
        }


        private val TAG = "BaseAppManager"

        /**
         * LinkedList, so each index access walks the list.
         */
        private val mActivities: MutableList<Activity> = LinkedList<Activity>()
    }

    fun size(): Int = mActivities.size

    /**
     * 获取栈顶的Activity
     */
    @Synchronized
    fun getForwardActivity():Activity? =if (size()>0) {mActivities[size() - 1]}  else{null}
    /**
     * Returns an empty string when the list is empty or reading it throws.
     */
    @Synchronized
    fun getForwardActivityName():String {
        try {
            if (size() > 0) {
                mActivities[size() - 1]?.let {
                    return it::class.java.simpleName
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 栈顶是否为指定的Activity
     *
     * @param activityName
     * @return
     */
    @Synchronized
    fun isForwardActivity(activityName: String?): Boolean {
        try {
            if (size() > 0) {
                mActivities[size() - 1]?.let {
                    return it::class.java.simpleName.equals(activityName, true)
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * 添加
     *
     * @param activity
     */
    @Synchronized
    fun addActivity(activity: Activity) {
        KLog.d(TAG, activity::class.java.simpleName)
        // Adding an activity that is already listed does nothing, so each activity appears at most
        // once.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity)
        }
    }

    /**
     * 删除指定的Activity
     *
     * @param activity
     */
    @Synchronized
    fun removeActivity(activity: Activity?) {
        // contains is false for null, so the !! below runs only for a listed activity.
        if (mActivities.contains(activity)) {
            KLog.d(TAG, activity!!::class.java.simpleName)
            mActivities.remove(activity)
        }
    }

    /**
     * 根据指定位置结束某个Activity
     *
     * @param position
     */
    @Synchronized
    fun removeActivity(position: Int) {
        val size = size()
        // Positions outside the list are ignored.
        if (position in 0 until size) {
            val activity = mActivities[position]
            activity.finish()
            mActivities.remove(activity)
        }
    }

    /**
     * 根据指定位置获取Activity
     *
     * @param position
     * @return
     */
    @Synchronized
    fun getActivity(position: Int): Activity? {
        val size = size()
        return if (position in 0 until size) {
            mActivities[position]
        } else null
    }

    /**
     * Combines getActivity with a case-insensitive simple-name match; false when the position is
     * out of range.
     */
    fun judgeAppointedActivityIsIWanted(pos: Int, activityName: String?): Boolean {
        val activity = getActivity(pos)
        return activity != null && activity::class.java.simpleName.equals(activityName, true)
    }

    /**
     * 结束指定的Activity
     *
     * @param activity
     */
    @Synchronized
    fun removeActivityByName(activity: String) {

        // Only the lowest-index match is removed from the list and then finished.
        val activityPosition = getActivityPosition(activity)
        if (activityPosition > -1 && activityPosition < mActivities.size) {
            val target = mActivities[activityPosition]
            mActivities.removeAt(activityPosition)
            target.finish()
        }

    }

    /**
     * 删除到指定名字的Activity,即之后的都删除
     * 找不到时保留最底部的,其余都结束
     *
     * @param activity
     */
    @Synchronized
    fun clearToActivityByName(activity: String?) {
        //先找到最底部的那个位置,如果从上面扫描的话，activity等级重复的会出现错误
        var position = 0
        // Scans from the top down, so the match nearest the top wins; with no match, position
        // stays 0.
        var size = mActivities.size - 1
        while (size > -1) {
            val item = mActivities[size]
            if (item::class.java.simpleName.equals(
                    activity,
                    true
                )
            ) {
                position = size
                break
            }
            size--
        }

        // Example: with [A,B,C,B,D] and name B, position is 3 and only D is finished; when the
        // match is the top entry, nothing happens.
        if (position < mActivities.size - 1) {
            size = mActivities.size - 1
            while (size >= position + 1) {
                val item = mActivities[size]
                item.finish()
                size--
            }
        }
    }

    /**
     * 结束所有Activity
     */
    @Synchronized
    fun clear() {
        TLog.d(TAG, "clear")
        var index: Int = mActivities.size - 1
        while (index > -1) {
            val activity: Activity = mActivities[index]
            removeActivity(activity)
            activity.finish()
            // Size is re-read because removeActivity shrinks the list; the loop ends when the list
            // is empty.
            index =  mActivities.size - 1
        }
    }

    /**
     * 将堆栈信息清理到只剩下最底部和imain
     */
    @Synchronized
    fun clearToTop() {
        TLog.d(TAG, "clearToTop")
        //限保留2个 最底部和最顶部的
        var size = mActivities.size - 2
        while (size > -1) {
            val activity = mActivities[size]
            removeActivity(activity)
            activity.finish()
            // Always takes the second entry from the top, so only the top activity remains:
            // [A,B,C,D] finishes C, then B, then A.
            size = mActivities.size - 2
        }
    }

    /**
     * 只保留第一个，其余都删除
     */
    @Synchronized
    fun clearToBottom() {
        TLog.d(TAG, "clearToBottom")
        var size = mActivities.size - 1
        // Stops before index 0, so the bottom activity is kept; an empty list skips the loop.
        while (size > 0) {
            val activity = mActivities[size]
            removeActivity(activity)
            activity.finish()
            size--
        }
    }

    /**
     * Returns the first matching index from the bottom, or -1 when the list is empty, nothing
     * matches, or the scan throws.
     */
    private fun getActivityPosition(activityName: String?): Int {

        try {
            if (ListUtils.isEmpty(mActivities)) {
                return -1
            }
            var size: Int = -1
            var index: Int = 0
            val length = mActivities.size
            while (index < length) {
                val activity = mActivities[index]
                if (activity::class.java.simpleName.equals(
                        activityName,
                        true
                    )
                ) {
                    size = index
                    break
                }
                index++
            }
            return size
        }catch (e:Exception){
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Counts every case-insensitive simple-name match, so one activity class opened several times
     * is counted several times.
     */
    fun getActivityCountByName(activityName: String): Int {
        var count = 0
        var size = mActivities.size - 1
        while (size > -1) {
            val activity = mActivities[size]
            if (activity::class.java.simpleName.equals(
                    activityName,
                    true
                )
            ) {
                count++
            }
            size--
        }
        return count
    }

}
