/*
 * Declares the callbacks a view implements to receive a category's user travel list or its error,
 * and the outcome of a name update.
 */
package com.teldatro.member.reception.desk.view

import com.teldatro.model.membership.TravelModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskEmployeeAndOtherView : MvpView {
    /**
     * 获取分类下用户行程
     */
    fun getDepIdTravel(travelModels: List<TravelModel>?)

    /**
     * 获取分类下用户行程错误
     */
    fun getDepIdTravelError()

    fun updateNameSuccess()

    fun updateNameError()
}
