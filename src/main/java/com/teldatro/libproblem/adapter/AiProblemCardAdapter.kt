/*
 * Turns a list of AiProblemLog records into RecyclerView cards, using one of three layouts chosen
 * by each record's judgmentType. getItemViewType passes judgmentType through, onCreateViewHolder
 * maps it to a holder, and onBindViewHolder fills that holder's views from the record at the same
 * position. getLabelStr, getTime and getMisInMin build the label and duration text. Each card's
 * click sends its bound position to the constructor callback.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemAiProblemCard1Binding
import com.teldatro.libproblem.databinding.ItemAiProblemCard2Binding
import com.teldatro.libproblem.databinding.ItemAiProblemCard3Binding
import com.teldatro.model.problem.AiProblemLog
import com.teldatro.model.problem.Label
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

/**
 * Reads records from the inherited list and strings from mActivity; the callback receives the
 * position given to onBindViewHolder, not a record.
 */
class AiProblemCardAdapter(
    activity: Activity,
    private val callback: (Int) -> Unit,
) :
    BaseRecyclerViewAdapter<AiProblemLog>(activity) {

    override fun getItemViewType(position: Int): Int {
        // The view type is judgmentType itself, so onCreateViewHolder decides the layout: 2 gives
        // card 2, 3 and 4 share card 3, and any other value gives card 1.
        return list[position].judgmentType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                ViewHolder2(ItemAiProblemCard2Binding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
            }
            3, 4 -> {
                ViewHolder3(ItemAiProblemCard3Binding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
            }
            else -> {
                ViewHolder1(ItemAiProblemCard1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ViewHolder1 -> {
                val info = list[position]
                // Posting waits until ivPic has been laid out, so width is its real size rather
                // than 0. Height is width * 9 / 16 in integer math, e.g. width 1080 gives 9720 /
                // 16 = 607.
                viewHolder.binding.ivPic.post {
                    viewHolder.binding.ivPic.loadImage(info.imageTestUrl) {
                        overrideSize(viewHolder.binding.ivPic.width,
                            viewHolder.binding.ivPic.width * 9 / 16)
                    }
                }
                viewHolder.binding.tvDetectionResult.text = info.labelName
                // Only labels whose labelStatus is 2 appear in this line (see getLabelStr).
                viewHolder.binding.tvDetectionStandard.text = mActivity.getString(
                    R.string.check_abnormal_event,
                    getLabelStr(info.labels))
                // The scene prefix is added only when sceneName is non-empty; otherwise the view
                // is cleared, so a recycled view shows no old text.
                viewHolder.binding.tvScene.text =
                    if (!TextUtils.isEmpty(info.sceneName)) mActivity.getString(R.string.scene) + " " + info.sceneName else ""
                viewHolder.binding.tvTime.text =
                    DateChangeUtils.StringToString(info.logTime,
                        DateChangeUtils.DateStyle.MM_DD_HH_MM_EN)
                viewHolder.binding.root.setOnClickListener {
                    // The position is captured when the item is bound, so the callback reports
                    // that index until the item is bound again.
                    callback.invoke(position)
                }
            }
            is ViewHolder2 -> {
                val info = list[position]
                viewHolder.binding.ivPic.post {
                    viewHolder.binding.ivPic.loadImage(info.imageTestUrl) {
                        overrideSize(viewHolder.binding.ivPic.width,
                            viewHolder.binding.ivPic.width * 9 / 16)
                    }
                }
                viewHolder.binding.tvDetectionResult.text = info.labelName
                // Card 2's standard line joins the filtered labels with the alarm duration from
                // getTime.
                viewHolder.binding.tvDetectionStandard.text = mActivity.getString(
                    R.string.check_exce_abnormal_event,
                    getLabelStr(info.labels),
                    getTime(info),
                )
                viewHolder.binding.tvScene.text =
                    if (!TextUtils.isEmpty(info.sceneName)) mActivity.getString(R.string.scene) + " " + info.sceneName else ""
                viewHolder.binding.tvTime.text =
                    DateChangeUtils.StringToString(info.logTime,
                        DateChangeUtils.DateStyle.MM_DD_HH_MM_EN)
                viewHolder.binding.tvAppearTime.text =
                    DateChangeUtils.StringToString(info.appearTime,
                        DateChangeUtils.DateStyle.MM_DD_HH_MM_EN)
                // The second format argument is passed as an empty string.
                viewHolder.binding.tvAppearDuration.text = mActivity.getString(
                    R.string.has_appear_time,
                    getTime(info),
                    ""
                )
                viewHolder.binding.root.setOnClickListener {
                    callback.invoke(position)
                }
            }
            is ViewHolder3 -> {
                val info = list[position]
                viewHolder.binding.ivPic.post {
                    viewHolder.binding.ivPic.loadImage(info.imageTestUrl) {
                        overrideSize(viewHolder.binding.ivPic.width,
                            viewHolder.binding.ivPic.width * 9 / 16)
                    }
                }
                viewHolder.binding.tvDetectionResult.text = info.labelName
                viewHolder.binding.tvScene.text =
                    if (!TextUtils.isEmpty(info.sceneName)) mActivity.getString(R.string.scene) + " " + info.sceneName else ""
                viewHolder.binding.tvTime.text =
                    DateChangeUtils.StringToString(info.logTime,
                        DateChangeUtils.DateStyle.MM_DD_HH_MM_EN)
                viewHolder.binding.tvCheckNum.text =
                    mActivity.getString(R.string.ai_check_num, info.detectNums)
                // Without vacancyRatio the card shows a count-based standard built from nums; with
                // it, the card shows a ratio-based standard.
                if (info.vacancyRatio == null) {
                    viewHolder.binding.tvRatio.visibility = View.GONE
                    // The standard line is hidden when nums is null; otherwise it is shown,
                    // even if rangeType is null.
                    if (info.nums == null) {
                        viewHolder.binding.tvDetectionStandard.visibility = View.GONE
                    } else {
                        viewHolder.binding.tvDetectionStandard.visibility = View.VISIBLE
                        // rangeType 1 gives "=", 2 gives "≥", and any other value, null included,
                        // gives "≤". For example labelName "Person", rangeType 2 and nums 3 give
                        // "Person≥3".
                        viewHolder.binding.tvDetectionStandard.text = mActivity.getString(
                            R.string.check_abnormal_event,
                            "${info.labelName}${when (info.rangeType) {
                                1 -> "="
                                2 -> "≥"
                                else -> "≤"
                            }}${info.nums}"
                        )
                    }
                } else {
                    viewHolder.binding.tvRatio.visibility = View.VISIBLE
                    // Percentage shown without its fractional part
                    viewHolder.binding.tvRatio.text = mActivity.getString(R.string.vacancy_ratio_str,
                        "${(info.vacancyRatio!! * 100).toString().split(".")[0]}%")
                    // Here the standard line is hidden only when rangeType and nums are both null.
                    if (info.rangeType == null && info.nums == null) {
                        viewHolder.binding.tvDetectionStandard.visibility = View.GONE
                    } else {
                        viewHolder.binding.tvDetectionStandard.visibility = View.VISIBLE
                        // Unlike the count branch, the value after the operator is the vacancy
                        // percentage, truncated the same way, not nums.
                        viewHolder.binding.tvDetectionStandard.text = mActivity.getString(
                            R.string.check_abnormal_event,
                            "${info.labelName}${when (info.rangeType) {
                                1 -> "="
                                2 -> "≥"
                                else -> "≤"
                            }}${(info.vacancyRatio!! * 100).toString().split(".")[0]}%"
                        )
                    }
                }
                viewHolder.binding.root.setOnClickListener {
                    callback.invoke(position)
                }
            }
        }
    }

    /**
     * Joins the names of labels whose labelStatus is 2 with "、". For example A(2), B(1), C(2)
     * gives "A、C". A null list or no matching label gives "".
     */
    fun getLabelStr(labels: List<Label>?): String {
        val strB = StringBuilder()
        labels?.forEach {
            if (it.labelStatus == 2) {
                strB.append(it.labelName)
                strB.append("、")
            }
        }
        return if (strB.isNotEmpty()) {
            // Drops only the last character, which is the trailing "、" added after the final name.
            strB.substring(0, strB.length - 1)
        } else {
            ""
        }
    }

    /**
     * Formats a count of seconds. 45 gives the seconds string with 45, 120 gives the minutes
     * string with 2, and 125 gives the minutes string with 2 followed by the seconds string with
     * 5.
     */
    fun getMisInMin(mis: Int): String {
        return if (mis < 60) {
            mActivity.getString(R.string.cruise_seconds, mis)
        } else {
            val minutes = mis / 60
            val seconds = mis % 60
            // Whole minutes leave out the seconds part rather than showing zero seconds.
            if (seconds == 0) {
                mActivity.getString(R.string.cruise_minutes, minutes)
            } else {
                mActivity.getString(R.string.cruise_minutes, minutes) + mActivity.getString(
                    R.string.cruise_seconds,
                    seconds
                )
            }
        }
    }

    /**
     * For dataSource 1, warningConf is shown as it is: as seconds when exeCategory is 4, otherwise
     * as minutes. Any other source treats warningConf as seconds and splits it with getMisInMin,
     * with null counted as 0.
     */
    fun getTime(bean: AiProblemLog): String {
        if (bean.dataSource == 1) {
            return if (bean.exeCategory == 4) {
                mActivity.getString(R.string.cruise_seconds, bean.warningConf)
            } else {
                mActivity.getString(R.string.cruise_minutes, bean.warningConf)
            }
        }
        // For example warningConf 90 from another source becomes one minute plus thirty seconds.
        return getMisInMin(bean.warningConf ?: 0)
    }

    /**
     * Each holder keeps its generated binding so onBindViewHolder can reach the card's views, and
     * the `is` checks there depend on these three distinct classes.
     */
    private inner class ViewHolder1 : RecyclerView.ViewHolder {
        var binding: ItemAiProblemCard1Binding

        constructor(binding: ItemAiProblemCard1Binding) : super(binding.root) {
            this.binding = binding
        }
    }

    private inner class ViewHolder2 : RecyclerView.ViewHolder {
        var binding: ItemAiProblemCard2Binding

        constructor(binding: ItemAiProblemCard2Binding) : super(binding.root) {
            this.binding = binding
        }
    }

    private inner class ViewHolder3 : RecyclerView.ViewHolder {
        var binding: ItemAiProblemCard3Binding

        constructor(binding: ItemAiProblemCard3Binding) : super(binding.root) {
            this.binding = binding
        }
    }

}
