/*
 * Shows work messages in a RecyclerView with the sender's avatar, name, message content and a
 * relative or absolute time. A per-row message type decides between a comment line and a like
 * icon. Tapping a row starts ClueDetailActivity with the message's cluingId as an extra. Times are
 * parsed with one formatter and, for messages a day or older, printed with a second. Ages are
 * measured against a single timestamp taken when the adapter is created.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.activity.ClueDetailActivity
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmMessageInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CrmWorkMessageAdapter constructor(activity: Activity,  listener: IClickListener) :
    BaseRecyclerViewAdapter<CrmMessageInfo>(activity) {
    private val listener: IClickListener
    /**
     * Captured once at construction, so every relative time is measured from this instant and does
     * not advance while the adapter lives.
     */
    private val entryTime: Long = Date().time
    /**
     * Reads the server's createTime strings using the year-to-second pattern from DateChangeUtils.
     */
    private val sdfFromServer =
        SimpleDateFormat(
            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,
            Locale.getDefault()
        )
    /**
     * Used only for messages at least one day older than entryTime.
     */
    private val sdfShow =
        SimpleDateFormat(DateChangeUtils.DateStyle.MM_DD_HH_MM_EN.value, Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WorkMessageViewHolder(
            LayoutInflater.from(
                mActivity
            ).inflate(R.layout.item_work_message_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as WorkMessageViewHolder, position)
    }

    private fun bindContent(holder: WorkMessageViewHolder, position: Int) {
        val info = list!![position]
        ImageLoader.loadRound(
            mActivity,
            info.fromUserUrl,
            holder.ivHead,
            15
        )
        holder.tvName.text = info.fromUsername
        holder.tvContent.text = info.content
        // messageType 0 shows the comment and hides the like icon; any other value does the
        // reverse. Both branches set both views because rows are recycled.
        if (info.messageType == 0) {
            holder.tvComment.text = info.comment
            holder.tvComment.visibility = View.VISIBLE
            holder.ivLike.visibility = View.GONE
        } else {
            holder.tvComment.visibility = View.GONE
            holder.ivLike.visibility = View.VISIBLE
        }
        holder.tvTime.text = getShowTime(info.createTime)
        // The item is read from the list at click time using the position captured when the row
        // was bound.
        holder.llClickArea.setOnClickListener {
            val intent = Intent(
                mActivity,
                ClueDetailActivity::class.java
            )
            intent.putExtra("cluingId", list!![position].cluingId)
            mActivity.startActivity(intent)
        }
    }

    private fun getShowTime(time: String): String {
        val serverTime = sdfFromServer.parse(time).time
        // A timestamp later than entryTime gives a negative difference; clamping it to 0 makes it
        // show as within one minute.
        val timeDiff = maxOf(0L, entryTime - serverTime)
        // Under one hour, whole minutes are floored. For example, 150000 ms gives 2 minutes, and
        // anything under 60000 ms gives 0, which selects the in-one-minute text.
        if (timeDiff < TimeUnit.HOURS.toMillis(1)) {
            val min = timeDiff / TimeUnit.MINUTES.toMillis(1)
            return if (min == 0L) mActivity.getString(R.string.crm_in_one_min) else mActivity.getString(
                R.string.crm_few_min_ago, min
            )
        } else if (timeDiff < TimeUnit.HOURS.toMillis(12)) {
            // From one hour up to twelve hours, whole hours are floored. For example, 5.5 hours
            // shows as 5 hours ago.
            val hour = timeDiff / TimeUnit.HOURS.toMillis(1)
            return mActivity.getString(R.string.crm_few_hour_ago, hour)
        } else if (timeDiff < TimeUnit.DAYS.toMillis(1)) {
            // From twelve hours up to one day, the text is fixed at 12 hours ago instead of
            // counting further.
            return mActivity.getString(R.string.crm_few_hour_ago, 12)
        }
        // One day or more falls through to the absolute month-day time format.
        return sdfShow.format(serverTime)
    }

    class WorkMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var llClickArea: LinearLayout
        var ivHead: ImageView
        var tvName: TextView
        var tvComment: TextView
        var ivLike: ImageView
        var tvTime: TextView
        var tvContent: TextView

        /**
         * Looks up each child view once when the holder is created.
         */
        init {
            llClickArea = itemView.findViewById(R.id.ll_root)
            ivHead = itemView.findViewById(R.id.iv_head_icon)
            tvName = itemView.findViewById(R.id.tv_name)
            tvComment = itemView.findViewById(R.id.tv_comment)
            ivLike = itemView.findViewById(R.id.iv_like)
            tvTime = itemView.findViewById(R.id.tv_time)
            tvContent = itemView.findViewById(R.id.tv_content)
        }
    }

    interface IClickListener {
        fun onItemClick(clueId: Int)
    }

    init {
        this.listener = listener
    }
}
