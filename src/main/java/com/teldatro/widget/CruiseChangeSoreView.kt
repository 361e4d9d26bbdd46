/*
 * A FrameLayout compound view for entering a deduction score that is capped by evaluationScore,
 * with an optional count of times. The cap starts at 0.0, so setScoreSum, setScoreSum1 or
 * setScoreTimeSum must run before input makes sense. Both the text-change subscription and the
 * plus button clamp against that cap. The plus and minus buttons step the score by one between 0
 * and the cap, and step the count by one with a floor of 1. Callers read editScore and editTime,
 * then call parseScore to check the entered score against the cap.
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
import com.teldatro.lib_common.databinding.LayoutCruiseScoreViewBinding
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

class CruiseChangeSoreView : FrameLayout {
    private lateinit var binding: LayoutCruiseScoreViewBinding
    /**
     * Upper bound for the score. Until a setter assigns it, any typed positive value is rewritten
     * to the formatted 0.0.
     */
    private var evaluationScore: Double = 0.toDouble()
    /**
     * Count written into timeEdit by setScoreTimeSum, which falls back to "1" when no time is
     * passed.
     */
    private var moneyTime = "1"
    /**
     * The raw string last given to setScoreEdit, with sign and format untouched, while the field
     * itself shows the absolute value.
     */
    var oldScore : String? = null
        private set
    var detailId : String? = null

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
        binding = LayoutCruiseScoreViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Fires for every text change, including the setText calls made here and in the other
        // methods. Rewriting an over-cap value to the cap emits again, and that emission stops
        // once the text is no longer above the cap. Text that does not parse, such as "." alone,
        // throws inside the try and is left as typed.
        RxTextView.textChanges(binding.layoutCruiseScoreEdit).subscribe {
            try {
                if (it!!.isNotEmpty()) {
                    if (it.toString().trim { it <= ' ' }.toDouble() > evaluationScore) {
                        binding.layoutCruiseScoreEdit.setText(StringUtils.formatStupidScoreString(evaluationScore.toString()))
                        binding.layoutCruiseScoreEdit.setSelection(if (binding.layoutCruiseScoreEdit.text?.length != null  ) binding.layoutCruiseScoreEdit.text!!.length else 1)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.layoutCruiseScoreMinus.setOnClickListener { changeScore(false) }
        binding.layoutCruiseScorePlus.setOnClickListener { changeScore(true) }
        binding.timeMinus.setOnClickListener { changeTime(false) }
        binding.timePlus.setOnClickListener { changeTime(true) }
    }

    /**
     * Steps the score by one, clamped to the range 0 to the cap. With a cap of 5.0: plus turns 3.5
     * into 4.5, then 4.5 into 5.0 because it is within one of the cap, and 5.0 stays 5.0. Minus
     * turns 0.4 into 0.0. Text that does not parse counts as 0.0.
     */
    private fun changeScore(isPlus: Boolean) {
        var curNum = binding.layoutCruiseScoreEdit.text.toString()
        // An empty field is reset to "0" without stepping, so the first tap only fills it in.
        if (TextUtils.isEmpty(curNum)) {
            binding.layoutCruiseScoreEdit.setText("0")
            KLog.i(TAG, " score edit text length:" + binding.layoutCruiseScoreEdit.text?.length + " current txt:" + binding.layoutCruiseScoreEdit.text )
            if (binding.layoutCruiseScoreEdit.text!!.length > 1) {
                binding.layoutCruiseScoreEdit.setSelection(if (binding.layoutCruiseScoreEdit.text?.length != null  ) binding.layoutCruiseScoreEdit.text!!.length else 1)
            }
            return
        }
        var currentNumber = curNum.toDoubleOrNull() ?: 0.0
        if (isPlus) {
            // Values already above the cap match neither branch and are left unchanged by plus.
            if (currentNumber <= evaluationScore - 1.0) {
                currentNumber += 1.0
            } else if (currentNumber < evaluationScore && currentNumber > evaluationScore - 1.0) {
                currentNumber = evaluationScore
            }
        } else {
            if (currentNumber >= 1.0) {
                currentNumber -= 1
            } else {
                currentNumber = 0.0
            }
        }
        curNum = currentNumber.toString()
        //小数点前面过滤掉“0”start=====================================
        curNum = StringUtils.formatStupidScoreString(curNum)
        //========================END=========================
        binding.layoutCruiseScoreEdit.setText(curNum)
        binding.layoutCruiseScoreEdit.setSelection(if (binding.layoutCruiseScoreEdit.text?.length != null  ) binding.layoutCruiseScoreEdit.text!!.length else 1)
    }

    /**
     * Steps the count by one with a floor of 1 and no upper bound. Minus turns 3 into 2, leaves 1
     * at 1, and lifts 0.5 to 1.0. Plus turns -3 into -2, which is then raised to 1.0.
     */
    private fun changeTime(isPlus: Boolean) {
        var curNum = binding.timeEdit.text.toString()
        // An empty count is reset to "1" without stepping.
        if (TextUtils.isEmpty(curNum)) {
            binding.timeEdit.setText("1")
            KLog.i(TAG, " time edit text length:" + binding.timeEdit.text?.length + " current txt:" + binding.timeEdit.text)
            if (binding.timeEdit.text!!.length > 1) {
                binding.timeEdit.setSelection(1)
            }
            return
        }
        var currentNumber = java.lang.Double.valueOf(curNum).toDouble()
        if (isPlus) {
            currentNumber += 1
            if (currentNumber <= 0) {
                currentNumber = 1.0
            }
        } else {
            if (currentNumber > 1) {
                currentNumber -= 1
            } else if (currentNumber < 1) {
                currentNumber = 1.0
            }
        }
        curNum = currentNumber.toString()
        //小数点前面过滤掉“0”start=====================================
        curNum = StringUtils.formatStupidScoreString(curNum)
        //========================END=========================
        binding.timeEdit.setText(curNum)
    }

    fun setScoreTitle(title: String?, formResId: Int) {
        // A null or empty title keeps the current title text.
        if (!TextUtils.isEmpty(title)) {
            binding.layoutCruiseScoreTitle.text = StringUtils.setSpannableString(context, formResId, R.color.member_orange, title!!)
        }
    }

    /**
     * 设置扣分value
     * @param score
     */
    fun setScoreEdit(score: String?) {
        KLog.i(TAG, "setScoreEdit $score ,mScoreEdit $binding.layoutCruiseScoreEdit"  )

        // Example: "-2.5" is stored in oldScore as given and shown as "2.5". The setText also
        // passes through the change subscription, so a value above the cap is rewritten to the
        // cap.
        if (!TextUtils.isEmpty(score)) {
            oldScore = score
            //小数点前面过滤掉“0”
            val abs = Math.abs((score?.let { StringUtils.formatStupidScoreString(it) } ?: "0").toDouble())
            KLog.i(TAG, "score edit set value :" + abs)
            binding.layoutCruiseScoreEdit.setText(abs.toString())
            binding.layoutCruiseScoreEdit.setSelection(if (binding.layoutCruiseScoreEdit.text?.length != null  ) binding.layoutCruiseScoreEdit.text!!.length else 1)
        }
    }

    /**
     * 获取扣分value
     * @return
     */
    val editScore: String
        get() = if (binding.layoutCruiseScoreEdit != null) binding.layoutCruiseScoreEdit.text.toString().trim { it <= ' ' } else "0"

    /**
     * 获取扣分次数
     * @return
     */
    val editTime: String?
        get() = if (binding.layoutTimes != null && binding.layoutTimes.visibility == View.VISIBLE) {
            // Only reached while the times row is visible. setScoreTimeSum shows that row and both
            // score-sum setters hide it, so after those setters this getter returns null.
            binding.timeEdit.text.toString().trim { it <= ' ' }
        } else {
            null
        }

    /**
     * 设置总分
     * @param scoreSum
     * @param formResId
     */
    fun setScoreSum(scoreSum: String?, formResId: Int) {
        // The cap becomes scoreSum itself, so "10" gives 10.0. The times row and its tip are
        // hidden, and the summary shows the formatted sum.
        KLog.i(TAG, "setScoreSum($scoreSum)")
        if (scoreSum != null) {
            binding.layoutTimes.visibility = View.GONE
            binding.timeTipsTv.visibility = View.GONE
            evaluationScore = java.lang.Double.valueOf(scoreSum).toDouble()
            //小数点前面过滤掉“0”
            binding.layoutCruiseScoreSum.text = context.getString(formResId, StringUtils.formatStupidScoreString(scoreSum))
        }
    }

    fun setScoreSum1(scoreSum: String?, score: String?, formResId: Int) {
        KLog.i(TAG, "setScoreSum($scoreSum)")
        // The cap is scoreSum minus score, so "10" and "3" give a cap of 7.0. Both values are
        // formatted into the summary text, and score must be non-null whenever scoreSum is.
        if (scoreSum != null) {
            binding.layoutTimes.visibility = View.GONE
            binding.timeTipsTv.visibility = View.GONE
            var sum = java.lang.Double.valueOf(scoreSum).toDouble()
            evaluationScore = sum - java.lang.Double.valueOf(score!!)
            //小数点前面过滤掉“0”
            binding.layoutCruiseScoreSum.text = context.getString(formResId, StringUtils.formatStupidScoreString(scoreSum),StringUtils.formatStupidScoreString(score))
        }
    }

    fun setScoreTimeSum(singleMoney: String?, time: String?, maxMoney: String?, formResId: Int) {
        KLog.i(TAG, "setScoreTimeSum(singleMoney:$singleMoney,time:$time,maxMoney:$maxMoney)")
        // The cap is the absolute value of maxMoney, or of singleMoney when maxMoney is null. The
        // field shows the absolute singleMoney, or the cap when that is zero. Example: single "-2"
        // and max "10" give cap 10.0, field "2.0", and count "1" when time is null.
        if (singleMoney != null) {
            evaluationScore = Math.abs(if (maxMoney == null) java.lang.Double.valueOf(singleMoney).toDouble() else java.lang.Double.valueOf(maxMoney).toDouble())
            moneyTime = if (time == null) "1" else time
            var abs = Math.abs(java.lang.Double.valueOf(singleMoney))
            if (abs == 0.0){
                abs = evaluationScore
            }
            binding.layoutCruiseScoreEdit.setText(abs.toString())
            binding.layoutCruiseScoreEdit.setSelection(if (binding.layoutCruiseScoreEdit.text?.length != null  ) binding.layoutCruiseScoreEdit.text!!.length else 1)
            // When maxMoney is given, the summary shows it as passed; otherwise it shows the
            // formatted cap.
            binding.layoutCruiseScoreSum.text = context.getString(formResId, maxMoney ?: StringUtils.formatStupidScoreString(evaluationScore.toString()))
            binding.layoutTimes.visibility = View.VISIBLE
            binding.timeTipsTv.visibility = View.VISIBLE
            binding.timeEdit.setText(moneyTime)
            binding.timeTipsTv.text = context.getString(R.string.check_item_score_count)
        }
    }

    fun parseScore() : Boolean{
        try {
            val dScore = editScore.toDouble()
            KLog.i(TAG,"parse score :"+dScore+" , evaluationScore :"+evaluationScore)
            return dScore <= evaluationScore
        }catch ( e:Exception){
            ReportErrorUtils.postCatchedException(e)
        }
        return false
    }

    companion object {
        const val TAG = "CruiseChangeSoreView"
    }
}
