/*
 * Lists CruiseTemplateResult entries, each with its name and a horizontal row of at most three
 * TempUser marks. The item's isClick flag picks between two looks. When set, the name is yellow,
 * the select icon shows and the user row is hidden; otherwise the name is black and the users are
 * shown. A tap only reports the position to the callback, and nothing here changes isClick.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.TempUser
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class InspectionTemplateDialogAdapter(
    activity: Activity?,
    private val callback: InspectionTemplateDialogCallback
) : BaseRecyclerViewAdapter<CruiseTemplateResult?>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mActivity).inflate(R.layout.item_inspection_template, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        //数据
        val result: CruiseTemplateResult = list.get(position)!!
        //name
        holder.deviceName.setText(result.getName())
        //users
        holder.recycle.setLayoutManager(
            LinearLayoutManager(
                mActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        // A fresh ItemTemplateMarkAdapter is made on each bind, so a recycled row starts from this
        // item's users.
        val adapter =
            ItemTemplateMarkAdapter(mActivity)
        holder.recycle.setAdapter(adapter)
        // Lists longer than three are cut to the first three; for example, five users give indices
        // 0, 1 and 2. Lists of three or fewer, or a null list, go to refreshList unchanged.
        if (result.getUserList() != null && result.getUserList().size > 3) {
            val documents: MutableList<TempUser?> = ArrayList()
            for (i in result.getUserList().indices) {
                if (i < 3) {
                    documents.add(result.getUserList().get(i))
                }
            }
            adapter.refreshList(documents)
        } else {
            adapter.refreshList(result.getUserList())
        }
        //click
        if (result.isClick()) {
            // Selected rows hide the user list entirely. GONE also frees its space, so the row
            // shrinks to the name.
            holder.recycle.setVisibility(View.GONE)
            holder.deviceName.setTextColor(
                mActivity.resources.getColor(
                    R.color.main_text_yellow_color
                )
            )
            holder.imgSelect.setVisibility(View.VISIBLE)
        } else {
            holder.recycle.setVisibility(View.VISIBLE)
            holder.deviceName.setTextColor(
                mActivity.resources.getColor(
                    R.color.main_text_black_color
                )
            )
            holder.imgSelect.setVisibility(View.GONE)
        }
        holder.itemView.setOnClickListener() {
            // Only the position is sent; the selection state is not changed here.
            callback.onItemClick(position)
        }
    }

    /**
     * Views are looked up by id once here and reused for every bind of this holder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val deviceName: TextView
        val recycle: RecyclerView
        val imgSelect: ImageView

        init {
            deviceName = itemView.findViewById(R.id.device_name)
            imgSelect = itemView.findViewById(R.id.img_select)
            recycle = itemView.findViewById(R.id.recycle)
        }
    }

    interface InspectionTemplateDialogCallback {
        fun onItemClick(position: Int)
    }
}
