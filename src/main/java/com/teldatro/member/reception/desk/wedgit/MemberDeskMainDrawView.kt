/*
 * Drives a filter panel where the user picks start and end dates through two date dialogs, chooses
 * shops and labels through a callback, and then resets or submits. The host registers a
 * SubmitCallback and answers clickShop and clickLabel by opening its own pickers. It then pushes
 * the results back through updateShop and updateTags, which store comma-joined strings in mShopIds
 * and mTagIds. Submit hands those strings back along with the two date texts.
 */
package com.teldatro.member.reception.desk.wedgit

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.result.ShopListObj
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

class MemberDeskMainDrawView(activity: Activity) :BaseCustomView<ViewBinding>(activity){

    private var mStartDialog:SweetYMDHMDialog?=null
    private var mEndDialog:SweetYMDHMDialog?=null
    lateinit var mStartTimeTv: TextView
    lateinit var mEndTimeTv: TextView
    lateinit var mShopTv: TextView
    lateinit var mLabelTv: TextView
    lateinit var mResetTv: TextView
    lateinit var mSubmiTv: TextView

    /**
     * Null until updateShop or a reset runs, so clickShop may receive null.
     */
    private var mShopIds:String?=null
    /**
     * Holds the same comma-joined tag names that updateTags shows in mLabelTv, and is null until
     * updateTags or a reset runs.
     */
    private var mTagIds:String?=null
    private var mCallback:SubmitCallback?=null

    init {
        // Runs from the constructor, so the views and dialogs exist as soon as the panel is
        // created.
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_desk_main
    }

    override fun initialize() {
        mStartTimeTv = root.findViewById(R.id.view_desk_member_main_customer_start_time_tv)
        mEndTimeTv = root.findViewById(R.id.view_desk_member_main_customer_end_time_tv)
        mShopTv = root.findViewById(R.id.view_desk_member_main_customer_shop_tv)
        mLabelTv = root.findViewById(R.id.view_desk_member_main_customer_label_tv)
        mResetTv = root.findViewById(R.id.view_desk_member_main_customer_reset_tv)
        mSubmiTv = root.findViewById(R.id.view_desk_member_main_customer_submit_tv)
        // Order matters here: resetTime uses both dialogs with non-null assertions, so they must
        // be created first.
        initTimeDialog()
        resetTime()
        setSomeOnClickListeners(mStartTimeTv, mEndTimeTv, mShopTv, mLabelTv, mResetTv, mSubmiTv)
    }

    override fun dealClickAction(v: View) {
        // Finds the clicked view by comparing it with each stored TextView.
        when(v ) {
            mStartTimeTv -> {
                mStartDialog?.show()
            }
            mEndTimeTv -> {
                mEndDialog?.show()
            }
            mShopTv -> {
                // Passes the current comma-joined shop ids so the host can see what is already
                // chosen.
                mCallback?.clickShop(mShopIds)
            }
            mLabelTv -> {
                mCallback?.clickLabel()
            }
            mResetTv -> {
                // Points the dialogs at today but clears the date texts, so a submit right after a
                // reset sends empty start and end strings.
                resetTime()
                mShopIds = ""
                mShopTv.text = ""
                mLabelTv.text = ""
                mTagIds = ""
                mStartTimeTv.text = ""
                mEndTimeTv.text = ""
            }
            mSubmiTv ->{
                // Only the end time text is trimmed, and the shop and tag strings may be null if
                // they were never set.
                mCallback?.submit(mStartTimeTv.text.toString(),mEndTimeTv.text.toString().trim(),mShopIds,mTagIds)
            }
        }
    }

    fun updateShop(shopListObjList:List<ShopListObj>){
        mShopIds = ""
        // Example: shops with ids 3 and 7, named A and B, give mShopIds "3,7" and the shop text
        // "A,B".
        if(!ListUtils.isEmpty(shopListObjList)){
            val sb = StringBuilder()
            val sbName = StringBuilder()
            for( shop in shopListObjList){
                // A comma is added only once the id buffer already holds non-blank text, so no
                // leading comma appears.
                if(!StringUtils.isBlank(sb.toString())){
                    sb.append(",")
                    sbName.append(",")
                }
                sb.append(shop.id)
                sbName.append(shop.name)
            }
            mShopTv.text = sbName.toString()
            mShopIds = sb.toString()
        }else{
            mShopTv.text = ""
            mShopIds = ""
        }
    }

    fun updateTags(tags:List<ReceptionDeskTag>){
        if(!ListUtils.isEmpty(tags)){
            val sb = StringBuilder()
            for(tag:ReceptionDeskTag in tags){
                // Uses the same separator rule as updateShop, keyed on the name buffer.
                if(!StringUtils.isBlank(sb.toString())){
                    sb.append(",")
                }
                sb.append(tag.getTagName())
            }
            mLabelTv.text = sb.toString()
            // Copies the displayed names, not any tag id.
            mTagIds = mLabelTv.text.toString()
        }else{
            mLabelTv.text  =""
            mTagIds = ""
        }
    }

    interface SubmitCallback{
        fun clickShop(groupId:String?)
        fun clickLabel()
        fun submit(startTime:String,endTime:String,shopIds:String?,labelIds:String?)
    }

    /**
     * 重置时间
     */
    private fun resetTime(){
        try {
            // Points both dialogs at today's date in milliseconds. Any exception is swallowed, and
            // whatever step remains is skipped.
            mStartDialog!!.setPointTimeMills(DateChangeUtils.transForMills(TimeUtil.getYMD2()))
            mEndDialog!!.setPointTimeMills(DateChangeUtils.transForMills(TimeUtil.getYMD2()))
        }catch (e:Exception){

        }
    }

    /**
     * 初始化Dialog
     */
    private fun initTimeDialog(){
        mStartDialog = SweetYMDHMDialog(mActivity,object :MonthSelectView.CallBack{
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Writes year, month and day joined by hyphens, passing month and day through
                // CommonUtils.intTo2String. Hour, minute and seconds are ignored.
                mStartTimeTv.text ="$year-${CommonUtils.intTo2String(month)}-${CommonUtils.intTo2String(date)}"
                mStartDialog!!.dismiss()
            }

            override fun cancel() {
                // Cancelling only closes the dialog, and the text keeps its earlier value.
                mStartDialog!!.dismiss()
            }
        },1)
        mEndDialog = SweetYMDHMDialog(mActivity,object :MonthSelectView.CallBack{
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Uses the same date format as the start dialog but writes to the end time text.
                mEndTimeTv.text = "$year-${CommonUtils.intTo2String(month)}-${CommonUtils.intTo2String(date)}"
                mEndDialog!!.dismiss()
            }

            override fun cancel() {
                mEndDialog!!.dismiss()
            }
        },1)
    }

    /**
     * With a null callback, shop, label and submit clicks do nothing.
     */
    fun setCallback(callback: SubmitCallback?){
        this.mCallback = callback
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {
    }
}
