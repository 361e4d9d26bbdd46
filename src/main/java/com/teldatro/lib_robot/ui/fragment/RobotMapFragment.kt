/*
 * Shows one robot's live position on its store's floor map, and that robot's task list, with two
 * tabs to switch between them. initialize reads the robot, store and MAC arguments, sets up the
 * tabs and task adapter, and asks the presenter for tasks. fetchData wires up the floor-creation
 * picker and opens a WebSocket to the position service. Once the socket sends its greeting, a
 * repeating timer asks for the position every 30 seconds; each reply redraws the robot and, when
 * the floor changes, reloads that floor's map through the presenter. Presenter results come back
 * through the IRobotMapView callbacks, and onDestroyView stops the timer and cancels the socket.
 */
package com.teldatro.lib_robot.ui.fragment

import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.adapter.RobotTaskLiteAdapter
import com.teldatro.lib_robot.databinding.FragmentRobotMapBinding
import com.teldatro.lib_robot.iview.IRobotMapView
import com.teldatro.lib_robot.presenter.RobotMapPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.RobotListChooseInfoCommonDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotStatus
import com.teldatro.model.robot.ShopRobotTaskModel
import com.teldatro.model.robot.TaskListFilterInfo
import com.teldatro.model.robot.TaskListModel
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class RobotMapFragment : BaseMvpBindingFragment<IRobotMapView, RobotMapPresenter, FragmentRobotMapBinding>(),
    IRobotMapView {

    private var robotId = -200

    /**
     * Last map the presenter returned for the current floor; it is null until one loads or when
     * the floor has no map, and onResume and getRobotMapId read it.
     */
    private var robotObjMapInfoBeforeUpdateModel: MapDataInfoV2? = null

    private lateinit var taskListFilterInfo: TaskListFilterInfo

    private var webSocket: WebSocket? = null

    private var robotName = ""

    private lateinit var adapter: RobotTaskLiteAdapter

    private var shopName = ""

    private var depId = -1

    /**
     * Floor the robot was last reported on; -200 means no floor is known, which blocks the
     * onResume reload and marks a robot with no position floor.
     */
    private var currentFloor = -200

    /**
     * The host sets this callback to learn the new floor number whenever a position report names a
     * different floor.
     */
    var onFloorChange: (Int) -> Unit = {

    }

    private val mTabs = ArrayList<CustomTabEntity>()

    /**
     * The timer runs for Long.MAX_VALUE milliseconds with a 30 second tick, so in practice it
     * keeps sending position requests until it is cancelled.
     */
    private val timer = CustomTimer(Long.MAX_VALUE,30000L)

    override fun fetchData() {

        binding.tvDrawNow.setOnClickListener {

            // The offered floors come from the floor_array resource, each wrapped as a
            // RobotFloorInfo; the picker's result index points back into this same list.
            val floorList =
                resources.getIntArray(R.array.floor_array)
            val data = floorList.map {
                RobotFloorInfo(floor = it)
            }
            RobotListChooseInfoCommonDialog(
                requireActivity(),
                getString(R.string.str_floor),
                false
            ).apply {
                builder()
                dateList = data as MutableList<RobotFloorInfo>
                show()
                onResult = {
                    // The floor's simple name is made from its number (F1, B1); a missing floor
                    // number falls back to -200.
                    presenter.createDepFloor(this@RobotMapFragment, depId, data[it].floorSimpleName, data[it].floor ?: -200)
                }
            }

        }

        initAllRobotPosWs()
    }

    private fun initAllRobotPosWs() {
        val url =
            "wss://" + LoginUtils.getSPContentForKey(
                requireContext().applicationContext,
                "BaseUrlKey"
            ).replace("/", "")
                .replace("https:", "")
                .replace("http:", "") + "/ai-check-robot/getCurrentPosition"
        KLog.e("abcccc",url)
        webSocket = OkHttpClient().newWebSocket(
            Request.Builder()
                .url(url).build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                }

                // OkHttp calls this on its own thread. The greeting frame only starts the polling
                // timer; every other text frame is parsed as a position report.
                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    if (text.contains("连接成功")){
                        try {
                            // CountDownTimer fires its first tick as soon as it starts, so the
                            // first position request goes out at once rather than 30 seconds
                            // later.
                            timer.start()
                        }catch (_:Exception){

                        }
                        return
                    }

                    // Parsing and view updates are posted to the root view so they run on the main
                    // thread.
                    binding.root.post {
                        try {
                            val posInfo = GsonUtils.fromJson(text,FragmentMap.WsRobotPosInfo::class.java)
                            // 机器人上下楼
                            if (currentFloor != posInfo.position?.floor ){
                                // A null floor becomes -200 and nothing is drawn. A later null
                                // report still differs from -200, so it sets -200 again and
                                // returns before drawing.
                                currentFloor = posInfo.position?.floor ?: -200
                                if (currentFloor == -200){
                                    // 此时机器人不在线
                                    return@post
                                }
                                // The host is told first, then the presenter reloads the map for
                                // the new floor; the result arrives in getDepRobotMapSuccess or
                                // getDepRobotMapError.
                                onFloorChange(currentFloor)
                                presenter.getDepRobotMap(this@RobotMapFragment,depId,currentFloor)
                            }
                            // Only this one robot is passed to the map view, built from the
                            // report's MAC, status, type and position.
                            binding.imMap.setRobotInfo(
                                mutableListOf(
                                    RobotStatus(
                                        mac = posInfo.mac,
                                        robotStatus = posInfo.robotStatus,
                                        robotType = posInfo.robotType,
                                        curPosition = posInfo.position
                                    )
                                )
                            )
                            KLog.e("abcccc",text)
                        }catch (e:Exception){

                        }
                    }
                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    super.onMessage(webSocket, bytes)
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosing(webSocket, code, reason)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosed(webSocket, code, reason)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Retries the map load on return to the screen when a floor is known but no map is held,
        // for example after a failed or empty load.
        if (robotObjMapInfoBeforeUpdateModel == null && currentFloor != -200){
            presenter.getDepRobotMap(this@RobotMapFragment,depId,currentFloor)
        }
    }

    override fun initialize() {
        // Bundle.getInt returns 0 for a missing key, so these fallbacks apply only when the
        // fragment has no arguments bundle at all.
        robotId = arguments?.getInt("ROBOT_ID")?:-200
        depId = arguments?.getInt("DEP_ID")?:200
        shopName = arguments?.getString("SHOP_NAME")?:""
        robotName = arguments?.getString("ROBOT_NAME") ?: ""
        val mac = arguments?.getString("ROBOT_MAC") ?: ""
        // The task list is filtered to this store and to this one robot's MAC.
        taskListFilterInfo = TaskListFilterInfo().apply {
            depId = this@RobotMapFragment.depId
            macList = mutableListOf(mac)
        }

        mTabs.add(TabEntity(getString(R.string.robot_message_real_time_position)))
        mTabs.add(TabEntity(getString(R.string.robot_message_current_task)))
        binding.ctlTabLayout.setTabData(mTabs)
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab 0 shows the map and its title, tab 1 shows the task list; any other position
                // changes nothing.
                when(position){
                    0 -> {
                        binding.rlMapContent.visibility = View.VISIBLE
                        binding.tvMapTitle.visibility = View.VISIBLE
                        binding.recTaskList.visibility = View.GONE
                    }
                    1 -> {
                        binding.rlMapContent.visibility = View.GONE
                        binding.tvMapTitle.visibility = View.GONE
                        binding.recTaskList.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }

        })
        val layoutManager = LinearLayoutManager(mActivity)
        // The first callback flips the task's enabled flag in place, treating null as false, then
        // sends the changed task to the presenter; the outcome only produces a toast.
        adapter = RobotTaskLiteAdapter(mActivity,this,{
            it.enable = !(it.enable ?: false)
            presenter.changeRobotTaskEnable(this,it)
        },{ _,_ ->

        },{
            // Editing a task needs the TASK privilege; without it a toast is shown and no page
            // opens.
            if (!LoginUtils.isPrivileges("TASK")) {
                ToastUtil.showToast(requireActivity(), R.string.str_no_privilege_of_task)
                return@RobotTaskLiteAdapter
            }

            // The Flutter task page gets the store id, the task id (-200 when the task has none)
            // and the timed-execute flag.
            val params =
                mutableMapOf<String, Any>(
                    "isTimedExecute" to true,
                    "storeId" to depId,
                    "taskId" to (it.taskId ?: -200)
                )
            startActivity(
                FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("robot/task_create_page")
                    .urlParams(params)
                    .build(context)
            )
        })
        binding.recTaskList.layoutManager = layoutManager
        binding.recTaskList.adapter = adapter
        // Passing false for the third argument means this first load submits the records without
        // clearing the list beforehand.
        presenter.getShopRobotTaskList(this@RobotMapFragment, taskListFilterInfo,false)
    }

    override fun createPresenter(): RobotMapPresenter {
        return RobotMapPresenter()
    }

    /**
     * The in-use status label is visible only while isUsing is true.
     */
    fun changeRobotIsUsing(isUsing: Boolean) {
        binding.tvMapStatus.visibility = if (isUsing) View.VISIBLE else View.GONE
    }

    fun changeRobotIsWorking(isWorking: Boolean) {
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * A null map means this floor has none yet, so the add-map panel replaces the map view; a
     * non-null map is stored, given its title and drawn.
     */
    override fun getDepRobotMapSuccess(mapDataInfoV2: MapDataInfoV2?) {
        robotObjMapInfoBeforeUpdateModel = mapDataInfoV2
        if (mapDataInfoV2 != null) {
            binding.conAddMap.visibility = View.GONE
            binding.imMap.visibility = View.VISIBLE
            binding.tvMapTitle.text = robotObjMapInfoBeforeUpdateModel?.name
            binding.imMap.setDataInfo(mapDataInfoV2)
            return
        }
        binding.conAddMap.visibility = View.VISIBLE
        binding.imMap.visibility = View.GONE
    }

    /**
     * Any failure falls back to the add-map panel; a toast appears only when the server sent a
     * message, which is translated through ServerResponseUtil.
     */
    override fun getDepRobotMapError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(
                requireActivity(), errorMessage
            ))
        }
        binding.conAddMap.visibility = View.VISIBLE
        binding.imMap.visibility = View.GONE
    }

    /**
     * With refreshAll, null is submitted before the new records so the adapter starts from an
     * empty list; otherwise the records go straight in. A null model submits null either way.
     */
    override fun getShopRobotTaskListSuccess(data: ShopRobotTaskModel?,refreshAll:Boolean) {
        if (refreshAll){
            adapter.submitList(null)
            adapter.submitList(data?.records)
        }else{
            adapter.submitList(data?.records)
        }
    }

    override fun getShopRobotTaskListError(errorMessage: String?) {
        // A null error message is passed to the toast as null instead of being translated.
        ToastUtil.showToast(mActivity,  errorMessage?.let {
            ServerResponseUtil.getRobotServerMsg(mActivity, errorMessage)
        })
    }

    override fun changeRobotTaskEnableSuccess(taskListModel: TaskListModel) {
        ToastUtil.showToast(requireActivity(), requireActivity().getString(R.string.modify_success))
    }

    override fun changeRobotTaskEnableError(taskListModel: TaskListModel,errorMessage: String?) {
        ToastUtil.showToast(mActivity,  errorMessage?.let {
            ServerResponseUtil.getRobotServerMsg(mActivity, errorMessage)
        })
    }

    /**
     * After the floor is created, opens the device chooser for this store in create mode 0 on the
     * new floor.
     */
    override fun createRobotFloorSuccess(floor: Int) {
        OvoRouter.build("/lib_robot/RobotChooseDeviceActivity")
            .withInt("DEP_ID", depId)
            .withString("SHOP_NAME", shopName)
            .withInt("ROBOT_CREATE_MODE",0)
            .withInt("CURRENT_FLOOR",floor)
            .navigation()
    }

    override fun createRobotFloorError(errorMessage: String?) {
        ToastUtil.showToast(mActivity,  errorMessage?.let {
            ServerResponseUtil.getRobotServerMsg(mActivity, errorMessage)
        })
    }

    override fun forceFetchData(): Boolean = false

    /**
     * Id of the loaded map, or -200 when no map is held.
     */
    fun getRobotMapId(): Int =
        robotObjMapInfoBeforeUpdateModel?.id ?: -200


    /**
     * The timer is stopped before the socket is cancelled, so no further ticks send on it; cancel
     * drops the connection without a closing handshake.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            timer.cancel()
        }catch (_:Exception){

        }
        webSocket?.cancel()
    }

    /**
     * Being an inner class, the timer reads the fragment's current webSocket and robotId on every
     * tick; each request is a JSON text frame carrying the robot id and the getRobotPosition type.
     */
    inner class CustomTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            if (webSocket != null) {
                webSocket?.send("""{ "robotId": $robotId,"type": "getRobotPosition" }""")
            }
        }

        /**
         * With a Long.MAX_VALUE duration this is not reached in practice, so it does nothing.
         */
        override fun onFinish() {
        }
    }
}
