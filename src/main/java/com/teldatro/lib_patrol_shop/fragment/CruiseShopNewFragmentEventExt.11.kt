package com.teldatro.lib_patrol_shop.fragment

import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.PatrolImageOperationEvent
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.model.cruise.CruiseSaveModel
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.handover.PicBo
import com.teldatro.oss.OssConstant
import com.teldatro.result.ShopListObj
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * 滚动到目标元素
 */
private fun CruiseShopNewFragment.scrollToTargetItem() {
    // A local copy lets the mutable property be null-checked and compared as a stable value.
    val targetViewShopId = targetViewShopId
    if (targetViewShopId != null) {
        var pos = -1
        var parentPos = 0
        mDataList?.firstOrNull { it.info?.viewShopId == targetViewShopId }?.let { item ->
            pos = mDataList?.indexOf(item) ?: -1
            parentPos = item.info?.parentPos ?: 0
        }
        if (pos >= 0) {
            // The target is cleared only after the delayed scroll runs. When no item matches, it
            // stays set for the next call.
            binding.linkage.postDelayed({
                // 设置当前显示的一级栏目
                binding.linkage.primaryAdapter.selectedPosition = parentPos
                binding.linkage.scrollToPosition(pos)

                // 清除目标元素引用，避免重复滚动
                this.targetViewShopId = null
            }, 500L)
        }
    }
}

/**
 * 滚动到第一个未完成的元素
 */
private fun CruiseShopNewFragment.scrollToUndoneItem() {
    var pos = 0
    var parentPos = 0
    // The undone item is searched in a copy, but its index comes from the live list. When nothing
    // is undone, pos stays 0.
    mDataList?.toList()?.firstOrNull { it.info != null && !it.info!!.isComplete }?.let { item ->
        parentPos = item.info?.parentPos ?: 0
        pos = mDataList?.indexOf(item) ?: 0
        KLog.i(TAG, "find the undone item pos:$pos ,parentPos:$parentPos")
    }
    // Clamps to the last index. An empty list gives -1.
    if (pos > (mDataList?.size ?: 0) - 1) {
        pos = (mDataList?.size ?: 0) - 1
    }
    KLog.i(TAG, "scrollToUndoneItem()~ pos:$pos")
    // Positions 0 to 3, and the -1 from an empty list, never trigger a scroll.
    if (pos > 3) {
        binding.linkage.postDelayed({
            // 设置当前显示的一级栏目
            binding.linkage.primaryAdapter.selectedPosition = parentPos
            binding.linkage.scrollToPosition(pos)
            KLog.i(TAG, "delay scrollToUndoneItem()~ pos:$pos ,parentPos:$parentPos")
        }, 500L)
    }
}

/**
 * 滚动到第一个未完成的item
 */
fun CruiseShopNewFragment.scrollToUndoneItem(parentPos: Int) {
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "scrollToUndoneItem", "parentPos" to parentPos)
    
    uiState.parentPosition = parentPos
    // parentPos must be a valid index into parentList, since get() throws when it is out of range.
    parentId = parentList?.get(parentPos)?.id
    parentIdKey = presenter.getIsTemplate(parentId, cruiseTaskState.isTemplate)
    
    if ((detailMap?.get(parentIdKey)?.size ?: 0) > 0) {
        // 查找第一个未完成的item
        val detailList = detailMap?.get(parentIdKey)
        // Only called when the group has details, before the scroll.
        callBack?.returnLiving()
        // Ends as the number of leading completed items, or the group size when every item is
        // complete.
        var firstUndoneChildPosition = 0
        if (detailList != null) {
            for (item in detailList) {
                KLog.w(TAG, "pos: $firstUndoneChildPosition isComplete :${item.isComplete}")
                if (!item.isComplete) {
                    KLog.w(TAG, "undone acture pos is newPos:$firstUndoneChildPosition")
                    break
                }
                firstUndoneChildPosition++
            }
        }
        
        // 索引超出范围时，定位到该分组的头部位置
        if (firstUndoneChildPosition > (detailList?.size ?: -1)) {
            
            val currentItemPosition =
                binding.linkage.headerPositions?.get(parentPos) ?: detailList?.size ?: 0
            firstUndoneChildPosition = currentItemPosition
            parentList?.get(parentPos)?.undonePos = currentItemPosition
        } else {
            val headerPositions: Int =
                binding.linkage.headerPositions?.get(parentPos) ?: 0
            // Header position plus the count of completed items before the first undone one. For
            // example, header 10 with 2 completed items gives 12.
            val currentItemPosition = headerPositions + firstUndoneChildPosition
            parentList?.get(parentPos)?.undonePos = currentItemPosition
            firstUndoneChildPosition = currentItemPosition
        }
        
        // 计算子项位置
        if (firstUndoneChildPosition < (detailList?.size ?: 0) - 1) {
            firstUndoneChildPosition++
        }

        binding.linkage.scrollToPosition(firstUndoneChildPosition)
    }
}

