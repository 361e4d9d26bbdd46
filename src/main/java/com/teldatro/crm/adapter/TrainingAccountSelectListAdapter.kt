/*
 * Shows training accounts by user code from the base adapter's list, putting the selected icon on
 * the row that matches selectedUserCode. The selection is held in the adapter and moves when a row
 * is tapped. A tap stores that row's usercode, redraws every row so the old marker clears and the
 * new one appears, and then notifies the optional IClickListener. setSelectedUserCode lets outside
 * code move the marker the same way.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemTrainAccountSelectBinding
import com.teldatro.model.crm.CrmTrainingAccountUserInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TrainingAccountSelectListAdapter(
    activity: Activity,
    private var selectedUserCode: String,
    private val listener: IClickListener?,
) : BaseRecyclerViewAdapter<CrmTrainingAccountUserInfo>(activity) {

    class ViewHolder(binding: ItemTrainAccountSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemTrainAccountSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = list[position]
        (holder as ViewHolder).viewBinding.apply {
            tvUserCode.text = item.usercode
            ivPoint.setImageResource(if (item.usercode == selectedUserCode) R.drawable.icon_reception_desk_selected else R.drawable.icon_reception_desk_notselected)
            root.setOnClickListener {
                selectedUserCode = item.usercode
                // A full refresh is used because both the previously selected row and the tapped
                // one need rebinding, and the adapter keeps no record of the old position.
                notifyDataSetChanged()
                listener?.onItemSelect(item)
            }
        }
    }

    fun setSelectedUserCode(userCode: String) {
        selectedUserCode = userCode
        notifyDataSetChanged()
    }


    interface IClickListener {
        fun onItemSelect(userInfo: CrmTrainingAccountUserInfo)
    }
}
