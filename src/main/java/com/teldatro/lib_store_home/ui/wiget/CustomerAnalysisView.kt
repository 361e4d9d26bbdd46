/*
 * Shows a store's customer-flow indicators and, for each one, a change figure. The indicators are
 * customers passing, customers entering, entering rate, transaction rate, orders, fitting count
 * and fitting rate. setData is the entry point: it picks entries from a list of
 * IndicatorDataDetail by numeric indicatorType and writes them into the binding's text views.
 * Change figures are colored and formatted by setViewUI. Before any text is written,
 * updateFittingViewsVisible shows or hides the fitting column by rewriting ConstraintSet widths
 * and anchors under a short animation. Tap targets set up in initialize check the DATA_CENTER
 * privilege, then goToWeb opens a web page built from a type string, shopId and the user token.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.content.Context
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ViewCustomerAnalysisBinding
import com.teldatro.lib_store_home.model.IndicatorDataDetail
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

/**
 * shopId is fixed at construction and goes into every URL goToWeb builds. The init block runs
 * initialize once, so the click listeners exist before any data arrives.
 */
class CustomerAnalysisView(val context: Context, val shopId: Int) : BaseCustomView<ViewCustomerAnalysisBinding>(context) {

    /**
     * Holds the list passed to the latest setData call and starts empty; only setData reads it.
     */
    private var mList: List<IndicatorDataDetail> = emptyList()

