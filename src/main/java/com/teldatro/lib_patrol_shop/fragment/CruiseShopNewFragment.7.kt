package com.teldatro.lib_patrol_shop.fragment

import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.configs.CruiseDetailNewConfig
import com.teldatro.lib_patrol_shop.configs.CruiseLeftNewConfig
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseBuriedUtils
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.linkage_recyclerview.adapter.LinkagePrimaryAdapter
import com.teldatro.linkage_recyclerview.adapter.LinkageSecondaryAdapter
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.widget.recyclerview.LinkageRecyclerMenuView
import com.socks.library.KLog
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

// Part of CruiseShopNewFragment, which shows the cruise shop screen. This part covers the
// resume, destroy and initialisation lifecycle steps and the linkage list click handling.
// Members used here and declared in other parts of the class:
//   val TAG: String
//   val secondaryAdapterConfig: CruiseDetailNewConfig?
//   val cruiseTaskState: CruiseTaskState
//   val uiState: CruiseUIConfig
//   val mediaHandler: CruiseMediaHandler
//   val aiHandler: CruiseAIHandler
//   val tokenRefreshHelper: TokenRefreshHelper
//   val mCruiseViewModel: CruiseShopViewModel
//   val mCruiseSimpleBottomDockerView: CruiseSimpleBottomDockerView?
//   val currentDisplayMode: CruiseDisplayMode
//   var name: String?
//   fun getCheckPointsDetail()
//   private fun initSingleCardParentSearch()
//   private fun setSingleCardSearchEnabled(enable: Boolean)
//   private fun updateFlutterContainerLayoutForDisplayMode()
//   private fun switchTemplate()
//   fun updateDetailPosition(itemId: String?): Int
class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(), ICruiseShopView {

    companion object

    /** 是否需要在恢复时同步数据 */
    private var needSync = false

    /** 初始化标志 - Fragment创建时设为true，恢复时设为false */
    private var isCalCountNeed = true

    // ================== 数据源 ==================
    /** 详细列表Map */
    private var detailMap: HashMap<String, MutableList<CruiseShopDBviewListObj>>? = null

    /** 联动列表数据 */
    private var mDataList: List<ElemeGroupedItem>? = null

    /** 当前门店信息 */
    private var mShopListObj: ShopListObj? = null

    /** 坐标信息 */
    private lateinit var coordinateInfo: CruiseCoordinateInfo

    /** 媒体来源选项 */
    private var getPicFrom: Array<String>? = null

    // ================== Fragment状态 ==================
    /** 是否暂停标志 - 用于判断Fragment是否在后台 */
    private var isOnPause = false

    private var lastSyncTime = 0L

    /** Flutter 容器视图缓存 */
    private var flutterCacheView: View? = null

    /** Dialog管理器 */
    private var cruiseDialogManager: CruiseDialogManager? = null

    /** 侧边导航栏配置 */
    private var primaryAdapterConfig: CruiseLeftNewConfig? = null

    // ================== 回调接口 ==================

    /** Fragment 回调 */
    private var callBack: ICruiseShopFragmentCallBack? = null

    /** 详情列表动作回调 */
    private var detailListener: CruiseDetailAdapter.ICruiseDetailActionCallback? = null

    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume: Fragment 恢复前台，Flow 收集器将恢复~checkType:${cruiseTaskState.checkType}")
        isOnPause = false

        // A null isDialogShow does not close the dialog; only an explicit false does.
        if (isDialogShow == false) {
            closeDialog()
        }

        // ✅ 检查是否需要显示截图分析页面
        if (CruiseConfigUtils.getLiveCheckPreAnalyze(requireActivity()) && cruiseTaskState.checkType == 0 && cruiseTaskState.taskId.toInt() > 0) {
            // The AI thumbnail page is checked only for checkType 0 with a positive task id, and
            // only when pre-analysis is enabled.
            aiHandler.checkAndShowAiThumbPage(
                taskId = cruiseTaskState.taskId,
                fragmentManager = parentFragmentManager,
                onShowed = {
                    if (flutterCacheView == null) {
                        // The container view is fetched from the callback once and reused on later
                        // resumes.
                        flutterCacheView = callBack?.getFlutterContainerView()
                    }
                    // 根据当前布局样式更新容器布局参数
                    updateFlutterContainerLayoutForDisplayMode()
                    flutterCacheView
                },
                onLoadFailed = { goTempAlbum() }
            )
        }

