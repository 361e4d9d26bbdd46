package com.teldatro.lib_patrol_shop.fragment

import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseErrorAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.DepContentBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.oss.OssConstant
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.FileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import com.lorletia.business.data.modle.UserToken
import org.greenrobot.eventbus.EventBus

class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(), ICruiseShopView {

    private var mTaskId: String? = null
    private var shopId: String? = null
    private var isTemplate = 0
    private var checkType: Int = 0
    private var templateId: String? = null
    private var address: String? = null
    private var filePath: String? = null
    private var mShopListObj: ShopListObj? = null
    private var detailAdapter: CruiseErrorAdapter? = null
    val detailList = mutableListOf<CruiseShopDBviewListObj>()
    private var callBack: ICruiseShopFragmentCallBack? = null
    private var detailPosition = 0
    internal var mCruiseViewModel: CruiseShopViewModel? = null
    private var mMoneyDialog: MaterialDialog? = null


    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {

    }


    override fun saveLiveCheckPointsMoneySuccess(oldMoney: String?, newMoney: String?, data: LiveCheckResult?) {
        mMoneyDialog?.dismiss()

        // Writes into the row at detailPosition, which only saveToLocalAlbum sets here. Only the
        // first entry of inspList is copied; a non-null but empty inspList makes get(0) throw.
        detailList[detailPosition].money = data?.inspList?.get(0)?.money
        detailList[detailPosition].singleMoney = data?.inspList?.get(0)?.singleMoney
        detailList[detailPosition].moneyTimes = data?.inspList?.get(0)?.moneyTimes
        detailList[detailPosition].version = data?.inspList?.get(0)?.version
        // The posted value is the detailList instance itself, so observers see later edits to its
        // rows, including scoreDetail below.
        mCruiseViewModel?.errorList?.postValue(detailList)

        detailList[detailPosition].scoreDetail = data?.scoreDetail
        // Posts the single edited row separately, so observers can refresh it without scanning the
        // whole list.
        mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])

        SnackbarUtils.showCommit(binding?.cruiseShopLayout, R.string.save_success)
    }


    override fun saveLiveCheckPointsScoreError(errorMessage: String?, isHandler: Boolean) {
        SnackbarUtils.showCommit(binding?.cruiseShopLayout, errorMessage)
    }



    /**
     * 请求CruiseLiveTask数据接口成功回调
     */
    override fun getCruiseLiveTaskSuccess(result: CruiseLiveTaskResult?, isPost: Boolean) {
        KLog.i("CruiseErrorFragment", "getCruiseLiveTaskSuccess~")
    }

    /**
     * 请求CruiseLiveTask数据接口失败回调
     */
    override fun getCruiseLiveTaskError(errorMessage: String?) {
        ToastUtil.showToast(requireActivity(), errorMessage)
    }

    /**
     * 请求CruiseStandardTask数据接口成功回调
     */
    override fun getCruiseStandardTaskSuccess(dbViewShopId: String?, standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
        // Falls back to the first row when no viewShopId matches; an empty detailList makes this
        // throw.
        val obj = detailList.firstOrNull { it.viewShopId == dbViewShopId } ?: detailList[0]
        callBack?.onShowStandardPics(obj.viewShopId, obj.viewShopName, standardBean, standardDesc, hasIssueLight)
    }

    /**
     * 请求CruiseStandardTask数据接口失败回调
     */
    override fun getCruiseStandardTaskError(errorMessage: String?, standardDesc: String?) {
        ToastUtil.showToast(requireActivity(), errorMessage)
    }


    override fun getMonthUnqualified(problemIds: String) {
        val bundle = Bundle()
        bundle.putString("extra_id",problemIds)
        OvoRouter.build("/libproblem/MergeProblemActivity").with(bundle).navigation()
    }

    private fun saveLiveCheckPoints(rulePosition: Int, isChecked: Boolean, position: Int, parentId: String, taskId: String, detailId: String, status: Int, oldStatus: Int, rulesList: MutableList<CruiseRulesBo>, oldScore: String, newScore: String, isScoreModified: Boolean, isRequiredLiveRect: Int) {
        KLog.i("CruiseErrorFragment", "saveLiveCheckPoints taskId:$taskId detailId:$detailId")
        // Shows loading before the request. Fixed 0 and null values fill the presenter parameters
        // this screen does not use.
        binding?.cruiseShopLayoutStateView?.showLoading()
        presenter?.saveLiveCheckPoints(context, rulePosition, isChecked, position, 0, parentId, taskId, detailId, status, oldStatus, rulesList, null, 0, isTemplate, oldScore, newScore, isRequiredLiveRect)
    }


    fun setPlanInfos(taskId: String?, _shopId: String?) {
        // logs the shop id held before this call
        KLog.i("CruiseErrorFragment", "nole  设置taskId:$taskId ,shopId:$shopId")
        this.mTaskId = taskId
        this.shopId = _shopId
        // The adapter may not exist yet; the shop id is then kept only in the field.
        detailAdapter?.setShopId(_shopId)
    }

    fun setCallBack(callBack: ICruiseShopFragmentCallBack?) {
        this.callBack = callBack
    }

    interface ICruiseShopFragmentCallBack {
        fun onShowRuleDescription(data: CruiseShopDBviewListObj?)
        fun onFailPictureSuccesss(position: Int, createTime: String?)
        fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?)
        fun onQuickPhoto(transform: String?, bundle: Bundle?)
        fun onClickPhoto(view: View?, transform: String?, bundle: Bundle?)
        fun onShowStandardPics(dbShopId: String?, dbShopName: String?, standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean)
    }

    /**
     * Every value is written under a fixed key; renaming a key breaks any reader that uses the old
     * name. "boolean" is always stored as true.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            outState.putInt("INTENT_TAG_TYPE", isTemplate)
            outState.putInt("type", checkType)
            outState.putString("id", mTaskId)
            outState.putString("extra_id", templateId)
            outState.putString("INTENT_SHOP_ID", shopId)
            outState.putBoolean("boolean", true)
            outState.putString("tab_message", address)
            outState.putString("picture", filePath)
            outState.putSerializable("shop_list", mShopListObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun saveToLocalAlbum(position: Int, picPosition: Int) {
        KLog.i("CruiseErrorFragment", "saveToLocalAlbum~($position, $picPosition)")
        // Remembered so saveLiveCheckPointsMoneySuccess later updates this same row.
        this.detailPosition = position
        // Throws when position or picPosition is out of range; a null pictureList gives a null pic
        // and a null url.
        val pic: CruiseShopParentListPic? = detailList[position].pictureList?.get(picPosition)
        KLog.i("CruiseErrorFragment", "pic url:===>" + pic?.url)
        val fileName = pic?.url?.substring((pic?.url?.lastIndexOf("/") ?: 0) + 1)
        // This local filePath shadows the field, so the field saved in onSaveInstanceState is not
        // changed by a download.
        val filePath = Constants.Path.DOWNLOAD_VIDEO_PATH + fileName

        FileUtil.checkFileDirectorySafe(filePath)

        // FileDownloader must be set up before getImpl() is used.
        FileDownloader.setup(mActivity)
        FileDownloader.getImpl().create(pic?.url)
                .setPath(filePath)
                .addHeader("Ovo-Authorization", "${LoginUtils.getCachedUserToken()}${NetHeaderHelper.getRegisterInfo()}") // 添加Header
                .addHeader("Referer", OssConstant.getRefererValue())
                .setListener(object : FileDownloadListener() {
                    override fun warn(task: BaseDownloadTask) {}
                    override fun completed(task: BaseDownloadTask) {
                        // The message adds ".mp4" when the name lacks it; the file itself is
                        // written to filePath as built above.
                        ToastUtil.showToast(mActivity, getString(R.string.ticket_downloaded) + Constants.Path.DOWNLOAD_VIDEO_PATH + if (fileName!=null && fileName.endsWith(".mp4")) fileName else fileName + ".mp4")
                        // Scanning the saved file lets the media store index it so it shows up in
                        // the device gallery.
                        MediaScannerConnection.scanFile(mActivity, arrayOf(task.path), null
                        ) { path, uri -> KLog.i("CruiseErrorFragment", "on scan completed path: $path , uri:${uri.toString()}") }
                    }

                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                    // Failures are only printed; the user gets no message.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                }).start()
    }

    fun getCcIds(viewStatus: Int, data: CruiseShopDBviewListObj?): List<Int?> {
        val ccIds: MutableList<Int?> = arrayListOf()
        // Cc users are collected only for viewStatus 1 with reward money, or viewStatus 0 with
        // penalty money. Otherwise, or when data or rpCcUserList is null, the list is empty.
        if ((viewStatus == 1 && PatrolUtils.isHasRpMoney(data?.rewardMoney)) || (viewStatus == 0 && PatrolUtils.isHasRpMoney(data?.penaltyMoney))) {
            data?.rpCcUserList?.let { list ->
                list.forEach { info -> ccIds.add(info.id) }
            }
        }
        return ccIds
    }

    override fun forceFetchData(): Boolean {
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops pending handler callbacks so none run after the fragment is destroyed.
        mHandler?.removeCallbacksAndMessages(null)
        // Unregisters only when registered, so onDestroy works whether or not a subscription was
        // made.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun beatchCheckItemError(msg: String?) {}

    override fun beatchCheckItemSuccess(beatchChecks: List<CruiseBeatchCheckBean>?, isCoordinate: Boolean) {}

    override fun createLiveCheckTaskError(resultCode: String?) {}

    override fun createLiveCheckTaskStart() {}

    override fun createLiveCheckTaskSuccess(result: CruiseCreateLiveTaskResult?) {}

    override fun getDepContentList(depContentlist: List<DepContentBean>?) {}

    override fun getEvaluation(evaluations: List<CruiseOverviewEvaluationBean>) {}

    override fun getLastLiveCheckDate(s: String) {}

    override fun getParentViewShopByTemplateId(result: List<SubscribeEntity>?) {}

    override fun getReportNum(num: Int) {}

    override fun getShopInformation(shopInformation: CruiseShopInformationBean) {}

    override fun getUnfinishedProblems(result: CruiseOverviewProblemBean) {}

    override fun postDetailListSuccess(data: CruiseShopObj?) {}

    override fun refreshToken(isSuccess: Boolean, userToken: UserToken?, callback: String?) {}

    override fun saveLiveCheckPointsError(errorMsg: String?) {}

    override fun saveLiveCheckPointsSuccess(position: Int) {}

    override fun saveLiveCheckPointsSuccess(position: Int, message: String?, list: List<CruiseShopParentListPic>?) {}

    override fun saveShopLocation() {}

}
