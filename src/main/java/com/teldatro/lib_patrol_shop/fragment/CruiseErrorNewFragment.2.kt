package com.teldatro.lib_patrol_shop.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseErrorAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.dialog.CheckAllTalkDialog
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.BottomShareDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.model.cruise.CruiseReportBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseViewShopBean
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.result.obj.RulesObj
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import java.io.Serializable

class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(), ICruiseShopView {

    private var mTaskId: String? = null
    private var shopId: String? = null

    private var detailAdapter: CruiseErrorAdapter? = null

    private var callBack: ICruiseShopFragmentCallBack? = null

    private var checkType: Int = 0

    //故障列表数据
    private val detailList: MutableList<CruiseShopDBviewListObj?> = ArrayList()

    var mCruiseViewModel: CruiseShopViewModel? = null
    private val parentId: String = "2198"

    private var mShopListObj: ShopListObj? = null

    //当前详情
    private var detailPosition = 0
    private var mRulePosition = -1
    private var isOperate = true
    private var pageType = PAGE_TYPE_FINISH

    private var mCallBack: CruiseDetailAdapter.ICruiseDetailActionCallback = object : CruiseDetailAdapter.ICruiseDetailActionCallback {
        /**
         * 评分加减
         */
        override fun onScoreAction(position: Int, detailId: String, scoreTitle: String, score: String, evaluationScore: String) {
            detailPosition = position
            KLog.i("CruiseErrorFragment", ",~position: $position~ detailPosition:$detailPosition,detailId:$detailId")
            getPresenter()
                    ?.saveLiveCheckPointsScore(
                            context, mTaskId, detailId, score,
                            score, true, detailPosition,
                            detailList[position]?.version)
        }

        /**
         * 打开评分规则弹窗
         */
        override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
            callBack?.onShowRuleDescription(data)
        }

        /**
         * 故障保存选项
         */
        override fun savePointsAction(position: Int, rulePosition: Int, isChecked: Boolean, viewShopId: String, oldStatus: Int) {
            saveLiveCheckPoints(rulePosition, isChecked, position, parentId, mTaskId, viewShopId, 0, oldStatus,
                    detailList[position]?.rulesBoList, null, null, false, detailList[position]?.isRequiredLiveRect?:0)
        }


        override fun onOpenCheckDialog(data: CruiseShopDBviewListObj?) {
            super.onOpenCheckDialog(data)
            val checkAllTalkDialog = CheckAllTalkDialog(mActivity, data, shopId?.toIntOrNull() ?: -200)
            checkAllTalkDialog.setCancelable(true)
            checkAllTalkDialog.show(requireActivity().supportFragmentManager, "tips_dialog")
        }


        /**
         * 案例分析
         */
        override fun onCaseAnalysis(position: Int, data: CruiseShopDBviewListObj?) {
            KLog.i("CruiseErrorFragment", "onCaseAnalysis~" + data?.viewShopName + ",issuseLightId:" + data?.issueLightId + ",taskID:" + mTaskId)
            if (!data?.issueLightId.isNullOrEmpty()) {
                KLog.i("CruiseErrorFragment", "取消案例❌~issueId：" + data?.issueLightId)
                getPresenter().cancelCaseAnalysis(position, data?.issueLightId)
            } else {
                KLog.i("CruiseErrorFragment", "添加案例➕")
                getPresenter().addCaseAnalysis(position, mTaskId, data?.viewShopId)
            }
        }

        /**
         * 二次列表项变化 数据回调
         */
        override fun onDetailItemChange(position: Int, data: CruiseShopDBviewListObj?, destStatus: Int, changeList: List<ScoreOptions>?) {
            KLog.i("CruiseErrorFragment", "onDetailItemChange pos->" + position + " taskID:" + mTaskId
                    + " detailId: " + data?.viewShopId + ",stutas:" + data?.viewShopStatus
                    + " destStatus:" + destStatus)
            if (changeList.isNullOrEmpty() && (data?.viewShopStatus == destStatus)) {//直接更新
                KLog.i("CruiseErrorFragment", "changeList is null or empty ，直接更新!binding.linkage.updateSecondListAt($position)")
                detailAdapter?.notifyItemChanged(position) ?: return
            } else { //修改状态后的请求处理
                startDialog(getString(R.string.waitting_tips))
                val choiceOption = changeList?.get(0)
                val description = if (checkType == 2) data?.inspectorRemark else data?.description
                getPresenter()?.saveLiveCheckItemV1(context, position, destStatus, mTaskId,
                        data?.viewShopId, -1, data?.rulesBoList, choiceOption?.score,
                        choiceOption?.id, description, data?.version, data?.getReformInfo(),
                        data?.isRequiredLiveRect?:0, checkType == 2)
            }
        }

