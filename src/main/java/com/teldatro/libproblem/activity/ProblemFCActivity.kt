/*
 * Lets the user choose which problem filter entries are active and in what order, then saves that
 * choice. Entries come from a saved JSON string in shared preferences, or from a bundled asset
 * when nothing is saved. jsonDeal then translates their labels, and setData splits them into a
 * checked, draggable list and an unchecked list. Tapping an entry moves it between the two
 * adapters through their callbacks, and recovery reloads the bundled defaults. On back, a dialog
 * either writes both lists back as JSON and posts ProblemFilterEvent when something changed, or
 * finishes without saving.
 */
package com.teldatro.libproblem.activity

import android.view.KeyEvent
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.teldatro.helper.ItemDragHelperCallback
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemFCCallback
import com.teldatro.libproblem.adapter.ProblemFcAdapter
import com.teldatro.libproblem.databinding.ActivityProblemFcBinding
import com.teldatro.libproblem.event.ProblemFilterEvent
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus

/**
 *  问题范围过滤设置
 */

internal class ProblemFCActivity : ToolbarActivity() {
    private lateinit var binding: ActivityProblemFcBinding
    /**
     * binding is assigned here, so this must run before addEvents and initViews, which both read
     * binding.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityProblemFcBinding.inflate(layoutInflater)
        return binding.root
    }
    var TAG = "ProblemFCActivity"
    /**
     * The full parsed entry list. It is replaced on every load and rebuilt from both adapters'
     * lists when saving.
     */
    var allList: MutableList<ProblemFilterResult?> = mutableListOf()
    /**
     * Unchecked entries shown in moreRv. After a move it is re-pointed at that adapter's own
     * mList.
     */
    var otherList: MutableList<ProblemFilterResult?> = mutableListOf()
    /**
     * Checked entries shown in recyclerView. After a move it is re-pointed at that adapter's own
     * mList.
     */
    var myList: MutableList<ProblemFilterResult?> = mutableListOf()
    var adapterSub: ProblemFcAdapter? = null
    var adapterOhter: ProblemFcAdapter? = null
    private var exitDialog: MaterialDialog? = null
    /**
     * Set by any move, drag or restore. ProblemFilterEvent is posted on save only when this is
     * true.
     */
    var isFilterModified: Boolean = false
    private var dialog : MaterialDialog? = null
    /**
     * Read from the "boolean" intent extra. It picks the preference key and decides whether the id
     * 21 entry is kept.
     */
    var isFromDataManage = false
    override fun onNavigationClick(): Boolean {
        onBackClicked()
        return false
    }

    override fun onClick(v: View?) {

    }

    override fun addEvents() {
        binding.recoveryTv.setOnClickListener {
            recovery()
        }
    }

    /**
     * Throws away the saved state and reloads the bundled asset. It sets isFilterModified, so
     * confirming on exit saves and notifies. The id filter, translation and split then run in the
     * same order as in initViews.
     */
    private fun recovery() {
        isFilterModified = true
        val jsonStr = AssetsUtils.loadText(this, "problem_filter_pending.json")
        allList = JSON.parseArray(jsonStr, ProblemFilterResult::class.java)
        if(!isFromDataManage){
            //非数据管理入口时移除 id 为 21 的过滤项
            allList.removeAll {
                if (it!=null) (it.id == 21) else false
            }
        }

        jsonDeal()
        setData()
    }

