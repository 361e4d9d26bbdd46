/*
 * Renders each child task detail as a row showing the compared image, the similarity rate against
 * the qualified target, the review or appeal time and reason, a status badge and a horizontal
 * strip of parsed recognition results. The constructor's status and fromType decide which action
 * bar the first row shows, and rows after it never show one. Button clicks send the item's
 * problemShelfId to the OnItemClick set through setOnItemClick, and they do nothing while no
 * callback is set. ChildTaskDetailViewHolder finds each child view once per inflated row, and
 * bindContent sets every view and listener again on each bind.
 */
package com.teldatro.lib_display_comparison.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.widget.DistinguishResultView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.displaytask.DisplayChildTaskDetailBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.DrawableText

/**
 * status and fromType are read only when position 0 is bound, so a change to either shows only
 * after that row is rebound.
 */
class DisPlayChildTaskDetailAdapter(var acticity: Activity,var status:Int,var fromType:Int) : BaseRecyclerViewAdapter<DisplayChildTaskDetailBean>(acticity) {
    /**
     * Stays null until setOnItemClick is called, and every click handler checks it before
     * forwarding.
     */
    private var mCallback: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChildTaskDetailViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_subtask_detail, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as ChildTaskDetailViewHolder
        bindContent(viewHolder, position)
    }

    fun setOnItemClick(callback: OnItemClick) {
        mCallback = callback
    }



    private fun bindContent(holder: ChildTaskDetailViewHolder, position: Int) {
        val item: DisplayChildTaskDetailBean = mList.get(position)
        // 展示结果
        ImageLoader.load(
            acticity, item.comparedUrl, holder.ivDistinguishResult, ImageOptions.Builder()
                .fitCenter()
                .round(DensityUtils.dip2px(acticity, 6f), ImageOptions.CornerType.ALL).build()
        )
        // Each listener captures this bind's item and replaces the one left by a previous bind, so
        // a recycled holder acts on the item it now shows; a null standardPicUrl makes the click
        // do nothing.
        holder.tvStandardUrl.setOnClickListener(View.OnClickListener {
            if (mCallback != null && item.standardPicUrl != null) {
                mCallback!!.lookStandardStyle(item.standardPicUrl!!)
            }
        })
        //比对结果
        val resultText =
            acticity.getString(R.string.string_distinguish_result, item.similarityRate) + "%"
        // setColor colours from index 9 to the end, so the formatted text must have at least 9
        // characters or setSpan throws; with 15 characters, indexes 9 to 14 turn color_FF1111.
        holder.tvComparisonResult.text =
            setColor(resultText, 9, ContextCompat.getColor(acticity, R.color.color_FF1111))
        holder.tvStandard.text =
            "(" + acticity.getString(R.string.string_standard, item.qualifiedTarget) + "%)"
        // 审核/申诉时间,原因
        holder.tvExamineTime.setText("")
        holder.tvExamineReason.setText("")
        if (!StringUtils.isEmpty(item.appealReasonTime)) {
            holder.tvExamineTime.setText(item.appealReasonTime)
        }
        if (!StringUtils.isEmpty(item.appealReason)) {
            holder.tvExamineReason.setText(item.appealReason)
        }
        // Reject values are applied after appeal values, so the reject values win when both are
        // present; for example, appealReason "x" with reviewRejectReason "y" shows "y". Time and
        // reason are chosen separately.
        if (!StringUtils.isEmpty(item.reviewRejectTime)) {
            holder.tvExamineTime.setText(item.reviewRejectTime)
        }
        if (!StringUtils.isEmpty(item.reviewRejectReason)) {
            holder.tvExamineReason.setText(item.reviewRejectReason)
        }
        // The block is hidden only when both times are empty, even if a reason is present.
        if (StringUtils.isEmpty(item.appealReasonTime) && StringUtils.isEmpty(item.reviewRejectTime)) {
            holder.llLayout.visibility = View.GONE
        } else {
            holder.llLayout.visibility = View.VISIBLE
        }
        // 只有第一条根据任务状态和来源显示操作按钮
        if (position == 0) {
            // Status 2 with fromType 0 and status 5 with fromType 0 show the action bar, status 4
            // with fromType 1 shows the examine bar, and every other combination hides both bars.
            if (status == 2 && fromType ==0) {
                holder.llActionLayout.visibility = View.VISIBLE
                holder.llExamineLayout.visibility = View.GONE
            } else if (status == 4 && fromType ==1) {
                holder.llExamineLayout.visibility = View.VISIBLE
                holder.llActionLayout.visibility = View.GONE
            }else if (status == 5 && fromType ==0) {
                // In status 5 the rectification and AI-error buttons are disabled and restyled,
                // while restart photo stays clickable.
                holder.llActionLayout.visibility = View.VISIBLE
                holder.llExamineLayout.visibility = View.GONE
                //整改通过
                holder.dtRectificationThrough.isEnabled = false
                //ai结果有误
                holder.dtAiResultError.isEnabled = false
                holder.dtRectificationThrough.setBackground(ContextCompat.getDrawable(acticity, R.drawable.bg_alph_white))
                holder.dtAiResultError.setBackground(ContextCompat.getDrawable(acticity, R.drawable.bg_alph_white))
            } else {
                holder.llActionLayout.visibility = View.GONE
                holder.llExamineLayout.visibility = View.GONE
            }
        } else {
            // Rows after the first always hide both bars, which also resets holders recycled from
            // position 0.
            holder.llActionLayout.visibility = View.GONE
            holder.llExamineLayout.visibility = View.GONE
        }
        //0 待审核 分布门店任务状态 1审核打回 2审核通过
        when (item.reviewOperation) {
            // reviewOperation values other than 0, 1 and 2 match no branch and leave the badge
            // unchanged.
            0 -> {
                holder.tvTaskStatus.background = ContextCompat.getDrawable(acticity, R.drawable.bg_task_status_orange)
                holder.tvTaskStatus.text = acticity.getString(R.string.to_be_examine)
                holder.tvTaskStatus.setTextColor(ContextCompat.getColor(acticity, R.color.color_ff9900))
            }

            1 -> {
                holder.tvTaskStatus.background = ContextCompat.getDrawable(acticity, R.drawable.bg_task_status_red)
                holder.tvTaskStatus.text = acticity.getString(R.string.string_check_refuse)
                holder.tvTaskStatus.setTextColor(ContextCompat.getColor(acticity, R.color.color_FF1111))
            }

            2 -> {
                holder.tvTaskStatus.background = ContextCompat.getDrawable(acticity, R.drawable.bg_task_status_grey)
                holder.tvTaskStatus.text = acticity.getString(R.string.homepage_taskrank_pass)
                holder.tvTaskStatus.setTextColor(ContextCompat.getColor(acticity, R.color.color_1CBB61))
            }
        }

        holder.dtRestartTakePhoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The click is forwarded only when standardPicUrl is not blank, together with the
                // row's qualifiedTarget.
                if (mCallback != null && !StringUtils.isBlank(item.standardPicUrl)) {
                    mCallback!!.restartPhoto(
                        item.problemShelfId,
                        item.standardPicUrl!!,
                        item.qualifiedTarget
                    )
                }
            }
        })

        holder.dtRectificationThrough.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends the row's problemShelfId to refuseRectification, or to aIAppeal in the
                // handler below.
                if (mCallback != null && mCallback != null) {
                    mCallback!!.refuseRectification(item.problemShelfId)
                }
            }
        })

        holder.dtAiResultError.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mCallback != null && mCallback != null) {
                    mCallback!!.aIAppeal(item.problemShelfId)
                }
            }
        })
        val comparisonResult = item.comparedResult;
        // comparedResult is parsed as a JSON array of string arrays; for example,
        // [["a","b"],["c"]] adds two DistinguishResultView entries numbered 1 and 2, each built
        // from one inner list.
        if(!StringUtils.isBlank(comparisonResult)){
            holder.mScrollView.visibility = View.VISIBLE
        val result=  GsonUtils.fromJson<List<List<String>>>(
                comparisonResult,
                object : TypeToken<List<List<String>>>() {}.type
            )
            // Old entries are removed first so that a recycled holder does not pile up results
            // from earlier rows.
            holder.llLayoutView.removeAllViews()
            // A null parse result adds no entries but leaves the strip visible.
            result?.indices?.forEach {
                val view = DistinguishResultView(acticity, result[it], it+1)
                holder.llLayoutView.addView(view.root)
            }
        }else{
            holder.mScrollView.visibility = View.GONE
        }

           // Refuse and pass are buttons that only the examine bar holds, and that bar is shown
           // only for status 4 with fromType 1.
           holder.dtRefuse.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mCallback != null) {
                    mCallback!!.refuse(item.problemShelfId)
                }
            }
        })

        holder.dtPass.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mCallback != null) {
                    mCallback!!.pass(item.problemShelfId)
                }
            }
        })
    }

    /**
     * Wraps text and colours it from start to the end; with SPAN_INCLUSIVE_EXCLUSIVE, text
     * inserted at start takes the colour, but text added at the end does not.
     */
    private fun setColor(text: String, start: Int, i: Int): SpannableString {
        val colorSpan = SpannableString(text)
        colorSpan.setSpan(
            ForegroundColorSpan(i),
            start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return colorSpan
    }

    /**
     * Looks each child view up once at creation, so a bind never searches the layout.
     */
    class ChildTaskDetailViewHolder(
        itemView: View,

    ) : RecyclerView.ViewHolder(itemView) {
        val ivDistinguishResult = itemView.findViewById<ImageView>(R.id.iv_distinguish_result)
        val tvComparisonResult = itemView.findViewById<TextView>(R.id.tv_comparison_result)
        val tvStandardUrl = itemView.findViewById<TextView>(R.id.tv_standard_style)
        val llLayoutView = itemView.findViewById<LinearLayout>(R.id.ll_layout_view)
        val tvExamineTime = itemView.findViewById<TextView>(R.id.tv_examine_time)
        val tvTaskStatus = itemView.findViewById<TextView>(R.id.tv_task_status)
        val tvExamineReason = itemView.findViewById<TextView>(R.id.tv_examine_reason)
        val  dtRestartTakePhoto=  itemView.findViewById<DrawableText>(R.id.dt_restart_take_photo)
        val  dtRectificationThrough=  itemView.findViewById<DrawableText>(R.id.dt_rectification_through)
        val  dtAiResultError=  itemView.findViewById<DrawableText>(R.id.dt_ai_result_error)
        val llActionLayout=  itemView.findViewById<LinearLayout>(R.id.ll_action_layout)
        val llExamineLayout=  itemView.findViewById<LinearLayout>(R.id.ll_examine_layout)
        val  dtRefuse=  itemView.findViewById<DrawableText>(R.id.dt_refuse)
        val  dtPass=  itemView.findViewById<DrawableText>(R.id.dt_pass)
        val tvStandard = itemView.findViewById<TextView>(R.id.tv_standard)
        val llLayout = itemView.findViewById<LinearLayout>(R.id.ll_layout)
        /**
         * bindContent shows it when comparedResult is not blank and hides it otherwise.
         */
        val mScrollView = itemView.findViewById<HorizontalScrollView>(R.id.hl_scroll_view)



    }



    /**
     * Receives row actions; every method except lookStandardStyle gets the problemShelfId of the
     * clicked row's item.
     */
    interface OnItemClick {
        fun pass(problemShelfId: Int)

        fun refuse(problemShelfId: Int)

        fun aIAppeal(problemShelfId: Int)

        fun refuseRectification(problemShelfId: Int)

        /**
         * Also receives the non-blank standard picture url and the row's qualifiedTarget.
         */
        fun restartPhoto(problemShelfId: Int, url: String, qualifiedTarget: Int)

        /**
         * Called only with a non-null standardPicUrl.
         */
        fun lookStandardStyle(url: String)
    }
}
