/*
 * Shows a bottom sheet with a multi-select list of devices and passes the chosen devices to a
 * callback on save. setData replaces the list and rebuilds chooseList from each device's
 * isExtra_selected flag. Row clicks and the select-all row then keep that flag and chooseList in
 * step. After a row toggle, updateAllIcon recomputes the select-all icon, while the select-all row
 * sets the icon directly. Cancel and save both dismiss the sheet if it is showing, then call the
 * callback.
 */
package com.teldatro.ui.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.FragmentListDeviceBinding
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceIcoUtils
import com.teldatro.widget.DividerItemDecoration
import com.socks.library.KLog

class DeviceListDialog(private var activity: Activity) {

    private val TAG = "DeviceListDialog"

    private var binding: FragmentListDeviceBinding? = null
    private var mAdapter: InfoListViewAdapter? = null

    private var mCurrentPosition = 0

    /**
     * Starts empty. Calling setData with null keeps the previous list rather than clearing it.
     */
    private var list: List<Device> = arrayListOf()
    /**
     * Holds the selected Device instances from list. Its size is compared with list's size to
     * decide whether everything is selected.
     */
    private val chooseList : MutableList<Device> = arrayListOf()

    private var mBottomSheetDialog: BottomSheetDialog? = null
    private var callback : ICallback? = null

    fun setCallback(callback: ICallback){
        this.callback = callback
    }

    fun getChooseList() : List<Device> = chooseList

    init {
        binding = FragmentListDeviceBinding.inflate(LayoutInflater.from(activity))
        mBottomSheetDialog = BottomSheetDialog(this.activity)
        mBottomSheetDialog!!.setContentView(binding!!.root)
        // Makes the sheet's container frame transparent, so only the inflated layout's own
        // background is visible.
        mBottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        init(mBottomSheetDialog)
    }

    private fun init(view: BottomSheetDialog?) {
        if (view != null) {
            binding?.recycleView?.layoutManager = LinearLayoutManager(activity)
            val decoration = DividerItemDecoration(activity, 1)
            binding?.recycleView?.addItemDecoration(decoration)
            mAdapter = InfoListViewAdapter(activity)
            binding?.recycleView?.adapter = mAdapter

            binding?.cancelTv?.setOnClickListener {
                if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
                    mBottomSheetDialog?.dismiss()
                }
                callback?.onCancel()
            }
            binding?.saveTv?.setOnClickListener {
                if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
                    mBottomSheetDialog?.dismiss()
                }
                // isAll is true whenever the two sizes match, so with an empty list it is also
                // true (0 == 0).
                callback?.onConfirm(chooseList,chooseList.size==list.size)
            }
            binding?.allRl?.setOnClickListener{
                KLog.i(TAG,"allRl#choose list size:${chooseList.size} , list size:${list.size}")
                // Acts as a toggle. If every device is chosen, all are deselected. Otherwise
                // chooseList is rebuilt with every device, so 2 of 5 chosen becomes 5 of 5. With
                // an empty list the sizes match, so the deselect branch runs.
                if (chooseList.size == list.size){
                    list.forEach {
                        it.isExtra_selected = false
                    }
                    chooseList.clear()
                    binding?.leftCircleIv?.setImageResource(R.drawable.ico_unselect_circle)
                }else{
                    chooseList.clear()
                    list.forEach {
                        it.isExtra_selected = true
                        chooseList.add(it)
                    }
                    binding?.leftCircleIv?.setImageResource(R.drawable.ico_selected)
                }
                mAdapter?.notifyDataSetChanged()

            }
        }
    }

    /**
     * position only sets mCurrentPosition, and a null position falls back to 0.
     */
    fun setData(dataList: List<Device>?, position: Int? = 0) {
        KLog.i(TAG, "set data dataList:$dataList, position:$position")
        mCurrentPosition = position ?: 0
        if (dataList != null) {
            list = dataList
        }
        mAdapter?.refreshList(list)
        mAdapter?.notifyDataSetChanged()
        // chooseList is rebuilt from the flags after the adapter refresh, so selections made
        // before this call are kept only if the devices still carry the flag.
        chooseList.clear()

        list.forEach {
            if(it.isExtra_selected){
                chooseList.add(it)
            }
        }
        updateAllIcon()
    }

    private fun updateAllIcon() {
        // Unlike the isAll check on save, an empty list shows the unselected icon here.
        if (list.isNotEmpty() && chooseList.size == list.size) {
            binding?.leftCircleIv?.setImageResource(R.drawable.ico_selected)
        } else {
            binding?.leftCircleIv?.setImageResource(R.drawable.ico_unselect_circle)
        }
    }


    fun show() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog!!.show()
        }
    }

    /**
     * Drops only the sheet reference. After this, show does nothing, and the cancel and save
     * handlers skip dismissing but still call the callback.
     */
    fun onDestroy() {
        mBottomSheetDialog = null
    }

    interface ICallback {
        fun onCancel()
        fun onConfirm(devices: List<Device>,isAll:Boolean = false)
    }

    inner class InfoListViewAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<Device>(activity) {

        var mSelectedPos = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_pick_multi, parent, false)
            return ListViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as ListViewHolder
            // A null entry at this position throws.
            val item: Device = mList[position]!!
            holder.name.text = item.name

            val rootView = holder.itemView
            rootView.setOnClickListener {
                item?.let {
                    // Flips the device's flag and mirrors the change in chooseList, then redraws
                    // every row and the select-all icon.
                    item.isExtra_selected = !item.isExtra_selected
                    if(item.isExtra_selected){
                        chooseList.add(item)
                    }else{
                        chooseList.remove(item)
                    }
                }
                notifyDataSetChanged()
                updateAllIcon()
            }
            DeviceIcoUtils.setDeviceIcon(activity,holder.name,item.status,item.devIcon)

            // Selected rows are highlighted whatever their status. Unselected rows use black text
            // and a plain circle when status is 1, and grey text with a dark circle otherwise.
            if(item.isExtra_selected){
                holder.name.setTextColor(holder.name.resources.getColor(R.color.color_FF9900))
                holder.arrowIv.setImageResource(R.drawable.ico_selected)
            }else{
                if(item?.status == 1){
                    holder.name.setTextColor(holder.name.resources.getColor(R.color.black))
                    holder.arrowIv.setImageResource(R.drawable.ico_unselect_circle)

                }else{
                    holder.name.setTextColor(holder.name.resources.getColor(R.color.color_B2B2B2))
                    holder.arrowIv.setImageResource(R.drawable.ico_unselect_circle_dark)

                }
            }
        }

        inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var name: AppCompatTextView = itemView.findViewById<View>(R.id.item_list_pick_item) as AppCompatTextView
            var arrowIv: ImageView = itemView.findViewById(R.id.arrow_iv)
        }
    }

}
