/*
 * Binds patrol records into a selectable list grouped under sticky headers, where each row's
 * checkbox and the row itself toggle the record's isChoose flag. Items in mList are cast to
 * CheckAndProblemAppData; rows sharing a headerId sit under one header, whose text comes from the
 * item's createTime. Each toggle, from either the checkbox or the row, writes isChoose on the data
 * object first and then reports it through OnChooseListener. The rest of the row is filled from
 * the record's fields, each with a fallback text, hidden view or neutral color when the value is
 * null or blank.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseRecordChooseBinding
import com.teldatro.lib_patrol_shop.databinding.ItemRecyclerviewHeaderCuriseRecordBinding
import com.teldatro.model.cruise.CheckAndProblemAppData
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

/**
 * Serves both as the RecyclerView adapter and as the sticky header adapter, so both sets of
 * callbacks index the same mList.
 */
class CruiseRecordEditAdapter(activity: Activity, private val mOnItemClickListener: OnChooseListener) : BaseRecyclerViewHolderAdapter<Any?, RecyclerView.ViewHolder>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    companion object {
        private const val TIME = 60
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts to CruiseRecordHolder, since onCreateViewHolder only ever creates that type, and
        // delegates to the typed overload below.
        onBindViewHolder(holder as CruiseRecordHolder, position)
    }

    override fun getHeaderId(position: Int): Long {
        // Consecutive items with equal headerId share one sticky header, so the list should
        // already be ordered by this id.
        val headerId: Long = (mList.get(position) as CheckAndProblemAppData).headerId.toLong()
        return headerId
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        val binding = ItemRecyclerviewHeaderCuriseRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    /**
     * The header layout's root view is cast to TextView, and it shows the createTime of the item
     * at this position after DateChangeUtils has converted it.
     */
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        (viewHolder?.itemView as TextView).text = DateChangeUtils.changeDateType(mActivity, (getItem(position) as CheckAndProblemAppData?)?.createTime)
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun setList(list: List<Any?>) {
        super.setList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruiseRecordHolder {
        val binding = ItemCruiseRecordChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CruiseRecordHolder(binding)
    }

    fun onBindViewHolder(holder: CruiseRecordHolder, position: Int) {
        // A null entry leaves the recycled holder showing whatever it showed before.
        val data = mList.get(position) as CheckAndProblemAppData? ?: return
        // An exception thrown anywhere in binding stops the remaining steps for this row and does
        // not propagate.
        try {
            // The old listener must be removed before isChecked is set, or a recycled holder would
            // fire its previous row's listener and toggle the wrong record.
            holder.binding.checkBox.setOnCheckedChangeListener(null)
            holder.binding.checkBox.isChecked = data.isChoose
            // Reacts only when the new state differs from data.isChoose, so the isChecked
            // assignment in the row click handler, which runs after data was already toggled, does
            // not report the change a second time.
            holder.binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (data.isChoose != isChecked) {
                    data.isChoose = !data.isChoose
                    // The position passed is the one captured at bind time.
                    mOnItemClickListener.onCheckStateChanged(position, data.isChoose, data)
                }
            }
            // Tapping anywhere on the row flips the record, mirrors it onto the checkbox and
            // reports it once.
            holder.binding.cruiseRecordMainLayout.setOnClickListener {
                data.isChoose = !data.isChoose
                holder.binding.checkBox.isChecked = data.isChoose
                mOnItemClickListener.onCheckStateChanged(position, data.isChoose, data)
            }
            if (!StringUtils.isBlank(data.deptName)) {
                holder.binding.itemCruiseRecordDeptName.text = data.deptName
            } else {
                holder.binding.itemCruiseRecordDeptName.text = mActivity.getString(R.string.membership_current_no_name)
            }
            // isComplete 0 means uncommitted (red), 1 completed (green) and 2 expired (gray). Any
            // other value leaves the status text empty.
            holder.binding.itemCruiseRecordStatus.text = ""
            when (data.isComplete) {
                0 -> {
                    holder.binding.itemCruiseRecordStatus.setText(R.string.cruise_record_uncommit_without_tip)
                    holder.binding.itemCruiseRecordStatus.setTextColor(mActivity.resources.getColor(R.color.message_red))
                }
                1 -> {
                    holder.binding.itemCruiseRecordStatus.setText(R.string.complete_already)
                    holder.binding.itemCruiseRecordStatus.setTextColor(mActivity.resources.getColor(R.color.message_green_light))
                }
                2 -> {
                    holder.binding.itemCruiseRecordStatus.setText(R.string.has_expired)
                    holder.binding.itemCruiseRecordStatus.setTextColor(mActivity.resources.getColor(R.color.main_text_gray_color_low))
                }
            }
            val picNum = data.pictureCount
            // With a null or zero count the badge is INVISIBLE rather than GONE, so it keeps its
            // layout space; the click listener from an earlier binding stays attached.
            if (picNum != null && picNum > 0) {
                holder.binding.itemCruiseRecordPicNum.visibility = View.VISIBLE
                holder.binding.itemCruiseRecordPicNum.text = "" + picNum
                holder.binding.itemCruiseRecordPicNum.setOnClickListener { mOnItemClickListener.onImageClick(data.pictureList) }
            } else {
                holder.binding.itemCruiseRecordPicNum.visibility = View.INVISIBLE
            }
            if (!StringUtils.isBlank(data.userName)) {
                holder.binding.itemCruiseRecordCruiserName.text = mActivity.getString(R.string.cruise_record_cruiser, data.userName)
            } else {
                holder.binding.itemCruiseRecordCruiserName.text = mActivity.getString(R.string.cruise_record_cruiser, mActivity.getString(R.string.membership_current_no_name))
            }

//            不显示巡逛耗时
            holder.binding.itemCruiseRecordSpentTime.visibility = View.GONE

            if (data.score != null && data.totalScore != null) {
                // For example, score 8 and totalScore 10 show "8/10"; if either is null, the
                // unknown-score text is shown.
                holder.binding.itemCruiseRecordScore.text = data.score.toString() + "/" + data.totalScore
            } else {
                holder.binding.itemCruiseRecordScore.text = mActivity.getString(R.string.cruise_record_unknown_score)
            }
            // The money line is removed from layout entirely when moneyStr is blank.
            if (!StringUtils.isBlank(data.moneyStr)) {
                holder.binding.itemCruiseRecordMoney.visibility = View.VISIBLE
                holder.binding.itemCruiseRecordMoney.text = mActivity.resources.getString(R.string.cruise_record_money, data.moneyStr)
            } else {
                holder.binding.itemCruiseRecordMoney.visibility = View.GONE
            }
            if (data.scorePercentage != null) {
                holder.binding.itemCruiseRecordScorePercent.text = "" + data.scorePercentage
                holder.binding.itemCruiseRecordPercentSymbol.visibility = View.VISIBLE
                // Strictly above 50 is green, so 51 shows green while exactly 50 shows red.
                if (data.scorePercentage!! > 50) {
                    holder.binding.itemCruiseRecordScorePercent.setTextColor(mActivity.resources.getColor(R.color.green_complete))
                    holder.binding.itemCruiseRecordPercentSymbol.setTextColor(mActivity.resources.getColor(R.color.green_complete))
                } else {
                    holder.binding.itemCruiseRecordScorePercent.setTextColor(mActivity.resources.getColor(R.color.red))
                    holder.binding.itemCruiseRecordPercentSymbol.setTextColor(mActivity.resources.getColor(R.color.red))
                }
            } else {
                holder.binding.itemCruiseRecordPercentSymbol.visibility = View.GONE
                holder.binding.itemCruiseRecordScorePercent.text = mActivity.getString(R.string.cruise_record_unknown_score)
                holder.binding.itemCruiseRecordScorePercent.setTextColor(mActivity.resources.getColor(R.color.member_black))
            }
            if (data.passCount != null && data.evaluationCount != null) {
                //设置数据
                try {
                    holder.binding.itemCruiseRecordCheckItemTotal.text = "/" + data.evaluationCount
                    // For example, evaluationCount 10 and passCount 7 show "3" in red beside
                    // "/10"; when all 10 pass, "0" is shown in light black.
                    holder.binding.itemCruiseRecordCheckItemDisqualified.setTextColor((if (data.evaluationCount!! - data.passCount == 0) mActivity.resources.getColor(R.color.member_light_black) else mActivity.resources.getColor(R.color.red)))
                    holder.binding.itemCruiseRecordCheckItemDisqualified.text = (data.evaluationCount.minus(data.passCount)).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                holder.binding.itemCruiseRecordCheckItemDisqualified.text = mActivity.getString(R.string.cruise_record_unknown_check_item)
                holder.binding.itemCruiseRecordCheckItemDisqualified.setTextColor(mActivity.resources.getColor(R.color.member_black))
                holder.binding.itemCruiseRecordCheckItemTotal.text = ""
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Callbacks raised by row binding: check changes from both the checkbox and the row click, and
     * picture-count taps with the record's picture URLs.
     */
    interface OnChooseListener {
        fun onCheckStateChanged(pos: Int, check: Boolean, data: CheckAndProblemAppData)
        fun onImageClick(urls: List<String>)
    }

    inner class CruiseRecordHolder(var binding: ItemCruiseRecordChooseBinding) : RecyclerView.ViewHolder(binding.root)
}
