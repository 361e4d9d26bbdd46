/*
 * Drives a showroom remote control. The activity loads a list of rooms from a server, and most
 * buttons, room picks and child-module picks each become a small JSON command posted on the
 * default EventBus as a ControlSocketPushEvent. The command carries an action code, language,
 * screen id, mac and module fields. ControlSocketService is started in initViews and stopped in
 * onDestroy. The camera and robot direction pads call PlayManager directly, and a short tap queues
 * a stop message on mHandler 500 ms later. Selection state is shared across handlers through
 * recentPosition, recentTopPosition, recentType, currentScreenId and isPlayIntroduction, and a row
 * change only finishes when handlerLocalMessage handles message 1001. A second list edits AI label
 * subscriptions and posts them back to the server.
 */
package com.teldatro.lib_remote_control.ui

import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.dallalix.lib_video.manager.PlayManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_remote_control.R
import com.teldatro.lib_remote_control.adapter.RoomModuleListAdapter
import com.teldatro.lib_remote_control.databinding.ActivityRemoteControlLayoutBinding
import com.teldatro.lib_remote_control.databinding.ItemAiSubscribeBinding
import com.teldatro.lib_remote_control.model.ControlSocketPushEvent
import com.teldatro.lib_remote_control.model.SuperRoom
import com.teldatro.lib_remote_control.utils.ControlSocketService
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.cruises.CircleControlView
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus

/**
 * Keeps all UI state in private fields, and every view access goes through binding?. so that a
 * view update is skipped while the binding is null.
 */
