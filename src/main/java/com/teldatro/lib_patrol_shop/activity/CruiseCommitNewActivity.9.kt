package com.teldatro.lib_patrol_shop.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.DataManager
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseReward
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.common.SimpleBean
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DepClosure
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.RecordBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.teldatro.widget.dialog.BottomListDialog
import com.socks.library.KLog
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

private const val TAG: String = "CruiseCommitNewActivity"

class CruiseCommitNewActivity : ToolbarActivity() {

    private var closeReason: Int? = null

    private var reasonList: MutableList<SimpleBean> = mutableListOf()

    private var closeReasonDialog: BottomListDialog? = null

    var checkType: Int = 0

    private var configSnapBean: ConfigSnap? = null

    private var deptClosure: DepClosure? = null

    private var dataList: List<ElemeGroupedItem>? = null

    private var cruiseCheckConfigList: MutableList<CruiseCheckConfigBean>? = mutableListOf()
    private var formElementList = mutableListOf<FormElementVo>()

    private var defaultSummary: String? = null

    private var closeReasonContent: String? = null

    private var isSummaryModuleShow: Boolean = true

    lateinit var binding: ActivityCruiseCommitNewBinding

    var mVideoDownloadDialog: DownloadListBottomDialog? = null
    var videoDownloadList: MutableList<RecordBean> = mutableListOf()
    var mTaskId: String? = null

    override fun showRecordView() {
        super.showRecordView()
        KLog.i(TAG, "showRecordView()~")
        // The dialog is built once and reused; its data is reset and its progress re-fetched on
        // every show.
        if (mVideoDownloadDialog == null) {
            mVideoDownloadDialog = DownloadListBottomDialog(
                this,
                { it, state ->
                    KLog.i(TAG, "delete current download task:${it?.alias}~${it?.id}")
                    // Scans the whole list, so if several items share the inspection item id, the
                    // last match wins.
                    var destObj: CruiseShopDBviewListObj? = null
                    dataList?.forEach { p ->
                        if (p.info != null && p.info?.viewShopId == it?.inspectionItemId) {
                            destObj = p.info
                            KLog.i(TAG, "find destObj~id:${p.info?.viewShopId},${p.info?.viewShopName}")
                        }
                    }
                    val data: CruiseShopDBviewListObj? = destObj
                    val pictureList = data?.pictureList
                    var deletedItem: CruiseShopParentListPic? = null
                    // Also scans the whole list; the last picture whose downloadReq equals the
                    // task's becomes the one acted on.
                    pictureList?.forEach { p ->
                        KLog.i(
                            TAG,
                            "pic list~id:${p.id},videoId:${p.videoId},attachType:${p.attachType}"
                        )
                        if (p.downloadReq == it?.downloadReq) {
                            KLog.i(TAG, "删除item~id:${p.id},downloadReq:${p.downloadReq},list size:${pictureList.size}")
                            deletedItem = p
                        }
                    }
                    when (state) {
                        // 取消
                        0 -> {
                            // Cancel keeps the picture in the list and only detaches it from its
                            // download request before saving.
                            deletedItem?.downloadReq = null//清空downloadReq
                            // toList() passes a copy, so later edits to pictureList do not change
                            // what was handed to the save.
                            savePicListV1(
                                data,
                                pictureList?.toList(),
                                true
                            )
                        }
                        // 删除
                        1 -> {
                            // Delete removes the matched picture from the item's own list before
                            // the required-picture check runs.
                            deletedItem?.let {
                                pictureList?.remove(it)
                                KLog.i(TAG, "remove pic id :${it.id} after: list size:${pictureList?.size}")
                            }
                            // A missing viewShopStatus is treated as 2 for the required-picture
                            // check.
                            val isNeedPicUpLoad = PatrolUtils.isNeedPicUpLoad(data?.needUpPicture, data?.viewShopStatus ?: 2);
                            // When pictures are required and the delete left none, this returns
                            // before saving and before the dismiss below, so the dialog stays
                            // open.
                            if (isNeedPicUpLoad && ListUtils.isEmpty(pictureList)) {
                                ToastUtil.showToast(this, R.string.cruise_shop_item_need_pic)
                                return@DownloadListBottomDialog
                            }
                            savePicListV1(
                                data,
                                pictureList?.toList(),
                                true
                            )
                        }
                    }
                    mVideoDownloadDialog?.dismiss();
                }
            )
            // The dialog cannot be closed by back or an outside touch; the callback's dismiss
            // closes it.
            mVideoDownloadDialog?.setCancelable(false)
        }
        mVideoDownloadDialog?.setData(videoDownloadList)
        mVideoDownloadDialog?.show()
        updateDownloadVideoState()
    }


