/*
 * Binds problem-type entries into rows inflated from item_ai_category and shows each entry's type
 * name. The row text is set only when typeName is non-empty, so a recycled row keeps whatever text
 * it last had when the name is empty.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.model.aiproblem.ProblemTypeBoListBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ReasonAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<ProblemTypeBoListBean?>(activity) {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_ai_category, parent, false)
        return ViewHolder(view)
    }

    private var callback: ProblemDialogCallback? = null


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val viewHolders: ViewHolder = viewHolder as ViewHolder

        // The entry is read with !!, so a null element at this position throws.
        val model = list[position]!!


        if (!TextUtils.isEmpty(model.typeName)) {
            viewHolders.tvName.text = model.typeName
        }

    }

    interface ProblemDialogCallback {
        fun onItemClick(position: Int)
    }
}
