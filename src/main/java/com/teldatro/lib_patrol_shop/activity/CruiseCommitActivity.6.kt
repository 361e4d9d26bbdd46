package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.User
import com.teldatro.result.RecordBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.FastJsonUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

class CruiseCommitActivity : ToolbarActivity() {


    internal var mTaskId: String? = null
    private var shopId: String? = null
    internal var mVideoDownloadDialog: DownloadListBottomDialog? = null
    internal var videoDownloadList: List<RecordBean> = ArrayList()

    private var summaryMessageCache: String? = null
    private var dataList: List<ElemeGroupedItem>? = null
    private var usersLocal: List<User>? = null

    lateinit var binding: ActivityCruiseCommitBinding

    override fun showRecordView() {
        super.showRecordView()
        KLog.i("CruiseCommitActivity", "showRecordView()~")
        if (mVideoDownloadDialog == null) {
            // Type 0 clears the download request on the matched picture and keeps it. Type 1
            // removes the picture from the list. Both then save the item again.
            mVideoDownloadDialog = DownloadListBottomDialog(this) { bean, type ->
                KLog.i("CruiseCommitActivity", "delete current download task:${bean?.alias}~${bean?.id}")
                // find the inspection item the download task belongs to
                val groupedItems = dataList
                var info: BaseGroupedItem.ItemInfo? = null
                if (groupedItems != null) {
                    // There is no break here, so when several items share the inspection item id,
                    // the last match wins.
                    for (item in groupedItems) {
                        if (item.info != null) {
                            if (item.info?.viewShopId == bean?.inspectionItemId) {
                                info = item.info
                                KLog.i("CruiseCommitActivity", "find destObj~id:${item.info?.viewShopId},${item.info?.viewShopName}")
                            }
                        }
                    }
                }
                // A matched info must be a CruiseShopDBviewListObj. With no match, obj and
                // pictureList stay null and the save still runs.
                val obj = info as CruiseShopDBviewListObj?
                val pictureList = obj?.pictureList
                var pic: CruiseShopParentListPic? = null
                if (pictureList != null) {
                    for (item in pictureList) {
                        KLog.i("CruiseCommitActivity", "pic list~id:${item.id},videoId:${item.videoId},attachType:${item.attachType}")
                        if (item.downloadReq == bean?.downloadReq) {
                            KLog.i("CruiseCommitActivity", "删除item~id:${item.id},downloadReq:${item.downloadReq},list size:${pictureList.size}")
                            pic = item
                        }
                    }
                }
                when (type) {
                    0 -> {
                        pic?.downloadReq = null
                        // toList() sends a snapshot, so later edits to pictureList do not change
                        // the list handed to the save callback.
                        savePicListV1(obj, pictureList?.toList(), true)
                    }
                    1 -> {
                        if (pic != null) {
                            // This removes the picture from the item's own pictureList in place,
                            // so the stored object already reflects the deletion.
                            pictureList?.remove(pic)
                            KLog.i("CruiseCommitActivity", "remove pic id :${pic.id} after: list size:${pictureList?.size}")
                        }
                        // If the item needs pictures and none are left, the deletion is not saved.
                        // The return also skips dismiss(), so the dialog stays open.
                        if (PatrolUtils.isNeedPicUpLoad(obj?.needUpPicture, obj?.viewShopStatus ?: 2) && ListUtils.isEmpty(pictureList)) {
                            ToastUtil.showToast(this@CruiseCommitActivity, R.string.cruise_shop_item_need_pic)
                            return@DownloadListBottomDialog
                        }
                        savePicListV1(obj, pictureList?.toList(), true)
                    }
                }
                mVideoDownloadDialog?.dismiss()
            }
            // The dialog can only be closed by its own callbacks, not by back or an outside tap.
            mVideoDownloadDialog?.setCancelable(false)
        }
        mVideoDownloadDialog?.setData(videoDownloadList)
        mVideoDownloadDialog?.show()
        // The dialog first shows the cached list. The download flags are then refreshed from the
        // server.
        updateDownloadVideoState()
    }

