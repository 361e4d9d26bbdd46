package com.dallalix.teldatro.ui.fragment.iview

import com.dallalix.teldatro.model.CruiseStatisticsBean
import com.dallalix.teldatro.model.GoldRankBean
import com.teldatro.model.EnterpriseListData
import com.teldatro.model.calendar.TaskStatisticsVo2
import com.teldatro.model.ungroup.AbnormalOrderDetails
import com.teldatro.model.ungroup.AccountInfo
import com.teldatro.model.ungroup.BannerDetails
import com.teldatro.model.ungroup.CompanyProblem
import com.teldatro.model.ungroup.CustomerChartBean
import com.teldatro.model.ungroup.DeviceStatistic
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.HomeDataCenterManager
import com.teldatro.model.ungroup.HomeDataCenterShop
import com.teldatro.model.ungroup.HomeDataCenterSupervisor
import com.teldatro.model.ungroup.HomeTaskRankModel
import com.teldatro.model.ungroup.SevenAllData
import com.teldatro.model.ungroup.ShopPaperDetails
import com.teldatro.model.ungroup.TopRankModel
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.result.ManagerItem
import com.teldatro.ui.base.mvp.view.MvpView
import com.lorletia.business.data.modle.UserToken

/**
 * Most callbacks pass isSuccess, a nullable errorMsg and nullable data. An implementation must
 * check the flag and still null-check the data on success. Several callbacks take no errorMsg:
 * onGetTaskStatistic, onGetAbnormalOrder, onGetBannerInfo, onGetShopPaper, and the recent and
 * favorite tag results. For those, any failure text must come from the view. The tag results and
 * onReInterest take non-null data, which is passed even when isSuccess is false.
 * onSwitchEnterpriseResult gives userToken a default of null. Kotlin does not let overrides
 * redeclare that default, so callers that omit the argument always deliver null.
 */
interface IHomePageView : MvpView {

    /**
     * 获取七日数据回调
     */
    fun onGetSevenAllData(isSuccess: Boolean, errorMsg: String?, sevenAllData: SevenAllData?)

    /**
     * Success-only, with no flag. Both the list and its items may be null. The signature matches
     * IHomePageModuleSettingView and IMainBodyView.
     */
    fun onGetCommonFunctionSuccess(list: List<ManagerItem?>?)

    /**
     * 查询品牌超级会员数据列表
     */
    fun onGetEnterprise(list: List<EnterpriseListData>?): Unit

    /**
     * 切换品牌
     */
    fun onSwitchEnterpriseResult(isSuccess: Boolean, errorMsg: String?, userToken: UserToken? = null): Unit

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败纯文本
     * @param list   数据
     * 获取用户标签
     */
    fun onGetUserLabelSuccess(isSuccess: Boolean, errorMsg: String?, list: List<UserShopTagModel>?)

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param position     位置
     *  保存用户标签
     */
    fun onSaveUserTag(isSuccess: Boolean, errorMsg: String?, position: Int): Unit

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param userShopTagModel     数据
     *  根据所选标签获取公共大标签
     */
    fun onGetCommonLabelSuccess(isSuccess: Boolean, errorMsg: String?, userShopTagModel: UserShopTagModel?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param statisticsBean     数据
     *  巡店简约统计数据
     */
    fun onGetCruiseStatistic(isSuccess: Boolean, errorMsg: String?, statisticsBean: CruiseStatisticsBean?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param goldRankBean     数据
     *  店铺金榜
     */
    fun onGetGoldRank(isSuccess: Boolean, errorMsg: String?, goldRankBean: GoldRankBean?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param topRankModel     数据
     *  销售排行
     */
    fun onGetSaleRank(isSuccess: Boolean, errorMsg: String?, topRankModel: TopRankModel?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param companyProblem     数据
     *  问题展示
     */
    fun onGetProblem(isSuccess: Boolean, errorMsg: String?, companyProblem: CompanyProblem?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param homeDataCenterManager     数据
     *  员工任务概括
     */
    fun onGetDataCenterManager(isSuccess: Boolean, errorMsg: String?, homeDataCenterManager: HomeDataCenterManager?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param list     数据
     *  品牌通知
     */
    fun onGetDataCenterShop(isSuccess: Boolean, errorMsg: String?, list: List<HomeDataCenterShop?>?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param homeDataCenterSupervisor     数据
     *  巡检质检数据
     */
    fun onGetDataCenterSupervisor(isSuccess: Boolean, errorMsg: String?, homeDataCenterSupervisor: HomeDataCenterSupervisor?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param deviceStatistic     数据
     *  信息
     */
    fun onGetDeviceInfo(isSuccess: Boolean, errorMsg: String?, deviceStatistic: DeviceStatistic?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param accountInfo     数据
     * 用户积分与余额
     */
    fun onGetAccountInfo(isSuccess: Boolean, errorMsg: String?, accountInfo: AccountInfo?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param customerChartBean     数据
     * 客流统计
     */
    fun onGetCustomFlow(isSuccess: Boolean, errorMsg: String?, customerChartBean: CustomerChartBean?);

    /**
     * @param isSuccess    是否成功
     * @param taskStatisticsVo2     数据
     *  任务概括
     */
    fun onGetTaskStatistic(isSuccess: Boolean, taskStatisticsVo2: TaskStatisticsVo2?);

    /**
     * @param isSuccess    是否成功
     * @param errorMsg     失败文本
     * @param taskRankModel     数据
     *  新手任务排名
     */
    fun onGetTaskRank(isSuccess: Boolean, errorMsg: String?, taskRankModel: HomeTaskRankModel?);

    /**
     * @param isSuccess    是否成功
     * @param abnormalOrderDetails     数据
     *  名单签到
     */
    fun onGetAbnormalOrder(isSuccess: Boolean, abnormalOrderDetails: AbnormalOrderDetails?);

    /**
     * @param isSuccess    是否成功
     * @param bannerDetails     数据
     *   轮播店铺banner图
     */
    fun onGetBannerInfo(isSuccess: Boolean, bannerDetails: BannerDetails?);

    /**
     * @param isSuccess    是否成功
     * @param shopPaperDetails     数据
     *   习惯文库
     */
    fun onGetShopPaper(isSuccess: Boolean, shopPaperDetails: ShopPaperDetails?);

    /**
     * 获取最近使用标签集合
     * @param isSuccess true/false
     * @param shops List<FavorShop>
     * */
    fun onGetRecentTagResult(isSuccess: Boolean, shops: List<FavorShop>)

    /**
     * 获取收藏标签集合
     * @param isSuccess true/false
     * @param shops List<FavorShop>
     * */
    fun onGetFavoriteTagResult(isSuccess: Boolean, shops: List<FavorShop>)

    /**
     * 重新获取新标签集合
     * @param isSuccess true/false
     * @param  errorMsg     失败文本
     * @param userShopTagModel UserShopTagModel
     * */
    fun onReInterest(isSuccess: Boolean, errorMsg: String?, userShopTagModel: UserShopTagModel)


    /**
     * Parameterless. Unlike the other callbacks here, it carries no success flag and no message.
     */
    fun showNotContinueDeleteDialog()



}
