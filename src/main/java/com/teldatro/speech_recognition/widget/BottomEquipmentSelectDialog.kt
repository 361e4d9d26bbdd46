/*
 * Shows a bottom sheet listing devices in a vertical list and keeps one of them marked as
 * selected. Construction inflates the layout, builds the BottomSheetDialog, attaches the adapter
 * with the devices, and then wires the cancel and confirm buttons. Tapping a row goes through the
 * adapter's own callback. That callback first passes the position to the caller's listener, then
 * sets isClick on every device and redraws the list. Confirm closes the sheet and then calls
 * onConfirmClick. Cancel only closes the sheet. showDialog and dismissDialog check the current
 * visibility, so repeated calls do nothing extra.
 */
package com.teldatro.speech_recognition.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.model.ungroup.Device
import com.teldatro.speech_recognition.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class BottomEquipmentSelectDialog(private val mActivity: Activity, devices: List<Device>, private val mListener: OnDialogClickListener) {

    private var bsdl: BottomSheetDialog? = null

    private var tvCancel: TextView? = null

    private var tvConfirm: TextView? = null

   var recyclerView: RecyclerView? = null

    private var equipmentSelectAdapter: EquipmentSelectAdapter? = null

    interface OnDialogClickListener {
        fun onClick(postion: Int)

        fun onCancelClick()

        fun onConfirmClick()
    }

    init {
        initDialog(devices)
        // addEvent must run after initDialog, because it force-unwraps tvCancel and tvConfirm,
        // which only initDialog assigns; in the other order it throws a NullPointerException.
        addEvent()
    }

    fun initDialog(devices: List<Device>) {
        val view = View.inflate(mActivity, R.layout.dialog_bottom_equipment, null)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)

        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(view)
        // A touch outside the sheet closes it without calling any listener method.
        bsdl!!.setCanceledOnTouchOutside(true)

        recyclerView = view.findViewById(R.id.recycle)
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager
        // With four devices, tapping row 2 reports position 2 to mListener, then sets isClick to
        // true on index 2 and to false on indexes 0, 1 and 3.
        equipmentSelectAdapter = EquipmentSelectAdapter(mActivity, object :OnDialogClickListener{
            override fun onClick(postion: Int) {
                mListener.onClick(postion)
                // Only the tapped device stays marked as selected
                for (i in 0 until devices.size){
                    if (postion == i){
                        devices[i].isClick = true
                    }else{
                        devices[i].isClick = false
                    }
                }
                // The whole list is redrawn because the row that was checked before also has to
                // lose its check mark.
                equipmentSelectAdapter!!.notifyDataSetChanged()
            }

            override fun onCancelClick() {

            }

            override fun onConfirmClick() {

            }

        })
        recyclerView?.adapter = equipmentSelectAdapter
        // The adapter is attached first and gets its data afterwards, so the notify call below is
        // what makes the first rows appear.
        equipmentSelectAdapter!!.list = devices
        equipmentSelectAdapter!!.notifyDataSetChanged()
    }

    fun addEvent() {
        tvCancel!!.setOnClickListener {
            dismissDialog()
        }

        tvConfirm!!.setOnClickListener {
            // The sheet closes before the listener runs, so the listener may open another dialog
            // without this one still on screen.
            dismissDialog()
            mListener.onConfirmClick()
        }
    }

    fun showDialog() {
        if (bsdl != null) {
            if (!bsdl!!.isShowing) {
                bsdl!!.show()
            }

        }
    }

    fun dismissDialog() {
        if (bsdl != null) {
            if (bsdl!!.isShowing) {
                bsdl!!.dismiss()
            }
        }
    }

    inner class EquipmentSelectAdapter(
        activity: Activity,
        private val adapterCallBack: OnDialogClickListener
    ) : BaseRecyclerViewAdapter<Device>(activity) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view: View
                view = LayoutInflater.from(mActivity).inflate(R.layout.item_voice_equipment, parent, false)
            return EquipmentSelectViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This cast always holds, because onCreateViewHolder only creates
            // EquipmentSelectViewHolder.
            holder as EquipmentSelectViewHolder
            val bean = mList[position]!!
            onBindContent(holder, bean, position)
        }

        private fun onBindContent(holder: EquipmentSelectViewHolder, bean: Device, position: Int) {
            // status 0 picks the _n icons and status 1 the _c icons; within each, ptzEnable 0
            // picks the ballhead image and 1 the hemisphere image. Any other combination sets no
            // image, so the view keeps what it showed before.
            if (bean.status == 0){
                if (bean.ptzEnable == 0){
                    holder.picState.setImageResource(R.drawable.md_icon_ballhead_camera_n)
                }else if (bean.ptzEnable == 1){
                    holder.picState.setImageResource(R.drawable.md_icon_hemisphere_n)
                }
            }else if (bean.status == 1){
                if (bean.ptzEnable == 0){
                    holder.picState.setImageResource(R.drawable.md_icon_ballhead_camera_c)
                }else if (bean.ptzEnable == 1){
                    holder.picState.setImageResource(R.drawable.md_icon_hemisphere_c)
                }
            }

            holder.tvName.text = bean.name
            // The check mark appears only on the device whose isClick is true.
            holder.picCheck.visibility = if (bean.isClick) View.VISIBLE else View.GONE

            holder.itemView.setOnClickListener {
                // The position is captured when the row is bound; the redraw after each tap binds
                // every row again.
                adapterCallBack.onClick(position)
            }
        }
    }

    inner class EquipmentSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val picState: ImageView = itemView.findViewById(R.id.pic_state)

        val tvName: TextView = itemView.findViewById(R.id.tv_name)

        val picCheck: ImageView = itemView.findViewById(R.id.pic_check)

    }
}