class TeldatroRemoteControlActivity
    : ToolbarActivity() {

    private var binding: ActivityRemoteControlLayoutBinding? = null

    // Device id used for PTZ and robot calls and for the subscription upload. It is set from the
    // chosen room or child module, so it stays null until the first pick, and the 22222 stop does
    // nothing while it is null.
    private var mDeviceId: String ?= null
    // Index into modules of the highlighted room row, or -1 when no row is highlighted. It moves
    // to a new row only when message 1001 is handled, not at the moment of the tap.
    private var recentPosition: Int = -1
    // Last top button used: 0 for the introduction, 1 for the data view, and -1 after a room pick.
    // Each top button sends its command only when this value differs, so repeated taps send
    // nothing.
    private var recentTopPosition: Int = -1
    // Last type sent for a room pick. Together with recentPosition it lets currentItem resend when
    // the same row is picked again with a different type.
    private var recentType: Int = -1
    // Rooms from getModule after the first server entry is removed. The same list is passed to the
    // adapter, so row positions index this list.
    private var modules: ArrayList<SuperRoom> ?= null
    private var adapter: RoomModuleListAdapter? = null
    private var aiSubscribeAdapter: BaseBindingAdapter<ItemAiSubscribeBinding, SuperRoom.AiConfig> ?= null
    private var aiSubscribeList: MutableList<SuperRoom.AiConfig>?= null
    // Written as lan into each command. btnLanguage switches it between cn and en, but the toggle
    // posts nothing itself, so only later commands carry the new value.
    private var currentLanguage = "cn"

    private var actionType = -1
    // btnPause reads this flag to choose between action 2 and action 3 and which icon to show. The
    // introduction button and type 0 room picks set it to true.
    private var isPlayIntroduction = true
    // Screen id used by the pause and PPT buttons. btnIntroduction resets it to 1, and a room pick
    // sets it to the room id.
    private var currentScreenId: Int = 1

    // Creates the binding that every other method reads through binding?.
    override fun provideViewBindingView(): View? {
        binding = ActivityRemoteControlLayoutBinding.inflate(layoutInflater)
        return binding?.root
    }

    // Wires every control. The background, top, pause and PPT buttons all build the same four keys
    // (action, lan, screenId and an empty mac) and differ only in the action code and in whether
    // screenId is fixed at 1 or taken from currentScreenId.
    override fun addEvents() {
        binding?.ivBgControl?.setOnClickListener {
            binding?.rlBgControl?.visibility = View.VISIBLE
        }
        // Closing the background panel clears both background choices and their highlight colours
        // before sending action 11, so the panel reopens with nothing selected.
        binding?.ivBgClose?.setOnClickListener {
            binding?.ivBgGroupPhoto?.isSelected = false
            binding?.ivBgSign?.isSelected = false
            binding?.rlBgControl?.visibility = View.GONE
            binding?.ivBgSign?.setTextColor(ContextCompat.getColor(this, R.color.color_80000000))
            binding?.ivBgGroupPhoto?.setTextColor(ContextCompat.getColor(this, R.color.color_80000000))
            var json = JSONObject()
            json["action"] = 11
            json["lan"] = currentLanguage
            json["screenId"] = 1
            json["mac"] = ""
            EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
        }
        // The group photo and sign buttons are mutually exclusive. Each one selects itself,
        // deselects the other and swaps their colours, then sends action 9 or 10 for screen 1.
        binding?.ivBgGroupPhoto?.setOnClickListener {
            binding?.ivBgGroupPhoto?.isSelected = true
            binding?.ivBgSign?.isSelected = false
            binding?.ivBgGroupPhoto?.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F00))
            binding?.ivBgSign?.setTextColor(ContextCompat.getColor(this, R.color.color_80000000))
            var json = JSONObject()
            json["action"] = 9
            json["lan"] = currentLanguage
            json["screenId"] = 1
            json["mac"] = ""
            EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
        }
        binding?.ivBgSign?.setOnClickListener {
            binding?.ivBgGroupPhoto?.isSelected = false
            binding?.ivBgSign?.isSelected = true
            binding?.ivBgSign?.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F00))
            binding?.ivBgGroupPhoto?.setTextColor(ContextCompat.getColor(this, R.color.color_80000000))
            var json = JSONObject()
            json["action"] = 10
            json["lan"] = currentLanguage
            json["screenId"] = 1
            json["mac"] = ""
            EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
        }
        binding?.ivSubscribeSetting?.setOnClickListener {
            binding?.llSubscribe?.visibility = View.VISIBLE
            binding?.ivSubscribeSetting?.visibility = View.GONE
        }
        binding?.ivSubscribeSubmit?.setOnClickListener {
           submitSubscribe()
        }
        // Sends action 0 only when the introduction is not already the top selection. It also
        // shows the pause button again and resets currentScreenId to 1, so later pause commands
        // target screen 1.
        binding?.btnIntroduction?.setOnClickListener {
            if(recentTopPosition != 0){
                var json = JSONObject()
                json["action"] = 0
                json["lan"] = currentLanguage
                json["screenId"] = 1
                json["mac"] = ""
                EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
                isPlayIntroduction = true
                binding?.btnPause?.visibility = View.VISIBLE
                recentTopPosition = 0
                currentScreenId = 1
                pptControl(false)
            }
            // If a room row is highlighted, clears its flag and queues message 1001 with -1. The
            // handler then redraws that row and sets recentPosition to -1. Example: with row 3
            // highlighted, row 3 is redrawn unselected and recentPosition becomes -1.
            if(recentPosition != -1){
                modules?.get(recentPosition)?.isSelected = false
                var message = Message()
                message.what = 1001
                message.obj = -1
                mHandler.sendMessage(message)
            }
        }
        // The data view (action 8) hides the pause button and resets its icon, and
        // recentTopPosition 1 blocks repeat sends. Unlike btnIntroduction, it leaves
        // currentScreenId unchanged.
        binding?.btnData?.setOnClickListener {
            if(recentTopPosition != 1){
                var json = JSONObject()
                json["action"] = 8
                json["lan"] = currentLanguage
                json["screenId"] = 1
                json["mac"] = ""
                EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
                recentTopPosition = 1
                isPlayIntroduction = false
                binding?.btnPause?.setImageResource(R.drawable.ico_play_pause)
                binding?.btnPause?.visibility = View.INVISIBLE
                pptControl(false)
            }
            if(recentPosition != -1) {
                modules?.get(recentPosition)?.isSelected = false
                var message = Message()
                message.what = 1001
                message.obj = -1
                mHandler.sendMessage(message)
            }
        }
        // Toggles on each tap. When isPlayIntroduction is true it sends action 2 and flips the
        // flag to false; otherwise it sends action 3 and flips it back to true. The screen id
        // follows the last room pick or the introduction reset.
        binding?.btnPause?.setOnClickListener {
            if(isPlayIntroduction){
                var json = JSONObject()
                json["action"] = 2
                json["lan"] = currentLanguage
                json["screenId"] = currentScreenId
                json["mac"] = ""
                EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
                binding?.btnPause?.setImageResource(R.drawable.ico_play_start)
                isPlayIntroduction = false
            }else{
                var json = JSONObject()
                json["action"] = 3
                json["lan"] = currentLanguage
                json["screenId"] = currentScreenId
                json["mac"] = ""
                EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
                binding?.btnPause?.setImageResource(R.drawable.ico_play_pause)
                isPlayIntroduction = true
            }
        }
        // The PPT buttons (actions 5, 6 and 7) send to currentScreenId. Their panel is shown only
        // after a type 2 child pick.
        binding?.ivPptHome?.setOnClickListener {
            var json = JSONObject()
            json["action"] = 5
            json["lan"] = currentLanguage
            json["screenId"] = currentScreenId
            json["mac"] = ""
            EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
        }
        binding?.ivPptForward?.setOnClickListener {
            var json = JSONObject()
            json["action"] = 6
            json["lan"] = currentLanguage
            json["screenId"] = currentScreenId
            json["mac"] = ""
            EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
        }
        binding?.ivPptNext?.setOnClickListener {
            var json = JSONObject()
            json["action"] = 7
            json["lan"] = currentLanguage
            json["screenId"] = currentScreenId
            json["mac"] = ""
            EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
        }
        // Camera pad: a tap maps positions 0, 1, 2 and 3 to directions 2, 3, 1 and 4 and lets
        // ptzMoveControl queue the stop. A long press sets the step size from speed and moves with
        // no timed stop, so the movement continues until position -1 or onLongClickEnd calls
        // cameraStop(22222).
        binding?.cameraControlView?.setOnCoreClickListener(object : CircleControlView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                when (position) {
                    0 -> ptzMoveControl(2)
                    1 -> ptzMoveControl(3)
                    2 -> ptzMoveControl(1)
                    3 -> ptzMoveControl(4)
                }
            }
            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                setPtzStepSize(speed)
                when(position){
                    -1 -> {
                        KLog.i("ToolbarActivity", "inside core menu click!")
                        cameraStop(22222)
                    }
                    0 -> {
                        KLog.d("ptz_debug", "ptz_debug,相机向下")
                        ptzMoveControl(2, true)
                    }
                    1 -> {
                        KLog.d("ptz_debug", "ptz_debug,相机向左")
                        ptzMoveControl(3, true)
                    }
                    2 -> {
                        KLog.d("ptz_debug", "ptz_debug,相机向上")
                        ptzMoveControl(1, true)
                    }
                    3 -> {
                        KLog.d("ptz_debug", "ptz_debug,相机向右")
                        ptzMoveControl(4, true)
                    }
                }
            }

            override fun onLongClickEnd(view: View?, position: Int) {
                super.onLongClickEnd(view, position)
                cameraStop(22222)
            }
        })

        // The robot pad follows the same pattern, with directions 142, 143, 141 and 144 for
        // positions 0 to 3. Short taps get a delayed 145 message. Long presses end through
        // robotMoveStop, which sends 145 straight to PlayManager instead of going through the
        // handler.
        binding?.robotControlView?.setOnCoreClickListener(object : CircleControlView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                when (position) {
                    0 -> ptzMoveControl(142)
                    1 -> ptzMoveControl(143)
                    2 -> ptzMoveControl(141)
                    3 -> ptzMoveControl(144)
                }
            }

            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                setPtzStepSize(speed)
                when(position){
                    -1 -> {
                        KLog.i("ToolbarActivity", "inside core menu click!")
                       robotMoveStop()
                    }
                    0 -> {
                        KLog.d("ptz_debug", "ptz_debug,机器向后")
                        ptzMoveControl(142, true)
                    }
                    1 -> {
                        KLog.d("ptz_debug", "ptz_debug,机器向左")
                        ptzMoveControl(143, true)
                    }
                    2 -> {
                        KLog.d("ptz_debug", "ptz_debug,机器向前")
                        ptzMoveControl(141, true)
                    }
                    3 -> {
                        KLog.d("ptz_debug", "ptz_debug,机器向右")
                        ptzMoveControl(144, true)
                    }
                }
            }

            override fun onLongClickEnd(view: View?, position: Int) {
                super.onLongClickEnd(view, position)
                robotMoveStop()
            }
        })
        // Flips the button's selected state and uses it as the language flag, where selected means
        // en. Labels and logos are set in code, and the adapter is told which language to render.
        binding?.btnLanguage?.setOnClickListener {
            binding?.btnLanguage?.isSelected = binding?.btnLanguage?.isSelected == false
            if(binding?.btnLanguage?.isSelected == true){
                currentLanguage = "en"
                adapter?.setIsChinese(false)
                binding?.ivName?.setImageResource(R.drawable.logo_control_en)
                binding?.ivLogo?.setImageResource(R.drawable.logo_op)
                binding?.tvSlogan?.text = "People Counting for Retail Operation"
                binding?.btnIntroduction?.text = "About Us"
                binding?.btnData?.text = "BI"
                binding?.ivBgGroupPhoto?.text = "Photo BKG"
                binding?.ivBgSign?.text = "Contract BKG"
            }else{
                currentLanguage = "cn"
                adapter?.setIsChinese(true)
                binding?.ivName?.setImageResource(R.drawable.logo_control)
                binding?.ivLogo?.setImageResource(R.drawable.logo_wdz)
                binding?.tvSlogan?.text = "万千门店 尽在掌握"
                binding?.btnIntroduction?.text = "公司宣传片"
                binding?.btnData?.text = "业务全景图"
                binding?.ivBgGroupPhoto?.text = "合影背景"
                binding?.ivBgSign?.text = "签约背景"
            }
        }
    }
    // Uploads the label subscriptions for mDeviceId. The body is deviceId plus the adapter's
    // current list, whose status fields were toggled in place by item clicks. The host is chosen
    // by whether the base URL contains a marker string, the same rule getModule uses. If isError
    // is false, the panel closes back to the settings icon; otherwise the result text is shown in
    // a toast and the panel stays open.
    private fun submitSubscribe(){
        var json = JSONObject()
        json["deviceId"] = mDeviceId
        json["config"] = aiSubscribeAdapter?.data
        val params = OkHttpRequestParams()
        params.applicationJson(json)
        val url = if (DataManager.getInstance()?.baseUrl?.contains("wistore") == true) {
            "https://paas.alpha.example"
        } else {
            "https://paas.beta.example"
        }
        OkHttpRequest.post("$url/open/paas/showroom/setMultiLabelConfig", params, object : StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = org.json.JSONObject(data)
                val isError = jsonObject.optBoolean("isError")
                if(!isError){
                    binding?.llSubscribe?.visibility = View.GONE
                    binding?.ivSubscribeSetting?.visibility = View.VISIBLE
                }else{
                    ToastUtil.showToast(this@TeldatroRemoteControlActivity, jsonObject.optString("result"))
                }
            }
        })
    }
    // 1001 first redraws the old row at recentPosition and only then stores the new index, so the
    // order of these two lines decides which row is redrawn. 22222 stops the camera for mDeviceId,
    // and 145 stops the robot.
    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        when(message?.what){
            1001 -> {
                val data = message.obj as Int
                adapter?.notifyItemChanged(recentPosition)
                recentPosition = data
            }
            22222 -> {
                mDeviceId?.let {
                    PlayManager.getInstance().ptzCtrlStop(it)
                }
            }
            145 -> {
                robotMoveStop()
            }
        }
    }
    // Sets up the room list and its two selection callbacks, loads the rooms, starts
    // ControlSocketService and builds the grid of AI label toggles.
    override fun initViews() {
        hideOrShowAppbar(true)
        adapter = RoomModuleListAdapter(this, object : RoomModuleListAdapter.OnItemSelectListener {
            // Room pick: clears the top selection, points currentScreenId and mDeviceId at the
            // room (preferring the child's video id) and hides the PPT and robot panels. The AI
            // panel is shown for a room named AI识别, but type 0 hides it again, so it stays visible
            // only for other types.
            override fun currentItem(position: Int, item: SuperRoom, type: Int, child: SuperRoom.ChildModule?) {
                recentTopPosition = -1
                currentScreenId = item.id!!
                pptControl(false)
                binding?.llRobotControl?.visibility = View.GONE
                mDeviceId = (child?.deviceVideoId ?: item.deviceVideoId)?.toString()
                if(item.name == "AI识别") {
                    binding?.rlAiSubscribe?.visibility = View.VISIBLE
                    binding?.ivSubscribeSetting?.visibility = View.VISIBLE
                    binding?.llSubscribe?.visibility = View.GONE
                } else {
                    binding?.rlAiSubscribe?.visibility = View.GONE
                }

                if(type == 0){
                    isPlayIntroduction = true
                    binding?.btnPause?.visibility = View.VISIBLE
                    binding?.rlAiSubscribe?.visibility = View.GONE
                }else{
                    isPlayIntroduction = false
                    binding?.btnPause?.setImageResource(R.drawable.ico_play_pause)
                    binding?.btnPause?.visibility = View.INVISIBLE
                }
                // recentPosition still holds the old index here because message 1001 is handled
                // later, so the next check still sees the change and sends. Example: with row 2
                // highlighted, the user picks row 4. Row 4 is flagged, row 2 is unflagged, 1001
                // with 4 is queued, and the command is sent because 2 differs from 4.
                // recentPosition becomes 4 only when the message runs.
                if (recentPosition != position) {
                    binding?.rgTop?.clearCheck()
                    modules?.get(position)?.isSelected = true
                    if(recentPosition != -1){
                        modules?.get(recentPosition)?.isSelected = false
                        var message = Message()
                        message.what = 1001
                        message.obj = position
                        mHandler.sendMessage(message)
                    }
                }
                if(recentPosition != position || recentType != type){
                    recentType = type
                    var json = JSONObject()
                    json["action"] = type
                    json["lan"] = currentLanguage
                    json["screenId"] = item.id
                    json["mac"] = item.mac
                    // A child module adds its id, video id and web url; without a child, only the
                    // room's video id is sent.
                    if(child != null){
                        json["moduleId"] = child.id
                        json["deviceVideoId"] = child.deviceVideoId
                        json["h5Url"] = child.h5Url
                    }else {
                        json["deviceVideoId"] = item.deviceVideoId
                    }
                    EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
                }
                // The first pick has no old row to redraw, so no 1001 is queued and the index is
                // stored directly.
                if(recentPosition == -1){
                    recentPosition = position
                }
            }

            // Child pick: sets mDeviceId from the child and shows the AI panel only for child id
            // 99. The command depends on the child type: 1 sends action 0 with url, 2 opens the
            // PPT panel and sends action 4, and any other type sends action 1 with h5Url.
            // recentPosition, recentType and currentScreenId are left unchanged.
            override fun currentChildItem(position: Int, item: SuperRoom, child: SuperRoom.ChildModule) {
                mDeviceId =  child.deviceVideoId.toString()

                // 根据子模块进入相应的业务
                when(child.id){
                    // AI识别模块
                    99 -> {
                        binding?.rlAiSubscribe?.visibility = View.VISIBLE
                    }
                    else -> {
                        binding?.rlAiSubscribe?.visibility = View.GONE
                    }
                }

                if(child.type == 2 || child.type == 1){
                    if(child.type == 1){
                        pptControl(false)
                        var json = JSONObject()
                        json["action"] = 0
                        json["lan"] = currentLanguage
                        json["screenId"] = item.id
                        json["mac"] = item.mac
                        json["moduleId"] = child.id
                        json["deviceVideoId"] = child.deviceVideoId
                        json["url"] = child.url
                        EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
                    }
                    // ppt
                    else {
                        pptControl(true)
                        var json = JSONObject()
                        json["action"] = 4
                        json["lan"] = currentLanguage
                        json["screenId"] = item.id
                        json["mac"] = item.mac
                        json["moduleId"] = child.id
                        json["deviceVideoId"] = child.deviceVideoId
                        EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
                    }
                }else {
                    pptControl(false)
                    var json = JSONObject()
                    json["action"] = 1
                    json["lan"] = currentLanguage
                    json["screenId"] = item.id
                    json["mac"] = item.mac
                    json["moduleId"] = child.id
                    json["deviceVideoId"] = child.deviceVideoId
                    json["h5Url"] = child.h5Url
                    // actionName is added only when it is not blank, so otherwise the key is
                    // absent rather than empty.
                    if (!StringUtils.isBlank((child.actionName))) {
                        json["actionName"] = child.actionName
                    }
                    EventBus.getDefault().post(ControlSocketPushEvent(json.toString()))
                }
                if (item.screenType == 7) {
                    robotPointControl(child.id, child.name)
                }
            }
        })
        // Rooms are stacked vertically with a 16 dp gap. The adapter is attached before getModule
        // fills it.
        binding?.rvModules?.layoutManager = LinearLayoutManager(this)
        binding?.rvModules?.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(16f), 1))
        binding?.rvModules?.adapter = adapter
        getModule()
        ServiceUtils.startService(this, ControlSocketService::class.java, Bundle())
        // Each label is shown selected and orange when status is 1. A tap flips the item's own
        // status between 1 and 0 (any other value becomes 1) and redraws the whole list, so
        // submitSubscribe later reads the changed status.
        aiSubscribeAdapter = object : BaseBindingAdapter<ItemAiSubscribeBinding, SuperRoom.AiConfig>(){
            override fun convert(holder: VBViewHolder<ItemAiSubscribeBinding>, item: SuperRoom.AiConfig) {
                holder.vb.cbAiSubscribe.text = item.labelName
                holder.vb.cbAiSubscribe.isSelected = item.status == 1
                holder.vb.cbAiSubscribe.setTextColor(if (item.status != 1) ContextCompat.getColor(this@TeldatroRemoteControlActivity, R.color.black_50) else ContextCompat.getColor(this@TeldatroRemoteControlActivity, R.color.color_FF9900))
                holder.vb.cbAiSubscribe.setOnClickListener {
                    item.status = if (item.status != 1) 1 else 0
                    notifyDataSetChanged()
                }
            }
        }
        // Labels are laid out four per row with 4 dp spacing.
        binding?.rvSubscribe?.layoutManager = GridLayoutManager(this,4)
        binding?.rvSubscribe?.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(4f), 1))
        binding?.rvSubscribe?.adapter = aiSubscribeAdapter
    }
    // Single switch for the PPT button row. Only a type 2 child pick shows it; top buttons, room
    // picks and other child picks hide it.
    private fun pptControl(visible: Boolean){
        if(visible){
            binding?.llPptControl?.visibility = View.VISIBLE
        }else{
            binding?.llPptControl?.visibility = View.GONE
        }
    }
    // Stops the socket service before the base teardown, matching the start in initViews.
    override fun onDestroy() {
        ServiceUtils.stopWorkingService(this, ControlSocketService::class.java)
        super.onDestroy()
    }
    // Loads the room list. When isError is false, data is parsed into SuperRoom objects, and a
    // null or empty result leaves the adapter unchanged. Otherwise the first element is removed
    // before the rest goes to the adapter. For the AI grid, each room contributes its first child
    // that has a config, and later rooms replace earlier ones. Example: rooms A and B with configs
    // c1 and c2 leave c2 in the grid.
    private fun getModule(){
        val url = if (DataManager.getInstance()?.baseUrl?.contains("wistore") == true) {
            "https://paas.alpha.example"
        } else {
            "https://paas.beta.example"
        }
        OkHttpRequest.get("$url/open/paas/showroom/getShowroomModule", object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = org.json.JSONObject(data)
                if (!jsonObject.optBoolean("isError")) {
                    val moduleData = jsonObject.optString("data")
                    modules = GsonUtils.fromJson(moduleData, object : TypeToken<List<SuperRoom?>?>() {}.type)

                    if (!ListUtils.isEmpty(modules)) {
                        modules!!.removeAt(0)

                        adapter?.setData(modules!!)
                        for (room in modules!!) {
                            if (room.module != null) {
                                // 每个房间只取第一个带配置的子模块
                                for (childModule in room.module!!) {
                                    if (childModule.config != null) {
                                        aiSubscribeList = childModule.config
                                        aiSubscribeAdapter?.setNewInstance(aiSubscribeList)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    // Starts a PTZ move in the given direction on mDeviceId. For a tap, including a null flag, a
    // stop is queued after pointClickDelay: robot codes 141 to 145 queue 145, and any other code
    // queues 22222. Example: a camera tap with direction 3 starts the move, and
    // handlerLocalMessage calls ptzCtrlStop 500 ms later. A long press passes true and queues
    // nothing.
    fun ptzMoveControl(direction: Int, isLongClick: Boolean? = false){
        PlayManager.getInstance().ptzCtrlStart(8, direction, mDeviceId, 0)
        if(isLongClick != true){
            when(direction){
                // 停止
                145,
                // 向前
                141,
                 // 向后
                142,
                //向左
                143,
                //向右
                144-> {
                    mHandler.sendEmptyMessageDelayed(145, pointClickDelay.toLong())
                }
                else -> {
                    mHandler.sendEmptyMessageDelayed(22222, pointClickDelay.toLong())
                }

            }

        }
    }

    // Sends the command as an immediate message instead of stopping directly, so the stop runs
    // through handlerLocalMessage. Both callers pass 22222.
    fun cameraStop(command: Int){
        KLog.d("ptz_debug", "ptz_debug,相机停止")
        mHandler.sendEmptyMessage(command)
    }

    // Stops the robot by sending direction 145 through ptzCtrlStart, the same call used for
    // moving.
    fun robotMoveStop(){
        KLog.d("ptz_debug", "ptz_debug,机器人停止")
        PlayManager.getInstance().ptzCtrlStart(8, 145, mDeviceId, 0)
    }

    // Delay in milliseconds before the automatic stop after a tap.
    private val pointClickDelay = 500

    // Copies the pad speed into both step sizes, so x and y always match after a long press.
    fun setPtzStepSize(progress: Int) {
        KLog.i("ToolbarActivity", "setPtzStepSize(xStepSize/yStepSize:${progress})~")
        xStepSize = progress
        yStepSize = progress
    }

    // The step sizes start at 5 for y and 8 for x until setPtzStepSize sets both to the same
    // value.
    private var yStepSize: Int = 5
    private var xStepSize: Int= 8

    private fun robotPointControl(pointId: Int?, pointName: String? = "") {
        if (pointName == "缺货检测") {
        } else if (pointName == "看板") {
        }
    }
    override fun onClick(view: View?) {

    }
}
