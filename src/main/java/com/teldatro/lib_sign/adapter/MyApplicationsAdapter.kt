/*
 * Shows a RecyclerView list mixing date header rows and application rows, choosing each row's
 * layout from the class of its list element. getItemViewType maps each element in the shared mList
 * to a view type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * sends each holder to its bind method. The isSortByCreateTime flag picks which times appear in a
 * row's title, and the type flag decides whether the status label shows.
 */
package com.teldatro.lib_sign.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.utils.ApplyUtils
import com.teldatro.model.ungroup.ApplyDateEntity
import com.teldatro.model.ungroup.UserApplyEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MyApplicationsAdapter(
    private val activity: Activity?,
    private val isSortByCreateTime: Boolean,
    private val type: Int
) : BaseRecyclerViewAdapter<Any>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):

            RecyclerView.ViewHolder {
        // Only the two view types returned by getItemViewType are handled; any other value leaves
        // holder null, so the final !! throws.
        var holder: RecyclerView.ViewHolder? = null
        var view: View? = null
        when (viewType) {
            TYPE_TYPE_TITLE -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_applications_title, parent, false)
                holder = TypeTitleViewHolder(view)
            }
            TYPE_TYPE_CONTENT -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_applications_content, parent, false)
                holder = TypeContentViewHolder(view!!)
            }
        }

        // The adapter itself is the click listener for every row, header rows included.
        view?.setOnClickListener(this@MyApplicationsAdapter)
        return holder!!
    }

    override fun getItemViewType(position: Int): Int {
        // Elements that are neither ApplyDateEntity nor UserApplyEntity fall through to the base
        // class's view type, which onCreateViewHolder does not handle.
        when (mList[position]!!) {
            is
                    ApplyDateEntity -> {
                return TYPE_TYPE_TITLE
            }
            is UserApplyEntity -> {
                return TYPE_TYPE_CONTENT
            }
        }
        return super.getItemViewType(position)
    }
    override fun getItemCount(): Int {
        return                                                if (mList == null) 0 else mList.size
    }
    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder,                                   position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder                                           is TypeTitleViewHolder) {
            bindTypeTitle(holder, position)
        } else if (holder      is                                                      TypeContentViewHolder) {
            bindTypeContent(holder, position)
        }
    }

    private inner class TypeTitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var viewSmallrect: View
        var viewLine: View
        var tvDate: TextView

        init {
            viewSmallrect = itemView.findViewById(R.id.view_smallrect)
            viewLine = itemView.findViewById(R.id.view_line)
            tvDate = itemView.findViewById(R.id.tv_date)
        }
    }

    /**
     * Fills a date header row from the ApplyDateEntity at this position.
     */
    private fun bindTypeTitle(viewHolder: TypeTitleViewHolder, position:                                             Int) {
        val
                entity = mList[position] as ApplyDateEntity
        // The first row gets no connecting line above its marker, so the list opens without a
        // stray line segment.
        viewHolder.viewLine.visibility = if (position == 0) View.GONE else                                             View.VISIBLE
        // Marker colour cycles through three colours by group position
        when (entity.position % 3) {
            0 -> viewHolder.viewSmallrect.setBackgroundColor(activity!!.resources.getColor(R.color.main_text_yellow_color))
            1 -> viewHolder.viewSmallrect.setBackgroundColor(activity!!.resources.getColor(R.color.color_0f82eb))
            2 -> viewHolder.viewSmallrect.setBackgroundColor(activity!!.resources.getColor(R.color.homepage_red))
        }
        viewHolder.tvDate.text = entity.dateStr
    }

    private inner class TypeContentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvSubTitle: TextView
        var tvTitle: TextView
        var tvApplicant: TextView
        var tvApplyStatus: TextView

        init {
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title)
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvApplicant = itemView.findViewById(R.id.tv_applicant)
            tvApplyStatus = itemView.findViewById(R.id.tv_apply_status)
        }
    }

    private
    /**
     * Builds the row title as a label, a full-width colon and a time text, then fills in the
     * applicant and status.
     */
    fun bindTypeContent(viewHolder: TypeContentViewHolder, position:                                  Int) {
        val
                entity = mList[position] as                                   UserApplyEntity
        val
                applicationType = entity.sourceType
        // Source types 67 and 72 use fixed string labels and a single time; every other type gets
        // its label from ApplyUtils.
        when (applicationType) {
            67 -> viewHolder.tvTitle.text = activity!!.getString(R.string.retroactive) + "：" + if (isSortByCreateTime) entity.createTime4Show else entity.startWork4Show
            72 -> viewHolder.tvTitle.text = activity?.getString(R.string.attendance_switch) + "：" + if (isSortByCreateTime) entity.createTime4Show else entity.startWork4Show

            else ->                                                   viewHolder.tvTitle.text = ApplyUtils.getApplyTypeNameById(entity.sourceType, activity!!) + "：" +
                        if (isSortByCreateTime) entity.createTime4Show
                        else entity.startWork4Show + activity!!.getString(R.string.zhi) + entity.afterWork4Show
        }
        viewHolder.tvApplicant.text = entity.showName
        // The status label shows only when state is zero or above and the adapter was built with
        // type 1.
        if (entity.state >= 0 && type                                   ==
            1) {
            viewHolder.tvApplyStatus.visibility = View.VISIBLE
            viewHolder.tvApplyStatus.text = mActivity.getString(R.string.apply_detail_examine)
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so row layouts stay aligned.
            viewHolder.tvApplyStatus.visibility = View.INVISIBLE
        }
    }

    companion object {
        const val TYPE_TYPE_TITLE = 1
        const val TYPE_TYPE_CONTENT = 2
    }

}
