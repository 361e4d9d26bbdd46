/*
 * Shows one shop's robot tasks in a RecyclerView and lets the user filter, create, rename, delete,
 * enable or disable, and expand or collapse them. initialize registers with EventBus, reads the
 * shop id and name from the arguments, and builds the row menu and the adapter. It then asks the
 * presenter for the task list and for the robot, path and map data that the filter dialog needs.
 * Presenter results return through the IFragmentTaskView callbacks, which switch between the
 * no-data and content views, update the adapter list or refill the filter lists.
 * currentTaskListModel holds the row whose menu was opened last, and every menu action works on
 * that row.
 */
package com.teldatro.lib_robot.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.adapter.RobotTaskListAdapter
import com.teldatro.lib_robot.busEvent.DeleteTaskSuccessEvent
import com.teldatro.lib_robot.databinding.FragmentTaskBinding
import com.teldatro.lib_robot.iview.IFragmentTaskView
import com.teldatro.lib_robot.model.RobotFuncInfo
import com.teldatro.lib_robot.presenter.IFragmentTaskPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.EditNameDialog
import com.teldatro.lib_robot.wiget.FiltrationRobotTaskListDialog
import com.teldatro.lib_robot.wiget.RobotFuncWindow
import com.teldatro.lib_robot.wiget.RobotMapTipsDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.ShopRobotTaskModel
import com.teldatro.model.robot.TaskListFilterInfo
import com.teldatro.model.robot.TaskListModel
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 任务列表
 */
class FragmentTask : BaseMvpFragment<IFragmentTaskView, IFragmentTaskPresenter>(), IFragmentTaskView {

    /**
     * Stays -1 when the DEP_ID argument is missing, and is still passed to every presenter call
     * and copied into each filter.
     */
    private var depId = -1
    private var shopName: String = ""
    /**
     * These three lists are cleared and refilled in place by the get*Success callbacks, so the
     * instances handed to the filter dialog are never replaced.
     */
    private val pathDataList: MutableList<DepPathListInfo> = mutableListOf()
    private val shelfDataList: MutableList<Obstacle> = mutableListOf()
    private val listRobotListModel: MutableList<RobotListModel> = mutableListOf()

    /**
     * Set in initialize before any use and replaced by each filter dialog result, with depId
     * written back onto it.
     */
    private lateinit var taskListFilterInfo: TaskListFilterInfo
    /**
     * Built on the first tap of the filter icon and reused on every later tap, so earlier
     * selections stay in the same dialog.
     */
    private var filtrationRobotTaskListDialog: FiltrationRobotTaskListDialog? = null

    private lateinit var adapter: RobotTaskListAdapter
    private lateinit var menuTaskEditFunc: RobotFuncWindow
    private lateinit var viewBinding: FragmentTaskBinding
    /**
     * Written in callBackMoreAction just before the menu opens; rename, delete and the delete
     * prompt all read it.
     */
    private var currentTaskListModel: TaskListModel? = null
    /**
     * Captured when delete is confirmed, so onDeleteTaskSuccess removes that task even if another
     * row's menu has been opened since.
     */
    private var pendingDeleteTaskModel: TaskListModel? = null
    /**
     * The same list given to the menu; its last entry is rewritten for each row before the menu is
     * shown.
     */
    private lateinit var robotThreePointFuncList: List<RobotFuncInfo>

    override fun createPresenter(): IFragmentTaskPresenter = IFragmentTaskPresenter()

    /**
     * Returns -1 while provideViewBindingView inflates the layout through view binding.
     */
    override fun provideLayoutResourceID(): Int = -1

