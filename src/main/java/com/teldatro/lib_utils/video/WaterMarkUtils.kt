/*
 * Builds watermark text and writes watermark image files for videos and pictures. getMarkName
 * assembles the text from a WaterMarkBean's flags and caller-supplied values, choosing between
 * device time and server-corrected time from WaterTimeUtil. The createWaterMark* methods share one
 * flow: resolve an output path (by default tuya.png under PathConstants' cache image folder),
 * remove the old file with deleteFile, let a WaterMarkUtil draw on a bitmap, then write its result
 * as PNG or JPEG. The integer constants are module ids, and getChildrenBean looks up a bean by its
 * watermarkFieldId.
 */
package com.teldatro.lib_utils.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import com.teldatro.lib_utils.PathConstants
import com.teldatro.lib_utils.WdzVideoUtils
import com.socks.library.KLog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object WaterMarkUtils {

    private val TAG = "WaterMarkUtils"

    /**
     * Integer module ids, each labelled by its trailing comment; nothing in this object reads
     * them.
     */
    const val DATA_CENTER = 1  //数据中心
    const val STORE_LIST = 2  //门店列表
    const val STORE_HOMEPAGE = 4  //门店首页
    const val NEW_PASSENGER_FLOW = 5  //新客流统计

    const val WORK_GROUP = 7 //工作圈
    const val WORK_CIRCLE_ATTACH = 8 //工作圈 拍照 8

    const val ATTENDANCE_STATISTICS = 10 //出勤统计

    const val ENTERPRISE_CUSTOMIZATION = 13  //自定义水印
    const val AI_ABNORMAL_REMIND = 14  //智能设备异常预警

    const val AI_PROBLEM = 16  //智能店员问题

    const val OA_TASK = 71

    /**
     * All five task ids share OA_TASK's value 71, so a comparison against them cannot tell these
     * task screens apart.
     */
    const val TASK_LIST = OA_TASK  // 任务列表
    const val TASK_OVERVIEW = OA_TASK // 任务总览
    const val TASK_SUBMISSION = OA_TASK // 任务提交
    const val TASK_DETAILS = OA_TASK // 任务详情
    const val TASK_PICTURE_CENTER = OA_TASK // 任务图片中心

    const val TRACE_MODULE = 27 //巡店留痕

    const val VIDEO_SHOP = 28  //视频监控
    const val SCENE_SHOP = 29   // 现场巡店

    const val PROBLEM_LIST = 30 //问题列表
    const val PROBLEM_DETAILS = 31  //问题详情

    const val IMAGE_CENTER = 32  //图片中心

    const val TRAFFIC_CENTER = 36  //流量中心
    const val TRAFFIC_HOTSPOT_ANALYSIS = 37  //热点分析
    const val NEW_TRAFFIC = 38   // 新顾客流量

    const val TRAIN_COURISE = 53   // 培训课程

    const val TRAIN_EXAM = 56   // 培训考试

    const val TRAIN_MATERIAL = 50 //培训资料

    const val VIDEO_DOWNLOAD_WATER_MARK = 61 //视频下载水印

    const val CRM_CONTRACT = 72

    const val TRAIN_OFFLINE_ACTIVITIES = 57 //离线培训活动

    /**
     * Linear scan that returns the first bean whose watermarkFieldId equals the argument; beans
     * with a null id are skipped, and a null list or no match yields null.
     */
    fun getChildrenBean(
        watermarkFieldId: Int,
        waterMarkBeans: List<WaterMarkBean>?
    ): WaterMarkBean? {
        waterMarkBeans?.forEach {
            if (it.watermarkFieldId != null && watermarkFieldId == it.watermarkFieldId) {
                return it
            }
        }
        return null
    }


    /**
     * Parts are appended in a fixed order: enterprise name on its own line, then user name, show
     * name and the last four characters of tel, then the time on a new line. Each part appears
     * only when its flag is exactly 1 and its value passes isBlank. Example: all flags 1,
     * groupName "G1", userName "U1", showName "S1", tel "13800001234" gives "G1 \n U1 S1 1234\n"
     * followed by the time; a null bean gives "".
     */
    fun getMarkName(
        bean: WaterMarkBean?,
        groupName: String? = null,
        userName: String? = null,
        showName: String? = null,
        tel: String? = null
    ): String {
        if (bean == null) {
            return ""
        }
        val builder = StringBuilder()
        bean.addEnterpriseName?.let {
            if (it == 1) {
                groupName.takeIf { isBlank(it).not() }?.let { name ->
                    builder.append(name).append(" \n ")
                }
            }
        }
        bean.addUserName?.let {
            if (it == 1 && isBlank(userName).not()) {
                builder.append(userName)
            }
        }
        bean.addShowName?.let {
            if (it == 1 && isBlank(showName).not()) {
                builder.append(" " + showName)
            }
        }
        bean.addEmployee?.let {
            if (it == 1 && !isBlank(tel) && isBlank(tel).not()) {
                // takeLast(4) returns the whole tel when it has fewer than four characters.
                builder.append(" " + tel?.takeLast(4))
            }
        }
        bean.addSystemTime?.let {
            if (it == 1) {
                // The break before the time is added only when a user or show name was written on
                // the line above; a tel alone, or only the enterprise line, lets the time follow
                // directly.
                if (bean.addUserName == 1 && isBlank(userName).not()) {
                    builder.append("\n")
                } else {
                    if (bean.addShowName == 1 && isBlank(showName).not()) {
                        builder.append("\n")
                    }
                }
                // When device and server clocks differ by more than WaterTimeUtil's threshold, the
                // device's own time is printed and tagged （Local）; otherwise the server-corrected
                // time is printed.
                val format = if (WaterTimeUtil.isExceedDiffThreshold()) {
                    SimpleDateFormat("HH:mm:ss yyyy-MM-dd", Locale.getDefault()).format(Date())
                } else {
                    WaterTimeUtil.getCorrectedTimeStr("HH:mm:ss yyyy-MM-dd")
                }
                builder.append(format)
                // The zone suffix is left out only for UTC+8; a device at UTC-5 gets " UTC-5"
                // appended.
                if (getCurrentTimeZoneString() != "UTC+8") {
                    builder.append(" ${getCurrentTimeZoneString()}")
                }
                if (WaterTimeUtil.isExceedDiffThreshold()) {
                    builder.append(" （Local）")
                }
            }
        }
        return builder.toString()
    }

    /**
     * The "null" comparison uses the untrimmed string, so " null " trims to "null", is not empty
     * and is not equal to "null", and therefore is not blank.
     */
    fun isBlank(str: String?): Boolean {
        if (str != null) {
            // 去掉首尾控制字符和空格后为空，或内容为 "null"
            return str.trim { it <= ' ' }.isEmpty() || str == "null"
        } else {
            return true
        }
    }

    /**
     * 删除文件
     *
     * @param path 文件
     */
    fun deleteFile(path: String?): Boolean {
        // Blank paths and missing files count as success, so callers can clear an output path
        // before writing without checking it first.
        if (isBlank(path)) {
            return true
        }
        val file = File(path)
        if (!file.exists()) {
            return true
        }
        if (file.isFile) {
            return file.delete()
        }
        if (file.isDirectory) {
            // Children are removed depth-first with their results ignored; the directory's own
            // delete fails if any child remains, and that result is returned.
            for (child in file.listFiles()) {
                if (child.isFile) {
                    child.delete()
                } else if (child.isDirectory) {
                    deleteFile(child.absolutePath)
                }
            }
            return file.delete()
        }
        // Reached only for an existing path that is neither a file nor a directory.
        return false
    }

    /**
     * 按视频配置生成水印图片
     *
     * @return 默认水印图片路径
     */
    fun createWaterMark(
        context: Context?,
        videoPath: String? = null,
        shopName: String? = null,
        time: String? = null,
        address: String? = null,
        userName: String? = null,
        isShowDigital: Boolean? = true
    ): String {
        KLog.i(
            TAG,
            "createWaterMark(context: $context, videoPath: $videoPath, shopName: $shopName, time: $time, address: $address, userName: $userName, isShowDigital: $isShowDigital)"
        )
        // This equals the default path createWaterMarkSimple builds from the same context, so it
        // names the file written there; with a null context nothing is written but the path is
        // still returned.
        val path =
            PathConstants.cacheImagePath(context) + "tuya.png"

        if (context != null) {
            val instance: WaterMarkUtil? = WaterMarkConfigUtil.getVideoConfigWaterMark(
                context,
                shopName,
                time,
                address,
                userName,
                isShowDigital
            )
            // Canvas size is fixed at 1080x1920 portrait whatever the video's dimensions.
            createWaterMarkSimple(context, 1080, 1920, videoPath, instance)
        }
        return path
    }

    /**
     * 生成竖屏水印图片并保存为 PNG
     *
     * @return 图片路径
     */
    fun createWaterMarkSimple(
        context: Context?,
        width: Int? = 1080,
        height: Int? = 1920,
        videoPath: String? = null,
        waterInstance: WaterMarkUtil? = null,
        outPath: String? = null
    ): String {
        val path = outPath
            ?: (PathConstants.cacheImagePath(
                context
            ) + "tuya.png")
        // Runs before the context check, so an old file at the path is removed even when context
        // is null and nothing new is written.
        deleteFile(path)
        if (context != null) {
            val bitmap = Bitmap.createBitmap(
                width ?: 1080, height ?: 1920, Bitmap.Config.ARGB_8888
            )
            val canvas: Canvas
            // Video dimensions are only logged; the bitmap size comes from width and height.
            val videoWidth = WdzVideoUtils.getVideoWidth(videoPath)
            val videoHeight = WdzVideoUtils.getVideoHeight(videoPath)
            KLog.i(
                TAG,
                "video width:$videoWidth , height:$videoHeight"
            )
            //截图宽 1270 高 720
            KLog.i(
                TAG,
                "getWaterMark width:（1270x720)"
            )
            var mutableIcon: Bitmap? = null
            if (bitmap != null && waterInstance != null) {
                // The bitmap returned by createWatermarkNew, not the local bitmap, is what gets
                // saved below.
                mutableIcon = waterInstance.createWatermarkNew(context, bitmap)
            }
            canvas = Canvas(bitmap!!)
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            var fos: BufferedOutputStream? = null
            val file = File(path)
            try {
                // FileOutputStream creates or truncates the file before compress runs, so a null
                // mutableIcon leaves an empty file at path; the finally close covers the case
                // where flush throws.
                fos = BufferedOutputStream(FileOutputStream(file))
                mutableIcon?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (ignored: IOException) {
                }
            }
        }
        return path
    }

    /**
     * 生成横屏水印图片并保存为 PNG
     *
     * @return 图片路径
     */
    fun createWaterMarkHorizon(
        context: Context?,
        width: Int? = 1920,
        height: Int? = 1080,
        outPath: String? = null,
        waterInstance: WaterMarkUtil? = null
    ): String {
        // Same flow as createWaterMarkSimple, but landscape 1920x1080 by default and with no video
        // read; the logged size is the bitmap's own.
        KLog.i(
            TAG,
            "createWaterMarkHorizon(context: $context, width: $width, height: $height, outPath: $outPath, waterInstance: $waterInstance)"
        )
        val path = outPath
            ?: (PathConstants.cacheImagePath(
                context
            ) + "tuya.png")
        deleteFile(path)
        if (context != null) {
            val bitmap = Bitmap.createBitmap(
                width ?: 1920, height ?: 1080, Bitmap.Config.ARGB_8888
            )
            val canvas: Canvas
            val videoWidth = bitmap.width
            val videoHeight = bitmap.height
            KLog.i(
                TAG,
                "getWaterMark width:w:H（${videoWidth}x${videoHeight}) path:$path"
            )
            var mutableIcon: Bitmap? = null
            if (bitmap != null && waterInstance != null) {
                mutableIcon = waterInstance.createWatermarkNew(context, bitmap)
            }
            canvas = Canvas(bitmap!!)
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            var fos: BufferedOutputStream? = null
            val file = File(path)
            try {
                fos = BufferedOutputStream(FileOutputStream(file))
                mutableIcon?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (ignored: IOException) {
                }
            }
        }
        return path
    }

    fun createWaterMarkByPic(
        context: Context?,
        bitmap: Bitmap,
        outPath: String? = null,
        waterInstance: WaterMarkUtil? = null
    ): String? {
        // Draws the watermark onto the caller's picture and saves it as JPEG at quality 100.
        // Nothing is written when context or outPath is null, yet outPath is returned as given, so
        // null can come back.
        deleteFile(outPath)
        if (context != null && outPath != null) {
            KLog.i(TAG, "origin pic w:h:（${bitmap.width}x${bitmap.height})")
            val mutableIcon = waterInstance?.createWatermarkNew(context, bitmap)
            val file = File(outPath)
            var fos: BufferedOutputStream? = null
            try {
                fos = BufferedOutputStream(FileOutputStream(file))
                mutableIcon?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                // Recycling releases the watermarked bitmap's pixel memory once it has been
                // written.
                mutableIcon?.also {
                    it.recycle()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (ignored: IOException) {
                }
            }
        }
        return outPath
    }

    /**
     * Includes daylight saving when it is active now, and integer division truncates hours toward
     * zero: +5:30 gives "UTC+5", -3:30 gives "UTC-3".
     */
    private fun getCurrentTimeZoneString(): String {
        val tz = TimeZone.getDefault()
        val inDST = tz.inDaylightTime(Date())
        val offsetInMillis = tz.rawOffset + if (inDST) tz.dstSavings else 0
        val offsetInHours = offsetInMillis / (1000 * 60 * 60)
        return String.format("UTC%s%d", if (offsetInHours >= 0) "+" else "-", Math.abs(offsetInHours))
    }

}
