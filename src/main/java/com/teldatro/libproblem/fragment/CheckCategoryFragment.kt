/*
 * Drives a three-column picker in which the first column lists templates or categories, the second
 * lists the check items of the chosen entry, and the third lists the rules of the chosen check
 * item. Network callbacks fill mListData, mDetailListData and mRulesData, cache them in
 * detailListMap and ruleListMap by id, and post a message code to mHandler; handlerMessage then
 * pushes the data into the three adapters. Chosen items pile up in selectList, which is shown in
 * BottomCheckDialog and posted as a CheckSelectEvent on confirm. Columns are widened to 4/5 of the
 * screen or collapsed to zero width, and hsvContent snaps between them while changeGuideStyle
 * highlights the matching header. The flags set by getInstance and setSearchByUserPrivilege must
 * be in place before initViews runs, because initViews reads them to build the adapters and start
 * the first load.
 */
package com.teldatro.libproblem.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.problem.CheckSelectEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.CheckItemAdapter
import com.teldatro.libproblem.adapter.RuleItemAdapter
import com.teldatro.libproblem.adapter.TempCategoryAdapter
import com.teldatro.libproblem.databinding.FragmentCheckCategoryBinding
import com.teldatro.libproblem.viewmodel.CheckCategoryViewModel
import com.teldatro.libproblem.widgets.BottomCheckDialog
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemCategoryDetailResult
import com.teldatro.model.problem.ProblemCategoryListObj
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 详细检查项
 * */
class CheckCategoryFragment : BaseChangeFragment(), CommonPopupWindow.ViewInterface {
    /**
     * Built in initViews. It shows selectList, and its callbacks copy the checked state back into
     * the check and rule columns; on dismiss it drops unchecked entries.
     */
    lateinit var bottomDialog: BottomCheckDialog
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Scoped to the host activity, so checkSelectNum is shared with anything else in that activity
     * that uses the same ViewModel.
     */
    private var checkCategoryViewModel: CheckCategoryViewModel?=null ;lateinit var binding: FragmentCheckCategoryBinding
    private var isDetailMustCheckConfig = false
    /**
     *  categoryList 接口获取的分类 id ，根据id获取二级菜单的数据
     */
    private var detailId:String? = null

    /**
     * 判断当前是否为所有模板  true 为所有模板  false 为可用模板
     */
    private var isAllTemplate:Boolean = false

    /**
     * Switches getTemplateAll to the privilege endpoint and turns the popup rows into
     * deleted/closed toggles. initViews reads it for the button label, so it has to be set through
     * setSearchByUserPrivilege first.
     */
    private var searchByUserPrivilege:Boolean = false
    //判断是否显示已删除的模板
    private var isDeleteShow:Boolean = false
    //判断是否显示已关闭的模板
    private var isCloseShow:Boolean = false
    /**
     * Filled by getChildView from the popup layout; showPopupWindow uses them to show which popup
     * option is active.
     */
    private var firstPopIv: ImageView? = null
    private var secondPopIv: ImageView? = null

    companion object {
        val TAG = "CheckCategoryFragment"
        /**
         * Message codes posted to mHandler by the loaders and dispatched in handlerMessage.
         */
        private const val GET_LIST = 0
        private const val GET_DETAIL_LIST = 1
        private const val GET_DETAIL_LIST_RULES = 2
        private const val GET_TEMPLATE_LIST = 3
        /**
         * Sets plain fields instead of an arguments Bundle, so a fragment that the system
         * re-creates through the no-arg constructor comes back with the declared defaults.
         * selectList is kept by reference, so later changes here are visible to the caller's list.
         */
        fun getInstance(
            isRulesMustSelect:Boolean, isTemplate:Boolean, selectList: MutableList<ProblemCategoryDetailListObj>,
            isSupportMultiple:Boolean, callBack: ICheckFragmentCallback?, shopId: Int? = null
        ):CheckCategoryFragment{
            val fragment = CheckCategoryFragment()
            fragment.isRulesMustSelect = isRulesMustSelect
            fragment.callBack = callBack
            fragment.isTemplate = isTemplate
            fragment.selectList = selectList
            fragment.isSupportMultiple = isSupportMultiple
            fragment.shopId = shopId
            return fragment
        }
    }
    /**
     * First-column data. postProblemClassfy and refreshTemplateListPrivilege put an empty
     * ProblemCategoryListObj at index 0, which is why the default selection reads index 1.
     */
    var mListData: MutableList<ProblemCategoryListObj?> = mutableListOf()
    // 二级菜单（检查项）数据
    var mDetailListData: MutableList<ProblemCategoryDetailListObj?>? = mutableListOf()
    //检查-规则列表数据
    private var mRulesData: MutableList<NewProblemCategoryDetailRulesListObj?> = mutableListOf()

    // 一级菜单 id 对应的二级检查项列表
    var detailListMap:MutableMap<String?,MutableList<ProblemCategoryDetailListObj?>?> = mutableMapOf()

    // 检查项 id 对应的规则列表
    private val ruleListMap:MutableMap<String?,MutableList<NewProblemCategoryDetailRulesListObj?>> = mutableMapOf()

    // 已选中的检查项列表
    private var selectList:MutableList<ProblemCategoryDetailListObj> = mutableListOf()

    //被选中的检查项id
    private var detailListId:String? = null

    /**
     * Assigned nowhere in this class's methods; it keeps its empty default.
     */
    private var currentTemplateId:String = ""
    // 层级滚动
    private var scrollX = 0

    //是否按照模板显示  true:按照模板  false:按照分类
    var isTemplate = true
    /**
     * Passed only to getCheckTemplatesModule in the non-privilege template query.
     */
    private var shopId:Int? = null

    //获取巡店模板返回的unique list  根据isOpen 和 deleted[0未删除 1已删除] 字段来展示不同的部分
    var newCruiseTemplateList:MutableList<ProblemCategoryListObj?> = mutableListOf()