    override fun provideViewBindingView(): View? {
        viewBinding = FragmentTaskBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialize() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        depId = arguments?.getInt("DEP_ID") ?: -1
        shopName = arguments?.getString("SHOP_NAME") ?: ""
        taskListFilterInfo = TaskListFilterInfo().apply {
            depId = this@FragmentTask.depId
        }

        //编辑
        menuTaskEditFunc = RobotFuncWindow(requireActivity()).apply {
            // Order matters: the expand/collapse item must stay last, because callBackMoreAction
            // edits list[list.size - 1].
            val list = mutableListOf<RobotFuncInfo>()
            list.add(
                //重命名
                RobotFuncInfo(
                    getString(R.string.robot_rename_path),
                    null,
                    ContextCompat.getColor(requireContext(), R.color.text_333333),
                    funContent = {
                        val inputDialog = EditNameDialog(requireActivity())
                        inputDialog.builder()
                        inputDialog.setDialogTitle(getString(R.string.robot_rename_path))
                        inputDialog.setHint("请输入任务名称")
                        inputDialog.setMaxSoftBoardHeight(290f)
                        inputDialog.onResult = onResult@{ name ->
                            if (name.isEmpty()) {
                                // An empty name only shows the tip, and the dialog result returns
                                // without calling the presenter.
                                ToastUtil.showToast(
                                    requireActivity(),
                                    getString(R.string.robot_edit_content_tips)
                                )
                                return@onResult
                            }
                            // The task id falls back to 0 when no row is selected or the row has
                            // no taskId.
                            presenter.reNameTask(
                                this@FragmentTask,
                                currentTaskListModel?.taskId ?: 0,
                                name
                            )
                        }
                        inputDialog.show()
                    }
                )
            )
            // Opens the record analysis screen and passes only the shop id, not the selected task.
            list.add(
                //查看巡检记录
                RobotFuncInfo(
                    getString(R.string.robot_check_record),
                    null,
                    ContextCompat.getColor(requireContext(), R.color.text_333333),
                    funContent = {
                        OvoRouter.build("/lib_robot/TaskRecordAnalysisActivity")
                            .withInt("DEP_ID", depId)
                            .navigation()
                    }
                )
            )
            // menuTaskEditFunc.showOrHideCloseVoice later receives whether the tapped row's
            // taskType is 3.
            list.add(
                //关闭语音播报
                RobotFuncInfo(
                    getString(R.string.robot_close_audio),
                    null,
                    ContextCompat.getColor(requireContext(), R.color.text_333333),
                    funContent = {
                        //do nothing
                    }
                )
            )
            // Left button confirms the delete and right button only dismisses; the confirm path
            // asserts that the current row and its taskId are non-null.
            list.add(
                //删除路线
                RobotFuncInfo(
                    getString(R.string.robot_delete_path),
                    null,
                    ContextCompat.getColor(requireContext(), R.color.color_FF1111),
                    funContent = {
                        val robotMapTipsDialog = RobotMapTipsDialog(
                            requireActivity(),
                            "",
                            getString(R.string.robot_del_path_dialog, currentTaskListModel?.taskName),
                            true,
                            true,
                            getString(R.string.robot_delete_path),
                            getString(R.string.robot_no_del_path_dialog),
                            ContextCompat.getColor(requireActivity(), R.color.color_FF1111)
                        )
                        robotMapTipsDialog.setCanceledOnTouchOutside(true)
                        robotMapTipsDialog.setCancelable(true)
                        robotMapTipsDialog.show()
                        robotMapTipsDialog.leftFun = {
                            robotMapTipsDialog.dismiss()
                            pendingDeleteTaskModel = currentTaskListModel
                            presenter.deleteTask(this@FragmentTask, currentTaskListModel!!.taskId!!)
                        }
                        robotMapTipsDialog.rightFun = {
                            robotMapTipsDialog.dismiss()
                        }
                    }
                )
            )
            // Placeholder only; its name and action are replaced every time a row's more button is
            // tapped.
            list.add(
                //任务列表折叠触发
                RobotFuncInfo(
                    getString(R.string.robot_message_task_expand),
                    null,
                    ContextCompat.getColor(requireContext(), R.color.text_333333),
                    funContent = {
                    }
                )
            )
            // Kept in a field so callBackMoreAction can edit the last entry and hand the list back
            // to the menu.
            robotThreePointFuncList = list
            setFuncList(list)
        }
        // changeEnableCallback flips enable before the request (null counts as false, so it
        // becomes true), and changeRobotTaskEnableError flips it back if the request fails.
        adapter = RobotTaskListAdapter(mActivity, this@FragmentTask,
            changeEnableCallback = { model ->
                val enable = model.enable
                model.enable = !(enable ?: false)
                presenter.changeRobotTaskEnable(this, model)
            },
            callBackMoreAction = { position, model, anchorView ->
                menuTaskEditFunc.let {
                    // The last item reads collapse when the row is expanded and expand otherwise,
                    // and its action toggles the child tasks at this row's position; the edited
                    // list is then set on the menu again.
                    robotThreePointFuncList.let { list ->
                        list[list.size - 1].let { func ->
                            func.funcName = if (model.isExpand) {
                                getString(R.string.robot_message_task_collapse)
                            } else {
                                getString(R.string.robot_message_task_expand)
                            }
                            func.funContent = {
                                adapter.closeOrOpenChildTask(position)
                            }
                        }
                        it.setFuncList(list)
                    }
                    // Must be set before the menu shows, because its actions read
                    // currentTaskListModel when tapped.
                    currentTaskListModel = model
                    // Horizontal offset is the display width minus the menu width; for example,
                    // 1080 − 400 gives 680 px from the anchor.
                    val wOffset = DensityUtils.getDisplayWidth(requireContext()) - menuTaskEditFunc.width

                    menuTaskEditFunc.showOrHideCloseVoice(model.taskType == 3)

                    it.showAsDropDown(anchorView, wOffset, 0)
                }
            },
            callBackEditTask = {
                val urlParams = mapOf(
                    "depId" to depId,
                    "shopName" to shopName,
                    "taskId" to (it.taskId ?: -200),
                    "taskName" to (it.taskName ?: ""),
                    "taskExecuteRecordId" to (it.taskExecuteRecordList?.getOrNull(0)?.taskExecuteRecordId),
                    "executeTime" to (it.taskExecuteRecordList?.getOrNull(0)?.executeTime),
                )
                startActivity(
                    FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .url("/patrolDetailPage")
                        .urlParams(urlParams)
                        .build(context)
                )
            }
        )
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.recyclerView.adapter = adapter
        // First load uses refreshAll false, so the list is submitted straight to the adapter.
        presenter.getShopRobotTaskList(this, taskListFilterInfo, false)

        // The no-data view shows until a non-empty task list arrives.
        viewBinding.llContent.visibility = View.GONE
        viewBinding.llNoData.visibility = View.VISIBLE

        // Taps on these three views are routed to dealClickAction.
        setSomeOnClickListeners(viewBinding.imScreenTask, viewBinding.tvCreate, viewBinding.imAddTask)

        //拉取筛选需要的数据
        presenter.getRobotList(this, depId)
        // Filter data is fetched once here; an error leaves the matching list as it was.
        presenter.getDepPathList(this, depId)
        presenter.getDepRobotMap(this, depId)
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean = false

    override fun dealClickAction(v: View) {
        when (v) {
            viewBinding.imScreenTask -> {
                // The dialog is set up only once, so later taps show the same dialog without
                // passing the lists again.
                if (filtrationRobotTaskListDialog == null) {
                    val dialog = FiltrationRobotTaskListDialog(requireActivity())
                    dialog.builder()
                    dialog.setRecPathList(pathDataList)
                    dialog.setRobotList(listRobotListModel)
                    dialog.setShelfList(shelfDataList)
                    // The depId on the result is overwritten so filtering stays within this shop,
                    // and the list reloads with refreshAll true.
                    dialog.onResult = { result ->
                        taskListFilterInfo = result.apply {
                            depId = this@FragmentTask.depId
                        }
                        presenter.getShopRobotTaskList(this, taskListFilterInfo, true)
                    }
                    filtrationRobotTaskListDialog = dialog
                }
                filtrationRobotTaskListDialog?.show()
            }

            // Both create entries open the same Flutter page with isTimedExecute true and the shop
            // id as storeId.
            viewBinding.tvCreate, viewBinding.imAddTask -> {
                val urlParams = mapOf(
                    "isTimedExecute" to true,
                    "storeId" to depId
                )
                startActivity(
                    FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .url("robot/task_create_page")
                        .urlParams(urlParams)
                        .build(context)
                )
            }
        }
    }

    override fun getShopRobotTaskListSuccess(data: ShopRobotTaskModel?, refreshAll: Boolean) {
        // Null data, null records and empty records all show the no-data view and leave the
        // adapter's list untouched.
        if (data?.records.isNullOrEmpty()) {
            //无数据显示
            viewBinding.llContent.visibility = View.GONE
            viewBinding.llNoData.visibility = View.VISIBLE
        } else {
            //有数据显示
            viewBinding.llContent.visibility = View.VISIBLE
            viewBinding.llNoData.visibility = View.GONE
            // Submitting null first empties the list, so the new records are compared against
            // nothing instead of being diffed against the old rows.
            if (refreshAll) {
                adapter.submitList(null)
                adapter.submitList(data?.records)
            } else {
                adapter.submitList(data?.records)
            }
        }
    }

    /**
     * A non-null message goes through ServerResponseUtil.getRobotServerMsg before it is shown.
     */
    override fun getShopRobotTaskListError(errorMessage: String?) {
        ToastUtil.showToast(mActivity, errorMessage?.let {
            ServerResponseUtil.getRobotServerMsg(mActivity, it)
        })
    }

    override fun changeRobotTaskEnableError(taskListModel: TaskListModel?, errorMessage: String?) {
        ToastUtil.showToast(mActivity, errorMessage?.let {
            ServerResponseUtil.getRobotServerMsg(mActivity, it)
        })
        // Undoes the local flip made in changeEnableCallback, which always leaves enable non-null, then
        // rebinds that row.
        taskListModel?.let {
            val enable = it.enable!!
            it.enable = !enable
        }
        // indexOf matches by equality on the same model object that was flipped above, so only
        // that row is rebound.
        adapter.notifyItemChanged(
            adapter.currentList.indexOf(taskListModel)
        )
    }

    override fun changeRobotTaskEnableSuccess(taskListModel: TaskListModel?) {
        ToastUtil.showToast(requireActivity(), requireActivity().getString(R.string.modify_success))
    }

    /**
     * Keeps every row whose taskId differs from the pending delete, then clears both the pending
     * and the current selection.
     */
    override fun onDeleteTaskSuccess(data: BaseDataObject?) {
        adapter.submitList(
            adapter.currentList.toMutableList().filter { it.taskId != pendingDeleteTaskModel?.taskId }
        )
        pendingDeleteTaskModel = null
        currentTaskListModel = null
        // Also rebinds every row after the filtered list is submitted.
        adapter.notifyDataSetChanged()
    }

    override fun onDeleteTaskError(errorMessage: String?) {
        ToastUtil.showToast(mActivity, errorMessage?.let {
            ServerResponseUtil.getRobotServerMsg(mActivity, it)
        })
    }

    override fun onReNameTaskSuccess(data: BaseDataObject?, name: String) {
        ToastUtil.showToast(requireActivity(), requireActivity().getString(R.string.modify_success))
        // The model is changed in place, so the list diff sees no change; the explicit
        // notifyItemChanged is what redraws the row.
        currentTaskListModel?.taskName = name
        adapter.notifyItemChanged(
            adapter.currentList.indexOf(currentTaskListModel)
        )
    }

    override fun onReNameTaskError(errorMessage: String?) {
        ToastUtil.showToast(mActivity, errorMessage?.let {
            ServerResponseUtil.getRobotServerMsg(mActivity, it)
        })
    }

    /**
     * Null data leaves the path list empty.
     */
    override fun getDepPathListSuccess(data: List<DepPathListInfo>?) {
        pathDataList.clear()
        pathDataList.addAll(data ?: mutableListOf())
    }

    /**
     * Errors are ignored, so the filter dialog keeps whatever paths were loaded before.
     */
    override fun getDepPathListError(errorMessage: String?) {
    }

    override fun getRobotListSuccess(data: MutableList<RobotListModel>?) {
        listRobotListModel.clear()
        listRobotListModel.addAll(data ?: mutableListOf())
    }

    override fun getRobotListError(errorMessage: String?) {
    }

    /**
     * Only obstacles of type 0 with a non-blank name are kept as shelves; for example, type 0
     * named "A" is kept, type 0 with a blank name is dropped, and type 1 is dropped.
     */
    override fun getDepRobotMapSuccess(mapDataInfoV2: MapDataInfoV2?) {
        shelfDataList.clear()
        shelfDataList.addAll(mapDataInfoV2?.obstacles?.filter {
            it.obstacleType == 0 && !it.obstacleName.isNullOrBlank()
        }?.toMutableList() ?: mutableListOf())
    }

    override fun getDepRobotMapError(errorMessage: String?) {
    }

    /**
     * Delivered on the main thread because it reloads the list, which ends in UI updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteTaskEvent(event: DeleteTaskSuccessEvent?) {
        KLog.d(TAG, "deleteTaskEvent=${event?.deleted.toString()}")
        // Only an event with deleted true reloads; the reload uses the current filter and
        // refreshAll true.
        if (event?.deleted == true) {
            presenter.getShopRobotTaskList(this, taskListFilterInfo, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy, ending the registration made in initialize.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Log tag used by deleteTaskEvent.
         */
        val TAG: String = FragmentTask::class.java.simpleName
    }
}
