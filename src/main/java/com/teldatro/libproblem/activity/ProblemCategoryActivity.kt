/*
 * Shows a three-column picker: top-level check categories or check templates, the check items
 * under the chosen entry, and the detailed rules under the chosen item. When the user confirms, it
 * posts the selection on EventBus and finishes. Network callbacks fill mListData, mDetailListData
 * and mRulesData and cache results per id in detailListMap and ruleListMap. They then send a GET_*
 * message to mHandler, and handlerLocalMessage binds that data into the column adapters. A filter
 * popup picks whether search text narrows templates, categories or check items, and screenMode
 * decides whether the request builders attach that text.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.event.problem.CategoryChangedEvent
import com.teldatro.event.problem.ProblemCategoryChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemCategoryListAdapter
import com.teldatro.libproblem.adapter.ProblemCategoryListDetailAdapter
import com.teldatro.libproblem.adapter.ProblemCategoryListRulesAdapter
import com.teldatro.libproblem.databinding.ActivityProblemCategoryBinding
import com.teldatro.libproblem.widgets.SelectSearchCheckModeWindow
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.problem.DetailListMap
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemCategoryDetailResult
import com.teldatro.model.problem.ProblemCategoryListObj
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.TLog
import com.teldatro.widget.XEditText
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class ProblemCategoryActivity : ToolbarActivity() {

    /**
     * Assigned in provideViewBindingView; every view access in this class goes through it, so it
     * must be set before initViews and addEvents touch any view.
     */
    lateinit var binding: ActivityProblemCategoryBinding

    /**
     * One adapter per column: first-level entries, their check items, and the rules of the
     * selected item.
     */
    private lateinit var adapter: ProblemCategoryListAdapter
    private lateinit var detailAdapter: ProblemCategoryListDetailAdapter
    private lateinit var rulesAdapter: ProblemCategoryListRulesAdapter

    /**
     * 是否支持多选分类
     */
    private var isSupportMultiple = false
    private var isDetailMustCheckConfig = false
    /**
     * Rows of the first column. Each category or template load replaces the whole list, as does an
     * incoming CruiseSubscribeEvent, and the handler hands the adapter a toList() copy.
     */
    var mListData: MutableList<ProblemCategoryListObj> = mutableListOf()
    /**
     * Items of the first-column entry currently shown. Item clicks index it by position, so it has
     * to hold the same rows the detail adapter was given.
     */
    var mDetailListData: MutableList<ProblemCategoryDetailListObj>? = mutableListOf()
    /**
     * Rules of the most recently loaded or clicked item; the GET_DETAIL_LIST_RULES branch binds it
     * into rulesAdapter.
     */
    private var mRulesData: MutableList<NewProblemCategoryDetailRulesListObj>? = mutableListOf()
    /**
     * Check items cached per first-column id. A null entry means not fetched yet and triggers a
     * request, while an empty list means fetched with nothing to show. It can be seeded from the
     * "data" extra and is posted back on submit, so checked flags and attached rules return to the
     * caller.
     */
    var detailListMap: MutableMap<String, MutableList<ProblemCategoryDetailListObj>?> = HashMap()
    /**
     * Rules cached per item id; the key is nullable because detailListId can be null when the
     * clicked row has no id.
     */
    private val ruleListMap : MutableMap<String?, MutableList<NewProblemCategoryDetailRulesListObj>?> = HashMap()

    /**
     * What codes mHandler messages use to tell handlerLocalMessage which column to rebuild.
     */
    companion object {
        val TAG = "ProblemCategoryActivity"
        private const val GET_LIST = 0
        private const val GET_DETAIL_LIST = 1
        private const val GET_DETAIL_LIST_RULES = 2
        private const val GET_TEMPLATE_LIST = 3
    }
    /**
     * A value of -1 means no shop was passed; only a real id is forwarded to the template chooser.
     */
    var shopId:Int = -1

    /**
     * Id of the selected first-column entry; the detail retry, search mode 2 and the rule attach
     * in postProblemClassfyDetailRules all read it.
     */
    private var detailId: String? = null

    /**
     * 模板 id
     */
    private var currentTemplateId = ""

    /**
     * 类别 id
     */
    private var detailListId: String? = null

    /**
     * 是否为模板模式
     */
    var isTemplate = false

    /**
     * Becomes true once a non-empty search is submitted. While it is true, the request builders
     * add the search text as a filter and mode changes in the popup are ignored. Clearing the text
     * reloads without the filter and sets it back to false.
     */
    private var screenMode = false

    /**
     * Search target: 0 means templates, 1 means categories, 2 means check items. Starting at 2
     * makes searches filter check items until the popup selects another target.
     */
    private var screenModeValue = 2

    /**
     * Filter-mode popup; it is created in addEvents.
     */
    private lateinit var selectMode: SelectSearchCheckModeWindow

    /**
     *  Set view binding.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityProblemCategoryBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Reads the launch extras, wires the three adapters, and starts either the template load or
     * the category load, depending on the company's template privilege.
     */
    override fun initViews() {
        setTitle(R.string.select_check_item)

        // The "boolean" extra switches single selection to multiple selection. The "data" extra
        // may carry earlier picks so cached items and their checked flags reappear.
        shopId = intent.getIntExtra("INTENT_SHOP_ID",-1)
        isSupportMultiple = intent.getBooleanExtra("boolean", false)
        val map = intent.getSerializableExtra("data")

        if(map!=null)
            // The cast is unchecked. Whatever map the caller put into the DetailListMap becomes
            // the live cache, and that same object is later posted back.
            detailListMap = (map as DetailListMap).map as MutableMap<String, MutableList<ProblemCategoryDetailListObj>?>

        isDetailMustCheckConfig = CompanyConfigUtils.isProblemCheckDetail(this)

        adapter = ProblemCategoryListAdapter(this)
        binding.problemCategoryListView.adapter = adapter

        // The detail adapter is told about multi-select so that it can render check state instead
        // of a single highlighted row.
        detailAdapter = ProblemCategoryListDetailAdapter(this, isSupportMultiple)
        binding.problemCategoryListViewDetail.adapter = detailAdapter

        rulesAdapter = ProblemCategoryListRulesAdapter(this)
        binding.problemCategoryListViewDetailRules.adapter = rulesAdapter

        binding.rlProblemChooseTemplate.visibility = View.GONE
        binding.rlProblemSearchTemplate.visibility = View.VISIBLE

        // With template privilege the first column lists templates and the popup's sort option is
        // hidden. Otherwise it lists categories from postProblemClassfy.
        if (CompanyConfigUtils.isTemplatePrivilege(this)) {
            isTemplate = true
            selectMode.hideSort()
            getTemplateAll()
        } else {
            postProblemClassfy()
        }
    }

    /**
     * 跳转进来
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSubscribeEvent) {
        // Receives the template picked in the chooser and behaves as if the user had already
        // picked it. Its entries become the first column with no request, and GET_LIST then loads
        // check items for the first entry.
        binding.tvProblemChooseTemplate.text = event.templateName
        // The template id is stored as the string form of parentViewShopIds, and it is later
        // passed along in ProblemCategoryChangedEvent when template privilege is set.
        currentTemplateId = event.parentViewShopIds.toString()
        /**
         * 这里的逻辑类似于直接选择了一个类别，不需要再去请求了，只需要对有返回的扫一次描就好了
         */
        val list: MutableList<ProblemCategoryListObj> = mutableListOf()
        // A null entityList leaves the list empty, so GET_LIST shows the empty state for the first
        // column.
        event.entityList?.let {
            it.forEach {
                val data = ProblemCategoryListObj()
                data.id = it?.id
                data.name = it?.name
                list.add(data)
            }
        }
        mListData.clear()
        mListData.addAll(list)
        mHandler.sendEmptyMessage(GET_LIST)
    }


    /**
     * Adds the right-hand confirm action and sets its title to the OK text.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.btn_ok_none_space)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            // Confirm runs onSubmit first and still returns the superclass result for the item.
            R.id.action_commit->{
                onSubmit()
                super.onOptionsItemSelected(item)
            }
            else->
                super.onOptionsItemSelected(item)
        }
    }



    /**
     * Builds the result and posts it. Single-select needs a detail selection other than -1. Rules
     * come only from the rules column as currently shown, taking rows with hasChecked set.
     * Multi-select posts only the whole detailListMap. Single-select posts the selected item with
     * the checked rules, adding currentTemplateId under template privilege.
     */
    private fun onSubmit() {
        if (!isSupportMultiple) {
            if (detailAdapter.selection == -1) {
                CommonUtils.showToast(this, getString(R.string.please_select_items))
                return
            }
        }
        val mRulesIdData: MutableList<RulesObj> = mutableListOf()
        val selectedItem: MutableList<NewProblemCategoryDetailRulesListObj> = mutableListOf()
        // Only the rules of the last item shown are read. Rules of other items reach the caller
        // only through the items' list fields inside detailListMap.
        val rulesAllList = rulesAdapter.getList()
        if(!ListUtils.isEmpty(rulesAllList)){
            for (element in rulesAllList) {
                if (element?.hasChecked == true) {
                    val item = RulesObj()
                    // The rule id is converted to a string for RulesObj. For example, an id of 42
                    // becomes "42".
                    item.id = element.id.toString()
                    item.name = element.description
                    mRulesIdData.add(item)
                    selectedItem.add(element)
                }
            }
        }else{
            selectedItem.clear()
        }

        // Multi-select hands back the whole cache, and the caller reads each item's hasChecked
        // flag from it.
        if (isSupportMultiple) {
            // 多选分类的情况下直接返回
            val event = CategoryChangedEvent(detailListMap)
            EventBus.getDefault().post(event)
            finish()
            return
        }
        val selectedId = detailAdapter.getSelectItem()
        if (CompanyConfigUtils.isTemplatePrivilege(this)) {
            val event = ProblemCategoryChangedEvent(selectedId, mRulesIdData, selectedItem, currentTemplateId, detailListMap)
            EventBus.getDefault().post(event)
        } else {
            val event = ProblemCategoryChangedEvent(selectedId, mRulesIdData, selectedItem, detailListMap)
            EventBus.getDefault().post(event)
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Analytics page start and end are paired under TAG across onResume and onPause.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    /**
     * Runs the UI update for each GET_* code after its request callback has stored the data in
     * fields. A null message throws on the !! operator.
     */
    override fun handlerLocalMessage(msg: Message?) {
        when(msg!!.what){
            // 获取分类
            GET_LIST -> {
                // An empty or missing first-column list shows the empty state and leaves the other
                // columns as they were.
                if (!ListUtils.isEmpty(mListData)) {
                    binding.problemCategoryListLayoutStateView.showContent()
                    adapter.clearList()
                    adapter.setList(mListData.toList())
                    // The first row is preselected, so its check items load straight away. The
                    // detail column is filled from the cache when an entry exists, and otherwise
                    // requested.
                    adapter.selection = 0
                    adapter.notifyDataSetChanged()
                    detailId = mListData[0].id
                    /**
                     * 问题点分类，问题点的获取
                     */
                    if (detailListMap[detailId] == null) {
                        postProblemClassfyDetail(detailId)
                    } else {
                        /*什么也不选*/
                        if (detailListMap[detailId]?.isEmpty() == true) {
                            binding.problemCategoryListViewDetailStateView.showEmpty()
                            rulesAdapter.clearList()
                            rulesAdapter.notifyDataSetChanged()
                        } else {
                            mDetailListData = detailListMap[detailId]
                            binding.problemCategoryListViewDetailStateView.showContent()
                            detailAdapter.clearList()
                            detailAdapter.setList(detailListMap[detailId])
                            detailAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    binding.problemCategoryListLayoutStateView.showEmpty()
                }
            }

            // Binds the freshly fetched check items and requests rules for the first one. The
            // default position 0 matches that item when the rules are attached back into the
            // cache.
            GET_DETAIL_LIST -> {
                if (!ListUtils.isEmpty(mDetailListData)) {
                    binding.problemCategoryListViewDetailStateView.showContent()
                    detailAdapter.clearList()
                    detailAdapter.setList(mDetailListData)
                    detailAdapter.notifyDataSetChanged()
                    detailListId = mDetailListData!![0].id
                    /*利用第一项的id去查规则*/
                    postProblemClassfyDetailRules(detailListId)
                } else {
                    binding.problemCategoryListViewDetailStateView.showEmpty()
                }
            }

            // With no rules, the list is cleared and the empty state shows the "no rules" message.
            GET_DETAIL_LIST_RULES -> {
                if (!ListUtils.isEmpty(mRulesData)) {
                    binding.problemCategoryListViewDetailRulesState.showContent()
                    rulesAdapter.clearList()
                    rulesAdapter.setList(mRulesData)
                    rulesAdapter.notifyDataSetChanged()
                } else {
                    rulesAdapter.clearList()
                    binding.problemCategoryListViewDetailRulesState.showEmptyWithMsg(R.string.problem_rules_none)
                }
            }

            // Same flow as GET_LIST, but uncached entries are fetched as templates with an empty
            // inspection-name filter.
            GET_TEMPLATE_LIST -> {
                if (!ListUtils.isEmpty(mListData)) {
                    binding.problemCategoryListLayoutStateView.showContent()
                    adapter.clearList()
                    adapter.setList(mListData.toList())
                    adapter.selection = 0
                    adapter.notifyDataSetChanged()
                    detailId = mListData[0].id
                    if (detailListMap[detailId] == null) {
                        getSingleCheckTemplate(detailId,"")
                    } else {
                        /*什么也不选*/
                        if (detailListMap[detailId]?.isEmpty() == true) {
                            binding.problemCategoryListViewDetailStateView.showEmpty()
                            rulesAdapter.clearList()
                            rulesAdapter.notifyDataSetChanged()
                        } else {
                            mDetailListData = detailListMap[detailId]
                            binding.problemCategoryListViewDetailStateView.showContent()
                            detailAdapter.clearList()
                            detailAdapter.setList(detailListMap[detailId])
                            detailAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    binding.problemCategoryListLayoutStateView.showEmpty()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Clears the checked flag on every rule in place. The same rule objects sit in ruleListMap and
     * may also sit in a cached item's list, so the change shows up in both places. Null or empty
     * input does nothing.
     */
    private fun setRulesFalse(detailList: MutableList<NewProblemCategoryDetailRulesListObj>?){
        if(!ListUtils.isEmpty(detailList)){
            for (element in detailList!!) {
                element.hasChecked = false
            }
        }
    }

    /**
     * Same as setRulesFalse, but marks every rule as checked.
     */
    private fun setRulesTrue(detailList: MutableList<NewProblemCategoryDetailRulesListObj>?){
        if(!ListUtils.isEmpty(detailList)){
            for (element in detailList!!) {
                element.hasChecked = true
            }
        }
    }

    /**
     * Wires the click, retry, popup and search listeners, and creates selectMode.
     */
    override fun addEvents() {

        // Opens the template chooser with the current template id and the shop id, when one is
        // set. The pick comes back as a CruiseSubscribeEvent.
        binding.rlProblemChooseTemplate.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id",currentTemplateId)
            bundle.putInt("isCruiseOrCate",0)
            if(shopId!=-1)
                bundle.putString("extra_shop_id",shopId.toString())
            OvoRouter.build("/lib_patrol_shop/CruiseChooseTemplateActivity").with(bundle).navigation()
        }

        // 重试
        binding.problemCategoryListLayoutStateView.setOnRetryClickListener {
            postProblemClassfy()
        }

        // 重试
        binding.problemCategoryListViewDetailStateView.setOnRetryClickListener {
            if (isTemplate) {
                getSingleCheckTemplate(detailId,"")
            } else {
                postProblemClassfyDetail(detailId)
            }
        }

        // 重试
        binding.problemCategoryListViewDetailRulesState.setOnRetryClickListener {
            postProblemClassfyDetailRules(detailListId)
        }

        // 分类点击
        binding.problemCategoryListView.setOnItemClickListener { _, _, position, _ ->
            if (position == adapter.selection) {
                return@setOnItemClickListener
            }
            adapter.selection = position
            detailAdapter.selection = -1
            adapter.notifyDataSetChanged()
            detailId = mListData[position].id
            if (binding.problemCategoryListSwipeLayout.isOpened) {
                binding.problemCategoryListSwipeLayout.closeWithAnim()
            }
            binding.problemCategoryListSwipeLayout.setSwipeAble(false)
            // While a search is active the cache is dropped, so entries are fetched again with the
            // current filter instead of reusing unfiltered results. This also drops any seeded
            // checked state.
            if (screenMode) {
                detailListMap.clear()
            }
            if (detailListMap[detailId] == null) {
                if (isTemplate) {
                    getSingleCheckTemplate(detailId,"")
                } else {
                    postProblemClassfyDetail(detailId)
                }
            } else {
                /*什么也不选*/
                if (detailListMap[detailId]?.isEmpty() == true) {
                    binding.problemCategoryListViewDetailStateView.showEmpty()
                    rulesAdapter.clearList()
                    rulesAdapter.notifyDataSetChanged()
                } else {
                    mDetailListData = detailListMap[detailId]
                    binding.problemCategoryListViewDetailStateView.showContent()
                    detailAdapter.clearList()
                    detailAdapter.setList(detailListMap[detailId])
                    detailAdapter.notifyDataSetChanged()
                }
            }
        }

        // 点击分类
        binding.problemCategoryListViewDetail.setOnItemClickListener { _, _, position, _ ->
            if (position == detailAdapter.selection) {
                if (binding.problemCategoryListSwipeLayout.isClosed) {
                    binding.problemCategoryListSwipeLayout.setSwipeAble(true)
                    binding.problemCategoryListSwipeLayout.openWithAnim()
                }
                return@setOnItemClickListener
            }
            if(!isSupportMultiple)
                detailAdapter.selection = position
            detailAdapter.mList[position]!!.hasChecked = !detailAdapter.mList[position]!!.hasChecked
            detailAdapter.notifyDataSetChanged()
            detailListId = mDetailListData?.get(position)?.id
            /**
             * 没有规则的情况下，需要请求接口获取规则
             */
            if (ruleListMap[detailListId] == null) {
                postProblemClassfyDetailRules(detailListId,position)
            } else {
                /*没有规则的话显示空*/
                if (ruleListMap[detailListId]?.isEmpty() == true) {
                    binding.problemCategoryListViewDetailRulesState.showEmpty()
                    rulesAdapter.clearList()
                    rulesAdapter.notifyDataSetChanged()
                } else {
                    mRulesData = ruleListMap[detailListId]!!
                    binding.problemCategoryListViewDetailRulesState.showContent()
                    rulesAdapter.clearList()

                    //根据选中状态同步规则勾选
                    if(detailAdapter.mList[position]!!.hasChecked){
                        setRulesTrue(ruleListMap[detailListId])
                    }else{
                        setRulesFalse(ruleListMap[detailListId])
                    }
                    rulesAdapter.setList(ruleListMap[detailListId])
                    rulesAdapter.notifyDataSetChanged()
                }
            }
            if (binding.problemCategoryListSwipeLayout.isClosed) {
                binding.problemCategoryListSwipeLayout.setSwipeAble(true)
                binding.problemCategoryListSwipeLayout.openWithAnim()
            }
        }

        //筛选模式
        selectMode = SelectSearchCheckModeWindow(this,
            object : SelectSearchCheckModeWindow.OnScanModeClickListener {
                // While a search is active, mode taps only close the popup. Templates (0) and
                // categories (1) clear both caches and reload only when they switch the source.
                // Check items (2) change just the label, the hint and the search target.
                override fun modeClick(position: Int) {
                    if (!screenMode) {
                        when (position) {
                            0 -> {
                                binding.tvProblemSearchCategory.text = getString(R.string.handover_module)
                                binding.etScreenTextWord.setXEditTextHit(getString(R.string.hint_template_search))
                                if (!isTemplate) {
                                    detailListMap.clear()
                                    ruleListMap.clear()
                                    getTemplateAll()
                                    isTemplate = true
                                }
                            }
                            1 -> {
                                binding.tvProblemSearchCategory.text = getString(R.string.handover_sort_type_title)
                                binding.etScreenTextWord.setXEditTextHit(getString(R.string.hint_check_category_search))
                                if (isTemplate) {
                                    detailListMap.clear()
                                    ruleListMap.clear()
                                    postProblemClassfy()
                                    isTemplate = false
                                }
                            }
                            2 -> {
                                binding.tvProblemSearchCategory.text = getString(R.string.problem_operate_check_items)
                                binding.etScreenTextWord.setXEditTextHit(getString(R.string.hint_check_item_search))
                            }
                        }
                        screenModeValue = position
                    }
                    selectMode.dismiss()
                }
            })

        // Restores the down arrow on the mode label whenever the popup closes.
        selectMode.setOnDismissListener {
            binding.ivCategoryChooseTag.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_plan_arrow))
        }

        //搜索更改
        binding.llProblemSearchCategory.setOnClickListener {
            // The arrow flips while the popup is showing below the mode selector.
            binding.ivCategoryChooseTag.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_downarrow_up))
            selectMode.showAsDropDown(binding.llProblemSearchCategory)
        }

        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the text during a search reloads the current target. The builders see empty
            // text and add no filter, and screenMode is reset only after the request has been
            // issued.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty() && screenMode) {
                    when(screenModeValue) {
                        0 -> {
                            getTemplateAll()
                        }
                        1 -> {
                            postProblemClassfy()
                        }
                        2 -> {
                            if (isTemplate) {
                                getSingleCheckTemplate(detailId,"")
                            } else {
                                postProblemClassfyDetail(detailId)
                            }
                        }
                    }
                    screenMode = false
                }
            }
        })

        //搜索
        binding.ivSearchCheck.setOnClickListener {
            // Blank text is ignored. screenMode is set before the request so the builders add the
            // filter. In template check-item mode the text goes straight in as the inspection-name
            // filter.
            if (!TextUtils.isEmpty(binding.etScreenTextWord.getXEditTextContent().toString())) {
                screenMode = true
                KeyboardUtils.hideSoftKeyBoard(this, binding.etScreenTextWord)
                when(screenModeValue) {
                    0 -> {
                        getTemplateAll()
                    }
                    1 -> {
                        postProblemClassfy()
                    }
                    2 -> {
                        if (isTemplate) {
                           getSingleCheckTemplate(detailId,binding.etScreenTextWord.getXEditTextContent().toString())
                        } else {
                            postProblemClassfyDetail(detailId)
                        }

                    }
                }
            }
        }
    }

    /**
     * 获取模板信息
     *
     */
    fun getTemplateAll() {
        // Loads check templates into the first column, filtered by name only when a template
        // search is active and its text is non-empty. A null or empty result sends no message, so
        // the column keeps its previous rows and state.
        var screenName:String? = null
        if (screenMode && screenModeValue == 0) {
            if (!TextUtils.isEmpty(binding.etScreenTextWord.getXEditTextContent().toString())) {
                screenName = binding.etScreenTextWord.getXEditTextContent().toString()
            }
        }
        CruiseShopApi.getInstance().getCheckTemplatesApp(CruiseShopParamsSet.getCheckTemplates(this,null,-1,screenName),object : OnResponseCallback<MutableList<CruiseTemplateResult>>(this){
            override fun onSuccess(dataList: MutableList<CruiseTemplateResult>?) {
                super.onSuccess(dataList)
                dataList?.let {
                    if(!ListUtils.isEmpty(dataList)){
                        val list: MutableList<ProblemCategoryListObj> = mutableListOf()
                        dataList.forEach {
                            val data = ProblemCategoryListObj()
                            data.id = it?.id
                            data.name = it?.name
                            list.add(data)
                        }
                        mListData.clear()
                        mListData.addAll(list)
                        mHandler.sendEmptyMessage(GET_TEMPLATE_LIST)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                // Both error paths show an empty state that asks the user to choose a template
                // first, not a retry button.
                binding.problemCategoryListLayoutStateView.showEmptyWithMsg(R.string.cruise_shop_choose_template_first)
            }

            override fun onFailure(errorCode: Int, msg: String?) = binding.problemCategoryListLayoutStateView.showEmptyWithMsg(R.string.cruise_shop_choose_template_first)
        })
    }

    /**
     * 获取单模板信息
     *
     * @param inspectionName 检查项名称筛选
     */
    fun getSingleCheckTemplate(templateId:String?, inspectionName: String?) {
        // Loads the check items of one template, optionally filtered by inspection name, and
        // caches them under the template id; a null id throws on !!. A null response is stored
        // too, and because the map then returns null, the next visit fetches again.
        CruiseShopApi.getInstance().getSingleCheckTemplate(CruiseShopParamsSet.getSingleCheckTemplate(this,templateId,inspectionName),object : OnResponseCallback<MutableList<ProblemCategoryDetailListObj>>(this){
            override fun onSuccess(dataList: MutableList<ProblemCategoryDetailListObj>?) {
                super.onSuccess(dataList)
                mDetailListData = dataList
                detailListMap[templateId!!] = mDetailListData
                mHandler.sendEmptyMessage(GET_DETAIL_LIST)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                binding.problemCategoryListViewDetailStateView.showRetry()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                binding.problemCategoryListViewDetailStateView.showRetry()
            }
        })
    }

    /**
     * 获取全部目录分类
     *
     */
    private fun postProblemClassfy() {
        // Loads all top-level categories, adding a "name" filter only during a category search
        // with non-empty text. It uses the response's isError flag and "data" field, and parses
        // "data" with Gson. A null parse result keeps the old rows but still sends GET_LIST.
        val params = OkHttpRequestParams(this)
        if (screenMode && screenModeValue == 1) {
            if (!TextUtils.isEmpty(binding.etScreenTextWord.getXEditTextContent().toString())) {
                params.addBodyParameter("name", binding.etScreenTextWord.getXEditTextContent().toString())
            }
        }
        binding.problemCategoryListLayoutStateView.showLoading()
        OkHttpRequest.post("/shopweb-check/dbviewshop/getMainItemsByEnterpriseId", params, object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!JSONObject(data).optBoolean("isError")) {
                    val obj = JSONObject(data).optString("data")
                    val list = GsonUtils.fromJson<List<ProblemCategoryListObj>>(obj, object : TypeToken<List<ProblemCategoryListObj?>>() {}.type)
                    if (list != null) {
                        mListData.clear()
                        mListData.addAll(list)
                    }
                    mHandler.sendEmptyMessage(GET_LIST)
                } else {
                    // isError set to true shows retry instead of binding.
                    binding.problemCategoryListLayoutStateView.showRetry()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                TLog.d(TAG, "code --> $errorCode msg --> $msg")
                binding.problemCategoryListLayoutStateView.showRetry()
            }
        })
    }

    /**
     * 获取子目录分类 parentViewShopId 为获取全部目录分类时获取的id
     *
     */
    private fun postProblemClassfyDetail(id: String?) {
        // Loads the check items under one category, sent as parentViewShopId, with a "name" filter
        // during a check-item search. The result's nested data list is cached under the id even
        // when it is null, and then GET_DETAIL_LIST binds it.
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("parentViewShopId", id)
        if (screenMode && screenModeValue == 2) {
            if (!TextUtils.isEmpty(binding.etScreenTextWord.getXEditTextContent().toString())) {
                params.addBodyParameter("name", binding.etScreenTextWord.getXEditTextContent().toString())
            }
        }
        binding.problemCategoryListViewDetailStateView.showLoading()
        OkHttpRequest.post("shopweb-check/dbviewshop/getSubItemsByMainItemId", params,
                object : BaseHttpRequestCallback<ProblemCategoryDetailResult>() {
                    override fun onSuccess(result: ProblemCategoryDetailResult?) {
                        super.onSuccess(result)
                        TLog.d(TAG, result.toString())
                        mDetailListData = result?.data?.data
                        detailListMap[id!!] = mDetailListData
                        mHandler.sendEmptyMessage(GET_DETAIL_LIST)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        TLog.d(TAG, "code --> $errorCode msg --> $msg")
                        binding.problemCategoryListViewDetailStateView.showRetry()
                    }
                })
    }

    /**
     * Checks only the item at the given position and unchecks the rest. For example, with 3 items
     * and position 1 the flags become false, true, false. A position outside 0 until size unchecks
     * every item.
     */
    fun setCategorySelect(position:Int){
        detailAdapter.mList.size.let {
            for (i in 0 until it){
                if(i==position)
                    detailAdapter.mList[i]!!.hasChecked = true
                else
                    detailAdapter.mList[i]!!.hasChecked = false
            }
        }
    }

    /**
     * 获取子目录规则
     *
     * @param position
     * @param detailListId dbViewShopId 用调用获取子目录分类时获取的id
     */
    private fun postProblemClassfyDetailRules(detailListId: String?, position: Int = 0) {
        // detailId is captured now, so the rules attach to the category that was current when the
        // request was sent, even if the user switches categories before the reply arrives.
        val params = OkHttpRequestParams(this)
        val parentId = detailId
        params.addBodyParameter("dbViewShopId", detailListId)
        binding.problemCategoryListViewDetailRulesState.showLoading()
        OkHttpRequest.post("shopweb-check/dbviewshop/getDetailedRules", params, object : OnResponseCallback<String?>(){
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    // The response is read for isError and "data", and fastjson parses the data
                    // array into rule objects, which are cached under the item id.
                    if (!JSONObject(result).optBoolean("isError")) {
                        val obj = JSONObject(result).optString("data")
                        mRulesData = com.alibaba.fastjson.JSONObject.parseArray(obj, NewProblemCategoryDetailRulesListObj::class.java)
                        ruleListMap[detailListId] = mRulesData
                        // Attaches the fetched rules to the detail item at this position in the
                        // cached list of the category current when the request was made, so they
                        // travel inside detailListMap when the result is posted. The default
                        // position 0 matches GET_DETAIL_LIST, which loads rules for the first item.
                        detailListMap[parentId]?.get(position)?.let {
                            it.list = mRulesData
                        }
                        mHandler.sendEmptyMessage(GET_DETAIL_LIST_RULES)
                    } else {
                        binding.problemCategoryListViewDetailRulesState.showRetry()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                TLog.d(TAG, "code --> $errorCode msg --> $msg")
                binding.problemCategoryListViewDetailRulesState.showRetry()
            }
        })
    }

    /**
     * Network state changes trigger no reloads here; the retry buttons on each state view are how
     * a failed load is repeated.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(v: View) {

    }
}
