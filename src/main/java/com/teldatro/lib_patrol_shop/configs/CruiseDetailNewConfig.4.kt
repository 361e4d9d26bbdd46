package com.teldatro.lib_patrol_shop.configs

import android.view.View
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.AiExecuteDateAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesNewAdapter
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CompanyConfigUtils

/**
 * One instance binds many items, so the cached binding, adapter and current item fields always
 * hold whichever item was touched or opened last.
 */
class CruiseDetailNewConfig : CruiseRightConfig() {

    // 缓存Binding引用
    private var cacheBinding: ItemCruiseShopSimpleBinding? = null

    // 缓存的rulesAdapter
    private var cacheRuleAdapter: CruiseShopRulesNewAdapter? = null

    // 触摸事件管理器
    private var touchEventManager: TouchEventManager? = null

    // 当前处理的item信息，用于TouchEventManager
    private var currentPosition: Int = 0
    /**
     * currentPosition, currentData and cacheBinding are set just before each touch event is handed
     * on, so they always describe the button's own item at that moment.
     */
    private var currentData: CruiseShopDBviewListObj? = null
    /**
     * This list is shared by all items and refilled each time an AI section is expanded.
     */
    private val cruiseExecuteDateList = mutableListOf<CruiseExecuteDate>()

    companion object {}

    /**
     * 触摸事件类型枚举
     */
    enum class TouchViewType {
        /**
         * This tells the touch handler which of the three result buttons produced the event.
         */
        POSITIVE, NEGATIVE, UNFIT
    }

