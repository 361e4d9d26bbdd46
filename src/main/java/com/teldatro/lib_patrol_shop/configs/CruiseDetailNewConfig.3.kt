package com.teldatro.lib_patrol_shop.configs

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.AiExecuteDateAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseScoreRuleAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesNewAdapter
import com.teldatro.lib_patrol_shop.adapter.IRulesCheckCallBack
import com.teldatro.lib_patrol_shop.adapter.ItemStandardAdapter
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_patrol_shop.drawable.AiUnqualifiedBorderDrawable
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * Binds one check item card: rules or score options, photos, the AI timeline, reports and standard
 * pictures. User changes are routed to callback.
 */
class CruiseDetailNewConfig : CruiseRightConfig() {

    private val TAG = javaClass.simpleName

    companion object

    override fun initData(binding: ItemCruiseShopSimpleBinding, data: CruiseShopDBviewListObj?, itemPosition: Int) {
        KLog.i(TAG, "initData~$itemPosition ,UI model :${viewModelType}showScore:${data?.showScore} , scoreType:${data?.scoreType} , repeatable:${data?.repeatable},status:${data?.viewShopStatus}")
        // A null item leaves the binding as it was.
        if (data == null) return

        // Only aiUnqualifiedFlag 1 gets the AI failure border; any other value gets the normal
        // rounded background.
        binding.root.background = if (data.aiUnqualifiedFlag == 1)
            AiUnqualifiedBorderDrawable(binding.root.context)
        else
            binding.root.context.getDrawable(R.drawable.main_btn_round)

        // The AI controls return to their collapsed defaults before this item's state is applied.
        binding.aiPickUpIcon.setState(0, false)
        binding.llAi.setBackgroundResource(R.drawable.ai_details_light)
        binding.root.resources?.getColor(R.color.color_FF3C59FF)?.let { binding.tvAi.setTextColor(it) }
        binding.recycleAi.visibility = View.GONE
        CruiseModelUtils.setSpanTitleNew(binding, data, isTemplate, checkKeyWords, callback)

        // Priorities 1, 2 and 3 map to the low, middle and high icons; any other value hides the
        // icon.
        when (data.priority) {
            1 -> {
                binding.ivPriority.visibility = View.VISIBLE
                binding.ivPriority.setImageResource(R.drawable.ico_priority_low2)
            }

            2 -> {
                binding.ivPriority.visibility = View.VISIBLE
                binding.ivPriority.setImageResource(R.drawable.ico_priority_middle2)
            }

            3 -> {
                binding.ivPriority.visibility = View.VISIBLE
                binding.ivPriority.setImageResource(R.drawable.ico_priority_high2)
            }

            else -> binding.ivPriority.visibility = View.GONE

        }

        // Type 11 always shows the camera button. Other types hide it only in compact mode and
        // otherwise leave its visibility as it was.
        when (viewModelType) {
            11 -> {
                binding.takePhotoIv.visibility = View.VISIBLE
            }
            else -> {
                if (isCompactCardMode()) {
                    binding.takePhotoIv.visibility = View.GONE
                }
            }
        }

        binding.photoListGridView.layoutManager = GridLayoutManager(mContext, 3)
        val photoAdapter = CruiseDetailPhotoAdapter(data, this, itemPosition, binding, mContext)
        binding.photoListGridView.adapter = photoAdapter
        KLog.i(TAG, "init picList size:" + (data.pictureList?.size).toString() + ")")
        if (!ListUtils.isEmpty(data.pictureList)) {
            binding.photoListGridView.visibility = View.VISIBLE
            // The adapter gets a new list filled from pictureList rather than pictureList itself.
            photoAdapter.list = ArrayList()
            if (data.pictureList != null) {
                for (pic in data.pictureList!!) {
                    photoAdapter.list.add(pic)
                }
            }
            photoAdapter.notifyDataSetChanged()
        } else {
            binding.photoListGridView.visibility = View.GONE
        }
        // The second argument is false only when scoreType is 2; a null scoreType counts as not 2.
        val rulesAdapter = CruiseShopRulesNewAdapter(data.detailEditable, data.scoreType?.toInt() != 2, data, mContext as FragmentActivity)
        rulesAdapter.setCheckKeyWords(checkKeyWords)
        rulesAdapter.setCallBack(object : IRulesCheckCallBack {
            override fun onChildLongPressAction(position: Int, data: CruiseShopDBviewListObj?, isPressed: Boolean?) {
                super.onChildLongPressAction(position, data, isPressed)
                KLog.i(TAG, "onChildLongPressAction~$position , ${data?.viewShopName}")
                callback?.onChildLongPressAction(position, data, isPressed)
            }

            override fun onDetailRulesChange(rulerPosition: Int, obj: CruiseShopDBviewListObj?, isChecked: Boolean, destStatus: Int, changeList: List<CruiseRulesBo>?) {
                KLog.i(TAG, "onDetailRulesChange~$rulerPosition , ${obj?.viewShopName} ,destStatus:${destStatus} , size:" + changeList?.size.toString() + ",isChecked:" + isChecked)
                if (obj == null) {
                    return
                }
                // With the must-select switch on, unchecking the last checked rule is refused.
                // After the toast, the listener gets the item's unchanged viewShopStatus and an
                // empty change list, so nothing is applied.
                if (configSnap?.mustSelectedDetailedRulesSwitch == true && !isChecked && isLastCheckItem(rulerPosition, obj)) {
                    ToastUtil.showToast(mContext!!, mContext?.getString(R.string.tips_at_least_one_rules_need))
                    val emptyChangeList = mutableListOf<CruiseRulesBo>()
                    callback?.onDetailRulesChange(itemPosition, obj, obj.viewShopStatus, emptyChangeList)
                    return
                }
                // isFirstCheck stays true only for a check while no rule is at status 0. In that
                // case every rule at status 2 is promoted to 1. Example: a check with statuses [2,
                // 1, 2] gives [1, 1, 1]; [2, 0] is left as it is.
                var isFirstCheck: Boolean = isChecked
                if (obj.rulesBoList != null) {
                    for (dbViewRuled in obj.rulesBoList!!) {
                        if (dbViewRuled.status == 0) {
                            isFirstCheck = false
                        }
                    }
                }
                if (isFirstCheck) {
                    //第一次全部勾选
                    if (obj.rulesBoList != null) {
                        for (dbViewRuled in obj.rulesBoList!!) {
                            if (dbViewRuled.status == 2) {
                                //大点检项目
                                dbViewRuled.status = 1
                            }
                        }
                    }
                }
                // The status passed on is 0 on a first full check and otherwise the item's current
                // viewShopStatus. destStatus only feeds the conditions below.
                var localDestStatus: Int = 0
                if (!isFirstCheck) localDestStatus = obj.viewShopStatus
                KLog.i(TAG, "onDetailRulesChange~isFirstCheck:$isFirstCheck ,大点检项状态->localDestStatus:$localDestStatus,isRequiredDescribe:${obj.isRequiredDescribe},needUpPicture:${obj.needUpPicture}")
                // && binds tighter than ||, so this is four separate triggers: a required
                // description is still empty, a required picture is still missing, live capture is
                // required (isRequiredLiveRect 2) while destStatus is 0 under checkType 0, or
                // score options exist with destStatus 0 while the item is not already 0. Any one
                // of them opens the photo page instead of reporting the change.
                if (PatrolUtils.isDescRequiredNew(obj.desConfig, localDestStatus) && StringUtils.isEmpty(obj.description) || PatrolUtils.isNeedPicUpLoad(obj.needUpPicture, localDestStatus) && ListUtils.isEmpty(obj.pictureList) || obj.isRequiredLiveRect == 2 && destStatus == 0 && checkType == 0 || obj.scoreOptions != null && destStatus == 0 && obj.viewShopStatus != 0) {
                    gotoPhotoAction(obj, itemPosition, rulerPosition, obj.description ?: "", localDestStatus, ArrayList(obj.pictureList), isRequired = false, isNeedIssue = false, isChecked = isChecked)
                } else {
                    callback?.onDetailRulesChange(itemPosition, obj, localDestStatus, changeList)
                }
            }

            override fun onChecked(rulePosition: Int, isChecked: Boolean, itemView: AppCompatCheckedTextView?) {
                KLog.i(TAG, "rulesAdapter#onChecked~$rulePosition,ischeck:$isChecked ," + itemView?.text.toString())
            }
        })
        binding.itemCruiseShopDetailRules.adapter = rulesAdapter
        //ai执行时间轴
        val aiExecuteDateAdapter = AiExecuteDateAdapter(mContext as FragmentActivity, object : AiExecuteDateAdapter.IAiExecuteDateCallback {
            override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?, aiExecuteDateBean: AiExecuteDateBean?) {
                callback?.playHistoryVideo(deviceId, startTime, endTime, aiExecuteDateBean)
            }
        })
        binding.recycleAi.layoutManager = AiLayoutManager(mContext)
        binding.recycleAi.adapter = aiExecuteDateAdapter
        //打分规则
        val scoreRuleAdapter = CruiseScoreRuleAdapter(mContext as FragmentActivity) { option ->
            val type = data.viewShopStatus
            val rules = mutableListOf<DetailRuleBean>()
            when (data.viewShopStatus) {

                2, -1 -> {
                    if (data.rulesBoList != null) {
                        rules.clear()
                        if (option.status == 0 && configSnap?.mustSelectedDetailedRulesSwitch == true) {
                            data.rulesBoList?.forEach {
                                val select = DetailRuleBean()
                                select.id = it.ruleId
                                select.status = 0
                                rules.add(select)
                            }
                        } else {
                            data.rulesBoList?.forEach {
                                val select = DetailRuleBean()
                                select.id = it.ruleId
                                select.status = 1
                                rules.add(select)
                            }
                        }
                    }
                }

                0 -> {
                    if (data.rulesBoList != null) {
                        rules.clear()
                        if (option.status == 0) {
                            if (configSnap?.mustSelectedDetailedRulesSwitch == true && !data.isHasRuleErrorSelect) {
                                data.rulesBoList?.forEach {
                                    val select = DetailRuleBean()
                                    select.id = it.ruleId
                                    select.status = 0
                                    rules.add(select)
                                }
                            } else {
                                data.rulesBoList?.forEach {
                                    val select = DetailRuleBean()
                                    select.id = it.ruleId
                                    select.status = it.status
                                    rules.add(select)
                                }
                            }
                        } else {
                            data.rulesBoList?.forEach {
                                val select = DetailRuleBean()
                                select.id = it.ruleId
                                select.status = 1
                                rules.add(select)
                            }
                        }
                    }

                }

                1 -> {
                    if (data.rulesBoList != null) {
                        rules.clear()
                        if (option.status == 1) {
                            data.rulesBoList?.forEach {
                                val select = DetailRuleBean()
                                select.id = it.ruleId
                                select.status = it.status
                                rules.add(select)
                            }
                        } else {
                            if (configSnap?.mustSelectedDetailedRulesSwitch == true) {
                                data.rulesBoList?.forEach {
                                    val select = DetailRuleBean()
                                    select.id = it.ruleId
                                    select.status = 0
                                    rules.add(select)
                                }
                            } else {
                                data.rulesBoList?.forEach {
                                    val select = DetailRuleBean()
                                    select.id = it.ruleId
                                    select.status = it.status
                                    rules.add(select)
                                }
                            }
                        }
                    }
                }
            }
            // Either way, the chosen option is passed as a one-element list and its status becomes
            // the target status.
            if (CruiseModelUtils.needJumpSayNew(data, option.status, checkType, configSnap)) {
                gotoPhotoAction(data, itemPosition, -1, data.description ?: "", option.status, ArrayList(data.pictureList), isRequired = false, isNeedIssue = false, isChecked = false, scoreOptions = mutableListOf<ScoreOptions>().apply { add(option) })
            } else {
                callback?.onDetailItemChange(itemPosition, data, option.status, mutableListOf<ScoreOptions>().apply { add(option) })
            }

        }
        binding.rvScoreRule.layoutManager = LinearLayoutManager(mContext)
        binding.rvScoreRule.adapter = scoreRuleAdapter
        // When score options are present, they replace both the rule checklist and the radio
        // group.
        if (data.scoreOptions != null) {
            KLog.i(TAG, "initData~scoreOptions size:" + (data.scoreOptions?.size).toString() + " ~ ")
            binding.itemCruiseShopDetailRules.visibility = View.GONE
            binding.scoreRuleLl.visibility = View.VISIBLE
            binding.radioGroup.visibility = View.GONE
            val rules = mutableListOf<DetailRuleBean>()
            data.rulesBoList?.forEach {
                val select = DetailRuleBean()
                select.id = it.ruleId
                select.status = it.status

                rules.add(select)
            }
            // Preselection depends on the item status. At 0, only an option that is both marked
            // selected and has status 0 qualifies; at 1, any option with status 1 qualifies. Any
            // other status leaves nothing preselected.
            when (data.viewShopStatus) {

                0 -> {
                    data.scoreOptions?.forEachIndexed { index, scoreOptions ->
                        if (scoreOptions.selected && scoreOptions.status == 0)
                            scoreRuleAdapter.setSelectPosition(index)
                    }
                }

                1 -> {
                    data.scoreOptions?.forEachIndexed { index, scoreOptions ->
                        if (scoreOptions.status == 1)
                            scoreRuleAdapter.setSelectPosition(index)
                    }
                }
            }
            scoreRuleAdapter.refreshList(data.scoreOptions)
        } else {
            KLog.i(TAG, "initData~scoreOptions is null.隐藏选项RecyclerView")
            binding.scoreRuleLl.visibility = View.GONE
            binding.radioGroup.visibility = View.VISIBLE
            if (!ListUtils.isEmpty(data.rulesBoList)) {
                binding.itemCruiseShopDetailRules.visibility = View.VISIBLE
                rulesAdapter.setList(data.rulesBoList)
                rulesAdapter.notifyDataSetChanged()
            } else {
                binding.itemCruiseShopDetailRules.visibility = View.GONE
            }
        }

