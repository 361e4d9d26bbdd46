/*
 * Builds a watermark configuration by getting a WaterMarkUtil from getInstance, feeding it text
 * lines tagged with small integer indexes plus a diagonal flag, and returning that same object.
 * getConfigWaterMarkNew and getOpConfigWaterMark count the inputs they apply and, when none were
 * applied, replay a default sequence that stamps the current time and turns the diagonal on.
 * getConfigWaterMark and getVideoConfigWaterMark only forward to getConfigWaterMarkNew.
 * addTimeMark falls back to getYMD and getHHmmss when no time text is given.
 */
package com.teldatro.lib_utils.video

import android.content.Context
import android.text.TextUtils
import com.socks.library.KLog
import java.util.Calendar

/**
 * 配置水印类
 */
object WaterMarkConfigUtil {

    private val TAG = "WaterMarkConfigUtil"

    /** 获取带时间水印
     *
     * @param shopName 水印要显示的文字
     */
    fun getConfigWaterMark(mContext: Context,
                           shopName: String?,time:String ?= null,address: String ?= null): WaterMarkUtil? =
        getConfigWaterMarkNew(mContext, shopName,time,address)


    /**
     * 配置水印
     *  @param shopName 水印要显示的内容
     *  @param time 时间水印要显示的内容
     *  @param address 地址水印要显示的内容
     */
    fun getConfigWaterMarkNew(
        mContext: Context,
        shopName: String?,
        time: String?= null,
        address: String?= null,
        isShowDigital: Boolean ?= true,
        showName: String?= null): WaterMarkUtil? {

        KLog.i(TAG, "getConfigWaterMarkNew(mContext: $mContext, shopName: $shopName, time: $time, address: $address, isShowDigital: $isShowDigital, showName: $showName)")

        // Stays 0 only when showName, time, shopName and address are all null and isShowDigital is
        // not true, which triggers the fallback below.
        var count = 0 // 控制添加方式

        val mWaterMarkUtil = WaterMarkUtil.getInstance(mContext)

        // Unlike getOpConfigWaterMark, the name goes through setWaterTxtSimple, and an empty
        // string still counts because only null is skipped.
        showName?.let { // 显示用户的真实名称
            count++
            mWaterMarkUtil?.setWaterTxtSimple(showName, 2)
        }

        time?.let {    // 添加时间
            count ++
            addTimeMark(time, mWaterMarkUtil)
        }

        shopName?.let {
            count ++
            mWaterMarkUtil?.setWaterTxt(shopName, 0)
        }

        address?.let {  // 是否添加地址水印
            count ++
            mWaterMarkUtil?.setWaterTxt(address, 4)
        }

        // Null and false both land in the else branch, so the diagonal is switched off explicitly.
        if(isShowDigital == true){
            count ++
            mWaterMarkUtil?.setDiagonal(isShowDigital)
        }else{
            mWaterMarkUtil?.setDiagonal(false)
        }

        // Here every text argument is null, so the null names are passed on, addTimeMark stamps
        // the current time, and setDiagonal(true) overrides the false set just above;
        // isShowDigital = false with no texts still ends with the diagonal on.
        if(count == 0){  // 如果没有走上面的流程,则使用老的调法
            mWaterMarkUtil?.setWaterTxt(showName,2)
            addTimeMark(time,mWaterMarkUtil)
            mWaterMarkUtil?.setWaterTxt(shopName, 0)

            if(!TextUtils.isEmpty(address)){
                mWaterMarkUtil?.setWaterTxt(address, 4)
            }

            mWaterMarkUtil?.setDiagonal(true)
        }

        return mWaterMarkUtil
    }


