/*
 * Presenter for an inspection item's evidence screen. It uploads captured pictures and videos
 * through OssManager, then copies the returned URLs back onto the picture list. It also turns one
 * inspection item into a JSON save request and loads quick phrases, problem-creation permission
 * and linked-score data. Every result reaches the screen through getView(), which is null-safe
 * throughout, so a detached view simply gets no callback. setOssUploadData matches uploaded
 * results to pictures by position. The two save methods send whatever url and thumbUrl each
 * picture holds at call time, so uploaded paths are only sent if they were copied back first.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.app.Activity
import android.text.TextUtils
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.LinkScoreInfo
import com.teldatro.model.cruise.Linked
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.FileUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Holds no per-screen state besides the attached view, so every method builds its own request and
 * callback from its arguments.
 */
class CruiseShopPhotoPresenter : BaseMvpPresenter<ICruiseShopPhotoView>() {

    /**
     * Log tag passed to every KLog call in this class.
     */
    private val TAG = "CruiseShopPhotoPresenter";

    /**
     * 巡店，拍照上传到OSS
     *
     * @param activity
     * @param picList
     */
    fun uploadOss(activity: Activity?, picList: MutableList<CruiseShopParentListPic>) {
        KLog.i(TAG, "uploadOss()~picList size:${picList.size}")

        KLog.i(TAG, Unit);
        try {
            // An empty list never reaches OssManager. The view gets the same event, code 3 with
            // null data, that the exception path below sends.
            if (!ListUtils.isEmpty(picList)) {

                //水印文件
                var waterMarkFilePath: String? = CruiseShopUtils.getWaterMark(activity, null, null);
                if (!FileUtils.isFileExist(waterMarkFilePath)) {
                    waterMarkFilePath = null;
                }
                // Runs on the io thread and keeps input order, so index i of the output belongs to
                // picList[i]. This is what setOssUploadData relies on. Example: attachType "1"
                // becomes file type 3, while "0" or null becomes 0. isOriginal and hasWaterMark
                // are true only when the source value is exactly true, so null counts as false.
                val function: (List<CruiseShopParentListPic>) -> List<OssFileModel> = {
                    val ossList = ArrayList<OssFileModel>()
                    try {
                        it.forEach {
                            val ossModel = OssFileModel(if ("1".equals(it?.attachType)) {
                                3
                            } else
                                0, it?.url, it?.thumbUrl, it?.isOriginal == true)
                            //增加配置水印
                            ossModel.hasWaterMark = it?.hasWaterMark == true;
                            ossList.add(ossModel)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ossList
                }
                // Inside the anonymous RxBusResultDisposable, `this` would mean that object, so
                // the presenter is captured here to reach its view.
                val presenter = this
                // The mapping runs off the main thread, and OssManager is configured and started
                // back on the main thread.
                Flowable.just(picList)
                    .map(function)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it != null) {
                            // Needs a non-null activity. This block runs later inside the
                            // subscriber, outside the surrounding try/catch.
                            OssManager.with(activity!!)
                                .setPicList(it)
                                .setVideoGif(false)
                                .setBusinessCode("inspection")
                                .setCompressImage(true)
                                .setCompressVideo(true)
                                .setWaterMarkPath(waterMarkFilePath)
                                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                                    override fun onEvent(event: OssManagerEvent) {
                                        // The shared default RxBus is cleared on every event,
                                        // before the event is handed to the view.
                                        RxBus.getDefault().clear();
                                        presenter.getView()?.uploadOssResult(event)
                                    }
                                })
                                .start()
                        }
                    }
            } else {
                getView()?.uploadOssResult(OssManagerEvent(3,
                    null))
            }
        } catch (e: Exception) {
            // Any exception during setup is printed, reported, and turned into the failure event.
            // That call has its own try so a failing view cannot rethrow.
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
            try {
                getView()?.uploadOssResult(OssManagerEvent(3,
                    null))
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }
    }

    /**
     * 将oss图片路径结果，保存到图片列表
     *
     * @param picBos
     * @param picList
     */
    fun setOssUploadData(picBos: List<OssFileModel>?, picList: MutableList<CruiseShopParentListPic>) {
        // A null result list leaves picList untouched.
        if (picBos != null) {
            // Matching is by position only, so picBos must not be longer than picList or indexing
            // throws. Example: results [url "a", url ""] set picList[0] to "a" and leave
            // picList[1] with its previous url and thumbUrl.
            for ((index, bo) in picBos.withIndex()) {
                if (!StringUtils.isEmpty(bo.url)) {
                    picList[index]?.let {
                        it.url = bo.url
                        it.thumbUrl = bo.thumbUrl
                    }
                }
            }
        }
    }


    /**
     * 驻店 保存预览
     *
     * @param activity
     * @param message
     * @param taskId
     * @param evaluationId
     * @param list
     * @param detailRules
     * @param viewStatus
     */
    fun saveLiveCheckPoints(
        activity: Activity?,
        message: String?,
        taskId: String?,
        evaluationId: String?,
        list: List<CruiseShopParentListPic>?,
        detailRules: List<DetailRuleBean>?,
        viewStatus: Int,
        optionScore: String? = null,
        optionId: Int? = null,
        detailIds: String?  = null,
        reformInfoStr: String?  = null,
        replayTime: String?  = null,
        version: Int?  = null,
        phraseIds: String? = null,
        rpCcUserIds:MutableList<Int> = mutableListOf(),
        linkScoreInfo: LinkScoreInfo? = null,
        isFromIntrospection: Boolean = false//是否是内巡接口
    ) {
        // Logs the first sub-rule's status and id only when at least one rule exists, which avoids
        // get(0) on an empty list.
        KLog.i(TAG, "saveLiveCheckPoints:detailRules size:${detailRules?.size}")
        if ((detailRules?.size ?: 0) > 0) {
            KLog.i(TAG, "saveLiveCheckPoints:first detail rules status:${detailRules?.get(0)?.status} , ${detailRules?.get(0)?.id}")
        }
        try {
            // The request wraps exactly one CruiseItemBean in multiCmd, keyed by the task id, with
            // review fixed to false.
            val liveCheckItemInput = CruiseLiveCheckItemInput();
            liveCheckItemInput.id = taskId //task的id
            liveCheckItemInput.review = false

            val cruiseItemBean = CruiseItemBean()
            cruiseItemBean.inspectionItemId = evaluationId //点检项的id

            // The linked block is added only when a score exists and the user list is non-empty.
            // Otherwise the item carries no linked field.
            if (linkScoreInfo != null && linkScoreInfo.score != null) {
                if (linkScoreInfo.userList != null && linkScoreInfo.userList?.isNotEmpty() == true) {
                    cruiseItemBean.linked = Linked().apply {
                        // Users with a null id are dropped, and the rest are converted with
                        // toInt(). Example: ids 5, null, 7 become [5, 7].
                        userIds = linkScoreInfo.userList?.filter { it.id != null }?.map { it.id!!.toInt() }?.toMutableList()
                        score = linkScoreInfo.score
                    }
                }
            }

            // A missing version is sent as 0.
            if (version != null) {
                cruiseItemBean.version = version;
            }else{
                cruiseItemBean.version = 0;
            }
            // The same message goes to inspectorRemark for introspection saves and to description
            // otherwise, never to both.
            if (isFromIntrospection) {
                cruiseItemBean.inspectorRemark = message;
            } else {
                cruiseItemBean.description = message; //说明内容
            }
            cruiseItemBean.phraseIdInDesc = phraseIds
            cruiseItemBean.status = viewStatus

            // optionId is set only together with optionScore. If optionScore is null, both stay
            // unset even when optionId was given.
            if (optionScore != null) {
                cruiseItemBean.optionScore = optionScore;
                cruiseItemBean.optionId = optionId;
            }

            if (detailRules != null) {
                cruiseItemBean.subItemStatusList = detailRules
            }

            //重检时间
            if (!TextUtils.isEmpty(replayTime) && viewStatus == 0) {
                cruiseItemBean.replayTime = replayTime
            }
            cruiseItemBean.reformInfoStr = reformInfoStr

            // Builds one AttachBean per picture, in list order. A null list leaves attaches unset
            // rather than sending an empty list.
            if (list != null) {
                val attachList = java.util.ArrayList<AttachBean>()
                list.forEach {
                    val attachBean = AttachBean()
                    attachBean.attachType = it?.attachType
                    attachBean.name = it?.tag
                    attachBean.url = it?.url
                    attachBean.thumbUrl = it?.thumbUrl
                    attachBean.deviceId = it?.deviceId
                    attachBean.videoTime = it?.videoTime
                    attachBean.size = it?.size
                    attachBean.downloadReq = it?.downloadReq   //下载密匙
                    attachBean.startTime = it?.startTime;
                    attachBean.endTime = it?.endTime;
                    attachBean.snapshotTime = it?.snapshotTime;
                    attachBean?.deptId = it?.deptId;

                    attachList.add(attachBean)
                }
                cruiseItemBean.attaches = attachList
            }
            // Always set, so the default call sends an empty list.
            cruiseItemBean.rpCcUserIds = rpCcUserIds;
            //提交的集合
            liveCheckItemInput.multiCmd = mutableListOf(cruiseItemBean)


            //gson
            val gson= Gson()
            // The whole request object is serialized with Gson and sent as the raw JSON body.
            val json = gson.toJson(liveCheckItemInput)

            //框架
            val params = OkHttpRequestParams()
            params.applicationStringJson(json)

            //http请求
            CruiseShopApi.getInstance().saveLiveCheckAll(params, object : OnResponseCallback<LiveCheckResult>(activity, false){
                override fun onSuccess(data: LiveCheckResult?) {
                    super.onSuccess(data)
                    try {
                        KLog.i(TAG, "saveLiveCheckPoints data:${data}")
                        // Success passes the fixed text "success" plus the server result to the
                        // view.
                        getView()?.saveLiveCheckPointsSuccess("success",data!!);
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        KLog.i(TAG, "onSuccessError resultCode:${resultCode} , errorMessage:${errorMessage}")
                        // A business error forwards the server message unchanged.
                        getView()?.saveLiveCheckPointsError(errorMessage!!);
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(resultCode: Int, errorMessage: String?) {
                    super.onFailure(resultCode, errorMessage)
                    try {
                        KLog.i(TAG, "onFailure resultCode:${resultCode} , errorMessage:${errorMessage}")
                        // On transport failure the message falls back to the handover_submit_fail
                        // string, then to an empty string if there is no activity.
                        getView()?.saveLiveCheckPointsError(errorMessage ?: activity?.getString(R.string.handover_submit_fail) ?: "");
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })

        } catch (e: Exception) {
            // Covers failures while building the request. The view gets the generic submit-failure
            // text, and the exception is reported after that.
            e.printStackTrace()
            try {
                getView()?.saveLiveCheckPointsError(activity!!.getString(R.string.handover_submit_fail));
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ReportErrorUtils.postCatchedException(e)
        }

    }


    /**
     * 驻店 视频保存
     *
     * @param activity
     * @param message
     * @param taskId
     * @param evaluationId
     * @param list
     * @param detailRules
     * @param viewStatus
     */
    fun saveVideoV1(
        activity: Activity?,
        message: String?,
        taskId: String?,
        evaluationId: String?,
        list: List<CruiseShopParentListPic>?,
        detailRules: List<DetailRuleBean>?,
        viewStatus: Int? = null,
        reformInfoStr: String?  = null,
        replayTime: String?  = null,
        phraseIds: String? = null) {
        KLog.i(TAG, "saveVideoV1（）~: detailRules size:${detailRules?.size}")
        if ((detailRules?.size ?: 0) > 0) {
            KLog.i(TAG, "saveLiveCheckPoints:first detail rules status:${detailRules?.get(0)?.status} , ${detailRules?.get(0)?.id}")
        }
        // Builds the same request shape as saveLiveCheckPoints, minus version, linked score,
        // option score and introspection remark. A null viewStatus changes how the item is built
        // and which callbacks reach the view.
        try {
            val liveCheckItemInput = CruiseLiveCheckItemInput();
            liveCheckItemInput.id = taskId //task的id
            liveCheckItemInput.review = false

            val cruiseItemBean = CruiseItemBean()
            // With no status, rpCcUserIds is explicitly null and status stays unset.
            if (viewStatus==null){
                cruiseItemBean.rpCcUserIds = null
            }
            cruiseItemBean.inspectionItemId = evaluationId //点检项的id
            cruiseItemBean.description = message //说明内容
            cruiseItemBean.phraseIdInDesc = phraseIds
            if (viewStatus!=null){
                cruiseItemBean.status = viewStatus
            }
            if (detailRules != null) {
                cruiseItemBean.subItemStatusList = detailRules
            }

            //重检时间
            if (!TextUtils.isEmpty(replayTime) && viewStatus != null && viewStatus == 0) {
                cruiseItemBean.replayTime = replayTime
            }
            cruiseItemBean.reformInfoStr = reformInfoStr

            // Copies the same attachment fields as saveLiveCheckPoints, in list order. A null list
            // leaves attaches unset.
            if (list != null) {
                val attachList = java.util.ArrayList<AttachBean>()
                list.forEach {
                    val attachBean = AttachBean()
                    attachBean.attachType = it?.attachType
                    attachBean.name = it?.tag
                    attachBean.url = it?.url
                    attachBean.thumbUrl = it?.thumbUrl
                    attachBean.deviceId = it?.deviceId
                    attachBean.videoTime = it?.videoTime
                    attachBean.size = it?.size
                    attachBean.snapshotTime = it?.snapshotTime
                    attachBean.deptId = it?.deptId
                    attachBean.startTime = it?.startTime
                    attachBean.endTime = it?.endTime
                    attachBean.videoTime = it?.videoTime
                    attachBean.downloadReq = it?.downloadReq   //下载密匙
                    attachList.add(attachBean)
                }
                cruiseItemBean.attaches = attachList
            }
            //提交的集合
            liveCheckItemInput.multiCmd = mutableListOf(cruiseItemBean)

            //gson
            val gson= Gson()
            val json = gson.toJson(liveCheckItemInput)

            //框架
            val params = OkHttpRequestParams()
            params.applicationStringJson(json)

            //http请求
            CruiseShopApi.getInstance().saveLiveCheckAll(params, object : OnResponseCallback<LiveCheckResult>(activity, false){
                override fun onSuccess(data: LiveCheckResult?) {
                    super.onSuccess(data)
                    try {
                        KLog.i(TAG, "saveLiveCheckPoints viewStatus:${viewStatus}")
                        // The view hears about success only when a status was given, and it
                        // receives that status with the result.
                        viewStatus?.let {
                            getView()?.saveLiveCheckVideoSuccess(it,data!!);
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // Business errors are also forwarded only when a status was given.
                        // Transport failures below are always forwarded.
                        viewStatus?.let {
                            getView()?.saveLiveCheckPointsError(errorMessage!!);
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(resultCode: Int, errorMessage: String?) {
                    super.onFailure(resultCode, errorMessage)
                    try {
                        getView()?.saveLiveCheckPointsError(errorMessage!!);
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })

        } catch (e: Exception) {
            // Setup failures get the same generic message and error report as saveLiveCheckPoints.
            e.printStackTrace()
            try {
                getView()?.saveLiveCheckPointsError(activity!!.getString(R.string.handover_submit_fail));
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ReportErrorUtils.postCatchedException(e)
        }
    }

    /**
     * 获取快捷短语
     *
     * @param detailItemId
     * @param isFromIntrospection 是否从内巡过来
     */
    fun getQuickPhrases(detailItemId: String?, isFromIntrospection: Boolean = false) {
        val params =OkHttpRequestParams()
        params.addBodyParameter("evaluationId",detailItemId)
        // Introspection requests ask for SELF_INSPECT phrases, and all others ask for ITEM_REVIEW.
        params.addBodyParameter("checkSubTypes",if(isFromIntrospection) "SELF_INSPECT" else "ITEM_REVIEW")
        // No method is set here, unlike the categorized request below. The payload is parsed as
        // QuickPhrase items and delivered as a list.
        OkHttpApiManager.Builder()
            .setParams(params)
            .setDataClass(QuickPhrase::class.java)
            .setUrl("/shopweb-check/quickPhrasesConfig/getQuickPhrasesByEvaluationId")
            .setCallback(object : OnResponseCallback<List<QuickPhrase>>() {
                override fun onSuccess(phrases: List<QuickPhrase>?) {
                    super.onSuccess(phrases)
                    getView()?.getCheckQuickPhrasesSuccess(phrases!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Business errors and transport failures both map to the same parameterless
                    // failure callback.
                    getView()?.getCheckQuickPhrasesFailure()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.getCheckQuickPhrasesFailure()
                }
            }).build().start()
    }
    /**
     * 获取快捷短语(带分类)
     *
     * @param detailItemId 任务项id
     * @param isFromIntrospection 是否从内巡过来
     */
    fun getQuickPhrasesCategory(detailItemId: String?, isFromIntrospection: Boolean = false) {
        val params =OkHttpRequestParams()
        params.addBodyParameter("evaluationId",detailItemId)
        // type is always 1, and the request is sent as GET with the same evaluationId and
        // checkSubTypes rules as getQuickPhrases.
        params.addBodyParameter("type",1)
        params.addBodyParameter("checkSubTypes",if(isFromIntrospection) "SELF_INSPECT" else "ITEM_REVIEW")
        OkHttpApiManager.Builder()
            .setParams(params)
            .setOkHttpMethod(OkHttpMethod.GET)
            .setDataClass(ChildQuickCategory::class.java)
            .setUrl("/shopweb-check/quickPhrasesConfig/getQuickPhrasesWithCatByInspId")
            .setCallback(object : OnResponseCallback<List<ChildQuickCategory>>() {
                override fun onSuccess(phrases: List<ChildQuickCategory>?) {
                    super.onSuccess(phrases)
                    getView()?.getCheckQuickPhrasesCSuccess(phrases!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Uses the same failure callback as the plain phrase request, so the view
                    // cannot tell which of the two requests failed.
                    getView()?.getCheckQuickPhrasesFailure()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.getCheckQuickPhrasesFailure()
                }
            }).build().start()
    }

    /**
     * 获取创建整改工单权限
     *
     * @param httpCycleContext
     */
    fun getProblemCreateUserLimit(httpCycleContext: HttpCycleContext) {
        // Request parameters come from PromOperateParamSet, bound to the given HttpCycleContext.
        PromOperateApi.getInstance()
            .getProblemCreateUserLimit(
                PromOperateParamSet.getProblemCreateLimit(
                    httpCycleContext
                ),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // The raw response string is parsed as JSON. A missing isError reads
                            // as false, and a missing data reads as 0. Example:
                            // {"isError":false,"data":2} passes 2 to getProblemForwardType. A
                            // response with isError true passes nothing. Parse errors are printed
                            // and swallowed.
                            if (JSONObject(data).optBoolean("isError").not()) {
                                val result = JSONObject(data).optInt("data")
                                getView()?.getProblemForwardType(result)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Both failure paths only run the base handling, so the view is not notified
                    // when the permission lookup fails.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                }
            )
    }

    /**
     * 获取关联计分时间与职工
     *
     * @param taskId
     * @param inspItemId
     */
    fun getLinkScoreDetail(taskId: String?,inspItemId :String?){
        val params =OkHttpRequestParams()
        // Sent as GET with the task id and inspection item id.
        params.addBodyParameter("taskId",taskId)
        params.addBodyParameter("inspItemId",inspItemId)
        OkHttpApiManager.Builder()
            .setParams(params)
            .setOkHttpMethod(OkHttpMethod.GET)
            .setUrl("/shopweb-check/live-check-task-model/getLinkedScore")
            .setCallback(object : OnResponseCallback<LinkScoreInfo>() {

                override fun onSuccess(data: LinkScoreInfo?) {
                    super.onSuccess(data)
                    // An empty success payload is treated as a failure. A non-null LinkScoreInfo
                    // is the same type that saveLiveCheckPoints accepts as linkScoreInfo.
                    if (data ==null){
                        getView()?.getLinkScoreFailure()
                    }else{
                        getView()?.getLinkScoreSuccess(data)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Business errors and transport failures both report the same failure as an
                    // empty payload.
                    getView()?.getLinkScoreFailure()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.getLinkScoreFailure()
                }
            }).build().start()
    }

    /**
     * No setup is needed because every method creates its own request state.
     */
    override fun initialize() {

    }


}
