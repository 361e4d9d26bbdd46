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

class CruiseErrorFragment :
    BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorBinding>(),
    ICruiseShopView {

    private var mShopListObj: ShopListObj? = null
    var bottomShareDialog: BottomShareDialog? = null
    private var mTaskId: String? = null
    private var shopId: String? = null
    private var dataList: List<ElemeGroupedItem>? = null
    private var detailAdapter: CruiseDetailAdapter? = null
    private var callBack: ICruiseShopFragmentCallBack? = null
    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    private var rxBusOSSDisposable: RxBusResultDisposable<OssManagerEvent>? = null
    private var isHistory = false
    private var address: String? = null
    private var isTemplate = 0
    private var oldIsTemplate = 0
    private var checkType = 0
    private var viewType = 0
    private var filePath: String? = null
    private var templateId: String? = null

    private var videoManager: VideoManager? = null

    val detailList: MutableList<CruiseShopDBviewListObj> = ArrayList()
    private val parentId = "2198"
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
    private var detailPosition = 0
    private var isOperate = true
    private val picNum = 30

    private var mCruiseViewModel: CruiseShopViewModel? = null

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

                saveLiveCheckPoints(
                    rulePosition,
                    isChecked,
                    position,
                    parentId,
                    mTaskId,
                    viewShopId, 0, oldStatus,
                    detailList?.get(position)?.rulesBoList, null, null, false,
                    detailList?.get(position)?.isRequiredLiveRect() ?: 0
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
                viewShopId: String?,
                viewShopName: String?,
                rulesBoList: List<CruiseRulesBo?>?,
                description: String?
            ) {

            }

            override fun onShare(viewShopId: String?, viewShopName: String?) {
                mCruiseViewModel?.viewShopIdData?.postValue(CruiseViewShopBean(viewShopId))
                if (bottomShareDialog == null) {
                    bottomShareDialog = BottomShareDialog(mActivity)
                }
                bottomShareDialog?.setData(
                    mShopListObj?.name,
                    viewShopName,
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/checkconfig/index.html#/share?" +
                        "taskId=" + mTaskId + "&inspectionItemId=" + viewShopId + "&nToken=" + AppDataAttach.getUser()?.token,
                    true
                )
                bottomShareDialog?.showDialog()
            }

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
                presenter?.saveLiveCheckV1(
                    context,
                    position, destStatus,
                    mTaskId, data?.viewShopId, -1, data?.rulesBoList, changeList,
                    if (checkType == 2) data?.inspectorRemark else data?.description,
                    detailList?.get(position)?.getVersion(),
                    data?.reformInfo, data?.isRequiredLiveRect() ?: 0, data?.scoreOptions,
                    isFromRemark = checkType == 2
                )
            }


            override fun onAddPic(
                list: MutableList<CruiseShopParentListPic?>?,
                position: Int
            ) {
            }

            override fun onDeleteMessageAction(position: Int, detailId: String, message: String?) {
                KLog.i(TAG, "onDeleteMessageAction()~")
                try {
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

                            detailList?.removeAt(position)
                            if (removeCount == 2) {
                                detailList?.removeAt(position - 1)
                            }
                            mCruiseViewModel?.errorList?.postValue(detailList)
                            mCruiseViewModel!!.errorDeleteData?.postValue(data)

                        }.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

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
                        detailList?.get(position)?.isRelateAi() == 1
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
                        "putt TRANSIT_REFORM_DEFAULT expire day: ${detailList?.get(position)?.defaultReformInfo?.getExpireDays()}"
                    )
                    if (checkType == 1) { /*调转接口，远程巡店快拍路由*/
                        KLog.i(TAG, "远程巡店快拍！router here!")
                        callBack?.onQuickPhoto(transitionName, bundle)

                    } else { //直接拍摄
                        KLog.i(TAG, "现场巡店快拍！router here!")
                        takeVideo(position)
                    }
                } else {
                    chooseImageLocal(position)
                }
            }

            override fun setPhotoAction(transitionName: String?, bundle: Bundle, position: Int) {
                detailPosition = position
                bundle.putString("taskId", mTaskId)
                bundle.putSerializable(
                    "reform_info_default",
                    detailList?.get(position)?.defaultReformInfo
                )
                KLog.i(
                    TAG,
                    "putt TRANSIT_REFORM_DEFAULT expire day: ${detailList?.get(position)?.defaultReformInfo?.getExpireDays()}"
                )
                callBack?.onClickPhoto(this@CruiseErrorFragment.view, transitionName, bundle)
            }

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
                if (PatrolUtils.isNeedPicUpLoad(data?.needUpPicture, isSpotInspection)) {
                    val picCountError =
                        data?.isRequiredPictureCountSatisfied(tmpPicList)?.not() ?: false
                    val videoCountError =
                        data?.isRequiredVideoCountSatisfied(tmpPicList)?.not() ?: false
                    if (picCountError && videoCountError) {

                        ToastUtil.showToast(
                            requireContext(),
                            getString(
                                R.string.task_at_least_upload_picture_video,
                                data?.getPictureCount(tmpPicList) ?: 0,
                                data?.getRequiredPicturesNums() ?: 0,
                                data?.getVideoCount(tmpPicList) ?: 0,
                                data?.getRequiredVideosNums() ?: 0
                            )
                        )
                        return
                    } else if (picCountError) {
                        ToastUtil.showToast(
                            requireContext(), getString(
                                R.string.task_at_least_upload_picture,
                                data?.getPictureCount(tmpPicList) ?: 0,
                                data?.getRequiredPicturesNums() ?: 0
                            )
                        )
                        return
                    } else if (videoCountError) {
                        ToastUtil.showToast(
                            requireContext(), getString(
                                R.string.task_at_least_upload_video,
                                data?.getVideoCount(tmpPicList) ?: 0,
                                data?.getRequiredVideosNums() ?: 0
                            )
                        )
                        return
                    }
                }

                KLog.i(
                    TAG, "update new pic list size:${tmpPicList.size}~,saveLiveCheckV1Pics()~"
                )

                presenter?.saveLiveCheckV1Pics(
                    requireContext(),
                    detailPosition,
                    viewShopStatus = isSpotInspection,
                    taskId = mTaskId,
                    viewShopId = data?.viewShopId,
                    version = detailList?.get(position)?.getVersion(),
                    picList = tmpPicList,
                    scoreOptions = data?.scoreOptions
                )
            }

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

            override fun onShowStandardPicture(
                dbViewShopId: String?,
                standardDesc: String?,
                hasIssueLight: Boolean
            ) {
                presenter?.getCruiseStandardPic(context, this@CruiseErrorFragment, shopId,
                    dbViewShopId, standardDesc, hasIssueLight)
            }

            override fun playHistoryVideo(
                deivesCode: String?,
                startTime: String?,
                endTime: String?,
                aiExecuteDateBean: AiExecuteDateBean?
            ) {
                callBack?.playHistoryVideo(deivesCode, startTime, endTime)
            }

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

    companion object {
        const val EXTRA_IS_OPERATE = "is_operate"

        private const val TAG = "CruiseErrorFragment"
        private val GET_PARENT = 1024 * 4
        private val GET_DBVIEW = GET_PARENT + 2
        private val SAVE_POINT_SCORE = GET_PARENT + 5

    }

}
