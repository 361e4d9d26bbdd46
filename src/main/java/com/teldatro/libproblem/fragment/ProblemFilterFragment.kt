/*
 * Shows a list of filter rows for problems and collects the user's choices in them. The rows are
 * parsed from JSON into allList and drawn by a multi-type RecyclerView adapter, which uses six row
 * delegates built in initDelegate. When a row opens a picker, the fragment records the row's
 * filter id in selectId. The picker's result comes back as an EventBus event or a contact
 * callback, and the handler writes it into allList[getRealPos(selectId)] before refreshing the
 * adapter. reset, setFilterList, sendMe and createMe each build a new adapter and call
 * initDelegate to attach it. The commit button checks both date ranges before calling
 * callback.onCommit.
 */
package com.teldatro.libproblem.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.cruiseshop.CruiseTemplateEvent
import com.teldatro.event.cruiseshop.ProblemTagEvent
import com.teldatro.event.problem.CheckSelectEvent
import com.teldatro.event.problem.ProblemCategoryChangedEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.CheckCategoryActivity
import com.teldatro.libproblem.activity.PlanTaskNameActivity
import com.teldatro.libproblem.activity.ProblemFCActivity
import com.teldatro.libproblem.activity.ProblemTagActivity
import com.teldatro.libproblem.activity.ProblemTaskNameActivity
import com.teldatro.libproblem.activity.StoreTypeActivity
import com.teldatro.libproblem.adapter.NewProblemCheckDelegate
import com.teldatro.libproblem.adapter.NewProblemContactDelegate
import com.teldatro.libproblem.adapter.NewProblemExpirationTimeDelegate
import com.teldatro.libproblem.adapter.NewProblemTemplateFilterDelegate
import com.teldatro.libproblem.adapter.NewProblemTimeDelegate
import com.teldatro.libproblem.adapter.ProblemThreeSelectDelegate
import com.teldatro.libproblem.databinding.FragmentProblemFilterBinding
import com.teldatro.libproblem.event.ProblemFilterEvent
import com.teldatro.libproblem.event.ProblemStoreTypeEvent
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.PlanNameBean
import com.teldatro.model.cruise.ProblemTaskNameBean
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the base fragment's hooks: initViews builds the list and addEvents wires the buttons,
 * both relying on the binding inflated in onCreateView.
 */
class ProblemFilterFragment : BaseChangeFragment() {

    /**
     * Inflated only once in onCreateView and reused with the cached rootView; every button handler
     * and sendMe read it.
     */
    private lateinit var binding: FragmentProblemFilterBinding

    private val TAG = "ProblemFilterFragment"

    /**
     * Raw JSON of all filter rows. reset(false) re-parses it into allList, so it is the state a
     * reset returns to; the ProblemFilterEvent handler replaces it with the rows the user kept.
     */
    private var jsonList: String? = null

    @Deprecated("多余这一步，准备删除.")
    private var titles: List<String> = java.util.ArrayList()
    /**
     * Filter rows in configured order. getRealPos searches this list, and every picker-result
     * handler writes into the row it finds here, so the order decides which index each filter id
     * maps to.
     */
    var allList: MutableList<ProblemFilterResult> = java.util.ArrayList()
        private set

    private var timeDelegate: NewProblemTimeDelegate? = null
    private var expirationTimeDelegate: NewProblemExpirationTimeDelegate? = null
    private var contactDelegate: NewProblemContactDelegate? = null
    private var checkDelegate: NewProblemCheckDelegate? = null
    private var selectDelegate: ProblemThreeSelectDelegate? = null
    private var templateDelegate: NewProblemTemplateFilterDelegate? = null

    /**
     * Set by the category event together with ruleIdList; a null category event clears both.
     */
    private var classify: RulesObj? = null
    private var ruleIdList: MutableList<RulesObj> = java.util.ArrayList()
    var isAppeal = true

    var adapter: MultiItemTypeAdapter<Any>? = null

    private var callback: IProblemActionCallback? = null

    /**
     * Filter id, not adapter position, of the row whose picker was opened last; result handlers
     * resolve it through getRealPos, so it must be set before the picker returns.
     */
    var selectId = 0

    private var ymdDialog: SweetYMDHMDialog? = null

    /**
     * Set by batchState; it makes sendMe drop the first row, createMe disable one item and the
     * store selector open for the batch page.
     */
    private var isFromBatch = false

    /**
     * Current category selection, sent to CheckCategoryActivity and replaced by CheckSelectEvent;
     * categoryStr and categoryIds read only its checked entries.
     */
    var selecCheckList: MutableList<ProblemCategoryDetailListObj> = java.util.ArrayList()

