/*
 * Shows a card of business indicators: sale amount, unit price, completion rate and target, each
 * with a period-over-period change, and opens a web analysis page when the sale or unit-price tile
 * is tapped. Construction calls initialize, which attaches both tap handlers. Each handler checks
 * the DATA_CENTER privilege and passes a route segment to goToWeb, which builds a URL from shopId
 * and the user token. The caller fills the card through setData, which sorts list items by
 * indicatorType into fields. setViewUI turns each change rate into coloured text.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ViewBusinessIndicators2Binding
import com.teldatro.lib_store_home.model.IndicatorDataDetail
import com.teldatro.lib_store_home.model.StatisticModel
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

class BusinessIndicators2View(val context: Context, val shopId: Int) :
    BaseCustomView<ViewBusinessIndicators2Binding>(context) {

    /**
     * Listeners are attached once, at construction; nothing else in this class calls initialize.
     */
    init {
        initialize()
    }

    override fun initialize() {
        binding.clSaleAmount.setOnClickListener {
            // The privilege is checked on every tap rather than once at setup, so the result
            // reflects the login state at the moment of the click.
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("sale")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }
        binding.clUnitPrice.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("cup")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }
    }

    private fun goToWeb(type: String) {
        // Positional specifiers fill the route: %1$s is the type, %2$d is shopId and %3$s is the
        // token. For example, type "cup" with shopId 12 gives
        // ".../flux-analyze/index.html#/cup/12?nToken=<token>". If getUser() is null,
        // String.format writes the text "null" in place of the token.
        var url = WebViewIntentUtils.getBaseHttpsUrl() + "webview/flux-analyze/index.html#/%1\$s/%2\$d?nToken=%3\$s"
        url = String.format(url, type, shopId, AppDataAttach.getUser()?.token)
        if (!StringUtils.isEmpty(url)) {
            WebViewIntentUtils.startWebView(context, 0, -1, -1, url, null)
        }
    }

    fun setData(
        list: List<IndicatorDataDetail>,
        saleRank: Int,
        customerPriceRank: Int,
        guidePriceRank: Int
    ) {
        // An empty list sets the value and rate fields to the placeholder string, the progress bar
        // to 0 and both ranks to 0. tvTargetTitle is not touched in this branch.
        if (list.isEmpty()) {
            binding.tvSaleAmount.text = context.getString(R.string.str_empty_character)
            binding.tvPreviousPeriodValue.text = context.getString(R.string.str_empty_character)
            binding.tvUnitPrice.text = context.getString(R.string.str_empty_character)
            binding.tvPreviousPeriodTargetValue.text =
                context.getString(R.string.str_empty_character)
            binding.tvCompleteRate.text = context.getString(R.string.str_empty_character)
            binding.spCompleteRate.progress = 0
            binding.tvPreviousPeriodCompleteRateValue.text =
                context.getString(R.string.str_empty_character)
            binding.tvRankUnitSale.text = context.getString(R.string.str_rank_unit, 0)
            binding.tvRankUnitPrice.text = context.getString(R.string.str_rank_unit, 0)
        } else {
            // Each item updates only the fields of its own indicatorType, and types other than 1,
            // 5, 10 and 12 are ignored. If a type appears twice, the later item overwrites the
            // earlier one. Fields whose type is missing from the list keep whatever they showed
            // before.
            list?.forEach {
                when (it.indicatorType) {
                    1 -> {
                        if (it.indicatorData == null) {
                            binding.tvSaleAmount.text = context.getString(R.string.str_empty_character)
                        } else {
                            // The sale amount is shown with its default toString, with no fixed
                            // decimal places.
                            binding.tvSaleAmount.text = it.indicatorData.toString()
                        }
                        if (it.ringIncreaseRate == null) {
                            binding.tvPreviousPeriodValue.text = context.getString(R.string.str_empty_character)
                        } else {
                            setViewUI(binding.tvPreviousPeriodValue, it.ringIncreaseRate!!)

                        }
                    }
                    5 ->{
                        if (it.indicatorData == null) {
                            binding.tvUnitPrice.text = context.getString(R.string.str_empty_character)
                        } else {
                            // The unit price always shows two decimals in the default locale, so
                            // 12.5 becomes "12.50".
                            binding.tvUnitPrice.text = String.format("%.2f", it.indicatorData)
                        }
                        if (it.ringIncreaseRate == null) {
                            binding.tvPreviousPeriodTargetValue.text = context.getString(R.string.str_empty_character)
                        } else {
                            setViewUI(binding.tvPreviousPeriodTargetValue, it.ringIncreaseRate!!)

                        }
                    }

                        10 -> {
                            if (it.indicatorData == null) {
                                binding.tvCompleteRate.text = context.getString(R.string.str_empty_character)
                                binding.spCompleteRate.progress = 0
                            } else {
                                // The text shows the raw value with a percent sign; only the
                                // progress bar below is clamped.
                                binding.tvCompleteRate.text =
                                    "${it.indicatorData}${context.getString(R.string.percent)}"
                                // toInt truncates, and the result is clamped to 0..100. For
                                // example, 87.9 gives progress 87, 120 gives 100 and -5 gives 0.
                                if (it.indicatorData!!.toInt() > 100) {
                                    binding.spCompleteRate.progress = 100
                                } else if (it.indicatorData!!.toInt() < 0) {
                                    binding.spCompleteRate.progress = 0
                                } else {
                                    binding.spCompleteRate.progress = it.indicatorData!!.toInt()
                                }
                            }
                            if (it.ringIncreaseRate == null) {
                                binding.tvPreviousPeriodCompleteRateValue.text =
                                    context.getString(R.string.str_empty_character)
                            } else {
                                setViewUI(binding.tvPreviousPeriodCompleteRateValue, it.ringIncreaseRate!!)
                            }
                    }
                      12 -> {
                          if (it.indicatorData == null) {
                            binding.tvTargetTitle.text = context.getString(R.string.str_empty_character)
                          } else {
                            binding.tvTargetTitle.text = context.getString(R.string.str_target_unit, it.indicatorData.toString())
                          }
                          // Type 12 writes the same rate view as type 10, so whichever of the two
                          // comes later in the list decides what it shows.
                          if (it.ringIncreaseRate == null) {
                            binding.tvPreviousPeriodCompleteRateValue.text =
                              context.getString(R.string.str_empty_character)
                          } else {
                              setViewUI(binding.tvPreviousPeriodCompleteRateValue, it.ringIncreaseRate!!)
                          }
                    }
                }
            }

            // The ranks are written after the loop, so they are applied even if no item matched a
            // known type.
            binding.tvRankUnitSale.text = context.getString(R.string.str_rank_unit, saleRank)
            binding.tvRankUnitPrice.text = context.getString(R.string.str_rank_unit, customerPriceRank)
        }
    }

    /**
     * A positive rate gets the homepage_tip_addicon prefix and color_FFFF1111. A negative rate
     * already carries its minus sign from toString, so -3.5 shows as "-3.5" plus the percent
     * string in color_FF1CBB61. Exactly zero shows the str_plus_reduce prefix, "0" and grey.
     */
    fun setViewUI(view: TextView, res: Float) {
        if (res > 0f) {
            //大于0
            view.setTextColor(ContextCompat.getColor(context, R.color.color_FFFF1111))
            view.text = context.getString(R.string.homepage_tip_addicon) + "$res" + context.getString(R.string.percent)
        } else if (res < 0f) {
            //小于0
            view.setTextColor(ContextCompat.getColor(context, R.color.color_FF1CBB61))
            view.text = res.toString() + context.getString(R.string.percent)
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_B2B2B2))
            view.text = context.getString(R.string.str_plus_reduce) + "0" + context.getString(R.string.percent)
        }
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onDestory() {

    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Hands the base class this view instance as its child object.
     */
    override fun getThisChildObject(): Any? {
        return this;
    }

    fun setStatisticsData(model: StatisticModel) {
    }


}