    /**
     * lateinit, so any handler message or public method that reaches an adapter before initViews
     * has built it throws UninitializedPropertyAccessException.
     */
    lateinit var adapter1: TempCategoryAdapter
    lateinit var adapter2: CheckItemAdapter
    lateinit var adapter3: RuleItemAdapter
    /**
     * When true, the rule column refuses any tap that would leave no real rule checked.
     */
    private var isRulesMustSelect = false
    /**
     * In multi-select mode every check-item list gets an empty placeholder at index 0 that acts as
     * the select-all row. In single-select mode, tapping an item replaces the whole selection.
     */
    private var isSupportMultiple = false
    /**
     * Only stored and handed back by getCallBack; the fragment itself never calls it.
     */
    private var callBack: ICheckFragmentCallback? = null

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    /**
     * The layout comes from the view binding inflated in onCreateView, not from a resource id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates only when no root view exists yet, so a repeated onCreateView returns the same
        // view and keeps the same binding.
        if (rootView == null) {
            binding = FragmentCheckCategoryBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * Runs on mHandler after a network callback has stored its data in the fields. A null message
     * throws at the !! check.
     */
    override fun handlerMessage(message: Message?) {
        when (message!!.what) {
            // The category list has arrived. Its first real entry becomes the default
            // second-column source.
            GET_LIST -> {
                // 获取一级菜单的数据
                if (!ListUtils.isEmpty(mListData)) {
                    adapter1.clearList()
                    adapter1.setList(mListData.toList())
                    adapter1.notifyDataSetChanged()
                    // 通过 一级菜单，获取 二级数据
                    if (mListData.size > 1) {
                        // Index 0 is the placeholder, so index 1 is the first real entry. With
                        // only the placeholder present, detailId keeps its earlier value, which is
                        // null on the first load.
                        detailId = mListData[1]?.id
                    }
                    // 这里避免频繁获取二级菜单数据
                    if (detailListMap[detailId] == null) {
                        // A null map entry means the list was never fetched. An empty one means it
                        // was fetched and has no items, and the branch below handles that case.
                        postProblemClassfyDetail(detailId)
                    } else {
                        // Shows the empty state and returns early, so adapter2 keeps whatever it
                        // showed before.
                        if (detailListMap[detailId]!!.isEmpty()) {
                            binding.checkStateView.showEmptyWithMsg(R.string.no_check_items)
                            adapter3.clearList()
                            adapter3.notifyDataSetChanged()
                            return
                        }
                        // Reuses the cached list object, so checked states set earlier on its
                        // items are still there.
                        mDetailListData = detailListMap[detailId]!!
                        binding.checkStateView.showContent()
                        adapter2.refreshList(detailListMap[detailId])
                    }
                } else {
                    binding.checkStateView.showEmptyWithMsg(R.string.no_check_items)
                }
            } GET_DETAIL_LIST -> { // 二级菜单数据更新
                // mDetailListData was just replaced by postProblemClassfyDetail or
                // getSingleCheckTemplate, and the same list is also cached in detailListMap.
                if ((mDetailListData?.size ?: 0) > 0) {
                    // 按已选列表同步二级列表的选中状态
                    updateCheckItem()
                    // 二级列表有选中项时勾选第一项
                    changeDetailFristSelect()

                    binding.checkStateView.showContent()
                    adapter2.clearList()
                    adapter2.setList(mDetailListData)
                    adapter2.notifyDataSetChanged()
                    // Rules are loaded for the first real row; in multi-select mode row 0 is
                    // the select-all placeholder, so row 1 is used.
                    val firstIndex = if (isSupportMultiple) 1 else 0
                    // Example: in multi-select mode the list [placeholder, A, B] has size 3, which
                    // is more than 1, so rules for A are requested with position 1. A list holding
                    // only the placeholder has size 1 and triggers no request.
                    if (mDetailListData!!.size > firstIndex) {
                        detailListId = mDetailListData!![firstIndex]?.id
                        // The position goes along so the rule callback can attach the rules to
                        // that row of the cached detail list.
                        postProblemClassfyDetailRules(detailListId, firstIndex)
                    }
                } else {
                    binding.checkStateView.showEmptyWithMsg(R.string.no_check_items)
                }
            }
            GET_DETAIL_LIST_RULES -> { // 规则数据
                // After a successful fetch, index 0 always holds the placeholder. If the server
                // sends no rules, the size is 1 and the empty state is shown.
                if (mRulesData.size > 1) { //默认有一个是全选的item
                    binding.rulesStateView.showContent()
                    adapter3.refreshList(mRulesData)
                }else {
                    adapter3.clearList()
                    binding.rulesStateView.showEmptyWithMsg(R.string.problem_rules_none)
                }
            }
            // Same flow as GET_LIST, except a cache miss fetches the check items through the
            // template endpoint with an empty name filter.
            GET_TEMPLATE_LIST -> {
                // 将所有的模板返回的数据填充adapter1
                if (!ListUtils.isEmpty(mListData)) {
                    adapter1.clearList()
                    adapter1.setList(mListData.toList())
                    adapter1.notifyDataSetChanged()
                    // 通过 一级菜单，获取 二级数据
                    if (mListData.size > 1) {
                        detailId = mListData[1]?.id
                    }
                    // 这里避免频繁获取二级菜单数据
                    if (detailListMap[detailId] == null) {
                        getSingleCheckTemplate(detailId,"")
                    }else {
                        if (detailListMap[detailId]!!.isEmpty()) {
                            binding.checkStateView.showEmptyWithMsg(R.string.no_check_items)
                            adapter3.clearList()
                            adapter3.notifyDataSetChanged()
                            return
                        }
                        mDetailListData = detailListMap[detailId]!!
                        binding.checkStateView.showContent()
                        adapter2.refreshList(detailListMap[detailId])
                    }
                } else {
                    binding.checkStateView.showEmptyWithMsg(R.string.no_check_items)
                }
            }
        }
    }

