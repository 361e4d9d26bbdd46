/*
 * Helpers that flag texts looking like web links, build "yyyy-MM-dd,yyyy-MM-dd" date ranges with
 * Calendar, add OSS image-processing query strings to URLs, map users to dialog models, and save a
 * frame from a local video. The object keeps no mutable state; the query suffixes are built once
 * from the format constants. A URL counts as OSS only if it contains OSS_SIGN or OSS_SIGN_TWO. The
 * two video helpers differ in whether failures reach the caller.
 */
package com.teldatro.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookDialogModel
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.UserBo
import com.socks.library.KLog

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

object WorkCircleUtils {
    
    private const val TAG = "WorkCircleUtils"
    
    const val IMAGE = 0
    const val THUMB = 1
    const val VIDEO = 2
    const val ATTACHMENT = 3

    const val OSS_MAX_RESIZE_EDGE_VALUE = 16384

    
    /**
     * OSS 缩略图参数
     */
    const val OSS_MINI_IMAGE_SIZE = 150
    const val OSS_MINI_IMAGE_QUALITY = 20
    const val OSS_SEMI_IMAGE_WIDTH = 1080
    const val OSS_SEMI_IMAGE_HEIGHT = 1920
    const val OSS_SEMI_IMAGE_QUALITY = 50

    const val OSS_IMAGE_PARAMS_PREFIX = "?x-oss-process=image"
    const val OSS_IMAGE_PARAMS_RESIZE = "/resize,limit_0,m_fill,w_%d,h_%d"
    const val OSS_IMAGE_PARAMS_QUALITY = "/quality,q_%d"


    const val OSS_MINI_IMAGE_SIZE_300 = 300
    const val OSS_MINI_IMAGE_SIZE_600 = 600
    const val OSS_IMAGE_PARAMS_AUTO = "/resize,w_%d"

    const val OSS_VIDEO_COVER_IMAGE = "?x-oss-process=video/snapshot,t_0,m_fast"//视频封面

    /**
     * Evaluates to "?x-oss-process=image/resize,limit_0,m_fill,w_150,h_150"; the three below use
     * the same prefix, e.g. OSS_AUTO_IMAGE ends in "/resize,w_300".
     */
    @JvmField
    val OSS_MINI_IMAGE = OSS_IMAGE_PARAMS_PREFIX + String.format(OSS_IMAGE_PARAMS_RESIZE, OSS_MINI_IMAGE_SIZE, OSS_MINI_IMAGE_SIZE)
    val OSS_SEMI_IMAGE = OSS_IMAGE_PARAMS_PREFIX + String.format(OSS_IMAGE_PARAMS_RESIZE, OSS_SEMI_IMAGE_WIDTH, OSS_SEMI_IMAGE_HEIGHT)
    val OSS_AUTO_IMAGE = OSS_IMAGE_PARAMS_PREFIX + String.format(OSS_IMAGE_PARAMS_AUTO, OSS_MINI_IMAGE_SIZE_300)
    val OSS_WORKCIRCLE_IMAGE = OSS_IMAGE_PARAMS_PREFIX + String.format(OSS_IMAGE_PARAMS_AUTO, OSS_MINI_IMAGE_SIZE_600)
    
    const val OSS_SIGN = "oss-cn-hangzhou"
    const val OSS_SIGN_TWO = "aliyuncs"

    /**
     * Flags the book's content, each comment and each child of each sub-item, skipping empty
     * texts. Any Throwable, such as the one from !! on null subItems, is swallowed: flags set
     * before it stay, later ones are not set, and the same instance or null is returned.
     */
    fun initRegular(handoverBookBo: HandoverBookBo?): HandoverBookBo? {
        try {
            if (null != handoverBookBo) {
                val content = handoverBookBo!!.content
                if (content.length != 0) {
                    val hasRegular = matchRegular(content)
                    handoverBookBo!!.setHasRegularExpresstion(hasRegular)
                }
                val commentList = handoverBookBo!!.comment
                for (item in commentList) {
                    val content2 = item.content
                    if (content2.length == 0) {
                        continue
                    }
                    val hasRegular = matchRegular(content2)
                    item.setHasRegularExpression(hasRegular)
                }
                val handoverBookSubItemBos = handoverBookBo!!.subItems as List<HandoverBookSubItemBo>?
                for (item in handoverBookSubItemBos!!) {
                    val childList = item.childs
                    for (item2 in childList!!) {
                        val content2 = item2.content
                        if (content2.length == 0) {
                            continue
                        }
                        val hasRegular = matchRegular(content2)
                        item2.setHasRegularExpresstion(hasRegular)
                    }
                }
            }
        } catch (ignored: Throwable) {
        }

        return handoverBookBo
    }

