/*
 * Lists enterprises in a RecyclerView with sticky letter headers. Each row shows the name with the
 * current search keyword highlighted, a logo or the name's first letter, a shop count against its
 * limit, and the days remaining until, or overdue since, the validity date. Headers group rows by
 * the first character of each item's sortLetter2, and getPositionForSection maps a section letter
 * to the first matching row. Taps go to the GroupItemBack callback with the item's id and name.
 * setKeyWords only stores the keyword; it takes effect the next time rows are bound.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemGroupsListBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

class HomeGroupsListAdapter(val activity: Activity, val callback: GroupItemBack) :
    BaseRecyclerViewAdapter<EnterpriseBean?>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Search term to highlight in names; null or blank means no highlight.
     */
    private var keyWords: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GroupViewHolder(ItemGroupsListBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GroupViewHolder
        val bean = mList[position]
        // A null name leaves the text null instead of reaching getSelectStr, whose msgStr
        // parameter is non-null.
        holder.binding.itemGroupName.text = if (bean?.name !=null) { getSelectStr(keyWords, bean.name) } else null 
        holder.binding.clGroupItem.setOnClickListener {
            callback.onGroupClick(
                bean?.id,
                bean?.name
            )
        }
        // A null or empty logo path shows the name's first character instead. INVISIBLE keeps the
        // hidden view's space in the layout.
        if (bean?.logoPath.isNullOrEmpty()) {
            holder.binding.itemGroupLogo.visibility = View.INVISIBLE
            holder.binding.itemHeadWithOutPic.visibility = View.VISIBLE
            holder.binding.itemHeadWithOutPic.text = bean?.name?.getOrNull(0)?.toString()
        } else {
            holder.binding.itemGroupLogo.visibility = View.VISIBLE
            holder.binding.itemHeadWithOutPic.visibility = View.INVISIBLE
            ImageLoader.loadRound(
                activity,
                bean?.logoPath,
                holder.binding.itemGroupLogo,
                5,
                R.drawable.ico_enterprise
            )
        }

        // Fills the group_shop_num format with depCount and depCountLimit, in that order.
        holder.binding.itemGroupShopMum.text = String.format(
            activity.getString(R.string.group_shop_num),
            bean?.depCount, bean?.depCountLimit
        )

        val day = getSurplusDays(bean?.validateDate)
        // Only a positive day count takes the gray branch. Zero, which includes an unparseable or
        // null date, shows the red overdue text with "0" days.
        if (day > 0) {
            holder.binding.itemGroupExpirationDate.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_595959
                )
            )
            holder.binding.itemGroupExpirationDate.text = String.format(
                activity.getString(R.string.group_shop_validate_date),
                DateChangeUtils.StringToString(
                    bean?.validateDate,
                    DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
                    DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                )
            ) + " (" + day + activity.getString(R.string.ai_check_day) + ")"
        } else {
            holder.binding.itemGroupExpirationDate.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_B44444
                )
            )
            holder.binding.itemGroupExpirationDate.text = activity.getString(R.string.problem_date_over) +
                    ": " + Math.abs(day) + activity.getString(R.string.ai_check_day) +
                    " (" + DateChangeUtils.StringToString(
                bean?.validateDate,
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
                DateChangeUtils.DateStyle.YYYY_MM_DD_EN
            ) + ")"
        }
    }


    override fun getHeaderId(position: Int): Long {
        // Uses the character code of the first letter, so adjacent rows sharing that letter fall
        // under one header; "B" gives id 66.
        return getItem(position)!!.sortLetter2[0].code.toLong()
    }


    /**
     * Linear scan that returns the first index whose sortLetter2 equals section, ignoring case, or
     * -1 if none matches. Empty sortLetter2 values are skipped.
     */
    fun getPositionForSection(section: String): Int {
        var index = -1
        var i = 0
        while (i < itemCount) {
            val item = mList[i]?.sortLetter2
            if (!StringUtils.isEmpty(item) && item?.equals(section, true) == true) {
                index = i
                break
            }
            i++
        }
        return index
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // The header layout's root must be a TextView, because onBindHeaderViewHolder casts
        // itemView to one.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_recyleview_header, parent, false)
        return object : RecyclerView.ViewHolder(view) { }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder?.itemView as TextView).text = (getItem(position) as EnterpriseBean).sortLetter2
    }

    fun setKeyWords(keyWords: String) {
        this.keyWords = keyWords
    }

    /**
     * Colors only the first case-insensitive match; keyword "ab" in "xAbyab" spans indices 1 to 3.
     * With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would also take the color.
     */
    private fun getSelectStr(keyWords: String?, msgStr: String): SpannableString {
        val spannableString = SpannableString(msgStr)
        if (StringUtils.isBlank(keyWords)) {
            return spannableString
        }
        if (!msgStr.contains(keyWords!!, true)) {
            return spannableString
        }
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.main_text_yellow_color)),
            spannableString.toString().indexOf(keyWords, 0, true),
            spannableString.toString().indexOf(keyWords, 0, true) + keyWords.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return spannableString
    }

    private fun getSurplusDays(validateDate: String?): Int {
        val endDate = DateChangeUtils.StringToDate(
            validateDate,
            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
        )?.time
        val nowMils = System.currentTimeMillis()
        // Integer division truncates toward zero, so 36 hours left gives 1 day and 12 hours
        // overdue gives 0. A null parsed date also yields 0.
        return if (endDate == null) 0 else ((endDate - nowMils) / (24 * 60 * 60 * 1000)).toInt()
    }

    class GroupViewHolder(val binding: ItemGroupsListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host to receive row taps; both values are null when the item itself is
     * null.
     */
    interface GroupItemBack {
        fun onGroupClick(groupId: Int?, groupName: String?)
    }
}
