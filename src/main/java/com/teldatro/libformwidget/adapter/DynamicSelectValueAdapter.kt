/*
 * Shows DynamicDictBean choices as tappable rows of their name. A tap hands the bean to the
 * DictCallback, and an arrow appears only on beans whose hasChild is true.
 */
package com.teldatro.libformwidget.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.common.DynamicDictBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * needArrow is stored, but onBindViewHolder decides arrow visibility from hasChild alone.
 */
class DynamicSelectValueAdapter(
    activity: Activity, private val callback: DictCallback, private val needArrow: Boolean,
) : BaseRecyclerViewAdapter<DynamicDictBean>(activity) {

    /**
     * Receives the tapped bean itself; it is not told the position.
     */
    interface DictCallback {
        fun onItemClick(bean: DynamicDictBean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvValue: TextView = itemView.findViewById(R.id.tv_value)
        val ivArrow: ImageView = itemView.findViewById(R.id.iv_arrow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_dynamic_select_value, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]!!
        holder.tvValue.text = bean.name
        holder.itemView.setOnClickListener { callback.onItemClick(bean) }
        // Set on every bind so recycled rows do not keep an arrow from a previous bean.
        holder.ivArrow.visibility = if (bean.hasChild) View.VISIBLE else View.GONE
    }
}
