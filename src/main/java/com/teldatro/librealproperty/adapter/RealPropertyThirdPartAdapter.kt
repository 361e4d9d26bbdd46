/*
 * Binds customer records to rows of a RecyclerView, sharing its row layout, holder and binding
 * steps with the other real-property adapters. Each row is inflated from item_all_customer and
 * held by RealPropertyAllViewHolder. bindContent fills the row from the inherited list. Tapping a
 * row calls the ICallBack given to setOnItemClick.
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

class RealPropertyThirdPartAdapter(activity: Activity)  : BaseRecyclerViewAdapter<RealPropertyAllCustomerModel>(activity) {
    interface ICallBack {
        fun onItemClick(customerModel: RealPropertyAllCustomerModel)
    }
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
        // The cast holds only because onCreateViewHolder creates this holder type for every view
        // type.
        bindContent(holder as RealPropertyAllViewHolder, position)
    }

    private fun bindContent(holder: RealPropertyAllViewHolder, position: Int) {
        GlideUtils.createRoundV2(mActivity, list[position].imageUrl, holder.ivAvatar, 12)
        holder.tvName.text = list[position].name
        holder.tvVisitNum.text = mActivity.getString(R.string.str_num_of_visit, list[position].arrivalCount.toString())
        // A first-time visitor has no recent visit to show
        if (1 == list[position].arrivalCount) {
            // INVISIBLE rather than GONE keeps the row's layout fixed. Setting VISIBLE in the else
            // branch undoes a hide left over on a recycled row.
            holder.tvRecentVisit.visibility = View.INVISIBLE
        } else {
            holder.tvRecentVisit.visibility = View.VISIBLE
        }
        holder.tvTime.text = list[position].arrivalTime

        holder.itemView.setOnClickListener {
            // A callback is required before any tap, since !! throws on null. The tap passes the
            // item found at the bound position.
            mCallBack!!.onItemClick(list[position])
        }
    }

    class RealPropertyAllViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per created row, not on each bind.
         */
        var ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvVisitNum: TextView = view.findViewById(R.id.tv_visit_num)
        var tvRecentVisit: TextView = view.findViewById(R.id.tv_recent_visit)
        var tvTime: TextView = view.findViewById(R.id.tv_time)
        var mConstraintLayout: ConstraintLayout = view.findViewById(R.id.cl_layout)
    }
}
