/*
 * Helpers that render and update the rows of an inspection checklist, with no state of their own.
 * updateWidget and updateWidgetNew map an item's viewShopStatus (-1, 0, 1, 2 or other), score,
 * money and photo flags onto a view binding, and they also write data.money and data.desConfig
 * back into the item. changeItemState and changeItemStateNew turn a tapped radio button into a
 * target status and a list of per-rule changes. They either report these through
 * onDetailRulesChange or, when needJumpSayDialog or needJumpSayNew asks for more input, pack
 * everything into a Bundle through gotoPhotoAction or quickPhotoAction. The title helpers share
 * searchPos to highlight keyword matches.
 */
package com.teldatro.lib_patrol_shop.configs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.IRulesCheckCallBack
import com.teldatro.lib_patrol_shop.adapter.IRulesCheckable
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopDetailListBinding
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutCruiseSayBottomBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.ConfigSnapSwitch
import com.teldatro.model.cruise.CruiseConstants
import com.teldatro.model.cruise.CruiseOperateBean
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DescribeConfig
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.handover.PicBo
import com.teldatro.model.problem.UserInfo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.HtmlUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.dialog.SimpleListBean
import com.socks.library.KLog
import java.io.Serializable

object CruiseModelUtils {
    /**
     * Log tag for every KLog call in this object. Its text is not the object's name, so filter
     * logs by this exact string.
     */
    const val TAG = "CruiseConfigUtils"

    /**
     * Resets ruleStatus to 0 on each rule, in place. An empty list does nothing. Only ruleStatus
     * is touched; the status field, which the other methods here read and compare, keeps its
     * value.
     */
    fun setDetailRulesUncheck(list: List<CruiseRulesBo>) {
        if (!ListUtils.isEmpty(list)) {
            for (bo in list) {
                bo.ruleStatus = 0
            }
        }
    }

    /**
     * Counts the rows whose info has parentEvaluationId equal to the argument and isComplete true,
     * skipping headers and a leading block of rows. A null list gives 0. A null parentEvaluationId
     * only matches infos whose id is also null, because == compares by equals.
     */
    fun getCompletedCount(
        datas: List<ElemeGroupedItem>?,
        parentEvaluationId: String?
    ): Int {
        KLog.i(
            TAG,
            "getCompletedCount:" + datas?.size + ",parentEvaluationId:"
                    + parentEvaluationId
        )
        var count = 0
        if (datas == null) return count
        var i = 0
        val max = datas.size
        var recommendCount = 0
        while (i < max) {
            val cruiseShopDBviewListObj: ElemeGroupedItem = datas[i]
            // When a row has isRecommend set, the skip threshold becomes its recommendCount plus
            // one, and a null recommendCount counts as 0. Example: row 0 is a recommend row with
            // recommendCount 3, so the threshold becomes 4 and rows 0 to 4 are never counted. With
            // no recommend rows the threshold stays 0, so only row 0 is skipped. Any exception
            // while reading these fields is swallowed and the previous threshold is kept.
            try {
                if (cruiseShopDBviewListObj.isRecommend == true) {
                    recommendCount = cruiseShopDBviewListObj.recommendCount ?: 0
                    recommendCount++
                }
            } catch (e: Exception) {
            }
            // The test is strictly greater than, so the row at the threshold index itself is also
            // skipped, and a later recommend row can raise or lower the threshold for the rows
            // after it.
            if (i > recommendCount && !cruiseShopDBviewListObj.isHeader && !cruiseShopDBviewListObj.isRealHeader) {
                if (cruiseShopDBviewListObj.info != null
                    && cruiseShopDBviewListObj.info.parentEvaluationId == parentEvaluationId && cruiseShopDBviewListObj.info.isComplete
                ) {
                    count++
                    KLog.i(
                        TAG,
                        "isComplete:" + cruiseShopDBviewListObj.info.isComplete
                                + "," + cruiseShopDBviewListObj.info.viewShopName
                    )
                }
            }
            i++
        }
        return count
    }

    /**
     * Swaps the tapped radio button for its animation view and plays it. INVISIBLE rather than
     * GONE keeps the button's space, so the animation sits where the button was without shifting
     * its neighbours. A null view, or an id other than the three buttons, leaves everything
     * unchanged.
     */
    fun startRotateAnimation(
        v: View?,
        binding: LayoutCruiseSayBottomBinding
    ) {
        when (v?.id) {
            R.id.positive_rb -> {
                binding.positiveRb.visibility = View.INVISIBLE
                binding.animationRight.visibility = View.VISIBLE
                binding.animationRight.playAnimation()
            }
            R.id.negative_rb -> {
                binding.negativeRb.visibility = View.INVISIBLE
                binding.animationError.visibility = View.VISIBLE
                binding.animationError.playAnimation()
            }
            R.id.unfit_rb -> {
                binding.unfitRb.visibility = View.INVISIBLE
                binding.animationUnfit.visibility = View.VISIBLE
                binding.animationUnfit.playAnimation()
            }
        }
    }

    /**
     * Same swap for the simple row binding, with a different mapping: positive and unfit both play
     * animationLeft, and negative plays animationRight. The sibling buttons are also rearranged.
     * After positive, negative stays shown and unfit is removed. After negative, positive is
     * shown. After unfit, both other buttons are removed. A null binding makes every call a no-op
     * through the safe calls.
     */
    fun startRotateAnimation(
        v: View?,
        binding: ItemCruiseShopSimpleBinding?
    ) {
        when (v?.id) {
            R.id.positive_rb -> {
                binding?.positiveRb?.visibility = View.INVISIBLE
                binding?.negativeRb?.visibility = View.VISIBLE
                binding?.unfitRb?.visibility = View.GONE
                binding?.animationLeft?.visibility = View.VISIBLE
                binding?.animationLeft?.playAnimation()
            }
            R.id.negative_rb -> {
                binding?.positiveRb?.visibility = View.VISIBLE
                binding?.negativeRb?.visibility = View.INVISIBLE
                binding?.unfitRb?.visibility = View.GONE
                binding?.animationRight?.visibility = View.VISIBLE
                binding?.animationRight?.playAnimation()
            }
            R.id.unfit_rb -> {
                binding?.unfitRb?.visibility = View.INVISIBLE
                binding?.negativeRb?.visibility = View.GONE
                binding?.positiveRb?.visibility = View.GONE
                binding?.animationLeft?.visibility = View.VISIBLE
                binding?.animationLeft?.playAnimation()
            }
        }
    }

