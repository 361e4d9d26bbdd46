package com.dallalix.teldatro.ui.fragment.iview

import com.teldatro.lib_base_setting.bean.HomeUserColumns
import com.teldatro.lib_data_board.model.RecentWatchDevices
import com.teldatro.lib_data_board.model.TodayTodoModel
import com.teldatro.lib_data_board.model.UserCourseConfig
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.ungroup.BannerDetails
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShopPaperDetails
import com.teldatro.result.ManagerItem
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Each section result comes with an isSuccess flag and no error text. Most data parameters are
 * nullable, so a success call may still deliver null. onGetUserColumns and onGetFavoriteTagResult
 * always pass a non-null list, even when isSuccess is false. onGetCommonFunctionSuccess has no
 * flag and is called only with results. setFileList delivers the material list and the course
 * config together.
 */
interface IMainBodyView : MvpView {

    /**
     * 设置用户订阅信息
     * @param isSuccess true时 为请求成功
     * @param columns 用户订阅数据
     * */
    fun onGetUserColumns(isSuccess: Boolean, columns: List<HomeUserColumns>?): Unit


    /**
     * 获取我的待办
     * @param isSuccess true时 为请求成功
     * @param todayTodoModel 我的待办 数据
     * */
    fun onGetTodayTodoResult(isSuccess: Boolean, todayTodoModel: TodayTodoModel?): Unit


    /**
     * 获取最近取看
     * @param isSuccess true时 为请求成功
     * @param devices 设备列表
     * */
    fun onGetRecentWatchResult(isSuccess: Boolean, devices: List<RecentWatchDevices?>?): Unit


    /**
     * 获取附近门店
     * @param isSuccess true时 为请求成功
     * @param nearbyShop 店铺列表
     * */
    fun onGetNearbyShopResult(isSuccess: Boolean, nearbyShop: ShopListObj?): Unit

    /**
     * 获取轮播图列表
     * @param isSuccess true时 为请求成功
     * @param bannerDetails 轮播图列表
     * */
    fun onGetBannerInfo(isSuccess: Boolean, bannerDetails: BannerDetails?): Unit

    /**
     * 常用学习查询
     * @param isSuccess 是否成功
     *@param shopPaperDetails  习惯文库对象
     * */
    fun onGetShopPaper(isSuccess: Boolean, shopPaperDetails: ShopPaperDetails?): Unit

    /**
     * 获取收藏标签集合
     * @param isSuccess true/false
     * @param shops List<FavorShop>
     * */
    fun onGetFavoriteTagResult(isSuccess: Boolean, shops: List<FavorShop>?): Unit

    /**
     * 设置文件列表
     * @param isSuccess 是否成功
     * */
    fun setFileList(isSuccess: Boolean, materialList: List<MaterialCommonBean?>?, userCourseConfig: UserCourseConfig?): Unit

    /**
     * 获得 常用功能
     * */
    fun onGetCommonFunctionSuccess(list: List<ManagerItem>)

    /**
     * 获取 常用课程信息
     * @param isSuccess boolean
     * */
    fun onGetUserCourseConfig(isSuccess: Boolean, userCourseConfig: UserCourseConfig?): Unit


}
