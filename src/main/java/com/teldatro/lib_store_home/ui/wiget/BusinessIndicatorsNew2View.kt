/*
 * Renders one shop's business-indicator card: sales amount, unit price, two ring gauges for target
 * completion with their period-over-period changes, and two ranks. Tapping the sales or unit-price
 * tile opens a web analysis page for this shop, but only for users with the DATA_CENTER privilege.
 * Callers push data through setData, which sets titles and visibility from timeType, then fills
 * fields from the indicator list, then overwrites the target rings from the optional sale-goal
 * object, so later steps win over earlier ones. setViewUI is the shared formatter that turns a
 * signed change rate into coloured, signed percentage text.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ViewBusinessIndicatorsNew2Binding
import com.teldatro.lib_store_home.model.IndicatorDataDetail
import com.teldatro.lib_store_home.model.SaleGoalDetailVo
import com.teldatro.lib_store_home.model.StatisticModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

@SuppressLint("NonConstantResourceId")
class BusinessIndicatorsNew2View(
    val context: Context,
    val shopId: Int
) : BaseCustomView<ViewBusinessIndicatorsNew2Binding>(context) {

    /**
     * Kotlin assigns the constructor properties context and shopId before this block runs, so the
     * click handlers set up by initialize can already read shopId.
     */
    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int = -1

    override fun initialize() {
        // Both tiles use the same privilege check. Without the privilege only a toast is shown.
        // The string passed to goToWeb becomes the route segment of the page URL.
        binding.clSaleAmount.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("sale")
            } else
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
        }
        binding.clUnitPrice.setOnClickListener {
            if (LoginUtils.isPrivileges("DATA_CENTER")) {
                goToWeb("cup")
            } else
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
        }
    }

    /**
     * Builds the page URL from the base HTTPS URL plus a hash route with positional placeholders:
     * type as text, shopId as an integer and the user token as text. For example, type "sale" and
     * shopId 12 give ".../index.html#/sale/12?nToken=" followed by the token. If no user is
     * attached, user?.token is null and String.format writes the text "null" in its place.
     */
    private fun goToWeb(type: String) {
        val str = WebViewIntentUtils.getBaseHttpsUrl() + "webview/flux-analyze/index.html#/%1\$s/%2\$d?nToken=%3\$s"
        val user: User? = AppDataAttach.getUser()
        val url = String.format(str, type, shopId, user?.token)
        if ((!StringUtils.isEmpty(url))) {
            WebViewIntentUtils.startWebView(context, 0, -1, -1, url, null)
        }
    }

    /**
     * Each call rewrites the card from its arguments, and the order of the three stages matters.
     * Entries in list whose indicatorType matches no branch are ignored. If two entries share a
     * type, the later one wins. A non-null saleGoalDetailVo is applied last, so it replaces
     * whatever the list wrote into the day ring.
     */
    @SuppressLint("SetTextI18n")
    fun setData(
        list: List<IndicatorDataDetail>,
        saleRank: Int,
        customerPriceRank: Int,
        guidePriceRank: Int,
        timeType: Int,
        saleGoalDetailVo: SaleGoalDetailVo?
    ) {
        // timeType picks the ring titles: 2 gives day and month targets, 3 gives week and month,
        // and 4 or 5 gives the crm_target title with the month ring hidden. INVISIBLE still keeps
        // the month ring's space in the layout. Any other value leaves titles and visibility as a
        // previous call set them.
        when (timeType) {
            2 -> {
                binding.tvDayCircleCompleteRateTitle.text = context.getString(R.string.str_day_target)
                binding.tvMonthCircleCompleteRateTitle.text = context.getString(R.string.str_month_target)
                binding.clDayTarget.visibility = View.VISIBLE
                binding.clMonthTarget.visibility = View.VISIBLE
            }

            3 -> {
                binding.tvDayCircleCompleteRateTitle.text = context.getString(R.string.str_week_target)
                binding.tvMonthCircleCompleteRateTitle.text = context.getString(R.string.str_month_target)
                binding.clDayTarget.visibility = View.VISIBLE
                binding.clMonthTarget.visibility = View.VISIBLE
            }

            4, 5 -> {
                binding.tvDayCircleCompleteRateTitle.text = context.getString(R.string.crm_target)
                binding.tvMonthCircleCompleteRateTitle.text = context.getString(R.string.crm_target)
                binding.clDayTarget.visibility = View.VISIBLE
                binding.clMonthTarget.visibility = View.INVISIBLE
            }
        }
        // An empty list resets every value field to the placeholder string and both rings to 0.
        // Both ranks are shown as "0", so saleRank and customerPriceRank are not used in this
        // case. Target titles are left as they were unless saleGoalDetailVo rewrites them below.
        if (list.isEmpty()) {
            binding.tvSaleAmount.text = context.getString(R.string.str_empty_character)
            binding.tvPreviousPeriodValue.text = context.getString(R.string.str_empty_character)
            binding.tvUnitPrice.text = context.getString(R.string.str_empty_character)
            binding.tvPreviousPeriodTargetValue.text = context.getString(R.string.str_empty_character)
            binding.tvCircleDayCompleteRate.text = context.getString(R.string.str_empty_character)
            binding.tvCircleMonthCompleteRate.text = context.getString(R.string.str_empty_character)
            binding.cpCircleDayCompleteRate.progress = 0
            binding.cpCircleMonthCompleteRate.progress = 0
            binding.tvCircleDayPreviousPeriodCompleteRateValue.text = context.getString(R.string.str_empty_character)
            binding.tvCircleMonthPreviousPeriodCompleteRateValue.text = context.getString(R.string.str_empty_character)
            binding.tvRankUnitSale.text = "0"
            binding.tvRankUnitPrice.text = "0"
        } else {
            // Each entry updates only the widgets that belong to its indicatorType.
            for (indicatorDataRequest in list) {
                when (indicatorDataRequest.indicatorType) {
                    // Type 1 is the sales tile. Its value is shown through plain toString, and its
                    // change rate goes through setViewUI.
                    1 -> {
                        if (indicatorDataRequest.indicatorData == null) {
                            binding.tvSaleAmount.text = context.getString(R.string.str_empty_character)
                        } else {
                            binding.tvSaleAmount.text = indicatorDataRequest.indicatorData.toString()
                        }
                        if (indicatorDataRequest.ringIncreaseRate == null) {
                            binding.tvPreviousPeriodValue.text = context.getString(R.string.str_empty_character)
                        } else {
                            setViewUI(binding.tvPreviousPeriodValue, indicatorDataRequest.ringIncreaseRate!!)
                        }
                    }

                    5 -> {
                        if (indicatorDataRequest.indicatorData == null) {
                            binding.tvUnitPrice.text = context.getString(R.string.str_empty_character)
                        } else {
                            // The unit price is shown with two decimals using the default locale's
                            // format, so 35.456 shows as "35.46".
                            binding.tvUnitPrice.text = String.format("%.2f", indicatorDataRequest.indicatorData)
                        }
                        if (indicatorDataRequest.ringIncreaseRate == null) {
                            binding.tvPreviousPeriodTargetValue.text = context.getString(R.string.str_empty_character)
                        } else {
                            setViewUI(binding.tvPreviousPeriodTargetValue, indicatorDataRequest.ringIncreaseRate!!)
                        }
                    }

                    // Type 10 drives the day ring. The same indicatorData is used both as the
                    // target text and as the completion percentage.
                    10 -> {
                        //设置目标值
                        if (indicatorDataRequest.indicatorData == null) {
                            binding.tvDayCircleTargetTitle.text = context.getString(R.string.str_empty_character)
                        } else {
                            binding.tvDayCircleTargetTitle
                                .text = context.getString(R.string.str_target_unit, indicatorDataRequest.indicatorData.toString())
                        }

                        //设置完成率
                        if (indicatorDataRequest.indicatorData == null) {
                            binding.tvCircleDayCompleteRate.text = context.getString(R.string.str_empty_character)
                            binding.cpCircleDayCompleteRate.progress = 0
                        } else {
                            binding.tvCircleDayCompleteRate
                                .text = ("" + indicatorDataRequest.indicatorData + context.getString(R.string.percent))

                            // Progress is clamped to 0..100 after converting to Int, which drops
                            // any fraction. So 150 shows full, -3 shows empty, 55.9 becomes 55,
                            // and 100.7 becomes 100 and takes the else branch.
                            if (indicatorDataRequest.indicatorData!!.toInt() > 100) {
                                binding.cpCircleDayCompleteRate.progress = 100
                            } else if (indicatorDataRequest.indicatorData!!.toInt() < 0) {
                                binding.cpCircleDayCompleteRate.progress = 0
                            } else {
                                binding.cpCircleDayCompleteRate.progress = indicatorDataRequest.indicatorData!!.toInt()
                            }
                        }

                        //设置和上一个周期对比
                        if (indicatorDataRequest.ringIncreaseRate == null) {
                            binding.tvCircleDayPreviousPeriodCompleteRateValue.text = context.getString(R.string.str_empty_character)
                        } else {
                            setViewUI(binding.tvCircleDayPreviousPeriodCompleteRateValue, indicatorDataRequest.ringIncreaseRate!!)
                        }
                    }

                    // Type 1111111111 drives the month ring in exactly the same way that type 10
                    // drives the day ring.
                    1111111111 -> {
                        //设置目标值
                        if (indicatorDataRequest.indicatorData == null) {
                            binding.tvMonthCircleTargetTitle.text = context.getString(R.string.str_empty_character)
                        } else {
                            binding.tvMonthCircleTargetTitle
                                .text = context.getString(R.string.str_target_unit, indicatorDataRequest.indicatorData.toString())
                        }

                        //设置完成率
                        if (indicatorDataRequest.indicatorData == null) {
                            binding.tvCircleMonthCompleteRate.text = context.getString(R.string.str_empty_character)
                            binding.cpCircleMonthCompleteRate.progress = 0
                        } else {
                            binding.tvCircleMonthCompleteRate
                                .text = ("" + indicatorDataRequest.indicatorData + context.getString(R.string.percent))

                            if (indicatorDataRequest.indicatorData!!.toInt() > 100) {
                                binding.cpCircleMonthCompleteRate.progress = 100
                            } else if (indicatorDataRequest.indicatorData!!.toInt() < 0) {
                                binding.cpCircleMonthCompleteRate.progress = 0
                            } else {
                                binding.cpCircleMonthCompleteRate.progress = indicatorDataRequest.indicatorData!!.toInt()
                            }
                        }

                        //设置和上一个周期对比
                        if (indicatorDataRequest.ringIncreaseRate == null) {
                            binding.tvCircleMonthPreviousPeriodCompleteRateValue.text = context.getString(R.string.str_empty_character)
                        } else {
                            setViewUI(binding.tvCircleMonthPreviousPeriodCompleteRateValue, indicatorDataRequest.ringIncreaseRate!!)
                        }
                    }
                }
            }

            // Ranks are written only when the list is non-empty.
            binding.tvRankUnitSale.text = saleRank.toString()
            binding.tvRankUnitPrice.text = customerPriceRank.toString()
        }
        // The goal object overrides the day ring's target, completion rate, progress and change
        // rate, even if a type 10 entry set them above. Any null field resets its widget to the
        // placeholder, or to 0 progress.
        if (saleGoalDetailVo != null) {
            //设置目标值
            if (saleGoalDetailVo.thisPeriodSaleGoal == null) {
                binding.tvDayCircleTargetTitle.text = context.getString(R.string.str_empty_character)
            } else {
                binding.tvDayCircleTargetTitle
                    .text = context.getString(R.string.str_target_unit, saleGoalDetailVo.thisPeriodSaleGoal.toString())
            }

            //设置完成率
            if (saleGoalDetailVo.thisPeriodSaleReachRate == null) {
                binding.tvCircleDayCompleteRate.text = context.getString(R.string.str_empty_character)
                binding.cpCircleDayCompleteRate.progress = 0
            } else {
                binding.tvCircleDayCompleteRate
                    .text = ("" + saleGoalDetailVo.thisPeriodSaleReachRate + context.getString(R.string.percent))

                // This uses the same 0..100 clamp on the truncated Int as the list branch, so a
                // reach rate of 120 fills the ring.
                if (saleGoalDetailVo.thisPeriodSaleReachRate!!.toInt() > 100) {
                    binding.cpCircleDayCompleteRate.progress = 100
                } else if (saleGoalDetailVo.thisPeriodSaleReachRate!!.toInt() < 0) {
                    binding.cpCircleDayCompleteRate.progress = 0
                } else {
                    binding.cpCircleDayCompleteRate.progress = saleGoalDetailVo.thisPeriodSaleReachRate!!.toInt()
                }
            }

            //设置和上一个周期对比
            if (saleGoalDetailVo.thisPeriodSaleRingIncreaseRate == null) {
                binding.tvCircleDayPreviousPeriodCompleteRateValue.text = context.getString(R.string.str_empty_character)
            } else {
                setViewUI(binding.tvCircleDayPreviousPeriodCompleteRateValue, saleGoalDetailVo.thisPeriodSaleRingIncreaseRate!!)
            }

            // The month ring takes goal data only for timeType 2 or 3. For 4 or 5 that ring is
            // hidden and keeps what the list wrote. The month change-rate text is never taken from
            // the goal object.
            if (timeType == 2 || timeType == 3) {
                //设置目标值
                if (saleGoalDetailVo.thisMonthSaleGoal == null) {
                    binding.tvMonthCircleTargetTitle.text = context.getString(R.string.str_empty_character)
                } else {
                    binding.tvMonthCircleTargetTitle
                        .text = context.getString(R.string.str_target_unit, saleGoalDetailVo.thisMonthSaleGoal.toString())
                }

                //设置完成率
                if (saleGoalDetailVo.thisMonthSaleReachRate == null) {
                    binding.tvCircleMonthCompleteRate.text = context.getString(R.string.str_empty_character)
                    binding.cpCircleMonthCompleteRate.progress = 0
                } else {
                    binding.tvCircleMonthCompleteRate
                        .text = ("" + saleGoalDetailVo.thisMonthSaleReachRate + context.getString(R.string.percent))

                    if (saleGoalDetailVo.thisMonthSaleReachRate!!.toInt() > 100) {
                        binding.cpCircleMonthCompleteRate.progress = 100
                    } else if (saleGoalDetailVo.thisMonthSaleReachRate!!.toInt() < 0) {
                        binding.cpCircleMonthCompleteRate.progress = 0
                    } else {
                        binding.cpCircleMonthCompleteRate.progress =
                            saleGoalDetailVo.thisMonthSaleReachRate!!.toInt()
                    }
                }
            }
        }
    }

    /**
     * 根据结果 具体处理views
     *
     * @param view
     * @param res
     */
    fun setViewUI(view: TextView, res: Float) {
        // The sign of res picks the colour and the prefix. A positive value such as 12.5 shows
        // homepage_tip_addicon + "12.5" + the percent string in color_FFFF1111. A negative value
        // such as -3.2 shows "-3.2" + percent in color_FF1CBB61, with the minus sign coming from
        // the Float's own text. A whole value prints with ".0", so 3f shows as "3.0".
        if (res > 0) {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_FFFF1111))
            //如果值大于0 拼接 +
            view.text = (context.getString(R.string.homepage_tip_addicon) + res + context.getString(R.string.percent))
        } else if (res < 0) {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_FF1CBB61))
            view.text = ("" + res + context.getString(R.string.percent))
        } else {
            // Zero, including -0f since it is neither greater nor less than 0, shows
            // str_plus_reduce + "0" + percent in grey instead of "0.0".
            view.setTextColor(ContextCompat.getColor(context, R.color.color_B2B2B2))
            view.text = (context.getString(R.string.str_plus_reduce) + "0" + context.getString(R.string.percent))
        }
    }

    /**
     * Returns this view instance itself.
     */
    override fun getThisChildObject(): Any = this

    override fun onDestory() {}

    override fun dealClickAction(v: View) {}

    fun setStatisticsData(model: StatisticModel) {
    }
}
