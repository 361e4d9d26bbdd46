/*
 * A filter drawer for the blacklist travel details screen that keeps a start date, an end date and
 * a chosen device, and hands them to a listener on submit. Its month radio buttons fill both dates
 * in one step, while the date labels open a picker that checks the start is not after the end and
 * the end is not after today. The device label opens a selection dialog whose result sets the
 * device fields. The host must call setListener before the device dialog's load callbacks fire,
 * and it feeds the lists back through the update methods.
 */
package com.teldatro.blacklist.widget

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.teldatro.blacklist.R
import com.teldatro.model.ungroup.MemberShipSelectData
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.member.dialog.SelectDeviceDialog

class BlacklistTravelDetailsView(activity: Activity?, time: String): BaseCustomView<ViewBinding>(activity){
    /**
     * The constructor's time seeds both dates. makeTime keeps that value so that reset can restore
     * it.
     */
    private var startTime: String? = time
    private var endTime: String = time
    private val makeTime: String = time
    /**
     * Both area and deviceMac stay null until a device is chosen. They become an empty string on
     * reset, or when the device label is blank as the dialog opens.
     */
    private var area: String? = null
    private var deviceMac: String? = null


    private var mYMDHMDialog: SweetYMDHMDialog? = null

    lateinit var mMoth1Rb:RadioButton   //一个月
    lateinit var mMoth3Rb:RadioButton   //三个月
    lateinit var mMoth6Rb:RadioButton   //六个月
    lateinit var mMothAllRb:RadioButton   //全部

    lateinit var mStartTimeTv:TextView   //起始日期
    lateinit var mEndTimeTv:TextView   //结束日期
    lateinit var mDeviceTv:TextView   //设备列表
    lateinit var mMothRg:RadioGroup   //月份单选组

    lateinit var mResetTv:TextView   //重置
    lateinit var mSubmitTv:TextView   //提交

    private var mDeviceDialog : SelectDeviceDialog? = null

    private var mListener: BlacklistTravelDetailsListener? = null

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int = R.layout.view_blacklist_details_drawer

