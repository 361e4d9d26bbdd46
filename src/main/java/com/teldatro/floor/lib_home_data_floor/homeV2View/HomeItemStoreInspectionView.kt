/*
 * A home-page card that shows store-inspection statistics behind a row of four filter chips:
 * inspection way, template, date range and store status. Every chip dialog writes into the one
 * shared postNetData, saves it under a per-user key, and then calls getNetData. getNetData runs
 * seven loaders and waits for all of them on a CountDownLatch off the main thread. initView turns
 * the board's child tags into panel bindings in viewList. It then observes data, and each emission
 * refills every panel from one StoreInspectionInfo. Saved filters are restored only after the
 * template list arrives, because restoring the template choice needs that list.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.floor.lib_home_data_floor.adapter.FilterAdapter
import com.teldatro.floor.lib_home_data_floor.adapter.FilterItem
import com.teldatro.floor.lib_home_data_floor.adapter.FilterType
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataDateDialog
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataTempDialog
import com.teldatro.floor.lib_home_data_floor.view.ChooseStoreStatusDialog
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.HomeItemStoreInspectionBinding
import com.teldatro.lib_home_data_floor.databinding.HomeItemStoreLevelBinding
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.RankingDepartmentGearVo
import com.teldatro.model.homItemData.StoreInspectionInfo
import com.teldatro.model.homItemData.TempItemInfo
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.DateChangeUtils
import java.util.Date
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_home_data_floor.databinding.ConStoreInspectionScreen10Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreInspectionScreen1Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreInspectionScreen2Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreInspectionScreen3Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreInspectionScreen4Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreInspectionScreen5Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreInspectionScreen6Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreInspectionScreen7Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreInspectionScreen8Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreInspectionScreen9Binding
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil
import java.util.concurrent.CountDownLatch
import com.google.gson.reflect.TypeToken
import com.teldatro.utils.EasyDataStore

/**
 * The StoreInspectionInfo type argument is the payload read by the observer registered in
 * initView. Every panel binding held in viewList is refreshed from that single object on each
 * emission. The three constructors only delegate to the superclass and hold no logic of their own.
 */
class HomeItemStoreInspectionView : IHomeV2Action<StoreInspectionInfo> {
    private val TAG = "HomeItemStoreInspectionView"

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The listChild tags passed here decide which panels this card shows. initView receives the
     * same list and turns it into panel numbers through buildViewList, for example "1,3,10".
     */
    constructor(listChild: List<BoardTagEntity>?, context: Context) : super(listChild, context)

    /**
     * Inflated in initView and attached to this view. Every dialog, refreshSearchView and
     * getNetData read it, so initView has to run before any of them.
     */
    lateinit var binding: HomeItemStoreInspectionBinding

    // item8 数据维度选项
    private lateinit var listItem8DataModelList: MutableList<String>

    /**
     * Holds two labels indexed by postNetData.taskType, which is 0 or 1. The Screen10 panel title
     * reads it directly by that index, so taskType must stay inside the list's range.
     */
    private lateinit var listItem10DataModelList: MutableList<String>

    /**
     * Holds four status labels. A status index stored in openStatusIndexes points into this list.
     * The list size, 4, is the threshold at which a selection counts as "all".
     */
    private lateinit var listStoreStatusOptions: MutableList<String>
    /**
     * Set only by the template request's success callback, after filtering to open, non-deleted
     * templates. Until then it is uninitialized, which is why showTemplateDialog checks
     * isInitialized. getLocalPostNetData and refreshSearchView index into it by tempIndex.
     */
    lateinit var listStoreInspectionTemp: MutableList<TempItemInfo>

    // 时间-日期
    private lateinit var listRangeDateChoose: MutableList<String>

    // 巡店方式选项
    private lateinit var listStoreInspectionWay: MutableList<String>


    /**
     * Replaced by a new StoreLevelAdapter on every emission that carries gear data for the Screen2
     * panel.
     */
    private lateinit var item2Adapter: BaseBindingAdapter<HomeItemStoreLevelBinding, RankingDepartmentGearVo>
    /**
     * Shared by both the Screen8 and Screen10 selectors. The field always holds the dialog opened
     * last, and each result lambda dismisses through this field.
     */
    private lateinit var chooseItem8DataModelDialog: ChooseHomeDataDateDialog
    /**
     * Recreated each time the template chip is tapped. It is kept in a field so that its own
     * result lambda can dismiss it.
     */
    private lateinit var chooseHomeDataTempDialog: ChooseHomeDataTempDialog
    private lateinit var chooseHomeDataStoreInspectionWayDialog: ChooseHomeDataDateDialog
    private lateinit var chooseHomeDataDateDialog: ChooseHomeDataDateDialog
    private lateinit var chooseStoreStatusDialog: ChooseStoreStatusDialog
    /**
     * Holds four chips whose positions are fixed by the list submitted in initFilterRecyclerView:
     * 0 is way, 1 is template, 2 is date and 3 is status. refreshSearchView updates titles by
     * these raw positions.
     */
    private lateinit var filterAdapter: FilterAdapter

    /**
     * The single mutable filter state for this card. Dialogs write to it, savePostNetData and
     * getLocalPostNetData persist and restore it, and panel clicks serialize it to JSON for the
     * web pages. The org-tree callback fills depNodes. Because it is mutated in place, the JSON
     * sent on a click always reflects the filters current at that moment.
     */
    val postNetData = PostNetData(2)

    /**
     * Holds the last load, so getNetData can cancel it before starting another. This way a quick
     * series of filter changes leaves only the newest load able to reach stopLoadingAnimation.
     */
    private var netDataJob: Job? = null


    /**
     * 初始化筛选RecyclerView
     */
    private fun initFilterRecyclerView() {
        // 创建 RecyclerView 的布局管理器 (Grid 布局，CJK 语言 4 列，否则 2 列)
        val spanCount = if (LanguageUtils.isCJK(context)) 4 else 2
        // With four chips, CJK locales get 4 columns and so one row of four. Other locales get 2
        // columns, giving two rows of two chips each.
        val layoutManager = GridLayoutManager(context, spanCount)
        binding.rvStoreInspectionFilters.layoutManager = layoutManager

        // 添加间距
        binding.rvStoreInspectionFilters.addItemDecoration(
            SpacesItemDecoration(
                DensityUtils.dp2px(8f), 2
            )
        )

        // 初始化 Adapter
        filterAdapter = FilterAdapter(context, this).apply {
            // Dispatch goes by item.type, not by position. The position is passed along only so
            // that each dialog can retitle the same chip it was opened from.
            setOnFilterItemClickListener(object : FilterAdapter.OnFilterItemClickListener {
                override fun onFilterItemClick(item: FilterItem, position: Int) {
                    when (item.type) {
                        FilterType.INSPECTION_WAY -> showInspectionWayDialog(position)
                        FilterType.TEMPLATE -> showTemplateDialog(position)
                        FilterType.DATE -> showDateDialog(position)
                        FilterType.STORE_STATUS -> showStoreStatusDialog(position)
                    }
                }
            })
        }
        // The order of the submitted list fixes chip positions 0 to 3, which refreshSearchView
        // addresses by number. Reordering these items means changing those numbers too. The titles
        // given here are only the labels shown before any saved filter is restored.
        binding.rvStoreInspectionFilters.adapter = filterAdapter

        // 设置筛选项数据
        filterAdapter.submitList(
            listOf(
                FilterItem(
                    FilterType.INSPECTION_WAY,
                    resources.getString(R.string.str_cruise_type)
                ),
                FilterItem(
                    FilterType.TEMPLATE,
                    resources.getString(R.string.check_template)
                ),
                FilterItem(
                    FilterType.DATE,
                    resources.getString(R.string.str_today)
                ),
                FilterItem(
                    FilterType.STORE_STATUS,
                    resources.getString(R.string.all)
                )
            )
        )
    }