    /**
     * 得到水印（带时间）
     *
     * @param mContext
     * @param shopName 要设置的店铺名
     * @param time     要设置的时间
     * @param address  要设置的地址
     * @param isShowDigital 是否显示斜向水印
     * @param showName 要显示的用户名称
     * @return
     */
    fun getOpConfigWaterMark(mContext: Context,
                             shopName: String?,
                             time: String?= null,
                             address: String?= null,
                             isShowDigital: Boolean ?= true,
                             showName: String?= null):WaterMarkUtil? {

        var count = 0

        val mWaterMarkUtil = WaterMarkUtil.getInstance(mContext)

        time?.let {
            count ++
            addTimeMark(time, mWaterMarkUtil)
        }

        shopName?.let {
            count ++
            mWaterMarkUtil?.setWaterTxt(shopName, 0)
        }

        // An empty address is neither applied nor counted here, whereas getConfigWaterMarkNew
        // applies and counts it.
        address?.let {
            if(!TextUtils.isEmpty(address)){
                count ++
                mWaterMarkUtil?.setWaterTxt(address, 4)
            }
        }

        showName?.let { // 显示用户的真实名称
            count++
            mWaterMarkUtil?.setWaterTxt(showName, 2)
        }

        // When isShowDigital is false or null, this method never calls setDiagonal at all.
        if(isShowDigital == true){
            count ++
            mWaterMarkUtil?.setDiagonal(isShowDigital)
        }

        // Reached when every text is null or only an empty address was given; the address is
        // skipped again and the diagonal is forced on.
        if(count == 0){

            addTimeMark(time, mWaterMarkUtil)

            mWaterMarkUtil?.setWaterTxt(shopName, 0)

            if(!TextUtils.isEmpty(address)){
                mWaterMarkUtil?.setWaterTxt(address, 4)
            }

            mWaterMarkUtil?.setWaterTxt(showName, 2)

            mWaterMarkUtil?.setDiagonal(true)
        }

        return mWaterMarkUtil
    }


    private var hHmmss: String? = null

    /**
     * @param time 时间水印时间内容，为空时使用当前时间
     */
    private fun addTimeMark(time:String?, instance: WaterMarkUtil?) {
        // Null and an empty string both fall back to the current date and time joined by one
        // space, in the formats built by getYMD and getHHmmss.
        if (TextUtils.isEmpty(time)) {
            instance?.setWaterTxt(String.format("%s %s", getYMD(), getHHmmss()), 1)
        } else {
            instance?.setWaterTxt(time, 1)
        }
    }


    /**
     * yyyy/mm/dd
     */
    fun getYMD(): String {
        try {
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, hence the +1, so index 2 prints as 3; nothing is
            // zero-padded, so single-digit months and days print as one digit.
            val formatter = String.format("%s/%s/%s",
                calendar.get(Calendar.YEAR), // 当前年份
                calendar.get(Calendar.MONTH) + 1, // 当前月份
                calendar.get(Calendar.DAY_OF_MONTH)) // 当前日期

            return formatter
        } catch (e: Exception) {
            return ""
        }
    }

    fun setHHmmss( hHmmss: String?){
        this.hHmmss = hHmmss
    }


    /**
     * 时分秒
     */
    fun getHHmmss():String{
        try {
            var hHmmss = ""
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY) // 当前时
            val minute = calendar.get(Calendar.MINUTE) // 当前分
            val second = calendar.get(Calendar.SECOND) // 当前秒

            // Minutes and seconds are padded to two digits but the hour is not: hour 9, minute 5,
            // second 30 gives 9:05:30, and hour 14, minute 45, second 7 gives 14:45:07.
            if (minute < 10) {
                hHmmss = "$hour:0$minute:"
            } else {
                hHmmss = "$hour:$minute:"
            }

            if (second < 10) {
                hHmmss += "0$second"
            } else {
                hHmmss += second
            }
            return hHmmss
        } catch (e: java.lang.Exception) {
            return ""
        }
    }

    /**
     * 为视频水印
     *
     * @param mContext   mContext
     * @param shopName   要显示的店铺名
     * @param time       时间
     * @param address    地址
     * @param userName   要显示的用户名称
     * @param isShowDigital   是否显示斜向水印
     */
    fun getVideoConfigWaterMark(mContext: Context,  shopName: String?,
                                time:String? = null,address:String? = null,
                                userName:String ?= null, isShowDigital : Boolean ?= true) =
        getConfigWaterMarkNew(mContext, shopName, time, address, isShowDigital,userName )

}
