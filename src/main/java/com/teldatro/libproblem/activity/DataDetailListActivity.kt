/*
 * Shows a paged, selectable list of problems that match the filter values passed in through the
 * launching intent. initViews stores those values and builds the adapter, and each onResume
 * triggers requestDataRefresh. requestDataRefresh and loadMoreData ask the presenter for a window
 * given by index and num. getDataDetailListSuccess and onFailure receive the result. The
 * ingRefresh flag, set before each request, tells the callbacks whether a reply starts a fresh
 * list or extends the current one.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemChangeOAdapter
import com.teldatro.libproblem.databinding.ActivityDataDetailListBinding
import com.teldatro.libproblem.iview.IDataDetailListView
import com.teldatro.libproblem.presenter.DataDetailListPresenter
import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class DataDetailListActivity : BaseMvpBindingActivity<IDataDetailListView, DataDetailListPresenter, ActivityDataDetailListBinding>(), IDataDetailListView {
    
    lateinit var adapter: ProblemChangeOAdapter
    /**
     * Offset of the first row of the current request. A refresh uses 0, and each load-more adds
     * num, so requests go 0, 20, 40 and so on.
     */
    var index = 0

    /**
     * True while the pending request is a full refresh. False for a load-more, which decides how
     * success and failure are handled.
     */
    private var ingRefresh = false
    
    lateinit var listBinding: PulltorefreshRecycleviewBinding

    var totalNum: String? = ""
    var startTime: String? = ""
    var endTime: String? = ""
    var problemStatuses: String? = ""
    var nodeIds: String? = ""
    var todoUserIds: String? = ""

    
    var sourceTypes: String? = ""
    var problemClassifyIds: String? = ""
    var checkTemplateIds: String? = ""
    var createrId: String? = ""
    
    var num = 20
    /**
     * Collects every page received since the last refresh. The whole collection is handed to the
     * adapter each time.
     */
    private val problemBeanList: MutableList<ProblemBean> = ArrayList()
    override fun getIntentData(bundle: Bundle) {
    }

    override fun initViews() {
        // Binds the shared pull-to-refresh layout to the same root view, so the list and state
        // view are reached through listBinding.
        listBinding = PulltorefreshRecycleviewBinding.bind(binding!!.root)
        // Any of these extras can be null when absent. They are sent to the presenter unchanged on
        // every request.
        totalNum = intent.getStringExtra("pic_num")
        startTime = intent.getStringExtra("id")
        endTime = intent.getStringExtra("extra_id")
        problemStatuses = intent.getStringExtra("data")
        todoUserIds = intent.getStringExtra("tab_message")
        nodeIds = intent.getStringExtra("picture")


        sourceTypes = intent.getStringExtra("cruise_detail_items")
        problemClassifyIds = intent.getStringExtra("jsonstr")
        checkTemplateIds = intent.getStringExtra("template_id")
        createrId = intent.getStringExtra("datatype")

        title = getString(R.string.rectification_list)
        binding!!.tvTotal.text = getString(R.string.str_total_problem_num, totalNum)

        listBinding.recycleview.layoutManager = LinearLayoutManager(this)

        // Tapping an item toggles its selection state
        adapter = ProblemChangeOAdapter(this, 0, 0) { position ->
            adapter.mList[position.toInt()].isClick = !adapter.mList[position.toInt()].isClick
            adapter.notifyDataSetChanged()
        }
        listBinding.recycleview.adapter = adapter
        setRefresh(true, 400)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {

    }

    override fun createPresenter(): DataDetailListPresenter {
        return DataDetailListPresenter()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from offset 0 on every resume, so returning to the screen discards pages loaded
        // earlier.
        requestDataRefresh()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        index = 0
        ingRefresh = true

        // Cleared before the request goes out so the reply rebuilds the list from the first page.
        problemBeanList.clear()

        presenter.getDataDetailList(this, startTime, endTime, problemStatuses,
            nodeIds, todoUserIds, sourceTypes, problemClassifyIds, checkTemplateIds, createrId, index, num)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        ingRefresh = false
        // index is the offset of the next page
        index += num
        presenter.getDataDetailList(this, startTime, endTime, problemStatuses,
            nodeIds, todoUserIds, sourceTypes, problemClassifyIds, checkTemplateIds, createrId, index, num)
    }

    /**
     * A refresh that returns rows replaces the adapter contents with the collected list. A
     * load-more passes the grown collection. An empty load-more changes nothing, while an empty
     * refresh empties the adapter and shows the empty state.
     */
    override fun getDataDetailListSuccess(list: List<ProblemBean>) {
        setRefresh(false)
        if (list?.isNotEmpty() == true) {
            problemBeanList.addAll(list)
            if (ingRefresh) {
                listBinding.stateview.showContent()
                adapter.clearList()
            }
            adapter.refreshList(problemBeanList)
        } else {
            if (ingRefresh) {
                listBinding.stateview.showEmpty()
                adapter.clearList()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFailure(msg: String?) {
        // Undoes the offset step of a failed load-more. If the request at 20 fails, index drops
        // back to 0, and the next load-more asks for 20 again.
        if (!ingRefresh) index -= num
        ToastUtil.showToast(this, msg)
    }

    override fun onClick(v: View) {
    }
}
