/*
 * Displays a list of AI events as a timeline that mixes event rows with time-header rows.
 * getItemViewType reads each item's showType. onCreateViewHolder uses the event layout for
 * TYPE_EVENT and the time layout for every other type. onBindViewHolder then fills whichever
 * holder it receives from the same list entry. Time rows cut the day and clock parts out of
 * createTime and show the day only for TYPE_DATE_TIME. Event rows show the label name, rule text,
 * device name and image, and report taps through onItemClick.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemTimeAiEventBinding
import com.oblaria.lib_video.databinding.ItemVideoAiEventBinding
import com.dallalix.lib_video.utils.AiStandardUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.problemaudit.NewLabel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils

/**
 * @Name：AIEventAdapter
 */

class AIEventAdapter(
    var activity: Activity?,
    private val onItemClick: ((AiEventNew) -> Unit)
) :
    BaseRecyclerViewAdapter<AiEventNew?>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EVENT) {
            val binding = ItemVideoAiEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }else{
            val binding: ItemTimeAiEventBinding = ItemTimeAiEventBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            TimeViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Casts to non-null, so every position bound here must hold an AiEventNew.
        val item = list[position] as AiEventNew

        if (viewHolder is TimeViewHolder){
            val date = item.createTime
            // Only strings longer than 12 characters are split. For a value shaped like yyyy-MM-dd
            // HH:mm:ss, substring(5) leaves MM-dd HH:mm:ss, day becomes MM/dd and min becomes
            // HH:mm:ss. Shorter or null values leave the views as they were.
            if (date?.length ?: 0 > 12) {
                val time = date?.substring(5)
                val day = time?.substring(0, 5)?.replace("-", "/")
                val min = time?.substring(6)
                if (getItemViewType(position) == TYPE_DATE_TIME) {
                    viewHolder.binding?.dateTv?.visibility = View.VISIBLE
                    viewHolder.binding?.dateTv?.text = day
                } else {
                    viewHolder.binding?.dateTv?.visibility = View.GONE
                }
                viewHolder.binding?.timeTv?.text = min
            }
        }else{
            viewHolder as ViewHolder
            viewHolder.binding?.nameTv?.text = item.labelName
            // Null fields fall back to 0, 0.0, an empty identifier or an empty label list before
            // being turned into the displayed rule text.
            viewHolder.binding?.eventTv?.text = AiStandardUtils.getAiStandard(
                mActivity,
                item.type?.toInt() ?: 0,
                item.modelIdentifier ?: "",
                item.judgmentType?.toInt() ?: 0,
                item.labels ?: ArrayList<NewLabel>(),
                item.dataSource?.toInt() ?: 0,
                item.warningConf?.toDouble() ?: 0.0,
                item.exeCategory?.toInt() ?: 0,
                item.rangeType?.toInt() ?: 0,
                item.nums?.toInt() ?: 0
            )
            viewHolder.binding?.deviceNameTv?.text = item.deviceName
            viewHolder.binding?.root?.setOnClickListener { onItemClick.invoke(item) }
            // Image loading is skipped for null or empty URLs.
            if (!TextUtils.isEmpty(item.imageUrl))
                ImageLoader.loadRound(mActivity, item.imageUrl, viewHolder.binding?.eventIv, 15, R.drawable.imgdefault)
        }
    }

    private inner class ViewHolder(var binding: ItemVideoAiEventBinding) :
        RecyclerView.ViewHolder(binding.root)
    private inner class TimeViewHolder(var binding: ItemTimeAiEventBinding) : RecyclerView.ViewHolder(binding.root)

    fun getLabelList(labelNames: String): List<String> {
        return labelNames.split(",")
    }

    /**
     * A null item or a null showType counts as 1, which is TYPE_TIME, so such rows get the time
     * layout without a day.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as AiEventNew?)?.showType ?: 1
    }

    /**
     * Expects a non-empty month string and drops a leading zero. On Chinese systems "05" becomes
     * "/5" plus the month label; elsewhere it becomes "/" plus getMonthShort("5").
     */
    fun getMonth(time: String): String {
        val month: String
        if (LanguageUtils.getSysLanguage(mActivity).language.equals("zh", ignoreCase = true)) {
            month = if (time.substring(0, 1) == "0") {
                val r = time.substring(1, time.length)
                "/$r" + mActivity.getString(R.string.month)
            } else {
                "/$time" + mActivity.getString(R.string.month)
            }
        } else {
            month = if (time.substring(0, 1) == "0") {
                val r = time.substring(1, time.length)
                "/" + DateChangeUtils.getMonthShort(r)
            } else {
                "/" + DateChangeUtils.getMonthShort(time)
            }
        }
        return month
    }

    /**
     * View type codes compared against each item's showType.
     */
    companion object {
        val TYPE_EVENT = 0
        val TYPE_TIME = 1
        val TYPE_DATE_TIME = 2
    }
}