    /**
     * 显示巡店方式选择对话框
     */
    private fun showInspectionWayDialog(position: Int) {
        // A new dialog is built on each tap and preselected with the stored storeInspectionWay
        // index. That index points into listStoreInspectionWay, whose entry 0 is the "all" option.
        chooseHomeDataStoreInspectionWayDialog = ChooseHomeDataDateDialog(
            context,
            resources.getString(R.string.str_cruise_type)
        ).builder().also {
            it.setDateList(listStoreInspectionWay)
            it.setChooseIndex(postNetData.storeInspectionWay)
            it.setOnResult { selected ->
                val title = if (selected.toInt() == 0) {
                    resources.getString(R.string.str_cruise_type)
                } else {
                    listStoreInspectionWay[selected.toInt()]
                }
                filterAdapter.updateItemTitle(position, title)
                postNetData.storeInspectionWay = selected.toInt()
                chooseHomeDataStoreInspectionWayDialog.dismiss()
                // The order is: update state, dismiss, save, then fetch. Saving before getNetData
                // keeps the stored filters equal to the ones the new request is built from, even
                // if that load is later cancelled.
                savePostNetData()
                getNetData()
            }
            it.show()
        }
    }

    /**
     * 显示Template选择对话框
     */
    private fun showTemplateDialog(position: Int) {
        // The template list arrives asynchronously. Before the request succeeds, after it fails,
        // or when every template was filtered out, a no-data toast is shown instead of the dialog.
        if (this::listStoreInspectionTemp.isInitialized && listStoreInspectionTemp.isNotEmpty()) {
            chooseHomeDataTempDialog = ChooseHomeDataTempDialog(context).builder().also {
                it.dateList = listStoreInspectionTemp
                it.chooseIndex = postNetData.tempIndex
                // -1 means no template is chosen. That choice always writes the triple tempIndex
                // -1, tempName "" and tempCurrentId -200, the same triple getLocalPostNetData
                // writes when it clears the choice. For a real choice, a null name falls back to
                // the generic label in the chip but to "" in tempName, and a null id falls back to
                // -200.
                it.onResult = { selected ->
                    val title = if (selected.toInt() == -1) {
                        resources.getString(R.string.check_template)
                    } else {
                        listStoreInspectionTemp[selected.toInt()].name ?: resources.getString(R.string.check_template)
                    }
                    filterAdapter.updateItemTitle(position, title)
                    postNetData.tempIndex = selected.toInt()
                    postNetData.tempName = if (selected.toInt() == -1) ""
                    else listStoreInspectionTemp[selected.toInt()].name ?: ""
                    postNetData.tempCurrentId = if (selected.toInt() == -1) -200
                    else listStoreInspectionTemp[selected.toInt()].id ?: -200
                    chooseHomeDataTempDialog.dismiss()
                    savePostNetData()
                    getNetData()
                }
                it.show()
            }
        } else {
            ToastUtil.showToast(context, R.string.tuya_none_data)
        }
    }

    /**
     * Single-choice range picker. The chosen index is stored in rangeDate, and concrete start and
     * end dates are derived from it against the current clock.
     */
    private fun showDateDialog(position: Int) {

        chooseHomeDataDateDialog = ChooseHomeDataDateDialog(context,resources.getString(R.string.ticket_order_time)).builder()
        chooseHomeDataDateDialog.setDateList(listRangeDateChoose)

        chooseHomeDataDateDialog.setChooseIndex(postNetData.rangeDate)

        chooseHomeDataDateDialog.setOnResult {
            // The dialog passes back a plain Int index into listRangeDateChoose. The same index
            // becomes both the chip title and rangeDate.
            val selectItem = listRangeDateChoose[it]

            postNetData.rangeDate = it

            filterAdapter.updateItemTitle(position, selectItem)

            // The branches follow the order in which listRangeDateChoose is filled in initView: 0
            // is the previous week, 1 the previous month, 2 today, 3 the current week and 4 the
            // current month. getLocalPostNetData repeats this same mapping, so the two must change
            // together. Any other index leaves the old custom dates in place.
            when (postNetData.rangeDate) {
                0 -> {
                    val weekStartAndEnd =
                        DateChangeUtils.getPreviousWeekStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = weekStartAndEnd.first
                    postNetData.customEndDate = weekStartAndEnd.second
                }

                1 -> {
                    val monthStartAndEnd =
                        DateChangeUtils.getPreviousMonthStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = monthStartAndEnd.first
                    postNetData.customEndDate = monthStartAndEnd.second
                }

                2 -> {
                    // Today is used as both start and end. The !! throws if getDate returns null,
                    // and that exception would leave the state half-updated, with rangeDate
                    // already changed but the dates not.
                    postNetData.customStartDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    postNetData.customEndDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                }

                3 -> {
                    val weekStartAndEnd =
                        DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = weekStartAndEnd.first
                    postNetData.customEndDate = weekStartAndEnd.second
                }

                4 -> {
                    val monthStartAndEnd =
                        DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = monthStartAndEnd.first
                    postNetData.customEndDate = monthStartAndEnd.second
                }
            }

            chooseHomeDataDateDialog.dismiss()

            savePostNetData()
            getNetData()

        }

        chooseHomeDataDateDialog.show()
    }

    /**
     * Multi-select status picker. The selection is kept as indexes, and two fields are derived
     * from it: a comma-joined string and an "all" flag.
     */
    private fun showStoreStatusDialog(position: Int) {

        chooseStoreStatusDialog =
            ChooseStoreStatusDialog(context, resources.getString(R.string.shop_setting_state)).builder()


        // The dialog is seeded with the last saved indexes and the "all" flag, so reopening it
        // shows the current choice.
        chooseStoreStatusDialog.setInitialState(
            postNetData.openStatusIndexes,
            postNetData.isAllStoreStatus
        )


        // Selecting nothing, or at least as many items as there are options (4), counts as all:
        // isAllStoreStatus becomes true and openStatus becomes "". Any partial choice is stored as
        // its indexes, so [1, 3] gives openStatus "1,3" and not the labels.
        chooseStoreStatusDialog.onResult = { selectedList ->
            postNetData.openStatusIndexes = selectedList

            postNetData.isAllStoreStatus = selectedList.isEmpty() || selectedList.size >= listStoreStatusOptions.size

            postNetData.openStatus = if (selectedList.isEmpty() || selectedList.size >= listStoreStatusOptions.size) {
                ""
            } else {
                selectedList.joinToString(separator = ",")
            }

            val buttonText = if (postNetData.isAllStoreStatus || selectedList.isEmpty()) {
                // The chip text is built from labels. Indexes outside listStoreStatusOptions are
                // dropped, and if nothing is left the chip falls back to "all". One label is shown
                // alone and two are joined. For three, only the first two are shown, with "...",
                // for example [0, 1, 2] gives "label0,label1...".
                resources.getString(R.string.all)
            } else {
                val selectedOptions = selectedList.map {
                    if (it < listStoreStatusOptions.size) listStoreStatusOptions[it] else ""
                }.filter { it.isNotEmpty() }

                when {
                    selectedOptions.isEmpty() -> resources.getString(R.string.all)
                    selectedOptions.size >= listStoreStatusOptions.size -> resources.getString(R.string.all)
                    selectedOptions.size == 1 -> selectedOptions[0]
                    // The cases above have already handled sizes 0 and 1, so this branch is
                    // reached only for exactly two labels.
                    selectedOptions.size <= 2 -> selectedOptions.joinToString(separator = ",")
                    else -> selectedOptions.take(2).joinToString(separator = ",") + "..."
                }
            }

            filterAdapter.updateItemTitle(position, buttonText)

            chooseStoreStatusDialog.dismiss()

            refreshSearchView()
            savePostNetData()
            getNetData()
        }

        chooseStoreStatusDialog.show()
    }