        addEvents(binding, data, itemPosition, photoAdapter, rulesAdapter, aiExecuteDateAdapter)
        // The AI row shows only for AI-related items under checkType 1. The surrounding layout
        // still shows when there are reports but no AI.
        if (data.isRelateAi == 1 && checkType == 1) {
            binding.llAi.visibility = View.VISIBLE
            binding.aiReportLayout.visibility = View.VISIBLE
        } else {
            binding.llAi.visibility = View.GONE
            // A null report list counts as empty: elvis binds tighter than ==, so this reads (size
            // ?: 0) == 0.
            if (data.informationReportList?.size ?: 0 == 0) {
                //没有AI,也没有巡巡店报告
                binding.aiReportLayout.visibility = View.GONE
            } else {
                //只有巡店报告
                binding.aiReportLayout.visibility = View.VISIBLE
            }
        }
        //巡店报告
        if (data.informationReportList?.size ?: 0 > 0) {
            binding.reportTv.visibility = View.VISIBLE
            binding.reportTv.text = binding.reportTv.context.getString(R.string.cruise_report_count, data.informationReportList?.size.toString())
        } else {
            binding.reportTv.visibility = View.GONE
        }

        //检查基础ui
        binding.animationLeft.visibility = View.GONE
        binding.animationError.visibility = View.GONE
        binding.animationRight.visibility = View.GONE
        binding.positiveRb.visibility = View.VISIBLE
        binding.negativeRb.visibility = View.VISIBLE
        CruiseModelUtils.updateWidgetNew(viewModelType, data, binding, itemPosition, rulesAdapter, checkType, isOperate, checkType == 2)
        KLog.i(TAG, "initData~isShowNotApplicable:" + data.isShowNotApplicable)
        if (data.isShowNotApplicable != 1) {
            binding.unfitRb.visibility = View.GONE
        } else {
            binding.unfitRb.visibility = View.VISIBLE
        }
        // checkType 2 hides the negative button and locks the rules, on top of the flag already
        // passed to updateWidgetNew.
        when (checkType) {
            2 -> {
                binding.negativeRb.visibility = View.GONE
                rulesAdapter.setCheckable(false)
                binding.ivCruiseShopDetailItem.visibility = View.GONE
                binding.topTagLayout.visibility = View.GONE
            }
        }

