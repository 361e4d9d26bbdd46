/*
 * Draws the store home list's header row. The row shows a greeting and date, a sentence and the
 * weather with its icon, today's sales, goal, change rate and customer flow, a previous-period
 * customer figure, and the store credit score. The owning code stores data through the setters,
 * and it appears only the next time convert binds the row, so the setters must run before the
 * adapter binds or refreshes. convert first looks up views, hides sections the login lacks
 * privileges for and wires clicks to the HomeClickListener. It then fills each section in its own
 * try block, so a failing section is logged and reported through CrashReport while the rest still
 * draw.
 */
package com.teldatro.lib_store_home.delegate

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.lib_store_home.utils.StoreUtils
import com.teldatro.model.credit.CreditModel
import com.teldatro.model.storehome.GreetModel
import com.teldatro.model.storehome.PreviousPeriodModel
import com.teldatro.model.storehome.TotalCustomerModel
import com.teldatro.utils.LoginUtils
import com.tencent.bugly.crashreport.CrashReport
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.math.RoundingMode
import java.text.NumberFormat

class HomeHeaderDelegate : StoreCommonDelegate {

    /**
     * View references are fetched again from the holder on every convert, so they point at
     * whichever row view was bound last.
     */
    private var headerTime: TextView? = null
    private var headerGreeting: TextView? = null
    private var headerSentence: TextView? = null
    private var headerWeatherIcon: ImageView? = null
    private var headerWeather: TextView? = null
    private var headerPassenagerFlow: TextView? = null
    private var storePasenagerFlow: TextView? = null
    private var storeSales: TextView? = null
    private var storeRate: TextView? = null
    private var storeGoal: TextView? = null

    private var dataLayout: LinearLayout? = null

    /**
     * Header inputs are stored by setHeaderShopData and read only inside convert; null values are
     * passed on to setText and Glide unchanged.
     */
    private var sentence: String? = null
    private var weather: String? = null
    private var weatherIconUrl: String? = null

    private var totalCustomerModel: TotalCustomerModel? = null
    private var previousPeriodModel: PreviousPeriodModel? = null

    /**
     * Receives the header's clicks; it is set once in the constructor and forced with !! inside
     * each click lambda.
     */
    private var clickListener: HomeClickListener? = null

    private var greetModel: GreetModel? = null
    private var passenagerLayout: LinearLayout? = null
    private var headerSalesLayout: LinearLayout? = null

    private var headerDataCredit: RelativeLayout? = null
    private var tvCreditName: TextView? = null
    private var tvCreditScore: TextView? = null
    private var tvScoreRank: TextView? = null
    private var tvScoreLevel: TextView? = null

    private var creditModel: CreditModel? = null

    constructor(context: Context, clickListener: HomeClickListener) : super(context) {
        this.clickListener = clickListener
    }

    override fun getContentView(): Int = R.layout.item_home_header

