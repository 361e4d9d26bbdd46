/*
 * Shows a list of live course rows by inflating item_livelist and passing each bind to the
 * inherited bindVideoContent, which uses the listener stored through setListener.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.R
import com.teldatro.train.listener.OnLiveItemClickListener

class MoreLiveAdapter(activity: Activity?) : CommonVideoAdapter<CourseInfor>(activity) {
    fun setListener(listener: OnLiveItemClickListener?) {
        onLiveItemClickListener = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_livelist, viewGroup,
                false)
        return ContentViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindVideoContent(viewHolder as ContentViewHolder, position)
    }

    /**
     * The count is the list size alone.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The inherited typeSize is set to 0 as soon as the adapter is built.
     */
    init {
        typeSize = 0
    }
}