    private fun updateDownloadVideoState() {
        KLog.i("CruiseCommitActivity", "updateDownloadVideoState($mTaskId)~")
        if (mTaskId == null) {
            return
        }
        CruiseShopApi.instance.getCruiseVideoDownList(CruiseShopParamsSet.postUnqualified(mTaskId), object : OnResponseCallback<List<RecordBean>>() {
            override fun onSuccess(list: List<RecordBean>) {
                KLog.i("CruiseCommitActivity", "showRecordView#onSuccess(list:${list.size})~")
                // The dialog data is updated on the main thread because the result may arrive on
                // another thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    // All flags are reset first, so a record that is missing from the server list
                    // ends up marked as not downloaded.
                    for (record in videoDownloadList) {
                        record.setFileIsDownloaded(false)
                    }
                    // mark the tasks whose files are already downloaded
                    if (ListUtils.isNotEmpty(list)) {
                        // A record counts as downloaded when any of its local paths equals a
                        // returned file path. The cost is list × records × paths.
                        for (downloaded in list) {
                            for (record in videoDownloadList) {
                                val downloadLocalPath = record.getDownloadLocalPath()
                                if (ListUtils.isNotEmpty(downloadLocalPath)) {
                                    for (localPath in downloadLocalPath!!) {
                                        if (downloaded.getFileLocalPath() == localPath) {
                                            record.setFileIsDownloaded(true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mVideoDownloadDialog?.setData(videoDownloadList)
                }
            }
        })
    }

    /**
     * When isVideoDelete is true, the success callback does not overwrite the stored pictureList.
     */
    private fun savePicListV1(destData: CruiseShopDBviewListObj?, piclist: List<CruiseShopParentListPic>?, isVideoDelete: Boolean? = false) {
        KLog.i("CruiseCommitActivity", "savePicListV1()~pic size:${piclist?.size}")
        try {
            val input = CruiseLiveCheckItemInput()
            input.id = this.mTaskId
            input.isReview = false

            val detail = CruiseItemBean()
            detail.inspectionItemId = destData?.viewShopId
            detail.description = destData?.description
            detail.status = destData?.viewShopStatus

            val subItemStatusLists = ArrayList<DetailRuleBean>()
            val objsTag = destData?.rulesBoList
            if (objsTag != null) {
                for (j in objsTag.indices) {
                    val temp = DetailRuleBean()
                    temp.id = objsTag[j].ruleId
                    temp.status = objsTag[j].status
                    subItemStatusLists.add(temp)
                }
            }
            detail.subItemStatusList = subItemStatusLists
            // replayTime is only sent for items whose status is 0.
            if (!TextUtils.isEmpty(destData?.replayTime) && destData != null && destData.viewShopStatus == 0) {
                detail.replayTime = destData.replayTime
            }
            // Every request carries exactly one item, so the server sees a one-element multiCmd.
            detail.reformInfoStr = CruiseShopUtils.getReformStr(destData, this)
            if (piclist != null) {
                val attaches = ArrayList<AttachBean>()
                piclist.forEach { pic ->
                    val attachBean = AttachBean()
                    attachBean.attachType = pic?.attachType
                    attachBean.name = pic?.tag
                    attachBean.url = pic?.url
                    attachBean.thumbUrl = pic?.thumbUrl
                    attachBean.deviceId = pic?.deviceId
                    attachBean.videoTime = pic?.videoTime
                    attachBean.size = pic?.size
                    attachBean.snapshotTime = pic?.snapshotTime
                    attachBean.startTime = pic?.startTime
                    attachBean.endTime = pic?.endTime
                    attachBean.videoTime = pic?.videoTime
                    attaches.add(attachBean)
                }
                detail.attaches = attaches
            }
            input.multiCmd = mutableListOf(detail)
            val commit = Gson().toJson(input)
            val params = OkHttpRequestParams()
            params.applicationStringJson(commit)
            CruiseShopApi.instance.saveLiveCheckAll(params, PicListV1Callback(this, destData, piclist, subItemStatusLists, isVideoDelete))
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }


    }

    fun hideSummary() {
        binding.tagCommitDesc.visibility = View.GONE
        binding.commitDescRv.visibility = View.GONE
        binding.commitDescEt.visibility = View.GONE
        binding.commitDescCount.visibility = View.GONE
        binding.dividerCcLine.visibility = View.GONE
    }

    fun showSummary() {
        binding.tagCommitDesc.visibility = View.VISIBLE
        binding.dividerCcLine.visibility = View.VISIBLE
        binding.commitDescRv.visibility = View.VISIBLE
        binding.commitDescEt.visibility = View.GONE
        binding.commitDescCount.visibility = View.GONE
    }


    /**
     * A cached summary that parses as JSON is shown in the list view. Plain text goes to the
     * editor together with its counter.
     */
    fun showCacheSummary() {
        binding.tagCommitDesc.visibility = View.VISIBLE
        binding.dividerCcLine.visibility = View.VISIBLE
        if (FastJsonUtil.isJson(summaryMessageCache)) {
            binding.commitDescRv.visibility = View.VISIBLE
            binding.commitDescEt.visibility = View.GONE
            binding.commitDescCount.visibility = View.GONE
        } else {
            binding.commitDescRv.visibility = View.GONE
            binding.commitDescEt.visibility = View.VISIBLE
            binding.commitDescCount.visibility = View.VISIBLE
        }
    }

    /**
     * 获取抄送人
     */
    private val ccList: Unit
        get() {
            KLog.i("CruiseCommitActivity", "getCcList ~")
            val params = OkHttpRequestParams(this)
            params.addHeader("Content-Type", "application/x-www-form-urlencoded")
            params.addBodyParameter("dept", shopId)
            // A single page of up to 5000 users is requested.
            params.addBodyParameter("pageNumber", 0)
            params.addBodyParameter("pageSize", 5000)
            OkHttpRequest.post("/shopweb-check/live-check-task-model/getDeptAuthorForPage", params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        val isError = JSONObject(result).optBoolean("isError")
                        if (!isError) {
                            val data = JSONObject(result).optString("data")

                            // optString returns the text "null" for a JSON null. In that case
                            // usersLocal keeps its earlier value.
                            if (data != null && data.trim() != "null") {
                                val myUrl = JSONObject(data).optString("data")
                                usersLocal = JSON.parseArray(myUrl, User::class.java)

                            }

                            // getSubmitCC() runs even when no user list came back, so it works
                            // with whatever is in usersLocal.
                            getSubmitCC()
                        }
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                }
            })
        }


    /**
     * Weak references let the activity and the item be collected while the request is still
     * pending.
     */
    private class PicListV1Callback : OnResponseCallback<String> {
        private var mContextWeakRef: WeakReference<CruiseCommitActivity>? = null
        private var destDataWeakRef: WeakReference<CruiseShopDBviewListObj>? = null
        private var destPicListWeakRef: WeakReference<List<CruiseShopParentListPic>?>? = null
        private var reformInfoList: List<DetailRuleBean>? = null
        private var isVideoDelete: Boolean? = false

        constructor(activity: CruiseCommitActivity, destData: CruiseShopDBviewListObj?, piclist: List<CruiseShopParentListPic>?, reformInfos: List<DetailRuleBean>, isVideoDelete: Boolean?) {
            mContextWeakRef = WeakReference<CruiseCommitActivity>(activity)
            destDataWeakRef = WeakReference(destData)
            destPicListWeakRef = WeakReference(piclist)
            reformInfoList = reformInfos
            this.isVideoDelete = isVideoDelete
        }

        override fun onSuccess(data: String) {
            val activity = mContextWeakRef?.get()
            // If the activity is gone, the result is dropped and nothing is written.
            if (activity == null) {
                return
            }
            try {
                val jsonObject = JSONObject(data)
                // A response without isError is treated as an error.
                val error = jsonObject.optBoolean("isError", true)
                KLog.i("CruiseCommitActivity", "savePicListV1 -onSuccess()~error:$error")
                if (error) {
                } else {
                    val healthType = activity.taskTypeId
                    val destData = destDataWeakRef?.get()
                    val pics: List<CruiseShopParentListPic>? = destPicListWeakRef?.get()
                    val reformStatus = destData?.reformStatus
                    // reformInfoList is only replaced for health-type tasks where the item already
                    // has a reform status.
                    if ((destData != null && reformStatus != null && PatrolUtils.isHealthType(healthType.toLong()))) {
                        destData.reformInfoList = reformInfoList
                    }
                    // A missing item is treated as status 0 here, but as status 2 in the check
                    // below.
                    if (PatrolUtils.isNeedPicUpLoad(destData?.needUpPicture, destData?.viewShopStatus ?: 0)) {
                        if (destData != null) {
                            destData.picTags = activity.getCurrentPicTags(destData.picTags)
                        }
                    }
                    destData?.reportProgress = 0
                    activity.databaseRealm!!.beginTransaction()

                    // When pictures are required and none remain, the item is stored with status
                    // 1.
                    if (PatrolUtils.isNeedPicUpLoad(destData?.needUpPicture, destData?.viewShopStatus ?: 2) && ListUtils.isEmpty(pics)) {
                        destData?.viewShopStatus = 1
                    }

                    if (reformStatus != null) {
                        KLog.i("CruiseCommitActivity", "reformStatus:$reformStatus")
                        if (destData != null) {
                            // The reform status is recomputed from the reform list, which may have
                            // just been replaced above.
                            destData.reformStatus = CruiseShopUtils.getReformStatus(destData.reformInfoList)
                            KLog.i("CruiseCommitActivity", "data.reformInfoList!!.size:" + destData.reformInfoList!!.size)
                        }
                    }
                    // On a video deletion the object's list was already edited in place, so the
                    // snapshot is not copied back.
                    if (!isVideoDelete!!) {
                        destData?.pictureList = pics
                    }
                    activity.databaseRealm!!.copyToRealmOrUpdate(destData)
                    activity.databaseRealm!!.commitTransaction()
                    KLog.i("CruiseCommitActivity", "activity adapter item~size:" + activity.adapter.itemCount + ",viewStatus:" + destData!!.rulesBoList!![0].status)
                    // After a successful save the references are cleared, so this callback holds
                    // nothing further.
                    mContextWeakRef!!.clear()
                    destDataWeakRef!!.clear()
                    destPicListWeakRef!!.clear()
                    reformInfoList = null
                }
            } catch (e: Exception) {
                // Any failure here is reported and not rethrown.
                ReportErrorUtils.postCatchedException(e)
            }

        }
    }
}