        // The first resume after creation only clears isCalCountNeed and keeps the old
        // lastSyncTime. Every later resume restarts the sync clock and schedules SYSC_TASK.
        if (isCalCountNeed == false) {
            lastSyncTime = SystemClock.elapsedRealtime()
            KLog.i(TAG, "update last sync time :" + lastSyncTime)
            // Removing any pending SYSC_TASK first keeps a single sync queued, so repeated resumes
            // cannot stack several timers.
            if (mHandler.hasMessages(SYSC_TASK)) {
                mHandler.removeMessages(SYSC_TASK)
            }
            // 60000 ms is one minute after this resume.
            mHandler.sendEmptyMessageDelayed(SYSC_TASK, 60000)// 1分钟同步一次
        } else {
            KLog.i(TAG, "use before last sync time :" + lastSyncTime + " and set isCalCountNeed = false")
            isCalCountNeed = false
        }
        // 发送位置信息
        sendMidLocation(mHandler)

        // The flag is cleared before the fetch, so each request to sync triggers exactly one
        // getCheckPointsDetail call on resume.
        if (needSync) {
            needSync = false
            getCheckPointsDetail()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearQueuedScoreMutations()
        aiHandler.updateCollapsedState(cruiseTaskState.taskId, true)
        // 清理 FlutterBoost Fragment
        aiHandler.flutterBoostFragment?.let { fragment ->
            if (fragment.isAdded) {
                // State loss is allowed because the view may be torn down after instance state was
                // saved, when a plain commit would throw.
                parentFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
        // 释放Dialog管理器
        cruiseDialogManager?.release()
        // Nulling after release means the release call in onDestroy does nothing once
        // onDestroyView has already run it.
        cruiseDialogManager = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // 释放媒体处理器
        mediaHandler.destroy()

        // 清理 FlutterBoost Fragment
        aiHandler.flutterBoostFragment?.let { fragment ->
            parentFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
            // The cached container is hidden and dropped only when a FlutterBoost fragment
            // existed.
            flutterCacheView?.visibility = View.GONE
            flutterCacheView = null
        }
        // 释放AI处理器
        aiHandler.destroy()
        tokenRefreshHelper.release()
        detailMap?.clear()
        detailMap = null

        // Drops every pending message, including a queued SYSC_TASK, so no sync fires after
        // destroy.
        mHandler?.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // 释放Dialog管理器资源
        cruiseDialogManager?.release()
    }

    // ================== 初始化方法 ==================
    override fun initialize() {
        getPicFrom = resources.getStringArray(R.array.get_media_resource_from_local)

        // 创建Dialog管理器
        cruiseDialogManager = CruiseDialogManager(requireActivity() as AppCompatActivity)

        binding.linkage.setClickListener(object : LinkageRecyclerMenuView.ICallBack {
            override fun onSwitchTemplate() {
                switchTemplate()
            }

            override fun onSearch(searchText: String) {
                // The search text is kept in name and pushed to the detail config only when one is
                // set.
                name = searchText
                (secondaryAdapterConfig as? CruiseDetailNewConfig)?.updateSearchText(searchText)
            }
        })

        binding.cooperateTipsLayout?.setOnClickListener {
            val target = mCruiseViewModel.errorModifyData?.value?.viewShopId
            val destPos = updateDetailPosition(target)
            KLog.i(TAG, "jump to detail", "destPos" to destPos)
            // updateDetailPosition can return a negative value, which coerceAtLeast turns into a
            // scroll to position 0.
            binding.linkage.scrollToPosition(destPos.coerceAtLeast(0))
        }

        //状态布局重试
        binding.cruiseShopLayoutStateView.setOnRetryClickListener {
            getCheckPointsDetail()
        }
        // Arguments are parsed before cruiseTaskState and mShopListObj are read below, for the
        // history log, the interact check and the detail config.
        getArgumentParams(arguments)

        KLog.e(TAG, "initViews isHistory = " + cruiseTaskState.isHistory)

        binding.linkage.setScrollSmoothly(false)
        binding.linkage.setModel_type(1)

        // ============ 左侧点击事件监听器 ============
        val leftClickListener = object : LinkagePrimaryAdapter.OnLinkageListener {

            /**
             * 点击分类事件 - 切换到对应分类的详情
             * @param position 分类位置索引
             */
            override fun onClickItem(position: Int) {
                // 通过 binding 获取 detial 的 item 数量
                val itemCount = binding.linkage.getSecondaryAdapter<LinkageSecondaryAdapter<*>>()?.items?.size ?: 1
                // Clamps the tapped category into the detail list's range. With 5 items, position
                // 7 becomes 4. With no items or no adapter the range is 0..0, so targetPos is 0.
                val targetPos = position.coerceIn(0, (itemCount - 1).coerceAtLeast(0))

                // Business logic: Update UI State
                uiState.detailPosition = targetPos

                // 极速模式下执行附加动作：跳转到对应的关卡位置。
                // 跳转也要确保目标位置有效。
                if (uiState.isSimpleMode()) {
                    binding.linkage.scrollToPosition(targetPos)
                    // ✅ 单卡流模式下，同步底部栏选中态与 Detail 位置
                    if (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
                        // In single-card mode the bottom bar's selection follows the clamped
                        // detail position.
                        mCruiseSimpleBottomDockerView?.setCurrentCardPosition(targetPos)
                    }
                }

                KLog.i(TAG, "single click item", "position" to targetPos)
            }

            /**
             * 双击分类事件 - 触发左右联动效果
             * @param position 分类位置索引
             */
            override fun onDoubleClickItem(position: Int) {
                KLog.i(TAG, "double click item", "position" to position)

                if (uiState.isSimpleMode()) {
                    // Only simple mode triggers the linkage double-click handling.
                    // scrollToUndoneItem runs in every mode.
                    binding.linkage.handlerDoubleClick(position)
                }
                scrollToUndoneItem(position)
            }

            /**
             * 长按分类事件 - 批量处理该分类下的所有项
             * @param position 分类位置索引
             */
            override fun onLongClickItem(position: Int) {
                KLog.i(TAG, "long click item", "position" to position)
                onCategoryBatch(position)
            }

            /**
             * 搜索按钮点击事件
             */
            override fun onSearchClick() {
                KLog.i(TAG, "onSearchClick")
                name = name // 执行搜索
                CruiseBuriedUtils.addPoint(
                    mActivity,
                    cruiseTaskState.checkType,
                    CruiseBuriedUtils.BuriedPointType.LEFT_SEARCH
                )
            }
        }

        // 设置左侧点击监听器（用于传统模式）
        binding.linkage.setLeftClickListener(leftClickListener)

        // ✅ 设置底部 DockBar 的导航监听器（用于单卡流模式）
        mCruiseSimpleBottomDockerView?.setNavClickListener(leftClickListener)

        val dep = mShopListObj?.depMutualStateDTO
        // Interaction is switched on only when the grant is exactly true. Otherwise
        // coordinateInfo.isInteract and the presenter are left unchanged.
        if (dep != null && dep.granted == true) {
            coordinateInfo.isInteract = true
            presenter.setInteract(coordinateInfo.isInteract)
        }

        //联动适配器
        CruiseShopFragmentHelper.Logger.logDataUpdate(TAG, "recycler view data list", mDataList?.size)
        // 根据展示模式创建合适的配置
        // ======= 侧边导航栏配置 =======primaryAdapterConfig
        if (primaryAdapterConfig == null) {
            primaryAdapterConfig = CruiseLeftNewConfig()
        }
        // Model type 1 when categories auto-close, otherwise 0.
        primaryAdapterConfig?.setModelType(if (uiState.isAutoCloseCategory()) 1 else 0)

        // ======= 初始化详情布局的事件监听 ======= detailListener
        initDetailListener()

        // ======= 详情列表配置 ======= secondaryAdapterConfig
        if (secondaryAdapterConfig == null) {
            // A missing shopId is passed as 0.
            secondaryAdapterConfig = CruiseDetailNewConfig(
                requireActivity(),
                cruiseTaskState.shopId?.toInt() ?: 0,
                mShopListObj?.name,
                cruiseTaskState.checkType,
                detailListener
            )
        }
        // The when covers every CruiseDisplayMode, so adding a mode needs a model type here.
        // CLASSIC uses 10 in simple mode and 11 otherwise, WATERFALL 10, SINGLE_CARD 12.
        secondaryAdapterConfig?.setModelType(
            when (currentDisplayMode) {
                CruiseDisplayMode.CLASSIC -> {
                    if (uiState.isSimpleMode()) 10
                    else 11
                }

                CruiseDisplayMode.WATERFALL -> 10
                CruiseDisplayMode.SINGLE_CARD -> 12
            }
        )
        secondaryAdapterConfig?.setIsTemplate(cruiseTaskState.isTemplate)
        secondaryAdapterConfig?.displayMode = currentDisplayMode

        // ✅ 设置底部 DockBar 的展示模式
        mCruiseSimpleBottomDockerView?.displayMode = currentDisplayMode

        KLog.i(TAG, "initialize#currentDisplayMode:${currentDisplayMode.value})")

        // 关键：设置展示模式到 binding.linkage（用于 Flow 收集器中的数据处理）
        binding.linkage.setDisplayMode(currentDisplayMode.value)

        initSingleCardParentSearch()

        // Single-card search is enabled only in SINGLE_CARD mode and disabled in every other mode.
        setSingleCardSearchEnabled(currentDisplayMode == CruiseDisplayMode.SINGLE_CARD)

        // ====== 根据当前布局样式设置 Flutter 容器布局 ======
        updateFlutterContainerLayoutForDisplayMode()
    }
}
