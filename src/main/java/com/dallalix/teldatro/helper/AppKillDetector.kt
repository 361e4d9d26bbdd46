/*
 * Detects whether the previous run ended without recordAppExit by keeping one serialized
 * AppStatusInfo in a file under filesDir. checkIfAppWasKilled is meant for startup: it reads the
 * file, and if the stored record still says running, saves an abnormal-termination entry through
 * WdzStatisticManager. It then overwrites the file with a fresh running record. recordAppExit
 * overwrites it with isRunning = false, so the next check sees a clean exit. Each method catches
 * and logs its own exceptions, so a failed read counts as no previous run.
 */
package com.dallalix.teldatro.helper

import android.content.Context
import android.os.Build

import com.teldatro.lib_statistic.WdzStatisticManager
import com.teldatro.lib_statistic.entity.AbnormalInfo
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.socks.library.KLog

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date

object AppKillDetector {
    private const val TAG = "AppKillDetector"
    /**
     * Holds exactly one record; each save replaces the whole file rather than appending.
     */
    private const val FILE_NAME = "app_status.txt"

    /**
     * 记录应用启动状态
     * @param context 应用上下文
     */
    @JvmStatic
    fun recordAppStart(context: Context) {
        try {
            val startTime = System.currentTimeMillis()
            val deviceInfo = getDeviceInfo()
            val androidVersion = Build.VERSION.RELEASE
            val manufacturer = Build.MANUFACTURER

            // isRunning = true is what makes the next check report an abnormal end unless
            // recordAppExit overwrites it first.
            val appStatusInfo = AppStatusInfo(
                isRunning = true,
                startTime = startTime,
                deviceInfo = deviceInfo,
                androidVersion = androidVersion,
                manufacturer = manufacturer
            )

            saveStatusInfo(context, appStatusInfo)

            KLog.d(TAG, "jdoe,App started, recorded status，starttime = ${appStatusInfo.startTime}")
        } catch (e: Exception) {
            KLog.e(TAG, "jdoe,Error recording app start: ${e.message}")
        }
    }

    /**
     * 检测上次运行状态
     * @param context 应用上下文
     */
    @JvmStatic
    fun checkIfAppWasKilled(context: Context) {
        try {
            val lastStatus = loadStatusInfo(context)

            // If last status indicated running, consider it abnormal
            if (lastStatus != null && lastStatus.isRunning) {
                recordAbnormalTermination(context, lastStatus)
            }

            // Record current start
            recordAppStart(context)
        } catch (e: Exception) {
            KLog.e(TAG, "jdoe,Error checking if app was killed: ${e.message}")
        }
    }

    /**
     * 记录应用正常退出状态
     * @param context 应用上下文
     */
    @JvmStatic
    fun recordAppExit(context: Context) {
        try {
            val endTime = System.currentTimeMillis()
            val deviceInfo = getDeviceInfo()
            val androidVersion = Build.VERSION.RELEASE
            val manufacturer = Build.MANUFACTURER

            // startTime holds the exit time here; it is never read back, because abnormal records
            // are only built from records with isRunning = true.
            val appStatusInfo = AppStatusInfo(
                isRunning = false,
                startTime = endTime,
                deviceInfo = deviceInfo,
                androidVersion = androidVersion,
                manufacturer = manufacturer
            )

            saveStatusInfo(context, appStatusInfo)

            KLog.d(TAG, "jdoe,App exited normally, recorded status")
        } catch (e: Exception) {
            KLog.e(TAG, "jdoe,Error recording app exit: ${e.message}")
        }
    }

    /**
     * 上次运行未正常退出时，记录一条异常终止信息
     */
    private fun recordAbnormalTermination(context: Context, lastStatus: AppStatusInfo) {
        try {
            // Falls back to 0L when nothing is stored under SERVICE_CYCLE_REPORT.
            val lastTime = (EasyDataStore.getData(context, "SERVICE_CYCLE_REPORT", 0L) as Long)
            // With no stored value, no abnormal entry is saved even though the last run was
            // flagged.
            if (lastTime == 0L) return
            // The reported time is the stored value plus 30000; for example, 1,000,000 gives
            // 1,030,000. That sum is used for both createTime and createTimeMills.
            val timeMillis = lastTime + 30000
            // Formats the last recorded start; it appears only in the addr text, not in the
            // timestamps.
            val timeStr = DateChangeUtils.DateToString(
                Date(lastStatus.startTime),
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
            )
            // 创建异常信息对象，记录异常信息
            val abnormalInfo = AbnormalInfo()
            abnormalInfo.event = 11
            abnormalInfo.createTime = DateChangeUtils.DateToString(
                Date(timeMillis),
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
            )
            abnormalInfo.createTimeMills = timeMillis
            abnormalInfo.battery = DeviceUtils.getBatteryInfo(context)
            abnormalInfo.addr = "app已销毁， 最近启动时间: $timeStr, 设备: ${lastStatus.deviceInfo}, Android 版本: ${lastStatus.androidVersion}"
            WdzStatisticManager.getInstance().saveAbnormalInfo(context, abnormalInfo)
            KLog.d(TAG, "jdoe,Recorded abnormal termination,Last start time: $timeMillis")
        } catch (e: Exception) {
            KLog.e(TAG, "jdoe,Error recording abnormal termination: ${e.message}")
        }
    }

    private fun saveStatusInfo(context: Context, statusInfo: AppStatusInfo) {
        try {
            val file = File(context.filesDir, FILE_NAME)
            val fos = FileOutputStream(file)
            val oos = ObjectOutputStream(fos)

            oos.writeObject(statusInfo)

            oos.close()
            fos.close()
        } catch (e: Exception) {
            KLog.e(TAG, "jdoe,Error saving status info: ${e.message}")
        }
    }

    /**
     * Returns null when the file is absent or when any exception occurs, such as corrupt data or a
     * failed cast to AppStatusInfo.
     */
    private fun loadStatusInfo(context: Context): AppStatusInfo? {
        try {
            val file = File(context.filesDir, FILE_NAME)
            if (!file.exists()) return null

            val fis = FileInputStream(file)
            fis.use {
            val ois = ObjectInputStream(fis)

            val statusInfo = ois.readObject() as AppStatusInfo

            ois.close()
            fis.close()

            return statusInfo
            }
        } catch (e: Exception) {
            KLog.e(TAG, "jdoe,Error loading status info: ${e.message}")
            return null
        }
    }

    private fun getDeviceInfo(): String {
        // Manufacturer and model are joined by a single space.
        return Build.MANUFACTURER + " " + Build.MODEL
    }
}
