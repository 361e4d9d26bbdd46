/*
 * Lets the user review and change the settings of one AI detection algorithm on a device channel,
 * then submit or delete them through AiConfigPresenter. initViews reads the algorithm, the device
 * identifiers and an optional cached AlgoCofig, then hosts an ItemDetectionConfigFragment. It then
 * either asks the presenter for the channel's config or applies the cached one through getConfig
 * after a delay. The presenter's callbacks fill the fragment, show errors, or close the screen and
 * post EventBus events. allConfig is the shared state: getConfig fills it, and getAllTembConfig
 * and getSeleConfig merge the fragment's edited entry back for re-editing, deleting and
 * submitting.
 */
package com.dallalix.lib_video.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityDetectionConfig1Binding
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.lib_video.event.ConfigDeleteEvent
import com.dallalix.lib_video.event.ConfigSuccessEvent
import com.dallalix.lib_video.event.DeleteConfigEvent
import com.dallalix.lib_video.event.TembConfigEvent
import com.dallalix.lib_video.fragment.ItemDetectionConfigFragment
import com.dallalix.lib_video.iview.IAiConfigView
import com.dallalix.lib_video.presenter.AiConfigPresenter
import com.teldatro.model.ai.event.AiLargeModelConfig
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.AlgoCofig
import com.teldatro.model.ai.event.BaseConfigInfo
import com.teldatro.model.ai.event.CloudAlgoConfig
import com.teldatro.model.ai.event.Config
import com.teldatro.model.ai.event.DeleteConfig
import com.teldatro.model.ai.event.DetectTime
import com.teldatro.model.ai.event.DeviceAlgoConfig
import com.teldatro.model.ai.event.ModellabelTimer
import com.teldatro.model.ai.event.SubmitAlgoCofig
import com.teldatro.model.aicheck.event.AiEventShow
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Implements IAiConfigView so that the presenter's results come back to this screen's callbacks
 * below.
 */
class DetectionConfig1Activity : BaseMvpBindingActivity<IAiConfigView, AiConfigPresenter, ActivityDetectionConfig1Binding>(), IAiConfigView {

    companion object {
        /** The extras this screen is opened with: the algorithm, how it was chosen, the device. */
        const val TASK_DATA = "data"
        const val TYPE_OF_OPTION = "type_of_option"
        /**
         * The key values match the literal strings initViews reads; for example, the device mac is
         * read under "tab_message" and the channel under "id".
         */
        const val DEVICE_MAC = "tab_message"
        const val NVR_MAC = "template_name"
        const val CAMERA_ID = "id"
        const val DEVICE_KEY = "extra_id"
    }

    /**
     * mac, nvrMac, channelId and deviceVideoId come from the intent in initViews and are copied
     * into every submit and delete request.
     */
    private var mac: String? = ""
    private var nvrMac: String? = ""
    var deviceVideoId: String? = ""
    private var channelId = 0
    /**
     * Set in onCreateOptionsMenu, where the reused commit item is retitled as delete.
     */
    var mDeleteMenu: MenuItem? = null
    /**
     * Algorithm being edited; algoType 1 selects the device (NVR) config path and any other value
     * the cloud path, while delete treats only algoType 2 as cloud.
     */
    private var aiTaskConfig: AiTaskAlgo? = null
    /**
     * Full config of the channel, null until the cached draft or the presenter supplies it; while
     * it is null getSeleConfig returns null, so submit does nothing.
     */
    private var allConfig: AlgoCofig? = null
    /**
     * Only created when aiTaskConfig is present, so every later use goes through a null check.
     */
    private var mFragment: ItemDetectionConfigFragment? = null
    /**
     * Optional schedule from the "ALL_SELECT_DATA" extra; it overrides the loaded schedule in
     * getConfig, and its requestCode sends submitSuccess down the Flutter result path.
     */
    var aiLargeModelConfig: AiLargeModelConfig? = null

