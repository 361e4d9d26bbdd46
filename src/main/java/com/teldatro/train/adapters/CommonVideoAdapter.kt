/*
 * Fills a RecyclerView course row from a CourseInfor item, for subclasses that call the protected
 * bindVideoContent. The adapter position is shifted by typeSize to index mList. The row gets the
 * cover image, speaker, viewer count and duration, then a title and description chosen by
 * contentType, or by status when contentType is neither LIVE nor APPOINTMENT. Start times have "T"
 * replaced by a space before being read. getLivedTime reads them as time elapsed since the start,
 * and getAppointentLivedTime as time left before the start. addTag rebuilds the label row last.
 * Row clicks are throttled and report the shifted list index to onLiveItemClickListener.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.model.ungroup.LabelModel
import com.teldatro.train.R
import com.teldatro.train.listener.OnLiveItemClickListener
import com.teldatro.train.utils.Utils
import com.teldatro.train.widgets.TextCircleView
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.FlowLayout

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * T is unconstrained, but every bound element is cast to CourseInfor, so any other element type
 * throws ClassCastException at bind time.
 */
open class CommonVideoAdapter<T : Any>(activity: Activity?) : BaseRecyclerViewAdapter<T>(activity) {

    /**
     * Receives the index into mList (position minus typeSize), not the adapter position.
     */
    var onLiveItemClickListener: OnLiveItemClickListener? = null
    /**
     * Number of adapter positions before the first list item; for example typeSize 1 and position
     * 3 read mList[2]. A position below typeSize gives a negative index and throws.
     */
    var typeSize = 0

