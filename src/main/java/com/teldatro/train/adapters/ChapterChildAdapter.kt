/*
 * Shows the child rows of a training chapter in a RecyclerView, with course files and exams mixed
 * in one list of EmptyInterface items. getItemViewType reads each item's emptyImp() tag to pick
 * the exam layout or the course layout. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder sends each holder to bindVideo or bindExam by its class. Course rows pass taps
 * to the OnChapterTypeCallback owner, while exam rows open a web view themselves. The adapter-wide
 * isLock flag sets the course lock icon, but exam rows use each bean's own isLock.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.train.ExamModel
import com.teldatro.model.train.TrainChapterBean
import com.teldatro.model.ungroup.EmptyInterface
import com.teldatro.train.R
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

/**
 * isLock is a public var read at bind time, so changing it only affects rows bound afterwards;
 * rows already on screen keep their icon until they are rebound. A null callback leaves course
 * taps with nothing to do beyond the fast-click check.
 */
class ChapterChildAdapter(
    activity: Activity,
    private val callback: OnChapterTypeCallback?,
    var isLock: Int
) : BaseRecyclerViewAdapter<EmptyInterface>(activity) {

    /**
     * TYPE_COURSE and TYPE_EXAM are RecyclerView view-type ids, while TYPE_COURSE_EXAM is the
     * string an item's emptyImp() must return to be treated as an exam.
     */
    companion object {
        const val TYPE_COURSE = 1
        const val TYPE_EXAM = 2
        const val TYPE_COURSE_EXAM = "TYPE_COURSE_EXAM"
    }

    /**
     * A null item, a null tag or any tag other than TYPE_COURSE_EXAM falls to TYPE_COURSE, so
     * every item that is not tagged as an exam is cast to ChapterChildBean when bound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]?.emptyImp()) {
            TYPE_COURSE_EXAM -> {
                TYPE_EXAM
            }
            else -> TYPE_COURSE
        }
    }

    /**
     * Any view type other than the two constants also gets the course layout and holder, so each
     * type maps to a holder that onBindViewHolder can handle.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_COURSE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chapter_child, parent, false
                )
                ChapterCourseViewHolder(view)
            }
            TYPE_EXAM -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_course_exam, parent, false
                )
                ChapterExamViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chapter_child, parent, false
                )
                ChapterCourseViewHolder(view)
            }
        }
    }

    /**
     * Dispatch goes by holder class rather than by view type, so the holder created in
     * onCreateViewHolder decides which bind method runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChapterCourseViewHolder -> holder.bindVideo(position)
            is ChapterExamViewHolder -> holder.bindExam(position)
        }
    }

    /**
     * Implemented by the owner to open a course row; childPosition is the adapter position
     * captured when the row was bound.
     */
    interface OnChapterTypeCallback {
        fun onOpenCourse(bean: TrainChapterBean.ChapterChildBean, childPosition: Int)
    }

    inner class ChapterCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCourseName: TextView = itemView.findViewById(R.id.tv_course_name)
        var tvCourseStatus: TextView = itemView.findViewById(R.id.tv_course_status)
        var ivCourseLockOrOpen: ImageView = itemView.findViewById(R.id.iv_course_lock_or_open)

        /**
         * The item comes through getItem and is cast to ChapterChildBean, so a non-exam item of
         * another type would throw a ClassCastException here.
         */
        fun bindVideo(position: Int) {
            val bean: TrainChapterBean.ChapterChildBean =
                getItem(position) as TrainChapterBean.ChapterChildBean

            tvCourseName.text = bean.fileName
            // isFinish 0, 1 and 2 map to to-learn, already-learned and learning, each with its own
            // text colour and rounded background. Other values set none of the three.
            when (bean.isFinish) {
                0 -> {
                    tvCourseStatus.text = mActivity.getString(R.string.str_to_learn)
                    tvCourseStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF9900
                        )
                    )
                    tvCourseStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_3_0fff9900)
                }
                1 -> {
                    tvCourseStatus.text = mActivity.getString(R.string.str_already_learn)
                    tvCourseStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_ffb2b2b2
                        )
                    )
                    tvCourseStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_3_1ab2b2b2)
                }
                2 -> {
                    tvCourseStatus.text = mActivity.getString(R.string.str_learning)
                    tvCourseStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_208BEE
                        )
                    )
                    tvCourseStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_3_0f208bee)
                }
            }

            // Only isLock == 0 shows the open icon; any other value, such as 1, shows the closed
            // one. The click listener below does not check the lock, so locked course rows still
            // reach the callback.
            if (isLock == 0) {
                ivCourseLockOrOpen.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ic_course_lock_open
                    )
                )

            } else {
                ivCourseLockOrOpen.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ic_course_lock_close
                    )
                )
            }
            // Taps within 1000 ms of the last one show a "click too fast" toast and stop there, so
            // the callback never runs twice for a double tap.
            itemView.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(1000L)) {
                    ToastUtil.showToast(mActivity, com.teldatro.lib_store_choose.R.string.str_click_fast)
                    return@setOnClickListener
                }
                callback?.onOpenCourse(bean, position)
            }

            // Only files whose type is reported as mp4 or mp3 get their title colour set here.
            // Other file types keep whatever title colour the view already had.
            if (Utils.fileTypeOther(bean.fileName) == "mp4" || Utils.fileTypeOther(bean.fileName) == "mp3") {

                //微课播放时只要当前进入的微课不是这个item，就恢复原来的文字颜色
                try {
                    // With no current record, or no file id, the title gets the normal colour.
                    if (CurLiveInfo.getRecordInfo() != null && CurLiveInfo.getRecordInfo().strFileId != null) {
                        // The current record's strFileId is a string, so the bean id is turned
                        // into a string before comparing. For example, with id 42 and strFileId
                        // "42" the title gets the checked tab colour.
                        if (CurLiveInfo.getRecordInfo().strFileId == bean.id.toString()) {
                            tvCourseName.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.tab_text_checked
                                )
                            )
                        } else {
                            tvCourseName.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.main_text_gray_color
                                )
                            )
                        }
                    } else {
                        tvCourseName.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.main_text_gray_color
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any exception thrown while reading the record is only printed, and the title
                    // colour is left as it was.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Binds exam rows from ExamModel.ContentBean items, whose own isLock and userStatus decide
     * both what the row shows and where a tap leads.
     */
    inner class ChapterExamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvExaminationTitle: TextView = itemView.findViewById(R.id.tv_examination_title)
        var ivExamLock: ImageView = itemView.findViewById(R.id.iv_exam_lock)
        var tvToExamTag: TextView = itemView.findViewById(R.id.tv_to_exam_tag)
        var tvExaminationScore: TextView = itemView.findViewById(R.id.tv_examination_score)

        /**
         * The item is taken straight from mList and cast, unlike bindVideo, which goes through
         * getItem.
         */
        fun bindExam(position: Int) {
            val bean: ExamModel.ContentBean =
                mList[position] as ExamModel.ContentBean

            // A blank paper name shows the flow_none string instead, so the title view never shows
            // an empty name.
            tvExaminationTitle.text =
                if (StringUtils.isBlank(bean.paperName)) mActivity.getString(R.string.flow_none) else bean.paperName
            // Any isLock other than 0, including null, shows the lock, as the click handler treats
            // such rows as locked.
            when {
                bean.isLock != null && bean.isLock == 0 -> {
                    ivExamLock.visibility = View.GONE
                    // Status 3 shows the waiting tag and status 5 the read-waiting tag, both
                    // hiding the score. Every other status, 4 included, hides the tag and shows
                    // the score.
                    when (bean.userStatus) {
                        3 -> {    //待考
                            tvToExamTag.visibility = View.VISIBLE
                            tvExaminationScore.visibility = View.GONE
                            tvToExamTag.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
                            tvToExamTag.text = mActivity.getString(R.string.examination_waiting)
                        }
                        5 -> {    //待圈阅
                            tvToExamTag.visibility = View.VISIBLE
                            tvExaminationScore.visibility = View.GONE
                            tvToExamTag.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
                            tvToExamTag.text =
                                mActivity.getString(R.string.examination_read_waiting)
                        }
                        else -> {          //已考
                            tvToExamTag.visibility = View.GONE
                            tvExaminationScore.visibility = View.VISIBLE
                            tvExaminationScore.setTextColor(mActivity.resources.getColor(R.color.message_viridity_green))
                            // The score is passed through toInt() and then the score suffix string
                            // is appended, so the row shows a whole number followed by that
                            // suffix.
                            tvExaminationScore.text =
                                bean.score.toInt().toString() + mActivity.getString(R.string.store_home_score)
                        }
                    }
                }
                else -> {
                    tvToExamTag.visibility = View.GONE
                    tvExaminationScore.visibility = View.GONE
                    ivExamLock.visibility = View.VISIBLE
                    ivExamLock.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ic_course_lock_close
                        )
                    )
                }
            }

            // Taps within 600 ms are dropped with no toast, unlike course rows, which use 1000 ms
            // and show a message.
            itemView.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(600L)) return@setOnClickListener

                // The click branches cover statuses 3, 4 and the rest, while the display branches
                // cover 3, 5 and the rest. A status-5 row shows the read-waiting tag but opens the
                // same 2011 page with an empty status as a finished exam, and a status-4 row shows
                // a score but opens the 2023 page.
                when {
                    bean.isLock != null && bean.isLock == 0 -> {
                        when (bean.userStatus) {
                            3 -> { //待考
                                WebViewIntentUtils.startNewWebView(
                                    2011,
                                    "3",
                                    bean.id
                                )
                            }
                            4 -> { //去圈阅
                                WebViewIntentUtils.startNewWebView(
                                    2023,
                                    "4",
                                    bean.id
                                )
                            }
                            else -> {  //已考
                                WebViewIntentUtils.startNewWebView(
                                    2011,
                                    "",
                                    bean.id
                                )
                            }
                        }
                    }
                    else -> {
                        // Locked rows, including those whose isLock is null, only show the unlock
                        // prompt and open nothing.
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_please_unlock))
                    }
                }
            }
        }
    }

}
