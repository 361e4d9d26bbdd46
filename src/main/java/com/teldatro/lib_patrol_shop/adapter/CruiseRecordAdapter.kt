/*
 * Shows patrol records as rows grouped under sticky date headers. Each CheckAndProblemAppData
 * supplies a headerId, and items that share one fall under the same header; the header text comes
 * from that item's createTime. The generic bind casts to CruiseRecordHolder and hands off to a
 * typed overload, which fills the store, status, photo count, inspector, score, money, percentage
 * and failed-item fields. Clicks, long presses and photo taps are forwarded to
 * CruiseRecordInterface. The money field is shown or hidden by the rule-based company setting,
 * both when a holder is created and again when it is bound.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseRecordBinding
import com.teldatro.lib_patrol_shop.databinding.ItemRecyclerviewHeaderCuriseRecordBinding
import com.teldatro.lib_patrol_shop.listener.CruiseRecordInterface
import com.teldatro.model.cruise.CheckAndProblemAppData
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

import java.text.DecimalFormat

/**
 * 巡店记录——巡店adapter
 */
class CruiseRecordAdapter(mActivity: Activity,private val recordInterface: CruiseRecordInterface) : BaseRecyclerViewHolderAdapter<CheckAndProblemAppData, RecyclerView.ViewHolder>(mActivity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>
{

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int)
    {
        // The cast holds because onCreateViewHolder only ever creates CruiseRecordHolder rows.
        onBindViewHolder(holder as CruiseRecordHolder, position)
    }

    /**
     * The sticky-header library compares these ids between neighbouring positions. A change of id
     * starts a new header, so items must be ordered so that equal ids are next to each other.
     */
    override fun getHeaderId(position: Int): Long
    {
        val data = mList[position]
        return data?.headerId!!
    }
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    {
        // The layout's root must be a TextView, because CruiseRecordHeaderViewHolder takes one and
        // onBindHeaderViewHolder casts itemView to TextView.
        return ItemRecyclerviewHeaderCuriseRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            CruiseRecordHeaderViewHolder(it.root)
        }
    }



    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int)
    {
        val view = viewHolder?.itemView as TextView
        // The header shows the date of the item at the position passed in, converted by
        // DateChangeUtils. A null item or null createTime leaves the header text null.
        val date = getItem(position) as CheckAndProblemAppData?
        view.text = date?.createTime?.let { DateChangeUtils.changeDateType(mActivity, it) }
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }


    override fun setList(list: List<CheckAndProblemAppData>?) {
        super.setList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): CruiseRecordHolder
    {
        return ItemCruiseRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
           CruiseRecordHolder(it)
        }

    }

    inner class CruiseRecordHolder(var binding: ItemCruiseRecordBinding) : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * The money visibility is set once when the holder is created. The bind step overrides it
         * for each record.
         */
        init {
            binding?.run {
                if (CompanyConfigUtils.getIsRuleBased(itemView.context))
                    itemCruiseRecordMoney.visibility = View.GONE
                else
                    itemCruiseRecordMoney.visibility = View.VISIBLE
            }
        }
    }

    fun onBindViewHolder(holder: CruiseRecordHolder,
                         @SuppressLint("RecyclerView") position: Int)
    {
        val cruiseRecord = mList[position]
        if (cruiseRecord != null)
        {
            try
            {
                // The same record object is captured for both the click and the long-click
                // callbacks.
                holder.binding.cruiseRecordMainLayout.setOnClickListener { recordInterface?.onItemClick(cruiseRecord) }

                holder.binding.cruiseRecordMainLayout.setOnLongClickListener {
                    recordInterface?.onLongItemClick(cruiseRecord)
                    // Returning true consumes the long press, so the normal click and onItemClick
                    // do not fire as well.
                    true
                }

                // 处理门店名称
                if (!StringUtils.isBlank(cruiseRecord.deptName))
                {
                    holder.binding.itemCruiseRecordDeptName.text = cruiseRecord.deptName
                }
                else
                {
                    holder.binding.itemCruiseRecordDeptName.text = mActivity.getString(R.string.membership_current_no_name)
                }

                // 处理任务状态<已完成、进行中>
                val isComplete = cruiseRecord.isComplete
                // 0 shows the uncommitted status in red, 1 shows completed in green, and 2 shows
                // expired in grey. A null or any other value leaves the status text empty.
                holder.binding.itemCruiseRecordStatus.text = ""
                if (isComplete != null)
                {
                    if (isComplete != null && isComplete == 0)
                    {
                        holder.binding.itemCruiseRecordStatus.setText(R.string.cruise_record_uncommit_without_tip)
                        holder.binding.itemCruiseRecordStatus.setTextColor(mActivity.resources.getColor(R.color.message_red))
                    }
                    else if (isComplete != null && isComplete == 1)
                    {
                        holder.binding.itemCruiseRecordStatus.setText(R.string.complete_already)
                        holder.binding.itemCruiseRecordStatus.setTextColor(mActivity.resources.getColor(R.color.message_green_light))
                    }
                    else if (isComplete == 2)
                    {
                        holder.binding.itemCruiseRecordStatus.setText(R.string.has_expired)//已过期
                        holder.binding.itemCruiseRecordStatus.setTextColor(mActivity.resources.getColor(R.color.main_text_gray_color_low))

                    }
                }

                // 如果有照片, 显示照片数量
                val pictureCount = cruiseRecord.pictureCount
                // INVISIBLE rather than GONE keeps the badge's space when there are no photos, so
                // the row layout does not shift.
                if (pictureCount != null && pictureCount > 0)
                {
                    holder.binding.itemCruiseRecordPicNum.visibility = View.VISIBLE
                    holder.binding.itemCruiseRecordPicNum.text = "" + pictureCount
                    holder.binding.itemCruiseRecordPicNum.setOnClickListener { recordInterface.onImageClick(cruiseRecord.pictureList) }
                }
                else
                {
                    holder.binding.itemCruiseRecordPicNum.visibility = View.INVISIBLE
                }

                // 处理巡店人
                if (!StringUtils.isBlank(cruiseRecord.userName))
                {
                    holder.binding.itemCruiseRecordCruiserName.text = mActivity.getString(R.string.cruise_record_cruiser, cruiseRecord.userName)
                }
                else
                {
                    // The placeholder name is inserted into the same cruiser format string, so the
                    // label prefix stays the same either way.
                    holder.binding.itemCruiseRecordCruiserName.text = mActivity.getString(R.string.cruise_record_cruiser, mActivity.getString(R.string.membership_current_no_name))
                }

                // 处理巡店时间
                holder.binding.itemCruiseRecordSpentTime.visibility = View.GONE

                // 处理巡店得分
                val score = cruiseRecord.score
                val totalScore = cruiseRecord.totalScore
                // Both values are needed. For example, a score of 8 and a total of 10 display as
                // "8/10"; if either is null, the unknown-score text is shown.
                if (score != null && totalScore != null)
                {
                    holder.binding.itemCruiseRecordScore.text = "${score}/${totalScore}"
                }
                else
                {
                    holder.binding.itemCruiseRecordScore.text = mActivity.getString(R.string.cruise_record_unknown_score)
                }

                // 处理金额
                if (!StringUtils.isBlank(cruiseRecord.moneyStr))
                {
                    holder.binding.itemCruiseRecordMoney.text = mActivity.getResources().getString(R.string.cruise_record_money, cruiseRecord.moneyStr)
                    // Even when a money string exists, a rule-based company configuration keeps
                    // the field hidden.
                    holder.binding.itemCruiseRecordMoney.visibility = if (CompanyConfigUtils.getIsRuleBased(mActivity)) View.GONE else View.VISIBLE
                }
                else
                {
                    holder.binding.itemCruiseRecordMoney.visibility = View.GONE
                }

                val score_percent = cruiseRecord.scorePercentage
                if (score_percent != null)
                {
                    // The value is formatted to two decimals only, so 87.5 shows as "87.50". The
                    // percent sign is a separate view.
                    val decimalFormat = DecimalFormat("0.00")
                    // 拿到的数据百分之开头，已经转化好了，无需再转化
                    holder.binding.itemCruiseRecordScorePercent.text = decimalFormat.format(score_percent) + ""
                    holder.binding.itemCruiseRecordPercentSymbol.visibility = View.VISIBLE
                    // Strictly greater than 50 is green, so a value of exactly 50 is shown in red.
                    if (score_percent > 50)
                    {
                        holder.binding.itemCruiseRecordScorePercent.setTextColor(mActivity.getResources().getColor(R.color.green_complete))
                        holder.binding.itemCruiseRecordPercentSymbol.setTextColor(mActivity.getResources().getColor(R.color.green_complete))
                    }
                    else
                    {
                        holder.binding.itemCruiseRecordScorePercent.setTextColor(mActivity.getResources().getColor(R.color.red))
                        holder.binding.itemCruiseRecordPercentSymbol.setTextColor(mActivity.getResources().getColor(R.color.red))
                    }
                }
                else
                {
                    holder.binding.itemCruiseRecordPercentSymbol.visibility = View.GONE
                    holder.binding.itemCruiseRecordScorePercent.text = mActivity.getString(R.string.cruise_record_unknown_score)
                    holder.binding.itemCruiseRecordScorePercent.setTextColor(mActivity.getResources().getColor(R.color.member_black))
                }

                val passedItemCount = cruiseRecord.passCount
                val totalItemCount = cruiseRecord.evaluationCount

                if (passedItemCount != null && totalItemCount != null)
                {
                    holder.binding.itemCruiseRecordCheckItemTotal.text = "/${totalItemCount}"
                    // The failed count is evaluationCount minus passCount. For example, 10 and 7
                    // show "3" in red next to "/10", while equal counts show "0" in the
                    // light-black color.
                    holder.binding.itemCruiseRecordCheckItemDisqualified.setTextColor(if (totalItemCount - passedItemCount == 0) mActivity.getResources().getColor(
                            R.color.member_light_black
                        ) else mActivity.getResources().getColor(R.color.red))
                    holder.binding.itemCruiseRecordCheckItemDisqualified.text = "${totalItemCount - passedItemCount}"
                }
                else
                {
                    // Without both counts, the failed field shows a placeholder and the total is
                    // cleared, so a recycled row cannot keep an old "/n".
                    holder.binding.itemCruiseRecordCheckItemDisqualified.text = mActivity.getString(R.string.cruise_record_unknown_check_item)
                    holder.binding.itemCruiseRecordCheckItemDisqualified.setTextColor(mActivity.getResources().getColor(R.color.member_black))
                    holder.binding.itemCruiseRecordCheckItemTotal.text = ""
                }
            }
            catch (exception: Exception)
            {

            }
        }

    }

}
