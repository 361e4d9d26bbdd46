/*
 * A frame layout for editing a score that may not exceed a total. setScoreSum should be called
 * first, since it sets the cap in evaluationScore; until then the cap is 0.0, so any positive
 * value is pulled down to 0. A text watcher replaces any typed value above the cap with the cap.
 * The minus and plus buttons move the value by 1 and clamp it to the range 0 to cap. setScoreEdit
 * fills the field and keeps that value as the old score, while getEditScore and parseScore read
 * the field back and check it against the cap.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.LayoutCruiseScoreViewBinding
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

/**
 * 巡店的评分修改的组件
 */
class CruiseChangeSoreView : FrameLayout {

    companion object{
        const val TAG = "CruiseChangeSoreView"
    }

    private lateinit var binding: LayoutCruiseScoreViewBinding

    /**
     * Maximum allowed score, set only by setScoreSum; while it stays 0.0, the watcher and the plus
     * button cap every value at 0.
     */
    private var evaluationScore : Double = 0.0

    /**
     * Last non-empty value passed to setScoreEdit, returned as is by getOldScore; typing in the
     * field never changes it.
     */
    private var oldScore : String? =null

    var detailId: String? =null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        binding = LayoutCruiseScoreViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Fires on every change, including text set from code; writing the cap back fires it
        // again, but that value equals the cap and stops the loop. Text that does not parse, such
        // as a lone ".", throws and is only printed.
        RxTextView.textChanges(binding.layoutCruiseScoreEdit).subscribe { t ->
            try {
                if (t.isNotEmpty()) {
                    val s = t.toString().trim { it <= ' ' }

                    if (s.toDouble() > evaluationScore) {
                        binding.layoutCruiseScoreEdit.setText(
                            StringUtils.formatStupidScoreString(
                                evaluationScore.toString()
                            )
                        )
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        binding.layoutCruiseScoreMinus.setOnClickListener {
            changeScore(false)
        }

        binding.layoutCruiseScorePlus.setOnClickListener {
            changeScore(true)
        }
    }


    /**
     * 加减按钮 的点击逻辑
     * @param isPlus Boolean 是否是添加
     */
    private fun changeScore(isPlus: Boolean) {
        val editText = binding.layoutCruiseScoreEdit
        val scoreS = editText.text.toString()
        var editScore: Double
        // An empty field becomes "0" whichever button was pressed; the selection is moved only
        // when the new text is longer than one character.
        if (TextUtils.isEmpty(scoreS)) {
            binding.layoutCruiseScoreEdit.setText("0")
            KLog.i(TAG, " score edit text length:${binding.layoutCruiseScoreEdit.text?.length} current txt:${binding.layoutCruiseScoreEdit.text}")
            val length = binding.layoutCruiseScoreEdit.text!!.length
            if (length > 1) {
                binding.layoutCruiseScoreEdit.setSelection(1)
            }
        } else {
            // Text that does not parse, such as a lone ".", counts as 0.
            editScore = scoreS.toDoubleOrNull() ?: 0.0
            if (isPlus) {
                // Example with a cap of 10: 8.5 becomes 9.5, 9.5 becomes 10, and 10 stays 10.
                if (editScore <= evaluationScore - 1) {
                    editScore += 1
                } else if (editScore < evaluationScore && editScore > evaluationScore - 1) {
                    editScore = evaluationScore
                }
            } else {
                // Example: 2.5 becomes 1.5, 0.5 becomes 0, and 0 stays 0.
                if (editScore >= 1) {
                    editScore -= 1
                } else if (editScore > 0 && editScore < 1) {
                    editScore = 0.0
                }
            }
            binding.layoutCruiseScoreEdit.setText(
                StringUtils.formatStupidScoreString(
                    editScore.toString()
                )
            )
        }
    }

    /**
     * 设置 设置总分那边的提示语句：
     */
    fun setScoreTitle(title: String?, formResId: Int) {
        // A null or empty title leaves the current title unchanged; otherwise formResId and the
        // title go to StringUtils.setSpannableString with the orange colour.
        if (!TextUtils.isEmpty(title)) {
            binding.layoutCruiseScoreTitle.text = StringUtils.setSpannableString(context, formResId,R.color.member_orange,title)
        }
    }

    /**设置分数 ，去除 .00 这样的多的0*/
    fun setScoreEdit(score: String?) {
        KLog.i(
            TAG,
            "setScoreEdit $score ,mScoreEdit ${binding.layoutCruiseScoreEdit}"
        )
        if (!TextUtils.isEmpty(score)) {
            oldScore = score
            val setStr: String? =
                if (score != null) StringUtils.formatStupidScoreString(score) else null
            KLog.i(
                TAG,
                "score edit set value :$setStr"
            )
            binding.layoutCruiseScoreEdit.setText(setStr.toString())
        }
    }

    /** 获取当前已修改的分数*/
    fun getEditScore(): String {
        // Trims leading and trailing characters up to space, so callers such as parseScore get the
        // bare number text.
        return if (null != binding.layoutCruiseScoreEdit) binding.layoutCruiseScoreEdit.text.toString().trim { it <= ' ' } else "0"
    }

    /**
     * 设置总分
     * @param scoreSum String
     */
    fun setScoreSum(scoreSum: String, formResId: Int) {
        if (!TextUtils.isEmpty(scoreSum)) {
            // Throws NumberFormatException when scoreSum is not numeric, before the label is
            // updated.
            evaluationScore = scoreSum.toDouble()
            binding.layoutCruiseScoreSum.text = context.getString(
                formResId,
                    StringUtils.formatStupidScoreString(
                        scoreSum
                    )
            )
        }
    }

    /** 转换分数试试，是否大于满分 参与评分*/
    fun parseScore(): Boolean {
        try {
            KLog.i(
                TAG,
                "parse score :" + getEditScore().toDouble() + " , evaluationScore :" + evaluationScore
            )
            // Empty or non-numeric text throws here, is reported and yields false; so true means
            // the field holds a number no greater than the cap.
            if (getEditScore().toDouble() <= evaluationScore) {
                return true
            }
        } catch (e: java.lang.Exception) {
            ReportErrorUtils.postCatchedException(e)
        }
        return false
    }

    fun getOldScore(): String? {
        return oldScore
    }
}
