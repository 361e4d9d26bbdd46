/*
 * Screen that starts and stops an audio recording through the shared RecordManager and lists the
 * user's cached recordings with their upload state. initViews registers recorder listeners that
 * switch the views and mirror the recording state into the "RECORD_SHOW_FLAG" preference, then
 * asks the server for the voice config. Recording and the settings screen are refused until that
 * request succeeds and sets getConfigSuccess. A successful config reply also prunes old uploaded
 * records and fills the list. UpdateEvents received on the main thread show toasts and, when their
 * update flag is set, reload the list from DbService.
 */
package com.teldatro.lib_recognition_recorder.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.RecordCache
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_recognition_recorder.R
import com.teldatro.lib_recognition_recorder.adapter.RecordListAdapter
import com.teldatro.lib_recognition_recorder.dialog.MemoryTipDialog
import com.teldatro.lib_recognition_recorder.dialog.TryUploadTipDialog
import com.teldatro.lib_recognition_recorder.entity.UpdateEvent
import com.teldatro.lib_recognition_recorder.listener.RecordStateListener
import com.teldatro.lib_recognition_recorder.listener.RecordTimeListener
import com.teldatro.lib_recognition_recorder.presenter.RecognitionNewPresenter
import com.teldatro.lib_recognition_recorder.service.RecordHelper.RecordState
import com.teldatro.lib_recognition_recorder.service.RecordManager
import com.teldatro.lib_recognition_recorder.service.RecordService
import com.teldatro.lib_recognition_recorder.service.VoiceWebConfig
import com.teldatro.lib_recognition_recorder.util.MemoryUtil
import com.teldatro.lib_recognition_recorder.view.RecognitionMainView
import com.teldatro.model.voice.VoiceConfigData
import com.teldatro.model.voice.VoiceResponse
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecognitionNewActivity : BaseMvpActivity<RecognitionMainView, RecognitionNewPresenter>() , RecognitionMainView{

    /**
     * Log tag for KLog, set to the simple class name in the init block below.
     */
    private val TAG: String

    init {
        TAG = RecognitionNewActivity::class.java.simpleName
    }
    /**
     * Shop name and id are read again from EasyDataStore on every onResume, so changes made on
     * another screen show up on return; the defaults are 0 and "".
     */
    private var shopName = ""
    private var shopId = 0
    private var rvUploadFileList: RecyclerView? = null
    private var tvRecordTime: TextView? = null
    private var ivRecord: ImageView? = null
    private var tvStoreName: TextView? = null
    private var tvRecordingTip: TextView? = null
    private var adapter: RecordListAdapter? = null
    //录音相关
    private val recordManager: RecordManager = RecordManager.instance
    /**
     * Only the RECORDING and STOP callbacks change this; IDLE and FINISH leave it as it was. The
     * record button uses it to choose between start and stop.
     */
    private var isRecording: Boolean = false

    //上传文件列表
    private var recordList: MutableList<RecordCache> = ArrayList()

    //当前是否成功获取到config
    private var getConfigSuccess = false

    override fun provideContentViewId(): Int {
        return R.layout.activity_recognition_main
    }
    override fun createPresenter(): RecognitionNewPresenter {
        return RecognitionNewPresenter()
    }

    /**
     * Order matters here: recorder listeners are set in initRecord before the button can be
     * tapped, and the config request is sent last, once the adapter exists for checkUpdateList to
     * fill.
     */
    override fun initViews() {
        setTitle(getString(R.string.voice_identify))
        rvUploadFileList = findViewById(R.id.rv_upload_file_list)
        tvRecordTime = findViewById(R.id.tv_record_time)
        ivRecord = findViewById(R.id.iv_record)
        tvStoreName = findViewById(R.id.tv_store_name)
        tvRecordingTip = findViewById(R.id.tv_recording_tip)
        initRecord()
        ivRecord?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When permission is missing, requestAudio asks for it and this tap does nothing,
                // so the user must tap again after granting.
                if (requestAudio()) {
                    if (getConfigSuccess) {
                        if (!isRecording) {
                            // Threshold is 300 * 1024 * 1024 = 314,572,800 bytes; at or below it
                            // the memory dialog is shown instead of starting.
                            if (MemoryUtil.availableMemorySize > 300 * 1024 * 1024) {
                                recordManager.start()
                            } else {
                                MemoryTipDialog(this@RecognitionNewActivity).show()
                            }
                        } else {
                            recordManager.stop()
                        }
                    } else {
                        ToastUtil.showToast(
                            this@RecognitionNewActivity,
                            resources.getString(R.string.net_config_fail)
                        )
                    }
                }
            }
        })
        adapter = RecordListAdapter(
            this,
            object : RecordListAdapter.OnUploadClick {
                override fun audioClick(recordCache: RecordCache) {
                    // Rows already marked "ALREADY" ignore taps; any other state offers a retry.
                    if (recordCache.uploadState != "ALREADY") {
                        val dialog = TryUploadTipDialog(
                            this@RecognitionNewActivity,
                            object : TryUploadTipDialog.TryAgainListener {
                                override fun onTryUpload() {
                                    // Retry rules: on Wi-Fi the upload always runs; on another
                                    // connection it runs only when RecordService.getUploadMode()
                                    // returns true; with no connection only a toast is shown.
                                    if (NetUtils.isNetworkConnected(this@RecognitionNewActivity)) {
                                        if (NetUtils.isWifiConnected(this@RecognitionNewActivity)) {
                                            presenter.uploadRecord(this@RecognitionNewActivity, recordCache)
                                        } else if (RecordService.getUploadMode()) {
                                            presenter.uploadRecord(this@RecognitionNewActivity, recordCache)
                                        } else {
                                            ToastUtil.showToast(
                                                this@RecognitionNewActivity,
                                                resources.getString(R.string.str_recorder_network_not_allow)
                                            )
                                        }
                                    } else {
                                        ToastUtil.showToast(
                                            this@RecognitionNewActivity,
                                            resources.getString(R.string.str_recorder_not_network)
                                        )
                                    }
                                }
                            }
                        )
                        dialog.show()
                    }
                }
            })
        rvUploadFileList?.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        rvUploadFileList?.setAdapter(adapter)
        // The request is asynchronous; until its callback runs, record taps show the
        // config-failure toast.
        getAppConfig()
    }

    override fun onResume() {
        super.onResume()
        shopId = EasyDataStore.getData(
            this,
            "DEVICE_ID",
            0
        ) as Int
        shopName = EasyDataStore.getData(
            this,
            "DEVICE_NAME",
            ""
        ) as String
        tvStoreName?.setText(shopName)
    }
    override fun onDestroy() {
        // The recorder outlives this screen, so its listeners are swapped for ones that keep only
        // the stored flag up to date and hold no views.
        val appContext = applicationContext
        // Copied into a local so the replacement listener does not capture the activity through
        // TAG.
        val tag = TAG
        recordManager.setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordState) {
                when (state) {
                    RecordState.RECORDING -> SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(
                        appContext,
                        "RECORD_SHOW_FLAG",
                        true
                    )
                    RecordState.STOP -> SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(
                        appContext,
                        "RECORD_SHOW_FLAG",
                        false
                    )
                    else -> {}
                }
            }

            override fun onError(error: String) {
                KLog.i(tag, "onError %s", error)
            }
        })
        recordManager.setRecordTimeListener(object : RecordTimeListener {
            override fun onTimeTick(timeCount: Long) {}
        })
        super.onDestroy()
    }

    override fun addEvents() {}

    override fun dealClickAction(v: View?) {}

    override fun getIntentData(bundle: Bundle?) {}


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_video_setting, menu)
        // Swaps the icon of the inflated settings item for the recorder's own drawable.
        val item = menu.findItem(R.id.action_setting)
        item.setIcon(R.drawable.ico_configure_record)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_setting) {
            // Settings open only when RecordService does not report RECORDING and the config has
            // loaded; each refusal has its own toast.
            if (RecordService.getRecordState() != RecordState.RECORDING) {
                if (getConfigSuccess) {
                    readyGo(RecognitionSettingActivity::class.java)
                } else {
                    ToastUtil.showToast(this, resources.getString(R.string.net_config_fail))
                }
            } else {
                ToastUtil.showToast(this, resources.getString(R.string.str_recording_setting))
            }
        }
        // The result always comes from super, even when the settings item was handled above.
        return super.onOptionsItemSelected(item)
    }
    /**
     * On API 23 and later, checks RECORD_AUDIO at runtime and, if it is not granted, requests it
     * and returns false; below API 23 it returns true at once.
     */
    private fun requestAudio(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf<String>(Manifest.permission.RECORD_AUDIO),
                    16
                )
                return false
            }
        }
        return true
    }
    /**
     * RecordManager gets the application context, not the activity, before the listeners are
     * attached.
     */
    private fun initRecord() {
        recordManager.init(getApplication())
        initRecordEvent()
    }

    /**
     * STOP also clears the preference flag and resets the timer text to 00:00:00; FINISH and IDLE
     * only restore the idle views and leave isRecording and the flag untouched.
     */
    private fun initRecordEvent() {
        recordManager.setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordState) {
                when (state) {
                    RecordState.IDLE -> {
                        tvRecordTime?.setVisibility(View.INVISIBLE)
                        tvStoreName?.setVisibility(View.VISIBLE)
                        tvRecordingTip?.setVisibility(View.GONE)
                        ivRecord?.setImageResource(R.drawable.ico_start_file_record)
                    }
                    RecordState.RECORDING -> {
                        tvRecordTime?.setVisibility(View.VISIBLE)
                        tvStoreName?.setVisibility(View.GONE)
                        tvRecordingTip?.setVisibility(View.VISIBLE)
                        ivRecord?.setImageResource(R.drawable.ico_stop_file_recording)
                        isRecording = true
                        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(
                            this@RecognitionNewActivity,
                            "RECORD_SHOW_FLAG",
                            true
                        )
                    }
                    RecordState.STOP -> {
                        tvRecordTime?.setVisibility(View.INVISIBLE)
                        tvStoreName?.setVisibility(View.VISIBLE)
                        tvRecordingTip?.setVisibility(View.GONE)
                        ivRecord?.setImageResource(R.drawable.ico_start_file_record)
                        isRecording = false
                        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(
                            this@RecognitionNewActivity,
                            "RECORD_SHOW_FLAG",
                            false
                        )
                        tvRecordTime?.setText(String.format(Locale.getDefault(),"%02d:%02d:%02d", 0, 0, 0))
                    }
                    RecordState.FINISH -> {
                        tvRecordTime?.setVisibility(View.INVISIBLE)
                        tvStoreName?.setVisibility(View.VISIBLE)
                        tvRecordingTip?.setVisibility(View.GONE)
                        ivRecord?.setImageResource(R.drawable.ico_start_file_record)
                    }
                    else -> {}
                }
            }

            override fun onError(error: String) {
                KLog.i(TAG, "onError %s", error)
            }
        })
        // Every tick is passed to setTime to refresh the elapsed-time text.
        recordManager.setRecordTimeListener(object : RecordTimeListener {
            override fun onTimeTick(timeCount: Long) {
                setTime(timeCount)
            }
        })
    }

    /**
     * timeCount is treated as seconds: 3725 gives hour 1, minute 2, second 5, shown as "01:02:05".
     * Hours do not wrap, so 360000 shows as "100:00:00".
     */
    private fun setTime(time: Long) {
        val second = (time % 60).toInt()
        val minute = ((time / 60) % 60).toInt()
        val hour = (time / 3600).toInt()
        tvRecordTime?.setText(String.format(Locale.getDefault(),"%02d:%02d:%02d", hour, minute, second))
    }

    /**
     * Runs on the main thread, so it can touch views and the adapter directly. MESSAGE_DEFAULT and
     * unknown messages show nothing, and the list reload depends only on event.update, whatever
     * the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdate(event: UpdateEvent) {
        when (event.message) {
            "MESSAGE_UPLOAD_SUCCESS" -> {
                ToastUtil.showToast(this, resources.getString(R.string.water_camera_upload_success))
            }
            "UPLOAD_PROCESS_FAIL" -> {
                ToastUtil.showToast(this, resources.getString(R.string.str_recorder_process_upload_fail))
            }
            "NETWORK_ERROR" -> {
                ToastUtil.showToast(this, resources.getString(R.string.str_recorder_not_network))
            }
            "DURATION_TOO_SHORT" -> {
                ToastUtil.showToast(this, resources.getString(R.string.str_recorder_file_duration))
            }
            "MESSAGE_DEFAULT" -> {
                //do nothing
            }
            "NETWORK_NOT_ALLOW_UPLOAD_FAIL" -> {
                ToastUtil.showToast(this, resources.getString(R.string.str_recorder_network_not_allow))
            }
            else -> {
            }
        }
        if (event.update) {
            updateRecordList()
        }
    }

    /**
     * 更新上传列表
     */
    private fun updateRecordList() {
        // Reloads every cached record for the cached user id without the age pruning that
        // checkUpdateList does.
        recordList.clear()
        recordList.addAll(DbService.getInstance().getAllRecordCache(
            LoginUtils.getCachedUserId()))
        if (adapter != null) {
            adapter!!.refreshList(recordList)
        }
    }

    /**
     * 检查并刷新上传列表
     */
    private fun checkUpdateList() {
        // Uploaded ("ALREADY") records are kept only while the value named day, which holds
        // seconds since createTime, is at most RecordService.getSaveTimeL(). Older ones lose both
        // their database row and their file, and records in any other state are always kept.
        // Example: a record created 7,200,000 ms ago gives 7200 and is deleted when getSaveTimeL()
        // returns less than 7200.
        try {
            recordList.clear()
            val recordCacheList = DbService.getInstance().getAllRecordCache(
                LoginUtils.getCachedUserId()
            )
            if (recordCacheList.isNotEmpty()) {
                for (recordCache in recordCacheList) {
                    if (recordCache.uploadState == "ALREADY") {
                        val currentTime = System.currentTimeMillis()
                        val createTime = recordCache.createTime
                        val timeToStamp = TimeUtil.dateToStampMs(createTime)
                        val day = (currentTime - timeToStamp) / 1000
                        //删除超过保存天数的  已经上传数据
                        if (day > RecordService.getSaveTimeL()) {
                            // The database row is removed before the file, so a failed file delete
                            // still drops the record from the list.
                            DbService.getInstance().deleteRecordCacheDao(recordCache)
                            FileUtils.deleteFile(recordCache.filePath)
                        } else {
                            recordList.add(recordCache)
                        }
                    } else {
                        recordList.add(recordCache)
                    }
                }
            }
            if (adapter != null) {
                adapter!!.refreshList(recordList)
            }
        } catch (e: Throwable) {
            throw e
        }
    }
    /**
     * Posts an empty parameter set to the voice setup endpoint and sets getConfigSuccess from the
     * reply.
     */
    private fun getAppConfig() {
        val params = OkHttpRequestParams()
        OkHttpRequest.post(
            false, "/shopweb-core/voice/getVoiceAppSetup", params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // On a blank reply nothing happens: no toast, no list load, and
                    // getConfigSuccess keeps its previous value.
                    if (!StringUtils.isBlank(result)) {
                        val response = GsonUtils.fromJson<VoiceResponse<VoiceConfigData?>?>(
                            result,
                            object : TypeToken<VoiceResponse<VoiceConfigData?>?>() {}.type
                        )
                        // Only a parsed reply flagged as an error counts as failure; a null parse
                        // result falls through to the success branch.
                        if (response != null && response.isError) {
                            getConfigSuccess = false
                            ToastUtil.showToast(
                                this@RecognitionNewActivity,
                                resources.getString(R.string.net_config_fail)
                            )
                        } else {
                            //保存获取到的config
                            if (response != null &&
                                response.data != null &&
                                response.data!!.data != null
                            ) {
                                // Stores the nested config in the VoiceWebConfig singleton only
                                // when every level is present; otherwise the earlier config is
                                // kept.
                                VoiceWebConfig.instance.setData(response.data!!.data)
                            }
                            // The list is pruned and shown before the flag turns true. If
                            // checkUpdateList throws, the flag stays at its earlier value.
                            checkUpdateList()
                            getConfigSuccess = true
                        }
                    }
                }

                override fun onFailure(errorNo: Int, strMsg: String?) {
                    super.onFailure(errorNo, strMsg)
                    // A transport failure always clears the flag, even after an earlier success,
                    // so recording is refused again until another request succeeds.
                    getConfigSuccess = false
                    ToastUtil.showToast(
                        this@RecognitionNewActivity,
                        resources.getString(R.string.net_config_fail)
                    )
                }
            })
    }
}
