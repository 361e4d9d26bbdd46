/*
 * Shows ApplicationTypeBean entries as selectable tags. Each row shows typeName and is styled by
 * its isSelect flag. A tap only reports the row position to the constructor callback, so the
 * caller must change isSelect and refresh the row. getSelectList then gathers the flagged entries.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemErroneousTypeBinding
import com.teldatro.model.problemaudit.ApplicationTypeBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 谬误类型adapter
 */
class ErroneousTypeAdapter(activity: Activity, private val callback: (position: Int) -> Unit) :
    BaseRecyclerViewAdapter<ApplicationTypeBean>(activity) {

    /**
     * Reused buffer for getSelectList. The same instance is returned on every call, so a list
     * obtained earlier changes when getSelectList runs again.
     */
    var selectAdapterList: MutableList<ApplicationTypeBean> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding = ItemErroneousTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val entity = mList[position]!!
        //赋值名称
        holder.binding.tvType.text = entity.typeName
        //赋值选中状态
        if (entity.isSelect) {
            // Selected rows get these two colours, the value 1 and yellow text. Unselected rows
            // get white, the value 0 and faded black text.
            holder.binding.tvType.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFFFF9EF),
                ContextCompat.getColor(mActivity, R.color.main_text_yellow_color), 1)
            holder.binding.tvType.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        } else {
            holder.binding.tvType.setContentColor(ContextCompat.getColor(mActivity, R.color.white),
                ContextCompat.getColor(mActivity, R.color.white), 0)
            holder.binding.tvType.setTextColor(ContextCompat.getColor(mActivity, R.color.black_40))
        }

        // Nothing here flips isSelect. The selected look only changes once the caller updates the
        // bean and the row is bound again.
        holder.itemView.setOnClickListener {
            callback.invoke(position)
        }
    }

    /**
     * 获取选中的list
     */
    fun getSelectList(): MutableList<ApplicationTypeBean> {
        // Clearing first keeps out entries from earlier calls. An empty mList gives an empty list,
        // and flags [true, false, true] give items 0 and 2 in list order.
        selectAdapterList.clear()
        for (i in 0 until mList.count()) {
            if (mList[i].isSelect) {
                selectAdapterList.add(mList[i])
            }
        }
        return selectAdapterList
    }

    private inner class ViewHolder(var binding: ItemErroneousTypeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
