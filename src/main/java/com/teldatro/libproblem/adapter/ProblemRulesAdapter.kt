/*
 * Lists rules as numbered rows with a delete icon, removing a row after passing its position and
 * id to the callback. When the company config requires check details, deleting the only remaining
 * rule is refused with a toast instead.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemRulesBinding
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.ToastUtil

class ProblemRulesAdapter(
    activity: Activity?,
    private val callback: ((Int, String) -> Unit),
) : BaseRecyclerViewAdapter<RulesObj?>(activity) {
    /**
     * Read once when the adapter is created; later config changes take effect only if this is
     * reassigned.
     */
    var isDetailMustCheckConfig: Boolean =
        CompanyConfigUtils.isProblemCheckDetail(mActivity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemRulesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh = viewHolder as ViewHolder
        val obj = mList[position]!!
        // Numbering is 1-based, so position 0 shows 1.
        vh.binding.tvNum.text = (position + 1).toString()
        vh.binding.tvRulesName.text = obj.name
        vh.binding.ivDelete.setOnClickListener {
            if (isDetailMustCheckConfig && mList.size == 1) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.keep_least_one_rule))
            } else {
                // The callback runs before removeList, so it still sees the deleted row's position
                // and id.
                callback.invoke(position, obj.id)
                removeList(position)
            }
        }
    }

    private inner class ViewHolder(var binding: ItemProblemRulesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
