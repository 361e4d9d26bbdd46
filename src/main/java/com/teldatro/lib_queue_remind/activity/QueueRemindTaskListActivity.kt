/*
 * Shows a paged list of queue-reminder trace tasks for one store and lets the user open, start,
 * stop or delete them, one at a time or as a selection. The presenter loads pages into the adapter
 * through setList, and each start, stop or delete call reports back through modifyResult, which
 * leaves select mode and reloads from page one. Adapter callbacks drive select mode:
 * goToSelectMode shows the bottom bar and turns the menu item into a cancel button, and
 * selectListener decides whether the bottom button starts or stops. A store picked in the chooser
 * comes back as an EventBus event, and currentSelectStoreMode decides whether that store filters
 * the list or opens scene creation for it.
 */
package com.teldatro.lib_queue_remind.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_queue_remind.R
import com.teldatro.lib_queue_remind.adapter.QueueRemindTaskListAdapter
import com.teldatro.lib_queue_remind.databinding.ActivityQueueRemindTaskListBinding
import com.teldatro.lib_queue_remind.dialog.QueueRemindiDeleteDialog
import com.teldatro.lib_queue_remind.iview.IQueueRemindTaskListView
import com.teldatro.lib_queue_remind.presenter.QueueRemindTaskListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ai.aitrace.AiTraceCreateTaskBean
import com.teldatro.model.ai.aitrace.AiTraceTaskBean
import com.teldatro.model.ai.event.AiEventBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QueueRemindTaskListActivity : BaseRefreshMvpActivity<IQueueRemindTaskListView?, QueueRemindTaskListPresenter?>(),
    IQueueRemindTaskListView {
    lateinit var binding: ActivityQueueRemindTaskListBinding
    /**
     * Stays null until a store is picked in MODE_SELECT_STORE; it is sent as the filter to
     * getTraceList, and while it is blank the create button opens the store chooser first.
     */
    private var deptId: String? = null
    private var queueRemindTaskListAdapter: QueueRemindTaskListAdapter? = null
    private val MODE_SELECT_STORE = 1
    private val MODE_SELECT_CREATE = 2
    /**
     * At 0 no chooser has been opened yet, so a ChooseStoreEvent matches neither branch in
     * onEventMainThread and does nothing.
     */
    private var currentSelectStoreMode = 0
    private var menuItem: MenuItem? = null
    private var isSelectMode = false
    /**
     * Recomputed on every selection change; the bottom button reads it both for its label and for
     * which presenter call it makes.
     */
    private var startTask = false
    private var deptName: String? = null
    /**
     * Reset to 1 by requestDataRefresh and raised by one in loadMoreData, so it always names the
     * page that was last requested.
     */
    private var pageNum = 1

    override fun createPresenter(): QueueRemindTaskListPresenter? {
        return QueueRemindTaskListPresenter()
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.ai_trace_efficiency_check))
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerview.setLayoutManager(layoutManager)
        queueRemindTaskListAdapter = QueueRemindTaskListAdapter(this, object : QueueRemindTaskListAdapter.Callback {
            override fun onItemDelete(bean: AiTraceTaskBean?) {
                QueueRemindiDeleteDialog(this@QueueRemindTaskListActivity, object : QueueRemindiDeleteDialog.Callback {
                    override fun onItemDelete() {
                        // Runs only after the user confirms in the dialog; the single task id goes
                        // in the same parameter that the bulk delete fills with getSelectIds.
                        presenter!!.deleteTraceTask(
                            this@QueueRemindTaskListActivity,
                            this@QueueRemindTaskListActivity,
                            bean?.taskId
                        )
                    }
                }).showDialog()
            }


            override fun onItemStartOrStop(bean: AiTraceTaskBean?) {
                // A task whose state is "2" gets a start request and any other state gets a stop
                // request, so this one button toggles the row.
                if ("2" == bean?.taskState) {
                    presenter!!.startTraceTask(
                        this@QueueRemindTaskListActivity,
                        this@QueueRemindTaskListActivity,
                        bean?.taskId
                    )
                } else {
                    presenter!!.stopTraceTask(
                        this@QueueRemindTaskListActivity,
                        this@QueueRemindTaskListActivity,
                        bean?.taskId
                    )
                }
            }

            override fun onItemClick(
                bean: AiTraceTaskBean?,
                position: Int
            ) {
                val bundle: Bundle = Bundle()
                bundle.putString("taskId", bean?.taskId)
                bundle.putInt("position", position)
                // Request code 201 and the position are read back in onActivityResult so that only
                // this row is patched when the detail screen returns.
                readyGoForResult(QueueRemindTaskDetailActivity::class.java, 201, bundle)
            }


            override fun goToSelectMode() {
                enterSelectMode()
            }
            override fun selectListener(isSelect: Boolean) {
                // Only selected, non-null rows are counted. Example: two selected rows in state
                // "2" and two in other states give 2 >= 2, so startTask is true; with nothing
                // selected, 0 >= 0 also gives true.
                var countNotStart = 0
                var countStart = 0
                if (!ListUtils.isEmpty(queueRemindTaskListAdapter!!.list)) {
                    for (bean in queueRemindTaskListAdapter!!.list) {
                        if (bean == null) {
                            continue
                        }
                        if (bean.isSelected) {
                            if ("2" == bean.taskState) {
                                countStart++
                            } else {
                                countNotStart++
                            }
                        }
                    }
                }
                // the bottom button starts tasks when at least half of the selected ones are in state "2"
                startTask = countStart >= countNotStart
                // Runs after startTask is set, so the button label matches the new count.
                changeBottomStatus(isSelect)
            }
        })
        binding.recyclerview.adapter = queueRemindTaskListAdapter
        // The first page is loaded by the refresh path, which ends in requestDataRefresh.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun requestDataRefresh() {
        pageNum = 1
        // The group id comes from the cached user, and the !! throws if no user is cached; passing
        // true makes setList clear the old rows.
        presenter!!.getTraceList(this, this, LoginUtils.getCachedUser()!!.groupId, deptId, pageNum, true)
    }

    override fun loadMoreData() {
        pageNum++
        presenter!!.getTraceList(this, this, LoginUtils.getCachedUser()!!.groupId, deptId, pageNum, false)
    }

    override fun dealClickAction(v: View) {}

    override fun addEvents() {
        binding.tvAiDelete.setOnClickListener(View.OnClickListener { view: View? ->
            val selectIds: String = queueRemindTaskListAdapter!!.getSelectIds()
            if (StringUtils.isBlank(selectIds)) {
                return@OnClickListener
            }
            QueueRemindiDeleteDialog(this@QueueRemindTaskListActivity, object : QueueRemindiDeleteDialog.Callback {
                override fun onItemDelete() {
                    presenter!!.deleteTraceTask(this@QueueRemindTaskListActivity, this@QueueRemindTaskListActivity, selectIds)
                }
            }).showDialog()
        })
        binding.tvAiStop.setOnClickListener(View.OnClickListener {
            val selectIds: String = queueRemindTaskListAdapter!!.getSelectIds()
            if (StringUtils.isBlank(selectIds)) {
                return@OnClickListener
            }
            // Every selected id gets the same action, taken from the majority rule in
            // selectListener.
            if (startTask) {
                presenter!!.startTraceTask(this@QueueRemindTaskListActivity, this@QueueRemindTaskListActivity, selectIds)
            } else {
                presenter!!.stopTraceTask(this@QueueRemindTaskListActivity, this@QueueRemindTaskListActivity, selectIds)
            }
        })

        binding.btnAiCreate.setOnClickListener(View.OnClickListener { view: View? ->
            if (!StringUtils.isBlank(deptId)) {
                val bundle: Bundle = Bundle()
                bundle.putString("deptId", deptId)
                bundle.putString("deptName", deptName)
                readyGo(QueueRemindScenesListActivity::class.java, bundle)
                return@OnClickListener
            }
            currentSelectStoreMode = MODE_SELECT_CREATE
            IntentUtils.goToStoreChoose(this@QueueRemindTaskListActivity, 99, "QueueRemindTaskListActivity")
        })

        // The same chooser and request code are reused; only currentSelectStoreMode tells
        // onEventMainThread what to do with the pick.
        binding.rlAiSelectDept.setOnClickListener(View.OnClickListener { view: View? ->
            currentSelectStoreMode = MODE_SELECT_STORE
            IntentUtils.goToStoreChoose(this@QueueRemindTaskListActivity, 99, "QueueRemindTaskListActivity")
        })
    }

    override fun onNetDisconnected() {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onRetry() {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the detail screen opened in onItemClick is handled here.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // A missing extra, a failed cast or a position beyond the current list ends up in the
            // catch block, which prints the error and leaves the list as it was.
            try {
                val position: Int = data!!.getIntExtra("position", 0)
                val checkTaskBean: AiTraceCreateTaskBean = data.getSerializableExtra("checkTaskBean") as AiTraceCreateTaskBean
                // Four fields are copied onto the existing row, and notifyItemChanged redraws only
                // that row instead of reloading the list.
                queueRemindTaskListAdapter!!.list[position]!!.taskName = checkTaskBean.taskName
                queueRemindTaskListAdapter!!.list[position]!!.taskState = checkTaskBean.taskState
                queueRemindTaskListAdapter!!.list[position]!!.dayType = checkTaskBean.dayType
                queueRemindTaskListAdapter!!.list[position]!!.periodTime = checkTaskBean.periodTime
                queueRemindTaskListAdapter!!.notifyItemChanged(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    override fun provideViewBindingView(): View? {
        // binding is lateinit and is first set here, so any use of it before this call throws
        // UninitializedPropertyAccessException.
        binding = ActivityQueueRemindTaskListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getIntentData(bundle: Bundle) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // enterSelectMode and exitSelectMode use menuItem with !!, so they need this menu to have
        // been created first.
        menuItem = menu.findItem(R.id.action_commit)
        menuItem?.setTitle(R.string.ai_history)
        return true
    }

    /**
     * isSelect sets whether both bottom buttons are colored and clickable, while the stop button
     * label always follows startTask.
     */
    private fun changeBottomStatus(isSelect: Boolean) {
        if (isSelect) {
            binding.tvAiDelete.setTextColor(ContextCompat.getColor(this, R.color.color_FF2998FF))
            binding.tvAiDelete.setClickable(true)
            binding.tvAiStop.setTextColor(ContextCompat.getColor(this, R.color.color_FF2998FF))
            binding.tvAiStop.setClickable(true)
        } else {
            binding.tvAiDelete.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color))
            binding.tvAiDelete.setClickable(false)
            binding.tvAiStop.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color))
            binding.tvAiStop.setClickable(false)
        }

        if (startTask) {
            binding.tvAiStop.setText(R.string.ai_start_check)
        } else {
            binding.tvAiStop.setText(R.string.ai_stop_check)
        }
    }

    private fun enterSelectMode() {
        menuItem!!.setTitle(R.string.cancel)
        isSelectMode = true
        binding.llAiBottom.visibility = View.VISIBLE
    }

    private fun exitSelectMode() {
        isSelectMode = false
        // Clearing the adapter flag and redrawing every row takes the selection UI off the list.
        queueRemindTaskListAdapter!!.isSelect = false
        queueRemindTaskListAdapter!!.notifyDataSetChanged()
        menuItem!!.setTitle(R.string.ai_history)
        binding.llAiBottom.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // The same menu item works as cancel in select mode and opens the history screen
            // otherwise.
            if (isSelectMode) {
                exitSelectMode()
            } else {
                readyGo(QueueRemindHistoryActivity::class.java)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: AiEventBean?) {
        // Every AiEventBean reloads the list from page one, whatever the event holds.
        setRefresh(true, REFRESH_DELAY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        // Both the event and its favorShop must be present; otherwise the pick is dropped.
        if (event == null || event.favorShop == null) {
            return
        } else {
            if (currentSelectStoreMode == MODE_SELECT_STORE) {
                // Setting the store filter reloads the list from page one for that store.
                deptId = event.favorShop!!.id.toString()
                deptName = event.favorShop!!.name
                binding.tvAiDeptName.setText(deptName)
                setRefresh(true, REFRESH_DELAY)
            } else if (currentSelectStoreMode == MODE_SELECT_CREATE) {
                val bundle: Bundle = Bundle()
                bundle.putString("deptId", event.favorShop!!.id.toString())
                bundle.putString("deptName", event.favorShop!!.name)
                // In create mode the picked store goes only into the bundle, so deptId and the
                // list filter stay as they were.
                readyGo(QueueRemindScenesListActivity::class.java, bundle)
            }
        }
    }

    override fun setList(list: List<AiTraceTaskBean>?, isRefresh: Boolean) {
        // Stops the refresh spinner and shows content before rows are merged.
        setRefresh(false)
        mStateView.showContent()
        if (isRefresh) {
            // Only a refresh clears the old rows; a later page is appended to them.
            queueRemindTaskListAdapter!!.clearList()
        }
        queueRemindTaskListAdapter!!.setList(list)
        queueRemindTaskListAdapter!!.notifyDataSetChanged()
        // Emptiness is checked after the merge, so an empty later page keeps the rows already
        // shown.
        if (ListUtils.isEmpty(queueRemindTaskListAdapter!!.list)) {
            mStateView.showEmpty()
        }
    }

    override fun modifyResult(isSuc: Boolean) {
        // Runs whether isSuc is true or false, so every reply leaves select mode and reloads from
        // page one.
        exitSelectMode()
        setRefresh(true, REFRESH_DELAY)
    }
}
