/*
 * Builds and wires the score-entry popup for one patrol check item, and holds the helper rules the
 * patrol screens share. showScorePopupWindow reads a CruiseShopDBviewListObj, picks which input
 * rows to show from its status, repeat and money flags, then routes each number change to the
 * adapter's ICruiseDetailActionCallback. Other helpers turn status codes into photo, description
 * and auto-capture requirements, and count list items by status. A file group collects media files
 * under a folder, sorts them oldest first, and drops or deletes those past the company's retention
 * window. Bundle filling and money checks round it out; the object keeps no state between calls.
 */
package com.teldatro.lib_patrol_shop.utils

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DescribeConfig
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.LogSaveUtils
import com.teldatro.utils.UIUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.textinput.KeyboardAwarePopupWindow
import com.teldatro.widget.textinput.NumberChangeListener
import com.teldatro.widget.textinput.NumberInputTextView
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.Serializable
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import kotlin.math.abs

object PatrolUtils {

    private val TAG: String = "PatrolUtils"
    /**
     * Cap used both as the maximum repeat count for repeatable items and as the maximum of the
     * money-times field; the count and money-count labels also show this number in brackets.
     */
    private val maxScoreCount:Int = 1000

    /**
     * 弹出分数、次数、金额等输入框
     */
    fun showScorePopupWindow(
        view: View,
        itemPosition: Int,
        data: CruiseShopDBviewListObj,
        callback: CruiseDetailAdapter.ICruiseDetailActionCallback? = null,
        contentView: View,
        mContext: Context?=null,
        scorePopupWindow: KeyboardAwarePopupWindow?=null,
        isTemplate: Int,
        isOperate: Boolean
    ) {
        // Fills every row of contentView from data, then decides which rows are visible from the
        // item status. It attaches one listener per row, each forwarding to callback, and finally
        // shows scorePopupWindow below the anchor view. contentView must contain every id looked
        // up here, because several results are used without a null check. The listener lambdas
        // capture data, itemPosition and the final show flags, so later edits to data are seen
        // when a number changes.
        KLog.i(TAG, "showScorePopupWindow,pos->$itemPosition~$view")
        var scoreTagTv: TextView? = contentView.findViewById(R.id.score_tag_tv)
        var scoreInputView = contentView.findViewById<NumberInputTextView>(R.id.score_input_view)
        var countTagTv: TextView? = contentView.findViewById(R.id.count_tag_tv)
        var countInputView = contentView.findViewById<NumberInputTextView>(R.id.count_input_view)
        // Only the count field and the money-count field get input type 1; the score, award, fine,
        // minus and extra fields keep their default type.
        countInputView.setInputType(1)
        var scoreAwardTag: TextView? = contentView.findViewById(R.id.award_tag_tv)
        var scoreAwardTagDollar: ImageView? = contentView.findViewById(R.id.award_tag_dollar_iv)
        var scoreAwardView = contentView.findViewById<NumberInputTextView>(R.id.award_input_view)

        var scoreFineTag:TextView? = contentView.findViewById(R.id.fine_tag_tv)
        var scoreFineTagDollar: ImageView? = contentView.findViewById(R.id.fine_tag_dollar_iv)
        var scoreFineView = contentView.findViewById<NumberInputTextView>(R.id.fine_input_view)

        var scoreMinusTag = contentView.findViewById<TextView>(R.id.minus_tag_tv)
        var scoreMinusView = contentView.findViewById<NumberInputTextView>(R.id.minus_input_view)

        var scoreExtraTagTv = contentView.findViewById<TextView>(R.id.extra_score_tag_tv)
        var scoreExtraInputView = contentView.findViewById<NumberInputTextView>(R.id.extra_score_input_view)

        var scoreMoneyCountTagTv: TextView? = contentView.findViewById(R.id.money_count_tag_tv)
        var scoreMoneyCountInputView = contentView.findViewById<NumberInputTextView>(R.id.money_count_input_view)
        scoreMoneyCountInputView.setInputType(1)


        var scoreRuleTv: TextView? = contentView.findViewById(R.id.score_rule_tv)


        // All six flags start hidden and are switched on only by the status branch below; the
        // visibility block after it reads them, so any new row needs its flag set there.
        var showCount = false
        var showAward = false
        var showFine = false
        var showMinus = false
        var showExtraScore = false
        var showMoneyCount = false

        KLog.i(TAG, "set socre max:${data.totalScore},current setProgress:${data.score}")

        // 不合格且需要输入倒扣分时，最大值按 ruleType 计算：3 为单个分类，4 为巡店总分
        if (data.viewShopStatus == 0 && data.unqualifiedNeedInputRedudence) {
            // Any ruleType other than "3" or "4" keeps the rule's own totalScore as the maximum.
            var scoreMaxValue = data.totalScore //规则总分
            when (data.ruleType) {
                "3" -> {
                    // 最大值 = min(parentScore + ruleRedudence, parentTotalScore)
                    val temParentTotalScore: Double = (data.parentTotalScore?:"0").toDouble()
                    // Worked example: parentTotalScore 10, parentScore 6, ruleRedudence 2 gives
                    // 8.0, which is below 10, so the max is "8.0". With ruleRedudence 5 the sum 11
                    // exceeds 10, so the max is capped at "10.0". Null strings count as 0.
                    val parentScore: Double = (data.parentScore?:"0").toDouble()
                    val parentRedudence: Double = (data.ruleRedudence?:"0").toDouble()
                    val requiredRedudence = parentScore + parentRedudence
                    scoreMaxValue = if(requiredRedudence > temParentTotalScore){
                        temParentTotalScore.toString()
                    }else{
                        requiredRedudence.toString()
                    }
                }
                "4"->{
                    //所有扣分规则，最大值 = allTotalScore + ruleRedudence
                    val temAllTotalScore: Double = (data.allTotalScore?:"0").toDouble()
                    // Worked example: allTotalScore 90 and ruleRedudence 5 give "95.0". No upper
                    // cap is applied in this branch.
                    val ruleRedudence: Double = (data.ruleRedudence?:"0").toDouble()
                    val requiredRedudence = temAllTotalScore + ruleRedudence
                    scoreMaxValue = requiredRedudence.toString()
                }
            }
            // The label shows the max to one decimal place. In this branch the field starts from
            // ruleRedudence, not from the current score.
            scoreTagTv?.text = "${mContext?.getString(R.string.cruise_minus_score_template)}\n[${String.format("%.1f", scoreMaxValue?.toFloat())}]"

            // A null max falls back to 100, and a null current value falls back to 0.
            scoreInputView?.setMaxValue(scoreMaxValue?.toFloat() ?: 100.0f)
            scoreInputView?.setCurrentData(data.ruleRedudence?.toFloat() ?: 0.0f)
        }else {
            // Normal scoring: the label and the max come from totalScore and the start value from
            // score, each with the same 100 and 0 fallbacks.
            scoreTagTv?.text = "${mContext?.getString(R.string.task_score)}\n[${String.format("%.1f", data.totalScore?.toFloat())}]"
            scoreInputView?.setMaxValue(data.totalScore?.toFloat() ?: 100.0f)
            scoreInputView?.setCurrentData(data.score?.toFloat() ?: 0.0f)
        }
        // By default the count can reach the number of attached rules, or 1 when there are none.
        var maxTimesValue = (data.rulesBoList?.size ?: 1).toFloat()
        var currentTimesValue = data.times
        if (data.repeatable) {
            // 允许根据规则重复操作案例
            maxTimesValue = maxScoreCount.toFloat() //最大允许点击次数
            // timesType 1 with rules present counts rules instead of taking clicks. For example,
            // statuses [0, 1, 0] give a current value of 2 and a max of 3, which undoes the 1000
            // cap.
            if (data.timesType == 1 && (data.rulesBoList?.size ?: 0) > 0) {
                //该方式的次数不允许自行点击
                currentTimesValue = data.rulesBoList?.sumOf {
                    if (it.status == 0) 1.toInt() else 0
                }?:0
                maxTimesValue = (data.rulesBoList?.size ?: 1).toFloat()
            }
        }
        // The label always shows maxScoreCount in brackets, while the field's real max is
        // maxTimesValue.
        countTagTv?.text = "${mContext?.getString(R.string.check_item_score_count)}\n[${maxScoreCount}]"
        countInputView?.setMaxValue(maxTimesValue)
        countInputView?.setCurrentData(currentTimesValue.toFloat())

        scoreMoneyCountTagTv?.text = "${mContext?.getString(R.string.check_item_money_count)}\n[${maxScoreCount}]"
        scoreMoneyCountInputView?.setMaxValue(maxScoreCount.toFloat())
        // abs turns a stored negative times or money value into the positive number the field
        // shows. The award field and the fine field both start from the same money value; the
        // status decides which one is visible.
        scoreMoneyCountInputView?.setCurrentData(abs(data.moneyTimes?.toFloat() ?: 0.0f))

        val rewardMoneyStr = mContext?.getString(R.string.scheme_award_tag2, String.format("%.1f", data.rewardMoney?.toFloat()))
        scoreAwardTag?.text = rewardMoneyStr
        scoreAwardView?.setMaxValue(data.rewardMoney?.toFloat() ?: 100.0f)
        scoreAwardView?.setCurrentData(abs(data.money?.toFloat() ?: 0.0f))


        // The fine label inserts penaltyMoney as the raw string. The award label, by contrast,
        // formats rewardMoney to one decimal place.
        scoreFineTag?.text = mContext?.getString(R.string.scheme_fine_value2, data.penaltyMoney)

        scoreFineView.setMaxValue(data.penaltyMoney?.toFloat() ?: 100.0f)
        scoreFineView.setCurrentData(abs(data.money?.toFloat() ?: 0.0f))

        // The minus row is never editable here and starts hidden. showMinus is true only for
        // non-template items (isTemplate != 1) whose cfgExtraScore is above 0.
        scoreMinusView.isEnabled = false
        showMinus = isTemplate != 1 && ((data.cfgExtraScore?.toFloat() ?: 0.0f) > 0.0f)
        scoreMinusTag.text = "${mContext?.getString(R.string.tag_score_lost_tv)}\n[${
            String.format(
                "%.1f",
                data.cfgExtraScore?.toFloat()
            )
        }]"
        scoreMinusView.setMaxValue(data.cfgExtraScore?.toFloat() ?: 1.0f)
        scoreMinusView.visibility = View.GONE
        KLog.i(TAG, "showScorePopupWindow~data.cfgExtraScore:${data.cfgExtraScore},rewardScore:${data.rewardScore},maxRewardScore:${data.maxRewardScore}")
        scoreMinusView.setCurrentData(abs(data.cfgExtraScore?.toFloat() ?: 0.0f))

        // The extra-score label and max come from maxRewardScore, and the field starts at
        // rewardScore.
        val extraScoreStr = mContext?.getString(R.string.scheme_cf_extra_award_score2, String.format("%.1f", data.maxRewardScore?.toFloat()))
        scoreExtraTagTv.text = extraScoreStr

        scoreExtraInputView.setMaxValue(data.maxRewardScore?.toFloat() ?: 100.0f)
        scoreExtraInputView.setCurrentData(data.rewardScore?.toFloat() ?: 0.0f)

        scoreRuleTv?.text = data.ruleDescription

        // viewShopStatus 1 is qualified and 0 is unqualified. Any other value takes the last
        // branch, which turns on the count, award, fine and extra-score rows together.
        if (data.viewShopStatus != 0) {
            if (data.viewShopStatus == 1) {
                // 合格状态
                //合格状态下分数是否可以修改
                scoreInputView.isEnabled = data.qualifiedEditable
                //合格状态下的奖励金额是否可以修改
                scoreAwardView.isEnabled = data.isAllowCustomAmountQualified==1
                scoreMoneyCountInputView.isEnabled = data.isAllowCustomAmountQualified==1
                // Award money shows only when rewardMoney passes isHasRpMoney. Otherwise
                // data.money is overwritten with "0" on the caller's object before the user enters
                // anything.
                showAward = isHasRpMoney(data.rewardMoney)
                if (showAward) {
                    KLog.i(TAG, "showMoneyLayout(View.VISIBLE)")
                    // A rewardTimesEnabled of "1" adds the money-count row. The award field then
                    // switches from the total money to singleMoney, the amount per time.
                    showMoneyCount = data.rewardTimesEnabled=="1"
                    KLog.i(TAG, "setChangeScore : 奖励金额: " + data.money)
                    if (showMoneyCount) {
                        scoreAwardView.setCurrentData(abs(data.singleMoney?.toFloat() ?: 0.0f))
                    }
                } else {
                    showMoneyCount = false
                    data.money = "0"
                }
                val extraScoreValue = data.maxRewardScore
                if ((extraScoreValue ?: "0").toDouble() > 0) {
                    //合格额外奖励至少大于0分以上
                    scoreExtraInputView.isEnabled = isOperate
                    showExtraScore = true
                }
            } else {
                // 其他状态(扩展)
                showCount = true
                showAward = true
                showFine = true
                showExtraScore = true
            }
        } else {
            //不合格
            //不合格状态下分数是否可以修改
            scoreInputView.isEnabled = data.unqualifiedEditable || data.unqualifiedNeedInputRedudence

            // This mirrors the qualified branch but uses penaltyMoney, penaltyTimesEnabled and
            // isAllowCustomAmountUnqualified. Here too data.money is zeroed when there is no
            // penalty.
            showFine = isHasRpMoney(data.penaltyMoney)
            //不合格状态下的扣罚金额是否可以修改
            if (showFine) {
                showMoneyCount = data.penaltyTimesEnabled=="1"
                scoreFineView.isEnabled = data.isAllowCustomAmountUnqualified==1
                scoreMoneyCountInputView.isEnabled = data.isAllowCustomAmountUnqualified==1
                KLog.i(TAG, "setChangeScore : 惩罚金额: " + data.money)
                if (showMoneyCount) {
                    scoreFineView.setCurrentData(abs(data.singleMoney?.toFloat() ?: 0.0f))
                }
            } else {
                showMoneyCount = false
                data.money = "0"
            }
            // A repeatable unqualified item swaps the score row for the count row and hides the
            // award and extra rows. It also rewrites the score label with singleMoney.
            if (data.repeatable) {
                //该类型案例是否能通过规则重复点击
                showCount = true
                showAward = false
                showExtraScore = false
                scoreTagTv?.text = "${mContext?.getString(R.string.task_score)} [${data.singleMoney}]"

                //次数为符合规则的次数相加得出的最终值
                if (data.timesType == 1 && (data.rulesBoList?.size ?: 0) > 0) {
                    //该方式的次数不允许自行点击
                    countInputView.isEnabled = false
                    // The count here is read-only and recomputed as the number of rules with
                    // status 0, the same rule that set currentTimesValue above.
                    countInputView?.setCurrentData(data.rulesBoList?.sumOf {
                        if (it.status == 0) 1.toInt() else 0
                    }?.toFloat() ?: 0.0f)
                }
            }
        }
        KLog.i(TAG, "showScorePopupWindow~:,showCount:$showCount,showAward:$showAward,showFine:$showFine,showMinus:$showMinus,showExtraScore:$showExtraScore")
        // The count row and the score row are mutually exclusive: exactly one pair is visible.
        if (showCount) {
            countInputView?.visibility = View.VISIBLE
            countTagTv?.visibility = View.VISIBLE
            scoreTagTv?.visibility = View.GONE
            scoreInputView?.visibility = View.GONE
        } else {
            countInputView?.visibility = View.GONE
            countTagTv?.visibility = View.GONE
            scoreTagTv?.visibility = View.VISIBLE
            scoreInputView?.visibility = View.VISIBLE
        }
        if (showMoneyCount) {
            scoreMoneyCountInputView?.visibility = View.VISIBLE
            scoreMoneyCountTagTv?.visibility = View.VISIBLE
        } else {
            scoreMoneyCountInputView?.visibility = View.GONE
            scoreMoneyCountTagTv?.visibility = View.GONE
        }
        if (showAward) {
            scoreAwardView?.visibility = View.VISIBLE
            scoreAwardTag?.visibility = View.VISIBLE
            // The dollar icon is hidden only when VersionUtil reports isOpretail. A null mContext
            // makes the check false, so the icon shows.
            scoreAwardTagDollar?.visibility = if (mContext?.let { VersionUtil.getInstance(it) }?.isOpretail==true) View.GONE else View.VISIBLE
        } else {
            scoreAwardView?.visibility = View.GONE
            scoreAwardTag?.visibility = View.GONE
            scoreAwardTagDollar?.visibility = View.GONE
        }
        if (showFine) {
            scoreFineView?.visibility = View.VISIBLE
            scoreFineTag?.visibility = View.VISIBLE
            scoreFineTagDollar?.visibility = if (mContext?.let { VersionUtil.getInstance(it) }?.isOpretail==true) View.GONE else View.VISIBLE
        } else {
            scoreFineView?.visibility = View.GONE
            scoreFineTag?.visibility = View.GONE
            scoreFineTagDollar?.visibility = View.GONE
        }
        if (showMinus) {
            scoreMinusView?.visibility = View.VISIBLE
            scoreMinusTag?.visibility = View.VISIBLE
        } else {
            scoreMinusView?.visibility = View.GONE
            scoreMinusTag?.visibility = View.GONE
        }
        if (showExtraScore) {
            scoreExtraInputView?.visibility = View.VISIBLE
            scoreExtraTagTv?.visibility = View.VISIBLE
        } else {
            scoreExtraInputView?.visibility = View.GONE
            scoreExtraTagTv?.visibility = View.GONE
        }

        //点击计数或者手动输入，输入完成后的数值
        scoreInputView?.setOnNumberChangeListener(object :
            NumberChangeListener {
            // Number changes that arrive within the 1200 window of CommonUtils.isFastRepeatClick
            // are dropped before they reach the callback.
            override fun onNumberChange(number: Float, maxValue: Float) {
                KLog.i(TAG,"scoreInputView#onNumberChange~number:$number")
                if(CommonUtils.isFastRepeatClick(1200)){
                    KLog.e(TAG,"setOnNumberChangeListener#isFastRepeatClick,return.")
                    return
                }
                /**
                 * 不合格且需要输入倒扣分时按倒扣分处理，否则走 onScoreAction 修改单个分数
                 */
                if (data.viewShopStatus == 0 && data.unqualifiedNeedInputRedudence) {
                    /*扣分分类的父条目*/
                    when (data.ruleType) {
                        "3" -> {
                            KLog.i(
                                TAG,
                                "current index：${itemPosition}  ${"手动输入倒扣分" + "3"}#ruleRedudence ：${number},->maxValue:${maxValue},分类得分：${data.parentScore}"
                            )
                            callback?.onScoreRemove(
                                itemPosition,
                                data.viewShopId ?: "",
                                data.viewShopName?:"",
                                number.toString(),
                                maxValue.toString()
                            )

                        }
                        /*巡店总得分父条目*/
                        "4" -> {
                            KLog.i(
                                TAG,
                                "current index：$itemPosition  ${"手动输入倒扣分" + "4"}#ruleRedudence ：${number},->maxValue:${maxValue},巡店总得分：${data.allTotalScore}"
                            )
                            callback?.onScoreRemove(
                                itemPosition,
                                data.viewShopId?:"",
                                data.viewShopName?:"",
                                number.toString(),
                                maxValue.toString()
                            )
                        }
                        else->{
                            // Any other ruleType in the redudence path only logs an error, and the
                            // change is not forwarded.
                            KLog.e(TAG, "倒扣分不应该走入此处！@请检查ruleType :${data.ruleType}")
                        }
                    }
                } else {
                    val position = itemPosition
                    KLog.w(TAG, "adapter position :$position absolute adapter position $itemPosition ")
                    callback?.onScoreAction(
                        itemPosition,
                        data.viewShopId?:"",
                        data.viewShopName?:"",
                        number.toString(),
                        maxValue.toString()
                    )
                }
            }
        })

        scoreMinusView?.setOnNumberChangeListener(object :
            NumberChangeListener {
            override fun onNumberChange(number: Float, maxValue: Float) {
                KLog.i(TAG,"minusInputView#onNumberChange~number:$number")
                if(CommonUtils.isFastRepeatClick(1200)){
                    KLog.e(TAG,"setOnNumberChangeListener#isFastRepeatClick,return.")
                    return
                }
                val position = itemPosition
                KLog.w(TAG, "adapter position :$position absolute adapter position $itemPosition ")
                // The minus row always reports through onScoreRemove, the same callback used by
                // redudence input.
                callback?.onScoreRemove(
                    itemPosition,
                    data.viewShopId?:"",
                    data.viewShopName?:"",
                    number.toString(),
                    maxValue.toString()
                )
            }
        })

        countInputView?.setOnNumberChangeListener(object :
            NumberChangeListener {
            override fun onNumberChange(number: Float, maxValue: Float) {
                KLog.i(TAG,"countInputView#onNumberChange~number:$number,maxValue:$maxValue")
                if(CommonUtils.isFastRepeatClick(1200)){
                    KLog.e(TAG,"setOnNumberChangeListener#isFastRepeatClick,return.")
                    return
                }
                val position = itemPosition
                KLog.w(TAG, "adapter position :$position absolute adapter position $itemPosition ")
                // toInt truncates the count, so 3.7 becomes 3. totalScore goes along as the cap,
                // or an empty string when it is null.
                callback?.onScoreCountAction(
                    itemPosition,
                    data.viewShopId?:"",
                    data.viewShopName?:"",
                    number.toInt(),
                    data.totalScore?:""
                )
            }
        })

        scoreAwardView?.setOnNumberChangeListener(object : NumberChangeListener {
            override fun onNumberChange(number: Float, maxValue: Float) {
                KLog.i(TAG,"awardInputView#onNumberChange~number:$number")
                val position = itemPosition
                KLog.w(TAG, "adapter position :$position absolute adapter position $itemPosition ")
                // The times argument is moneyTimes only while the money-count row is visible,
                // otherwise null. The award path has no repeat-click check, while the fine path
                // just below has one.
                callback?.onScoreMoneyAction(
                    itemPosition,
                    number.toString(),
                    data,
                    if (showMoneyCount) data.moneyTimes else null
                )
            }
        })
        scoreFineView?.setOnNumberChangeListener(object : NumberChangeListener {
            override fun onNumberChange(number: Float, maxValue: Float) {
                KLog.i(TAG,"fineInputView#onNumberChange~number:$number")
                if(CommonUtils.isFastRepeatClick(1200)){
                    return
                }
                val position = itemPosition
                KLog.w(TAG, "adapter position :$position absolute adapter position $itemPosition ")
                callback?.onScoreMoneyAction(
                    itemPosition,
                    number.toString(),
                    data,
                    if(showMoneyCount)data.moneyTimes else null
                )
            }
        })

        scoreMoneyCountInputView?.setOnNumberChangeListener(object :
            NumberChangeListener {
            override fun onNumberChange(number: Float, maxValue: Float) {
                KLog.i(TAG,"moneyCountInputView#onNumberChange~number:$number")
                if(CommonUtils.isFastRepeatClick(1200)){
                    KLog.e(TAG,"setOnNumberChangeListener#isFastRepeatClick,return.")
                    return
                }
                val position = itemPosition
                KLog.w(TAG, "adapter position :$position absolute adapter position $itemPosition ")
                // A money-count change sends singleMoney, or "0" when it is null, as the amount.
                // The new times value is the truncated number.
                var submitStr = data.singleMoney
                if (submitStr == null) {
                    submitStr = "0"
                }
                callback?.onScoreMoneyAction(
                    itemPosition,
                    submitStr,
                    data,
                     number.toInt(),
                )
            }
        })

        scoreExtraInputView?.setOnNumberChangeListener(object : NumberChangeListener {

            override fun onNumberChange(number: Float, maxValue: Float) {
                KLog.i(TAG,"extraScoreInputView#onNumberChange~number:$number")
                if(CommonUtils.isFastRepeatClick(1200)){
                    return
                }
                val position = itemPosition
                KLog.w(TAG, "adapter position :$position absolute adapter position $itemPosition ")
                // Extra reward changes are sent with maxRewardScore as the ceiling, or an empty
                // string when it is null.
                callback?.onScoreExtraAction(
                    itemPosition,
                    data.viewShopId?:"",
                    data.viewShopName?:"",
                    number.toString(),
                    data.maxRewardScore?:""
                )
            }
        })
        // The x offset subtracts half of UIUtils.dip2px(mContext, 174F) and adds back half the
        // anchor width, so the popup is centred on the anchor, and y puts it just below it.
        // Example: anchor at x 300, width 100, dip2px result 348 gives 300 - (174 - 50) = 176.
        val position = IntArray(2)
        view.getLocationInWindow(position);
        KLog.i(TAG, "showItemPopupWindow~${position[0]},${position[1]}, view height :${view.height}")
        scorePopupWindow?.showAtLocation(
            contentView,
            Gravity.NO_GRAVITY,
            position[0] - (UIUtils.dip2px(mContext, 174F) / 2 - view.width / 2),
            position[1] + view.height
        )
    }

    fun countNewScore(score: String, extraMark: String, newStatus: Int, oldStatus: Int): String {
        KLog.i(TAG, "countNewScore~oldStatus:$oldStatus , new status: $newStatus score： $score")
        val scoreValue = score.toDouble()
        val extraMarkValue = extraMark.toDouble()
        return if (oldStatus != 0 && newStatus == 0) {
            //其他状态变为不合格计算倒扣分
            KLog.i(TAG, "其状态变为不合格计算倒扣分 score :$score , extraMark:$extraMark ,result score: ${scoreValue - extraMarkValue}")
            (scoreValue - extraMarkValue).toString()
        } else if (oldStatus == 0 && newStatus != 0) {
            //同样是不合格不额外计算都扣分
            KLog.i(TAG, "同样是不合格不额外计算都扣分 score :$score , extraMark:$extraMark result score:${scoreValue + extraMarkValue}")
            (scoreValue + extraMarkValue).toString()
        } else {
            score
        }
    }

    /**
     * Appends "+" when isTemplate is 0 and "-" in every other case, including null. For example,
     * "12" with 0 gives "12+". A null parentId becomes the text "null" followed by the sign.
     */
    fun getIsTemplate(parentId: String?, isTemplate: Int?): String {
        var id = parentId
        if (isTemplate == 0) {
            id = "$id+"
        } else {
            id = "$id-"
        }
        return id
    }

    /**
     * 通过状态和需要上传图片状态判断
     *
     *  viewStatus 2:全部  0：不合格 1：合格 -1：不适用
     * @return
     */
    fun isNeedPicUpLoad(needUpPicture: Int?, viewStatus: Int = 2): Boolean {

        KLog.i(TAG, "viewStatus: $viewStatus , needUpPicture:$needUpPicture")
        // Codes accepted per status: not applicable (-1) takes 4, 5, 6 or 7; unqualified (0) takes
        // 1, 3, 6 or 7; qualified (1) takes 1, 2, 5 or 7. The default status 2, or any other
        // value, returns false. A null needUpPicture matches nothing.
        return if (-1 == viewStatus) {
            //不适用分类
            needUpPicture == 4 || needUpPicture == 5 || needUpPicture == 6|| needUpPicture == 7
        } else if (viewStatus == 0) {
            //不合格分类
            needUpPicture == 1 || needUpPicture == 3 || needUpPicture == 6|| needUpPicture == 7
        } else if (1 == viewStatus) {
            //合格分类
            needUpPicture == 1  || needUpPicture == 2|| needUpPicture == 5|| needUpPicture == 7
        } else {
            false
        }
    }


    /**
     * 通过状态和备注配置判断是否必须填写备注
     *
     * @param viewStatus  2:全部  0：不合格 1：合格 -1：不适用
     * @return
     */
    fun isDescRequired(needDesc: String?, viewStatus: Int = 2): Boolean {

        KLog.i(TAG, "viewStatus: $viewStatus ,isDescRequired:$needDesc")
        // A needDesc that is not an integer string makes toInt throw, and null yields false. Codes
        // per status: -1 takes 4, 5, 6 or 7; 0 takes 1, 3, 6 or 7; 1 takes 2, 3, 5 or 7.
        val descRequired = needDesc?.toInt()
        return if (-1 == viewStatus) {
            //不适用分类
            descRequired == 4 || descRequired == 5|| descRequired == 6|| descRequired == 7
        } else if (viewStatus == 0) {
            //不合格分类
            descRequired == 1 || descRequired == 3 || descRequired == 6|| descRequired == 7
        } else if (1 == viewStatus) {
            //合格分类
            descRequired == 2 || descRequired == 3 || descRequired == 5|| descRequired == 7
        } else {
            false
        }
    }
    fun isDescRequiredNew(describeConfig: DescribeConfig?, viewStatus: Int = 2): Boolean {

        KLog.i(TAG, "viewStatus: $viewStatus ,isDescRequired:$describeConfig")
        // The structured variant reads descRequired from the per-status config object. A null
        // config or sub-config yields false, as does any status outside -1, 0 and 1.
        val inApplicableConfig = describeConfig?.inapplicableConfig
        val qualifiedConfig = describeConfig?.qualifiedConfig
        val unqualifiedConfig = describeConfig?.unqualifiedConfig
        return if (-1 == viewStatus) {
            //不适用分类
            inApplicableConfig?.descRequired==true
        } else if (viewStatus == 0) {
            //不合格分类
            unqualifiedConfig?.descRequired==true
        } else if (1 == viewStatus) {
            //合格分类
            qualifiedConfig?.descRequired==true
        } else {
            false
        }
    }

    /**
     * 通过状态和需要上传图片状态判断是否自动拍照
     *
     *  viewStatus 2:全部  0：不合格 1：合格 -1：不适用
     * @return
     */
    fun isNeedAutoCapture(needUpPicture: Int?, viewStatus: Int = 2): Boolean {

        KLog.i(TAG, "viewStatus: $viewStatus , needUpPicture:$needUpPicture")
        // Unlike isNeedPicUpLoad, the unqualified status returns true whatever needUpPicture
        // holds. The not-applicable and qualified code sets match isNeedPicUpLoad.
        return if (-1 == viewStatus) {
            needUpPicture == 4 || needUpPicture == 5 || needUpPicture == 6|| needUpPicture == 7
        } else if (1 == viewStatus) {
            needUpPicture == 1  || needUpPicture == 2|| needUpPicture == 5|| needUpPicture == 7
        } else if (viewStatus == 0) {
            true
        } else {
            false
        }
    }

    fun calculatePatrolList(
        detailList: List<ElemeGroupedItem>?,
        displayMode: CruiseDisplayMode?
    ): MutableList<Int> {
        // Returns counts in the order qualified, unqualified, not applicable, then total counted.
        // The total also includes counted items whose status is none of 0, 1 or -1.
        var qualifiedNum = 0
        var unQualifiedNum = 0
        var unApplicableNum = 0
        var sizeNum = 0

        var parentLastIndex = 0

        detailList?.let {

            KLog.i(TAG, "all list size: ${detailList.size} ,displayMode:$displayMode")
            // A recommend item hides the next recommendCount entries from the tally unless
            // displayMode is SINGLE_CARD. For example, a recommend item at index 2 with count 3
            // excludes indices 3 to 5. Recommend items themselves are never counted.
            it.forEachIndexed { index, elemeGroupedItem ->
                if (elemeGroupedItem is ElemeGroupedItem && elemeGroupedItem.isRecommend == true) {
                    parentLastIndex = index + (elemeGroupedItem.recommendCount?:0)
                } else {
                    if (index <= parentLastIndex && displayMode != CruiseDisplayMode.SINGLE_CARD) {
                        KLog.i(
                            TAG,
                            "element isHeader: ${elemeGroupedItem.isHeader} , tile:${elemeGroupedItem.info?.title}, $index,i <= recommendMaxIndex:$parentLastIndex"
                        )
                    } else {

                        KLog.i(
                            TAG,
                            "element isHeader: ${elemeGroupedItem.isHeader} , tile:${elemeGroupedItem.info?.title}"
                        )
                        // Headers and items whose info has a null title are skipped. Other items
                        // are cast to CruiseShopDBviewListObj, so info of another type throws
                        // ClassCastException.
                        if (!elemeGroupedItem.isHeader && elemeGroupedItem.info?.title != null) {
                            val item = elemeGroupedItem.info as CruiseShopDBviewListObj
                            // 获取状态，0-不合格 1-合格 -1 不适用 default: 2 全部
                            sizeNum++
                            KLog.i(TAG, " item status: ${item.viewShopStatus}")
                            when (item.viewShopStatus) {
                                0 -> {
                                    unQualifiedNum++
                                }
                                -1 -> {
                                    unApplicableNum++
                                }
                                1 -> {
                                    qualifiedNum++
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }

            }
        }
        KLog.i(
            TAG,
            "qualifiedNum ：${qualifiedNum}unQualifiedNum ：${unQualifiedNum}unApplicableNum ：${unApplicableNum} sizeNum : $sizeNum"
        )
        val exApplicableNum = unApplicableNum
        return mutableListOf(
            qualifiedNum,
            unQualifiedNum,
            exApplicableNum,
            sizeNum
        )

    }

    fun listFileByModifyTime(
        mContext: Context,
        path: String?
    ): MutableList<CruiseShopParentListPic> {
        // Collects every file under path and sorts it oldest first by lastModified. Each file is
        // then deleted, kept, or logged as expired, and kept files become list entries.
        val files = getFilesye(path, ArrayList())
        val mlist = mutableListOf<CruiseShopParentListPic>()
        if (files.size > 0) {
            // 升序
            Collections.sort(files, object : Comparator<File> {
                override fun compare(file: File, newFile: File): Int {
                    return if (file.lastModified() < newFile.lastModified()) {
                        -1
                    } else if (file.lastModified() == newFile.lastModified()) {
                        0
                    } else {
                        1
                    }
                }
            })
            for (i in files.indices) {

                // The retention setting is read again for each file. Its value is in hours;
                // dividing by 24 truncates it to days.
                val tem_db_invaild_time = CruiseConfigUtils.getTempDbInvalidTime(mContext)

                // A setting of 30 days or less (for example 48 hours, which gives 2) uses the
                // fixed 30-day expiry. A larger one, such as 1000 hours (41 days), expires files
                // older than that many hours.
                val isOverKill = if (tem_db_invaild_time / 24 <= 30) {
                    isOver30Days(files[i].lastModified())
                } else {
                    !isAddFile(files[i].lastModified(), tem_db_invaild_time)
                }
                if (isOverKill) {
                    //过期文件删除
                    val days = tem_db_invaild_time / 24
                    // Deletion and its log entry run in a GlobalScope IO coroutine, so the file
                    // may still exist after this method returns. Only the list being built here is
                    // sure to leave it out.
                    GlobalScope.launch(Dispatchers.IO) {
                        val content = "文件删除-- 文件名称：${files[i].path},图片时间：${files[i].lastModified()},\n企业配置：$tem_db_invaild_time" + "h($days" + "天)" + ",系统时间：${System.currentTimeMillis()}"
                        files[i].delete()
                        LogSaveUtils.saveLogFile(mContext, "tempdb", content)
                    }
                } else {
                    val days = tem_db_invaild_time / 24
                    val isAddFile = isAddFile(files[i].lastModified(), tem_db_invaild_time)
                    // Files that have passed the expiry check still need to be younger than the
                    // configured hours to be listed. With 48 hours, a 10-day-old file is neither
                    // deleted nor listed; only the "expired, not deleted" log records it.
                    if (isAddFile) {
                        val flagmodel = CruiseShopParentListPic()
                        // The type is matched by contains, not by suffix. A .jpg gets attachType
                        // "0". An .mp4 gets "1" plus its size in KB and the value from
                        // VideoUtils.getVideoDuration divided by 1000. A file matching neither is
                        // still added, with only lastModified set.
                        if (files[i].path.contains(".jpg")) {
                            flagmodel.attachType = "0"
                            flagmodel.url = files[i].path
                        } else if (files[i].path.contains(".mp4")) {
                            flagmodel.attachType = "1"
                            flagmodel.url = files[i].path
                            flagmodel.size = "" + files[i].length() / 1024
                            flagmodel.videoTime = (VideoUtils.getVideoDuration(files[i].path) / 1000).toString()
                        }
                        flagmodel.lastModified = files[i].lastModified()
                        mlist.add(flagmodel)
                    } else {
                        GlobalScope.launch(Dispatchers.IO) {
                            val content = "文件过期未删除-- 文件名称：${files[i].path},图片时间：${files[i].lastModified()},\n企业配置：$tem_db_invaild_time" + "h($days" + "天)" + ",系统时间：${System.currentTimeMillis()}"
                            LogSaveUtils.saveLogFile(mContext, "tempdb", content)
                        }
                    }
                }
            }
        }

        return mlist
    }


    fun listFileByModifyTimeAll(
        mContext: Context,
        path: String?
    ): MutableList<CruiseShopParentListPic> {

        // Same scan and oldest-first sort as listFileByModifyTime, but with no expiry, deletion or
        // logging. Files that are neither .jpg nor .mp4 are skipped.
        val files = getFilesye(path, ArrayList())
        val mlist = mutableListOf<CruiseShopParentListPic>()
        if (files.size > 0) {
            // 升序
            Collections.sort(files, object : Comparator<File> {
                override fun compare(file: File, newFile: File): Int {
                    return if (file.lastModified() < newFile.lastModified()) {
                        -1
                    } else if (file.lastModified() == newFile.lastModified()) {
                        0
                    } else {
                        1
                    }
                }
            })
            for (i in files.indices) {
                    val flagmodel = CruiseShopParentListPic()
                    if (files[i].path.contains(".jpg")) {
                        flagmodel.attachType = "0"
                        flagmodel.url = files[i].path
                    } else if (files[i].path.contains(".mp4")) {
                        flagmodel.attachType = "1"
                        flagmodel.url = files[i].path
                        flagmodel.size = (files[i].length() / 1024).toString()
                        flagmodel.videoTime =
                            (VideoUtils.getVideoDuration(files[i].path) / 1000).toString()
                    } else {
                        continue
                    }
                    flagmodel.lastModified = files[i].lastModified()
                    mlist.add(flagmodel)
                }
            }

        return mlist
    }

     fun getFilesye(realpath: String?, files: MutableList<File>): List<File> {
        // Walks the tree depth first and appends only regular files to the files accumulator,
        // which is also the return value. A path that is not a directory adds nothing.
        val realFile = File(realpath)
        if (realFile.isDirectory) {
            val subfiles: Array<File> = realFile.listFiles()
            for (file in subfiles) {
                if (file.isDirectory) {
                    getFilesye(file.absolutePath, files)
                } else {
                    files.add(file)
                }
            }
        }
        return files
    }

    fun getStartOfDayTimestamp(fileTime: Long): Long {
        // Local midnight of the file's day, using the device's default time zone and calendar.
        val fileCalendar: Calendar = Calendar.getInstance()
        fileCalendar.setTimeInMillis(fileTime)
        fileCalendar.set(Calendar.HOUR_OF_DAY, 0) //时
        fileCalendar.set(Calendar.MINUTE, 0) //分
        fileCalendar.set(Calendar.SECOND, 0) //秒
        fileCalendar.set(Calendar.MILLISECOND, 0) //毫秒
        return fileCalendar.getTimeInMillis()
    }

    fun isAddFile(fileTime: Long, taskTime: String?): Boolean {
        // A null or empty rule defaults to 3 days (259,200,000 ms) after the file time. The same
        // default applies to any rule containing none of the keywords below.
        if (null == taskTime||taskTime.isNullOrEmpty()) {
            return System.currentTimeMillis() < fileTime + (3 * 24 * 60 * 60 * 1000)
        }
        when {
            // Rules have the form KEYWORD_n. The part after the first underscore must parse as an
            // Int, otherwise split indexing or toInt throws. Example: AFTERHOURS_2 on a file from
            // 10:00 allows adding until 12:00.
            taskTime.contains("AFTERSECONDS") -> { // 几秒钟 后可补传
                val status = taskTime.split("_")
                val seconds1 = status[1].toInt()
                return System.currentTimeMillis() < fileTime + seconds1 * 1000L
            }
            taskTime.contains("AFTERHOURS") -> { // 几小时后可补传
                val status = taskTime.split("_")
                val seconds1 = status[1].toInt()
                return System.currentTimeMillis() < fileTime + seconds1 * 60L * 60L * 1000L
            }
            // Measured from the file's local midnight. NEXTDAYATHOURS_8 allows adding until 08:00
            // the next day, and NEXTDAYATSECONDS_3600 allows it until 01:00 the next day.
            taskTime.contains("NEXTDAYATHOURS") -> { // 第二天几点后可补传
                val status = taskTime.split("_")
                val seconds1 = status[1].toInt()
                return System.currentTimeMillis() < (getStartOfDayTimestamp(fileTime) + (seconds1+24) * 60 * 60 * 1000)
            }
            taskTime.contains("NEXTDAYATSECONDS") -> { // 第二天几秒后可补传
                val status = taskTime.split("_")
                val seconds1 = status[1].toInt()
                return System.currentTimeMillis() < (getStartOfDayTimestamp(fileTime) + (60 * 60 * 24 * 1000) + seconds1 * 1000)
            }
            else -> {
               return System.currentTimeMillis() < fileTime + (3 * 24 * 60 * 60 * 1000)
            }
        }
    }

    /**
     * Long arithmetic keeps large hour counts from overflowing. Example: with 48 hours, a file
     * modified 47 hours ago returns true and one modified 49 hours ago returns false.
     */
    fun isAddFile(fileTime: Long, hours: Int): Boolean {
        // 文件时间加配置小时数仍晚于当前时间则保留
        return System.currentTimeMillis() < fileTime + (hours * 60L * 60L * 1000L)
    }

    /**
     * The Int product 86,400,000 is widened by 30L, giving 2,592,000,000 ms. True means the file
     * is more than 30 days old.
     */
    fun isOver30Days(fileTime: Long): Boolean {
        //文件时间加30天早于当前时间则已经过期 true
        return System.currentTimeMillis() > fileTime + (60 * 60 * 24 * 1000 * 30L)
    }

    fun fillCruisePatrolBundle(
        isTemplate: Int,
        templateId: String?,
        isHistory: Boolean,
        mShopListObj: ShopListObj?,
        parentList: List<SubscribeEntity?>?,
        address: String?,
        filePath: String?,
        taskId: String?,
        shopId: String?,
        checkType: Int,
        checkTaskId: Int,
        categroyIds: String?,
        _isPlanWithTempate: Boolean?=false,
        isSceneAssociationCheckItems: Boolean? = false
    ) : Bundle {

        // The receiving screen must read these exact keys. Null nullable booleans are stored as
        // false.
        val bd = Bundle()
        bd.putInt(
            "INTENT_TAG_TYPE",
            isTemplate
        )
        bd.putInt("type", checkType)
        bd.putString("id", taskId)
        bd.putString("extra_id", templateId)
        bd.putString("INTENT_SHOP_ID", shopId)
        bd.putBoolean("boolean", isHistory)
        bd.putString("tab_message", address)
        bd.putString("picture", filePath)
        bd.putSerializable("shop_list", mShopListObj)
        // The cast to Serializable throws ClassCastException if parentList's runtime type is not
        // Serializable. A null list is stored as null.
        bd.putSerializable("list", parentList as Serializable?)
        bd.putInt("checktask_id", checkTaskId)
        bd.putString("template_category_id", categroyIds)
        bd.putBoolean("plan.with.templateid", _isPlanWithTempate?:false)
        bd.putBoolean("scene.association.check.items", isSceneAssociationCheckItems?:false)
        return bd
    }

    fun isHasRpMoney(moneyStr: String?): Boolean {
        // Only null, "0" and "0.0" count as no money. Strings such as "0.00" or "" return true.
        return moneyStr != "0" && moneyStr != "0.0" && moneyStr != null
    }
}