    /**
     * Needs a context that is an AppCompatActivity, because it is cast both to that type and to
     * LifecycleOwner. The steps run in this order: inflate, build the option lists, set up the
     * chips, start the template and org-tree requests, launch panel creation, and register the
     * data observer. The requests and panel creation finish later and asynchronously.
     */
    override fun initView(listChild: List<BoardTagEntity>?, context: Context) {
        // attachToParent is true, so the card's root becomes a child of this view, and panels are
        // later added under binding.root.
        binding = HomeItemStoreInspectionBinding.inflate(LayoutInflater.from(context), this, true)
        CompanyConfigUtils.translateViewTree(binding.root)


        // item8 数据维度选项
        listItem8DataModelList = mutableListOf()
        // Index 0 of this list selects PerspectiveRankAdapter4 fed by storeInspectionInfo4. Index
        // 1 selects PerspectiveRankAdapter5 fed by storeInspectionInfo5. The selector stores the
        // index in postNetData.item8DataModel.
        listItem8DataModelList.add(resources.getString(R.string.problem_operate_check_items))
        listItem8DataModelList.add(resources.getString(R.string.handover_sort_type_title))

        // Option labels for the Screen10 type selector. The index chosen there is stored in
        // postNetData.taskType.
        listItem10DataModelList = mutableListOf()
        listItem10DataModelList.add(resources.getString(R.string.tab_shop))
        listItem10DataModelList.add(resources.getString(R.string.favor_user))
        // 时间范围选项：近一周、近一月、今日、本周、本月
        listRangeDateChoose = mutableListOf()
        // The position of each label is the rangeDate value it stands for. Inserting or reordering
        // entries shifts the meaning of every saved rangeDate and of both when blocks that convert
        // it to dates.
        listRangeDateChoose!!.add(resources.getString(R.string.workcircle_sort_view_last_week))
        listRangeDateChoose!!.add(resources.getString(R.string.workcircle_sort_view_last_month))
        listRangeDateChoose!!.add(resources.getString(R.string.str_today))
        listRangeDateChoose!!.add(resources.getString(R.string.str_current_week))
        listRangeDateChoose!!.add(resources.getString(R.string.str_current_month))

        // 巡店方式选项
        listStoreInspectionWay = mutableListOf()
        // Entry 0 is the "all" way, which the chip shows as its generic label. The position of
        // each later entry is the value stored in storeInspectionWay.
        listStoreInspectionWay!!.add(resources.getString(R.string.all))
        listStoreInspectionWay!!.add(resources.getString(R.string.btn_manage_xianxun_video))
        listStoreInspectionWay!!.add(resources.getString(R.string.btn_manage_xianxun))
        listStoreInspectionWay!!.add(resources.getString(R.string.stores_introspection))
        listStoreInspectionWay!!.add(resources.getString(R.string.ai_cruise_shop))
        // 门店状态选择
        listStoreStatusOptions = mutableListOf()
        // Positions 0 to 3 are the status indexes that the status dialog returns and that
        // openStatus joins into its string.
        listStoreStatusOptions!!.add(resources.getString(R.string.shop_in_preparation))
        listStoreStatusOptions!!.add(resources.getString(R.string.shop_in_business))
        listStoreStatusOptions!!.add(resources.getString(R.string.shop_close))
        listStoreStatusOptions!!.add(resources.getString(R.string.shop_stop))

        // This must run before the template request completes. Its success path reaches
        // refreshSearchView, which needs filterAdapter to exist.
        initFilterRecyclerView()

        // 获取巡店模板
        HomePageApi.getInstance().getCheckTemplatesPrivilege(
            CruiseShopParamsSet.getCheckTemplatesPrivilege(null, "", true),
            object : OnResponseCallback<MutableList<TempItemInfo>>() {
                // A null payload is treated as an empty list, and only entries with isOpen == 1
                // and deleted == 0 are kept. Saved filters are restored here, and not in initView,
                // because checking the saved template index and id needs this list.
                override fun onSuccess(data: MutableList<TempItemInfo>?) {
                    super.onSuccess(data)
                    KLog.d(TAG, data.toString())
                    val list = mutableListOf<TempItemInfo>()
                    list.addAll(data ?: mutableListOf())
                    this@HomeItemStoreInspectionView.listStoreInspectionTemp =
                        list.filter { it?.isOpen == 1 && it.deleted == 0 }.toMutableList()
                    getLocalPostNetData()
                }

                // On both failure paths listStoreInspectionTemp stays uninitialized and
                // getLocalPostNetData is never called. The chips then keep their default titles,
                // and the template chip shows the no-data toast.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(context, R.string.internet_request_fail)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(context, R.string.internet_request_fail)
                }
            }
        )

