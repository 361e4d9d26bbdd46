/*
 * Builds localized judgment-standard text for AI checks from labels and thresholds. getAiStandard
 * picks a builder by judgmentType, each using getLabelStr to join the chosen label names, then
 * adds the AI detection prefix. With a null Context, the event and timing branches yield null.
 */
package com.dallalix.lib_video.utils

import android.content.Context
import com.oblaria.lib_video.R
import com.teldatro.model.problemaudit.NewLabel
import com.teldatro.utils.DateChangeUtils

object AiStandardUtils {


    fun getAiStandard(
        mContext: Context?, type: Int, modelCode: String,
        judgmentType: Int, labels: List<NewLabel>, dataSource: Int, warningConf: Double,
        exeCategory: Int, rangeType: Int, nums: Int
    ): String? {
        var result: String? = null
        when (judgmentType) {
            1 ->
                //异常事件
                result = mContext?.getString(R.string.check_abnormal_event, getLabelStr(labels))
            2 ->
                //执行时效
                result = getStandardStr(
                    mContext, labels, dataSource, warningConf, exeCategory
                )
            3 ->
                //数量统计
                result = getRangeStr(mContext, getLabelStr(labels), rangeType, nums)
            else -> {
                // Any other judgmentType gives an empty string, which still gets the prefix below
                // when a Context exists.
                result = ""
            }
        }
        // The prefix and a space are added only when the text lacks it, so repeated calls do not
        // stack prefixes; a null result is left as is.
        if (mContext != null && mContext.getString(R.string.ai_detection) != null
            && result?.contains(mContext.getString(R.string.ai_detection)) == false
        ) {
            result = (if (mContext != null) mContext!!.getString(R.string.ai_detection) else "") +
                    " " + result
        }
        return result
    }

    /**
     * 判定标准-数量统计
     *
     * @param mContext
     * @param name
     * @param rangeType
     * @param nums
     * @return
     */
    fun getRangeStr(mContext: Context?, name: String, rangeType: Int, nums: Int): String {
        var result: String? = ""
        // rangeType 1 formats "=n", 2 "≥n", 3 "≤n", and any other value falls back to "≤n"; e.g.
        // rangeType 2 with nums 3 appends the "≥3" form after name.
        when (rangeType) {
            1 -> result = mContext?.getString(R.string.digital_check_abnormal_event, "=${nums}")
            2 -> result = mContext?.getString(R.string.digital_check_abnormal_event, "\u2265${nums}")
            3 -> result = mContext?.getString(R.string.digital_check_abnormal_event, "\u2264${nums}")
            else ->
                result = mContext?.getString(R.string.digital_check_abnormal_event, "\u2264${nums}")
        }
        return name + result
    }

    /**
     * 判定标准-执行时效
     */
    fun getStandardStr(
        mContext: Context?, labels: List<NewLabel>, dataSource: Int, warningConf: Double,
        exeCategory: Int
    ): String? {
        // dataSource 2 passes warningConf truncated to an Int to DateChangeUtils.getMisInMin;
        // otherwise the Double is printed raw with a second unit when exeCategory is 4, else a
        // minute unit, e.g. 5.0 and category 1 give "5.0" plus the minute string.
        if (dataSource == 2) {
            return mContext?.getString(
                R.string.check_exce_abnormal_event, getLabelStr(labels),
                DateChangeUtils.getMisInMin(mContext, warningConf.toInt())
            )
        } else {
            return mContext?.getString(R.string.check_exce_abnormal_event, getLabelStr(labels),
                (warningConf.toString() + mContext.getString(if (exeCategory == 4) R.string.second else R.string.minute)
                    ))
        }
    }

    fun getLabelStr(labels: List<NewLabel>?): String {
        val labelNumBuilder = StringBuilder()
        // Names of labels with labelStatus 2 are joined by "、" and the trailing separator is
        // dropped; e.g. A(2), B(1), C(2) gives "A、C", and a null, empty or unmatched list gives
        // "".
        if (labels != null && !labels.isEmpty()) {
            for (newLabel in labels) {
                if (newLabel.labelStatus == 2) {
                    labelNumBuilder.append(newLabel.labelName).append("、")
                }
            }
        }
        if (labelNumBuilder.length > 0) {
            return labelNumBuilder.substring(0, labelNumBuilder.length - 1)
        }

        return ""
    }
}
