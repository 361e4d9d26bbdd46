/*
 * Renders a store's business indicators (sales, unit price, guide price, completion rate, target
 * and their period-over-period changes) into a bound layout, and opens web analysis pages when a
 * tile is clicked. Construction attaches the click listeners. Callers then push data through
 * setData, which dispatches each list entry by its numeric indicatorType to the matching text
 * views. setViewUI formats every change rate with a sign, colour and percent suffix. Clicks build
 * an HTTPS URL from the tile type, shopId and the current user's token, and are gated by the
 * DATA_CENTER privilege.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ViewBusinessIndicatorsBinding
import com.teldatro.lib_store_home.model.IndicatorDataDetail
import com.teldatro.lib_store_home.model.StatisticModel
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

/**
 * shopId is only read when building the web URL in goToWeb, so it must be the store whose
 * indicators are shown.
 */
class BusinessIndicatorsView(val context: Context, val shopId: Int) : BaseCustomView<ViewBusinessIndicatorsBinding>(context) {

    /**
     * Calling initialize here attaches the click listeners as soon as the view is constructed.
     */
    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int = -1

    override fun getThisChildObject(): Any {
        return this
    }

    /**
     * The privilege is checked on each click rather than once here, so a privilege change after
     * construction still takes effect; without it the user only sees a toast.
     */
    override fun initialize() {
        binding.clSaleAmount.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("sale")
            }else{
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }

