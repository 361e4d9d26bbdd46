package com.teldatro.lib_patrol_shop.dialog

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogBottomCheckItemNewBinding
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

class NewBottomCheckItemDialog internal constructor(
    private val mActivity: AppCompatActivity?,
    private val TAG: String,
    private val callback: (() -> Unit)?
) {
    private lateinit var binding: DialogBottomCheckItemNewBinding
    private var taskId: String? = null
    private var rulesAdapter: CruiseShopRulesChangeAdapter? = null
    private var cruiseShop: CruiseShopDBviewListObj? = null

    private var mMoneyDialog: MaterialDialog? = null
    private var mChangeMoneyView: CruiseChangeSoreView? = null
    private var isMoneyTime = false

    /**
     * 提交积分时的ｄｉａｌｏｇ
     */
    private fun showScoreMoneyDialog(title: String, money: String, evaluationMoney: String, data: CruiseShopDBviewListObj?) {
        KLog.i(TAG, "showScoreMoneyDialog(detailId：${cruiseShop?.viewShopId})~")
        // The dialog and its view are built once and reused on later calls, so the dismiss
        // listener is attached only once.
        if (mMoneyDialog == null || mChangeMoneyView == null) {
            mMoneyDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeMoneyView = CruiseChangeSoreView(mActivity)

            //dimiss---隐藏软键盘
            mMoneyDialog?.run {

                // The score view takes typed input, so the soft keyboard is hidden whenever the
                // dialog closes, however it closes.
                setOnDismissListener { di -> CommonUtils.hideInputMethod(mActivity, binding.root) }
            }

        }
        mChangeMoneyView?.setDetailId(cruiseShop?.viewShopId)
        // Status 1 shows the penalty money; every other status shows the reward money.
        mChangeMoneyView?.setScoreSum(
                if (data?.viewShopStatus == 1) data.penaltyMoney else data?.rewardMoney,
                R.string.cruise_change_money_evaluation)
        mChangeMoneyView?.setScoreEdit(money)
        mChangeMoneyView?.setScoreTitle(
                title,
                R.string.cruise_change_money_right_now)

        // Per-time mode applies only when the flag for the current status is "1": the penalty flag
        // for status 1, the reward flag for status 0. Any other status, or null data, gives false.
        isMoneyTime = (data != null && data.viewShopStatus == 1 && data.penaltyTimesEnabled == "1")
                || (data != null && data.viewShopStatus == 0 && data.rewardTimesEnabled == "1")


        if (isMoneyTime) {
            mChangeMoneyView?.setScoreTimeSum(data?.singleMoney,
                    data?.moneyTimes.toString(),
                    data?.evaluationMoney,
                    R.string.cruise_change_single_money_evaluation)
        }

        mMoneyDialog?.apply {
            setContentView(mChangeMoneyView)
                    ?.setPositiveButton(R.string.cancel) { mMoneyDialog?.dismiss() }
                    ?.setNegativeButton(R.string.commit) {

                        // Invalid input shows a toast and returns, so the dialog stays open for
                        // correction.
                        if (mChangeMoneyView?.parseScore() == false) {
                            ToastUtil.showToast(mActivity, R.string.cruise_score_money_error)
                            return@setNegativeButton
                        }

                        KLog.i(TAG, "detail item Id:${cruiseShop?.viewShopId}")
                        isMoneyTime.let {

                            // In per-time mode both single money and times are sent; otherwise
                            // times is sent as null.
                            if (it) {
                                val singleMoney = mChangeMoneyView?.getEditScore();
                                val moneyTimes = mChangeMoneyView?.getEditTime();
                                KLog.i(TAG, "确定选择 singleMoney：$singleMoney,moneyTimes:$moneyTimes")
                                val params = CruiseShopParamsSet.saveLiveCheckPointsMoney(taskId,
                                        cruiseShop?.viewShopId,
                                        singleMoney, moneyTimes,
                                        cruiseShop?.version
                                )
                                saveLiveCheckRedudence(params)
                            } else {

                                val params = CruiseShopParamsSet.saveLiveCheckPointsMoney(taskId,
                                        cruiseShop?.viewShopId,
                                        mChangeMoneyView?.getEditScore(), null,
                                        cruiseShop?.version)
                                saveLiveCheckRedudence(params)
                            }

                        }


                    }?.show()
        }
    }

    /**
     * 判断选择条目的状态是不是最后一个
     */
    private fun isLastCheckItem(rulePosition: Int, data: CruiseShopDBviewListObj?): Boolean {
        var leftCount = 0
        data?.rulesBoList?.let {
            for (bo in it) {
                if (bo.status == 0) {
                    leftCount++
                }
            }
        }
        //最后一条
        val rulesBo = data?.rulesBoList?.get(rulePosition)
        // True only when exactly one rule is still at status 0 and the chosen rule is that one.
        // For statuses [0, 1, -1] and position 0 the result is true. rulePosition must be a valid
        // index when the list is non-null.
        return leftCount == 1 && rulesBo != null && rulesBo.status == 0
    }


    //整改功能 跳问题
    private fun startProblem(changeTaskId: String?, problemId: Int?) {

        val data: ArrayList<JumpBean> = ArrayList()
        try {
            // If either id is null, the exception is caught and the list stays empty, but the
            // activity is still started.
            data.add(JumpBean(changeTaskId!!, problemId!!))
        } catch (e: Exception) {
            e.printStackTrace()

        }

        val bundle = Bundle()
        val intent = Intent(mActivity, ProblemDetailNewActivity::class.java)
        bundle.putString("INTENT_ROOT_ID_TAG", changeTaskId)
        bundle.putSerializable("data", data)
        intent.putExtras(bundle)
        mActivity?.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(mActivity as FragmentActivity).toBundle())

    }

    private fun operateUnfits() {

        val unfitList = rulesAdapter?.unfitList
        val saveRuleList: ArrayList<CruiseRulesBo?> = arrayListOf()

        KLog.i(TAG, "unfit choose count: ${unfitList?.size}")

        // At least one rule must stay unmarked. With 3 rules, marking all 3 is rejected.
        if ((unfitList?.size ?: 0) >= (cruiseShop?.rulesBoList?.size ?: 0)) {
            ToastUtil.showToast(mActivity, mActivity?.getString(R.string.tips_at_least_one_rules))
            return
        }

        var left = 0
        cruiseShop?.rulesBoList?.forEach { rule ->
            // Boolean 判断的是有没有被选中
            var isUncheck = false
            unfitList?.forEach {
                if (it.ruleId == rule.ruleId) {
                    isUncheck = true
                }
            }

            // Marked rules are sent as -1. Unmarked rules that were -1 are restored to 1. Unmarked
            // rules still at 0 count as remaining. All others are not sent.
            if (isUncheck) {
                val bo = CruiseRulesBo()
                bo.ruleId = rule.ruleId
                bo.status = -1
                saveRuleList.add(bo)
            } else {
                if (rule.status == -1) {
                    val bo = CruiseRulesBo()
                    bo.ruleId = rule.ruleId
                    bo.status = 1
                    saveRuleList.add(bo)
                } else if (rule.status == 0) {
                    left++
                }
            }
        }

        // 该状态下不允许剩余条目为0
        if (cruiseShop?.viewShopStatus == 0 && left < 1) {
            ToastUtil.showToast(mActivity, mActivity?.getString(R.string.tips_at_least_one_rules_error))
            return
        }

        // Unfit mode is left only after both checks pass, so a rejected choice keeps the user in
        // the edit layout.
        rulesAdapter?.unfitModel = false
        binding.itemCruiseShop.commonLayout.root?.visibility = View.VISIBLE
        binding.itemCruiseShop.unfitEditLayout.visibility = View.GONE

        // The save runs only when a callback was supplied.
        callback?.let {
            KLog.i(TAG, "savePointsAction~")

            // Status falls back to 2 when there is no cruiseShop.
            saveLiveCheckV1(
                mActivity,
                cruiseShop?.viewShopStatus ?: 2,
                taskId,
                -1,
                cruiseShop?.rulesBoList,
                saveRuleList.toList(),
                cruiseShop?.description,
                cruiseShop?.reformInfo,
                cruiseShop?.scoreOptions ?: null,
                cruiseShop?.isRequiredLiveRect ?: 0
            )

        }

    }

}
