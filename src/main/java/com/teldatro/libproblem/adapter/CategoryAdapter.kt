/*
 * Shows ProblemTypeBoListBean entries as a list, writing each bean's type name into the tv_name
 * view of one item_ai_category row. The AI problem detail adapter creates it for a remark's
 * categories and fills it through setList.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.model.aiproblem.ProblemTypeBoListBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CategoryAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<ProblemTypeBoListBean?>(activity) {
    private var callback: ProblemDialogCallback? = null

  override   fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_ai_category, parent, false)
        return ViewHolder(view)
    }

   override  fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs first; after it, a null item fails the non-null assertion and throws.
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val item = getList()[position]
        holder.tvName.setText(item!!.getTypeName())
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName = itemView.findViewById<TextView>(R.id.tv_name)
    }

    /**
     * Click contract that reports the clicked item's position.
     */
    interface ProblemDialogCallback {
        fun onItemClick(position: Int)
    }
}
