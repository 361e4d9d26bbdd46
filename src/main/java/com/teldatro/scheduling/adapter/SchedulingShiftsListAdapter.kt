/*
 * Shows shift templates as cards, each with a name, a three-column grid of work periods, and edit
 * and delete buttons. The EDIT_SHIFT and DELETE_SHIFT privilege checks can hide those buttons.
 * Every bind builds a fresh grid adapter and a fresh confirmation dialog for that card. Delete
 * reaches the Callback only after the dialog is confirmed, while edit reports straight away. The
 * inner grid adapter formats each ShiftTimeBean as a start-end range and marks an end that falls
 * on the next day.
 */
package com.teldatro.scheduling.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.widgets.NoneScrollGridView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.model.scheduling.ShiftTimeBean
import com.teldatro.scheduling.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.ui.base.BaseListViewHolder
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.dialog.SweetAlertDialog

class SchedulingShiftsListAdapter(activity: Activity, callback: Callback?) : BaseRecyclerViewAdapter<ShiftDetailBean>(activity) {

    /**
     * Positions are the ones captured at bind time, and onItemDelete also receives the bean's
     * templateId converted to text.
     */
    interface Callback {
        fun onItemDelete(position: Int, templateId: String)
        fun onItemModify(position: Int)
    }

    private val callback: Callback?

    init {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mHolder: RecyclerView.ViewHolder
        val v = View.inflate(mActivity, R.layout.item_scheduling_shift, null)
        mHolder = SchedulingShiftsViewHolder(v)
        return mHolder
    }

    inner class SchedulingShiftsViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shiftNameTv: TextView
        var mGridView: NoneScrollGridView
        var modifyIv: ImageView
        var deleteIv: ImageView

        init {
            shiftNameTv = itemView.findViewById<TextView>(R.id.tv_scheduling_shift_name)
            mGridView = itemView.findViewById<NoneScrollGridView>(R.id.gridview_scheduling_shift_time)
            modifyIv = itemView.findViewById<ImageView>(R.id.iv_scheduling_modify)
            deleteIv = itemView.findViewById<ImageView>(R.id.iv_scheduling_delete)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mHolder: SchedulingShiftsViewHolder = holder as SchedulingShiftsViewHolder
        val bean = mList[position]
        onBindContent(mHolder, bean, position)
    }

    private fun onBindContent(holder: SchedulingShiftsViewHolder, bean: ShiftDetailBean, position: Int) {
        holder.shiftNameTv.text = bean.templateName
        // A new grid adapter is made per bind and filled from this bean below, so no grid content
        // carries over from a recycled card.
        val adapter= ShiftTimesGridAdapter(mActivity)
        holder.mGridView.numColumns = 3
        holder.mGridView.adapter = adapter
        // The dialog belongs to this binding and closes over this position and bean, so confirming
        // it reports the row that was bound when the dialog was built.
        val dialog = SweetAlertDialog(mActivity).setContentText(mActivity.getString(R.string.scheduling_rule9)).setCancelText(mActivity.getString(R.string.cancel)).setConfirmText(mActivity.getString(R.string.commit))
        // A tap outside closes the dialog without reaching the delete callback.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener {

        }
        // The callback fires first and the dialog is dismissed after it returns.
        dialog.setConfirmClickListener {  sweetAlertDialog ->
            callback?.onItemDelete(position,bean.templateId.toString())
            sweetAlertDialog.dismiss()
        }
        holder.deleteIv.setOnClickListener {
            dialog.show()
        }
        holder.modifyIv.setOnClickListener {
            callback?.onItemModify(position)
        }
        // Each button is hidden when the privilege check fails for its key.
        if (!LoginUtils.isPrivileges("EDIT_SHIFT")) {
            holder.modifyIv.visibility = View.GONE
        }
        if (!LoginUtils.isPrivileges("DELETE_SHIFT")) {
            holder.deleteIv.visibility = View.GONE
        }
        adapter.clearList()
        // An empty or missing time list is replaced on the bean itself by one blank ShiftTimeBean.
        // The grid therefore has at least one cell, and later binds find the list non-empty.
        if (ListUtils.isEmpty(bean.shiftTimes)) {
            val list: MutableList<ShiftTimeBean> = ArrayList()
            list.add(ShiftTimeBean())
            bean.shiftTimes = list
        }
        adapter.setList(bean.shiftTimes)
        adapter.notifyDataSetChanged()
    }

    private fun transTimeFormate() {

    }

    private inner class ShiftTimesGridAdapter(activity: Activity) : BaseListViewAdapter<ShiftTimeBean>(activity) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val holder: TextView
            // Reuses the recycled cell when one is given, otherwise inflates a new one, so
            // convertView is non-null by the time of the final return.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_scheduling_shift_time, null)
            }
            try {
                holder = BaseListViewHolder.get(convertView, R.id.tv_scheduling_shift_time) as TextView
                // When both times are blank the cell shows "- -" instead of a range.
                if (StringUtils.isBlank(mList[position].startwork) && StringUtils.isBlank(mList[position].afterwork)) {
                    holder.text = "- -"
                } else {
                    val startwork = mList[position].startwork
                    val afterwork = mList[position].afterwork
                    // When the check finds afterwork not after startwork, the end is treated as
                    // the next day. For example, if 06:00 is found not after 22:00, the cell reads
                    // 22:00-, then the next-day string, then 06:00. A 09:00 start with an 18:00
                    // end reads 09:00-18:00.
                    if (!DateFormatUtil.isAfterTargetTime(afterwork, startwork)) {
                        holder.text = startwork + "-" + mActivity.getString(R.string.scheduling_next_day) + afterwork
                    }else{
                        holder.text = startwork + "-" + afterwork
                    }
                }
            } catch (e: Exception) {
                // Any failure while filling the text is only logged, and the cell is still
                // returned with whatever text it already had.
                e.printStackTrace()
            }

            return convertView!!
        }
    }
}
