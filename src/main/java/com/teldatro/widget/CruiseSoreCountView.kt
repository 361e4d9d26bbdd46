/*
 * Whole-number score entry with a highlighted title, minus and plus buttons, and an edit field
 * capped at evaluationScore. An RxTextView subscription replaces any typed value above that cap
 * with the formatted cap, while the buttons step in whole points between 0 and 100. setScoreEdit
 * fills the field and keeps the unformatted value in oldScore, so callers can compare against it
 * later through getOldScore. parseScore accepts editScore only when it is an integer from 0 to
 * 100, and reports parse failures through ReportErrorUtils.
 */
package com.teldatro.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.LayoutScoreCountViewBinding
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

class CruiseSoreCountView : FrameLayout {
    private lateinit var binding: LayoutScoreCountViewBinding
    /**
     * Last non-empty value passed to setScoreEdit, before formatting; null until that call.
     */
    private var oldScore: String? = null
    /**
     * 评价分上限(默认100分)
     */
    private var evaluationScore: Int = 100
    var detailId: String? = null
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        binding = LayoutScoreCountViewBinding.inflate(LayoutInflater.from(context),this, true)
        // Fires on every text change, including setText calls from this class. Trimmed text is
        // parsed as a Double. For example, "150" is replaced by the formatted 100, which fires
        // again. Text that fails to parse throws, is caught and printed, and is left as typed.
        RxTextView.textChanges(binding.layoutCruiseScoreEdit)
            .subscribe { text: CharSequence? ->
                try {
                    if (text!!.isNotEmpty()) {
                        val str = text.toString().trim { it <= ' ' }
                        if (str.toDouble() > evaluationScore) {
                            binding.layoutCruiseScoreEdit.setText(
                                StringUtils.formatStupidScoreString(
                                    evaluationScore.toString()
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        binding.layoutCruiseScoreMinus.setOnClickListener { v: View? -> changeScore(false) }
        binding.layoutCruiseScorePlus.setOnClickListener { v: View? -> changeScore(true) }
    }

    /**
     * An empty field becomes "1". Otherwise the text is parsed as a Double and truncated, so "7.9"
     * plus gives 8. Plus stops at 100 and minus stops at 0, so "100" plus stays 100. Text that
     * does not parse returns without any change.
     */
    private fun changeScore(isPlus: Boolean) {
        var score = binding.layoutCruiseScoreEdit.text.toString()
        if (TextUtils.isEmpty(score)) {
            binding.layoutCruiseScoreEdit.setText("1")
            KLog.i(
                TAG,
                " score edit text length:" + binding.layoutCruiseScoreEdit.text?.length + " current txt:" + binding.layoutCruiseScoreEdit.text
            )
            if (binding.layoutCruiseScoreEdit.text?.length!! > 1) {
                binding.layoutCruiseScoreEdit.setSelection(1)
            }
        } else {
            var n = score.toDoubleOrNull()?.toInt() ?: return
            if (isPlus) {
                if (n < 100) {
                    n++
                }
            } else {
                if (n > 0) {
                    n--
                }
            }
            score = n.toString()
            binding.layoutCruiseScoreEdit.setText(StringUtils.formatStupidScoreString(score))
        }
    }

    /**
     * Builds the title as a spannable from formResId and the member_orange colour; a null or empty
     * title is ignored.
     */
    fun setScoreTitle(title: String?, formResId: Int) {
        if (!TextUtils.isEmpty(title)) {
            binding.layoutCruiseScoreTitle.setText(
                StringUtils.setSpannableString(
                    context,
                    formResId,
                    R.color.member_orange,
                    title
                )
            )
        }
    }


    /**
     * Null or empty input leaves both the field and oldScore untouched.
     */
    fun setScoreEdit(score: String?) {
        KLog.i(TAG, "setScoreEdit $score ,mScoreEdit ${binding.layoutCruiseScoreEdit}")
        if (!TextUtils.isEmpty(score)) {
            oldScore = score
            val finalScore = score?.let { StringUtils.formatStupidScoreString(it) }
            KLog.i(TAG, "score edit set value :$finalScore")
            binding.layoutCruiseScoreEdit.setText(finalScore.toString())
        }
    }

    /**
     * Trimmed field text, which parseScore reads.
     */
    val editScore: String
        get() = if (binding.layoutCruiseScoreEdit != null) binding.layoutCruiseScoreEdit.text.toString()
            .trim { it <= ' ' } else "1"

    /**
     * 解析分数
     */
    fun parseScore(): Boolean {
        // Only whole-number text passes: "50" returns true and "150" returns false. "50.5" or an
        // empty field fails toInt, is reported, and returns false.
        try {
            val score = editScore.toInt()
            return score in 0..100
        } catch (e: Exception) {
            ReportErrorUtils.postCatchedException(e)
        }
        return false
    }

    fun getOldScore(): String? {
        return oldScore
    }

    companion object {

        const val TAG = "CruiseChangeSoreView"
    }
}