    override fun initialize() {
        mMoth1Rb = root.findViewById(R.id.view_blacklist_details_drawer_moth_1_rb)
        mMoth3Rb = root.findViewById(R.id.view_blacklist_details_drawer_moth_3_rb)
        mMoth6Rb = root.findViewById(R.id.view_blacklist_details_drawer_moth_6_rb)
        mMothAllRb = root.findViewById(R.id.view_blacklist_details_drawer_moth_all_rb)
        mStartTimeTv = root.findViewById(R.id.view_blacklist_details_drawer_start_time_tv)
        mEndTimeTv = root.findViewById(R.id.view_blacklist_details_drawer_end_time_tv)
        mDeviceTv = root.findViewById(R.id.view_blacklist_details_drawer_device_tv)
        mMothRg = root.findViewById(R.id.view_blacklist_details_drawer_moth_rg)
        mResetTv = root.findViewById(R.id.view_blacklist_details_drawer_reset_tv)
        mSubmitTv = root.findViewById(R.id.view_blacklist_details_drawer_submit_tv)

        // Every preset sets endTime to today's value from TimeUtil.getYMD. For example, checking
        // the three-month button sets startTime to TimeUtil.getFwDaysAgo(90). The "all" button
        // sets startTime to null, so the start label shows a resource string instead of a date.
        mMothRg.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, i: Int) {
                if(i == R.id.view_blacklist_details_drawer_moth_1_rb){
                    startTime = TimeUtil.getFwDaysAgo(30)
                }else if(i == R.id.view_blacklist_details_drawer_moth_3_rb){
                    startTime = TimeUtil.getFwDaysAgo(90)
                }else if(i == R.id.view_blacklist_details_drawer_moth_6_rb){
                    startTime = TimeUtil.getFwDaysAgo(180)
                }else if(i == R.id.view_blacklist_details_drawer_moth_all_rb){
                    startTime = null
                }
                endTime = TimeUtil.getYMD()
                if(StringUtils.isBlank(startTime)){
                    mStartTimeTv.setText(R.string.blacklist_first_arrive)
                }else{
                    mStartTimeTv.setText(startTime)
                }
                mEndTimeTv.setText(endTime)
            }
        })

        mDeviceDialog = SelectDeviceDialog(mActivity,object : SelectDeviceDialog.SelectDeviceListener{
            override fun result(integer: Int?, s: String?, s1: String?) {
                // Both integer and s1 are force-unwrapped, so the dialog must deliver a non-null
                // area index and name.
                resultChosen(integer!!.toInt(),s,s1!!)
            }

            override fun loadShopFlowTags() {
                // These callbacks use mListener!!, so they need setListener to have been called
                // first.
                mListener!!.loadShopFlowTags()
            }

            override fun loadDeviceList() {
                mListener!!.loadDeviceList()
            }

            fun resultChosen(i:Int,mac:String?, name:String) {
                mDeviceTv.setText(name)
                // The numeric index is kept as text, because submit passes area as a String.
                area = i.toString()
                deviceMac = mac
            }
        })

        mStartTimeTv.setText(startTime)
        mEndTimeTv.setText(endTime)

        val views = arrayOf<View>(mStartTimeTv,mEndTimeTv,mDeviceTv,mResetTv,mSubmitTv)
        this.setSomeOnClickListeners(*views)

    }



    override fun dealClickAction(v: View) {
        if(v==mStartTimeTv){
            // Picking a date by hand clears the month presets, so no preset stays checked when the
            // dates no longer match it.
            cleanRadioState()
            showDialog(startTime,true)
        }else if(v==mEndTimeTv){
            cleanRadioState()
            showDialog(endTime,false)
        }else if(v==mDeviceTv){
            // A blank label means no device has been chosen. The dialog state and both device
            // fields are cleared, and the tags are requested before the dialog is shown.
            if(StringUtils.isBlank(mDeviceTv.getText().toString().trim { it <= ' ' })){
              mDeviceDialog!!.resetState()
                area=""
                deviceMac = ""
                mListener?.loadShopFlowTags()
            }
            mDeviceDialog?.show()
        }else if(v==mResetTv){
            cleanRadioState()
            // Reset restores both dates to the constructor's time rather than to today.
            startTime = makeTime
            endTime = makeTime
            mStartTimeTv.setText(makeTime)
            mEndTimeTv.setText(makeTime)
            mDeviceTv.setText("")
            area = ""
            deviceMac = ""
            mDeviceDialog!!.resetState()
        }else if(v==mSubmitTv){
            // The dates may be null here: startTime is null after "all" is chosen. The device
            // fields may also be null if no device was ever chosen or reset.
            mListener?.submit(startTime, endTime, deviceMac, area)
        }
    }

    /**
     * 弹出年月日时分秒选择框
     */
    private fun showDialog(ymd: String?, isStart: Boolean) {

        // A new dialog is built on each call, so the callback captures the isStart value for that
        // call.
        mYMDHMDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, millisecond: Int) {
                if (isStart) {//开始时间
                    // The date is built without zero padding, for example 2024, 3, 5 gives
                    // "2024-3-5", and it is compared in that form.
                    val time = "$year-$month-$day"
                    if(TimeUtil.dateAfterYMD(time,endTime)){
                        CommonUtils.showToast(mContext, mActivity.getString(R.string.handover_starttime_no_large_endtime))
                        // The return skips dismiss, so the picker stays open after a rejected date
                        // and the user can pick again.
                        return
                    }
                    startTime = time
                    mStartTimeTv.setText(startTime)
                } else {//结束时间
                    val time = "$year-$month-$day"
                    // The end date is checked twice, first against today and then against the
                    // current start, and it is stored only if both checks pass.
                    if(TimeUtil.dateAfterYMD(time,TimeUtil.getYMD())){
                        CommonUtils.showToast(mContext, mActivity.getString(R.string.blacklist_details_end_time_tip))
                        return
                    }
                    if(TimeUtil.dateAfterYMD(startTime,time)){
                        CommonUtils.showToast(mContext, mActivity.getString(R.string.handover_endtime_no_small_starttime))
                        return
                    }
                    endTime = time
                    mEndTimeTv.setText(endTime)
                }
                mYMDHMDialog!!.dismiss()
            }

            override fun cancel() {
                mYMDHMDialog!!.dismiss()
            }
        }, 1)
        // The picker is preset to the current value only when there is one, for example when
        // startTime is not null after "all".
        if (!StringUtils.isBlank(ymd)) {
            mYMDHMDialog!!.setPointTimeMills(DateChangeUtils.transForMills(ymd))
        }
        mYMDHMDialog!!.show()
    }

    /**
     * 清空选中状态
     */
    private fun cleanRadioState(){
        mMoth1Rb.setChecked(false)
        mMoth3Rb.setChecked(false)
        mMoth6Rb.setChecked(false)
        mMothAllRb.setChecked(false)
    }

    /**
     * 更新摄像头列表
     * @param memberShipSelectData
     */
    fun updateDeviceList(memberShipSelectData: List<MemberShipSelectData>) {
        mDeviceDialog?.updateDeviceList(memberShipSelectData)
    }

    /**
     * Shop flow tags are sent to the same dialog method as the device list, so either list
     * replaces what the dialog shows.
     */
    fun updateShopFlowTags(memberShipSelectData: List<MemberShipSelectData>){
        mDeviceDialog?.updateDeviceList(memberShipSelectData)
    }

    fun getShopFlowTags(){
        mListener?.loadShopFlowTags()
    }

    override fun getThisChildObject(): Any = this

    override fun onDestory() {

    }

    fun setListener(listener: BlacklistTravelDetailsListener?) {
        mListener = listener
    }

    interface BlacklistTravelDetailsListener {
        fun loadDeviceList()

        fun loadShopFlowTags()

        fun submit(startTime: String?, endTime: String?, deviceMac: String?, area: String?)
    }
}
