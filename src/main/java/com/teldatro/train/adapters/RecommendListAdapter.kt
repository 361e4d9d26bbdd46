/*
 * Shows recommended courses as cards, each with a title and a cover image. Tapping a card fills
 * the static CurLiveInfo from that course and then starts the course info screen. Binding enters
 * through the payloads overload of onBindViewHolder, which calls the base class first and then
 * bindContent. CurLiveInfo is cleared before it is refilled, so values from a previously tapped
 * course are not kept.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.R
import com.teldatro.train.utils.TencentIntentUtils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.glide.GlideUtils

class RecommendListAdapter constructor(activity: Activity?) : BaseRecyclerViewAdapter<CourseInfor>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_recommend_child_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        bindContent(holder as RecommendViewHolder, position)
    }

    private fun bindContent(recommendViewHolder: RecommendViewHolder, position: Int) {
        // The double bang throws if the entry at this position is null.
        val infor = list[position]!!
        recommendViewHolder.recommendTv.text = infor.title
        // The banner drawable is passed to GlideUtils along with the course path and the target
        // view.
        GlideUtils.create(mActivity, infor.path, R.drawable.zsxy_my_banner, recommendViewHolder.recommendIv)
        recommendViewHolder.recommendRl.setOnClickListener {
            // Only the position is captured when the row is bound; the course is read from list
            // again at click time.
            assignCurLiveInfo(list[position]!!)
            TencentIntentUtils.startCourseInfoActivity(mActivity, "")
        }
    }

    /**
     * Sets the host, course id, chapter flag and share flag on CurLiveInfo in that order.
     */
    private fun assignCurLiveInfo(courseInfor: CourseInfor) {
        CurLiveInfo.clearCache()
        CurLiveInfo.setHostID(courseInfor.announcer)
        CurLiveInfo.setCourseId(courseInfor.id)
        CurLiveInfo.setIsChapter(courseInfor.isChapter)
        CurLiveInfo.setIsShare(courseInfor.isShare)
        val userBos = courseInfor.userBos
        // Audience ids are set only for a non-empty list; otherwise CurLiveInfo keeps what
        // clearCache left.
        if (!ListUtils.isEmpty(userBos)) {
            // The array matches the list in size and order, so three users give an array of three
            // ids.
            val audienceIds = IntArray(userBos.size)
            for (i in audienceIds.indices) {
                audienceIds[i] = userBos.get(i).userId.toInt()
            }
            CurLiveInfo.setAudienceId(audienceIds)
        }
    }

    inner class RecommendViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recommendIv: ImageView = itemView.findViewById(R.id.iv_train_recommend_child)
        var recommendTv: TextView = itemView.findViewById(R.id.tv_train_recommend_child)
        var recommendRl: RelativeLayout = itemView.findViewById(R.id.rl_train_recommend_root)
    }

}
