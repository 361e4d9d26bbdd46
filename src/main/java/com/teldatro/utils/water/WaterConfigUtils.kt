/*
 * Builds photo and video watermark settings from company switches and the cached user, and draws a
 * page watermark behind a TextView. getConfigWaterMark keeps each field (show name, timestamp,
 * shop name, address, invalid flag) only when its company switch is on, makes a timestamp when
 * none is given, and passes the result to WaterMarkConfigUtil.getConfigWaterMarkNew.
 * addPageWaterMark finds the entry for a page type in AppDataAttach.cacheWatermark, turns its
 * transparency and font colour into an ARGB text colour, and sets a WaterMarkBg as the view
 * background.
 */
package com.teldatro.utils.water

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.format.DateFormat
import android.widget.TextView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.video.WaterMarkConfigUtil
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.lib_utils.video.WaterTimeUtil
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.WaterMarkBg
import com.socks.library.KLog

import java.util.Date

object WaterConfigUtils {

    private val TAG = "WaterConfigUtils"

    fun getConfigWaterMark(
        mContext: Context,
        shopName: String?,
        time: String? = null,
        address: String? = null
    ): WaterMarkUtil? {
        KLog.i(
            TAG,
            "getConfigWaterMark, shopName=" + shopName + ", time=" + time + ", address=" + address
        )
        var userName: String? = null
        var mTime = time
        if (CompanyConfigUtils.getOpenPicMarkShowName(mContext)) {
            userName = LoginUtils.getCachedUser()?.showName
        }
        // A non-blank time from the caller is kept as given; a blank one is built here. With the
        // day switch off, the time is null even if the caller passed one.
        if (CompanyConfigUtils.getOpenPicMarkDay(mContext)) {
            if (StringUtils.isBlank(mTime)) {
                val sb = StringBuilder()

                // isExceedDiffThreshold is asked twice. When it is true, the device clock is used
                // and the stamp ends with "（Local）"; when it is false, WaterTimeUtil's corrected
                // time string is used with no suffix.
                if (WaterTimeUtil.isExceedDiffThreshold()) {
                    sb.append(DateFormat.format("yyyy/MM/dd HH:mm:ss", Date()))
                } else {
                    sb.append(WaterTimeUtil.getCorrectedTimeStr("yyyy/MM/dd HH:mm:ss"))
                }
                // The zone string is added unless it equals "UTC+8", so only stamps in that zone
                // carry no zone label.
                if (TimeUtil.getCurrentTimeZoneString() != "UTC+8") {
                    sb.append(" " + TimeUtil.getCurrentTimeZoneString())
                }
                if (WaterTimeUtil.isExceedDiffThreshold()) {
                    sb.append("（Local）")
                }
                mTime = sb.toString()
            }
            KLog.d(TAG, "waterTime=" + mTime)
        } else {
            mTime = null
        }

        var name: String? = null
        var myaddress: String? = null
        var isInvalid = false

        if (CompanyConfigUtils.getOpenPicMarkDepartment(mContext)) {
            name = shopName
        }

        // The address needs both a non-empty value and the position switch on; either one alone
        // leaves it null.
        if (!TextUtils.isEmpty(address) && CompanyConfigUtils.getOpenPicMarkCurrentPosition(
                mContext
            )
        ) {
            myaddress = address
        }

        if (CompanyConfigUtils.getOpenPicMarkInvalid(mContext)) {
            isInvalid = true
        }

        return WaterMarkConfigUtil.getConfigWaterMarkNew(
            mContext,
            name,
            mTime,
            myaddress,
            isInvalid,
            userName
        )
    }

    fun getVideoConfigWaterMark(
        mContext: Context,
        shopName: String?,
        time: String? = null,
        address: String? = null
    ): WaterMarkUtil? {
        // Video watermarks use the same switches and fields as photo watermarks.
        return getConfigWaterMark(
            mContext, shopName, time,
            address
        )
    }