    /**
     * 主要的viewHolder的绑定
     * @param contentViewHolder ContentViewHolder
     * @param position Int
     */
    protected fun bindVideoContent(
        contentViewHolder: ContentViewHolder,
        position: Int
    ) {
        // Throws if the shifted index is out of range or the element is not a CourseInfor.
        val mData = mList[position - typeSize] as CourseInfor
        GlideUtils.create(
            this.mActivity,
            mData.path,
            R.drawable.zsxy_my_banner,
            contentViewHolder.livePic
        )
        contentViewHolder.liveSpeaker.text = mData.speaker
        // A null viewCount shows "0", and the people-in string is appended either way, e.g. "12"
        // becomes "12" followed by that suffix.
        contentViewHolder.liveMembers.text = (if (mData.viewCount == null) "0"
        else mData.viewCount) + this.mActivity.getString(R.string.train_mine_people_in)
        contentViewHolder.tvDuration.text = if (mData.duration == null) "0"
        else mData.duration
        // Reset because holders are recycled; only the default branch below writes a real start
        // date here.
        contentViewHolder.liveTime.text = " "
        // Clicks within 3 seconds of an accepted click are dropped. The reported index is computed
        // from the position captured at this bind.
        RxView.clicks(contentViewHolder.linearLayout)
            .throttleFirst(3, TimeUnit.SECONDS)
            .subscribe {
                onLiveItemClickListener?.onItemClick(position - typeSize)
            }
        //类型:LIVE(直播)APPOINTMENT(预约)
        var contentType = (mList[position - typeSize] as CourseInfor).contentType
        // Hidden by default; only the default branch can make it visible.
        contentViewHolder.isPaper.visibility = View.INVISIBLE
        if ("LIVE" == contentType) {
            contentViewHolder.liveTime.visibility = View.GONE
            // LIVE rows get the trimmed title with a colored "live now" prefix, plus an
            // elapsed-time description when startTime is present.
            contentViewHolder.liveTitle.text = setLiveTitle(mData.title.trim { it <= ' ' })
            if (mData.startTime != null) {
                contentViewHolder.tvDescription.visibility = View.VISIBLE
                // getLivedTime returns null on a parse failure, which leaves the description empty
                // but visible.
                contentViewHolder.tvDescription.text = getLivedTime(
                    mData.startTime.replace("T", " ")
                )
            } else {
                contentViewHolder.tvDescription.visibility = View.GONE
            }
        } else if ("APPOINTMENT" == contentType) {
            if (mData.startTime != null) {
                // null means the start time has passed or could not be parsed, so the description
                // is hidden rather than showing stale text.
                val shownTime: String? = getAppointentLivedTime(
                    mData.startTime.replace("T", " ")
                )
                if (shownTime != null) {
                    contentViewHolder.tvDescription.visibility = View.VISIBLE
                    contentViewHolder.tvDescription.text = shownTime
                } else {
                    contentViewHolder.tvDescription.visibility = View.GONE
                }
            } else {
                // With no start time at all, a fixed order prompt is shown instead of a countdown.
                contentViewHolder.tvDescription.visibility = View.VISIBLE
                contentViewHolder.tvDescription.text =
                    mActivity.resources.getString(R.string.course_order)
            }
            contentViewHolder.liveTime.visibility = View.GONE
            contentViewHolder.liveTitle.text = mData.title.trim { it <= ' ' }
        } else {
            // Rows of any other type show the formatted start date and the untrimmed title, and
            // may show the isPaper badge.
            contentViewHolder.liveTime.visibility = View.VISIBLE
            if (mData.startTime != null) {
                contentViewHolder.liveTime.text = Utils.setDateTime(
                    mActivity,
                    mData.startTime.replace("T", " ")
                )
            }
            contentViewHolder.tvDescription.visibility = View.GONE
            contentViewHolder.liveTitle.text = mData.title

            if (mData.isPaper == 1){
                contentViewHolder.isPaper.visibility = View.VISIBLE
            } else{
                contentViewHolder.isPaper.visibility = View.INVISIBLE
            }

            // Status 0 is handled like APPOINTMENT with a countdown, and status 1 like LIVE but
            // without the title prefix. Any other status hides the description.
            if (mData.status == 0) {
                contentViewHolder.tvDescription.visibility = View.VISIBLE
                if (mData.startTime != null) {
                    val shownTime: String? = getAppointentLivedTime(
                        mData.startTime.replace("T", " ")
                    )

                    if (shownTime != null) {
                        contentViewHolder.tvDescription.visibility = View.VISIBLE
                        contentViewHolder.tvDescription.text = shownTime
                    } else {
                        contentViewHolder.tvDescription.visibility = View.GONE
                    }
                } else {
                    contentViewHolder.tvDescription.visibility = View.VISIBLE
                    contentViewHolder.tvDescription.text =
                        mActivity.resources.getString(R.string.course_order)
                }
            } else if (mData.status == 1) {
                contentViewHolder.tvDescription.visibility = View.VISIBLE
                if (mData.startTime != null) {
                    contentViewHolder.tvDescription.visibility = View.VISIBLE
                    contentViewHolder.tvDescription.text = getLivedTime(
                        mData.startTime.replace("T", " ")
                    )
                } else {
                    contentViewHolder.tvDescription.visibility = View.GONE
                }
            } else{
                contentViewHolder.tvDescription.visibility = View.GONE
            }
        }
        // Only isLook == 1 shows the watched icon; INVISIBLE keeps its space in the layout.
        if (mData.isLook == 1){
            contentViewHolder.isLookIv.visibility = View.VISIBLE
        }else{
            contentViewHolder.isLookIv.visibility = View.INVISIBLE
        }
        addTag(contentViewHolder, mData)
    }

    /**
     * The !! throws on a null item. When labelList is null, a single tag with the cancel string
     * replaces the labels. Both branches leave the layout INVISIBLE, so it keeps its space without
     * showing.
     */
    private fun addTag(contentViewHolder: ContentViewHolder, mCourseInfor: CourseInfor?) {
        if (mCourseInfor!!.labelList == null) {
            contentViewHolder.flowLayout.visibility = View.INVISIBLE
            // Clearing first is needed because a recycled holder still holds the previous row's
            // tags, which would otherwise pile up.
            contentViewHolder.flowLayout.removeAllViews()
            val tagView = TextView(mActivity)
            tagView.text = mActivity.getString(R.string.cancel)
            tagView.gravity = Gravity.CENTER
            val lp =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            // The margin and padding values are raw pixels, so they do not scale with screen
            // density.
            lp.setMargins(0, 0, 20, 0)
            tagView.layoutParams = lp
            tagView.setPadding(10, 0, 10, 0)
            tagView.background =
                mActivity.resources.getDrawable(R.drawable.bg_flow_mendian) //设置背景
            contentViewHolder.flowLayout.addView(tagView)
            return
        }
        contentViewHolder.flowLayout.visibility = View.INVISIBLE
        contentViewHolder.flowLayout.setSingleLine(true)
        // Same reset as above; each bind adds one TextView per label from scratch.
        contentViewHolder.flowLayout.removeAllViews()
        for (i in 0 until mCourseInfor.labelList.size) {
            val tagView = TextView(mActivity)
            // Each label element is cast to LabelModel and throws on any other type.
            val mLab = mCourseInfor.labelList[i] as LabelModel
            tagView.text = mLab.name
            tagView.gravity = Gravity.CENTER
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            lp.setMargins(0, 0, 20, 0)
            tagView.layoutParams = lp
            tagView.setPadding(10, 0, 10, 0)
            tagView.background =
                mActivity.resources.getDrawable(R.drawable.bg_flow_mendian) //设置背景
            contentViewHolder.flowLayout.addView(tagView)
        }

    }

