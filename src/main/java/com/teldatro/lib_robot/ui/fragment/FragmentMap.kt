/*
 * Shows one store's robot map floor by floor, keeps robot positions on it live over a WebSocket,
 * and lets the user send a chosen robot to a point or an obstacle. initialize reads DEP_ID and
 * SHOP_NAME, asks the presenter for the floor list, today's check count and hourly customer flow,
 * and opens two sockets. The floor-list reply marks floor 1 as chosen; each later map reload asks
 * getDepRobotMap for whichever floor is marked appIsChoose, and a loaded map then requests
 * elevator info. On the position socket, an acknowledgement starts a 30-second timer that asks for
 * positions, and replies for the chosen floor are merged into robotPosMap and drawn. Long-clicking
 * a robot enters a control mode in which an obstacle or point click sets the target and the start
 * button posts a delivery.
 */
package com.teldatro.lib_robot.ui.fragment

import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.CreateMapEvent
import com.teldatro.lib_robot.busEvent.SubmitMapInfoSuccessEvent
import com.teldatro.lib_robot.databinding.FragmentMapBinding
import com.teldatro.lib_robot.iview.IFragmentMapView
import com.teldatro.lib_robot.model.RobotFuncInfo
import com.teldatro.lib_robot.model.RobotVoiceInfo
import com.teldatro.lib_robot.presenter.IFragmentMapPresenter
import com.teldatro.lib_robot.ui.activity.ShopHomeActivity
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.utils.fragmentNavigation
import com.teldatro.lib_robot.wiget.DraggableFloatingShelfView
import com.teldatro.lib_robot.wiget.RobotFuncWindow
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.robot.CurrentPosition
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MapPoint
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotStatus
import com.teldatro.model.robot.TodayFlowInfo
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IFragmentMapView, so every presenter success or error callback below lands in this
 * fragment.
 */
class FragmentMap : BaseMvpFragment<IFragmentMapView, IFragmentMapPresenter>(), IFragmentMapView {


    private lateinit var viewBinding: FragmentMapBinding
    /**
     * Socket that both sends position requests (from CustomTimer) and receives position replies;
     * cancelled in onDestroyView.
     */
    private var webSocket: WebSocket? = null
    /**
     * Socket whose text messages carry voice broadcast data for the host activity; cancelled in
     * onDestroyView.
     */
    private var webSocketRobotVoice: WebSocket? = null
    /**
     * The chosen floor is the first entry with appIsChoose == true; every lookup of it falls back
     * to -200 when no entry is marked.
     */
    private var floorList: MutableList<RobotFloorInfo> = ArrayList()
    /**
     * Stays -1 when the DEP_ID argument is missing, and that value is still sent to the presenter
     * and in the position request.
     */
    private var depId: Int = -1
    private var shopName: String = ""
    override fun fetchData() {

    }

    override fun createPresenter(): IFragmentMapPresenter {
        return IFragmentMapPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        // No layout id is given; the view is built by provideViewBindingView.
        return -1
    }

    /**
     * Target point picked on the map; when non-null the delivery uses aimPointType 0 and this
     * point, otherwise aimPointType 1 and carObstacle.
     */
    private var carPoint: PointF? = null
    /**
     * Target obstacle picked on the map; set together with carPoint by onObstacleClick and cleared
     * by closeCarTask.
     */
    private var carObstacle: Obstacle? = null