    /**
     * Renders the bottom bar of one item: remark text, the not-applicable button, the money and
     * its multiplier, then one of two score paths chosen by whether scoreOptions is set, then the
     * photo buttons and the more-menu icon. It mutates data.money, so callers that read money
     * afterwards see the defaulted value. isTemplate is only used to pick the minus-score label.
     */
    fun updateWidget(
        data: CruiseShopDBviewListObj,
        binding: LayoutCruiseSayBottomBinding,
        position: Int,
        rulesAdapter: IRulesCheckable,
        checkType: Int,
        isTemplate: Int,
        isOperate: Boolean = true
    ) {
        // checkType 2 shows inspectorRemark and falls back to the remarks placeholder. Every other
        // checkType shows description and falls back to say_something. Placeholders are grey and
        // real text is black, so the two cases can be told apart on screen.
        if (checkType == 2) {
            if (TextUtils.isEmpty(data.inspectorRemark)) {
                binding.contentSayTv.setText(binding.root.resources.getString(R.string.remarks))
                binding.contentSayTv.setTextColor(
                    binding.root.resources.getColor(
                        R.color.color_B2B2B2
                    )
                )
            } else {
                binding.contentSayTv.text = data.inspectorRemark
                binding.contentSayTv.setTextColor(
                    binding.root.resources.getColor(
                        R.color.main_text_black_color
                    )
                )
            }
        } else {
            if (TextUtils.isEmpty(data.description)) {
                binding.contentSayTv.setText(binding.root.resources.getString(R.string.say_something))
                binding.contentSayTv.setTextColor(
                    binding.root.resources.getColor(
                        R.color.color_B2B2B2
                    )
                )
            } else {
                binding.contentSayTv.text = data.description
                binding.contentSayTv.setTextColor(
                    binding.root.resources.getColor(
                        R.color.main_text_black_color
                    )
                )
            }
        }

        if (data.isShowNotApplicable == 1) {
            binding.unfitRb.visibility = View.VISIBLE
        } else {
            binding.unfitRb.visibility = View.GONE
        }
        if (data.isHasStandardPic) {
            binding.standardPicIv.visibility = View.VISIBLE
        } else {
            binding.standardPicIv.visibility = View.GONE
        }
        // Only a null money shows "0". An empty string is shown as empty, and the status branches
        // below may then replace it.
        binding.detailMoneyTv.text = if (data.money == null) "0" else data.money
        // The multiplier note appears only for status 0 with penaltyTimesEnabled "1", or status 1
        // with rewardTimesEnabled "1". Example: singleMoney "-5" and moneyTimes 3 give abs 5.0,
        // which shows "(5.0x3)". A singleMoney that parses to 0 hides the note. A non-numeric
        // singleMoney makes Float.valueOf throw.
        if((data.viewShopStatus == 0
                        && data.penaltyTimesEnabled == "1")
                || (data.viewShopStatus == 1
                        && data.rewardTimesEnabled == "1")){
            val singleMoney = java.lang.Float.valueOf(if((data.singleMoney == null)) "0" else data.singleMoney!!)
            val value: Float = Math.abs(singleMoney)
            val moneyDesc = "(" + value + "x" + data.moneyTimes + ")"
            if (value > 0) {
                binding.moneyDescTv.visibility = View.VISIBLE
                binding.moneyDescTv.text = moneyDesc
            } else {
                binding.moneyDescTv.visibility = View.GONE
            }
        }else{
            binding.moneyDescTv.visibility = View.GONE
        }
        // totalScore is shown as given. It can be null, because no default is applied here, unlike
        // score and money.
        binding.evaluationScoreTv.text = data.totalScore
        // Path used when the item has score options. The money layout is switched on first, and
        // each status branch then turns it off or leaves it on.
        if(data.scoreOptions != null){
            binding.shopDetailScoreTv.text = if((data.score == null)) "0" else data.score!!
            showMoneyLayout(binding, true)
            // Status -1 selects unfit_rb, locks the rule list, and hides every edit control
            // together with the score, money, count and extra-score areas.
            when (data.viewShopStatus) {
                -1 -> {
                    binding.radioGroup.check(R.id.unfit_rb)
                    rulesAdapter.setCheckable(false)
                    binding.scoreEditIv.visibility = View.GONE
                    binding.scoreCountEdit.visibility = View.GONE
                    binding.moneyEditIv.visibility = View.GONE
                    binding.shopDetailScoreTv.setTextColor(binding.root.resources.getColor(R.color.color_B2B2B2))
                    binding.scoreCountLinContainer.visibility = View.GONE
                    showMoneyLayout(binding, false)
                    showScoreLayout(binding, false)
                    binding.extraScoreLl.visibility = View.GONE
                }
                // Status 1 selects positive_rb and locks the rule list. The money row appears only
                // when PatrolUtils.isHasRpMoney accepts rewardMoney. money is seeded from
                // rewardMoney only while it is empty, so an amount already entered survives a
                // re-render. Without a reward, money is forced to "0".
                1 -> {
                    binding.radioGroup.check(R.id.positive_rb)
                    rulesAdapter.setCheckable(false)
                    binding.scoreEditIv.visibility = View.VISIBLE
                    binding.shopDetailScoreTv.setTextColor(binding.root.resources.getColor(R.color.color_FF33333))
                    showScoreLayout(binding, true)

                    if (PatrolUtils.isHasRpMoney(data.rewardMoney)) {
                        KLog.i(TAG, "showMoneyLayout(View.VISIBLE)")
                        showMoneyLayout(binding,  true)
                        if (data.isAllowCustomAmountQualified == 1)
                            binding.moneyEditIv.visibility = View.VISIBLE
                        else
                            binding.moneyEditIv.visibility = View.GONE
                        if (TextUtils.isEmpty(data.money))
                            data.money = data.rewardMoney

                        KLog.i(
                            TAG, "setChangeScore : 奖励金额: " + data.money

                        )
                    } else {
                        showMoneyLayout(binding, false)
                        data.money = "0"
                    }
                }
                // Status 0 mirrors status 1, using penaltyMoney and
                // isAllowCustomAmountUnqualified. The rule list is editable only when isOperate is
                // true, and the score text turns red.
                0 -> {
                    KLog.i(TAG, "update item case 0: 不合格！isOperate:" + isOperate + "~")
                    binding.radioGroup.check(R.id.negative_rb)
                    rulesAdapter.setCheckable(isOperate)

                    showScoreLayout(binding, true)
                    binding.scoreEditIv.visibility = View.VISIBLE
                    binding.shopDetailScoreTv.setTextColor(binding.root.resources.getColor(R.color.color_FF1111))
                    if (PatrolUtils.isHasRpMoney(data.penaltyMoney)) {
                        KLog.i(TAG, "showMoneyLayout(View.VISIBLE)")
                        showMoneyLayout(binding,  true)
                        if (data.isAllowCustomAmountUnqualified == 1)
                            binding.moneyEditIv.visibility = View.VISIBLE
                        else
                            binding.moneyEditIv.visibility = View.GONE
                        if (TextUtils.isEmpty(data.money))
                            data.money = data.penaltyMoney
                        KLog.i(
                            TAG, "setChangeScore : 惩罚金额: " + data.money

                        )
                    } else {
                        showMoneyLayout(binding, false)
                        data.money = "0"
                    }
                }
                // Status 2 clears the radio group with check(-1) and hides score, money, count and
                // extra-score. money only defaults to "0" when empty, so an earlier amount is
                // kept.
                2 -> {


                    binding.shopDetailScoreTv.setTextColor(binding.root.resources.getColor(R.color.color_B2B2B2))

                    binding.scoreCountLinContainer.visibility = View.GONE
                    binding.radioGroup.check(-1)
                    rulesAdapter.setCheckable(isOperate)

                    showScoreLayout(binding, false)
                    showMoneyLayout(binding, false)

                    binding.scoreEditIv.visibility = View.GONE
                    binding.scoreCountEdit.visibility = View.GONE
                    binding.moneyEditIv.visibility = View.GONE
                    binding.extraScoreLl.visibility = View.GONE
                    if (TextUtils.isEmpty(data.money)) data.money = "0"
                }
                else -> {
                    binding.radioGroup.check(-1)
                    rulesAdapter.setCheckable(isOperate)

                    binding.scoreEditIv.visibility = View.GONE
                    binding.scoreCountEdit.visibility = View.GONE
                    binding.moneyEditIv.visibility = View.GONE
                    if (TextUtils.isEmpty(data.money)) data.money = "0"
                }
            }
        }else{
            // Path used when there are no score options. A repeatable item shows a count with
            // data.times instead of a score or money.
            if (data.repeatable) {
                showScoreLayout(binding, false)
                showMoneyLayout(binding, false)
                binding.scoreCountLinContainer.visibility = View.VISIBLE
                binding.scoreCountTv.text = "${data.times}"
            } else {
                binding.scoreCountLinContainer.visibility = View.GONE
                // The score texts are filled whenever showScore is true, or when a manual
                // deduction is needed for status 0. The layout itself follows showScore alone
                // here. The status 0 branch further down shows the layout when
                // unqualifiedNeedInputRedudence is set, and then these texts are already in place.
                if (data.showScore == true || (data.unqualifiedNeedInputRedudence && data.viewShopStatus == 0)) {
                    KLog.i(
                        TAG,
                        "show score layout showScore:" + data.showScore + "! show score layout or not!"
                    )
                    showScoreLayout(binding, (data.showScore == true))

                    // For a manual deduction the label depends on isTemplate: 1 picks the template
                    // wording, and every other value picks the minus-score wording. The value
                    // shown is ruleRedudence, with null shown as "0".
                    if (data.viewShopStatus == 0 && data.unqualifiedNeedInputRedudence) {
                        if (isTemplate != 1)
                            binding.realScoreTagTv.text =
                                binding.root?.resources?.getString(R.string.cruise_minus_score)
                        else
                            binding.realScoreTagTv.text =
                                binding.root?.resources?.getString(R.string.cruise_minus_score_template)

                        binding.shopDetailScoreTv.text = data.ruleRedudence ?: "0"
                        KLog.i(
                            TAG,
                            "current index：" + position + "  手动输入倒扣分ruleRedudence ：" + data.ruleRedudence
                        )
                    } else {
                        KLog.i(
                            TAG,
                            "current index：" + position + "  score ：" + data.score
                        )
                        binding.realScoreTagTv.text =
                            binding.root?.resources?.getString(R.string.str_only_score)
                        binding.shopDetailScoreTv.text = if ((data.score == null)) "0" else data.score
                    }
                } else {
                    KLog.i(TAG, "score type is 2 hide the score layout!")
                    showScoreLayout(binding, false)
                }
            }
            // Applies the radio selection, rule checkability and edit controls for this path. It
            // runs after the score texts above, so its hide calls win over what the score block
            // showed.
            when (data.viewShopStatus) {
                -1 -> {
                    binding.radioGroup.check(R.id.unfit_rb)
                    rulesAdapter.setCheckable(false)
                    binding.scoreEditIv.visibility = View.GONE
                    binding.scoreCountEdit.visibility = View.GONE
                    binding.moneyEditIv.visibility = View.GONE
                    binding.shopDetailScoreTv.setTextColor(binding.root.resources.getColor(R.color.color_B2B2B2))
                    binding.scoreCountLinContainer.visibility = View.GONE
                    showMoneyLayout(binding, false)
                    showScoreLayout(binding, false)
                    binding.extraScoreLl.visibility = View.GONE
                }
                // Status 1: the score edit icon follows qualifiedEditable, and money is seeded
                // from rewardMoney only when empty. When there is no reward, this branch hides
                // only the money edit icon and sets money to "0".
                1 -> {
                    binding.radioGroup.check(R.id.positive_rb)
                    rulesAdapter.setCheckable(false)

                    binding.scoreCountLinContainer.visibility = View.GONE
                    if (data.qualifiedEditable)
                        binding.scoreEditIv.visibility = View.VISIBLE
                    else
                        binding.scoreEditIv.visibility = View.GONE
                    binding.scoreCountEdit.visibility = View.GONE
                    binding.shopDetailScoreTv.setTextColor(binding.root.resources.getColor(R.color.color_FF33333))
                    if (PatrolUtils.isHasRpMoney(data.rewardMoney)) {
                        KLog.i(TAG, "showMoneyLayout(View.VISIBLE)")
                        showMoneyLayout(binding, true)
                        if (data.isAllowCustomAmountQualified == 1)
                            binding.moneyEditIv.visibility = View.VISIBLE
                        else
                            binding.moneyEditIv.visibility = View.GONE
                        if (TextUtils.isEmpty(data.money))
                            data.money = data.rewardMoney

                        KLog.i(
                            TAG, "setChangeScore : 奖励金额: " + data.money

                        )
                    } else {
                        binding.moneyEditIv.visibility = View.GONE
                        data.money = "0"
                    }

                    if ((if (data.maxRewardScore == null) "0" else data.maxRewardScore!!).toDouble() > 0) {
                        binding.extraScoreLl.visibility = View.VISIBLE
                        binding.extraScoreEditIv.visibility = if (isOperate) View.VISIBLE else View.GONE
                        binding.extraScoreTv.text = if (data.rewardScore == null)  "0" else data.rewardScore
                    } else {
                        binding.extraScoreLl.visibility = View.GONE
                    }
                }
                // Status 0: the score edit icon shows when the score is editable or a manual
                // deduction is needed. Money handling matches status 1 but uses penaltyMoney, and
                // the rule list is checkable only with isOperate.
                0 -> {
                    KLog.i(TAG, "update item case 0: 不合格！isOperate:" + isOperate + "~")
                    binding.radioGroup.check(R.id.negative_rb)
                    rulesAdapter.setCheckable(isOperate)
                    if (data.unqualifiedEditable || data.unqualifiedNeedInputRedudence)
                        binding.scoreEditIv.visibility = View.VISIBLE
                    else
                        binding.scoreEditIv.visibility = View.GONE
                    binding.shopDetailScoreTv.setTextColor(binding.root.resources.getColor(R.color.color_FF1111))
                    if (PatrolUtils.isHasRpMoney(data.penaltyMoney)) {
                        KLog.i(TAG, "showMoneyLayout(View.VISIBLE)")
                        showMoneyLayout(binding, true)
                        if (data.isAllowCustomAmountUnqualified == 1)
                            binding.moneyEditIv.visibility = View.VISIBLE
                        else
                            binding.moneyEditIv.visibility = View.GONE
                        if (TextUtils.isEmpty(data.money))
                            data.money = data.penaltyMoney
                        KLog.i(
                            TAG, "setChangeScore : 惩罚金额: " + data.money

                        )
                    } else {
                        showMoneyLayout(binding, false)
                        data.money = "0"
                    }

                    // A repeatable item shows the editable count and hides the score. With
                    // timesType 1 and at least one rule, the count is derived from the rules and
                    // cannot be edited. Example: rule statuses 0, 1 and 0 show "2". With timesType
                    // 1 but no rules, the count keeps the times text set above.
                    if (data.repeatable) {
                        binding.scoreCountLinContainer.visibility = View.VISIBLE
                        binding.scoreCountEdit.visibility = View.VISIBLE
                        showScoreLayout(binding, false)
                        if (data.timesType == 1) {
                            if ((data?.rulesBoList?.size ?: 0) > 0) {
                                binding.scoreCountEdit.visibility = View.GONE
                                var selectCount = 0;
                                data?.rulesBoList?.forEach {
                                    if (it.status == 0) {
                                        selectCount += 1;
                                    }
                                }
                                binding.scoreCountTv.text = "${selectCount}"
                            }
                        }
                    } else {
                        binding.scoreCountLinContainer.visibility = View.GONE
                        binding.scoreCountEdit.visibility = View.GONE
                        // A non-repeatable item shows the score layout when showScore is true or a
                        // deduction must be typed in.
                        if (data.showScore || data.unqualifiedNeedInputRedudence) {
                            showScoreLayout(binding, true)
                        } else
                            showScoreLayout(binding, false)
                    }
                    binding.extraScoreLl.visibility = View.GONE
                }
                // Status 2 hides every edit control and the extra-score row, and clears the
                // selection.
                2 -> {


                    binding.shopDetailScoreTv.setTextColor(binding.root.resources.getColor(R.color.color_B2B2B2))

                    binding.scoreCountLinContainer.visibility = View.GONE
                    binding.radioGroup.check(-1)
                    rulesAdapter.setCheckable(isOperate)

                    binding.scoreEditIv.visibility = View.GONE
                    binding.scoreCountEdit.visibility = View.GONE
                    binding.moneyEditIv.visibility = View.GONE
                    binding.extraScoreLl.visibility = View.GONE
                    if (TextUtils.isEmpty(data.money))
                        data.money = "0"
                }

                else -> {
                    binding.radioGroup.check(-1)
                    rulesAdapter.setCheckable(isOperate)
                    binding.scoreEditIv.visibility = View.GONE
                    binding.scoreCountEdit.visibility = View.GONE
                    binding.moneyEditIv.visibility = View.GONE
                    if (TextUtils.isEmpty(data.money))
                        data.money = "0"
                }
            }
        }

        // forbidPic 1 hides both photo entry points. Any other value shows them.
        if (data.forbidPic == 1) {
            KLog.i(TAG, "hide the camera layout!：position:" + position + " forbidPic:" + data.forbidPic)
            binding.takePhotoIv.visibility = View.GONE
            binding.itemChooseIv.visibility = View.GONE
        } else {
            KLog.i(TAG, "show camera layout! position:" + position + " forbidPic:" + data.forbidPic)
            binding.takePhotoIv.visibility = View.VISIBLE
            binding.itemChooseIv.visibility = View.VISIBLE

        }
        // The full more-menu list is built only to count it. The more icon shows only when at
        // least one entry would appear, so this stays in step with getMoreOperateList.
        val size: Int =
            getMoreOperateList(data, binding, position, isOperate, binding.root.context).size
        if (size > 0) {
            binding.operateMoreIv.visibility = View.VISIBLE
        } else {
            binding.operateMoreIv.visibility = View.GONE
        }

    }