        /**
         * 详情规则变化回调
         */
        override fun onDetailRulesChange(position: Int, data: CruiseShopDBviewListObj?,
                                         destStatus: Int, changeList: List<CruiseRulesBo>?) {
            detailPosition = position
            KLog.i("CruiseErrorFragment", "onDetailRulesChange taskID:" + mTaskId + " detailId: " + data?.viewShopId
                    + " ,{" + data?.viewShopName + "}, destStatus:" + destStatus + " ,changeList:" + changeList?.size)

            if (changeList.isNullOrEmpty() && (data?.viewShopStatus == destStatus)) {//直接更新
                KLog.i("CruiseErrorFragment", "changeList is null or empty ，直接更新!binding.linkage.updateSecondListAt($position)")
                detailAdapter?.notifyItemChanged(position) ?: return
            } else {
                startDialog(getString(R.string.waitting_tips))
                val description = if (checkType == 2) data?.inspectorRemark else data?.description
                getPresenter()?.saveLiveCheckV1(context, position,
                        destStatus, mTaskId, data?.viewShopId, -1,  data?.rulesBoList, changeList,
                        description, detailList[detailPosition]?.version, data?.getReformInfo(), data?.isRequiredLiveRect?:0, null, getCcIds(destStatus, data),
                        checkType == 2)
            }
        }

        /**
         * 项目选项变化回调
         */
        override fun setRadioGroupAction(rulesAdapter: CruiseShopRulesChangeAdapter, position: Int,
                                         checkedId: Int, oldStatus: Int, data: CruiseShopDBviewListObj,
                                         oldScore: String, newScore: String) {
            KLog.i("CruiseErrorFragment", "setRadioGroupAction()~")
            setRadioGroupCheck(rulesAdapter, position, checkedId, oldStatus, data, oldScore, newScore)
        }


        override fun statisticsAction(data: CruiseShopDBviewListObj?) {
            KLog.i("CruiseErrorFragment", "statisticsAction(CruiseShopDBviewListObj data) ~")
        }

        // 评分回调
        override fun onScoreChangeAction(oldScore: String?, newScore: String?) {
            KLog.i("CruiseErrorFragment", "onScoreChangeAction# 评分变化回调.~")
        }

        override fun setPhotoAction(transform: String?, bundle: Bundle, position: Int) {
            detailPosition = position
            bundle.putString("taskId", mTaskId)
            bundle.putSerializable("reform_info_default", detailList[position]?.defaultReformInfo)
            bundle.putString("extra_prompt_tips", detailList[position]?.promptText)
            bundle.putBoolean("allowModifyProblemEndTime", detailList[position]?.allowModifyProblemEndTime?:false)
            KLog.i("CruiseErrorFragment", "setPhotoAction # putt TRANSIT_REFORM_DEFAULT item tips:" + detailList[position]?.promptText
                    + " expire day: " + detailList[position]?.defaultReformInfo?.expireDays)
            callBack?.onClickPhoto(view, transform, bundle)
        }

        override fun onDescRequiredAction(rulePosition: Int, view: View?, transform: String?, bundle: Bundle, position: Int) {
            KLog.i("CruiseErrorFragment", "onDescRequiredAction~")
            mRulePosition = rulePosition
            detailPosition = position
            bundle.putString("taskId", mTaskId)
            bundle.putString("extra_prompt_tips", detailList[position]?.promptText)
            bundle.putBoolean("allowModifyProblemEndTime", detailList[position]?.allowModifyProblemEndTime?:false)
            // problem点拍照
            callBack?.onClickPhoto(view, transform, bundle)
        }

