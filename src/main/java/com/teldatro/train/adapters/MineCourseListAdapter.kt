/*
 * Shows a user's courses as RecyclerView rows: each bind fills the cover image, title, paper
 * badge, start time, speaker, view count and status icon from one CourseInfor. A row click first
 * copies that item's fields into the shared CurLiveInfo cache and then opens the course info
 * screen with the item's training nav id. The screen reads course details from that cache, so the
 * cache is filled before the screen is started. The mode passed at construction changes only
 * whether the cache marks the course as the user's own.
 */
package com.teldatro.train.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.R
import com.teldatro.train.utils.TencentIntentUtils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date

class MineCourseListAdapter : BaseRecyclerViewAdapter<CourseInfor> {
    /**
     * Set only by the second constructor; a value of 1 makes a click flag the course as mine in
     * CurLiveInfo, and any other value leaves that flag unset.
     */
    private var mode = 0

    constructor(activity: Activity) : super(activity) {}
    constructor(activity: Activity, mode: Int) : super(activity) {
        this.mode = mode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated against the parent without attaching, so RecyclerView adds them itself
        // and the layout's parameters are still applied.
        val v: View = LayoutInflater.from(mActivity).inflate(R.layout.list_item_minelivelist,
                parent, false)
        return CourseListViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        bindContent(viewHolder as CourseListViewHolder, position)
    }

    fun bindContent(viewHolder: CourseListViewHolder, position: Int) {
        val courseInfor: CourseInfor = getList().get(position) as CourseInfor
        // An empty path shows the banner drawable directly; otherwise the same drawable is the
        // placeholder while Glide loads the path.
        if (!TextUtils.isEmpty(courseInfor.getPath())) {
            Glide.with(mActivity.getApplicationContext())
                    .load(courseInfor.getPath())
                    .placeholder(R.drawable.zsxy_my_banner)
                    .into(viewHolder.livePic)
        } else {
            viewHolder.livePic.setImageResource(R.drawable.zsxy_my_banner)
        }
        viewHolder.liveTitle.setText(courseInfor.getTitle())
        if (courseInfor.getIsPaper() == 1) {
            viewHolder.isPaper.setVisibility(View.VISIBLE)
        } else {
            viewHolder.isPaper.setVisibility(View.GONE)
        }
        // When the start time is empty, the time text is not set on this bind.
        if (!TextUtils.isEmpty(courseInfor.getStartTime())) {
            val startTimeNum: Long
            // The start time is tried first as an epoch millisecond count; a value that does not
            // parse counts as 0, which sends it to the text branch below.
            startTimeNum = try {
                java.lang.Long.valueOf(courseInfor.getStartTime())
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            // For example, "1500" parses to 1500 and is formatted as a date, while a text value
            // that fails to parse has its "T" replaced by a space before DateChangeUtils receives
            // it.
            if (startTimeNum > 0) {
                @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val startTountString = format.format(Date(startTimeNum))
                viewHolder.liveTime.setText(DateChangeUtils.setDateTime2(mActivity, startTountString))
            } else {
                viewHolder.liveTime.setText(DateChangeUtils.setDateTime2(mActivity,
                        courseInfor.getStartTime().replace("T", " ")))
            }
        }
        viewHolder.liveSpeaker.setText(courseInfor.getSpeaker())
        viewHolder.liveMembers.setText("0" + mActivity.getString(R.string.train_mine_people_in))
        // The status icon is set only for items with a non-blank room id; statuses outside 0 to 5
        // leave the icon as it was.
        if (!StringUtils.isBlank(courseInfor.getRoomId())) {
            when (courseInfor.getStatus()) {
                0 -> {
                    viewHolder.liveState.setImageResource(R.drawable.zsxy_wks)
                }
                1 -> {
                    viewHolder.liveState.setImageResource(R.drawable.zsxy_zb)
                }
                2 -> {
                    viewHolder.liveState.setImageResource(R.drawable.zsxy_yjs)
                }
                3 -> {
                    viewHolder.liveState.setImageResource(R.drawable.zsxy_hf)
                }
                4 -> {
                    viewHolder.liveState.setImageResource(R.drawable.zsxy_kj)
                }
                5 -> {
                    viewHolder.liveState.setImageResource(R.drawable.zsxy_sp)
                }
            }
            // A recorded course shows the same icon as status 3 whatever its status, because this
            // runs after the status switch.
            if (courseInfor.getHasRecord() == 1) {
                viewHolder.liveState.setImageResource(R.drawable.zsxy_hf)
            }
        }
        // A null view count shows as 0 people; otherwise the count is put in front of the same
        // suffix string.
        if (courseInfor.getViewCount() == null) {
            viewHolder.liveMembers.setText("0" + mActivity.getString(R.string.train_mine_people_in))
        } else {
            viewHolder.liveMembers.setText(
                    courseInfor.getViewCount().toString() + mActivity.getString(R.string.train_mine_people_in))
        }
        viewHolder.relativeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The listener keeps the position it was bound with and reads the item again from
                // the list at that index when clicked.
                assignCurLiveInfo(getList().get(position)!!)
                TencentIntentUtils.startCourseInfoActivity(mActivity, courseInfor.getTrainingNavId())
            }
        })
    }

    private fun assignCurLiveInfo(courseInfor: CourseInfor) {
        // Cleared first because the mine flag and the audience ids below are set only under
        // conditions, so they would otherwise be left from an earlier click.
        CurLiveInfo.clearCache()
        CurLiveInfo.setHostID(courseInfor.getAnnouncer())
        CurLiveInfo.setCourseId(courseInfor.getId())
        CurLiveInfo.setIsChapter(courseInfor.getIsChapter())
        CurLiveInfo.setIsShare(courseInfor.getIsShare())
        if (mode == 1) {
            CurLiveInfo.setIsMine(true)
        }
        val userBos = courseInfor.getUserBos()
        // Audience ids are copied in list order and converted to Int; an empty list leaves them
        // unset after the clear.
        if (!ListUtils.isEmpty(userBos)) {
            val ids = IntArray(userBos.size)
            for (i in 0 until userBos.size) {
                ids[i] = userBos.get(i).getUserId().toInt()
            }
            CurLiveInfo.setAudienceId(ids)
        }
    }

    /**
     * Finds every row view once by id, so binds do not look them up again.
     */
    class CourseListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var relativeLayout: RelativeLayout
        var livePic: ImageView
        var liveTitle: TextView
        var liveTime: TextView
        var liveMembers: TextView
        var liveState: ImageView
        var isPaper: TextView
        var liveSpeaker: TextView

        init {
            relativeLayout = itemView.findViewById<View>(R.id.rl_mine_course_list_item) as RelativeLayout
            livePic = itemView.findViewById<View>(R.id.list_item_minelivelist_livepic) as ImageView
            liveState = itemView.findViewById<View>(R.id.list_item_minelivelist_livestate) as ImageView
            liveTitle = itemView.findViewById<View>(R.id.list_item_minelivelist_livetitle) as TextView
            isPaper = itemView.findViewById<View>(R.id.list_item_minelivelist_ispaper) as TextView
            liveTime = itemView.findViewById<View>(R.id.list_item_minelivelist_livetime) as TextView
            liveMembers = itemView.findViewById<View>(R.id.list_item_minelivelist_livemembers) as TextView
            liveSpeaker = itemView.findViewById<View>(R.id.list_item_minelivelist_livespeaker) as TextView
        }
    }
}
