/*
 * Shows a problem-filter panel as a RecyclerView whose rows are ProblemFilterResult entries: entry
 * 0 holds the chosen patrol templates and entry 1 the chosen submitter contacts. Template choice
 * goes to another screen through a router and comes back as a CruiseTemplateEvent on EventBus.
 * Contact choice comes back through a ContactManager callback. Both paths write joined names and
 * ids into allList and refresh the adapter. Commit hands allList to the host callback, and reset
 * rebuilds every entry from the JSON given to the factory.
 */
package com.teldatro.libproblem.fragment

import android.os.Bundle
import android.os.Message
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.fastjson.JSON
import com.teldatro.event.cruiseshop.CruiseTemplateEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.adapter.NewProblemContactDelegate
import com.teldatro.libproblem.adapter.NewProblemTemplateFilterDelegate
import com.teldatro.libproblem.databinding.FragmentProblemDataFilterBinding
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.EasyDataStore
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProblemAnalysisFilterFragment : BaseChangeFragment() {

    private val TAG = "ProblemFilterFragment"
    private lateinit var binding: FragmentProblemDataFilterBinding
    /**
     * Host receiver for commits; while it is null the commit button does nothing.
     */
    private var callback: IProblemDataActionCallback? = null

    private var adapter: MultiItemTypeAdapter<Any>? = null

    /**
     * Template and contact handlers index entries 0 and 1 directly, so this list must hold at
     * least two entries or they throw. Only reset and setFilterList replace it.
     */
    var allList: MutableList<ProblemFilterResult> = ArrayList()
        private set
    /**
     * Read by getCategoryStr; this class only ever clears it.
     */
    var selecCheckList: MutableList<ProblemCategoryDetailListObj> = ArrayList()

    private var mCurrentPosition = 0

    var selectTemplateList: MutableList<CruiseTemplateResult> = ArrayList()

    /**
     * Comma-joined ids of the chosen templates, set to "" after a reset or an empty selection.
     */
    private var allTemplateId: String? = null

    @Deprecated("多余这一步，准备删除.")
    private var titles: List<String> = ArrayList()

    /**
     * Parsed afresh on every reset, so each reset starts from the factory's original entries
     * instead of the edited ones.
     */
    private var jsonList: String? = null

    //选中的联系人提单人
    var createrUsers: MutableList<User> = ArrayList()

    private var titleList: MutableList<String> = ArrayList()

    companion object {

        fun getInstance(
            jsonList: String?, allList: MutableList<ProblemFilterResult>?,
            titles: List<String>, callback: IProblemDataActionCallback?
        ): ProblemAnalysisFilterFragment {
            val problemFilterFragment = ProblemAnalysisFilterFragment()
            problemFilterFragment.jsonList = jsonList
            // Throws a NullPointerException if the caller passes a null list.
            problemFilterFragment.allList = allList!!
            problemFilterFragment.titles = titles
            problemFilterFragment.callback = callback

            return problemFilterFragment
        }
    }


    override fun getLayoutId() = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is kept across view recreation, so the binding is inflated once per fragment
        // instance and later calls return the same view.
        if (rootView == null) {
            binding = FragmentProblemDataFilterBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration spans onCreate to onDestroy, so template results are received even while
        // the view is torn down.
        EventBus.getDefault().register(this)

    }

    override fun addEvents() {
        binding.problemFilterReset.setOnClickListener { reset() }
        // Passes allList itself, which holds the names and ids written by the template and contact
        // handlers.
        binding.problemFilterCommit.setOnClickListener { callback?.onCommit(allList) }
    }

    override fun initViews() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.layoutManager = linearLayoutManager
        (binding.problemFilterRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        // With no animator, the notifyDataSetChanged refreshes used throughout redraw rows without
        // animation.
        binding.problemFilterRecyclerview.itemAnimator = null

        // The adapter gets a copy of the list, so replacing allList later does not change its
        // rows. The entry objects are shared, though, so edits made through allList show after a
        // notify.
        adapter = MultiItemTypeAdapter(context, allList.toList())
        initDelegate()
    }

    private var templateDelegate: NewProblemTemplateFilterDelegate? = null

    private var contactDelegate: NewProblemContactDelegate? = null

    private fun initDelegate() {
        val m = DisplayMetrics()
        mContext.windowManager.defaultDisplay.getMetrics(m)

        templateDelegate = NewProblemTemplateFilterDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onItemClick(id: Int, type: Int) {
                val bundle = Bundle()

                // Selected templates are stored under the "CRUISE_TEMPLATE" key, and only that key
                // name travels in the bundle under "list", not the list itself.
                if (!ListUtils.isEmpty(selectTemplateList)) {
                    EasyDataStore.putData(requireContext(),"CRUISE_TEMPLATE", JSON.toJSONString(selectTemplateList))
                    bundle.putString("list","CRUISE_TEMPLATE")
                }
                bundle.putBoolean("template_search_by_user", true)
                // onEventMainThread accepts a result only when it carries this same page tag.
                bundle.putString("intent.from.page", "ProblemAnalysisFilterFragment")

                OvoRouter.build("/lib_patrol_shop/CruiseTemplateActivity")
                    .with(bundle)
                    .navigation()
            }

            override fun onClearInfo(type: Int) {

            }

            override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {

            }
        })

        contactDelegate = NewProblemContactDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onItemClick(id: Int, type: Int) {
                // The current createrUsers list is handed over as the existing selection.
                getContact(
                    "CONTACT_MUTI",
                    createrUsers, type
                )
            }

            override fun onClearInfo(type: Int) {
                // Empties the selected users and redraws the rows.
                createrUsers.clear()
                adapter?.notifyDataSetChanged()
            }

            override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {

            }
        })

        // The casts are unchecked; the adapter chooses a delegate for each item through the
        // delegates' own type checks.
        adapter?.addItemViewDelegate(templateDelegate as ItemViewDelegate<Any>)

        adapter?.addItemViewDelegate(contactDelegate as ItemViewDelegate<Any>)

        binding.problemFilterRecyclerview.adapter = adapter
    }

    private fun getContact(type: String, selectList: List<User>, sourceType: Int) {
        ContactManager.openContact(activity, type, false, false, false, selectList, object : OnContactResultCallback {
            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {

                // A non-empty result replaces the selection and joins it. For example, users A (id
                // 5) and B (id 9) give the name "A/B" and the id "5,9", with no separator after
                // the last user.
                if (!ListUtils.isEmpty(userList)) {
                    createrUsers.clear()
                    createrUsers.addAll(userList as MutableList<User>)
                    val sContactName = StringBuilder()
                    val sContactId = StringBuilder()
                    var i = 0
                    val s = createrUsers.size
                    while (i < s) {
                        sContactName.append(createrUsers[i].showName)
                        sContactId.append(createrUsers[i].id)
                        if (i != createrUsers.size - 1) {
                            sContactName.append("/")
                            sContactId.append(",")
                        }
                        i++
                    }

                    // The safe calls write nothing when entry 1 has no contact object.
                    allList[1].contact?.name = sContactName.toString()
                    allList[1].contact?.id = sContactId.toString()
                    adapter!!.notifyDataSetChanged()
                } else {
                    createrUsers.clear()
                    allList[1].contact?.name = ""
                    allList[1].contact?.id = ""
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
    }


    override fun handlerMessage(message: Message) {

    }

    fun reset() {
        KLog.i(TAG, " reset()  ")
        // Parsing yields a new list object, so the adapter's rows are swapped separately below,
        // and later commits send this fresh list.
        allList = JSON.parseArray(jsonList, ProblemFilterResult::class.java)
        val listTemp: MutableList<ProblemFilterResult> = allList.toMutableList()

        // Position 3 drops the last entry from the displayed rows only; allList keeps it.
        if (mCurrentPosition == 3)
            listTemp.removeAt(listTemp.size - 1)

        // The adapter's data is cleared and refilled in place, so the delegates already attached
        // keep working.
        adapter?.datas?.clear()

        adapter?.datas?.addAll(listTemp)

        selecCheckList.clear()
        createrUsers.clear()
        selectTemplateList = ArrayList()
        allTemplateId = ""
        adapter?.notifyDataSetChanged()
    }

    /**
     * Implemented by the host to receive the committed filter entries.
     */
    interface IProblemDataActionCallback {
        fun onCommit(allList: List<ProblemFilterResult>)
        fun onDismiss()
    }

    override fun onRealPause() {

    }

    override fun onRealResume() {

    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(cruiseTemplateEvent: CruiseTemplateEvent) {

        // Events tagged for other pages are ignored.
        if (cruiseTemplateEvent.fromPageTag == "ProblemAnalysisFilterFragment") {
            selectTemplateList.clear()
            // On an empty selection the template entry in allList[0] is emptied before returning.
            if (cruiseTemplateEvent.list.size <= 0) {
                allTemplateId = ""
                allList[0].tempate?.name = ""
                allList[0].tempate?.id = ""
                adapter?.notifyDataSetChanged()
                return
            }
            // The event's own list instance is kept as the selection.
            selectTemplateList = cruiseTemplateEvent.list as MutableList<CruiseTemplateResult>

            allTemplateId = cruiseTemplateEvent.list.getAllTemplateId()

            val allTemplateName = cruiseTemplateEvent.list.getAllTemplateName()
            allList[0].tempate?.name = allTemplateName
            allList[0].tempate?.id = allTemplateId

            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Joins ids with commas and trims the trailing comma, so ids 3 and 7 give "3,7". On an empty
     * list the trim becomes substring(0, -1) and throws, so callers must pass a non-empty list.
     */
    private fun List<CruiseTemplateResult>.getAllTemplateId(): String {
        val sb = StringBuilder()
        for (templateItem in this) {
            sb.append(templateItem.getId().toString() + ",")
        }
        return sb.toString().substring(0, sb.toString().length - 1)
    }

    /**
     * Same joining and trimming as the id helper, so names "North" and "South" give "North,South".
     * It also throws on an empty list.
     */
    private fun List<CruiseTemplateResult>.getAllTemplateName(): String {
        val sb = StringBuilder()
        for (templateItem in this) {
            sb.append(templateItem.getName() + ",")
        }
        return sb.toString().substring(0, sb.toString().length - 1)
    }

    /**
     * Joins only checked categories. For example, checked "Fire" and "Leak" plus unchecked "Dust"
     * give "Fire,Leak"; with none checked the result is "".
     */
    fun getCategoryStr(): String {
        val sb = StringBuilder()
        for (problemCategoryDetailListObj in selecCheckList) {
            if (problemCategoryDetailListObj.hasChecked) {
                sb.append(problemCategoryDetailListObj.name).append(",")
            }
        }
        return if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else ""
    }

    /**
     * Builds a new adapter and new delegates around the given list. The binding must already be
     * inflated, because initDelegate attaches the adapter to the RecyclerView. jsonList is left as
     * it was, so reset still restores the factory entries.
     */
    fun setFilterList(list: MutableList<ProblemFilterResult>) {
        allList = list
        val listTemp = allList.toMutableList()
        adapter = MultiItemTypeAdapter(context, listTemp.toList())
        initDelegate()
        adapter?.notifyDataSetChanged()
    }
}
