/*
 * Shows a list of completed shop inspection records, and can add one trailing row of rule text.
 * When the company config reports rule-based mode, getItemCount adds an extra slot after the last
 * data item, and getItemViewType marks that slot as the footer. onCreateViewHolder then builds a
 * RuleDescriptionViewHolder for the footer and a CruiseDetailViewHolder for every other row, and
 * onBindViewHolder sends each one into initData. The footer reads the ruleDescriptions array set
 * through setRuleDes, while detail rows read their own CruiseShopDBviewListObj entry from mList.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.databinding.ListItemTextLayoutBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopCompleteListBinding
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils

/**
 * 已完成巡店详情列表的adapter
 */
class CruiseCompleteDetailAdapter(activity: Activity?) :
    BaseRecyclerViewHolderAdapter<CruiseShopDBviewListObj, CruiseCompleteDetailAdapter.CruiseBaseViewHolder>(activity) {

    /**
     * Any view type other than this value is inflated as a detail row, so it must not clash with a
     * type that super.getItemViewType returns for data rows.
     */
    private val VIEW_TYPE_FOOT = 18


    /**
     * Read only when the footer binds, so setRuleDes has to be called before that bind, or the
     * footer rebound afterwards, for new rules to appear.
     */
    private var ruleDescriptions: Array<String>? = null
    fun setRuleDes(ruleDescriptions: Array<String>?) {
        this.ruleDescriptions = ruleDescriptions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruiseBaseViewHolder {
        if (viewType == VIEW_TYPE_FOOT) {
            val binding = ListItemTextLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RuleDescriptionViewHolder(binding)
        } else {
            val bind = ItemCruiseShopCompleteListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CruiseDetailViewHolder(bind)
        }
    }

    /**
     * In rule-based mode the count is one more than the data size to make room for the footer; for
     * example, 3 records give 4 rows.
     */
    override fun getItemCount(): Int {
        if (CompanyConfigUtils.getIsRuleBased(mActivity)) {
            return mList.size + 1
        }
        return super.getItemCount()
    }

    /**
     * position + 1 == mList.size + 1 reduces to position == mList.size, the slot just past the
     * data; with 3 records, position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if ((position + 1 == mList.size + 1) && CompanyConfigUtils.getIsRuleBased(mActivity)) {
            return VIEW_TYPE_FOOT
        }
        return super.getItemViewType(position)
    }

    /**
     * The footer gets null data because it only shows ruleDescriptions. A null list entry is not
     * bound at all, so the recycled holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: CruiseBaseViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_FOOT) {
            holder.initData(null, position)
        } else {
            if (mList[position] != null) holder.initData(mList[position], position)
        }
    }

    open inner class CruiseBaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        /**
         * Does nothing by default, so both row types can be bound through one shared call.
         */
        open fun initData(dataInput: CruiseShopDBviewListObj?, position: Int) {}
    }

    inner class CruiseDetailViewHolder(var binding: ItemCruiseShopCompleteListBinding) :
        CruiseBaseViewHolder(
            binding.root
        ) {

        /**
         * Runs once for each holder when it is created, not on each bind, so the shop layout and
         * score visibility follow the config as it was read at creation time.
         */
        init {
            if (CompanyConfigUtils.getIsRuleBased(itemView.context)) {
                binding.itemCruiseShopLayout.visibility = View.GONE
                binding.itemCruiseShopCompleteScore.visibility = View.INVISIBLE
            } else {
                binding.itemCruiseShopLayout.visibility = View.VISIBLE
                binding.itemCruiseShopCompleteScore.visibility = View.VISIBLE
            }
        }

        /**
         * onBindViewHolder only calls this with a non-null list entry, and the non-null assertion
         * relies on that.
         */
        override fun initData(data: CruiseShopDBviewListObj?, position: Int) {
            super.initData(data, position)
            data!!
            // A viewShopId of "-100" marks a subtotal row. It shows only the name in the summary
            // views and skips every field below. The copy listener is still set after this branch,
            // so subtotal names can be copied too.
            if ("-100" == data.viewShopId) {//如果是小计 则下方的layout隐藏 店名换行
                binding.itemCruiseShopSummary.text = data.viewShopName
                binding.itemCruiseShopCompleteLayout.visibility = View.GONE
                binding.itemCruiseShopSummary.visibility = View.VISIBLE
                binding.llItemCruiseShopSummary.visibility = View.VISIBLE
            } else {
                binding.itemCruiseShopCompleteLayout.visibility = View.VISIBLE
                binding.itemCruiseShopSummary.visibility = View.GONE
                binding.llItemCruiseShopSummary.visibility = View.GONE

                // In rule-based mode the name is shown without the score suffix. Otherwise
                // evaluationScore is formatted and appended in brackets with the points unit.
                if (CompanyConfigUtils.getIsRuleBased(mActivity)) {
                    binding.itemCruiseShopCompleteName.text = data.viewShopName
                } else {
                    binding.itemCruiseShopCompleteName.text =
                        data.viewShopName + "(" + StringUtils.formatStupidScoreString(data.evaluationScore!!) + "分)"
                }

                //itemview 通用设置
                binding.itemCruiseShopCompleteContent.visibility =
                    if (TextUtils.isEmpty(data.description)) View.GONE else View.VISIBLE
                binding.itemCruiseShopCompleteContent.setText(data.description)
                // Status -1, 0 and 1 each get the result label plus a coloured word for not
                // applicable, unqualified or qualified. Any other value shows the shared "nothing"
                // text instead.
                when (data.viewShopStatus) {
                    -1 -> binding.itemCruiseShopCompleteStatus.text =
                        Html.fromHtml(mActivity.getString(R.string.cruise_result_s) + "<font color=\"#e7ad7b\">" + mActivity.getString(
                            R.string.not_applicable
                        ) + "</font>")

                    0 -> binding.itemCruiseShopCompleteStatus.text =
                        Html.fromHtml(mActivity.getString(R.string.cruise_result_s) + "<font color=\"#e93e21\">" + mActivity.getString(
                            R.string.unqualified
                        ) + "</font>")

                    1 -> binding.itemCruiseShopCompleteStatus.text =
                        Html.fromHtml(mActivity.getString(R.string.cruise_result_s) + "<font color=\"#a9c411\">" + mActivity.getString(
                            R.string.qualified
                        ) + "</font>")

                    else -> binding.itemCruiseShopCompleteStatus.text =
                        mActivity.getString(R.string.problem_operate_content_nothing)
                }
                // A new rules adapter is built on each bind, with clicks turned off, so the list
                // is read-only and never mixes in a previous record's rules.
                if (!ListUtils.isEmpty(data.rulesBoList)) {
                    binding.itemCruiseShopCompleteRules.visibility = View.VISIBLE
                    val adapter = CruiseShopRulesChangeAdapter(mActivity, null)
                    adapter.isClickable = false
                    binding.itemCruiseShopCompleteRules.adapter = adapter
                    adapter.setList(data.rulesBoList)
                    adapter.notifyDataSetChanged()
                } else {
                    binding.itemCruiseShopCompleteRules.visibility = View.GONE
                }
                // The photo adapter is also replaced on each bind. A record with no pictures
                // therefore gets an empty grid instead of the photos left over from a recycled
                // row.
                val photoAdapter = PhotoGridWithIdAdapter(mActivity, false, 0)
                binding.itemCruiseShopCompletePhotoList.adapter = photoAdapter
                if (!ListUtils.isEmpty(data.pictureList)) {
                    photoAdapter.setList(data.pictureList)
                }
                // The score is formatted with formatENotationString to one place, which is its
                // second argument.
                binding.itemCruiseShopCompleteScore.text =
                    mActivity.getString(
                        R.string.score_s,
                        StringUtils.formatENotationString(data.score, 1)
                    )

                binding.itemCruiseMinusScore.text =
                    mActivity.getString(
                        R.string.cruise_record_minus_score,
                        data.extraMark.toString()
                    )
                // An empty or null time or money string falls back to the shared "nothing" text,
                // so no half-filled label is shown.
                if (!TextUtils.isEmpty(data.recordCreateTime)) {
                    binding.itemCruiseShopCompleteTime.text =
                        mActivity.getString(
                            R.string.check_time_s,
                            data.recordCreateTime
                        )
                } else {
                    binding.itemCruiseShopCompleteTime.text =
                        mActivity.getString(R.string.problem_operate_content_nothing)
                }
                if (!TextUtils.isEmpty(data.moneyStr)) {
                    binding.itemCruiseShopMoney.text =
                        mActivity.getString(R.string.cruise_record_money, data.moneyStr)
                } else {
                    binding.itemCruiseShopMoney.text =
                        mActivity.getString(R.string.problem_operate_content_nothing)
                }
            }
            // This is registered on every bind. It overwrites the previous listener, so the
            // closure always copies this row's viewShopName.
            binding.llCopyText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ClipboardUtils.copyText(mActivity, data.viewShopName)
                    CommonUtils.showToast(
                        mActivity,
                        mActivity.getString(R.string.already_copy)
                    )
                }
            })
        }
    }

    inner class RuleDescriptionViewHolder(var binding: ListItemTextLayoutBinding) :
        CruiseBaseViewHolder(binding.root) {
        override fun initData(data: CruiseShopDBviewListObj?, position: Int) {
            super.initData(data, position)
            // When there are no rules, the text view is hidden and left unstyled.
            if (ruleDescriptions == null || ruleDescriptions!!.isEmpty()) {
                binding.listItemText.visibility = View.GONE
                return
            }
            // Styling and layout params are applied here at bind time, because the view is
            // inflated from a shared common layout.
            binding.listItemText.setTextColor(mActivity.resources.getColor(R.color.red))
            binding.listItemText.gravity = GravityCompat.START
            binding.listItemText.layoutParams =
                FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

            // Visibility is reset on every bind, because an earlier bind with no rules may have
            // hidden the view.
            binding.listItemText.visibility = View.VISIBLE
            val sb = StringBuilder()
            sb.append(mActivity.resources.getString(R.string.cruise_record_minus_score_rules))
            // Each rule is trimmed of leading and trailing characters at or below space and goes
            // on its own line under the heading. For example, ["  a ", "b"] gives the heading,
            // then "a", then "b".
            for (rule in ruleDescriptions!!) {
                val s = rule
                sb.append("\n").append(s.trim { it <= ' ' })
            }
            binding.listItemText.text = sb.toString()
        }
    }
}
