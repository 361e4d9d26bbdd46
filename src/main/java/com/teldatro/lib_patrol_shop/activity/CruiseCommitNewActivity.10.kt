package com.teldatro.lib_patrol_shop.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.ungroup.User
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.FastJsonUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen for committing a shop patrol: it saves each check item's pictures and rules, shows or
 * hides the summary step, and loads the people who can be copied.
 */
class CruiseCommitNewActivity : ToolbarActivity() {

    internal lateinit var binding : ActivityCruiseCommitNewBinding
    var mTaskId: String? = null
    private var shopId: String? = null
    private val TAG = "CruiseCommitNewActivity"
    private var usersLocal: List<User>? = null
    private var defaultSummary: String? = null
    private var isAbleSubmit: Boolean = false//是否可以提交
    private var summaryMessageCache: String? = null//了解巡店总结的缓存
    private var isSummaryModuleShow: Boolean = true//是否展示总结??

    //保存检测项图片信息v1
    private fun savePicListV1(
        destData: CruiseShopDBviewListObj?,
        piclist: List<CruiseShopParentListPic>?,
        isVideoDelete: Boolean?,
    ) {
        // Saves one check item with its rule statuses and attachments as a single JSON body, then
        // refreshes the screen according to the result.
        KLog.i(TAG, "savePicListV1()~pic size:" + (piclist?.size).toString())
        try {
            val cruiseLiveCheckItemInputParent = CruiseLiveCheckItemInput()
            cruiseLiveCheckItemInputParent.id = mTaskId
            cruiseLiveCheckItemInputParent.review = false
            val cruiseItemBean = CruiseItemBean()
            cruiseItemBean.inspectionItemId = destData?.viewShopId
            cruiseItemBean.description = destData?.description
            cruiseItemBean.status = destData?.viewShopStatus

            val detailRuleBeanList: MutableList<DetailRuleBean> = mutableListOf()
            // With no destData or no rules, an empty sub-item status list is sent rather than
            // null.
            if (destData != null) {
                val rulesBoList: List<CruiseRulesBo>? = destData.rulesBoList
                if (rulesBoList != null) {
                    for (j in 0 until rulesBoList.size) {
                        val detailRuleBean = DetailRuleBean()
                        detailRuleBean.id = rulesBoList[j].ruleId
                        detailRuleBean.status = rulesBoList[j].status
                        detailRuleBeanList.add(detailRuleBean)
                    }
                }
            }
            cruiseItemBean.subItemStatusList = detailRuleBeanList

            // The replay time is sent only when the item status is 0 and a replay time is present;
            // otherwise the field is left unset.
            if (!TextUtils.isEmpty(destData?.replayTime) && destData != null && destData.viewShopStatus == 0) {
                cruiseItemBean.replayTime = destData?.replayTime
            }

            //添加问题整改责任人
            cruiseItemBean.reformInfoStr = CruiseShopUtils.getReformStr(destData, this)

            // A null picture list leaves attaches unset, while an empty list sends an empty
            // attaches list.
            if (piclist != null) {
                val size = piclist.size
                val attachBeanList: MutableList<AttachBean> = mutableListOf()
                for (i in 0 until size) {
                    val cruiseShopParentListPic = piclist[i]
                    val attachBean = AttachBean()
                    attachBean.attachType = cruiseShopParentListPic.attachType
                    attachBean.name = cruiseShopParentListPic.tag
                    attachBean.url = cruiseShopParentListPic.url
                    //缩略图地址
                    attachBean.thumbUrl = cruiseShopParentListPic.thumbUrl
                    attachBean.deviceId = cruiseShopParentListPic.deviceId
                    attachBean.videoTime = cruiseShopParentListPic.videoTime
                    attachBean.size = cruiseShopParentListPic.size
                    attachBean.snapshotTime = cruiseShopParentListPic.snapshotTime//截图时间
                    attachBean.deptId = cruiseShopParentListPic.deptId
                    attachBean.startTime = cruiseShopParentListPic.startTime
                    attachBean.endTime = cruiseShopParentListPic.endTime
                    attachBean.videoTime = cruiseShopParentListPic.videoTime //视频时长

                    attachBeanList.add(attachBean)
                }
                cruiseItemBean.attaches = attachBeanList
            }


            val cruiseItemBeanList: MutableList<CruiseItemBean?> = mutableListOf()
            cruiseItemBeanList.add(cruiseItemBean)
            // The request always carries exactly one item, built from destData and piclist.
            cruiseLiveCheckItemInputParent.multiCmd = cruiseItemBeanList

            val liveCheclAllBody = Gson().toJson(cruiseLiveCheckItemInputParent)
            val params = OkHttpRequestParams()
            params.applicationStringJson(liveCheclAllBody)

            CruiseShopApi.getInstance().saveLiveCheckAll(params, object : ToolbarRequestCallback(this) {

                override fun onStart() {
                    super.onStart()
                    showLoadingDialog(30)
                }

                override fun onFinish() {
                    super.onFinish()
                    endLoadingDialog()
                }

                // Left empty without calling super, so the base class's handling is not run.
                override fun onTokenDisabled() {
                }

                override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    KLog.i(TAG, "saveLiveCheckAll~onSuccess~")
                    KLog.json(result)
                    // An error response for an item that is not a bad item is only logged, and the
                    // return skips the save flag, refresh and button update; for a bad item it
                    // falls through and is treated like a success.
                    if (JSONObject(result).optBoolean("isError")) {
                        if (!isBadItem(destData)) {
                            try {
                                KLog.i(TAG, "valcode = ${JSONObject(result).optInt("valcode")}")
                                VovopackPrintManager.writLog(this@CruiseCommitNewActivity, JSONObject(result).optInt("valcode"), "检测项保存图片", "${JSONObject(result).optString("message")},${JSONObject(result).optString("data")}", "")
                                return
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    } else {

                        // Runs only when destData is not null; setReloadMain still runs for a null
                        // item.
                        destData?.apply {
                            //异常排查~ 是否是优秀项的保存呢~
                            KLog.i(TAG, "savePicListV1()~ onSuccess~ 保存信息项~")
                            KLog.i(TAG, "surInfo:${destData.surInfo} picCollectSize:${destData.picCollectSize}")
                            //更新优秀项信息
                            liveEditViewSucceed()
                            if (isGoodItem(destData)) {
                                KLog.i(TAG, "执行保存信息 动定位动画~")
                                goodItemAnim()
                            }
                        }
                        //设置reload true 重新加载主界面
                        setReloadMain(true)
                    }
                    //成功保存更改isSaveData状态
                    isSaveData = true
                    //刷新数据
                    refreshData()
                    showIntegrity8Btns()
                }

                override fun onFail() {
                    super.onFail()
                    VovopackPrintManager.writLog(this@CruiseCommitNewActivity, 4121, "保存照片", "保存检测项失败")
                    // The expand and selection changes touch views, so they run on the UI thread.
                    runOnUiThread {
                        if (!isBadItem(destData)) {
                            expandAllGroup()
                            //设置为:选中状态
                            dbInsightShopAdapter.setGoodSelectedMode(destData)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            // Failures while building or sending the request are printed and reported instead of
            // crashing the screen.
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    private fun hideSummaryModule() {
        KLog.i(TAG, "hideSummaryModule~ ")
        // With the summary hidden there is nothing left to fill in, so submitting is enabled at
        // once.
        isAbleSubmit = true
        binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
        isSummaryModuleShow = false
        binding.run {
            cslSummary.visibility = View.GONE
            llSummary.visibility = View.GONE
            llStep2.visibility = View.GONE
            tvStep2.visibility = View.GONE
        }
    }

    private fun showSummaryModule() {
        KLog.i(TAG, "showSummaryModule~defaultSummary：$defaultSummary ")
        isSummaryModuleShow = true
        binding.run {
            llStep2.visibility = View.VISIBLE
            tvStep2.visibility = View.VISIBLE
            llSummary.visibility = View.VISIBLE
            commitDescRv.visibility = View.VISIBLE
            // With a default summary, the saved summary is loaded and the method returns early, so
            // isAbleSubmit and the submit button are left as they were.
            if (defaultSummary != null) {
                getTaskSummary(mTaskId)
                llSummaryAppendix.visibility = View.VISIBLE
                cslSummary.visibility = View.VISIBLE
                return
            }
            // Without a default summary, submitting is enabled whether or not the appendix section
            // is shown.
            if (isAppendixShow()) {
                isAbleSubmit = true
                binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
                if (defaultSummary == null) {
                    KLog.i(TAG, " showSummaryModule()~defaultSummary is null 隐藏巡店总结!cslSummary.visibility = View.GONE")
                    cslSummary.visibility = View.GONE
                }
                llSummaryAppendix.visibility = View.VISIBLE
            } else {
                isAbleSubmit = true
                binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
                isSummaryModuleShow = true
                llSummaryAppendix.visibility = View.GONE
            }
        }
    }

    //有巡店总结缓存
    private fun showCacheSummary() {
        KLog.i(TAG, "showCacheSummary~ ")

        binding.run {
            tvStep2.visibility = View.VISIBLE
            cslSummary.visibility = View.VISIBLE
            tagCommitDesc.visibility = View.VISIBLE
            dividerCcLine.visibility = View.VISIBLE
            //判断是否是json
            if (FastJsonUtil.isJson(summaryMessageCache)) {
                commitDescRv.visibility = View.VISIBLE
                commitDescEt.visibility = View.GONE
                commitDescCount.visibility = View.GONE
            } else {
                commitDescRv.visibility = View.GONE
                commitDescEt.visibility = View.VISIBLE
                commitDescCount.visibility = View.VISIBLE
            }
        }

    }

    private fun getCcList() {
        KLog.i(TAG, "getCcList ~")
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")
        params.addBodyParameter("dept", shopId)
        // Only one request is made, for page 0 with up to 5000 people; nothing beyond that page is
        // fetched.
        params.addBodyParameter("pageNumber", 0)
        params.addBodyParameter("pageSize", 5000)

        OkHttpRequest.post("/shopweb-check/live-check-task-model/getDeptAuthorForPage", params, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String) {
                super.onSuccess(string)
                try {
                    if (!JSONObject(string).optBoolean("isError")) {
                        val data = JSONObject(string).optString("data")
                        // The server can send the literal text "null" when nobody is copied;
                        // usersLocal then keeps its earlier value, but getSubmitCC still runs.
                        if (data != null && "null" != data.trim { it <= ' ' }) {//无人抄送
                            val users = JSONObject(data).optString("data")
                            usersLocal = JSON.parseArray(users, User::class.java)
                        }
                        getSubmitCC()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
}
