/*
 * Builds a member's consumption tab from a VipBo passed as a fragment argument, stacking three
 * section views (store-visit consumption, often-bought goods, last consumption) in one
 * LinearLayout. Each section's listener shows its loading state and asks the presenter for data.
 * The presenter answers through the view-interface callbacks below, which switch the matching
 * section to content, empty or error. changeSort rebuilds the stacking order from card settings.
 * The section views are lateinit and assigned only in initialize, so initialize must succeed
 * before any callback or changeSort runs.
 */
package com.teldatro.reception.list.fragment

import android.view.View
import android.widget.LinearLayout

import com.teldatro.model.membership.CostStatisticsVo
import com.teldatro.model.membership.MemberDetailsCardModel
import com.teldatro.model.membership.MemberShipTicketPricesModel
import com.teldatro.model.membership.PostBean
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.PosModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipCustomerDetailsConsumptionView
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.reception.list.presenter.MemberShipCustomerDetailsConsumptionPresent
import com.teldatro.reception.list.widget.customerdetails.MemberShipCustomerEnterShopConsumptionView
import com.teldatro.reception.list.widget.customerdetails.MemberShipCustomerLastConsumeView
import com.teldatro.reception.list.widget.customerdetails.MemberShipOftenCommodityView
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils

class MemberShipCustomerDetailsConsumptionFragment : BaseMvpFragment<IMemberShipCustomerDetailsConsumptionView, MemberShipCustomerDetailsConsumptionPresent>(), IMemberShipCustomerDetailsConsumptionView {
    override fun initialize() {
        mConsumptionLl = rootView.findViewById(R.id.ft_customer_details_consumption_ll)
        // Arguments must be set; a missing or mistyped VipBo leaves mVipBo null and nothing is built.
        mVipBo = arguments!!.getSerializable("MEMBER_SHIP_VIPBO_DATA") as? VipBo

        // Returning here leaves every section view unassigned, so the callbacks and changeSort
        // must not be reached for this fragment.
        if (mVipBo == null) {
            return
        }

        mConsumptionLl.removeAllViews()
        mOftenCommodityView = MemberShipOftenCommodityView(mActivity, mVipBo)
        mOftenCommodityView.setMarginTop(10)
        mOftenCommodityView.setListener(object : MemberShipCustomerListener {
            override fun loadNetData(integer: Int?) {
                // The listener's integer is forwarded as the statistics type for the request, and
                // a null value throws here.
                loadCostStatisticsByVipId(integer!!)
            }
        })

        mConsumptionView = MemberShipCustomerEnterShopConsumptionView(mActivity, mVipBo!!)
        mConsumptionView.setListener(object : MemberShipCustomerListener {
            override fun loadNetData(integer: Int?) {
                mConsumptionView.showLoading()
                // The listener's integer goes unchanged to the ticket request, and loading shows
                // until getTicketRecords or getTicketRecordsError replaces it.
                presenter!!.getTicketRecords(this@MemberShipCustomerDetailsConsumptionFragment, integer)
            }
        })
        mConsumptionView.setMarginTop(10)

        mLastConsumeView = MemberShipCustomerLastConsumeView(mActivity, mVipBo!!)
        mLastConsumeView.setMarginTop(10)
        mLastConsumeView.setMemberShipCustomerListener(object : MemberShipCustomerListener {
            override fun loadNetData(integer: Int?) {
                loadLastCommodity()
            }
        })

        // Default order is store-visit consumption, often-bought, then last consumption;
        // changeSort may later reorder the last two.
        mConsumptionLl.addView(mConsumptionView.root)
        mConsumptionLl.addView(mOftenCommodityView.root)
        mConsumptionLl.addView(mLastConsumeView.root)

        // Loading is started only after all three sections are attached to the container.
        mConsumptionView.loadNetData()
        mOftenCommodityView.loadNetData()
        mLastConsumeView.loadNetData()
    }