    override fun initViews() {
        isFromDataManage = intent.getBooleanExtra("boolean",false)
        setTitle(getString(R.string.filter_setting_title))

        // Only the checked list gets the touch helper, so only that list can be reordered by
        // dragging. The other adapter gets null.
        val helperCallback = ItemDragHelperCallback()
        val touchHelper = ItemTouchHelper(helperCallback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
        adapterSub = ProblemFcAdapter(this, myList, touchHelper, object : ProblemFCCallback {
            // An entry leaving the checked list is unchecked, retyped as TYPE_MORE and appended to
            // the end of the other adapter's list. That adapter is then refreshed with a copy.
            override fun onItemRemoved(position: Int, data: ProblemFilterResult) {
                isFilterModified = true
                // otherList is pointed at the adapter's own mList so the save step sees the
                // appended entry. If mList is null, nothing is added.
                adapterOhter?.mList?.let {
                    otherList = it
                    data?.check = false
                    data?.viewType = ProblemFcAdapter.TYPE_MORE
                    otherList.add(data)
                    adapterOhter?.refreshList(otherList.toList())
                }
            }

            override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                super.onItemMoved(fromPosition, toPosition)
                isFilterModified = true
            }
        })
        adapterOhter = ProblemFcAdapter(this, otherList, null, object : ProblemFCCallback {
            override fun onItemMoved(i: Int, i1: Int) {
                super.onItemMoved(i, i1)
            }

            // The mirror of the callback above: the entry is checked, retyped as TYPE_MY and
            // appended to the end of the checked list.
            override fun onItemRemoved(position: Int, data: ProblemFilterResult) {
                isFilterModified = true
                adapterSub?.mList?.let {
                    myList = it
                    data?.viewType = ProblemFcAdapter.TYPE_MY
                    data?.check = true
                    myList.add(data)
                    adapterSub?.refreshList(myList.toList())
                }
            }
        })
        val layoutManagerSub = LinearLayoutManager(this)
        val layoutManagerOther = LinearLayoutManager(this)
        val deviderSub = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val deviderOther = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.recyclerView.layoutManager = layoutManagerSub
        binding.recyclerView.addItemDecoration(deviderSub)
        binding.recyclerView.adapter = adapterSub
        binding.moreRv.layoutManager = layoutManagerOther
        binding.moreRv.addItemDecoration(deviderOther)
        binding.moreRv.adapter = adapterOhter

        //问题范围过滤
        val jsonStr = AssetsUtils.loadText(this, "problem_filter_pending.json")
        // The asset text is passed as the default, so a first launch uses the bundled entries. The
        // key depends on the entry point, so each entry point keeps its own settings.
        val jsonStr2 = SharedPreferencesUtils.getInstance("TeldatroCache")
            ?.getParam(this, if(isFromDataManage) "problem_filter_pending_data_manage" else "problem_filter_pending", jsonStr) as String
        allList = JSON.parseArray(jsonStr2, ProblemFilterResult::class.java)
        // Saved descs are reset to the bundled source text by id so the mapping below can translate them.
        val sourceDescs = JSON.parseArray(jsonStr, ProblemFilterResult::class.java).filterNotNull().associate { it.id to it.desc }
        // Saved entries whose id is not in the asset keep their saved desc. If the asset repeats
        // an id, associate keeps the last desc for it.
        allList.forEach { item -> item?.let { it.desc = sourceDescs[it.id] ?: it.desc } }
        if(!isFromDataManage){
            //非数据管理入口时移除 id 为 21 的过滤项
            allList.removeAll{
                if (it!=null) (it.id == 21) else false
            }
        }

        // A list with fewer than 19 entries after the id filter is replaced by the bundled
        // defaults through recovery. This also marks the filter as modified.
        if (allList.size < 19){
            recovery()
        }else{
            jsonDeal()
            setData()
        }
    }

