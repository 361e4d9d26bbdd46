/*
 * Shows a list of problem filter rows in a RecyclerView through a multi-type adapter, with one
 * delegate each for the select, check, template and contact rows. Tapping a row opens a picker:
 * the check-category activity, the cruise template route or the contact picker. Their results come
 * back as EventBus events or a contact callback. Each result writes a joined name/id string into a
 * fixed index of allList (1 check, 2 template, 3 contact) and stores the selection in a map keyed
 * by mCurrentPosition, so the next picker launch can preselect it. Reset re-parses the raw JSON,
 * and commit hands allList to the callback given in getInstance.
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
import com.teldatro.event.problem.CheckSelectToProblemDataEvent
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
import com.teldatro.libproblem.adapter.NewProblemCheckDelegate
import com.teldatro.libproblem.adapter.NewProblemContactDelegate
import com.teldatro.libproblem.adapter.NewProblemTemplateFilterDelegate
import com.teldatro.libproblem.adapter.ProblemThreeSelectDelegate
import com.teldatro.libproblem.databinding.FragmentProblemDataFilterBinding
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.User
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.EasyDataStore
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate

import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Events are received between onCreate and onDestroy, and setFilterList rebuilds the adapter, so
 * allList must always have at least four rows.
 */
class ProblemDataFilterFragment : BaseChangeFragment() {


    private val TAG = "ProblemFilterFragment"

    /**
     * Assigned only on the first onCreateView; initViews, addEvents and setFilterList all
     * dereference it.
     */
    private lateinit var binding: FragmentProblemDataFilterBinding

    /**
     * Selects which slot of the three selection maps the pickers read and write, and whether reset
     * hides a row.
     */
    fun setCurrentPosition(currentPosition: Int) {
        mCurrentPosition = currentPosition
    }

    /**
     * Key into createrMap, selectCheckMap and selectTemplateMap; the value 3 also changes what
     * reset shows.
     */
    private var mCurrentPosition: Int = 0

    private var selectDelegate: ProblemThreeSelectDelegate? = null
    private var checkDelegate: NewProblemCheckDelegate? = null
    private var templateDelegate: NewProblemTemplateFilterDelegate? = null
    private var contactDelegate: NewProblemContactDelegate? = null
    private var adapter: MultiItemTypeAdapter<Any>? = null
    /**
     * 原始数据
     */
    private var jsonList: String? = null

    /**
     * Rows handed to onCommit; index 1 holds checkItem, 2 tempate and 3 contact, and handlers
     * mutate those row objects in place.
     */
    var allList: List<ProblemFilterResult> = ArrayList()
        private set


    /**
     * 评分和检查类型
     */
    @Deprecated("多余这一步，准备删除.")
    private var titles: List<String> = ArrayList()
    /**
     * Loaded from resources in initViews.
     */
    private var titleList: List<String> = ArrayList()

    /**
     * 选择检查方法分类
     */
    private var classify: RulesObj? = null
    /**
     * Rules from the last category event, joined after the classify name into the check row text.
     */
    private var ruleIdList: MutableList<RulesObj> = ArrayList()

    /**
     * 选择检查项
     */
    var selecCheckList: MutableList<ProblemCategoryDetailListObj> = ArrayList()

    /**
     * Last non-empty template pick; it is replaced, not merged, on each event.
     */
    private var selectTemplateList: MutableList<CruiseTemplateResult> = ArrayList()

    /**
     * Comma-joined template ids: "" after an empty pick, null after reset.
     */
    private var allTemplateId: String? = null

    /**
     * 创建人
     */
    private val createrUsers: MutableList<User> = ArrayList()

    /**
     * Saved contacts per position; passed to the contact picker as its preselected users.
     */
    var createrMap = HashMap<Int, MutableList<User>>()

    /**
     * Saved check items per position; passed to CheckCategoryActivity under "data".
     */
    var selectCheckMap = HashMap<Int, MutableList<ProblemCategoryDetailListObj>>()