    init {
        initialize()
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initialize() {
        // Each guarded target follows the same rule: without DATA_CENTER it shows the
        // privileges_none toast, and with it it opens the page for its type string. The
        // transaction-rate title and value both open "dr".
        binding.clBg1.setOnClickListener {
            if(LoginUtils.isPrivileges("DATA_CENTER")){
                goToWeb("outsidecf")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }
        binding.clBg2.setOnClickListener {
            if(LoginUtils.isPrivileges("DATA_CENTER")){
                goToWeb("cf")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }
        binding.tvTransactionRateTitle.setOnClickListener {
            if(LoginUtils.isPrivileges("DATA_CENTER")){
                goToWeb("dr")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }
        binding.tvTransactionRate.setOnClickListener {
            if(LoginUtils.isPrivileges("DATA_CENTER")){
                goToWeb("dr")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }
        binding.clBg3.setOnClickListener {
            if(LoginUtils.isPrivileges("DATA_CENTER")){
                goToWeb("orders")
            } else {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none))
            }
        }
        binding.clBgFitting.setOnClickListener {

        }
        binding.tvFittingRateTitle.setOnClickListener {}
        binding.tvFittingRate.setOnClickListener {}
    }

    private fun goToWeb(sType: String) {
        // For example, sType "cf" and shopId 12 give the base URL plus
        // "webview/flux-analyze/index.html#/cf/12?nToken=" followed by the token. If getUser()
        // returns null, String.format writes the text null in the token slot.
        var url = String.format(WebViewIntentUtils.getBaseHttpsUrl() +"webview/flux-analyze/index.html" + "#/%1\$s/%2\$d?nToken=%3\$s", sType, shopId, AppDataAttach.getUser()?.token)
        if (!StringUtils.isEmpty(url)) {
            WebViewIntentUtils.startWebView(context, 0, -1, -1, url, null)
        }
    }

    fun setData(list: List<IndicatorDataDetail>) {
        mList = list
        // indicator type 6 is the fitting rate
        val fittingRate = list.firstOrNull { it.indicatorType == 6 }
        // The fitting column is shown only when a type-6 entry exists and has a non-null
        // indicatorData. A list holding a type-14 fitting count but no usable type-6 entry
        // therefore hides the column.
        updateFittingViewsVisible(fittingRate?.indicatorData != null)

        // On an empty list only the main value views are cleared. The change views are not
        // touched, so they keep whatever a previous call wrote.
        if(mList.isEmpty()){
            binding.tvOutCustomerFlow.setText(context.getString(R.string.str_empty_character))
            binding.tvInCustomerFlow.setText(context.getString(R.string.str_empty_character))
            binding.tvInRate.setText(context.getString(R.string.str_empty_character))
            binding.tvTransactionRate.setText(context.getString(R.string.str_empty_character))
            binding.tvOrdersFlow.setText(context.getString(R.string.str_empty_character))
            binding.tvFittingCount.text = context.getString(R.string.str_empty_character)
            binding.tvFittingRate.text = context.getString(R.string.str_empty_character)
            return
        }

        // Clearing the fitting views first stops fitting text from an earlier call lingering when
        // the new list lacks type 14 or 6. Other indicators get no such reset, so a type missing
        // from a non-empty list leaves its old text in place.
        resetFittingData()

        // Entries whose indicatorType is not matched below are ignored. If a type appears more
        // than once, the later entry wins because its views are written last.
        for (indicatorData in mList){
            when(indicatorData.indicatorType){
                // customers entering
                0 -> {
                    if(null == indicatorData.indicatorData)
                        binding.tvInCustomerFlow.setText(context.getString(R.string.str_empty_character))
                    else
                        binding.tvInCustomerFlow.setText(indicatorData.indicatorData!!.toInt().toString())
                    if(null == indicatorData.ringIncreaseRate)
                        binding.tvInPreviousPeriodValue.setText(context.getString(R.string.str_empty_character))
                    else
                        setViewUI(binding.tvInPreviousPeriodValue, indicatorData.ringIncreaseRate!!)
                }
                // customers passing outside
                13 -> {
                    if(null == indicatorData.indicatorData)
                        binding.tvOutCustomerFlow.setText(context.getString(R.string.str_empty_character))
                    else
                        binding.tvOutCustomerFlow.setText(indicatorData.indicatorData!!.toInt().toString())
                    if(null == indicatorData.ringIncreaseRate)
                        binding.tvPreviousPeriodValue.setText(context.getString(R.string.str_empty_character))
                    else
                        setViewUI(binding.tvPreviousPeriodValue, indicatorData.ringIncreaseRate!!)
                }
                // entering rate
                7 -> {
                    if(null == indicatorData.indicatorData)
                        binding.tvInRate.text = context.getString(R.string.str_empty_character)
                    else
                        binding.tvInRate.text = "${indicatorData.indicatorData}${context.getString(R.string.percent)}"
                    if(null == indicatorData.ringIncreaseRate)
                        binding.tvInRatePeriod.text = context.getString(R.string.str_empty_character)
                    else
                        setViewUI(binding.tvInRatePeriod, indicatorData.ringIncreaseRate!!)
                }
                // transaction rate
                3 -> {
                    if(null == indicatorData.indicatorData)
                        binding.tvTransactionRate.text = context.getString(R.string.str_empty_character)
                    else
                        binding.tvTransactionRate.setText("${indicatorData.indicatorData}${context.getString(R.string.percent)}")
                    if(null == indicatorData.ringIncreaseRate)
                        binding.tvTransactionRatePeriod.text = context.getString(R.string.str_empty_character)
                    else
                        setViewUI(binding.tvTransactionRatePeriod, indicatorData.ringIncreaseRate!!)
                }
                // orders
                2 -> {
                    if(null == indicatorData.indicatorData)
                        binding.tvOrdersFlow.setText(context.getString(R.string.str_empty_character))
                    else
                        binding.tvOrdersFlow.setText(indicatorData.indicatorData!!.toInt().toString())
                    if(null == indicatorData.ringIncreaseRate)
                        binding.tvOrdersPreviousPeriodValue.setText(context.getString(R.string.str_empty_character))
                    else
                        setViewUI(binding.tvOrdersPreviousPeriodValue, indicatorData.ringIncreaseRate!!)
                }
                // fitting count
                14 -> {
                    if(null == indicatorData.indicatorData)
                        binding.tvFittingCount.text = context.getString(R.string.str_empty_character)
                    else
                        binding.tvFittingCount.text = indicatorData.indicatorData!!.toInt().toString()
                    if(null == indicatorData.ringIncreaseRate)
                        binding.tvFittingPreviousPeriodValue.text = context.getString(R.string.str_empty_character)
                    else
                        setViewUI(binding.tvFittingPreviousPeriodValue, indicatorData.ringIncreaseRate!!)
                }
                // fitting rate
                6 -> {
                    if(null == indicatorData.indicatorData)
                        binding.tvFittingRate.text = context.getString(R.string.str_empty_character)
                    else
                        binding.tvFittingRate.text = "${indicatorData.indicatorData}${context.getString(R.string.percent)}"
                    if(null == indicatorData.ringIncreaseRate)
                        binding.tvFittingRatePeriod.text = context.getString(R.string.str_empty_character)
                    else
                        setViewUI(binding.tvFittingRatePeriod, indicatorData.ringIncreaseRate!!)
                }
            }
        }
    }

    /**
     * Puts the empty-character string into all four fitting text views: count, count change, rate
     * and rate change.
     */
    private fun resetFittingData() {
        binding.tvFittingCount.text = context.getString(R.string.str_empty_character)
        binding.tvFittingPreviousPeriodValue.text = context.getString(R.string.str_empty_character)
        binding.tvFittingRate.text = context.getString(R.string.str_empty_character)
        binding.tvFittingRatePeriod.text = context.getString(R.string.str_empty_character)
    }

    /**
     * Works on a clone of the container's current constraints, so any constraint not changed here
     * is kept. When visible, the fitting card is dp_158 wide, clBg3 narrows to dp_138 and clBg3
     * sits below the fitting card. When hidden, the fitting card gets width 0 and GONE, clBg3 goes
     * back to dp_158 and sits below clBg2. setData calls this on every update, even when
     * visibility does not change.
     */
    private fun updateFittingViewsVisible(visible: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clCustomerAnalysisContainer)
        val fittingVisibility = if (visible) View.VISIBLE else View.GONE
        val mainItemWidth = if (visible) {
            context.resources.getDimensionPixelSize(R.dimen.dp_158)
        } else {
            0
        }
        val margin4 = context.resources.getDimensionPixelSize(R.dimen.dp_4)
        val leftItemWidth = if (visible) {
            context.resources.getDimensionPixelSize(R.dimen.dp_138)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.dp_158)
        }
        val bg3TopToId = if (visible) {
            binding.clBgFitting.id
        } else {
            binding.clBg2.id
        }
        // viewRateLine1 uses the same anchor as clBg3, so it always spans the gap between that
        // anchor's bottom and clBg3's top.
        val line1TopToId = bg3TopToId

        constraintSet.constrainWidth(binding.clBgFitting.id, mainItemWidth)
        constraintSet.constrainWidth(binding.clBg3.id, leftItemWidth)

        constraintSet.setVisibility(binding.clBgFitting.id, fittingVisibility)
        constraintSet.setVisibility(binding.viewFittingRateLine.id, fittingVisibility)
        constraintSet.setVisibility(binding.tvFittingRateTitle.id, fittingVisibility)
        constraintSet.setVisibility(binding.tvFittingRate.id, fittingVisibility)
        constraintSet.setVisibility(binding.tvFittingRatePeriod.id, fittingVisibility)

        // The old TOP link is cleared before connecting a new one, so clBg3 is never left holding
        // constraints to both possible anchors.
        constraintSet.clear(binding.clBg3.id, ConstraintSet.TOP)
        constraintSet.connect(binding.clBg3.id, ConstraintSet.TOP, bg3TopToId, ConstraintSet.BOTTOM, margin4)

        constraintSet.clear(binding.viewRateLine1.id, ConstraintSet.TOP)
        constraintSet.clear(binding.viewRateLine1.id, ConstraintSet.BOTTOM)
        constraintSet.connect(binding.viewRateLine1.id, ConstraintSet.TOP, line1TopToId, ConstraintSet.BOTTOM)
        constraintSet.connect(binding.viewRateLine1.id, ConstraintSet.BOTTOM, binding.clBg3.id, ConstraintSet.TOP)
        val transition: Transition = AutoTransition().apply {
            duration = 200
        }
        // beginDelayedTransition must run before applyTo so the 200 ms AutoTransition captures the
        // layout change and animates it instead of jumping.
        TransitionManager.beginDelayedTransition(binding.clCustomerAnalysisContainer, transition)
        constraintSet.applyTo(binding.clCustomerAnalysisContainer)
    }

    /**
     * Chooses the color and prefix from the sign of res. A positive value gets the
     * homepage_tip_addicon prefix and color_FFFF1111, so 2.5 becomes prefix, "2.5", then percent.
     * A negative value relies on the minus sign from toString, so -1f becomes "-1.0" plus percent
     * in color_FF1CBB61. NaN fails both comparisons and falls into the zero branch.
     */
    fun setViewUI(view: TextView, res: Float){
        if(res > 0){
            view.setTextColor(ContextCompat.getColor(context, R.color.color_FFFF1111))
            view.setText(context.getString(R.string.homepage_tip_addicon) + res.toString() + context.getString(R.string.percent))
        } else if(res < 0) {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_FF1CBB61))
            view.setText(res.toString() + context.getString(R.string.percent))
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_B2B2B2))
            // The zero case shows str_plus_reduce, then "0", then percent in color_B2B2B2,
            // whatever the float's exact zero form.
            view.setText(context.getString(R.string.str_plus_reduce) + "0" + context.getString(R.string.percent))
        }
    }

    override fun dealClickAction(view: View?) {

    }

}