    /**
     * When isYm returns true, entries labelled 计划巡店 are dropped first, because the match is on the
     * untranslated label. Each remaining desc is then mapped from its bundled label to a localized
     * string, and labels not listed stay unchanged. An already translated desc would not match,
     * which is why initViews resets descs first.
     */
    private fun jsonDeal() {
        if (VersionUtil.getInstance(this)?.isYm() == true) {
            allList.removeIf { it?.desc?.equals("计划巡店") ?: false }
        }
        allList.forEach {
            when (it?.desc) {
                "申诉自动通过" -> it.desc = getString(R.string.problem_appeal_automatic_pass)
                "检查项" -> it.desc = getString(R.string.filter_check_items)
                "门店" -> it.desc = getString(R.string.membership_department)
                "门店状态" -> it.desc = getString(R.string.shop_status)
                "检查方式" -> it.desc = getString(R.string.cruise_record_cruise_method)
                "检查模板" -> it.desc = getString(R.string.check_template)
                "优先级" -> it.desc = getString(R.string.task_list_priority)
                "创建人" -> it.desc = getString(R.string.str_creator)
                "抄送人" -> it.desc = getString(R.string.task_create_ccperson)
                "任务名称" -> it.desc = getString(R.string.mission_name)
                "标签" -> it.desc = getString(R.string.task_tag)
                "巡店模板" -> it.desc = getString(R.string.str_cruise_filter_template)
                "抽查结果" -> it.desc = getString(R.string.spot_check_result)
                "状态" -> it.desc = getString(R.string.problem_attitude)
                "整改人" -> it.desc = getString(R.string.ai_rectification_no_mark)
                "是否过期" -> it.desc = getString(R.string.expired_status)
                "时间范围" -> it.desc = getString(R.string.str_time_scope)
                "到期时间" -> it.desc = getString(R.string.expiration_time)
                "门店类型" -> it.desc = getString(R.string.store_type)
                "是否需要整改" -> it.desc = getString(R.string.necessary_rectify)
                "流程状态" -> it.desc = getString(R.string.filter_flow_appending)
                "计划巡店" -> it.desc = getString(R.string.cruise_shop_plan)
                "计划类型" -> it.desc = getString(R.string.plan_type)
                "审批不通过次数" -> it.desc = getString(R.string.reject_times)
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun setData() {
        KLog.i(TAG, "setDAta() allList size:" + allList.size)
        // An empty allList leaves both lists and both adapters as they were.
        if (allList.size != 0) {
            myList.clear()
            otherList.clear()
            allList.forEach {
                // Unchecked entries and null entries both go to otherList, and null entries are
                // added as null.
                if (it?.check == true){
                    // Because saving rebuilds allList from these two lists only, a checked id 11
                    // entry is also left out of what gets saved.
                    if(it.id != 11){//id 为 11 的已选项不加入任何列表
                        it.viewType = ProblemFcAdapter.TYPE_MY
                        myList.add(it)
                    }
                }else
                {
                    it?.viewType = ProblemFcAdapter.TYPE_MORE
                    otherList.add(it)
                }
            }
            KLog.i(TAG, " myList :" + myList.size + " , othterList :" + otherList.size)
             // Each adapter receives a new list built by toList, not myList or otherList
             // themselves.
             adapterSub?.refreshList(myList.toList())
             adapterOhter?.refreshList(otherList.toList())
        }
    }

    private fun onBackClicked() {
        KLog.i(TAG, "返回按钮 click!")

        // One dialog instance is reused, and its message and buttons are set again on every back
        // press.
        if (exitDialog == null) {
            exitDialog = MaterialDialog(this)
        }
        exitDialog?.setMessage(R.string.save_change)?.setTitle(R.string.create_order_tip)
            ?.setCancelable(true)
            ?.setNegativeButton(
                R.string.confirm
            ) { v ->
                exitDialog?.dismiss()
                // The adapters' lists take precedence because they carry drag order and moved
                // entries. The saved order is checked entries first, then the rest.
                myList = adapterSub?.mList ?: myList
                otherList = adapterOhter?.mList ?: otherList
                allList.clear()
                allList.addAll(myList)
                allList.addAll(otherList)
                // Written with Gson, while loading parses with fastjson, so both must agree on the
                // ProblemFilterResult field names.
                val jsonStr = Gson().toJson(allList)
                KLog.i(TAG, "onPause save json:" + jsonStr)
                // Uses the same key choice as initViews, so the next launch from the same entry
                // point reads this list.
                SharedPreferencesUtils.getInstance("TeldatroCache")
                    ?.setParam(this, if(isFromDataManage) "problem_filter_pending_data_manage" else "problem_filter_pending", jsonStr)
                if (isFilterModified) EventBus.getDefault().post(ProblemFilterEvent())
                ActivityCompat.finishAfterTransition(this)
            }?.setPositiveButton(
                R.string.cancel
            ) { v ->
                exitDialog?.dismiss()
                // This button leaves without writing anything, so all moves and any restore are
                // dropped.
                ActivityCompat.finishAfterTransition(this)
            }?.show()
    }

    /**
     * Back is consumed and opens the save dialog instead of finishing directly. Other keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