    /**
     * Renders the compact row binding. The rulesAdapter may be null, and every setCheckable call
     * is then skipped. forbScore true keeps the score card hidden in every branch that would show
     * it. Like updateWidget, it writes data.money and may fill data.desConfig.
     */
    fun updateWidgetNew(
        viewModelType: Int = 11, data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding, position: Int, rulesAdapter: IRulesCheckable?, checkType: Int, isOperate: Boolean = true, forbScore: Boolean = false
    ) {
        KLog.i(TAG, "set sayTv  " + data.viewShopName + "------>:" + data.description + ",status:" + data.viewShopStatus)
        if (checkType == 2) {
            if (TextUtils.isEmpty(data.inspectorRemark)) {
                binding.contentSayTv.setText(binding.root.resources.getString(R.string.remarks))
                binding.contentSayTv.setTextColor(
                    binding.root.resources.getColor(
                        R.color.color_B2B2B2
                    )
                )

                // 添加描述配置项
                if (null == data.desConfig && !TextUtils.isEmpty(data.describeConfig)) {
                    data.desConfig =
                        GsonUtils.fromJson<DescribeConfig>(
                            data.describeConfig ?: "",
                            DescribeConfig::class.java
                        )
                }

            } else {
                binding.contentSayTv.text = data.inspectorRemark
                binding.contentSayTv.setTextColor(
                    binding.root.resources.getColor(
                        R.color.main_text_black_color
                    )
                )
            }
        } else {
            if (TextUtils.isEmpty(data.description)) {
                binding.contentSayTv.setTextColor(
                    binding.root.resources.getColor(
                        R.color.color_B2B2B2
                    )
                )
                // 添加描述配置项
                if (null == data.desConfig && !TextUtils.isEmpty(data.describeConfig)) {
                    data.desConfig =
                        GsonUtils.fromJson<DescribeConfig>(
                            data.describeConfig ?: "",
                            DescribeConfig::class.java
                        )
                }

                // With no description, the prompt is shown only when a description is required for
                // the current status. The prompt text is picked by status, with status 0 and
                // status 1 each getting their own wording. Otherwise the prompt is hidden, after
                // its text is reset to say_something.
                if (PatrolUtils.isDescRequiredNew(data.desConfig, data.viewShopStatus)) {
                    binding.contentSayTv.visibility = View.VISIBLE
                    when (data.viewShopStatus) {
                        0 -> {
                            binding.contentSayTv.text =
                                binding.contentSayTv.resources.getString(R.string.tips_error_say_something)
                        }
                        1 -> {
                            binding.contentSayTv.text =
                                binding.contentSayTv.resources.getString(R.string.tips_ok_say_something)
                        }
                        else -> {
                            binding.contentSayTv.text =
                                binding.contentSayTv.resources.getString(R.string.say_something)
                        }
                    }
                } else {
                    KLog.i(TAG, "hide 说一说contentSayTv:" + data.description)
                    binding.contentSayTv.text =
                        binding.contentSayTv.resources.getString(R.string.say_something)
                    binding.contentSayTv.visibility = View.GONE
                }
            } else {
                KLog.i(TAG, "set say tv:" + data.description)
                binding.contentSayTv.visibility = View.VISIBLE
                binding.contentSayTv.text = data.description
                binding.contentSayTv.setTextColor(
                    binding.root.resources.getColor(
                        R.color.main_text_black_color
                    )
                )
            }
        }


        // A repeatable item in status 0 replaces the score with the count label and data.times,
        // and hides the money tag.
        if (data.repeatable && data.viewShopStatus == 0) {
            binding.scoreTagTv.text = binding.root.resources.getString(R.string.check_item_score_count)
            binding.scoreTv.text = "${data.times}"
            binding.moneyTagTv.visibility = View.GONE
            binding.scoreCardView.visibility = if (forbScore) View.GONE else View.VISIBLE
        } else {
            // The score card appears when any score or money reason applies to the current status,
            // and never for status -1. Example: status 1, showScore false, not editable, and
            // rewardMoney accepted by isHasRpMoney: the card shows, and so does the money tag.
            if (
                (data.showScore == true
                ||
                (data.unqualifiedNeedInputRedudence && data.viewShopStatus == 0) ||
                (data.qualifiedEditable && data.viewShopStatus == 1) ||
                (data.unqualifiedEditable && data.viewShopStatus == 0 ) ||
                (PatrolUtils.isHasRpMoney(data.rewardMoney) && data.viewShopStatus == 1) ||
                (PatrolUtils.isHasRpMoney(data.penaltyMoney) && data.viewShopStatus == 0))
                && data.viewShopStatus != -1
                ) {
                binding.scoreCardView.visibility = if (forbScore) View.GONE else View.VISIBLE
                binding.scoreTagTv.text = binding.root.resources.getString(R.string.score)
                if (data.viewShopStatus == 0 && PatrolUtils.isHasRpMoney(data.penaltyMoney)
                    || (data.viewShopStatus == 1 && PatrolUtils.isHasRpMoney(data.rewardMoney))
                ) {
                    binding.moneyTagTv.visibility = View.VISIBLE
                } else {
                    binding.moneyTagTv.visibility = View.GONE
                }

                // A manual deduction in status 0 always uses the template minus-score label here,
                // whatever isTemplate says, and shows ruleRedudence with null read as "0".
                if (data.viewShopStatus == 0 && data.unqualifiedNeedInputRedudence) {
                    binding.scoreTagTv.text =
                        binding.root?.resources?.getString(R.string.cruise_minus_score_template)
                    binding.scoreTv.text = data.ruleRedudence ?: "0"
                    KLog.i(
                        TAG,
                        "current index：" + position + "  手动输入倒扣分ruleRedudence ：" + data.ruleRedudence
                    )
                } else {
                    KLog.i(TAG, "current index：" + position + "  score ：" + data.score)
                    binding.scoreTagTv.text = binding.root?.resources?.getString(R.string.score)
                    binding.scoreTv.text = if ((data.score == null)) "0" else data.score
                }
            } else {
                KLog.i(TAG, "score type is 2 hide the score layout!")
                binding.scoreCardView.visibility = View.GONE
            }
        }

        // When photos are allowed, the camera and temp-album buttons show. The gallery button
        // needs isUploadFromPhotoAlbum to be exactly the string "1".
        if (data.forbidPic != 1) {
            KLog.i(TAG, "hide the camera layout!：position:" + position + " forbidPic:" + data.forbidPic)
            if("1" == data.isUploadFromPhotoAlbum){
                binding.operateGalleryIv.visibility = View.VISIBLE
            }else{
                binding.operateGalleryIv.visibility = View.GONE
            }
            binding.takePhotoIv.visibility = View.VISIBLE
            binding.operateTempIv.visibility = View.VISIBLE
        } else {
            KLog.i(TAG, "show camera layout! position:" + position + " forbidPic:" + data.forbidPic)
            binding.operateGalleryIv.visibility = View.GONE
            binding.takePhotoIv.visibility = View.GONE
            binding.operateTempIv.visibility = View.GONE
        }

        // The standard icon shows for a standard picture or when hasIssueLight is set. The ruler
        // icon shows only when isTemplate is 1.
        if ((data.isHasStandardPic || data.hasIssueLight)) {
            binding.operateStandardIv.visibility = View.VISIBLE
        } else {
            binding.operateStandardIv.visibility = View.GONE
        }

        if (data.isTemplate == 1) {
            binding.operateRulerIv.visibility = View.VISIBLE
        } else {
            binding.operateRulerIv.visibility = View.GONE
        }

        KLog.i(TAG, "updateWidgetNew~isShowNotApplicable:" + data.isShowNotApplicable)

        // Unlike updateWidget, status 1 here makes the rules checkable whatever isOperate is. For
        // status -1, all three buttons are shown regardless of isShowNotApplicable, so the checked
        // unfit button stays on screen.
        when (data.viewShopStatus) {
            -1 -> {
                binding.radioGroup.check(R.id.unfit_rb)
                rulesAdapter?.setCheckable(false)
                binding.positiveRb.visibility = View.VISIBLE
                binding.negativeRb.visibility = View.VISIBLE
                binding.unfitRb.visibility = View.VISIBLE
            }
            1 -> {
                KLog.i(
                    TAG, "update item case 1: 合格！isOperate:" + isOperate
                            + "~,选中合格按钮:radioGroup.check(R.id.positive_rb)"
                )
                binding.radioGroup.check(R.id.positive_rb)
                rulesAdapter?.setCheckable(true)
                binding.positiveRb.visibility = View.VISIBLE
                binding.negativeRb.visibility = View.VISIBLE
                if (data.isShowNotApplicable == 1) {
                    binding.unfitRb.visibility = View.VISIBLE
                } else {
                    binding.unfitRb.visibility = View.GONE
                }

                // Only data.money is touched here. The visibility of the money tag was already
                // decided in the score block above.
                if (PatrolUtils.isHasRpMoney(data.rewardMoney)) {
                    KLog.i(TAG, "showMoneyLayout(View.VISIBLE)")
                    if (TextUtils.isEmpty(data.money)) data.money = data.rewardMoney
                    KLog.i(TAG, "setChangeScore : 奖励金额: " + data.money)
                } else {
                    data.money = "0"
                }


            }
            0 -> {
                KLog.i(TAG, "update item case 0: 不合格！isOperate:" + isOperate + "~")
                binding.radioGroup.check(R.id.negative_rb)
                binding.positiveRb.visibility = View.VISIBLE
                binding.negativeRb.visibility = View.VISIBLE
                if (data.isShowNotApplicable == 1) {
                    binding.unfitRb.visibility = View.VISIBLE
                } else {
                    binding.unfitRb.visibility = View.GONE
                }
                rulesAdapter?.setCheckable(isOperate)
                if (PatrolUtils.isHasRpMoney(data.penaltyMoney)) {
                    KLog.i(TAG, "showMoneyLayout(View.VISIBLE)")
                    if (TextUtils.isEmpty(data.money)) data.money = data.penaltyMoney
                    KLog.i(TAG, "setChangeScore : 惩罚金额: " + data.money)
                } else {
                    data.money = "0"
                }
            }
            // Status 2 hides the score card even if the score block showed it. It works only
            // because this switch runs after that block.
            2 -> {
                binding.scoreCardView.visibility = View.GONE
                binding.radioGroup.check(-1)
                rulesAdapter?.setCheckable(isOperate)
                binding.positiveRb.visibility = View.VISIBLE
                binding.negativeRb.visibility = View.VISIBLE
                if (data.isShowNotApplicable == 1) {
                    binding.unfitRb.visibility = View.VISIBLE
                } else {
                    binding.unfitRb.visibility = View.GONE
                }
                if (TextUtils.isEmpty(data.money)) data.money = "0"
            }
            else -> {
                binding.radioGroup.check(-1)
                rulesAdapter?.setCheckable(isOperate)
                if (TextUtils.isEmpty(data.money)) data.money = "0"
            }
        }
    }


