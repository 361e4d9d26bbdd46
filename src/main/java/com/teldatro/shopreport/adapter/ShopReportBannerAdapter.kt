/*
 * Binds shop report list entries into banner card rows. Today's and yesterday's year, month and
 * day are captured once when the adapter is built, and each bind compares the entry's createTime
 * with them to label it as today, yesterday or month/day. Entries whose userId matches the cached
 * user's id get yellow time text and the "me" label. Other entries show a shortened author name in
 * white. Counters, title, description and cover image come from the same model, and row taps reach
 * the optional Callback after a repeat-click check.
 */
package com.teldatro.shopreport.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.shopreport.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import java.util.Calendar

class ShopReportBannerAdapter(
    activity: Activity,
    private val callback: Callback?
) : BaseRecyclerViewAdapter<ShopReportListModel>(activity) {
    /**
     * Dates are kept as separate year, month (1–12) and day numbers so bindContent can compare
     * them directly with the integers parsed from createTime.
     */
    private val currentYear: Int
    private val currentMonth: Int
    private val currentDay: Int
    private val yesterdayYear: Int
    private val yesterdayMonth: Int
    private val yesterdayDay: Int

    /**
     * Calendar.MONTH is zero-based, hence the +1. Adding -1 to the day lets Calendar roll back
     * across month and year ends. These values are never refreshed after construction.
     */
    init {
        val calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH) + 1
        currentDay = calendar[Calendar.DAY_OF_MONTH]
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        yesterdayYear = calendar.get(Calendar.YEAR)
        yesterdayMonth = calendar.get(Calendar.MONTH) + 1
        yesterdayDay = calendar[Calendar.DAY_OF_MONTH]
    }

    interface Callback {
        fun onItemClick(shopReportListModel: ShopReportListModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_shop_report_banner, parent, false)
        return ShopReportBannerViewHolder(view)
    }

    /**
     * The cast relies on onCreateViewHolder creating only ShopReportBannerViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ShopReportBannerViewHolder, position)
    }

    private fun bindContent(shopReportBannerViewHolder: ShopReportBannerViewHolder, position: Int) {
        val model = list[position]
        try {
            var date = model.createTime
            // Only the first ten characters, the yyyy-MM-dd part, are used. A shorter createTime
            // throws and lands in the catch, which blanks the time text.
            date = date.substring(0, 10)
            val fields = date.split("-".toRegex()).toTypedArray()
            val year = fields[0].toInt()
            val month = fields[1].toInt()
            // toInt drops leading zeros, so fields "03" and "05" become 3 and 5, and a date that
            // is neither today nor yesterday reads "3/5".
            val day = fields[2].toInt()
            val value = StringBuilder()
            if (year == currentYear && month == currentMonth && day == currentDay) {
                value.append(mActivity.getString(R.string.today))
            } else if (year == yesterdayYear && month == yesterdayMonth && day == yesterdayDay) {
                value.append(mActivity.getString(R.string.yesterday))
            } else {
                value.append(month).append("/").append(day)
            }
            shopReportBannerViewHolder.tvTime?.text = value.toString()
            // With no cached user, the safe call yields null and toString turns it into the text
            // "null", so this branch then matches only a userId of "null".
            if (LoginUtils.getCachedUser()?.id.toString() == model.userId) {
                shopReportBannerViewHolder.tvTime?.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            } else {
                shopReportBannerViewHolder.tvTime?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            shopReportBannerViewHolder.tvTime?.text = ""
        }
        val name = StringBuilder()
        if (!StringUtils.isBlank(model.showName)) {
            // Names longer than four characters are cut to four plus "...", so "abcdefg" becomes
            // "abcd...". A blank name leaves the builder empty, and the label shows just " ·".
            if (model.showName.length > 4) name.append(model.showName.substring(0, 4)).append("...") else name.append(
                model.showName
            )
        }
        if (LoginUtils.getCachedUser()?.id.toString() == model.userId) {
            shopReportBannerViewHolder.tvName?.setText(R.string.me)
            shopReportBannerViewHolder.tvName?.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        } else {
            shopReportBannerViewHolder.tvName?.text = "$name ·"
            shopReportBannerViewHolder.tvName?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
        }
        shopReportBannerViewHolder.tvTitle?.text = model.title
        shopReportBannerViewHolder.tvDesc?.text = model.description
        shopReportBannerViewHolder.tvCommentNum?.text = model.commentNum.toString()
        shopReportBannerViewHolder.tvLookNum?.text = model.readNum.toString()
        shopReportBannerViewHolder.tvLikeNum?.text = model.priseNum.toString()
        shopReportBannerViewHolder.tvShareNum?.text = model.shareNum.toString()
        ImageLoader.loadRound(mActivity, model.coverImage, shopReportBannerViewHolder.ivImage, 20, 0)
        // The listener captures this bind's model. A click is dropped when isFastRepeatClick
        // returns true for the DURATION window.
        shopReportBannerViewHolder.llRoot?.setOnClickListener(View.OnClickListener { v: View? ->
            if (CommonUtils.isFastRepeatClick(DURATION.toLong())) {
                return@OnClickListener
            }
            callback?.onItemClick(model)
        })
    }

    inner class ShopReportBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView? = itemView.findViewById(R.id.tv_shopreport_title)
        var tvDesc: TextView? = itemView.findViewById(R.id.tv_shopreport_desc)
        var tvName: TextView? = itemView.findViewById(R.id.tv_shop_report_name)
        var tvTime: TextView? = itemView.findViewById(R.id.tv_shop_report_time)
        var tvCommentNum: TextView? = itemView.findViewById(R.id.tv_shopreport_comment_num)
        var tvLookNum: TextView? = itemView.findViewById(R.id.tv_shopreport_look_num)
        var tvLikeNum: TextView? = itemView.findViewById(R.id.tv_shopreport_like_num)
        var tvShareNum: TextView? = itemView.findViewById(R.id.tv_shopreport_share_num)
        var llRoot: LinearLayout? = itemView.findViewById(R.id.ll_shopreport_root)
        var ivImage: ImageView? = itemView.findViewById(R.id.iv_shopreport_img)
    }

    companion object {
        /**
         * The repeat-click window in milliseconds, passed to CommonUtils.isFastRepeatClick.
         */
        const val DURATION = 600
    }
}
