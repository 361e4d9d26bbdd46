/*
 * Lists reception and return-visit records, one row per record, with the record's sortTime as the
 * title and a stack of show views built from its infos. Each bind rebuilds the row's container and
 * keeps two lists in step: the adapter-wide mCustomViewList and the holder's own mCustomViews. On
 * rebind, the holder's list says which entries to drop from the shared list before new ones are
 * added.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.librealproperty.wigets.custom.show.CustomDialogShowView
import com.teldatro.librealproperty.wigets.custom.show.CustomInputShowView
import com.teldatro.librealproperty.wigets.custom.show.CustomMultiImageShowView
import com.teldatro.librealproperty.wigets.custom.show.CustomRefererShowView
import com.teldatro.model.realproperty.ReturnVisitAndReceptionRecordModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * description ： 接待 & 回访 适配器
 */
class ReceptionAndReturnVisitAdapter(activity: Activity) : BaseRecyclerViewAdapter<ReturnVisitAndReceptionRecordModel>(activity) {

    /**
     * Collects the show views of each row's current bind, in bind order, across all rows; a
     * row's earlier views leave the list when that row is bound again.
     */
    private val mCustomViewList : MutableList<RealPropertyCustom> = ArrayList()

    /**
     * Every viewType gets the same layout and holder class, so the cast in onBindViewHolder always
     * matches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_reception_and_return_visit, parent, false)
        return ReceptionAndReturnVisitViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ReceptionAndReturnVisitViewHolder, position)
    }

    private fun bindContent(holder: ReceptionAndReturnVisitViewHolder, position: Int) {
        holder.mTvTitle.text = list[position].sortTime
        // Clearing comes before adding; otherwise a recycled row would still show its previous
        // record's views and the shared list would keep them.
        holder.mLlContent.removeAllViews()
        mCustomViewList.removeAll(holder.mCustomViews)
        holder.mCustomViews.clear()
        // Marks where this row's views begin in the shared list. For example, with 5 entries left
        // after removal and 3 matching infos, indices 5 to 7 are this row's.
        val start = mCustomViewList.size
        list[position].infos.forEach { item ->
            when(item.attributeType) {
                // attributeType picks the show view class for each info; infos with any other type
                // add nothing to the row or to either list.
                0, 1, 8, 10 -> {
                    val customView = CustomInputShowView(mActivity, item)
                    mCustomViewList.add(customView)
                    holder.mLlContent.addView(customView.root)
                }
                2, 3, 4 -> {
                    val customView = CustomDialogShowView(mActivity, item)
                    mCustomViewList.add(customView)
                    holder.mLlContent.addView(customView.root)
                }
                11 -> {
                    val customView = CustomMultiImageShowView(mActivity, item)
                    mCustomViewList.add(customView)
                    holder.mLlContent.addView(customView.root)
                }
                12 -> {
                    val customView = CustomRefererShowView(mActivity, item)
                    mCustomViewList.add(customView)
                    holder.mLlContent.addView(customView.root)
                }
            }
        }
        // subList is only a view over the shared list, so its items are copied into the holder's
        // own list here.
        holder.mCustomViews.addAll(mCustomViewList.subList(start, mCustomViewList.size))

    }


    /**
     * mCustomViews holds the show views from this holder's latest bind.
     */
    class ReceptionAndReturnVisitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mLlContent = itemView.findViewById<LinearLayout>(R.id.ll_content)
        val mTvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        val mCustomViews : MutableList<RealPropertyCustom> = ArrayList()

    }
}