    /**
     * Order matters here: the ViewModel, the dialog, the headers, the column layout and all three
     * adapters are set up before the first load starts, because the load's handler message uses
     * the adapters.
     */
    override fun initViews() {

        // ViewModelProvider on the activity returns the same instance for every fragment of that
        // activity.
        checkCategoryViewModel = requireActivity().run {
            ViewModelProvider(this)[CheckCategoryViewModel::class.java]
        }

        // selectList may already hold items handed in through getInstance, so the count starts
        // from its current size.
        binding.tvSelectNum.text = mContext.getString(R.string.report_select_count,selectList.size)
        if (searchByUserPrivilege) {
            binding.btvModule.text = mContext.getString(R.string.turned_on)
        } else {
            binding.btvModule.text = mContext.getString(R.string.able_template)
        }
        // 底部已选检查项弹窗
        bottomDialog = BottomCheckDialog(mContext, isRulesMustSelect, isSupportMultiple, true, object :
            BottomCheckDialog.ICheckCallBack {
            // 弹窗中勾选变化后同步检查项列表
            override fun onClickItem(selectList: MutableList<ProblemCategoryDetailListObj>) {
                // Matching uses contains, which means equals of the objects. updateList, by
                // contrast, matches by id.
                adapter2.mList.forEach { obj ->
                    if (selectList.contains(obj)) {
                        obj?.hasChecked = true
                    } else {
                        obj?.hasChecked = false
                    }
                }
                adapter2.notifyDataSetChanged()
            }
            // 同步规则列表的选中状态
            override fun onRuleClickItem(position: Int, rulePosition: Int) {
                // Ignores position and rulePosition. It copies hasChecked from the rules stored on
                // each selected item onto the rule rows whose id matches.
                for (i in adapter3.mList.indices) {
                    selectList.forEach { obj ->
                        obj?.list?.forEach { rule ->
                            if (adapter3.mList[i]!!.id == rule!!.id) {
                                adapter3.mList[i]!!.hasChecked = rule.hasChecked
                            }
                        }
                    }
                }
                adapter3.notifyDataSetChanged()
            }
            override fun onDismiss() { // 只保留选中的内容
                // Entries unchecked in the dialog are removed here, and the new count is posted to
                // the shared ViewModel.
                selectList.removeIf { !it!!.hasChecked }
                adapter2.notifyDataSetChanged()
                checkCategoryViewModel?.checkSelectNum?.postValue(selectList.size)
            }
        })
        // 初始化默认使用按模块选择检查项
        if (isTemplate) {
            binding.tvModule.text = mContext.getString(R.string.handover_module)
            binding.btvModule.visibility = View.VISIBLE
        }else {
            binding.tvModule.text = mContext.getString(R.string.title_category)
            binding.btvModule.visibility = View.GONE
        }
        // 默认显示模板菜单样式
        changeGuideStyle(0)
        // One vertical layout manager per column.
        val manager = LinearLayoutManager(mContext)
        val manager2 = LinearLayoutManager(mContext)
        val manager3 = LinearLayoutManager(mContext)
        binding.recyclerView1.layoutManager = manager
        binding.recyclerView2.layoutManager = manager2
        binding.recyclerView3.layoutManager = manager3

        // Initial state: the first column is 4/5 of the screen with a 16dp left margin, and the
        // other two are collapsed to zero width. For example, on a 1080px-wide screen the first
        // column is 864px.
        val lp1 = LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT)
        lp1.setMargins(
            DensityUtils.dp2px(
                mContext,
                16
            ), 0, 0, 0
        )
        val lp2 = LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) * 0 / 5, ViewGroup.LayoutParams.MATCH_PARENT)
        lp2.setMargins(
            DensityUtils.dp2px(
                mContext,
                8
            ), 0, 0, 0
        )
        val lp3 = LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) * 0 / 5, ViewGroup.LayoutParams.MATCH_PARENT)
        lp3.setMargins(
            DensityUtils.dp2px(
                mContext,
                8
            ), 0, 0, 0
        )
        binding.recyclerView1.layoutParams = lp1
        binding.rlCheck.layoutParams = lp2
        binding.rlRules.layoutParams = lp3
        // 赋值 适配器
        adapter1 = TempCategoryAdapter(mContext, isTemplate,{ position: Int ->
            if (position != adapter1!!.selection) {
                // 内容上层级显示不全
                if (binding.rlRules.width != 0) {
                    // Selecting a new entry collapses the rules column, because its content
                    // belongs to the previously chosen check item.
                    val lp2 = LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) * 0 / 5, ViewGroup.LayoutParams.MATCH_PARENT)
                    lp2.setMargins(
                        DensityUtils.dp2px(
                            mContext,
                            8
                        ), 0, 0, 0
                    )
                    binding.rlRules.layoutParams = lp2
                }
                if (binding.rlCheck.width == 0) { //检查项宽度为0时展开检查项
                    // Expands the check column to 4/5 of the screen if it is still collapsed.
                    val lp3 = LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT)
                    lp3.setMargins(
                        DensityUtils.dp2px(
                            mContext,
                            8
                        ), 0, 0, 0
                    )
                    binding.rlCheck.layoutParams = lp3
                }
                // Posted so the click runs after the new layout params have been laid out. The
                // tvCheck handler scrolls only when rlCheck already has a non-zero width and uses
                // its new left edge.
                binding.rlCheck.post {
                    binding.tvCheck.performClick()
                }

                // Resetting adapter2.selection clears the highlighted check item, which belonged
                // to the previous entry.
                adapter1.selection = position // item 选中
                adapter2!!.selection = -1
                adapter1.notifyDataSetChanged()
                // adapter1.mList may be a filtered search result, so the id is read from the
                // adapter and not from mListData.
                detailId = adapter1.mList[position]?.id //获取id

                // Template mode loads items by template id, and category mode by parent category
                // id. Both reply with GET_DETAIL_LIST.
                if (detailListMap[detailId] == null) {
                    if (isTemplate) {
                        getSingleCheckTemplate(detailId,"")
                    }else {
                        postProblemClassfyDetail(detailId)
                    }
                }else {
                    if (detailListMap[detailId]!!.isEmpty()) {
                        binding.checkStateView.showEmptyWithMsg(R.string.no_check_items)
                        adapter3.clearList()
                        adapter3.notifyDataSetChanged()
                    }else {
                        mDetailListData = detailListMap[detailId]!!
                        binding.checkStateView.showContent()
                        // Cached item objects may carry stale checked flags, so they are re-synced
                        // from selectList by id before display.
                        updateCheckItem()
                        changeDetailFristSelect()
                        adapter2!!.refreshList(detailListMap[detailId])
                    }

                }
            }
        }){ checkKeyWords: String? ->
            updateSearchTempList(checkKeyWords)
        }

        // adapter2 reports the tapped row index. Any tap also clears the search focus in column
        // one and expands the rules column.
        adapter2 = CheckItemAdapter(
            mContext, isSupportMultiple
        ) { item: Int ->
            adapter1.clearSearchFocus(binding.recyclerView1)
            // 这里手动扩大三级菜单的展示
            if (binding.rlRules.width == 0) {
                val lp3 = LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT)
                lp3.setMargins(
                    DensityUtils.dp2px(
                        mContext,
                        8
                    ), 0, 0, 0
                )
                binding.rlRules.layoutParams = lp3
            }
            // Multi-select mode. Row 0 is the select-all placeholder.
            if (isSupportMultiple) {
                // 多选
                if (item == 0) {
                    // Unchecking select-all clears every row and removes each row's id from
                    // selectList.
                    if (adapter2.mList[item]!!.hasChecked) {
                        adapter2.mList.forEachIndexed { index, obj ->
                            obj!!.hasChecked = false
                            selectList.removeIf { it?.id == adapter2.mList[index]?.id}
                        }

                        adapter2.notifyDataSetChanged()
                    } else {
                        // 拿到二级list 动态保存所有的规则item 并全选
                        adapter2.mList.forEachIndexed { index, obj ->
                            obj!!.hasChecked = true
                            // Skips the placeholder. For each real row, rules are requested if not
                            // cached. removeIf before add keeps selectList free of duplicate ids.
                            // detailListId ends up as the last row's id.
                            if (index > 0) {
                                detailListId = mDetailListData?.get(index)?.id
                                if (ruleListMap[detailListId] == null) {
                                    postProblemClassfyDetailRules(detailListId,index)
                                }
                                selectList.removeIf { it?.id == obj.id }
                                selectList.add(obj)
                            }

                        }
                        adapter2.notifyDataSetChanged()
                    }
                    // Returns so the single-row toggle logic below does not also run on the
                    // placeholder.
                    checkCategoryViewModel?.checkSelectNum?.postValue(selectList.size)
                    return@CheckItemAdapter
                }
                // Normal row in multi-select mode: flips its checked state.
                adapter2!!.selection = item
                adapter2.mList[item]!!.hasChecked = !adapter2.mList[item]!!.hasChecked
                // The placeholder means "at least one row checked", not "all rows checked". For
                // example, [placeholder, A checked, B unchecked] leaves the placeholder checked.
                adapter2.mList[0]!!.hasChecked = isSelectItem() // 有选中项时勾选全选项
                adapter2!!.notifyDataSetChanged()
                // 根据选中的检查项获取规则列表
                detailListId = mDetailListData?.get(item)?.id
                // 判断当前 二级目录的三级数据 是否加载过了
                if (ruleListMap[detailListId] == null) { // 获取规则列表
                    // Freshly fetched rules come back all checked, because the callback runs
                    // setRulesTrue.
                    postProblemClassfyDetailRules(detailListId,item)
                } else {
                    //加载过了，查看里面的数据是否为空
                    if (ruleListMap[detailListId]!!.size <= 1) {
                        binding.rulesStateView.showEmpty()
                        adapter3.clearList()
                        adapter3.notifyDataSetChanged()
                    }else {
                        mRulesData = ruleListMap[detailListId]!!
                        binding.rulesStateView.showContent()
                        adapter3.clearList()
                        // 二级item 选中 就默认三级item 也被选中
                        if (adapter2.mList[item]!!.hasChecked) {
                            // Cached rules follow the check item's new state and are changed in
                            // place, so earlier manual rule choices for this item are overwritten.
                            setRulesTrue(ruleListMap[detailListId])
                        }else {
                            setRulesFalse(ruleListMap[detailListId])
                        }
                        adapter3.setList(ruleListMap[detailListId])
                        adapter3.notifyDataSetChanged()
                    }
                }
                // Keeps selectList in step with the toggle. Unchecking removes the entry by id.
                if (adapter2!!.mList.get(item)!!.hasChecked) {
                    selectList.add(adapter2!!.mList[item])
                } else selectList.removeIf { it?.id == adapter2!!.mList[item]?.id}
            } else {
                // Single-select mode. Tapping an already-checked row does nothing. Tapping another
                // row replaces the selection. For example, with A checked, tapping B leaves
                // selectList as [B] and A unchecked.
                if (!adapter2!!.mList.get(item)!!.hasChecked) { // 单选没有选中的条目
                    selectList.clear()
                    adapter2!!.mList.forEachIndexed { index, obj ->
                        obj!!.hasChecked = index == item
                    }

                    adapter2!!.notifyDataSetChanged()
                    detailListId = mDetailListData?.get(item)?.id
                    if (ruleListMap[detailListId] == null) {
                        postProblemClassfyDetailRules(detailListId,item)
                    } else {
                        // A size of 1 means only the placeholder is cached.
                        if (ruleListMap[detailListId] != null && ruleListMap[detailListId]!!.size==1){
                            binding.rulesStateView.showEmpty()
                            adapter3!!.clearList()
                            adapter3!!.notifyDataSetChanged()
                        }else{
                            mRulesData = ruleListMap[detailListId]!!
                            binding.rulesStateView.showContent()
                            adapter3!!.clearList()
                            // 二级item 选中 就默认三级item 也被选中
                            if (adapter2!!.mList[item]!!.hasChecked) {
                                setRulesTrue(ruleListMap[detailListId])
                            }else {
                                setRulesFalse(ruleListMap[detailListId])
                            }
                            adapter3!!.setList(ruleListMap[detailListId])
                            adapter3!!.notifyDataSetChanged()
                        }
                    }
                    selectList.add(adapter2!!.mList[item])
                }
            }
            // postValue delivers the count to LiveData observers asynchronously on the main
            // thread.
            checkCategoryViewModel?.checkSelectNum?.postValue(selectList.size)
        }

        // Rule column. Row 0 is the select-all placeholder and the other rows are real rules.
        adapter3 = RuleItemAdapter(mContext) { ruleItem: Int ->
            if (ruleItem == 0) { // 全选 或者点击反选
                if (adapter3!!.mList[ruleItem]!!.hasChecked) {
                    // When rules are mandatory, the select-all row cannot be used to clear
                    // everything.
                    if (isRulesMustSelect) {// 规则必选时不能取消全选
                        ToastUtil.showToast(mContext,R.string.tips_at_least_one_rules_need)
                        return@RuleItemAdapter
                    }
                    adapter3!!.mList.forEach { obj ->
                        obj!!.hasChecked = false
                    }

                    adapter3!!.notifyDataSetChanged()
                } else {
                    adapter3!!.mList.forEach { obj ->
                        obj!!.hasChecked = true
                    }

                    adapter3!!.notifyDataSetChanged()
                }
            } else {
                // When rules are mandatory, the last checked real rule cannot be unchecked. For
                // example, with [placeholder, r1 checked, r2 unchecked], tapping r1 finds no other
                // checked row, shows the toast and leaves r1 checked.
                if (isRulesMustSelect) {// 规则必选时至少保留一项
                    if (adapter3!!.mList[ruleItem]!!.hasChecked) {// 如果选中 点击要取消
                        if (!isAdapter3SelectItem(ruleItem)) {
                            ToastUtil.showToast(mContext,R.string.tips_at_least_one_rules_need)
                            return@RuleItemAdapter
                        }
                        adapter3!!.mList[ruleItem]!!.hasChecked = false
                    }else{
                        adapter3!!.mList[ruleItem]!!.hasChecked = true
                    }
                }else {
                    adapter3!!.mList[ruleItem]!!.hasChecked = !adapter3!!.mList[ruleItem]!!.hasChecked
                }
                // The placeholder mirrors whether any real rule is still checked.
                adapter3!!.mList[0]!!.hasChecked = isAdapter3SelectItem()
                adapter3!!.notifyDataSetChanged()
            }
        }

        binding.recyclerView1.adapter = adapter1
        binding.recyclerView2.adapter = adapter2
        binding.recyclerView3.adapter = adapter3
        // The first load depends on the mode. The template load starts with getTemplateAll and the
        // category load ends in a GET_LIST message.
        if (isTemplate) {
            getTemplateAll()
        }else {
            postProblemClassfy()
        }

    }
    override fun addEvents() {
        // Posts the current selectList itself over EventBus and then closes the host activity.
        binding.btvConfirm.setOnClickListener {
            EventBus.getDefault().post(CheckSelectEvent(selectList,isSupportMultiple))
            mContext.finish()
        }

        binding.btvModule.setOnClickListener {
            showPopupWindow(binding.btvModule,isAllTemplate)
        }
        // Opens the bottom dialog with the current selection.
        binding.tvSelectNum.setOnClickListener {
            bottomDialog.updataList(selectList)
        }
        // Scrolls back to the first column and records the new offset.
        binding.tvModule.setOnClickListener {
            scrollX = 0
            binding.hsvContent.smoothScrollTo(0,0)
            changeGuideStyle(0)
        }
        binding.tvCheck.setOnClickListener {
            if (binding.rlCheck.width != 0) {
                // Scrolls so rlCheck's right edge sits 16dp from the screen's right edge. For
                // example, with a 1080px screen, rlCheck left 880, width 864 and 16dp = 48px: 880
                // - (1080 - 864 - 48) = 712.
                scrollX = binding.rlCheck.left - (ScreenUtils.getScreenWidth(mContext) - binding.rlCheck.width - DensityUtils.dp2px(mContext, 16))
                binding.hsvContent.smoothScrollTo(scrollX,0)
                changeGuideStyle(1)
            }
        }
        binding.tvRuler.setOnClickListener {
            // Same alignment for the rules column. It does nothing while that column is collapsed.
            if (binding.rlRules.width != 0) {
                scrollX = binding.rlRules.left - (ScreenUtils.getScreenWidth(mContext) - binding.rlRules.width - DensityUtils.dp2px(mContext, 16))
                binding.hsvContent.smoothScrollTo(scrollX,0)
                changeGuideStyle(2)
            }
        }
        // 重写 hsv 滑动事件，松手后吸附到最近的菜单
        binding.hsvContent.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                var targetScrollX = 0
                // 记录的偏移量大于当前偏移量
                if (scrollX > binding.hsvContent.scrollX) {
                    // Dragged back toward the start. The view stays on the check column if it is
                    // within a quarter of the first column's width of that target and below two
                    // screen widths minus that quarter. Past that limit it goes to the rules
                    // column, otherwise back to 0.
                    targetScrollX = if (binding.hsvContent.scrollX >= binding.rlCheck.left - (ScreenUtils.getScreenWidth(mContext) - binding.rlCheck.width - DensityUtils.dp2px(mContext, 16)) - binding.recyclerView1.width/4 && binding.hsvContent.scrollX < ScreenUtils.getScreenWidth(mContext)*2 - binding.recyclerView1.width/4){
                         binding.rlCheck.left - (ScreenUtils.getScreenWidth(mContext) - binding.rlCheck.width - DensityUtils.dp2px(mContext, 16))
                    } else if (binding.hsvContent.scrollX >= binding.rlCheck.left - (ScreenUtils.getScreenWidth(mContext) - binding.rlCheck.width - DensityUtils.dp2px(mContext, 16)) - binding.recyclerView1.width/4){
                         binding.rlRules.left - (ScreenUtils.getScreenWidth(mContext) - binding.rlRules.width - DensityUtils.dp2px(mContext, 16))
                    }else {
                        // 滑回起始位置
                        0
                    }
                }else {
                    // 记录的偏移量不大于当前偏移量
                    targetScrollX = if (binding.hsvContent.scrollX >= binding.recyclerView1.width/4 && binding.hsvContent.scrollX < binding.rlCheck.left - (ScreenUtils.getScreenWidth(mContext) - binding.rlCheck.width - DensityUtils.dp2px(mContext, 16)) + binding.recyclerView1.width/4){
                        binding.rlCheck.left - (ScreenUtils.getScreenWidth(mContext) - binding.rlCheck.width - DensityUtils.dp2px(mContext, 16))
                    } else if (binding.hsvContent.scrollX >= binding.recyclerView1.width/4){
                        binding.rlRules.left - (ScreenUtils.getScreenWidth(mContext) - binding.rlRules.width - DensityUtils.dp2px(mContext, 16))
                    }else {
                        // 滑回起始位置
                        0
                    }
                }

                KLog.d("devtag","targetScrollX:${targetScrollX}")

                // Stores the position at release, which the next ACTION_UP compares against.
                scrollX = binding.hsvContent.scrollX

                // Posted so the snap runs after the scroll view has processed this ACTION_UP
                // itself.
                view.post {
                    binding.hsvContent.smoothScrollTo(targetScrollX,0)
                }
                // 设置菜单样式
                if (targetScrollX == 0) { // 模板菜单
                    changeGuideStyle(0)
                }else if (targetScrollX == binding.rlCheck.left - (ScreenUtils.getScreenWidth(mContext) - binding.rlCheck.width - DensityUtils.dp2px(mContext, 16))) {// 检查项菜单
                    changeGuideStyle(1)
                }else { // 规则项菜单
                    changeGuideStyle(2)
                }
            }
            // Returning false leaves normal touch handling to the scroll view.
            false
        }

    }

    /**
     * Callback from CommonPopupWindow with the inflated popup view. It labels the two rows
     * according to the privilege mode and wires their clicks.
     */
    override fun getChildView(view: View?, layoutResId: Int) {
        val ll_turned_on = view?.findViewById<View>(R.id.ll_turned_on)
        val ll_part = view?.findViewById<View>(R.id.ll_part)
        val ll_all = view?.findViewById<View>(R.id.ll_all)
        // 首次弹出popwindow 设置图标
        firstPopIv = view?.findViewById<ImageView>(R.id.iv_part)
        secondPopIv = view?.findViewById<ImageView>(R.id.iv_all)
        val tvFirst = view?.findViewById<TextView>(R.id.tv_part)
        val tvSecond = view?.findViewById<TextView>(R.id.tv_all)
        if (searchByUserPrivilege) {
            tvFirst?.text = resources.getString(R.string.deleted_template)
            tvSecond?.text = resources.getString(R.string.closed_template)
        }else {
            ll_turned_on?.visibility = View.GONE
            tvFirst?.text = resources.getString(R.string.able_template)
            tvSecond?.text = resources.getString(R.string.all_template)
        }

        // In privilege mode this row toggles showing deleted templates. Otherwise it switches to
        // usable templates only.
        ll_part?.setOnClickListener {
            if (searchByUserPrivilege) {
                isDeleteShow = !isDeleteShow

                refreshTemplateListPrivilege()
            }else {
                refreshTemplateList(false)
            }
            popupWindow?.dismiss()
        }
        // In privilege mode this row toggles showing closed templates. Otherwise it switches to
        // all templates.
        ll_all?.setOnClickListener {
            if (searchByUserPrivilege) {
                isCloseShow = !isCloseShow

                refreshTemplateListPrivilege()
            }else {
                refreshTemplateList(true)
            }
            popupWindow?.dismiss()
        }
    }

    /**
     * Must be called before initViews, which reads this flag for the button label and, in template
     * mode, for the first request.
     */
    fun setSearchByUserPrivilege(filterUser:Boolean) {
        searchByUserPrivilege = filterUser
    }
    private fun showPopupWindow(
        view: View,
        isAllTemplate: Boolean,
    ) {
        // A new popup is built on every call.
        popupWindow = CommonPopupWindow.Builder(requireContext())
            .setView(R.layout.pop_window_check)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener(this)
            .setOutsideTouchable(true)
            .create()
        // Privilege mode: each icon shows its own toggle. Otherwise the two icons are mutually
        // exclusive, marking usable or all templates.
        if (searchByUserPrivilege) {
            if (isDeleteShow) {
                firstPopIv?.setImageResource(R.drawable.ico_selected_cart)
            }else {
                firstPopIv?.setImageResource(R.drawable.ico_unselect_cancel)
            }
            if (isCloseShow) {
                secondPopIv?.setImageResource(R.drawable.ico_selected_cart)
            }else {
                secondPopIv?.setImageResource(R.drawable.ico_unselect_cancel)
            }

        }else {
            // 刷新展示可用模板 还是 所有模板 图标
            if (isAllTemplate) {
                firstPopIv?.setImageResource(R.drawable.ico_unselect_cancel)
                secondPopIv?.setImageResource(R.drawable.ico_selected_cart)
            }else {
                firstPopIv?.setImageResource(R.drawable.ico_selected_cart)
                secondPopIv?.setImageResource(R.drawable.ico_unselect_cancel)
            }
        }

        // 弹窗显示在按钮上方
        popupWindow?.showAsDropDown(view,0,-(view.height+popupWindow!!.height))
    }
    /**
     * 按已选列表刷新检查项和规则的选中状态
     */
    fun updateList() {
        // Re-syncs both visible columns from selectList by id and refreshes the count label. Check
        // rows not found in selectList are unchecked.
        binding.tvSelectNum.text = mContext.getString(R.string.report_select_count,selectList.size)
        for (i in adapter2.mList.indices) {
            var flag = false
            selectList.forEach { obj ->
                if (adapter2.mList[i]?.id == obj?.id) {
                    adapter2.mList[i]!!.hasChecked = true
                    flag = true
                }
            }
            if (!flag) {
                adapter2.mList[i]!!.hasChecked = false
            }
        }
        adapter2.notifyDataSetChanged()
        // Rule rows take the checked state of the rule with the same id stored on any selected
        // item. Rows without a match are left as they are.
        for (i in adapter3.mList.indices) {
            selectList.forEach { obj ->
                obj?.list?.forEach { rule ->
                    if (adapter3.mList[i]!!.id == rule!!.id) {
                        adapter3.mList[i]!!.hasChecked = rule.hasChecked
                    }
                }
            }
        }
        adapter3.notifyDataSetChanged()

    }


    /**
     *  设置list 全部为 false
     */
    private fun setRulesFalse(list: MutableList<NewProblemCategoryDetailRulesListObj?>?) {
        // Placeholder rows are included, so the select-all row follows too. Null or empty lists
        // are skipped.
        if (!ListUtils.isEmpty(list)) {
            list?.forEach { item ->
                item!!.hasChecked = false
            }
        }
    }
    /**
     *  设置list 全部为 true
     */
    private fun setRulesTrue(list: MutableList<NewProblemCategoryDetailRulesListObj?>?) {
        if (!ListUtils.isEmpty(list)) {
            list?.forEach { item ->
                item!!.hasChecked = true
            }
        }

    }
    /**
     * 获取模板列表：按权限，或按可用/所有模板
     */
    private fun getTemplateAll() {
        // 按权限获取模板
        if (searchByUserPrivilege) {
            // Privilege-filtered template query. The reply goes to TemplateAllCallback.
            CruiseShopApi.getInstance().getCheckTemplatesAppPrivilege(
                CruiseShopParamsSet.getCheckTemplatesPrivilege(null,"",true), TemplateAllCallback(this, requireActivity()))

        }else {
            // Module template query using isAllTemplate and shopId. The reply goes to
            // TemplateAllListCallback.
            CruiseShopApi.getInstance().getCheckTemplatesApp(
                CruiseShopParamsSet.getCheckTemplatesModule(this,"",isAllTemplate,shopId), TemplateAllListCallback(this, requireActivity()))
        }

    }

    /***
     * 获取一级菜单的数据
     */
    private fun postProblemClassfy() {
        // Loads the category list. An isError reply leaves everything unchanged, and onFailure
        // only defers to the base class.
        OkHttpRequest.post(
            "/shopweb-check/dbviewshop/getMainItemsByEnterpriseId",
            OkHttpRequestParams(
                this
            ),
            object : OnResponseStringCallback() {
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val result = JSONObject(data)
                    if (!result.optBoolean("isError")) {
                        val listData = JSONObject(data).optString("data")
                        val localList: MutableList<ProblemCategoryListObj>? = GsonUtils.fromJson(listData, object : TypeToken<MutableList<ProblemCategoryListObj>>() {}.type)
                        // If parsing yields null, mListData keeps its old content but GET_LIST is
                        // still sent.
                        if (localList != null) {
                            mListData.clear()
                            // Inserts the placeholder so that index 1 is the first real category.
                            localList.add(0, ProblemCategoryListObj())
                            mListData.addAll(localList)
                        }
                        mHandler.sendEmptyMessage(GET_LIST)
                    }
                }
            })
    }

    /**
     *  获取二级菜单数据
     */
    private fun postProblemClassfyDetail(id: String?) {
        val params = OkHttpRequestParams(this)
        // The chosen category id is sent as the parent id.
        params.addBodyParameter("parentViewShopId", id)
        OkHttpRequest.post("shopweb-check/dbviewshop/getSubItemsByMainItemId", params,
            object:
                BaseHttpRequestCallback<ProblemCategoryDetailResult>() {
                override fun onSuccess(result: ProblemCategoryDetailResult?) {
                    super.onSuccess(result)
                    // 更新二级菜单数据
                    mDetailListData = result!!.data?.data as MutableList<ProblemCategoryDetailListObj?>?
                    if (isSupportMultiple()) {
                        //如果是多选再在列表中添加一个选项
                        mDetailListData?.add(0,ProblemCategoryDetailListObj())
                    }
                    // Cached under the requested id rather than the current detailId, so a reply
                    // that arrives after the user switched entries is stored under the right key.
                    detailListMap[id] = mDetailListData
                    mHandler.sendEmptyMessage(GET_DETAIL_LIST)

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // A failure shows the retry state on the check column only.
                    binding.checkStateView.showRetry()
                }
            })
    }

    /**
     *  根据模板 id 获取检查项列表
     */
    fun getSingleCheckTemplate(templateId: String?, inspectionName:String?) {
        // Loads the check items of one template, optionally filtered by inspectionName. An empty
        // string is passed everywhere in this class.
        CruiseShopApi.getInstance().getSingleCheckTemplate(CruiseShopParamsSet.getSingleCheckTemplate(this,templateId,inspectionName), object : OnResponseCallback<String?>(mContext) {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)

                val listSecond = JSONObject(response).optJSONArray("data")
                 mDetailListData = com.alibaba.fastjson.JSONObject.parseArray(
                     listSecond.toString(),
                     ProblemCategoryDetailListObj::class.java
                 )
                // The same select-all placeholder rule as the category loader.
                if (isSupportMultiple) {
                    //如果是多选再在列表中添加一个选项
                    mDetailListData?.add(0,ProblemCategoryDetailListObj())
                }
                // Cached under templateId, which is the key the first-column click and the
                // handlers look up.
                detailListMap[templateId] = mDetailListData
                mHandler.sendEmptyMessage(GET_DETAIL_LIST)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A failure shows the retry state on the check column.
                binding.checkStateView.showRetry()
            }
        })
    }

    /**
     * 根据关键字键筛选模板检查项
     */
    fun updateSearchTempList(checkKeyWords: String?) {
        // 关闭键盘
        KeyboardUtils.hideSoftKeyBoard(mContext,binding.root)
        // An empty keyword restores the full first column and leaves the other columns as they
        // are.
        if (checkKeyWords.isNullOrEmpty()) {
            adapter1.refreshList(mListData)
            return
        }
        adapter2.selection = -1

        // Filters by name with a case-sensitive contains. For example, "Fire" matches "Fire exits"
        // but not "fire exits".
        val newList = mListData.filter { it?.name?.contains(checkKeyWords) == true }.toMutableList()
        // A fresh placeholder keeps index 1 as the first match.
        newList.add(0, ProblemCategoryListObj())
        adapter1.refreshList(newList)

        if (newList.size > 1) {
            // Loads the check items of the first match, from cache if present and from the network
            // otherwise.
            detailId = adapter1.mList[1]?.id //获取id
            // 通过 一级菜单，获取 二级数据
            if (detailListMap[detailId] == null) {
                if (isTemplate) {
                    getSingleCheckTemplate(detailId,"")
                }else {
                    postProblemClassfyDetail(detailId)
                }

            }else {
                if (detailListMap[detailId]!!.isEmpty()) {
                    binding.checkStateView.showEmptyWithMsg(R.string.no_check_items)
                    adapter3.clearList()
                    adapter3.notifyDataSetChanged()
                }else {
                    mDetailListData = detailListMap[detailId]!!
                    binding.checkStateView.showContent()
                    updateCheckItem()
                    changeDetailFristSelect()
                    adapter2.refreshList(detailListMap[detailId])
                }
                
            }

        }

    }

    /**
     * 获取检查项的规则列表，position 为检查项在二级列表中的位置
     */
    private fun postProblemClassfyDetailRules(id: String?, position:Int = 0) {
        // parentId captures detailId at request time, so the callback attaches the rules to the
        // list that was shown when the tap happened.
        val params = OkHttpRequestParams(this)
        val parentId = detailId
        params.addBodyParameter("dbViewShopId", id)
        OkHttpRequest.post("shopweb-check/dbviewshop/getDetailedRules", params,
            object: OnResponseCallback<String>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val flag: Boolean
                    try {
                        flag = JSONObject(result).optBoolean("isError")
                        if (!flag) {
                            val listSecond = JSONObject(result).optString("data")
                            mRulesData = com.alibaba.fastjson.JSONObject.parseArray(listSecond, NewProblemCategoryDetailRulesListObj::class.java)
                            // Placeholder row for the rule select-all. setRulesTrue then checks it
                            // along with every rule.
                            mRulesData.add(0,NewProblemCategoryDetailRulesListObj())
                            // Cached by check-item id so later taps on the same item skip the
                            // request.
                            ruleListMap[id] = mRulesData
                            setRulesTrue(mRulesData)
                            // 将规则保存到对应的检查项
                            detailListMap[parentId]?.get(position)?.list= mRulesData
                            // position indexes the list of the detailId current at the time the
                            // request was made.
                            mHandler.sendEmptyMessage(GET_DETAIL_LIST_RULES)
                        } else {
                            // An isError reply shows the retry state on the rules column.
                            binding.rulesStateView.showRetry()
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is only logged, and the rules column keeps its current
                        // state.
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    binding.rulesStateView.showRetry()
                }
            })
    }
    /**
     * 点击相应的菜单选项回调
     * @param position
     */
    fun  changeGuideStyle(position: Int) {
        // 0, 1 and 2 are the template, check and rules headers. The active one is dark and bold.
        // The module button is visible only on header 0 and only in template mode. Other values
        // change nothing.
        when(position) {
            0 -> {
                binding.btvModule.visibility = if (isTemplate) View.VISIBLE else View.GONE
                binding.tvModule.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
                binding.tvModule.typeface = Typeface.DEFAULT_BOLD
                binding.tvCheck.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                binding.tvCheck.typeface = Typeface.DEFAULT
                binding.tvRuler.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                binding.tvRuler.typeface = Typeface.DEFAULT
            }
            1 -> {
                binding.btvModule.visibility = View.GONE
                binding.tvModule.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                binding.tvModule.typeface = Typeface.DEFAULT
                binding.tvCheck.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
                binding.tvCheck.typeface = Typeface.DEFAULT_BOLD
                binding.tvRuler.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                binding.tvRuler.typeface = Typeface.DEFAULT
            }
            2 -> {
                binding.btvModule.visibility = View.GONE
                binding.tvModule.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                binding.tvModule.typeface = Typeface.DEFAULT
                binding.tvCheck.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                binding.tvCheck.typeface = Typeface.DEFAULT
                binding.tvRuler.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
                binding.tvRuler.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    /**
     * 刷新模板列表，传入不同的值展示 不同的数据
     *
     * @param isAllTemplate true 为所有模板 false 为可用模板
     */
    private fun refreshTemplateList(isAllTemplate: Boolean) {
        // Switches between usable and all templates. It drops every cache and the selection,
        // collapses columns two and three, and reloads.
        binding.btvModule.text = if (isAllTemplate) {
            mContext.getString(R.string.all_template)
        }else {
            mContext.getString(R.string.able_template)
        }
        this.isAllTemplate = isAllTemplate
        mListData.clear()
        mDetailListData?.clear()
        mRulesData.clear()
        detailListMap.clear()
        ruleListMap.clear()
        // Clears the list object handed in through getInstance or setSelectList, so the caller's
        // list is emptied too.
        selectList.clear()

        // -1 means no first-column entry is highlighted until a new one is chosen.
        adapter1.selection = -1
        checkCategoryViewModel?.checkSelectNum?.postValue(0)

        // Zero width collapses the column. It is expanded again when a first-column entry is
        // tapped.
        binding.rlCheck.layoutParams =LinearLayout.LayoutParams(
            ScreenUtils.getScreenWidth(
                mContext
            ) * 0 / 5,ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                DensityUtils.dp2px(
                    mContext,
                    8
                ), 0, 0, 0
            )
        }
        binding.rlRules.layoutParams =LinearLayout.LayoutParams(
            ScreenUtils.getScreenWidth(
                mContext
            ) * 0 / 5,ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                DensityUtils.dp2px(
                    mContext,
                    8
                ), 0, 0, 0
            )
        }
        getTemplateAll()
    }

    private fun refreshTemplateListPrivilege() {
        // Builds the button label from the two toggles. With both on, three labels are joined by
        // "/".
        binding.btvModule.text = if (isCloseShow && isDeleteShow){//全选
            mContext.getString(R.string.turned_on) + "/" +getString(R.string.workgroup_has_closed) + "/" +getString(R.string.already_delete)
        }else if (isCloseShow) {
            mContext.getString(R.string.turned_on) + "/" + getString(R.string.workgroup_has_closed)
        }else if(isDeleteShow) {
            mContext.getString(R.string.turned_on) + "/" + getString(R.string.already_delete)
        }else {
            mContext.getString(R.string.turned_on)
        }
        // Drops cached items and the selection, because the visible template set is about to
        // change.
        mDetailListData?.clear()
        mRulesData.clear()
        detailListMap.clear()
        ruleListMap.clear()
        selectList.clear()

        adapter1.selection = -1
        checkCategoryViewModel?.checkSelectNum?.postValue(0)
        // When newCruiseTemplateList is empty, the templates are fetched again instead of being
        // filtered locally.
        if (newCruiseTemplateList.isEmpty()) {
            getTemplateAll()
            return
        }
        // 去掉 id 为空的条目
        val unique = mutableListOf<ProblemCategoryListObj?>()

        // Entries without an id are dropped, because ids are the cache keys.
        unique.addAll(newCruiseTemplateList.filter { it?.id !=null })

        val resultList = mutableListOf<ProblemCategoryListObj?>()

        for (obj in unique) {
            // Open, not-deleted templates are always kept. Closed, not-deleted ones are kept only
            // with isCloseShow, and deleted ones only with isDeleteShow. For example, isOpen 0
            // with deleted 0 appears only when isCloseShow is on, and any template with deleted 1
            // appears only when isDeleteShow is on.
            if ((isCloseShow && obj!!.isOpen != null && obj.isOpen == 0 && obj.deleted!=null && obj.deleted==0) || (isDeleteShow && obj!!.deleted != null && obj.deleted==1) || (obj!!.isOpen != null && obj.isOpen == 1 && obj.deleted != null && obj.deleted == 0)) {
                resultList.add(obj)
            }

        }

        mListData.clear() //清空
        // Placeholder at index 0, in line with the other first-column loaders.
        mListData.add(ProblemCategoryListObj())
        mListData.addAll(resultList)
        // 初始化UI
        binding.rlCheck.layoutParams =LinearLayout.LayoutParams(
            ScreenUtils.getScreenWidth(
                mContext
            ) * 0 / 5,ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                DensityUtils.dp2px(
                    mContext,
                    8
                ), 0, 0, 0
            )
        }
        binding.rlRules.layoutParams =LinearLayout.LayoutParams(
            ScreenUtils.getScreenWidth(
                mContext
            ) * 0 / 5,ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                DensityUtils.dp2px(
                    mContext,
                    8
                ), 0, 0, 0
            )
        }
        adapter1.clearList()
        adapter1.setList(mListData.toList())
        adapter1.notifyDataSetChanged()
        // 通过 一级菜单，获取 二级数据
        if (mListData.size > 1) {
            // Highlights the first real template. detailListMap was cleared above, so its items
            // are always fetched again here.
            adapter1.selection = 1
            detailId = mListData[1]?.id
            if (detailListMap[detailId] == null) {
                getSingleCheckTemplate(detailId,"")
            }
        }else {
            binding.checkStateView.showEmptyWithMsg(R.string.no_check_items)
        }

    }

    private fun updateCheckItem() {
        // Matches by id, and any item not in selectList is unchecked. It works on the cached list
        // for detailId, which is the same list later given to adapter2.
        detailListMap[detailId]?.forEach { item -> // 因为是数据对象 点击之前操作过的 （单选情况）型号可能改变，不能简单的判断 引用
            var isContain = false
            selectList.forEach { select ->
                if (select!!.id == item!!.id) {
                    isContain = true
                    item.hasChecked = true
                }
            }
            if (!isContain) {
                item!!.hasChecked = false
            }

        }
    }
    /**
     * 二级列表有选中项时勾选第一项（全选项）
     */
    private fun changeDetailFristSelect() {
        // Only ever sets the placeholder to checked; clearing it is left to updateCheckItem. One
        // checked real item is enough to check it.
        detailListMap[detailId]?.forEach { item ->
            if (item!!.hasChecked) {
                detailListMap[detailId]?.get(0)?.hasChecked = true
            }
        }
    }

    /**
     * 返回true 表示除全选项外至少有一个 item 被选中
     */
    private fun isSelectItem():Boolean {
        // Index 0, the placeholder, is skipped. It returns true on the first checked real row.
        var i = 0
        for (obj in adapter2.mList) {
            if (obj!!.hasChecked && i > 0) {
                return true
            }
            i++
        }
        return false
    }
    /**
     *  true 表示除全选项外至少有一个 item 选中
     */
    private fun isAdapter3SelectItem():Boolean {
        // Same test on the rule column: is any real rule checked?
        var i = 0
        for (obj in adapter3.mList) {
            if (obj!!.hasChecked && i > 0) {
                return true
            }
            i++
        }
        return false
    }

    /**
     * true 表示除全选项和点击的 item 外至少有一个 item 选中
     */
    private fun isAdapter3SelectItem(position: Int):Boolean {
        // Same test, but also ignoring the row at position. Used to block unchecking the last
        // mandatory rule.
        var i = 0
        for (obj in adapter3.mList) {
            if (obj!!.hasChecked && i > 0 && position != i) {
                return true
            }
            i++
        }
        return false
    }

    /**
     * Updates only the count label. selectList itself is not touched.
     */
    fun updateSelectNum(num:Int) {
        binding.tvSelectNum.text = mContext.getString(R.string.report_select_count,num)
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect this fragment's
     * selection.
     */
    fun getSelectList():MutableList<ProblemCategoryDetailListObj> {
        return selectList
    }
    /**
     * Replaces the reference. Calling it before initViews makes the initial count label use the
     * new list.
     */
    fun setSelectList(selectList: MutableList<ProblemCategoryDetailListObj>) {
        this.selectList = selectList
    }
    fun isSupportMultiple():Boolean {
        return isSupportMultiple
    }
    /**
     * The loaders read it on each response, but adapter2 gets the value only once, when initViews
     * builds it.
     */
    fun setSupportMultiple(isSupportMultiple:Boolean) {
        this.isSupportMultiple = isSupportMultiple
    }

    fun getScrollX():Int {
        return scrollX
    }
    fun setScrollX(scrollX:Int) {
        this.scrollX = scrollX
    }
    fun isAllTemplate():Boolean {
        return isAllTemplate
    }
    fun setAllTemplate(allTemplate:Boolean) {
        isAllTemplate = allTemplate
    }
    fun isRulesMustSelect():Boolean {
        return isRulesMustSelect
    }
    fun setRulesMustSelect(rulesMustSelect:Boolean) {
        isRulesMustSelect = rulesMustSelect
    }
    fun getCallBack():ICheckFragmentCallback? {
        return callBack
    }
    fun setCallBack(callBack: ICheckFragmentCallback?) {
        this.callBack = callBack
    }

    /**
     * Declared for hosts that show the template popup. Only its holder methods refer to it here.
     */
    interface ICheckFragmentCallback {
        fun onShowPopWindow(isAllTemplate:Boolean, view: View?)
    }
}
