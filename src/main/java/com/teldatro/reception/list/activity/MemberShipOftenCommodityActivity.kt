/*
 * Shows the goods a member buys most often, in a list that can be ordered by purchase count or by
 * quantity. The member's VipBo comes from the launch bundle, initViews builds the adapter and
 * makes the first request, and each radio selection change sends a new request to the presenter.
 * The presenter answers through getCostStatisticsByVipId or getCostStatisticsByVipIdError, and
 * both close the waiting dialog. The shared type field sets both the sort argument of each request
 * and the unit label shown in every row.
 */
package com.teldatro.reception.list.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.CostStatisticsVo
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipOftenCommodityView
import com.teldatro.reception.list.presenter.MemberShipOftenCommodityPresenter
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils

/**
 * @description:经常消费商品页面
 */
class MemberShipOftenCommodityActivity : BaseMvpActivity<IMemberShipOftenCommodityView, MemberShipOftenCommodityPresenter>(),
        IMemberShipOftenCommodityView {

    /**会员数据*/
    private var mVipBo: VipBo? = null
    /**列表适配器*/
    private var mCommodityAdapter: KingRecyclerViewAdapter<CostStatisticsVo>? = null
    /**排序类型（0数量  -1次数）*/
    private var type = -1

    /**
     * These four views are lateinit and are bound only in addEvents, so reading them before
     * addEvents has run throws UninitializedPropertyAccessException; initViews reads mOftenListRv.
     */
    lateinit var mSelectRg: RadioGroup
    lateinit var mTimesRb: RadioButton
    lateinit var mNumRb: RadioButton
    lateinit var mOftenListRv: RecyclerView

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_often_commodity
    }

    override fun createPresenter(): MemberShipOftenCommodityPresenter {
        return MemberShipOftenCommodityPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // The safe cast turns a missing or differently typed extra into null, and initViews then
        // closes the screen.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as? VipBo
    }

    override fun addEvents() {

        mTimesRb = findViewById(R.id.ay_member_ship_often_times_rb)
        mNumRb = findViewById(R.id.ay_member_ship_often_num_rb)
        mSelectRg  = findViewById(R.id.ay_member_ship_often_select_rg)
        mOftenListRv = findViewById(R.id.ay_member_ship_often_list_rv)

        /**选择切换排序监听*/
        mSelectRg.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

                // This waiting dialog is closed only by the presenter's success or error callback.
                startDialog(getString(R.string.waiting))
                if (checkedId == R.id.ay_member_ship_often_times_rb) {//次数排序
                    // type is set before the request because rows read it while binding to pick
                    // their unit label, so labels follow the latest selection.
                    type = -1
                    mTimesRb.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    mNumRb.setTextColor(ContextCompat.getColor(mContext, R.color.color_9B9B9B))

                    // mVipBo!! holds because initViews finishes the activity when no member was
                    // passed.
                    presenter!!.getCostStatisticsByVipId(this@MemberShipOftenCommodityActivity as HttpCycleContext, mVipBo!!.vipId, type)
                } else if (checkedId == R.id.ay_member_ship_often_num_rb) {//数量排序
                    // Choosing the quantity button sets type to 0, requests with 0, and rows bound
                    // afterwards show the piece unit instead of the count unit.
                    type = 0
                    mNumRb.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    mTimesRb.setTextColor(ContextCompat.getColor(mContext, R.color.color_9B9B9B))

                    presenter!!.getCostStatisticsByVipId(this@MemberShipOftenCommodityActivity as HttpCycleContext, mVipBo!!.vipId, type)
                }
            }
        })

    }

    override fun initViews() {

        // Without a member there is no vipId to query, so the screen closes before the adapter is
        // built or any request is made.
        if (mVipBo == null) {
            finish()
            return
        }

        setTitle(R.string.member_ship_customer_often_commodity_title)
        mCommodityAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_view_member_ship_customer_often_commodity,
                object : SingleItem<CostStatisticsVo> {
                    override fun bindData(holder: BaseRecyclerViewHolder, entity: CostStatisticsVo, position: Int) {
                        //序列号
                        holder.setText(R.id.item_view_ship_customer_often_serial_tv, (position + 1).toString())
                        //商品名称
                        if (!StringUtils.isBlank(entity.goodsName)) {
                            holder.setText(R.id.item_view_ship_customer_often_name_tv, entity.goodsName)
                        }
                        //商品数量或次数
                        if (!StringUtils.isBlank(entity.num)) {
                            holder.setText(R.id.item_view_ship_customer_often_number_tv, entity.num)
                        }
                        // -1 means ordered by times and 0 means ordered by quantity, so the unit
                        // string matches the figure in the num field.
                        if (type == -1) {
                            holder.setText(R.id.item_view_ship_customer_often_company_tv, mContext.getString(R.string.member_ship_company_num))
                        }else{
                                holder.setText(R.id.item_view_ship_customer_often_company_tv, mContext.getString(R.string.member_ship_company_piece))
                        }
                    }
                })

        mOftenListRv.layoutManager = LinearLayoutManager(mContext)
        mOftenListRv.adapter = mCommodityAdapter

        // The first load uses the initial type of -1, so the list is first ordered by purchase
        // count.
        presenter!!.getCostStatisticsByVipId(this@MemberShipOftenCommodityActivity as HttpCycleContext, mVipBo!!.vipId, type)
    }

    override fun dealClickAction(v: View) {

    }

    /**成功获取会员经常消费*/
    override fun getCostStatisticsByVipId(costStatisticsVos: List<CostStatisticsVo>, num: Int) {

        closeDialog()
        // The list passed in is handed to the adapter with updata, and the dialog is closed first
        // so it never stays open over the new rows.
        mCommodityAdapter!!.updata(costStatisticsVos)
    }

    /**获取失败回调*/
    override fun getCostStatisticsByVipIdError(string: String) {

        closeDialog()
        // The presenter's error text is shown to the user as a toast after the dialog is closed.
        CommonUtils.showToast(mContext, string)
    }


    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }
}
