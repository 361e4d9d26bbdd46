/*
 * Provides a search screen for picking check items: the user enters a keyword or taps a saved one,
 * and the fragment queries either check templates or check-item categories through CruiseShopApi.
 * Results are shown in CheckItemSearchAdapter as header rows, each followed by its items. The
 * current choice is kept in selectList, which setTemplateState takes from the caller, is merged
 * into each new result set, is edited by adapter clicks and by BottomCheckDialog, and is posted as
 * a CheckSelectEvent on confirm. Keyword history is stored per mode in EasyDataStore as a JSON
 * array. historyAdapter is assigned in initViews, so setTemplateState needs initViews to have run
 * first.
 */
package com.teldatro.libproblem.fragment

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.problem.CheckSelectEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.CheckHistoryAdapter
import com.teldatro.libproblem.adapter.CheckItemSearchAdapter
import com.teldatro.libproblem.databinding.FragmentCheckSearchBinding
import com.teldatro.libproblem.widgets.BottomCheckDialog
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemCategoryListObj
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.KeyboardUtils
import com.teldatro.widget.AutoLineFeedLayoutManager
import com.teldatro.widget.XEditText
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

class CheckSearchFragment: BaseChangeFragment() {

    lateinit var bottomDialog: BottomCheckDialog
    /**
     * Passed to both the bottom dialog and the search adapter, which decide what it means for rule
     * selection.
     */
    var isRulesMustSelect: Boolean = false
    /**
     * Picks the click rules in the adapter callback: with true each item toggles on its own, with
     * false only one item stays checked.
     */
    var isSupportMultiple: Boolean = false
    lateinit var adapter: CheckItemSearchAdapter
    lateinit var historyAdapter: CheckHistoryAdapter
    /**
     * Kept in sync with the edit box by afterTextChanged and used as the query keyword and the
     * highlight text.
     */
    var mSearchContent: String ?= ""
    /**
     * Chooses which query runs (template search or category search) and which EasyDataStore key
     * holds the history.
     */
    var isTemplate: Boolean = true
    var callback: ISearchFragmentCallback ?= null
    /**
     * Flat result list in display order, with header rows (isHead = true) between items; both
     * query handlers append to it, so it is cleared before every query.
     */
    var searchList: MutableList<ProblemCategoryDetailListObj> = arrayListOf()
    /**
     * Replaced by reference in setTemplateState, so removals and additions here change the
     * caller's list as well.
     */
    var selectList: MutableList<ProblemCategoryDetailListObj> = arrayListOf()
    var mRulesData: MutableList<NewProblemCategoryDetailRulesListObj> = arrayListOf()
    /**
     * Rules fetched by postProblemClassfyDetailRules, keyed by the item id they were requested
     * for.
     */
    val ruleListMap: MutableMap<String, MutableList<NewProblemCategoryDetailRulesListObj>> = hashMapOf()
    /**
     * Search keywords, oldest first; saveCheckhistory trims from index 0.
     */
    var historyList: MutableList<String> = arrayListOf()
    private var binding: FragmentCheckSearchBinding? = null