    /**
     * Unlike getThumbnail, errors from setDataSource or saving reach the caller; finally still
     * releases the retriever.
     */
    @JvmStatic
    fun getVideoThumb(path: String?): String? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            return BitmapUtils.saveBitmap(retriever.frameAtTime)
        } finally {
            retriever.release()
        }
    }


    fun matchRegular(value: String): Boolean {
        var content = value
        val pattern = Pattern.compile("^([\\w.])*(ftp:\\/\\/|www\\.|https?:\\/\\/){1}[a-zA-Z0-9\\u00a1-\\uffff0-]{2,}\\.[a-zA-Z0-9\\u00a1-\\uffff0-]{2,}(\\S*)")
        content = content.replace(" ".toRegex(), "")
        val matcher = pattern.matcher(content)
        return matcher.matches()
    }

    /**
     * Returns "start,end" for the period holding day, or now when it is null. Month mode sets
     * DAY_OF_MONTH to 1 and then to its actual maximum, e.g. 01 and 30 of a 30-day month. Week
     * mode sets DAY_OF_WEEK to 1 (SUNDAY) and 7 (SATURDAY), in the week defined by the default
     * locale.
     */
    @JvmStatic
    fun getDate(day: Date?, weekFlag: Boolean): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        if (day != null) {
            calendar.time = day
        }
        calendar.set(if (weekFlag) Calendar.DAY_OF_WEEK else Calendar.DAY_OF_MONTH, 1)
        val startD = sdf.format(calendar.time)
        calendar.set(
                if (weekFlag) Calendar.DAY_OF_WEEK else Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(if (!weekFlag) Calendar.DAY_OF_MONTH else Calendar.DAY_OF_WEEK)
        )
        val endD = sdf.format(calendar.time)
        return "$startD,$endD"
    }


    /**
     * The end date is the next day; Calendar.add rolls month and year over.
     */
    fun getOneDay(day: Date?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        if (day != null) {
            calendar.time = day
        }
        val startD = sdf.format(calendar.time)
        calendar.add(Calendar.DATE, 1)
        val endD = sdf.format(calendar.time)
        return "$startD,$endD"
    }

    /**
     * Gives a one-day range in the same "start,end" shape as the other range helpers.
     */
    @JvmStatic
    fun getToDay(day: Date?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        if (day != null) {
            calendar.time = day
        }
        val currentDay = sdf.format(calendar.time)
        return "$currentDay,$currentDay"
    }

    /**
     * Takes the week bounds as getDate does in week mode, then hands them to
     * DateChangeUtils.addDay with offsets -7 and 7.
     */
    fun getDateWeekPeriod(day: Date?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        if (day != null) {
            calendar.time = day
        }
        calendar.set(Calendar.DAY_OF_WEEK, 1)
        val startD = sdf.format(calendar.time)
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getActualMaximum(Calendar.DAY_OF_WEEK))
        val endD = sdf.format(calendar.time)
        val before = DateChangeUtils.addDay(startD, -7)
        val next = DateChangeUtils.addDay(endD, 7)
        return "$before,$next"
    }


    /**
     * Users with a null userId are dropped; the rest keep their order.
     */
    fun parseUserBo(userBos: List<UserBo>): List<HandoverBookDialogModel> {
        val userModels = ArrayList<HandoverBookDialogModel>()
        for (item in userBos) {
            val userId = item.userId
            if (userId != null) {
                val user_id = userId!!.toInt()
                userModels.add(HandoverBookDialogModel(item.picture, item.showName, user_id))
            }
        }
        return userModels
    }

    /**
     * Adds the resize step only to OSS URLs that have no x-oss-process yet, so a second call adds
     * nothing; width 300, height 200 adds
     * "?x-oss-process=image/resize,limit_0,m_fill,w_300,h_200".
     */
    fun getOssMiniImage(path: String, width: Int, height: Int): String {
        var path = path
        if ((path.contains(OSS_SIGN) || path.contains(OSS_SIGN_TWO)) && !path.contains("x-oss-process=")) {
            val params = String.format(OSS_IMAGE_PARAMS_RESIZE, width, height)
            path += OSS_IMAGE_PARAMS_PREFIX + params
        }
        return path
    }

    /**
     * Same guard as above; quality 50 adds "?x-oss-process=image/quality,q_50".
     */
    fun getOssMiniImage(path: String, quality: Int): String {
        var path = path
        if ((!path.contains(OSS_SIGN) && !path.contains(OSS_SIGN_TWO)) || path.contains("x-oss-process=")) {
            return path
        }
        val params = String.format(OSS_IMAGE_PARAMS_QUALITY, quality)
        path += OSS_IMAGE_PARAMS_PREFIX + params
        return path
    }

    /**
     * Null or empty gives ""; an existing x-oss-process is not checked here.
     */
    fun getOssImageWH150(path: String?): String {
        var path = path
        if (path == null || path.isEmpty()) {
            return ""
        }
        if (!path.contains(OSS_SIGN) && !path.contains(OSS_SIGN_TWO)) {
            return path
        }
        return path + OSS_MINI_IMAGE
    }

    /**
     * Same rules as getOssImageWH150, adding the video snapshot suffix.
     */
    fun getOssVideoCoverImage(path: String?): String {
        var path = path
        if (path == null || path.isEmpty()) {
            return ""
        }
        if (!path.contains(OSS_SIGN) && !path.contains(OSS_SIGN_TWO)) {
            return path
        }
        return path + OSS_VIDEO_COVER_IMAGE
    }


    /**
     * Gives "" when no frame was read, saving returned null or any Exception occurred.
     */
    @JvmStatic
    fun getThumbnail(filePath: String): String {
        try {
            val videoThumbnail = getVideoThumbnail(filePath)
            return BitmapUtils.saveBitmap(videoThumbnail) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Errors while reading are printed and yield null; an error from release is printed as well.
     */
    @Throws(IOException::class)
    fun getVideoThumbnail(filePath: String): Bitmap? {
        KLog.i(TAG, "getVideoThumbnail: $filePath")
        var bitmap: Bitmap? = null
        val retr = MediaMetadataRetriever()
        try {
            retr.setDataSource(filePath)
            bitmap = retr.frameAtTime
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            try {
                retr.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

        }
        return bitmap
    }

}
