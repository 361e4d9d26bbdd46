/*
 * Binds hand-over entries to list rows: each row shows the author's name, a formatted creation
 * time, the content and an avatar, and opens a detail screen when tapped. Rows with a picture load
 * it as a circle. Rows without one show the user's short name on a background color picked from
 * the last character of the user id. Items are read from the base adapter's mList.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemHandOverBinding
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.result.HandOverResult
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

class HandOverAdapter(activity: Activity) : BaseRecyclerViewAdapter<HandOverResult>(activity) {
    companion object {
        /**
         * Extra key under which the item id is passed to the work circle detail screen.
         */
        private const val HANDOVER_BOOK_ID = "HANDOVER_BOOK_ID"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FlowViewHolder(ItemHandOverBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FlowViewHolder
        val bean = mList[position]
        holder.binding.apply {
            itemHandOverTitle.text = bean.userName
            // ISO timestamps use "T" between date and time
            var time = bean.createTime
            // Rewrites only when a "T" is present, so DateChangeUtils.setDate gets a space between
            // date and time; a null createTime stays null.
            if (time?.contains("T") == true) {
                time = bean.createTime?.replace("T", " ")
            }
            itemHandOverTime.text = DateChangeUtils.setDate(mActivity, time)
            itemHandOverMsg.text = getContent(bean)
            // Each branch sets both views' visibility, because a recycled holder keeps whatever
            // the previous item set.
            if (!StringUtils.isEmpty(bean.userPicture)) {
                itemHandOverIcon.visibility = View.VISIBLE
                itemHandOverIconNo.visibility = View.GONE
                ImageLoader.loadCircle(
                    mActivity,
                    bean.userPicture,
                    itemHandOverIcon,
                    R.drawable.videopark_face
                )
            } else {
                itemHandOverIcon.visibility = View.GONE
                itemHandOverIconNo.visibility = View.VISIBLE
                itemHandOverIconNo.text = bean.userShortName
                itemHandOverIconNo.setBackgroundColor(Color.parseColor(getColor(bean.userId)))
            }
            itemHandOverLayout.setOnClickListener {
                // Type 3 opens topic detail keyed by "topicId". Any other type opens circle detail
                // with the confirm-read flag set to true. Both use request code 200, so results
                // return to mActivity.
                if (bean.type == 3) {
                    OvoRouter.build("/lib_workgroup/WorkGroupTopicDetailActivity")
                        .withInt("topicId", bean.id).navigation(mActivity, 200)
                } else {
                    OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity")
                        .withInt(HANDOVER_BOOK_ID, bean.id).withBoolean(
                            "NEED_CONFIRM_READ_HANDOVER_BOOK",
                            true
                        ).navigation(mActivity, 200)
                }
            }
        }
    }


    /**
     * Uses the final character of userId, so "1027" gives getColor(7); a null or empty id uses
     * getColor(-1).
     */
    private fun getColor(userId: String?): String {
        if (StringUtils.isEmpty(userId)) {
            return ColorEnum.getColor(-1)
        }
        val colorId = userId?.substring(userId.length - 1)
        return ColorEnum.getColor(colorId?.toInt() ?: 0)
    }

    /**
     * Returns the content unchanged.
     */
    private fun getContent(bean: HandOverResult): String {
        return bean.content
    }

    private inner class FlowViewHolder(var binding: ItemHandOverBinding) :
        RecyclerView.ViewHolder(binding.root)
}