    /**
     * 为巡店条目绑定点击和触摸事件
     */
    private fun addEvents(binding: ItemCruiseShopSimpleBinding, data: CruiseShopDBviewListObj, position: Int, photoGridAdapter: BaseRecyclerViewAdapter<CruiseShopParentListPic>, rulesAdapter: CruiseShopRulesNewAdapter?,adapter: AiExecuteDateAdapter?) {

        val config = this

        // 季度不合格标签点击事件
        binding.tagQuarterFailNum.setOnClickListener {
            config.callback?.onQualifiedQuarter(data.viewShopId)
            // A checkType of 0 logs the scene tour event and any other value logs the remote
            // cruise event. Most buttons below follow the same split.
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_TAG.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_TAG.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_TIPS.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_TIPS.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 上次问题标签点击事件
        binding.tagPreError.setOnClickListener {
            config.startProblem(data.preProblemId, data.preSourceType)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_TAG.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_TAG.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_TIPS.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_TIPS.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 点击更多按钮
        binding.operateMoreIv.setOnClickListener { v ->
            // 缓存Binding和adapter
            config.cacheBinding = binding
            // The binding and rules adapter are stored before the popup opens, so the cached pair
            // always matches the row whose popup is showing.
            config.cacheRuleAdapter = rulesAdapter
            config.showItemMorePopupWindow(v, position, data, photoGridAdapter, checkType)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_MORE.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_MORE.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 不适用按钮 - 点击和长按处理（使用TouchEventManager管理）
        binding.unfitRb.setOnTouchListener { _, event ->
            if (event == null) return@setOnTouchListener false
            // 更新当前处理信息
            currentPosition = position
            currentData = data
            cacheBinding = binding
            // 使用TouchEventManager处理
            touchEventManager?.handleTouchEvent(event, TouchViewType.UNFIT) ?: false
        }

        // 不合格按钮 - 点击和长按处理（使用TouchEventManager管理）
        if (checkType != 2) {
            binding.negativeRb.setOnTouchListener { _, event ->
                if (event == null) return@setOnTouchListener false
                // 更新当前处理信息
                currentPosition = position
                currentData = data
                cacheBinding = binding
                // 使用TouchEventManager处理
                touchEventManager?.handleTouchEvent(event, TouchViewType.NEGATIVE) ?: false
            }
        }

        // 合格按钮 - 点击和长按处理（使用TouchEventManager管理）
        binding.positiveRb.setOnTouchListener { _, event ->
            if (event == null) return@setOnTouchListener false
            // 更新当前处理信息
            currentPosition = position
            currentData = data
            cacheBinding = binding
            // 使用TouchEventManager处理
            touchEventManager?.handleTouchEvent(event, TouchViewType.POSITIVE) ?: false
        }

        // 移除旧的RadioGroup监听器（如果存在）
        binding.radioGroup.setOnCheckedChangeListener(null)

        // 点击评分卡进入评分弹窗（当状态=0/1）
        binding.scoreCardView.setOnClickListener { v ->
            if (data.viewShopStatus == 0 || data.viewShopStatus == 1) {
                showScorePopupWindow(v, position, data)
            }
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SCORE.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SCORE.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_SCORE_REWARD.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_SCORE_REWARD.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 描述文本点击
        binding.contentSayTv.setOnClickListener {
            // A null description is passed as an empty string. The photo list is copied, so later
            // changes to the grid adapter do not reach the opened page.
            gotoPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus,
                ArrayList(photoGridAdapter?.list), false, true)
        }

        // 拍照按钮 - 根据后台设置判断是否跳转到快速拍照页
        binding.takePhotoIv.setOnClickListener { v ->
            val backStorePage = CompanyConfigUtils.getBackStorePage(v.context)
            // When the company setting is on, this goes to the quick photo page. Otherwise the
            // normal photo action runs with actionType 1.
            if (backStorePage) {
                quickPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus,
                    ArrayList(photoGridAdapter?.list), false, true)
            } else {
                gotoPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus,
                    ArrayList(photoGridAdapter?.list), false, true, actionType = 1)
            }
        }

        // 相册按钮
        binding.operateGalleryIv.setOnClickListener {
            data?.let {
                // The gallery type tells the quick photo action to pick from the album instead of
                // the camera.
                quickPhotoAction(it, position, -1, it.description ?: "", it.viewShopStatus,
                    ArrayList(photoGridAdapter?.list), false, false, false,
                    CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY)
            }
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 点击快速拍照按钮
        binding.operateTempIv.setOnClickListener {
            // The two false flags passed here differ from the description click, which passes true
            // as the last one.
            quickPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus,
                ArrayList(photoGridAdapter?.list), false, false)
        }

        // 点击标准图
        binding.operateStandardIv.setOnClickListener {
            // The standard, the item id and hasIssueLight go to the callback together.
            callback?.onShowStandardPicture(data.viewShopId, data.standard, data.hasIssueLight)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_STANDARD.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_STANDARD.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 点击评分规则
        binding.operateRulerIv.setOnClickListener {
            callback?.onShowRuleDescription(data)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_SCORE_RULE.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_SCORE_RULE.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 底部更多按钮点击事件（和operateMoreIv相同）
        binding.bottomMoreIv.setOnClickListener { v ->
            // 缓存Binding和adapter
            config.cacheBinding = binding
            config.cacheRuleAdapter = rulesAdapter
            config.showItemMorePopupWindow(v, position, data, photoGridAdapter, checkType)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_MORE.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_MORE.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }
        binding.reportTv.setOnClickListener {
            // The item id and its report list are passed to the callback as they are.
            callback?.onShowItemReport(data?.viewShopId,data?.informationReportList)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_REPORT.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_REPORT.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_REPORT.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_REPORT.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }
        binding.llAi.setOnClickListener{
            binding.aiPickUpIcon.switchState(true)
            // The icon state is switched before it is read, so this branch runs on the new state.
            // A false isExpand leads to the dark, expanded view and a fresh request.
            if (!binding.aiPickUpIcon.isExpand){
                // 展开状态
                binding.llAi.setBackgroundResource(R.drawable.ai_details_dark)
                binding.contentSayTv.resources?.getColor(R.color.white)?.let { binding.tvAi.setTextColor(it) }
                binding.recycleAi.visibility = View.VISIBLE
                // The list is shared by every item, so it is emptied before each request. This
                // keeps one expansion from showing records left over from another item.
                cruiseExecuteDateList.clear()//先清空
                // mContext must implement HttpCycleContext here, or this cast throws before any
                // request is sent. The result only adds to the list when it arrives, so the rows
                // stay empty until then.
                CruiseShopApi.instance.getRecordsForXundian(CruiseShopParamsSet.getRecordsForXundian(mContext as HttpCycleContext,shopId,Integer.valueOf(data.viewShopId)),
                    object : OnResponseCallback<List<Map<String, Any?>?>?> {
                        override fun onSuccess(result: List<Map<String, Any?>?>?) {
                            // Null maps are skipped, and a null result leaves the list empty. The
                            // adapter is notified either way.
                            result?.forEach { dfData ->
                                dfData?.let {
                                    cruiseExecuteDateList.add(CruiseExecuteDate(it))
                                }
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    })
            }else{
                // 收缩状态
                binding.llAi.setBackgroundResource(R.drawable.ai_details_light)
                // Collapsing only hides the list and sends no request. The old records stay in the
                // list until the next expansion clears them.
                binding.contentSayTv.resources?.getColor(R.color.color_FF3C59FF)?.let { binding.tvAi.setTextColor(it) }
                binding.recycleAi.visibility = View.GONE

            }
            // Unlike the other buttons here, this click is logged only when checkType is not 0.
            if (checkType != 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_AI_TIPS.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_AI_TIPS.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }
    }
}