    /**
     * Saved templates per position; stored under the EasyDataStore key before the template picker
     * opens.
     */
    var selectTemplateMap = HashMap<Int, MutableList<CruiseTemplateResult>>()
    /**
     * The layout is built from view binding, not from getLayoutId, and a cached rootView is
     * returned without inflating again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (null == rootView) {
            binding = FragmentProblemDataFilterBinding.inflate(inflater,container,false)
            rootView = binding.getRoot()
        }
        return rootView
    }
    
    /**
     * -1 because onCreateView inflates through the binding instead of a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun initViews() {
        titleList = listOf(*resources.getStringArray(R.array.problem_check_method))
        val linearLayoutManager = LinearLayoutManager(context)
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.layoutManager = linearLayoutManager
        (binding.problemFilterRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.setItemAnimator(null)
        // toList copies only the list, so the adapter shows the same row objects that the handlers
        // below edit in allList.
        adapter = MultiItemTypeAdapter<Any>(context, allList.toList())
        initDelegate()


    }


    /**
     * Creates fresh delegates on each call and attaches the current adapter, so setFilterList can
     * rebuild everything by calling it again.
     */
    private fun initDelegate() {
        val metric = DisplayMetrics()
        mContext.windowManager.defaultDisplay.getMetrics(metric)
        // Screen width minus the dp40 margin, handed to the select delegate for laying out its
        // options.
        var width  = metric.widthPixels - resources.getDimensionPixelOffset(R.dimen.dp40)
        selectDelegate = ProblemThreeSelectDelegate(mContext, titles, width, false, false, false, { dateList ->

        }, {
                position -> null
        })
        checkDelegate = NewProblemCheckDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onTimeClick(origin: Int, isStart: Boolean, date: String?) {
            }

            override fun onClearInfo(position: Int) {

            }

            override fun onItemClick(origin: Int, type: Int) {
                val bundle = Bundle()
                // With no saved items for this position, the activity opens without a "data"
                // entry.
                if (!ListUtils.isEmpty(selectCheckMap[mCurrentPosition])) {
                    bundle.putSerializable("data", selectCheckMap[mCurrentPosition] as Serializable)
                }
                bundle.putBoolean("boolean", true)
                bundle.putBoolean("template_search_by_user", true)
                readyGo(CheckCategoryActivity::class.java, bundle)
            }
        })
        templateDelegate = NewProblemTemplateFilterDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onTimeClick(origin: Int, isStart: Boolean, date: String?) {
            }

            override fun onClearInfo(position: Int) {
            }

            override fun onItemClick(origin: Int, type: Int) {
                val bundle = Bundle()
                if (!ListUtils.isEmpty(selectTemplateMap[mCurrentPosition])) {
                    // 选中的模板经 EasyDataStore 传递，bundle 里只放键名
                    EasyDataStore.putData(requireContext(), "CRUISE_TEMPLATE", JSON.toJSONString(selectTemplateMap[mCurrentPosition]))
                    bundle.putString("list", "CRUISE_TEMPLATE")
                }
                bundle.putBoolean("template_search_by_user", true)
                OvoRouter.build("/lib_patrol_shop/CruiseTemplateActivity")
                 .with(bundle)
                    .navigation()
            }
        })
        // Contact taps open the picker with this position's saved users; clears skip the picker.
        contactDelegate = NewProblemContactDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onTimeClick(origin: Int, isStart: Boolean, date: String?) {
            }

            // The working user list and the saved selection for this position are both cleared.
            override fun onClearInfo(position: Int) {
                // Unlike an empty picker result, this also drops the createrMap entry, so the next
                // picker opens with nothing preselected.
                createrUsers.clear()
                createrMap.remove(mCurrentPosition)
                adapter?.notifyDataSetChanged()
            }

            override fun onItemClick(origin: Int, type: Int) {
                getContact("CONTACT_MUTI", createrMap[mCurrentPosition], type)
            }
        })


        adapter?.addItemViewDelegate(selectDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(checkDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(templateDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(contactDelegate as ItemViewDelegate<Any>)
        binding.problemFilterRecyclerview.adapter = adapter
    }
    
    /**
     * The position argument only names the row type; results are always saved under
     * mCurrentPosition and written to allList[3].
     */
    private fun getContact(type: String, maxUsers: MutableList<User>?, position: Int) {
        ContactManager.openContact(activity, type, false, false, false, maxUsers, object : OnContactResultCallback {
            override fun onResult(type: String?, data: List<User>?, isAtAll: Boolean, position: Int) {
                // A null or empty pick blanks the contact row but keeps the saved createrMap entry
                // for this position.
                if (!ListUtils.isEmpty(data)) {
                    createrUsers.clear()
                    createrUsers.addAll(data as MutableList<User>)
                    createrMap[mCurrentPosition] = ListUtils.deepCopy(createrUsers)
                    var names = StringBuilder()
                    var ids  = StringBuilder()
                    // Names are joined with "/" and ids with ",": users A (id 7) and B (id 12)
                    // give "A/B" and "7,12".
                    for (index in createrUsers.indices) {
                        names.append(createrUsers[index].showName)
                        ids.append(createrUsers[index].id)
                        if (index != createrUsers.size - 1) {
                            names.append("/")
                            ids.append(",")
                        }
                    }
                    allList[3].contact?.name = names.toString()
                    allList[3].contact?.id = ids.toString()
                    adapter!!.notifyDataSetChanged()
                } else {
                    createrUsers.clear()
                    allList[3].contact?.name = ""
                    allList[3].contact?.id = ""
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
    }

    override fun handlerMessage(msg: Message) {
    }

    override fun addEvents() {
        // Resets the rows, then records a reset click with the statistics manager.
        binding.problemFilterReset.setOnClickListener {
            reset()
            WDZBuriedPointManager.getInstance().addPoint(mContext, StatisticModuleNameId.BP_TODO_RESET.pageId, StatisticModuleNameId.BP_TODO_RESET.pageName, BuriedPointEventType.Click)
        }
        binding.problemFilterCommit.setOnClickListener {
            if (callback != null) {
                // Passes allList, not the adapter's data, so a row that reset hid is still
                // included.
                callback!!.onCommit(allList)
            }
        }
    }

    //重置检查表控件数据
    fun reset() {
        KLog.i(TAG, " reset()  ")

        // Rebuilt from the raw JSON, so all edits to row objects since getInstance are discarded.
        allList = JSON.parseArray(jsonList, ProblemFilterResult::class.java)

        var tempList = ArrayList(allList)
        // At position 3 the second-to-last row is left out of the adapter data only; allList keeps
        // it, so fixed indices such as allList[3] still line up.
        if (mCurrentPosition == 3) {

            tempList.removeAt(tempList.size - 2)
        }

        adapter?.datas?.clear()
        adapter?.datas?.addAll(tempList)
        selecCheckList.clear()
        createrUsers.clear()
        allTemplateId = null
        // Only this position's saved selections are dropped; the other positions keep theirs.
        createrMap.remove(mCurrentPosition)
        selectCheckMap.remove(mCurrentPosition)
        selectTemplateMap.remove(mCurrentPosition)
        checkDelegate?.resetCheck(false)
        adapter?.notifyDataSetChanged()
    }


    //选择检查方法分类后的通知刷新,监听后获取对应选中分类后的项
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun onEventMainThread(event: ProblemCategoryChangedEvent?) {
        // Taken before the null check because both branches edit this row.
        val checkObbjs = allList[1].checkItem
        if (null != event) {
            classify = event.classify
            ruleIdList.clear()
            ruleIdList = event.idList.toMutableList()
            var categoryStr = StringBuilder()
            // The text is the classify name plus ";" and then the rule names joined by "- -":
            // classify X with rules a and b gives "X;a- -b".
            categoryStr.append((if (classify?.name != null) classify?.name as String + ";" else "") )
            if (!ListUtils.isEmpty(event.idList)) {
                for (index in ruleIdList.indices) {
                    categoryStr.append(ruleIdList[index].name)
                    if (index != ruleIdList.size - 1) {
                        categoryStr.append("- -")
                    }
                }
            }

            // The joined text replaces classify.name, so the classify object keeps the display
            // string and not just its own name.
            classify?.name = categoryStr.toString()
            checkObbjs?.name = categoryStr.toString()
            checkObbjs?.id = classify?.id
        } else {
            checkObbjs?.name = ""
            checkObbjs?.id = ""
            classify = null
            ruleIdList.clear()
        }


        // Runs on the posting thread (POSTING, priority 1), ahead of lower-priority subscribers,
        // before the check delegate is reset and the list redrawn.
        checkDelegate!!.resetCheck(false)
        adapter!!.notifyDataSetChanged()
    }

    //选择检查项的通知刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IOException::class, ClassNotFoundException::class)
    fun onEventMainThread(event: CheckSelectToProblemDataEvent) {
        val checkObbjs = allList[1].checkItem
        selecCheckList.clear()
        // The event's list becomes the working list, and a copy is saved for the next
        // CheckCategoryActivity launch.
        selecCheckList = event.selectList
        selectCheckMap[mCurrentPosition] = ListUtils.deepCopy(selecCheckList)
        // Only items with hasChecked true reach the row text and ids.
        checkObbjs?.name = getCategoryStr()
        checkObbjs?.id = getCategoryIds()
        checkDelegate!!.resetCheck(false)
        adapter!!.notifyDataSetChanged()
    }

    // 选择模板的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IOException::class, ClassNotFoundException::class)
    fun onEventMainThread(event: CruiseTemplateEvent?) {
        selectTemplateList.clear()
        // An empty list clears the template entry at index 2, allTemplateId and the saved
        // selection.
        if (event?.list?.size!! > 0) {
            // The event list becomes the working list, and a copy is saved under this position for
            // the next template picker launch.
            selectTemplateList = event.list as MutableList<CruiseTemplateResult>
            selectTemplateMap[mCurrentPosition] = ListUtils.deepCopy(selectTemplateList)
            allTemplateId = this.getAllTemplateId(event.list)
            val allTemplateName = this.getAllTemplateName(event.list)
            allList[2].tempate?.name = allTemplateName
            allList[2].tempate?.id = allTemplateId
            adapter?.notifyDataSetChanged()
        } else {
            allTemplateId = ""
            selectTemplateMap.remove(mCurrentPosition)
            allList[2].tempate?.name = ""
            allList[2].tempate?.id = ""
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Implemented by the host; onCommit receives the full row list when the commit button is
     * tapped.
     */
    interface IProblemDataActionCallback {
        /**
         * 确定事件回调
         */
        fun onCommit(allFilterList: List<ProblemFilterResult>)

        fun onDismiss()

    }

    /**
     * Set only through getInstance; when it is null, commit does nothing.
     */
    private var callback: IProblemDataActionCallback? = null

    /**
     * 获取选中的问题类型字符串
     */
    fun getCategoryStr(): String {
        val sb = StringBuilder()
        for (danger in selecCheckList) {
            if (danger?.hasChecked!!) {
                sb.append(danger.name).append(",")
            }
        }
        if (sb.isNotEmpty()) {
            return sb.substring(0, sb.length - 1)
        }
        return ""
    }

    /**
     * Same walk as getCategoryStr but over ids, so both strings list the same items in the same
     * order.
     */
    fun getCategoryIds(): String {
        val sb = StringBuilder()
        for (danger in selecCheckList) {
            if (danger?.hasChecked!!) {
                sb.append(danger.id).append(",")
            }
        }
        if (sb.isNotEmpty()) {
            return sb.substring(0, sb.length - 1)
        }
        return ""
    }

    /**
     * Called only when the event list is non-empty; ids 5 and 9 build "5,9," and the trailing
     * comma is cut to give "5,9".
     */
    private fun getAllTemplateId(list: List<CruiseTemplateResult>): String {
        val sb = StringBuilder()
        for (templateResult in list) {
            sb.append(templateResult.id).append(",")
        }
        return sb.substring(0, sb.length - 1)
    }

    /**
     * Same as getAllTemplateId but over names, so the row's name and id strings line up item by
     * item.
     */
    private fun getAllTemplateName(list: List<CruiseTemplateResult>): String {
        val sb = StringBuilder()
        for (templateResult in list) {
            sb.append(templateResult.name).append(",")
        }
        return sb.substring(0, sb.length - 1)
    }


    companion object {
        /**
         * allList must not be null; jsonList should be the JSON of the same rows, because reset
         * rebuilds allList from it.
         */
        fun getInstance(jsonList: String?, allList: List<ProblemFilterResult>?, titles: List<String>,
                        callback: IProblemDataActionCallback?): ProblemDataFilterFragment {
            val instance = ProblemDataFilterFragment()
            instance.jsonList = jsonList
            instance.allList = allList!!
            instance.titles = titles
            instance.callback = callback
            return instance
        }
    }






    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here so the picker events arrive while this fragment exists, even when its
        // view is not shown.
        EventBus.getDefault().register(this)
    }


    public override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }


    override fun onRealResume() {

    }


    override fun onRealPause() {

    }








    /**
     * 外部重新赋值的参数集合
     */
    fun setFilterList(list: List<ProblemFilterResult>) {
        // Replaces the rows and rebuilds adapter and delegates; binding must already exist, so
        // call it only after onCreateView.
        this.allList = list
        var tempList = ArrayList(this.allList)
        adapter = MultiItemTypeAdapter<Any>(context, tempList.toList())
        initDelegate()
        adapter?.notifyDataSetChanged()
    }

}
