/*
 * Shows a list of RealPropertyAllCustomerModel entries, one row per customer built from
 * item_all_customer. onCreateViewHolder inflates the row and caches its views in
 * RealPropertyAllViewHolder. onBindViewHolder then fills those views from the inherited list. A
 * row tap hands that row's model to the ICallBack registered through setOnItemClick, and nothing
 * happens if none is set.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.RealPropertyAllCustomerModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

class RealPropertyAllAdapter(activity: Activity) : BaseRecyclerViewAdapter<RealPropertyAllCustomerModel>(activity) {
    /**
     * Stays null until setOnItemClick is called, and each click reads it afresh.
     */
    var mCallBack: ICallBack? = null
    public fun setOnItemClick(callBack: ICallBack?) {
        this.mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_all_customer, parent, false)
        return RealPropertyAllViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as RealPropertyAllViewHolder, position)
    }

    private fun bindContent(holder: RealPropertyAllViewHolder, position: Int) {
        // Every field is rewritten on each bind, because a recycled holder still shows the
        // previous customer's data.
        GlideUtils.createRoundV2(mActivity, list[position].imageUrl, holder.ivAvatar, 12)
        holder.tvName.text = list[position].name
        holder.tvVisitNum.text = mActivity.getString(R.string.str_num_of_visit, list[position].arrivalCount.toString())
        // A first-time visitor has no recent visit to show
        if (1 == list[position].arrivalCount) {
            // INVISIBLE keeps the label's space so rows stay aligned. Both branches are needed
            // because a recycled row may carry either state: a count of 1 hides the label and a
            // count of 2 shows it.
            holder.tvRecentVisit.visibility = View.INVISIBLE
        } else {
            holder.tvRecentVisit.visibility = View.VISIBLE
        }
        holder.tvTime.text = list[position].arrivalTime
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind, so after inserts or
            // removals the tap maps to the item now in this row. NO_POSITION is skipped.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) mCallBack?.onItemClick(list[pos])
        }
    }

    class RealPropertyAllViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvVisitNum: TextView = view.findViewById(R.id.tv_visit_num)
        var tvRecentVisit: TextView = view.findViewById(R.id.tv_recent_visit)
        var tvTime: TextView = view.findViewById(R.id.tv_time)
        var mConstraintLayout: ConstraintLayout = view.findViewById(R.id.cl_layout)
    }

    interface ICallBack {
        fun onItemClick(customerModel: RealPropertyAllCustomerModel)
    }
}
