/*
 * Binds each followed-customer clue to a card showing company, area, contact name, a stage badge
 * and a level badge. It also shows brand, industry and next-contact lines in which the value part
 * is grey, and opening a card starts ClueDetailActivity. The stage and level dictionaries are read
 * once, at construction, and the two lookup helpers scan them to turn code values into display
 * names. Stage codes "1" to "6" and level codes "1" to "3" each pick a background and text colour,
 * and any other code hides its badge. Because holders are recycled, every bind sets each view's
 * text, visibility and click handler again.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.activity.ClueDetailActivity
import com.teldatro.crm.listener.ICrmMessageClickListener
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmHomeAttentionClueInfo
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils
import com.teldatro.utils.StringUtils

/**
 * 首页-关注的客户-相关线索列表
 */
class CrmHomeAttentionClueListAdapter(activity: Activity, private val listener: ICrmMessageClickListener) :
    BaseRecyclerViewAdapter<CrmHomeAttentionClueInfo>(activity) {
    /**
     * Dictionary entries for the clue stage, searched by getCluingStageNameByValue; it stays empty
     * until the init block runs.
     */
    private var stageBeanList: List<DictBean> = emptyList()
    private var levelBeanList: List<DictBean> = emptyList()

    /**
     * Runs once per adapter instance, so dictionary contents that change after construction are
     * not picked up by this adapter.
     */
    init {
        stageBeanList = DictUtils.getChildrenBean("cluing_stage")
        levelBeanList = DictUtils.getChildrenBean("cluing_level")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_attention_clue_list, parent, false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        // The base adapter's list holds the items; position must be inside its bounds or the read
        // throws.
        val item = list[position] as CrmHomeAttentionClueInfo
        holder.tvCompany.text = item.companyName
        // Shown as "(province/city)", for example province "A" and city "B" give "(A/B)".
        holder.tvArea.text = "(" + item.province + "/" + item.city + ")"
        holder.tvName.text = item.userName
        // Set back to visible first, because a recycled holder may still be hidden by the else
        // branch from an earlier bind.
        holder.tvStage.visibility = View.VISIBLE
        // The name comes from the dictionary, so a code in "1" to "6" that has no dictionary entry
        // still shows a coloured badge, but with empty text.
        holder.tvStage.text = getCluingStageNameByValue(item.cluingStage)
        when (item.cluingStage) {
            "1" -> {
                holder.tvStage.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_dae3f1_radius_3)
                holder.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_2F83FF))
            }
            "2" -> {
                holder.tvStage.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_e1eaf1_radius_3)
                holder.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_5FBCFF))
            }
            "3" -> {
                holder.tvStage.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_e3eaeb_radius_3)
                holder.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_44A5B4))
            }
            "4" -> {
                holder.tvStage.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_e6ece0_radius_3)
                holder.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_93CF55))
            }
            "5" -> {
                holder.tvStage.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_f0ecda_radius_3)
                holder.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FCD42E))
            }
            "6" -> {
                holder.tvStage.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_f1e4d7_radius_3)
                holder.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FD8001))
            }
            else -> {
                // Unknown or empty stage codes hide the badge instead of showing it uncoloured.
                holder.tvStage.visibility = View.GONE
            }
        }

        // Reset for the same recycling reason as the stage badge.
        holder.tvLevel.visibility = View.VISIBLE
        holder.tvLevel.text = getLevelNameByValue(item.cluingLevel)
        when (item.cluingLevel) {
            "1" -> {
                holder.tvLevel.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_efddda_radius_3)
                holder.tvLevel.setTextColor(ContextCompat.getColor(mActivity, R.color.color_EE452E))
            }
            "2" -> {
                holder.tvLevel.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_dbeae6_radius_3)
                holder.tvLevel.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1BB58F))
            }
            "3" -> {
                holder.tvLevel.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_e1dfee_radius_3)
                holder.tvLevel.setTextColor(ContextCompat.getColor(mActivity, R.color.color_614EE1))
            }
            else -> {
                // Level codes outside "1" to "3" hide the level badge.
                holder.tvLevel.visibility = View.GONE
            }
        }

        // The label keeps its normal colour and only the brand value is greyed by getSpanStrText.
        holder.tvBrand.text = getSpanStrText(mActivity.getString(R.string.crm_brand), item.brand)
        // The industry code is turned into its display name through the "customer_industry"
        // dictionary before it is shown.
        holder.tvCategory.text =
            getSpanStrText(
                mActivity.getString(R.string.crm_industry),
                DictUtils.getDname("customer_industry", item.industry)
            )
        // The time part is removed only when it is "00:00:00". For example, "YYYY-MM-DD 00:00:00"
        // becomes "YYYY-MM-DD" once trim drops the trailing space. An empty value shows "-", and
        // any other time of day is shown as it is.
        val nextHandleTime =
            if (StringUtils.isEmpty(item.nextContactTime)) {
                "-"
            } else {
                item.nextContactTime.replace("00:00:00", "").trim().toString()
            }

        holder.tvNextTime.text = getSpanStrText(mActivity.getString(R.string.crm_next_handle_time), nextHandleTime)

        // A new listener replaces the old one on each bind, so the click always opens the item now
        // bound. The result for request code 800 goes to the hosting activity's onActivityResult,
        // with the clue id and company name passed as extras.
        holder.cvRoot.setOnClickListener {
            mActivity.startActivityForResult(
                Intent(mActivity, ClueDetailActivity::class.java).apply {
                    putExtra("cluingId", item.id)
                    putExtra("companyName", item.companyName)
                },
                800
            )
        }
    }

    /**
     * 获取拼接后的字符 后部分是灰色
     */
    private fun getSpanStrText(firstString: String, secondString: String): SpannableString {
        // Label and value are joined first so the span offsets can refer to one string.
        val spanStr = SpannableString(firstString + secondString)
        // The grey span runs from the end of the label to the end of the text. For example, with a
        // 3-character label and a 5-character value, it covers indices 3 to 8.
        spanStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_7F7F7F)),
            firstString.length,
            spanStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanStr
    }


    /**
     * 根据线索阶段值获取线索阶段名称
     */
    private fun getCluingStageNameByValue(value: String): String {
        // A linear scan where the first entry whose value equals the code wins; an empty
        // dictionary or no match returns an empty string.
        if (!ListUtils.isEmpty(stageBeanList)) {
            stageBeanList.forEach {
                if (value == it.value) {
                    return it.dname
                }
            }
        }
        return ""
    }

    /**
     * 根据线索等级值获取线索等级名称
     */
    private fun getLevelNameByValue(value: String): String {
        // Same scan as the stage lookup, but the matched name is put into the crm_level format
        // string, not returned bare.
        if (!ListUtils.isEmpty(levelBeanList)) {
            levelBeanList.forEach {
                if (value == it.value) {
                    return mActivity.getString(R.string.crm_level, it.dname)
                }
            }
        }
        return ""
    }

    /**
     * Looks up the card's views once per holder. Each id must exist in item_attention_clue_list,
     * since Kotlin's null check on these non-null properties throws at construction if
     * findViewById finds nothing.
     */
    class ClueDetailViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        var cvRoot: CardView = view.findViewById(R.id.cv_root)
        var tvCompany: TextView = view.findViewById(R.id.tv_company)
        var tvArea: TextView = view.findViewById(R.id.tv_area)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvStage: TextView = view.findViewById(R.id.tv_stage)
        var tvLevel: TextView = view.findViewById(R.id.tv_level)
        var tvBrand: TextView = view.findViewById(R.id.tv_brand)
        var tvCategory: TextView = view.findViewById(R.id.tv_category)
        var tvNextTime: TextView = view.findViewById(R.id.tv_next_handle_time)
    }
}
