/*
 * A compound FrameLayout for entering one score, capped by a total, plus an optional times value.
 * setScoreSum sets the cap (evaluationScore) and hides the times row; until it is called the cap
 * is 0, so any positive typed score is pulled back to 0. The score field is clamped live by an
 * RxTextView subscription and stepped by the minus and plus buttons, while the times field is
 * stepped by its own buttons with a floor of 1. Callers read the values with getEditScore and
 * getEditTime, and can use parseScore to check the score against the cap.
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
import com.teldatro.lib_common.databinding.LayoutCruiseCountViewBinding
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

class CruiseChangeCountView : FrameLayout {

    /**
     * Upper bound for the score field; it stays 0 until setScoreSum parses a total.
     */
    private var evaluationScore = 0
    private var moneyTime = "1"
    var detailId: String? = null
    /**
     * Holds the raw string last passed to setScoreEdit, sign included, while the field shows its
     * absolute value.
     */
    var oldScore: String? = null
        private set

    private lateinit var binding: LayoutCruiseCountViewBinding

    companion object {
        const val TAG = "CruiseChangeCountView"
    }

    constructor(context: Context) : super(context) {

        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating with attachToRoot true makes the layout's children children of this view;
        // every constructor runs this before any binding access.
        binding = LayoutCruiseCountViewBinding.inflate(LayoutInflater.from(context), this, true)

        RxTextView.textChanges(binding.layoutCruiseScoreEdit)
                .subscribe {

                    try {
                        var content: String
                        if (it.isNotEmpty()) {
                            content = it.toString()
                            // 输入超过总分时回退为总分
                            if (content.trim { it <= ' ' }.toInt() > evaluationScore) {
                                binding.layoutCruiseScoreEdit.setText(evaluationScore.toString())
                                binding.layoutCruiseScoreEdit.setSelection(binding.layoutCruiseScoreEdit.text?.length ?: 1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        binding.layoutCruiseScoreMinus.setOnClickListener {
            changeScore(false)
        }
        binding.layoutCruiseScorePlus.setOnClickListener { changeScore(true) }
        binding.timeMinus.setOnClickListener { changeTime(false) }
        binding.timePlus.setOnClickListener { changeTime(true) }
    }

    /**
     * score 加减法
     *
     * @param isAdd
     */
    private fun changeScore(isAdd: Boolean) {
        var score = 0
        val scoreStr = binding.layoutCruiseScoreEdit.text.toString()
        if (TextUtils.isEmpty(scoreStr)) {
            // An empty field is set to "0" and the click changes nothing else.
            binding.layoutCruiseScoreEdit.setText("0")
            KLog.i(TAG, " score edit text length:" + binding.layoutCruiseScoreEdit.text?.length + " current txt:" + binding.layoutCruiseScoreEdit.text)
            if (binding.layoutCruiseScoreEdit.text!!.length > 1) {
                binding.layoutCruiseScoreEdit.setSelection(binding.layoutCruiseScoreEdit.text?.length ?: 1)
            }
            return
        } else {
            // Text such as "7.9" is parsed as a double and truncated to 7; unparseable text ends
            // the click with no change.
            score = scoreStr.toDoubleOrNull()?.toInt() ?: return
        }
        if (isAdd) {
            // Example with a cap of 10: 9 becomes 10, and 10 stays 10.
            if (score <= evaluationScore - 1) {
                score++
            } else if (score < evaluationScore && score > evaluationScore - 1) {
                score = evaluationScore
            }
        } else {
            // Minus floors at 0: 3 becomes 2, 0 stays 0, and a negative value is reset to 0.
            if (score >= 1) {
                score--
            } else {
                score = 0
            }
        }
        binding.layoutCruiseScoreEdit.setText(score.toString())
        binding.layoutCruiseScoreEdit.setSelection(binding.layoutCruiseScoreEdit.text?.length ?: 1)
    }

    /**
     * time 加减法
     *
     * @param isAdd
     */
    private fun changeTime(isAdd: Boolean) {
        var time = 0.0
        val timeStr = binding.timeEdit.text.toString()
        if (TextUtils.isEmpty(timeStr)) {
            binding.timeEdit.setText("1")
            KLog.i(TAG, " time edit text length:" + binding.timeEdit.text?.length + " current txt:" + binding.timeEdit.text)
            if (binding.timeEdit.text!!.length > 1) {
                binding.timeEdit.setSelection(1)
            }
            return
        } else {
            // Non-numeric text throws here, and this method does not catch it.
            time = java.lang.Double.parseDouble(timeStr)
        }
        if (isAdd) {
            // Example: plus turns 2.0 into 3.0. Minus turns 2.5 into 1.5, leaves 1.0 as it is, and
            // raises 0.5 to 1.0.
            time += 1.0
            if (time <= 0) {
                time = 1.0
            }
        } else {
            if (time > 1) {
                time -= 1.0
            } else if (time < 1) {
                time = 1.0
            }
        }
        // Double.toString writes whole numbers as "3.0", so getEditTime returns that form.
        binding.timeEdit.setText(time.toString())
    }

    /**
     * 设置标题
     *
     * @param title
     */
    fun setScoreTitle(title: String?, formResId: Int) {
        if (!TextUtils.isEmpty(title)) {
            // The title is inserted into formResId's format and styled with member_orange; a null
            // or empty title keeps the previous text.
            binding.layoutCruiseScoreTitle.text = StringUtils.setSpannableString(context, formResId, R.color.member_orange, *arrayOf(title))
        }
    }

    /**
     * 单项得分
     *
     * @param score
     */
    fun setScoreEdit(score: String?) {
        KLog.i(TAG, "setScoreEdit $score ,mScoreEdit ${binding.layoutCruiseScoreEdit}")
        if (!TextUtils.isEmpty(score)) {
            oldScore = score
            // Example: "-3" is displayed as "3". A non-integer string throws NumberFormatException
            // out of this method.
            val scoreAbs = Math.abs(Integer.parseInt(score ?: "0"))
            KLog.i(TAG, "score edit set value :$scoreAbs")
            binding.layoutCruiseScoreEdit.setText(scoreAbs.toString())
            binding.layoutCruiseScoreEdit.setSelection(binding.layoutCruiseScoreEdit.text?.length ?: 1)

        }
    }

    /**
     * 获取得分
     */
    fun getEditScore(): String? {
        return if (binding.layoutCruiseScoreEdit != null) {
            val str = binding.layoutCruiseScoreEdit.text.toString()
            // Trims characters whose code is at or below a space, on both ends.
            str.trim { it <= ' ' }
        } else {
            "0"
        }
    }

    fun getEditTime(): String? {
        // Returns null when the times row is hidden, which setScoreSum does for any non-null
        // total.
        return if (binding.layoutTimes != null && binding.layoutTimes.visibility == View.VISIBLE) {
            val str = binding.timeEdit.text.toString()
            str.trim { it <= ' ' }
        } else {
            null
        }
    }

    fun setScoreSum(scoreSum: String?, formResId: Int) {
        KLog.i(TAG, "setScoreSum($scoreSum)")
        if (scoreSum != null) {
            binding.layoutTimes.visibility = View.GONE
            binding.timeTipsTv.visibility = View.GONE
            // A non-integer total such as "10.5" throws here, after the times rows are already
            // hidden.
            evaluationScore = Integer.parseInt(scoreSum)
            binding.layoutCruiseScoreSum.text = context.getString(formResId, scoreSum)
        }
    }

    fun parseScore(): Boolean {
        try {

            KLog.i(TAG, "parse score :" + java.lang.Double.parseDouble(getEditScore()) + " , evaluationScore :" + evaluationScore)
            // Example with a cap of 10: "10" gives true and "10.5" gives false. Empty or
            // non-numeric text makes parseDouble throw, which is reported and gives false.
            return if (java.lang.Double.parseDouble(getEditScore()) <= evaluationScore) {
                true
            } else {
                false
            }

        } catch (e: Exception) {
            ReportErrorUtils.postCatchedException(e)
        }
        return false
    }
}