    fun addPageWaterMark(
        mContext: Context?,
        type: Int,
        textView: TextView
    ) {
        KLog.i(TAG, "addPageWaterMark, type=$type")
        // Nothing is drawn and the view background is left alone when page marks are off for this
        // type.
        if (!CompanyConfigUtils.isOpenPageMark(mContext, type)) {
            return
        }
        var mUserTel = LoginUtils.getCachedUser()?.tel
        // Only the last four characters of a phone longer than four are kept: an 11-digit number
        // keeps its final 4. A shorter or blank value is kept whole, and null stays null.
        if (!StringUtils.isBlank(mUserTel) &&
            mUserTel != null && mUserTel.length > 4
        ) {
            mUserTel = mUserTel.substring(mUserTel.length - 4)
        }

        val waterConfig = AppDataAttach.cacheWatermark
        val pageWatermark = WaterMarkUtils.getChildrenBean(type, waterConfig)
        // With no entry for this type the method returns before the background is touched.
        if (pageWatermark == null) {
            KLog.i(TAG, "addPageWaterMark, waterConfig is null return!~tel:$mUserTel")
            return
        }

        waterConfig?.let { config ->
            val pageWatermark = WaterMarkUtils.getChildrenBean(type, config)
            // A missing transparency counts as 6. It is clamped to 0..50 and scaled by 3.5 with
            // truncation, so the alpha lies in 0..175: 6 gives 21, and 80 is clamped to 50 and
            // gives 175.
            val rawAlpha = pageWatermark?.whiteTransparency ?: 6
            val clampedAlpha = rawAlpha.coerceIn(0, 50)
            val alpha = (clampedAlpha * 3.5f).toInt()
            val fontColor = pageWatermark?.fontColor
            val parsedTextColor = resolvePageWatermarkTextColor(fontColor, alpha)

            KLog.i(
                TAG, "addPageWaterMark, type=" + type
                        + ", whiteTransparency=" + pageWatermark?.whiteTransparency
                        + ", alpha=" + alpha
                        + ", fontColor=" + fontColor
                        + ", parsedColor=" + parsedTextColor
                        + ", tel=" + mUserTel
            )

            // The mark text comes from getMarkName, which gets the type's entry, the cached group,
            // user and show names, and the shortened phone.
            val waterMarkBg = WaterMarkBg(
                mContext,
                WaterMarkUtils.getMarkName(
                    WaterMarkUtils.getChildrenBean(type, config),
                    LoginUtils.getCachedUser()?.groupName,
                    LoginUtils.getCachedUser()?.userName,
                    LoginUtils.getCachedUser()?.showName,
                    mUserTel
                ),
                -0xf,
                14,
                parsedTextColor,
                Typeface.DEFAULT_BOLD
            )
            textView.background = waterMarkBg
        }
    }

    /**
     * Turns a font colour string into an ARGB int. A blank value gives grey 0x333333 at the
     * fallback alpha. A 9-character value keeps its parsed alpha. Any other parsed value keeps its
     * RGB with the fallback alpha, so "#FF0000" with alpha 21 gives argb(21, 255, 0, 0). A parse
     * failure is logged and falls back to the grey. The alpha is clamped to 0..255.
     */
    private fun resolvePageWatermarkTextColor(fontColor: String?, fallbackAlpha: Int): Int {
        val safeAlpha = fallbackAlpha.coerceIn(0, 255)
        return try {
            if (fontColor.isNullOrBlank()) {
                Color.argb(safeAlpha, 0x33, 0x33, 0x33)
            } else {
                val parsedColor = Color.parseColor(fontColor)
                // A 9-character "#AARRGGBB" value carries its own alpha
                if (fontColor.length == 9) {
                    parsedColor
                } else {
                    Color.argb(
                        safeAlpha,
                        Color.red(parsedColor),
                        Color.green(parsedColor),
                        Color.blue(parsedColor)
                    )
                }
            }
        } catch (e: Exception) {
            KLog.e(TAG, "resolvePageWatermarkTextColor parse error, fontColor=" + fontColor + ", " + e.message)
            Color.argb(safeAlpha, 0x33, 0x33, 0x33)
        }
    }

}
