/*
 * Renders a store-home card with three business indicators: sales amount, customer unit price and
 * guide-price sales. Each indicator has a period-over-period change and a rank, and the card also
 * holds two target-completion rings. At construction, initialize wires the three indicator tiles;
 * a tap either opens a web report for that tile or shows a no-privilege toast. Callers push data
 * through setData in three steps: ring titles and visibility from timeType, then indicator texts
 * and ranks from the list, then ring texts and progress from the sale goal object. Every change
 * rate is formatted by setViewUI, and all view access goes through the nullable binding.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ViewBusinessIndicatorsNewBinding
import com.teldatro.lib_store_home.model.IndicatorDataDetail
import com.teldatro.lib_store_home.model.SaleGoalDetailVo
import com.teldatro.lib_store_home.model.StatisticModel
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

/**
 * shopId is fixed for the life of the view and becomes the numeric path segment of every report
 * URL built in goToWeb.
 */
class BusinessIndicatorsNewView constructor(val context: Context, val shopId: Int) :
    BaseCustomView<ViewBusinessIndicatorsNewBinding?>(context) {

    init {
        // Listeners are attached during construction, after the base constructor has run; if
        // binding is still null here, the safe calls skip every tile and no click handler is ever
        // set.
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initialize() {
        binding?.clSaleAmount?.setOnClickListener {
            // The DATA_CENTER privilege is checked on each tap rather than once at setup, so the
            // three tiles share the same gate and the same toast fallback.
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                // The tile type strings "sale", "cup" and "guide" become the first segment of the
                // hash route in the report URL.
                goToWeb("sale")
            } else {
                ToastUtil.showToast(
                    context, context.getString(R.string.privileges_none)
                )
            }
        }
        binding?.clUnitPrice?.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("cup")
            } else {
                ToastUtil.showToast(
                    context, context.getString(R.string.privileges_none)
                )
            }
        }
        binding?.clGuidePrice?.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("guide")
            } else {
                ToastUtil.showToast(
                    context, context.getString(R.string.privileges_none)
                )
            }
        }

    }

    fun setStatisticsData(model: StatisticModel) {
    }

    private fun goToWeb(type: String) {
        // Positional placeholders fill the route, so type "sale" with shopId 12 gives base +
        // "webview/flux-analyze/index.html#/sale/12?nToken=" followed by the current user's token.
        val url = String.format(
            WebViewIntentUtils.getBaseHttpsUrl() + "webview/" + "flux-analyze/index.html#/%1\$s/%2\$d?nToken=%3\$s",
            type,
            shopId,
            AppDataAttach.getUser()?.token
        )
        if (StringUtils.isEmpty(url)) {
            return
        }
        WebViewIntentUtils.startWebView(
            context,
            0,
            -1,
            -1,
            url,
            null
        )
    }

    /**
     * 设置指标数据、排名及目标完成情况
     * 时间类型为日或周时 同时显示月目标数据
     */
    @SuppressLint("SetTextI18n")
    fun setData(
        list: MutableList<IndicatorDataDetail>,
        saleRank: Int,
        customerPriceRank: Int,
        guidePriceRank: Int,
        timeType: Int,
        saleGoalDetailVo: SaleGoalDetailVo?
    ) {
        //根据时间类型设置目标标题及显示
        when (timeType) {
            // Types 2 and 3 show both rings, titling the left one as a day or week target and the
            // right one as the month target.
            2 -> {
                binding?.tvDayCircleCompleteRateTitle?.text =
                    context.getString(R.string.str_day_target)
                binding?.tvMonthCircleCompleteRateTitle?.text =
                    context.getString(R.string.str_month_target)
                binding?.clDayTarget?.visibility = View.VISIBLE
                binding?.clMonthTarget?.visibility = View.VISIBLE
            }

            3 -> {
                binding?.tvDayCircleCompleteRateTitle?.text =
                    context.getString(R.string.str_week_target)
                binding?.tvMonthCircleCompleteRateTitle?.text =
                    context.getString(R.string.str_month_target)
                binding?.clDayTarget?.visibility = View.VISIBLE
                binding?.clMonthTarget?.visibility = View.VISIBLE
            }

            // Types 4 and 5 give both rings the same title but hide the right one with INVISIBLE,
            // which keeps its layout space. Any other timeType leaves titles and visibility as the
            // previous call set them.
            4, 5 -> {
                binding?.tvDayCircleCompleteRateTitle?.text =
                    context.getString(R.string.crm_target)
                binding?.tvMonthCircleCompleteRateTitle?.text =
                    context.getString(R.string.crm_target)
                binding?.clDayTarget?.visibility = View.VISIBLE
                binding?.clMonthTarget?.visibility = View.INVISIBLE
            }
        }
        // With an empty list every indicator text, change text and ring rate is reset to the
        // placeholder and both progresses to 0. The rank arguments are ignored and all three ranks
        // show "0". Each !! throws if binding is null.
        if (list.isEmpty()) {
            binding?.tvSaleAmount!!.text = context.getString(R.string.str_empty_character)
            binding?.tvPreviousPeriodValue!!.text =
                context.getString(R.string.str_empty_character)
            binding?.tvGuidePrice!!.text = context.getString(R.string.str_empty_character)
            binding?.tvGuidePricePreviousPeriodValue!!.text =
                context.getString(R.string.str_empty_character)
            binding?.tvUnitPrice!!.text = context.getString(R.string.str_empty_character)
            binding?.tvPreviousPeriodTargetValue!!.text =
                context.getString(R.string.str_empty_character)

            binding?.tvCircleDayCompleteRate!!.text =
                context.getString(R.string.str_empty_character)
            binding?.tvCircleMonthCompleteRate!!.text =
                context.getString(R.string.str_empty_character)
            binding?.cpCircleDayCompleteRate!!.progress = 0
            binding?.cpCircleMonthCompleteRate!!.progress = 0
            binding?.tvCircleDayPreviousPeriodCompleteRateValue!!.text =
                context.getString(R.string.str_empty_character)
            binding?.tvCircleMonthPreviousPeriodCompleteRateValue!!.text =
                context.getString(R.string.str_empty_character)

            binding?.tvRankUnitSale!!.setText("0")
            binding?.tvRankGuidePrice!!.setText("0")
            binding?.tvRankUnitPrice!!.setText("0")
        } else {
            // Items are dispatched by indicatorType and unmatched types are ignored. If a type
            // appears twice, the later item overwrites the earlier one. If a type is absent, its
            // views keep whatever the previous call wrote.
            for (item in list) {
                when (item.indicatorType) {
                    //销售额
                    1 -> {
                        if (item.indicatorData == null) {
                            binding?.tvSaleAmount!!.text =
                                context.getString(R.string.str_empty_character)
                        } else {
                            // Sales amount and guide price are shown with toString, unlike unit
                            // price, which is formatted to two decimals.
                            binding?.tvSaleAmount!!.text = item.indicatorData.toString()
                        }
                        if (item.ringIncreaseRate == null) {
                            binding?.tvPreviousPeriodValue!!.text =
                                context.getString(R.string.str_empty_character)
                        } else {
                            // Only a non-null change rate reaches setViewUI; a null one shows the
                            // placeholder in plain text without changing the color.
                            setViewUI(binding?.tvPreviousPeriodValue!!, item.ringIncreaseRate!!)
                        }
                    }
                    //客单价
                    5 -> {
                        if (item.indicatorData == null) {
                            binding?.tvUnitPrice!!.text =
                                context.getString(R.string.str_empty_character)
                        } else {
                            // "%.2f" rounds to two places, e.g. 45.678 becomes "45.68".
                            binding?.tvUnitPrice!!.text =
                                String.format("%.2f", item.indicatorData!!)
                        }
                        if (item.ringIncreaseRate == null) {
                            binding?.tvPreviousPeriodTargetValue!!.text =
                                context.getString(R.string.str_empty_character)
                        } else {
                            setViewUI(
                                binding?.tvPreviousPeriodTargetValue!!,
                                item.ringIncreaseRate!!
                            )
                        }
                    }

                    //指导价销售汇总
                    38 -> {
                        if (item.indicatorData == null) {
                            binding?.tvGuidePrice!!.text =
                                context.getString(R.string.str_empty_character)
                        } else {
                            binding?.tvGuidePrice!!.text =
                                item.indicatorData.toString()
                        }
                        if (item.ringIncreaseRate == null) {
                            binding?.tvGuidePricePreviousPeriodValue!!.text =
                                context.getString(R.string.str_empty_character)
                        } else {
                            setViewUI(
                                binding?.tvGuidePricePreviousPeriodValue!!,
                                item.ringIncreaseRate!!
                            )
                        }
                    }
                }
            }
            // The passed ranks are written only when the list has data, whatever the list
            // contains.
            binding?.tvRankUnitSale!!.setText(saleRank.toString())
            binding?.tvRankGuidePrice!!.setText(guidePriceRank.toString())
            binding?.tvRankUnitPrice!!.setText(customerPriceRank.toString())
        }

        // A null goal object skips all ring updates, so target titles keep their previous text
        // even when the list was empty and the rates were reset.
        saleGoalDetailVo?.let {
            //日 目标信息 左边信号灯对应展示的目标
            if (it.thisPeriodSaleGoal == null) {
                binding?.tvDayCircleTargetTitle!!.text =
                    context.getString(R.string.str_empty_character)
            } else {
                binding?.tvDayCircleTargetTitle!!.text = context.getString(
                    R.string.str_target_unit, it.thisPeriodSaleGoal.toString()
                )
            }
            if (it.thisPeriodSaleReachRate == null) {
                binding?.tvCircleDayCompleteRate!!.text =
                    context.getString(R.string.str_empty_character)
                binding?.cpCircleDayCompleteRate!!.progress = 0
            } else {
                // The text shows the raw rate, but the progress is clamped into 0..100. For
                // example, 123.4 reads "123.4" plus the percent string with a full ring, -5 gives
                // an empty ring, and 57.9 fills to 57 because toInt truncates.
                binding?.tvCircleDayCompleteRate!!.text =
                    it.thisPeriodSaleReachRate.toString() + context.getString(R.string.percent)
                if (it.thisPeriodSaleReachRate!!.toInt() > 100) {
                    binding?.cpCircleDayCompleteRate!!.progress = 100
                } else if (it.thisPeriodSaleReachRate!!.toInt() < 0) {
                    binding?.cpCircleDayCompleteRate!!.progress = 0
                } else {
                    binding?.cpCircleDayCompleteRate!!.progress =
                        it.thisPeriodSaleReachRate!!.toInt()
                }
            }
            // This change rate shares setViewUI with the indicator rows, so its sign drives both
            // prefix and color.
            if (it.thisPeriodSaleRingIncreaseRate == null) {
                binding?.tvCircleDayPreviousPeriodCompleteRateValue!!.text =
                    context.getString(R.string.str_empty_character)
            } else {
                setViewUI(
                    binding?.tvCircleDayPreviousPeriodCompleteRateValue!!,
                    it.thisPeriodSaleRingIncreaseRate!!
                )
            }

            // The month ring is filled only for types 2 and 3. For types 4 and 5 it is invisible,
            // and its texts and progress are left as previously set.
            if (timeType == 2 || timeType == 3) {
                if (saleGoalDetailVo?.thisMonthSaleGoal == null) {
                    binding?.tvMonthCircleTargetTitle!!.text =
                        context.getString(R.string.str_empty_character)
                } else {
                    binding?.tvMonthCircleTargetTitle!!.text = context.getString(
                        R.string.str_target_unit, saleGoalDetailVo?.thisMonthSaleGoal.toString()
                    )
                }

                //月完成率信息
                if (saleGoalDetailVo?.thisMonthSaleReachRate == null) {
                    binding?.tvCircleMonthCompleteRate!!.text =
                        context.getString(R.string.str_empty_character)
                    binding?.cpCircleMonthCompleteRate!!.progress = 0
                } else {
                    binding?.tvCircleMonthCompleteRate!!.text =
                        saleGoalDetailVo?.thisMonthSaleReachRate.toString() + context.getString(R.string.percent)
                    // The same clamp as the left ring applies: the text keeps the raw value while
                    // the progress stays within 0..100.
                    if (saleGoalDetailVo?.thisMonthSaleReachRate!!.toInt() > 100) {
                        binding?.cpCircleMonthCompleteRate!!.progress = 100
                    } else if (saleGoalDetailVo?.thisMonthSaleReachRate!!.toInt() < 0) {
                        binding?.cpCircleMonthCompleteRate!!.progress = 0
                    } else {
                        binding?.cpCircleMonthCompleteRate!!.progress =
                            saleGoalDetailVo?.thisMonthSaleReachRate!!.toInt()
                    }
                }
            }
        }
    }

    //增长率绑定
    fun setViewUI(view: TextView, res: Float) {
        // Positive rates get the color_FFFF1111 color and the homepage_tip_addicon prefix, so 12.5
        // shows as that prefix, "12.5" and the percent string. NaN fails both comparisons and
        // lands in the zero branch.
        if (res > 0) {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_FFFF1111))
            view.text = (context.getString(R.string.homepage_tip_addicon) +
                    res + context.getString(R.string.percent))
        } else if (res < 0) {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_FF1CBB61))
            // Negative rates need no prefix because toString already carries the minus sign, e.g.
            // -3.2 shows "-3.2" plus the percent string, in color_FF1CBB61.
            view.setText(res.toString() + context.getString(R.string.percent))
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_B2B2B2))
            // Zero shows the str_plus_reduce prefix with "0" in color_B2B2B2, whatever the sign of
            // the float zero.
            view.setText(context.getString(R.string.str_plus_reduce) +
                    "0" + context.getString(R.string.percent))
        }
    }

    override fun getThisChildObject(): Any? {
        return this
    }

    override fun onDestory() {
    }


    /**
     * Tile clicks are handled by the listeners set in initialize, so this hook does nothing.
     */
    override fun dealClickAction(v: View?) {
    }
}