    private fun isSummaryModuleShow(): Boolean {
        KLog.i(
            TAG,
            "isSummaryModuleShow~ defaultSummary:${defaultSummary},cruiseCheckConfigList size:${cruiseCheckConfigList?.size ?: 0}, formElementList size:${formElementList.size},inspectionPeriodIsOpen:${configSnapBean?.inspectionPeriodIsOpen},manualRp:${configSnapBean?.manualRp}"
        )
        // The summary module is hidden only when all four hold: no default summary, no appendix,
        // the inspection period is not open for a remote check, and manual reporting is not on.
        // Any one of them failing keeps it visible.
        return !(defaultSummary == null && !isAppendixShow() && (configSnapBean?.inspectionPeriodIsOpen != true || checkType != CruiseCommitActivity.TYPE_CRUSE_REMOTE) && configSnapBean?.manualRp != true)
    }

    /**
     * 附件列表：默认检查项、表单
     */
    private fun isAppendixShow(): Boolean {
        // A null config list counts as empty here.
        return if ((cruiseCheckConfigList?.size ?: 0) > 0 || formElementList.size > 0) true
        else false
    }

    /**
     * 更新下载视频进度
     */
    internal fun updateDownloadVideoState() {
        KLog.i(TAG, "updateDownloadVideoState(${mTaskId})~")
        // Without a task id no request is sent, and the dialog keeps the list passed to setData.
        mTaskId ?: return;
        CruiseShopApi.getInstance().getCruiseVideoDownList(CruiseShopParamsSet.postUnqualified(mTaskId), object : OnResponseCallback<List<RecordBean>> {
            override fun onSuccess(list: List<RecordBean>) {
                KLog.i(TAG, "showRecordView#onSuccess(list:${list.size})~")
                // The callback thread is not assumed, so the dialog update is posted to the main
                // dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    mVideoDownloadDialog?.showVideoDownloadList(list)
                }
            }
        })

    }

    /**
     * 任务奖励
     */
    private fun getReward() {
        KLog.i(TAG, "getReward(${mTaskId})~")
        mTaskId ?: return;
        CruiseShopApi.getInstance().getCruiseReward(CruiseShopParamsSet.postCruiseReward(mTaskId), object : OnResponseCallback<String> {
            override fun onSuccess(result: String) {
                KLog.i(TAG, "getReward#onSuccess(result:${result})~")
                // A response without isError counts as success.
                if (!JSONObject(result).optBoolean("isError")) {
                    val optData = JSONObject(result).optString("data")
                    KLog.i(TAG, " getReward#onSuccess data:${optData} ~")
                    optData ?: return
                    val reward = GsonUtils.fromJson(optData, CruiseReward::class.java)
                    // The picture URLs are read from the raw JSON and used only when Gson left
                    // picUrls null. A missing array gives an empty list.
                    val rewardObj = JSONObject(result).optJSONObject("data")
                    val picUrls: JSONArray? = rewardObj?.optJSONArray("pictureUrl")
                    val picList = mutableListOf<String>()
                    picUrls?.let {
                        for (i in 0 until picUrls.length()) {
                            picList.add(picUrls.optString(i))
                        }
                    }
                    if (reward.picUrls == null) reward.picUrls = picList
                    lifecycleScope.launch(Dispatchers.Main) {
                        showReward(reward)
                    }

                }
            }
        })
    }

    /**
     * With initial true this only fills the reasons and the label; with false it also opens the
     * picker.
     */
    private fun getCloseReasons(initial: Boolean, reasonState: Int?) {
        KLog.i(TAG, "getCloseReasons(reasonState:${reasonState})~")
        val params = OkHttpRequestParams()
        params.apply {
            addBodyParameter("groupId", cachedUser.groupId)
        }
        OkHttpRequest
            .get(DataManager.Store.GET_CLOSE_REASONS, params, object : StringHttpRequestCallback() {
                override fun onSuccess(data: String) {
                    super.onSuccess(data)
                    if (!JSONObject(data).optBoolean("isError")) {
                        val reasonsArray = JSON.parseArray(JSONObject(data).optString("data"))
                        reasonsArray?.let {
                            // The list is cleared only once a data array has been parsed, so a
                            // failed or error response keeps the previous reasons.
                            reasonList.clear()
                            it.forEach { reason ->
                                val reasonId = JSONObject(reason.toString()).optInt("id")
                                val reasonName = JSONObject(reason.toString()).optString("name")
                                // Only the reason whose id equals reasonState is marked selected;
                                // a null state selects none.
                                val reasonBean = SimpleBean(reasonId, reasonName, reasonState?.run { this == reasonId } ?: false)
                                reasonList.add(reasonBean)
                                reasonState?.let { value ->
                                    if (value == reasonId) {
                                        // Falls back to closeReasonContent when the server gives
                                        // that reason no name.
                                        binding.tvCloseReason?.text = if (!reasonName.isNullOrEmpty()) reasonName else closeReasonContent
                                    }
                                }
                            }
                            if (!initial) {
                                showStatePopWindow(reasonState)
                            }
                        }
                    }
                }
            })
    }

    private fun showStatePopWindow(reasonState: Int?) {
        KLog.i(TAG, "showStatePopWindow(${reasonState})~")
        if (closeReasonDialog == null) {
            // The listener reads reasonList at click time, so a reused dialog still resolves
            // against the latest reasons.
            closeReasonDialog = BottomListDialog(this@CruiseCommitNewActivity, object : BottomListDialog.OnClickListener {
                override fun onClick(position: Int, txt: String?) {
                    // The position is the fallback; it is replaced by the id of the reason whose
                    // title matches the tapped text.
                    closeReason = position
                    for (i in 0 until reasonList.size) {
                        if (txt == reasonList[i].title) {
                            closeReason = reasonList[i].id
                        }
                    }
                    binding.tvCloseReason.text = txt
                    deptClosure?.closeReasons = closeReason
                    KLog.i(TAG, "闭店原因；" + closeReason + ", ${reasonList[position]?.title} ~")
                    // Any reason other than this id hides the extra input and its divider again.
                    if (closeReason != null && closeReason == 5) { // 其他
                        binding.dividerCloseOther.visibility = View.VISIBLE
                        binding.deptCloseEt.visibility = View.VISIBLE
                    } else {
                        binding.dividerCloseOther.visibility = View.GONE
                        binding.deptCloseEt.visibility = View.GONE
                    }
                }
            })
            closeReasonDialog?.setSubTitle(resources.getString(R.string.title_close_reasons))
        }
        val reasonArrays = reasonList.map {
            it.title ?: ""
        }.toTypedArray()
        KLog.i(TAG, "reasonArrays:${reasonArrays.size}${Arrays.toString(reasonArrays)}")
        // A null reasonState preselects the first row.
        closeReasonDialog?.setData(reasonArrays, reasonState ?: 0, true)
        closeReasonDialog?.showDialog()
    }

}
