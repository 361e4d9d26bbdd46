package com.teldatro.lib_patrol_shop.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.amap.api.services.core.AMapException
import com.teldatro.event.cruiseshop.CheckItemEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.cruiseshop.SyncRecordEvent
import com.teldatro.event.shop.CruiseShareSuccessEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.activity.CruiseCommitActivity
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.event.CruiseRefreshDataEvent
import com.teldatro.lib_patrol_shop.event.CruiseTaskCommitBean
import com.teldatro.lib_patrol_shop.event.FlutterHeightChangeEvent
import com.teldatro.lib_patrol_shop.event.TempPhotoRelateEvent
import com.teldatro.lib_patrol_shop.event.TimeTrialEvent
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.model.CruisePlanInfo
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_patrol_shop.widgets.CruiseSimpleBottomDockerView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.widgets.ReportBottomDialog
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseReportBean
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.coordinate.CoordinateWsConnect
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Screen for a shop patrol task. It implements the presenter's view callbacks and forwards most
 * bus events to helper functions, passing itself and mHandler.
 */
class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(), ICruiseShopView {

    companion object

    private val TAG = CruiseShopNewFragment::class.java.simpleName

    private var mReportPopWindow: ReportBottomDialog? = null
    private var callBack: ICruiseShopFragmentCallBack? = null
    private var cruiseDialogManager: CruiseDialogManager? = null
    private var mCruiseSimpleBottomDockerView: CruiseSimpleBottomDockerView? = null


    private var mShopListObj: ShopListObj? = null
    private var cruiseShopObj: CruiseShopObj? = null


    private var cruiseTaskState: CruiseTaskState = CruiseTaskState()


    private var planInfo: CruisePlanInfo? = null
    private var favorShop: FavorShop? = null
    /**
     * 是否开启后台同步
     */
    private var isCalCountNeed = false
    /**
     * Holds a SystemClock.elapsedRealtime() value in milliseconds, so changes to the wall clock do
     * not shift it.
     */
    private var lastSyncTime: Long = 0
    private var currentViewShopId: String? = null
    /**
     * Rebuilt from scratch on each batch-check success, so entries from an earlier run never
     * linger.
     */
    private var cruiseShopDBviewList: MutableList<CruiseShopDBviewListObj> = ArrayList()
    override fun initView(view: View?, savedInstanceState: Bundle?) {
    }

    override fun widgetClick(v: View?) {
    }

    override fun initDates() {
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_cruise_shop_new
    }

    override fun createPresent(): CruiseShopPresenter {
        return CruiseShopPresenter()
    }

    override fun getEvaluation(evaluations: MutableList<CruiseOverviewEvaluationBean>) {
        cruiseDialogManager?.overEvaluation = evaluations
        cruiseDialogManager?.updateEvaluateDialogList(evaluations)
    }

    override fun getLastLiveCheckDate(createTime: String) {
        // The report window ends at the current time, formatted with the same pattern as the
        // start.
        val s = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        cruiseTaskState.createTimeStart = createTime
        // An empty value or the literal text "null" falls back to a date with an offset of -29
        // days. The start must hold a date only, because " 00:00:00" is appended below.
        if (TextUtils.isEmpty(cruiseTaskState.createTimeStart) || cruiseTaskState.createTimeStart.trim() == "null") {
            cruiseTaskState.createTimeStart =
                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
                    .toString()
        }

        // The request is skipped without a shop id. The shop scope is sent as "S_" followed by the
        // id.
        if (cruiseTaskState.shopId != null) {
            presenter.getInformationReport(
                this,
                3,
                cruiseTaskState.createTimeStart + " 00:00:00",
                s,
                "S_" + cruiseTaskState.shopId
            )
        }
    }

    override fun getReportNum(num: Int) {
        cruiseDialogManager?.overReportNum = num
    }

