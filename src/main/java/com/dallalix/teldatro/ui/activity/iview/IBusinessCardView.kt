/*
 * Declares one callback through which a presenter hands this view a nullable BusinessCardModel and
 * a success flag.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.dallalix.teldatro.model.BusinessCardModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IBusinessCardView : MvpView {

    /**
     * 获取授权地区数据
     *
     * @param model
     * @param isSuccess
     */
    fun getEmpowerAreaList(model: BusinessCardModel?, isSuccess: Boolean);
}
