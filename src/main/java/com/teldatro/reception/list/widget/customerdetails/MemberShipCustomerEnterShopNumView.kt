/*
 * Shows three shop-entry counts in a membership customer panel: across all departments, for the
 * current department, and the department average. The constructor stores the department id and
 * then runs initialize, which binds the text views and their rows, wires clicks and renders zeros
 * through update(null). loadNetData passes the department id to the listener given through
 * setListener. update shows or hides each row by which counts the model carries, then rewrites all
 * three texts. A department id of -1 means there is no current department, so that row is kept
 * hidden.
 */
package com.teldatro.reception.list.widget.customerdetails

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.teldatro.model.membership.MemberShipEnterShopRecordModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener

class MemberShipCustomerEnterShopNumView(activity: Activity, deptId: Int): BaseCustomNetTitleView<MemberShipEnterShopRecordModel?>(activity) {
    lateinit var mEnterAllTv : TextView
    lateinit var mEnterCurrentTv : TextView
    lateinit var mEnterAverageTv : TextView

    private var enterAll = 0//全部门进店
    private var enterCurrent = 0//当前部门进店
    private var enterAverag = 0//部门平均进店
    private var mListener: MemberShipCustomerListener? = null
    /**
     * -1 means no current department; update then keeps the current-department row hidden.
     */
    private var mDepId = -1

    lateinit var mAllRl : RelativeLayout
    lateinit var mCurrentRl : RelativeLayout
    lateinit var mAverageRl : RelativeLayout


    init{
        // Assigned before initialize so that update(null) already sees the real department id.
        mDepId = deptId
        initialize()
    }


    override fun onDestroy() {

    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_ship_customer_enter_shop_num
    }

    override fun initialize() {
        mEnterAllTv = root.findViewById<TextView>(R.id.view_member_ship_customer_enter_all_tv)// 全部门进店
        mEnterCurrentTv = root.findViewById<TextView>(R.id.view_member_ship_customer_enter_current_tv)//当前部门进店
        mEnterAverageTv = root.findViewById<TextView>(R.id.view_member_ship_customer_enter_average_tv)//部门平均进店
        mAllRl = root.findViewById<RelativeLayout>(R.id.view_member_ship_customer_enter_parent_all_rl)
        mCurrentRl = root.findViewById<RelativeLayout>(R.id.view_member_ship_customer_enter_parent_current_rl)
        mAverageRl = root.findViewById<RelativeLayout>(R.id.view_member_ship_customer_enter_parent_average_rl)

        setClickListener()
        update(null)
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun loadNetData() {
        // initialize runs in the constructor, before setListener can be called, so any data
        // request made before then is dropped.
        if(mListener != null){
            mListener!!.loadNetData(mDepId)
        }
    }

    override fun update(data: MemberShipEnterShopRecordModel?) {
        if(data != null){
            val all = data.allDepCount
            // A null count hides its row but keeps the previously stored value, which is still
            // written to the hidden text below.
            if(all != null){
                enterAll = all
                mAllRl.visibility = View.VISIBLE
            }else{
                mAllRl.visibility = View.GONE
            }

            val current = data.nowDepCount
            if(current != null && mDepId != -1){
                enterCurrent = current
                mCurrentRl.visibility = View.VISIBLE
            }else{
                mCurrentRl.visibility = View.GONE
            }

            val averag = data.depMean
            if(averag != null){
                enterAverag = averag
                mAverageRl.visibility = View.VISIBLE
            }else{
                mAverageRl.visibility = View.GONE
            }

        }else{
            // With no model all counts reset to zero; row visibility stays as before, apart from
            // the current row, which is hidden when there is no department.
            enterAll = 0
            if(mDepId != -1){
                enterCurrent = 0
            }else{
                mCurrentRl.visibility = View.GONE
            }
            enterAverag = 0
        }
        // Every count uses the same unit label, so a count of 12 renders as 12 followed by that
        // label in smaller text.
        mEnterAllTv.text = HtmlCompat.fromHtml(getStr(enterAll, mContext.getString(R.string.member_ship_company_num)), HtmlCompat.FROM_HTML_MODE_LEGACY)
        mEnterCurrentTv.text = HtmlCompat.fromHtml(getStr(enterCurrent, mContext.getString(R.string.member_ship_company_num)), HtmlCompat.FROM_HTML_MODE_LEGACY)
        mEnterAverageTv.text = HtmlCompat.fromHtml(getStr(enterAverag, mContext.getString(R.string.member_ship_company_num)), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun getStr(d:Int,str: String):String{
        try {

            // Three nested small tags shrink the unit label relative to the number.
            return   "$d"+"<small><small><small> "+str+"</small></small></small></font>"
        }catch (e:Exception){
            e.printStackTrace()
            return "$d" +str
        }
    }
    /**
     * Must be set before loadNetData runs, or no data is requested.
     */
    fun setListener(listener: MemberShipCustomerListener?){
        mListener = listener
    }

}