    override fun addEvents() {
        binding.tvSubmit.setOnClickListener {
            // Returns without a request until allConfig is loaded, because getSeleConfig yields
            // null then.
            val seleConfig = getSeleConfig() ?: return@setOnClickListener
            // The request holds only the fragment's edited entry plus drawEnable, not every
            // algorithm of the channel.
            presenter.submitAiConfig(this@DetectionConfig1Activity, this@DetectionConfig1Activity,
                SubmitAlgoCofig(channelId, mac, nvrMac,deviceVideoId,seleConfig.cloudAlgoConfig,seleConfig.deviceAlgoConfig))
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.str_rule_limit))

        var tempConfig: AlgoCofig? = null

        intent.getSerializableExtra("data")?.let {
            // The cast throws if the extra is some other Serializable type.
            aiTaskConfig = it as AiTaskAlgo
        }

        intent.getSerializableExtra("ALL_SELECT_DATA")?.let {
            aiLargeModelConfig = it as AiLargeModelConfig
        }

        // The bitmap is passed through a static field of DetectionConfigActivity and cleared at
        // once, so it is used by one screen only and not kept alive after this.
        val tempBitmap = DetectionConfigActivity.tempBitmap
        DetectionConfigActivity.tempBitmap = null
        if (tempBitmap != null){
            aiTaskConfig?.bitArray = BitmapUtils.getBytes(tempBitmap)
        }

        // A blank or missing "AI_TEMP_CONFIG" value means there is no draft, so allConfig stays
        // null and the config is fetched from the presenter instead.
        val tempConfigStr = EasyDataStore.getData(mContext, "AI_TEMP_CONFIG", "")
        if (!StringUtils.isBlank(tempConfigStr)) {
            tempConfig = JSON.parseObject(tempConfigStr, AlgoCofig::class.java)
        }

        if (tempConfig != null) {
            allConfig = tempConfig
        }

        mac = intent.getStringExtra("tab_message")
        nvrMac = intent.getStringExtra("template_name")
        channelId = intent.getIntExtra("id", 0)
        deviceVideoId = intent.getStringExtra("extra_id")

        aiTaskConfig?.let {
            mFragment = ItemDetectionConfigFragment().getInstance(
                it,
                object : ItemDetectionConfigFragment.DetectionConfigCallback {
                    // Posts the config with the fragment's edits merged in, so the listener can
                    // restore the draft, then closes this screen.
                    override fun reEditClick(algoCode: String?) {
                        EventBus.getDefault().post(TembConfigEvent(algoCode, getAllTembConfig()))
                        finish()
                    }

                    override fun deleteClick(algoCode: String?, id: String?, isCloudAlgo: Boolean) {
                        // Merges the fragment's edits into allConfig before deleting, so the
                        // in-memory config keeps them.
                        allConfig = getAllTembConfig()
                        EventBus.getDefault().post(DeleteConfigEvent(algoCode))
                        presenter.deleteCofig(
                            this@DetectionConfig1Activity,
                            this@DetectionConfig1Activity,
                            DeleteConfig().apply {
                                channelId = this@DetectionConfig1Activity.channelId
                                mac = this@DetectionConfig1Activity.mac
                                nvrMac = this@DetectionConfig1Activity.nvrMac
                                // Cloud algorithms are deleted by the cloud config id and device
                                // algorithms by algoCode; on the device path a null algoCode
                                // throws at the !!.
                                this.algoCodeList = if (isCloudAlgo) null else mutableListOf(algoCode!!)
                                this.ids = if (isCloudAlgo) id else null
                                this.deviceVideoId = this@DetectionConfig1Activity.deviceVideoId
                            }
                        )
                    }
                }
            )


            // Puts the fragment into the container; the transaction is committed asynchronously,
            // not run at once.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_detection_config, mFragment!!)
                .commit()
        }