        // 获取门店树数据
        StoreChooseApi.getInstance().getOrganizesTree(StoreParamsSet.getOrganizesTree(null, null, 0, 3, false, 1, false),
            object : OnResponseStringCallback() {
                // A response whose isError flag is false has its data array parsed into StoreOrg
                // objects, and the first org's id becomes postNetData.depNodes. A null body, bad
                // JSON or an empty array throws inside the try. The empty catch swallows it and
                // leaves depNodes unchanged.
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data ?: "").optBoolean("isError")) {
                            val list = JSON.parseArray(JSONObject(data ?: "").optString("data"), StoreOrg::class.java)
                            postNetData.depNodes = list[0].id
                        }
                    } catch (e: Exception) {

                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            // 在IO线程中生成要展示的模块编号
            val result = withContext(Dispatchers.IO) {
                // When listChild is null, the result is null and the loop below adds no panels, so
                // the card shows only its filter chips.
                buildViewList(listChild)
            }

            // Panels are appended to viewList and to binding.root in the order of the numbers in
            // the string. Numbers with no branch, and empty tokens, add nothing.
            viewList.clear()
            // Tag numbers do not match binding numbers. "1" maps to Screen7, "2" to Screen9, "3"
            // to Screen4, "4" to Screen2, "5" to Screen1, "6" to Screen5, "7" to Screen8, "8" to
            // Screen3, "9" to Screen6 and "10" to Screen10.
            result?.split(",")?.forEach { one ->
                when (one) {
                    "1" -> {
                        viewList.add(ConStoreInspectionScreen7Binding.inflate(LayoutInflater.from(context)).apply {
                            CompanyConfigUtils.translateViewTree(root)
                            // Inside apply, root refers to the new panel's root, while binding
                            // still resolves to this card's binding. Every branch uses the same
                            // pattern: full width, wrap-content height and an 8dp top gap.
                            binding.root.addView(root as View, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                        })
                    }
                    "2" -> {
                        viewList.add(ConStoreInspectionScreen9Binding.inflate(LayoutInflater.from(context)).apply {
                            CompanyConfigUtils.translateViewTree(root)
                            // Tapping this panel opens a web page through startNewWebView with no
                            // filter data and no privilege check.
                            root.setOnClickListener {
                                WebViewIntentUtils.startNewWebView(2027, "", "")
                            }
                            binding.root.addView(root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                        })
                    }
                    "3" -> {
                        viewList.add(ConStoreInspectionScreen4Binding.inflate(LayoutInflater.from(context)).apply {
                            CompanyConfigUtils.translateViewTree(root)
                            root.setOnClickListener {
                                // Gated on the DASH_BOARD_NEW privilege. postNetData is serialized
                                // at tap time and sent with the "store" tag, so the page sees the
                                // filters current at that moment. Tags "4" and "5" repeat this
                                // handler exactly.
                                if (LoginUtils.isPrivileges("DASH_BOARD_NEW")){
                                    WebViewIntentUtils.startWebView(
                                        context,
                                        773, -1, -1, null, "store", GsonUtils.toJson(postNetData), null
                                    )
                                }else{
                                    CommonUtils.showToast(context, context.getString(R.string.privileges_none))
                                }
                            }
                            binding.root.addView(root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                        })
                    }
                    "4" -> {
                        viewList.add(ConStoreInspectionScreen2Binding.inflate(LayoutInflater.from(context)).apply {
                            CompanyConfigUtils.translateViewTree(root)
                            root.setOnClickListener {
                                if (LoginUtils.isPrivileges("DASH_BOARD_NEW")){
                                    WebViewIntentUtils.startWebView(
                                        context,
                                        773, -1, -1, null, "store", GsonUtils.toJson(postNetData), null
                                    )
                                }else{
                                    CommonUtils.showToast(context, context.getString(R.string.privileges_none))
                                }
                            }
                            binding.root.addView(root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                        })
                    }
                    "5" -> {
                        viewList.add(ConStoreInspectionScreen1Binding.inflate(LayoutInflater.from(context)).apply {
                            CompanyConfigUtils.translateViewTree(root)
                            // 点击进入数据看板
                            root.setOnClickListener {
                                if (LoginUtils.isPrivileges("DASH_BOARD_NEW")){
                                    WebViewIntentUtils.startWebView(
                                        context,
                                        773, -1, -1, null, "store", GsonUtils.toJson(postNetData), null
                                    )
                                }else{
                                    CommonUtils.showToast(context, context.getString(R.string.privileges_none))
                                }
                            }
                            binding.root.addView(root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                        })
                    }
                    "6" -> {
                        // This panel has no click handler.
                        viewList.add(ConStoreInspectionScreen5Binding.inflate(LayoutInflater.from(context)).apply {
                            CompanyConfigUtils.translateViewTree(root)
                            binding.root.addView(root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                        })
                    }
                    "7" -> {
                        viewList.add(ConStoreInspectionScreen8Binding.inflate(LayoutInflater.from(context)).apply {
                            CompanyConfigUtils.translateViewTree(root)
                            root.setOnClickListener {
                                if (LoginUtils.isPrivileges("DASH_BOARD_NEW")){
                                    // Passes the filters as JSON in extra1 through startNewWebView,
                                    // where the other dashboard cards use startWebView with the
                                    // "store" tag.
                                    WebViewIntentUtils.startNewWebView(777, "-1", "-1", null, extra1 = GsonUtils.toJson(postNetData))
                                }else{
                                    CommonUtils.showToast(context, context.getString(R.string.privileges_none))
                                }
                            }
                            binding.root.addView(root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                        })
                    }
                    "8" -> {
                        viewList.add(ConStoreInspectionScreen3Binding.inflate(LayoutInflater.from(context)).apply {
                            CompanyConfigUtils.translateViewTree(root)
                            root.setOnClickListener {
                                // Gated on a different privilege from the dashboard panels. It
                                // routes to the problem screen with a single boolean extra set to
                                // true and does not pass postNetData.
                                if (LoginUtils.isPrivileges("PROBLEM_DATA_MANAGE")){
                                    OvoRouter.build("/libproblem/ProblemChangeActivity").with(Bundle().apply {
                                        this.putBoolean("boolean", true)
                                    }).navigation()
                                }else{
                                    CommonUtils.showToast(context, context.getString(R.string.privileges_none))
                                }
                            }
                            binding.root.addView(root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                        })
                    }
                    "9" -> {
                        // This panel has no click handler.
                        viewList.add(ConStoreInspectionScreen6Binding.inflate(LayoutInflater.from(context)).apply {
                            CompanyConfigUtils.translateViewTree(root)
                            binding.root.addView(root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                        })
                    }
                    "10" -> {
                        viewList.add(ConStoreInspectionScreen10Binding.inflate(LayoutInflater.from(context)).apply {
                            CompanyConfigUtils.translateViewTree(root)
                            root.setOnClickListener {
                                // Gated on STORE_PLAN. The current filters go along as JSON with
                                // the "task" tag, in the same form the dashboard panels use.
                                if (LoginUtils.isPrivileges("STORE_PLAN")){
                                    WebViewIntentUtils.startWebView(
                                        context,
                                        211, -1, -1, null, "task", GsonUtils.toJson(postNetData), null
                                    )
                                }else{
                                    CommonUtils.showToast(context, context.getString(R.string.privileges_none))
                                }

                            }
                            binding.root.addView(root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                        })
                    }
                }
            }
        }

        // Runs on every emission and refills each panel in viewList by matching its binding type.
        // Panels are added later, inside the coroutine, so an emission delivered before that point
        // updates fewer panels. In the branches below, return@forEach skips only the current panel
        // and then moves on to the next one.
        data.observe(context as LifecycleOwner) { it: StoreInspectionInfo? ->
            viewList.forEach { item ->
                when (item) {
                    is ConStoreInspectionScreen7Binding -> {
                        // This panel shows figures from the first entry of
                        // storeInspectionInfo1.content, read through its getter methods.
                        item.tvStoreInspectionPersonEfficiencyOneCheckStoreCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(0)?.getOneCheckStoreCount()
                        )
                        item.tvStoreInspectionPersonEfficiencyOneInspectionCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(0)?.getOneStoreInspectionCount()
                        )
                        item.tvStoreInspectionPersonEfficiencyOneProblemCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(0)?.getOneFindProblemCount()
                        )
                    }
                    is ConStoreInspectionScreen9Binding -> {
                        // The three rank rows are reset to placeholders first. This way rows with
                        // no matching record do not keep the previous emission's values. For
                        // example, two records fill rows 1 and 2, and row 3 stays "--/--".
                        item.viewStoreInspectionStoreUndercoverRank1.apply {
                            this.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                            this.tvRank1.setTextOrTransverseLine("1")
                            this.tvStoreName.setTextOrTransverseLine("")
                            this.tvStorePercent.setTextOrTransverseLine("--/--")
                        }
                        item.viewStoreInspectionStoreUndercoverRank2.apply {
                            this.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                            this.tvRank1.setTextOrTransverseLine("2")
                            this.tvStoreName.setTextOrTransverseLine("")
                            this.tvStorePercent.setTextOrTransverseLine("--/--")
                        }
                        item.viewStoreInspectionStoreUndercoverRank3.apply {
                            this.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                            this.tvRank1.setTextOrTransverseLine("3")
                            this.tvStoreName.setTextOrTransverseLine("")
                            this.tvStorePercent.setTextOrTransverseLine("--/--")
                        }
                        if (it?.storeInspectionInfo6?.records.isNullOrEmpty()) return@forEach
                        if (it?.storeInspectionInfo6?.records!!.size>=1){
                            item.viewStoreInspectionStoreUndercoverRank1.apply {
                                this.tvStoreName.setTextOrTransverseLine(it?.storeInspectionInfo6?.records?.get(0)?.shopName)
                                // The row reads "score/average%". Either side falls back to "--"
                                // when missing, so a record with no averageShop shows, for
                                // example, "<score>/--".
                                val scoreText = it?.storeInspectionInfo6?.records?.get(0)?.actualScore?.getFormatString() ?: "--"
                                val averageText = it?.storeInspectionInfo6?.records?.get(0)?.averageShop?.getFormatString()?.plus("%") ?: "--"
                                this.tvStorePercent.setTextOrTransverseLine("$scoreText/$averageText")
                            }
                        }
                        if (it?.storeInspectionInfo6?.records!!.size>=2){
                            item.viewStoreInspectionStoreUndercoverRank2.apply {
                                this.tvStoreName.setTextOrTransverseLine(it?.storeInspectionInfo6?.records?.get(1)?.shopName)
                                val scoreText = it?.storeInspectionInfo6?.records?.get(1)?.actualScore?.getFormatString() ?: "--"
                                val averageText = it?.storeInspectionInfo6?.records?.get(1)?.averageShop?.getFormatString()?.plus("%") ?: "--"
                                this.tvStorePercent.setTextOrTransverseLine("$scoreText/$averageText")
                            }
                        }
                        if (it?.storeInspectionInfo6?.records!!.size>=3){
                            item.viewStoreInspectionStoreUndercoverRank3.apply {
                                this.tvStoreName.setTextOrTransverseLine(it?.storeInspectionInfo6?.records?.get(2)?.shopName)
                                val scoreText = it?.storeInspectionInfo6?.records?.get(2)?.actualScore?.getFormatString() ?: "--"
                                val averageText = it?.storeInspectionInfo6?.records?.get(2)?.averageShop?.getFormatString()?.plus("%") ?: "--"
                                this.tvStorePercent.setTextOrTransverseLine("$scoreText/$averageText")
                            }
                        }
                    }
                    is ConStoreInspectionScreen10Binding -> {
                        // The title comes from taskType and the click listener is replaced on
                        // every emission. On a pick, the title, the label and taskType are set, a
                        // copy of this emission is posted so the observer redraws at once, and the
                        // result is saved and refetched.
                        item.viewScreenTaskReviewType.tvChooseTitle.text = listItem10DataModelList[postNetData.taskType]
                        item.viewScreenTaskReviewType.root.setOnClickListener { _ ->
                            chooseItem8DataModelDialog = ChooseHomeDataDateDialog(context,
                                resources.getString(R.string.membership_blacklist_kinds)
                            ).builder()
                            chooseItem8DataModelDialog.setDateList(listItem10DataModelList)
                            chooseItem8DataModelDialog.setChooseIndex(postNetData.taskType)
                            chooseItem8DataModelDialog.setOnResult { i ->
                                item.viewScreenTaskReviewType.tvChooseTitle.text = listItem10DataModelList[i]
                                item.tvStoreInspectionProblemPerspectiveTemp.text = if (i==0) resources.getString(R.string.tab_shop)
                                else resources.getString(R.string.favor_user)
                                postNetData.taskType = i
                                chooseItem8DataModelDialog.dismiss()
                                // it?.copy() is the emission that was current when this listener
                                // was set, not necessarily the latest one.
                                data.postValue(it?.copy())
                                savePostNetData()
                                getNetData()
                            }
                            chooseItem8DataModelDialog.show()
                        }

                        // An empty or null data list shows dashes in all rank rows and skips the
                        // rest.
                        if (it?.storeInspectionInfo7?.data.isNullOrEmpty()) {
                            item.viewStoreInspectionScoreProblemPerspectiveRank1.apply {
                                this.tvStoreName.setTextOrTransverseLine("--")
                                this.tvAreaAvgPercent.setTextOrTransverseLine("--/--")
                                this.tvProblemCount.setTextOrTransverseLine("--%")
                            }
                            item.viewStoreInspectionScoreProblemPerspectiveRank2.apply {
                                this.tvStoreName.setTextOrTransverseLine("--")
                                this.tvAreaAvgPercent.setTextOrTransverseLine("--/--")
                                this.tvProblemCount.setTextOrTransverseLine("--%")
                            }
                            item.viewStoreInspectionScoreProblemPerspectiveRank3.apply {
                                this.tvStoreName.setTextOrTransverseLine("--")
                                this.tvAreaAvgPercent.setTextOrTransverseLine("--/--")
                                this.tvProblemCount.setTextOrTransverseLine("--%")
                            }
                            return@forEach
                        }
                        // Each filled row shows name, "finishCount/totalCount" and a rate. When
                        // totalCount is 0, "0%" is shown instead of finishRate. For example, 0 of
                        // 0 reads "0/0" and "0%", while any other total prints finishRate as
                        // received with "%" appended.
                        if (it?.storeInspectionInfo7?.data?.size!!>=1){
                            item.viewStoreInspectionScoreProblemPerspectiveRank1.apply {
                                this.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                                this.tvRank1.setTextOrTransverseLine("1")
                                this.tvStoreName.setTextOrTransverseLine(it?.storeInspectionInfo7?.data?.get(0)?.name)
                                val score1 = it?.storeInspectionInfo7?.data?.get(0)?.finishCount
                                val score2 = it?.storeInspectionInfo7?.data?.get(0)?.totalCount
                                this.tvAreaAvgPercent.setTextOrTransverseLine("$score1/$score2")
                                if (it?.storeInspectionInfo7?.data?.get(0)?.totalCount == 0) {
                                    this.tvProblemCount.setTextOrTransverseLine("0%")
                                }else{
                                    this.tvProblemCount.setTextOrTransverseLine(it?.storeInspectionInfo7?.data?.get(0)?.finishRate.toString() + "%")
                                }
                            }
                        }else{
                            // A row with no matching entry is reset to dashes. The rank badge is
                            // set only on the filled path.
                            item.viewStoreInspectionScoreProblemPerspectiveRank1.apply {
                                this.tvStoreName.setTextOrTransverseLine("--")
                                this.tvAreaAvgPercent.setTextOrTransverseLine("--/--")
                                this.tvProblemCount.setTextOrTransverseLine("--%")
                            }
                        }
                        if (it?.storeInspectionInfo7?.data?.size!!>=2){
                            item.viewStoreInspectionScoreProblemPerspectiveRank2.apply {
                                this.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                                this.tvRank1.setTextOrTransverseLine("2")
                                this.tvStoreName.setTextOrTransverseLine(it?.storeInspectionInfo7?.data?.get(1)?.name)
                                val score1 = it?.storeInspectionInfo7?.data?.get(1)?.finishCount
                                val score2 = it?.storeInspectionInfo7?.data?.get(1)?.totalCount
                                this.tvAreaAvgPercent.setTextOrTransverseLine("$score1/$score2")
                                if (it?.storeInspectionInfo7?.data?.get(1)?.totalCount == 0) {
                                    this.tvProblemCount.setTextOrTransverseLine("0%")
                                }else{
                                    this.tvProblemCount.setTextOrTransverseLine(it?.storeInspectionInfo7?.data?.get(1)?.finishRate.toString() + "%")
                                }
                            }
                        }else{
                            item.viewStoreInspectionScoreProblemPerspectiveRank2.apply {
                                this.tvStoreName.setTextOrTransverseLine("--")
                                this.tvAreaAvgPercent.setTextOrTransverseLine("--/--")
                                this.tvProblemCount.setTextOrTransverseLine("--%")
                            }
                        }
                        if (it?.storeInspectionInfo7?.data?.size!!>=3){
                            item.viewStoreInspectionScoreProblemPerspectiveRank3.apply {
                                this.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                                this.tvRank1.setTextOrTransverseLine("3")
                                this.tvStoreName.setTextOrTransverseLine(it?.storeInspectionInfo7?.data?.get(2)?.name)
                                val score1 = it?.storeInspectionInfo7?.data?.get(2)?.finishCount
                                val score2 = it?.storeInspectionInfo7?.data?.get(2)?.totalCount
                                this.tvAreaAvgPercent.setTextOrTransverseLine("$score1/$score2")
                                if (it?.storeInspectionInfo7?.data?.get(2)?.totalCount == 0) {
                                    this.tvProblemCount.setTextOrTransverseLine("0%")
                                }else{
                                    this.tvProblemCount.setTextOrTransverseLine(it?.storeInspectionInfo7?.data?.get(2)?.finishRate.toString() + "%")
                                }
                            }
                        }else{
                            item.viewStoreInspectionScoreProblemPerspectiveRank3.apply {
                                this.tvStoreName.setTextOrTransverseLine("--")
                                this.tvAreaAvgPercent.setTextOrTransverseLine("--/--")
                                this.tvProblemCount.setTextOrTransverseLine("--%")
                            }
                        }
                    }
                    is ConStoreInspectionScreen1Binding -> {
                        // The ring gets storeInspectionRatio, or 0f when the chain is null. The
                        // counts come from the first entry of storeInspectionInfo1.content.
                        item.viewStoreInspectionCheckPercent1.setPercentage(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.storeInspectionRatio ?: 0f
                        )
                        item.tvStoreInspectionStoreCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.storeTotalNum
                        )
                        item.tvStoreInspectionCheckStoreCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.storeCheckedNum
                        )
                        item.tvLinStoreInspectionCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.taskTotalNum
                        )
                    }
                    is ConStoreInspectionScreen2Binding -> {
                        // With no content, the no-data view is shown, the list is hidden and the
                        // chart gets two empty lists. The four legend rows are set to fixed colors
                        // and labels with "--" counts.
                        if (it?.storeInspectionInfo2?.distributions?.content.isNullOrEmpty()){
                            item.linStoreInspectionStoreLevelNoData2.visibility = View.VISIBLE
                            item.recViewStoreInspectionStoreLevel2.visibility = View.GONE
                            item.viewStoreInspectionStoreLevel2.setColorsWithData(mutableListOf(), mutableListOf())
                            item.itemViewStoreLevelOutStanding2.apply {
                                imLevelColor.setImageResource(R.color.color_FF5A3DFF)
                                tvLevelDesc.setTextOrTransverseLine(resources.getString(R.string.cruise_dep_level_0))
                                tvLevelStoreCount.setTextOrTransverseLine("--")
                                tvLevelStorePercent.setTextOrTransverseLine("--")
                            }
                            item.itemViewStoreLevelGood2.apply {
                                imLevelColor.setImageResource(R.color.color_FF3DA6FF)
                                tvLevelDesc.setTextOrTransverseLine(resources.getString(R.string.store_inspection_store_good))
                                tvLevelStoreCount.setTextOrTransverseLine("--")
                                tvLevelStorePercent.setTextOrTransverseLine("--")
                            }
                            item.itemViewStoreLevelUpToStandard2.apply {
                                imLevelColor.setImageResource(R.color.color_FF07C992)
                                tvLevelDesc.setTextOrTransverseLine(resources.getString(R.string.cruise_dep_level_1))
                                tvLevelStoreCount.setTextOrTransverseLine("--")
                                tvLevelStorePercent.setTextOrTransverseLine("--")
                            }
                            item.itemViewStoreLevelBelowStandard2.apply {
                                imLevelColor.setImageResource(R.color.color_FFFF2D2C)
                                tvLevelDesc.setTextOrTransverseLine(resources.getString(R.string.cruise_dep_level_2))
                                tvLevelStoreCount.setTextOrTransverseLine("--")
                                tvLevelStorePercent.setTextOrTransverseLine("--")
                            }
                            return@forEach
                        }
                        // The list is shown only if the first content entry has gear data.
                        // Otherwise the else branch applies the same reset as the empty case.
                        if (it?.storeInspectionInfo2?.distributions?.content!!.isNotEmpty()
                            && !it?.storeInspectionInfo2?.distributions?.content?.get(0)?.rankingDepartmentGearVos.isNullOrEmpty()){
                            item.linStoreInspectionStoreLevelNoData2.visibility = View.GONE
                            item.recViewStoreInspectionStoreLevel2.visibility = View.VISIBLE
                            // A new adapter and vertical layout manager are attached on every
                            // emission, and the adapter receives the first entry's gear list.
                            item2Adapter = StoreLevelAdapter(this).apply {
                                item.recViewStoreInspectionStoreLevel2.adapter = this
                            }.apply {
                                item.recViewStoreInspectionStoreLevel2.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            }.apply {
                                this.setNewInstance(it?.storeInspectionInfo2?.distributions?.content?.get(0)?.rankingDepartmentGearVos)
                            }
                            // The chart gets two parallel lists built from the same gears: colors,
                            // with null becoming "#FFFFFF", and nums, with null becoming 0. For
                            // example, gears {"#FF0000", 3} and {null, null} give colors [red,
                            // white] and values [3, 0]. Color.parseColor throws on a string it
                            // cannot parse.
                            item.viewStoreInspectionStoreLevel2.setColorsWithData(it?.storeInspectionInfo2?.distributions?.content?.get(0)?.rankingDepartmentGearVos?.map { Color.parseColor(it.color?:"#FFFFFF") }?.toMutableList()?: mutableListOf(), it?.storeInspectionInfo2?.distributions?.content?.get(0)?.rankingDepartmentGearVos?.map { it.num?:0 }?.toMutableList()?: mutableListOf())
                        }else{
                            item.linStoreInspectionStoreLevelNoData2.visibility = View.VISIBLE
                            item.recViewStoreInspectionStoreLevel2.visibility = View.GONE
                            item.viewStoreInspectionStoreLevel2.setColorsWithData(mutableListOf(), mutableListOf())
                            item.itemViewStoreLevelOutStanding2.apply {
                                imLevelColor.setImageResource(R.color.color_FF5A3DFF)
                                tvLevelDesc.setTextOrTransverseLine(resources.getString(R.string.cruise_dep_level_0))
                                tvLevelStoreCount.setTextOrTransverseLine("--")
                                tvLevelStorePercent.setTextOrTransverseLine("--")
                            }
                            item.itemViewStoreLevelGood2.apply {
                                imLevelColor.setImageResource(R.color.color_FF3DA6FF)
                                tvLevelDesc.setTextOrTransverseLine(resources.getString(R.string.store_inspection_store_good))
                                tvLevelStoreCount.setTextOrTransverseLine("--")
                                tvLevelStorePercent.setTextOrTransverseLine("--")
                            }
                            item.itemViewStoreLevelUpToStandard2.apply {
                                imLevelColor.setImageResource(R.color.color_FF07C992)
                                tvLevelDesc.setTextOrTransverseLine(resources.getString(R.string.cruise_dep_level_1))
                                tvLevelStoreCount.setTextOrTransverseLine("--")
                                tvLevelStorePercent.setTextOrTransverseLine("--")
                            }
                            item.itemViewStoreLevelBelowStandard2.apply {
                                imLevelColor.setImageResource(R.color.color_FFFF2D2C)
                                tvLevelDesc.setTextOrTransverseLine(resources.getString(R.string.cruise_dep_level_2))
                                tvLevelStoreCount.setTextOrTransverseLine("--")
                                tvLevelStorePercent.setTextOrTransverseLine("--")
                            }
                        }
                    }
                    is ConStoreInspectionScreen3Binding -> {
                        // All values come from the first entry of storeInspectionInfo1.content.
                        // The ring uses getFinishPercent, or 0f when the chain is null.
                        item.tvStoreInspectionStoreProblemCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.inspectionItemUnqualifiedNum
                        )
                        item.tvStoreInspectionStoreProblemFinishCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.getProblemTotalNum()
                        )
                        item.tvStoreInspectionStoreProblemUncompletedCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.getUnFinishCount()
                        )
                        item.tvStoreInspectionProblemActionPercent3.setPercentage(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.getFinishPercent() ?: 0f
                        )
                        // The two overdue lines use a shared format string with one numeric
                        // argument. A missing count is formatted as 0.
                        item.tvStoreInspectionStoreProblemFinishOverdueCount.text =
                            context.getString(
                                com.teldatro.lib_common.R.string.home_data_overdue_title, (it?.storeInspectionInfo1?.content?.get(
                                        0
                                    )?.problemOverdueOfComplete ?: 0)
                            )
                        item.tvStoreInspectionStoreProblemUncompletedOverdueCount.text =
                            context.getString(
                                com.teldatro.lib_common.R.string.home_data_overdue_title, (it?.storeInspectionInfo1?.content?.get(
                                        0
                                    )?.problemOverdueOfUnComplete ?: 0)
                            )
                    }
                    is ConStoreInspectionScreen4Binding -> {
                        // The badges are set on every emission. An empty content list blanks all
                        // three rows and skips the rest of this panel.
                        item.viewStoreInspectionScorePercentRank1.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                            tvRank1.setTextOrTransverseLine("1")
                        }
                        item.viewStoreInspectionScorePercentRank2.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                            tvRank1.setTextOrTransverseLine("2")
                        }
                        item.viewStoreInspectionScorePercentRank3.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                            tvRank1.setTextOrTransverseLine("3")
                        }
                        if (it?.storeInspectionInfo3?.content?.isEmpty() == true){
                            item.viewStoreInspectionScorePercentRank1.apply {
                                this.tvStoreName.setTextOrTransverseLine("")
                                this.tvStorePercent.setTextOrTransverseLine("")
                            }
                            item.viewStoreInspectionScorePercentRank2.apply {
                                this.tvStoreName.setTextOrTransverseLine("")
                                this.tvStorePercent.setTextOrTransverseLine("")
                            }
                            item.viewStoreInspectionScorePercentRank3.apply {
                                this.tvStoreName.setTextOrTransverseLine("")
                                this.tvStorePercent.setTextOrTransverseLine("")
                            }
                            return@forEach
                        }
                        val size = it?.storeInspectionInfo3?.content?.size?:0
                        if (size >= 1) {
                            item.viewStoreInspectionScorePercentRank1.apply {
                                this.tvStoreName.setTextOrTransverseLine(it?.storeInspectionInfo3?.content?.get(0)?.name)
                                // A missing rate falls back to the Float 0.0f, so the row reads
                                // "0.0%". A present rate is formatted by getFormatString before
                                // "%" is appended.
                                val scoreRate = it?.storeInspectionInfo3?.content?.get(0)?.storeScoreRate?.toFloat()?.getFormatString() ?: 0.0f
                                this.tvStorePercent.setTextOrTransverseLine("$scoreRate%")
                            }
                        }
                        if (size >= 2) {
                            item.viewStoreInspectionScorePercentRank2.apply {
                                this.tvStoreName.setTextOrTransverseLine(it?.storeInspectionInfo3?.content?.get(1)?.name)
                                val scoreRate = it?.storeInspectionInfo3?.content?.get(1)?.storeScoreRate?.toFloat()?.getFormatString() ?: 0.0f
                                this.tvStorePercent.setTextOrTransverseLine("$scoreRate%")
                            }
                        }else{
                            item.viewStoreInspectionScorePercentRank2.apply {
                                this.tvStoreName.setTextOrTransverseLine("")
                                this.tvStorePercent.setTextOrTransverseLine("")
                            }
                        }
                        if (size >= 3) {
                            item.viewStoreInspectionScorePercentRank3.apply {
                                this.tvStoreName.setTextOrTransverseLine(it?.storeInspectionInfo3?.content?.get(2)?.name)
                                val scoreRate = it?.storeInspectionInfo3?.content?.get(2)?.storeScoreRate?.toFloat()?.getFormatString() ?: 0.0f
                                this.tvStorePercent.setTextOrTransverseLine("$scoreRate%")
                            }
                        }else{
                            item.viewStoreInspectionScorePercentRank3.apply {
                                this.tvStoreName.setTextOrTransverseLine("")
                                this.tvStorePercent.setTextOrTransverseLine("")
                            }
                        }
                    }
                    is ConStoreInspectionScreen5Binding -> {
                        // This panel only sets badges 1 to 3 and blanks its texts. Nothing from
                        // the emitted value is read for it.
                        item.viewStoreInspectionScoreAreaProblemRank1.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                            tvRank1.setTextOrTransverseLine("1")
                            this.tvStoreName.setTextOrTransverseLine("")
                            this.tvAreaAvgPercent.setTextOrTransverseLine("")
                            this.tvProblemCount.setTextOrTransverseLine("")
                        }
                        item.viewStoreInspectionScoreAreaProblemRank2.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                            tvRank1.setTextOrTransverseLine("2")
                            this.tvStoreName.setTextOrTransverseLine("")
                            this.tvAreaAvgPercent.setTextOrTransverseLine("")
                            this.tvProblemCount.setTextOrTransverseLine("")
                        }
                        item.viewStoreInspectionScoreAreaProblemRank3.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                            tvRank1.setTextOrTransverseLine("3")
                            this.tvStoreName.setTextOrTransverseLine("")
                            this.tvAreaAvgPercent.setTextOrTransverseLine("")
                            this.tvProblemCount.setTextOrTransverseLine("")
                        }
                    }
                    is ConStoreInspectionScreen6Binding -> {
                        // Every figure comes from the first entry of storeInspectionInfo1.content,
                        // the same source used by the Screen7, Screen1 and Screen3 panels.
                        item.tvStoreInspectionPersonEfficiencyCheckPersonCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.checkerNum
                        )
                        item.tvStoreInspectionPersonEfficiencyCheckStoreCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.storeCheckedNum
                        )
                        item.tvStoreInspectionPersonEfficiencyInspectionCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.taskTotalNum
                        )
                        item.tvStoreInspectionPersonEfficiencyProblemCount.setTextOrTransverseLine(
                            it?.storeInspectionInfo1?.content?.get(
                                0
                            )?.inspectionItemUnqualifiedNum
                        )
                    }
                    is ConStoreInspectionScreen8Binding -> {
                        // The title comes from item8DataModel. Picking a dimension updates the
                        // title, the label and item8DataModel, then posts a copy of the current
                        // emission so the list is rebuilt with the other adapter. Unlike the
                        // Screen10 selector, this does not save or refetch.
                        item.viewScreenStoreInspectionTemp.tvChooseTitle.text =
                            listItem8DataModelList[postNetData.item8DataModel]
                        item.viewScreenStoreInspectionTemp.root.setOnClickListener { _ ->
                            chooseItem8DataModelDialog = ChooseHomeDataDateDialog(
                                context, resources.getString(R.string.membership_blacklist_kinds),
                            ).builder()
                            chooseItem8DataModelDialog.setDateList(listItem8DataModelList)
                            chooseItem8DataModelDialog.setChooseIndex(postNetData.item8DataModel)
                            chooseItem8DataModelDialog.setOnResult { i ->
                                item.viewScreenStoreInspectionTemp.tvChooseTitle.text = listItem8DataModelList[i]
                                item.tvStoreInspectionProblemPerspectiveTemp.text = if (i==0) resources.getString(R.string.problem_operate_check_items)
                                    else resources.getString(R.string.title_category)
                                postNetData.item8DataModel = i
                                chooseItem8DataModelDialog.dismiss()
                                data.postValue(it?.copy())
                            }
                            chooseItem8DataModelDialog.show()
                        }
                        // A new layout manager and adapter are set on every emission.
                        // item8DataModel 0 shows storeInspectionInfo4.content and 1 shows
                        // storeInspectionInfo5.content. Any other value leaves the previous
                        // adapter in place.
                        item.recInspectionScoreProblemPerspectiveRank.layoutManager = LinearLayoutManager(context)
                        when (postNetData.item8DataModel) {
                            0 -> {
                                item.recInspectionScoreProblemPerspectiveRank.adapter = PerspectiveRankAdapter4().apply {
                                    this.setNewInstance(it?.storeInspectionInfo4?.content)
                                }
                            }
                            1 -> {
                                item.recInspectionScoreProblemPerspectiveRank.adapter = PerspectiveRankAdapter5().apply {
                                    this.setNewInstance(it?.storeInspectionInfo5?.content)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Can be called from any thread. The spinner start is posted to the view, and the work runs in
     * the activity's lifecycleScope, so the load ends when that scope is cancelled.
     */
    override fun getNetData() {

        binding.root.post(Runnable { startLoading(binding.ivLoadingAnim, binding.ivStoreInspectionIcon) })

        // Coroutine cancellation does not interrupt a thread blocked in countDownLatch.await().
        // However, the cancelled coroutine then fails at its next withContext, so a stale load
        // never reaches stopLoadingAnimation.
        netDataJob?.cancel()
        // Runs on IO so that the blocking await below holds a background thread and not the main
        // thread.
        netDataJob = (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {

            // One shared result object that all seven steps fill in and stopLoadingAnimation reads after the
            // wait.
            val storeInspectionInfo = StoreInspectionInfo()

            // 每个加载任务完成后计数减一
            val countDownLatch = CountDownLatch(7) // 7个异步加载任务

            // 加载数据1
            withContext(Dispatchers.Main) {
                // The seven calls run one after another on the main thread. The latch, not these
                // calls returning, decides when storeInspectionInfo is complete.
                loadOrganizeRanking(storeInspectionInfo, countDownLatch)
            }

            // 加载数据2
            withContext(Dispatchers.Main) {
                loadOrganizeDistributionRanking(storeInspectionInfo, countDownLatch)
            }

            // 加载数据3
            withContext(Dispatchers.Main) {
                loadDepartmentRanking(storeInspectionInfo, countDownLatch)
            }

            // 加载数据4
            withContext(Dispatchers.Main) {
                loadInspectionItemRanking(storeInspectionInfo, countDownLatch)
            }

            // 加载数据5
            withContext(Dispatchers.Main) {
                loadClassificationRanking(storeInspectionInfo, countDownLatch)
            }

            // 加载数据6
            withContext(Dispatchers.Main) {
                loadShopRank(storeInspectionInfo, countDownLatch)
            }

            // 加载数据7
            withContext(Dispatchers.Main) {
                loadTaskReview(storeInspectionInfo, countDownLatch)
            }

            // Returns only after seven countDown calls in total. If any loader path fails to count
            // down, this blocks indefinitely and the spinner never stops.
            countDownLatch.await() // 等待异步加载完毕

            // 加载完毕，刷新UI
            withContext(Dispatchers.Main) {
                // Switches back to the main thread to hand over the filled object, since views are
                // touched from here on.
                stopLoadingAnimation(storeInspectionInfo)
            }
        }
    }

    /**
     * 获取本地门店巡店搜索信息
     */
    private fun getLocalPostNetData() {
        // Any exception while reading, parsing or casting ends in the empty catch. That leaves
        // postNetData and the chip titles exactly as they were.
        try {
            val data: PostNetData = GsonUtils.fromJson(
                EasyDataStore.getData(
                    context,
                    "CONTACT_HOME_ITEM_DATA_SEARCH_" + LoginUtils.getCachedUserId(),
                    ""
                ), object :
                    TypeToken<PostNetData>() {}.type
            ) as PostNetData
            // Only the way, the range, the template and the status are taken from storage.
            // depNodes, item8DataModel and taskType are not restored from it.
            postNetData.storeInspectionWay = data.storeInspectionWay
            postNetData.rangeDate = data.rangeDate
            // The dates are recomputed from rangeDate against the current clock, not read from
            // storage. A "today" filter saved yesterday therefore restores as today's date. This
            // mapping mirrors the one in showDateDialog.
            when (postNetData.rangeDate) {
                0 -> {
                    val lastWeekDate = DateChangeUtils.getPreviousWeekStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = lastWeekDate.first
                    postNetData.customEndDate = lastWeekDate.second
                }
                1 -> {
                    val lastMonthDate = DateChangeUtils.getPreviousMonthStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = lastMonthDate.first
                    postNetData.customEndDate = lastMonthDate.second
                }
                2 -> {
                    postNetData.customStartDate =
                        DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    postNetData.customEndDate =
                        DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                }
                3 -> {
                    val weekDate = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = weekDate.first
                    postNetData.customEndDate = weekDate.second
                }
                4 -> {
                    val monthDate = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = monthDate.first
                    postNetData.customEndDate = monthDate.second
                }
            }

            // A saved index is trusted only if that slot still holds the saved id. Otherwise the
            // id is searched for, and if it is not found the choice is cleared. For example, saved
            // index 2 with id 40, where id 40 is now at index 0, restores as tempIndex 0. The name
            // is always the saved tempName, never one from the list.
            if (data.tempIndex == -1){
                postNetData.tempIndex = -1
                postNetData.tempCurrentId = -200
                postNetData.tempName = ""
            } else {
                if (listStoreInspectionTemp.size > data.tempIndex) {
                    if (listStoreInspectionTemp[data.tempIndex].id == data.tempCurrentId) {
                        postNetData.tempIndex = data.tempIndex
                        postNetData.tempCurrentId = data.tempCurrentId
                        postNetData.tempName = data.tempName
                    } else {
                        postNetData.tempIndex = -1
                        postNetData.tempCurrentId = -200
                        postNetData.tempName = ""

                        for (index in listStoreInspectionTemp.indices) {
                            if (listStoreInspectionTemp[index].id == data.tempCurrentId) {
                                postNetData.tempIndex = index
                                postNetData.tempCurrentId = data.tempCurrentId
                                postNetData.tempName = data.tempName
                                break
                            }
                        }
                    }
                } else {
                    postNetData.tempIndex = -1
                    postNetData.tempCurrentId = -200
                    postNetData.tempName = ""

                    for (index in listStoreInspectionTemp.indices) {
                        if (listStoreInspectionTemp[index].id == data.tempCurrentId) {
                            postNetData.tempIndex = index
                            postNetData.tempCurrentId = data.tempCurrentId
                            postNetData.tempName = data.tempName
                            break
                        }
                    }
                }
            }

            postNetData.openStatus = data.openStatus
            // toMutableList gives postNetData its own list, separate from the one inside the
            // parsed object.
            postNetData.openStatusIndexes = data.openStatusIndexes.toMutableList()
            postNetData.isAllStoreStatus = data.isAllStoreStatus
            // Called after every field is set, because it reads all four of them to retitle the
            // chips.
            refreshSearchView()
        } catch (e: Exception) {

        }
    }

    /**
     * 搜索视图刷新
     */
    private fun refreshSearchView() {
        // Chip positions 0 to 3 are hard-coded here and must match the order submitted in
        // initFilterRecyclerView. Index 0 of the way list shows the generic label, exactly as in
        // showInspectionWayDialog.
        if (postNetData.storeInspectionWay == 0){
            filterAdapter.updateItemTitle(0, resources.getString(R.string.str_cruise_type))
        } else{
            filterAdapter.updateItemTitle(0, listStoreInspectionWay[postNetData.storeInspectionWay])
        }

        if (postNetData.tempIndex == -1){
            filterAdapter.updateItemTitle(1, resources.getString(R.string.check_template))
        }else{
            // Whenever tempIndex is not -1, listStoreInspectionTemp must be initialized and
            // tempIndex must lie inside it.
            filterAdapter.updateItemTitle(1, listStoreInspectionTemp[postNetData.tempIndex].name)
        }
        // rangeDate must be in 0..4 to index listRangeDateChoose.
        filterAdapter.updateItemTitle(2, listRangeDateChoose[postNetData.rangeDate])
        // These rules repeat the ones in the status dialog callback, and both copies must stay the
        // same. For example, indexes [0, 1, 2] give "label0,label1...", and an empty list gives
        // "all".
        if (postNetData.isAllStoreStatus || postNetData.openStatusIndexes.isEmpty()) {
            filterAdapter.updateItemTitle(3, resources.getString(R.string.all))
        } else {
            val store = postNetData.openStatusIndexes
                .map { i -> if (i < listStoreStatusOptions.size) listStoreStatusOptions[i] else "" }
                .filter { it.isNotEmpty() }
            filterAdapter.updateItemTitle(
                3, when {
                    store.isEmpty() -> resources.getString(R.string.all)
                    store.size >= listStoreStatusOptions.size -> resources.getString(R.string.all)
                    store.size == 1 -> store[0]
                    store.size <= 2 -> store.joinToString(",")
                    else -> store.take(2).joinToString(",") + "..."
                }
            )
        }
    }

    /**
     * 保存门店巡店搜索信息
     */
    private fun savePostNetData() {
        // The whole postNetData is stored as JSON, including fields that getLocalPostNetData does
        // not read back. The key includes the cached user id, so each user keeps their own
        // filters. It must match the key used in getLocalPostNetData.
        EasyDataStore.putData(
            context,
            "CONTACT_HOME_ITEM_DATA_SEARCH_" + LoginUtils.getCachedUserId(),
            GsonUtils.toJson(postNetData)
        )
    }

    /**
     * 拼接看板子标签名（去掉 CHECK_OVERVIEW_REPORT_ 前缀），如 "1,3,10"
     */
    private fun buildViewList(listChild: List<BoardTagEntity>?): String? {
        // A tag with a null name becomes an empty entry, so names of 3, null and 10 give "3,,10".
        // The empty token then matches no panel. The prefix is removed wherever it occurs in the
        // name.
        return listChild?.joinToString(",") {
            it.tagName?.replace("CHECK_OVERVIEW_REPORT_", "") ?: ""
        }
    }
}