        binding.clUnitPrice.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("cup")
            }else{
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }

        binding.clGuidePrice.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("guide")
            }else{
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }
    }

    private fun goToWeb(type: String) {
        // Example: type "cup", shopId 42 and token "abc" give base +
        // "webview/flux-analyze/index.html#/cup/42?nToken=abc". %2$d needs an integer, which
        // shopId is.
        val url = String.format(WebViewIntentUtils.getBaseHttpsUrl() + "webview/flux-analyze/index.html#/%1\$s/%2\$d?nToken=%3\$s", type, shopId, AppDataAttach.getUser()?.token)

        if (!StringUtils.isEmpty(url)) {
            WebViewIntentUtils.startWebView(context, 0, -1, -1, url, null)
        }
    }

    /**
     * rankOrderCpp and rankOrderGpp are applied to the unit-price and guide-price rank labels
     * respectively at the end of this method.
     */
    fun setData(mIndicatorDataList: List<IndicatorDataDetail>, rankOrderSale: Int, rankOrderCpp: Int, rankOrderGpp: Int) {
        // An empty list resets every value and change view to the placeholder, the progress bar to
        // 0 and all ranks to 0, then returns before the ranks passed in are used.
        if (mIndicatorDataList.isEmpty()) {
            binding.tvSaleAmount.text = context.getString(R.string.str_empty_character)
            binding.tvPreviousPeriodValue.text = context.getString(R.string.str_empty_character)
            binding.tvGuidePrice.text = context.getString(R.string.str_empty_character)
            binding.tvGuidePricePreviousPeriodValue.text = context.getString(R.string.str_empty_character)
            binding.tvUnitPrice.text = context.getString(R.string.str_empty_character)
            binding.tvPreviousPeriodTargetValue.text = context.getString(R.string.str_empty_character)
            binding.tvCompleteRate.text = context.getString(R.string.str_empty_character)
            binding.spCompleteRate.progress = 0
            binding.tvPreviousPeriodCompleteRateValue.text = context.getString(R.string.str_empty_character)
            binding.tvRankUnitSale.text = context.getString(R.string.str_rank_unit, 0)
            binding.tvRankGuidePrice.text = context.getString(R.string.str_rank_unit, 0)
            binding.tvRankUnitPrice.text = context.getString(R.string.str_rank_unit, 0)
            return
        }

        // Only views whose type appears in the list are updated, so the others keep their previous
        // text. Unknown types are ignored, and a later entry of the same type overwrites an
        // earlier one.
        for (indicatorDataDetail in mIndicatorDataList) {
            when (indicatorDataDetail.indicatorType) {
                //销售额
                1 -> {
                    // Each branch uses ?.run for the present value and ?: run for the placeholder
                    // when the field is null.
                    indicatorDataDetail.indicatorData?.run {
                        binding.tvSaleAmount.text = indicatorDataDetail.indicatorData.toString()
                    } ?: run {
                        binding.tvSaleAmount.text = context.getString(R.string.str_empty_character)
                    }

                    indicatorDataDetail.ringIncreaseRate?.run {
                        setViewUI(binding.tvPreviousPeriodValue, indicatorDataDetail.ringIncreaseRate !!)
                    } ?: run {
                        binding.tvPreviousPeriodValue.text = context.getString(R.string.str_empty_character)
                    }
                }

                //客单价
                5 -> {
                    indicatorDataDetail.indicatorData?.run {
                        // Unit price is always shown with two decimals, e.g. 12.5 becomes "12.50",
                        // using the default locale's decimal separator.
                        binding.tvUnitPrice.text = String.format("%.2f", indicatorDataDetail.indicatorData)
                    } ?: run {
                        binding.tvUnitPrice.text = context.getString(R.string.str_empty_character)
                    }

                    indicatorDataDetail.ringIncreaseRate?.run {
                        setViewUI(binding.tvPreviousPeriodTargetValue, indicatorDataDetail.ringIncreaseRate !!)
                    } ?: run {
                        binding.tvPreviousPeriodTargetValue.text = context.getString(R.string.str_empty_character)
                    }
                }

                //目标完成率
                10 -> {
                    indicatorDataDetail.indicatorData?.run {
                        binding.tvCompleteRate.text = indicatorDataDetail.indicatorData.toString() + context.getString(R.string.percent)
                        // The bar is clamped to 0..100 after truncating to Int, e.g. 135.6 gives
                        // 100, -3.2 gives 0 and 87.9 gives 87, while the text keeps the unclamped
                        // value.
                        if (indicatorDataDetail.indicatorData !!.toInt() > 100) {
                            binding.spCompleteRate.progress = 100
                        } else if (indicatorDataDetail.indicatorData !!.toInt() < 0) {
                            binding.spCompleteRate.progress = 0
                        } else {
                            binding.spCompleteRate.progress = indicatorDataDetail.indicatorData !!.toInt()
                        }
                    } ?: run {
                        binding.tvCompleteRate.text = context.getString(R.string.str_empty_character)
                        binding.spCompleteRate.progress = 0
                    }

                    indicatorDataDetail.ringIncreaseRate?.run {
                        setViewUI(binding.tvPreviousPeriodCompleteRateValue, indicatorDataDetail.ringIncreaseRate !!)
                    } ?: run {
                        binding.tvPreviousPeriodCompleteRateValue.text = context.getString(R.string.str_empty_character)
                    }
                }

                //导购提成
                38 -> {
                    indicatorDataDetail.indicatorData?.run {
                        binding.tvGuidePrice.text = indicatorDataDetail.indicatorData.toString()
                    } ?: run {
                        binding.tvGuidePrice.text = context.getString(R.string.str_empty_character)
                    }

                    indicatorDataDetail.ringIncreaseRate?.run {
                        setViewUI(binding.tvGuidePricePreviousPeriodValue, indicatorDataDetail.ringIncreaseRate !!)
                    } ?: run {
                        binding.tvGuidePricePreviousPeriodValue.text = context.getString(R.string.str_empty_character)
                    }
                }

                // This type fills the target title and writes the same change view as type 10, so
                // whichever of the two comes later in the list decides that text.
                12 -> {
                    indicatorDataDetail.indicatorData?.run {
                        binding.tvTargetTitle.text = context.getString(R.string.str_target_unit, indicatorDataDetail.indicatorData.toString())
                    } ?: run {
                        binding.tvTargetTitle.text = context.getString(R.string.str_empty_character)
                    }

                    indicatorDataDetail.ringIncreaseRate?.run {
                        setViewUI(binding.tvPreviousPeriodCompleteRateValue, indicatorDataDetail.ringIncreaseRate !!)
                    } ?: run {
                        binding.tvPreviousPeriodCompleteRateValue.text = context.getString(R.string.str_empty_character)
                    }
                }
            }
        }

        // Ranks are set on every non-empty call, even when none of the indicator types matched.
        binding.tvRankUnitSale.text = context.getString(R.string.str_rank_unit, rankOrderSale)
        binding.tvRankGuidePrice.text = context.getString(R.string.str_rank_unit, rankOrderGpp)
        binding.tvRankUnitPrice.text = context.getString(R.string.str_rank_unit, rankOrderCpp)
    }

    fun setStatisticsData(mStatisticsDataBean: StatisticModel) {

    }

    /**
     * Formats a change rate, e.g. 3.5 becomes the add-icon string + "3.5" + percent, -2.0 becomes
     * "-2.0" + percent, and 0 becomes the plus/minus string + "0" + percent in grey.
     */
    fun setViewUI(tv: TextView, res: Float) {
        // NaN fails both comparisons and falls into the flat branch.
        if (res > 0) { //增长
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_FFFF1111))
            tv.text = context.getString(R.string.homepage_tip_addicon) + res + context.getString(R.string.percent)
        } else if (res < 0) { //下降
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_FF1CBB61))
            tv.text = res.toString() + context.getString(R.string.percent)
        } else { //持平
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_B2B2B2))
            tv.text = context.getString(R.string.str_plus_reduce) + "0" + context.getString(R.string.percent)
        }
    }

    /**
     * Nothing is held here that needs releasing.
     */
    override fun onDestory() {

    }

    /**
     * Clicks are handled by the listeners set in initialize, not through this hook.
     */
    override fun dealClickAction(v: View?) {

    }
}
