/*
 * Binds one attendance sign record to a list row. The bean is converted with convert2SignInfor,
 * and the result fills a date header (month, day, weekday and a weekend background), a location
 * line, the sign time and a photo. A tap opens SignDetailInfoActivity with the record passed as a
 * Serializable extra. All binding happens in initialize, which must call findView first, because
 * the lateinit date views are read right after it.
 */
package com.teldatro.lib_sign.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.activity.SignDetailInfoActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.sign.AttendaceDetailsEntity
import com.teldatro.ui.base.BaseCustomViewWithSetData
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils
import java.io.Serializable

/**
 * 考勤管理详情item
 */
class AttendanceDetailsItemView : BaseCustomViewWithSetData<AttendaceDetailsEntity.SignBean?> {
    /**
     * These views are nullable and checked before each use, unlike the lateinit date views below,
     * which findView must set before initialize touches them.
     */
    var mShop: AppCompatTextView? = null
    var mAddress: AppCompatTextView? = null
    var mTime: TextView? = null
    var imageView: ImageView? = null
    var mLayout: RelativeLayout? = null

    constructor(ctx: Context?) : super(ctx) {}
    constructor(ctx: Context?, parent: ViewGroup?) : super(ctx, parent) {}

    lateinit var tvDay: TextView
    lateinit var tvWeek: TextView
    lateinit var llHeadLayout: LinearLayout
    lateinit var llDateLayout: LinearLayout
    lateinit var tvMonth: TextView

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_sign_new_deatil_in
    }


    override fun initialize() {
        findView()
        val signInfor =
            AttendaceDetailsEntity.SignBean.convert2SignInfor(itemBean)
        // INVISIBLE instead of GONE keeps the space of the date column when the date is not shown.
        if (signInfor.isShowDate){
            llDateLayout.visibility = View.VISIBLE
        }else{
            llDateLayout.visibility = View.INVISIBLE
        }
        //补签
        if (signInfor.signState == 1) {
            mShop?.visibility = View.VISIBLE
            mAddress?.visibility = View.GONE
            if (mShop != null) {
                mShop!!.text = mContext.getString(R.string.retroactive)
            }
        } else {
            // A null dep or an empty department name falls back to the address line, which shows
            // no_location_info when the address is also empty; otherwise the department name is
            // shown and the address is hidden.
            val shopName = if (signInfor.dep == null) "" else signInfor.dep.name
            if (TextUtils.isEmpty(shopName)) {
                if (mShop != null) {
                    mShop?.visibility = View.GONE
                }
                if (mAddress != null) {
                    mAddress?.visibility = View.VISIBLE
                    mAddress!!.text =
                        if (TextUtils.isEmpty(signInfor.address)) mContext.getString(R.string.no_location_info) else signInfor.address
                }
            } else {
                if (mShop != null) {
                    mShop?.visibility = View.VISIBLE
                }
                if (mAddress != null) {
                    mAddress?.visibility = View.GONE
                }
                if (mShop != null) {
                    mShop!!.text = shopName
                }
            }
        }
        // Keeps the first five characters, so "08:30:15" shows "08:30"; a shorter or empty string
        // leaves mTime's text unchanged.
        if (!TextUtils.isEmpty(signInfor.getSignTimeStr()) && signInfor.getSignTimeStr().length >= 5) {
            if (mTime != null) mTime?.setText(signInfor.getSignTimeStr().substring(0, 5))
        }

        // The date header is filled only when the date string is not blank; otherwise the month,
        // day and week views are not set here.
        if (!StringUtils.isBlank(signInfor.getSignDateStr())){

            tvMonth.setText(CommonUtils.intTo2String(DateChangeUtils.getMonth(signInfor.getSignDateStr())))
            // Days above 10 are shown as a plain number; days up to 10 go through
            // CommonUtils.intTo2String.
            if (DateChangeUtils.getDay(signInfor.getSignDateStr())>10){
                tvDay.setText(DateChangeUtils.getDay(signInfor.getSignDateStr()).toString())
            }else{
                tvDay.setText(CommonUtils.intTo2String(DateChangeUtils.getDay(signInfor.getSignDateStr())))
            }
            // The length of the Chinese weekday name, or 0 when the week or its name is null.
            var length = DateChangeUtils.getWeek(signInfor.getSignDateStr())?.name_cn?.length?:0

            if (DateChangeUtils.isWeekend(signInfor.getSignDateStr())){
                llHeadLayout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_date_head_red)
            }else{
                llHeadLayout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_date_head)
            }

            // For CJK locales, the last character of name_cn is shown; a name of length 3 gives
            // substring(2, 3), and length 0 gives an empty string. Other locales show
            // name_enShort.
            if (LanguageUtils.isCJK(mContext)){
                tvWeek.setText(
                    if (length > 0) (DateChangeUtils.getWeek(signInfor.getSignDateStr())?.name_cn).toString().substring(length-1,length) else "")
            }else{
                tvWeek.setText(
                    (DateChangeUtils.getWeek(signInfor.getSignDateStr())?.name_enShort).toString())
            }
        }

        // With attachments, a face-picture flag of 1 loads the face path, or the user_face
        // placeholder if the path is null or empty; otherwise the first attachment loads with
        // rounding 15. With no attachments, the image is cleared.
        if (!ListUtils.isEmpty(signInfor.atts)) {
            if (signInfor.getIsFacepicture() == 1) {
                val path = signInfor.getFacePicture()
                if (path != null && path != "") {
                    ImageLoader.load(mContext, path, imageView, 0)
                } else {
                    ImageLoader.load(mContext, null, imageView, R.drawable.user_face)
                }
            } else {
                ImageLoader.loadRound(
                    mContext,
                    signInfor.atts[0].getPath(),
                    imageView,
                    15
                    ,0
                )
            }
        } else {
            if (imageView != null) imageView!!.setImageBitmap(null)
        }
        // The listener captures this row's signInfor. FLAG_ACTIVITY_NEW_TASK is needed because
        // mContext may not be an Activity, and starting an activity from a non-Activity context
        // requires it.
        mLayout?.setOnClickListener(View.OnClickListener {
            val intent = Intent(mContext, SignDetailInfoActivity::class.java)
            intent.putExtra("tab_message", signInfor as Serializable)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(intent)
        })
    }

    private fun findView() {
        mTime = root.findViewById<TextView>(R.id.item_sign_detail_time)
        imageView = root.findViewById<ImageView>(R.id.item_sign_detail_in_photo)
        mShop = root.findViewById<AppCompatTextView>(R.id.item_sign_detail_shop)
        mAddress = root.findViewById<AppCompatTextView>(R.id.item_sign_detail_sign_address)
        mLayout = root.findViewById<RelativeLayout>(R.id.item_sign_detail_item_layout)
        tvDay = root.findViewById<TextView>(R.id.tv_day)
        tvMonth = root.findViewById<TextView>(R.id.tv_month)
        tvWeek = root.findViewById<TextView>(R.id.tv_week)
        llDateLayout = root.findViewById<LinearLayout>(R.id.ll_date_layout)
        llHeadLayout = root.findViewById<LinearLayout>(R.id.ll_head_layout)
    }

    override fun onDestory() {}
    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(v: View) {}
}
