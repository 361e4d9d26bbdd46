/*
 * A dropdown popup for choosing a zone, a device, or everything. The two radio buttons ask the
 * listener to load the zone or device list, and the caller passes the loaded rows back through
 * updateData. Tapping a row stores its id or mac, its name and its type in the public fields, then
 * closes the popup. Closing it by any means reports those stored fields through select.
 * setListener must be called before initDefaultState, or the first load request is lost because
 * mListener is still null.
 */
package com.teldatro.lib_member_statement.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_member_statement.R
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

/**
 * @desc 选择设备/分区的弹窗
 */
class MemberDevicePopupWindow(private val mContext: Context) : PopupWindow(mContext) {
    private lateinit var mZoneRb: RadioButton
    private lateinit var mDeviceRb: RadioButton
    private lateinit var mListRv: RecyclerView

    private var mTwoAdapter: KingRecyclerViewAdapter<MemberShipSelectData>? = null

    /**
     * 用于保存当前选中的id和name
     */
    var mZoneId = -1
    /**
     * Empty until a device row is tapped; set to "-1" when the all row is tapped.
     */
    var mMac = ""
    var mName = ""

    /**
     * 1:分区 2:设备 3:全部
     */
    var mType = 1

    private var mListener: SelectDeviceListener? = null

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(ColorDrawable(0))
        val popLayout = LayoutInflater.from(mContext).inflate(R.layout.pop_member_device, null, false)
        // initView must run first, because initAdapter attaches the adapter to the lateinit
        // mListRv that initView assigns.
        initView(popLayout)
        initAdapter()
        // Runs on every dismissal, including an outside tap, so select can receive the initial -1,
        // "" and 1 when no row was tapped.
        setOnDismissListener {
            mListener?.select(mZoneId, mMac, mName, mType)
        }
    }

    private fun initAdapter() {
        mTwoAdapter = KingRecyclerViewAdapter(mContext, R.layout.pop_member_ship_device_item, object : SingleItem<MemberShipSelectData> {
            override fun bindData(holder: BaseRecyclerViewHolder, data: MemberShipSelectData, position: Int) {
                holder.setText(R.id.pop_member_ship_device_item_txt_tv, data.name)
                holder.getConVerView().setOnClickListener {
                    // Only the field for the tapped type is replaced. Tapping zone 5 after device
                    // "AA" leaves mMac as "AA" with mType 1, and a type outside 1 to 3 changes
                    // only mName.
                    mName = data.name
                    when (data.type) {
                        1 -> {
                            mZoneId = data.tagId
                            mType = 1
                        }

                        2 -> {
                            mMac = data.mac
                            mType = 2
                        }

                        3 -> {
                            mMac = "-1"
                            mZoneId = -1
                            mType = 3
                        }
                    }
                    dismiss()
                }
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mListRv.adapter = mTwoAdapter
    }

    fun updateData(list: List<MemberShipSelectData>?) {
        mTwoAdapter?.updata(list)
    }

    private fun initView(popLayout: View) {
        mDeviceRb = popLayout.findViewById(R.id.pop_member_ship_device_device_rb)
        mZoneRb = popLayout.findViewById(R.id.pop_member_ship_device_zone_rb)
        mListRv = popLayout.findViewById(R.id.pop_member_ship_device_info_rv)

        // The load runs only when the button is checked after the click.
        mDeviceRb.setOnClickListener {
            if (mDeviceRb.isChecked) {
                mListener?.loadDeviceList()
            }
        }

        mZoneRb.setOnClickListener {
            if (mZoneRb.isChecked) {
                mListener?.loadShopFlowTags()
            }
        }
        contentView = popLayout
    }

    /**
     * Checks the zone button in code and asks for zone data directly, since setting isChecked does
     * not fire the click listener.
     */
    fun initDefaultState() {
        mZoneRb.isChecked = true
        mListener?.loadShopFlowTags()
    }

    fun setListener(listener: SelectDeviceListener?) {
        mListener = listener
    }

    /**
     * 选择设备或者分区的监听器
     */
    interface SelectDeviceListener {

        /**
         * 选择分区时 加载分区列表数据
         */
        fun loadShopFlowTags()

        /**
         * 选择设备时 加载设备列表数据
         */
        fun loadDeviceList()

        /**
         * 弹窗关闭时 回调当前选择结果
         *
         *@param zoneId 分区id
         *@param mac 设备编码
         *@param name 选择的名称
         *@param type 选择的类型 1:分区 2:设备 3:全部
         */
        fun select(zoneId: Int, mac: String, name: String, type: Int)
    }
}