    override fun getShopInformation(shopInformation: CruiseShopInformationBean) {
        cruiseDialogManager?.overShopName = shopInformation.depName
        favorShop = FavorShop()
        // A null shop id becomes 0.
        favorShop!!.id = cruiseTaskState.shopId?.toInt() ?: 0
        if (null != favorShop) {
            favorShop!!.name = shopInformation.depName
        }
        if (null != favorShop) {
            favorShop!!.validateStatus = shopInformation.validateStatus ?: 0
        }
        if (null != favorShop) {
            favorShop!!.longitude = shopInformation.longitude
        }
        if (null != favorShop) {
            favorShop!!.latitude = shopInformation.latitude
        }
        cruiseDialogManager?.favorShopInfo = favorShop

    }

    override fun beatchCheckItemSuccess(beatchChecks: MutableList<CruiseBeatchCheckBean>?, isCoordinate: Boolean) {
        getCheckPointsDetail()
        syncBeatchResult(this, beatchChecks)
        // Only incomplete checklist rows count. Header, real-header and recommended rows are
        // skipped, and a null isRecommend counts as not recommended. Every adapter item must be an
        // ElemeGroupedItem, or the cast throws.
        cruiseShopDBviewList.clear()
        // 收集未完成的检查项，按 viewShopId 去重
        val size = binding.linkage.secondaryAdapter.items.size
        for (i in 0 until size) {
            val item = binding.linkage.secondaryAdapter.items[i] as ElemeGroupedItem
            if (!item.isHeader && item.isRecommend != true && !item.isRealHeader) {
                val todoteItem: CruiseShopDBviewListObj? = item.info
                if (todoteItem != null && !todoteItem.isComplete) {
                    val viewShopId = todoteItem.viewShopId
                    // Keeps the first row seen for each viewShopId. Three open rows sharing one
                    // viewShopId count as 1.
                    val countryList = cruiseShopDBviewList.filter { it.viewShopId == viewShopId }
                    if (countryList.isNullOrEmpty()) {
                        cruiseShopDBviewList.add(todoteItem)
                    }
                }
            }
        }
        KLog.i(TAG, "beatchCheckItemSuccess() unFinishNum:" + cruiseShopDBviewList.size)
        // The task moves on only when nothing is left open. A normal patrol goes through the
        // commit page, and a coordinate patrol submits directly.
        if (cruiseShopDBviewList.isEmpty()) {
            if (!isCoordinate) {
                checkOutWorkingTime()
            } else {
                submitCruiseCommitPage(this, true)
            }
        }
    }

    override fun beatchCheckItemError(msg: String?) {

        ToastUtil.showToast(mActivity, msg)
    }

    override fun saveShopLocation() {
        KLog.i(TAG, "saveShopLocation()~cruiseTaskState.isFromBack:" + cruiseTaskState.isFromBack)
        // The back event is posted only when the task was entered from the back path.
        if (cruiseTaskState.isFromBack) CruiseShopFragmentHelper.EventDispatcher.postBackEvent()
    }

    override fun getMonthUnqualified(problemIds: String) {
        val bundle = Bundle()
        bundle.putString("extra_id", problemIds)
        OvoRouter.build("/libproblem/MergeProblemActivity").with(bundle).navigation()
    }


    fun openSyncBackGround() {
        isCalCountNeed = true
    }

    fun closeSyncBackGround() {

        isCalCountNeed = false
    }

    fun isSyncBackGround(): Boolean {
        return isCalCountNeed
    }


