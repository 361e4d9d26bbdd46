package com.teldatro.lib_patrol_shop.configs

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.CruiseOperateBean
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.textinput.KeyboardAwarePopupWindow
import com.socks.library.KLog

/**
 * 巡店建议配置项，详情新样式，img右侧布局
 */
class CruiseDetailNewConfig : CruiseRightConfig() {
    private var cacheBinding: ItemCruiseShopSimpleBinding? = null
    private var cacheData: CruiseShopDBviewListObj? = null
    private val TAG: String = ""
    private var currentPosition: Int = 0

    // 评分
    private var scorePopupWindow: KeyboardAwarePopupWindow? = null

    /**
     * Shows the per-item "more" menu at the given view. The menu's own result is routed to
     * clickMoreButton and not handled here.
     */
    private fun showItemMorePopupWindow(view: View, itemPosition: Int, data: CruiseShopDBviewListObj?,
                                        photoGridAdapter: BaseRecyclerViewAdapter<CruiseShopParentListPic?>?,
                                        checkType: Int) {
        KLog.i(TAG, "showItemMorePopupWindow,pos->" + itemPosition + "~" + view)
        // A null allowCase is treated as false and a null allowExternalSharing as true. The chosen
        // entry comes back through the lambda to clickMoreButton.
        CruiseModelUtils.showItemMorePopupWindow(mContext, viewModelType, view, itemPosition, data, photoGridAdapter,
            checkType, false, allowCase ?: false, allowExternalSharing ?: true) { bean: CruiseOperateBean?,
                                                                    pos: Int,
                                                                    data1: CruiseShopDBviewListObj,
                                                                    adapter: BaseRecyclerViewAdapter<CruiseShopParentListPic?>? ->
            clickMoreButton(bean, pos, data1, adapter)
        }
    }

    /**
     * Shows the scoring popup for one item. PatrolUtils fills and shows it using the callback and
     * the template and operate flags.
     */
    private fun showScorePopupWindow(view: View, itemPosition: Int, data: CruiseShopDBviewListObj?) {
        KLog.i(TAG, "showScorePopupWindow,pos->" + itemPosition + "~" + view)
        val scoreView = View.inflate(mContext, R.layout.popup_cruise_shop_scorepro, null)
        // The window is built only when none exists, so a second call while it is showing reuses
        // it. The dismiss listener clears the field, so the next call after a dismiss builds a
        // fresh window around the view inflated in that call.
        if (scorePopupWindow == null) {
            scorePopupWindow = KeyboardAwarePopupWindow(view.context, scoreView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
                outsideTouchable = true
            }
            scorePopupWindow?.isFocusable = true
            // A transparent background lets the window show only its own layout, and on older
            // Android versions a popup needs a background before outside touches will dismiss it.
            scorePopupWindow?.setBackgroundDrawable(ColorDrawable(0))
            scorePopupWindow?.animationStyle = R.style.PopupAnimation
            scorePopupWindow?.setOnDismissListener {
                scorePopupWindow = null
            }
        }
        PatrolUtils.showScorePopupWindow(view, itemPosition, data, callback, scoreView, mContext, scorePopupWindow, isTemplate, isOperate)
    }

