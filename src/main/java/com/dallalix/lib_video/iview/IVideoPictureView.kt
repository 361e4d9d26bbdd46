/*
 * Callbacks an MvpView gets for device pictures: presets, ShakeCheckEntity lists for pictures and
 * videos, POS tickets, AI event permission and totals, detections and shop scenes. Only
 * picture-list loading has its own error callback.
 */
package com.dallalix.lib_video.iview

import com.teldatro.model.ai.event.AiEventTotal
import com.teldatro.model.ai.event.DetectionEvent
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.videosetting.AiEventPermission
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IVideoPictureView :MvpView{

    fun getDevicePresetSuccess(dataList: List<PresettingInfo>?)

    fun addVideoAndPicture(mPicturesListData: List<ShakeCheckEntity>?)

    fun getPosListSuccess(iposTickets: List<IposTicket>?)

    fun getDevicePictureListSuccess(dataList: List<ShakeCheckEntity>?)

    fun getDevicePictureListError(errorMsg: String?)

    fun getAiEventPermission(aiEventPermission: AiEventPermission)

    fun getAiEvent(aiEventTotal: AiEventTotal)

    /**
     * Takes a non-null list, unlike the nullable getDetectionList in IVideoEventView.
     */
    fun getDetectionList(detectionList: List<DetectionEvent>)

    fun getScenesResult(shopSceneModels: List<ShopSceneModel>?)
}
