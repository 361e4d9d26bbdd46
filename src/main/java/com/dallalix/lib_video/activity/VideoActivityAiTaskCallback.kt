/*
 * Routes each user action from the AI task panel to VideoActivity. Adding a mark filters the
 * algorithm list for the picker dialog, and details open the Flutter task records page. Deleting
 * asks for confirmation first, then removes the item and its marker and sends a delete request.
 * Checking an item changes which drag-point marker is visible, and config and start/stop requests
 * are passed on to the activity. The class holds only the activity reference and reads shared
 * state from it: the fragment adapter's list and selected label id, the horizontal subscribe
 * adapter, the flMark container and the device data. Deletion calls onCheckClick itself, so the
 * selection and the visible marker stay in step once the removed item is gone.
 */
package com.dallalix.lib_video.activity

import android.view.View

import com.oblaria.lib_video.R
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.lib_video.fragment.AiTaskFragment
import com.dallalix.lib_video.widget.NewDragPointView
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.DeleteConfig
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonDialog
import com.socks.library.KLog

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

/**
 * AI 任务 UI（AiTaskFragment）的各类交互回调统一实现。
 * 处理用户在 AI 任务列表中的操作：添加 AI 标记、关闭面板、跳转任务详情、
 * 跳转配置界面、删除任务、勾选、开启/停止 AI 任务。
 */
class VideoActivityAiTaskCallback(private val videoActivity: VideoActivity) : AiTaskFragment.IAiTaskCallback {

    /**
     * Until aiTaskConfigSuccess is true, only a toast is shown. After that, algorithms already in
     * the fragment's list are dropped, the group-name pass runs and the result goes to the bottom
     * dialog, which may receive an empty list.
     */
    override fun onAddMark() {
        //添加标记（弹出算法列表供勾选）
        if (!videoActivity.aiTaskConfigSuccess) {
            ToastUtil.showToast(videoActivity, videoActivity.getString(R.string.please_wait_config_task))
            return
        }

        // 获取全部 AI 算法列表
        val mAllAlgo = videoActivity.allAlgo

        // 已经加载的算法不需要展示
        val finalList =
            mAllAlgo.filterNot { algo ->
                // 检查当前列表是否包含此算法
                videoActivity.mAiTaskFragment?.adapter?.mList?.any {
                    // Items are matched only by algoCode. If the fragment, adapter or list is
                    // null, any() yields null, the comparison with true fails and no algorithm is
                    // excluded.
                    it.algoCode == algo.algoCode
                } == true
            }

        // 按组名过滤，并处理 groupName 为 null 的情况。
        val filteredList = finalList.filterIndexed { index, item ->
            when {
                // 如果在倒数第二个元素之前
                index < finalList.size - 2 -> {
                    // 当前元素的组名不为空，且下一个元素的组名也不为空 → 排除当前元素
                    val currentGroupName = item.groupName                               // currentGroupName: String?
                    // index + 1 is always in range here, because this branch covers only indices
                    // below size - 2.
                    val nextGroupName = finalList[index + 1].groupName                  // nextGroupName: String?

                    // 使用 isNullOrEmpty() 判断组名是否为空
                    val isCurrentNotEmpty = !currentGroupName.isNullOrEmpty()
                    val isNextNotEmpty = !nextGroupName.isNullOrEmpty()

                    // Example with group names [A, B, null, C, D]: index 0 dropped (A and B both
                    // set), 1 kept (next is null), 2 kept, 3 dropped (C and D both set), 4
                    // dropped as last with a name. A one-item list keeps its item only without a name.
                    !(isCurrentNotEmpty && isNextNotEmpty)
                }
                // 如果是倒数第二个元素
                index == finalList.size - 2 -> {
                    // 当前元素的组名不为空，且最后一个元素的组名也不为空 → 排除当前元素
                    val currentGroupName = item.groupName                               // currentGroupName: String?
                    // A second-to-last item with a group name is dropped only when the last item
                    // also has one.
                    currentGroupName.isNullOrEmpty() || finalList[index + 1].groupName.isNullOrEmpty()
                }
                // 最后一个元素（index == size-1）
                else -> {
                    // 无下一个元素：组名为空则保留，否则排除
                    item.groupName.isNullOrEmpty()
                }
            }
        }

        // 弹出 AI 算法选择弹窗（根据横竖屏方向）
        videoActivity.aiTaskCheckBottomDialog.updateList(filteredList as MutableList<AiTaskAlgo>, null, videoActivity.isPortrait)
    }

