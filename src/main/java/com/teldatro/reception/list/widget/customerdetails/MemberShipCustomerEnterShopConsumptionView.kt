/*
 * Shows a member's ticket count, total spend and average spend per ticket inside the shared frame.
 * The constructor stores the VipBo and finds the three text views. Taps on the error or empty
 * overlay call loadNetData, which asks the listener to fetch by vipId. update takes the result,
 * derives the average and renders the money amounts as HTML. setListener must be called before any
 * tap, since loadNetData dereferences the listener with !!.
 */
package com.teldatro.reception.list.widget.customerdetails

import android.app.Activity
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.teldatro.model.membership.MemberShipTicketPricesModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

class MemberShipCustomerEnterShopConsumptionView : BaseCustomNetTitleView<MemberShipTicketPricesModel?> {
    lateinit var mTotalNumTv: TextView
    lateinit var mTotalMoneyTv: TextView//总消费
    lateinit var mAverageMoneyTv: TextView//平均消费

    /**
     * Values from the last update; all three reset to zero when the data is null.
     */
    private var totalMoney: Double = 0.toDouble()
    private var averageMoney: Double = 0.toDouble()
    private var totalNum: Int = 0

    private val mVipBo: VipBo
    private var mListener: MemberShipCustomerListener? = null

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_ship_customer_enter_shop_consumption
    }

    /**
     * Calls initialize itself because the base constructor does not; by then root already holds
     * the inflated content layout.
     */
    constructor(activity: Activity, mVipBo: VipBo) : super(activity) {
        this.mVipBo = mVipBo
        initialize()
    }

    override fun initialize() {
        mTotalNumTv = root.findViewById(R.id.view_member_ship_customer_enter_total_num_tv)
        mTotalMoneyTv = root.findViewById(R.id.view_member_ship_customer_enter_total_money_tv)
        mAverageMoneyTv = root.findViewById(R.id.view_member_ship_customer_enter_parent_average_money_tv)
        setClickListener()
    }


    /**
     * Builds HTML with the integer part at normal size and the decimals shrunk by three nested
     * small tags; when isOpretail is false, a small "¥ " prefix is added. If rounding throws, it
     * returns money.toString(), for example "25.0". If splitting throws, it returns the rounded
     * string. Both fallbacks are plain text.
     */
    private fun getStr(money: Double): String {
        val moneys = money.toString()
        val newMoney: String
        try {
            newMoney = StringUtils.saveTwoRound(money)
        } catch (e: Exception) {
            e.printStackTrace()
            return moneys
        }
        try {
            val integer = StringUtils.getInteger(newMoney)
            val decimal = StringUtils.getDecimal(newMoney)
            //判断版本
            val instance = VersionUtil.getInstance(mContext)
            if (instance.isOpretail) {//掌上云店
                return "<font>" + integer + "<small><small><small>." + decimal + "</small></small></small></font>"
            } else {
                return "<font><small><small><small>¥ </small></small></small>" + integer + "<small><small><small>." + decimal + "</small></small></small></font>"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return newMoney
        }

    }

    override fun update(data: MemberShipTicketPricesModel?) {
        if (data != null) {
            // These checks only map zero to zero, so ticketNum and totalPrice are effectively
            // copied as given.
            this.totalNum = if (data.ticketNum != 0) data.ticketNum else 0
            this.totalMoney = if (data.totalPrice != 0.0) data.totalPrice else 0.0

            // Guarding both values avoids dividing by zero; for example, 4 tickets and a 100.0
            // total give 25.0.
            this.averageMoney = if (totalNum != 0 && totalMoney != 0.0) totalMoney / totalNum else 0.0
        } else {
            totalNum = 0
            totalMoney = 0.0
            averageMoney = 0.0
        }

        mTotalNumTv.text = totalNum.toString()
        // fromHtml styles getStr's markup; a plain fallback string has no tags and shows
        // unchanged.
        mTotalMoneyTv.setText(HtmlCompat.fromHtml(getStr(totalMoney), HtmlCompat.FROM_HTML_MODE_LEGACY))
        mAverageMoneyTv.setText(HtmlCompat.fromHtml(getStr(averageMoney), HtmlCompat.FROM_HTML_MODE_LEGACY))

    }

    override fun loadNetData() {
        mListener!!.loadNetData(mVipBo.vipId)
    }

    override fun onDestroy() {

    }

    /**
     * Returns this, so ButterKnife binds into this view during the base constructor.
     */
    override fun getThisChildObject() = this


    fun setListener(listener: MemberShipCustomerListener?) {
        this.mListener = listener
    }
}
