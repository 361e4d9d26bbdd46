/*
 * Builds a bottom panel that lets the user pick one of two fixed punishment options and confirm or
 * cancel. initView inflates the layout, fills mData from string resources and hands that same list
 * to a RecyclerView adapter. A row tap stores its position in currentIndex and calls setPosition,
 * which rewrites every item's select flag and refreshes the list. Confirm passes
 * mData[currentIndex] to the optional listener, and cancel only notifies it.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.WorkCirclePunishListAdapter
import com.teldatro.model.workgroup.PunishModel
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class PunishSelectView(private val mContext: Context, private val listener: OnPunishItemClickListener?) : LinearLayout(mContext) {
        private lateinit var tvTitle: TextView
        private lateinit var tvConfirm: TextView
        private lateinit var tvCancel: TextView
        private lateinit var rcPunishList: RecyclerView
        /**
         * The adapter is given this same list, so changing select flags here and calling
         * notifyDataSetChanged is how the rows redraw.
         */
        private var mData: ArrayList<PunishModel> = ArrayList()
        private lateinit var adapter: WorkCirclePunishListAdapter
        private lateinit var rootView: LinearLayout//根布局
        /**
         * Starts at 0 to match the first option, which initData creates with select already true.
         */
        private var currentIndex = 0
    init {
        initView(mContext)
    }
    private fun initView(context: Context) {
        // View.inflate with this as root returns this LinearLayout, which is why the cast holds.
        rootView = View.inflate(context, R.layout.layout_select_punish_bottom_view,this) as LinearLayout
        rcPunishList = rootView.findViewById(R.id.rc_punish_list)
        tvCancel = rootView.findViewById(R.id.tv_cancel)
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvConfirm = rootView.findViewById(R.id.tv_confirm)
        // Fills mData before the adapter is built so both options show on the first layout pass.
        initData()
        adapter = WorkCirclePunishListAdapter(context, R.layout.item_workcircle_punish, mData)
        rcPunishList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rcPunishList.layoutParams = LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        rcPunishList.adapter = adapter
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                currentIndex = position
                setPosition(position)
            }

            // Returning false leaves long presses unconsumed; nothing is selected by them.
            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }

        })
        tvCancel.setOnClickListener {
            listener?.onCancel()
        }
        tvConfirm.setOnClickListener {
            // The confirmed model is whichever row was last tapped, or the first option if none
            // was; with a null listener confirm and cancel do nothing.
            listener?.onConfirm(mData[currentIndex])
        }
    }

    /**
     * Marks only the item at position as selected and clears the rest, e.g. position 1 gives flags
     * [false, true]; a position outside the list clears every flag.
     */
    fun setPosition(position: Int) {
        for (i in mData.indices) {
            mData[i].select = position == i
        }
        adapter.notifyDataSetChanged()
    }

    private fun initData() {
        // Clearing first keeps a repeated call from adding the options twice.
        mData.clear()
        with(mData){
            add(PunishModel(mContext.resources.getString(R.string.workgroup_gold_appreciation_punish_one_month),true,3))
            add(PunishModel(mContext.resources.getString(R.string.workgroup_gold_appreciation_punish_three_month),false,4))
        }
    }

    /**
     * Callbacks the host implements to learn that the panel was cancelled or which PunishModel was
     * confirmed.
     */
    interface OnPunishItemClickListener {
        fun onCancel()

        fun onConfirm(model: PunishModel)
        fun onImportanceItemClick(position: Int)
    }
}
