package com.teldatro.lib_patrol_shop.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_statistic.utils.SPUtils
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
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import com.lorletia.business.data.modle.UserToken
import java.io.Serializable
import java.util.ArrayList

class CruiseErrorFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorBinding>(),
    ICruiseShopView {
    private var mTaskId: String? = null
    private var mShopListObj: ShopListObj? = null
    private var detailPosition: Int = 0
    private var isHistory: Boolean = false
    private var isTemplate: Int = 0
    private var checkType: Int = 0
    private var templateId: String? = null
    private var shopId: String? = null
    private var detailAdapter: CruiseDetailAdapter? = null
    internal var mCruiseViewModel: CruiseShopViewModel? = null
    private var address: String? = null
    private var filePath: String? = null
    private var callBack: ICruiseShopFragmentCallBack? = null
    /**
     * This reference is never reassigned. The score and money updates change its elements in
     * place, so posting it to the view model sends the same instance each time.
     */
    internal val detailList: List<CruiseShopDBviewListObj> = ArrayList()
    private var dataList: List<ElemeGroupedItem>? = null
    /**
     * Walks two levels of the score tree. Category rows (view type 17) take their own showScore
     * and totalScore. Any row whose id matches a child item takes that item's score, its
     * category's showScore as parentScore, and the root showScore as allTotalScore. If scoreDetail
     * or its children are null, nothing changes.
     */
    private fun updateCategory(scoreDetail: LiveCheckResult.ScoreDetail?){
        KLog.i(CruiseErrorFragment::class.java.simpleName,"updateCategory() scoreDetail:"+scoreDetail)
        scoreDetail?.children?.forEach {
            detailList.forEach { item ->
                // 17: category row
                if (item.getViewHolderType() == 17 && item.getViewShopId() == it?.id) {
                    item.score = it?.showScore
                     item.allTotalScore = it?.totalScore
                    KLog.i(CruiseErrorFragment::class.java.simpleName, "update 分类 id~" + item.getViewShopId() + " score: " + it?.showScore + " /" + it?.totalScore)
                }
            }
            it?.children?.forEach { detail ->
                detailList.forEach { item ->
                    if (item.getViewShopId() == detail?.id) {
                        item.score = detail?.showScore
                        item.parentScore = it?.showScore
                        item.allTotalScore = scoreDetail?.showScore
                        KLog.i(
                            CruiseErrorFragment::class.java.simpleName,
                            "update 点检项 ===>id~" + item.getViewShopId() + " score: " + detail?.showScore + " /" + detail?.totalScore
                        )
                    }
                }

            }

        }

    }
    companion object{
        /**
         * Writes "[]" under "cruise_detail_items" on every call. This overwrites grouped items
         * stored by the other overload before this fragment reads them. A non-null parentList that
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

            fragment.arguments = bundle
            return fragment
        }
        /**
         * Leaves out the template, history, address and picture keys. A null is_operate is stored
         * as true. A null dataList is serialized by Gson as the text "null", not "[]".
         */
        fun getInstance(context: Context, taskId: String?, shopId: String?, checkType: Int, is_operate: Boolean?,dataList: List<ElemeGroupedItem>?): CruiseErrorFragment{
            val fragment = CruiseErrorFragment()
            val bundle = Bundle()
            bundle.putInt("type", checkType)
            bundle.putString("id", taskId)
            bundle.putString("INTENT_SHOP_ID", shopId)
            bundle.putBoolean("is_operate", is_operate?:true)
            SPUtils.getInstance(context).put("cruise_detail_items", Gson().toJson(dataList))
            fragment.arguments = bundle
            return fragment
        }

    }
    private var mMoneyDialog: MaterialDialog? = null

    interface ICruiseShopFragmentCallBack {
        fun onClickPhoto(view: View?, transform: String?, bundle: Bundle?)

        fun onQuickPhoto(transform: String?, bundle: Bundle?)

        fun onFailPictureSuccesss(position: Int, createTime: String?)

        fun onShowRuleDescription(data: CruiseShopDBviewListObj?)

        fun onShowStandardPics(standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean)

        fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?)
    }


    /**
     * Returning false means this fragment does not force a reload. fetchData is empty, so the data
     * comes in through setPlanInfos and the presenter callbacks.
     */
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View) {

    }


    /**
     * Shows the loading state before the request. The result arrives through one of the
     * saveLiveCheckPoints* callbacks. isTemplate is taken from the field, not from a parameter.
     */
    private fun saveLiveCheckPoints(rulePosition: Int, isChecked: Boolean, position: Int, parentId: String?, taskId: String?, detailId: String?, status: Int, oldStatus: Int, rulesList: List<CruiseRulesBo>?, oldScore: String?, newScore: String?, isScoreModified: Boolean, isRequiredLiveRect: Int) {

        KLog.i(CruiseErrorFragment::class.java.simpleName, "saveLiveCheckPoints taskId:" + taskId + " detailId:" + detailId)
        binding?.cruiseShopLayoutStateView?.showLoading()
        presenter?.saveLiveCheckPoints(context, rulePosition, isChecked, position, 0, parentId, taskId, detailId, status, oldStatus, rulesList, null, 0, isTemplate, oldScore, newScore, isRequiredLiveRect)

    }

    /**
     * Also pushes the shop id into the adapter so both stay in step. Before the adapter exists,
     * only the fields are set.
     */
    fun setPlanInfos(taskId: String?, _shopId: String?) {
        KLog.i(CruiseErrorFragment::class.java.simpleName, "nole  设置taskId:"+taskId+" ,shopId:"+shopId)
        mTaskId = taskId
        shopId = _shopId
        detailAdapter?.shopId = _shopId
    }

    fun setCallBack(callBack: ICruiseShopFragmentCallBack?) {
        this.callBack = callBack
    }


    override fun createLiveCheckTaskStart() {
    }

    override fun createLiveCheckTaskSuccess(result: CruiseCreateLiveTaskResult?) {
    }

    override fun createLiveCheckTaskError(resultCode: String?) {
    }

    override fun postDetailListSuccess(data: CruiseShopObj?) {
    }

    override fun refreshToken(isSuccess: Boolean, userToken: UserToken?, callback: String?) {

    }

    override fun getShopInformation(shopInformation: CruiseShopInformationBean) {

    }

    /**
     * The message is shown on cruiseShopLayout, so the binding must still exist when this callback
     * runs.
     */
    override fun saveLiveCheckPointsScoreError(errorMessage: String?, isHandler: Boolean) {
        SnackbarUtils.showCommit(binding.cruiseShopLayout, errorMessage)

    }

    override fun saveLiveCheckPointsError(errorMsg: String?) {
    }

    override fun saveLiveCheckPointsSuccess(position: Int) {

    }
    override fun saveLiveCheckPointsSuccess(position: Int, message: String?, list: List<CruiseShopParentListPic>?) {

    }

    override fun getParentViewShopByTemplateId(result: List<SubscribeEntity>?) {
    }



    override fun getLastLiveCheckDate(s: String) {
    }

    override fun getEvaluation(evaluations: List<CruiseOverviewEvaluationBean>) {
    }

    /**
     * The problem ids go to the merge screen under "extra_id", the same key getInstance uses for
     * templateId.
     */
    override fun getMonthUnqualified(problemIds: String) {
        val bundle = Bundle()
        bundle.putString("extra_id",problemIds)
        OvoRouter.build("/libproblem/MergeProblemActivity")
            .with(bundle)
            .navigation()

    }

    override fun getCruiseLiveTaskSuccess(result: CruiseLiveTaskResult?, isPost: Boolean) {
        KLog.i(CruiseErrorFragment::class.java.simpleName,"getCruiseLiveTaskSuccess~")
    }

    override fun getCruiseLiveTaskError(errorMessage: String?) {
        ToastUtil.showToast(requireActivity(), errorMessage)
    }

    /**
     * Requires detailPosition to be a valid index into detailList and inspList to hold at least
     * one entry. An empty inspList throws IndexOutOfBoundsException on get(0). Only the money
     * fields of the first entry are copied onto that row.
     */
    override fun saveLiveCheckPointsMoneySuccess(oldMoney: String?, newMoney: String?, data: LiveCheckResult?) {
            mMoneyDialog?.dismiss()

        detailList.get(detailPosition)?.money = data?.inspList?.get(0)?.money
        detailList.get(detailPosition)?.singleMoney = data?.inspList?.get(0)?.singleMoney
        detailList.get(detailPosition)?.moneyTimes = data?.inspList?.get(0)?.moneyTimes
        detailList.get(detailPosition)?.version = data?.inspList?.get(0)?.version

        // postValue is used so the update can come from a background callback. Observers get the
        // whole list and then the single changed row.
        mCruiseViewModel?.errorList?.postValue(detailList)
        mCruiseViewModel?.errorModifyData?.postValue(detailList.get(detailPosition))

        SnackbarUtils.showCommit(binding.cruiseShopLayout, R.string.save_success)
    }

    override fun getDepContentList(depContentlist: List<DepContentBean>?) {
    }

    override fun getCruiseStandardTaskSuccess(dbViewShopId: String?, standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
        callBack?.onShowStandardPics(standardBean,standardDesc,hasIssueLight)

    }

    override fun getCruiseStandardTaskError(errorMessage: String?, standardDesc: String?) {
        ToastUtil.showToast(requireActivity(), errorMessage)
    }


    /**
     * Uses the same keys as getInstance so a restore can read either source. "boolean" is always
     * true here regardless of isHistory. The "list" and "is_operate" entries are not written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            outState.putInt("INTENT_TAG_TYPE", this.isTemplate)
            outState.putInt("type", this.checkType)
            outState.putString("id", mTaskId)
            outState.putString("extra_id", this.templateId)
            outState.putString("INTENT_SHOP_ID", this.shopId)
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
    override fun getUnfinishedProblems(result: CruiseOverviewProblemBean) {


    }

    override fun beatchCheckItemError(msg: String?) {
    }

    override fun beatchCheckItemSuccess(beatchChecks: List<CruiseBeatchCheckBean>?, isCoordinate: Boolean) {
    }
    override fun saveShopLocation() {

    }

}
