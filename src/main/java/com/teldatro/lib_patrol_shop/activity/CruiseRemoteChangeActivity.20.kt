package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.dallalix.lib_video.service.VideoPlayServiceAction
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.lib_patrol_shop.event.NewCruiseTaskEvent
import com.teldatro.lib_patrol_shop.event.TemplateChangeEvent
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.interruptTouchRightRv
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseUnderwayBean
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.Device
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {
    private var planDetailId = -1
    private var planTaskId = -1
    private var inspectionTemplateId = -1

    var isSimpleMode: Boolean = false

    private var mShopId: Int = -1
    private var mShopListObj: ShopListObj? = null

    private var cruiseLiveTaskResult: CruiseLiveTaskResult? = null
    private var deviceList: List<Device> = ArrayList()
    private var mTaskId: String? = null
    private var mCruiseViewModel: CruiseShopViewModel? = null
    private var mVideoFloatingShow = false
    private var isTaskExpire = false

    private var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC

    // 视频播放时，里面的图片视频是否可以滑动
    private var isListScrollable = true
    private var binding: ActivityCruiseRemoteChangeBinding? = null
    override fun getObserverView(): View? {
        return binding?.drawerLayout?.getChildAt(0)
    }

    override fun initImmersionBar() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun handlerLocalMessage(message: Message) {
    }

    override fun onClick(v: View) {
    }

    /**
     * Builds a single-item check input from destData plus its pictures and posts it as JSON. On
     * success the view model re-checks the rule node. A failed request is only logged, and any
     * exception is reported rather than thrown.
     */
    private fun savePicListV1(
        destData: CruiseShopDBviewListObj?,
        piclist: List<CruiseShopParentListPic>?,
        isVideoNeedRefresh: Boolean?
    ) {
        KLog.i(
            TAG,
            "savePicListV1()~pic size:" + piclist?.let { it.size })
        try {
            val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
            cruiseLiveCheckItemInput.id = mTaskId
            cruiseLiveCheckItemInput.isReview = false
            val cruiseItemBean = CruiseItemBean()
            cruiseItemBean.inspectionItemId = destData?.viewShopId
            cruiseItemBean.description = destData?.description
            cruiseItemBean.status = destData?.viewShopStatus
            val subItemStatusList: MutableList<DetailRuleBean> = ArrayList()
            if (destData?.rulesBoList != null && destData?.rulesBoList!!.size > 0) {
                for (i in destData.rulesBoList.indices) {
                    val detailRuleBean = DetailRuleBean()
                    detailRuleBean.id = destData.rulesBoList[i].ruleId
                    detailRuleBean.status = destData.rulesBoList[i].status
                    subItemStatusList.add(detailRuleBean)
                }
            }
            cruiseItemBean.subItemStatusList = subItemStatusList
            if (!TextUtils.isEmpty(destData?.replayTime)) {
                // The replay time is sent only when the item status is 0 and the time is
                // non-empty. In every other case the field is left unset.
                if (destData?.viewShopStatus == 0) {
                    cruiseItemBean.replayTime = destData?.replayTime
                }
            }
            cruiseItemBean.reformInfoStr = CruiseShopUtils.getReformStr(
                destData,
                this@CruiseRemoteChangeActivity
            )
            // A null piclist leaves the attaches untouched, while an empty list sets an empty
            // attach list. The two cases serialize differently.
            if (piclist != null) {
                val attacheList: MutableList<AttachBean> = ArrayList()
                for (cruiseShopParentListPic in piclist) {
                    val attacheBean = AttachBean()
                    attacheBean.attachType = cruiseShopParentListPic.attachType
                    attacheBean.startTime = cruiseShopParentListPic.startTime
                    attacheBean.endTime = cruiseShopParentListPic.endTime
                    attacheBean.thumbUrl = cruiseShopParentListPic.thumbUrl
                    attacheBean.deviceId = cruiseShopParentListPic.deviceId
                    attacheBean.deptId = cruiseShopParentListPic.deptId
                    // Name, url, videoTime, size and snapshotTime are copied only when non-null.
                    // Otherwise AttachBean keeps its own defaults.
                    if (cruiseShopParentListPic.tag != null) {
                        attacheBean.name = cruiseShopParentListPic.tag
                    }
                    if (cruiseShopParentListPic.url != null) {
                        attacheBean.url = cruiseShopParentListPic.url
                    }
                    if (cruiseShopParentListPic.videoTime != null) {
                        attacheBean.videoTime = cruiseShopParentListPic.videoTime
                    }
                    if (cruiseShopParentListPic.size != null) {
                        attacheBean.size = cruiseShopParentListPic.size
                    }
                    if (cruiseShopParentListPic.snapshotTime != null) {
                        attacheBean.snapshotTime = cruiseShopParentListPic.snapshotTime
                    }
                    attacheList.add(attacheBean)
                }
                cruiseItemBean.setAttaches(attacheList)
            }
            // multiCmd always carries exactly one item, the one built above.
            cruiseLiveCheckItemInput.setMultiCmd(mutableListOf(cruiseItemBean))
            val contentJson = Gson().toJson(cruiseLiveCheckItemInput)
            val params = OkHttpRequestParams()
            params.applicationStringJson(contentJson)
            CruiseShopApi.getInstance()
                .saveLiveCheckAll(params, object : OnResponseCallback<String>() {
                    override fun onSuccess(result: String?) {
                        // This runs inside the network callback. Exceptions, including a missing
                        // view model, are reported here and do not escape.
                        try {
                            KLog.i(TAG, "选择图片后轮询~id:" + destData?.id)
                            mCruiseViewModel!!.checkPatrolListRuleNode(
                                destData?.id,
                                piclist,
                                isVideoNeedRefresh
                            )
                        } catch (e: java.lang.Exception) {
                            ReportErrorUtils.postCatchedException(e)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        KLog.i(TAG, "savePicListV1() onFailure: $msg")
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoPlayServiceAction?) {
        when (event) {
            VideoPlayServiceAction.ACTION_ZOOM_OUT -> {
                KLog.i(TAG, "ACTION_ZOOM_OUT~apl?.setExpanded(true,false)")
                // On zoom-out the page returns to the top. List scrolling is turned off and
                // touches on the right list are intercepted while the video is shown this way.
                binding?.scrollView?.scrollTo(0, 0)

                mVideoFloatingShow = false
                isListScrollable = false
                cruiseShopFragment?.interruptTouchRightRv(true)
            }
            VideoPlayServiceAction.ACTION_QUICK_SHOT -> {}
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TemplateChangeEvent?) {

    }

    /**
     * 结束当前 Activity 新任务出现.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NewCruiseTaskEvent?) {
        // Null events are ignored. Any non-null event closes this screen.
        if (event != null) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseExpireCleanEvent?) {
        if (event != null) {
            // This only flags the task as expired. The screen stays open.
            isTaskExpire = true
        }
    }

    private var cruiseShopFragment: CruiseShopNewFragment? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing intent or missing extra counts as not finished. requestCode and resultCode are
        // not checked, so any returning screen that sets the extra closes this one.
        val isFinished = data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false) ?: false
        KLog.i(TAG, "on activity result ~~~~~~~~~isfinished:$isFinished")
        if (isFinished) {
            finish()
        }
    }

    /**
     * 通知悬浮窗更新巡查进度
     */
    private fun notifyProgressFloatWindow() {
        val shopId = mShopId
        val taskId = mTaskId
        val shopName = mShopListObj?.name
        KLog.i(TAG, "notifyProgressFloatWindow()~shopid:$shopId,taskId:$taskId,shopName:$shopName")
        val cruiseShopId = mShopId.toString()
        val taskId2 = mTaskId
        val cruiseLiveTaskResult = cruiseLiveTaskResult
        val deviceList = deviceList

        // Simple mode reads progress from the bottom docker. Every other mode reads it from the
        // statistics view. Either may be null if the binding is gone.
        var progress: String? = ""
        progress = if (isSimpleMode) {
            binding?.bottomDockerView?.getProgress()
        } else {
            binding?.cruiseVideoStaticsView?.progress
        }

        val cruiseUnderwayBean = CruiseUnderwayBean(
            1,
            cruiseShopId,
            taskId2,
            cruiseLiveTaskResult,
            deviceList,
            progress,
            inspectionTemplateId,
            planDetailId,
            planTaskId,
            mShopListObj
        )
        // Posts a snapshot of the current task, devices, progress and plan ids. Ids still at -1
        // are sent as-is.
        EventBus.getDefault().post(cruiseUnderwayBean)
    }

    /** 更新巡查统计数据 */
    private fun updateStatisticUI(groupedItems: MutableList<ElemeGroupedItem>) {
        KLog.i(TAG, "updateStatisticUI~currentDisplayMode:$currentDisplayMode")
        // Without a parent list the method returns early and leaves both statistic views
        // unchanged.
        val parentListToUse = mCruiseViewModel?.parentList?.value
            ?: run {
                KLog.i(TAG, "parent list is null !")
                return
            }
        KLog.i(TAG, "parent list size: " + parentListToUse.size)
        var qualifiedNum = 0 // 合格数
        var unQualifiedNum = 0 // 不合格
        var unApplicableNum = 0 // 不适用
        var sizeNum = 0

        // 计算各个状态的数量
        PatrolUtils.calculatePatrolList(groupedItems,currentDisplayMode)!!.apply {
            // Values are read only when at least four are returned, in this order: qualified,
            // unqualified, not applicable, total. With fewer values all four stay 0.
            if (size>3){
                 qualifiedNum = get(0)!!  // 合格数
                 unQualifiedNum = get(1)!!  // 不合格
                 unApplicableNum = get(2)!!  // 不适用
                 sizeNum = get(3)!!
            }
        }

        KLog.i(
            TAG,
            "qualifiedNum ：$qualifiedNum , unQualifiedNum ：$unQualifiedNum , unApplicableNum ：$unApplicableNum, sizeNum : $sizeNum"
        )
        // The first argument is the checked count, the sum of the three statuses. For example, 3
        // qualified + 1 unqualified + 1 not applicable gives 5 of a total of 8.
        binding?.cruiseVideoStaticsView?.setData(qualifiedNum + unQualifiedNum + unApplicableNum,sizeNum, qualifiedNum.toString(), unQualifiedNum.toString(), unApplicableNum.toString())
        // Both views are updated whatever the current mode, so switching modes shows current
        // figures.
        binding?.bottomDockerView?.setData(qualifiedNum + unQualifiedNum + unApplicableNum,sizeNum, qualifiedNum.toString(), unQualifiedNum.toString(), unApplicableNum.toString())
    }

    companion object {
        private const val TAG = "CruiseRemoteChangeActivity"
    }

}
