package com.teldatro.lib_patrol_shop.fragment

import android.Manifest
import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(), ICruiseShopView {

    private val picNum = Constants.TaskParam.UPLOAD_MAX_PIC_NUM

    private var dataList: MutableList<ElemeGroupedItem>? = null
    private var mTaskId: String? = null
    private var viewType = -1
    private var mShopListObj: ShopListObj? = null
    val detailList = arrayListOf<CruiseShopDBviewListObj>()

    private var viewModelType = 0

    internal lateinit var cruseTempResultList: MutableList<PhotoInfo>


    // 巡店结果计数
    private var finishCount = 0
    /**
     * 未完成
     */
    private var unFinishCount = 0
    /**
     * 合格
     */
    private var qualifiedCount = 0
    /**
     * 不合格
     */
    private var unQualifiedCount = 0
    /**
     * 不适用
     */
    private var unFitCount = 0

    /**
     * 1-不合格的点检项个数：
     * 2-需整改不合格的点检项个数
     * 3-无需整改不合格的点检项个数
     */
    private var rectifyAllCount = 0
    private var rectifyNeedCount = 0
    private var rectifyNoNeedCount = 0
    //0-全部；1-需整改；2-无需整改
    private var rectifyFilterType = 0

    /**
     * 饿了么的数据源
     */
    private var originalErrorList: MutableList<ElemeGroupedItem>? = null
    private var mCruiseViewModel: CruiseShopViewModel? = null

    var rxBusDisposable : RxBusResultDisposable<CameraVideoResultEvent>? = null
    var rxBusOSSDisposable : RxBusResultDisposable<OssManagerEvent>? = null

    var videoManager: VideoManager? = null

    /**
     * 获取点检项（分类数据）
     */
    private fun getCheckPoints() {
        KLog.i("CruiseErrorFragment", "getCheckPoints()#开始获取点点检项.~taskId：${mTaskId} viewType:${viewType} , local dataList size:${dataList?.size}")
        val tempList: List<ElemeGroupedItem>? = mCruiseViewModel?.detailList?.value
        KLog.i("CruiseErrorFragment", "getCheckPoints()#viewModel detailList size:${tempList?.size}")

        // Source order: the ViewModel's detailList if it has items, otherwise the local dataList
        // if it has items, otherwise the ViewModel value as it is (null or empty).
        val cruiseList: List<ElemeGroupedItem>? = if (null == tempList || 0 == tempList.size) {
            if (dataList?.size ?: 0 > 0) {
                KLog.i("CruiseErrorFragment", "巡店总结页面：替换datalist size:${dataList?.size}")
                dataList
            } else {
                tempList
            }
        } else {
            tempList
        }
        // originalErrorList is captured only while it is null or empty. Later calls keep using
        // that first snapshot even if the ViewModel list changes.
        if (cruiseList != null && originalErrorList.isNullOrEmpty()) {
            originalErrorList = cruiseList.toMutableList()
        }
        val sourceList = originalErrorList ?: cruiseList ?: mutableListOf()
        val sourceListCopy = sourceList.toMutableList()

        KLog.i("CruiseErrorFragment", "getCheckPoints()#originalErrorList size:${originalErrorList?.size},new sourceList size:${sourceListCopy.size}")
        // Counters are reset on every call so that repeated refreshes rebuild the totals instead
        // of adding to them.
        finishCount = 0
        unFinishCount = 0
        qualifiedCount = 0
        unQualifiedCount = 0
        unFitCount = 0
        rectifyAllCount = 0
        rectifyNeedCount = 0
        rectifyNoNeedCount = 0

        val localList = mutableListOf<CruiseShopDBviewListObj>()

        var count = 0
        sourceListCopy.forEachIndexed { index, elemeGroupedItem ->
            if (sourceListCopy != null) {
                val it = elemeGroupedItem
                if (it != null) {
                    if (it.isRecommend == true) {
                        // 推荐项及其后的推荐条目不计入统计
                        count = index + (it.recommendCount ?: 0)
                        return@forEachIndexed

                    } else if (index > count || viewModelType == 12) {
                        it.info?.let { iz ->
                            if(iz.viewShopStatus == viewType){
                                KLog.i("CruiseErrorFragment","filter item ${iz.viewShopName} ruleType:${iz.ruleType}")

                                // The rectify filter applies only to the unqualified view
                                // (viewType 0). An item whose needReform is null appears under
                                // filter 0 but under neither 1 nor 2.
                                if (viewType == 0) {
                                    when(rectifyFilterType) {
                                        0 -> localList.add(iz)
                                        1 -> if (iz.reformInfo?.needReform == true) {
                                            localList.add(iz)
                                        }
                                        2 -> if (iz.reformInfo?.needReform == false) {
                                            localList.add(iz)
                                        }
                                    }
                                } else {
                                    localList.add(iz)
                                }

                            }
                        }
                        // Counts cover every processed item, whatever its status, not only the
                        // ones added to localList for the current viewType.
                        when (it.info?.viewShopStatus) {
                            -1 -> {//不适用
                                unFitCount ++
                                finishCount ++
                            }
                            1 -> {//合格
                                qualifiedCount ++
                                finishCount ++
                            }
                            0 -> {//不合格
                                unQualifiedCount ++
                                finishCount ++
                                rectifyAllCount ++
                                when (it.info?.reformInfo?.needReform) {
                                    true -> rectifyNeedCount ++

                                    false -> rectifyNoNeedCount ++
                                }
                            }
                            else -> {
                                KLog.i("CruiseErrorFragment","其他类型:${it.info?.viewHolderType}")
                                // Only viewHolderType 32 or 0 counts as unfinished. Other holder
                                // types with no matching status are not counted anywhere.
                                if(it.info?.viewHolderType == 32 || it.info?.viewHolderType == 0){
                                    KLog.i("CruiseErrorFragment","未完成点检项+1:${it.info?.viewHolderType}，name: ${it.info?.viewShopName}")
                                    unFinishCount ++
                                }
                            }
                        }

                    }
                }
            }
        }

        KLog.i("CruiseErrorFragment", "filter list size:${localList.size},finishCount:$finishCount,unFinishCount:$unFinishCount,qualifiedCount:$qualifiedCount,unQualifiedCount:$unQualifiedCount,unFitCount:$unFitCount")
        filterCategory(localList)

        // Posts detailList, not localList. postValue may be called from any thread, and observers
        // receive the value asynchronously.
        mCruiseViewModel?.errorList?.postValue(detailList)

        refreshUI()
    }

    private fun chooseImageLocal(name: Int) {
        KLog.i("CruiseErrorFragment", "chooseImageLocal(position: $name , dataList size:${detailList.size}) ")
        val strings = resources.getStringArray(R.array.get_media_resource_from_local)

        val isSiteTourOpenPhotoAlbum = CompanyConfigUtils.getSiteTour(requireContext())
        // A position outside detailList is ignored silently.
        if (name >= detailList.size) {
            return
        }
        val bean = detailList[name]
        // "1" forces album choice on and "0" forces it off. Any other value, including null, falls
        // back to the company site-tour setting.
        val isUploadFromPhotoAlbum = if ("0" == bean.isUploadFromPhotoAlbum
        ) {
            KLog.i("CruiseErrorFragment","isUploadFromPhotoAlbum is 0 has no photo choose function!~")
            false
        } else if ("1" == bean.isUploadFromPhotoAlbum) {
            true
        } else {
            isSiteTourOpenPhotoAlbum
        }
        if (isUploadFromPhotoAlbum) {
            val rxPermissions = RxPermissions(requireActivity())
            // The single Boolean is true only when both audio and camera are granted. Storage
            // access is checked separately afterwards.
            rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe { permission: Boolean ->
                    when (permission) {
                        true -> {
                            val instance = PermissionUtil.getInstance()

                            if (null != instance && instance.requestStorageComm(requireActivity())) {
                                AlertDialog.Builder(activity)
                                    .setItems(strings) { _, which ->
                                        when (which) {
                                            0 -> {
                                                takePhoto(name)
                                            }
                                            1 -> {
                                                takeTempdb(name)
                                            }
                                        }
                                    }
                                    .create().show()
                            } else {
                                ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                            }
                        }

                        else -> {
                            ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                        }
                    }
                }
        } else {
            takeTempdb(name)
        }
    }

    private fun takeVideo(position: Int) {
        RxBus.getDefault().clear()
        // position must be a valid index into detailList, otherwise this throws.
        val cruiseShopDBviewListObj = detailList[position]
        if (videoManager == null) {
            videoManager = VideoManager.with(requireContext())
        }
        // Reuses the existing subscriber unless it is missing or already disposed. This guarantees
        // it is non-null where it is subscribed below.
        if (rxBusDisposable == null || rxBusDisposable?.isDisposed == true) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                }
            }
        }

        if (!CompanyConfigUtils.getWaterState(false,requireContext()).isNullOrEmpty()){
            videoManager?.setWaterMark(CompanyConfigUtils.getWaterState(false,requireContext()),AppDataAttach.getUser()?.showName,mShopListObj?.name)
        }


        // 录制时长（毫秒）
        var takeVideoTime = 60000L

        if (CompanyConfigUtils.getIsShopTourMinutes(requireContext())) {
            takeVideoTime = 600000L
        }
        videoManager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            ?.setTakeVideoTime(takeVideoTime)
            ?.setFlashModel(2)
            ?.setChooseVideo(true)
            ?.setCruise(true)
            ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(mActivity))
            ?.setLimitNum(picNum - (cruiseShopDBviewListObj?.pictureList?.size ?: 0))
            ?.subscribe(rxBusDisposable!!)
            ?.execute()
    }

    private fun takePhoto(position: Int) {

        WaterMarkUtil.getInstance(activity)
        // position must be a valid index into detailList. Only chooseImageLocal bounds-checks it
        // before getting here.
        val cruiseShopDBviewListObj = detailList[position]
        GalleryUtils.openGalleryAllMuti(
            picNum - (cruiseShopDBviewListObj?.pictureList?.size ?: 0),
            1003,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    // cruseTempResultList is lateinit and must be assigned before this callback
                    // runs. Each selection replaces the previous contents rather than appending to
                    // them.
                    cruseTempResultList.clear()
                    cruseTempResultList.addAll(resultList)
                    val localList = mutableListOf<PhotoInfo>()
                    lifecycleScope.launch(Dispatchers.Main) {
                    }

                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                 }
            });
    }

}
