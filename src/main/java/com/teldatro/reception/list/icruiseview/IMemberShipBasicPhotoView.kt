package com.teldatro.reception.list.icruiseview

import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.model.ungroup.FaceDetailList
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 重新匹配图片
 */
interface IMemberShipBasicPhotoView : MvpView {
    /**
     * 查询人脸列表
     */
    fun getFacesetDetaliList(faceDetailLists: List<FaceDetailList>)

    /**
     * 查询人脸列表错误
     */
    fun getFacesetDetaliListError(errorMessage: String)


    /**
     * 增加detail 成功
     */
    fun addFacesetDetail(s: DefaultModel)

    /**
     * 增加detail 失败
     */
    fun addFacesetDetailError(errorMessage: String)

    /**
     * 删除detail 成功
     */
    fun deleteFacesetDetail()

    /**
     * 删除失败统一处理
     */
    fun deleteFacesetDetailError(errMessage: String)

    /**
     * 匹配图片
     */
    fun matchPhoto(msg: String)

    /**
     * 重新匹配 错误
     */
    fun matchPhotoError()

    /**
     * 错误原因
     *
     * @param msg
     */
    fun fail(msg: String)
}