    override fun getCostStatisticsByVipId(costStatisticsList: List<CostStatisticsVo>, type: Int) {
        // A non-empty list applies the type and then the data, while an empty list shows the empty
        // state and leaves the type unchanged.
        if (costStatisticsList.isNotEmpty()) {
            mOftenCommodityView.showContent()
            mOftenCommodityView.setType(type)
            mOftenCommodityView.update(costStatisticsList)
        } else {
            mOftenCommodityView.showEmpty()
        }
    }

    override fun getCostStatisticsByVipIdError(errorMessage: String) {
        CommonUtils.showToast(mActivity, errorMessage)
        mOftenCommodityView.showError()
    }

    override fun getLastCommodity(bean: PostBean) {
        // Only the first entry is shown. For example, a list holding one model whose goodsList has
        // size 0 still shows the empty state.
        if (ListUtils.isEmpty(bean.list)) {
            mLastConsumeView.showEmpty()
            return
        }
        val model = bean.list[0]
        if (model == null || model.goodsList == null || model.goodsList.size == 0) {
            mLastConsumeView.showEmpty()
        } else {
            mLastConsumeView.showContent()
            mLastConsumeView.update(model)
        }
    }

    override fun getLastCommodityError(posModel: String) {
        CommonUtils.showToast(mActivity, posModel)
        mLastConsumeView.showError()
    }

    override fun getTicketRecords(bean: MemberShipTicketPricesModel) {
        mConsumptionView.showContent()
        mConsumptionView.update(bean)
    }

    /**
     * Unlike the other error handlers, this one shows no toast, and the message is dropped.
     */
    override fun getTicketRecordsError(errorMessage: String) {
        mConsumptionView.showError()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_customer_details_consumption
    }

    override fun dealClickAction(v: View) {}

    override fun createPresenter(): MemberShipCustomerDetailsConsumptionPresent? {
        return MemberShipCustomerDetailsConsumptionPresent()
    }

    /**
     * 获取消费统计
     */
    private fun loadCostStatisticsByVipId(i: Int) {
        mOftenCommodityView.showLoading()
        presenter!!.getCostStatisticsByVipId(this, mVipBo!!.vipId, i)
    }

    /**
     * 获取上次消费
     */
    private fun loadLastCommodity() {
        mLastConsumeView.showLoading()
        presenter!!.getLastCommodity(this, mVipBo!!.vipId)
    }

    /**
     * Store-visit consumption always stays first, and the other sections are appended in the order
     * of the given cards. Cards with isOpen == 1 are skipped, and tags other than "cgsp" and
     * "xfjl" add nothing. For example, [xfjl, cgsp], both with isOpen 0, gives consumption, last
     * consumption, often-bought. A section whose card is absent or skipped is left out of the
     * container.
     */
    fun changeSort(memberShipDetailsListData: List<MemberDetailsCardModel>) {
        mConsumptionLl.removeAllViews()
        mConsumptionLl.addView(mConsumptionView.root)
        for (cardModel in memberShipDetailsListData) {
            if (cardModel.isOpen == 1) {
                continue
            }
            // Cards with a null tagId are skipped by the elvis continue.
            when (cardModel.tagId ?: continue) {
                "cgsp" -> {
                    mConsumptionLl.addView(mOftenCommodityView.root)
                }

                "xfjl" -> {
                    mConsumptionLl.addView(mLastConsumeView.root)
                }
            }
        }
    }

    override fun fetchData() {}
    override fun fail(msg: String) {}
    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Public and lateinit, so code outside this fragment reading it before initialize throws.
     */
    lateinit var mConsumptionLl: LinearLayout
    private lateinit var mConsumptionView: MemberShipCustomerEnterShopConsumptionView // 进店消费
    private lateinit var mOftenCommodityView: MemberShipOftenCommodityView // 常买商品
    private lateinit var mLastConsumeView: MemberShipCustomerLastConsumeView // 上次消费
    /**
     * Null until initialize reads the argument; the load helpers dereference it with !!.
     */
    private var mVipBo: VipBo? = null // 会员信息
}