    /**
     * The prefix is appended first, so indexOf(shownInfo) is 0 and both spans cover exactly the
     * prefix. For a 4-character prefix and title "Math", the colors apply to [0,4) only.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
     */
    private fun setLiveTitle(oldTitle: String?): SpannableStringBuilder {
        val shownInfo: String = mActivity.resources.getString(R.string.course_live_now)
        val ss = StringBuffer()
        ss.append(shownInfo)
        if (oldTitle != null) ss.append(oldTitle)
        val sp: SpannableStringBuilder = SpannableStringBuilder(ss)
        sp.setSpan(
            ForegroundColorSpan(mActivity.resources.getColor(R.color.tencent_livestr_text)),
            ss.indexOf(shownInfo),
            ss.indexOf(shownInfo) + shownInfo.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            BackgroundColorSpan(mActivity.resources.getColor(R.color.tencent_livestr_bg)),
            ss.indexOf(shownInfo),
            ss.indexOf(shownInfo) + shownInfo.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sp
    }


    /**
     * 直播正在进行中提示时间
     */
    private fun getLivedTime(date: String): String? {
        // The current time is formatted and parsed back, so both values drop milliseconds and
        // compare at second precision in the same default time zone.
        val simpleDateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val curTime: String = simpleDateFormat.format(Date())
        try {
            val oldDate: Date = simpleDateFormat.parse(date)
            val oldDateTime: Long = oldDate.time
            val curDate: Date = simpleDateFormat.parse(curTime)
            val curDateTime: Long = curDate.time
            // Time elapsed since the start. A future start gives a negative value; the divisions
            // truncate toward zero, so -30 s still yields 0 minutes and the just-now string.
            val moreDateTime: Long = curDateTime - oldDateTime
            //一天为 ms
            val oneDay = 1000 * 60 * 60 * 24
            // 86,400,000 fits in Int, and the division truncates, so 30 hours gives days 1 and 50
            // hours gives days 2.
            val days = (moreDateTime / oneDay).toInt()
            val diffInfo: String
            if (days == 0) {
                val hour: Int = (moreDateTime / (1000 * 60 * 60)).toInt()
                if (hour == 0) {
                    val min = (moreDateTime / (1000 * 60)).toInt()
                    if (min == 0) {
                        diffInfo =
                            mActivity.resources.getString(R.string.course_live_des_justsecond)
                    } else {
                        val appFormat =
                            mActivity.resources.getString(R.string.course_live_des_minute)
                        diffInfo = String.format(appFormat, min)
                    }
                } else {
                    // From one hour up to a day, the text is still in total minutes, e.g. 2 h 5
                    // min shows 125 with the minute format.
                    val min = (moreDateTime / (1000 * 60)).toInt()
                    val appFormat = mActivity.resources.getString(R.string.course_live_des_minute)
                    diffInfo = String.format(appFormat, min)
                }
            } else if (days == 1) {
                val appFormat = mActivity.resources.getString(R.string.course_live_des_day)
                diffInfo = String.format(appFormat, days)
            } else {
                val appFormat = mActivity.resources.getString(R.string.course_live_des_day)
                diffInfo = String.format(appFormat, days)
            }
            return diffInfo
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 显示预约课程的倒计时字段，已过开始时间时返回 null
     */
    private fun getAppointentLivedTime(date: String): String? {
        val simpleDateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val curTime: String = simpleDateFormat.format(Date())
        try {
            val appointDate: Date = simpleDateFormat.parse(date)
            val appointDateTime: Long = appointDate.time
            val curDate: Date = simpleDateFormat.parse(curTime)
            val curDateTime: Long = curDate.time
            // A strictly earlier start returns null. An equal time gives a difference of 0 and the
            // just-now string.
            if (curDateTime > appointDateTime) return null
            val moreDateTime: Long = appointDateTime - curDateTime
            //一天为 ms
            val oneDay: Int = 1000 * 60 * 60 * 24
            val days: Int = (moreDateTime / oneDay).toInt()
            val diffInfo: String
            if (days == 0) {
                // For example, 3 h 20 min left gives days 0 and hour 3, shown with the hour
                // format. Under an hour shows whole minutes.
                val hour: Int = (moreDateTime / (1000 * 60 * 60)).toInt()
                if (hour == 0) {
                    val min: Int = (moreDateTime / (1000 * 60)).toInt()
                    if (min == 0) {
                        diffInfo =
                            mActivity.resources.getString(R.string.course_appoinent_des_justsecond)
                    } else {
                        val appFormat =
                            mActivity.resources.getString(R.string.course_appoinent_des_minute)
                        diffInfo = String.format(appFormat, min)
                    }
                } else {
                    val appFormat = mActivity.resources.getString(R.string.course_appoinent_des_hour)
                    diffInfo = String.format(appFormat, hour)
                }
            } else if (1 <= days && 6 >= days) {
                val appFormat = mActivity.resources.getString(R.string.course_appoinent_des_day)
                diffInfo = String.format(appFormat, days)
            } else if (7 <= days && 9 >= days) {
                diffInfo = mActivity.resources.getString(R.string.course_appoinent_des_week)
            } else if (10 <= days && 19 >= days) {
                diffInfo = mActivity.resources.getString(R.string.course_appoinent_des_10day)
            } else if (20 <= days && 30 >= days) {
                diffInfo = mActivity.resources.getString(R.string.course_appoinent_des_20day)
            } else if (31 <= days && 59 >= days) {
                diffInfo = mActivity.resources.getString(R.string.course_appoinent_des_month)
            } else {
                // The start string is parsed again and formatted date-only, dropping the time of
                // day.
                val dateFormat: SimpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val appFormat =
                    mActivity.resources.getString(R.string.course_appoinent_des_data)
                diffInfo = String.format(
                    appFormat,
                    dateFormat.format(simpleDateFormat.parse(date))
                )
            }
            return diffInfo
        } catch (e: ParseException) {
            // As in getLivedTime, a parse failure falls through to return null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Looks up each child view once in init, so binding does no lookups. A layout missing an id,
     * or holding a different view type under it, throws at construction.
     */
    class ContentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var livePic // live preview
                : ImageView
        var liveTitle: TextView //live name
        var isPaper: TextCircleView
        var liveSpeaker: TextView
        var liveMembers: TextView
        var liveTime // start live time
                : TextView
        var tvDuration //直播时长
                : TextView
        var tvDescription: TextView
        var linearLayout: RelativeLayout
        var flowLayout: FlowLayout
        var isLookIv: ImageView

        init {
            livePic = itemView.findViewById<View>(R.id.item_livelist_livepic) as ImageView
            liveTitle = itemView.findViewById<View>(R.id.item_livelist_livetitle) as TextView
            // The target type comes from the property's declared type rather than an explicit
            // cast.
            isPaper = itemView.findViewById(R.id.item_tv_isPaper)
            liveSpeaker = itemView.findViewById<View>(R.id.item_livelist_livespeaker) as TextView
            liveMembers = itemView.findViewById<View>(R.id.item_livelist_livemembers) as TextView
            liveTime = itemView.findViewById<View>(R.id.item_livelist_createdate) as TextView
            tvDuration = itemView.findViewById<View>(R.id.item_livelist_duration) as TextView
            tvDescription = itemView.findViewById<View>(R.id.item_livelist_tv_des) as TextView
            linearLayout = itemView.findViewById<View>(R.id.item_livelist_root) as RelativeLayout
            flowLayout = itemView.findViewById<View>(R.id.item_livelist_ll_tag) as FlowLayout
            isLookIv = itemView.findViewById<View>(R.id.tv_train_has_watch) as ImageView
        }
    }
}
