package com.teldatro.lib_patrol_shop.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.databinding.DialogBottomCheckItemNewBinding
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.utils.CompanyConfigUtils
import com.socks.library.KLog

/**
 * Throws at construction if the Builder carries no context, since both the dialog theme and
 * mActivity need it.
 */
class NewBottomCheckItemDialog(builder: NewBottomCheckItemDialog.Builder): BottomSheetDialog(builder.context!!, R.style.style_transport){

    private lateinit var binding : DialogBottomCheckItemNewBinding
    private val mActivity: AppCompatActivity = builder.context!!
    private val TAG: String = NewBottomCheckItemDialog::class.java.simpleName
    private var checkType = builder.checkType
    private val callback = builder.callback
    private var mShopId = builder.shopId
    private var cruiseShop = builder.cruiseShop
    private var isTemplate = builder.template
    private var score = builder.score
    private var money = builder.money
    private var rulesAdapter : CruiseShopRulesChangeAdapter ? = null


    /**
     * Must stay below the property declarations: Kotlin runs initializers in order, and initView
     * reads mActivity.
     */
    init {
        initView()
    }

    
    private fun initView() {
        binding = DialogBottomCheckItemNewBinding.inflate(LayoutInflater.from(mActivity), null, false)
    }


    /**
     * None of the views respond until this is called; binding is already inflated by init, so it
     * can run any time after construction.
     */
    fun addEvent() {
        binding.tvConfirm.setOnClickListener { dismissDialog() }
        binding.tvCancel.setOnClickListener { dismissDialog() }

        binding.itemCruiseShop.itemStandardHelp.setOnClickListener {
            showRuleDialog(cruiseShop)
        }

        binding.itemCruiseShop.commonLayout.standardPicIv.setOnClickListener {
            showStandardPicture(mShopId.toString(), cruiseShop?.viewShopId,cruiseShop?.standard,cruiseShop?.hasIssueLight ?: false)
        }

        binding.itemCruiseShop.commonLayout.contentSayTv.setOnClickListener {
            cruiseShop?.let {
                val remark = it.description ?: ""
                val status = it.viewShopStatus
                val picData = ArrayList<String>(photoGridAdapter.list)
                val template = isTemplate?.toInt()?:0
                gotoPhotoAction(it, 0, -1, remark, status, picData, template, it.config, false, true)
            }

        }

        binding.itemCruiseShop.commonLayout.takePhotoIv.setOnClickListener {

            // When the back-store page setting is on, the quick photo path replaces the photo page
            // entirely; true marks a take-photo start, while the choose button below uses the
            // default.
            if (CompanyConfigUtils.getBackStorePage(mActivity)) {

                quickPhotoAction(true)
                return@setOnClickListener
            }
            cruiseShop?.let {
                val remark = it.description ?: ""
                val status = it.viewShopStatus
                // Passes a copy of the current grid list, so the photo page does not work on the
                // adapter's own list.
                val picData = ArrayList<String>(photoGridAdapter.list)
                // A null template is sent as 0.
                val template = isTemplate?.toInt()?:0
                // openType 1 is sent for the take-photo button and 2 for the choose button; the
                // remark button sends neither.
                gotoPhotoAction(it, 0, -1, remark, status, picData,template, it.config, false, true, openType = 1)
            }

        }

        binding.itemCruiseShop.commonLayout.itemChooseIv.setOnClickListener {
            if(CompanyConfigUtils.getBackStorePage(mActivity)){
                quickPhotoAction()
                return@setOnClickListener
            }

            cruiseShop?.let {
                val remark = it.description ?: ""
                val status = it.viewShopStatus
                val picData = ArrayList<String>(photoGridAdapter.list)
                val template = isTemplate?.toInt()?:0
                gotoPhotoAction(it, 0, -1, remark, status, picData,template, it.config, false, openType = 2)
            }

        }

        binding.itemCruiseShop.tagPreError.setOnClickListener {
                startProblem(cruiseShop?.preProblemId, cruiseShop?.preSourceType)
        }

        binding.itemCruiseShop.tagFailNum.setOnClickListener {
            getMonthUnqualified(mShopId.toString(), cruiseShop?.viewShopId)
        }

        binding.itemCruiseShop.commonLayout.operateMoreIv.setOnClickListener {

                showMoreOperateDialog(cruiseShop,binding,rulesAdapter)

        }

        // Leaves unfit edit mode: shows the normal layout again, turns off unfit mode in the
        // adapter and hides the edit bar.
        binding.itemCruiseShop.unfitCancelTv.setOnClickListener {

            binding.itemCruiseShop.commonLayout.root?.visibility = View.VISIBLE
            rulesAdapter?.setUnfitModel(false)
            binding.itemCruiseShop.unfitEditLayout.visibility = View.GONE
        }

        binding.itemCruiseShop.unfitCompleteTv.setOnClickListener {
            operateUnfits()
        }

        // A RadioButton is already checked when its click listener runs, so each branch re-checks
        // the button that matches the stored viewShopStatus (-1 clearing the group for status 2).
        // The new choice then goes through changeItemState only.
        binding.itemCruiseShop.commonLayout.unfitRb.setOnClickListener { view ->
            cruiseShop?.let {
                // Already unfit, so the click changes nothing.
                if (it.viewShopStatus == -1) {
                    return@let
                }
                KLog.i(TAG, " viewStatus : ${it.viewShopStatus}")
                when (it.viewShopStatus) {
                    0 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.negative_rb)
                    }
                    1 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.positive_rb)
                    }
                    2 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(-1)
                    }
                    -1 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.unfit_rb)
                    }
                }

                CruiseModelUtils.startRotateAnimation(view, binding.itemCruiseShop.commonLayout)
                changeItemState(false,0, R.id.unfit_rb,it)
            }

        }

        binding.itemCruiseShop.commonLayout.negativeRb.setOnClickListener { view ->
            cruiseShop?.let {
                when (it.viewShopStatus) {
                    -1 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.unfit_rb)
                    }
                    1 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.positive_rb)
                    }
                    2 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(-1)
                    }
                }
                // The rotate animation runs only when no remark dialog will be shown for this
                // choice.
                if(!CruiseModelUtils.needJumpSayDialog(it,0,checkType)){
                    CruiseModelUtils.startRotateAnimation(view, binding.itemCruiseShop.commonLayout)
                }
                changeItemState(false,0, R.id.negative_rb,it)
            }

        }

        binding.itemCruiseShop.commonLayout.positiveRb.setOnClickListener { view ->

            cruiseShop?.let {
                // Already qualified, so the click changes nothing. The negative button has no such
                // guard and always reaches changeItemState.
                if(it.viewShopStatus == 1){
                    return@let
                }
                KLog.i(TAG, " viewStatus : ${cruiseShop?.viewShopStatus}")
                when (it.viewShopStatus) {
                    0 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.negative_rb)
                    }
                    -1 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.unfit_rb)
                    }
                    2 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(-1)
                    }
                }

                if(!CruiseModelUtils.needJumpSayDialog(it,1,checkType)){
                    CruiseModelUtils.startRotateAnimation(view, binding.itemCruiseShop.commonLayout)
                }
                changeItemState(false,0, R.id.positive_rb,it)
            }

        }



        // Score editing is open only while the item is marked qualified or unqualified, never
        // while it is unfit or unset.
        binding.itemCruiseShop.commonLayout.scoreEditIv.setOnClickListener {
            if (binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.negative_rb
                || binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.positive_rb
            ) {
                // Without score options the score is typed into a dialog. With options the photo
                // page is opened instead, where the option is picked.
                if(cruiseShop?.scoreOptions == null){
                    //不合格且需要手动输入倒扣分
                    if (cruiseShop?.viewShopStatus == 0
                        && cruiseShop?.unqualifiedNeedInputRedudence == true
                    ) {
                        binding.itemCruiseShop.commonLayout.shopDetailScoreTv.text = cruiseShop?.ruleRedudence ?: "0"
                        if (cruiseShop?.ruleType == "3") {
                            // Rule type 3 caps the deduction at the category total. With
                            // parentTotalScore 20, parentScore 12 and ruleRedudence 5 the cap is
                            // 17. With ruleRedudence 10, 22 exceeds 20 and the cap stays 20.
                            var maxValue = cruiseShop?.parentTotalScore?.toDouble() ?: 0.0
                            val minValueDouble= cruiseShop?.parentScore?.toDouble() ?: 0.0
                            val ruleType = cruiseShop?.ruleType ?: "3"
                            val ruleRedudence = cruiseShop?.ruleRedudence ?: "0"
                            val reduceScore = ruleRedudence.toDouble()
                            val currentScore = minValueDouble + reduceScore
                            //不超过分类总分
                            if (!(currentScore > maxValue)) {
                                maxValue = currentScore
                            }
                            KLog.i(
                                TAG,
                                "手动输入倒扣分ruleRedudence ：${cruiseShop?.ruleRedudence},${ruleType}->maxValue:${maxValue},分类得分：${
                                    cruiseShop?.parentScore
                                }"
                            )
                            showRedudenceDialog(
                                cruiseShop?.viewShopName ?: "",
                                cruiseShop?.ruleRedudence ?: "0",
                                "${maxValue}"
                            )
                        }else if (cruiseShop?.ruleType == "4") {
                            // Rule type 4 caps against the overall shop total, never above 100.
                            // For example, allTotalScore 90 plus ruleRedudence 15 gives 105, so
                            // the cap becomes 100.
                            var maxValue = cruiseShop?.allTotalScore?.toDouble() ?: 0.0
                            val ruleRedudence = cruiseShop?.ruleRedudence ?: "0"
                            val reduceScore = ruleRedudence.toDouble()
                            val currentScore = maxValue + reduceScore
                            if (currentScore > 100){
                                maxValue = "100".toDouble()
                            }else{
                                maxValue = currentScore
                            }
                            KLog.i(
                                TAG,
                                "  手动输入倒扣分rule Redudence ：${cruiseShop?.ruleRedudence},${cruiseShop?.ruleType}->maxValue:${maxValue},巡店总得分：${
                                    cruiseShop?.allTotalScore
                                }"
                            )
                            showRedudenceDialog(
                                cruiseShop?.viewShopName ?: "",
                                cruiseShop?.ruleRedudence ?: "0",
                                "${maxValue}"
                            )
                        }
                        // Returns even when ruleType is neither "3" nor "4", so no dialog opens in
                        // that case.
                        return@setOnClickListener
                    }
                    KLog.w(TAG, " 修改得分,弹窗")
                    showScoreDialog(
                            cruiseShop?.viewShopName ?: "",
                            cruiseShop?.score ?: "",
                            cruiseShop?.totalScore ?: ""
                    )
                }else{
                    //有评分选项时直接跳转拍照页面
                    cruiseShop?.let {
                        val remark = it.description ?: ""
                        val status = it.viewShopStatus
                        val picData = ArrayList<String>(photoGridAdapter.list)
                        val template = isTemplate?.toInt()?:0
                        gotoPhotoAction(it, 0, -1, remark, status, picData,template, it.config, false, true)
                    }
                }
            }

        }

        binding.itemCruiseShop.commonLayout.extraScoreEditIv.setOnClickListener {
            // The extra (reward) score applies only to a qualified item.
            if (binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.positive_rb) {
                showScoreExtraDialog(
                        cruiseShop?.viewShopName ?: "",
                        cruiseShop?.rewardScore ?: "",
                        cruiseShop?.maxRewardScore ?: ""
                )
            }
        }

        binding.itemCruiseShop.commonLayout.scoreCountEdit.setOnClickListener {
            // The count can only be edited for an unqualified item, and only when a callback
            // exists to receive it.
            if(binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.negative_rb){
                if(callback != null){
                    cruiseShop?.let {
                        showScoreSCountDialog(it?.viewShopName ?: "",it.times.toString())
                    }

                }
            }

        }

        binding.itemCruiseShop.commonLayout.moneyEditIv.setOnClickListener {
            // Exits early so the non-null assertions passed to showScoreMoneyDialog below hold.
            if(cruiseShop == null){
                return@setOnClickListener
            }
            val view_shop_name = cruiseShop?.viewShopName ?: ""
            var realMoney = if (cruiseShop?.money == null) {
                ""
            } else {
                cruiseShop?.money
            }
            var if_inspection_fine = if (cruiseShop?.evaluationMoney == null) {
                ""
            } else {
                cruiseShop?.evaluationMoney
            }

            //允许自定义金额且设置了奖罚金额时才弹出金额编辑框
            if((binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.negative_rb &&
                cruiseShop?.isAllowCustomAmountUnqualified() == 1 && PatrolUtils.isHasRpMoney(cruiseShop?.penaltyMoney))
                || (binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.positive_rb &&
                cruiseShop?.isAllowCustomAmountQualified() == 1 && PatrolUtils.isHasRpMoney(cruiseShop?.rewardMoney))
            ){
                showScoreMoneyDialog(
                    view_shop_name,
                    realMoney!!,
                    if_inspection_fine!!,
                        cruiseShop
                )
            }

        }
    }


}
