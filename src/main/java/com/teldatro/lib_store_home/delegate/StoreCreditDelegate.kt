/*
 * Renders the store credit card for list items with model id 10. The caller stores a CreditModel
 * through setCreditData. On each bind, convert reads it to set the progress bar's max from the
 * template score and its progress and value text from the final score. It then builds a sentence
 * with the percentage highlighted and shows the update time. Title and operation taps go to the
 * optional listener as onCreditIntroduceClick and function code 16. With no model set, only the
 * views and click handlers are prepared, and the texts keep whatever a recycled holder last
 * showed.
 */
package com.teldatro.lib_store_home.delegate

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.model.credit.CreditModel
import com.teldatro.widget.SimpleProgressBar
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.math.RoundingMode
import java.text.NumberFormat

/**
 * homeClickListener may be null, in which case both click handlers do nothing.
 */
class StoreCreditDelegate(context: Context, private val homeClickListener: HomeClickListener?) : StoreCommonDelegate(context) {
    private var creditModel: CreditModel? = null
    private var tvDelegateTitle: TextView? = null
    private var tvDelegateOperation: TextView? = null
    private var spbCredit: SimpleProgressBar? = null
    private var tvCreditValue: TextView? = null
    private var tvCreditDescription: TextView? = null
    private var tvUpdateTime: TextView? = null


    override fun getContentView(): Int {
        return R.layout.item_store_credit
    }

    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 10
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        // Must run first so the base class inflates item_store_credit before the lookups below.
        super.convert(holder, storeAdapterModel, position)
        tvDelegateTitle = holder.getView(R.id.tv_delegate_title)
        tvDelegateOperation = holder.getView(R.id.tv_delegate_operation)
        spbCredit = holder.getView(R.id.spb_credit)
        tvCreditValue = holder.getView(R.id.tv_credit_value)
        tvCreditDescription = holder.getView(R.id.tv_credit_description)
        tvUpdateTime = holder.getView(R.id.tv_update_time)

        //信用说明
        tvDelegateTitle?.setOnClickListener { v ->
            if (homeClickListener != null) {
                homeClickListener.onCreditIntroduceClick()
            }
        }

        //信用操作
        tvDelegateOperation?.setOnClickListener { v ->
            if (homeClickListener != null) {
                homeClickListener.onFunctionClick(16)
            }
        }

        // The bar draws no text of its own; the numeric score is shown in tvCreditValue instead.
        spbCredit?.progressTextVisibility = SimpleProgressBar.ProgressTextVisibility.Invisible
        spbCredit?.setCornerRadius(10f)
        creditModel?.let {
            val templateScore = it.templateScore
            // Max is applied before progress is set in the next block. For template 100 and final
            // 85, the bar gets max 100 and progress 85, and the value text reads 85.
            spbCredit?.setMax(templateScore)
        }
        creditModel?.let {
            val finalScore = it.finalScore
            spbCredit?.setProgress(finalScore)
            tvCreditValue?.text = finalScore.toString()
        }

        creditModel?.let {
            // getPercentInstance multiplies by 100 and follows the default locale. With at most
            // one fraction digit and HALF_UP, a percent of 0.8766 formats as 87.7% in an English
            // locale.
            val percentInstance = NumberFormat.getPercentInstance()
            percentInstance.maximumFractionDigits = 1
            percentInstance.roundingMode = RoundingMode.HALF_UP //设置舍入模式
            percentInstance.format(it.percent)

            // The sentence is the prefix string, then the formatted percentage, then the suffix
            // string; each format call on the same value yields the same text, so the span bounds
            // match.
            val creditDescription = context.resources.getString(R.string.over_whole_nation) + percentInstance.format(it.percent) + context.resources.getString(R.string.store_other)
            val spannableString = SpannableStringBuilder(creditDescription)
            // The highlight starts at the end of the prefix text, where the percentage follows, and
            // spans the formatted percentage's length.
            val prefixLength = context.resources.getString(R.string.over_whole_nation).length
            // For a 5-character prefix and "87.7%", the color covers characters 5 to 10.
            // Inclusive-exclusive means text inserted at the span start takes the color and text
            // inserted at its end does not.
            spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.text_color_credit_excellent)),
                    prefixLength, prefixLength + percentInstance.format(it.percent).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tvCreditDescription?.setText(spannableString)

            val updateBy = context.getString(R.string.update_by)
            // Kotlin string concatenation turns a null createTime into the literal text "null".
            tvUpdateTime?.text=updateBy + (creditModel?.createTime)
        }

    }

    /**
     * Only stores the model; the views update at the next convert for this item.
     */
    fun setCreditData(creditModel: CreditModel?) {
        this.creditModel = creditModel
    }


}
