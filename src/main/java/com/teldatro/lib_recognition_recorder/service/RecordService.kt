/*
 * Runs audio recording as a started Android service and turns each finished recording into a
 * stored record that is uploaded and then registered with a server. Callers use the companion
 * helpers, which send an intent with an action code to onStartCommand, and start and stop are
 * passed on to the shared RecordHelper singleton. When RecordHelper reports a file, the file is
 * kept only if it is long enough. It is then inserted into the local database with an upload
 * state, sent to object storage and saved through an HTTP call. Each step updates that same
 * RecordCache row and posts an UpdateEvent on the default EventBus, and all limits are read from
 * VoiceWebConfig entries that must already be loaded.
 */
package com.teldatro.lib_recognition_recorder.service

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.RecordCache
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_recognition_recorder.entity.UpdateEvent
import com.teldatro.lib_recognition_recorder.listener.RecordResultListener
import com.teldatro.lib_recognition_recorder.listener.RecordStateListener
import com.teldatro.lib_recognition_recorder.listener.RecordTimeListener
import com.teldatro.lib_recognition_recorder.util.Mp3Utils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MACUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.Locale

class RecordService : Service() {

    companion object {
        val TAG: String = RecordService::class.java.simpleName
        /**
         * The intent extra key that carries one of the action codes below, which onStartCommand
         * reads back.
         */
        private const val ACTION_NAME = "action_type"
        private const val ACTION_INVALID = 0
        private const val ACTION_START_RECORD = 1
        private const val ACTION_STOP_RECORD = 2

        fun startRecording(context: Context) {
            val intent = Intent(context, RecordService::class.java)
            intent.putExtra(ACTION_NAME, ACTION_START_RECORD)
            context.startService(intent)
        }

        fun stopRecording(context: Context) {
            val intent = Intent(context, RecordService::class.java)
            intent.putExtra(ACTION_NAME, ACTION_STOP_RECORD)
            context.startService(intent)
        }

        /**
         * Reads the state straight from the RecordHelper singleton, so it is available without the
         * service running.
         */
        fun getRecordState(): RecordHelper.RecordState{
           return RecordHelper.instance.recordState
        }

        fun setRecordStateListener(recordStateListener: RecordStateListener?){
            RecordHelper.instance.recordStateListener = recordStateListener
        }

        fun setRecordTimeListener(recordTimeListener: RecordTimeListener?){
            RecordHelper.instance.recordTimeListener = recordTimeListener
        }

        fun init(context: Application): Unit{
            RecordHelper.instance.init(context)
        }

        fun getMaxTime(): Int{
            // Converts the configured length by multiplying it by 3600. For example, a value of 2
            // gives 7200.
            return (VoiceWebConfig.getContentVal(VoiceWebConfig.instance.getTypeItem("fileTimeLength")) * 60  *60)
        }

        fun getMinTime(): Int{
            return VoiceWebConfig.getContentVal(VoiceWebConfig.instance.getTypeItem("minLength"))
        }

        fun getSaveMode(): Boolean{
            // True only when deleteWay is 0; in that case, after a successful save, saveVoiceInfo
            // deletes both the local file and its database row.
            return VoiceWebConfig.getContentVal(VoiceWebConfig.instance.getTypeItem("deleteWay")) == 0
        }

        fun getUploadMode(): Boolean{
            // True only when traffic is 1; handleFileProduce then also uploads over a network that
            // is not Wi-Fi.
            return VoiceWebConfig.getContentVal(VoiceWebConfig.instance.getTypeItem("traffic")) == 1
        }
        
        // Retention in seconds: 1 -> two days, 2 -> seven days
        fun getSaveTimeL(): Int{
            // Any value other than 1 or 2, including 0, gives 0.
            return when(VoiceWebConfig.getContentVal(VoiceWebConfig.instance.getTypeItem("deleteWay"))){
                0 -> 0
                1 -> 172800
                2 -> 604800
                else ->{0}
            }
        }

    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent means no action can be read, so the default handling is used.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId)
        }
        val bundle = intent.extras
        // Any intent that carries the action key returns START_STICKY, even when its code is
        // unknown and nothing is done.
        if (bundle != null && bundle.containsKey(ACTION_NAME)) {
            val action = bundle.getInt(ACTION_NAME, ACTION_INVALID)
            when (action) {
                ACTION_START_RECORD -> doStartRecording()
                ACTION_STOP_RECORD -> doStopRecording()
                else -> {
                }
            }
            return START_STICKY
        }
        return super.onStartCommand(intent, flags, startId)
    }


    private fun doStartRecording() {
        // The result listener is replaced on every start, so only the most recent listener handles
        // finished files.
        RecordHelper.instance.start()
        RecordHelper.instance.recordResultListener = object : RecordResultListener {
            override fun onResult(result: File, fileCreateTime: Long) {
                // Integer division drops the part below a second, and the check is strictly
                // greater. For example, with minLength 3, a 3999 ms file gives 3, is not kept, and
                // is deleted.
                if (Mp3Utils.getDuration(result.absolutePath)/1000 > VoiceWebConfig.getContentVal(VoiceWebConfig.instance.getTypeItem("minLength")) ){
                    handleFileProduce(result,fileCreateTime)
                }else{
                    val file = result.absoluteFile
                    FileUtils.deleteFile(file)
                    EventBus.getDefault().post(UpdateEvent(false, "DURATION_TOO_SHORT"))
                }

            }
        }
    }


    private fun doStopRecording() {
        RecordHelper.instance.stop()
        stopSelf()

    }



    private fun handleFileProduce(result: File, fileCreateTime: Long) {
        val recordCache = RecordCache()
        // Both createTime and duration are kept as formatted strings, not raw numbers.
        recordCache.createTime = TimeUtil.stampToDate2(fileCreateTime)
        recordCache.duration = formatTime(Mp3Utils.getDuration(result.absolutePath))
        recordCache.filePath = result.absolutePath
        recordCache.filename = result.name
        recordCache.userId = LoginUtils.getCachedUserId()
        // There are three outcomes. With Wi-Fi, the upload always runs. With another network, it
        // runs only if getUploadMode allows it. With no network, the row is stored as FAIL, and
        // each failure reason is posted as the event message.
        if (NetUtils.isNetworkConnected(this)) {
            if (NetUtils.isWifiConnected(this)) {
                recordCache.uploadState = "UPLOADING"
                // The row is inserted before the upload starts, so that later calls to
                // updateRecordCache on this same object change the stored row.
                DbService.getInstance().insertRecordCache(recordCache)
                EventBus.getDefault().post(UpdateEvent(true, "MESSAGE_DEFAULT"))
                uploadRecord(recordCache, fileCreateTime)
            } else {
                if(getUploadMode()){
                    recordCache.uploadState = "UPLOADING"
                    DbService.getInstance().insertRecordCache(recordCache)
                    EventBus.getDefault().post(UpdateEvent(true, "MESSAGE_DEFAULT"))
                    uploadRecord(recordCache, fileCreateTime)
                }else{
                    recordCache.uploadState = "FAIL"
                    DbService.getInstance().insertRecordCache(recordCache)
                    EventBus.getDefault().post(UpdateEvent(true, "NETWORK_NOT_ALLOW_UPLOAD_FAIL"))
                }
            }
        } else {
            recordCache.uploadState = "FAIL"
            DbService.getInstance().insertRecordCache(recordCache)
            EventBus.getDefault().post(UpdateEvent(true, "NETWORK_ERROR"))
        }
    }


    private fun uploadRecord(recordCache: RecordCache, fileCreateTime: Long) {
        // The single local file path is wrapped in a one-item list, because that is the form
        // OssManager takes.
        val picList = ArrayList<OssFileModel>()
        val bean = OssFileModel()
        bean.url = recordCache.filePath
        bean.isOriginal = true
        bean.type = 5
        picList.add(bean)
        try {
            OssManager.with(this,false)
                    .setPicList(picList)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                        protected override fun onEvent(ossManagerEvent: OssManagerEvent) {
                            // Event type 3 is treated as a successful upload and type 4 as a
                            // failure; other types are ignored.
                            when (ossManagerEvent.type) {
                                3 -> {
                                    KLog.e("UPLOADING","UPLOAD_SUC")
                                    // The first item of the returned list is expected to hold the
                                    // uploaded file's url, which replaces the local path sent in.
                                    val pic = ossManagerEvent.picList!!.get(0) as OssFileModel
                                    saveVoiceInfo(pic.url,recordCache,fileCreateTime)

                                }
                                4 -> {
                                    KLog.e("UPLOADING","UPLOAD_FAIL")
                                    recordCache.uploadState = "FAIL"
                                    DbService.getInstance().updateRecordCache(recordCache)
                                    EventBus.getDefault().post(UpdateEvent(true, "UPLOAD_PROCESS_FAIL"))
                                }
                            }
                        }
                    }).start()
        } catch (e: Exception) {
            KLog.e("UPLOADING","UPLOAD_FAIL")
            recordCache.uploadState = "FAIL"
            DbService.getInstance().updateRecordCache(recordCache)
            EventBus.getDefault().post(UpdateEvent(true, "UPLOAD_PROCESS_FAIL"))
        }

    }

    private fun saveVoiceInfo(url: String, recordCache: RecordCache, fileCreateTime: Long) {
        KLog.e("UPLOAD111","UPLOAD_SUC111")
        val params = OkHttpRequestParams()
        val map = hashMapOf<String?, Any?>()
        val spUtils = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
        // The value is read with a default of 0 and cast to Int, so the stored value must be an
        // Int.
        val deviceId =  EasyDataStore.getData(this, "DEVICE_ID",0)as Int
        map.put("fileurl", url)
        map.put("depId",deviceId)
        map.put("fileCreateTime",TimeUtil.stampToDate4(fileCreateTime))
        map.put("devicekey",MACUtils.getMacAddress())
        map.put("deviceType",2)
        // The map is serialized with Gson and sent as the JSON request body.
        params.applicationStringJson(GsonUtils.toJson(map))
        OkHttpRequest.post(false, "/shopweb-core/voice/saveVoice/v2", params,object : StringHttpRequestCallback() {

            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                if(!StringUtils.isBlank(response)){
                    // If the response cannot be parsed, it is treated as an error. If the JSON has
                    // no isError field, optBoolean returns false, so the save counts as
                    // successful.
                    val voiceResult = try { JSONObject(response).optBoolean("isError") } catch (e: JSONException) { true }
                    if(!voiceResult){
                        // On success, the record is either removed together with its file, or kept
                        // and marked ALREADY, depending on deleteWay.
                        if(getSaveMode()){
                            DbService.getInstance().deleteRecordCacheDao(recordCache)
                            FileUtils.deleteFile(recordCache.filePath)
                        }else{
                            recordCache.uploadState = "ALREADY"
                            DbService.getInstance().updateRecordCache(recordCache)
                        }
                        EventBus.getDefault().post(UpdateEvent(true, "MESSAGE_DEFAULT"))
                    }else{
                        recordCache.uploadState = "FAIL"
                        DbService.getInstance().updateRecordCache(recordCache)
                        EventBus.getDefault().post(UpdateEvent(true, "UPLOAD_PROCESS_FAIL"))
                    }

                }else{
                    recordCache.uploadState = "FAIL"
                    DbService.getInstance().updateRecordCache(recordCache)
                    EventBus.getDefault().post(UpdateEvent(true, "UPLOAD_PROCESS_FAIL"))
                }


            }


            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                recordCache.uploadState = "FAIL"
                DbService.getInstance().updateRecordCache(recordCache)
                EventBus.getDefault().post(UpdateEvent(true, "UPLOAD_PROCESS_FAIL"))
            }
        })
    }


    /**
     * Converts milliseconds into an HH:MM:SS text. For example, 3725000 becomes 3725 s, which
     * gives 01:02:05. Hours do not wrap, so 90000 s gives 25:00:00.
     */
    private fun formatTime(time: Long): String {
        val totalS = time / 1000
        val second = (totalS % 60).toInt()
        val minute = (totalS / 60 % 60).toInt()
        val hour = (totalS / 3600).toInt()
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
    }
}
