/*
 * Uploads one cached recording to object storage through OssManager, then registers the uploaded
 * file's URL with a server endpoint, and records the outcome on the RecordCache database row.
 * uploadRecord starts the storage upload and, on its success event, passes the returned URL to
 * saveVoiceInfo, which posts the JSON request. Every failure path marks the row "FAIL", persists
 * it and posts UpdateEvent with "UPLOAD_PROCESS_FAIL": a storage failure event, an exception while
 * starting the upload, a blank, unparsable or isError response, or an HTTP failure. On success the
 * row is either deleted along with its local file or marked "ALREADY", depending on
 * RecordService.getSaveMode(), and "MESSAGE_DEFAULT" is posted.
 */
package com.teldatro.lib_recognition_recorder.presenter

import android.content.Context

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.RecordCache
import com.teldatro.lib_recognition_recorder.entity.UpdateEvent
import com.teldatro.lib_recognition_recorder.service.RecordService
import com.teldatro.lib_recognition_recorder.view.RecognitionMainView
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.MACUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class RecognitionNewPresenter :BaseMvpPresenter<RecognitionMainView>(){
    override fun initialize() {

    }

    /**
     * Queues a single file (the cache's filePath) for upload; the uploaded URL comes back through
     * the event callback rather than as a return value.
     */
    fun uploadRecord(context:Context,recordCache: RecordCache){
        var ossFileModelList = ArrayList<OssFileModel>()
        var ossFileModel= OssFileModel().apply {
            this.url=recordCache.filePath
            this.original=true
            this.type=5
        }
        ossFileModelList.add(ossFileModel)
        // This is taken when the upload starts, not read from the file, and it is what later
        // reaches the server as fileCreateTime.
        val fileCreateTime=System.currentTimeMillis()
        try {
            OssManager.with(context, false).setPicList(ossFileModelList)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent) {
                        // 3: upload succeeded, 4: upload failed
                        when (event.type) {
                            3 -> {
                                KLog.e("UPLOADING","UPLOAD_SUC")
                                // Only one file was queued, so the first entry of the returned
                                // list carries its uploaded URL; the !! throws if the event has no
                                // list.
                                var model = event.picList!![0]
                                saveVoiceInfo(context, (model as OssFileModel).url, recordCache, fileCreateTime)
                            }
                            4 -> {
                                KLog.e("UPLOADING","UPLOAD_FAIL")
                                recordCache.uploadState="FAIL"
                                DbService.getInstance().updateRecordCache(recordCache)
                                EventBus.getDefault().post(UpdateEvent(true,"UPLOAD_PROCESS_FAIL"))
                            }
                        }
                    }
                }).start()
        }catch (e:Exception){
            KLog.e("UPLOADING","UPLOAD_FAIL")
            recordCache.uploadState="FAIL"
            DbService.getInstance().updateRecordCache(recordCache)
            EventBus.getDefault().post(UpdateEvent(true,"UPLOAD_PROCESS_FAIL"))
        }
    }

    /**
     * Sends the uploaded URL plus device details as a JSON body to the voice-save endpoint; the
     * callbacks decide whether the cache row is kept, deleted or marked failed.
     */
    private fun saveVoiceInfo(context:Context,url:String,recordCache: RecordCache,fileCreateTime: Long){
        var okHttpRequestParams= OkHttpRequestParams()
        var map=HashMap<String,Any>()
        // Falls back to 0 when nothing is stored; the stored value must be an Int or this cast
        // throws.
        var position= EasyDataStore
            .getData(context,"DEVICE_ID",0) as Int
        map["fileurl"]=url
        map["depId"]=position
        map["fileCreateTime"]= TimeUtil.stampToDate4(fileCreateTime)
        map["devicekey"]= MACUtils.getMacAddress()
        map["deviceType"]=2
        okHttpRequestParams.applicationStringJson(GsonUtils.toJson(map))
        OkHttpRequest.post(false,"/shopweb-core/voice/saveVoice/v2",
            okHttpRequestParams,object : StringHttpRequestCallback(){
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // A blank body counts as failure before any parsing is attempted.
                    if(StringUtils.isBlank(result)){
                        recordCache.uploadState="FAIL"
                        DbService.getInstance().updateRecordCache(recordCache)
                        EventBus.getDefault().post(UpdateEvent(true,"UPLOAD_PROCESS_FAIL"))
                        return
                    }
                    // Unparsable text becomes null, so it falls into the same failure branch as an
                    // explicit error.
                    val jsonObject= try { JSONObject(result) } catch (e: JSONException) { null }
                    // optBoolean returns false when "isError" is missing, so any parsed JSON
                    // object without that key counts as success.
                    if(jsonObject==null || jsonObject.optBoolean("isError")){
                        recordCache.uploadState="FAIL"
                        DbService.getInstance().updateRecordCache(recordCache)
                        EventBus.getDefault().post(UpdateEvent(true,"UPLOAD_PROCESS_FAIL"))
                    }else{
                        // In save mode both the database row and the local audio file are removed;
                        // otherwise they stay and the row is only marked as uploaded.
                        if(RecordService.getSaveMode()){
                            DbService.getInstance().deleteRecordCacheDao(recordCache)
                            FileUtils.deleteFile(recordCache.filePath)
                        }else{
                            recordCache.uploadState="ALREADY"
                            DbService.getInstance().updateRecordCache(recordCache)
                        }
                        // Posted in both modes so listeners refresh after either deletion or a
                        // state change.
                        EventBus.getDefault().post(UpdateEvent(true,"MESSAGE_DEFAULT"))
                    }
                }

                // Network or HTTP errors get the same handling as a rejected response.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    recordCache.uploadState="FAIL"
                    DbService.getInstance().updateRecordCache(recordCache)
                    EventBus.getDefault().post(UpdateEvent(true,"UPLOAD_PROCESS_FAIL"))
                }
            })
    }
}