        override fun onPicDelete(position: Int, picIndex: Int) {
            super.onPicDelete(position, picIndex)
            KLog.i("CruiseErrorFragment", "onPicDelete(position: $position, picIndex: $picIndex) ")
            detailPosition = position
            val shopInspectionEvaluationData = detailList[detailPosition]
            val pictureMap = mutableListOf<CruiseShopParentListPic>()
            shopInspectionEvaluationData?.pictureList?.forEach { pictureContent ->
                pictureMap.add(pictureContent)
            }
            if (picIndex < pictureMap.size) {
                pictureMap.removeAt(picIndex)
            }
            //删除图片走当前自己的图片
            val currentStatus = shopInspectionEvaluationData?.viewShopStatus ?: 2
            if (PatrolUtils.isNeedPicUpLoad(shopInspectionEvaluationData?.needUpPicture,
                            currentStatus)) {
                val isPictureRequired = shopInspectionEvaluationData?.isRequiredPictureCountSatisfied(pictureMap)?.not()?:false
                val isVideoRequired = shopInspectionEvaluationData?.isRequiredVideoCountSatisfied(pictureMap)?.not()?:false
                when {
                    isPictureRequired && isVideoRequired -> {
                        ToastUtil.showToast(requireContext(),
                                getString(R.string.task_at_least_upload_picture_video, shopInspectionEvaluationData?.getPictureCount(pictureMap)?:0, shopInspectionEvaluationData?.requiredPicturesNums?:0, shopInspectionEvaluationData?.getVideoCount(pictureMap)?:0, shopInspectionEvaluationData?.requiredVideosNums?:0))
                        return
                    }
                    isPictureRequired -> {
                        ToastUtil.showToast(requireContext(),
                                getString(R.string.task_at_least_upload_picture, shopInspectionEvaluationData?.getPictureCount(pictureMap)?:0,shopInspectionEvaluationData?.requiredPicturesNums?:0))
                        return
                    }
                    isVideoRequired -> {
                        ToastUtil.showToast(requireContext(),
                                getString(R.string.task_at_least_upload_video, shopInspectionEvaluationData?.getVideoCount(pictureMap)?:0, shopInspectionEvaluationData?.requiredVideosNums?:0))
                        return
                    }
                }
            }
            KLog.i("CruiseErrorFragment", "update new pic list size:" + pictureMap.size + "~,saveLiveCheckV1Pics()~")
            getPresenter()?.saveLiveCheckV1Pics(requireContext(), detailPosition,
                    currentStatus, mTaskId, shopInspectionEvaluationData?.viewShopId, detailList[detailPosition]?.version, pictureMap)
        }


        override fun onShowItemReport(viewShopId: String?, informationReportList: List<CruiseReportBean>?) {
        }

        override fun onChildLongPressAction(position: Int, data: CruiseShopDBviewListObj?, isPressed: Boolean?) {
            super.onChildLongPressAction(position, data, isPressed)
            isRightRvEnable = isPressed != true
            binding.swipeRecyclerView.isSwipeItemMenuEnabled = isRightRvEnable
        }

        override fun onAddPic(list: List<CruiseShopParentListPic>?, position: Int) {
        }

        override fun onSendProblemAction(viewShopId: String?, viewShopName: String?, rulesBoList: List<CruiseRulesBo>?, description: String?) {
            val bundle = Bundle()
            bundle.putString("id", mTaskId)
            bundle.putSerializable("shop_list", mShopListObj)
            val data = RulesObj().apply {
                id = viewShopId
                name = viewShopName
            }
            bundle.putSerializable("data", data)
            if (!rulesBoList.isNullOrEmpty()) {
                kotlin.run {
                    val tempObj = mutableListOf<RulesObj>()
                    rulesBoList.forEach { bo ->
                        tempObj.add(RulesObj()
                                .apply {
                                    id = bo.ruleId
                                    name = bo.ruleName
                                })
                    }
                    bundle.putSerializable("jsonstr", tempObj as Serializable)
                }
            }
            bundle.putString("tab_message", description)
            OvoRouter.build("/libproblem/ProblemCreateActivity")
                    .with(bundle)
                    .navigation()
        }