/**
 * 禁用/启用右侧RecyclerView的触摸事件
 *
 * @param isForbidden 是否禁用触摸
 */
fun CruiseShopNewFragment.interruptTouchRightRv(isForbidden: Boolean) {
    Log.i(TAG, "interruptTouchRightRv # $isForbidden")
    uiState.isRightRvForbidden = isForbidden
    binding.linkage.interruptTouchRightRv(isForbidden)
}

/**
 * 判断右侧RecyclerView是否在顶部可见
 *
 * @return 如果右侧RecyclerView在顶部可见返回true，否则返回false
 */
fun CruiseShopNewFragment.isRightRvTopVisible(): Boolean {
    return binding.linkage.isTopVisible
}

/**
 * 从Bundle中获取参数
 * @param arguments 包含传递数据的Bundle
 */
fun CruiseShopNewFragment.getArgumentParams(arguments: Bundle?) {
    // Any failure, such as a bad cast or bad JSON, leaves the fields assigned before it unchanged.
    try {
        arguments?.run {
            cruiseTaskState.isTemplate = getInt("INTENT_TAG_TYPE")
            cruiseTaskState.checkType = getInt("type")
            cruiseTaskState.taskId = getString("id") ?: "-1"
            cruiseTaskState.templateId = getString("extra_id")
            uiState.categoryIds = getString("template_category_id")
            planInfo.isPlanWithTemplate = getBoolean("plan.with.templateid", false)
            // A positive plan template id overrides the extra_id read just above.
            if (planInfo.inspectionTemplateId > 0) {
                cruiseTaskState.templateId = planInfo.inspectionTemplateId.toString()
            }
            cruiseTaskState.shopId = getString("INTENT_SHOP_ID")
            // 从Bundle获取历史巡查刷新的数据
            if (!cruiseTaskState.isHistory) {
                cruiseTaskState.isHistory = getBoolean("boolean", false)
            }
            locationInfo.address = getString("tab_message")
            filePath = getString("picture")
            cruiseTaskState.signinPics = filePath

            // The state is pushed before the shop list and the saved draft are read.
            mCruiseViewModel.updateTaskState(cruiseTaskState)
            mCruiseViewModel.updateUIState(uiState)
            // 从Bundle获取Serializable对象
            mShopListObj = getSerializable("shop_list") as ShopListObj?
            parentList = getSerializable("list") as MutableList<SubscribeEntity?>?
            
            val intHaveData = getBoolean("data", false)
            // The draft is restored only when the flag is set and stored JSON exists. A null parse
            // result leaves detailMap untouched.
            val data = EasyDataStore.getData(requireActivity(), "data", "")
            if (intHaveData && !TextUtils.isEmpty(data)) {
                val cruiseSaveModel: CruiseSaveModel? = Gson().fromJson<CruiseSaveModel?>(
                    data,
                    CruiseSaveModel::class.java
                )
                if (cruiseSaveModel != null) {
                    detailMap = cruiseSaveModel.detailMap
                    if (detailMap == null) {
                        // 为空说明本地有保存旧数据，但保存的数据是空，创建新的
                        detailMap = HashMap()
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 处理图片操作事件
 * @param event PatrolImageOperationEvent对象
 */
fun CruiseShopNewFragment.handlePatrolImageOperationEvent(event: PatrolImageOperationEvent) {
    KLog.i(
        TAG, "handlePatrolImageOperationEvent: action=${event.action}, pictureUrl=${event.pictureUrl}"
    )
    
    when (event.action) {
        "IMAGE_CLICK" -> {
            // 处理图片单击事件
            KLog.i(TAG, "图片单击: ${event.pictureUrl}")
            
            if (!CommonUtils.isFastRepeatClick(600)) {
                val currentPos = updateDetailPosition(event.inspectionItemSnapshotId)
                KLog.i(TAG, "查找当前点检想 id:${event.inspectionItemSnapshotId} , current pos:$currentPos")
                // A negative position means the item id was not found, and the whole handler
                // returns.
                if (currentPos < 0) {
                    KLog.e(TAG, "图片单击: 无效的位置索引")
                    return
                }
                val bean: CruiseShopDBviewListObj? = dataHelper.getDetailData(currentPos)
                event.pictureUrl?.let { imageUrl ->
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // Sharing applies only to status 0 or 1 with the company switch on.
                        val shareInspector = (bean?.viewShopStatus == 0 || bean?.viewShopStatus == 1) && CompanyConfigUtils.getShareStoreInspectors(
                            requireActivity()
                        )
                        
                        IntentUtils.goToViewImageWithEdit(
                            bean, null, false, true,
                            mCurrentViewPager = 0,
                            hideDel = false,
                            currentPos = -1,
                            fromType = CruiseFromType.CRUISE_TYPE_FLUTTER.type,
                            modifiedDate = null as String?,
                            ticketList = null,
                            imageUrlList = listOf<PicBo>(
                                PicBo(
                                    imageUrl, if ("1" == event.attachType) 99 else 0
                                )
                            ),
                            shareInspector = shareInspector
                        )
                    }
                }
            }
        }
        
        "SAVE_TO_ALBUM" -> {
            // 处理保存至相册事件
            KLog.i(TAG, "保存图片至相册imagePath:: ${event.imagePath},url:: ${event.pictureUrl}")
            
            var imagePath = event.imagePath
            // Without a local path, the file name after the URL's last "/" goes into
            // DOWNLOAD_VIDEO_PATH. For example, "x/y/a.jpg" becomes DOWNLOAD_VIDEO_PATH + "a.jpg".
            // A URL with no "/" is used whole.
            if (TextUtils.isEmpty(imagePath)) {
                val lastIndex = event.pictureUrl?.lastIndexOf("/") ?: 0
                val substring = event.pictureUrl?.substring(lastIndex + 1)
                val s = Constants.Path.DOWNLOAD_VIDEO_PATH + substring
                imagePath = s
                KLog.i(TAG, "保存图片至相册imagePath:: $imagePath")
            }
            
            saveImageToAlbum(
                imagePath, event.pictureUrl
            )
        }
        
        else -> {
            KLog.w(TAG, "未知的图片操作: ${event.action}")
        }
    }
}

/**
 * 保存图片到相册
 * @param outPath 本地保存路径
 * @param pictureUrl 图片URL
 */
private fun CruiseShopNewFragment.saveImageToAlbum(outPath: String?, pictureUrl: String?) {
    KLog.i(TAG, "saveImageToAlbum: outPath=$outPath, pictureUrl=$pictureUrl")
    // 确保本地目录存在
    outPath?.let {
        // The directory must exist before the download writes to it.
        FileUtil.checkFileDirectorySafe(it)
    }
    // setup() must run before getImpl() is used.
    FileDownloader.setup(requireActivity())
    KLog.i(TAG, "out path", "path" to outPath)
    // The auth header is the cached token with the register info appended directly after it.
    FileDownloader.getImpl().create(pictureUrl).setPath(outPath).addHeader(
        "Ovo-Authorization",
        LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
    ).addHeader("Referer", OssConstant.getRefererValue())
        .setListener(object : FileDownloadListener() {
            override fun paused(
                task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int
            ) {
            }
            
            override fun completed(task: BaseDownloadTask) {
                ToastUtil.showToast(
                    requireActivity(),
                    getString(R.string.ticket_downloaded) + outPath
                )
                // Scanning the written file makes it visible to gallery apps.
                MediaScannerConnection.scanFile(
                    requireActivity(), arrayOf(task.path), null
                ) { _, _ -> }
            }
            
            override fun pending(
                task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int
            ) {
            }
            
            override fun progress(
                task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int
            ) {
            }
            
            override fun warn(task: BaseDownloadTask) {
            }
            
            // Failures are only printed, and the user gets no message.
            override fun error(task: BaseDownloadTask, e: Throwable) {
                e.printStackTrace()
            }
        }).start()
}

/**
 * 判断是否需要校验定位信息
 * 根据不同的巡查类型(checkType)返回是否需要校验定位
 */
private fun CruiseShopNewFragment.isLocationVerificationEnabled(): Boolean {
    // Only types 0 and 2 read a company setting. Every other type skips the check.
    return when (cruiseTaskState.checkType) {
        0 -> {
            CompanyConfigUtils.getIsFixPosition(requireActivity())
        }
        
        2 -> {
            CompanyConfigUtils.getDepLocation(requireActivity())
        }
        
        else -> false
    }
}