    /**
     * Only the item with id 0 takes this delegate, so it draws the single header row.
     */
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 0
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try {
            headerTime = holder.getView(R.id.header_time)
            headerGreeting = holder.getView(R.id.header_greeting)
            headerSentence = holder.getView(R.id.header_sentence)
            headerWeatherIcon = holder.getView(R.id.header_weather_icon)
            headerWeather = holder.getView(R.id.header_weather)
            headerPassenagerFlow = holder.getView(R.id.header_passenager_flow)
            dataLayout = holder.getView(R.id.header_data_layout)

            storePasenagerFlow = holder.getView(R.id.store_header_passenager_flow)
            storeSales = holder.getView(R.id.store_header_sales)
            storeRate = holder.getView(R.id.store_header_passenager_flow_rate)
            storeGoal = holder.getView(R.id.store_header_goal)
            headerTime = holder.getView(R.id.header_time)
            headerTime = holder.getView(R.id.header_time)
            passenagerLayout = holder.getView(R.id.header_passenager_layout)
            headerSalesLayout = holder.getView(R.id.header_sales_layout)
            headerDataCredit = holder.getView(R.id.header_data_credit)
            tvCreditName = holder.getView(R.id.tv_credit_name)
            tvCreditScore = holder.getView(R.id.tv_credit_score)
            tvScoreRank = holder.getView(R.id.tv_score_rank)
            tvScoreLevel = holder.getView(R.id.tv_score_level)

            // The data section is hidden without the DATA_CENTER privilege; convert never sets it
            // back to visible, so this check can only remove it.
            if (!LoginUtils.isPrivileges("DATA_CENTER")) {
                if (dataLayout != null) {
                    dataLayout!!.visibility = View.GONE
                }
            }

            // The credit section is hidden without the SHOP_CREDIT privilege and, as above, is
            // never made visible again here.
            if (!LoginUtils.isPrivileges("SHOP_CREDIT")) {
                if (headerDataCredit != null) {
                    headerDataCredit!!.visibility = View.GONE
                }
            }


            // A tap on customer flow passes 2 and a tap on sales passes 0 to onWebInfoClick; the
            // listener's implementation reads these codes.
            if (passenagerLayout != null) {
                passenagerLayout!!.setOnClickListener(View.OnClickListener {
                    clickListener!!.onWebInfoClick(2)
                })
            }

            if (headerSalesLayout != null) {
                headerSalesLayout!!.setOnClickListener(View.OnClickListener {
                    clickListener!!.onWebInfoClick(0)
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }


        //顶部信息
        try {
            if (headerSentence != null) {
                headerSentence!!.setText(sentence)
            }
            if (headerWeather != null) {
                headerWeather!!.setText(weather)
            }
            // headerWeatherIcon is forced with !!, so a missing icon view throws here; the catch
            // logs and reports it after the sentence and weather text are already set.
            Glide.with(context).load(weatherIconUrl).into(headerWeatherIcon!!)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }

        //今日汇总
        try {
            if (totalCustomerModel != null) {

                // The styling below depends on the formatMoney output: it may contain a decimal
                // point, end with the million suffix, or be plain text.
                var salesMoney = "" + StoreUtils.formatMoney(context, totalCustomerModel!!.saleTotal.toDouble())
                val index = salesMoney.indexOf(".")
                var styleStr = SpannableString(salesMoney)
                // With a point, everything from the point to the end is drawn at 60%; for
                // "1234.56" the point is at index 4, so ".56" shrinks.
                if (index != -1) {
                    styleStr.setSpan(
                        RelativeSizeSpan(0.6f),
                        index,
                        styleStr.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    if (storeSales != null) {
                        storeSales!!.setText(styleStr)
                    }
                } else {
                    // Without a point, text ending in the million string has only its final
                    // character shrunk to 60%; any other text is set unstyled.
                    if (salesMoney.endsWith(context.getString(R.string.million))) {
                        styleStr.setSpan(
                            RelativeSizeSpan(0.6f),
                            styleStr.length - 1,
                            styleStr.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        if (storeSales != null) {
                            storeSales!!.setText(styleStr)
                        }
                    } else {
                        if (storeSales != null) {
                            storeSales!!.setText(salesMoney)
                        }
                    }
                }

                if (storeGoal != null) {
                    storeGoal!!.setText(
                        context.getString(
                            R.string.store_header_goal,
                            "",
                            StoreUtils.formatMoney(context, totalCustomerModel!!.saleGoal.toDouble())
                        )
                    )
                }
                // The arrow comes from the upper flag, not from the sign of rate, and abs drops
                // the sign. So rate -3.5 with upper false shows "↓3.5%" in green, and with upper
                // true shows "↑3.5%" in red. Exactly zero shows "0%" in half-transparent white.
                var rate = totalCustomerModel!!.ringIncreaseRate.toDouble()
                if (rate != 0.toDouble()) {
                    var upper = totalCustomerModel!!.upper
                    if (upper) {
                        if (storeRate != null) {
                            storeRate!!.setText("↑" + Math.abs(rate) + "%")
                        }
                        if (storeRate != null) {
                            storeRate!!.setTextColor(context.resources!!.getColor(R.color.red))
                        }
                    } else {
                        if (storeRate != null) {
                            storeRate!!.setText("↓" + Math.abs(rate) + "%")
                        }
                        if (storeRate != null) {
                            storeRate!!.setTextColor(context.resources!!.getColor(R.color.green))
                        }
                    }
                } else {
                    if (storeRate != null) {
                        storeRate!!.setText("0%")
                    }
                    if (storeRate != null) {
                        storeRate!!.setTextColor(context.resources!!.getColor(R.color.color_alpha_50_white))
                    }
                }
                // The 40% span starts at customerFlow's length, so it shrinks the text after the
                // number only when the formatted string begins with that number. For customerFlow
                // "128", everything from index 3 on is shrunk.
                var people = context.getString(
                    R.string.store_header_people,
                    totalCustomerModel!!.customerFlow
                )
                var ssbuilder = SpannableString(people)
                ssbuilder.setSpan(
                    RelativeSizeSpan(0.4f),
                    totalCustomerModel!!.customerFlow.length,
                    ssbuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                if (storePasenagerFlow != null) {
                    storePasenagerFlow!!.setText(ssbuilder)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }

        //连平环比
        try {
            // Shows the previous-period customer flow text, but only when a previous-period model
            // has been set.
            if (previousPeriodModel != null) {
                if (headerPassenagerFlow != null) {
                    headerPassenagerFlow!!.setText(previousPeriodModel?.customerFlow)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }

        //问候语
        try {
            if (greetModel != null) {
                if (headerGreeting != null) {
                    headerGreeting!!.setText(greetModel?.greetings)
                }
                if (headerTime != null) {
                    // The date and weekday are joined with a single space.
                    headerTime!!.setText(greetModel?.date + " " + greetModel?.week)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }

        //门店信用分
        try {
            if (creditModel != null) {
                // The percent format rounds half up to at most one decimal place. For example,
                // percent 0.8125 becomes 81.25 and is shown as "81.3%" in an English locale,
                // placed between the over_whole_nation and store_other strings. The default locale
                // decides the symbols.
                var percentFormat = NumberFormat.getPercentInstance()
                percentFormat.maximumFractionDigits = 1

                percentFormat.roundingMode = RoundingMode.HALF_UP

                if (tvScoreRank != null) {
                    tvScoreRank!!.setText(
                        context.resources.getString(R.string.over_whole_nation) +
                                percentFormat.format(creditModel!!.percent.toDouble())
                                +
                                context.resources.getString(R.string.store_other)
                    )
                }

                if (tvCreditScore != null) {
                    tvCreditScore!!.setText(creditModel?.finalScore.toString())
                }

                if (tvScoreLevel != null) {
                    tvScoreLevel!!.setText(creditModel?.showValue ?: null)
                }

                // The credit name click, which sends code 13 to onFunctionClick, is attached only
                // when credit data was set before this bind.
                if (tvCreditName != null) {
                    tvCreditName!!.setOnClickListener(View.OnClickListener {
                        clickListener!!.onFunctionClick(13)
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }


    }

    /**
     * Like the other setters below, this only stores the value; nothing is redrawn until convert
     * runs again.
     */
    fun setTotalCustomerModel(totalCustomerModel: TotalCustomerModel?) {
        this.totalCustomerModel = totalCustomerModel
    }

    fun setPreviousPeriodModel(previousPeriodModel: PreviousPeriodModel?) {
        this.previousPeriodModel = previousPeriodModel
    }

    /**
     * Stores all three header strings together, and each one may be null.
     */
    fun setHeaderShopData(sentence: String?, weather: String?, weatherIconUrl: String?) {
        this.sentence = sentence
        this.weather = weather
        this.weatherIconUrl = weatherIconUrl
    }

    fun setGreetModel(greetModel: GreetModel?) {
        this.greetModel = greetModel
    }

    fun setCreditData(creditModel: CreditModel?) {
        this.creditModel = creditModel
    }
}