        // 统一控制底部操作区域显示
        if (isCompactCardMode()) {
            // 隐藏底部操作区域
            binding.bottomOperateLayout.visibility = View.GONE
            // 显示更多操作按钮
            binding.operateMoreIv.visibility = View.VISIBLE
            binding.llStandardPlace.visibility = View.GONE

        } else {
            binding.bottomOperateLayout.visibility = View.VISIBLE
            binding.contentSayTv.visibility = View.VISIBLE
            binding.operateMoreIv.visibility = View.GONE
            // Only an explicit false hides the standard area; a null configSnap or a null mode
            // shows it.
            binding.llStandardPlace.visibility = if (configSnap?.standardDisplayMode == false) View.GONE else View.VISIBLE
            // There are four cases. No text and no pictures hides both rows; text only shows the
            // default icon; pictures only show a horizontal strip; text with pictures shows the
            // first picture with the total count.
            if (data.standardPicList.isNullOrEmpty()) {
                //没有图片
                if (data.standard.isNullOrEmpty()) {
                    binding.llStandardPlace1.visibility = View.GONE
                    binding.llStandardPlace2.visibility = View.GONE
                } else {
                    binding.llStandardPlace1.visibility = View.VISIBLE
                    binding.llStandardPlace2.visibility = View.GONE
                    binding.tvNum.visibility = View.GONE
                    binding.ifvPic.setImageResource(R.mipmap.ico_standard_place)
                    binding.tvStandard.text = data.standard
                }
            } else {
                //有图片
                if (data.standard.isNullOrEmpty()) {
                    binding.llStandardPlace1.visibility = View.GONE
                    binding.llStandardPlace2.visibility = View.VISIBLE
                    val itemStandardAdapter = ItemStandardAdapter(mContext as Activity) { position ->
                        IntentUtils.goToViewImage(mContext as Activity, binding.ifvPic, false, position, data.standardPicList)
                    }
                    binding.rvStandard.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvStandard.adapter = itemStandardAdapter
                    itemStandardAdapter.refreshList(data.standardPicList)
                } else {
                    binding.llStandardPlace1.visibility = View.VISIBLE
                    binding.llStandardPlace2.visibility = View.GONE
                    binding.tvNum.visibility = View.VISIBLE
                    ImageLoader.load(mContext, data.standardPicList?.get(0), binding.ifvPic)
                    binding.tvNum.text = data.standardPicList?.size.toString()
                    binding.tvStandard.text = data.standard
                }
            }
        }
        // This listener is set regardless of which standard row is visible.
        binding.llStandardPlace1.setOnClickListener {
            //标准图展示
            callback?.onShowStandardPicture(data.viewShopId, data.standard, data.hasIssueLight)
        }
        //处理检项是否可编辑
        if (!isOperate) {
            disableOperate(binding)
        }

        // The counts appear only when above zero, but the click listener below is attached either
        // way.
        if (data.thisMonthUnqualifiedNum > 0) {
            binding.tagFailNum.visibility = View.VISIBLE
            binding.tagFailNum.text = binding.root.resources.getString(R.string.fail_time_this_month, data.thisMonthUnqualifiedNum)
        } else {
            binding.tagFailNum.visibility = View.GONE
        }
        binding.tagFailNum.setOnClickListener {
            callback?.onQualifiedMonth(data.viewShopId)
        }
        if (data.thisQuarterUnqualifiedNum > 0) {
            binding.tagQuarterFailNum.visibility = View.VISIBLE
            binding.tagQuarterFailNum.text = binding.root.resources.getString(R.string.fail_time_this_quarter, data.thisQuarterUnqualifiedNum)
        } else {
            binding.tagQuarterFailNum.visibility = View.GONE
        }
    }

}
