/*
 * Shows a list of problem filter rows in a RecyclerView, lets the user edit each row, and turns
 * the edited rows into a search request body. Rows live in allList and are found by id through
 * getRealPos. reset, setFilterList and updateSearchInfo rebuild the adapter from a copy of that
 * list, and each rebuild is followed by initDelegate so the six row delegates are registered on
 * the new adapter. A delegate click stores a row id in selectId and opens a picker screen, whose
 * result comes back as an EventBus event that writes into allList[getRealPos(selectId)] and
 * refreshes the list. Commit hands off to the callback once the date rows pass validation, while
 * save posts the name, mode type and the searchInfo JSON built by getParams.
 */
package com.teldatro.libproblem.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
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
import com.teldatro.libproblem.activity.ProblemChangeActivity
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
import com.teldatro.libproblem.event.ProblemDataManageEvent
import com.teldatro.libproblem.event.ProblemFilterEvent
import com.teldatro.libproblem.event.ProblemStoreTypeEvent
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.libproblem.widgets.FilterSaveDialog
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.PlanNameBean
import com.teldatro.model.cruise.ProblemTaskNameBean
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.SearchInfo
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.AssetsUtils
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
import org.json.JSONObject
import kotlin.text.Regex

/**
 * The view comes from view binding in onCreateView, so getLayoutId returns -1 instead of a layout
 * resource.
 */