    /**
     * Builds the row's more menu, with entries tagged 0, 1 and 2 in their last argument.
     * Edit-rules needs status 0 or 1, the isCruiseUnfitRule company config, more than one rule,
     * and isInspection false. Share needs status 0 or 1 and the getShareStoreInspectors config.
     * Labels come from binding resources, so a null binding gives null labels, but the entries are
     * still added.
     */
    fun getMoreOperateList(data: CruiseShopDBviewListObj?, binding: LayoutCruiseSayBottomBinding?, position: Int, isOperate: Boolean, mContext: Context?, isInspection: Boolean = false): List<SimpleListBean> {
        val mList = mutableListOf<SimpleListBean>()

        if (data?.viewShopStatus == 0 || data?.viewShopStatus == 1) {
            KLog.i(TAG, "update item case 0: 不合格！isOperate:" + isOperate + "~")
            if (!CompanyConfigUtils.isCruiseUnfitRule(mContext)) {
                // 不显示规则详情
            } else {
                if ((data?.rulesBoList?.size ?: 0) > 1) {
                    if (!isInspection) {
                        // isInspection 为 false 时才展示
                        KLog.i(TAG, "ruletype :" + data?.ruleType)
                        val editRuleName =
                            binding?.root?.resources?.getString(R.string.edit_detail_rule)
                        mList.add(
                            SimpleListBean(
                                R.drawable.crm_store_ico_edit,
                                editRuleName,
                                false,
                                0,
                            )
                        )
                    }
                }
            }
            if (CompanyConfigUtils.getShareStoreInspectors(mContext)) {
                val shareName =
                    binding?.root?.resources?.getString(R.string.cruise_presentation_share_tv)
                mList.add(
                    SimpleListBean(
                        R.drawable.ico_share,
                        shareName,
                        false,
                        1
                    )
                )
            }
        }
        // The reset entry is left out only when the item has neither pictures nor a description.
        // It uses the okhttplib ListUtils rather than the imported one.
        if (com.oblaria.okhttplib.utils.ListUtils.isEmpty(data?.pictureList) && TextUtils.isEmpty(data?.description)) {
            KLog.i(
                TAG,
                "pos =====> {" + position + "} , " + data?.viewShopName + " 不显示重置选项！"
            )
        } else {
            // 显示重置
            val refreshName = binding?.root?.resources?.getString(R.string.pop_cruise_calendar_reset)
            mList.add(
                SimpleListBean(
                    R.drawable.ico_refresh_dark,
                    refreshName,
                    false,
                    2
                )
            )
        }
        return mList
    }

    /**
     * Gives a single delete entry, tagged 1, unless the item has neither pictures nor a
     * description. Only the item's pictureList and description are tested, not the picture at
     * picIndex.
     */
    fun getPicMoreList(data: CruiseShopDBviewListObj?, context: Context?, picIndex: Int, checkType: Int = 0): List<SimpleListBean> {
        val mList = mutableListOf<SimpleListBean>()

        if (com.oblaria.okhttplib.utils.ListUtils.isEmpty(data?.pictureList) && TextUtils.isEmpty(data?.description)) {
            KLog.i(TAG, "pic pos =====> {" + picIndex + "} , " + data?.viewShopName + " 不显示重置选项！")
        } else {
            val shareName = context?.getString(R.string.item_cruise_subscribe_delete)
            mList.add(SimpleListBean(R.drawable.ico_delete, shareName, false, 1))
        }

        return mList
    }


    /**
     * Same test as getPicMoreList, but it gives two entries: save image tagged 0 and delete tagged
     * 1.
     */
    fun getPicMoreNewList(data: CruiseShopDBviewListObj?, context: Context?, picIndex: Int, checkType: Int = 0): List<SimpleListBean> {
        val mList = mutableListOf<SimpleListBean>()

        if (com.oblaria.okhttplib.utils.ListUtils.isEmpty(data?.pictureList) && TextUtils.isEmpty(data?.description)) {
            KLog.i(TAG, "pic pos =====> {" + picIndex + "} , " + data?.viewShopName + " 不显示重置选项！")
        } else {
            mList.add(SimpleListBean(R.drawable.ico_download40, context?.getString(R.string.save_image), false, 0))
            mList.add(SimpleListBean(R.drawable.ico_delete40, context?.getString(R.string.item_cruise_subscribe_delete), false, 1))
        }

        return mList
    }

