/*
 * Shows a filter panel in which each ProblemFilterResult row in allList is drawn by one of three
 * delegates (select, time, contact) in a RecyclerView. Taps on time rows open a date dialog. Taps
 * on contact rows open a contact picker or the store chooser, and the results come back later
 * through a callback or EventBus events. Each result is written into the row at selectId, and the
 * list is then refreshed. Commit checks the date range of row 2 and then calls onCommit. Reset
 * rebuilds every row from the saved JSON and clears the picks.
 */
package com.teldatro.libproblem.fragment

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
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemContactDelegate
import com.teldatro.libproblem.adapter.ProblemSelectDelegate
import com.teldatro.libproblem.adapter.ProblemTimeDelegate
import com.teldatro.libproblem.databinding.FragmentCruiseFilterBinding
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProblemAuditFilterFragment : BaseChangeFragment() {

    companion object {
        private const val TAG = "CruiseHisFilterFragment"

        /**
         * Sets up the fragment before it is attached. jsonList is kept as the source that reset()
         * re-parses, and allList gets the clone() result of each entry. A null allList gives an
         * empty list, titles go to the select delegate, and callback receives onCommit.
         */
        fun getInstance(jsonList: String?, allList: List<ProblemFilterResult>?, titles: List<String>, callback: IProblemActionCallback?): ProblemAuditFilterFragment {
            val fragment = ProblemAuditFilterFragment()
            fragment.jsonList = jsonList
            val list: MutableList<ProblemFilterResult> = ArrayList()
            if (allList != null) {
                for (i in allList) {
                    list.add(i.clone() as ProblemFilterResult)
                }
            }
            fragment.allList = list
            fragment.titles = titles
            fragment.callback = callback
            return fragment
        }

    }


    /**
     * Assigned only in onCreateView while rootView is still null. Any member that reads it before
     * that first call throws UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentCruiseFilterBinding;


    /**
     * JSON array of ProblemFilterResult that reset() parses to rebuild allList with new row
     * objects.
     */
    private var jsonList: String? = null
    var adapter: MultiItemTypeAdapter<Any>? = null
    private var selectDelegate: ProblemSelectDelegate? = null
    private var timeDelegate: ProblemTimeDelegate? = null
    private var contactDelegate: ProblemContactDelegate? = null
    private var callback: IProblemActionCallback? = null
    private var titles: List<String> = mutableListOf()
    /**
     * Rows edited in place. Callbacks index it by selectId or by a time row's id, and the changes
     * show up after notifyDataSetChanged.
     */
    var allList: List<ProblemFilterResult> = mutableListOf()
    /**
     * Comma-joined store ids with an S_ prefix, or scene ids as given. clearShopOrg sets it to an
     * empty string, not null.
     */
    private var selectOrgIds: String? = null
    private var selectTemplateList: MutableList<CruiseTemplateResult> = mutableListOf()
    /**
     * Comma-joined ids of the last non-empty template pick, or an empty string after an empty one.
     */
    private var allTemplateId: String? = null
    private var selectOrgModels: MutableList<OrgSelectModel> = mutableListOf()

    /**
     * The binding is inflated only on the first call. Later calls return the cached rootView, so
     * binding keeps pointing at that first view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (rootView == null) {
            binding = FragmentCruiseFilterBinding.inflate(inflater,container,false);
            rootView = binding.root
        }
        return rootView
    }

    /**
     * The view comes from the binding made in onCreateView, not from a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun addEvents() {
        binding.problemFilterReset.setOnClickListener {
            reset()
        }
        binding.problemFilterCommit.setOnClickListener {
            // Commit checks only the start and end time of the entry at index 2 of allList. A
            // failed check shows a toast and skips onCommit.
            if (compareDate(allList[2].startTime, allList[2].endTime)) {
                if (callback != null) {
                    callback!!.onCommit()
                }
            }
        }
    }

    override fun initViews() {
        val manager = LinearLayoutManager(context)
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.setLayoutManager(manager)
        (binding.problemFilterRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // toList() gives the adapter its own list holding the same row objects as allList.
        // In-place edits to allList entries therefore appear on refresh, while reset() has to copy
        // new rows into adapter.datas itself.
        adapter = MultiItemTypeAdapter(context, allList.toList())
        initDelegate()
    }

    private fun initDelegate() {
        val outMetrics = DisplayMetrics()
        mContext.windowManager.defaultDisplay.getMetrics(outMetrics)
        // Width handed to the select delegate is the screen width minus the dp40 dimension; for
        // example, 1080 px minus 120 px at density 3 gives 960 px.
        val widthSpace = outMetrics.widthPixels - resources.getDimensionPixelOffset(R.dimen.dp40)
        // Both trailing lambdas are empty, so taps on select rows trigger nothing in this
        // fragment.
        selectDelegate = ProblemSelectDelegate(mContext, titles, widthSpace, false, false, false, {

        }) { i ->

        }
        timeDelegate = ProblemTimeDelegate(mContext, false, false, object : IProblemFilterCallback {
            override fun onTimeClick(id: Int, isStart: Boolean, currentTime: String?) {
                showDatePopWindow(isStart, id, currentTime)
            }

            override fun onItemClick(id: Int, source: Int) {}
            override fun onClearInfo(source: Int) {

            }
        })
        contactDelegate = ProblemContactDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onTimeClick(id: Int, isStart: Boolean, currentTime: String?) {}
            override fun onItemClick(id: Int, source: Int) {
                KLog.i(TAG, "onItemClick :id:$id , type:$source !")
                // Remembered so that picker results, which arrive later through getContact's
                // callback or an EventBus event, know which allList row to write to.
                selectId = id
                // 4: contacts, 5: store, 12: auditors
                when (source) {
                    4 -> getContact("CONTACT_MUTI", selectUsers, source)
                    5 -> CommonIntentUtils.goToStoreChoose(activity, 100, "ProblemDeferAuditActivity")
                    12 -> getContact("CONTACT_MUTI", auditUsers, source)
                }
            }

            override fun onClearInfo(source: Int) {
                // The list is refreshed before the stored picks are cleared. Sources 4 and 12 drop
                // the contact or auditor ids, and any other source drops the store selection.
                adapter?.notifyDataSetChanged()
                when (source) {
                    4 -> {
                        mUserIds = null
                        selectUsers.clear()
                    }
                    12 -> {
                        mAuditUserIds = null
                        auditUsers.clear()
                    }
                    else -> clearShopOrg()
                }
            }
        })

        // MultiItemTypeAdapter asks each delegate whether it handles a row, so each row is drawn
        // by whichever delegate claims it.
        adapter?.addItemViewDelegate(selectDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(timeDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(contactDelegate as ItemViewDelegate<Any>)

        binding.problemFilterRecyclerview.setAdapter(adapter)
    }

    /**
     * Clears only this fragment's store state. The row's shop name and id are left as they are.
     */
    fun clearShopOrg() {
        selectOrgIds = ""
        selectOrgModels.clear()
    }

    fun reset() {
        KLog.i(TAG, " reset() ：$jsonList ")
        // Re-parsing jsonList yields new row objects and discards every edit. Those rows are then
        // copied into the adapter's list, so both lists again share the same objects.
        allList = JSON.parseArray(jsonList, ProblemFilterResult::class.java)
        val data: List<ProblemFilterResult> = ArrayList(allList)
        if (adapter?.datas != null) {
            adapter?.datas?.clear()
        }
        if (adapter?.datas != null) {
            adapter?.datas?.addAll(data)
        }
        // Picker state is wiped too, so the next openContact call receives empty lists.
        mUserIds = null
        mAuditUserIds = null
        selectUsers.clear()
        auditUsers.clear()
        clearShopOrg()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Current contact and auditor picks. They are passed to ContactManager.openContact and
     * replaced on each non-empty result.
     */
    val selectUsers: MutableList<User> = mutableListOf()
    val auditUsers: MutableList<User> = mutableListOf()
    var mUserIds: String? = null
    var mAuditUserIds: String? = null
    /**
     * Row index set by the contact delegate's click and read by every picker result and EventBus
     * handler. It is never reset, so a result always writes to the last clicked row, or row 0
     * before any click.
     */
    private var selectId = 0
    private fun getContact(type: String, list: MutableList<User>, sourceType: Int) {
        KLog.i(TAG, "select list size:" + list.size)
        ContactManager.openContact(activity, type, false, false, false, list, object : OnContactResultCallback {
            override fun onResult(type: String?, pickedContacts: List<User>?, pickAtAll: Boolean, index: Int) {
                // Source 12, and any value other than 4, takes the else branch.
                if (sourceType == 4) {
                    if (!ListUtils.isEmpty(pickedContacts)) {
                        selectUsers.clear()
                        selectUsers.addAll(pickedContacts as MutableList<User>)
                        val usernames = StringBuilder()
                        val ids = StringBuilder()
                        // Names are joined with '/' and ids with ',', with no trailing separator.
                        // Users X (id 1) and Y (id 2) give "X/Y" and "1,2".
                        for (i in selectUsers.indices) {
                            usernames.append(selectUsers[i].showName)
                            ids.append(selectUsers[i].id)
                            if (i != selectUsers.size - 1) {
                                usernames.append("/")
                                ids.append(",")
                            }
                        }
                        allList.get(selectId).contact?.name = usernames.toString()
                        allList.get(selectId).contact?.id = ids.toString()
                        mUserIds = ids.toString()
                        adapter?.notifyDataSetChanged()
                    } else {
                        // A null or empty pick clears the list along with the row's contact name
                        // and id.
                        selectUsers.clear()
                        allList.get(selectId).contact?.name = ""
                        allList.get(selectId).contact?.id = ""
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    if (!ListUtils.isEmpty(pickedContacts)) {
                        auditUsers.clear()
                        auditUsers.addAll(pickedContacts as MutableList<User>)
                        val usernames = StringBuilder()
                        val ids = StringBuilder()
                        for (i in auditUsers.indices) {
                            usernames.append(auditUsers[i].showName)
                            ids.append(auditUsers[i].id)
                            if (i != auditUsers.size - 1) {
                                usernames.append("/")
                                ids.append(",")
                            }
                        }
                        allList.get(selectId).contact?.name = usernames.toString()
                        allList.get(selectId).contact?.id = ids.toString()
                        mAuditUserIds = ids.toString()
                        adapter?.notifyDataSetChanged()
                    } else {
                        auditUsers.clear()
                        allList.get(selectId).contact?.name = ""
                        allList.get(selectId).contact?.id = ""
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * 组织选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        if (event?.favorShop != null) {
            val selectOrg = event.favorShop
            if (selectOrg != null) {
                allList.get(selectId).shop?.name = selectOrg.name
                // A single store id gets the S_ prefix, so id 12 becomes "S_12".
                selectOrgIds = "S_" + selectOrg.id
                allList.get(selectId).shop?.id = selectOrgIds
                adapter?.notifyDataSetChanged()
            } else {
                selectUsers.clear()
                allList.get(selectId).contact?.name = ""
                allList.get(selectId).contact?.id = ""
                adapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        if ("ORGANIZATION" == event.type) {
            // An all-checked pick stores an empty id and name on the row instead of listing each
            // store.
            if (!event.isAllChecked) {
                allList.get(selectId).shop?.name = event.names.toString().trim { it <= ' ' }
                var orgName = ""
                // If no id contains S_ (case ignored), each id is prefixed, so "3,8" becomes
                // "S_3,S_8". If any id already has it, the string is kept as it is.
                if (!event.ids.contains("S_", true)) {
                    orgName = event.ids.toString().trim { it <= ' ' }
                    val tempId = StringBuilder()
                    val ids = orgName.split(",").toTypedArray()
                    for (id in ids) {
                        tempId.append("S_$id,")
                    }
                    orgName = tempId.substring(0, tempId.length - 1)
                } else {
                    orgName = event.ids.toString().trim { it <= ' ' }
                }
                selectOrgIds = orgName
                allList.get(selectId).shop?.id = selectOrgIds
                adapter?.notifyDataSetChanged()
            } else {
                allList.get(selectId).shop?.id = ""
                allList.get(selectId).shop?.name = ""
                adapter?.notifyDataSetChanged()
            }
        } else if ("SCENE" == event.type) {
            allList.get(selectId).shop?.name = event.names.toString().trim { it <= ' ' }
            val tempId = StringBuilder()
            // Splitting and rejoining on commas gives back the trimmed string, so " 4,5 " becomes
            // "4,5". Scene ids get no prefix.
            val ids = event.ids.toString().trim { it <= ' ' }.split(",").toTypedArray()
            for (id in ids) {
                tempId.append(id + ",")
            }
            selectOrgIds = tempId.substring(0, tempId.length - 1)
            allList.get(selectId).shop?.id = selectOrgIds
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs after each dialog pick and shows the error toast when compareTwoDate returns 1, without
     * the empty-string rules of the other overload. Its caller ignores the result, so it only
     * warns.
     */
    private fun compareDate(id: Int): Boolean {
        if (DateChangeUtils.compareTwoDate(allList.get(id).startTime, allList.get(id).endTime) == 1) {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
            return false
        }
        return true
    }

    /**
     * Commit-time rule. Both empty passes, and both set passes unless compareTwoDate returns 1.
     * Exactly one set fails with the same toast.
     */
    private fun compareDate(startTime: String?, endTime: String?): Boolean {
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            return true
        } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            return if (DateChangeUtils.compareTwoDate(startTime, endTime) == 1) {
                ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
                false
            } else {
                true
            }
        }
        ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so picker events still arrive while the
        // view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseTemplateEvent?) {
        // Writes to the row at selectId, the index last set by the contact delegate's click.
        selectTemplateList.clear()
        if (event?.list?.size!! > 0) {
            // The event's own list becomes the stored selection; it is not copied.
            selectTemplateList = event.list as MutableList<CruiseTemplateResult>
            allTemplateId = getAllTemplateId(selectTemplateList)
            val allTemplateName = getAllTemplateName(selectTemplateList)
            allList.get(selectId).tempate?.name = allTemplateName
            allList.get(selectId).tempate?.id = allTemplateId
            adapter?.notifyDataSetChanged()
        } else {
            allTemplateId = ""
        }
    }

    /**
     * Needs a non-empty list, because substring cuts the trailing comma and throws on an empty
     * builder. The template handler calls it only when the size is above 0. Ids 7 and 9 give
     * "7,9".
     */
    private fun getAllTemplateId(list: List<CruiseTemplateResult>): String {
        val tempId = StringBuilder()
        for (result in list) {
            tempId.append(result.id.toString() + ",")
        }
        return tempId.toString().substring(0, tempId.toString().length - 1)
    }

    /**
     * Joins names the same way getAllTemplateId joins ids.
     */
    private fun getAllTemplateName(list: List<CruiseTemplateResult>): String {
        val tempName = StringBuilder()
        for (result in list) {
            tempName.append(result.name.toString() + ",")
        }
        return tempName.toString().substring(0, tempName.toString().length - 1)
    }

    override fun handlerMessage(msg: Message) {}
    override fun onRealResume() {}
    override fun onRealPause() {}

    /**
     * Returns the id of the first checked entry, or 0 if none is checked. With id 3 unchecked and
     * id 6 checked, it returns 6.
     */
    fun getSourceNum(list: List<ProblemFilterData>): Int {
        for (i in list.indices) {
            if (list[i].isChecked) {
                return list[i].id
            }
        }
        return 0
    }

    /**
     * Dialog from the latest showDatePopWindow call. Each call creates a new one.
     */
    private var ymdDialog: SweetYMDHMDialog? = null
    fun showDatePopWindow(isStart: Boolean, id: Int, time: String?) {
        ymdDialog = SweetYMDHMDialog(activity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, mon: Int, week: Int, hour: Int, min: Int, sec: Int, mill: Int) {
                try {
                    // The Date constructor used here takes years since 1900 and a zero-based
                    // month, so both are shifted. The week argument serves as the day of month,
                    // and only the date is kept, in yyyy-MM-dd form.
                    val dateString = SimpleDateFormat("yyyy-MM-dd").format(Date(year - 1900, mon - 1, week))
                    ymdDialog!!.dismiss()
                    if (isStart) {
                        allList.get(id).startTime = dateString
                    } else {
                        allList.get(id).endTime = dateString
                    }
                    adapter!!.notifyDataSetChanged()
                    // Warns at once about an inverted range. Commit checks again with the stricter
                    // overload.
                    compareDate(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun cancel() {
                ymdDialog!!.dismiss()
            }
        }, 1)
        // A non-empty time presets the dialog; otherwise no preset is applied.
        if (!TextUtils.isEmpty(time)) {
            ymdDialog!!.setPointTimeMills(DateChangeUtils.transForMills(time))
        }
        ymdDialog!!.show()
    }
}