    /**
     * 提交巡查按钮
     *
     * @param isCoordinate 是否坐标巡查
     */
    fun checkOutWorkingTime(isCoordinate: Boolean? = false) {
        KLog.i(TAG, "checkOutWorkingTime(isCoordinate:$isCoordinate)")
        // The flag is set before leaving, so it stays on while the commit page is open.
        openSyncBackGround()
        CruiseShopFragmentHelper.goToCruiseCommitActivity(
            requireActivity(),
            isCoordinate,
            cruiseTaskState,
            mShopListObj,
            planInfo,
            callBack?.getPageTime(),
            cruiseShopObj,
            mCruiseViewModel
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.i(
            TAG,
            "onActivityResult(requestCode:$requestCode,resultCode:$resultCode,data:$data)"
        )
        // A missing Intent or missing extras read as false.
        if (COMMIT_TASK == requestCode) {
            val isFinished =
                data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false) ?: false
            val isItemUnCheckError =
                data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_ITEM_UNCHECK_ERROR, false)
                    ?: false
            // Returns before any sync is rescheduled, because the host activity is closing.
            if (isFinished) {
                requireActivity().finish()
                return
            }
            /** 重置定时任务中的变量  */
            if (mHandler.hasMessages(SYSC_TASK)) {
                mHandler.removeMessages(SYSC_TASK)
            }
            lastSyncTime = SystemClock.elapsedRealtime()
            KLog.i(TAG, "update last sync time :$lastSyncTime")
            // The next sync fires 60 * 1000 ms, or one minute, after returning from the commit
            // page.
            mHandler.sendEmptyMessageDelayed(SYSC_TASK, 60 * 1000L)
            sendMidLocation(this, mHandler)
            // The item list is reloaded only when the commit page reported unchecked items.
            if (isItemUnCheckError) {
                getCheckPointsDetail()
            }
        } else {
            // For any other request code, only the finish flag is acted on.
            val isfinished =
                data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false) ?: false
            KLog.i(TAG, "on activity result ~~~~~~~~~isfinished:$isfinished")
            if (isfinished) {
                requireActivity().finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempPhotoRelateEvent?) {
        handleTempPhotoRelateEvent(this, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        handSaveInstanceState(this, outState)
    }

    fun showLoadingView() {
        binding.cruiseShopLayoutStateView.visibility = View.VISIBLE
        binding.cruiseShopLayoutStateView.showLoadingStatus()
        mCruiseSimpleBottomDockerView?.startLoadingView()
    }

    internal fun hideLoadingView() {
        binding.cruiseShopLayoutStateView.showContent()
    }

    fun sendAllRequest() {
        KLog.i(TAG, "sendAllRequest() ~")
        mCruiseViewModel.getTaskDetail(cruiseTaskState.taskId)

    }

    fun showReportDialog(reportBeans: MutableList<CruiseReportBean>?) {
        // The dialog is created once and reused. Later calls only replace its data.
        if (mReportPopWindow == null) {
            mReportPopWindow = ReportBottomDialog(requireActivity() as Activity)
        }
        mReportPopWindow?.setData(reportBeans)
        mReportPopWindow?.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CoordinateWsConnect?) {
        handleCoordinateWsConnect(this, event)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(AMapException::class)
    fun onEventMainThread(event: LocationChangeEvent?) {
        handleLocationChangeEvent(this, event, mHandler)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckItemEvent) {
        getCheckPointsDetail()

    }

    /**
     * 主动更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SyncRecordEvent) {
        getCheckPointsDetail()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRefreshDataEvent) {
        KLog.i(TAG, "收到数据刷新事件: taskId=${event.taskId}, action=${event.action}")
        sendAllRequest()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseShareSuccessEvent) {
        presenter.getShareInfo(this, cruiseTaskState.taskId, currentViewShopId)
    }


    /**
     * Type arguments are erased, so this subscription is keyed on the list type alone, not on
     * CruiseFormBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MutableList<CruiseFormBean?>) {
        // The forms are stored as JSON. The content is dropped when cruiseShopObj is null.
        cruiseShopObj?.appendixContent = GsonUtils.toJson(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: CruiseTaskCommitBean?) {
        handleTaskCommitEvent(this, bean, mHandler)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TimeTrialEvent?) {
        handleTimeTrialEvent(this, event, mHandler)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FlutterHeightChangeEvent) {
        handleFlutterHeightChangeEvent(this, event, mHandler)
    }

}
