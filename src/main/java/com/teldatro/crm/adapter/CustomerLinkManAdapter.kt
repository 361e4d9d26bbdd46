/*
 * Lists contact people, showing name, job and phone, with edit and delete icons on each row. Both
 * icons report to an optional IClickCallback registered through setItemCallback. Edit passes the
 * item, and delete passes the item plus the row's bound position.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CustomerLinkManAdapter constructor(activity: Activity) :
    BaseRecyclerViewAdapter<CrmLinkManInfo>(activity) {
    /**
     * Null until setItemCallback is called; icon taps do nothing while it is null.
     */
    private var callback: IClickCallback? = null
    fun setItemCallback(callback: IClickCallback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClueIndustryViewHolder(
            layoutInflater.inflate(
                R.layout.item_customer_link_man,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContent(holder as ClueIndustryViewHolder, position)
    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int) {
        holder.tvName.text = list!![position].contactName
        holder.tvJob.text = list!![position].job
        holder.tvPhone.text = list!![position].phone
        holder.ivEdit.setOnClickListener {
            // The callback is checked when the icon is tapped, not when the row is bound, so a
            // callback set later still receives taps on rows already shown.
            if (callback != null) callback!!.itemClick(
                list!![position]
            )
        }
        holder.ivDelete.setOnClickListener {
            // Sends the position this row was bound with along with the item.
            if (callback != null) callback!!.itemDelete(
                list!![position], position
            )
        }
    }

    class ClueIndustryViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var cvRoot: CardView
        var tvName: TextView
        var tvJob: TextView
        var tvPhone: TextView
        var ivEdit: ImageView
        var ivDelete: ImageView

        init {
            cvRoot = itemView.findViewById(R.id.cv_root)
            tvName = itemView.findViewById(R.id.tv_name)
            tvJob = itemView.findViewById(R.id.tv_job)
            tvPhone = itemView.findViewById(R.id.tv_phone)
            ivEdit = itemView.findViewById(R.id.iv_edit)
            ivDelete = itemView.findViewById(R.id.iv_delete)
        }
    }

    interface IClickCallback {
        fun itemDelete(info: CrmLinkManInfo, position: Int)
        fun itemClick(info: CrmLinkManInfo)
    }
}