    /**
     * Closing the panel is left entirely to the activity's closeConfig.
     */
    override fun onClose() {
        videoActivity.closeConfig()
    }

    override fun onJumpDetailClick(bean: AiTaskAlgo) {
        // 跳转 Flutter 任务记录页（通过 FlutterBoostActivity 全屏启动 /taskRecordsPage）
        val algoType = bean.algoType
        // taskId goes into the params only when it is non-null, converted to a string. The other
        // keys are always present, and the device id and name fall back to an empty string when
        // mDeviceData is null.
        val taskId = bean.taskId

        KLog.i(videoActivity.TAG, "goDetail()~taskId:$taskId , algoType:$algoType")

        val params = hashMapOf<String, Any?>()
        taskId?.let {
            params["taskId"] = it.toString()
        }
        params["algoType"] = algoType
        params["deviceId"] = videoActivity.mDeviceData?.id ?: ""
        params["algoCode"] = bean.algoCode
        params["status"] = bean.enable
        params["cameraName"] = videoActivity.mDeviceData?.name ?: ""

        // 使用 WFlutterBoostActivity 启动全屏 FlutterActivity
        val intent = FlutterBoostActivity
            .CachedEngineIntentBuilder(
                WFlutterBoostActivity::class.java
            )
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
            .destroyEngineWithActivity(false)
            .url("/taskRecordsPage")
            .urlParams(params)
            .build(videoActivity)

        // The intent reuses the cached Flutter engine with an opaque background, and
        // destroyEngineWithActivity(false) keeps that engine alive after the records page closes.
        videoActivity.startActivity(intent)
        KLog.i(videoActivity.TAG, "✅ 全屏 Flutter 页面启动成功: /taskRecordsPage")
    }

