/*
 * Shows a membership conversion funnel with out-of-store and in-store customer counts, an order
 * count and two rates, all taken from a MemberShipFormDepConversionModel. initialize must run
 * before update, because it binds the lateinit views and wires the click handlers. Taps on the
 * out-store and in-store rows pass a fixed label to IViewCallback.onItemClick. The dialog built in
 * initPop stores the chosen id and reports it through pressCommit.
 */
package com.teldatro.lib_member_statement.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_member_statement.R
import com.teldatro.model.membership.MemberShipFormDepConversionModel
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.widget.BaseMemberReportNetTitleWithSubTitleView
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

/**
 * 会员转化率漏斗
 */
class MemberDepConversionView(context: Context) : BaseMemberReportNetTitleWithSubTitleView<MemberShipFormDepConversionModel>(context) {

    /**
     * These labels are the exact strings passed to onItemClick, so receivers must compare against
     * these values.
     */
    companion object {
        private const val IN_CUSTOMER = "店内顾客"
        private const val OUT_CUSTOMER = "店外顾客"
    }

    interface IViewCallback {
        fun pressCommit(containId: Int)
        fun onItemClick(name: String)
    }

    private var mDialog: DialogSingleDownView? = null

    /**
     * Id of the option last picked in the dialog; it starts at 0 and becomes the dialog's default
     * selection when the dialog is built.
     */
    private var mSelectId = 0

    /**
     * Row click handlers use safe calls, so a null callback makes those taps do nothing.
     */
    private var callback: IViewCallback? = null

    fun setIViewCallback(callback: IViewCallback?){
        this.callback = callback
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_dep_conversion
    }

    /**
     * Binds every lateinit view; if update reads them before this runs, it throws
     * UninitializedPropertyAccessException.
     */
    override fun initialize() {
        mShopOutTv = root.findViewById(R.id.view_member_statement_conversion_shop_out_tv)
        mShopInTv = root.findViewById(R.id.member_statement_conversion_shop_in_tv)
        mOrderTv = root.findViewById(R.id.member_statement_conversion_order_tv)
        mPercentageTv = root.findViewById(R.id.member_statement_conversion_shops_percentage_tv)
        mDealPercentageTv = root.findViewById(R.id.member_statement_conversion_deal_percentage_tv)
        mShopOutLl = root.findViewById(R.id.view_member_statement_conversion_shop_out_ll)
        mShopInLl = root.findViewById(R.id.member_statement_conversion_shop_in_ll)
        mOrderLl = root.findViewById(R.id.member_statement_conversion_order_ll)
        setTitleFl(R.string.member_ship_from_conversion)
        setMarginTop(10)
        addClickListeners()

        mShopOutLl.setOnClickListener {
            callback?.onItemClick(OUT_CUSTOMER)
        }

        mShopInLl.setOnClickListener {
            callback?.onItemClick(IN_CUSTOMER)
        }

        // 订单项无点击操作
        mOrderLl.setOnClickListener {
        }

    }

    private fun initPop() {

        // Each array entry has the form "name,id": for "X,3", split gives ["X","3"], which
        // produces a model with id 3 and name "X", not selected. An entry with no comma or a
        // non-integer id throws here.
        var  util = ArrayList<MemberShipSearchModel>()
        for (text in mContext.resources.getStringArray(R.array.member_customer_contain_pc46_data)) {
            var split = text.split(",").toTypedArray()
            util.add(MemberShipSearchModel(split[1].toInt(), split[0], false))
        }
        mDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(memberShipSearchModel: MemberShipSearchModel) {
                setSubTitle(memberShipSearchModel.name)
                // Stored so that a rebuilt dialog opens on this option through setDefaultId.
                mSelectId = memberShipSearchModel.id
                callback!!.pressCommit(mSelectId)
            }
        })
        mDialog!!.updateData(util)
        mDialog!!.setDefaultId(mSelectId)
    }

    lateinit var mShopOutLl: LinearLayout
    lateinit var mShopInLl: LinearLayout
    lateinit var mOrderLl: LinearLayout

    lateinit var mShopOutTv: TextView
    lateinit var mShopInTv: TextView
    lateinit var mOrderTv: TextView
    lateinit var mPercentageTv: TextView
    lateinit var mDealPercentageTv: TextView

    /**
     * Null data calls showEmpty and leaves the earlier texts in place; otherwise both rates are
     * formatted through the member_ship_from_number string resource.
     */
    override fun update(data: MemberShipFormDepConversionModel?) {
        if (data != null){
            showContent()

            mShopOutTv.text = data.out
            mShopInTv.text = data.`in`
            mOrderTv.text = data.ticketNum
            mPercentageTv.text = mContext.getString(R.string.member_ship_from_number, data.inRate)

            mDealPercentageTv.text = mContext.getString(R.string.member_ship_from_number, data.successRate)
        }else {
            showEmpty()
        }
    }

    override fun onDestroy() {

    }

    override fun getThisChildObject(): Any = this

}
