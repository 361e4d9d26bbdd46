package com.dallalix.teldatro.ui.fragment.iview

import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The fetch failures carry a non-null errorCode and errorMsg. The save failure carries only a
 * nullable msg, so the two error paths need different handling.
 */
interface ILabelSubscribeView:MvpView {

    /**
     * @param data Data
     * 获取全部标签 成功
     * */
    fun getAllTagSuccess(data:List<SubscribeEntity>)

    /**
     * @param errorCode String
     * @param errorMsg String
     * 获取全部标签 失败
     * */
    fun getAllTagError(errorCode:String,errorMsg:String)

    /**
     * @param data Data
     * 获取用户关注 成功
     * */
    fun getUserLabelSuccess(data:List<SubscribeEntity>)

    /**
     * @param errorCode String
     * @param errorMsg String
     * 获取用户关注 失败
     * */
    fun getUserLabelError(errorCode:String,errorMsg:String)

    /**
     * @param msg String
     * 保存用户关注 失败
     * */
    fun saveUserParentShopListError(msg: String?)

    /**
     * @param data Data
     * 保存用户关注 成功
     * */
    fun saveUserParentShopListSuccess(data: List<SubscribeEntity>)

}
