package com.teldatro.lib_patrol_shop.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 巡店错误Fragment
 */
class CruiseErrorFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorBinding>(), ICruiseShopView {

    private var shopId: String? = null
    private var mTaskId: String? = null
    private var mShopListObj: ShopListObj? = null
    private val picNum = if (CruiseConfigUtils.getSupportVideo(false, AppDataAttach.getApplicationContext())) 9 else 9
    private var checkType = 0

    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    var rxBusOSSDisposable: RxBusResultDisposable<OssManagerEvent>? = null
    var videoManager: VideoManager? = null

    @JvmField
    val detailList: List<CruiseShopDBviewListObj>? = ArrayList()

    /**
     * 拍摄视频
     */
    private fun takeVideo(position: Int) {
        // Clears the default RxBus before this capture subscribes its result handler below.
        RxBus.getDefault().clear()
        val error = detailList?.get(position)
        if (videoManager == null) {
            videoManager = VideoManager.with(requireContext())
        }
        // Only a missing or disposed subscriber is replaced, so repeated captures reuse the live
        // one.
        if (rxBusDisposable == null || rxBusDisposable!!.isDisposed) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                }
            }
        }
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, requireContext()))) {
            videoManager?.setWaterMark(CompanyConfigUtils.getWaterState(false, requireContext()),
                AppDataAttach.getUser()?.showName,
                mShopListObj?.name)
        }
        videoManager?.setVideoWaterMark(CruiseConfigUtils.getWaterState(false, this.context?.applicationContext),
            AppDataAttach.getUser()?.showName, null)
        // Recording limit in milliseconds: 10 * 60 * 1000 = 600000 (ten minutes) when shop-tour
        // minutes are enabled, otherwise 60000 (one minute).
        val takeTime = if (CompanyConfigUtils.getIsShopTourMinutes(requireContext())) (10 * 60 * 1000).toLong() else 60_000L
        videoManager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)?.setTakeVideoTime(takeTime)
            ?.setFlashModel(2)?.setChooseVideo(true)?.setCruise(true)
            ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(mActivity))?.setLimitNum(picNum - (error?.pictureList?.size ?: 0))
            ?.subscribe(rxBusDisposable!!)?.execute()
    }

    /**
     * 拍摄图片
     */
    private fun takePhoto(position: Int) {
        WaterMarkUtil.getInstance(activity)
        val error = detailList?.get(position)
        // Same remaining count as for video, so gallery picks never push the item past picNum.
        val number = picNum - (error?.pictureList?.size ?: 0)
        GalleryUtils.openGalleryAllMuti(number, 1003, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                val dataList: MutableList<CruiseShopParentListPic> = ArrayList()
                for (photoInfo in resultList) {
                    val simpleListPic = CruiseShopParentListPic()
                    // Type 1002 is stored as attachType "1" with integer-truncated units: length
                    // 2560000 bytes gives size "2500" (KB), duration 15400 ms gives videoTime "15"
                    // (seconds).
                    if (photoInfo.fileType == 1002) {
                        simpleListPic.attachType = "1"
                        simpleListPic.url = (photoInfo.photoPath)
                        simpleListPic.size = ("${photoInfo.length.toInt() / 1024}")
                        simpleListPic.videoTime = ("${photoInfo.duration.toInt() / 1000}")
                    } else {
                        var filePath = photoInfo.photoPath
                        // Only when a company watermark is configured is the photo resized,
                        // watermarked and saved as a new file whose path replaces the picked one.
                        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
                            val config = WaterConfigUtils.getConfigWaterMark(requireContext(), mShopListObj?.name)
                            val waterBitmap = BitmapUtils.reSizeImage(photoInfo.photoPath)
                            // A failed resize or missing config leaves no bitmap to save.
                            val newBitmap: Bitmap? = if (waterBitmap != null && config != null) config.createWatermarkNew(activity, waterBitmap) else null
                            filePath = BitmapUtils.saveBitmap(newBitmap) ?: ""
                        }
                        simpleListPic.attachType = ("0")
                        simpleListPic.url = (filePath)
                    }
                    simpleListPic.isOriginal = (isOriginal) //是否原图
                    dataList.add(simpleListPic)
                }
                // All picks go to upload as one batch after every file is processed.
                uploadOSS(dataList)
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
        })
    }

    /**
     * 临时库选图
     */
    private fun takeTempdb(position: Int) {
        KLog.i("CruiseErrorFragment", "takeTempdb(position: $position ,shopId:$shopId,taskId:$mTaskId ,checkType:$checkType)")
        val dataBean = detailList?.get(position)
        val number = picNum - (dataBean?.pictureList?.size ?: 0)
        val bundle = Bundle().apply {
            putString("id", mTaskId)
            // A null shopId is sent as 0.
            putInt("extra_id", shopId?.toInt() ?: 0)
            putInt("list", number)//最大数
            putInt("FROM", 1)
            putInt("type", checkType)
        }
        OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity")
            .with(bundle).navigation()
    }

    /**
     * Runs on the main thread, as the EventBus thread mode requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        KLog.i("CruiseErrorFragment", "onEventMainThread(event: TempdbEvent?) ~from type:${event?.type}")
        // Only type 1 events with a non-empty selection are uploaded; other types are ignored.
        if (null != event && event.type?.toInt() == 1 && !ListUtils.isEmpty(event.selectItem)) {
            // toList() takes a snapshot of the selection before it is handed to upload.
            event.selectItem?.toList()?.let { itemList ->
                uploadOSS(itemList)
            }

        }

    }
}