        if (allConfig == null) {
            // With no draft, getConfig is called back once the presenter has loaded the list.
            presenter.getAiConfigList(this@DetectionConfig1Activity, this@DetectionConfig1Activity, mac,nvrMac,channelId,deviceVideoId)
            presenter.getBaseConfigInfo(this@DetectionConfig1Activity, this@DetectionConfig1Activity, mutableListOf(aiTaskConfig!!))
        } else {
            // With a draft, the one-second wait on the main thread gives the fragment transaction
            // above time to run, since getConfig's cloud branch updates only an added fragment.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                getConfig(allConfig!!)
                presenter.getBaseConfigInfo(this@DetectionConfig1Activity, this@DetectionConfig1Activity, mutableListOf(aiTaskConfig!!))
            }
        }

    }


    override fun getIntentData(bundle: Bundle?) {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): AiConfigPresenter {
        return AiConfigPresenter()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reuses menu_right's action_commit item as the delete action by changing its title.
        menuInflater.inflate(R.menu.menu_right, menu)
        mDeleteMenu = menu.findItem(R.id.action_commit)
        mDeleteMenu?.title = getString(R.string.delete)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                presenter.deleteCofig(this, this, DeleteConfig().apply {
                    channelId = this@DetectionConfig1Activity.channelId
                    mac = this@DetectionConfig1Activity.mac
                    nvrMac = this@DetectionConfig1Activity.nvrMac
                    // Only algoType 2 deletes by the cloud id held in the fragment's
                    // cloudAlgoConfig; any other type deletes by algoCode.
                    algoCodeList = if (aiTaskConfig?.algoType == 2) null else mutableListOf(aiTaskConfig?.algoCode!!)
                    //云端下的id
                    ids = if (aiTaskConfig?.algoType == 2) {
                        mFragment?.cloudAlgoConfig?.id
                    } else {
                        null
                    }
                    deviceVideoId = this@DetectionConfig1Activity.deviceVideoId
                })
            }
        }
        // The super result is returned, so this handler does not mark the item as consumed by
        // itself.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the full config, then finds the entry for the fragment's algoCode (cloud by
     * modelIdentifier, device by algoName). It lays aiLargeModelConfig's schedule over the first
     * match and passes only that entry to the fragment.
     */
    override fun getConfig(algoCofig: AlgoCofig) {
        allConfig = algoCofig
        mFragment?.let {
            if (it.aiTaskConfig?.algoType != 1) {
                for (cloudConfig in algoCofig.cloudAlgoConfig) {
                    if (it.aiTaskConfig?.algoCode == cloudConfig.modelIdentifier && it.isAdded) {
                        aiLargeModelConfig?.let {
                            // "continuous" with day periods sets judgmentType 1 and exeType 2 and
                            // rebuilds the timers from the periods. "periodic" with executeAt
                            // times sets exeType 1 with one timer per time; in any other case the
                            // timers stay as loaded.
                            if (aiLargeModelConfig!!.taskType == "continuous" &&
                                !aiLargeModelConfig!!.cvDayPeriod.isNullOrEmpty()){
                                cloudConfig.judgmentType = 1
                                cloudConfig.exeType = 2
                                // When appModelLabelVO is null, the safe calls skip both the new
                                // list and the adds.
                                cloudConfig.appModelLabelVO?.modellabelTimerList = ArrayList<ModellabelTimer>()

                                aiLargeModelConfig!!.cvDayPeriod?.forEach {
                                    cloudConfig.appModelLabelVO?.modellabelTimerList?.add(ModellabelTimer(it.startTime,it.endTime))
                                }
                            } else if (aiLargeModelConfig!!.taskType == "periodic" &&
                                !aiLargeModelConfig!!.executeAt.isNullOrEmpty()){
                                cloudConfig.exeType = 1
                                cloudConfig.appModelLabelVO?.modellabelTimerList = ArrayList<ModellabelTimer>()

                                aiLargeModelConfig!!.executeAt?.forEach {
                                    cloudConfig.appModelLabelVO?.modellabelTimerList?.add(ModellabelTimer(it))
                                }
                            }

                            // A null cvPeriodicType becomes "0"; the week list is copied only for
                            // type 1.
                            cloudConfig.periodExecType = (aiLargeModelConfig!!.cvPeriodicType ?: 0).toString()
                            if (aiLargeModelConfig!!.cvPeriodicType == 1){
                                cloudConfig.periodWeekList = aiLargeModelConfig!!.cvWeekDay
                            }

                            if (aiLargeModelConfig!!.cvGapMinites != null){
                                // On the cloud path the gap is stored unchanged as warningConf,
                                // for example 5 stays 5, unlike the device path below.
                                cloudConfig.warningConf = aiLargeModelConfig!!.cvGapMinites?.toInt() ?: 0
                            }

                        }
                        it.updateCloudData(cloudConfig)
                        break
                    }
                }
            } else {
                // A null device config list gives an empty loop, so the fragment gets no update.
                for (deviceConfig in algoCofig.deviceAlgoConfig.config ?: ArrayList<Config>()) {
                    if (it.aiTaskConfig?.algoCode == deviceConfig.algoName) {
                        aiLargeModelConfig?.let {
                            // detectTimeList is replaced only when day periods are given;
                            // otherwise the loaded times stay.
                            if (!aiLargeModelConfig!!.cvDayPeriod.isNullOrEmpty()){
                                deviceConfig.detectTimeList = ArrayList<DetectTime>()

                                aiLargeModelConfig!!.cvDayPeriod?.forEach {
                                    deviceConfig.detectTimeList?.add(DetectTime(it.startTime,it.endTime))
                                }
                            }

                            if (aiLargeModelConfig!!.cvGapMinites != null){
                                // cvGapMinites is written to uploadFreq in seconds, and
                                // submitSuccess divides uploadFreq by 60 when reporting it back.
                                deviceConfig.uploadFreq = (aiLargeModelConfig!!.cvGapMinites?.toInt() ?: 0) * 60
                            }

                        }
                        it.updateNvrData(deviceConfig)
                        break
                    }
                }
            }
        }
    }

    /**
     * With a requestCode, builds TaskConfigParams from the edited entry, sends it to Flutter,
     * closes the screen and posts AiEventShow. Without one, it only closes the screen and posts
     * ConfigSuccessEvent.
     */
    override fun submitSuccess() {
        //配置跳转结果回传
        aiLargeModelConfig?.requestCode?.let {
            val requestCode = aiLargeModelConfig?.requestCode!!.toInt()
            val resultValues = Intent()
            val editTaskConfigParams = TaskConfigParams()
            val fragment = mFragment

            if (fragment != null && fragment.aiTaskConfig?.algoType != 1) {
                // Index 0 is the edited entry, since getSeleConfig adds at most one cloud entry.
                val cloudConfig: CloudAlgoConfig? = getSeleConfig()!!.cloudAlgoConfig[0]

                editTaskConfigParams.apply {
                    // Reverses getConfig's mapping: exeType 1 gives "periodic", and any other
                    // value, null included, gives "continuous".
                    taskType = if (cloudConfig?.exeType == 1)
                        "periodic"
                    else "continuous"

                    cvPeriodicType = cloudConfig?.periodExecType
                    cvWeekDay = if (cloudConfig?.periodWeekList != null)
                        cloudConfig?.periodWeekList!!
                    else null

                    confirmationId = if (aiLargeModelConfig?.confirmationId != null)
                        aiLargeModelConfig!!.confirmationId!!
                    else
                        null

                    // The gap and judgment type are reported only while the fragment shows the AI
                    // detection part.
                    if (mFragment?.isShowAiDetection() == true) {
                        cvGapMinites = cloudConfig?.warningConf.toString()
                        judgmentType = cloudConfig?.judgmentType
                    }

                    // cvDayPeriod and cvExecuteAt are both built from the same timer list, one
                    // field from each timer.
                    cloudConfig?.appModelLabelVO?.modellabelTimerList?.let { list ->
                        cvDayPeriod = list.map { DetectTime(it.starTime, it.endTime) }.toMutableList()
                        cvExecuteAt = list.map { it.executionTime }.toMutableList() as MutableList<String>
                    }
                }

                resultValues.putExtra("config", editTaskConfigParams)

            } else {
                val nvrConfig: Config? = getSeleConfig()!!.deviceAlgoConfig.config?.get(0)

                editTaskConfigParams.apply {
                    // The device path always reports "continuous", whatever the schedule.
                    taskType = "continuous"
                    cvDayPeriod = nvrConfig?.detectTimeList as MutableList<DetectTime>?
                    confirmationId = if (aiLargeModelConfig?.confirmationId != null)
                        aiLargeModelConfig?.confirmationId!!
                    else null

                    if (mFragment?.isShowAiDetection() == true) {
                        val uploadFreq = nvrConfig?.uploadFreq ?: 0
                        // Integer division drops the rest: an uploadFreq of 300 gives "5" and 90
                        // gives "1".
                        cvGapMinites = (uploadFreq / 60).toString()
                        judgmentType = nvrConfig?.uploadType
                    }
                }
                resultValues.putExtra("config", editTaskConfigParams)
            }

            // Flutter receives requestCode as an Int and the params as a JSON string.
            val result = HashMap<String,Any>().apply {
                put("requestCode",requestCode)
                put("config",JSON.toJSONString(editTaskConfigParams))
            }

            FlutterBoost.instance().sendEventToFlutter("editTaskConfigResult", result)
            // finish only schedules the close, so the event below is still posted.
            finish()

            //创建任务成功后更新
            EventBus.getDefault().post(AiEventShow("createTask"))

            // Skips the plain ConfigSuccessEvent path below.
            return
        }

        finish()
        EventBus.getDefault().post(ConfigSuccessEvent())
    }

    override fun deleteSuccess() {
        finish()
        // The flag true is posted to listeners after the screen starts closing.
        EventBus.getDefault().post(ConfigDeleteEvent(true))
    }

    override fun getFailure(msg: String?) {
        // The screen stays open, so the user can retry.
        ToastUtil.showToast(this, msg)
    }

    /**
     * Passes the rule types of the first entry whose algoCode matches the fragment to it; when
     * none match, nothing changes.
     */
    override fun getBaseConfigInfo(configInfo: List<BaseConfigInfo>) {
        mFragment?.let { fragment ->
            for (info in configInfo) {
                if (fragment.aiTaskConfig?.algoCode == info.algoCode) {
                    fragment.updateDetectionRule(info.algoConfigTypes)
                    break
                }
            }
        }
    }

    /**
     * Overwrites the matching entry of allConfig in place with the fragment's edited copy and
     * returns allConfig, which may be null. When the fragment has no edited copy, the entry stays
     * as it was.
     */
    private fun getAllTembConfig(): AlgoCofig? {
        mFragment?.let { fragment ->
            if (fragment.aiTaskConfig?.algoType != 1) {
                allConfig?.let {
                    for (i in it.cloudAlgoConfig.indices) {
                        if (fragment.aiTaskConfig?.algoCode == allConfig!!.cloudAlgoConfig[i].modelIdentifier) {
                            if (fragment.getTembCloudAlgoConfig() != null) {
                                allConfig!!.cloudAlgoConfig[i] = fragment.getTembCloudAlgoConfig()!!
                            }
                            break
                        }
                    }
                }
            } else {
                allConfig?.let {
                    // A null device config list becomes an empty range, so nothing is replaced.
                    for (i in it.deviceAlgoConfig?.config?.indices ?: ArrayList<Int>()) {
                        if (fragment.aiTaskConfig?.algoCode == allConfig!!.deviceAlgoConfig!!.config!![i].algoName) {
                            if (fragment.getTembAlgoConfig() != null) {
                                allConfig!!.deviceAlgoConfig!!.config!![i] = fragment.getTembAlgoConfig()!!
                            }
                            break
                        }
                    }
                }
            }
        }
        return allConfig
    }

    /**
     * Builds a new AlgoCofig with only the edited entry of this algorithm, leaving allConfig
     * unchanged; it returns null only when allConfig is null.
     */
    private fun getSeleConfig(): AlgoCofig? {
        allConfig ?: run {
            return null
        }

        val cofig = AlgoCofig()
        // drawEnable is copied over so the submit keeps it, although the other device entries are
        // left out.
        cofig.deviceAlgoConfig = DeviceAlgoConfig(allConfig!!.deviceAlgoConfig.drawEnable)

        mFragment?.let { fragment ->
            if (fragment.aiTaskConfig?.algoType != 1) {
                allConfig ?: run {
                    return cofig
                }

                // Returns at the first match; when nothing matches, or the fragment has no edited
                // copy, the result has no cloud entry.
                for (i in allConfig!!.cloudAlgoConfig.indices) {
                    if (fragment.aiTaskConfig?.algoCode == allConfig!!.cloudAlgoConfig[i].modelIdentifier) {
                        if (fragment.getTembCloudAlgoConfig() != null) {
                            cofig.cloudAlgoConfig.add(fragment.getTembCloudAlgoConfig()!!)
                        }
                        return cofig
                    }
                }
            } else {
                allConfig ?: run {
                    return cofig
                }

                // A null device config list becomes an empty range, so the result has no device
                // entry.
                for (i in allConfig?.deviceAlgoConfig?.config?.indices ?: ArrayList<Int>()) {
                    if (fragment.aiTaskConfig?.algoCode == allConfig!!.deviceAlgoConfig!!.config!![i].algoName) {
                        if (fragment.getTembAlgoConfig() != null) {
                            cofig.deviceAlgoConfig!!.config?.add(fragment.getTembAlgoConfig()!!)
                        }
                        break
                    }
                }
            }
        }
        return cofig
    }



    /**
     * Builds a six-field cron string (second, minute, hour, day, month, week) and a readable text
     * from week days and "H:M" or "H:M:S" times. Each field holds the sorted distinct values over
     * all the times: ["8:30","20:00"] gives "0 0,30 8,20 * * *".
     */
    private fun getCronAndDesc(weekDays: List<Int>?, times: List<String>): Pair<String, String> {
        val secondSet = LinkedHashSet<Int>()
        val minSet = LinkedHashSet<Int>()
        val hourSet = LinkedHashSet<Int>()
        for (timeStr in times) {
            try {
                val parts = timeStr.split(":")
                when {
                    // A time with one part adds nothing; a two-part time counts as second 0.
                    parts.size >= 3 -> {
                        hourSet.add(parts[0].toInt())
                        minSet.add(parts[1].toInt())
                        secondSet.add(parts[2].toInt())
                    }
                    parts.size == 2 -> {
                        hourSet.add(parts[0].toInt())
                        minSet.add(parts[1].toInt())
                        secondSet.add(0)
                    }
                }
            } catch (e: Exception) {
                // A time that fails to parse is skipped after its stack trace is printed.
                e.printStackTrace()
            }
        }

        // An empty set becomes "0", so with no usable time the cron string is "0 0 0 * * *" plus
        // the week field.
        val secondField = if (secondSet.isEmpty()) "0" else secondSet.sorted().joinToString(",")
        val minField = if (minSet.isEmpty()) "0" else minSet.sorted().joinToString(",")
        val hourField = if (hourSet.isEmpty()) "0" else hourSet.sorted().joinToString(",")
        val monthField = "*"
        // No week days gives "*", meaning any day of the week.
        val weekField = if (weekDays.isNullOrEmpty()) "*" else weekDays.sorted().joinToString(",")
        // 秒 分 时 日 月 周
        val cronEx = "$secondField $minField $hourField * $monthField $weekField"

        val desc = buildString {
            // No days, or seven or more, gives the daily label; otherwise the weekly label plus
            // the names for days 1 to 7, with out-of-range numbers dropped.
            if (weekDays.isNullOrEmpty() || weekDays.size >= 7) {
                append( "每天")
            } else {
                append("每周")
                val weekNames = weekDays.sorted().map { day ->
                    when (day) {
                        1 -> "一"
                        2 -> "二"
                        3 -> "三"
                        4 -> "四"
                        5 -> "五"
                        6 -> "六"
                        7 -> "日"
                        else -> ""
                    }
                }.filter { it.isNotEmpty() }

                append(weekNames.joinToString("、"))
            }

            // Shows the hour unpadded and the minute padded, without seconds: "08:05:00" becomes
            // "8:05". Unparseable text is kept as given, and duplicates are removed after
            // formatting.
            val timeStrings = times.map { timeStr ->
                try {
                    val parts = timeStr.split(":")
                    if (parts.size >= 2) {
                        "${parts[0].toInt()}:${parts[1].toInt().toString().padStart(2, '0')}"
                    } else {
                        timeStr
                    }
                } catch (e: Exception) {
                    timeStr
                }
            }.distinct()

            // The times follow the day part directly, with no separator between them.
            append(timeStrings.joinToString("、"))
        }

        return Pair(cronEx, desc)
    }
}
