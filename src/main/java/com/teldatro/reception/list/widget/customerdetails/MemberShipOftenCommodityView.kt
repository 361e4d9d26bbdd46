/*
 * Shows a titled card listing a member's frequently bought goods, with a subtitle drop-down that
 * picks a filter and a "more" link that opens a full-list screen. Construction runs initialize(),
 * which finds the views, attaches an adapter over an empty list, wires both clicks and builds the
 * drop-down from a string array. Picking a drop-down entry stores its id in selectedId and calls
 * loadNetData, which hands that id to the listener. update() replaces the adapter rows. setType
 * only changes the unit text written when rows are bound, so it affects rows bound after it is
 * called.
 */
package com.teldatro.reception.list.widget.customerdetails

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.model.membership.CostStatisticsVo
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

class MemberShipOftenCommodityView constructor(private val mActivity: Activity, private val mVipBo: VipBo?) : BaseCustomNetTitleView<List<CostStatisticsVo>>(mActivity) {

    /**
     * Built in initPop, which initialize calls before wiring the subtitle click that toggles this
     * dialog.
     */
    private lateinit var mDialog: DialogSingleDownView

    lateinit var mGoodsRv: RecyclerView

    lateinit var mMoreTv: TextView

    private lateinit var mCommodityAdapter: KingRecyclerViewAdapter<CostStatisticsVo>

    private val mData = ArrayList<CostStatisticsVo>()

    private var mListener: MemberShipCustomerListener? = null

    /**
     * Read each time a row is bound: -1 or null selects the num unit string, any other value the
     * piece string.
     */
    private var type: Int? = -1

    /**
     * Filter id sent to the listener by loadNetData; stays -1 until the user picks an entry,
     * matching the dialog's default id.
     */
    private var selectedId = -1

    companion object {

        private const val RANK = 2
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so mData already
     * exists when initialize passes it to the adapter.
     */
    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_ship_customer_often_commodity
    }

    override fun initialize() {
        mGoodsRv = root.findViewById(R.id.view_member_ship_customer_often_commodity_goods_rv)
        mMoreTv = root.findViewById(R.id.view_member_ship_customer_often_commodity_more_tv)
        setTitleFl(mContext.getString(R.string.member_ship_customer_often_commodity_title))
        setSubTitle(mContext.getString(R.string.member_ship_customer_often_title_company_num))
        setSubTitleDrwRight(ContextCompat.getDrawable(mContext, R.drawable.crm_down))
        mCommodityAdapter = createAdapter()
        mGoodsRv.layoutManager = LinearLayoutManager(mActivity)
        mGoodsRv.adapter = mCommodityAdapter
        // Starts the list empty; real rows arrive later through update().
        mCommodityAdapter.updata(mData)
        mMoreTv.setOnClickListener {
            // Without member data there is nothing to pass to the full-list screen, so a toast is
            // shown instead of navigating.
            if (mVipBo == null) {
                CommonUtils.showToast(mContext, mContext.getString(R.string.member_ship_member_info_defect))
                return@setOnClickListener
            }
            val bundle = Bundle().apply {
                putSerializable("MEMBER_SHIP_VIPBO_DATA", mVipBo)
            }
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipOftenCommodityActivity").with(bundle).navigation()
        }
        // Must run before the subtitle click below is used, since that click reads mDialog.
        initPop()
        subTitleTv.setOnClickListener {
            if (mDialog.isShowing) {
                mDialog.dismiss()
            } else
                mDialog.show()
        }
        setClickListener()
    }

    private fun createAdapter() = KingRecyclerViewAdapter(mContext, R.layout.item_view_member_ship_customer_often_commodity
            , object : SingleItem<CostStatisticsVo> {
        override fun bindData(holder: BaseRecyclerViewHolder, vo: CostStatisticsVo, i: Int) {
            // The serial column is 1-based: the row at position 0 shows "1", position 4 shows "5".
            holder.setText(R.id.item_view_ship_customer_often_serial_tv, (i + 1).toString())
            // Name and count are written only when the value is non-blank.
            if (!StringUtils.isBlank(vo.goodsName)) {
                holder.setText(R.id.item_view_ship_customer_often_name_tv, vo.goodsName)
            }
            if (!StringUtils.isBlank(vo.num)) {
                holder.setText(R.id.item_view_ship_customer_often_number_tv, vo.num)
            }
            if (type == null || type == -1 || type == null) {
                holder.setText(R.id.item_view_ship_customer_often_company_tv, mContext.getString(R.string.member_ship_company_num))
            } else {
                holder.setText(R.id.item_view_ship_customer_often_company_tv, mContext.getString(R.string.member_ship_company_piece))
            }
        }

    })

    private fun initPop() {
        val data = ArrayList<MemberShipSearchModel>()
        // An entry without a comma throws on strings[1], and a non-numeric id part throws from
        // toInt, so every array entry must be of the form noted below.
        for (item in mContext.resources.getStringArray(R.array.member_ship_details_select_often_goods)) {
            // each entry is "name,id"
            val strings = item.split(",")
            val id = strings[1].toInt()
            val name = strings[0]
            data.add(MemberShipSearchModel(id, name, false))
        }
        mDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel?) {
                // Picks made before setListener is called are ignored entirely: the subtitle and
                // selectedId stay unchanged and nothing is loaded.
                if (mListener != null) {
                    // model!! throws if the dialog reports a null selection.
                    setSubTitle(model!!.name)
                    selectedId = model.id
                    loadNetData()
                }
            }
        })
        mDialog.run {
            updateData(data)
            setDefaultId(-1)
        }
        setClickListener()
    }

    override fun getThisChildObject(): Any = this

    override fun onDestroy() {
    }

    /**
     * Each rebound row reads type at bind time, so the unit text follows the latest setType call.
     */
    override fun update(data: List<CostStatisticsVo>) {
        mCommodityAdapter.updata(data)
    }

    override fun loadNetData() {
        // Sends -1 until the user has chosen a drop-down entry.
        mListener?.loadNetData(selectedId)
    }

    /**
     * 设置单位显示
     * if type == -1 || type == null {member_ship_company_num}
     * else {member_ship_company_piece}
     */
    fun setType(type: Int?) {
        // Does not rebind existing rows; only rows bound after this call show the new unit.
        this.type = type
    }

    fun setListener(listener: MemberShipCustomerListener?) {
        this.mListener = listener
    }

}
