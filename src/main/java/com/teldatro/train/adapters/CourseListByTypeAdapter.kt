/*
 * Shows courses in a grid where each entry with a non-null courseType becomes a section header and
 * every other entry becomes a video item bound by the base class's bindVideoContent.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sends each holder to its binder by class. onAttachedToRecyclerView reuses
 * getItemViewType to make headers fill a whole grid row. setData and setListener supply the list
 * and callbacks that binding reads, so they need to be called before rows are bound.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.R
import com.teldatro.train.listener.OnClickMoreCourseListener
import com.teldatro.train.listener.OnLiveItemClickListener
import java.util.concurrent.TimeUnit

class CourseListByTypeAdapter (activity: Activity) :
    CommonVideoAdapter<CourseInfor>(activity) {
    companion object {
        //常量
        const val TYPE_TYPE3_HEAD = 3
        const val TYPE_TYPE3_CONTENT = 4
    }

    private var listener: OnClickMoreCourseListener? = null


    /**
     * Replaces the list that getItemCount, getItemViewType and both binders read.
     */
    fun setData(content: List<CourseInfor>) {
        mList = content
    }

    /**
     * The first listener handles "more" taps on headers; the second goes into the base class field
     * onLiveItemClickListener.
     */
    fun setListener(
        listener: OnClickMoreCourseListener?,
        rvListener: OnLiveItemClickListener?,
    ) {
        this.listener = listener
        onLiveItemClickListener = rvListener
    }

    /**
     * A non-null courseType marks a header, so an entry with "NEW" is a header and one with null
     * is a video; a null element throws here.
     */
    override fun getItemViewType(position: Int): Int {
        val data = mList[position]!!
        return if (data.courseType != null) {
            return TYPE_TYPE3_HEAD
        } else {
            TYPE_TYPE3_CONTENT
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TYPE3_HEAD -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_alllivelist_head,
                        parent,
                        false
                    )
                HeadViewHolder(view)
            }
            TYPE_TYPE3_CONTENT -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_livelist, parent,
                        false
                    )
                ContentViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_alllivelist_head,
                    parent,
                    false
                )
                HeadViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeadViewHolder -> {
                bindType3Head(holder, position)
            }
            else -> {
                // onCreateViewHolder only creates HeadViewHolder or ContentViewHolder, so anything
                // that is not a header is treated as content.
                holder as ContentViewHolder
                bindVideoContent(holder, position)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager // GridLayoutManager
        // Spans are set only when a GridLayoutManager is present at attach time; with other
        // managers each row keeps its default size.
        if (manager is GridLayoutManager) {
            val gridManager = manager
            gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With spanCount 2, a header spans 2 cells and each video takes 1, giving two
                    // videos per row under each header.
                    return when (getItemViewType(position)) {
                        TYPE_TYPE3_HEAD -> {
                            gridManager.spanCount
                        }
                        TYPE_TYPE3_CONTENT -> {
                            1
                        }
                        else -> 2
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Known type codes map to a string resource and a marker color; any other courseType is shown
     * as raw text with the time color.
     */
    private fun bindType3Head(viewHolder: HeadViewHolder, position: Int) {

        val data = mList[position]!!.courseType
        when (data) {
            "COLLECTION" -> {
                viewHolder.tvTypeName.text = mActivity.getString(R.string.mine_favor)
                viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_order))
            }
            "RECOMMEND" -> {
                viewHolder.tvTypeName.text = mActivity.getString(R.string.course_recommend)
                viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_recommend))
            }
            "NEW" -> {
                viewHolder.tvTypeName.text = mActivity.getString(R.string.course_new)
                viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_new))
            }
            "LIVE" -> {
                viewHolder.tvTypeName.text = mActivity.getString(R.string.course_living)
                viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_living))
            }
            "APPOINTMENT" -> {
                viewHolder.tvTypeName.text = mActivity.getString(R.string.course_order)
                viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_order))
            }
            else -> {
                viewHolder.tvTypeName.text = data
                viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_time))
            }
        }
        if (null != listener) {
            // throttleFirst lets the first tap through and drops further taps for 2 seconds. The
            // callback receives the raw courseType, not the displayed title.
            RxView.clicks(viewHolder.tvMore).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    listener!!.onClickMoreCoures(data)
                }
        }
    }

    /**
     * Views of a section header row: title, "more" link and colored marker.
     */
    private inner class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        //直播列表的头部
        val tvTypeName: TextView = itemView.findViewById(R.id.tv_typename)
        val tvMore: TextView = itemView.findViewById(R.id.tv_more)
        val viewRect: View = itemView.findViewById(R.id.view_smallrect)
    }
}
