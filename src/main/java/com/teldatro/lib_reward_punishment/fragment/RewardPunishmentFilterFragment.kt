/*
 * Drives a filter panel whose rows are ProblemFilterResult items shown in a RecyclerView through
 * six item delegates. allList holds the master row set: a deep copy seeded from the caller, or
 * re-parsed from jsonList on reset. updateList derives newAllList from it by dropping rows
 * according to status. Clicking a row records its id in selectId and opens a picker, such as a
 * contact, store, template, check category, source or date picker. The picker's result comes back
 * through a callback or an EventBus event and is written into both lists before the adapter is
 * notified. Commit checks both date ranges and hands newAllList to the callback.
 */
package com.teldatro.lib_reward_punishment.fragment

import android.app.Activity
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
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.cruiseshop.CruiseTemplateEvent
import com.teldatro.event.problem.CheckSelectEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_reward_punishment.event.SourceSelectEvent
import com.teldatro.lib_reward_punishment.listener.RewardPunishmentActionCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.CheckCategoryActivity
import com.teldatro.libproblem.adapter.ProblemCheckDelegate
import com.teldatro.libproblem.adapter.ProblemContactDelegate
import com.teldatro.libproblem.adapter.ProblemExpirationTimeDelegate
import com.teldatro.libproblem.adapter.ProblemSelectDelegate
import com.teldatro.libproblem.adapter.ProblemTemplateFilterDelegate
import com.teldatro.libproblem.adapter.ProblemTime2Delegate
import com.teldatro.libproblem.databinding.FragmentCruiseFilterBinding
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RewardPunishmentFilterFragment: BaseChangeFragment() {
    companion object {
        private const val TAG = "CruiseHisFilterFragment"

        /**
         * Builds a configured instance. The caller's rows are cloned one by one, while titles and
         * the callback are kept as the same references.
         */
        fun getInstance(
            jsonList: String?,
            allList: MutableList<ProblemFilterResult>?,
            titles: MutableList<String>,
            callback: RewardPunishmentActionCallback?
        ): RewardPunishmentFilterFragment {
            RewardPunishmentFilterFragment().apply {
                this.jsonList = jsonList
                // Each row is cloned so that edits made in this panel do not change the caller's
                // ProblemFilterResult objects. A null allList gives an empty list.
                this.allList = mutableListOf<ProblemFilterResult>().apply {
                    allList?.forEach {
                        add(it.clone() as ProblemFilterResult)
                    }
                }
                this.titles = titles
                this.callback = callback
                // Because apply's block is inlined, this return exits getInstance itself with the
                // configured fragment.
                return this
            }
        }
    }
    lateinit var binding: FragmentCruiseFilterBinding
    /**
     * Current mode passed to updateList. It decides which rows are removed from newAllList. Values
     * 1 to 5 remove rows, and any other value keeps every row.
     */
    var status = 0
    var adapter: MultiItemTypeAdapter<Any>? = null
    private var selectDelegate: ProblemSelectDelegate? = null
    private var timeDelegate: ProblemTime2Delegate? = null
    private var templateDelegate: ProblemTemplateFilterDelegate? = null
    private var contactDelegate: ProblemContactDelegate? = null
    private var checkDelegate: ProblemCheckDelegate? = null
    private var problemExpirationTimeDelegate: ProblemExpirationTimeDelegate? = null

    private var ymdDialog: SweetYMDHMDialog? = null
    private var jsonList: String? = null
    private var callback: RewardPunishmentActionCallback? = null
    /**
     * Master row set. Result handlers index it directly by selectId, so a row's position here is
     * taken to match its id.
     */
    var allList: MutableList<ProblemFilterResult> = mutableListOf()
    /**
     * Rows actually shown and committed. Rows can be removed from it, so handlers locate a row
     * here by id through getRealPosition rather than by index.
     */
    var newAllList: MutableList<ProblemFilterResult> = mutableListOf()
    private var titles: MutableList<String> = mutableListOf()
    /**
     * Id of the row whose picker was opened last. Every asynchronous result handler writes into
     * the row with this id, so it must be set before the picker is launched.
     */
    var selectId = 0
    /**
     * Check categories last returned by CheckSelectEvent. It is sent back to CheckCategoryActivity
     * so the previous choice can be shown again.
     */
    var selecCheckList: MutableList<ProblemCategoryDetailListObj> = mutableListOf()
    private var selectTemplateList: MutableList<CruiseTemplateResult> = mutableListOf()
    /**
     * Comma-separated shop or organisation ids built by the store-choice handlers. Plain store ids
     * get an "S_" prefix there.
     */
    private var selectOrgIds: String? = null
    private var allTemplateId: String? = null
    private var selectOrgModels: MutableList<OrgSelectModel> = mutableListOf()
    /**
     * Current picks for the contact rows. getSlectedUsers selects one of these lists by selectId,
     * so the contact picker reopens with the earlier selection.
     */
    private val receiveUsers: MutableList<User> = mutableListOf()
    private val createUsers: MutableList<User> = mutableListOf()
    private val acceptorUsers: MutableList<User> = mutableListOf()

    /**
     * Last ids from SourceSelectEvent. They are passed back as "jsonstr" when the source picker is
     * opened again.
     */
    var rpSourceIds: String? = ""
    /**
     * Returns -1. The view here comes from inflating the view binding in onCreateView.
     */
    override fun getLayoutId() = -1

    override fun handlerMessage(message: Message?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated only once, so a fragment that already has a root view returns it
        // unchanged with the same binding.
        if (rootView == null) {
            binding = FragmentCruiseFilterBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun addEvents() {
        binding.problemFilterReset.setOnClickListener {
            reset()
        }
        binding.problemFilterCommit.setOnClickListener {
            // Rows 0 and 1 are the two date ranges. Both must pass compareDate before the callback
            // receives newAllList, and a failing range shows a toast and blocks the commit.
            if (compareDate(newAllList[0].startTime, newAllList[0].endTime) && compareDate(newAllList[1].startTime, newAllList[1].endTime)) {
                callback?.onCommit(newAllList)
            }
        }
    }

    override fun initViews() {
        val manager = LinearLayoutManager(context)
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.layoutManager = manager
        (binding.problemFilterRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // toList makes a new list holding the same row objects. Field edits on newAllList rows
        // therefore show after notifyDataSetChanged, but removed or added rows need a new adapter,
        // which is why updateList rebuilds it.
        adapter = MultiItemTypeAdapter(context, newAllList.toList())
        initDelegate()
    }

    fun reset() {
        KLog.i(TAG, " reset() ：$jsonList ")
        // Re-parses the original JSON, so every row edited in this panel is replaced by fresh
        // objects.
        allList = JSON.parseArray(jsonList, ProblemFilterResult::class.java)
        allList[0].apply {
            // Only row 0 gets a default range. Its start uses an offset of -29 and its end an
            // offset of 0, both in YYYY_MM_DD style.
            this.startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
            this.endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)

        }
        // Clears the users, template, shop and check selections so the pickers open empty. It then
        // rebuilds the visible rows under the current status.
        receiveUsers.clear()
        createUsers.clear()
        acceptorUsers.clear()
        clearTemplate()
        clearShopOrg()
        clearCheckItem()
        updateList(status)
    }

    /**
     * Rebuilds newAllList from allList for the given mode, then recreates the adapter and
     * delegates. Rows are matched by their desc against localized strings, so the check depends on
     * the current locale's text.
     */
    fun updateList(status: Int) {
        this.status = status
        newAllList.clear()
        // A deep copy, so rows removed or edited in newAllList do not reach allList.
        newAllList = ListUtils.deepCopy(allList)
        when (status) {
            1 -> {
                val tempResultList: MutableIterator<ProblemFilterResult> = newAllList.iterator()
                while (tempResultList.hasNext()) {
                    // Status 1, 2 and 3 each remove only the first row whose desc matches, then
                    // stop.
                    if (tempResultList.next().desc == getString(R.string.str_creator)) {
                        tempResultList.remove()
                        break
                    }
                }

            }
            2 -> {
                val tempResultList: MutableIterator<ProblemFilterResult> = newAllList.iterator()
                while (tempResultList.hasNext()) {
                    if (tempResultList.next().desc == getString(R.string.payee)) {
                        tempResultList.remove()
                        break
                    }
                }

            }
            3 -> {
                val tempResultList: MutableIterator<ProblemFilterResult> = newAllList.iterator()
                while (tempResultList.hasNext()) {
                    if (tempResultList.next().desc == getString(R.string.acceptor)) {
                        tempResultList.remove()
                        break
                    }
                }

            }
            // For status 4 and 5 the loop has no break, so every row whose desc is either the
            // signed-payee text or the reward-punishment-type text is removed.
            4, 5 -> {
                val tempResultList: MutableIterator<ProblemFilterResult> = newAllList.iterator()
                while (tempResultList.hasNext()) {
                    val filterResult = tempResultList.next()
                    when (filterResult.desc) {
                        getString(R.string.payee_signed) -> {
                            tempResultList.remove()
                        }
                        getString(R.string.reward_punishment_type) -> {
                            tempResultList.remove()
                        }
                    }
                }

            }
            else -> {}
        }
        // A new adapter is needed because the old one holds a snapshot of the previous newAllList.
        adapter = MultiItemTypeAdapter(context, newAllList.toList())
        initDelegate()
        adapter?.notifyDataSetChanged()
    }

    fun clearShopOrg() {
        selectOrgIds = ""
        selectOrgModels.clear()
    }

    fun clearTemplate() {
        allTemplateId = ""
        selectTemplateList.clear()
    }

    fun clearCheckItem() {
        selecCheckList.clear()
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription spans onCreate to onDestroy, not the view's lifetime. Picker results
        // that arrive while another activity is in front are still applied.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Creates new delegates each time and registers all six on the current adapter, then attaches
     * it. The click handlers set selectId before launching a picker, and the matching result
     * handler reads it later.
     */
    private fun initDelegate() {
        val dm = DisplayMetrics()
        mContext.windowManager.defaultDisplay.getMetrics(dm)
        // Screen width minus the dp40 dimension is passed to ProblemSelectDelegate as its
        // available width.
        val widthPixel = dm.widthPixels - resources.getDimensionPixelOffset(R.dimen.dp40)
        selectDelegate = ProblemSelectDelegate(mContext, titles, widthPixel, false, false, false, {}, {})
        timeDelegate = ProblemTime2Delegate(mContext, object : IProblemFilterCallback {
            override fun onItemClick(id: Int, type: Int) {

            }

            override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {
                showDatePopWindow(isStartTime, id, time)
            }

            override fun onClearInfo(id: Int) {

            }
        })
        problemExpirationTimeDelegate =
            ProblemExpirationTimeDelegate(mContext, false, object : IProblemFilterCallback {
                override fun onItemClick(id: Int, type: Int) {

                }

                override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {
                    showDatePopWindow(isStartTime, id, time)
                }

                override fun onClearInfo(id: Int) {
                    // Clearing the expiration range blanks row 1 in both lists, so a later reset
                    // or rebuild does not bring the old dates back. An empty pair then passes the
                    // commit check.
                    allList[1].startTime = ""
                    allList[1].endTime = ""
                    newAllList[1].startTime = ""
                    newAllList[1].endTime = ""
                }

            })
        //template
        templateDelegate =
            ProblemTemplateFilterDelegate(mContext, false, object : IProblemFilterCallback {
                override fun onItemClick(id: Int, type: Int) {
                    selectId = id
                    val bundle = Bundle()
                    // The current template selection is handed to the template screen by storing
                    // it under the "CRUISE_TEMPLATE" key and passing that key as "list". With
                    // nothing selected, no key is passed.
                    if (!ListUtils.isEmpty(selectTemplateList)) {
                        EasyDataStore.putData(
                            requireContext(),
                            "CRUISE_TEMPLATE",
                            JSON.toJSONString(selectTemplateList)
                        )
                        bundle.putString("list", "CRUISE_TEMPLATE")
                    }
                    OvoRouter.build("/lib_patrol_shop/CruiseTemplateActivity")
                        .with(bundle)
                        .navigation()
                }

                override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {

                }

                override fun onClearInfo(id: Int) {

                }

            })
        //contact
        contactDelegate = ProblemContactDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onItemClick(id: Int, type: Int) {
                KLog.i(TAG, "onItemClick :id:$id , type:$type !")
                selectId = id
                // The type decides which picker opens. Type 4 opens the multi-select contact
                // picker with the users already chosen for this row. Type 5 opens the store
                // chooser with request code 100. Type 14 opens the source picker, preselected with
                // rpSourceIds. Any other type does nothing.
                when (type) {
                    4 -> {
                            getContact("CONTACT_MUTI",getSlectedUsers())
                    }
                    5 -> {
                        CommonIntentUtils.goToStoreChoose(
                            activity as Activity,
                            100,
                            "RewardPunishmentActivity"
                        )
                    }
                    14 -> {
                        val bundle = Bundle().apply {
                            putString("jsonstr", rpSourceIds)
                        }
                        OvoRouter
                            .build("/lib_reward_punishment/RPSourceSelectActivity")
                            .with(bundle)
                            .navigation()
                    }
                    else -> {

                    }
                }
            }

            override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {

            }

            override fun onClearInfo(id: Int) {

            }

        })
        //check项目分类
        checkDelegate = ProblemCheckDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onItemClick(id: Int, type: Int) {
                selectId = id
                val bundle = Bundle()
                // The previous category selection is sent as a Serializable so that
                // CheckCategoryActivity can mark the earlier choices.
                bundle.putSerializable("data", selecCheckList as Serializable)
                bundle.putBoolean("boolean", true)
                readyGo(CheckCategoryActivity::class.java, bundle)
            }

            override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {

            }

            override fun onClearInfo(id: Int) {

            }

        })
        adapter?.addItemViewDelegate(selectDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(timeDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(templateDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(contactDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(checkDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(problemExpirationTimeDelegate as ItemViewDelegate<Any>)
        binding.problemFilterRecyclerview.adapter = adapter
    }

    /**
     * Opens a date picker for the date row at index id. On confirm, the start or end date is
     * stored in both lists, and the range is then checked.
     */
    fun showDatePopWindow(isStart: Boolean, id: Int, time: String?) {
        ymdDialog = SweetYMDHMDialog(
            activity as Activity,
            object : MonthSelectView.CallBack {
                override fun confirm(
                    selectYear: Int,
                    selectMonth: Int,
                    selectDay: Int,
                    selectHour: Int,
                    selectMinute: Int,
                    selectSecond: Int,
                    millSesond: Int
                ) {
                    try {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        // java.util.Date counts years from 1900 and months from 0, so the picker's
                        // year and month are shifted before formatting. Hour and minute are
                        // ignored, and only yyyy-MM-dd is kept.
                        val date = simpleDateFormat.format(
                            Date(
                                selectYear - 1900,
                                selectMonth - 1,
                                selectDay
                            )
                        )
                        ymdDialog!!.dismiss()
                        if (isStart) {
                            // Date rows are indexed directly by id in both lists, with no
                            // getRealPosition lookup. This matches the commit check, which reads
                            // rows 0 and 1.
                            allList[id].startTime = date
                            newAllList[id].startTime = date

                        } else {
                            allList[id].endTime = date
                            newAllList[id].endTime = date
                        }
                        adapter!!.notifyDataSetChanged()
                        // The check result is not used here. A reversed range only shows a toast,
                        // and the chosen date stays stored until commit rejects it.
                        compareDate(id)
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
        // An existing value is converted to milliseconds so the picker opens on it. Otherwise the
        // dialog uses its own default.
        if (!TextUtils.isEmpty(time)) {
            ymdDialog!!.setPointTimeMills(DateChangeUtils.transForMills(time))
        }
        ymdDialog!!.show()
    }

    /**
     * Opens the contact picker preloaded with selectList and titled by getContactTitle. The result
     * is applied to the row recorded in selectId.
     */
    private fun getContact(type: String,selectList: List<User>) {
        ContactManager.openContact(activity,
            type,
            "CONTACT_TAG_NORMAL",
            null,
            false,
            false,
            false,
            false,
            -1,
            selectList,
            null,
            false,
            getContactTitle(),
            0,object :OnContactResultCallback{
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAll: Boolean,
                    requestViewIndex: Int
                ) {
                    // Id 2 updates receiveUsers and id 5 updates acceptorUsers. Every other id,
                    // including 8, updates createUsers, which matches getSlectedUsers.
                    when (selectId) {
                        2 -> {
                            if (!ListUtils.isEmpty(userList)) {
                                receiveUsers.clear()
                                receiveUsers.addAll(userList as MutableList<User>)
                                // Names are joined with "/" and ids with ",". For example, users A
                                // (id 7) and B (id 9) give the name "A/B" and the id "7,9".
                                val name = StringBuilder()
                                val id = StringBuilder()
                                for (i in receiveUsers.indices) {
                                    name.append(receiveUsers[i].showName)
                                    id.append(receiveUsers[i].id)
                                    if (i != receiveUsers.size - 1) {
                                        name.append("/")
                                        id.append(",")
                                    }
                                }
                                // allList is indexed by selectId directly, while newAllList is
                                // looked up by id because rows may have been removed from it.
                                allList[selectId].contact?.name = name.toString()
                                allList[selectId].contact?.id = id.toString()
                                newAllList[getRealPosition(selectId)].contact?.name = name.toString()
                                newAllList[getRealPosition(selectId)].contact?.id = id.toString()
                                adapter?.notifyDataSetChanged()
                            } else {
                                receiveUsers.clear()
                                allList[selectId].contact?.name = ""
                                allList[selectId].contact?.id = ""
                                newAllList[getRealPosition(selectId)].contact?.name = ""
                                newAllList[getRealPosition(selectId)].contact?.id = ""
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        5 -> {
                            if (!ListUtils.isEmpty(userList)) {
                                acceptorUsers.clear()
                                acceptorUsers.addAll(userList as MutableList<User>)

                                val name = StringBuilder()
                                val id = StringBuilder()
                                for (i in acceptorUsers.indices) {
                                    name.append(acceptorUsers[i].showName)
                                    id.append(acceptorUsers[i].id)
                                    if (i != acceptorUsers.size - 1) {
                                        name.append("/")
                                        id.append(",")
                                    }
                                }
                                allList[selectId].contact?.name = name.toString()
                                allList[selectId].contact?.id = id.toString()
                                newAllList[getRealPosition(selectId)].contact?.name = name.toString()
                                newAllList[getRealPosition(selectId)].contact?.id = id.toString()
                                adapter?.notifyDataSetChanged()
                            } else {
                                acceptorUsers.clear()
                                allList[selectId].contact?.name = ""
                                allList[selectId].contact?.id = ""
                                newAllList[getRealPosition(selectId)].contact?.name = ""
                                newAllList[getRealPosition(selectId)].contact?.id = ""
                                adapter?.notifyDataSetChanged()
                            }
                        }

                        else -> {
                            if (!ListUtils.isEmpty(userList)) {
                                createUsers.clear()
                                createUsers.addAll(userList as MutableList<User>)
                                val name = StringBuilder()
                                val id = StringBuilder()
                                for (i in createUsers.indices) {
                                    name.append(createUsers[i].showName)
                                    id.append(createUsers[i].id)
                                    if (i != createUsers.size - 1) {
                                        name.append("/")
                                        id.append(",")
                                    }
                                }
                                allList[selectId].contact?.name = name.toString()
                                allList[selectId].contact?.id = id.toString()
                                newAllList[getRealPosition(selectId)].contact?.name = name.toString()
                                newAllList[getRealPosition(selectId)].contact?.id = id.toString()
                                adapter?.notifyDataSetChanged()
                            } else {
                                createUsers.clear()
                                allList[selectId].contact?.name = ""
                                allList[selectId].contact?.id = ""
                                newAllList[getRealPosition(selectId)].contact?.name = ""
                                newAllList[getRealPosition(selectId)].contact?.id = ""
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }

            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseTemplateEvent?) {
        // A non-empty result replaces the selection with the event's own list. An empty one blanks
        // the id and the row's shown name and id.
        selectTemplateList.clear()
        if (event?.list?.size!! > 0) {
            // The event's own list becomes the selection, so the next template click stores
            // exactly what was returned.
            selectTemplateList = event.list as MutableList<CruiseTemplateResult>
            // Both helpers cut off the last character, so they need a non-empty list. That holds
            // inside this branch.
            allTemplateId = getAllTemplateId(event.list)
            val name = getAllTemplateName(event.list)
            allList[selectId].tempate?.name = name
            allList[selectId].tempate?.id = allTemplateId
            newAllList[getRealPosition(selectId)].tempate?.name = name
            newAllList[getRealPosition(selectId)].tempate?.id = allTemplateId
            adapter?.notifyDataSetChanged()
        } else {
            allTemplateId = ""
            allList[selectId].tempate?.name = ""
            allList[selectId].tempate?.id = ""
            newAllList[getRealPosition(selectId)].tempate?.name = ""
            newAllList[getRealPosition(selectId)].tempate?.id = ""
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        if (event?.favorShop != null) {
            val favorShop = event.favorShop
            if (favorShop != null) {
                // A single store id gets the "S_" prefix, so id 42 is stored as "S_42".
                selectOrgIds = "S_" + favorShop.id
                allList[selectId].shop?.name = favorShop.name
                allList[selectId].shop?.id = selectOrgIds
                newAllList[getRealPosition(selectId)].shop?.name = favorShop.name
                newAllList[getRealPosition(selectId)].shop?.id = selectOrgIds

                adapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        when (event.type) {
            "ORGANIZATION" -> {
                // With everything checked, the shop field is left blank rather than listing every
                // id.
                if (event.isAllChecked) {
                    allList[selectId].shop?.id = ""
                    allList[selectId].shop?.name = ""
                    newAllList[getRealPosition(selectId)].shop?.id = ""
                    newAllList[getRealPosition(selectId)].shop?.name = ""
                    adapter?.notifyDataSetChanged()
                } else {
                    allList[selectId].shop?.name = event.names.toString().trim { it <= ' ' }
                    newAllList[getRealPosition(selectId)].shop?.name =
                        event.names.toString().trim { it <= ' ' }
                    //分割 将组织与门店id拆开
                    val buffer = java.lang.StringBuilder()
                    // Ids without any "S_" get a prefix on each comma-separated part. For example,
                    // "12,15" becomes "S_12,S_15". If any "S_" is already present,
                    // case-insensitively, the trimmed string is used as it is.
                    if (!event.ids.contains("S_", ignoreCase = true)) {
                        val array = event
                            .ids
                            .toString()
                            .trim { it <= ' ' }
                            .split(",")
                            .toTypedArray()
                        for (temp in array) {
                            buffer.append("S_" + temp + ",")
                        }
                        // Removes the trailing comma added after the last part.
                        selectOrgIds = buffer.toString().substring(0, buffer.toString().length - 1)
                    } else {
                        selectOrgIds = event
                            .ids
                            .toString()
                            .trim { it <= ' ' }
                    }
                    allList[selectId].shop?.id = selectOrgIds
                    newAllList[getRealPosition(selectId)].shop?.id = selectOrgIds
                    adapter?.notifyDataSetChanged()
                }
            }
            "SCENE" -> {
                allList[selectId].shop?.name = event.names.toString().trim { it <= ' ' }
                newAllList[getRealPosition(selectId)].shop?.name =
                    event.names.toString().trim { it <= ' ' }
                //分割 将组织与门店id拆开
                val buffer = java.lang.StringBuilder()

                // Scene ids are split on commas and rejoined without a prefix. This gives the
                // trimmed id string back.
                val array = event
                    .ids
                    .toString()
                    .trim { it <= ' ' }
                    .split(",")
                    .toTypedArray()
                for (temp in array) {
                    buffer.append("$temp,")
                }
                selectOrgIds = buffer.toString().substring(0, buffer.toString().length - 1)
                allList[selectId].shop?.id = selectOrgIds
                newAllList[getRealPosition(selectId)].shop?.id = selectOrgIds
                adapter?.notifyDataSetChanged()
            }
            else -> {

            }
        }
    }

    /**
     * Validates the date row at index id. It returns false and shows a toast only when
     * compareTwoDate returns 1. Empty values are not treated specially here.
     */
    private fun compareDate(id: Int): Boolean {
        return if (DateChangeUtils.compareTwoDate(
                newAllList[id].startTime,
                newAllList[id].endTime
            ) == 1
        ) {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
            false
        } else {
            true
        }
    }

    /**
     * Accepts a range when both ends are empty, meaning no filter, or when both are set and
     * compareTwoDate does not return 1. If only one end is set, it shows the toast and returns
     * false.
     */
    private fun compareDate(start: String?, end: String?): Boolean {
        return if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            true
        } else if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            if (DateChangeUtils.compareTwoDate(
                    start,
                    end
                ) == 1
            ) {
                ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
                false
            } else {
                true
            }
        } else {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
            false
        }
    }


    /**
     * event 事件 检查项类型选择结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(checkSelectEvent: CheckSelectEvent) {
        // Only the row in newAllList is updated, not allList. A rebuild through updateList or
        // setFilterList therefore does not keep this category text.
        val checkItem = newAllList[getRealPosition(selectId)].checkItem
        selecCheckList.clear()
        // Replaced by the event's list, so this fails if the event carries a null list.
        // getCategoryStr and getCategoryIds read it next.
        selecCheckList = checkSelectEvent.selectList!!
        checkItem?.name = getCategoryStr()
        checkItem?.id = getCategoryIds()
        checkDelegate!!.resetCheck(false)
        adapter!!.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SourceSelectEvent) {
        // Kept so the source picker reopens with these ids. The result is written into the row's
        // shop field.
        rpSourceIds = event.ids
        allList[selectId].shop?.name = event.name
        allList[selectId].shop?.id = event.ids
        newAllList[getRealPosition(selectId)].shop?.name = event.name
        newAllList[getRealPosition(selectId)].shop?.id = event.ids

        adapter?.notifyDataSetChanged()
    }

    /**
     * Joins the template ids with commas and drops the trailing one. For example, ids 3 and 8 give
     * "3,8".
     */
    private fun getAllTemplateId(list: MutableList<CruiseTemplateResult>): String {
        val builder = java.lang.StringBuilder()
        list.forEach {
            builder.append(it.id).append(",")
        }
        return builder.toString().substring(0, builder.toString().length - 1)
    }

    /**
     * Same joining as getAllTemplateId, but over template names.
     */
    private fun getAllTemplateName(list: MutableList<CruiseTemplateResult>): String {
        val builder = java.lang.StringBuilder()
        list.forEach {
            builder.append(it.name).append(",")
        }
        return builder.toString().substring(0, builder.toString().length - 1)
    }

    /**
     * 页面填充过滤条件 项目检查类型
     */
    fun getCategoryStr(): String {
        // Only checked categories are included. With checked names X and Y the result is "X,Y",
        // and with none it is an empty string.
        val builder = StringBuilder()
        for (temp in selecCheckList) {
            if (temp.hasChecked) {
                builder.append(temp.name).append(",")
            }
        }

        // With at least one checked item the builder holds at least two characters, such as "A,".
        // This test and the isNotEmpty test in getCategoryIds therefore agree.
        return if (builder.length > 1) {
            builder.toString().substring(0, builder.toString().length - 1)
        } else ""
    }

    /**
     * 页面填充过滤条件 项目检查类型id
     */
    fun getCategoryIds(): String {
        // Joins the ids of checked categories in the same order and format as getCategoryStr, so
        // names and ids line up.
        val builder = StringBuilder()
        for (temp in selecCheckList) {
            if (temp.hasChecked) {
                builder.append(temp.id).append(",")
            }
        }
        return if (builder.isNotEmpty()) {
            builder.toString().substring(0, builder.toString().length - 1)
        } else ""
    }

    /**
     * Swaps the contents of allList, keeping the same list object, and rebuilds the visible rows
     * under the current status.
     */
    fun setFilterList(list: List<ProblemFilterResult>) {
        allList.clear()
        allList.addAll(list)
        updateList(status)
    }

    /**
     * Picks the contact picker's title from selectId. Ids 2, 5 and 8 have titles, and any other id
     * gives an empty title.
     */
    fun getContactTitle(): String {
        return when (selectId) {
            2 -> {
                mContext.getString(R.string.select_payee)
            }
            5 -> {
                mContext.getString(R.string.select_acceptor)
            }
            8 -> {
                mContext.getString(R.string.select_create_member)
            }
            else -> ""
        }
    }

    /**
     * Returns the stored list itself for ids 2, 5 and 8, or a new empty list otherwise. The
     * contact picker gets it as the preselection.
     */
    fun getSlectedUsers():MutableList<User>{
        return when (selectId) {
            2 -> {
                receiveUsers
            }
            5 -> {
                acceptorUsers
            }
            8 -> {
                createUsers
            }
            else -> mutableListOf()
        }
    }

    /**
     * Finds the index in newAllList of the row whose id equals selectId. Rows removed by
     * updateList shift positions, so ids and indices can differ there.
     */
    fun getRealPosition(selectId:Int): Int {

        for (item in newAllList.indices) {
            if (newAllList[item].id == selectId) {
                return item
            }
        }
         // If no row has that id, the id itself is returned and used as an index.
         return selectId
    }
}