    /**
     * Nothing changes until the positive button is pressed. The dialog can also be dismissed with
     * back or an outside tap, and both leave the list and markers as they were.
     */
    override fun onDeleteTaskClick(bean: AiTaskAlgo) {
        // 删除确认弹窗
        val mDlg = CommonDialog(
            videoActivity, CommonDialog.DlgStyle.TWO_BTN, videoActivity.getString(R.string.task_delete),
                videoActivity.getString(R.string.ai_task_delete_tip, bean.algoName ?: ""),
            object : CommonDialog.OnDlgClkListener {
                override fun onDlgPositiveBtnClk() {
                    // The selection is read before removeItem, so the check further down compares
                    // against what was selected when the user confirmed.
                    val selectLabelId = videoActivity.mAiTaskFragment?.adapter?.currentSelectLabelId
                    //刷新选中的标签
                    videoActivity.mAiTaskFragment?.removeItem(bean.algoCode)
                    val size = videoActivity.binding?.flMark?.childCount ?: 0
                    if (size > 0) {
                        // The loop walks flMark backwards and removes only the first
                        // NewDragPointView whose algoCode matches. Going from the end keeps the
                        // lower indices valid after removeView, and break stops after one removal.
                        for (i in size - 1 downTo 0) {
                            val view = videoActivity.binding?.flMark?.getChildAt(i)
                            if (view is NewDragPointView) {
                                if (view.labelName.algoCode == bean.algoCode) {
                                    videoActivity.binding?.flMark?.removeView(view)
                                    break
                                }
                            }
                        }
                    }
                    // If the deleted item was the selected one and items remain, the first
                    // remaining item becomes selected and onCheckClick shows its marker. If the
                    // list is now empty, the selection id is left as it was.
                    if(bean.algoCode == selectLabelId) {
                        val itemCount = videoActivity.mAiTaskFragment?.adapter?.mList?.size ?: 0
                        if (itemCount > 0) {
                            videoActivity.mAiTaskFragment?.adapter?.currentSelectLabelId = videoActivity.mAiTaskFragment?.adapter?.mList?.get(0)?.algoCode
                            onCheckClick(videoActivity.mAiTaskFragment?.adapter?.mList?.get(0))
                        }
                    }

                    // For algoType 3 the task is deleted through deleteAiLargeTask by taskId, and
                    // the DeleteConfig path is skipped. In every case the local list and marker
                    // were already removed before any request is made.
                    if(bean.algoType == 3){
                        videoActivity.deleteAiLargeTask(videoActivity, videoActivity, bean.taskId)
                        return
                    }

                    val deleteConfig = DeleteConfig().apply {
                        channelId = videoActivity.mDeviceData?.channelId ?: 0
                        mac = videoActivity.mDeviceData?.mac
                        nvrMac = videoActivity.mDeviceData?.nvrMac
                        // For algoType 2 the request names the task through ids = taskId and sends
                        // no algoCodeList. For any other type (except 3, which returned above) it
                        // sends a one-element algoCodeList and no ids. channelId falls back to 0.
                        algoCodeList = if(bean.algoType == 2)  null else  mutableListOf(bean.algoCode)
                        ids = if(bean.algoType == 2)  bean.taskId  else null
                        deviceVideoId = videoActivity.mDeviceData?.id
                    }
                    videoActivity.deleteCofig(videoActivity, videoActivity, deleteConfig)
                }

                // The negative, one-button and cancel callbacks are empty, so these paths only
                // dismiss the dialog.
                override fun onDlgNegativeBtnClk() {
                }

                override fun onDlgOneBtnClk() {
                }

                override fun onCancel() {
                }
            })
        mDlg.setPositiveText(videoActivity.getString(R.string.filemanage_delete_sure))
        mDlg.setIsCanCancel(true)
        mDlg.setIsCanCancelOutSide(true)
        mDlg.show()
    }

    /**
     * The label id is written to horSubscribeAdapter, which is redrawn in full. Then each
     * NewDragPointView in flMark is shown only when its algoCode equals that id, and the rest are
     * set to GONE. Other child views are left untouched. With a null argument, every marker whose
     * algoCode is non-null is hidden.
     */
    override fun onCheckClick(aiTaskAlgo: AiTaskAlgo?) {
        val labelId = aiTaskAlgo?.algoCode
        KLog.i(videoActivity.TAG, "onCheckClick labelId:$labelId , taskId:${aiTaskAlgo?.taskId}")
        videoActivity.horSubscribeAdapter.currentSelectLabelId = labelId
        videoActivity.horSubscribeAdapter.notifyDataSetChanged()

        val size = videoActivity.binding?.flMark?.childCount ?: 0
        if (size > 0) {
            for (i in 0 until size) {
                val view = videoActivity.binding?.flMark?.getChildAt(i)
                if (view is NewDragPointView) {
                    view.visibility =
                        if (view.labelName.algoCode == labelId) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
        }
    }

    /**
     * Opening the configuration screen for the item is left to the activity.
     */
    override fun onNextClick(bean: AiTaskAlgo) {
        // 跳转到AI任务配置界面
        videoActivity.goToConfig1Activity(bean)
    }

    /**
     * openState true sends 1 and false sends 0. The channel id becomes 0 and the mac, nvrMac and
     * device id become null when there is no device data.
     */
    override fun onStopClick(bean: AiTaskAlgo, openState: Boolean) {
        // 开启/停止 AI 任务
        videoActivity.operationCofig(
            videoActivity,
            videoActivity,
            videoActivity.mDeviceData?.mac,
            videoActivity.mDeviceData?.nvrMac,
            videoActivity.mDeviceData?.channelId ?: 0,
            bean.algoCode,
            bean.algoType,
            if(openState) 1 else 0,
            videoActivity.mDeviceData?.id
        )
    }
}