    private var mFavorShop: FavorShop? = null
    /**
     * Preselected contacts passed to the contact picker for types 4, 12 and 13 respectively; reset
     * empties all three.
     */
    val selectUsers: MutableList<User> = java.util.ArrayList()
    val createrUsers: MutableList<User> = java.util.ArrayList()
    val copyUsers: MutableList<User> = java.util.ArrayList()
    /**
     * Chosen templates, saved to EasyDataStore before the template picker opens; allTemplateId
     * holds their comma-joined ids.
     */
    private var selectTemplateList: MutableList<CruiseTemplateResult> = java.util.ArrayList()
    private var allTemplateId: String? = null
    /**
     * Rows handed to the adapter; sendMe and createMe refill it from allList, and forEachItem
     * reads it.
     */
    var newAllList: MutableList<ProblemFilterResult>? = java.util.ArrayList()

    /**
     * Chosen by sendMe, createMe, changeSendMeState and batchState.
     */
    private var isSendMe = true

    private var titleList = listOf<String>()
    private var historyList: MutableList<ProblemFilterObj> = java.util.ArrayList()

    companion object {
        /**
         * 创建筛选页面
         * @param jsonList，筛选项的json字符串
         * @param allList，筛选项集合
         * @param titles，筛选项 头部分
         * @param callback，筛选页面点击事件接口，外部页面实现
         */
        fun getInstance(jsonList: String?, allList: MutableList<ProblemFilterResult>?, titles: List<String>, callback: IProblemActionCallback?): ProblemFilterFragment {
            // allList must be non-null, since the non-null assertion throws otherwise; all four
            // values are assigned to fields directly.
            val fragment = ProblemFilterFragment()
            fragment.jsonList = jsonList
            fragment.allList = allList!!
            fragment.titles = titles
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the handlers below receive picker results for
        // the whole fragment lifetime, including while its view is gone.
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        // The view comes from the binding in onCreateView, not from a layout id.
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Later calls return the cached rootView, keeping the same binding and the adapter already
        // attached to it.
        if (rootView == null) {
            binding = FragmentProblemFilterBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun addEvents() {
        binding.problemFilterReset.setOnClickListener {
            // reset(false) re-parses jsonList and drops every choice, and then an analytics click
            // is recorded.
            reset(false)
            WDZBuriedPointManager.getInstance().addPoint(mContext, StatisticModuleNameId.BP_TODO_RESET.pageId,
                    StatisticModuleNameId.BP_TODO_RESET.pageName, BuriedPointEventType.Click)
        }
        binding.problemFilterCommit.setOnClickListener {
            // Checks the date-range rows with filter ids 6 and 7 in that order. A missing row is
            // skipped, and an invalid range shows a toast from compareDate and stops here, so
            // onCommit runs only when each row is absent or valid.
            if (getRealPos(6) != -1 && !compareDate(allList[getRealPos(6)].startTime, allList[getRealPos(6)].endTime)) {
                //不跳转
            } else if (getRealPos(7) != -1 && !compareDate(allList[getRealPos(7)].startTime, allList[getRealPos(7)].endTime)) {
                //不跳转
            } else {
                callback?.onCommit()
            }
        }
        binding.ivClose.setOnClickListener { callback?.onDismiss() }
        binding.modifyIv.setOnClickListener {
            // Opens the configuration page; an edited configuration returns as ProblemFilterEvent,
            // which rebuilds the list.
            startActivity(Intent(requireActivity(),ProblemFCActivity::class.java))

            WDZBuriedPointManager.getInstance().addPoint(mContext, StatisticModuleNameId.BP_TODO_FILTER_CONFIGURATION.pageId,
                    StatisticModuleNameId.BP_TODO_FILTER_CONFIGURATION.pageName, BuriedPointEventType.Click)
        }
    }

    override fun initViews() {
        val intArray = resources.getStringArray(R.array.problem_filter_title)
        titleList = intArray.toList()
        val manager = LinearLayoutManager(context)
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.layoutManager = manager
        (binding.problemFilterRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.itemAnimator = null
        // The adapter gets a copy of the list, so adding or removing rows in allList does not
        // change what is shown, but the row objects are shared and field edits appear after a
        // notify.
        adapter = MultiItemTypeAdapter(context, allList.toList())

        initDelegate()

    }

    private fun initDelegate() {
        var width = 0
        val dividerWidth = resources.getDimensionPixelOffset(R.dimen.dp40)
        val dm = DisplayMetrics()
        mContext.windowManager.defaultDisplay.getMetrics(dm)
        // Width handed to ProblemThreeSelectDelegate is screen width minus the dp40 dimension; for
        // example, a 1080 px screen with a 120 px dimension gives 960.
        width = dm.widthPixels - dividerWidth

        // The first lambda receives a list of items; getSourceNum joins its checked ids, and that
        // string decides which items of the problem-type row stay clickable.
        selectDelegate = ProblemThreeSelectDelegate(mContext, titles, width, false, false, false, {

            newAllList?.clear()
            // newAllList mirrors what the adapter shows, so it is refilled from the rows the
            // adapter currently holds.
            newAllList?.addAll(adapter?.datas?.filterIsInstance<ProblemFilterResult>() ?: allList)
            // Only the exact strings below match. "" makes every item unclickable. "1" or "1,2"
            // blocks four named types, "2" blocks two, and "3", "1,3", "2,3" or "1,2,3" block
            // eight. Any other string matches no branch and leaves the items unchanged, although
            // the adapter is still refreshed.
            val sourceNum = getSourceNum(it)
            if (TextUtils.isEmpty(sourceNum)) {
                forEachItem { row, i, item ->
                    item.clickable = false
                    if (item.name.equals(mContext.getString(R.string.text_all))) {
                        //默认选择全部
                        item.isChecked = true
                    } else {
                        item.isChecked = false
                    }
                }
            } else if (sourceNum == "1" || sourceNum == "1,2") {
                // In this and the next two branches the item named like text_all is checked but
                // its clickable flag is not changed.
                forEachItem { row, i, item ->
                    if (item.name.equals(mContext.getString(R.string.text_all))) {
                        //默认选择全部
                        item.isChecked = true
                    } else {
                        val itemName = item.name
                        item.clickable = !(itemName.equals(mContext.getString(R.string.btn_manage_xianxun_video))
                                || itemName.equals(mContext.getString(R.string.store_home_cruise))
                                || itemName.equals(mContext.getString(R.string.stores_introspection))
                                || itemName.equals(mContext.getString(R.string.ai_cruise_shop)))

                        item.isChecked = false
                    }
                }
            } else if (sourceNum == "2") {
                forEachItem { row, i, item ->
                    if (item.name.equals(mContext.getString(R.string.text_all))) {
                        //默认选择全部
                        item.isChecked = true
                    } else {
                        item.clickable = !(item.name.equals(mContext.getString(R.string.store_home_cruise)) || item.name.equals(mContext.getString(R.string.btn_manage_xianxun_video)))
                        item.isChecked = false
                    }
                }
            } else if (sourceNum == "3" || sourceNum == "1,3" || sourceNum == "2,3" || sourceNum == "1,2,3") {
                forEachItem { row, i, item ->
                    if (item.name.equals(mContext.getString(R.string.text_all))) {
                        //默认选择全部
                        item.isChecked = true
                    } else {
                        item.clickable = !(item.name.equals(mContext.getString(R.string.btn_manage_xianxun_video))
                                || item.name.equals(mContext.getString(R.string.store_home_cruise))
                                || item.name.equals(mContext.getString(R.string.stores_introspection))
                                || item.name.equals(mContext.getString(R.string.sence_sence_task))
                                || item.name.equals(mContext.getString(R.string.bird_discovery))
                                || item.name.equals(mContext.getString(R.string.large_ai_model))
                                || item.name.equals(getString(R.string.snapshot))
                                || item.name.equals(mContext.getString(R.string.ai_cruise_shop))
                                )
                        item.isChecked = false
                    }
                }
            }

            // Replaces the adapter's rows in place with newAllList, whose problem-type items were
            // just updated, and then redraws.
            adapter?.datas?.clear();
            adapter?.datas?.addAll(newAllList!!.toList());
            adapter?.notifyDataSetChanged()


        }, { currentItem -> })

        timeDelegate = NewProblemTimeDelegate(mContext, false, false, object : IProblemFilterCallback {
            override fun onItemClick(position: Int, type: Int) {}

            override fun onClearInfo(id: Int) {

            }

            override fun onTimeClick(id: Int, isStart: Boolean, time: String?) {
                // The callback gives the row's filter id; it is converted to an index because
                // showDatePopWindow writes into allList by index.
                showDatePopWindow(isStart, getRealPos(id), time)
            }
        })

        expirationTimeDelegate = NewProblemExpirationTimeDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onItemClick(position: Int, type: Int) {}

            override fun onClearInfo(id: Int) {

            }

            override fun onTimeClick(id: Int, isStart: Boolean, time: String?) {
                showDatePopWindow(isStart, getRealPos(id), time)
            }
        })

        checkDelegate = NewProblemCheckDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onTimeClick(id: Int, isStart: Boolean, time: String?) {}

            override fun onItemClick(id: Int, type: Int) {
                // Remembers the row's filter id so the CheckSelectEvent handler writes the chosen
                // categories back into this row.
                selectId = id
                val mBundle = Bundle()
                mBundle.putSerializable("data", selecCheckList as Serializable)
                mBundle.putBoolean("boolean", true)
                mBundle.putBoolean("template_search_by_user", true)
                readyGo(CheckCategoryActivity::class.java, mBundle)

            }

            override fun onClearInfo(id: Int) {

            }
        })

        contactDelegate = NewProblemContactDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {}
            override fun onItemClick(position: Int, type: Int) {
                // Despite its name, position is the row's filter id, because the result handlers
                // resolve selectId through getRealPos.
                selectId = position
                // type selects the picker. 4, 12 and 13 open the contact picker with their own
                // user list, and 9, 11, 15 and 18 open task-name, tag, plan and store-type
                // pickers. Any other type opens the store selector.
                when (type) {
                    4 -> {
                        getContact("CONTACT_MUTI", selectUsers, type)
                        return
                    }
                    9 -> {
                        readyGo(ProblemTaskNameActivity::class.java)
                        return
                    }
                    12 -> {
                        getContact("CONTACT_MUTI", createrUsers, type)
                        return
                    }
                    13 -> {
                        getContact("CONTACT_MUTI", copyUsers, type)
                        return
                    }
                    11 -> {
                        val mBundle = Bundle()
                        // The row's current shop id is passed as the tag list extra.
                        mBundle.putString("INTENT_TAG_LIST ", allList[getRealPos(selectId)].shop?.id)
                        mBundle.putBoolean("INTENT_FLAG", true)
                        readyGo(ProblemTagActivity::class.java, mBundle)
                        return
                    }
                    15 -> {
                        val bundle = Bundle()
                        bundle.putBoolean("boolean", true)
                        readyGo(PlanTaskNameActivity::class.java, bundle)
                        return
                    }
                    18 -> {//store_type_name
                        readyGo(StoreTypeActivity::class.java, Bundle().apply {
                            // The store-type picker receives the ids currently stored in the
                            // contact field of the row with filter id 20.
                            putString("data", allList[getRealPos(20)].contact?.id)
                        })
                        return
                    }
                    else -> {
                        // The target class name depends on isFromBatch, and idList supplies stores
                        // already chosen, or null when the row has none.
                        IntentUtils.Builder(mContext)
                                .setIntentType(100)
                                .setClassName(
                                        if (isFromBatch)//来自批量改的筛选
                                            "ProblemRecheckNewActivity"
                                        else
                                            "ProblemChangeActivity"
                                )
                                .setShopList(idList)
                                .build()
                                .goToStoreSelect()
                        return
                    }
                }
            }

            override fun onClearInfo(position: Int) {
                // Type 4 or 12 empties its user list, and every other type, 13 included, only
                // drops mFavorShop. The row's displayed text is not changed here.
                when (position) {
                    4 -> if (!ListUtils.isEmpty(selectUsers)) {
                        selectUsers.clear();
                    }
                    12 -> if (!ListUtils.isEmpty(createrUsers)) {
                        createrUsers.clear();
                    }
                    else -> mFavorShop = null
                }
                adapter?.notifyDataSetChanged();
            }

        })

        templateDelegate = NewProblemTemplateFilterDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onTimeClick(id: Int, isStart: Boolean, time: String?) {

            }

            override fun onItemClick(id: Int, type: Int) {
                selectId = id
                val mBundle = Bundle()
                // A non-empty selection is stored under the key CRUISE_TEMPLATE and only that key
                // goes in the bundle; with nothing selected no list extra is sent.
                if (!ListUtils.isEmpty(selectTemplateList)) {
                    EasyDataStore.putData(requireContext(), "CRUISE_TEMPLATE", JSON.toJSONString(selectTemplateList))
                    mBundle.putString("list", "CRUISE_TEMPLATE")
                }
                mBundle.putBoolean("template_search_by_user", true)
                // The template picker is reached through the router path, and its result arrives
                // as CruiseTemplateEvent.
                OvoRouter.build("/lib_patrol_shop/CruiseTemplateActivity").with(mBundle).navigation()
            }

            override fun onClearInfo(id: Int) {
                clearTemplate()
            }

        })

        // The delegates are registered on whatever adapter exists when initDelegate runs;
        // MultiItemTypeAdapter asks each delegate which rows it handles.
        adapter?.addItemViewDelegate(selectDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(timeDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(expirationTimeDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(checkDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(contactDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(templateDelegate as ItemViewDelegate<Any>)

        // Attaching here replaces the list's previous adapter. This is why every method that
        // builds a new adapter calls initDelegate afterwards.
        binding.problemFilterRecyclerview.setAdapter(adapter)
        // Runs after every rebuild, so the version-specific ids are applied again.
        hideItems()
    }


    /**
     * Reads newAllList, not allList, so callers must fill newAllList first, as the selection
     * lambda does.
     */
    private fun forEachItem(action: (row: ProblemFilterResult, index: Int, data: ProblemFilterData) -> Unit) {
        for (i in newAllList!!.indices) {
            // Acts only on the problem-type row, whose filter id is 4. The action receives the
            // row, the item's index within that row, and the item.
            if (newAllList!![i].id == 4) {// problem type
                val result = newAllList!![i]
                for (j in result.list.indices) {
                    val data = result.list[j]
                    action(result, j, data)
                }
            }
        }
    }


    /**
     * 超级零售版本隐藏部分选项
     */
    private fun hideItems() {

        // When the version flag checked here is set, item 5 of the row with filter id 0 and items
        // 9 and 11 of the row with id 4 get id -1, as sendMe also does. The indexes are fixed, so
        // those rows need at least 6 and 12 items.
        mContext?.let {
            VersionUtil.getInstance(it.applicationContext)?.let { version ->
                if (version.isOpretail) {
                    if (getRealPos(0) != -1){
                        allList[getRealPos(0)].list[5].apply {
                            id = -1
                        }
                    }
                    if (getRealPos(4) != -1){
                        allList[getRealPos(4)].list[9].apply {
                            id = -1
                        }
                        allList[getRealPos(4)].list[11].apply {
                            id = -1
                        }
                    }



                }
            }

        }


    }


    /**
     * 清除状态
     */
    fun reset(isFromAppealConfig: Boolean) {
        KLog.i(TAG, " reset()  ")
        // Order matters. The rows are restored first, then the default range is set, hidden ids
        // are applied and the display list is built, and only after that are the selections
        // cleared.
        selecCheckList.clear()
        if (!isFromAppealConfig) {
            // With isFromAppealConfig true the current rows are kept instead of re-parsing the
            // JSON.
            allList = JSON.parseArray(jsonList, ProblemFilterResult::class.java)
        }
        if (getRealPos(6) != -1) {
            // Defaults row 6 to the last 30 days including today, with start today minus 29 and
            // end today; a range ending on day 30 of a month starts on day 1.
            allList[getRealPos(6)].setTimeRange(30);
            allList[getRealPos(6)].startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
            allList[getRealPos(6)].endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        }

        //隐藏元素
        hideItems()

        // A local list that hides the field newAllList. The ArrayList copy is shallow, so it holds
        // the same row objects as allList.
        val newAllList = ArrayList(allList)

        if (getRealPos(11) != -1){
            // The row with filter id 11 is left out of the display but stays in allList.
            newAllList.removeAt(getRealPos(11))
        }


        if (isAppeal) {//有申诉选项时保留

        } else {
            if (getRealPos(0) > -1) {
                KLog.i(TAG, "我创建的 or 全部~ 没有申诉选项 删除申诉选项")
                // Removes items 6, 7 and 8 of row 0, since subList's end index 9 is exclusive. The
                // row object is shared, so allList's row loses them too.
                newAllList[getRealPos(0)].list.removeAll(newAllList[getRealPos(0)].list.subList(6, 9))
            }
        }

        // Both branches build the adapter from the same copy and attach it through initDelegate.
        if (!isSendMe) {

            KLog.i(TAG, "我创建的 or 全部~")
            adapter = MultiItemTypeAdapter(context, newAllList.toList())
            initDelegate()
        } else {

            KLog.i(TAG, "发给我的 or 全部~")
            adapter = MultiItemTypeAdapter(context, newAllList.toList())
            initDelegate()
            initDelegate()
        }

        // Emptied so the next contact picker opens with nothing preselected.
        selectUsers.let {
            if (it.isNotEmpty())
                it.clear()
        }
        createrUsers.let {
            if (it.isNotEmpty())
                it.clear()

        }
        copyUsers.let {
            if (it.isNotEmpty())
                it.clear()
        }

        checkDelegate?.resetCheck(false)//重置 多选title状态
        // Template selection is cleared last, after the new adapter exists, and then everything
        // redraws.
        clearTemplate()
        adapter?.notifyDataSetChanged()
    }

    fun setFilterList(list: MutableList<ProblemFilterResult>) {
        // Replaces the rows without touching jsonList, so a later reset(false) still returns to
        // the original JSON.
        allList = list
        val newAllList = ArrayList(allList)
        adapter = MultiItemTypeAdapter(context, newAllList.toList())
        initDelegate()
        adapter?.notifyDataSetChanged()
    }

    /**
     * 拉取通讯录
     * @param type
     */
    private fun getContact(type: String, selectList: List<User>, sourceType: Int) {
        // Opens the contact picker in CONTACT_MUTI mode with the given list preselected; results
        // go to ProblemFilterContactCallback with sourceType (4, 12 or 13) and this fragment.
        ContactManager.openContact(activity, type, false, false, false, selectList,
                ProblemFilterContactCallback(sourceType, this))
    }

    /**
     * 分类回调
     * @param event
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun onEventMainThread(event: ProblemCategoryChangedEvent?) {
        // Subscribed with POSTING and priority 1, so it runs on the posting thread and before
        // default-priority subscribers. The target row is resolved before the event is examined.
        val checkItem = allList[getRealPos(selectId)].checkItem
        if (event != null) {
            this.classify = event.classify

            ruleIdList.clear()
            ruleIdList = event.idList.toMutableList()
            // Builds the text shown in the row. Category "A" with rules "x" and "y" gives "A;x-
            // -y", and with no category name the same rules give "x- -y".
            val classifyStr = StringBuilder()
            classifyStr.append(if (this.classify?.name != null) this.classify?.name + ";" else "")
            if (!ListUtils.isEmpty(event.idList)) {
                val length = ruleIdList.size
                val leng = ruleIdList.size
                for (i in 0 until leng) {
                    classifyStr.append(ruleIdList[i].name)
                    if (i != length - 1) {
                        classifyStr.append("- -")
                    }
                }

            }
            // The combined text also overwrites the category's own name.
            this.classify?.name = classifyStr.toString()
            checkItem?.name = classifyStr.toString()
            checkItem?.id = this.classify?.id
        } else {
            // A null event clears the row's checkItem name and id as well as the stored category
            // and rules.
            checkItem?.name=""
            checkItem?.id=""
            this.classify = null

            ruleIdList.clear()
        }

        checkDelegate!!.resetCheck(false)//重置 多选title状态
        adapter!!.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        // Events without a shop are ignored.
        if (event == null || event.favorShop == null) {
            return
        }
        mFavorShop = event.favorShop
        allList[getRealPos(selectId)].shop?.name = mFavorShop?.name
        // The id is stored as text, like all ids in the row fields.
        allList[getRealPos(selectId)].shop?.id = mFavorShop?.id.toString() + ""
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemFilterEvent?) {
        KLog.i(TAG, "onEventMainThread(event: ProblemFilterEvent?)~")
        if (event == null) {
            return
        }
        // Reads the pending configuration from preferences under problem_filter_pending, falling
        // back to jsonList when nothing is stored; only rows whose check flag is set survive.
        val pageCache = SharedPreferencesUtils.getInstance("TeldatroCache")?.getParam(requireContext(), "problem_filter_pending", jsonList)
        val list: MutableList<ProblemFilterResult> = JSON.parseArray(pageCache as String, ProblemFilterResult::class.java)
        val newList = list.filter { it.check }.asSequence().toMutableList()

        allList = newList.toMutableList()
        // The kept rows become the new jsonList, so later resets return to this edited set.
        // reset(false) then parses it back into allList and rebuilds the adapter.
        jsonList = Gson().toJson(newList)
        KLog.i(TAG, "new filter json:" + jsonList)
        reset(false)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckSelectEvent) {
        val list = event.selectList
        val checkItem = allList[getRealPos(selectId)].checkItem
        selecCheckList.clear()
        // The event's list becomes the selection; categoryStr and categoryIds then put its checked
        // names and ids into the row.
        selecCheckList = list
        checkItem?.name = categoryStr
        checkItem?.id = categoryIds
        checkDelegate!!.resetCheck(false)//重置 多选title状态
        adapter!!.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseTemplateEvent?) {
        // An empty list clears the chosen templates, the id string and the row's template entry.
        selectTemplateList.clear()
        val count = event?.list?.size!!
        if (count > 0) {
            selectTemplateList = event!!.list as MutableList<CruiseTemplateResult>
            // Ids and names are comma-joined; for example, templates 3 and 5 give "3,5".
            allTemplateId = getAllTemplateId(event.list!!)
            allList[getRealPos(selectId)].tempate?.name = getAllTemplateName(event.list!!)
            allList[getRealPos(selectId)].tempate?.id = allTemplateId
            adapter?.notifyDataSetChanged()
        } else {
            allTemplateId = ""
            allList[getRealPos(selectId)].tempate?.name = ""
            allList[getRealPos(selectId)].tempate?.id = ""
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemTaskNameBean?) {
        if (event == null) {
            return
        }
        // The task picker's result fills the row's shop field with the name and id, and puts the
        // source type into the user id.
        allList[getRealPos(selectId)].shop?.name = event.taskName
        allList[getRealPos(selectId)].shop?.id = event.taskId.toString()
        allList[getRealPos(selectId)].shop?.setUserId(event.taskSourceType.toString() + "")
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemTagEvent?) {
        if (event == null) {
            return
        }
        // The tag picker's names and ids go into the row's shop field unchanged.
        allList[getRealPos(selectId)].shop?.name = event.name
        allList[getRealPos(selectId)].shop?.id = event.ids
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MutableList<PlanNameBean>?) {
        if (event == null) {
            return
        }
        // Names and ids are joined with commas in the same order. Plans P and Q with ids 1 and 2
        // give "P,Q" and "1,2", and an empty list writes empty strings.
        val nameSb = StringBuilder()
        val idsSb = StringBuilder()
        val eventSize = event.size
        for (i in 0 until eventSize) {
            nameSb.append(event[i].name)
            idsSb.append(event[i].id)
            if (i != event.size - 1) {
                nameSb.append(",")
                idsSb.append(",")
            }
        }
        allList[getRealPos(selectId)].contact?.name = nameSb.toString()
        allList[getRealPos(selectId)].contact?.id = idsSb.toString()
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemStoreTypeEvent) {

        // Names and ids are each comma-joined; a null storeType leaves both fields null.
        allList[getRealPos(selectId)].contact?.let {
            it.name = event.storeType?.joinToString(separator = ",") { storeType ->
                storeType.name.toString()
            }
        }

        allList[getRealPos(selectId)].contact?.let {
            it.id = event.storeType?.joinToString(separator = ",") { storeType ->
                storeType.id.toString()
            }
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * 已选分类名称 汇总
     */
    val categoryStr: String
        get() {
            // Joins the names of checked entries; checked A and C give "A,C". The substring drops
            // the trailing comma, and no checked entries give "".
            val sb = StringBuilder()
            for (obj in selecCheckList) {
                if (obj.hasChecked) {
                    sb.append(obj.name).append(",")
                }
            }
            if (sb.length > 0) {
                return sb.substring(0, sb.length - 1)
            }
            return ""
        }

    /**
     * 已选分类id 汇总
     */
    val categoryIds: String
        get() {
            // Same joining as categoryStr, but with ids; checked ids 7 and 9 give "7,9".
            val sb = StringBuilder()
            for (obj in selecCheckList) {
                if (obj.hasChecked) {
                    sb.append(obj.id).append(",")
                }
            }
            if (sb.length > 0) {
                return sb.substring(0, sb.length - 1)
            }
            return ""
        }

    private fun showDatePopWindow(isStart: Boolean, id: Int, time: String?) {
        ymdDialog = SweetYMDHMDialog(activity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                try {
                    val formatter = SimpleDateFormat("yyyy-MM-dd")
                    // Date counts years from 1900 and months from 0, so year Y, month M and day D
                    // become Date(Y - 1900, M - 1, D); only the day part is formatted.
                    val dateString = formatter.format(Date(year - 1900, month - 1, date))
                    ymdDialog!!.dismiss()
                    if (isStart) {
                        // Here id is already an index in allList, converted by the delegate
                        // callback.
                        allList[id]?.startTime = dateString;
                    } else {
                        allList[id]?.endTime = dateString;
                    }
                    adapter!!.notifyDataSetChanged();
                    // The range is checked after the value is stored. An inverted range only shows
                    // a toast, and the commit button checks again before onCommit.
                    compareDate(id);
                } catch (e: Exception) {
                    // Any exception from formatting or refreshing is printed and goes no further.
                    e.printStackTrace();
                }

            }

            override fun cancel() {
                ymdDialog!!.dismiss()
            }
        }, 1)
        if (!TextUtils.isEmpty(time)) {
            // A non-empty current value preselects the dialog at that time.
            ymdDialog!!.setPointTimeMills(DateChangeUtils.transForMills(time));
        }
        ymdDialog!!.show();
    }

    private fun compareDate(id: Int): Boolean {
        // A compareTwoDate result of 1 is treated as a start after the end.
        if (DateChangeUtils.compareTwoDate(allList[id].startTime, allList[id].endTime) == 1) {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error);
            return false;
        }
        return true;
    }

    private fun compareDate(s: String?, e: String?): Boolean {
        // Both values empty counts as valid, and both set is valid unless the start is after the
        // end. Exactly one set is invalid and shows the same toast.
        if (TextUtils.isEmpty(s) && TextUtils.isEmpty(e)) {
            return true;
        }
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(e)) {
            if (DateChangeUtils.compareTwoDate(s, e) == 1) {
                ToastUtil.showToast(requireActivity(), R.string.problem_time_error);
                return false
            }
            return true;
        } else {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error);
            return false;
        }
    }

    private fun hasItem(historyList: List<ProblemFilterObj>, classify: RulesObj): Boolean {
        // Matches by name only, returning true at the first entry whose name equals the category's
        // name.
        for (obj in historyList) {
            if (obj.name.equals(classify.name)) {
                return true
            }
        }
        return false
    }

    fun setStatus(list: List<ProblemFilterData>) {
        // Returns early if either list is empty.
        if (ListUtils.isEmpty(allList) || ListUtils.isEmpty(list)) {
            return
        }
        val size = list.size
        for (i in 0 until size) {
            // List index i maps to item i + 1 of row 0, so list[0] sets item 1; the row needs more
            // items than the list has.
            allList[getRealPos(0)].list[i + 1].isChecked = list[i].isChecked
        }
        // Only adapter position 0 is redrawn.
        adapter!!.notifyItemChanged(0)
    }

    override fun handlerMessage(msg: Message) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun changeSendMeState() {
        // Only flips the flag, which takes effect at the next reset.
        isSendMe = false
    }

    fun batchState() {
        isFromBatch = true
        // Batch editing also counts as the sent-to-me view.
        isSendMe = true
    }

    fun sendMe() {
        KLog.i(TAG, "sendMe() allList.get(1).getList().get(4).setId(-1);")
        isSendMe = true

        newAllList!!.clear()

        if (getRealPos(0) > -1) {

            // Items 4 and 5, and 8 and 9 when appeal options exist, get id -1; createMe gives them
            // their ids back.
            allList[getRealPos(0)].list[4].id = -1

            allList[getRealPos(0)].list[5].id = -1

            if (isAppeal) {//有申诉选项
                allList[getRealPos(0)].list[8].id = -1
                allList[getRealPos(0)].list[9].id = -1
            }
        }
        newAllList?.addAll(allList)
        if (isFromBatch) {//如果是来自批量改页面的  筛选
            // For batch editing the first row is not shown and the configuration button is hidden.
            newAllList?.removeAt(0)
            binding.llModify.visibility = View.GONE
        }

        // The new adapter is attached by initDelegate, which draws every row.
        adapter = MultiItemTypeAdapter(context, newAllList!!.toList())
        initDelegate()
        adapter?.notifyItemChanged(1)
    }

    fun createMe() {
        KLog.i(TAG, "createMe() allList.get(1).getList().get(4).setId(3);!!")
        isSendMe = false
        newAllList!!.clear()
        if (getRealPos(0) > -1) {
            // Restores the ids that sendMe replaced with -1. Item 5 only gets its id back in the
            // isTeldaTro version.
            allList[getRealPos(0)].list[4].id = 3
            context?.applicationContext?.let {
                VersionUtil.getInstance(it)?.let { version ->
                    if (version.isTeldaTro) {
                        allList[getRealPos(0)].list[5].id = 4
                    }
                }
            }

            if (isAppeal) {//有申诉选项
                // Each restored id is one less than the item's index: 4 gets 3, 5 gets 4, 8 gets 7
                // and 9 gets 8.
                allList[getRealPos(0)].list[8].id = 7
                allList[getRealPos(0)].list[9].id = 8
            }
        }

        if (isFromBatch) {
            // In batch editing, item 8 of the row with filter id 4 cannot be tapped.
            allList[getRealPos(4)].list[8].clickable = false
        }

        newAllList?.addAll(allList)

        adapter = MultiItemTypeAdapter(context, newAllList!!.toList())
        initDelegate()
        adapter?.notifyDataSetChanged()
    }

    fun getSourceNum(list: List<ProblemFilterData>): String {
        val sb = StringBuilder()
        for (i in list.indices) {
            // Index 1 never contributes even when checked. Checked indexes 2 and 4 with ids 1 and
            // 3 give "1,3", which matches the selection lambda's last branch.
            if (list[i].isChecked && i != 1) {
                sb.append(list[i].id).append(",")
            }
        }
        return if (!TextUtils.isEmpty(sb.toString())) {
            // Drops the trailing comma, and returns "" when nothing was appended.
            sb.toString().substring(0, sb.toString().length - 1)
        } else {
            ""
        }
    }

    override fun onRealResume() {}

    override fun onRealPause() {}

    /**
     * 根据筛选项id查找其在allList中的位置，找不到返回-1
     */
    fun getRealPos(id: Int): Int {
        // Linear scan for the first row with that id. With row ids [0, 4, 6], id 6 returns 2; id 7
        // runs pos up to 3, equal to the size, so it returns -1.
        var pos = 0
        for (problemFilterResult in allList) {
            KLog.i(TAG, "search id:" + id + " ,current item id:" + problemFilterResult.id + " pos:" + pos)
            if (id == problemFilterResult.id) {
                break
            }
            pos++
        }

        if (pos >= allList.size)
            return -1

        return pos
    }

    private fun getAllTemplateId(list: List<CruiseTemplateResult>): String {
        val sb = StringBuilder()
        for (objResult in list) {
            sb.append("${objResult.id},")
        }
        // Callers pass a non-empty list, so the last character removed is the trailing comma.
        return sb.toString().substring(0, sb.toString().length - 1)
    }

    private fun getAllTemplateName(list: List<CruiseTemplateResult>): String {
        val sb = StringBuilder()
        for (objResult in list) {
            sb.append("${objResult.name},")
        }
        // Same joining as getAllTemplateId, with names instead of ids.
        return sb.toString().substring(0, sb.toString().length - 1)
    }

    fun clearTemplate() {
        // Resets only the selection state; the row's displayed template name and id stay as they
        // are.
        allTemplateId = ""
        selectTemplateList.clear()
    }

    private val idList: MutableMap<Int, Int>?
        get() {
            // Returns null when the selected row has no shop id.
            if (TextUtils.isEmpty(allList[getRealPos(selectId)].shop?.id))
                return null
            var list: List<String> = java.util.ArrayList()
            allList[getRealPos(selectId)].shop?.id?.let {
                // The last character is dropped before splitting on commas, and each part loses
                // its S_ prefix to become both key and value; "S_12,S_34," gives {12=12, 34=34}.
                val substring = it.substring(0, it.length - 1)
                list = Regex(",").split(substring, 0)
            }

            if (ListUtils.isEmpty(list))
                return null

            val map: MutableMap<Int, Int> = HashMap()
            for (i in list.indices) {
                map[list[i].replace("S_", "").toInt()] = list[i].replace("S_", "").toInt()
            }
            return map
        }

    fun clickAudioConfirm() {
        // Runs the commit handler, so the same date-range checks apply before onCommit.
        binding.problemFilterCommit.performClick()
    }
}