    /**
     * Fills the detail-list title: evaluation layout, item name, help or extra-score area, tags,
     * keyword highlight, and the snapshot hint rows. scoreType "2" hides the evaluation layout,
     * and a non-numeric scoreType makes toInt throw. Literal backslash-n sequences in the name
     * become real line breaks.
     */
    fun setSpanTitle(binding: ItemCruiseShopDetailListBinding, dataInput: CruiseShopDBviewListObj, isTemplate: Int, checkKeyWords: String?, callback: CruiseDetailAdapter.ICruiseDetailActionCallback? = null) {
        if(dataInput?.scoreType?.toInt() == 2){
            binding.commonLayout.evaluationLayout.visibility = View.GONE
        }else{
            binding.commonLayout.evaluationLayout.visibility = View.VISIBLE
        }
        val itemName = dataInput.viewShopName?.replace("\\n", "\n")
        val buffer = StringBuffer(itemName)
        // Template items show the help icon instead of the extra-score minus value. The help click
        // is wired only when a callback is given, so without one the icon keeps whatever listener
        // the binding had.
        if (isTemplate == 1) {
            binding.itemStandardHelp.visibility = View.VISIBLE
            if (null != callback) {
                binding.itemStandardHelp.setOnClickListener {
                    callback.onShowRuleDescription(dataInput)
                }
            }
            binding.commonLayout.minusLayout.visibility = View.GONE
        } else {
            binding.itemStandardHelp.visibility = View.GONE
            binding.commonLayout.minusLayout.visibility = View.VISIBLE
            binding.commonLayout.itemScoreMinus.text = dataInput.cfgExtraScore?.toString()
        }
        binding.tagPreError?.visibility = if (dataInput.prevError == "1") View.VISIBLE else View.GONE
        binding.tagEnterpriseTop?.visibility = if (dataInput.unqualifiedTop5Enterprise == "1") View.VISIBLE else View.GONE
        binding.tagShopTop?.visibility = if (dataInput.unqualifiedTop5Dept == "1") View.VISIBLE else View.GONE
        if (dataInput.prevError == "1" || dataInput.unqualifiedTop5Enterprise == "1" || dataInput.unqualifiedTop5Dept == "1") {
            binding.topTagLayout.visibility = View.GONE
        } else {
            if ((dataInput.reformInfo?.content.isNullOrEmpty() || dataInput.viewShopStatus != 0) && dataInput.thisMonthUnqualifiedNum == 0) {
                binding.topTagLayout.visibility = View.GONE
            } else {
                binding.topTagLayout.visibility = View.GONE
            }
        }
        // The modify-complete tag needs both a live reform and status 0.
        binding.tagModifyCompleteTv.visibility = if (dataInput.reformInfo?.liveReform == true && dataInput.viewShopStatus == 0) View.VISIBLE else View.GONE

        // Each match gets its own ForegroundColorSpan, because setting the same span object again
        // would only move it to the new range. SPAN_EXCLUSIVE_INCLUSIVE lets the colour extend
        // over text inserted at a match's end.
        if (!TextUtils.isEmpty(checkKeyWords)) {
            val spanStr = SpannableStringBuilder(buffer)
            // 设置搜索项高亮
            // 获取字体颜色
            val foregroundColor =
                binding.root?.resources?.getColor(R.color.main_text_yellow_color)
            val str = buffer.toString()
            val indexOfStr = searchPos(str, checkKeyWords.toString())
            for (index in indexOfStr) {
                val fSpan = foregroundColor?.let { ForegroundColorSpan(it) }
                spanStr.setSpan(
                    fSpan,
                    index,
                    index + (checkKeyWords?.length ?: 0),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            binding.itemCruiseShopDetailItem.text = spanStr
        } else {
            binding.itemCruiseShopDetailItem.text = buffer.toString()
        }
        // The title size is forced to 15sp on every bind.
        binding.itemCruiseShopDetailItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

        if (dataInput.thisMonthUnqualifiedNum > 0) {
            binding.tagFailNum.visibility = View.VISIBLE
            binding.tagFailNum.text =
                binding.root.resources.getString(R.string.fail_time_this_month, dataInput.thisMonthUnqualifiedNum)
        } else {
            binding.tagFailNum.visibility = View.GONE
        }
        if (dataInput.thisQuarterUnqualifiedNum > 0) {
            binding.tagQuarterFailNum.visibility = View.VISIBLE
            binding.tagQuarterFailNum.text =
                binding.root.resources.getString(R.string.fail_time_this_quarter, dataInput.thisQuarterUnqualifiedNum)
        } else {
            binding.tagQuarterFailNum.visibility = View.GONE
        }
        // All four hint rows are hidden and given empty click handlers before the switch. When a
        // binding is reused for another item, it then cannot keep the previous item's row or
        // callback.
        binding.linDesc1.visibility = View.GONE
        binding.linDesc1.setOnClickListener {
        }
        binding.linDesc2.visibility = View.GONE
        binding.linDesc2.setOnClickListener {
        }
        binding.linDesc3.visibility = View.GONE
        binding.linDesc3.setOnClickListener {

        }
        binding.linDesc4.visibility = View.GONE
        binding.linDesc4.setOnClickListener {

        }
        // snapshotLabelType 1 shows row 1, whose text is hidden when the description is blank.
        // Type 2 shows row 3 for a top-5 item, otherwise row 2 when the problem count is above 0,
        // otherwise nothing. Type 3 shows row 4. Any other value leaves every row hidden.
        when (dataInput.snapshotLabelType) {
            1 -> {
                binding.linDesc1.visibility = View.VISIBLE
                binding.tvContent1.text = dataInput.snapshotLabelDesc
                binding.tvContent1.visibility = if (dataInput.snapshotLabelDesc.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.linDesc1.setOnClickListener {
                    callback?.onOpenCheckDialog(dataInput)
                }
            }
            2 -> {
                val num: Int = dataInput.snapshotRecentProblemNum ?: 0
                if (dataInput.snapshotIsUnqualifiedTop5 == 1) {
                    binding.linDesc3.visibility = View.VISIBLE
                    binding.tvDesc3.text =
                        binding.root.resources.getString(R.string.cruise_problem_3, num)
                    binding.linDesc3.setOnClickListener {
                        callback?.onOpenCheckDialog(dataInput)
                    }

                } else if (num > 0) {
                    binding.linDesc2.visibility = View.VISIBLE
                    binding.tvDesc2.text =
                        binding.root.resources.getString(R.string.cruise_problem_2, num)
                    binding.linDesc2.setOnClickListener {
                        callback?.onOpenCheckDialog(dataInput)
                    }
                }
            }
            3 -> {
                binding.linDesc4.visibility = View.VISIBLE
                binding.tvContent4.text = dataInput.snapshotLabelDesc
                binding.linDesc4.setOnClickListener {
                    callback?.onOpenCheckDialog(dataInput)
                }
            }
        }
    }

    /**
     * Converts picture results to PicBo in the same order, copying url and id. attachType "1" maps
     * to 99, and every other value, null included, maps to 0.
     */
    fun resultToList(mList: List<CruiseShopParentListPic>): ArrayList<PicBo> {
        val list = ArrayList<PicBo>()
        for (pic in mList) {
            val bo = PicBo(
                pic.url,
                if ("1" == pic.attachType) 99 else 0
            )
            bo.id = pic.id
            list.add(bo)
        }
        return list
    }
    /**
     * Builds a rule title as HTML and sets it on mTextView. When isScoreShow is true and
     * totalScore is not empty, the score tag is put in front of the name. For a name that starts
     * with a paragraph tag, the score tag goes inside that paragraph, so it renders on the same
     * line. Example: a name of "<p>Floor</p>" and a tag T give "<p>TFloor</p>".
     */
    fun setSpanRulerDetailTile( context: Context?, itemData: CruiseRulesBo?, isScoreShow: Boolean = false, checkKeyWords: String? = null, mTextView: AppCompatCheckedTextView? ) {
        val ruleSb = StringBuilder()
        val scoreTag = context?.getString(R.string.cruise_score_cell, itemData?.totalScore)
        val itemName = itemData?.ruleNameColored?.replace("\\n", "\n")
        if (!TextUtils.isEmpty(itemData?.totalScore) && isScoreShow) {
            if (itemName?.startsWith("<p>") == true) {
                val nameWithoutP = itemName.substring(3)
                val titleHtml = "<p>" + scoreTag + nameWithoutP
                ruleSb.append(titleHtml)
                KLog.i(
                    TAG,
                    "new ruler item title name str:" + titleHtml.toString() + ",totalScore:" + itemData?.totalScore
                )
            } else {
                ruleSb.append(scoreTag)
                ruleSb.append(itemName)
                KLog.i(
                    TAG,
                    "scoreTAG:" + scoreTag+" , itemName:"+itemName+" , ruleSb:"+ruleSb
                )
            }
        } else {
            if (itemName?.startsWith("<p>") == true) {
                val nameWithoutP = itemName.substring(3)
                val titleHtml = "<p>" + nameWithoutP
                ruleSb.append(titleHtml)
                KLog.i(
                    TAG,
                    "new ruler item title name str:" + titleHtml.toString() + ",totalScore:" + itemData?.totalScore
                )
            } else {
                ruleSb.append(itemName)
                KLog.i(
                    TAG,
                    "scoreTAG:" + scoreTag+" , itemName:"+itemName+" , ruleSb:"+ruleSb
                )
            }
        }

        // The HTML is rendered first and the search runs on the rendered plain text. This keeps
        // match indexes aligned with the visible characters rather than with tag positions in the
        // source.
        if (!TextUtils.isEmpty(checkKeyWords)) {
            val spanStr =
                SpannableStringBuilder(
                    HtmlCompat.fromHtml(
                        HtmlUtils.convertRgbToHex(ruleSb.toString()),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
            // 设置搜索项高亮
            // 获取字体颜色
            val foregroundColor =
                context?.resources?.getColor(R.color.main_text_yellow_color)
            val str = spanStr.toString()
            val indexOfStr = searchPos(str, checkKeyWords.toString())
            for (index in indexOfStr) {
                val fSpan = foregroundColor?.let { ForegroundColorSpan(it) }
                spanStr.setSpan(
                    fSpan,
                    index,
                    index + (checkKeyWords?.length ?: 0),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            val spannedText = HtmlCompat.fromHtml(
                HtmlUtils.convertRgbToHex(ruleSb.toString()),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // A null mTextView makes both branches a no-op. The HTML has still been built.
            mTextView?.text = spanStr
        } else {
            val spannedText = HtmlCompat.fromHtml(
                HtmlUtils.convertRgbToHex(
                    ruleSb.toString()
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            mTextView?.text = spannedText
        }
    }
    /**
     * Fills the compact row title from viewShopNameColored, prefixed with the score tag unless
     * scoreType is "2". The score tag goes inside a leading paragraph when there is one, as in
     * setSpanRulerDetailTile.
     */
    fun setSpanTitleNew(binding: ItemCruiseShopSimpleBinding, dataInput: CruiseShopDBviewListObj, isTemplate: Int, checkKeyWords: String?, callback: CruiseDetailAdapter.ICruiseDetailActionCallback? = null) {
        val itemName = dataInput.viewShopNameColored?.replace("\\n", "\n")
        val buffer = StringBuffer("")

        if(dataInput?.scoreType?.toInt() == 2){
            buffer.append(itemName)
        }else{
            val scoreTag = binding.root.context.getString(
                R.string.cruise_score_cell,
                dataInput.totalScore
            )
            if (itemName?.startsWith("<p>") == true) {
                val nameWithoutP = itemName.substring(3);
                val titleHtml = "<p>" + scoreTag + nameWithoutP;
                buffer.append(titleHtml)
                KLog.i(TAG,"new item title:"+buffer.toString())
            } else {
                buffer.append(scoreTag)
                buffer.append(itemName)
                KLog.i(TAG,"old item title:"+buffer.toString())
            }
        }

        binding.tagPreError?.visibility = if (dataInput.prevError == "1") View.VISIBLE else View.GONE
        binding.tagEnterpriseTop?.visibility = if (dataInput.unqualifiedTop5Enterprise == "1") View.VISIBLE else View.GONE
        binding.tagShopTop?.visibility = if (dataInput.unqualifiedTop5Dept == "1") View.VISIBLE else View.GONE

        if (dataInput.prevError == "1" || dataInput.unqualifiedTop5Enterprise == "1" || dataInput.unqualifiedTop5Dept == "1") {
            binding.topTagLayout.visibility = View.GONE
        } else {
            if ((dataInput.reformInfo?.liveReform != true || dataInput.viewShopStatus != 0) && dataInput.thisMonthUnqualifiedNum == 0) {
                binding.topTagLayout.visibility = View.GONE
            } else {
                binding.topTagLayout.visibility = View.GONE
            }
        }
        binding.tagModifyCompleteTv.visibility = if (dataInput.reformInfo?.liveReform == true && dataInput.viewShopStatus == 0) View.VISIBLE else View.GONE
        // Highlighting runs only on plain titles. If the buffer contains a paragraph tag, the HTML
        // branch is used instead, and matches are not coloured. In the highlight branch the buffer
        // is shown as raw text, without any HTML parsing.
        if (!TextUtils.isEmpty(checkKeyWords) && !buffer.isBlank() && !buffer.toString().contains("<p>")) {
            Log.e("abccc", "title: ${buffer}")
            val spanStr = SpannableStringBuilder(buffer)
            // 设置搜索项高亮
            // 获取字体颜色
            val foregroundColor =
                binding.root?.resources?.getColor(R.color.main_text_yellow_color)
            val str = buffer.toString()
            val indexOfStr = searchPos(str, checkKeyWords.toString())
            for (index in indexOfStr) {
                val fSpan = foregroundColor?.let { ForegroundColorSpan(it) }
                spanStr.setSpan(
                    fSpan,
                    index,
                    index + (checkKeyWords?.length ?: 0),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            binding.itemCruiseShopDetailItem.text = spanStr
        } else {
            val spannedText = HtmlCompat.fromHtml(
                HtmlUtils.convertRgbToHex(
                    buffer.toString()
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            KLog.i(TAG, "item spannedText:  ${spannedText}")
            binding.itemCruiseShopDetailItem.text = spannedText
        }
        // Status -1 greys the title. Every other status uses the normal black.
        if (dataInput.viewShopStatus == -1) {
            binding.itemCruiseShopDetailItem.setTextColor(binding.root.resources.getColor(R.color.color_B2B2B2))
        } else {
            binding.itemCruiseShopDetailItem.setTextColor(binding.root.resources.getColor(R.color.main_text_black_color))
        }

        if (dataInput.thisMonthUnqualifiedNum > 0) {
            binding.tagFailNum.visibility = View.VISIBLE
            binding.tagFailNum.text = binding.root.resources.getString(R.string.fail_time_this_month, dataInput.thisMonthUnqualifiedNum)
        } else {
            binding.tagFailNum.visibility = View.GONE
        }
        if (dataInput.thisQuarterUnqualifiedNum > 0) {
            binding.tagQuarterFailNum.visibility = View.VISIBLE
            binding.tagQuarterFailNum.text = binding.root.resources.getString(R.string.fail_time_this_quarter, dataInput.thisQuarterUnqualifiedNum)
        } else {
            binding.tagQuarterFailNum.visibility = View.GONE
        }
        // As in setSpanTitle, every hint row is reset before the snapshot switch, so a reused
        // binding starts clean.
        binding.linDesc1.visibility = View.GONE
        binding.linDesc1.setOnClickListener {
        }

        binding.linDesc2.visibility = View.GONE
        binding.linDesc2.setOnClickListener {
        }
        binding.linDesc3.visibility = View.GONE
        binding.linDesc3.setOnClickListener {

        }
        binding.linDesc4.visibility = View.GONE
        binding.linDesc4.setOnClickListener {

        }

        when (dataInput.snapshotLabelType) {
            1 -> {
                binding.linDesc1.visibility = View.VISIBLE
                binding.tvContent1.text = dataInput.snapshotLabelDesc
                binding.tvContent1.visibility = if (dataInput.snapshotLabelDesc.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.linDesc1.setOnClickListener {
                    callback?.onOpenCheckDialog(dataInput)
                }
            }
            2 -> {
                val num: Int = dataInput.snapshotRecentProblemNum ?: 0
                if (dataInput.snapshotIsUnqualifiedTop5 == 1) {
                    binding.linDesc3.visibility = View.VISIBLE
                    binding.tvDesc3.text =
                        binding.root.resources.getString(R.string.cruise_problem_3, num)
                    binding.linDesc3.setOnClickListener {
                        callback?.onOpenCheckDialog(
                            dataInput
                        )
                    }

                } else if (num > 0) {
                    binding.linDesc2.visibility = View.VISIBLE
                    binding.tvDesc2.text =
                        binding.root.resources.getString(R.string.cruise_problem_2, num)
                    binding.linDesc2.setOnClickListener {
                        callback?.onOpenCheckDialog(
                            dataInput
                        )
                    }
                }
            }
            3 -> {
                binding.linDesc4.visibility = View.VISIBLE
                binding.tvContent4.text = dataInput.snapshotLabelDesc
                binding.linDesc4.setOnClickListener {
                    callback?.onOpenCheckDialog(dataInput)
                }
            }
        }
    }

    // 返回 subStr 在 str 中每次出现的起始位置
    fun searchPos(str: String, subStr: String): List<Int> {
        // subStr must not be empty. The callers here check the keyword with TextUtils.isEmpty
        // first, because with an empty subStr indexOf keeps returning a position and the loop
        // would not end. The search restarts one character after each hit, so matches may overlap.
        // Example: "aaa" with "aa" gives 0 and 1.
        var index = str.indexOf(subStr)
        val list = mutableListOf<Int>()
        while (index > -1) {
            list.add(index)
            index = str.indexOf(subStr, index + 1)
        }
        return list
    }

    /**
     * Shows or hides the money part of the bottom bar. The divider appears only if the score label
     * is already visible, so the divider ends up shown whichever of the two layouts is shown
     * second. Hiding always removes the divider and the money edit icon and note. It leaves
     * moneyLayout itself visible, because showScoreLayout shares that container.
     */
    private fun showMoneyLayout(binding: LayoutCruiseSayBottomBinding, isVisable: Boolean = false) {
        KLog.i(TAG, "showMoneyLayout(isVisable:$isVisable)")
        if (isVisable) {
            binding.moneyLayout.visibility = View.VISIBLE
            binding.moneyTagTv.visibility = View.VISIBLE
            binding.detailMoneyTv.visibility = View.VISIBLE
            if (binding?.realScoreTagTv?.visibility == View.VISIBLE)
                binding?.scoreDivider?.visibility = View.VISIBLE
        } else {
            binding.scoreDivider.visibility = View.GONE
            binding.moneyTagTv.visibility = View.GONE
            binding.moneyEditIv.visibility = View.GONE
            binding.detailMoneyTv.visibility = View.GONE
            binding.moneyDescTv.visibility = View.GONE
        }
    }

    /**
     * Counterpart for the score part. Showing also makes the shared moneyLayout visible. Hiding
     * removes scoreEditIv, so callers that want the edit icon must set it after any call that
     * hides the score.
     */
    private fun showScoreLayout(binding: LayoutCruiseSayBottomBinding, isVisable: Boolean = false) {
        KLog.i(TAG, "showScoreLayout(isVisable:$isVisable)")
        if (isVisable) {
            binding.moneyLayout.visibility = View.VISIBLE
            binding.realScoreTagTv.visibility = View.VISIBLE
            binding.shopDetailScoreTv.visibility = View.VISIBLE
            binding.scoreDescTv.visibility = View.VISIBLE
            if (binding?.moneyTagTv?.visibility == View.VISIBLE)
                binding?.scoreDivider?.visibility = View.VISIBLE
        } else {
            binding.scoreDivider.visibility = View.GONE
            binding.realScoreTagTv.visibility = View.GONE
            binding.shopDetailScoreTv.visibility = View.GONE
            binding.scoreEditIv.visibility = View.GONE
            binding.scoreDescTv.visibility = View.GONE
        }
    }

    /**
     * Reports a change to one rule as a one-element list holding the ruleId and destStatus. data
     * may be null only when the callback is null, because the safe call then skips evaluating
     * data!!. Otherwise a null data throws.
     */
    fun changeRulerItemState(
        position: Int, destStatus: Int, rulesBo: CruiseRulesBo?, data: CruiseShopDBviewListObj? = null, isChecked: Boolean, callback: IRulesCheckCallBack? = null
    ) {
        KLog.i(
            TAG,
            "changeRulerItemState~position:" + position + ",ruler destStatus:" + destStatus + ",id:" + rulesBo?.ruleId + ",name:" + rulesBo?.ruleName
        )
        val rules = ArrayList<CruiseRulesBo>()
        val ruleBoTemp = CruiseRulesBo()
        ruleBoTemp.ruleId = rulesBo?.ruleId
        ruleBoTemp.status = destStatus
        rules?.add(ruleBoTemp)
        KLog.i(TAG, "changeRulerItemState~ruler destStatus：" + destStatus + ",ruleId:" + rulesBo?.ruleId + ",isChecked:" + isChecked)
        callback?.onDetailRulesChange(position, data!!, isChecked, destStatus, rules?.toList())
    }

    /**
     * Maps the tapped radio id and the current status to a new status, plus a list of rule
     * changes, then reports them. The item itself is not changed here. Example: from status 1,
     * tapping negative with the must-select switch on turns rule statuses 1 and -1 into 0 and -1.
     * With the switch off the list stays empty.
     */
    fun changeItemState(
        isRules: Boolean, position: Int, checkedId: Int, checkType: Int, data: CruiseShopDBviewListObj, configSnap: ConfigSnap?, callback: CruiseDetailAdapter.ICruiseDetailActionCallback? = null
    ) {
        KLog.i(
            TAG,
            "changeItemState : position: " + position + " isRules:" + isRules + "~mustSelectedDetailedRulesSwitch :" + configSnap?.mustSelectedDetailedRulesSwitch
        )
        var viewShopStatus = data.viewShopStatus
        val list = ArrayList<CruiseRulesBo>()
        when (checkedId) {
            R.id.negative_rb -> {
                when (data.viewShopStatus) {
                    1 -> {
                        if (configSnap?.mustSelectedDetailedRulesSwitch == true) {
                            data.rulesBoList?.forEach {
                                KLog.i(TAG, "set the rule item#" + it.ruleName + " = 0")
                                list.add(CruiseRulesBo().apply {
                                    ruleId = it.ruleId
                                    status = if (it.status == -1) -1 else 0
                                })
                            }
                        }
                        viewShopStatus =  0
                    }
                    -1, 2 -> {
                        if (configSnap?.mustSelectedDetailedRulesSwitch == true) {
                            data.rulesBoList?.forEach {
                                KLog.i(TAG, "set the rule item#" + it.ruleName + " = 0")
                                list.add(CruiseRulesBo().apply {
                                    ruleId = it.ruleId
                                    status = 0
                                })
                            }
                        } else {
                            data.rulesBoList?.forEach {
                                KLog.i(TAG, "set the rule item#" + it.ruleName + " = 0")
                                list.add(CruiseRulesBo().apply {
                                    ruleId = it.ruleId
                                    status = 1
                                })
                            }
                        }
                        viewShopStatus = 0
                    }
                    else -> {
                        viewShopStatus = 0
                    }
                }
            }
            // Moving from status 0 to positive keeps -1 rules at -1 only when the switch is on.
            // From status -1 or 2, every rule becomes 1.
            R.id.positive_rb -> {
                when (data.viewShopStatus) {
                    0 -> {
                        if (configSnap?.mustSelectedDetailedRulesSwitch == true) {
                            data.rulesBoList?.forEach {
                                KLog.i(TAG, "set the rule item#" + it.ruleName + " = 1，-1")
                                list.add(CruiseRulesBo().apply {
                                    ruleId = it.ruleId
                                    status = if (it.status == -1) -1 else 1
                                })
                            }
                        } else {
                            data.rulesBoList?.forEach {
                                KLog.i(TAG, "set the rule item#" + it.ruleName + " = 0")
                                list.add(CruiseRulesBo().apply {
                                    ruleId = it.ruleId
                                    status = 1
                                })
                            }
                        }
                        viewShopStatus =  1
                    }
                    -1, 2 -> {
                        data.rulesBoList?.forEach {
                            KLog.i(TAG, "set the rule item#" + it.ruleName + " = 1")
                            list.add(CruiseRulesBo().apply {
                                ruleId = it.ruleId
                                status = 1
                            })
                        }
                        viewShopStatus = 1
                    }
                    else -> {
                        viewShopStatus = 1
                    }
                }
            }
            // Unfit marks every rule -1, whatever the current status.
            R.id.unfit_rb -> {
                data.rulesBoList?.forEach {
                    KLog.i(TAG, "set the rule item#" + it.ruleName + " = 1")
                    list.add(CruiseRulesBo().apply {
                        ruleId = it.ruleId
                        status = -1
                    })
                }
                KLog.i(TAG, "unfit #isConfigMoney:" + data.isAllowCustomAmountUnqualified + " isConfigMoneyRight:" + data.isAllowCustomAmountQualified + " ")
                viewShopStatus =  -1
            }
        }
        // Without a callback the computed status is dropped. isRules true only triggers
        // statisticsAction, and neither the new status nor the rule list is reported.
        if (null != callback) {
            if (isRules) {
                KLog.i(TAG, "statisticsAction(data)~isRules:" + isRules)
                callback?.statisticsAction(data)
            } else {
                KLog.i(TAG, "onDetailRulesChange()position:" + position + "->score:" + data.score)
                // needJumpSayDialog is true for any move to status 0, so status 0 always goes
                // through gotoPhotoAction with the rule list. ArrayList(data.pictureList!!) throws
                // when pictureList is null.
                if (needJumpSayDialog(data, viewShopStatus, checkType)) {
                    gotoPhotoAction(
                        data,
                        position,
                        -1,
                        data.description ?: "",
                        viewShopStatus,
                        ArrayList(data.pictureList!!),
                        callback,
                        data.isTemplate,
                        configSnap,
                        isAuto = false,
                        isFromCamera = false,
                        isRuleChecked = false,
                        _changeRuleList = list
                    )
                } else {
                    KLog.i(
                        TAG,
                        "changeItem statas onDetailRulesChange , invoke v1 api dest status:" + viewShopStatus + "~"
                    )
                    callback?.onDetailRulesChange(position, data, viewShopStatus, list)
                }
            }
        }
    }

    /**
     * Strips reformInfo in place and returns it as JSON. When liveReform is false, content and
     * attachList are cleared. Otherwise, the rectifier lists are cleared. The rectifier lists are
     * also cleared when no reform is needed or the getConfigureRectifier config is off. The result
     * is null when viewStatus is not 0, or when isRequiredLiveRect is 0 and both company configs
     * are off. The item is stripped even when null is returned.
     */
    fun getReformStr(context: Context?, reformInfo: Reform?, viewStatus: Int?, isRequiredLiveRect: Int): String? {
        var ruleStr: String? = null

        if (reformInfo?.liveReform == false) {
            reformInfo.content = null
            reformInfo.attachList = null
        } else {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null

        }
        if (reformInfo == null || reformInfo.needReform != true) {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
        }
        if (!CompanyConfigUtils.getConfigureRectifier(context)) {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
        }
        // Gson writes a null reformInfo as the text "null", so the method can return that string
        // rather than null.
        ruleStr = Gson().toJson(reformInfo)
        return if (viewStatus != 0 || (isRequiredLiveRect == 0 && !CompanyConfigUtils.getCruiseNotRectified(
                context
            ) && !CompanyConfigUtils.getConfigureRectifier(context))
        ) {
            null
        } else {
            ruleStr
        }
    }

    /**
     * Same status and rule mapping as changeItemState, but the decision uses needJumpSayNew, which
     * does not send every status 0 change to the dialog. It can also take a quick photo instead. A
     * null isAutoRemotePhoto counts as false.
     */
    fun changeItemStateNew(
        isRules: Boolean, position: Int, checkedId: Int, checkType: Int, data: CruiseShopDBviewListObj, configSnap: ConfigSnap?,
        isTemplate: Int, isAutoRemotePhoto: Boolean? = true, callback: CruiseDetailAdapter.ICruiseDetailActionCallback? = null
    ) {
        KLog.i(
            TAG,
            "changeItemState :isAutoRemotePhoto:"+isAutoRemotePhoto+", position: " + position + " isRules:" + isRules + "~mustSelectedDetailedRulesSwitch :" + configSnap?.mustSelectedDetailedRulesSwitch
        )
        var viewShopStatus = data.viewShopStatus
        val list = ArrayList<CruiseRulesBo>()
        when (checkedId) {
            R.id.negative_rb -> {
                when (data.viewShopStatus) {
                    1 -> {
                        viewShopStatus =  0
                        if (configSnap?.mustSelectedDetailedRulesSwitch == true) {
                            data.rulesBoList?.forEach {
                                KLog.i(TAG, "set the rule item#" + it.ruleName + " = 0")
                                list.add(CruiseRulesBo().apply {
                                    ruleId = it.ruleId
                                    status = if (it.status == -1) -1 else 0
                                })
                            }
                        }
                    }
                    -1, 2 -> {
                        viewShopStatus =  0
                        if (configSnap?.mustSelectedDetailedRulesSwitch == true) {
                            data.rulesBoList?.forEach {
                                KLog.i(TAG, "set the rule item#" + it.ruleName + " = 0")
                                list.add(CruiseRulesBo().apply {
                                    ruleId = it.ruleId
                                    status = 0
                                })
                            }
                        } else {
                            data.rulesBoList?.forEach {
                                KLog.i(TAG, "set the rule item#" + it.ruleName + " = 0")
                                list.add(CruiseRulesBo().apply {
                                    ruleId = it.ruleId
                                    status = 1
                                })
                            }
                        }

                    }
                    else -> {
                        viewShopStatus = 0
                    }
                }
            }
            R.id.positive_rb -> {
                when (data.viewShopStatus) {
                    0 -> {
                        viewShopStatus =  1
                        if (configSnap?.mustSelectedDetailedRulesSwitch == true) {
                            data.rulesBoList?.forEach {
                                KLog.i(TAG, "set the rule item#" + it.ruleName + " = 1，-1")
                                list.add(CruiseRulesBo().apply {
                                    ruleId = it.ruleId
                                    status = if (it.status == -1) -1 else 1
                                })
                            }
                        } else {
                            data.rulesBoList?.forEach {
                                KLog.i(TAG, "set the rule item#" + it.ruleName + " = 0")
                                list.add(CruiseRulesBo().apply {
                                    ruleId = it.ruleId
                                    status = 1
                                })
                            }
                        }
                    }
                    -1, 2 -> {
                        viewShopStatus = 1
                        data.rulesBoList?.forEach {
                            KLog.i(TAG, "set the rule item#" + it.ruleName + " = 1")
                            list.add(CruiseRulesBo().apply {
                                ruleId = it.ruleId
                                status = 1
                            })
                        }
                    }
                    else -> {
                        viewShopStatus = 1
                    }
                }
            }
            R.id.unfit_rb -> {
                data.rulesBoList?.forEach {
                    KLog.i(TAG, "set the rule item#" + it.ruleName + " = 1")
                    list.add(CruiseRulesBo().apply {
                        ruleId = it.ruleId
                        status = -1
                    })
                }
                KLog.i(TAG, "unfit #isConfigMoney:" + data.isAllowCustomAmountUnqualified + " isConfigMoneyRight:" + data.isAllowCustomAmountQualified + " ")
                viewShopStatus =  -1
            }
        }
        if (null != callback) {
            if (isRules) {
                KLog.i(TAG, "statisticsAction(data)~isRules:" + isRules)
                callback?.statisticsAction(data)
            } else {
                KLog.i(TAG, "onDetailRulesChange()position:" + position + "->score:" + data.score)
                // When more input is needed, the photo screen gets action 1 only for checkType 1
                // with auto remote photo on. Every other case gets 0.
                val needJumpSayNew = needJumpSayNew(data, viewShopStatus, checkType, configSnap)
                if (needJumpSayNew) {
                    gotoPhotoAction(
                        data,
                        position,
                        -1,
                        data.description ?: "",
                        viewShopStatus,
                        ArrayList(data.pictureList!!),
                        callback,
                        data.isTemplate,
                        configSnap,
                        isAuto = false,
                        isFromCamera = false,
                        isRuleChecked = false,
                        _changeRuleList = list,
                        action = if (checkType == 1 && isAutoRemotePhoto == true) 1 else 0
                    )
                } else {
                    KLog.i(
                        TAG,
                        "changeItem statas onDetailRulesChange , invoke v1 api dest status:" + viewShopStatus + "~"
                    )
                    // Without a dialog, checkType 1 with auto capture due for the target status
                    // and isAutoRemotePhoto true goes to quickPhotoAction, and the rule list is
                    // not passed. Here a null pictureList becomes an empty list instead of
                    // throwing. Otherwise the status and list are reported directly.
                    if (checkType == 1 && PatrolUtils.isNeedAutoCapture(data.needUpPicture, viewShopStatus) && isAutoRemotePhoto == true) {
                        quickPhotoAction(
                            data,
                            position,
                            -1,
                            data.description ?: "",
                            viewShopStatus,
                            ArrayList(data.pictureList ?: mutableListOf()),
                            callback,
                            isTemplate,
                            configSnap,
                            isAuto = false,
                            isFromCamera = true,
                            isRuleChecked = false
                        )
                    } else {
                        callback?.onDetailRulesChange(position, data, viewShopStatus, list)
                    }
                }

            }
        }
    }
    /**
     * True when the target status needs a description that is still empty, needs media that are
     * not yet complete, or is 0. checkType does not affect the result.
     */
    fun needJumpSayDialog(data: CruiseShopDBviewListObj, destStatus: Int, checkType: Int): Boolean {
        if ((PatrolUtils.isDescRequiredNew(data.desConfig, destStatus) && StringUtils.isEmpty(data.description))
            || (PatrolUtils.isNeedPicUpLoad(data.needUpPicture, destStatus) && !data.isRequiredMediaCountSatisfied()) || destStatus == 0
        ) {
            return true
        }
        return false
    }

    /**
     * True when description or media requirements for the target status are unmet. For status 0 it
     * is also true when checkType 0 has isRequiredLiveRect 2, when score options exist, when the
     * problemCc config is NECESSARY and the reform has no cc users, or when the item has a linked
     * rule.
     */
    fun needJumpSayNew(
        data: CruiseShopDBviewListObj,
        destStatus: Int,
        checkType: Int,
        configSnap: ConfigSnap? = null
    ): Boolean {
        if ((PatrolUtils.isDescRequiredNew(
                data.desConfig,
                destStatus
            ) && StringUtils.isEmpty(data.description))
            || ((
                    PatrolUtils.isNeedPicUpLoad(
                        data.needUpPicture,
                        destStatus
                    ) && !data.isRequiredMediaCountSatisfied()))
            || (checkType == 0 && data.isRequiredLiveRect == 2 && destStatus == 0)
            || (null != data.scoreOptions && destStatus == 0)
            ||(destStatus ==0 && configSnap?.problemCc == ConfigSnapSwitch.NECESSARY && data.reformInfo?.ccUserList.isNullOrEmpty())
            ||(destStatus ==0 && data.hasLinkedRule==true)
        ) {
            return true
        }
        return false
    }

    /**
     * Packs the item, target status, pictures, rule states and configuration into a Bundle and
     * hands it to setPhotoAction with "picture". The keys are strings the receiving screen has to
     * read back unchanged, so renaming one here breaks that screen.
     */
    fun gotoPhotoAction(
        data: CruiseShopDBviewListObj, position: Int, rulePosition: Int, description: String, destStatus: Int, photoList: ArrayList<CruiseShopParentListPic>, callback: CruiseDetailAdapter.ICruiseDetailActionCallback? = null, isTemplate: Int, configSnap: ConfigSnap?, isAuto: Boolean, isFromCamera: Boolean = false, isRuleChecked: Boolean = false, _changeRuleList: MutableList<CruiseRulesBo>? = null,action:Int = 0,changeItems: ArrayList<ScoreOptions>? = null, fromTask : CruiseFromType? = null
    ) {
        KLog.i(
            TAG,
            "gotoPhotoAction(rulePosition:" + rulePosition + " ，isTemplate：" + isTemplate + ", isCheck:" + isRuleChecked + ")~destStatus:" + destStatus + " , fromTask:"+fromTask
        )
        val bundle = Bundle()
        if(null != fromTask){
            bundle.putInt("intent.from.type", fromTask.type)
        }
        bundle.putString("rewardMoney", data?.rewardMoney)
        bundle.putString("penaltyMoney", data?.penaltyMoney)
        bundle.putBoolean("transit_link_score_tag", data?.hasLinkedRule ?: false)
        if (!data?.rpCcUserList.isNullOrEmpty()) {
            bundle.putSerializable(
                "rpCcUserList",
                ListUtils.deepCopy(data?.rpCcUserList) as ArrayList<UserInfo>
            )
        }
        bundle.putInt("isRequiredImgOrRemark", data.isRequiredImgOrRemark)
        bundle.putInt("isRequiredLiveRect", data.isRequiredLiveRect)
        bundle.putInt("action", action)
        bundle.putBoolean("Auto", isAuto)
        bundle.putBoolean(
            "HAS",
            !StringUtils.isEmpty(data.description) || !com.oblaria.okhttplib.utils.ListUtils.isEmpty(data.pictureList)
        )
        bundle.putString("evaluationId", data.viewShopId)
        bundle.putString("evaluationName", data.viewShopName)
        bundle.putInt("type", destStatus)
        bundle.putInt("cruise.viewshop.status", data.viewShopStatus)
        bundle.putInt("extra_id", isTemplate)
        bundle.putString("tab_message", description)
        bundle.putString("inspectorRemark", data.inspectorRemark)// 备注
        bundle.putBoolean("boolean", isFromCamera)
        if (photoList.isNotEmpty()) {
            bundle.putSerializable("picList", photoList)
        }
        val ruleList = data.rulesBoList
        // rules is the caller's _changeRuleList when one is given, so the clear and add calls
        // below also change the caller's list.
        val rules = _changeRuleList ?: mutableListOf()
        // A rulePosition of -1 keeps the passed changes. A valid index replaces them, and an index
        // outside rulesBoList makes get throw. For status 0, the tapped rule becomes 0 when
        // isRuleChecked is true and 1 otherwise, and every other rule with status 2 becomes 1. For
        // any other status, every rule becomes 1 and -1 is kept. When isFromCamera is true, each
        // rule keeps its current status.
        if (rulePosition > -1) {
            rules.clear()
            if (destStatus == 0) {
                val ruleBoTemp = CruiseRulesBo()
                ruleBoTemp.ruleId = data.rulesBoList?.get(rulePosition)?.ruleId
                ruleBoTemp.status = (if (isRuleChecked) 0 else 1)
                rules.add(ruleBoTemp)
                data.rulesBoList?.forEach {
                    if (it.status == 2 && it.ruleId != data.rulesBoList?.get(rulePosition)?.ruleId) {
                        rules.add(CruiseRulesBo().apply {
                            ruleId = it.ruleId
                            status = 1
                        })
                    }

                }
            } else {
                data.rulesBoList?.forEach {
                    run {
                        KLog.i(TAG, "set the rule item#" + it.ruleName + " = 1")
                        rules.add(CruiseRulesBo().apply {
                            ruleId = it.ruleId
                            status = if (isFromCamera) it.status else (if (it.status != -1) 1 else -1)
                        })
                    }
                }
            }
        }
        // Each rule's current status is overridden by the last change with the same id. Example:
        // rules a:1 and b:2 with changes b:1 give a:1 and b:1.
        if (null != ruleList) {
            val dRules = ruleList?.mapIndexed { index, cruiseRulesBo ->
                DetailRuleBean().apply {
                    id = cruiseRulesBo.ruleId
                    status = cruiseRulesBo.status
                    run {
                        rules?.forEach {
                            if (it.ruleId == id) {
                                status = it.status
                            }
                        }
                    }
                }
            }
            bundle.putSerializable("cruise.detail.rules", dRules as Serializable)
        }
        if (null != changeItems) {
            bundle.putSerializable("cruise.detail.items", changeItems)
        }
        // A score of exactly "0" sends a null new_score and no old_score or extra_mark. A null
        // score is not "0", so it is sent as null in both keys.
        if (data.score != "0") {
            bundle.putString("new_score", data.score)
            bundle.putString("old_score", data.score)
            bundle.putString("extra_mark", data.extraMark)
        } else {
            bundle.putString("new_score", null)
        }
        bundle.putInt("need_pic_upload", data.needUpPicture)
        bundle.putString("need_description", data.isRequiredDescribe)// canEnterDescription
        bundle.putString("phraseIdInDesc", data.phraseIdInDesc)// 常用语
        KLog.i(
            TAG,
            " go to photo action forbidPic:" + data.forbidPic + " NeedUpPicture:" + data.needUpPicture
        )
        bundle.putInt("forbidPic", data.forbidPic)
        bundle.putInt("adapter_position", position)
        bundle.putString("isUploadFromPhotoAlbum", data.isUploadFromPhotoAlbum)
        bundle.putInt("extra_item_version", data.version ?: 0)

        // 传递规则ID
        val rulesStr = CruiseConstants.Utils.getRulesIds(
            configSnap?.mustSelectedDetailedRulesSwitch,
            data.rulesBoList,
            rulePosition,
            isRuleChecked
        )
        KLog.i(TAG, "rules ids:" + rulesStr)
        bundle.putString("rule_ids", rulesStr)

        //整改人
        bundle.putSerializable("reform_info", data.reformInfo as Serializable?)

        // 当前选项配置的各项视频、照片数量
        bundle.putInt("pic_num", data.requiredPicturesNums)
        bundle.putInt("video_num", data.requiredVideosNums)

        // 自动拍照配置
        bundle.putInt("autoCapture", data.autoCapture ?: 1)

        bundle.putString("extra_prompt_tips", data.promptText)
        if (null != data.scoreOptions) {
            bundle.putSerializable("score_options", data.scoreOptions as java.io.Serializable)
        }
        // 是否必须选择子选项
        bundle.putSerializable("TRANSIT_RULES_SWITCH", configSnap?.mustSelectedDetailedRulesSwitch as Serializable?)
        // 传输描述配置字段
        bundle.putSerializable("describeConfig",data.describeConfig as Serializable?)
        callback?.setPhotoAction("picture", bundle, position)
    }

    /**
     * Builds the same kind of Bundle for a direct capture and sends it to the callback's
     * quickPhotoAction. It adds operate_more_type, the ordinal of operateType or 0, and does not
     * put the money, cc, action or score-option keys that gotoPhotoAction puts.
     */
    fun quickPhotoAction(
        data: CruiseShopDBviewListObj, position: Int, rulePosition: Int, description: String, destStatus: Int, photoList: ArrayList<CruiseShopParentListPic>, callback: CruiseDetailAdapter.ICruiseDetailActionCallback? = null, isTemplate: Int, configSnap: ConfigSnap?, isAuto: Boolean, isFromCamera: Boolean = false, isRuleChecked: Boolean = false, operateType: CruiseOperateType? = null, fromTask : CruiseFromType? = null
    ) {
        KLog.i(
            TAG,
            "pos->"+position+"，#quickPhotoAction(rulePosition:" + rulePosition + " , isFromCamera:" + isFromCamera + ",operateType:" + operateType + ")~destStatus:" + destStatus
        )
        val bundle = Bundle()
        if(null != fromTask){
            bundle.putInt("intent.from.type",fromTask.type)
        }
        bundle.putBoolean("Auto", isAuto)
        bundle.putBoolean(
            "HAS",
            !StringUtils.isEmpty(data.description) || !com.oblaria.okhttplib.utils.ListUtils.isEmpty(data.pictureList)
        )
        bundle.putString("evaluationId", data.viewShopId)
        bundle.putString("evaluationName", data.viewShopName)
        bundle.putInt("type", destStatus)
        bundle.putInt("cruise.viewshop.status", data.viewShopStatus)
        bundle.putInt("extra_id", isTemplate)
        bundle.putString("tab_message", description)
        bundle.putString("inspectorRemark", data.inspectorRemark)// 备注
        bundle.putBoolean("boolean", isFromCamera)
        bundle.putInt("operate_more_type", operateType?.ordinal ?: 0)
        if (photoList.isNotEmpty()) {
            bundle.putSerializable("picList", photoList)
        }
        val ruleList = data.rulesBoList
        // Rule changes start empty here. For status 0, a tapped rule behaves as in
        // gotoPhotoAction. Without a tapped rule and with the must-select switch on, every rule
        // becomes 0 and -1 is kept. For status 1, every rule becomes 1 and -1 is kept. When
        // isFromCamera is true, each rule keeps its current status. Any other status sends no
        // changes.
        var rules = mutableListOf<CruiseRulesBo>()
        if (destStatus == 0) {
            if (rulePosition > -1) {
                val ruleBoTemp = CruiseRulesBo()
                ruleBoTemp.ruleId = data.rulesBoList?.get(rulePosition)?.ruleId
                ruleBoTemp.status = (if (isRuleChecked) 0 else 1)
                rules.add(ruleBoTemp)
                data.rulesBoList?.forEach {
                    if (it.status == 2 && it.ruleId != data.rulesBoList?.get(rulePosition)?.ruleId) {
                        rules.add(CruiseRulesBo().apply {
                            ruleId = it.ruleId
                            status = 1
                        })
                    }

                }
            } else if (configSnap?.mustSelectedDetailedRulesSwitch == true) {
                data.rulesBoList?.forEach {
                    run {
                        KLog.i(TAG, "set the rule item#" + it.ruleName + " = 1")
                        rules.add(CruiseRulesBo().apply {
                            ruleId = it.ruleId

                            status = if (isFromCamera) it.status else (if (it.status != -1) 0 else -1)
                        })
                    }
                }
            }
        } else {
            if (destStatus == 1) {
                data.rulesBoList?.forEach {
                    run {
                        KLog.i(TAG, "set the rule item#" + it.ruleName + " = 1")
                        rules.add(CruiseRulesBo().apply {
                            ruleId = it.ruleId
                            status = if (isFromCamera) it.status else (if (it.status != -1) 1 else -1)
                        })
                    }
                }
            }

        }
        if (null != ruleList) {
            val dRules = ruleList?.mapIndexed { index, cruiseRulesBo ->
                DetailRuleBean().apply {
                    id = cruiseRulesBo.ruleId
                    status = cruiseRulesBo.status
                    run {
                        rules?.forEach {
                            if (it.ruleId == id) {
                                status = it.status
                            }
                        }
                    }

                }
            }
            bundle.putSerializable("cruise.detail.rules", dRules as Serializable)
        }
        if (data.score != "0") {
            bundle.putString("new_score", data.score)
            bundle.putString("old_score", data.score)
            bundle.putString("extra_mark", data.extraMark)
        } else {
            bundle.putString("new_score", null)
        }
        bundle.putInt("need_pic_upload", data.needUpPicture)
        bundle.putString("need_description", data.isRequiredDescribe)// canEnterDescription
        bundle.putString("phraseIdInDesc", data.phraseIdInDesc)// 常用语
        KLog.i(
            TAG,
            " go to photo action forbidPic:" + data.forbidPic + " NeedUpPicture:" + data.needUpPicture
        )
        bundle.putInt("forbidPic", data.forbidPic)
        bundle.putInt("adapter_position", position)
        bundle.putString("isUploadFromPhotoAlbum", data.isUploadFromPhotoAlbum)
        bundle.putInt("extra_item_version", data.version ?: 0)

        // 传递规则ID
        val rulesStr = CruiseConstants.Utils.getRulesIds(
            configSnap?.mustSelectedDetailedRulesSwitch,
            data.rulesBoList,
            rulePosition,
            isRuleChecked
        )
        KLog.i(TAG, "rules ids:" + rulesStr)
        bundle.putString("rule_ids", rulesStr)

        //整改人
        bundle.putSerializable("reform_info", data.reformInfo as Serializable?)

        // 当前选项配置的各项视频、照片数量
        bundle.putInt("pic_num", data.requiredPicturesNums)
        bundle.putInt("video_num", data.requiredVideosNums)

        // 自动拍照配置
        bundle.putInt("autoCapture", data.autoCapture ?: 1)
        callback?.quickPhotoAction("picture", bundle, position)
    }

    /**
     * Shows the item's action popup just below the anchor view. A grid of three columns holds the
     * operate entries, and fixed text rows hold problem, share, case and clean. Every fixed row
     * dismisses the popup before calling clickMoreButton. mContext and photoGridAdapter must not
     * be null, because both are forced with !! when the grid adapter is built.
     */
    fun showItemMorePopupWindow(
        mContext: Context?,
        viewModelType: Int,
        view: View,
        itemPosition: Int,
        data: CruiseShopDBviewListObj,
        photoGridAdapter: BaseRecyclerViewAdapter<CruiseShopParentListPic>?,
        checkType: Int,
        isTempAlbum: Boolean = false,
        allowCase: Boolean = false, // 是否支持案例分析
        allowExternalSharing: Boolean = true,// 是否支持对外分享
        clickMoreButton: (CruiseOperateBean, Int, CruiseShopDBviewListObj, BaseRecyclerViewAdapter<CruiseShopParentListPic>?) -> Unit,
    ) {
        KLog.i(TAG, "showItemMorePopupWindow,pos->" + itemPosition + "~" + view)
        val popupView = View.inflate(mContext, R.layout.popup_cruise_shop_item_more, null)
        var popupWindow: PopupWindow? = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 设置点击屏幕其他地方弹出框消失
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(ColorDrawable(0))
        popupWindow?.animationStyle = R.style.PopupAnimation

        // Clearing the local reference on dismiss makes later fixed-row clicks skip the dismiss
        // call. The Ref given to the grid adapter keeps the instance it held when it was built.
        popupWindow?.setOnDismissListener {
            popupWindow = null
        }


        val problemTv = popupView.findViewById<TextView>(R.id.problem_tv)
        val lineProblem = popupView.findViewById<View>(R.id.line_view_problem)
        val caseTv = popupView.findViewById<TextView>(R.id.case_add_tv)
        val shareTv = popupView.findViewById<TextView>(R.id.share_tv)
        val cleanTv = popupView.findViewById<TextView>(R.id.clean_tv)
        val videoRecord = popupView.findViewById<View>(R.id.line_view_video)
        val lineShare = popupView.findViewById<View>(R.id.line_view_share)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = GridLayoutManager(mContext, 3)
        recyclerView.layoutManager = layoutManager

        val adapter = ItemMorePopupAdapter(mContext!!, kotlin.jvm.internal.Ref.ObjectRef<PopupWindow?>().apply { element = popupWindow }, clickMoreButton = clickMoreButton,itemPosition = itemPosition,data = data, photoGridAdapter = photoGridAdapter!!)

        recyclerView.adapter = adapter

        cleanTv?.setOnClickListener {
            val operateBean = CruiseOperateBean(CruiseOperateType.TYPE_DELETE, it.context.getString(R.string.clear_signature), R.drawable.ico_clean)
            popupWindow?.dismiss()
            clickMoreButton.invoke(operateBean, itemPosition, data, photoGridAdapter)
        }
        problemTv?.setOnClickListener {
            val operateBean = CruiseOperateBean(CruiseOperateType.TYPE_PROBLEM, it.context.getString(R.string.ai_send_problem), R.drawable.ico_share40)
            popupWindow?.dismiss()
            clickMoreButton.invoke(operateBean, itemPosition, data, photoGridAdapter)
        }
        shareTv?.setOnClickListener {
            val operateBean = CruiseOperateBean(CruiseOperateType.TYPE_SHARE, it.context.getString(R.string.menu_share), R.drawable.ico_share40)
            popupWindow?.dismiss()
            clickMoreButton.invoke(operateBean, itemPosition, data, photoGridAdapter)
        }
        caseTv?.setOnClickListener {
            val operateBean = CruiseOperateBean(CruiseOperateType.TYPE_CASE_ANALYSIS, it.context.getString(R.string.case_analysis_add), R.drawable.ico_new_book)
            popupWindow?.dismiss()
            clickMoreButton.invoke(operateBean, itemPosition, data, photoGridAdapter)
        }
        val list = ArrayList<CruiseOperateBean>()
        // Grid entries are filled only for viewModelType 10 or 12. Other types get an empty grid
        // and only the fixed rows.
        if (viewModelType == 10 || viewModelType == 12) {

            list.add(CruiseOperateBean(CruiseOperateType.TYPE_PROBLEM_DESC, view.context.getString(R.string.problem_description), R.drawable.ico_edit_black40))
            // Photo entries need forbidPic other than 1. The gallery needs isUploadFromPhotoAlbum
            // to be "1", and the temp album appears only when isTempAlbum is false.
            if (1 != data.forbidPic) {
                if("1" == data.isUploadFromPhotoAlbum){
                    list.add(CruiseOperateBean(CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY, view.context.getString(R.string.str_photo_album_select), R.drawable.config_ico_add_image))
                }
                if (!isTempAlbum) {
                    list.add(CruiseOperateBean(CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP, view.context.getString(R.string.str_tmp_ab), R.drawable.ico_temp_gallery))
                }
                list.add(CruiseOperateBean(CruiseOperateType.TYPE_TAKE_PHOTO, view.context.getString(R.string.btn_take_photo), R.drawable.ico_take_photo))
                }
            if (data.isHasStandardPic) {
                list.add(CruiseOperateBean(CruiseOperateType.TYPE_STANDARD, view.context.getString(R.string.problem_operate_popwindow_stander), R.drawable.ico_standard_balck40))
            }
            if (data.isTemplate == 1) {
                list.add(CruiseOperateBean(CruiseOperateType.TYPE_SCORE_RULE, view.context.getString(R.string.item_cal), R.drawable.ico_standard_rule40))
            }
            if (data.isShowNotApplicable == 1) {
                list.add(CruiseOperateBean(CruiseOperateType.TYPE_UNFIT, view.context.getString(R.string.not_applicable), R.drawable.ico_notture))
            }

        }

        // checkType 2 hides every fixed row. checkType 0 adds the problem row. Share and case need
        // status 0 or 1, plus allowExternalSharing or allowCase.
        if (checkType != 2) {
            if (checkType == 0) {
                problemTv.visibility = View.VISIBLE
                lineProblem.visibility = View.VISIBLE
            }
            if (data.viewShopStatus == 0 || data.viewShopStatus == 1) {
                if (allowExternalSharing) {
                    shareTv.visibility = View.VISIBLE
                    videoRecord.visibility = View.VISIBLE
                }
            }
            KLog.i(TAG, "showItemMore allowCase:$allowCase , allowExeralshare :$allowExternalSharing , issueLightId:${data.issueLightId}")
            if (allowCase && (data.viewShopStatus == 0 || data.viewShopStatus == 1)
            ) {
                caseTv.visibility = View.VISIBLE
                lineShare.visibility = View.VISIBLE
                // A non-empty issueLightId switches the case row to the cancel text and delete
                // icon. setBounds is required because setCompoundDrawables uses the drawable's
                // current bounds, and a drawable with no bounds would draw nothing.
                if (!data.issueLightId.isNullOrEmpty()) {
                    caseTv.text = view.context.getString(R.string.case_analysis_cancel)
                    val drawable = ContextCompat.getDrawable(view.context, R.drawable.ico_delete_line40)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    caseTv.setCompoundDrawables(null, null, drawable, null)
                } else {
                    caseTv.text = view.context.getString(R.string.case_analysis_add)
                    val drawable = ContextCompat.getDrawable(view.context, R.drawable.ico_new_book)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    caseTv.setCompoundDrawables(null, null, drawable, null)
                }

            }
        }
        adapter.setList(list)

        // getLocationInWindow gives the anchor's top-left in window coordinates. Adding the view
        // height places the popup's top-left at the anchor's bottom-left, because NO_GRAVITY
        // treats the offsets as measured from the window's top-left corner.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        KLog.i(TAG, "showItemPopupWindow~" + location[0] + "," + location[1] + ", view height :" + view.height)
        popupWindow?.showAtLocation(
            popupView,
            Gravity.NO_GRAVITY,
            location[0],
            location[1] + view.height
        )
    }
}