        override fun onScoreMoneyAction(position: Int, editMoney: String?, data: CruiseShopDBviewListObj?, moneyTimes: Int?) {
            KLog.i("CruiseErrorFragment", "onScoreMoneyAction~position:" + position + ",editMoney:" + editMoney + " , old money:" + data?.evaluationMoney + ",times:" + moneyTimes)
            detailPosition = position
            getPresenter()?.saveLiveCheckPointsMoney(context, mTaskId,
                    data?.viewShopId, editMoney, data?.evaluationMoney ?: "", moneyTimes?.toString(), data?.version)
        }


        override fun onDeleteMessageAction(position: Int, detailId: String, message: String?) {
            KLog.i("CruiseErrorFragment", "onDeleteMessageAction()~")
            kotlin.run {
                try {
                    AlertDialog.Builder(requireActivity())
                            .setMessage(if (CompanyConfigUtils.isDescRequired(requireActivity())) R.string.cruise_delete_photo_info else R.string.cruise_delete_all_info).setCancelable(true)
                            .setNegativeButton(R.string.cancel) { dialog, which ->
                                dialog.dismiss()
                            }
                            .setPositiveButton(R.string.commit) { dialog, which ->

                                var tempCount = 0
                                val data = detailList[position]
                                KLog.i("CruiseErrorFragment", "saveLiveCheckPoints taskId:" + mTaskId + " detailId:" + detailId)
                                for (i in detailList.indices) {
                                    if (detailList[i]!!.parentEvaluationId == detailList[position]!!.parentEvaluationId) {
                                        if (detailList[i]!!.viewHolderType == 17) {
                                            detailList[i]!!.childNum -= 1
                                        }
                                        tempCount++

                                    }
                                }
                                detailList.removeAt(position)
                                if (tempCount == 2) {
                                    // 只两个子类的情况下，删除父类
                                    detailList.removeAt(position - 1)
                                }
                                mCruiseViewModel?.getErrorList()?.postValue(detailList)
                                mCruiseViewModel!!.getErrorDeleteData()?.postValue(data)
                                mHandler?.postDelayed({ getCheckPoints() }, 1000)


                            }
                            .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }

        override fun quickPhotoAction(transform: String?, bundle: Bundle, position: Int) {
            detailPosition = position
            if (position < detailList.size) {
                detailPosition = position
            }
            KLog.i("CruiseErrorFragment", bundle.getBoolean("boolean", false)
                            .let { "isCameraClick:$it" })
            if (bundle.getBoolean("boolean", false)) {
                bundle.putString("taskId", mTaskId)
                bundle.putBoolean("isAI", detailList[position]?.isRelateAi == 1)
                bundle.putSerializable("reform_info", detailList[position]?.reformInfo)
                bundle.putSerializable("reform_info_default", detailList[position]?.defaultReformInfo)
                KLog.i("CruiseErrorFragment", "putt TRANSIT_REFORM_DEFAULT expire day: " + detailList[position]?.defaultReformInfo?.expireDays)
                if (checkType == 1) {
                    KLog.i("CruiseErrorFragment", "远程巡店快拍！router here!")
                    callBack?.onQuickPhoto(transform, bundle)
                } else {
                    KLog.i("CruiseErrorFragment", "现场巡店快拍！router here!")
                    takeVideo(position)
                }
            } else {

                //拍摄图片的逻辑
                bundle.getInt("operate_more_type", 0)
                    .let {
                        KLog.i("CruiseErrorFragment", "quickPhotoAction()~#operateType:" + it)
                        if (it == CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP.ordinal) {
                            KLog.i("CruiseErrorFragment", "operateType:" + it)
                            takeTempdb(position)
                        } else if (it == CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY.ordinal) {
                            KLog.i("CruiseErrorFragment", "operateType:" + it)
                            takePhoto(position)
                        } else {
                            chooseImageLocal(position)
                        }
                    }

            }

        }

        /**
         * itemView 被点击
         */
        override fun onRadioGroupAction(position: Int) {
            KLog.i("CruiseErrorFragment", "onRadioGroupAction()~")
            try {
                if (detailList[position]?.isComplete == false) {
                    detailList[position]?.isComplete = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onScoreCountAction(position: Int, detailId: String, scoreTitle: String, count: Int, evaluationScore: String) {
            detailPosition = position
            KLog.i("CruiseErrorFragment",  "showScoreSCountDialog~position: " + position + "~ detailPosition:" + detailPosition)
            getPresenter()
                    ?.saveLiveCheckPointsScore(context, mTaskId, detailId, null, count.toString(), true,
                            detailPosition, detailList[detailPosition]?.version, count)
        }


        override fun onScoreExtraAction(position: Int, detailId: String, scoreTitle: String, extraScore: String?, maxRewardScore: String?) {
            KLog.i("CruiseErrorFragment", "onScoreExtraAction~")
            detailPosition = position
            getPresenter()?.saveLiveCheckRedudence(detailPosition, CruiseShopParamsSet.saveScoreExtra(mTaskId, detailId, extraScore?:"0",detailList[position]?.version))
        }


        override fun onScoreRemove(position: Int, detailId: String, scoreTitle: String, ruleRedudence: String?, maxRedudence: String?) {
            KLog.i("CruiseErrorFragment", "onScoreRemove~" + position + ", id:" + detailId + "," + scoreTitle + ",ruler redudence :" + ruleRedudence + " ,max redudence:" + maxRedudence)
            detailPosition = position
            getPresenter()?.saveLiveCheckRedudence(detailPosition, CruiseShopParamsSet.run {
                saveLiveCheckPointsScore(mTaskId, detailId, version = detailList[position]?.version, score = ruleRedudence, evaluation = null)
            })

        }

        override fun  onShare(viewShopId: String?, viewShopName: String?) {
            mCruiseViewModel?.getViewShopIdData()?.postValue(CruiseViewShopBean(viewShopId = viewShopId))
            if (null == bottomShareDialog) {
                bottomShareDialog = BottomShareDialog(mActivity)
            }
            bottomShareDialog?.setData(mShopListObj?.name, viewShopName, "${WebViewIntentUtils.getBaseHttpsUrl()}webview/checkconfig/index.html#/share?taskId=$mTaskId&inspectionItemId=$viewShopId&nToken=${AppDataAttach.getUser()?.token}",true)
            bottomShareDialog?.showDialog()
        }

        override fun onShowStandardPicture(dbViewShopId: String?, standardDesc: String?, hasIssueLight: Boolean) {
            getPresenter()?.getCruiseStandardPic(context, this@CruiseErrorNewFragment, shopId, dbViewShopId, standardDesc, hasIssueLight)
        }

        override fun onQualifiedMonth(viewShopId: String?) {
            getPresenter().getMonthUnqualified(shopId, viewShopId)
        }

        override fun onQualifiedQuarter(viewShopId: String?) {
            super.onQualifiedQuarter(viewShopId)
            getPresenter().getQuarterUnqualified(shopId, viewShopId)
        }

        override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?,aiExecuteDateBean: AiExecuteDateBean?) {
            callBack?.playHistoryVideo(deviceId, startTime, endTime)
        }

        override fun saveToAlbum(position: Int, picIndex: Int) {
            KLog.i("CruiseErrorFragment", "saveToAlbum position: $position, picIndex: $picIndex")
            saveToLocalAlbum(position, picIndex)
        }

        override fun onDeleteInstrospectionMessageAction(position: Int, detailId: String, message: String?) {
        }

        override fun onKeyCardClick(position: Int, evaluationId: String?) {
        }

    }


    interface ICruiseShopFragmentCallBack {
        fun onShowRuleDescription(data: CruiseShopDBviewListObj?)
        fun onFailPictureSuccesss(position: Int, createTime: String?)
        fun onClickPhoto(view: View?, transform: String?, bundle: Bundle)
        fun onQuickPhoto(transform: String?, bundle: Bundle)
        fun onShowStandardPics(dbShopId: String?, dbShopName: String?, standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean)
        fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?)
    }

    private var cruseTempResultList: MutableList<PhotoInfo> = mutableListOf()
    private var cruseTempdbPhotoList: MutableList<CruiseTempdbPhoto> = mutableListOf()
    private val picNum = 30 //quick 最大选择数量
    private var isRightRvEnable = true
    private var forwardType = 1
    private var bottomShareDialog: BottomShareDialog? = null///底部分享弹窗

    private val operateList: MutableList<User> = mutableListOf()
    private var viewModelType = 11 //数据viewmodel存储来源


}
