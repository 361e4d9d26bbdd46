package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.lib_patrol_shop.event.NewCruiseTaskEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseUnderwayBean
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CruiseVideoChangeActivity : ToolbarActivity() {
    private lateinit var binding: ActivityCruiseVideoChangeBinding
    private var mShopId: Int = -1
    private var mShopObj: ShopListObj? = null
    private var cruiseLiveTaskResult: CruiseLiveTaskResult? = null
    private var aiExecuteDateAdapter: VideoExecuteDateAdapter? = null
    private var videoPlayFragment: VideoPlayFragment? = null
    private var isTaskExpire: Boolean = false
    private var mDeviceData:Device ?= null
    private var deviceList:List<Device> = arrayListOf()
    private var mTaskId:String ?= null
    private var planDetailId:Int = -1
    private var planTaskId:Int = -1
    private var inspectionTemplateId:Int = -1
    private var mRealPosition:Int = 0
    private var dbviewshopIdStr = ""
    private var aiPlayBackBeans:MutableList<AiPlaybackBean> = arrayListOf()
    /**
     * height is in dp. The control bar is 40dp tall and sits height dp above the bottom, so at
     * density 2 with height 10 the bar is 80px and the margin is 20px.
     */
    fun setVideoControlHeight(height:Float){
        val layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40f))
        layoutParams.bottomMargin = dpToPx(height)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        videoPlayFragment?.setVideoControlParam(layoutParams)
    }

    private fun dpToPx(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Truncates rather than rounds, so 3dp at density 2.625 (7.875) becomes 7px.
        return (dpValue * scale).toInt()
    }
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.hide_device_iv -> {
                binding.deviceLayout.visibility = View.GONE
            }
            R.id.cruise_position_layout -> {
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putSerializable("list", deviceList as Serializable)
        outState.putSerializable("shop_list", mShopObj)
        outState.putInt("INTENT_TAG_POS",mRealPosition)
        outState.putInt("INTENT_SHOP_ID",mShopId)
    }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mShopId = savedInstanceState.getInt("INTENT_SHOP_ID", -1)
        deviceList =
                savedInstanceState.getSerializable("list") as List<Device>
        mShopObj = savedInstanceState.getSerializable("shop_list") as ShopListObj?
        if(!ListUtils.isEmpty(deviceList)){
            // Only reads the list when it is non-empty, using whatever mRealPosition holds at this
            // point.
            mDeviceData = deviceList[mRealPosition]
        }
    }

    fun getLiveTaskDbViewShopIdByTaskId(){
        VideoApi.getInstance().getLiveTaskDbViewShopIdByTaskId(VideoParamsSet.getLiveTaskDbViewShopIdByTaskId(this,mTaskId), object : OnResponseCallback<List<AiPlaybackBean>>() {
            override fun onSuccess(t: List<AiPlaybackBean>) {
                aiPlayBackBeans = t as MutableList<AiPlaybackBean>
                val sb = StringBuilder()
                for (i in t.indices){
                    // Every id of every bean goes into one comma-joined string, in list order.
                    for (j in t[i].id) {
                        sb.append(j).append(",")
                    }
                }
                // With no ids at all, both AI views stay hidden and no records are requested.
                if(!TextUtils.isEmpty(sb.toString())){
                    binding.btAiFold.visibility = View.GONE
                    binding.relateAiUnfold.visibility = View.VISIBLE
                    // Drops the trailing comma, so ids 5 and 7 become "5,7," and then "5,7".
                    dbviewshopIdStr = sb.substring(0, sb.toString().length - 1)
                    getRecordForXundian(dbviewshopIdStr)
                }else{
                    binding.btAiFold.visibility = View.GONE
                    binding.relateAiUnfold.visibility = View.GONE
                }
            }
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }
    fun getRecordForXundian(dbviewshopIdStr:String){
        CruiseShopApi.getInstance().getRecordsForXundian(CruiseShopParamsSet.getRecordsForXundianSuspend(this,mShopId,dbviewshopIdStr),cb = object : OnResponseCallback<String?>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try{
                    // A body that is not a JSON object throws here, and the empty catch below
                    // swallows it, leaving the adapter as it was.
                    val isError = JSONObject(t).optBoolean("isError")
                    val dataObject  = JSONObject(t).optString("data")
                    if(!isError){
                        val cruiseExecuteDateList = arrayListOf<CruiseExecuteDate>()
                        // With i running 3, 2, 1 the date offset i - 3 is 0, -1, -2, so list entry
                        // 0 uses offset 0 and the last entry uses offset -2.
                        for (i in 3 downTo 1){
                            // The data object is keyed by YYYY_MM_DD date strings, and each value
                            // is a JSON array of AiExecuteDateBean.
                            val aiExecuteDateList = JSONObject(dataObject).optString(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3))
                            val da = if (aiExecuteDateList != null) {
                                JSON.parseArray(
                                        aiExecuteDateList,
                                        AiExecuteDateBean::class.java
                                )
                            } else {
                                null
                            }
                            cruiseExecuteDateList.add(CruiseExecuteDate(getDateString(i),
                                    DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3),mShopId,0,false,da))
                        }
                        // select the first date that has records
                        for (index in cruiseExecuteDateList.indices) {
                            if(!ListUtils.isEmpty(cruiseExecuteDateList[index].list)){
                                // If no date has records, the adapter's selected position is left
                                // unchanged.
                                aiExecuteDateAdapter?.setDataPosition(index)
                                break
                            }
                        }
                        aiExecuteDateAdapter?.refreshList(cruiseExecuteDateList)
                    }
                }catch (e:Exception){

                }
            }

        })
    }

    override fun onNavigationClick(): Boolean {
        onBackClicked()
        return false
    }
    private fun savePicListV1(
        destData: CruiseShopDBviewListObj?,
        piclist: List<CruiseShopParentListPic?>?,
        isVideoNeedRefresh: Boolean? = false
    ) {
        KLog.i("CruiseVideoChangeActivity", "savePicListV1()~pic size:" + piclist?.size)
        try {
            val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
            cruiseLiveCheckItemInput.isReview = false
            cruiseLiveCheckItemInput.id = mTaskId
            val cruiseItemBean = CruiseItemBean()
            cruiseItemBean.description = destData?.description
            cruiseItemBean.inspectionItemId = destData?.viewShopId
            cruiseItemBean.status = destData?.viewShopStatus
            val detailRuleBeans = arrayListOf<DetailRuleBean>()
            destData?.rulesBoList?.forEachIndexed { index, cruiseRulesBo ->
                val detailRuleBean = DetailRuleBean()
                detailRuleBean.id = cruiseRulesBo.ruleId
                detailRuleBean.status = cruiseRulesBo.status
                detailRuleBeans.add(detailRuleBean)
            }
            cruiseItemBean.subItemStatusList = detailRuleBeans
            // replayTime is only sent when it is non-empty and the item status is 0.
            if (!TextUtils.isEmpty(destData?.replayTime)) {
                if (destData?.viewShopStatus == 0) { //只有在隐患的时候 才提交整改信息中的时间
                    cruiseItemBean.replayTime = destData?.replayTime
                }
            }
            //已登记隐患逻辑 直接将该Bean中的字段拼接提交即可
            val reformInfoStr = CruiseShopUtils.getReformStr(destData,this)
            cruiseItemBean.reformInfoStr = reformInfoStr
            // A null piclist leaves attaches unset, while an empty one sends an empty list.
            if (piclist != null) {
                val attachBeans = arrayListOf<AttachBean>()
                for (p in piclist) {
                    // A null entry still adds an AttachBean, with every field left null.
                    val attachBean = AttachBean()
                    attachBean.attachType = p?.attachType
                    attachBean.startTime = p?.startTime
                    attachBean.endTime = p?.endTime
                    attachBean.thumbUrl = p?.thumbUrl
                    attachBean.deviceId = p?.deviceId
                    // The optional fields are copied only when present, so the AttachBean defaults
                    // stay in place otherwise.
                    if (p?.tag != null)
                        attachBean.name = p.tag
                    if (p?.url != null)
                        attachBean.url = p.url
                    if (p?.videoTime != null)
                        attachBean.videoTime = p.videoTime
                    if (p?.size != null)
                        attachBean.size = p.size
                    if (p?.snapshotTime != null)
                        attachBean.snapshotTime = p.snapshotTime
                    attachBeans.add(attachBean)
                }
                cruiseItemBean.attaches = attachBeans
            }

            // Each request carries exactly one item.
            cruiseLiveCheckItemInput.multiCmd = mutableListOf(cruiseItemBean)
            val jsonStr = Gson().toJson(cruiseLiveCheckItemInput)
            val requestParams = OkHttpRequestParams()
            requestParams.applicationStringJson(jsonStr)
            CruiseShopApi.getInstance().saveLiveCheckAll(requestParams,object :SavePicListCallback(this,destData,piclist,detailRuleBeans,isVideoNeedRefresh){})
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NewCruiseTaskEvent?) {
        if (event != null)
            // Any NewCruiseTaskEvent closes this screen.
            finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseExpireCleanEvent?) {
        // This only sets the flag and does not close or refresh anything.
        if (event != null) isTaskExpire = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var isNeedFinish = false
        if (data != null) {
            // requestCode and resultCode are ignored. Only a result intent with EXTRA_IS_FINISH
            // set to true finishes this screen.
            isNeedFinish =
                    data.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false)
        }
        KLog.i("CruiseVideoChangeActivity", "on activity result ~~~~~~~~~isfinished:$isNeedFinish")
        if (isNeedFinish) {
            finish()
        }
    }

    /**
     * 通知更新进度浮窗
     */
    fun notifyProgressFloatWindow(){
        // Sends a snapshot of the current progress, device list and ids. Later changes are not
        // posted until this is called again.
        val event = CruiseUnderwayBean(
                1,
                mShopId.toString(),
                mTaskId,
                cruiseLiveTaskResult,
                deviceList,
                binding.cruiseVideoStaticsView.progress,
                inspectionTemplateId, planDetailId, planTaskId,
                mShopObj)
        EventBus.getDefault().post(event)
    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(message: Message?) {

    }

    companion object {
    }
}
