/*
 * Lists inspection capture items and tracks which are selected by id, in a private set kept apart
 * from the beans. A row tap only hands the position and bean to callBack. The caller decides
 * whether to call toggleSelect and must then refresh the adapter, because toggleSelect does not
 * notify it. Selected rows get a highlight text color and a visible choice icon.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemPlanTaskNameBinding
import com.teldatro.model.cruise.InspectionCaptureBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class InspectionCaptureAdapter(activity: Activity, private val callBack:(position:Int,bean: InspectionCaptureBean)->Unit): BaseRecyclerViewAdapter<InspectionCaptureBean>(activity) {

    /**
     * Keyed by bean id, so beans that share an id share one selection, and ids stay selected even
     * after their beans leave the list.
     */
    private val selectedIds = mutableSetOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val binding = ItemPlanTaskNameBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]!!
        holder.binding.tvName.text = bean.name
        if (selectedIds.contains(bean.id)) {
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity,R.color.pop_cruise_select_yes))
            holder.binding.ivChoice.visibility = View.VISIBLE
        } else {
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity,R.color.main_text_black_color))
            holder.binding.ivChoice.visibility = View.GONE
        }
        holder.binding.root.setOnClickListener {
            callBack.invoke(position, bean)
        }
    }

    fun toggleSelect(bean: InspectionCaptureBean) {
        if (selectedIds.contains(bean.id)) {
            selectedIds.remove(bean.id)
        } else {
            selectedIds.add(bean.id)
        }
    }

    /**
     * Counts stored ids, which can exceed getSelectList().size when selected ids are no longer in
     * mList.
     */
    fun getSelectNum(): Int {
        return selectedIds.size
    }

    /**
     * The result follows mList order, not the order in which items were selected.
     */
    fun getSelectList(): List<InspectionCaptureBean> {
        val list = mutableListOf<InspectionCaptureBean>()
        mList.forEach {
            if (selectedIds.contains(it.id)) {
                list.add(it!!)
            }
        }
        return list
    }

    private class ViewHolder(var binding: ItemPlanTaskNameBinding): RecyclerView.ViewHolder(binding.root)
}
