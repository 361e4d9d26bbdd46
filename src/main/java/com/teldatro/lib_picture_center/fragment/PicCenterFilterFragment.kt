/*
 * Shows a filter panel as a RecyclerView of filter rows held in allList, where each row is drawn
 * by one of five item delegates sharing a single adapter. Tapping a row stores its index in
 * selectId and opens a picker: contacts, stores, templates, check categories, plan names, captures
 * or scenes. Results come back through the contact callback or EventBus subscribers. Each result
 * writes a name and id into allList[selectId] and then re-binds the adapter, so selectId must be
 * set before any result arrives. Commit checks the date range in row 1 and passes allList to the
 * callback, and reset rebuilds the rows from jsonList.
 */
package com.teldatro.lib_picture_center.fragment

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
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.cruiseshop.CruiseTemplateEvent
import com.teldatro.event.problem.CheckSelectEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_picture_center.activity.SceneSelectActivity
import com.teldatro.lib_picture_center.listener.PicCenterActionCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.CheckCategoryActivity
import com.teldatro.libproblem.activity.InspectionCaptureActivity
import com.teldatro.libproblem.activity.PlanTaskNameActivity
import com.teldatro.libproblem.adapter.ProblemCheckDelegate
import com.teldatro.libproblem.adapter.ProblemContactDelegate
import com.teldatro.libproblem.adapter.ProblemSelectDelegate
import com.teldatro.libproblem.adapter.ProblemTemplateFilterDelegate
import com.teldatro.libproblem.adapter.ProblemTimeDelegate
import com.teldatro.libproblem.databinding.FragmentCruiseFilterBinding
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.InspectionCaptureBean
import com.teldatro.model.cruise.PlanNameBean
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemFilterData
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
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PicCenterFilterFragment : BaseChangeFragment() {
    private lateinit var binding: FragmentCruiseFilterBinding
    private var adapter: MultiItemTypeAdapter<Any>? = null
    private var ymdDialog: SweetYMDHMDialog? = null
    /**
     * The rows being edited. The adapter gets its own list, but both lists hold the same row
     * objects, so writing a field of allList[i] changes what that row shows after a notify.
     */
    var allList: List<ProblemFilterResult> = ArrayList()
    /**
     * Check categories passed to CheckCategoryActivity. A CheckSelectEvent replaces this list with
     * the event's list.
     */
    var selecCheckList: MutableList<ProblemCategoryDetailListObj> = ArrayList()
    private var callback: PicCenterActionCallback? = null
    /**
     * JSON of the default rows. reset() parses it again to discard every edit.
     */
    private var jsonList: String? = null
    private var titles: List<String> = ArrayList()
    /**
     * Index of the row that opened the last picker. Every result handler writes into
     * allList[selectId].
     */
    private var selectId = 0
    private var allTemplateId: String? = null
    /**
     * Comma-joined shop ids built from the last "SCENE" store event, or "" after clearShopOrg().
     */
    private var selectOrgIds: String? = null
    private var mUserIds: String? = null
    private val selectUsers: MutableList<User> = ArrayList()
    private var selectTemplateList = mutableListOf<CruiseTemplateResult>()
    private var selectOrgModels = mutableListOf<OrgSelectModel>()

    private lateinit var selectDelegate: ProblemSelectDelegate
    private lateinit var timeDelegate: ProblemTimeDelegate
    private lateinit var templateDelegate: ProblemTemplateFilterDelegate
    private lateinit var contactDelegate: ProblemContactDelegate
    private lateinit var checkDelegate: ProblemCheckDelegate

    companion object{
        private const val TAG = "CruiseHisFilterFragment"
        /**
         * Each incoming row is replaced by its clone() result, cast back to ProblemFilterResult. A
         * null allList gives an empty row list, and the values are assigned straight to fields
         * rather than through arguments.
         */
        fun getInstance(jsonList: String?, allList: List<ProblemFilterResult>?, titles: List<String>, callback: PicCenterActionCallback?): PicCenterFilterFragment {
            val fragment = PicCenterFilterFragment()
            fragment.jsonList = jsonList
            val morelist: MutableList<ProblemFilterResult> = ArrayList()
            val clones = allList?.map { it.clone() }
            if (clones != null) {
                for (item in clones) {
                    morelist.add(item as ProblemFilterResult)
                }
            }
            fragment.allList = morelist
            fragment.titles = titles
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * -1 here because the view is inflated through the binding in onCreateView.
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

        // The view is inflated only while rootView is null, so a later onCreateView returns the
        // existing view.
        if(rootView == null){
            binding = FragmentCruiseFilterBinding.inflate(inflater,container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun addEvents() {
        binding.problemFilterReset.setOnClickListener {
            reset()
        }

        binding.problemFilterCommit.setOnClickListener {
            // Rows are handed over only if row 1's start and end are both empty, or both set and
            // accepted by compareDate. Otherwise compareDate has already shown a toast.
            if (compareDate(allList[1].startTime, allList[1].endTime)) {
                callback?.onCommit(allList)
            }
        }
    }

    override fun handlerMessage(msg: Message) {}

    override fun initViews() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.layoutManager = linearLayoutManager
        (binding.problemFilterRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // toList() copies only the list, so the row objects are shared with allList.
        adapter = MultiItemTypeAdapter(context, allList.toList())
        initDelegate()
    }

    private fun initDelegate() {
        val displayMetrics = DisplayMetrics()
        mContext.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Width passed to the select delegate: screen width minus dp40. For example, a 1080 px
        // screen with dp40 resolving to 120 px gives 960.
        val spanWidth = displayMetrics.widthPixels - resources.getDimensionPixelOffset(R.dimen.dp40)
        selectDelegate = ProblemSelectDelegate(mContext, titles, spanWidth, false, false, false, { list ->

        }) { id ->
        }

        timeDelegate = ProblemTimeDelegate(mContext, false, true, object : IProblemFilterCallback{
            override fun onItemClick(id: Int, type: Int) {
            }

            override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {
                showDatePopWindow(isStartTime, id, time)
            }

            override fun onClearInfo(type: Int) {
            }
        })

        templateDelegate = ProblemTemplateFilterDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {

            }

            override fun onItemClick(id: Int, type: Int) {
                // The current template selection is stored in EasyDataStore under
                // "CRUISE_TEMPLATE", and only that key goes into the bundle as "list". An empty
                // selection sends an empty bundle.
                selectId = id
                val bundle = Bundle()
                if (ListUtils.isEmpty(selectTemplateList).not()) {
                    EasyDataStore.putData(requireContext(), "CRUISE_TEMPLATE", JSON.toJSONString(selectTemplateList))
                    bundle.putString("list", "CRUISE_TEMPLATE")
                }
                OvoRouter.build("/lib_patrol_shop/CruiseTemplateActivity").with(bundle).navigation()
            }

            override fun onClearInfo(type: Int) {
                clearTemplate()
            }

        })

        contactDelegate = ProblemContactDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {}

            override fun onItemClick(id: Int, type: Int) {
                KLog.i(TAG, "onItemClick :id:$id , type:$type !")
                selectId = id
                // The type code chooses the picker. 4 opens the contact chooser preloaded with
                // selectUsers, 5 opens the store chooser with request code 100, 15 opens the plan
                // name screen, 19 opens the capture screen, and any other code opens scene
                // selection.
                when(type) {
                    4 -> getContact("CONTACT_MUTI", selectUsers)
                    5 -> CommonIntentUtils.goToStoreChoose(activity, 100, "PictureCenterHomeActivity")
                    15 -> readyGo(PlanTaskNameActivity::class.java)
                    19 -> readyGo(InspectionCaptureActivity::class.java)
                    else -> {readyGo(SceneSelectActivity::class.java)}
                }
            }

            override fun onClearInfo(type: Int) {
                // Type 4 drops the contact selection. Every other type, including 15 and 19,
                // clears the shop and organisation state.
                adapter?.notifyDataSetChanged()
                if (type == 4) {
                    mUserIds = null
                    selectUsers.clear()
                } else {
                    clearShopOrg()
                }
            }

        })

        checkDelegate = ProblemCheckDelegate(mContext, false, object : IProblemFilterCallback{
            override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {
            }

            override fun onItemClick(id: Int, type: Int) {
                selectId = id
                val bundle = Bundle()
                // The current categories and a true flag are passed so the category screen
                // receives the existing selection.
                bundle.putSerializable("data", selecCheckList as Serializable)
                bundle.putBoolean("boolean", true)
                readyGo(CheckCategoryActivity::class.java, bundle)
            }

            override fun onClearInfo(type: Int) {
                clearCheckItem()
            }
        })

        // All five delegates go on the same adapter, and the delegates decide which one renders
        // each row. The adapter is attached to the RecyclerView only after registration.
        adapter?.addItemViewDelegate(selectDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(timeDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(templateDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(contactDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(checkDelegate as ItemViewDelegate<Any>)
        binding.problemFilterRecyclerview.adapter = adapter
    }


    /**
     * Resets only the template state, not the row's name or id. The log reads allList[4], so at
     * least five rows are needed.
     */
    fun clearTemplate() {
        allTemplateId = ""
        selectTemplateList.clear()
        KLog.i(TAG, "tempate id: ${allList[4].tempate?.id}")
    }

    fun clearShopOrg() {
        selectOrgIds = ""
        selectOrgModels.clear()
    }

    fun clearCheckItem(){
        selecCheckList.clear()
    }

    /**
     * Parses fresh rows from jsonList and swaps them into the adapter's existing list in place. It
     * then clears the contact, template, shop and check state so no picker keeps an old selection.
     */
    fun reset() {
        KLog.i(TAG, " reset() ：$jsonList ")
        allList = JSON.parseArray(jsonList, ProblemFilterResult::class.java)
        val morelist: MutableList<ProblemFilterResult> = ArrayList(allList)
        adapter?.datas?.clear()
        adapter?.datas?.addAll(morelist)
        mUserIds = null
        selectUsers.clear()
        clearTemplate()
        clearShopOrg()
        clearCheckItem()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Unlike getInstance, the given rows are used as they are, not cloned, so edits change the
     * caller's objects. initDelegate() builds new delegates and attaches the new adapter.
     */
    fun setFilterList(list: List<ProblemFilterResult>){
        allList = list
        val morelist: MutableList<ProblemFilterResult> = ArrayList(allList)
        //重新设置adapter
        adapter = MultiItemTypeAdapter(context, morelist.toList())
        initDelegate()

        adapter?.notifyDataSetChanged()
    }

    /**
     * Opens the contact chooser with selectList preselected. A non-empty result joins names with
     * "/" and ids with ",": users A (id 7) and B (id 9) give "A/B" and "7,9". An empty or null
     * result blanks the row's name and id.
     */
    private fun getContact(type: String, selectList: List<User>) {
        KLog.i(TAG, "select list size:" + selectList.size)
        ContactManager.openContact(activity, type, false, false, false, selectList, object :
            OnContactResultCallback {
            override fun onResult(type: String?, selectList: List<User>?, select_all: Boolean, requestViewIndex: Int) {
                if (ListUtils.isEmpty(selectList).not()) {
                    selectUsers.clear()
                    selectUsers.addAll(selectList as MutableList<User>)
                    val sb = StringBuilder()
                    val userIds = StringBuilder()
                    for (i in selectUsers.indices) {
                        sb.append(selectUsers[i].showName)
                        userIds.append(selectUsers[i].id)
                        if (i != selectUsers.size - 1) {
                            sb.append("/")
                            userIds.append(",")
                        }
                    }
                    allList[selectId].contact?.name = sb.toString()
                    allList[selectId].contact?.id = userIds.toString()
                    mUserIds = userIds.toString()
                    adapter?.notifyDataSetChanged()
                } else {
                    selectUsers.clear()
                    allList[selectId].contact?.name = ""
                    allList[selectId].contact?.id = ""
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * 多商铺选择回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Only "SCENE" events are handled. The trimmed ids text is split on commas and rejoined
        // without the last comma: "12,34" becomes "12,34," and then "12,34".
        if (event.type == "SCENE") {
            val name = event.names.toString()
            allList[selectId].shop?.name = name.trim { it <= ' ' }
            val sb = StringBuilder()
            val strings = event.ids.toString().trim { it <= ' ' }.split(",").toTypedArray()
            for (i in strings.indices) {
                sb.append(strings[i] + ",")
            }
            selectOrgIds = sb.substring(0, sb.length - 1)
            allList[selectId].shop?.id = selectOrgIds
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns true when both values are empty. It shows a toast and returns false when only one is
     * set, or when compareTwoDate returns 1.
     */
    private fun compareDate(start: String?, end: String?): Boolean {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) return true
        return if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
            false
        } else {
            if (DateChangeUtils.compareTwoDate(start, end) == 1) {
                ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
                false
            } else true
        }
    }

    /**
     * Used after a date pick. It only warns, since the caller ignores the result and keeps the
     * picked value.
     */
    private fun compareDate(id: Int): Boolean {
        if (DateChangeUtils.compareTwoDate(allList[id].startTime, allList[id].endTime) == 1) {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
            return false
        }
        return true
    }

    /**
     * Registering here and unregistering in onDestroy limits the four subscribers to events that
     * arrive between the two calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseTemplateEvent?) {
        // The stored list is cleared before the new selection is read. A non-empty selection is
        // then kept by reference, not copied.
        selectTemplateList.clear()
        val templates = event?.list as MutableList<CruiseTemplateResult>
        // An empty selection blanks allTemplateId and the row's name and id.
        if (templates.size > 0) {
            selectTemplateList = templates
            // Ids and names are comma-joined in list order, so templates with ids 3 and 8 give
            // "3,8".
            allTemplateId = getAllTemplateId(templates)
            val allTemplateName = getAllTemplateName(templates)
            allList[selectId].tempate?.name = allTemplateName
            allList[selectId].tempate?.id = allTemplateId
            adapter?.notifyDataSetChanged()
        } else {
            allTemplateId = ""
            allList[selectId].tempate?.name = ""
            allList[selectId].tempate?.id = ""
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 问题类型选择回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckSelectEvent) {
        // The row's checkItem is read before the list is replaced. Name and id are then rebuilt
        // from the new list's checked entries.
        val check = allList[selectId].checkItem
        selecCheckList.clear()
        selecCheckList = event.selectList
        check?.name = getCategoryStr()
        check?.id = getCategoryIds()
        // Called with false on the check delegate after each category result.
        checkDelegate.resetCheck(false)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * 选择并返回巡店计划名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PlanNameBean?){
        // A plan name result is stored in the row's contact field, with its id turned into text.
        event?.run {
            allList[selectId].contact?.name = name
            allList[selectId].contact?.id = id.toString()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 选择并返回摄像头抓拍类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InspectionCaptureBean?){
        event?.run {
            allList[selectId].contact?.name = name
            // The id and type are packed into one string: id 5 with type 2 gives "5,2".
            allList[selectId].contact?.id = "$id,$type"
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Requires a non-empty list, because an empty one makes substring end at -1. The only caller
     * checks size > 0 first.
     */
    private fun getAllTemplateId(list: List<CruiseTemplateResult>): String {
        val sb = StringBuilder()
        for (classizefy in list) {
            sb.append("${classizefy.id},")
        }
        return sb.toString().substring(0, sb.toString().length - 1)
    }

    private fun getAllTemplateName(list: List<CruiseTemplateResult>): String {
        val sb = StringBuilder()
        for (classizefy in list) {
            sb.append("${classizefy.name},")
        }
        return sb.toString().substring(0, sb.toString().length - 1)
    }

    /**
     * Returns the id of the first checked entry, or 0 when none is checked. Checked flags false,
     * true, true with ids 1, 2, 3 return 2.
     */
    fun getSourceNum(list: List<ProblemFilterData>): Int {
        for (i in list.indices) {
            if (list[i].isChecked) return list[i].id
        }
        return 0
    }

    /**
     * Joins the names of checked categories only, and gives "" when none is checked. Checked A and
     * B with C unchecked give "A,B".
     */
    fun getCategoryStr(): String {
        val sb = StringBuilder()
        for (category in selecCheckList) {
            if (category.hasChecked)
                sb.append(category.name).append(",")
        }
        return if (sb.length > 0) {
            sb.toString().substring(0, sb.toString().length - 1)
        } else ""
    }

    /**
     * Same as getCategoryStr but joins ids, so the two strings stay in the same order.
     */
    fun getCategoryIds(): String {
        val sb = StringBuilder()
        for (category in selecCheckList) {
            if (category.hasChecked)
                sb.append(category.id).append(",")
        }
        return if (sb.length > 0) {
            sb.toString().substring(0, sb.toString().length - 1)
        } else ""
    }

    /**
     * The picked day is formatted as yyyy-MM-dd and written to the row's startTime or endTime.
     * compareDate(id) then warns if the range is invalid.
     */
    fun showDatePopWindow(start: Boolean, id: Int, time: String?) {
        ymdDialog = SweetYMDHMDialog(activity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, sec: Int, msec: Int) {
                try {
                    var simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd");
                    // The Date constructor takes years since 1900 and zero-based months, hence the
                    // offsets: month 3 becomes index 2, which is March.
                    val formatStr = simpleDateFormat.format(
                        Date(
                            year - 1900,
                            month - 1,
                            date
                        )
                    );
                    ymdDialog!!.dismiss()
                    if (start) {
                        allList[id].startTime = formatStr
                    } else {
                        allList[id].endTime = formatStr
                    }
                    adapter!!.notifyDataSetChanged()
                    compareDate(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun cancel() {
                ymdDialog!!.dismiss()
            }
        }, 1)

        // A non-empty current time is turned into milliseconds so the dialog opens on that value.
        if (!TextUtils.isEmpty(time)) {
            ymdDialog!!.setPointTimeMills(DateChangeUtils.transForMills(time))
        }
        ymdDialog!!.show()
    }

    /**
     * Replaces row descriptions and the status option names with localized strings. This needs at
     * least six rows and at least eight entries in row 4's list, and entry 0 of that list is left
     * unchanged.
     */
    fun toForInternationalization(): Unit {
        allList[0].desc = this.getString(R.string.cruise_shop_create_time)
        allList[1].desc = this.getString(R.string.cruise_shop_create_name)
        allList[2].desc = this.getString(R.string.shop_or_organization_scope)
        allList[5].desc = this.getString(R.string.str_cruise_filter_template)
        (allList[4].list[1] as ProblemFilterData).name = this.getString(R.string.all)
        (allList[4].list[2] as ProblemFilterData).name = this.getString(R.string.in_processing)
        (allList[4].list[3] as ProblemFilterData).name = this.getString(R.string.pending_audit_filter)
        (allList[4].list[4] as ProblemFilterData).name = this.getString(R.string.completed)
        (allList[4].list[5] as ProblemFilterData).name = this.getString(R.string.completed_approved)
        (allList[4].list[6] as ProblemFilterData).name = this.getString(R.string.completed_auto_approved)
        (allList[4].list[7] as ProblemFilterData).name = this.getString(R.string.expired)
    }

    override fun onRealResume() {}

    override fun onRealPause() {}
}