    private fun clickMoreButton(menu: CruiseOperateBean?, position: Int, data: CruiseShopDBviewListObj?,
                                photoGridAdapter: BaseRecyclerViewAdapter<CruiseShopParentListPic?>?) {
        KLog.i(TAG, "position->" + position + " , clickMoreButton~" + menu?.name + "，" + data?.viewShopName.toString() + ",type:" + menu?.type.toString())
        // The position and data are stored before the branch runs, so the share, message-clearing
        // and send-problem branches, which read cacheData and currentPosition, always see the item
        // from this click.
        currentPosition = position
        cacheData = data
        when (menu?.type) {
            CruiseOperateType.TYPE_DESCRIPTION -> {
                // A copy of the grid list is passed, so the action works on its own list and not
                // the adapter's. A missing description is sent as an empty string.
                data?.let { gotoPhotoAction(it, position, -1, it.description ?: "", it.viewShopStatus, ArrayList(photoGridAdapter?.list),
                    false, true) }
                // A checkType of 0 logs the on-site tracking event. Any other value logs the
                // matching remote event. Every tracked branch follows this split.
                if (0 == checkType) {
                    // 拍照描述
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程-拍照描述
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_DESCRIPTION.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_DESCRIPTION.pageName, BuriedPointEventType.Click)
                    }
                }

            }
            CruiseOperateType.TYPE_ITEM_MORE_ALBUM -> {
                data?.let { quickPhotoAction(it, position, -1, it.description ?: "", it.viewShopStatus, ArrayList(photoGridAdapter?.list),
                    false, false, false, CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY) }
                if (0 == checkType) {
                    // 巡店相册
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 上传相册
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD.pageName, BuriedPointEventType.Click)
                    }
                }

            }
            CruiseOperateType.TYPE_ITEM_MORE_TEMP_PHOTO -> {
                data?.let { quickPhotoAction(it, position, -1, it.description ?: "", it.viewShopStatus, ArrayList(photoGridAdapter?.list),
                    false, false, false, CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP) }
                if (0 == checkType) {
                    // 拍摄模板
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 模板上传
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD.pageName, BuriedPointEventType.Click)
                    }
                }
            }
            CruiseOperateType.TYPE_ITEM_MORE_PHOTO -> {
                data?.let { quickPhotoAction(it, position, -1, it.description ?: "", it.viewShopStatus, ArrayList(photoGridAdapter?.list),
                    false, true) }
                if (0 == checkType) {
                    // 拍摄问题
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_PHOTO.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_PHOTO.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 拍摄问题
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_PHOTO.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_PHOTO.pageName, BuriedPointEventType.Click)
                    }
                }

            }
            CruiseOperateType.TYPE_ITEM_MORE_UNAPPLICABLE -> {
                // The cached binding is handed on as it stands and may be null.
                data?.let { clickUnfit(it, cacheBinding, position) }
                if (0 == checkType) {
                    // 不适用
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_UNAPPLICABLE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_UNAPPLICABLE.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 不适用
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE.pageName, BuriedPointEventType.Click)
                    }
                }
            }
            CruiseOperateType.TYPE_ITEM_MORE_SCORE_RULE -> {
                // 打分规则
                callback?.onShowRuleDescription(data)
                if (0 == checkType) {
                    // 打分规则
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 打分规则
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_SCORE_RULE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SCORE_RULE.pageName, BuriedPointEventType.Click)
                    }
                }

            }
            CruiseOperateType.TYPE_ITEM_MORE_STANDARD_PIC -> {
                // 正确提醒
                callback?.onShowStandardPicture(data?.viewShopId, data?.standard, data?.hasIssueLight ?: false)
                if (0 == checkType) {
                    // 正确提醒
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 正确提醒
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_STANDARD.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_STANDARD.pageName, BuriedPointEventType.Click)
                    }
                }
            }
            // Share, case analysis and send problem log no tracking event.
            CruiseOperateType.TYPE_ITEM_MORE_SHARE -> {
                // 分享
                callback?.onShare(cacheData?.viewShopId, cacheData?.viewShopName + "\n" +
                        if (!TextUtils.isEmpty(cacheData?.description)) cacheData?.description else "")
            }
            CruiseOperateType.TYPE_ITEM_MORE_DELETE_AI_CASE -> {
                // 聊聊
                callback?.onCaseAnalysis(currentPosition, data)
            }
            CruiseOperateType.TYPE_ITEM_MORE_DEL_MESSAGE -> {
                //清空消息
                callback?.onDeleteMessageAction(currentPosition, cacheData?.viewShopId ?: "",
                    cacheData?.description)
                if (0 == checkType) {
                    // 清空消息
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_CLEAR.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_CLEAR.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 清空消息
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_CLEAR.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_CLEAR.pageName, BuriedPointEventType.Click)
                    }
                }

            }
            CruiseOperateType.TYPE_ITEM_MORE_SEND_PROBLEM -> {
                // A missing id or name is sent as an empty string. The rule list and description
                // pass through as they are and may be null.
                callback?.onSendProblemAction(cacheData?.viewShopId ?: "", cacheData?.viewShopName
                    ?: "", cacheData?.rulesBoList, cacheData?.description)
            }
            else -> {
                // A null or unrecognised menu type is only logged. Nothing is tracked or called
                // back.
                KLog.i(TAG, "clickMoreButton~未知操作！")
            }
        }
    }

}
