/*
 * Lists public-pool clues, with each row showing the name, franchise region, creation time and a
 * colour-coded intention level, plus two click targets. Tapping the row opens the clue's detail
 * page in a web view, and tapping the claim button hands the bean to the CallBack supplied by the
 * host. Intention-level colours are chosen by comparing the level text with localized strings.
 * Each ClueHolder remembers its inflated default style so that unmatched levels can be reset after
 * recycling.
 */
package com.teldatro.franchisee.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.teldatro.api.data.DataManager
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemPublicPoolLayoutBinding
import com.teldatro.franchisee.model.ClueBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils

class CluePublicPoolAdapter(val activity: Activity, var callBack: CallBack) :
    BaseRecyclerViewAdapter<ClueBean>(activity) {
    /**
     * Implemented by the host to perform the claim; the adapter only forwards the bound bean.
     */
    interface CallBack {
        fun OnClaim(bean: ClueBean)
    }

    /**
     * The text colours and background captured here are the layout's defaults at inflation, before
     * any bind tints them.
     */
    class ClueHolder(val binding: ItemPublicPoolLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultLevelColors = binding.tvIntentionLevel.textColors
        val defaultLevelBackground = binding.tvIntentionLevel.background
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClueHolder(
            ItemPublicPoolLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ClueHolder).let {
            val bean = mList[position]
            // The listener is replaced on every bind and captures this position's bean, so a
            // recycled row opens the clue it now shows; the URL joins the base URL, a language
            // code derived from the system locale, and the clue id as businessId.
            it.binding.itemClue.setOnClickListener {
                WebViewIntentUtils.startOtherWebView(
                    mActivity,
                    0,
                    "${DataManager.getInstance()?.baseUrl}webview/evaluation/clue/detail?lang=${
                        LanguageUtils.locale2Language(
                            mActivity,
                            LanguageUtils.getSysLanguage(mActivity)
                        )
                    }&businessId=${bean.id}")
            }
            it.binding.tvClueName.text = bean.name
            // franchiseRegion holds a JSON object string whose "name" is shown after the area
            // label; a blank field or a blank name shows "--" instead.
            if (StringUtils.isBlank(bean.franchiseRegion)) {
                it.binding.tvClueAddress.text = "${mActivity.getString(R.string.clue_area)}--"
            } else {
                val jsonObject = JSONObject.parseObject(bean.franchiseRegion)
                val jsonString = jsonObject.getString("name")
                if (!StringUtils.isBlank(jsonString)) {
                    it.binding.tvClueAddress.text =
                        "${mActivity.getString(R.string.clue_area)}${jsonString}"
                } else {
                    it.binding.tvClueAddress.text =
                        "${mActivity.getString(R.string.clue_area)}--"
                }
            }
            if (StringUtils.isBlank(bean.createTime)) {
                it.binding.tvCreateTime.text = "${mActivity.getString(R.string.clue_time_create)}--"
            } else {
                it.binding.tvCreateTime.text =
                    "${mActivity.getString(R.string.clue_time_create)}${bean.createTime}"
            }
            it.binding.tvIntentionLevel.text = bean.intentionLevel
            // Matching is against localized strings from the activity, so the level text must
            // exactly equal the current language's high, middle or low label to get a colour.
            when(bean.intentionLevel) {
                activity.getString(R.string.problem_high)->{
                    it.binding.tvIntentionLevel
                        .setTextColor(ContextCompat.getColor(activity, R.color.color_FF5B00))
                    val drawable = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff5b00)
                    // An alpha of 20 out of 255 leaves the coloured background at about 8%
                    // opacity, a faint tint behind the full-colour text.
                    drawable?.alpha = 20
                    it.binding.tvIntentionLevel.background = drawable
                }
                activity.getString(R.string.problem_middle)->{
                    it.binding.tvIntentionLevel
                        .setTextColor(ContextCompat.getColor(activity, R.color.color_FF9900))
                    val drawable = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff9900)
                    drawable?.alpha = 20
                    it.binding.tvIntentionLevel.background = drawable
                }
                activity.getString(R.string.problem_low)->{
                    it.binding.tvIntentionLevel
                        .setTextColor(ContextCompat.getColor(activity, R.color.color_0C8DFF))
                    val drawable = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_0c8dff)
                    drawable?.alpha = 20
                    it.binding.tvIntentionLevel.background = drawable
                }
                else -> {
                    // Any other level, null included, restores the saved defaults so that a
                    // recycled row does not keep the previous clue's colour.
                    it.binding.tvIntentionLevel.setTextColor(it.defaultLevelColors)
                    it.binding.tvIntentionLevel.background = it.defaultLevelBackground
                }
            }
            // Like the row click, this is rebound each time so the claim goes to the bean
            // currently displayed.
            it.binding.tvClaim.setOnClickListener {
                callBack.OnClaim(bean)
            }
        }

    }

}
