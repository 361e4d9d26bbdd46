/*
 * Lists the departments for alarm settings with one switch each, grouped under sticky letter
 * headers. The headers come from each item's sortLetter. The switch and title taps go to
 * IAlarmSettingCallback. getPositionForSection maps a section letter to the first matching row, so
 * an index sidebar can scroll to it.
 */
package com.teldatro.libalarm.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libalarm.R
import com.teldatro.model.alarm.AlarmDepInfo
import com.teldatro.ui.base.BaseStickyRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import java.util.Locale

class AlarmSettingAdapter(
    activity: Activity,
    private val callback: IAlarmSettingCallback?
) : BaseStickyRecyclerViewAdapter<AlarmDepInfo, AlarmSettingAdapter.AlarmSettingViewHolder>(
    activity
) {

    /**
     * The header id is the first character's code, so items sharing a first letter share a header.
     * For example, "B" gives 66. A null or blank sortLetter gives 0. A null item throws at the !!.
     */
    override fun getHeaderId(position: Int): Long {
        val data = getItem(position)
        var sortLetter = data!!.sortLetter
        sortLetter = if (TextUtils.isEmpty(sortLetter)) {
            ""
        } else {
            sortLetter
        }
        return if (StringUtils.isBlank(sortLetter)) {
            0L
        } else sortLetter[0].code.toLong()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_alarm_setting
    }

    override fun createViewHolder(v: View): AlarmSettingViewHolder {
        return AlarmSettingViewHolder(v)
    }

    override fun convert(holder: AlarmSettingViewHolder, data: AlarmDepInfo, position: Int) {

        // A null depName shows an empty title.
        if (data.depName != null) {
            holder.mTitle.text = data.depName
        } else {
            holder.mTitle.text = ""
        }

        // Any depStatus other than 1, 0 included, shows the switch as off.
        holder.mSwitchBtn.isChecked = data.depStatus == 1

        // adapterPosition is read at click time, so it reflects the item's current position rather
        // than the one it was bound at. isChecked is already the toggled value.
        holder.mSwitchBtn.setOnClickListener {
            callback?.onSwitch(
                holder.adapterPosition, data.depId, holder.mSwitchBtn.isChecked
            )
        }
        holder.mTitle.setOnClickListener {
            callback?.onItemClick(holder.adapterPosition, data)
        }
    }

    /**
     * The whole sortLetter is used as the header text, unlike getHeaderId, which uses only its
     * first character.
     */
    override fun setHeaderText(position: Int): String {
        return mList[position].sortLetter
    }

    /**
     * The whole uppercased sortLetter must equal section. For example, "b" matches "B", but "Bc"
     * does not. It returns the first matching index, or -1 when none match.
     */
    fun getPositionForSection(section: String): Int {
        for (i in 0 until itemCount) {
            val sortStr = mList[i].sortLetter
            if (!StringUtils.isEmpty(sortStr)) {
                val firstChar = sortStr.uppercase(Locale.getDefault())
                if (firstChar == section) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * The views are looked up once, when the holder is created, and reused on every convert call.
     */
    inner class AlarmSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mSwitchBtn: SwitchCompat
        var mTitle: TextView

        init {
            mSwitchBtn = itemView.findViewById(R.id.item_alarm_setting_switch)
            mTitle = itemView.findViewById(R.id.list_item_alarm_title)
        }
    }

    interface IAlarmSettingCallback {
        fun onSwitch(position: Int, depId: String, isChecked: Boolean)
        fun onItemClick(position: Int, alarmDepInfo: AlarmDepInfo?)
    }

}