class ProblemDataManageFilterFragment : BaseChangeFragment() {
    companion object {
        private const val TAG = "ProblemFilterFragment"

        /**
         * The values are written straight into fields instead of an arguments bundle. jsonList is
         * the JSON that reset(false) parses to rebuild fresh rows, and allList is the starting row
         * list.
         */
        fun getInstance(jsonList: String?, allList: List<ProblemFilterResult>?, titles: List<String>, callback: IProblemActionCallback?): ProblemDataManageFilterFragment {
            val fragment = ProblemDataManageFilterFragment()
            fragment.jsonList = jsonList
            // A null allList throws here, so callers must pass a list; the rows are later indexed
            // through getRealPos.
            fragment.allList = allList!!
            fragment.titles = titles
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Assigned only in onCreateView the first time the root view is created. Any member that
     * touches binding needs that call to have happened.
     */
    lateinit var binding: FragmentProblemFilterBinding

    /**
     * Replaced by reset, setFilterList and updateSearchInfo. Each new instance gets its delegates
     * from initDelegate and is then set on the RecyclerView. The adapter holds its own list of the
     * same row objects, so field edits on rows show after a notify, but removing a row from
     * allList does not change what is shown.
     */
    var adapter: MultiItemTypeAdapter<Any>? = null
    private var selectDelegate: ProblemThreeSelectDelegate? = null
    private var timeDelegate: NewProblemTimeDelegate? = null
    private var checkDelegate: NewProblemCheckDelegate? = null
    private var contactDelegate: NewProblemContactDelegate? = null
    private var templateDelegate: NewProblemTemplateFilterDelegate? = null
    private var expirationTimeDelegate: NewProblemExpirationTimeDelegate? = null

    @Deprecated("多余这一步，准备删除.")
    private var titles: List<String> = ArrayList()

    /**
     * The filter rows addressed by id through getRealPos. Event handlers and getParams read and
     * write these row objects, so what the adapter draws and what gets sent stay in step.
     */
    var allList: List<ProblemFilterResult> = ArrayList()

    /**
     * JSON of the rows that reset(false) parses again. It is replaced by the ProblemFilterEvent
     * handler and by updateSearchInfo.
     */
    private var jsonList: String? = null
    /**
     * Parallel copy built by updateSearchInfo. It only receives the check flags, so its option
     * values stay at the asset defaults, and it is what gets written to shared preferences.
     */
    private var tempSpList: MutableList<ProblemFilterResult> = arrayListOf()

    /**
     * Receives onCommit from the commit button and onDismiss from the close icon; when it is null,
     * neither button has any effect.
     */
    private var callback: IProblemActionCallback? = null

    /**
     *选择发生事件的位置.
     */
    var selectId = 0

    /**
     * A new dialog is created on each showDatePopWindow call; the callbacks dismiss it through
     * this field.
     */
    private var ymdDialog: SweetYMDHMDialog? = null

    /**
     * Filled by ProblemCategoryChangedEvent: classify holds the chosen classification and
     * ruleIdList its rules; a null event clears both.
     */
    private var ruleIdList: MutableList<RulesObj> = mutableListOf()
    private var classify: RulesObj? = null

    /**
     * Pre-selected users handed to the contact picker for click types 4, 12 and 13 in that order,
     * so the picker opens with the current choice. All three are emptied by reset.
     */
    val selectUsers: MutableList<User> = mutableListOf()
    val createrUsers: MutableList<User> = mutableListOf()
    val copyUsers: MutableList<User> = mutableListOf()

    /**
     * Store chosen through ChooseStoreEvent. onClearInfo drops it for any click type other than 4
     * and 12.
     */
    private var mFavorShop: FavorShop? = null
    /**
     * Comma-joined ids of the chosen templates; it is set to an empty string when the selection is
     * cleared or empty.
     */
    private var allTemplateId: String? = null

    /**
     * When false, reset removes the options at indexes 6 to 8 from the row with id 0.
     */
    var isAppeal = true
    private var isSendMe = true

    /**
     * Category selection passed to CheckCategoryActivity and replaced wholesale by
     * CheckSelectEvent. getCategoryStr and getCategoryIds read only its entries that have
     * hasChecked set.
     */
    var selecCheckList: MutableList<ProblemCategoryDetailListObj> = mutableListOf()

    /**
     * Templates passed to the template picker through EasyDataStore. It may be the same list
     * object the last CruiseTemplateEvent carried, so clearing it also empties that list.
     */
    private var selectTemplateList: MutableList<CruiseTemplateResult> = mutableListOf()

    /**
     * Reused by getParams to collect status codes; it is cleared at the start of every call so
     * earlier values do not leak into the next request.
     */
    private val mProblemStatuses = StringBuilder()
    /**
     * Created in initViews, so the save button works only after initViews has run; it calls
     * saveFilter with the name the user enters.
     */
    private lateinit var filterSaveDialog: FilterSaveDialog

    /**
     * Node filter set through updateShopInfo. getParams sends both values whenever nodeIds is not
     * null, whatever the rows hold.
     */
    var nodeIds: String? = null
    var nodeNames: String? = null

    /**
     * The root view is inflated only when rootView is still null, so later calls return the same
     * view with its earlier state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (rootView == null) {
            binding = FragmentProblemFilterBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * The commit and clickAudioConfirm paths both run the date validation below before the
     * callback is told to commit.
     */
    override fun addEvents() {
        binding.problemFilterReset.setOnClickListener {
            reset(false)
            WDZBuriedPointManager.getInstance().addPoint(mContext, StatisticModuleNameId.BP_TODO_RESET.pageId, StatisticModuleNameId.BP_TODO_RESET.pageName, BuriedPointEventType.Click)
        }
        binding.problemFilterCommit.setOnClickListener {
            // Commit is blocked when either date row (ids 6 and 7) is present and fails
            // compareDate, which already shows the error toast. Both dates empty passes, one of
            // them empty fails, and otherwise the compareTwoDate result decides.
            if ((getRealPos(6) != -1 && !compareDate(allList[getRealPos(6)].startTime, allList[getRealPos(6)].endTime)) || (getRealPos(7) != -1 && !compareDate(allList[getRealPos(7)].startTime, allList[getRealPos(7)].endTime))) {
                return@setOnClickListener
            }
            callback?.onCommit()
        }
        binding.ivClose.setOnClickListener {
            callback?.onDismiss()
        }
        binding.modifyIv.setOnClickListener {
            // The local it shadows the click lambda's parameter; it is the intent for
            // ProblemFCActivity, with true stored under the key "boolean".
            val it = Intent(requireActivity(), ProblemFCActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("boolean", true)
            it.putExtras(bundle)
            startActivity(it)
            WDZBuriedPointManager.getInstance().addPoint(mContext, StatisticModuleNameId.BP_TODO_FILTER_CONFIGURATION.pageId, StatisticModuleNameId.BP_TODO_FILTER_CONFIGURATION.pageName, BuriedPointEventType.Click)
        }

        binding.llSave.setOnClickListener {
            filterSaveDialog.show(requireActivity().supportFragmentManager, "problem_filter_save")
        }
    }

    /**
     * The row with id 11 is removed from allList itself, not from a copy, so it is never shown
     * from here on; the cast needs allList to be a mutable list at runtime.
     */
    override fun initViews() {
        binding.llSave.visibility = View.VISIBLE
        if (getRealPos(11) != -1) {
            (allList as MutableList<ProblemFilterResult>).removeAt(getRealPos(11))
        }
        binding.llLayout.visibility = View.GONE
        val layoutManager = LinearLayoutManager(context)
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.layoutManager = layoutManager
        (binding.problemFilterRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        // With no item animator at all, each notifyDataSetChanged redraws rows without change
        // animations.
        binding.problemFilterRecyclerview.itemAnimator = null
        // The adapter gets a new list holding the same row objects as allList, so later removals
        // from allList do not reach it.
        adapter = MultiItemTypeAdapter(context, allList.toList())
        initDelegate()
        // The first lambda receives the entered filter name and saves it; the second one does
        // nothing.
        filterSaveDialog = FilterSaveDialog(mContext, { saveFilter(it) }, {})
    }

    /**
     * Scratch list for the select delegate's callback: it is refilled from the adapter's rows,
     * edited, and then copied back into the adapter.
     */
    var newAllList: MutableList<ProblemFilterResult>? = mutableListOf()
    /**
     * Decides which class name is handed to the store picker in the contact delegate's default
     * branch.
     */
    private var isFromBatch = false
    /**
     * Builds new delegate instances bound to this fragment's state, registers them on the current
     * adapter and attaches that adapter to the list. It must run after every adapter replacement,
     * or the new adapter has no delegates. hideItems runs last, so the oprail option marks are
     * applied again.
     */
    private fun initDelegate() {
        // Screen width in pixels minus the dp40 dimension; this width is passed to the select
        // delegate.
        val widthPixels = DisplayMetrics().also {
            mContext.windowManager.defaultDisplay.getMetrics(it)
        }.widthPixels - resources.getDimensionPixelOffset(R.dimen.dp40)
        // The callback gets the options of the tapped select row. getSourceNum turns their checked
        // ids into a string such as "1,3". That string decides which options of the row with id 4
        // stay clickable, and every non-"all" option there is unchecked. Any value without a
        // branch below, such as "2,5", leaves the rows untouched.
        selectDelegate = ProblemThreeSelectDelegate(mContext, titles, widthPixels, false, false, false, { list ->
            newAllList?.clear()
            // newAllList mirrors what the adapter shows, so it is refilled from the rows the
            // adapter currently holds.
            newAllList?.addAll(adapter?.datas?.filterIsInstance<ProblemFilterResult>() ?: allList)
            // Options are matched by display text, so the localized "all" label is what marks the
            // option that gets checked.
            val all = mContext.resources.getString(R.string.text_all)
            // Id of the row whose options are rewritten, not a list index.
            val pos = 4
            val filterList = newAllList!!
            filterList.indices.forEach {
                // The when runs for every row, but each branch first checks the row id, so only
                // the source row changes.
                when (getSourceNum(list)) {
                    "" -> {
                        // Nothing checked apart from index 1 gives "": every option of that row
                        // becomes unclickable and only the "all" option stays checked.
                        if (filterList[it].id == pos) {
                            for (data in filterList.get(it).list) {
                                data.isClickable = false
                                data.isChecked = data.name == all
                            }
                        }
                    }
                    "1", "1,2" -> {
                        // Options whose names are in this list become unclickable, every other
                        // option becomes clickable, and all except "all" are unchecked.
                        val list =
                            listOf(
                                mContext.resources.getString(R.string.btn_manage_xianxun_video),
                                mContext.resources.getString(R.string.store_home_cruise),
                                mContext.resources.getString(R.string.stores_introspection)
                            )
                        if (filterList[it].id == pos) {
                            for (data in filterList.get(it).list) {
                                if (data.name == all) {
                                    data.isChecked = true
                                } else {
                                    data.isClickable = !list.contains(data.name)
                                    data.isChecked = false
                                }
                            }
                        }
                    }
                    "2" -> {
                        // Same rule with a two-name list; for example, an option named like
                        // store_home_cruise ends up unclickable and unchecked.
                        val list =
                            listOf(
                                mContext.resources.getString(R.string.store_home_cruise),
                                mContext.resources.getString(R.string.btn_manage_xianxun_video)
                            )
                        if (filterList[it].id == pos) {
                            for (data in filterList.get(it).list) {
                                if (data.name == all) {
                                    data.isChecked = true
                                } else {
                                    data.isClickable = !list.contains(data.name)
                                    data.isChecked = false
                                }
                            }
                        }
                    }
                    "3", "1,3", "2,3", "1,2,3" -> {
                        // The widest list, used whenever plan type 3 is part of the selection:
                        // seven named sources become unclickable.
                        val list =
                            listOf(
                                mContext.resources.getString(R.string.btn_manage_xianxun_video),
                                mContext.resources.getString(R.string.store_home_cruise),
                                mContext.resources.getString(R.string.stores_introspection),
                                mContext.resources.getString(R.string.sence_sence_task),
                                mContext.resources.getString(R.string.bird_discovery),
                                mContext.resources.getString(R.string.ai_cruise_shop),
                                getString(R.string.snapshot)
                            )
                        if (filterList[it].id == pos) {
                            for (data in filterList.get(it).list) {
                                if (data.name == all) {
                                    data.isChecked = true
                                } else {
                                    data.isClickable = !list.contains(data.name)
                                    data.isChecked = false
                                }
                            }
                        }
                    }
                }
            }
            // Clearing and refilling keeps the same adapter and delegates, so no initDelegate call
            // is needed here.
            adapter?.datas?.clear()
            adapter?.datas?.addAll(newAllList!!.toList())
            adapter?.notifyDataSetChanged()
        }, {})
        // onTimeClick reports a row id; getRealPos turns it into the allList index that the date
        // dialog writes into.
        timeDelegate = NewProblemTimeDelegate(mContext as Context, false, false, object : IProblemFilterCallback {
            override fun onItemClick(pos: Int, type: Int) {}
            override fun onTimeClick(pos: Int, isStartTime: Boolean, info: String?) {
                showDatePopWindow(isStartTime, getRealPos(pos), info)
            }

            override fun onClearInfo(type: Int) {}
        })
        // Same handling as the time delegate, used for the expiration date row.
        expirationTimeDelegate = NewProblemExpirationTimeDelegate(mContext as Context, false, object : IProblemFilterCallback {
            override fun onItemClick(pos: Int, type: Int) {}
            override fun onTimeClick(pos: Int, isStartTime: Boolean, info: String?) {
                showDatePopWindow(isStartTime, getRealPos(pos), info)
            }

            override fun onClearInfo(type: Int) {}
        })
        // Records the tapped row id and opens the category screen with the current selection. The
        // answer arrives as CheckSelectEvent and is written into that row.
        checkDelegate = NewProblemCheckDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onItemClick(resId: Int, type: Int) {
                selectId = resId
                val bundle = Bundle()
                bundle.putSerializable("data", selecCheckList as Serializable)
                bundle.putBoolean("boolean", true)
                readyGo(CheckCategoryActivity::class.java, bundle)
            }

            override fun onTimeClick(pos: Int, isStartTime: Boolean, info: String?) {}
            override fun onClearInfo(type: Int) {}
        })
        // One callback serves several rows, and the click type chooses the picker. Each picker's
        // answer returns as an event that writes into the row stored in selectId.
        contactDelegate = NewProblemContactDelegate(mContext as Context, false, object : IProblemFilterCallback {
            override fun onItemClick(id: Int, type: Int) {
                selectId = id
                // Types 4, 12 and 13 pass their own pre-selected user list, so each contact row
                // keeps a separate selection.
                when (type) {
                    4 -> {
                        getContact("CONTACT_MUTI", selectUsers, type)
                    }

                    12 -> {
                        getContact("CONTACT_MUTI", createrUsers, type)
                    }

                    13 -> {
                        getContact("CONTACT_MUTI", copyUsers, type)
                    }

                    18 -> {
                        val bundle = Bundle()
                        // The store type screen gets the current id of the row with id 20; that
                        // row must be present, or getRealPos returns -1 and the lookup throws.
                        bundle.putString("data", allList[getRealPos(20)].contact?.id)
                        readyGo(StoreTypeActivity::class.java, bundle)
                    }

                    15 -> {
                        val bundle = Bundle()
                        bundle.putBoolean("boolean", true)
                        readyGo(PlanTaskNameActivity::class.java, bundle)
                    }

                    // The chosen task comes back as ProblemTaskNameBean, whose source type is
                    // stored in shop.userId.
                    9 -> {
                        readyGo(ProblemTaskNameActivity::class.java)
                    }

                    11 -> {
                        val bundle = Bundle()
                        // The current shop id of the selected row is passed so the tag screen can
                        // show the existing choice; the answer returns as ProblemTagEvent.
                        bundle.putString("INTENT_TAG_LIST ", allList[getRealPos(selectId)].shop?.id)
                        bundle.putBoolean("INTENT_FLAG", true)
                        readyGo(ProblemTagActivity::class.java, bundle)
                    }

                    else -> {
                        // idList parses the selected row's shop id into a map; a null map is
                        // passed when that id is empty.
                        val fromClassName = if (isFromBatch) "ProblemRecheckNewActivity" else "ProblemChangeActivity"
                        IntentUtils.Builder(mContext).setIntentType(100).setClassName(fromClassName).setShopList(idList).build().goToStoreSelect()
                    }
                }
            }

            override fun onTimeClick(pos: Int, isStartTime: Boolean, info: String?) {}
            // Types 4 and 12 empty their user list, and any other type, including 13, only drops
            // mFavorShop. The row's displayed text is not changed here.
            override fun onClearInfo(type: Int) {
                when (type) {
                    4 -> {
                        if (!ListUtils.isEmpty(selectUsers)) {
                            selectUsers.clear()
                        }
                    }

                    12 -> {
                        if (!ListUtils.isEmpty(createrUsers)) {
                            createrUsers.clear()
                        }
                    }

                    else -> mFavorShop = null
                }
                adapter?.notifyDataSetChanged()
            }
        })
        // The selection travels through EasyDataStore under the key "CRUISE_TEMPLATE", and the
        // bundle carries only the key. The page tag set below is what the CruiseTemplateEvent
        // handler checks, so answers meant for other screens are ignored.
        templateDelegate = NewProblemTemplateFilterDelegate(mContext as Context, false, object : IProblemFilterCallback {
            override fun onItemClick(pos: Int, type: Int) {
                selectId = pos
                val bundle = Bundle()
                if (!ListUtils.isEmpty(selectTemplateList)) {
                    EasyDataStore.putData(requireContext(), "CRUISE_TEMPLATE", JSON.toJSONString(selectTemplateList))
                    bundle.putString("list", "CRUISE_TEMPLATE")
                }
                bundle.putString("intent.from.page", "ProblemDataManageFilterFragment")
                OvoRouter.build("/lib_patrol_shop/CruiseTemplateActivity").with(bundle).navigation()
            }

            override fun onTimeClick(pos: Int, isStartTime: Boolean, info: String?) {}
            override fun onClearInfo(type: Int) {
                clearTemplate()
            }
        })
        // The adapter asks each registered delegate which rows it draws; the casts are needed
        // because the delegates are typed for their own row models.
        adapter?.addItemViewDelegate(selectDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(timeDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(expirationTimeDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(checkDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(contactDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(templateDelegate as ItemViewDelegate<Any>)
        binding.problemFilterRecyclerview.adapter = adapter as RecyclerView.Adapter<*>?

        hideItems()
    }

    /**
     * In the oprail build, specific options get the id -1: index 5 of the row with id 0, and
     * indexes 9 and 11 of the row with id 4. These rows are shared objects, so the marks last
     * until the rows are parsed again. The indexes assume those rows have at least 6 and 12
     * options.
     */
    private fun hideItems() {
        val versionUtil = VersionUtil.getInstance(mContext.applicationContext)
        if (versionUtil != null && versionUtil.isOpretail) {
            if (getRealPos(0) != -1) {
                (allList[getRealPos(0)].list[5] as ProblemFilterData).id = -1
            }
            if (getRealPos(4) != -1) {
                (allList[getRealPos(4)].list[9] as ProblemFilterData).id = -1
                (allList[getRealPos(4)].list[11] as ProblemFilterData).id = -1
            }
        }
    }

    /**
     * With isFromAppealConfig false, the rows are parsed again from jsonList, dropping every edit.
     * With true, the current row objects are kept and only the dates, users, categories and
     * templates are reset.
     */
    fun reset(isFromAppealConfig: Boolean) {
        KLog.i(TAG, " reset()  ")
        selecCheckList.clear()
        // Reparsing yields new row objects, so any old adapter still points at the discarded rows
        // until it is replaced below.
        if (!isFromAppealConfig) {
            allList = JSON.parseArray(jsonList, ProblemFilterResult::class.java)
        }

        // The default range covers the last 30 days inclusive: start is 29 days before today, end
        // is today.
        if (getRealPos(6) != -1) {
            allList[getRealPos(6)].timeRange = 30
            allList[getRealPos(6)].startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
            allList[getRealPos(6)].endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        }
        // The oprail marks must be set again because the freshly parsed rows do not carry them.
        hideItems()
        // A shallow copy: the row with id 11 is dropped only from what is shown, while allList
        // keeps it. The index from getRealPos still matches because the order is the same.
        val clone = ArrayList(allList)
        if (getRealPos(11) != -1) {
            clone.removeAt(getRealPos(11))
        }

        if (!isAppeal && getRealPos(0) > -1) { //我创建的 or 全部~ 没有申诉选项 删除申诉选项
            KLog.i(TAG, "我创建的 or 全部~ 没有申诉选项 删除申诉选项")
            // Indexes 6, 7 and 8 are removed from the row's own option list, which is the same
            // object allList holds, so getParams stops seeing them too.
            val appealIndexList = clone[getRealPos(0)].list.subList(6, 9)
            clone[getRealPos(0)].list.removeAll(appealIndexList)
        }

        if (!isSendMe) { //我创建的 or 全部~
            KLog.i(TAG, "我创建的 or 全部~")
            // Both branches build the adapter from the copy, so the hidden row with id 11 stays
            // out of the list.
            adapter = MultiItemTypeAdapter(context, clone.toList())
            initDelegate()
        } else { //发给我的 or 全部~
            KLog.i(TAG, "发给我的 or 全部~")
            adapter = MultiItemTypeAdapter(context, clone.toList())
            initDelegate()
            initDelegate()
        }

        // 清理下数据
        if (selectUsers.isNotEmpty()) {
            // Emptying the pre-selected lists makes the contact pickers open with nothing chosen
            // after a reset.
            selectUsers.clear()
        }
        if (createrUsers.isNotEmpty()) {
            createrUsers.clear()
        }
        if (copyUsers.isNotEmpty()) {
            copyUsers.clear()
        }

        // The category delegate is reset before the final notify, so its redraw starts from an
        // empty state.
        checkDelegate?.resetCheck(false)
        clearTemplate()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the rows and the adapter but leaves jsonList alone, so a later reset(false) returns
     * to the jsonList rows instead of these.
     */
    fun setFilterList(list: List<ProblemFilterResult>) {
        allList = list
        adapter = MultiItemTypeAdapter(context, allList.toList())
        initDelegate()
        adapter?.notifyDataSetChanged()
    }

    /**
     * ContactSelectCallback is given the click type and this fragment, so the picked users can be
     * routed back to the matching row.
     */
    private fun getContact(type: String, selectList: MutableList<User>, sourceType: Int) {
        ContactManager.openContact(activity as Context?, type, false, false, false, selectList, ContactSelectCallback(sourceType, this))
    }

    /**
     * Priority 1 delivers this before default-priority subscribers on the same thread, and POSTING
     * runs it on the thread that posted the event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun onEventMainThread(event: ProblemCategoryChangedEvent?) {
        // The row is looked up before the null check, so selectId must name a present row even
        // when the event is null.
        val checkItem = allList[getRealPos(selectId)].checkItem
        if (event != null) {
            classify = event.classify
            ruleIdList.clear()
            ruleIdList = event.idList.toMutableList()
            val builder = StringBuilder()
            // The text is the classification name followed by ";", then the rule names joined with
            // "- -". For example, classification "A" with rules "x" and "y" gives "A;x- -y", and
            // no rules gives "A;".
            builder.append(if (classify?.name == null) "" else classify?.name + ";")
            if (!ListUtils.isEmpty(event.idList)) {
                val size = ruleIdList.size
                val size2 = ruleIdList.size
                for (i1 in 0 until size2) {
                    builder.append(ruleIdList[i1].name)
                    if (i1 != size - 1) {
                        builder.append("- -")
                    }
                }
            }
            // The combined text is also written back into classify's own name, so classify no
            // longer holds the plain name.
            classify?.name = builder.toString()

            checkItem?.name = builder.toString()
            checkItem?.id = classify?.id
        } else {
            checkItem?.name = ""
            checkItem?.id = ""
            classify = null
            ruleIdList.clear()
        }
        checkDelegate!!.resetCheck(false)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * A null event or store is ignored. Otherwise the store's name and id, as text, go into the
     * shop field of the row stored in selectId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        if (event == null || event.favorShop == null) {
            return
        }
        mFavorShop = event.favorShop
        allList[getRealPos(selectId)].shop?.name = mFavorShop?.name
        allList[getRealPos(selectId)].shop?.id = mFavorShop?.id.toString()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reloads the saved row JSON and keeps only the rows with check true. These become both
     * allList and jsonList, and reset(false) then parses them into fresh rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemFilterEvent?) {
        KLog.i(TAG, "onEventMainThread(event: ProblemFilterEvent?)~")
        if (event != null) {
            // The saved value is read under the same key updateSearchInfo writes; when nothing was
            // saved, the current jsonList is the default.
            val param = SharedPreferencesUtils.getInstance("TeldatroCache")?.getParam(requireContext(), "problem_filter_pending_data_manage", jsonList) as String
            val parseArray = JSON.parseArray(param, ProblemFilterResult::class.java)
            val allList: MutableList<ProblemFilterResult> = mutableListOf()
            for (result in parseArray!!) {
                if (result.check) {
                    allList.add(result)
                }
            }
            // The local list shadows the field, so this.allList is needed to replace the rows.
            this.allList = allList
            jsonList = Gson().toJson(allList)
            KLog.i(TAG, "new filter json:$jsonList")
            reset(false)
        }
    }

    /**
     * Takes the picked list from the category screen and writes the joined names and ids into the
     * row stored in selectId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckSelectEvent) {
        val element = allList[getRealPos(selectId)]
        val checkItem = element.checkItem
        // This clears the old list object before the field is pointed at the event's list; the new
        // list is used as it arrived.
        selecCheckList.clear()
        selecCheckList = event.selectList
        checkItem?.name = getCategoryStr()
        checkItem?.id = getCategoryIds()
        checkDelegate!!.resetCheck(false)
        adapter!!.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseTemplateEvent) {
        if (event.fromPageTag == "ProblemDataManageFilterFragment") {
            selectTemplateList.clear()
            // An empty result clears allTemplateId and the row's template entry. Returning here
            // also keeps getAllTemplateId/Name away from an empty list, where cutting the last
            // character would throw.
            if (event.list.size <= 0) {
                allTemplateId = ""
                allList[getRealPos(selectId)].tempate?.name = ""
                allList[getRealPos(selectId)].tempate?.id = ""
                adapter?.notifyDataSetChanged()
                return
            }
            // The cast keeps the event's own list object, not a copy.
            selectTemplateList = event.list as MutableList<CruiseTemplateResult>
            // Both joins run only on a non-empty list, so removing their trailing comma is safe
            // here.
            allTemplateId = getAllTemplateId(event.list)
            val allTemplateName = getAllTemplateName(event.list)
            allList[getRealPos(selectId)].tempate?.name = allTemplateName
            allList[getRealPos(selectId)].tempate?.id = allTemplateId
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The task id and name go into the shop field. The task source type is stored in shop.userId,
     * which getParams later sends as taskSourceType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemTaskNameBean?) {
        if (event != null) {
            val shop = allList[getRealPos(selectId)].shop
            shop?.name = event.taskName
            shop?.id = event.taskId.toString()
            shop?.userId = event.taskSourceType.toString()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Comma-joined tag ids and names are stored in the selected row's shop field, which getParams
     * reads for the row with id 14.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemTagEvent?) {
        if (event != null) {
            allList[getRealPos(selectId)].shop?.apply {
                name = event.name
                id = event.ids
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Names and ids are joined with commas in step. For example, beans (1, "a") and (2, "b") give
     * the name "a,b" and the id "1,2"; an empty list gives "" for both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: List<PlanNameBean>?) {
        if (event != null) {
            val builder = StringBuilder()
            val ids = StringBuilder()
            for (i in event.indices) {
                builder.append(event[i].name)
                ids.append(event[i].id)
                if (i != event.size - 1) {
                    builder.append(",")
                    ids.append(",")
                }
            }
            allList[getRealPos(selectId)].contact?.apply {
                name = builder.toString()
                id = ids.toString()
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Store types are joined with commas; a null storeType list sets both fields to null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemStoreTypeEvent) {
        allList[getRealPos(selectId)].contact?.name = event.storeType?.joinToString(",") { it.name.toString() }
        allList[getRealPos(selectId)].contact?.id = event.storeType?.joinToString(",") { it.id.toString() }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Joins the names of checked entries with commas and removes the last comma. For example, A
     * checked, B unchecked and C checked gives "A,C"; nothing checked gives "".
     */
    fun getCategoryStr(): String {
        val builder = StringBuilder()
        for (obj in selecCheckList) {
            if (obj.hasChecked) {
                builder.append(obj.name).append(",")
            }
        }
        return if (builder.isNotEmpty()) builder.substring(0, builder.length - 1) else ""
    }

    /**
     * Same join as getCategoryStr but over ids, so names and ids stay in the same order.
     */
    fun getCategoryIds(): String {
        val builder = StringBuilder()
        for (obj in selecCheckList) {
            if (obj.hasChecked) {
                builder.append(obj.id).append(",")
            }
        }
        return if (builder.isNotEmpty()) builder.substring(0, builder.length - 1) else ""
    }

    /**
     * pos is already an allList index; the choice is written to that row's start or end time and
     * the list is redrawn.
     */
    private fun showDatePopWindow(isStart: Boolean, pos: Int, info: String?) {
        ymdDialog = SweetYMDHMDialog(
            activity,
            object : MonthSelectView.CallBack {
                override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                    try {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        // The Date constructor counts years from 1900 and months from 0. For
                        // example, year Y, month 3, day 7 becomes Date(Y - 1900, 2, 7), which
                        // formats to "Y-03-07".
                        val date_ = Date(year - 1900, month - 1, date)
                        val str_date = simpleDateFormat.format(date_)
                        ymdDialog!!.dismiss()
                        if (isStart) {
                            allList[pos].startTime = str_date
                        } else {
                            allList[pos].endTime = str_date
                        }
                        adapter!!.notifyDataSetChanged()
                        // A start after the end shows a toast but the chosen value is kept; the
                        // commit button checks again before committing.
                        compareDate(pos)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun cancel() {
                    ymdDialog!!.dismiss()
                }
            },
            1
        )
        // When the row already has a value, the dialog opens on that date instead of its default.
        if (!TextUtils.isEmpty(info)) {
            ymdDialog!!.setPointTimeMills(DateChangeUtils.transForMills(info))
        }
        ymdDialog!!.show()
    }

    /**
     * Only a compareTwoDate result of 1 counts as an error; any other result passes.
     */
    private fun compareDate(pos: Int): Boolean {
        if (DateChangeUtils.compareTwoDate(allList[pos].startTime, allList[pos].endTime) == 1) {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
            return false
        }
        return true
    }

    /**
     * Both empty counts as no filter and passes, exactly one empty is an error, and otherwise the
     * order of the two dates decides.
     */
    private fun compareDate(start: String?, end: String?): Boolean {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            return true
        }
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
            return false
        }
        if (DateChangeUtils.compareTwoDate(start, end) == 1) {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events are still handled while the
        // view is destroyed but the fragment is alive.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun handlerMessage(msg: Message) {}
    override fun onRealResume() {}
    override fun onRealPause() {}
    /**
     * Joins the ids of checked options, skipping index 1. For example, index 1 (id 0), index 2 (id
     * 1) and index 4 (id 3) checked give "1,3"; nothing else checked gives "".
     */
    fun getSourceNum(list: List<ProblemFilterData>): String {
        val builder = StringBuilder()
        for (i in list.indices) {
            if (list[i].isChecked && i != 1) {
                builder.append(list[i].id).append(",")
            }
        }
        return if (!TextUtils.isEmpty(builder.toString())) {
            builder.toString().substring(0, builder.toString().length - 1)
        } else {
            ""
        }
    }

    /**
     * Linear search by row id, returning the allList index or -1. The shown list may differ from
     * allList, but every caller writes into allList, so the index is used there. Positions change
     * when rows are removed, so callers resolve the id each time.
     */
    fun getRealPos(id: Int): Int {
        var i = 0
        while (i < allList.size) {
            KLog.i(TAG, "search id:$id ,current item id:${allList[i].id} pos:$i")
            if (id == allList[i].id) {
                break
            }
            i++
        }
        return if (i >= allList.size) -1 else i
    }

    /**
     * Joins the ids with commas and cuts the last character. For example, ids 5 and 8 give "5,8".
     * The list must not be empty.
     */
    private fun getAllTemplateId(list: List<CruiseTemplateResult>): String {
        val builder = StringBuilder()
        for (result in list) {
            builder.append(result.id + ",")
        }
        return builder.toString().substring(0, builder.toString().length - 1)
    }

    /**
     * Same join as getAllTemplateId over the names, in the same order.
     */
    private fun getAllTemplateName(list: List<CruiseTemplateResult>): String {
        val builder = StringBuilder()
        for (result in list) {
            builder.append(result.name + ",")
        }
        return builder.toString().substring(0, builder.toString().length - 1)
    }

    /**
     * Only the stored ids and the selection are cleared; the template row's displayed name and id
     * stay until the row itself is changed.
     */
    fun clearTemplate() {
        allTemplateId = ""
        selectTemplateList.clear()
    }

    /**
     * Turns the selected row's shop id into a map from id to itself, for example "S_12,S_34,"
     * becomes {12=12, 34=34}. It is null when the id is empty. A piece that is not a number after
     * removing "S_" throws in toInt.
     */
    private val idList: MutableMap<Int, Int>?
        get() {
            if (TextUtils.isEmpty(allList[getRealPos(selectId)].shop?.id)) {
                return null
            }
            var shopIdList: List<String> = ArrayList()
            val updataId = allList[getRealPos(selectId)].shop?.id
            if (updataId != null) {
                // the stored id string ends with a separator, drop it before splitting
                shopIdList = Regex(",").split(updataId.substring(0, updataId.length - 1), 0)
            }
            if (ListUtils.isEmpty(shopIdList)) {
                return null
            }
            val mListIds: MutableMap<Int, Int> = HashMap()
            for (id in shopIdList) {
                mListIds[id.replace("S_", "").toInt()] = id.replace("S_", "").toInt()
            }
            return mListIds
        }

    /**
     * Runs the commit button's listener, so the same date validation and callback apply.
     */
    fun clickAudioConfirm() {
        binding.problemFilterCommit.performClick()
    }

    /**
     * Rebuilds every row from the asset file and applies a saved search. Each non-null field of
     * SearchInfo checks the row at a fixed list index and sets its options or values. Only checked
     * rows are then shown, and the check flags are saved through tempSpList. Rows are addressed by
     * index, not id, so the asset order must match these indexes.
     */
    fun updateSearchInfo(searchInfo: String?) {
        // For a null or empty string the whole block is skipped, and the save step below writes
        // whatever tempSpList already holds, which is empty until a first non-empty call.
        if (!searchInfo.isNullOrEmpty()) {
            val jsonString = AssetsUtils.loadText(mContext as Context, "problem_filter_pending.json")
            allList = JSON.parseArray(jsonString, ProblemFilterResult::class.java)
            tempSpList = JSON.parseArray(jsonString, ProblemFilterResult::class.java)
            // Every row starts unchecked; each SearchInfo field present below turns its row back
            // on.
            for (result in allList) {
                result.check = false
            }
            for (result in tempSpList!!) {
                result.check = false
            }
            val searchInfoBean: SearchInfo? = JSON.parseObject(searchInfo, SearchInfo::class.java)
            // A present status list checks the row, and an empty string leaves its options at the
            // asset defaults. Otherwise option index 1 is unchecked and each code checks one
            // option. If the option at index i has id i - 1, this reverses the status mapping in
            // getParams, for example code "5" checks index 2.
            if (searchInfoBean?.problemStatuses != null) {
                tempSpList!![0].check = true
                allList[0].check = true
                if (searchInfoBean.problemStatuses != "") {
                    (allList[0].list[1] as ProblemFilterData).setChecked(false)
                    val strings = searchInfoBean.problemStatuses?.split(",") as MutableList<String>
                    for (string in strings) {
                        when (string) {
                            "2" -> {
                                (allList[0].list[5] as ProblemFilterData).setChecked(true)
                            }

                            "3" -> {
                                (allList[0].list[3] as ProblemFilterData).setChecked(true)
                            }

                            "4" -> {
                                (allList[0].list[4] as ProblemFilterData).setChecked(true)
                            }

                            "5" -> {
                                (allList[0].list[2] as ProblemFilterData).setChecked(true)
                            }

                            "-3" -> {
                                (allList[0].list[7] as ProblemFilterData).setChecked(true)
                            }

                            "-4" -> {
                                (allList[0].list[8] as ProblemFilterData).setChecked(true)
                            }

                            "-5" -> {
                                (allList[0].list[6] as ProblemFilterData).setChecked(true)
                            }

                            "-6" -> {
                                (allList[0].list[9] as ProblemFilterData).setChecked(true)
                            }

                            "7" -> {
                                (allList[0].list[10] as ProblemFilterData).setChecked(true)
                            }
                        }
                    }
                }
            }
            // "1" checks index 2, "2" checks index 3, and any other value checks index 1 again.
            if (searchInfoBean?.isInvalid != null) {
                tempSpList!![1].check = true
                allList[1].check = true
                (allList[1].list[1] as ProblemFilterData).setChecked(false)
                when (searchInfoBean.isInvalid) {
                    "1" -> (allList[1].list[2] as ProblemFilterData).setChecked(true)

                    "2" -> (allList[1].list[3] as ProblemFilterData).setChecked(true)

                    else -> (allList[1].list[1] as ProblemFilterData).setChecked(true)
                }
            }
            // Priority "3", "2" and "1" check indexes 2, 3 and 4, and any other value checks index
            // 1 again.
            if (searchInfoBean?.priority != null) {
                tempSpList!![2].check = true
                allList[2].check = true
                (allList[2].list[1] as ProblemFilterData).setChecked(false)
                when (searchInfoBean.priority) {
                    "3" -> {
                        (allList[2].list[2] as ProblemFilterData).setChecked(true)
                    }

                    "2" -> {
                        (allList[2].list[3] as ProblemFilterData).setChecked(true)
                    }

                    "1" -> {
                        (allList[2].list[4] as ProblemFilterData).setChecked(true)
                    }

                    else -> {
                        (allList[2].list[1] as ProblemFilterData).setChecked(true)
                    }
                }
            }
            // An empty plan type leaves the row unchecked. Each known combination checks its
            // options and sets which options of the source row at index 4 are clickable. A
            // combination without a branch, such as "3,1", leaves all its options unchecked.
            if (searchInfoBean?.planType != null && searchInfoBean.planType != "") {
                tempSpList!![3].check = true
                allList[3].check = true
                (allList[3].list[1] as ProblemFilterData).setChecked(false)
                when (searchInfoBean.planType) {
                    "1" -> {
                        (allList[3].list[2] as ProblemFilterData).setChecked(true)
                        // Indexes 1, 2, 3 and 10 of the source row become unclickable and all
                        // others clickable.
                        setPlanClickable(listOf(1, 2, 3, 10))
                    }

                    "2" -> {
                        (allList[3].list[3] as ProblemFilterData).setChecked(true)
                        setPlanClickable(listOf(1, 2, 3))
                    }

                    "3" -> {
                        (allList[3].list[4] as ProblemFilterData).setChecked(true)
                        // Any selection that includes plan type 3 uses the fixed rule in
                        // setPlanClickableByRule.
                        setPlanClickableByRule()
                    }

                    "1,2" -> {
                        (allList[3].list[2] as ProblemFilterData).setChecked(true)
                        (allList[3].list[3] as ProblemFilterData).setChecked(true)
                        setPlanClickable(listOf(1, 2, 3, 10))
                    }

                    "1,3" -> {
                        (allList[3].list[2] as ProblemFilterData).setChecked(true)
                        (allList[3].list[4] as ProblemFilterData).setChecked(true)
                        setPlanClickableByRule()
                    }

                    "2,3" -> {
                        (allList[3].list[3] as ProblemFilterData).setChecked(true)
                        (allList[3].list[4] as ProblemFilterData).setChecked(true)
                        setPlanClickableByRule()
                    }

                    "1,2,3" -> {
                        (allList[3].list[2] as ProblemFilterData).setChecked(true)
                        (allList[3].list[3] as ProblemFilterData).setChecked(true)
                        (allList[3].list[4] as ProblemFilterData).setChecked(true)
                        setPlanClickableByRule()
                    }
                }
            }
            // Several request codes fold into one option, for example "9", "13" and "21" all check
            // index 2, and "8", "14" and "15" check index 3. This reverses the way getParams
            // expands one option into several codes.
            if (searchInfoBean?.sourceTypes != null) {
                tempSpList!![4].check = true
                allList[4].check = true
                if (searchInfoBean.sourceTypes != "") {
                    (allList[4].list[1] as ProblemFilterData).setChecked(false)
                    val strings = searchInfoBean.sourceTypes?.split(",") as MutableList<String>
                    for (string in strings) {
                        // An unknown code keeps -1 and checks nothing.
                        var value = -1
                        when (string) {
                            "4" -> {
                                value = 5
                            }

                            "9", "13", "21" -> {
                                value = 2
                            }

                            "10" -> {
                                value = 9
                            }

                            "2" -> {
                                value = 7
                            }

                            "7" -> {
                                value = 8
                            }

                            "12", "17" -> {
                                value = 10
                            }

                            "16" -> {
                                value = 11
                            }

                            "6" -> {
                                value = 12
                            }

                            "3" -> {
                                value = 4
                            }

                            "14", "15" -> {
                                value = 3
                            }

                            "8" -> {
                                value = 3
                            }

                            "1" -> {
                                value = 6
                            }
                        }
                        if (value >= 0) {
                            (allList[4].list[value] as ProblemFilterData).setChecked(true)
                        }
                    }
                }
            }
            // "1" checks index 2, "0" checks index 3, and any other value checks index 1 again.
            if (searchInfoBean?.isAutoPass != null) {
                tempSpList!![5].check = true
                allList[5].check = true
                (allList[5].list[1] as ProblemFilterData).setChecked(false)
                when (searchInfoBean.isAutoPass) {
                    "1" -> (allList[5].list[2] as ProblemFilterData).setChecked(true)
                    "0" -> (allList[5].list[3] as ProblemFilterData).setChecked(true)
                    else -> (allList[5].list[1] as ProblemFilterData).setChecked(true)
                }
            }
            // "7" and "30" set a preset range. Any other value sets -1 and copies whichever of
            // start and end are present.
            if (searchInfoBean?.timeRange != null) {
                tempSpList!![6].check = true
                allList[6].check = true
                when (searchInfoBean.timeRange) {
                    "7" -> {
                        allList[6].timeRange = 7
                    }

                    "30" -> {
                        allList[6].timeRange = 30
                    }

                    else -> {
                        allList[6].timeRange = -1
                        searchInfoBean.startTime?.let { allList[6].startTime = it }
                        searchInfoBean.endTime?.let { allList[6].endTime = it }
                    }
                }
            } else {
                // With no range and no dates the row defaults to 30. When a date is given, a
                // custom range is set only if neither value is an empty string, and a null value
                // passes that test.
                if (searchInfoBean?.startTime == null && searchInfoBean?.endTime == null) {
                    tempSpList!![6].check = true
                    allList[6].check = true
                    allList[6].timeRange = 30
                } else {
                    tempSpList!![6].check = true
                    allList[6].check = true
                    if (searchInfoBean?.startTime != "" && searchInfoBean?.endTime != "") {
                        allList[6].timeRange = -1
                        searchInfoBean?.startTime?.let { allList[6].startTime = it }
                        searchInfoBean?.endTime?.let { allList[6].endTime = it }
                    }
                }
            }
            // A single end date becomes both ends of the expiration row; expiration start or end,
            // when present, overrides it just below.
            if (searchInfoBean?.endDate != null) {
                tempSpList!![7].check = true
                allList[7].check = true
                allList[7].startTime = searchInfoBean.endDate
                allList[7].endTime = searchInfoBean.endDate
            }
            if (searchInfoBean?.expirationDateStart != null || searchInfoBean?.expirationDateEnd != null) {
                tempSpList!![7].check = true
                allList[7].check = true
                allList[7].startTime = searchInfoBean?.expirationDateStart
                allList[7].endTime = searchInfoBean?.expirationDateEnd
            }
            // The picker is seeded with template objects that carry only their id, so the row
            // keeps the names from the saved search.
            if (searchInfoBean?.checkTemplateIds != null) {
                tempSpList!![8].check = true
                allList[8].check = true
                allList[8].tempate?.id = searchInfoBean.checkTemplateIds
                allList[8].tempate?.name = searchInfoBean.checkTemplateNames
                selectTemplateList.clear()
                val list = searchInfoBean.checkTemplateIds?.split(",")?.toMutableList() ?: mutableListOf()
                for (s in list) {
                    selectTemplateList.add(CruiseTemplateResult(s))
                }
            }
            if (searchInfoBean?.problemClassifyIds != null) {
                tempSpList!![9].check = true
                allList[9].check = true
                if (searchInfoBean.problemClassifyIds != "") {
                    allList[9].checkItem?.id = searchInfoBean.problemClassifyIds
                    allList[9].checkItem?.name = searchInfoBean.problemClassifyNames
                }
                // The row shows the saved ids and names, but the category screen opens with no
                // earlier selection.
                selecCheckList.clear()
            }
            if (searchInfoBean?.userIds != null) {
                tempSpList!![10].check = true
                allList[10].check = true
                allList[10].contact?.id = searchInfoBean.userIds
                allList[10].contact?.name = searchInfoBean.userNames
                selectUsers.clear()
                val list = searchInfoBean.userIds?.split(",")?.toMutableList() ?: mutableListOf()
                for (s in list) {
                    // Each id becomes a User; an empty piece keeps User's default id, and a
                    // non-numeric piece throws in toInt.
                    val user = User().apply {
                        if (s.isNotEmpty()) {
                            this.id = s.toInt()
                        }
                    }
                    selectUsers.add(user)
                }
            }
            // The node row stays unchecked, so it is not shown. When the host is
            // ProblemChangeActivity, the values go to it, and an absent nodeIds sends empty
            // strings.
            if (searchInfoBean?.nodeIds != null) {
                tempSpList!![11].check = false
                allList[11].check = false
                allList[11].shop?.id = searchInfoBean.nodeIds
                allList[11].shop?.name = searchInfoBean.nodeNames
                (activity as? ProblemChangeActivity)?.updateShopInfo(searchInfoBean.nodeIds, searchInfoBean.nodeNames)
            } else {
                (activity as? ProblemChangeActivity)?.updateShopInfo("", "")
            }
            // Task id and name are restored, but shop.userId is not, so no task source type is
            // kept.
            if (searchInfoBean?.taskId != null) {
                tempSpList!![12].check = true
                allList[12].check = true
                allList[12].shop?.id = searchInfoBean.taskId
                allList[12].shop?.name = searchInfoBean.taskName
            }
            // Codes "0" to "3" check indexes 2 to 5 after index 1 is unchecked. A missing
            // openStatus still checks the row with its default options.
            if (searchInfoBean?.openStatus != null) {
                tempSpList!![13].check = true
                allList[13].check = true
                if (searchInfoBean.openStatus != "") {
                    (allList[13].list[1] as ProblemFilterData).setChecked(false)
                    val strings = searchInfoBean.openStatus?.split(",") as MutableList<String>
                    for (string in strings) {
                        when (string) {
                            "0" -> {
                                (allList[13].list[2] as ProblemFilterData).setChecked(true)
                            }

                            "1" -> {
                                (allList[13].list[3] as ProblemFilterData).setChecked(true)
                            }

                            "2" -> {
                                (allList[13].list[4] as ProblemFilterData).setChecked(true)
                            }

                            "3" -> {
                                (allList[13].list[5] as ProblemFilterData).setChecked(true)
                            }
                        }
                    }
                }
            } else {
                tempSpList!![13].check = true
                allList[13].check = true
            }
            if (searchInfoBean?.tagIds != null) {
                tempSpList!![14].check = true
                allList[14].check = true
                allList[14].shop?.id = searchInfoBean.tagIds
                allList[14].shop?.name = searchInfoBean.tagNames
            }
            if (searchInfoBean?.createrId != null) {
                tempSpList!![15].check = true
                allList[15].check = true
                allList[15].contact?.id = searchInfoBean.createrId
                allList[15].contact?.name = searchInfoBean.createrName
                createrUsers.clear()
                val list = searchInfoBean.createrId?.split(",")?.toMutableList() ?: mutableListOf()
                for (s in list) {
                    val user = User().apply {
                        if (s.isNotEmpty()) {
                            this.id = s.toInt()
                        }
                    }
                    createrUsers.add(user)
                }
            }
            // "0" checks index 2, "1" checks index 3, and any other value checks index 1 again.
            if (searchInfoBean?.isReformed != null) {
                tempSpList!![16].check = true
                allList[16].check = true
                (allList[16].list[1] as ProblemFilterData).setChecked(false)
                when (searchInfoBean.isReformed) {
                    "0" -> {
                        (allList[16].list[2] as ProblemFilterData).setChecked(true)
                    }

                    "1" -> {
                        (allList[16].list[3] as ProblemFilterData).setChecked(true)
                    }

                    else -> {
                        (allList[16].list[1] as ProblemFilterData).setChecked(true)
                    }
                }
            }
            if (searchInfoBean?.ccUserId != null) {
                tempSpList!![17].check = true
                allList[17].check = true
                allList[17].contact?.id = searchInfoBean.ccUserId
                allList[17].contact?.name = searchInfoBean.ccUserName
                copyUsers.clear()
                val list = searchInfoBean.ccUserId?.split(",")?.toMutableList() ?: mutableListOf()
                for (s in list) {
                    val user = User().apply {
                        if (s.isNotEmpty()) {
                            this.id = s.toInt()
                        }
                    }
                    copyUsers.add(user)
                }
            }
            if (searchInfoBean?.relatedIds != null) {
                tempSpList!![18].check = true
                allList[18].check = true
                allList[18].contact?.id = searchInfoBean.relatedIds
                allList[18].contact?.name = searchInfoBean.relatedNames
            }
            // "2", "1" and "0" check indexes 4, 3 and 2, and any other value checks index 1 again.
            if (searchInfoBean?.rejectCliamNum != null) {
                tempSpList!![19].check = true
                allList[19].check = true
                (allList[19].list[1] as ProblemFilterData).setChecked(false)
                when (searchInfoBean.rejectCliamNum) {
                    "2" -> {
                        (allList[19].list[4] as ProblemFilterData).setChecked(true)
                    }

                    "1" -> {
                        (allList[19].list[3] as ProblemFilterData).setChecked(true)
                    }

                    "0" -> {
                        (allList[19].list[2] as ProblemFilterData).setChecked(true)
                    }

                    else -> {
                        (allList[19].list[1] as ProblemFilterData).setChecked(true)
                    }
                }
            }
            if (searchInfoBean?.departmentType != null) {
                tempSpList!![20].check = true
                allList[20].check = true
                allList[20].contact?.id = searchInfoBean.departmentType
                allList[20].contact?.name = searchInfoBean.departmentTypeName
            }
            // Only checked rows are shown, while allList keeps every row, so getRealPos still
            // finds hidden rows.
            adapter = MultiItemTypeAdapter(context, allList.filter { it.check })
            initDelegate()
            adapter?.notifyDataSetChanged()
        }
        // filter builds a separate list first, so removing from tempSpList while walking it is not
        // an issue here.
        tempSpList.filter { it.id == 11 }.forEach { tempSpList.remove(it) }
        // jsonList becomes the checked rows of tempSpList, whose options are the asset defaults,
        // so a later reset(false) shows these rows with default values.
        jsonList = Gson().toJson(tempSpList!!.filter { it.check })
        val json = Gson().toJson(tempSpList!!)
        // The full list, including unchecked rows, is saved under the key the ProblemFilterEvent
        // handler reads back.
        SharedPreferencesUtils.getInstance("TeldatroCache")
            ?.setParam(context, "problem_filter_pending_data_manage", json)
    }

    /**
     * Indexes in the list become unclickable and every other index of the source row at index 4
     * becomes clickable. For example, listOf(1, 2, 3) leaves index 0 and indexes 4 onward
     * clickable.
     */
    private fun setPlanClickable(exceptionTypeList: List<Int>) {
        for (index in allList[4].list.indices) {
            (allList[4].list[index] as ProblemFilterData).isClickable = !exceptionTypeList.contains(index)
        }
    }

    /**
     * Fixed set used whenever plan type 3 is selected: indexes 1, 2, 3, 6, 9, 10, 11 and 12 become
     * unclickable.
     */
    private fun setPlanClickableByRule() {
        for (index in allList[4].list.indices) {
            (allList[4].list[index] as ProblemFilterData).isClickable = !(index == 1 || index == 2 || index == 3 || index == 6 || index == 9 || index == 10 || index == 11 || index == 12)
        }
    }

    /**
     * Sends the filter name, the mode type and the searchInfo JSON built from the current rows.
     * Success shows a toast and posts ProblemDataManageEvent so listeners can reload.
     */
    fun saveFilter(filterName: String) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("name", filterName)
        params.addBodyParameter("modelType", getModeTypeFromParent())
        getParams(params)
        OkHttpRequest.post(
            "shopweb-check/customizeProblemSearch/save",
            params,
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val json = JSONObject(data)
                    val isError = json.optBoolean("isError")
                    if (!isError) {
                        ToastUtil.showToast(mContext, R.string.save_succ)
                        EventBus.getDefault().post(ProblemDataManageEvent())
                    } else {
                        // An error with code "10000" shows the duplicate-name toast; any other
                        // error code shows nothing.
                        if (JSONObject(data).optString("code") == "10000") {
                            ToastUtil.showToast(mContext as Context, getString(R.string.statistics_name_duplicate))
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, msg: String?) {
                    super.onSuccessError(resultCode, msg)
                    ToastUtil.showToast(mContext as Context, msg)
                }

                override fun onFailure(errorNo: Int, strMsg: String?) {
                    super.onFailure(errorNo, strMsg)
                    ToastUtil.showToast(mContext as Context, strMsg)
                }
            })
    }

    /**
     * Defaults to 1 when the host is not ProblemChangeActivity or has no statistics fragment;
     * requireActivity throws if the fragment is detached.
     */
    private fun getModeTypeFromParent(): Int {
        val activity = requireActivity() as? ProblemChangeActivity
        return activity?.statisticsFragment?.modeType ?: 1
    }

    /**
     * One pass over allList collects each checked row's value into locals by row id. After the
     * loop, only the keys whose values were set are written into a JSON object, which is stored as
     * the searchInfo parameter. The id 4 branch reads planType, so it uses the plan types only
     * when the row with id 3 comes earlier in allList.
     */
    private fun getParams(params: OkHttpRequestParams) {
        val body = com.alibaba.fastjson.JSONObject()
        mProblemStatuses.clear()
        var problemClassifyIds: String? = null
        var problemClassifyNames: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var timeRange: String? = null
        var expirationDateStart: String? = null
        var expirationDateEnd: String? = null
        var checkTemplateIds: String? = null
        var checkTemplateNames: String? = null
        var isInvalid: String? = null
        var planType: String? = null
        var sourceTypes: String? = null
        var priority: String? = null
        var isAutoPass: String? = null
        var userIds: String? = null
        var userNames: String? = null
        var taskId: String? = null
        var taskName: String? = null
        var taskSourceType: String? = null
        var openStatus: String = ""
        var tagIds: String? = null
        var tagNames: String? = null
        var createrId: String? = null
        var createrName: String? = null
        var isReformed: String? = null
        var ccUserId: String? = null
        var ccUserName: String? = null
        var relatedIds: String? = null
        var relatedNames: String? = null
        var rejectCliamNum: String? = null
        var departmentType: String? = null
        var departmentTypeName: String? = null
        for (result in allList) {
            when (result.id) {
                // Options from index 1 on are mapped by id to status codes, each followed by a
                // comma. For example, ids 1 and 4 checked give "5,2,", sent as "5,2". An id with
                // no branch, such as -1 from hideItems, adds nothing.
                0 -> {
                    if (result.check) {
                        val list = allList[getRealPos(0)].list
                        if (list != null) {
                            for (i in 1 until list.size) {
                                val data = list[i]
                                val type = data.id
                                if (data.isChecked) {
                                    when (type) {
                                        0 -> {
                                            mProblemStatuses.append("")
                                        }

                                        1 -> {
                                            mProblemStatuses.append("5,")
                                        }

                                        2 -> {
                                            mProblemStatuses.append("3,")
                                        }

                                        3 -> {
                                            mProblemStatuses.append("4,")
                                        }

                                        4 -> {
                                            mProblemStatuses.append("2,")
                                        }

                                        5 -> {
                                            mProblemStatuses.append("-5,")
                                        }

                                        6 -> {
                                            mProblemStatuses.append("-3,")
                                        }

                                        7 -> {
                                            mProblemStatuses.append("-4,")
                                        }

                                        8 -> {
                                            mProblemStatuses.append("-6,")
                                        }

                                        9 -> {
                                            mProblemStatuses.append("7,")
                                        }
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(mProblemStatuses.toString())) {
                            val problemStatuses = mProblemStatuses.toString().substring(0, mProblemStatuses.toString().length - 1)
                            body.put("problemStatuses", problemStatuses)
                        } else {
                            // With no status chosen, an empty problemStatuses is sent only when
                            // the first row's click flag is set; this reads index 0, not the id
                            // lookup.
                            if (allList[0].click) {
                                body.put("problemStatuses", "")
                            }
                        }
                    }
                }

                // The last checked option wins. An id of "0" is sent as an empty string further
                // down.
                1 -> if (result.check) {
                    for (data in result.list) {
                        if (data.isChecked) {
                            isInvalid = data.id.toString()
                        }
                    }
                }

                2 -> if (result.check) {
                    for (data in result.list) {
                        if (data.isChecked) {
                            priority = data.id.toString()
                        }
                    }
                }

                // The checked plan ids as getSourceNum builds them, "" when none is checked. An
                // unchecked row leaves planType null, so the source row falls back to its default
                // mapping.
                3 -> if (result.check) {
                    planType = getSourceNum(result.list)
                } else {
                    planType = null
                }

                // map the chosen sources to request source types according to the plan types
                4 -> if (result.check) {
                    // Each checked source other than id 0 adds one or more codes with trailing
                    // commas. For example, with planType "" and ids 9 and 4 checked, sb is
                    // "9,13,21,4,", which is sent as "9,13,21,4".
                    val sb = StringBuilder()
                    for (data in result.list) {
                        if (data.isChecked && data.id != 0) {
                            if (planType != null) {
                                when (planType) {
                                    "" -> {
                                        // Ids 9, 8, 12 and 10 expand into extra codes; any other
                                        // id is sent as it is.
                                        if (data.id == 9) {
                                            sb.append(data.id).append(",13,21,")
                                        } else if (data.id == 8) {
                                            sb.append(data.id).append(",14,15,")
                                        } else if (data.id == 12) {
                                            sb.append(data.id).append(",17,")
                                        } else if (data.id == 10) {
                                            sb.append(data.id).append(",11,")
                                        } else {
                                            sb.append(data.id).append(",")
                                        }
                                    }

                                    "1" -> {
                                        // With plan type 1 alone, only the three named sources add
                                        // codes (13, 14 or 17) and their own id is not sent; any
                                        // other option adds nothing.
                                        if (data.name == mContext.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sb.append("13,")
                                        } else if (data.name == mContext.resources.getString(R.string.store_home_cruise)) {
                                            sb.append("14,")
                                        } else if (data.name == mContext.resources.getString(R.string.stores_introspection)) {
                                            sb.append("17,")
                                        }
                                    }

                                    "2" -> {
                                        // With plan type 2 alone, only the two named sources add
                                        // 21 or 15.
                                        if (data.name == mContext.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sb.append("21,")
                                        } else if (data.name == mContext.resources.getString(R.string.store_home_cruise)) {
                                            sb.append("15,")
                                        }
                                    }

                                    "3" -> {
                                        // With plan type 3 alone, ids are sent as they are, and 10
                                        // also adds 11.
                                        if (data.id == 10) {
                                            sb.append(data.id).append(",11,")
                                        } else {
                                            sb.append(data.id).append(",")
                                        }
                                    }

                                    "1,2" -> {
                                        if (data.name == mContext.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sb.append("13,21,")
                                        } else if (data.name == mContext.resources.getString(R.string.store_home_cruise)) {
                                            sb.append("14,15,")
                                        } else if (data.name == mContext.resources.getString(R.string.stores_introspection)) {
                                            sb.append("17,")
                                        }
                                    }

                                    "1,3" -> {
                                        // Each named source sends its own id plus the plan-1 code,
                                        // so for example a matching source with id 9 gives
                                        // "9,13,".
                                        if (data.name == mContext.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sb.append(data.id).append(",").append("13,")
                                        } else if (data.name == mContext.resources.getString(R.string.store_home_cruise)) {
                                            sb.append(data.id).append(",").append("14,")
                                        } else if (data.name == mContext.resources.getString(R.string.stores_introspection)) {
                                            sb.append(data.id).append(",").append("17,")
                                        } else if (data.id == 10) {
                                            sb.append(data.id).append(",11,")
                                        } else {
                                            sb.append(data.id).append(",")
                                        }
                                    }

                                    "2,3" -> {
                                        if (data.name == mContext.resources.getString(R.string.store_home_cruise)) {
                                            sb.append(data.id).append(",15,")
                                        } else if (data.name == mContext.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sb.append(data.id).append(",21,")
                                        } else if (data.id == 10) {
                                            sb.append(data.id).append(",11,")
                                        } else {
                                            sb.append(data.id).append(",")
                                        }
                                    }

                                    "1,2,3" -> {
                                        // The full combination expands the same way as the empty
                                        // plan type.
                                        if (data.id == 9) {
                                            sb.append(data.id).append(",13,21,")
                                        } else if (data.id == 8) {
                                            sb.append(data.id).append(",14,15,")
                                        } else if (data.id == 12) {
                                            sb.append(data.id).append(",17,")
                                        } else if (data.id == 10) {
                                            sb.append(data.id).append(",11,")
                                        } else {
                                            sb.append(data.id).append(",")
                                        }
                                    }
                                }
                            } else {
                                // Without any plan type, the same expansion as the empty plan type
                                // applies.
                                if (data.id == 9) {
                                    sb.append(data.id).append(",13,21,")
                                } else if (data.id == 8) {
                                    sb.append(data.id).append(",14,15,")
                                } else if (data.id == 12) {
                                    sb.append(data.id).append(",17,")
                                } else if (data.id == 10) {
                                    sb.append(data.id).append(",11,")
                                } else {
                                    sb.append(data.id).append(",")
                                }
                            }
                        }
                    }
                    sourceTypes = sb.toString()
                    // An empty result is replaced by the default codes for the plan types. With an
                    // unknown combination it stays "" and is still sent, because it is not null.
                    if (!TextUtils.isEmpty(sourceTypes)) {
                        sourceTypes = sourceTypes!!.substring(0, sourceTypes!!.length - 1)
                    } else {
                        if (planType != null) {
                            val defaultSource =
                                when (planType) {
                                    "1" -> {
                                        "13,14,17"
                                    }

                                    "2" -> {
                                        "15,21"
                                    }

                                    "3" -> {
                                        "1,6,8,9,10,11,12,16"
                                    }

                                    "1,2" -> {
                                        "13,14,15,17,21"
                                    }

                                    "1,3" -> {
                                        "1,6,8,9,10,11,12,13,14,16,17"
                                    }

                                    "2,3" -> {
                                        "1,6,8,9,10,11,12,15,16,21"
                                    }

                                    "1,2,3" -> {
                                        "1,6,8,9,10,11,12,13,14,15,16,17,21"
                                    }

                                    else -> null
                                }
                            if (defaultSource != null) {
                                sourceTypes = defaultSource
                            }
                        }
                    }
                } else {
                    // When the source row is unchecked, the defaults are sent only for a known
                    // plan type; otherwise sourceTypes stays null and is not sent.
                    if (planType != null) {
                        val defaultSource =
                            when (planType) {
                                "1" -> {
                                    "13,14,17"
                                }

                                "2" -> {
                                    "15,21"
                                }

                                "3" -> {
                                    "1,6,8,9,10,11,12,16"
                                }

                                "1,2" -> {
                                    "13,14,15,17,21"
                                }

                                "1,3" -> {
                                    "1,6,8,9,10,11,12,13,14,16,17"
                                }

                                "2,3" -> {
                                    "1,6,8,9,10,11,12,15,16,21"
                                }

                                "1,2,3" -> {
                                    "1,6,8,9,10,11,12,13,14,15,16,17,21"
                                }

                                else -> null
                            }
                        if (defaultSource != null) {
                            sourceTypes = defaultSource
                        }
                    }
                }

                5 -> if (result.check) {
                    for (data in result.list) {
                        if (data.isChecked) {
                            // The last checked option wins, and id 2 is sent as an empty string.
                            isAutoPass = if (data.id == 2) "" else data.id.toString()
                        }
                    }
                }

                6 -> if (result.check) {
                    // A custom range with a missing end falls back to the 30 range with blank
                    // dates.
                    if (result.timeRange == -1 && (TextUtils.isEmpty(result.startTime) || TextUtils.isEmpty(result.endTime))) {
                        timeRange = "30"
                        startTime = ""
                        endTime = ""
                    } else {
                        startTime = result.startTime
                        endTime = result.endTime
                        timeRange = result.timeRange.toString()
                    }
                }

                7 -> if (result.check) {
                    // The expiration dates are sent only as a pair; if either is empty, both
                    // become "" and are skipped below.
                    expirationDateStart = if (TextUtils.isEmpty(result.startTime) || TextUtils.isEmpty(result.endTime)) {
                        ""
                    } else {
                        result.startTime
                    }
                    expirationDateEnd = if (TextUtils.isEmpty(result.startTime) || TextUtils.isEmpty(result.endTime)) {
                        ""
                    } else {
                        result.endTime
                    }
                }

                8 -> if (result.check) {
                    checkTemplateIds = result.tempate?.id
                    checkTemplateNames = result.tempate?.name
                }

                9 -> if (result.check) {
                    problemClassifyIds = result.checkItem?.id
                    problemClassifyNames = result.checkItem?.name
                }

                10 -> if (result.check) {
                    userIds = result.contact?.id
                    userNames = result.contact?.name
                }

                12 -> if (result.check) {
                    taskId = result.shop?.id
                    taskName = result.shop?.name
                    // shop.userId carries the task source type that the task picker stored there.
                    taskSourceType = result.shop?.userId
                }

                13 -> if (result.check) {
                    val sb = StringBuilder()
                    for (data in result.list) {
                        // Option id 10 is skipped; the trailing comma is removed when the body is
                        // built.
                        if (data.isChecked && data.id != 10) {
                            sb.append(data.id).append(",")
                        }
                    }
                    openStatus = sb.toString()
                }

                14 -> if (result.check) {
                    tagIds = result.shop?.id
                    tagNames = result.shop?.name
                }

                15 -> if (result.check) {
                    createrId = result.contact?.id
                    createrName = result.contact?.name
                }

                16 -> if (result.check) {
                    for (data in result.list) {
                        if (data.isChecked) {
                            isReformed = if (data.id == 2) "" else data.id.toString()
                        }
                    }
                }

                17 -> if (result.check) {
                    ccUserId = result.contact?.id
                    ccUserName = result.contact?.name
                }

                18 -> if (result.check) {
                    relatedIds = result.contact?.id
                    relatedNames = result.contact?.name
                }

                19 -> if (result.check) {
                    for (data in result.list) {
                        if (data.isChecked) {
                            // The last checked option wins, and id 99 is sent as an empty string.
                            rejectCliamNum = if (data.id == 99) "" else data.id.toString()
                        }
                    }
                }

                // The department row stores its value in the contact field; only a non-empty id is
                // sent.
                20 -> if (result.check) {
                    departmentType = result.contact?.id
                    departmentTypeName = result.contact?.name
                }

                else -> {
                }
            }
        }
        if (problemClassifyIds != null) {
            body.put("problemClassifyIds", problemClassifyIds)
            body.put("problemClassifyNames", problemClassifyNames)
        }
        // Node values come from updateShopInfo, not from a row.
        if (nodeIds != null) {
            body.put("nodeIds", nodeIds)
            body.put("nodeNames", nodeNames)
        }
        // Explicit dates are sent only for a custom range (-1) or when no range was collected; a
        // preset range sends timeRange alone.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && (timeRange == "-1" || timeRange == null)) {
            body.put("startTime", startTime)
            body.put("endTime", endTime)
        }
        // The row with id 6 must exist, because getRealPos(6) is used as an index here without a
        // check.
        if (allList[getRealPos(6)].check && timeRange != "-1" && timeRange != null) {
            body.put("timeRange", timeRange)
        }
        if (!TextUtils.isEmpty(expirationDateStart) && !TextUtils.isEmpty(expirationDateEnd)) {
            body.put("expirationDateStart", expirationDateStart)
            body.put("expirationDateEnd", expirationDateEnd)
        }
        if (checkTemplateIds != null) {
            body.put("checkTemplateIds", checkTemplateIds)
            body.put("checkTemplateNames", checkTemplateNames)
        }
        if (getRealPos(1) != -1 && allList[getRealPos(1)].check) {
            // An id of "0" from the validity row is sent as an empty string; the key is sent
            // whenever that row is checked.
            body.put("isInvalid", if ("0" == isInvalid) "" else isInvalid)
        }
        if (planType != null) {
            body.put("planType", planType)
        }
        if (sourceTypes != null) {
            body.put("sourceTypes", sourceTypes)
        }
        if (getRealPos(2) != -1 && allList[getRealPos(2)].check) {
            body.put("priority", if ("0" == priority) "" else priority)
        }
        if (getRealPos(5) != -1 && allList[getRealPos(5)].check) {
            body.put("isAutoPass", isAutoPass)
        }
        if (userIds != null) {
            body.put("userIds", userIds)
            body.put("userNames", userNames)
        }
        // The task keys, including its source type, are sent only when a task name was collected.
        if (taskName != null) {
            body.put("taskId", taskId)
            body.put("taskName", taskName)
            body.put("taskSourceType", taskSourceType)
        }
        // A checked open-status row always sends the key, with "" when no option was chosen.
        if (getRealPos(13) != -1 && allList[getRealPos(13)].check) {
            if (!TextUtils.isEmpty(openStatus)) {
                openStatus = openStatus.substring(0, openStatus.length - 1)
                body.put("openStatus", openStatus)
            } else {
                openStatus = ""
                body.put("openStatus", openStatus)
            }
        }
        if (tagIds != null) {
            body.put("tagIds", tagIds)
            body.put("tagNames", tagNames)
        }
        if (createrId != null) {
            body.put("createrId", createrId)
            body.put("createrName", createrName)
        }
        if (getRealPos(16) != -1 && allList[getRealPos(16)].check) {
            body.put("isReformed", isReformed)
        }
        if (ccUserId != null) {
            body.put("ccUserId", ccUserId)
            body.put("ccUserName", ccUserName)
        }
        if (relatedIds != null) {
            body.put("relatedIds", relatedIds)
            body.put("relatedNames", relatedNames)
        }
        // A chosen reject count is always sent together with the fixed condition value 3.
        if (rejectCliamNum != null) {
            body.put("rejectCliamNum", rejectCliamNum)
            body.put("rejectCliamNumCond", 3)
        }
        if (!TextUtils.isEmpty(departmentType)) {
            body.put("departmentType", departmentType)
            body.put("departmentTypeName", departmentTypeName)
        }
        // The JSON object is added as one string parameter, so the server receives searchInfo as
        // text.
        params.addBodyParameter("searchInfo", body.toJSONString())
    }

    /**
     * Stored only for getParams; a null nodeIds keeps the node keys out of the saved search.
     */
    fun updateShopInfo(nodeIds: String?, nodeNames: String?) {
        this.nodeIds = nodeIds
        this.nodeNames = nodeNames
    }
}