    override fun provideViewBindingView(): View {
        viewBinding = FragmentMapBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialize() {
        // Paired with the unregister in onDestroy; the @Subscribe handlers below only fire while
        // registered.
        EventBus.getDefault().register(this)
        viewBinding.run {
            depId = arguments?.getInt("DEP_ID") ?: -1
            shopName = arguments?.getString("SHOP_NAME") ?: ""
            setSomeOnClickListeners(this.tvCreate)
            setSomeOnClickListeners(this.conJumpEditMap)
            setSomeOnClickListeners(this.tvStartAutoCheck)
            setSomeOnClickListeners(this.robotOutOfStockAnalysis)
            setSomeOnClickListeners(this.robotFlowAnalysis)
            setSomeOnClickListeners(this.robotChooseAiData)
            // The loading dialog is closed by getDepFloorListSuccess or getDepFloorListError, so
            // it stays up until the floor request ends.
            startDialog(getString(R.string.dialog_load_message))
            presenter.getDepFloorList(this@FragmentMap, depId)
            presenter.queryCurrentDayDepRobotCheckNums(this@FragmentMap, depId)
            presenter.getCustomerFlowHourlyForRobot(this@FragmentMap, depId)
            // Both sockets open here, so position and voice data may start arriving before the
            // floor list is known; until then no floor is chosen and position replies are filtered
            // out.
            initAllRobotPosWs()
            initRobotStatusWebSocket()

            // A null shelf hides the floating panel; any other value shows it and fills it.
            quadrilateralView.currentChooseShelf.observe(viewLifecycleOwner) {
                if (it == null) {
                    draggableFloatingShelfView.visibility = View.GONE
                } else {
                    draggableFloatingShelfView.visibility = View.VISIBLE
                    draggableFloatingShelfView.setData(it)
                }

            }

            // The panel's jump reuses the out-of-stock button's click, so both routes run the same
            // branch of dealClickAction.
            draggableFloatingShelfView.setOnJumpListener(object :
                DraggableFloatingShelfView.OnJumpListener {
                override fun jumpShelfManager() {
                    robotOutOfStockAnalysis.performClick()
                }

            })

        }

    }

    /**
     * Robot picked by long-click; non-null means control mode is active and the start button posts
     * a delivery instead of opening the task page.
     */
    private var currentRobotStatus: RobotStatus? = null

    /**
     * Time of the last handled voice message, read and written on the socket's callback thread.
     */
    var lastTime = 0L


    private fun initRobotStatusWebSocket() {
        val request: Request =
            Request.Builder().url(
                "wss://"
                        + LoginUtils.getSPContentForKey(
                    requireContext().applicationContext, "BaseUrlKey"
                ).replace("/", "").replace("https:", "")
                    .replace("http:", "") + "/ai-check-robot/webSocket"
            ).build()

        KLog.e(
            "abcccc", "wss://"
                    + LoginUtils.getSPContentForKey(
                requireContext().applicationContext, "BaseUrlKey"
            ).replace("/", "").replace("https:", "")
                .replace("http:", "") + "/ai-check-robot/webSocket"
        )

        // Each socket gets its own OkHttpClient.
        val client = OkHttpClient()
        webSocketRobotVoice = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                // Any parse or handling failure is swallowed, so a malformed message is simply
                // dropped.
                try {
                    // 语音播报消息至少间隔 5 秒处理一次
                    if (System.currentTimeMillis() - lastTime >= 5000) {
                        // Stamped before parsing, so a message that fails to parse still uses up
                        // the window; e.g. messages at 0, 3 000 and 5 200 ms: the first is
                        // handled, the second dropped, the third handled since 5 200 − 0 ≥ 5 000.
                        lastTime = System.currentTimeMillis()
                        KLog.e("bbdddd", text)
                        val robotVoiceInfo =
                            GsonUtils.fromJson(text, RobotVoiceInfo::class.java)
                        // Socket callbacks run off the main thread, so the activity call is posted
                        // to the view; it only happens when the host is ShopHomeActivity, and a
                        // missing broadcastStatus becomes an empty list.
                        viewBinding.root.post {

                            if (requireActivity() is ShopHomeActivity)
                                (requireActivity() as ShopHomeActivity).getVoiceTaskList(
                                    robotVoiceInfo.broadcastStatus ?: ArrayList()
                                )

                        }
                    }

                } catch (_: Exception) {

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

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Same URL derivation as the voice socket, with the getCurrentPosition path.
     */
    private fun initAllRobotPosWs() {
        val request: Request =
            Request.Builder().url(
                "wss://"
                        + LoginUtils.getSPContentForKey(
                    requireContext().applicationContext, "BaseUrlKey"
                ).replace("/", "").replace("https:", "")
                    .replace("http:", "") + "/ai-check-robot/getCurrentPosition"
            ).build()

        KLog.e(
            "abcccc", "wss://"
                    + LoginUtils.getSPContentForKey(
                requireContext().applicationContext, "BaseUrlKey"
            ).replace("/", "").replace("https:", "")
                .replace("http:", "") + "/ai-check-robot/getCurrentPosition"
        )

        val client = OkHttpClient()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                try {

                    // A message containing 连接成功 (connection succeeded) is not parsed as a
                    // position; it starts the timer whose ticks send the position requests.
                    if (text.contains("连接成功")) {
                        timer.start()
                        return
                    }
                    val posInfo = GsonUtils.fromJson(text, WsRobotPosInfo::class.java)
                    // Only replies whose floor equals the chosen floor are kept; with no floor
                    // chosen the comparison is against -200, and a reply with no position never
                    // matches.
                    if (posInfo.position?.floor == (floorList.filter { it.appIsChoose == true }
                            .getOrNull(0)?.floor ?: -200)) {
                        // Keyed by mac, so a newer message replaces the older one for the same
                        // robot; messages without a mac share the "" key.
                        // The map and the view are only touched on the main thread.
                        viewBinding.root.post {
                            robotPosMap[posInfo.mac ?: ""] = posInfo
                            // The whole map, not just this reply, is turned into a fresh
                            // RobotStatus list, so every known robot on the floor is redrawn each
                            // time.
                            viewBinding.quadrilateralView.setRobotInfo(robotPosMap.map {
                                RobotStatus(
                                    mac = it.key,
                                    robotStatus = it.value.robotStatus,
                                    robotType = it.value.robotType,
                                    curPosition = it.value.position
                                )
                            }.toMutableList())
                        }
                        KLog.e("abcccc", text)
                    }

                } catch (_: Exception) {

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

    /**
     * Dispatches by identity of the clicked view; views not listed here do nothing.
     */
    override fun dealClickAction(v: View) {
        viewBinding.run {
            when (v) {
                tvCreate -> {
                    // Opens device choice in create mode 0 with the store, its name and the chosen
                    // floor (-200 if none).
                    OvoRouter.build("/lib_robot/RobotChooseDeviceActivity")
                        .withInt("DEP_ID", depId)
                        .withString("SHOP_NAME", shopName)
                        .withInt("ROBOT_CREATE_MODE", 0)
                        .withInt(
                            "CURRENT_FLOOR",
                            floorList.filter { it.appIsChoose == true }.getOrNull(0)?.floor
                                ?: -200
                        )
                        .navigation()

                }

                conJumpEditMap -> {
                    // Started with request code 200; on return onActivityResult reloads the map
                    // whatever the result.
                    OvoRouter.fragmentNavigation(this@FragmentMap,
                        OvoRouter.build("/lib_robot/MapEditActivity").withInt(
                            "DEP_ID", depId
                        ).withString("SHOP_NAME", shopName)
                            .withInt(
                                "CURRENT_FLOOR",
                                floorList.filter { it.appIsChoose == true }.getOrNull(0)?.floor
                                    ?: -200
                            ), 200
                    )
                }

                tvStartAutoCheck -> {
                    // With a robot picked the button posts a delivery; with none it opens the
                    // Flutter task creation page.
                    if (currentRobotStatus != null) {
                        // The picked view point is converted to map coordinates by
                        // changePointToMap, and the map version comes from the loaded
                        // primaryMapInfo ("" when missing).
                        presenter.postCreateDelivery(
                            this@FragmentMap,
                            mac = currentRobotStatus?.mac ?: "",
                            aimPointType = if (carPoint != null) 0 else 1,
                            obstacleId = carObstacle?.obstacleId,
                            endMapVersion = quadrilateralView.primaryMapInfo.version ?: "",
                            endPoint = if (carPoint != null) quadrilateralView.changePointToMap(
                                MapPoint(
                                    carPoint?.x ?: 0f, carPoint?.y ?: 0f
                                )
                            ) else null
                        )
                    } else {
                        // Route parameters for the Flutter page: an untimed task for this store.
                        val params = mutableMapOf<String, Any>()
                        params["isTimedExecute"] = false
                        params["storeId"] = depId
                        startActivity(
                            FlutterBoostActivity.CachedEngineIntentBuilder(
                                WFlutterBoostActivity::class.java
                            ).backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("robot/task_create_page")
                                .urlParams(params).build(context)
                        )
                    }
                }

                // Also started with request code 200, so coming back reloads the map through
                // onActivityResult.
                robotOutOfStockAnalysis -> {
                    OvoRouter.fragmentNavigation(this@FragmentMap,
                        OvoRouter.build("/lib_robot/ShelfManagementActivity").with(
                            Bundle().apply {
                                putInt("DEP_ID", depId)
                                putString("SHOP_NAME", shopName)
                                putString(
                                    "ROBOT_TASK_COME_FROM",
                                    "ROBOT_TASK_COME_FROM"
                                )
                            }
                        ), 200
                    )
                }

                // Opens the flow analysis web page for this store and its name.
                robotFlowAnalysis -> {
                    WebViewIntentUtils.startWebView(
                        this@FragmentMap.requireActivity(), 28, -1, depId, shopName
                    )
                }

                // Builds a drop-down with two entries, each carrying a label, icon, text colour
                // and the action run when it is picked.
                robotChooseAiData -> {
                    val window = RobotFuncWindow(
                        requireActivity(), false
                    )

                    val list = arrayListOf(

                        RobotFuncInfo(
                            getString(R.string.robot_message_dialogue_analysis),
                            R.mipmap.ico_robot_talk_any,
                            ContextCompat.getColor(requireActivity(), R.color.text_333333)
                        ) {
                            startActivity(
                                FlutterBoostActivity.CachedEngineIntentBuilder(
                                    WFlutterBoostActivity::class.java
                                ).backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                    .url("robot/dialogueAnalysisPage")
                                    .urlParams(mutableMapOf<String, Any>().apply {
                                        put("sumId", "1")
                                    }).build(context)
                            )
                        },
                        RobotFuncInfo(
                            getString(R.string.robot_message_ai_practice),
                            R.mipmap.ico_robot_ai_sparring_partner,
                            ContextCompat.getColor(requireActivity(), R.color.text_333333)
                        ) {
                            OvoRouter.build("/train/OralTaskListNewActivity")
                                .navigation()
                        },
                    )
                    window.setFuncList(list)
                    // The window is shifted 55 dp right and 70 dp up from the anchor, converted to
                    // pixels for the current screen.
                    window.showAsDropDown(
                        viewBinding.robotChooseAiData,
                        DensityUtils.dip2px(requireActivity(), 55f),
                        -DensityUtils.dip2px(requireActivity(), 70f)
                    )
                }
            }
        }
    }

    /**
     * A null map shows the empty state and hides the page; a non-null one is drawn and triggers
     * the elevator request.
     */
    override fun getDepRobotMapSuccess(mapDataInfoV2: MapDataInfoV2?) {
        if (mapDataInfoV2 == null) {
            viewBinding.run {
                llNoData.visibility = View.VISIBLE
                conPageContent.visibility = View.GONE
            }
        } else {
            viewBinding.run {
                quadrilateralView.setDataInfo(mapDataInfoV2)
                // A new listener replaces the old one on every map load, so its callbacks always
                // read this fragment's current state.
                quadrilateralView.onQuadrilateralV2ViewListener = object :
                    QuadrilateralV2View.OnQuadrilateralV2ViewListener {
                    // Enters control mode: stores the robot, switches the start button's mode,
                    // shows the close control and labels the button with the robot's mac.
                    override fun onCarLongClick(robotStatus: RobotStatus) {
                        currentRobotStatus = robotStatus
                        quadrilateralView.isCarControlMode = true
                        tvStartAutoCheck.setMode()
                        conCloseAgvCar.visibility = View.VISIBLE
                        tvStartAutoCheck.setRobotName(robotStatus.mac ?: "")
                        conCloseAgvCar.setOnClickListener { closeCarTask() }
                    }

                    // Both values are stored as given, so a click may set a point, an obstacle, or
                    // clear both with nulls.
                    override fun onObstacleClick(point: PointF?, obstacle: Obstacle?) {
                        carObstacle = obstacle
                        carPoint = point
                        tvStartAutoCheck.setPosDesc(obstacle, point)
                        // currentRobotStatus must already be set by onCarLongClick here; a null
                        // value throws.
                        quadrilateralView.setCarPointOrObstacle(
                            currentRobotStatus!!, point, obstacle
                        )
                    }

                    override fun onAreaReNameClick(regionId: Int?, regionName: String?) {
                    }

                }
                llNoData.visibility = View.GONE
                conPageContent.visibility = View.VISIBLE

                // Elevator info is keyed by the map id, -200 when the map has none.
                presenter.postGetElevatorInfo(
                    this@FragmentMap, mapDataInfoV2.id ?: -200
                )
            }
        }
    }

    /**
     * Leaves control mode: clears robot and target, resets the map markers, the start button text
     * and hides the close control; used by the close button and after a successful delivery.
     */
    private fun closeCarTask() {
        currentRobotStatus = null
        carObstacle = null
        carPoint = null

        viewBinding.run {
            quadrilateralView.isCarControlMode = false
            quadrilateralView.clearCarPointOrObstacle()

            tvStartAutoCheck.setMode()
            tvStartAutoCheck.setPosDesc(null, null)
            tvStartAutoCheck.setRobotName("")
            conCloseAgvCar.visibility = View.GONE
        }
    }


    /**
     * Stops the request timer and both sockets with the view; the EventBus registration lasts
     * until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            timer.cancel()
        } catch (_: Exception) {

        }
        webSocket?.cancel()
        webSocketRobotVoice?.cancel()
    }

    /**
     * Any error shows the empty state; a toast appears only when a message came back.
     */
    override fun getDepRobotMapError(errorMessage: String?) {
        viewBinding.run {
            errorMessage?.let { ToastUtil.showToast(mActivity,ServerResponseUtil.getRobotServerMsg(mActivity,errorMessage)) }
            llNoData.visibility = View.VISIBLE
            conPageContent.visibility = View.GONE
        }
    }


    /**
     * After a delete the map of the chosen floor is fetched again.
     */
    override fun postDelMapSuccess() {
        presenter.getDepRobotMap(this,
            depId,
            floorList.filter { it.appIsChoose == true }.getOrNull(0)?.floor
                ?: -200
        )
    }

    override fun onPostGetDeliveryPathFail(errorMessage: String?) {
        ToastUtil.showToast(mActivity,errorMessage?.let { ServerResponseUtil.getRobotServerMsg(mActivity,it) })

    }

    override fun onPostGetDeliveryPathSuccess(data: String?) {

    }

    override fun postDelMapError(errorMessage: String?) {
        ToastUtil.showToast(mActivity,errorMessage?.let { ServerResponseUtil.getRobotServerMsg(mActivity,it) })
    }

    /**
     * After a rename the map of the chosen floor is fetched again.
     */
    override fun reNameMapSuccess(name: String) {
        presenter.getDepRobotMap(this,
            depId,
            floorList.filter { it.appIsChoose == true }.getOrNull(0)?.floor
                ?: -200
        )
    }

    override fun reNameMapError(errorMessage: String?) {
        ToastUtil.showToast(mActivity,errorMessage?.let { ServerResponseUtil.getRobotServerMsg(mActivity,it) })
    }

    /**
     * The same count fills all three placeholders of the string, which is then read as HTML.
     */
    override fun queryCurrentDayDepRobotCheckNumsSuccess(count: Int?) {
        viewBinding.run {
            val data = getString(
                R.string.robot_today_task_desc,
                count.toString(),
                count.toString(),
                count.toString()
            )
            linShowCheckInfo.text = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }

    override fun getCustomerFlowHourlyForRobotSuccess(data: TodayFlowInfo?) {
        viewBinding.flowCount.text = data?.inCount1.toString()
    }

    override fun getDepFloorListSuccess(data: MutableList<RobotFloorInfo>?) {
        // A null list becomes empty, which leaves no floor chosen and every later lookup at -200.
        floorList = data ?: ArrayList()
        // Floor 1 becomes the default choice; if no entry has floor 1 none is chosen, and if
        // several do, the first wins in later lookups.
        floorList.forEach { if (it.floor == 1) it.appIsChoose = true else it.appIsChoose = false }
        viewBinding.run {
            // On a floor switch robots not on the floor at the given index are dropped, so markers
            // from the old floor are not drawn again; then the map of the floor marked appIsChoose
            // is loaded.
            chooseFloorView.onResult = { index ->
                // 切换楼层时只保留该楼层上的机器人
                robotPosMap = robotPosMap.filter {
                    it.value.position?.floor == floorList[index].floor
                }.toMutableMap()
                presenter.getDepRobotMap(this@FragmentMap, depId,
                    floorList.filter { it.appIsChoose == true }.getOrNull(0)?.floor
                        ?: -200
                )
            }
            // The callback is installed before the data is handed over.
            chooseFloorView.setData(floorList)
        }
        // Ends the loading dialog opened in initialize.
        closeDialog()
    }

    override fun getDepFloorListError(errorMessage: String?) {
        ToastUtil.showToast(mActivity,errorMessage?.let { ServerResponseUtil.getRobotServerMsg(mActivity,it) })
        closeDialog()
    }

    /**
     * Elevator data is handed straight to the map view; null is passed on as is.
     */
    override fun getElevatorInfoSuccess(elevatorInfo: ElevatorInfo?) {
        viewBinding.quadrilateralView.setElevator(elevatorInfo)
    }

    override fun getElevatorInfoError(errorMessage: String?) {
        ToastUtil.showToast(mActivity,errorMessage?.let { ServerResponseUtil.getRobotServerMsg(mActivity,it) })
    }

    /**
     * On success the toast shows, control mode is left and the robot's path is requested by its
     * mac.
     */
    override fun postCreateDeliverySuccess(mac: String, data: String?) {
        ToastUtil.showToast(
            mActivity, getString(R.string.robot_task_create_success)
        )
        closeCarTask()

        // The path reply arrives in onPostGetDeliveryPathSuccess, which ignores it, or
        // onPostGetDeliveryPathFail, which toasts.
        presenter.postGetDeliveryPath(this, mac)
    }

    override fun postCreateDeliveryError(errorMessage: String?) {
        ToastUtil.showToast(mActivity,errorMessage?.let { ServerResponseUtil.getRobotServerMsg(mActivity,it) })
    }


    /**
     * Counting down from Long.MAX_VALUE in 30 000 ms steps makes the timer tick every 30 seconds
     * for as long as it runs; it is cancelled in onDestroyView.
     */
    val timer = CustomTimer(Long.MAX_VALUE, 30000L)
    /**
     * Latest position per robot mac; written and read only inside posted main-thread blocks, and
     * pruned to one floor when the floor changes.
     */
    private var robotPosMap = mutableMapOf<String, WsRobotPosInfo>()

    /**
     * 每 30 秒通过 websocket 请求一次门店机器人位置
     */
    inner class CustomTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(
            millisInFuture, countDownInterval
        ) {
        override fun onFinish() {
        }

        // Each tick asks the position socket for this store's robot positions; a send failure is
        // ignored and the next tick tries again.
        override fun onTick(millisUntilFinished: Long) {
            try {
                // Request body: the store id and the request type as JSON.
                webSocket?.send(
                    "{ \"depId\": ${depId},\"type\": \"getDeptRobotPosition\" }"
                )
            } catch (e: Exception) {

            }

        }
    }

    /**
     * After map info is submitted elsewhere, the map of the chosen floor is reloaded on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitMapInfo(submitMapInfoSuccessEvent: SubmitMapInfoSuccessEvent) {
        presenter.getDepRobotMap(this,
            depId,
            floorList.filter { it.appIsChoose == true }.getOrNull(0)?.floor
                ?: -200
        )
    }

    /**
     * After a map is created elsewhere, the map of the chosen floor is reloaded on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateMapInfo(createMapEvent: CreateMapEvent) {
        presenter.getDepRobotMap(this,
            depId,
            floorList.filter { it.appIsChoose == true }.getOrNull(0)?.floor
                ?: -200
        )
    }

    /**
     * Unregisters from EventBus, balancing the register in initialize.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.getDepRobotMap(this,
            depId,
            floorList.filter { it.appIsChoose == true }.getOrNull(0)?.floor
                ?: -200
        )
    }

    /**
     * Gson target for one position reply; every field may be missing, and a missing mac is stored
     * under "".
     */
    class WsRobotPosInfo(
        val mac: String? = null,
        val position: CurrentPosition? = null,
        val robotStatus: Int? = null,
        val robotType: String? = null
    )

}
