package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.configs.CruiseDetailNewConfig
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.model.CruisePlanInfo
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.model.CruiseUIConfig
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.widgets.CruiseSimpleBottomDockerView
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.keyboard.hideSoftInput
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(), ICruiseShopView {


    private var name:String? = null


    var videoManager: VideoManager? = null

    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null

    lateinit var uiState: CruiseUIConfig
        private set
    var cruiseTaskState :CruiseTaskState = CruiseTaskState()
        private set
    var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC

    var planInfo : CruisePlanInfo = CruisePlanInfo()

    val picNum = 0

    var cruseTempdbPhotoList : List<CruiseTempdbPhoto> = arrayListOf()

    private var secondaryAdapterConfig : CruiseDetailNewConfig? = null

    var detailListener: CruiseDetailAdapter.ICruiseDetailActionCallback? = null

    val TAG =""

    var callBack : ICruiseShopFragmentCallBack? = null

    var filterIds : List<Int>? = null

    private var mCruiseSimpleBottomDockerView : CruiseSimpleBottomDockerView? = null

    private var isSceneAssociationCheckItems = false

    private var isSingleCardProgrammaticScrolling = false

    // 单卡模式下程序滚动的目标位置，滚动停止后清空
    private var singleCardPendingTargetPosition: Int? = null

    var lastAiRefreshAnalyzingCount: Int? = null

    var lastAiRefreshTaskId: String? = null

    var lastAiRefreshTimestamp: Long = 0L

    private var rightScrollListener: RecyclerView.OnScrollListener? = null

    private var detailMap: HashMap<String, List<CruiseShopDBviewListObj>>? = null

    private var mFilterList: MutableList<ElemeGroupedItem>? = null

    fun setCruiseSimpleBottomDockerView(cruiseSimpleBottomDockerView: CruiseSimpleBottomDockerView){
        this.mCruiseSimpleBottomDockerView = cruiseSimpleBottomDockerView
        // The dock's switch action is wired here, so the dock must be passed in before it can
        // switch templates.
        cruiseSimpleBottomDockerView.setSwitchTemp {
            switchTemplate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so a recreated fragment checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)

        }
        subscribeCruiseEvents()
        subscribe()
        // 初始化 Repository（必须在使用前初始化）
        mCruiseViewModel.initRepository(requireContext())
        // uiState is lateinit and is only assigned here, so reading it before onCreate throws.
        uiState = CruiseUIConfig(
            isShowPhoto = EasyDataStore.getData(requireContext(), "cruise_model_simple", defv = false),
            isAutoCloseCategory = EasyDataStore.getData(requireContext(), "cruise_auto_close_category", true),
            isFixedSearch = EasyDataStore.getData(requireContext(), "fixed_search", false),
            isOpenFocusItem = CruiseConfigUtils.isOpenFocusItem(requireActivity())
        )


        mCruiseViewModel.updateUIState(uiState)

        // This subscriber only logs the event type and does not act on the result.
        rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
            override fun onEvent(t: CameraVideoResultEvent?) {
                KLog.i(TAG, "收到处理临时图库视频事件（CameraVideoResultEvent），类型: ${t?.type}")
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUIEventObserver()
        // 从缓存读取用户上次选择的显示模式
        val cachedMode = EasyDataStore.getData(
            requireContext(),
            "cruise_display_mode",
            CruiseDisplayMode.CLASSIC.value
        )
        // An unknown or outdated cached value falls back to CLASSIC instead of failing.
        val displayMode =
            CruiseDisplayMode.values().firstOrNull { it.value == cachedMode }
                ?: CruiseDisplayMode.CLASSIC
        // 将当前显示模式保存到 fragment 成员，后续代码不要再通过 ViewModel 读取显示模式
        currentDisplayMode = displayMode
        KLog.i(TAG,"onViewCreated#currentDisplayMode:${displayMode.value})")
        // 设置联动视图的显示模式

        binding.linkage.setDisplayMode(currentDisplayMode.value)
        //更新交互事件启动和关闭状态
        updateSwipeMenuStateForDisplayMode(displayMode)
        //同步底部栏的显示模式
        if (mCruiseSimpleBottomDockerView!=null){
            mCruiseSimpleBottomDockerView!!.setDisplayMode(displayMode)
        }
        initSingleCardParentSearch()
        // 仅单卡模式启用搜索下拉逻辑
        setSingleCardSearchEnabled(displayMode == CruiseDisplayMode.SINGLE_CARD)
        // 设置 Flutter 容器布局（根据显示模式）
        updateFlutterContainerLayoutForDisplayMode()

        // 添加右侧滚动监听器
        binding.linkage.setRightScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val pendingTarget = singleCardPendingTargetPosition

                    // Log only when the scroll was programmatic, comparing the target position
                    // with the position actually reached.
                    if (isSingleCardProgrammaticScrolling){
                        KLog.i(TAG, "singleCard#scroll idle pendingTarget:${pendingTarget}, actual:${getCurrentSingleCardPosition()}")

                    }
                    // Both flags are cleared on every idle state, not only after programmatic
                    // scrolls. The gesture state and page sync below must see the cleared values.
                    isSingleCardProgrammaticScrolling = false
                    singleCardPendingTargetPosition = null
                    updateSingleCardRecyclerGestureState()
                    syncSingleCardPageState()
                    if (isRightRvTopVisible()){
                        callBack?.onRecTopVisible()
                    }
                    //同步底部栏当前卡片位置
                    syncDockerViewPosition(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleSingleCardSearchPullDown(recyclerView,dy)

            }
        })
        // Set up the gesture delegate after the scroll listener, then apply the initial gesture
        // state for the current mode.
        setupSingleCardRootGestureDelegate()
        updateSingleCardRecyclerGestureState()
    }

    /**
     * 同步底部栏当前卡片位置
     */
    private fun syncDockerViewPosition(recyclerView: RecyclerView) {
        // Layouts other than LinearLayoutManager skip the sync. An empty list yields NO_POSITION
        // (-1), which is passed on as is.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        KLog.i(TAG, "syncDockerViewPosition: firstPos = $firstPos")
        mCruiseSimpleBottomDockerView?.setCurrentCardPosition(firstPos)
    }

    fun setRightScrollListener(listener: RecyclerView.OnScrollListener) {
        this.rightScrollListener = listener
    }

    // Method to set filter data from ids
    fun setFilterDataByIds(filterIds: List<Int>?) {
        this.filterIds = filterIds
        val currentKeyWords = secondaryAdapterConfig?.checkKeyWords
        // With no keywords and no scene ids there is nothing to filter, so the filter list is
        // dropped and the full data list is shown again instead of searching for an empty string.
        if (currentKeyWords.isNullOrBlank() && this.filterIds.isNullOrEmpty()) {
            mFilterList?.clear()
            // 清除 FilterList，但保持 mDataList 不变
            dataHelper.clearFilterList()
            KLog.i(TAG, "setFilterDataByIds: 清空 mFilterList，dataHelper 恢复使用 mDataList")
            updateRecyclerView()
            return
        }
        // A search runs whenever keywords or ids are present, even when only ids are present. The
        // ids are applied on top of the current keywords, with an empty string used when no
        // keywords are set.
        searchLocal(keyWords = secondaryAdapterConfig?.checkKeyWords?:"")
    }

    // Method to enable/disable item association check mode
    fun setIsSceneAssociationCheckItems(isSceneAssociationCheckItems: Boolean) {
        this.isSceneAssociationCheckItems = isSceneAssociationCheckItems
        if (!isSceneAssociationCheckItems) {
            // Turning association off clears the ids, so the check below falls back to the full
            // list unless keywords are still set.
            this.filterIds = arrayListOf()
        }
        // 搜索确保基于可能已更新的 'filterIds' (来自 setFilterDataByIds 或重置)
        val currentKeyWords = secondaryAdapterConfig?.checkKeyWords
        if (currentKeyWords.isNullOrBlank() && filterIds.isNullOrEmpty()) {
            mFilterList?.clear()
            // 清除 FilterList，但保持 mDataList 不变
            dataHelper.clearFilterList()
            KLog.i(TAG, "setIsSceneAssociationCheckItems: 清空 mFilterList，dataHelper 恢复使用 mDataList")
            updateRecyclerView()
            return
        }
        searchLocal(keyWords = secondaryAdapterConfig?.checkKeyWords?:"")
    }

    fun closeSceneAssociationCheckItems() {
        // The ids are always cleared here, so only the current keywords decide whether a search
        // runs.
        this.filterIds = arrayListOf()
        // 重新搜索确保基于重置的 'filterIds'
        val currentKeyWords = secondaryAdapterConfig?.checkKeyWords
        if (currentKeyWords.isNullOrBlank() && filterIds.isNullOrEmpty()) {
            mFilterList?.clear()
            // 清除 FilterList，但保持 mDataList 不变
            dataHelper.clearFilterList()
            KLog.i(TAG, "closeSceneAssociationCheckItems: 清空 mFilterList，dataHelper 恢复使用 mDataList")
            updateRecyclerView()
            return
        }
        searchLocal(keyWords = secondaryAdapterConfig?.checkKeyWords?:"")
    }

    fun setName(name: String) {
        KLog.i(TAG, "setName", "name" to name)
        this.name = name
        secondaryAdapterConfig?.checkKeyWords = name
        // A null detailMap does not stop here, because only an empty map returns early. The
        // keywords are already stored in the config, so a later filter call searches with them.
        if (detailMap?.isEmpty() == true) {
            return
        }
        searchLocal(keyWords = name)
        // The keyboard is hidden only after the search for an empty name has run.
        if (name.isEmpty()) {
            hideSoftInput()
        }
    }

    /**
     * 传入计划巡店参数，
     * @param planDetailId
     * @param planTaskId
     * @param checkTaskId
     * @param inspectionTemplateId
     * @param templateName
     * @param isFromTakePhoto 是否从拍图进入的巡店
     */
    fun setPlanInfos(
        planDetailId: Int,
        planTaskId: Int,
        checkTaskId: Int,
        inspectionTemplateId: Int,
        templateName: String,
        isFromTakePhoto: Boolean
    ) {
        planInfo = CruisePlanInfo(
            planDetailId = planDetailId,
            planTaskId = planTaskId,
            checkTaskId = checkTaskId,
            inspectionTemplateId = inspectionTemplateId,
            templateName = templateName,
            fromTakePhoto = isFromTakePhoto,
            hasTemplate = inspectionTemplateId > 0
        )
        // 同时在本地字段中保存模板相关字段（保持与原有数据一致）
        cruiseTaskState = cruiseTaskState.copy(
            templateIdString = if (planInfo.hasTemplate()) {
                planInfo.templateIdString
            } else null,
            templateName = templateName,
            fromTakePhoto = isFromTakePhoto,
        )
        KLog.i(TAG,"setPlanInfos 后 shopid:${cruiseTaskState.shopId}")
        KLog.i(TAG,"nole 计划巡店参数设置:planInfo.planDetailId=${planInfo.planDetailId}--TaskId=${planInfo.planTaskId},planInfo.checkTaskId:${planInfo.checkTaskId},inspectionTemplateId:${planInfo.inspectionTemplateId}")

    }

}
