/*
 * Shows course types as keyword labels and reports the tapped label's position to the listener
 * given through setListener. Clicks are observed with RxBinding and throttled so that a burst of
 * taps triggers the listener only once.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.model.ungroup.CourseType
import com.teldatro.train.R
import com.teldatro.train.listener.OnSearchKeyWordClickListener
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.util.concurrent.TimeUnit

class SpecialkeywordAdapter(activity: Activity) : BaseRecyclerViewAdapter<CourseType>(activity) {

    /**
     * While this is null, taps on a label do nothing.
     */
    private var onSearchKeyWordClickListener: OnSearchKeyWordClickListener? = null


    fun setListener(onSearchKeyWordClickListener: OnSearchKeyWordClickListener?) {
        this.onSearchKeyWordClickListener = onSearchKeyWordClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_specialkeyword, parent, false)

        return ContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ContentViewHolder
        holder.tvName.text = mList[position].name
        // The first click passes, and further clicks within the next two seconds are dropped. Each
        // bind subscribes again on the reused TextView, and the returned subscription is not kept.
        RxView.clicks(holder.tvName).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            // Reports the position captured at bind time, not the CourseType itself.
            onSearchKeyWordClickListener?.onSearchKeyWordClick(position)
        }
    }

    private inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvName: TextView = itemView.findViewById(R.id.tv_item_specialkeyword_name)

    }


}
