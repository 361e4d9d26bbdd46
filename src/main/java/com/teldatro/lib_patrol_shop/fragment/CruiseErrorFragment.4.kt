package com.teldatro.lib_patrol_shop.fragment

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen that lists the error detail items of a cruise inspection. It applies edits from the photo
 * or score editor to the item at detailPosition, and it uploads quick-shot pictures to OSS before
 * saving them.
 */
class CruiseErrorFragment :
    BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorBinding>(),
    ICruiseShopView {
    
    private var isTemplate = 0
    
    private var oldIsTemplate = 0
    
    private var mTaskId: String? = null
    
    private val detailList = mutableListOf<CruiseShopDBviewListObj>()
    
    private var detailAdapter: CruiseDetailAdapter? = null
    
    /**
     * Index into detailList of the item being edited. Every event handler reads it, so it must
     * stay in range of detailList.
     */
    private var detailPosition: Int = 0
    
    private var mCruiseViewModel: CruiseShopViewModel? = null
    
    private var templateId: String? = null
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSubscribeEvent?){
        event?.let {
            oldIsTemplate = isTemplate
            isTemplate = event.isTemplate
            KLog.i("CruiseErrorFragment","isTemplate : $isTemplate")
            templateId = event.parentViewShopIds
            detailAdapter?.setIsTemplate(isTemplate)
        }
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruisePhotoChangeEvent?) {
        
        KLog.i(
            "CruiseErrorFragment", "onEventMainThread(CruisePhotoChangeEvent event) " +
                    "mRulePosition~" + event?.rulePosition +
                    " isScoreModifiedy: " + event?.isScoreModified +
                    " newScore:" + event?.newScore +
                    " oldScore:" + event?.oldScore +
                    " currentScore:" + event?.score +
                    " totalScore:" + event?.totalScore +
                    " extraMark:" + event?.extraMark +
                    " adapterPosition:" + event?.adapterPosition +
                    " dest viewStatus:" + event?.viewStatus +
                    " detailPosition: " + detailPosition +
                    " needUpDesc: " + event?.needUpDesc +
                    " needUpPicture:" + event?.needUpPicture +
                    " scoreDetail:" + event?.scoreDetail +
                    " reforoInfo:" + event?.reformInfo?.toString()
        )
        
        // Only default-source events are applied, and only while detailPosition points at an
        // existing item. Everything else is logged and ignored.
        if (event != null && event.cruiseFromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type && detailList.size > 0 && detailPosition < detailList.size) {
            val mRulePosition = event.rulePosition
            val viewStatus = event.viewStatus
            val message = event.message
            val pictureList = event.picVos
            val shop = detailList[detailPosition]
            // The event must belong to the item at detailPosition. Otherwise the item has already
            // been removed or replaced, and editing it would change the wrong shop.
            if (shop?.viewShopId != event.id) {
                KLog.e(
                    "CruiseErrorFragment",
                    "shop id " + event.id + " # has already removed ,do not  double remove at here!!"
                )
                return
            }
    
            if (event.cruiseFromType != CruiseFromType.CRUISE_TYPE_MDZJ.type){
                shop.description = message
            } else{
                shop.inspectorRemark = message
            }
            // The existing list is cleared and refilled in place, and null pictures are skipped.
            // If the item has no list, it stays null and nothing is added.
            val shopPictures = shop.pictureList
            shopPictures?.clear()
            pictureList?.let { pictures ->
    
                pictures.forEach {
                    if(it!=null){
                        shopPictures?.run {
                            this.add(it)
                        }
                    }
                }
            }
            shop.pictureList = shopPictures
            // A missing reformInfo keeps the current one rather than clearing it.
            if(event.reformInfo!=null){
                shop.reformInfo = event.reformInfo
            }
            var currentCruiseData = mCruiseViewModel?.mCruiseData?.let {
                it.value
            }
            currentCruiseData?.setNewScore(
                event.scoreDetail?.score,
                event.scoreDetail?.totalScore
            )
    
            // postValue delivers the updated score to observers asynchronously.
            mCruiseViewModel?.mCruiseData?.postValue(currentCruiseData)
            
            detailList?.get(detailPosition)?.run {
                // A missing insp gives times 0, and the other fields become null.
                times = event.insp?.times ?: 0
                money = event.insp?.money
                score = event.insp?.score
                cfgExtraScore = event.insp?.extraScore
                ruleRedudence = event.insp?.ruleRedudence
                singleMoney = event.insp?.singleMoney
                moneyTimes = event.insp?.moneyTimes
            }
            
            KLog.i("CruiseErrorFragment", "state change from " + detailList?.get(detailPosition)?.viewShopStatus + "->" + viewStatus + " rulePosition:" + mRulePosition)
            // -1: the status applies to the whole shop, not to a single rule
            if (mRulePosition == -1) {
                detailList?.get(detailPosition)?.run {
                    viewShopStatus = viewStatus
                }
                
                detailList?.get(detailPosition)?.run {
                    // Only a status from -1 to 1 counts as complete. For example, a status of 2
                    // leaves the item incomplete.
                    complete = (viewStatus in -1..1)
                }
                mCruiseViewModel?.errorList?.postValue(detailList)
    
            } else {
                detailList?.get(detailPosition)?.rulesBoList?.get(mRulePosition)?.run {
                    // Editing a single rule resets the shop status to 0 and always marks the item
                    // complete.
                    ruleStatus = if (event.isRuleChecked) 1 else 0
                }
                detailList?.get(detailPosition)?.run {
                    viewShopStatus = 0
                }
                detailList?.get(detailPosition)?.run {
                    complete = true
                }
                mCruiseViewModel?.errorList?.postValue(detailList)
            }
            
            postDetailListStart()
            // Checkpoints are reloaded only when a task id is set.
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        } else {
            KLog.i("CruiseErrorFragment", "detailList is null!")
        }
        
    }
    
    fun uploadOSS(_picList: MutableList<CruiseShopParentListPic>) {
        
        KLog.i("CruiseErrorFragment", "uploadOSS(_picList: " + _picList.size + ")")
        // An empty list starts no upload and registers no listener.
        if (_picList.isEmpty()) {
            return
        }
        val uploadPicList =
            CruiseSimpleUtils.copyPicsForOssUploadRequest(_picList)
        
        val mRxBusResultDisposable = object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(event: OssManagerEvent?) {
                // The listener unregisters itself first, so each upload result is handled only
                // once.
                RxBus.getDefault().remove(this)
                val url = event?.picList?.get(0)?.url
                KLog.i("CruiseErrorFragment", "quick shot pic upload oss success url :" + url)
                
                val shop = detailList?.get(detailPosition)
                // Replaces the local paths in uploadPicList with the uploaded URLs before they are
                // merged.
                refreshOssUploadData(picBos = event?.picList, picList = uploadPicList)
                
                val targetPicList = mutableListOf<CruiseShopParentListPic>()
                shop?.pictureList?.run {
                    targetPicList.addAll(this)
                }
                // New pictures are appended after the item's existing ones, and the combined list
                // is saved.
                targetPicList.addAll(uploadPicList)
                KLog.i("CruiseErrorFragment", "update new pic list size:" + targetPicList.size+"~,saveLiveCheckV1Pics()~")
                
                presenter?.saveLiveCheckV1Pics(
                    requireContext(),
                    detailPosition,
                    shop?.viewShopStatus ?: 2,
                    mTaskId,
                    shop?.viewShopId,
                    shop?.version,
                    targetPicList,
                    shop?.scoreOptions
                )
            }
        }
        
        val picBo = mutableListOf<OssFileModel>()
        for (cruiseShopParentListPic: CruiseShopParentListPic? in uploadPicList) {
            picBo.add(
                OssFileModel(
                    if ("1" == (cruiseShopParentListPic?.attachType)) 3 else 0,
                    cruiseShopParentListPic?.url,
                    cruiseShopParentListPic?.thumbUrl,
                    cruiseShopParentListPic?.isOriginal!!
                )
            )
        }
        
        OssManager.with(requireContext(), false)
            .setPicList(picBo)
            .setBusinessCode("inspection")
            .setVideoGif(false)
            .setCompressImage(true)
            .setCompressVideo(true)
            .subscribe(mRxBusResultDisposable)
            .start()
    }
    
    
    /**
     * Pairs results with pictures by index. An index is updated only if it exists in both lists
     * and has a non-empty URL. For example, 3 results and 2 pictures update only the first two,
     * and a result with an empty URL keeps the local path.
     */
    fun refreshOssUploadData(
        picBos: List<OssFileModel>?,
        picList: MutableList<CruiseShopParentListPic>?
    ) {
        val picSize = picBos?.size
        val piclistSize = picList?.size
        KLog.i("CruiseErrorFragment", "picBos sie:$picSize , picList size:$piclistSize")
        picBos?.let {
            val urlSize = picBos.size
            for (index in 0 until urlSize) {
                val ossFileModel = picBos[index]
                if (index < picList?.size ?: 0 && !StringUtils.isEmpty(ossFileModel.url)) {
                    picList?.get(index)?.url = ossFileModel.url
                    picList?.get(index)?.thumbUrl = ossFileModel.thumbUrl
                }
            }
        }
    }
    
    
}