    companion object {
        val TAG = CheckSearchFragment::class.java.simpleName
        /**
         * Sets the flags and the callback directly on a new instance instead of through arguments.
         */
        fun getInstance(
            isRulesMustSelect: Boolean,
            isSupportMultiple: Boolean,
            callback: ISearchFragmentCallback
        ): CheckSearchFragment {
            val fragment = CheckSearchFragment()
            fragment.isRulesMustSelect = isRulesMustSelect
            fragment.isSupportMultiple = isSupportMultiple
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated only once; on later calls the existing rootView is returned and
        // binding keeps pointing at the same views.
        if (rootView == null) {
            binding = FragmentCheckSearchBinding.inflate(inflater, container, false)
            rootView = binding!!.root
        }
        return rootView
    }

    override fun onRealResume() {
    }

    override fun onRealPause() {
    }

    private val logTag: String = CheckSearchFragment::class.java.simpleName

    override fun initViews() {
        binding?.rlHistory?.visibility = View.VISIBLE
        binding?.rlContent?.visibility = View.GONE

        binding?.rvHistory?.layoutManager = AutoLineFeedLayoutManager()
        // Tapping a history entry runs the same search as pressing Enter, but the keyword is not
        // added to the history again.
        historyAdapter = CheckHistoryAdapter(mContext, onItemClick = { position ->
            binding?.checkChooseSearchEdit?.xEditText?.setText(historyAdapter.list[position])
            mSearchContent = historyAdapter.list[position]
            binding?.rlHistory?.visibility = View.GONE
            binding?.rlContent?.visibility = View.VISIBLE
            searchList.clear()
            if (isTemplate) {
                searchTemplateCheck()
            } else {
                getParentViewShopList()
            }
        })
        binding?.rvHistory?.adapter = historyAdapter

        bottomDialog = BottomCheckDialog(
            mContext,
            isRulesMustSelect,
            isSupportMultiple,
            hasAllBtn = true,
            mCallBack = object : BottomCheckDialog.ICheckCallBack {
                // Each adapter item takes its checked flag from the dialog entry with the same id;
                // items missing from the dialog list become unchecked. If ids repeat, associateBy
                // keeps the last entry.
                override fun onClickItem(selectList: MutableList<ProblemCategoryDetailListObj>) {
                    KLog.i(logTag, "onClickItem~")
                    val selectListMaps = selectList.associateBy {
                        it.id
                    }
                    adapter.mList.map {
                        it.hasChecked = selectListMaps[it.id]?.hasChecked ?: false
                    }
                    adapter.notifyDataSetChanged()
                }

                // Copies one rule's checked flag from the dialog back to the matching adapter
                // item, using the same rule index on both sides; the size check skips adapter
                // items that have fewer rules.
                override fun onRuleClickItem(position: Int, rulePosition: Int) {
                    KLog.i(
                        logTag,
                        "onRuleClickItem callback ~ position;$position , rulePosition;$rulePosition , ${
                            selectList[position].list[rulePosition].description
                        }"
                    )
                    val model = selectList[position].list[rulePosition]
                    KLog.i(logTag, "${model.description} ~ checked:${model.hasChecked}")

                    for (k in adapter.mList.indices) {
                        if (adapter.mList[k]?.id == selectList[position].id) {
                            if (rulePosition < adapter.mList[k].list.size) {
                                adapter.mList[k].list[rulePosition].hasChecked =
                                    model.hasChecked
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

                // Entries unchecked in the dialog are dropped from selectList only when it closes,
                // and the count label is refreshed then.
                override fun onDismiss() {
                    selectList.removeAll {
                        !it.hasChecked
                    }
                    binding?.tvSelectNum?.text = mContext.getString(R.string.report_select_count, selectList.size )
                }

            })

        binding?.tvSelectNum?.text = mContext.getString(R.string.report_select_count, selectList.size )

        // The adapter reports either a rule click (detailModel non-null) or an item click
        // (detailModel null). The first block updates check flags in adapter.mList; the block
        // after it brings selectList in line with the result.
        adapter = CheckItemSearchAdapter(mContext, isRulesMustSelect, callback = { position, data, detailModel ->
            KLog.i(logTag, "click item :${data.name},check:${data.hasChecked} ,pos ;$position , rule name :${detailModel?.description} , rule checked :${detailModel?.hasChecked}")
            if (detailModel != null) {
                // If no rule of the item is checked after the click, only a log line is written.
                // Otherwise the item is marked checked on data and also, by id, in adapter.mList.
                if (data.detailRules?.any { it.hasChecked } != true) {
                    KLog.i(
                        logTag,
                        "取消了所有细则，取消选中：${data.name}"
                    )
                } else {
                    data.hasChecked = true
                    KLog.i(
                        logTag,
                        "选中细则，所以选中点检项：${data.name}"
                    )
                    updateCheckState(adapter.list[position].id ?: "", true)
                }
                // The clicked rule's new state is copied by rule id onto the matching item in
                // adapter.mList.
                updateAdapterData(data.id, detailModel.id, detailModel.hasChecked)
            } else if (isSupportMultiple || !data.hasChecked) {
                updateAdapterData(adapter.list[position].id ?: "", !data.hasChecked)
            }
            if (isSupportMultiple) {
                if (data.hasChecked) {
                    selectList.removeAll {
                        it.id == adapter.list[position].id
                    }
                    // Items that already have rules are added right away. Items without rules are
                    // added by postProblemClassfyDetailRules once their rules arrive, so the count
                    // label updates later.
                    if (data.detailRules.size > 0) {
                        adapter.list[position].list = data.detailRules
                        selectList.add(adapter.list[position])
                        binding?.tvSelectNum?.text = mContext.getString(R.string.report_select_count, selectList.size )
                    } else {
                        postProblemClassfyDetailRules(adapter.list[position].id, position)
                    }
                } else {
                    selectList.removeAll {
                        it.id == adapter.list[position].id
                    }
                    binding?.tvSelectNum?.text = mContext.getString(R.string.report_select_count, selectList.size )
                }
            } else {
                // Single-select: the selection is rebuilt with only this item, and
                // updateSingleAdapterData unchecks every other row.
                if (data.hasChecked || detailModel?.hasChecked == true) {
                    selectList.clear()
                    updateSingleAdapterData(adapter.list[position].id ?: "", data.hasChecked)
                    if (data.detailRules.size > 0) {
                        adapter.list[position].list = data.detailRules
                        selectList.add(adapter.list[position])
                        binding?.tvSelectNum?.text = mContext.getString(R.string.report_select_count, selectList.size )
                    } else {
                        postProblemClassfyDetailRules(adapter.list[position].id, position)
                    }
                } else {
                    KLog.i(logTag, "单选不支持取消点检项选中!")
                }

            }

        })
        binding?.rvContent?.layoutManager = LinearLayoutManager(mContext)
        binding?.rvContent?.adapter = adapter
    }

    /**
     * The count label shows the size of the list passed in. The history for the chosen mode is
     * loaded, and the results area is hidden until a new search is run.
     */
    fun setTemplateState(isTemplate: Boolean, selectList: MutableList<ProblemCategoryDetailListObj>) {
        this.isTemplate = isTemplate
        this.selectList = selectList
        binding?.tvSelectNum?.text = mContext.getString(R.string.report_select_count, selectList.size )
        historyList.clear()
        val history = EasyDataStore.getData(
            mContext,
            if (isTemplate) "CHECK_TEMPLATE_HISTORY" else "CHECK_CATEGORY_HISTORY",
            ""
        )
        // An empty stored value means no history, so the history section is hidden instead of
        // parsing JSON.
        if (!TextUtils.isEmpty(history)) {
            historyList = JSONObject.parseArray(history, String::class.java)
            binding?.rlHistory?.visibility = View.VISIBLE
        } else {
            binding?.rlHistory?.visibility = View.GONE
        }
        binding?.rlContent?.visibility = View.GONE
        historyAdapter.refreshList(historyList)
    }

    /**
     * Rule-level update: only the rule with rulesId inside the item with the given id changes, and
     * every matching item is updated.
     */
    fun updateAdapterData(id: String?, rulesId: Int, isCheck: Boolean) {
        adapter.mList.map {
            if (it.id == id) {
                it.detailRules.map { it2 ->
                    if (it2.id == rulesId) {
                        it2.hasChecked = isCheck
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 全选
     */
    fun updateAdapterData(id: String, isCheck: Boolean) {
        adapter.mList.map {
            if (it.id == id) {
                it.hasChecked = isCheck
                it.detailRules.map { it2 ->
                    it2.hasChecked = isCheck
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Changes only the item flag and leaves its rules as they are; used when checking a rule
     * should also mark its parent item.
     */
    fun updateCheckState(id: String, isCheck: Boolean) {
        adapter.mList.map {
            if (it.id == id) {
                it.hasChecked = isCheck
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Works like a radio group: the row with this id gets isCheck and every other row is set to
     * false.
     */
    fun updateSingleAdapterData(id: String, isCheck: Boolean) {
        adapter.mList.map {
            if (it.id == id) {
                it.hasChecked = isCheck
            } else {
                it.hasChecked = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun setRulesFalse(detailRules: MutableList<NewProblemCategoryDetailRulesListObj>?) {
        if (!ListUtils.isEmpty(detailRules)) {
            detailRules!!.map {
                val rulesListObj = it
                rulesListObj.hasChecked = false
            }
        }
    }

    /**
     * Checks every rule only when none is checked yet. A list that already has a checked rule, and
     * an empty or null list, are left as they are.
     */
    private fun setRulesTrue(detailRules: MutableList<NewProblemCategoryDetailRulesListObj>?) {
        if (!ListUtils.isEmpty(detailRules)) {
            var isSelect = detailRules!!.any {
                it.hasChecked
            }
            if (!isSelect) {
                detailRules!!.map {
                    val rulesListObj = it
                    rulesListObj.hasChecked = true
                }
            }
        }
    }

    /**
     * The view is created from the binding in onCreateView rather than from a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * Keeps at most 20 entries by dropping the oldest one, then rewrites the whole list as JSON
     * under the mode's key. For example, a 21st keyword removes index 0 and leaves 20. Since the
     * caller appends without checking, a keyword searched twice is stored twice.
     */
    private fun saveCheckhistory() {
        try {
            if (!ListUtils.isEmpty(historyList)) {
                if (historyList.size > 20) {
                    historyList.removeAt(0)
                }
                historyAdapter.refreshList(historyList)
                EasyDataStore.putData(mContext,
                    if (isTemplate) "CHECK_TEMPLATE_HISTORY" else "CHECK_CATEGORY_HISTORY",
                    JSONObject.toJSONString(historyList))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the history in memory, in the adapter and in storage. It writes an empty string,
     * which setTemplateState reads as no history.
     */
    private fun deleteCheckhistory() {
        binding?.rlHistory?.visibility = View.GONE
        historyList.clear()
        historyAdapter.clearList()
        historyAdapter.notifyDataSetChanged()
        EasyDataStore.putData(mContext,
            if (isTemplate) "CHECK_TEMPLATE_HISTORY" else "CHECK_CATEGORY_HISTORY",
            "")
    }

    override fun addEvents() {
        // Hands the current selection and the selection mode to subscribers, then closes mContext.
        binding?.btvConfirm?.setOnClickListener {
            EventBus.getDefault().post(CheckSelectEvent(selectList, isSupportMultiple))
            mContext.finish()
        }
        binding?.ivDelete?.setOnClickListener {
            deleteCheckhistory()
        }
        // Tells the host through the callback, clears the keyword and empties the results list.
        binding?.tvCancel?.setOnClickListener {
            callback?.onCancleClick()
            binding?.checkChooseSearchEdit?.xEditText?.setText("")
            adapter.clearList()
            adapter.notifyDataSetChanged()
        }
        binding?.checkChooseSearchEdit?.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                mSearchContent = s.toString()
            }

        })
        // Runs a search on the Send action or on Enter. A fast repeat returns false, so the key
        // event is not consumed and no second query starts.
        binding?.checkChooseSearchEdit?.xEditText?.setOnEditorActionListener { v, i, keyEvent ->
            if ((i == EditorInfo.IME_ACTION_SEND)
                || (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) { //回车
                if (CommonUtils.isFastRepeatClick(600)) return@setOnEditorActionListener false
                KeyboardUtils.hideSoftKeyBoard(mContext, v)

                // Each search appends the keyword to the history before querying. An empty keyword
                // instead brings back the history view and clears the results and the title.
                if (!mSearchContent.isNullOrEmpty()) {
                    historyList.add(mSearchContent!!)
                    saveCheckhistory()
                    binding?.rlHistory?.visibility = View.GONE
                    binding?.rlContent?.visibility = View.VISIBLE

                    searchList.clear()
                    if (isTemplate) {
                        searchTemplateCheck()
                    } else {
                        getParentViewShopList()
                    }
                } else {
                    binding?.rlHistory?.visibility = View.VISIBLE
                    binding?.rlContent?.visibility = View.GONE
                    binding?.tvContentTitle?.text = ""
                    adapter.clearList()
                    adapter.notifyDataSetChanged()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding?.checkChooseSearchEdit?.setOnXEditTextDeleteListener(object :
            XEditText.onXEditTextDeleteListener {
            // Deleting text in the box drops back to the history view and clears the results, but
            // the stored history stays.
            override fun onTextDelete() {
                binding?.rlHistory?.visibility = View.VISIBLE
                binding?.rlContent?.visibility = View.GONE
                binding?.tvContentTitle?.text = ""
                adapter.clearList()
                adapter.notifyDataSetChanged()
            }

        })

        // Opens the selection in the bottom dialog; changes made there come back through
        // ICheckCallBack.
        binding?.tvSelectNum?.setOnClickListener {
            bottomDialog.updataList(selectList)
        }
    }

    interface ISearchFragmentCallback {
        fun onCancleClick()
    }

    /**
     * 巡店模块-查询选中检查项模板-根据名称
     */
    private fun searchTemplateCheck() {
        // Template search: each template becomes a header row followed by its items, with checks
        // restored from selectList before the list is shown.
        CruiseShopApi.getInstance().getCheckTemplatesApp(
            CruiseShopParamsSet.getCheckTemplatesModule(
                this,
                mSearchContent,
                true
            ),
            object : OnResponseCallback<MutableList<CruiseTemplateResult>>(mContext) {

                override fun onSuccess(dataList: MutableList<CruiseTemplateResult>?) {
                    super.onSuccess(dataList)
                    dataList?.map {
                        searchList.add(ProblemCategoryDetailListObj().apply {
                            name = it?.name
                            isHead = true
                        })
                        // For an item that is already selected, each rule takes its flag from the
                        // selected copy by rule id, and rules not found there are set to false.
                        // For example, if the selected copy has rule 7 checked, then among fetched
                        // rules 7 and 8, rule 7 is checked and rule 8 is not.
                        it?.dvs?.map {
                            selectList?.firstOrNull { temp ->
                                it.id == temp.id
                            }?.let { s ->
                                it.detailRules.map { rule ->
                                    rule.hasChecked =
                                        s.list.firstOrNull { it4 -> rule.id == it4.id }?.hasChecked ?: false
                                }
                            }
                            // A blank rule object is put at index 0 of the item's detailRules each
                            // time the item is added to the results.
                            it.detailRules.add(0, NewProblemCategoryDetailRulesListObj())
                            it.hasChecked = selectList?.any { temp ->
                                temp.id == it.id
                            } ?: false
                            searchList.add(it)
                        }
                    }

                    // The count in the title comes from getFitlerSearch, so an item listed under
                    // two templates counts once. The span colors from offset 2 for the keyword's
                    // length, so it covers the keyword only when the formatted string puts it at
                    // that offset.
                    var contentTitle = mContext.getString(R.string.contain_keyword_check_item, mSearchContent, getFitlerSearch().size)
                    var contentBuilder = SpannableStringBuilder(contentTitle)
                    val yellowSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
                    contentBuilder.setSpan(
                        yellowSpan,
                        2,
                        2 + (mSearchContent?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding?.tvContentTitle?.text = contentBuilder
                    adapter.checkKeyWords = mSearchContent
                    adapter.refreshList(searchList)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }

                override fun onSuccessError(ErrorCode: String?, errorMessage: String?) {
                    super.onSuccessError(ErrorCode, errorMessage)
                }

            })

    }

    /**
     * Returns the non-header rows with duplicate ids removed, keeping the first one. For example,
     * rows [header A, item 1, item 2, header B, item 1] give [item 1, item 2], a count of 2.
     */
    fun getFitlerSearch() : MutableList<ProblemCategoryDetailListObj> {
        val result: MutableList<ProblemCategoryDetailListObj> = arrayListOf()
        searchList.forEach { data ->
            if (!data.isHead) {
                if (!result.any {
                    it.id == data.id
                }) {
                    result.add(data)
                }
            }
        }
        return result
    }

    /**
     * 巡店模块-根据名称查询点检项分类
     */
    public fun getParentViewShopList() {
        // Category search: the same flow as searchTemplateCheck, but it is built from
        // ProblemCategoryListObj groups.
        CruiseShopApi.getInstance().getParentViewShopList(
            CruiseShopParamsSet.getParentViewShopList(this, mSearchContent),
            object : OnResponseCallback2<MutableList<ProblemCategoryListObj>?>() {

                override fun onSuccess(data: MutableList<ProblemCategoryListObj>?) {
                    super.onSuccess(data)
                    data?.map {
                        searchList.add(ProblemCategoryDetailListObj().apply {
                            name = it.name
                            isHead = true
                        })
                        val problemList: MutableList<ProblemCategoryDetailListObj>? = it.dvs
                        // A category with null dvs still gets its header row; only its items are
                        // skipped.
                        problemList ?: return@map
                        for (problemIndex in problemList.indices) {
                            problemList[problemIndex].also { it1 ->
                                selectList?.firstOrNull { temp ->
                                    it1.id == temp.id
                                }?.let { s ->
                                    it1.detailRules.map { rule ->
                                        rule.hasChecked =
                                            s.list.firstOrNull { it2 -> rule.id == it2.id }?.hasChecked ?: false
                                    }
                                }
                                it1.detailRules.add(0, NewProblemCategoryDetailRulesListObj())
                                // Inside any, it is the selectList element, so the item is checked
                                // when any selected entry has the same id.
                                it1.hasChecked = selectList?.any {
                                    it1.id == it.id
                                } ?: false
                                searchList.add(it1)
                            }
                        }
                    }
                    var contentTitle = mContext.getString(R.string.contain_keyword_check_item, mSearchContent, getFitlerSearch().size)
                    var contentBuilder = SpannableStringBuilder(contentTitle)
                    val yellowSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
                    contentBuilder.setSpan(
                        yellowSpan,
                        2,
                        2 + (mSearchContent?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding?.tvContentTitle?.text = contentBuilder
                    adapter.checkKeyWords = mSearchContent
                    adapter.refreshList(searchList)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }

                override fun onSuccessError(ErrorCode: String?, errorMessage: String?) {
                    super.onSuccessError(ErrorCode, errorMessage)
                }

            })

    }

    /**
     * Requests the rules for one item by its id. The item is added to selectList only when the
     * response is handled here, and position is used to find it in the adapter.
     */
    private fun postProblemClassfyDetailRules(id: String, position: Int) {
        KLog.i(logTag, "post ProblemClassfyDetailRules~#根据考评小id获取细则~#");
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("dbViewShopId", id)
        OkHttpRequest.post("shopweb-check/dbviewshop/getDetailedRules",
            params, object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // When isError is true, nothing is added and the count stays the same.
                        if (!org.json.JSONObject(data).optBoolean("isError")) {
                            val json = org.json.JSONObject(data).optString("data");
                            mRulesData = JSONObject.parseArray(
                                json,
                                NewProblemCategoryDetailRulesListObj::class.java
                            )

                            // A newly fetched rule set starts fully checked unless the server
                            // already marked a rule as checked.
                            setRulesTrue(mRulesData)

                            ruleListMap[id] = mRulesData
                            adapter.mList[position].list = mRulesData
                            selectList.add(adapter.list[position])
                            binding?.tvSelectNum?.text = mContext.getString(R.string.report_select_count, selectList.size )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // When the JSON cannot be parsed, the item is still added to the
                        // selection, but without its rules.
                        selectList.add(adapter.list[position])
                        binding?.tvSelectNum?.text = mContext.getString(R.string.report_select_count, selectList.size )
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    override fun handlerMessage(msg: Message?) {

    }

}
