package com.teldatro.lib_patrol_shop.fragment

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import android.media.MediaScannerConnection
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.event.AiPictureReplaceEvent
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.event.FlutterSayDialogResultEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.model.CruisePlanInfo
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.model.CruiseUIConfig
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseBuriedUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.oss.OssConstant
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.FileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseShopNewFragment :
    BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(),
    ICruiseShopView {

    // ✅ 状态管理
    private lateinit var cruiseTaskState: CruiseTaskState

    private lateinit var planInfo: CruisePlanInfo
    private lateinit var uiState: CruiseUIConfig

    companion object

    private val TAG = javaClass.simpleName

    private var currentPicIndex = 0

    private var mShopListObj: ShopListObj? = null

    private var cruiseShopObj: CruiseShopObj? = null

    private var parentId: String? = null

    private var parentList: List<SubscribeEntity?>? = null

    private var detailMap: HashMap<String, List<CruiseShopDBviewListObj>>? = null

    private var mDataList: List<ElemeGroupedItem>? = null

    private var mFilterList: List<ElemeGroupedItem>? = null

    @Deprecated("使用 mediaHandler.saveToAlbum 替代")
    private fun saveToLocalAlbum(position: Int, picIndex: Int) {
        KLog.i(TAG, "saveToLocalAlbum", "position" to position, "picIndex" to picIndex)
        uiState.detailPosition = position
        currentPicIndex = picIndex
        val detail = dataHelper.getDetailData(uiState.detailPosition)
        val pic = detail?.pictureList?.get(picIndex)
        KLog.i(TAG, "pic url", "url" to pic?.url)
        val url = pic?.url
        // lastIndexOf gives -1 when there is no slash, so +1 turns that into 0 and the whole url
        // becomes the file name; for "a/b/c.jpg" the slash is at 3, startIndex is 4 and the name
        // is "c.jpg".
        val startIndex = (url?.lastIndexOf("/") ?: 0) + 1

        val data: String = run {
            val path = Constants.Path.DOWNLOAD_VIDEO_PATH + url?.substring(startIndex)
            FileUtil.checkFileDirectorySafe(path)
            path
        }
        val fileName = url?.substring(startIndex)
        // FileDownloader must be set up with a context before getImpl() is used, so setup runs on
        // every call.
        FileDownloader.setup(mActivity)
        KLog.i(TAG, "out path", "path" to data)
        FileDownloader.getImpl().create(pic?.url)
            .setPath(data)
            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
            .addHeader("Referer", OssConstant.getRefererValue())
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun completed(task: BaseDownloadTask) {
                    ToastUtil.showToast(
                        mActivity,
                        getString(R.string.ticket_downloaded) + Constants.Path.DOWNLOAD_VIDEO_PATH + fileName
                    )
                    // Scanning the finished file lets the gallery list it without a rescan of the
                    // whole folder.
                    MediaScannerConnection.scanFile(mActivity, arrayOf(task.path), null) { _, _ -> }
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    e.printStackTrace()
                }

                override fun warn(task: BaseDownloadTask) {

                }
            }).start()
    }

    /**
     * 切换模板，计划巡店带模板或模板不允许修改时只提示
     */
    private fun switchTemplate() {
        KLog.i(TAG, "switchTemplate")
        val cruiseShopObj = cruiseShopObj
        // Only an explicit false blocks the switch; a null templateAllowModify or a null
        // cruiseShopObj still allows it unless the plan carries a template.
        val bool = planInfo.isPlanWithTemplate() || cruiseShopObj?.templateAllowModify == false
        if (bool) {
            ToastUtil.showToast(mActivity, "来自计划巡店并带模板，不允许切换模板！")
            return
        }
        toSubscribeTemplate()
        CruiseBuriedUtils.addPoint(mActivity, cruiseTaskState.checkType, CruiseBuriedUtils.BuriedPointType.TEMPLATE_CHANGE)
    }


    fun updatePicToVideo(videoPath: String?, thumbUrl: String?) {
        KLog.i(TAG, "updatePicToVideo", "videoPath" to videoPath)
        val detail = dataHelper.getDetailData(uiState.detailPosition)
        val shopPictureListCopy = dataHelper.getPictureListCopy(uiState.detailPosition)
        // The new entry replaces the old one at the same index, so picture order is kept and the
        // original snapshot time carries over; an out-of-range index leaves the list as it was.
        if (shopPictureListCopy != null && currentPicIndex < shopPictureListCopy.size) {
            val favoritePic = shopPictureListCopy[currentPicIndex]
            val favoritePicNew = CruiseShopParentListPic()
            favoritePicNew.setSnapshotTime(favoritePic?.getSnapshotTime())
            favoritePicNew.setAttachType("1")
            favoritePicNew.setUrl(videoPath)
            favoritePicNew.setThumbUrl(thumbUrl)
            val index = currentPicIndex

            shopPictureListCopy.removeAt(index)

            shopPictureListCopy.add(index, favoritePicNew)
        }
        // With no detail item the status falls back to 2, and the list is saved even when nothing
        // was replaced.
        val shopStatus = detail?.viewShopStatus ?: 2
        mCruiseViewModel.saveLiveCheckV1Pics(
            saveHelper.createSaveCheckItemPicsParams(
                uiState.detailPosition,
                shopPictureListCopy,
                shopStatus
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        handleTempdbEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruisePhotoChangeEvent?) {
        handlePhotoChangeEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FlutterSayDialogResultEvent) {
        handleFlutterSayDialogResult(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PhotoInfo?) {
        handlePhotoEditEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AiPictureReplaceEvent) {
        // Besides finding the index, this also resets uiState.parentPosition from the primary
        // adapter.
        val position = updateDetailPosition(event.evaluationId)
        if (position < 0) {
            KLog.e(TAG, "AI 图片替换失败，未找到点检项：${event.evaluationId}")
            return
        }

        // detailPosition is updated before saving so later handlers act on the replaced item.
        uiState.detailPosition = position
        val detailItem = dataHelper.getDetailData(position)
        val status = detailItem?.viewShopStatus ?: 2
        mCruiseViewModel.saveLiveCheckV1Pics(
            saveHelper.createSaveCheckItemPicsParams(position, event.pictures, status)
        )
    }

    /**
     * 用于更新顶部左侧 tab 列表
     */
    fun updateParentPosition(selectPos: Int) {
        KLog.i(TAG, "updateParentPosition(selectPos: $selectPos)~")
        if (binding.linkage.primaryAdapter == null) {
            return
        }
        // Start from the tab selected in the primary list, then let the secondary item's parentPos
        // override it when it has one.
        uiState.parentPosition = binding.linkage.primaryAdapter.selectedPosition
        val secondaryAdapter = binding.linkage.secondaryAdapter
        val list = secondaryAdapter?.getItems() as List<BaseGroupedItem<BaseGroupedItem.ItemInfo>?>?
        val bean = list?.get(selectPos)
        val parentPosition = bean?.info?.parentPos ?: uiState.parentPosition
        if (uiState.parentPosition != parentPosition) {
            uiState.parentPosition = parentPosition
        }
    }

    /**
     * 根据点检项 id 查找其在列表中的位置，找不到返回 -1
     */
    fun updateDetailPosition(itemId: String?): Int {
        if (binding.linkage.primaryAdapter == null)
            return -1

        uiState.parentPosition = binding.linkage.primaryAdapter.selectedPosition
        // Search the filtered list when it has items, otherwise the full list, so the index
        // matches the rows on screen.
        val realFilterData = if (!ListUtils.isEmpty(mFilterList)) mFilterList else mDataList
        var realPos = -1
        // There is no early exit, so with duplicate ids the last match wins; with no match the
        // result stays -1.
        realFilterData?.toList()?.forEachIndexed { index, elemeGroupedItem ->
            run {
                if (itemId == elemeGroupedItem?.info?.viewShopId)
                    realPos = index
            }
        }
        KLog.i(TAG, "updateDetailPosition（$itemId) ====>return real pos :[$realPos ]")
        return realPos
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSubscribeEvent?) {
        KLog.i(TAG, "onEventMainThread(event: CruiseSubscribeEvent?)")
        handleSubscribeEvent(event)
    }

    fun goToSignPhotoPage(
        deptId: String, taskId: String?,
        categoryIds: String? = null, clearProcessedEvents: Boolean = false,
    ) {
        KLog.i(TAG, "goToSignPhotoPage~mShopListObj:$mShopListObj")
        // Without a shop nothing happens, and processed event ids are not cleared either.
        if (mShopListObj == null)
            return
        // Processed event ids are cleared only when the caller asks, before leaving for the
        // template change page.
        if (clearProcessedEvents) {
            clearProcessedEventIds("before navigate to sign photo for template switch")
        }

        navigationHelper.navigateToTemplateChange(taskId, deptId, categoryIds)
    }

    fun setRadioGroupCheck(
        rulesAdapter: CruiseShopRulesChangeAdapter,
        position: Int,
        checkedId: Int,
        oldStatus: Int,
        data: CruiseShopDBviewListObj,
        oldScore: String,
        newScore: String,
    ) {

        try {
            // unfit_rb -> -1, positive_rb -> 1, otherwise 0
            var realCheckState: Int
            val tLiveReformList = when (checkedId) {
                // Choosing unfit or positive locks the rule list and discards any live reform
                // flag, text and attachments already entered for this item.
                R.id.unfit_rb, R.id.positive_rb -> {
                    rulesAdapter.setCheckable(false)
                    val liveReformList = dataHelper.getDetailData(position)?.rulesBoList
                    realCheckState =
                        if (checkedId == R.id.unfit_rb) -1 else 1
                    dataHelper.getDetailData(position)?.reformInfo?.isLiveReform = false
                    dataHelper.getDetailData(position)?.reformInfo?.content = null
                    dataHelper.getDetailData(position)?.reformInfo?.setAttachList(null)
                    liveReformList
                }
                // Negative unlocks the rule list so rules can be picked, and keeps the existing
                // reform info.
                R.id.negative_rb -> {
                    rulesAdapter.setCheckable(true)
                    val liveReformList = dataHelper.getDetailData(position)?.rulesBoList
                    realCheckState = 0
                    liveReformList
                }
                else -> {
                    // An unknown radio id still saves, with state 0 and no rule list.
                    realCheckState = 0
                    null
                }
            }
            rulesAdapter.notifyDataSetChanged()
            KLog.i(
                TAG, "saveLiveCheckPoints taskId:${cruiseTaskState.taskId}  detailId:${data}${".viewShopId"}"
            )
            // A missing detail item sends null reform info and 0 for the required-rectification
            // flag.
            saveLiveCheckPoints(
                -1, true, position, uiState.parentPosition, parentId,
                cruiseTaskState.taskId, data.viewShopId, realCheckState,
                oldStatus,
                tLiveReformList,
                oldScore, newScore, data.version,
                dataHelper.getDetailData(position)?.reformInfo,
                dataHelper.getDetailData(position)?.isRequiredLiveRect() ?: 0
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshParentComplete(parentPosition: Int) {
        mCruiseViewModel.refreshParentCompleteInternal(parentPosition, parentList, detailMap, mFilterList, mDataList)
    }

    fun statisticsAllNum(): Int {
        KLog.i(TAG, "statisticsAllNum()")
        var allNum = 0

        // parentList and every dbViewShopNum must be non-null, or this throws; counts of 3 and 5
        // give 8.
        parentList!!.forEach { item ->
            allNum += item?.dbViewShopNum!!
        }
        // The detail map statistics are refreshed as a side effect before the total is returned.
        statisticsDetailMap()
        return allNum
    }
}
