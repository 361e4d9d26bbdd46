package com.teldatro.lib_patrol_shop.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.BottomShareDialog
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseReportBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseViewShopBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.CruiseSoreCountView
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import java.util.ArrayList
import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import android.graphics.Bitmap
import android.text.TextUtils
import com.oblaria.cameraview.rxbus.RxBus
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.utils.CommonUtils
import com.teldatro.result.LiveCheckResult
import com.teldatro.utils.SnackbarUtils
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.CruisePatrolCommon
import android.content.Context
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.DepContentBean
import com.teldatro.model.cruise.SubscribeEntity
import com.lorletia.business.data.modle.UserToken
import java.io.Serializable

/**
 * The presenter reports back through the ICruiseShopView methods implemented below. The ones that
 * matter here update detailList rows by the position they were given, then republish the list and
 * the overall score through the shared view model.
 */
class CruiseErrorFragment :
    BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorBinding>(),
    ICruiseShopView {

    /**
     * Read from the "shop_list" argument. Its name is shown in the share dialog, passed to the
     * adapter and used as watermark text for videos and photos.
     */
    private var mShopListObj: ShopListObj? = null
    /**
     * Created on the first share and then reused, so later shares only replace its data before
     * showing it again.
     */
    var bottomShareDialog: BottomShareDialog? = null
    /**
     * Read from the "id" argument and replaceable through setPlanInfos. refreshData skips
     * getCheckPoints while it is blank, and every save request sends it as the task id.
     */
    private var mTaskId: String? = null
    private var shopId: String? = null
    /**
     * Set directly by a factory before the arguments are read. A null value lets getArgumentParams
     * fill it from the preference cache, and getCheckPoints reads it only when the view model's
     * detailList is empty.
     */
    private var dataList: MutableList<ElemeGroupedItem>? = null //  ~(缓存的)数据源  ~
    private var detailAdapter: CruiseDetailAdapter? = null
    /**
     * Host hooks installed through setCallBack. While it is null, photo pages, quick shots, rule
     * descriptions, standard pictures and history playback do nothing, and updateLiveCheckSuccess
     * skips its score update.
     */
    private var callBack: ICruiseShopFragmentCallBack? = null

    /**
     * Subscriber for the video capture result. takeVideo takes it off the default RxBus and
     * creates a new one when it is null or disposed before subscribing it to the VideoManager.
     */
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    private var rxBusOSSDisposable: RxBusResultDisposable<OssManagerEvent>? = null
    /**
     * getArgumentParams only moves this from false to true, and onSaveInstanceState writes true
     * under "boolean", so a restored fragment comes back with it set.
     */
    private var isHistory = false
    private var address: String? = null
    private var isTemplate = 0
    /**
     * Holds the template flag that was in effect before the last CruiseSubscribeEvent replaced
     * isTemplate.
     */
    private var oldIsTemplate = 0
    /**
     * Read from the "type" argument. In the code below, 1 sends quick shots to the host instead of
     * recording a video here, and 2 switches the text sent with rule changes to inspectorRemark
     * and marks the request as introspection.
     */
    private var checkType = 0
    /**
     * Status filter that getCheckPoints applies to each item's viewShopStatus. The values -1, 0
     * and 1 have their own page titles, and any other value leaves the title empty.
     */
    private var viewType = 0
    private var filePath: String? = null
    private var templateId: String? = null

    private var videoManager: VideoManager? = null

    /**
     * The rows this page shows, flattened as header rows followed by their children. Adapter
     * positions are used directly as indexes into it. It is changed in place and posted to
     * errorList, while the adapter receives copies made with toList that still hold the same row
     * objects.
     */
    val detailList: MutableList<CruiseShopDBviewListObj> = ArrayList()
    /**
     * Fixed parent id that is passed on with each saveLiveCheckPoints request from this page.
     */
    private val parentId = "2198"
    /**
     * Set by onDescRequiredAction. The photo change handler reads the rule index from the event
     * into a local of the same name, not from this field.
     */
    private var mRulePosition = -1
    private var mScoreDialog: MaterialDialog? = null
    private var mScoreExtraDialog: MaterialDialog? = null
    private var mRedudenceDialog: MaterialDialog? = null
    private var mChangeSoreExtraView: CruiseChangeSoreView? = null
    private var mChangeRedudenceView: CruiseChangeSoreView? = null
    private var mChangeSoreView: CruiseChangeSoreView? = null
    private var ruleDescriptions: Array<String>? = null
    private var mScoreCountDialog: MaterialDialog? = null
    private var mChangeSoreCountView: CruiseSoreCountView? = null
    private var mMoneyDialog: MaterialDialog? = null
    private var mChangeMoneyView: CruiseChangeSoreView? = null
    /**
     * Shared cursor into detailList. Callbacks set it before a dialog, capture or request, and the
     * money, photo change and upload paths read it later to find the row they update.
     */
    private var detailPosition = 0
    /**
     * Read from "is_operate" with true as default and handed to the adapter in initialize.
     */
    private var isOperate = true
    /**
     * Upper bound of media per item. Capture paths pass 30 minus the item's current pictureList
     * size as the remaining limit, for example 12 existing pictures leave 18.
     */
    private val picNum = 30

    /**
     * Taken from the activity, so sibling fragments of the same activity share errorList,
     * errorModifyData, errorDeleteData, detailList and mCruiseData with this page.
     */
    var mCruiseViewModel: CruiseShopViewModel? = null //~当前页面的数据状态~

    /**
     * Actions the hosting screen performs for this page: opening the photo and quick shot pages,
     * showing rule descriptions and standard pictures, and playing recorded video.
     */
    interface ICruiseShopFragmentCallBack {
        fun onClickPhoto(view: View?, transitionName: String?, bundle: Bundle?)
        fun onQuickPhoto(transitionName: String?, bundle: Bundle?)
        fun onFailPictureSuccesss(position: Int, createTime: String?)
        fun onShowRuleDescription(data: CruiseShopDBviewListObj?)
        fun onShowStandardPics(
            standardDescBean: ShopStandardBean?,
            standardDescTitle: String?,
            hasIssueLight: Boolean
        )

        fun playHistoryVideo(deivesCode: String?, startTime: String?, endTime: String?)
    }


    /**
     * Receives row actions from CruiseDetailAdapter. Most handlers first record the row index in
     * detailPosition, then open a dialog, start a capture, forward to the host or call the
     * presenter.
     */
    private var mCallBack: CruiseDetailAdapter.ICruiseDetailActionCallback =
        object : CruiseDetailAdapter.ICruiseDetailActionCallback {
            /**
             * 保存点位打分按钮
             */
            override fun savePointsAction(
                position: Int,
                rulePosition: Int,
                isChecked: Boolean,
                viewShopId: String,
                oldStatus: Int
            ) {

                // Saves one rule's check state with status 0 and no scores. The result arrives in
                // saveLiveCheckPointsSuccess with this rulePosition, which takes its per-rule
                // branch.
                saveLiveCheckPoints(
                    rulePosition,
                    isChecked,
                    position,
                    parentId,
                    mTaskId,
                    viewShopId, 0, oldStatus,
                    detailList?.get(position)?.rulesBoList, null, null, false,
                    detailList?.get(position)?.isRequiredLiveRect ?: 0
                )
            }

            override fun onDeleteInstrospectionMessageAction(
                position: Int,
                detailId: String,
                message: String?
            ) {

            }

            /**
             * 巡检问题描述
             */
            override fun onSendProblemAction(
                viewShopId: String,
                viewShopName: String,
                rulesBoList: List<CruiseRulesBo>,
                description: String
            ) {

            }

            // The selected item id is posted to the view model before the dialog opens, so
            // observers of viewShopIdData see which item is being shared.
            override fun onShare(viewShopId: String?, viewShopName: String?) {
                mCruiseViewModel?.viewShopIdData?.postValue(CruiseViewShopBean(viewShopId))
                if (bottomShareDialog == null) {
                    bottomShareDialog = BottomShareDialog(mActivity)
                }
                // The share link is the base https URL plus the share page with taskId,
                // inspectionItemId and the current user's token as query values.
                bottomShareDialog?.setData(
                    mShopListObj?.name,
                    viewShopName,
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/checkconfig/index.html#/share?" +
                        "taskId=" + mTaskId + "&inspectionItemId=" + viewShopId + "&nToken=" + AppDataAttach.getUser()?.token,
                    true
                )
                bottomShareDialog?.showDialog()
            }

            // Missing current and maximum deduction values are shown as "0" in the deduction
            // dialog.
            override fun onScoreRemove(
                position: Int,
                detailId: String,
                scoreTitle: String,
                ruleRedudence: String?,
                maxRedudence: String?
            ) {
                KLog.i(
                    TAG,
                    "onScoreRemove~$position, id:$detailId,$scoreTitle,ruler redudence :$ruleRedudence ,max redudence:$maxRedudence"
                )
                detailPosition = position

                showRedudenceDialog(
                    position, detailId, scoreTitle, ruleRedudence ?: "0", maxRedudence ?: "0"
                )
            }

            // The count is converted to text for the count dialog, whose commit sends it back as
            // an integer.
            override fun onScoreCountAction(
                position: Int,
                detailId: String,
                scoreTitle: String,
                count: Int,
                evaluationScore: String
            ) {
                detailPosition = position
                showScoreSCountDialog(detailId, scoreTitle, count.toString())
            }

            override fun statisticsAction(data: CruiseShopDBviewListObj?) {
                KLog.i(TAG, "statisticsAction(CruiseShopDBviewListObj data) ~")
            }

            override fun onScoreChangeAction(oldScore: String?, newScore: String?) {
                KLog.i(
                    TAG, "onScoreChangeAction# 评分变化回调.~"
                )

            }

            // Sends a status and rule change through saveLiveCheckV1. The waiting dialog opened
            // here is closed by saveLiveCheckV1Success or saveLiveCheckV1Error.
            override fun onDetailRulesChange(
                position: Int,
                data: CruiseShopDBviewListObj?,
                destStatus: Int,
                changeList: List<CruiseRulesBo>?
            ) {
                KLog.i(
                    TAG, "onDetailRulesChange taskID:" + mTaskId + " detailId: " + data?.viewShopId +
                        " , destStatus:" + destStatus + " ,changeList:" + changeList?.size
                )
                startDialog(getString(R.string.waitting_tips))
                // The version comes from the row in detailList, so the request carries the version
                // returned by the last successful save of that row.
                presenter?.saveLiveCheckV1(
                    context,
                    position, destStatus,
                    mTaskId, data?.viewShopId, -1, data?.rulesBoList, changeList,
                    if (checkType == 2) data?.inspectorRemark else data?.description,
                    detailList?.get(position)?.version,
                    data?.reformInfo, data?.isRequiredLiveRect ?: 0, data?.scoreOptions,
                    isFromIntrospection = checkType == 2
                )
            }


            override fun onAddPic(
                list: List<CruiseShopParentListPic?>?,
                position: Int
            ) {
            }

            // Removes a remark row locally after confirmation, without a server request. The
            // dialog text depends on whether the company requires descriptions. Errors while
            // building the dialog or removing rows are caught and printed.
            override fun onDeleteMessageAction(position: Int, detailId: String, message: String?) {
                KLog.i(TAG, "onDeleteMessageAction()~")
                try {
                    // The positive button counts the rows that share the item's parentEvaluationId
                    // (header included), lowers the header's childNum, removes the item and, when
                    // only header and item were counted, the header too.
                    AlertDialog.Builder(requireActivity())
                        .setMessage(
                            if (CompanyConfigUtils.isDescRequired(requireActivity())) {
                                R.string.cruise_delete_photo_info
                            } else {
                                R.string.cruise_delete_all_info
                            }
                        )
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel) { dialog, i -> dialog.dismiss() }
                        .setPositiveButton(
                            R.string.commit
                        ) { dialog, i ->
                            val data = detailList?.get(position)
                            //删除子项数据
                            KLog.i(
                                TAG,
                                "saveLiveCheckPoints taskId:" + mTaskId + " detailId:" + detailId
                            )

                            // Example: header at index 4 and its only child at 5 give removeCount
                            // 2. Index 5 is removed first, then index 4, which works because
                            // filterCategory places a header right before its first child.
                            var removeCount = 0
                            // 17: title row of the shop score group
                            for (index in detailList!!.indices) {
                                if (detailList!![index].parentEvaluationId == detailList!![position].parentEvaluationId) {
                                    if (detailList!![index].viewHolderType == 17) {
                                        detailList!![index].childNum--
                                    }
                                    removeCount++
                                }
                            }

                            // The item goes first so that position - 1 still points at the row
                            // before it when the header is removed next.
                            detailList?.removeAt(position)
                            if (removeCount == 2) {
                                detailList?.removeAt(position - 1)
                            }
                            // errorList refreshes the adapter, and errorDeleteData hands the
                            // removed item to other observers.
                            mCruiseViewModel?.errorList?.postValue(detailList)
                            mCruiseViewModel!!.errorDeleteData?.postValue(data)

                        }.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Null id, name, money or evaluation money reach the money dialog as empty text.
            override fun onScoreMoneyAction(
                position: Int, data: CruiseShopDBviewListObj?
            ) {
                detailPosition = position
                showScoreMoneyDialog(
                    data?.viewShopId ?: "",
                    data?.viewShopName ?: "",
                    data?.money ?: "",
                    data?.evaluationMoney ?: "", data
                )
            }

            // Missing extra score and maximum reward score open the dialog as "0". The commit goes
            // through saveLiveCheckRedudence and ends in saveV1RedudenceSuccess.
            override fun onScoreExtraAction(
                position: Int,
                detailId: String,
                scoreTitle: String,
                extraScore: String?,
                maxRewardScore: String?
            ) {
                KLog.i(TAG, "onScoreExtraAction~")
                detailPosition = position
                showScoreExtraDialog(
                    position, detailId, scoreTitle,
                    extraScore ?: "0", maxRewardScore ?: "0"
                )
            }

            // Opens the score dialog. Its commit ends in saveLiveCheckPointsScoreSuccess, which
            // writes the result back to this position.
            override fun onScoreAction(
                position: Int,
                detailId: String,
                scoreTitle: String,
                score: String,
                evaluationScore: String
            ) {
                KLog.i(TAG, "onScoreAction()~")
                detailPosition = position
                showScoreDialog(position, detailId, scoreTitle, score, evaluationScore)
            }

            // Only marks the row complete in memory. Nothing is sent or posted here, and an index
            // error is caught and printed.
            override fun onRadioGroupAction(position: Int) {
                KLog.i(TAG, "onRadioGroupAction()~")
                try {
                    if (detailList?.get(position) != null && !detailList?.get(position)!!.isComplete) {
                        detailList?.get(position)?.isComplete = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The bundle's "boolean" flag chooses between direct capture and picking from local
            // sources. Direct capture adds the task id, an AI flag (isRelateAi == 1) and the row's
            // current and default reform info to the bundle first.
            override fun quickPhotoAction(transitionName: String?, bundle: Bundle, position: Int) {
                detailPosition = position
                if (position < (detailList?.size ?: 0)) {
                    detailPosition = position
                }
                KLog.i(
                    TAG,
                    "isCameraClick:" + bundle.getBoolean("boolean", false)
                )
                if (bundle.getBoolean("boolean", false)) { //直接拍摄
                    bundle.putString("taskId", mTaskId)
                    bundle.putBoolean(
                        "isAI",
                        detailList?.get(position)?.isRelateAi == 1
                    )
                    bundle.putSerializable(
                        "reform_info",
                        detailList?.get(position)?.reformInfo
                    )
                    bundle.putSerializable(
                        "reform_info_default",
                        detailList?.get(position)?.defaultReformInfo
                    )
                    KLog.i(
                        TAG,
                        "putt TRANSIT_REFORM_DEFAULT expire day: ${detailList?.get(position)?.defaultReformInfo?.expireDays}"
                    )
                    // With checkType 1 the host opens its quick shot page with the prepared
                    // bundle. Otherwise this fragment records a video itself and uploads the
                    // result through uploadOSS.
                    if (checkType == 1) { /*调转接口，远程巡店快拍路由*/
                        KLog.i(TAG, "远程巡店快拍！router here!")
                        callBack?.onQuickPhoto(transitionName, bundle)

                    } else { //直接拍摄
                        KLog.i(TAG, "现场巡店快拍！router here!")
                        takeVideo(position)
                    }
                } else {
                    // Without the direct capture flag the user picks photos or temporary library
                    // items for this row.
                    chooseImageLocal(position)
                }
            }

            // Adds the task id and the row's default reform info, then lets the host open the
            // photo page. The page's result comes back as a CruisePhotoChangeEvent.
            override fun setPhotoAction(transitionName: String?, bundle: Bundle, position: Int) {
                detailPosition = position
                bundle.putString("taskId", mTaskId)
                bundle.putSerializable(
                    "reform_info_default",
                    detailList?.get(position)?.defaultReformInfo
                )
                KLog.i(
                    TAG,
                    "putt TRANSIT_REFORM_DEFAULT expire day: ${detailList?.get(position)?.defaultReformInfo?.expireDays}"
                )
                callBack?.onClickPhoto(this@CruiseErrorFragment.view, transitionName, bundle)
            }

            // Forwards the status radio choice to setRadioGroupCheck, which sends the new status
            // for the whole item.
            override fun setRadioGroupAction(
                rulesAdapter: CruiseShopRulesChangeAdapter,
                position: Int,
                checkedId: Int,
                oldStatus: Int,
                data: CruiseShopDBviewListObj,
                oldScore: String,
                newScore: String
            ) {
                KLog.i(TAG, "setRadioGroupAction()~")
                setRadioGroupCheck(
                    rulesAdapter,
                    position,
                    checkedId,
                    oldStatus,
                    data,
                    oldScore,
                    newScore
                )
            }

            override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                if (null != callBack) {
                    callBack!!.onShowRuleDescription(data)
                }
            }

            // Builds a copy of the row's media without the deleted entry and sends it. An index
            // outside the list leaves the copy unchanged. The row itself keeps its pictures until
            // saveLiveCheckV1PicsSuccess replaces them.
            override fun onPicDelete(position: Int, picIndex: Int) {
                super.onPicDelete(position, picIndex)
                KLog.i(TAG, "onPicDelete(position: $position, picIndex: $picIndex) ")
                this@CruiseErrorFragment.detailPosition = position
                val data = detailList?.get(detailPosition)
                val tmpPicList = ArrayList<CruiseShopParentListPic?>()
                data?.pictureList?.let {
                    for (pic in it) {
                        tmpPicList.add(pic)
                    }
                }
                if (picIndex < tmpPicList.size) {
                    tmpPicList.removeAt(picIndex)
                }

                // 2 is the default status when the item is missing
                val isSpotInspection = data?.viewShopStatus ?: 2
                // When the item must have media in its current status, the copy is checked against
                // the required picture and video counts, and a failing check shows a toast and
                // stops before any request.
                if (PatrolUtils.isNeedPicUpLoad(data?.needUpPicture, isSpotInspection)) {
                    val picCountError =
                        data?.isRequiredPictureCountSatisfied(tmpPicList)?.not() ?: false
                    val videoCountError =
                        data?.isRequiredVideoCountSatisfied(tmpPicList)?.not() ?: false
                    // Example: with 2 pictures required, deleting one of 2 leaves a count of 1, so
                    // the toast shows 1 of 2. When the video count also fails, the combined
                    // message is shown instead.
                    if (picCountError && videoCountError) {

                        ToastUtil.showToast(
                            requireContext(),
                            getString(
                                R.string.task_at_least_upload_picture_video,
                                data?.getPictureCount(tmpPicList) ?: 0,
                                data?.requiredPicturesNums ?: 0,
                                data?.getVideoCount(tmpPicList) ?: 0,
                                data?.requiredVideosNums ?: 0
                            )
                        )
                        return
                    } else if (picCountError) {
                        ToastUtil.showToast(
                            requireContext(), getString(
                                R.string.task_at_least_upload_picture,
                                data?.getPictureCount(tmpPicList) ?: 0,
                                data?.requiredPicturesNums ?: 0
                            )
                        )
                        return
                    } else if (videoCountError) {
                        ToastUtil.showToast(
                            requireContext(), getString(
                                R.string.task_at_least_upload_video,
                                data?.getVideoCount(tmpPicList) ?: 0,
                                data?.requiredVideosNums ?: 0
                            )
                        )
                        return
                    }
                }

                KLog.i(
                    TAG, "update new pic list size:${tmpPicList.size}~,saveLiveCheckV1Pics()~"
                )

                // Sends the reduced list with the row's current status, version and score options.
                presenter?.saveLiveCheckV1Pics(
                    requireContext(),
                    detailPosition,
                    status = isSpotInspection,
                    taskId = mTaskId,
                    detailId = data?.viewShopId,
                    version = detailList?.get(position)?.version,
                    list = tmpPicList,
                    scoreOptions = data?.scoreOptions
                )
            }

            // Records both the rule index and the row before the host opens the photo page for the
            // required description. The result returns through CruisePhotoChangeEvent.
            override fun onDescRequiredAction(
                rulePosition: Int, view: View?, transitionName: String?, bundle: Bundle,
                position: Int
            ) {
                KLog.i(TAG, "onDescRequiredAction~")
                mRulePosition = rulePosition
                detailPosition = position
                bundle.putString("taskId", mTaskId)
                callBack?.onClickPhoto(view, transitionName, bundle)
            }

            // The presenter loads the standard pictures and getCruiseStandardTaskSuccess hands
            // them to the host.
            override fun onShowStandardPicture(
                dbViewShopId: String?,
                standardDesc: String?,
                hasIssueLight: Boolean
            ) {
                presenter?.getCruiseStandardPic(context, this@CruiseErrorFragment, shopId,
                    dbViewShopId, standardDesc, hasIssueLight)
            }

            // The AI execution date is not forwarded; the host receives only device code and time
            // range.
            override fun playHistoryVideo(
                deivesCode: String?,
                startTime: String?,
                endTime: String?,
                aiExecuteDateBean: AiExecuteDateBean?
            ) {
                callBack?.playHistoryVideo(deivesCode, startTime, endTime)
            }

            // The presenter looks up the unqualified problems of that month, and
            // getMonthUnqualified opens the merge page with the ids it gets back.
            override fun onQualifiedMonth(item: String?) {
                presenter.getMonthUnqualified(shopId,item)
            }

            override fun onQualifiedQuarter(item: String?) {
                super.onQualifiedQuarter(item)
                presenter.getQuarterUnqualified(shopId,item)
            }

            override fun onKeyCardClick(position: Int, evaluationId: String?) {
            }

            override fun onShowItemReport(
                viewShopId: String?,
                informationReportList: List<CruiseReportBean>?
            ) {
            }

        }

    /**
     * Factory methods and message codes. Both factories give the fragment its arguments and also
     * write the preference cache that getArgumentParams can read back.
     */
    companion object {
        const val EXTRA_IS_OPERATE = "is_operate"

        private const val TAG = "CruiseErrorFragment"
        /**
         * Message codes derived from one base value. Only GET_DBVIEW is checked in handleMessage
         * in this class.
         */
        private val GET_PARENT = 1024 * 4
        private val GET_DBVIEW = GET_PARENT + 2
        private val SAVE_POINT_SCORE = GET_PARENT + 5

        /**
         * Writes "[]" under "cruise_detail_items" on every call. Each fragment keeps its own list,
         * so a later call does not change an earlier fragment's items. A non-null parentList that
         * is not Serializable throws ClassCastException at the cast.
         */
        fun getInstance(context: Context, isTemplate: Int, templateId: String?, isHistory: Boolean, mShopListObj: ShopListObj?, parentList: List<SubscribeEntity>?, address: String?, filePath: String?, taskId: String?, shopId: String?, checkType: Int): CruiseErrorFragment{
            val fragment = CruiseErrorFragment()
            val bundle = Bundle()
            bundle.putInt("INTENT_TAG_TYPE", isTemplate)
            bundle.putInt("type", checkType)
            bundle.putString("id", taskId)
            bundle.putString("extra_id", templateId)
            bundle.putString("INTENT_SHOP_ID", shopId)
            bundle.putBoolean("boolean", isHistory)
            bundle.putString("tab_message", address)
            bundle.putString("picture", filePath)
            bundle.putSerializable("shop_list", mShopListObj)
            bundle.putSerializable("list", parentList as Serializable?)
            SPUtils.getInstance(context).put("cruise_detail_items", "[]")
            // A non-null empty list means getArgumentParams does not replace it with the
            // preference cache, so this page shows view model data only.
            fragment.dataList = ArrayList()

            fragment.arguments = bundle
            return fragment
        }

        /**
         * Second factory: passes only type, task id, shop id and the operate flag as arguments,
         * and writes the given items to the preference cache as JSON.
         */
        fun getInstance(context: Context, taskId: String?, shopId: String?, checkType: Int, is_operate: Boolean?,dataList: List<ElemeGroupedItem>?): CruiseErrorFragment{
            val fragment = CruiseErrorFragment()
            val bundle = Bundle()
            bundle.putInt("type", checkType)
            bundle.putString("id", taskId)
            bundle.putString("INTENT_SHOP_ID", shopId)
            bundle.putBoolean("is_operate", is_operate?:true)
            // A null dataList is stored as the JSON text null, which Gson reads back as a null
            // list.
            SPUtils.getInstance(context).put("cruise_detail_items", Gson().toJson(dataList))
            // The JSON round trip gives the fragment its own copy of the items, so later edits
            // here do not change the caller's objects.
            fragment.dataList = Gson().fromJson(Gson().toJson(dataList), object : TypeToken<MutableList<ElemeGroupedItem>>() {}.type)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * The saved state is non-null only when the fragment is recreated, and it then holds the keys
     * written by onSaveInstanceState. The loading view stays until errorList delivers rows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getArgumentParams(savedInstanceState)
        KLog.e("CruiseErrorFragment", "onActivityCreated isHistory = $isHistory")
        postDetailListStart()
    }

    /**
     * Changes the status filter, optionally the template flag, and rebuilds the list. The loading
     * view shown first is replaced when filterCategory posts errorList.
     */
    fun refreshData(viewType: Int, _template: Int?) {
        KLog.i("CruiseErrorFragment", "refreshData()~ type:$viewType,_template:$_template,mTaskId:$mTaskId")
        this.viewType = viewType
        if (_template != null) {
            isTemplate = _template
            detailAdapter?.setIsTemplate(isTemplate)
        }
        postDetailListStart()
        if (!StringUtils.isBlank(mTaskId)) {
            getCheckPoints()
        }
    }

    /**
     * Chooses a source, keeps the items whose info status equals viewType, groups them through
     * filterCategory and sets the page title from viewType.
     */
    private fun getCheckPoints() {
        KLog.i("CruiseErrorFragment", "开始获取点点检项.~taskId：$mTaskId viewType:$viewType , local dataList size:" + dataList?.size.toString())
        var list = mCruiseViewModel?.detailList?.value
        // Example: an empty or missing view model list with 5 cached dataList items makes the 5
        // cached items the source; with both empty, nothing is shown.
        if ((if (list != null) list.size else 0) == 0) {
            if ((if (dataList != null) dataList?.size else 0)!! > 0) {
                KLog.i("CruiseErrorFragment", "巡店总结页面：替换datalist size:" + dataList?.size)
                list = dataList
            }
        }
        val listObjsNew: MutableList<CruiseShopDBviewListObj> = ArrayList()
        list?.forEach {
            val cruiseShopDBviewListObj = it.info
            // Items without info are skipped. The kept info objects go into detailList as they
            // are, so edits to child rows also change the source list.
            if (cruiseShopDBviewListObj != null && cruiseShopDBviewListObj.viewShopStatus == viewType) {
                KLog.i("CruiseErrorFragment", "filter item ${cruiseShopDBviewListObj.viewShopName} ruleType:${cruiseShopDBviewListObj.ruleType}")
                listObjsNew.add(cruiseShopDBviewListObj)
            }
        }
        filterCategory(listObjsNew)
        // Unknown viewType values leave the title empty.
        binding.tvTitle.text =  when (viewType) {
            -1 -> mActivity.getString(R.string.item_of_non_applicable)
            0 -> mActivity.getString(R.string.item_of_unqualified)
            1 -> mActivity.getString(R.string.item_of_qualified)
            else -> ""
        }
    }


    /**
     * Only GET_DBVIEW is handled: it gives the adapter a copy of detailList and the rule
     * descriptions, or clears the adapter when detailList is empty. Exceptions are caught and
     * printed.
     */
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        try {
            if (message.what == GET_DBVIEW) {
                KLog.i("CruiseErrorFragment", "GET_DBVIEW detailList:" + detailList.size)
                if (detailAdapter != null) {
                    if (!ListUtils.isEmpty(detailList)) {
                        detailAdapter?.setList(detailList.toList())
                        detailAdapter?.setRuleDes(ruleDescriptions)
                        detailAdapter?.notifyDataSetChanged()
                    } else {
                        detailAdapter?.clearList()
                        detailAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createPresenter(): CruiseShopPresenter? {
        return CruiseShopPresenter()
    }

    /**
     * Registers for EventBus once, takes the activity-scoped view model and attaches the LiveData
     * observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mCruiseViewModel = ViewModelProvider(requireActivity()).get(CruiseShopViewModel::class.java)
        subscribe()
    }


    /**
     * Attaches errorList and cruiseShopObj observers with this fragment as lifecycle owner, so
     * they stop when it is destroyed.
     */
    private fun subscribe() {
        //订阅 数据
        mCruiseViewModel?.errorList?.observe(this) {
            // An empty list shows the empty state. A null or non-empty list shows the content
            // view, and in both cases the adapter is cleared and refilled with a copy.
            if (it != null && it.isEmpty()) {
                detailAdapter?.clearList()
                binding.cruiseShopLayoutStateView.showEmpty()
            } else {
                binding.cruiseShopLayoutStateView.showContent()
            }
            detailAdapter?.clearList()
            detailAdapter?.refreshList(it?.toList())
        }

        //更新一些回显信息
        mCruiseViewModel?.cruiseShopObj?.observe(this) { shopObj ->
            detailAdapter?.setCruiseConfigSnap(shopObj?.config)
        }
    }

    /**
     * Pending handler messages are dropped and the EventBus subscription ends, so no event or
     * message reaches a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Retry re-runs getCheckPoints. The arguments are read before the adapter is built, because
     * shopId, checkType, isTemplate, isOperate and the shop name feed the adapter.
     */
    override fun initialize() {
        binding.cruiseShopLayoutStateView.setOnRetryClickListener {
            getCheckPoints()
        }
        //region 获取传递的参数 init params
        getArgumentParams(this.arguments)
        //endregion
        KLog.e("CruiseErrorFragment", "initViews isHistory = $isHistory")
        // A null shopId becomes -1; a non-numeric one makes Integer.valueOf throw here.
        detailAdapter = CruiseDetailAdapter(requireActivity(), if (shopId != null) Integer.valueOf(shopId) else -1, mShopListObj?.name, checkType, mCallBack)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.swipeRecyclerView.layoutManager = linearLayoutManager
        binding.swipeRecyclerView.setHasFixedSize(true)
        binding.swipeRecyclerView.itemAnimator = DefaultItemAnimator()
        KLog.i("CruiseErrorFragment", "init isTemplate :$isTemplate")
        detailAdapter?.setIsTemplate(isTemplate)
        detailAdapter?.setOperate(isOperate)
        detailAdapter?.setList(detailList.toList())
        binding.swipeRecyclerView.adapter = detailAdapter
        binding.tvTitle.setOnClickListener { }
        //更新一些回显信息
        val shopObj = mCruiseViewModel?.cruiseShopObj?.value
        detailAdapter?.setCruiseConfigSnap(shopObj?.config)
    }

    /**
     * 获取传递的参数
     *
     * @param savedInstanceState
     */
    private fun getArgumentParams(savedInstanceState: Bundle?) {
        // Reads both the fragment arguments and the saved state, which use the same keys. A null
        // bundle changes nothing. Exceptions are caught after the fields read so far have been
        // set.
        if (savedInstanceState == null) {
            return
        }
        try {
            isTemplate = savedInstanceState.getInt("INTENT_TAG_TYPE")
            checkType = savedInstanceState.getInt("type")
            mTaskId = savedInstanceState.getString("id")
            templateId = savedInstanceState.getString("extra_id")
            shopId = savedInstanceState.getString("INTENT_SHOP_ID")
            if (!isHistory) {
                isHistory = savedInstanceState.getBoolean("boolean", false)
            }
            address = savedInstanceState.getString("tab_message")
            filePath = savedInstanceState.getString("picture")
            mShopListObj = savedInstanceState.getSerializable("shop_list") as ShopListObj?
            isOperate = savedInstanceState.getBoolean("is_operate", true)
            val cache =
                SPUtils.getInstance(requireContext()).getString("cruise_detail_items")
            // The cache replaces dataList only when present and the factory gave none; a parse
            // failure lands in the catch below, keeping the fields already read from this bundle.
            if (cache != null && dataList == null) {
                val list = Gson().fromJson<List<ElemeGroupedItem>>(cache,
                    object : TypeToken<List<ElemeGroupedItem>>() {}.type)
                KLog.i("CruiseErrorFragment","cache list:" + list.size +","+list)
                // A new ArrayList is filled from the parsed list, so the cached list object itself
                // is not kept.
                dataList = ArrayList()
                (dataList as ArrayList<ElemeGroupedItem>).addAll(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选择补充资源
     *
     * @param pos
     */
    private fun chooseImageLocal(pos: Int) {
        // Items at or beyond the end of detailList are ignored. The company setting decides
        // whether photo capture is offered, and the item's isUploadFromPhotoAlbum overrides it
        // with "0" or "1"; other values keep the company setting.
        KLog.i("CruiseErrorFragment", "chooseImageLocal(position: $pos , dataList size:" + detailList.size + ") ")
        val items = getResources().getStringArray(R.array.get_media_resource_from_local)
        var isPhotoList = CompanyConfigUtils.getSiteTour(requireContext())
        if (pos >= detailList.size) {
            return
        }
        val itemObj = detailList[pos]
        if ("0" == itemObj.isUploadFromPhotoAlbum) {
            KLog.i("CruiseErrorFragment", "isUploadFromPhotoAlbum is 0 has no photo choose function!~")
            isPhotoList = false
        } else if ("1" == itemObj.isUploadFromPhotoAlbum) {
            isPhotoList = true
        }
        if (isPhotoList) {
            // Audio and camera permission come first, then storage through PermissionUtil.
            // Refusing either shows the same toast and opens nothing.
            RxPermissions(requireActivity()).request(RECORD_AUDIO, CAMERA).subscribe { granted ->
                if (granted!!) {
                    val permissionUtil = PermissionUtil.getInstance()
                    if (permissionUtil != null && permissionUtil
                            .requestStorageComm(requireActivity())
                    ) {
                        val builder = AlertDialog.Builder(getActivity())
                        // Entry 0 of the resource array takes photos through takePhoto and entry 1
                        // opens the temporary library. Without photo capture the library opens
                        // directly.
                        val alertDialog = builder.setItems(items) { dialog, which ->
                            when (which) {
                                0 -> takePhoto(pos)
                                1 -> takeTempdb(pos)
                            }
                        }.create()
                        alertDialog.show()
                    } else {
                        ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                    }
                } else {
                    ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                }
            }
        } else {
            takeTempdb(pos)
        }
    }

    /**
     * 拍摄视频
     */
    private fun takeVideo(position: Int) {
        // Removes this capture's previous result handler from the default RxBus before it
        // subscribes again below.
        rxBusDisposable?.let { RxBus.getDefault().remove(it) }
        // The remaining media limit is computed from this row. The VideoManager is created once
        // and reused.
        val error = detailList?.get(position)
        if (videoManager == null) {
            videoManager = VideoManager.with(requireContext())
        }
        if (rxBusDisposable == null || rxBusDisposable!!.isDisposed) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                }
            }
        }
        // The company watermark is applied only when its configured text is not empty. The video
        // watermark is set in every case and receives no shop name.
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, requireContext()))) {
            videoManager?.setWaterMark(CompanyConfigUtils.getWaterState(false, requireContext()),
                AppDataAttach.getUser()?.showName,
                mShopListObj?.name)
        }
        videoManager?.setVideoWaterMark(CruiseConfigUtils.getWaterState(false, this.context?.applicationContext),
            AppDataAttach.getUser()?.showName, null)
        // The recording limit is 10 minutes (600,000 ms) when the company enables shop tour
        // minutes, otherwise 60,000 ms.
        val takeTime = if (CompanyConfigUtils.getIsShopTourMinutes(requireContext())) (10 * 60 * 1000).toLong() else 60_000L
        // The chain sets folder, time limit, flash mode 2, video choosing, cruise mode, media
        // saving and remaining count, then subscribes the result handler and starts capture.
        videoManager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)?.setTakeVideoTime(takeTime)
            ?.setFlashModel(2)?.setChooseVideo(true)?.setCruise(true)
            ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(mActivity))?.setLimitNum(picNum - (error?.pictureList?.size ?: 0))
            ?.subscribe(rxBusDisposable!!)?.execute()
    }

    /**
     * 拍摄图片
     */
    private fun takePhoto(position: Int) {
        // Opens multi-selection with room for 30 minus the row's current media. The selected items
        // are converted to picture entries and passed to uploadOSS.
        WaterMarkUtil.getInstance(activity)
        val error = detailList?.get(position)
        val number = picNum - (error?.pictureList?.size ?: 0)
        GalleryUtils.openGalleryAllMuti(number, 1003, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                val dataList: MutableList<CruiseShopParentListPic> = ArrayList()
                for (photoInfo in resultList) {
                    val simpleListPic = CruiseShopParentListPic()
                    // File type 1002 is stored as a video entry, attachType "1". Example:
                    // 2,097,152 bytes and 15,500 ms become size "2048" (KB) and videoTime "15"
                    // (seconds).
                    if (photoInfo.fileType == 1002) {
                        simpleListPic.attachType = "1"
                        simpleListPic.url = (photoInfo.photoPath)
                        simpleListPic.size = ("${photoInfo.length.toInt() / 1024}")
                        simpleListPic.videoTime = ("${photoInfo.duration.toInt() / 1000}")
                    } else {
                        var filePath = photoInfo.photoPath
                        // With a photo watermark configured, the photo is resized, watermarked and
                        // saved. If resizing, the config or the watermark yields null, the
                        // original path stays; a null save result makes the path empty.
                        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
                            val config = WaterConfigUtils.getConfigWaterMark(requireContext(), mShopListObj?.name)
                            val waterBitmap = BitmapUtils.reSizeImage(photoInfo.photoPath)
                            val newBitmap: Bitmap? = if (waterBitmap != null && config != null) config.createWatermarkNew(activity, waterBitmap) else null
                            if (newBitmap != null) {
                                filePath = BitmapUtils.saveBitmap(newBitmap) ?: ""
                            }
                        }
                        simpleListPic.attachType = ("0")
                        simpleListPic.url = (filePath)
                    }
                    simpleListPic.isOriginal = (isOriginal) //是否原图
                    dataList.add(simpleListPic)
                }
                uploadOSS(dataList)
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
        })
    }

    /**
     * 临时库选图
     */
    private fun takeTempdb(position: Int) {
        // Opens the temporary library chooser with the task id, the shop id as a number (0 when
        // null), the remaining media count, FROM 1 and checkType. The selection returns as a
        // TempdbEvent.
        KLog.i("CruiseErrorFragment", "takeTempdb(position: $position ,shopId:$shopId,taskId:$mTaskId ,checkType:$checkType)")
        val dataBean = detailList?.get(position)
        val number = picNum - (dataBean?.pictureList?.size ?: 0)
        val bundle = Bundle().apply {
            putString("id", mTaskId)
            putInt("extra_id", shopId?.toInt() ?: 0)
            putInt("list", number)//最大数
            putInt("FROM", 1)
            putInt("type", checkType)
        }
        OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity")
            .with(bundle).navigation()
    }

    /**
     * Reacts only to type 1 events with a non-empty selection, and uploads a copy of the selection
     * for the row in detailPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        KLog.i("CruiseErrorFragment", "onEventMainThread(event: TempdbEvent?) ~from type:${event?.type}")
        if (null != event && event.type?.toInt() == 1 && !ListUtils.isEmpty(event.selectItem)) {
            event.selectItem?.toList()?.let { itemList ->
                uploadOSS(itemList.toMutableList())
            }

        }

    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSubscribeEvent?){
        event?.let {
            // Keeps the previous template flag, then applies the event's flag and parent ids to
            // the fragment and the adapter.
            oldIsTemplate = isTemplate
            isTemplate = event.isTemplate
            KLog.i("CruiseErrorFragment","isTemplate : $isTemplate")
            templateId = event.parentViewShopIds
            detailAdapter?.setIsTemplate(isTemplate)
        }
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruisePhotoChangeEvent?) {
        
        KLog.i(
            "CruiseErrorFragment", "onEventMainThread(CruisePhotoChangeEvent event) " +
                    "mRulePosition~" + event?.rulePosition +
                    " isScoreModifiedy: " + event?.isScoreModified +
                    " newScore:" + event?.newScore +
                    " oldScore:" + event?.oldScore +
                    " currentScore:" + event?.score +
                    " totalScore:" + event?.totalScore +
                    " extraMark:" + event?.extraMark +
                    " adapterPosition:" + event?.adapterPosition +
                    " dest viewStatus:" + event?.viewStatus +
                    " detailPosition: " + detailPosition +
                    " needUpDesc: " + event?.needUpDesc +
                    " needUpPicture:" + event?.needUpPicture +
                    " scoreDetail:" + event?.scoreDetail +
                    " reforoInfo:" + event?.reformInfo?.toString()
        )
        
        // Only the default source type is handled, and only while detailPosition lies inside
        // detailList. Other events just log.
        if (event != null && event.cruiseFromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type && detailList.size > 0 && detailPosition < detailList.size) {
            val mRulePosition = event.rulePosition
            val viewStatus = event.viewStatus
            val message = event.message
            val pictureList = event.picVos
            val shop = detailList[detailPosition]
            // The row at detailPosition must still be the item the event is for. When a save or
            // delete has removed or shifted it, the event is dropped instead of changing another
            // row.
            if (shop?.viewShopId != event.id) {
                KLog.e(
                    "CruiseErrorFragment",
                    "shop id " + event.id + " # has already removed ,do not  double remove at here!!"
                )
                return
            }
    
            if (event.cruiseFromType != CruiseFromType.CRUISE_TYPE_MDZJ.type){
                shop.description = message
            } else{
                shop.inspectorRemark = message
            }
            // The row's picture list is cleared and refilled in place from the event, skipping
            // null entries. If the row has no list, the event's pictures are not stored.
            val shopPictures = shop.pictureList
            shopPictures?.clear()
            pictureList?.let { pictures ->
    
                pictures.forEach {
                    if(it!=null){
                        shopPictures?.run {
                            this.add(it)
                        }
                    }
                }
            }
            shop.pictureList = shopPictures
            if(event.reformInfo!=null){
                shop.reformInfo = event.reformInfo
            }
            // The overall score is replaced by the one in the event and reposted so observers of
            // mCruiseData update.
            var currentCruiseData = mCruiseViewModel?.mCruiseData?.let {
                it.value
            }
            currentCruiseData?.setNewScore(
                event.scoreDetail?.score,
                event.scoreDetail?.totalScore
            )
    
            mCruiseViewModel?.mCruiseData?.postValue(currentCruiseData)
            
            // Copies the counters, money and scores from the event's inspection data; missing
            // times become 0.
            detailList?.get(detailPosition)?.run {
                times = event.insp?.times ?: 0
                money = event.insp?.money
                score = event.insp?.score
                cfgExtraScore = event.insp?.extraScore
                ruleRedudence = event.insp?.ruleRedudence
                singleMoney = event.insp?.singleMoney
                moneyTimes = event.insp?.moneyTimes
            }
            
            KLog.i("CruiseErrorFragment", "state change from " + detailList?.get(detailPosition)?.viewShopStatus + "->" + viewStatus + " rulePosition:" + mRulePosition)
            // -1: the status applies to the whole shop, not to a single rule
            if (mRulePosition == -1) {
                // Example: a new status of 2 sets isComplete false, while -1, 0 and 1 set it true.
                detailList?.get(detailPosition)?.run {
                    viewShopStatus = viewStatus
                }
                
                detailList?.get(detailPosition)?.run {
                    isComplete = (viewStatus in -1..1)
                }
                mCruiseViewModel?.errorList?.postValue(detailList)
    
            } else {
                // A rule change stores the rule's check state, sets the item status to 0 and marks
                // it complete.
                detailList?.get(detailPosition)?.rulesBoList?.get(mRulePosition)?.run {
                    ruleStatus = if (event.isRuleChecked) 1 else 0
                }
                detailList?.get(detailPosition)?.run {
                    viewShopStatus = 0
                }
                detailList?.get(detailPosition)?.run {
                    isComplete = true
                }
                mCruiseViewModel?.errorList?.postValue(detailList)
            }
            
            // The page is rebuilt from its source list. Child rows are the same objects as the
            // source info, so the edits above survive, and an item whose status no longer equals
            // viewType drops out.
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        } else {
            KLog.i("CruiseErrorFragment", "detailList is null!")
        }
        
    }
    
    /**
     * Uploads picture entries and then saves the row's full media list. An empty list returns at
     * once. The row is fixed now, so a later change of detailPosition does not redirect the
     * result.
     */
    fun uploadOSS(_picList: MutableList<CruiseShopParentListPic>) {
        
        KLog.i("CruiseErrorFragment", "uploadOSS(_picList: " + _picList.size + ")")
        if (_picList.isEmpty()) {
            return
        }
        val uploadPicList =
            CruiseSimpleUtils.copyPicsForOssUploadRequest(_picList)
        val uploadPosition = detailPosition
        
        // Handles one result: it takes itself off the bus, writes the uploaded URLs into the
        // copies and saves the row's existing pictures plus the new ones.
        val mRxBusResultDisposable = object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(event: OssManagerEvent?) {
                RxBus.getDefault().remove(this)
                val url = event?.picList?.get(0)?.url
                KLog.i("CruiseErrorFragment", "quick shot pic upload oss success url :" + url)
                
                val shop = detailList?.get(uploadPosition)
                // uploadPicList is copied here, yet targetPicList below takes the entries of
                // uploadPicList, which refreshOssUploadData updates only through that copy's
                // shared elements.
                refreshOssUploadData(picBos = event?.picList, picList = uploadPicList.toMutableList())
                
                val targetPicList = mutableListOf<CruiseShopParentListPic>()
                shop?.pictureList?.run {
                    targetPicList.addAll(this)
                }
                targetPicList.addAll(uploadPicList)
                KLog.i("CruiseErrorFragment", "update new pic list size:" + targetPicList.size+"~,saveLiveCheckV1Pics()~")
                
                // A row without status is saved with status 2. The local row changes only in
                // saveLiveCheckV1PicsSuccess.
                presenter?.saveLiveCheckV1Pics(
                    requireContext(),
                    uploadPosition,
                    shop?.viewShopStatus ?: 2,
                    mTaskId,
                    shop?.viewShopId,
                    shop?.version,
                    targetPicList,
                    shop?.scoreOptions
                )
            }
        }
        
        val picBo = mutableListOf<OssFileModel>()
        for (cruiseShopParentListPic: CruiseShopParentListPic? in uploadPicList) {
            // attachType "1" becomes file type 3 and anything else 0. A null isOriginal makes the
            // !! throw before the upload starts.
            picBo.add(
                OssFileModel(
                    if ("1" == (cruiseShopParentListPic?.attachType)) 3 else 0,
                    cruiseShopParentListPic?.url,
                    cruiseShopParentListPic?.thumbUrl,
                    cruiseShopParentListPic?.isOriginal!!
                )
            )
        }
        
        // Uploads under the "inspection" business code with image and video compression and no
        // video GIF; results arrive on the subscriber above.
        OssManager.with(requireContext(), false)
            .setPicList(picBo)
            .setBusinessCode("inspection")
            .setVideoGif(false)
            .setCompressImage(true)
            .setCompressVideo(true)
            .subscribe(mRxBusResultDisposable)
            .start()
    }
    
    
    /**
     * Pairs upload results with picture entries by index and copies URL and thumbnail. Example: 3
     * results for 2 entries update the 2 entries and ignore the third.
     */
    fun refreshOssUploadData(
        picBos: List<OssFileModel>?,
        picList: MutableList<CruiseShopParentListPic>?
    ) {
        val picSize = picBos?.size
        val piclistSize = picList?.size
        KLog.i("CruiseErrorFragment", "picBos sie:$picSize , picList size:$piclistSize")
        picBos?.let {
            val urlSize = picBos.size
            for (index in 0 until urlSize) {
                val ossFileModel = picBos[index]
                // A result with an empty URL leaves that entry's local path in place.
                if (index < picList?.size ?: 0 && !StringUtils.isEmpty(ossFileModel.url)) {
                    picList?.get(index)?.url = ossFileModel.url
                    picList?.get(index)?.thumbUrl = ossFileModel.thumbUrl
                }
            }
        }
    }

    /**
     * Turns the chosen radio button into an item status and sends it through saveLiveCheckPoints
     * with rule position -1, so the success handler takes its whole-item branch.
     */
    private fun setRadioGroupCheck(
        rulesAdapter: CruiseShopRulesChangeAdapter,
        position: Int,
        checkedId: Int,
        oldStatus: Int,
        data: CruiseShopDBviewListObj,
        oldScore: String,
        newScore: String
    ) {
        try {
            var checkStatus = 0
            var rulesBoList: List<CruiseRulesBo>? = null
            // Unfit (-1) and positive (1) lock the rule checkboxes and send the item's rule list.
            // Negative, or any other id, sends status 0 without a rule list, and negative unlocks
            // the checkboxes.
            if (checkedId == R.id.unfit_rb || checkedId == R.id.positive_rb) {
                rulesAdapter.setCheckable(false)
                rulesBoList = detailList?.get(position)?.rulesBoList
                checkStatus = if (checkedId == R.id.unfit_rb) -1 else 1
            } else if (checkedId == R.id.negative_rb) {
                // 把复选框设置回可选状态
                rulesAdapter.setCheckable(true)
            }
            // Redraws the rule list so the lock state shows before the request is sent. Exceptions
            // are caught and printed.
            rulesAdapter.notifyDataSetChanged()
            // 改变符合状态
            saveLiveCheckPoints(-1, true, position, parentId, mTaskId, data.viewShopId, checkStatus, oldStatus, rulesBoList,
                    oldScore, newScore, true, data.isRequiredLiveRect)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the status of every rule to 0; a null or empty list changes nothing.
     */
    private fun setDetailRulesUncheck(list: List<CruiseRulesBo>?) {
        if (!ListUtils.isEmpty(list)) {
            list?.forEach { rulesBo -> rulesBo.ruleStatus = 0 }
        }
    }

    /**
     * 展示修改分值对话框
     */
    private fun showScoreDialog(position: Int, detailId: String?, title: String?, score: String?, evaluationScore: String?) {
        // The dialog and its view are built once and reused, and each call loads the new item's
        // id, totals, score and title.
        detailPosition = position
        KLog.i("CruiseErrorFragment", "showScoreDialog~position: $position" + "~ detailPosition:$position,detailId:$detailId")
        if (mScoreDialog == null || mChangeSoreView == null) {
            mScoreDialog = MaterialDialog(requireActivity()).setCancelable(true)
            mChangeSoreView = CruiseChangeSoreView(requireActivity())
            // 设置dialog取消事件
            mScoreDialog?.setOnDismissListener { CommonUtils.hideInputMethod(requireActivity(), binding.cruiseShopLayout) }
        }
        mChangeSoreView?.detailId = detailId
        mChangeSoreView?.setScoreSum(evaluationScore, R.string.cruise_change_score_evaluation)
        mChangeSoreView?.setScoreEdit(score)
        mChangeSoreView?.setScoreTitle(title, R.string.cruise_change_score_right_now)
        // The button labeled cancel dismisses. The button labeled commit checks the entry with
        // parseScore and sends the score with the row's version; the dialog closes in
        // saveLiveCheckPointsScoreSuccess.
        mScoreDialog?.setContentView(mChangeSoreView)
                ?.setPositiveButton(R.string.cancel) { view ->
                    mScoreDialog!!.dismiss()
                }
                ?.setNegativeButton(R.string.commit) { view ->
                    // 点击确定需要验证分值是否正确
                    if (mChangeSoreView != null && !mChangeSoreView!!.parseScore()) {
                        ToastUtil.showToast(requireActivity(), R.string.cruise_score_error)
                        return@setNegativeButton
                    }
                    presenter?.saveLiveCheckPointsScore(requireContext(), mTaskId, mChangeSoreView?.detailId,
                            mChangeSoreView?.editScore, mChangeSoreView?.oldScore, true, position, detailList?.get(detailPosition)?.version)
                }
                ?.show()
    }

    /**
     * 展示修改加分分值对话框
     */
    private fun showScoreExtraDialog(position: Int, detailId: String?, title: String?, score: String?, evaluationScore: String?) {
        // Same reuse pattern as the score dialog, for the extra score. Its commit goes through
        // saveLiveCheckRedudence, and saveV1RedudenceSuccess closes it.
        detailPosition = position
        KLog.i("CruiseErrorFragment", "showScoreDialog~position: $position" + "~ detailPosition:$position,detailId:$detailId")
        if (mScoreExtraDialog == null || mChangeSoreExtraView == null) {
            mScoreExtraDialog = MaterialDialog(requireActivity()).setCancelable(true)
            mChangeSoreExtraView = CruiseChangeSoreView(requireActivity())
            // 设置dialog取消事件
            mScoreExtraDialog?.setOnDismissListener { CommonUtils.hideInputMethod(requireActivity(), binding.cruiseShopLayout) }
        }
        mChangeSoreExtraView?.detailId = detailId
        mChangeSoreExtraView?.setScoreSum(evaluationScore, R.string.cruise_change_score_evaluation)
        mChangeSoreExtraView?.setScoreEdit(score)
        mChangeSoreExtraView?.setScoreTitle(title, R.string.cruise_change_score_right_now)
        mScoreExtraDialog?.setContentView(mChangeSoreExtraView)
                ?.setPositiveButton(R.string.cancel) { view ->
                    mScoreExtraDialog?.dismiss()
                }
                ?.setNegativeButton(R.string.commit) { view ->
                    // 点击确定需要验证分值是否正确
                    if (mChangeSoreExtraView != null && !mChangeSoreExtraView!!.parseScore()) {
                        ToastUtil.showToast(requireActivity(), R.string.cruise_score_error)
                        return@setNegativeButton
                    }
                    KLog.i("CruiseErrorFragment", "view click lister local var position:$position detailPosition:$detailPosition")
                    // The extra score is sent with the version of the row at detailPosition.
                    val saveScoreParam = CruiseShopParamsSet.saveScoreExtra(mTaskId, mChangeSoreExtraView?.detailId, mChangeSoreExtraView?.editScore, detailList?.get(detailPosition)?.version)
                    presenter?.saveLiveCheckRedudence(detailPosition, saveScoreParam)
                }
                ?.show()
    }

    /**
     * 展示修改减分分值对话框
     */
    private fun showRedudenceDialog(position: Int, detailId: String?, title: String?, redudence: String?, evaluationScore: String?) {
        // Deduction dialog built on the same reused view pattern; its result also ends in
        // saveV1RedudenceSuccess.
        detailPosition = position
        KLog.i("CruiseErrorFragment", "showScoreDialog~position: $position" + "~ detailPosition:$position,detailId:$detailId" +
                ",redudence:$redudence,evaluationScore:$evaluationScore")
        if (mRedudenceDialog == null || mChangeRedudenceView == null) {
            mRedudenceDialog = MaterialDialog(requireActivity()).setCancelable(true)
            mChangeRedudenceView = CruiseChangeSoreView(requireActivity())
            // 设置dialog取消事件
            mRedudenceDialog?.setOnDismissListener { CommonUtils.hideInputMethod(requireActivity(), binding.cruiseShopLayout) }
        }
        mChangeRedudenceView?.detailId = detailId
        mChangeRedudenceView?.setScoreSum(evaluationScore, R.string.cruise_change_score_evaluation)
        mChangeRedudenceView?.setScoreEdit(redudence)
        mChangeRedudenceView?.setScoreTitle(title, R.string.cruise_change_score_right_now)
        mRedudenceDialog?.setContentView(mChangeRedudenceView)
                ?.setPositiveButton(R.string.cancel) { view ->
                    mRedudenceDialog?.dismiss()
                }
                ?.setNegativeButton(R.string.commit) { view ->
                    // 点击确定需要验证分值是否正确
                    if (mChangeRedudenceView != null && !mChangeRedudenceView!!.parseScore()) {
                        ToastUtil.showToast(requireActivity(), R.string.cruise_score_error)
                        return@setNegativeButton
                    }
                    val editScore = mChangeRedudenceView?.editScore
                    KLog.i("CruiseErrorFragment", "view click lister local var position:$position detailPosition:$detailPosition,dest redudence :$editScore")
                    // The score parameter is null and the edited deduction goes in the next
                    // parameter, with the version of the row at position.
                    val saveScoreParam = CruiseShopParamsSet.saveLiveCheckPointsScore(mTaskId, mChangeRedudenceView?.detailId,
                            null, editScore, version = detailList?.get(position)?.version)
                    presenter?.saveLiveCheckRedudence(detailPosition, saveScoreParam)
                }
                ?.show()
    }

    /**
     * Count dialog on a reused view. Its commit sends no score, the old score, the row's version
     * and the edited value as an integer count.
     */
    private fun showScoreSCountDialog(detailId: String?, title: String?, score: String?) {
        KLog.i(TAG, "showScoreDialog ~ detailPosition:$detailPosition")
        if (mScoreCountDialog == null || mChangeSoreCountView == null) {
            mScoreCountDialog = MaterialDialog(requireActivity()).setCancelable(true)
            mChangeSoreCountView = CruiseSoreCountView(requireActivity())
            mScoreCountDialog?.setOnDismissListener {
                CommonUtils.hideInputMethod(
                    requireActivity(),
                    binding!!.cruiseShopLayout
                )
            }
        }
        mChangeSoreCountView?.detailId = detailId
        mChangeSoreCountView?.setScoreEdit(score)
        mChangeSoreCountView?.setScoreTitle(title, R.string.cruise_score_count_right_now)
        mScoreCountDialog?.setContentView(mChangeSoreCountView)
            ?.setPositiveButton(R.string.cancel) { mScoreCountDialog?.dismiss() }
            ?.setNegativeButton(R.string.commit) {
                if (mChangeSoreCountView?.parseScore() == false) {
                    ToastUtil.showToast(requireActivity(), R.string.cruise_score_error)
                    return@setNegativeButton
                }
                KLog.i(TAG, "view click lister detailPosition:$detailPosition")
                presenter?.saveLiveCheckPointsScore(
                    context,
                    mTaskId,
                    mChangeSoreCountView?.detailId,
                    null,
                    mChangeSoreCountView?.getOldScore(),
                    true,
                    detailPosition,
                    detailList[detailPosition].version,
                    mChangeSoreCountView?.editScore?.toInt()
                )
            }?.show()
    }

    /**
     * Money dialog on a reused view. It can also show single money and times, and commit sends
     * whichever form is shown.
     */
    private fun showScoreMoneyDialog(
        detailId: String?,
        title: String?,
        money: String?,
        evaluationMoney: String?,
        data: CruiseShopDBviewListObj?
    ) {
        if (mMoneyDialog == null || mChangeMoneyView == null) {
            mMoneyDialog = MaterialDialog(requireActivity()).setCancelable(true)
            mChangeMoneyView = CruiseChangeSoreView(requireActivity())
            mMoneyDialog?.setOnDismissListener {
                CommonUtils.hideInputMethod(
                    requireActivity(),
                    binding!!.cruiseShopLayout
                )
            }
        }
        mChangeMoneyView?.detailId = detailId
        mChangeMoneyView?.setScoreSum(evaluationMoney, R.string.cruise_change_money_evaluation)
        mChangeMoneyView?.setScoreEdit(money)
        mChangeMoneyView?.setScoreTitle(title, R.string.cruise_change_money_right_now)
        // Example: an item with status 1 and penaltyTimesEnabled "1", or status 0 and
        // rewardTimesEnabled "1", shows single money and times; any other combination edits the
        // total money.
        val showNum = (data?.viewShopStatus == 1 && data.penaltyTimesEnabled == "1")
                || (data?.viewShopStatus == 0 && data.rewardTimesEnabled == "1")
        if (showNum) {
            mChangeMoneyView?.setScoreTimeSum(
                data?.singleMoney, data?.moneyTimes.toString(),
                data?.evaluationMoney, R.string.cruise_change_single_money_evaluation
            )
        }
        mMoneyDialog?.setContentView(mChangeMoneyView)
            ?.setPositiveButton(R.string.cancel) { mMoneyDialog?.dismiss() }
            ?.setNegativeButton(R.string.commit) {
                if (mChangeMoneyView?.parseScore() == false) {
                    ToastUtil.showToast(requireActivity(), R.string.cruise_score_money_error)
                    return@setNegativeButton
                }
                // In the times form the edited value is sent as single money together with the
                // times; otherwise it is the total money with no times.
                if(showNum){
                    val singleMoney = mChangeMoneyView?.editScore
                    val times = mChangeMoneyView?.editTime
                    KLog.i(TAG, "确定选择 singleMoney：$singleMoney,moneyTimes:$times")
                    presenter?.saveLiveCheckPointsMoney(
                        context, mTaskId,
                        mChangeMoneyView?.detailId,
                        singleMoney,
                        mChangeMoneyView?.oldScore,
                        times,
                        data?.version
                    )
                }else{
                    presenter?.saveLiveCheckPointsMoney(
                        context, mTaskId,
                        mChangeMoneyView?.detailId,
                        mChangeMoneyView?.editScore,
                        mChangeMoneyView?.oldScore,
                        null, data?.version
                    )
                }
            }?.show()

    }

    /**
     * Shows the loading view; the errorList observer replaces it with content or the empty state.
     */
    override fun postDetailListStart() {
        binding?.cruiseShopLayoutStateView?.showLoading()
    }

    /**
     * Empties the rows and writes "[]" to the preference cache, so a fragment created later
     * without dataList reads an empty cache.
     */
    fun clear() {
        KLog.i(TAG, "clear()~")
        detailList.clear()
        // 清空保存的巡店列表
        SPUtils.getInstance(requireContext().applicationContext).put(
            "cruise_detail_items",
            "[]"
        )
        detailAdapter?.notifyDataSetChanged()
    }

    /**
     * Groups items by parentEvaluationId in the order groups first appear, writes header rows (17)
     * and children (32) into detailList and posts it.
     */
    private fun filterCategory(listObjs: MutableList<CruiseShopDBviewListObj>) {
        KLog.i(TAG, "filterCategory()~filter result -> size:${listObjs.size}")
        detailList.clear()
        // 分类存储
        val map = hashMapOf<Any?, MutableList<CruiseShopDBviewListObj>>()

        // 分组头
        val parents = mutableListOf<CruiseShopDBviewListObj>()
        // Example: A and C in group p1 and B in p2 give H1, A, C, H2, B, with H1.childNum 2 and
        // extraMark "2".
        for (dataTmp in listObjs) {
            // 子项类型
            dataTmp.viewHolderType = 32
            if (map.containsKey(dataTmp.parentEvaluationId).not()) {
                map[dataTmp.parentEvaluationId.toString()] = mutableListOf()

                // 对分组列表的具体项赋值
                val content = CruiseShopDBviewListObj()
                content.parentEvaluationId = dataTmp.parentEvaluationId
                content.parentViewShopName = dataTmp.parentViewShopName
                content.viewShopId = dataTmp.parentEvaluationId
                content.viewShopName = dataTmp.parentViewShopName
                // 分组类型
                content.viewHolderType = 17
                content.proportion = dataTmp.proportion
                // This first childNum is the size of the whole filtered list; the second loop
                // replaces it with the group's own count.
                content.childNum = listObjs.size
                content.totalNum = dataTmp.totalNum
                content.ruleType = dataTmp.ruleType
                content.viewShopStatus = dataTmp.viewShopStatus

                parents.add(content)
            }
            KLog.i(TAG, "expire day: ${dataTmp.defaultReformInfo?.expireDays}")
            KLog.i(
                TAG,
                dataTmp.viewShopName + " ruleType:${dataTmp.ruleType} , expireDays:${dataTmp.defaultReformInfo?.expireDays},maxRe:${dataTmp.maxRewardScore}"
            )
            // 放入对应分组
            map[dataTmp.parentEvaluationId]?.add(dataTmp)
        }

        for (parent in parents) {
            val dataTmpIt = map[parent.parentEvaluationId]
            parent.extraMark = dataTmpIt?.size.toString()
            detailList.add(parent)

            map[parent.parentEvaluationId]?.let {
                detailList.addAll(it)
            }
            // A group without a list would get 0; groups created in the first loop have at least
            // one child.
            parent.childNum = when (val dataTmpIt1 = map[parent.parentEvaluationId]) {
                null -> {
                    0
                }
                else -> {
                    dataTmpIt1.size
                }
            }
        }

        KLog.i(TAG, "filterCategory  total size: " + detailList.size.toString())
        mCruiseViewModel?.errorList?.postValue(detailList)
    }



    /**
     * Shows the retry view; its click runs getCheckPoints again.
     */
    override fun postDetailListError(errorMessage: String) {
        binding!!.cruiseShopLayoutStateView.showRetry()
    }

    /**
     * Copies the first inspection entry's values into the row. With flag 1 nothing more changes;
     * otherwise the row's status and rules follow the saved choice and the overall score is
     * reposted. Errors, such as an empty inspection list, are caught and printed.
     */
    override fun saveLiveCheckPointsSuccess(rulePosition: Int, position: Int, isChecked: Boolean,
                                            status: Int, saveLiveCheckPointsFlag: Int ,extra: String, data: LiveCheckResult,
                                            isScoreModified: Boolean, oldScore: String, newScore: String) {
        KLog.w("CruiseErrorFragment", "CruisePatrolCommon saveLiveCheckPointsSuccess rulePosition:$rulePosition position:$position saveLiveCheckPointsFlag:$saveLiveCheckPointsFlag")
        try {
            KLog.i("CruiseErrorFragment", "old status :$status , new status: ${data.inspList?.firstOrNull()?.optionName}")
            detailList?.get(position)?.apply {
                this.times = data.inspList?.get(0)?.times ?: 0
            }
            detailList?.get(position)?.apply {
                this.money = data?.inspList?.get(0)?.money
            }
            detailList?.get(position)?.apply {
                this.score = data?.inspList?.get(0)?.score
            }
            detailList?.get(position)?.apply {
                this.cfgExtraScore = data?.inspList?.get(0)?.extraScore
            }
            detailList?.get(position)?.apply {
                this.ruleRedudence = data?.inspList?.get(0)?.ruleRedudence
            }
            detailList?.get(position)?.apply {
                this.rewardScore = data?.inspList?.get(0)?.rewardScore
            }
            detailList?.get(position)?.apply {
                this.singleMoney = data?.inspList?.get(0)?.singleMoney
            }
            detailList?.get(position)?.apply {
                this.moneyTimes = data?.inspList?.get(0)?.moneyTimes
            }
            detailList?.get(position)?.apply {
                this.version = data?.inspList?.get(0)?.version
            }

            detailList?.get(position)?.apply {
                this.scoreDetail = data?.scoreDetail
            }

            KLog.i("CruiseErrorFragment","data score detail:${data.scoreDetail}")

            // detailPosition is set here because the result handlers and posts below read it.
            if (saveLiveCheckPointsFlag != 1) {
                detailPosition = position
                // A whole-item status other than 0 first clears every rule check of the row.
                if (rulePosition == -1) {
                    if (status != 0){
                        val list = detailList[position].rulesBoList?.toList()
                        setDetailRulesUncheck(list)
                    }
                    detailList?.get(position)?.apply {
                        this.viewShopStatus = status
                    }
                    val scoreDetail = detailList[detailPosition].scoreDetail
                    KLog.i("CruiseErrorFragment","data score detail:$scoreDetail")
                    mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])

                    // Counts the rows of the item's group, header included, and lowers the
                    // header's childNum, before the row is removed whatever status was saved.
                    var number = 0
                    for (index in detailList.indices){
                        if (detailList[index].parentEvaluationId == detailList[detailPosition].parentEvaluationId){
                            if (detailList[index].viewHolderType == 17)
                                detailList[index].childNum--
                            number ++
                        }
                    }
                    // Example: header at 7 and its only child at 8 give number 2, so 8 and then 7
                    // are removed.
                    detailList.removeAt(detailPosition)

                    //同组只剩前一项时一并删除
                    if (detailPosition > 0 && number == 2){
                        detailList.removeAt(detailPosition - 1)
                    }

                    mCruiseViewModel?.errorList?.postValue(detailList)
                } else {
                    // A single rule's result stores its check state and sets the item status to 0,
                    // keeping the row in the list.
                    detailList[position].rulesBoList?.get(rulePosition)?.apply {
                        this.ruleStatus = if (isChecked) 1 else 0
                    }
                    detailList?.get(position)?.apply {
                        this.viewShopStatus = 0
                    }

                    mCruiseViewModel?.errorList?.postValue(detailList)
                    mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])
                }

                // The returned score and total replace the overall score, which is then reposted.
                val mCruiseData = mCruiseViewModel?.mCruiseData?.value
                mCruiseData?.setNewScore(data?.scoreDetail?.score, data?.scoreDetail?.totalScore)

                KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${data.scoreDetail?.score}, total:${data.scoreDetail?.totalScore}")
                mCruiseViewModel?.mCruiseData?.postValue(mCruiseData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the error, and unless the flag is 1 restores the previous state of the row and,
     * without rule-based scoring, the previous overall score.
     */
    override fun saveLiveCheckPointsError(oldScore: String, newScore: String, isChecked: Boolean, position: Int,
                                          mParentPosition: Int, oldStatus: Int, saveLiveCheckPointsFlag: Int, extra: String, errorMessage: String) {
        KLog.i("CruiseErrorFragment", "saveLiveCheckPointsError#提交任务失败，分数还原！")
        try {
            SnackbarUtils.showCommit(binding.cruiseShopLayout, errorMessage)
            if (saveLiveCheckPointsFlag != 1){
                // Only old status values from -1 to 2 are restored.
                if (oldStatus < 3 && oldStatus > -2){
                    detailList?.get(position)?.apply {
                        this.viewShopStatus = oldStatus
                    }
                    mCruiseViewModel?.errorList?.postValue(detailList)
                    mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])
                }
                // A row whose adapter status is 2 is marked incomplete again.
                detailAdapter?.list?.get(position)?.apply {
                    if (viewShopStatus == 2){
                        detailList?.get(position)?.apply {
                            this.isComplete = false
                        }
                        mCruiseViewModel?.errorList?.postValue(detailList)
                        mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])
                    }
                }
                // With rule-based scoring the overall score stays as it is; otherwise updateScore
                // undoes the change from oldScore to newScore.
                val isRuleBased = CompanyConfigUtils.getIsRuleBased(requireActivity())

                if (!isRuleBased) {
                    KLog.i("CruiseErrorFragment", "非自定义点检分数，执行分数还原!CruisePatrolCommon")
                    val mCruiseData = mCruiseViewModel?.mCruiseData?.value
                    mCruiseData?.updateScore(
                            oldScore,
                            newScore
                    )

                    KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${mCruiseData?.score}, total:${mCruiseData?.totalScore}")
                    mCruiseViewModel?.mCruiseData?.postValue(mCruiseData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the waiting dialog, copies the returned values into the row and updates the overall
     * score, including the deduction. With a flag other than 1 it also applies the new status and
     * rule states and removes the row when its status changed.
     */
    override fun saveLiveCheckV1Success(
        position: Int,
        destStatus: Int,
        detailId: String?,
        saveLiveCheckPointsFlag: Int,
        rulesList: List<CruiseRulesBo>?,
        changeList: List<CruiseRulesBo>?,
        data: LiveCheckResult
    ) {
        val originStatus = detailList[position]?.viewShopStatus
        KLog.w("CruiseErrorFragment", "saveLiveCheckV1Success# destStatus:$destStatus from origin status:$originStatus")
        // The dialog closes first, so a later exception still leaves the screen usable.
        closeDialog()
        detailList[position]?.times = data.inspList?.get(0)?.times ?: 0
        detailList[position]?.money = data.inspList?.get(0)?.money
        detailList[position]?.score = data.inspList?.get(0)?.score
        detailList[position]?.cfgExtraScore = data.inspList?.get(0)?.extraScore
        detailList[position]?.ruleRedudence = data.inspList?.get(0)?.ruleRedudence
        detailList[position]?.rewardScore = data.inspList?.get(0)?.rewardScore
        detailList[position]?.singleMoney = data.inspList?.get(0)?.singleMoney
        detailList[position]?.moneyTimes = data.inspList?.get(0)?.moneyTimes
        detailList[position]?.version = data.inspList?.get(0)?.version

        val person = mCruiseViewModel?.mCruiseData?.value
        person?.setNewScore(data.scoreDetail?.score, data.scoreDetail?.totalScore)
        person?.scoreDetail = data.scoreDetail
        person?.redudenceScore = data.scoreDetail?.redudenceScore?.toDouble()
        KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${data.scoreDetail?.score}, total:${data.scoreDetail?.totalScore},mCruisePatrolCommon redudence :${person?.scoreDetail?.redudenceScore},对象：${person?.scoreDetail.toString()}")
        mCruiseViewModel?.mCruiseData?.postValue(person)

        if (saveLiveCheckPointsFlag != 1){
            detailPosition = position
            detailList[detailPosition]?.viewShopStatus = destStatus
            // Example: destStatus 2 gives isComplete false; -1, 0 and 1 give true.
            detailList[detailPosition]?.isComplete = destStatus>=-1 && destStatus<2
            //update rules list 更新规则项，主要是完成情况
            if ((changeList?.size?:0) > 0 && rulesList != null){
                // Each rule takes the status of the changed rule with the same ruleId; rules
                // absent from changeList keep theirs.
                for (rule in rulesList) {
                    changeList?.forEach {
                        if (it.ruleId == rule.ruleId){
                            rule.status = it.status
                        }
                    }
                }
            }
            detailList[detailPosition]?.rulesBoList = rulesList
            mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])

            // mCount includes the current item itself. Type-17 entries sharing its parent get
            // childNum lowered by one when the item is removed below.
            var mCount = 0
            // Example: origin status 0, dest 1, header at 5 and its only child at 6 give mCount 2,
            // so 6 and then 5 are removed. An unchanged status keeps both rows and the header
            // count.
            for (i in detailList.indices) {
                if (detailList[i].parentEvaluationId == detailList[detailPosition].parentEvaluationId) {
                    if (detailList[i].viewHolderType == 17 && (originStatus == null || destStatus != originStatus)) {
                        detailList[i].childNum = detailList[i].childNum - 1
                    }
                    mCount++
                }
            }
            // status changed: drop the item, and the entry before it when only two share its parent
            if (originStatus == null || destStatus != originStatus){
                detailList.removeAt(detailPosition)
                if (detailPosition > 0 && mCount == 2){
                    detailList.removeAt(detailPosition -1)
                }
            }
            mCruiseViewModel?.errorList?.postValue(detailList)
        }
    }

    /**
     * Replaces the row's picture list in place with the saved list, stores the new version and
     * score, and posts the row and the list.
     */
    override fun saveLiveCheckV1PicsSuccess(
        position: Int,
        detailId: String?,
        list: MutableList<CruiseShopParentListPic>,
        data: LiveCheckResult,
        status: Int?
    ) {
        KLog.w("CruiseErrorFragment", "saveLiveCheckV1Success# pic list:${list?.size}")
        closeDialog()
        detailPosition = position
        // A row without a picture list keeps none, because the clear and add calls are skipped.
        if(list != null) {
            detailList[detailPosition]?.pictureList?.clear()
            detailList[detailPosition]?.pictureList?.addAll(list)
        }
        detailList[position]?.version = data.inspList?.get(0)?.version

        val person = mCruiseViewModel?.mCruiseData?.value
        person?.setNewScore(data.scoreDetail?.score, data.scoreDetail?.totalScore)
        person?.scoreDetail = data.scoreDetail
        KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${data.scoreDetail?.score}, total:${data.scoreDetail?.totalScore}")
        mCruiseViewModel?.mCruiseData?.postValue(person)

        mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])
        mCruiseViewModel?.errorList?.postValue(detailList)
    }

    /**
     * Only the message and closing the dialog happen here; the row still holds its previous
     * pictures, status and version.
     */
    override fun saveLiveCheckV1Error(errorMessage: String?) {
        KLog.i("CruiseErrorFragment", "saveLiveCheckV1Error#提交任务失败，item还原！$errorMessage")
        SnackbarUtils.showCommit(binding.cruiseShopLayout, errorMessage)
        closeDialog()
    }

    /**
     * Runs only while a host callback is set. Missing score values are read as "0".
     */
    override fun updateLiveCheckSuccess(data: CruiseShopObj) {
        KLog.i("CruiseErrorFragment", "updateLiveCheckSuccess~CruisePatrolCommon")
        if (callBack != null) {
            val person = mCruiseViewModel?.mCruiseData?.value
            person?.score = (data?.score?.score ?: "0").toDouble()
            person?.totalScore = (data?.score?.totalScore ?: "0").toDouble()
            KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${person?.score}, total:${person?.totalScore}")
            mCruiseViewModel?.mCruiseData?.postValue(person)
        }
    }

    /**
     * Error code "1" or the message BAD_TEMPLATE shows the bad template text; any other failure
     * shows the general failure text.
     */
    override fun updateLiveCheckError(code: String, msg: String) {
        if (code == "1" || msg == "BAD_TEMPLATE") {
            SnackbarUtils.showCommit(binding.cruiseShopLayout, getString(R.string.bad_template))
        } else {
            SnackbarUtils.showCommit(binding.cruiseShopLayout, getString(R.string.dialog_fail_message))
        }
    }

    /**
     * Only stores the reported position in detailPosition.
     */
    override fun addCaseAnalysisCallback(isAdd: Boolean, position: Int, isError: Boolean, errorMessage: String?, issueLightId: String?) {
        KLog.i("CruiseErrorFragment", "addCaseAnalysisCallback(isAdd: $isAdd, isError: $isError, errorMessage: $errorMessage ,issueLightId:$issueLightId)")
        this.detailPosition = position
    }

    /**
     * Closes the score, count and deduction dialogs, copies the first inspection entry into the
     * row at position and reposts the list, the row and the overall score.
     */
    override fun saveLiveCheckPointsScoreSuccess(oldScore: String?, score: String, isHandler: Boolean, position: Int, data: LiveCheckResult) {
        // This local replaces the score parameter, so the logged value is the one returned by the
        // server.
        val score: String? = data?.inspList?.get(0)?.score
        KLog.i("CruiseErrorFragment", "saveLiveCheckPointsScoreSuccess~CruisePatrolCommon set " + position + " score:" + score)
        if (mScoreDialog != null) {
            mScoreDialog!!.dismiss()
        }
        if (mScoreCountDialog != null) {
            mScoreCountDialog!!.dismiss()
        }
        if (mRedudenceDialog != null) {
            mRedudenceDialog!!.dismiss()
        }
        detailPosition = position
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.times = data?.inspList?.get(0)?.times ?: 0
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.money = data?.inspList?.get(0)?.money
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.score = data?.inspList?.get(0)?.score
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.cfgExtraScore = data?.inspList?.get(0)?.extraScore
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.scoreDetail = data?.getScoreDetail()
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.ruleRedudence = data?.inspList?.get(0)?.ruleRedudence
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.rewardScore = data?.inspList?.get(0)?.rewardScore
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.singleMoney = data?.inspList?.get(0)?.singleMoney
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.moneyTimes = data?.inspList?.get(0)?.moneyTimes
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.version = data?.inspList?.get(0)?.version
        }
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.errorList != null) mCruiseViewModel!!.errorList!!.postValue(detailList)
        }
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.errorModifyData != null) mCruiseViewModel!!.errorModifyData!!.postValue(detailList[detailPosition])
        }
        val `object`: CruisePatrolCommon? = mCruiseViewModel?.mCruiseData?.getValue()
        `object`?.setNewScore(data?.getScore(), data?.getTotalScore())
        val score1: Double? = `object`?.score
        val total: Double? = `object`?.totalScore
        KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :" + score1 + ", total:" + total)
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.mCruiseData != null) mCruiseViewModel!!.mCruiseData!!.postValue(`object`)
        }
    }

    /**
     * Closes all four score dialogs, copies the returned values into the row, updates group and
     * item scores through updateCategory and reposts the list, the row and the overall score.
     */
    override fun saveV1RedudenceSuccess(position: Int, data: LiveCheckResult) {
        KLog.i("CruiseErrorFragment", "saveV1RedudenceSuccess~ set " + position + " currentScore:" + data?.getScore() + ",totalScore:" + data?.getTotalScore())
        if (mScoreDialog != null) {
            mScoreDialog!!.dismiss()
        }
        if (mScoreCountDialog != null) {
            mScoreCountDialog!!.dismiss()
        }
        if (mRedudenceDialog != null) {
            mRedudenceDialog!!.dismiss()
        }
        if (mScoreExtraDialog != null) {
            mScoreExtraDialog!!.dismiss()
        }
        detailPosition = position
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.times = data?.inspList?.get(0)?.times ?: 0
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.money = data?.inspList?.get(0)?.money
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.score = data?.inspList?.get(0)?.score
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.cfgExtraScore = data?.inspList?.get(0)?.extraScore
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.singleMoney = data?.inspList?.get(0)?.singleMoney
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.moneyTimes = data?.inspList?.get(0)?.moneyTimes
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.ruleRedudence = data?.inspList?.get(0)?.ruleRedudence
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.rewardScore = data?.inspList?.get(0)?.rewardScore
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.version = data?.inspList?.get(0)?.version
        }
        // Spreads the new score tree over the group headers and items before the list is posted,
        // so one refresh shows all of them.
        updateCategory(data?.getScoreDetail())
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.errorList != null) mCruiseViewModel!!.errorList!!.postValue(detailList)
        }
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.errorModifyData != null) mCruiseViewModel!!.errorModifyData!!.postValue(detailList[detailPosition])
        }
        val `object`: CruisePatrolCommon? = mCruiseViewModel?.mCruiseData?.getValue()
        `object`?.setNewScore(data?.getScore(), data?.getTotalScore())
        val score1: Double? = `object`?.score
        val total: Double? = `object`?.totalScore
        KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :" + score1 + ", total:" + total)
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.mCruiseData != null) mCruiseViewModel!!.mCruiseData!!.postValue(`object`)
        }
    }

    /**
     * Walks two levels of the score tree. Direct children match header rows by id and set score
     * and allTotalScore; their children match any row by id and set score, parentScore (the
     * group's score) and allTotalScore (the overall score).
     */
    private fun updateCategory(scoreDetail: LiveCheckResult.ScoreDetail?){
        KLog.i(CruiseErrorFragment::class.java.simpleName,"updateCategory() scoreDetail:"+scoreDetail)
        scoreDetail?.children?.forEach {
            detailList.forEach { item ->
                // 17: category row
                if (item.viewHolderType == 17 && item.viewShopId == it?.id) {
                    item.score = it?.showScore
                     item.allTotalScore = it?.totalScore
                    KLog.i(CruiseErrorFragment::class.java.simpleName, "update 分类 id~" + item.viewShopId + " score: " + it?.showScore + " /" + it?.totalScore)
                }
            }
            it?.children?.forEach { detail ->
                detailList.forEach { item ->
                    if (item.viewShopId == detail?.id) {
                        item.score = detail?.showScore
                        item.parentScore = it?.showScore
                        item.allTotalScore = scoreDetail?.showScore
                        KLog.i(
                            CruiseErrorFragment::class.java.simpleName,
                            "update 点检项 ===>id~" + item.viewShopId + " score: " + detail?.showScore + " /" + detail?.totalScore
                        )
                    }
                }

            }

        }

    }


    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View) {

    }


    /**
     * Shows the loading view and sends the check through the presenter with a mutable copy of the
     * rules and the current template flag. Results arrive in saveLiveCheckPointsSuccess or
     * saveLiveCheckPointsError.
     */
    private fun saveLiveCheckPoints(rulePosition: Int, isChecked: Boolean, position: Int, parentId: String?, taskId: String?, detailId: String?, status: Int, oldStatus: Int, rulesList: List<CruiseRulesBo>?, oldScore: String?, newScore: String?, isScoreModified: Boolean, isRequiredLiveRect: Int) {

        KLog.i(CruiseErrorFragment::class.java.simpleName, "saveLiveCheckPoints taskId:" + taskId + " detailId:" + detailId)
        binding?.cruiseShopLayoutStateView?.showLoading()
        presenter?.saveLiveCheckPoints(context, rulePosition, isChecked, position, 0, parentId, taskId, detailId, status, oldStatus, rulesList?.toMutableList(), null, 0, isTemplate, oldScore, newScore, isRequiredLiveRect)

    }

    /**
     * Replaces task and shop ids after creation and passes the shop id to the adapter.
     */
    fun setPlanInfos(taskId: String?, _shopId: String?) {
        KLog.i(CruiseErrorFragment::class.java.simpleName, "nole  设置taskId:"+taskId+" ,shopId:"+shopId)
        mTaskId = taskId
        shopId = _shopId
        // A null shop id becomes 0 here, while initialize uses -1; a non-numeric id makes toInt
        // throw.
        detailAdapter?.shopId = _shopId?.toInt() ?: 0
    }

    /**
     * The callback is used directly, so hosts must set it before row actions that rely on it.
     */
    fun setCallBack(callBack: ICruiseShopFragmentCallBack?) {
        this.callBack = callBack
    }


    override fun createLiveCheckTaskStart() {
    }

    override fun createLiveCheckTaskSuccess(result: CruiseCreateLiveTaskResult) {
    }

    override fun createLiveCheckTaskError(resultCode: String) {
    }

    override fun postDetailListSuccess(data: CruiseShopObj?) {
    }

    override fun refreshToken(isSuccess: Boolean, userToken: UserToken?, callback: String?) {

    }

    override fun getShopInformation(shopInformation: CruiseShopInformationBean?) {

    }

    /**
     * Only the message is shown; the score dialog stays open so the user can correct the value.
     */
    override fun saveLiveCheckPointsScoreError(errorMessage: String, isHandler: Boolean) {
        SnackbarUtils.showCommit(binding.cruiseShopLayout, errorMessage)

    }

    override fun saveLiveCheckPointsError(errorMsg: String) {
    }

    override fun saveLiveCheckPointsSuccess(position: Int) {

    }

    override fun saveLiveCheckPointsSuccess(position: Int, message: String, list: MutableList<CruiseShopParentListPic>) {

    }

    override fun getParentViewShopByTemplateId(result: List<SubscribeEntity>?) {
    }



    override fun getLastLiveCheckDate(s: String) {
    }

    override fun getEvaluation(evaluations: List<CruiseOverviewEvaluationBean>?) {
    }

    /**
     * Opens the problem merge page with the returned problem ids under "extra_id".
     */
    override fun getMonthUnqualified(problemIds: String?) {
        val bundle = Bundle()
        bundle.putString("extra_id",problemIds)
        OvoRouter.build("/libproblem/MergeProblemActivity")
            .with(bundle)
            .navigation()

    }

    override fun getCruiseLiveTaskSuccess(result: CruiseLiveTaskResult?, isPost: Boolean) {
        KLog.i(CruiseErrorFragment::class.java.simpleName,"getCruiseLiveTaskSuccess~")
    }

    override fun getCruiseLiveTaskError(errorMessage: String) {
        ToastUtil.showToast(requireActivity(), errorMessage)
    }

    /**
     * Writes money, single money, times and version into the row at detailPosition, which
     * onScoreMoneyAction set before opening the dialog.
     */
    override fun saveLiveCheckPointsMoneySuccess(oldMoney: String, newMoney: String, data: LiveCheckResult) {
            mMoneyDialog?.dismiss()

        detailList.get(detailPosition)?.money = data?.inspList?.get(0)?.money
        detailList.get(detailPosition)?.singleMoney = data?.inspList?.get(0)?.singleMoney
        detailList.get(detailPosition)?.moneyTimes = data?.inspList?.get(0)?.moneyTimes
        detailList.get(detailPosition)?.version = data?.inspList?.get(0)?.version

        mCruiseViewModel?.errorList?.postValue(detailList)
        mCruiseViewModel?.errorModifyData?.postValue(detailList.get(detailPosition))

        SnackbarUtils.showCommit(binding.cruiseShopLayout, R.string.save_success)
    }

    override fun getDepContentList(depContentlist: List<DepContentBean>?) {
    }

    /**
     * Hands the loaded standard pictures to the host; the returned item id is not passed on.
     */
    override fun getCruiseStandardTaskSuccess(dbViewShopId: String, standardBean: ShopStandardBean, standardDesc: String, hasIssueLight: Boolean) {
        callBack?.onShowStandardPics(standardBean,standardDesc,hasIssueLight)

    }

    override fun getCruiseStandardTaskError(errorMessage: String, standardDesc: String) {
        ToastUtil.showToast(requireActivity(), errorMessage)
    }


    /**
     * Saves the values that getArgumentParams reads back. The list argument and dataList are not
     * saved, so a recreated fragment starts with dataList null and reads the preference cache.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            outState.putInt("INTENT_TAG_TYPE", this.isTemplate)
            outState.putInt("type", this.checkType)
            outState.putString("id", mTaskId)
            outState.putString("extra_id", this.templateId)
            outState.putString("INTENT_SHOP_ID", this.shopId)
            // Written as true in every case, so the restored fragment treats the task as history.
            outState.putBoolean("boolean", true)
            outState.putString("tab_message", this.address)
            outState.putString("picture", this.filePath)
            outState.putSerializable("shop_list", this.mShopListObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getReportNum(num: Int) {

    }

    override fun getUnfinishedProblems(result: CruiseOverviewProblemBean?) {


    }

    override fun beatchCheckItemError(msg: String) {
    }

    override fun beatchCheckItemSuccess(beatchChecks: List<CruiseBeatchCheckBean>?, isCoordinate: Boolean) {
    }

    override fun saveShopLocation() {

    }

}
