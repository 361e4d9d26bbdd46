/*
 * Lists subscribed patrol tasks with a title, a start–end time and an overdue label. Each row has
 * a swipe layout with delete and edit actions. The row body and both actions report through the
 * single listener set by setItemClickListener. onRemoveItem drops a row from the base adapter's
 * list and redraws everything.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseSubscribeListBinding
import com.teldatro.result.CruiseSubscribeListBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

/**
 * Description : 巡店订阅二级页列表适配器
 */
class CruiseSubscribeListAdapter(activity: Activity?) :
    BaseRecyclerViewHolderAdapter<CruiseSubscribeListBean, CruiseSubscribeListAdapter.CruiseSubscribeHolder>(activity) {

    /**
     * With no listener set, rows render but get no click handlers.
     */
    private var mItemClickListener: OnItemClickListener? = null

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        mItemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruiseSubscribeHolder {
        val binding: ItemCruiseSubscribeListBinding =
            ItemCruiseSubscribeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CruiseSubscribeHolder(binding)
    }

    override fun onBindViewHolder(holder: CruiseSubscribeHolder, position: Int) {
        // If getItem gives null for this position, nothing is written, so the recycled row keeps
        // whatever it showed before.
        getItem(position)?.apply {
            holder.binding.itemCruiseSubscribeTitleTv.text = taskName
            holder.binding.itemCruiseSubscribeTimeTv.text = startTimeStr + "-" + endTimeStr
            // Any nonzero isExpired counts as overdue, so both 1 and 2 show the label.
            if (isExpired != 0) {
                holder.binding.itemCruiseSubscribeOverdueTv.visibility = View.VISIBLE
            } else {
                holder.binding.itemCruiseSubscribeOverdueTv.visibility = View.GONE
            }

            // Handlers are only attached during binding. Rows bound before setItemClickListener
            // get none until they are bound again.
            mItemClickListener?.apply {
                holder.binding.itemCruiseSubscribeLayoutRl.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // All three targets call the same callback with the position captured at
                        // bind time. The caller tells them apart by the clicked view.
                        mItemClickListener!!.onItemClick(v, position, getItem(position))
                    }
                })

                holder.binding.swipeLayout.itemCruiseSubscribeDeleteTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The swipe layout is closed before dispatch so the row is not left open
                        // if the caller removes or edits it.
                        holder.binding.itemCruiseSubscribeSwipeLayout.close()
                        mItemClickListener!!.onItemClick(v, position, getItem(position))
                    }
                })

                holder.binding.swipeLayout.itemCruiseSubscribeEditTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        holder.binding.itemCruiseSubscribeSwipeLayout.close()
                        mItemClickListener!!.onItemClick(v, position, getItem(position))
                    }
                })
            }
        }
    }

    fun onRemoveItem(position: Int) {
        list.removeAt(position)
        // A full refresh rebinds the remaining rows, which also refreshes the positions captured
        // in their click handlers; those positions shift down by one after the removed index.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, item: CruiseSubscribeListBean?)
    }

    inner class CruiseSubscribeHolder(var binding: ItemCruiseSubscribeListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
