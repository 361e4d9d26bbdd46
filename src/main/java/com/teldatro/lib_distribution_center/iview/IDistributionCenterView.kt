package com.teldatro.lib_distribution_center.iview

import com.teldatro.model.distributioncenter.DistributionCenterOverViewModel
import com.teldatro.model.distributioncenter.DistributionDistributorModel
import com.teldatro.model.distributioncenter.DistributionGoodsModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Overview, goods ranking and distributor ranking each report through their own success and error
 * callback. Errors arrive only as a message string, with no code to branch on.
 */
interface IDistributionCenterView : MvpView {


    /**
     * 获取总览数据
     * @param overViewData DistributionCenterOverViewModel
     */
    fun getOverViewDataSuccess(overViewData: DistributionCenterOverViewModel)


    /**
     * 获取总览数据失败
     * @param error String
     */
    fun getOverViewDataError(error: String)

    /**
     * 获取商品排行数据失败
     * @param error String
     */
    fun getDistributionGoodsDataError(error: String)


    /**
     * 获取分销商排行成功
     * @param distributionDistributorModel DistributionDistributorModel
     */
    fun getDistributionDistributorDataSuccess(distributionDistributorModel: DistributionDistributorModel)


    /**
     * 获取分销商排行错误
     * @param error String
     */
    fun getDistributionDistributorDataError(error: String)


    /**
     * 获取商品排行数据成功
     * @param distributionGoodsModel DistributionGoodsModel
     */
    fun getDistributionGoodsDataSuccess(distributionGoodsModel: DistributionGoodsModel)
}
