/*
 * Shows a sales ranking list made of a header row at position 0, a divider row at position 1, and
 * then one row per sales person from the base adapter's data. The header shows the selected area,
 * year and month and the month and year reach and target totals. Callers supply these values
 * through setAreaMonth and setData, and the header reads them whenever it is bound. Taps on the
 * area or month labels go to ICrmCallBack. Taps on a person row open CrmSalesActivity for that
 * person.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.CrmSalesActivity
import com.teldatro.crm.R
import com.teldatro.model.ungroup.CrmSaleListBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils

class CrmEnterPriseAdapter(activity: Activity?, private val iCrmCallBack: ICrmCallBack) : BaseRecyclerViewAdapter<CrmSaleListBean.Content>(activity) {
    /**
     * Each view type is tied to a fixed position: 0 is the header, 1 is the divider, and every
     * later position is a person row.
     */
    private val TYPE_HEAD = 1
    private val TYPE_CONTENT_HEAD = 2
    private val TYPE_CONTENT = 3
    /**
     * The number of fixed rows before the data. getItemCount adds it and bindContent subtracts it,
     * so adapter position 5 maps to data index 3.
     */
    private val TYPE_NUM = 2
    /**
     * 当前选中的地区
     */
    private var currentArea: String? = ""

    /**
     * 当前选中的月份
     */
    private var currentMonth: String? = ""

    /**
     * 当前选中的年份
     */
    private var currentYear: String? = ""
    /**
     * Header totals, kept as given. bindHead replaces a blank value with "--" and writes that back
     * into the field.
     */
    private var monthReach: String? = ""
    private var monthTarget: String? = ""
    private var yearReach: String? = ""
    private var yearTarget: String? = ""
    /**
     * Only stores the values. The header text changes the next time the header row is bound.
     */
    fun setAreaMonth(currentArea: String?, currentMonth: String?, currentYear: String?) {
        this.currentArea = currentArea
        this.currentMonth = currentMonth
        this.currentYear = currentYear
    }

    /**
     * Only stores the totals. Like setAreaMonth, the header shows them on its next bind.
     */
    fun setData(monthReach: String?, monthTarget: String?, yearReach: String?, yearTarget: String?) {
        this.monthReach = monthReach
        this.monthTarget = monthTarget
        this.yearReach = yearReach
        this.yearTarget = yearTarget
    }

    /**
     * Any view type other than the three known ones falls back to the person row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEAD) {
            val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_enterprise_head, parent, false)
            HeadViewHolder(view)
        } else if (viewType == TYPE_CONTENT_HEAD) {
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_enterprise_content_head, parent, false)
            ContentHeadViewHolder(view)
        } else if (viewType == TYPE_CONTENT) {
            val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_enterprise_content, parent, false)
            ContentViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_enterprise_content, parent, false)
            ContentViewHolder(view)
        }
    }

    /**
     * Both the position and the holder type must match before binding. The divider row at position
     * 1 needs no data, so nothing is bound for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == 0 && holder is HeadViewHolder) {
            bindHead(holder, position)
        }
        if (position == 1 && holder is ContentHeadViewHolder) {
        }
        if (position > 1 && holder is ContentViewHolder) {
            bindContent(holder, position)
        }
    }

    /**
     * 绑定头部
     */
    private fun bindHead(viewHolder: HeadViewHolder, position: Int) {
        // Builds the label, then ":", then the area. With an empty area the label ends in a bare
        // colon.
        viewHolder.crmAreaSelectTv.text = mActivity.getString(R.string.crm_area_select) + ":" + currentArea
        // Produces year + the crm_year string + month + the month string. A null year or month
        // appears as the text "null" through string concatenation.
        viewHolder.crmMonthSelectTv.text = currentYear + mActivity.getString(R.string.crm_year) + currentMonth + mActivity.getString(R.string.month)
        // A blank total is stored back as "--", so it stays "--" on later binds until setData sets
        // a new value.
        monthReach = if (StringUtils.isBlank(monthReach)) "--" else monthReach
        monthTarget = if (StringUtils.isBlank(monthTarget)) "--" else monthTarget
        yearReach = if (StringUtils.isBlank(yearReach)) "--" else yearReach
        yearTarget = if (StringUtils.isBlank(yearTarget)) "--" else yearTarget
        // Each total is followed by the crm_ten_thouand unit string.
        viewHolder.monthReach.text = monthReach + mActivity.getString(R.string.crm_ten_thouand)
        viewHolder.monthTarget.text = monthTarget + mActivity.getString(R.string.crm_ten_thouand)
        viewHolder.yearReach.text = yearReach + mActivity.getString(R.string.crm_ten_thouand)
        viewHolder.yearTarget.text = yearTarget + mActivity.getString(R.string.crm_ten_thouand)
        // Listeners are set again on every bind. The adapter only forwards the tap; currentArea
        // and currentMonth change only through setAreaMonth.
        viewHolder.crmAreaSelectTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                iCrmCallBack.showAreaSelect()
            }
        })
        viewHolder.crmMonthSelectTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                iCrmCallBack.showMonthSelect()
            }
        })
    }

    private fun bindContent(viewHolder: ContentViewHolder, position: Int) {
        // Removes the fixed rows from the position, so position 2 reads item 0. If the item is
        // null, the holder keeps whatever it showed before.
        val content: CrmSaleListBean.Content? = getItem(position - TYPE_NUM)
        if (content != null) {
            GlideUtils.createCircle(mActivity, content.head_url, R.drawable.my_face, viewHolder.crmHeadIv)
            viewHolder.crmNameTv.text = content.username
            // Shows completed/target for the month. Each value is turned into a string, passed
            // through deleteRedundancyZero, parsed to Float and given to formatENotationString
            // with 2, then followed by the unit string.
            viewHolder.crmTargetReachTv.text = "" + StringUtils.formatENotationString(StringUtils.deleteRedundancyZero("" + content.month_complete)?.toFloat(), 2) + mActivity.getString(R.string.crm_ten_thouand) + "/" + StringUtils.formatENotationString(StringUtils.deleteRedundancyZero("" + content.month_target)?.toFloat(), 2) + mActivity.getString(R.string.crm_ten_thouand)
            viewHolder.crmRankingTv.text = mActivity.getString(R.string.crm_the_first) + content.month_ranking + mActivity.getString(R.string.crm_name)
            viewHolder.crmRankingInfo.text = "" + content.month_ranking_value
            // month_ranking_type -1 adds the decline icon, 0 clears the icon and 1 adds the rise
            // icon. Any other value leaves the icon the recycled view already had.
            if (content.month_ranking_type == -1) {
                viewHolder.crmRankingTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.crm_person_decline, 0)
            }
            if (content.month_ranking_type == 0) {
                viewHolder.crmRankingTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            if (content.month_ranking_type == 1) {
                viewHolder.crmRankingTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.crm_person_rise, 0)
            }
            // Rows alternate colours by adapter position, not data index. The first person row
            // (position 2) gets main_bg_color and the next one gets white.
            if (position % 2 == 0) {
                viewHolder.crmContentRl.background = mActivity.getDrawable(R.color.main_bg_color)
            } else {
                viewHolder.crmContentRl.background = mActivity.getDrawable(R.color.white)
            }
            // Sends the person's code and name under the keys "userCode" and "userName".
            // CrmSalesActivity must read these same keys.
            viewHolder.crmContentRl.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val bundle = Bundle()
                    bundle.putString("userCode", content.usercode)
                    bundle.putString("userName", content.username)
                    val intent = Intent(mActivity, CrmSalesActivity::class.java)
                    intent.putExtras(bundle)
                    mActivity.startActivity(intent)
                }
            })
        }
    }

    /**
     * Must match onBindViewHolder's position checks, or a row would get a holder that its bind
     * branch skips.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEAD
        } else if (position == 1) {
            TYPE_CONTENT_HEAD
        } else {
            TYPE_CONTENT
        }
    }

    /**
     * Always two more than the data size, so an empty list still shows the header and the divider.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + TYPE_NUM
    }

    /**
     * 列表头部
     */
    inner class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 地区选择
         */
        var crmAreaSelectTv: TextView

        /**
         * 月选择
         */
        var crmMonthSelectTv: TextView
        var monthTarget: TextView
        var monthReach: TextView
        var yearTarget: TextView
        var yearReach: TextView

        /**
         * Looks up the header views once per holder. Each reach and target view shows one of the
         * four totals.
         */
        init {
            crmAreaSelectTv = itemView.findViewById(R.id.tv_crm_area_select)
            crmMonthSelectTv = itemView.findViewById(R.id.tv_crm_month_select)
            monthTarget = itemView.findViewById(R.id.tv_crm_enterprise_month_target)
            monthReach = itemView.findViewById(R.id.tv_crm_enterprise_month_reach)
            yearTarget = itemView.findViewById(R.id.tv_crm_enterprise_year_target)
            yearReach = itemView.findViewById(R.id.tv_crm_enterprise_year_reach)
        }
    }

    /**
     * 列表头部和内容的分割线
     */
    inner class ContentHeadViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    /**
     * 列表内容
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * View references for one person row, looked up once in init and reused while the row is
         * recycled.
         */
        var crmHeadIv: ImageView
        var crmNameTv: TextView
        var crmTargetReachTv: TextView
        var crmRankingTv: TextView
        var crmRankingInfo: TextView
        var crmContentRl: RelativeLayout

        init {
            crmHeadIv = itemView.findViewById(R.id.iv_crm_enterprise_head)
            crmNameTv = itemView.findViewById(R.id.tv_crm_enterprise_name)
            crmTargetReachTv = itemView.findViewById(R.id.tv_crm_enterprise_target_reach)
            crmRankingTv = itemView.findViewById(R.id.tv_crm_enterprise_ranking)
            crmContentRl = itemView.findViewById(R.id.rl_crm_enterprise_content_root)
            crmRankingInfo = itemView.findViewById(R.id.tv_crm_enterprise_ranking_num)
        }
    }

    /**
     * Implemented by the owner of the adapter and passed in through the constructor. It is called
     * only from header taps.
     */
    interface ICrmCallBack {
        /**
         * 选择地区
         */
        fun showAreaSelect()

        /**
         * 选择月份
         */
        fun showMonthSelect()
    }
}
