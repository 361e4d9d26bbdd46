/*
 * Declares the view results for the live shop-patrol screen: the framework tree and standards,
 * task creation, point video counts, point score, money, check and picture submissions,
 * detail-list refresh, and home-panel data such as dates, report counts, department heads, problem
 * and evaluation summaries. saveLiveCheckPointsSuccess has three overloads and
 * saveLiveCheckPointsError has two, and each signature must be overridden. No method has a default
 * body. Only beatchCheckItemSuccess, addCaseAnalysisCallback and saveLiveCheckV1PicsSuccess give
 * default parameter values.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.DepContentBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.view.MvpView
import com.lorletia.business.data.modle.UserToken

interface ICruiseShopView : MvpView {
    /**
     * 多图展示
     */
    fun getCruiseStandardTaskSuccess(shopId: String, standardBean: ShopStandardBean, checkId: String, isSubCheckItem: Boolean)
    /**
     * The error keeps the request's checkId next to the message. The success also gets shopId and
     * the sub-check-item flag.
     */
    fun getCruiseStandardTaskError(msg: String, checkId: String)

    /**
     * 获取巡店框架树
     */
    fun getCruiseLiveTaskSuccess(task: CruiseLiveTaskResult?, isShop: Boolean)
    /**
     * The success task is nullable and comes with isShop; the error gets only a message.
     */
    fun getCruiseLiveTaskError(msg: String)

    /**
     * 创建巡店任务
     */
    fun createLiveCheckTaskStart()
    fun createLiveCheckTaskSuccess(task: CruiseCreateLiveTaskResult)
    fun createLiveCheckTaskError(msg: String)

    /**
     * Live V1 查询点位视频数量
     */
    fun beatchCheckItemSuccess(beatchChecks: List<CruiseBeatchCheckBean>?, isCoordinate: Boolean = false)
    fun beatchCheckItemError(msg: String)

    /**
     * Live V1 检查点位/checkRules接口
     * 点位分数计分（带 position的是因为需要刷新父项）
     */
    fun saveLiveCheckPointsScoreSuccess(responseScore: String?, thisScore: String, isAppendVideo: Boolean, position: Int, result: LiveCheckResult)
    /**
     * The error carries an isForceUpdate flag with the message. Its success counterpart takes a
     * nullable response score, thisScore, and the parent position.
     */
    fun saveLiveCheckPointsScoreError(msg: String, isForceUpdate: Boolean)

    /**
     * Live V1
     * 单选、输入框点位提交
     */
    fun saveLiveCheckPointsSuccess(position: Int)
    fun saveLiveCheckPointsMoneySuccess(oldMoney: String, money: String, result: LiveCheckResult)
    /**
     * This overload takes only a message. The other overload also returns the old and new score,
     * check state, positions, status, flag and id.
     */
    fun saveLiveCheckPointsError(errorMsg: String)

    /**
     * 点位提交失败，带回原有分数和状态
     */
    fun saveLiveCheckPointsError(oldScore: String, newScore: String, isChecked: Boolean, position: Int, mParentPosition: Int,
                                 oldStatus: Int, saveLiveCheckPointsFlag: Int, id: String, errorMessage: String)

    /**
     * Live V1框架接口刷新
     */
    fun postDetailListSuccess(result: CruiseShopObj?)
    /**
     * Takes a result code string, not a message.
     */
    fun postDetailListError(resultCode: String)
    fun postDetailListStart()

    /**
     * 获取日期：面板顶部
     */
    fun getLastLiveCheckDate(lastDate: String)

    /**
     * 获取系统通知：数字角标
     */
    fun getReportNum(num: Int)

    /**
     * 查询该任务是否添加过改派点 否则弹出提醒
     */
    fun getParentViewShopByTemplateId(subscribeEntities: List<SubscribeEntity>?)

    /**
     * Live V1
     * 首页设置成功：【查询部门负责人】【登录即查询为自营业态 查询未完成问题数】
     */
    fun getDepContentList(depContentlist: List<DepContentBean>?)
    //轮播问题
    fun getUnfinishedProblems(result: CruiseOverviewProblemBean?)
    //月度不合格问题
    fun getMonthUnqualified(unqualifiedRatio: String?)

    /**
     * body and connectorStr are both nullable; isLoginJoa is the only required value.
     */
    fun refreshToken(isLoginJoa: Boolean, body: UserToken?, connectorStr: String?)

    /*登录即查询*/
    //故障灯本月 上月 项
    fun getShopInformation(shopInformationResult: CruiseShopInformationBean?)

    //故障灯 数据
    fun getEvaluation(data: List<CruiseOverviewEvaluationBean>?)

    //判断是否弹出 改建 框
    fun saveShopLocation()

    /**
     * Live V1 检查点位/checkRules接口
     * 点位分数计分（带 position的是因为需要刷新父项）
     */
    fun saveLiveCheckV1Success(ouId: Int, issueHuidu: Int, checkItemId: String?, isAppendVideo: Int,
                               ruleList: List<CruiseRulesBo>?, issueGroup: List<CruiseRulesBo>?, result: LiveCheckResult)

    /**
     * The V1 error has only a nullable message. Its success returns ouId, issueHuidu, both rule
     * lists and the LiveCheckResult.
     */
    fun saveLiveCheckV1Error(msg: String?)

    /**
     * Live V1 分数扣减
     */
    fun saveV1RedudenceSuccess(ouId: Int, result: LiveCheckResult)

    /**
     *问题图片上传/视频上传
     * 多问题（带 position的是因为需要刷新父项）
     **/
    fun addCaseAnalysisCallback(isPhoto: Boolean, position: Int, isSuccess: Boolean, msg: String?, resultId: String? = null)


    /**
     * Live V1 新照片新图片
     */
    fun saveLiveCheckV1PicsSuccess(ouId: Int, issueId: String?, picList: MutableList<CruiseShopParentListPic>, result: LiveCheckResult, appendVideo: Int? = null)

    /**
     * 点位勾选提交成功
     */
    fun saveLiveCheckPointsSuccess(rulePosition: Int, position: Int, isChecked: Boolean, status: Int, saveLiveCheckPointsFlag: Int,
                                   id: String, result: LiveCheckResult, isScoreModified: Boolean, oldScore: String, newScore: String)

    /**
     * 点位图片提交成功
     */
    fun saveLiveCheckPointsSuccess(position: Int, message: String, list: MutableList<CruiseShopParentListPic>)

    /**
     * The error gets a code and a message. The success gets a non-null CruiseShopObj, unlike
     * postDetailListSuccess, whose result may be null.
     */
    fun updateLiveCheckError(code: String, msg: String)

    fun updateLiveCheckSuccess(data: CruiseShopObj)
}
