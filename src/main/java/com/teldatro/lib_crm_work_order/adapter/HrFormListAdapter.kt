/*
 * Shows one card per HrFormInfo with the form name and four counters (draft, pending, finished and
 * rejected), and reports taps on the card's four tab areas to an IClickCallBack with a tab index.
 * Each bind first resets every counter to "0" and then overwrites it from allStateCount, so a
 * state with no entry shows zero.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ItemFormCountListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.HrFormInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class HrFormListAdapter(
    activity: Activity, private val callback: IClickCallBack
) :
    BaseRecyclerViewAdapter<HrFormInfo>(activity) {

    interface IClickCallBack {

        /**
         * curTab is 0 to 3, one value for each of llTab0 to llTab3 in the row.
         */
        fun onItemClick(info: HrFormInfo, curTab: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(mActivity).inflate(R.layout.item_form_count_list, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        val info = list[position]
        viewHolder.binding.tvName.text = info.formName
        // Resetting first matters for recycled rows, which would otherwise keep counts from the
        // form they showed before.
        viewHolder.binding.tvDraft.text = "0"
        viewHolder.binding.tvHandle.text = "0"
        viewHolder.binding.tvFinish.text = "0"
        viewHolder.binding.tvReject.text = "0"

        if (!ListUtils.isEmpty(info.allStateCount)) {
            for (stateCountInfo in info.allStateCount) {
                // approve code 1 fills pending, 2 finished, 3 rejected and 4 draft. Any other code
                // is ignored, and if a code appears twice the later entry wins. For example, a
                // single entry {approve 2, num 5} leaves draft, pending and rejected at 0 and
                // finished at 5.
                when (stateCountInfo.approve) {
                    1  -> {
                        //待处理

                        viewHolder.binding.tvHandle.text = stateCountInfo.num.toString()
                    }
                    2  -> {
                        //完成

                        viewHolder.binding.tvFinish.text = stateCountInfo.num.toString()
                    }
                    3  -> {
                        //驳回
                        viewHolder.binding.tvReject.text = stateCountInfo.num.toString()

                    }

                    4  -> {
                        //草稿
                        viewHolder.binding.tvDraft.text = stateCountInfo.num.toString()

                    }
                }
            }
        }

        // Each tab area sends its own fixed index together with this row's info.
        viewHolder.binding.llTab0.setOnClickListener {
            callback.onItemClick(info, 0)
        }
        viewHolder.binding.llTab1.setOnClickListener {
            callback.onItemClick(info, 1)
        }
        viewHolder.binding.llTab2.setOnClickListener {
            callback.onItemClick(info, 2)
        }
        viewHolder.binding.llTab3.setOnClickListener {
            callback.onItemClick(info, 3)
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder from the inflated view.
         */
        val binding = ItemFormCountListBinding.bind(itemView)

    }
}
