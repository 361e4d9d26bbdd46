/*
 * Displays per-store customer statistics as a horizontal list inside a report card whose subtitle
 * opens a single-choice dialog. Construction runs `initialize`, which binds the list and four
 * checkboxes and builds the dialog from a string array. It then copies each checkbox's checked
 * state into a flag before attaching change listeners. Picking a dialog item updates the subtitle,
 * stores the item's id and forwards it to a `GenderChangeListener`. Chart data arrives from
 * outside through `update`, because `loadNetData` is empty.
 */
package com.teldatro.lib_member_statement.widget

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_member_statement.R
import com.teldatro.lib_member_statement.adapter.MemberShipFromCustomerAdapter
import com.teldatro.lib_member_statement.model.ReportDetailParamsBean
import com.teldatro.model.membership.XY4StatisticalChartVo
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.widget.BaseMemberReportNetTitleWithSubTitleView
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

class MemberCustomerStoreNumberView(context: Context) : BaseMemberReportNetTitleWithSubTitleView<XY4StatisticalChartVo?>(context) {
    private var mAdapter: MemberShipFromCustomerAdapter? = null
    lateinit var mStoreNumberRv: RecyclerView
    lateinit var mTimeTotalCb: CheckBox
    lateinit var mTimeNewUserCb: CheckBox
    lateinit var mTimeHotUserCb: CheckBox
    lateinit var mTimeVipCb: CheckBox
    /**
     * These four flags mirror the checkboxes. Every checkbox change sends all four to the adapter
     * together, so each flag must already hold its box's real state.
     */
    private var total = false
    private var newUser = false
    private var hotUser = false
    private var vipUser = false
    private var listener: GenderChangeListener? = null
    private var mDialog: DialogSingleDownView? = null
    private var mBean: ReportDetailParamsBean? = null
    /**
     * Stays -1 until the user picks a dialog item. `initPop` passes this value to the dialog as
     * its default id.
     */
    private var mSelectId = -1
    private var mType = -1

    init {
        initialize()
    }

    override fun loadNetData() {

    }

    fun setGenderChangeListener(listener: GenderChangeListener?) {
        this.listener = listener
    }

    fun setBean(bean: ReportDetailParamsBean?, type: Int) {
        mBean = bean
        mType = type
    }


    override fun onDestroy() {

    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_store_number
    }

    override fun initialize() {
        mStoreNumberRv = root.findViewById(R.id.layout_member_statement_store_number_rv)
        mTimeTotalCb = root.findViewById(R.id.layout_member_statement_time_total_cb)
        mTimeNewUserCb = root.findViewById(R.id.layout_member_statement_time_new_user_cb)
        mTimeHotUserCb = root.findViewById(R.id.layout_member_statement_time_hot_user_cb)
        mTimeVipCb = root.findViewById(R.id.layout_member_statement_time_vip_cb)
        setTitleFl(R.string.member_ship_from_customer_store_number)
        setSubTitle(mContext!!.getString(R.string.all))
        setSubTitleDrwRight(ContextCompat.getDrawable(mContext, R.drawable.crm_down))
        // The dialog is created by `initPop` a few lines below, before any click can reach this
        // handler.
        getSubTitleTv().setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (mDialog != null) {
                    mDialog!!.show()
                }
            }
        })
        initPop()
        setMarginTop(10)
        addClickListeners()
        // The flags are seeded from the layout's initial checked states. Without this, the first
        // change event would send false for the three untouched boxes.
        total = mTimeTotalCb.isChecked
        newUser = mTimeNewUserCb.isChecked
        hotUser = mTimeHotUserCb.isChecked
        vipUser = mTimeVipCb.isChecked
        mTimeTotalCb.setOnCheckedChangeListener(changeListener())
        mTimeNewUserCb.setOnCheckedChangeListener(changeListener())
        mTimeHotUserCb.setOnCheckedChangeListener(changeListener())
        mTimeVipCb.setOnCheckedChangeListener(changeListener())
        // The adapter starts with all four series enabled. The flags reach it only on the first
        // checkbox change.
        mAdapter = MemberShipFromCustomerAdapter(mContext!!, true, true, true, true)
        mStoreNumberRv.setLayoutManager(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
        mStoreNumberRv.setAdapter(mAdapter)
        mAdapter!!.setIViewCallback(object : MemberShipFromCustomerAdapter.IViewCallback {
            override fun onItemClick(name: String) {

            }
        })

    }

    private fun initPop() {
        val list: MutableList<MemberShipSearchModel?> = ArrayList<MemberShipSearchModel?>()
        val mGenderArr = mContext!!.getResources().getStringArray(R.array.member_customer_store_num)
        // Each entry is "name,id"
        for (str in mGenderArr) {
            // An entry such as "name,5" gives id 5 and name "name". An entry with no comma, or a
            // non-numeric id, throws during `initialize`.
            val msg = str.split(",").toTypedArray()
            list.add(MemberShipSearchModel(msg[1].toInt(), msg[0], false))
        }
        mDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(memberShipSearchModel: MemberShipSearchModel) {
                setSubTitle(memberShipSearchModel.name)
                mSelectId = memberShipSearchModel.id
                // A listener must be set through `setGenderChangeListener` before the user selects
                // an item.
                listener!!.pressCommit(mSelectId)
            }
        })
        mDialog!!.updateData(list)
        mDialog!!.setDefaultId(mSelectId)
    }


    /**
     * Null data shows the empty state. Otherwise the content is shown and the list is handed to
     * the adapter, even when that list is null.
     */
    override fun update(data: XY4StatisticalChartVo?) {
        if (data != null) {
            showContent()
            val list = data.xY4Statistical
            mAdapter!!.updata(list)
            // With more than seven entries, the list scrolls to position 8. For example, 10 stores
            // scroll to index 8, while 7 or fewer stay at the start.
            if (data.xY4Statistical != null && data.xY4Statistical.size > 7) {
                mAdapter!!.toPosition(mStoreNumberRv, 8)
            }
        } else {
            showEmpty()
        }
    }

    /**
     * Receives the id of the item chosen in the subtitle dialog.
     */
    interface GenderChangeListener {
        fun pressCommit(gender: Int)
    }

    override fun getThisChildObject(): Any {
        return this
    }


    /**
     * A new instance is attached to each checkbox. The view id selects which flag to update, and
     * then all four flags are pushed to the adapter.
     */
    private inner class changeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            when (buttonView.id) {
                R.id.layout_member_statement_time_total_cb -> total = isChecked
                R.id.layout_member_statement_time_new_user_cb -> newUser = isChecked
                R.id.layout_member_statement_time_hot_user_cb -> hotUser = isChecked
                R.id.layout_member_statement_time_vip_cb -> vipUser = isChecked
            }
            mAdapter!!.setStatChang(total, newUser, hotUser, vipUser)
        }
    }

    companion object {
        private const val REPORT_DETAIL_PARAM_BEAN = "REPORT_DETAIL_PARAM_BEAN"
    }
}
