package com.teldatro.libworkgroup.activity

import com.oblaria.cameraview.util.TimeUtil
import com.teldatro.compress.CompressImageManager
import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import org.greenrobot.eventbus.EventBus

class WorkCircleCreateNewActivity : ToolbarActivity() {
	
	//上传图片 -> 上传视频缩略图 -> 上传视频 -> 上传附件 -> 新建
	private val totalImages = mutableListOf<MutableList<PicBo>>()
	private lateinit var handoverBookBo : HandoverBookBo
	
	private val attachmentDisplayViews = mutableListOf<WorkCircleAttachmentDisplayView>()
	
	private fun initImageList(){
		
		closeDialog()
		itemCount = 0
		current = 0
		itemListCount = 0
		var allIsRemoteImage = true
		
		totalImages.forEach {
			if (!ListUtils.isEmpty(it)){
				allIsRemoteImage = false
			}
			it.forEach {
				//给当前即将上传的文件进行标志
				it.tag = cachedUser.id.toString() + "_" + System.nanoTime()
				if (it.type != null && it.type == 99) {
					return@forEach
				}
				total += 1
			}
		}
		
		// The upload stages run only when at least one inner list has entries. Otherwise all three
		// stages are marked done and attachments start at once.
		if (!allIsRemoteImage){
			uploadOss(0)
		} else {
			imageUploaded = true
			thumbUploaded = true
			videoUploaded = true
			
			uploadAttachments()
		}
	}
	
	private fun resignData(type: Int) {
		itemCount = 0
		itemListCount = 0
		current = 0
		
		when (type) {
			0 -> {
				imageUploaded = true
				handoverBookBo.showPics?.clear()
				// Only the last inner list of totalImages is copied into showPics.
				handoverBookBo.showPics?.addAll(totalImages[totalImages.size - 1])
				initVideoList()
			}
			1 -> {
				thumbUploaded = true
				// Thumbnails must all finish before any video upload starts.
				uploadOss(2)
			}
			2 -> {
				videoUploaded = true
				handoverBookBo.showPics?.clear()
				handoverBookBo.showPics?.addAll(totalImages[totalImages.size - 1])
				uploadAttachments()
			}
		}
	}
	
	/**
	 * 统计视频数量并开始上传视频缩略图
	 *
	 */
	private fun initVideoList() {
		try {
			closeDialog()
			total = 0
			itemCount = 0
			current = 0
			itemListCount = 0
			totalImages.forEach {
				it.forEach {
					//给当前即将上传的文件进行标志
					it.tag = cachedUser.id.toString() + "_" + System.nanoTime()
					when (it.type) {
						99 -> total++
					}
				}
			}
			if (total > 0) {
				uploadOss(1)
				closeDialog()
			} else {
				uploadAttachments()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	
	/**
	 * 开始上传资源
	 */
	private fun uploadOss(type: Int) {
		try {
			//type = 0 上传图片 1 视频缩略图 2视频
			if (!ListUtils.isEmpty(totalImages[itemListCount])) {
				val curPicBo = totalImages[itemListCount][itemCount]
				val s = curPicBo.tag
				if (type == 0) {
					// The image stage skips type 99 items, which are uploaded later as thumbnail
					// and video. Each skip re-enters uploadOss with the next index.
					if (curPicBo.type == 99) {
						++itemCount
						if (itemCount == totalImages[itemListCount].size) {
							itemCount = 0
							++itemListCount
							if (itemListCount == totalImages.size) {
								//释放数据,开始下个步骤
								resignData(type)
								return
							} else {
								uploadOss(type)
								return
							}
						} else {
							uploadOss(type)
							return
						}
					}
					if (!circleProgressDialog.isShowing) {
						DialogUtil.controlDialogShow(circleProgressDialog, this, true)
					}
					val path = curPicBo.path ?: ""
					circleProgressDialog.setTitle(getString(R.string.upload_image_start))
					circleProgressDialog.showCurrentNum(current, total, 0)
					when {
						//非网络地址
						StringUtils.isBlank(curPicBo.url) || !curPicBo.url.startsWith("http") -> {
							//沒有網絡地址 檢查本地地址
							if (!curPicBo.isFromNet) {
								//本地地址
								if (OssCreateManager.getInstance().isAvailable) {
									//需要选取压缩文件 目前大于2M 先压缩
									if (FileUtils.getFileSize(path) > 1024 * 1024 * 2) {
										//大于2M 需要上传前做压缩，压缩失败则直接上传原图
										CompressImageManager.build(this, null, arrayListOf(CompressImageModel(path)), null, object : CompressImage.CompressListener {
											override fun onCompressSuccess(images: ArrayList<CompressImageModel?>?) {
												val filePath = if (!ListUtils.isEmpty(images) && images!![0]!!.isCompressed) {
													images[0]!!.compressPath ?: ""
												} else {
													path
												}
												OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(this@WorkCircleCreateNewActivity,
														s, handleWaterMark(filePath, curPicBo.isHasAddWaterMarkByTakePhoto), "working-circle", LoginUtils.getCachedUser()?.groupId)
											}
											
											override fun onCompressFailed(images: ArrayList<CompressImageModel?>?, error: String?) {
												OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(this@WorkCircleCreateNewActivity, s, handleWaterMark(path, curPicBo.isHasAddWaterMarkByTakePhoto), "working-circle", LoginUtils.getCachedUser()?.groupId)
											}
											
											override fun onCompressProgress(progress: Float) {
											}
										}).compress()
									} else {
										OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(this, s, handleWaterMark(path, curPicBo.isHasAddWaterMarkByTakePhoto), "working-circle", LoginUtils.getCachedUser()?.groupId)
									}
									// Progress continues only when the upload event arrives.
									// Returning here stops the walk until the event handler calls
									// back.
									return
								} else {
									// With OSS unavailable, the chain stops. OSS is re-initialised
									// and the status reset, so the user has to submit again.
									closeDialog()
									//重新初始化OSS
									OssCreateManager.getInstance().initOss(mContext)
									resetStatus()
									CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
								}
								return
							}
						}
					}
					// An image that already has a network address is not uploaded again. A success
					// event carrying its existing url is posted so the same event handler advances
					// the chain as for a real upload.
					EventBus.getDefault().post(OssUploadEvent(true, s, curPicBo.url))
				} else {
					if (curPicBo.type == 99) {
						if (!circleProgressDialog.isShowing) {
							DialogUtil.controlDialogShow(circleProgressDialog, this, true)
						}
						circleProgressDialog.showCurrentNum(current, total, 0)
						if (type == 1) {
							circleProgressDialog.setTitle(getString(R.string.update_viedo_thumb_start))
							val thumbPath = WorkCircleUtils.getVideoThumb(curPicBo.thumbUrl).toString()
							if (StringUtils.isBlank(curPicBo.thumbUrl) || !curPicBo.thumbUrl.startsWith("http")) {
								//本地地址
								if (OssCreateManager.getInstance().isAvailable) {
									// The thumbnail uses the item's tag plus "_thumb" as its
									// upload key, so its completion event stays apart from the
									// video's own upload, which uses the bare tag.
									OssCreateManager.getInstance().ossService.asyncPutImageEventBus("${s}_thumb", thumbPath, "working-circle", LoginUtils.getCachedUser()?.groupId, false, false)
									return
								} else {
									closeDialog()
									//重新初始化OSS
									OssCreateManager.getInstance().initOss(mContext)
									resetStatus()
									CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
								}
							} else {
								//网络地址
								EventBus.getDefault().post(OssUploadEvent(true, s, curPicBo.thumbUrl))
							}
						} else {
							circleProgressDialog.setTitle(getString(R.string.update_viedo_start))
							val path = curPicBo.url
							if (StringUtils.isBlank(curPicBo.url) || !curPicBo.url.startsWith("http")) {
								//本地地址
								if (OssCreateManager.getInstance().isAvailable) {
									OssCreateManager.getInstance().ossService.asyncPutImageEventBus(s, path, "working-circle", LoginUtils.getCachedUser()?.groupId, false, false)
									return
								} else {
									closeDialog()
									//重新初始化OSS
									OssCreateManager.getInstance().initOss(mContext)
									resetStatus()
									CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
								}
							} else {
								//网络地址
								EventBus.getDefault().post(OssUploadEvent(true, s, path))
							}
						}
					} else {
						// The thumbnail and video stages skip every item that is not type 99.
						++itemCount
						if (itemCount == totalImages[itemListCount].size) {
							itemCount = 0
							++itemListCount
							if (itemListCount == totalImages.size) {
								//释放数据,开始下个步骤
								resignData(type)
								return
							} else {
								uploadOss(type)
								return
							}
						} else {
							uploadOss(type)
							return
						}
					}
				}
			} else {
				// 重置 itemCount
				itemCount = 0
				++itemListCount
				if (itemListCount == totalImages.size) {
					//释放数据,开始下个步骤
					resignData(type)
					return
				} else {
					uploadOss(type)
					return
				}
			}
		} catch (e: Exception) {
			DialogUtil.controlDialogShow(circleProgressDialog, this, false)
			CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
		}
	}
	
	private fun handleWaterMark(path: String, isHasAddWaterMarkByTakePhoto: Boolean): String {
		if (!isHasAddWaterMarkByTakePhoto) {
			// A watermark is added only when the photo was not already watermarked at capture and
			// isWatermark is 1. Line 1 holds the time and date, and line 2 the user's display
			// name. If no watermark file is produced, the original path is used.
			if (handoverBookBo.isWatermark == 1) {//水印处理
				val waterMarkUtil = WaterMarkUtil.getInstance(this)
				if (waterMarkUtil != null) {
					waterMarkUtil.setWaterTxt(TimeUtil.getHHmmss() + " " + TimeUtil.getYMD(), 1)
					waterMarkUtil.setWaterTxt(LoginUtils.getCachedUser()?.showName, 2)
					return waterMarkUtil.createWatermark(this, path) ?: path
				}
			}
		}
		return path
	}
	
	/**
	 * 处理添加的附件的信息
	 */
	private fun uploadAttachments(){
		total = 0
		current = 0
		itemCount = 0

		// Attachments are rebuilt from the views on every call, so a repeated submit does not
		// duplicate them.
		handoverBookBo.attachments?.clear()
		attachmentDisplayViews.forEach {
			handoverBookBo.attachments?.add(it.getAttachmentBo())
		}
		if (handoverBookBo.attachments!=null && handoverBookBo.attachments.size > 0){
			total = handoverBookBo.attachments.size
			uploadAttachment()
		} else {
			circleProgressDialog.hide()
			createNewHandoverBook()
		}
	}


	/**
	 * 创建工作圈（带发圈）- 创建新的工作圈
	 */
	private fun createNewHandoverBook(){
		createNewHandoverBook1();
	}



	private var itemCount = 0
	private var itemListCount = 0

	private var total = 0
	private var current = 0

	/**
	 * 标识当前是否已经上传了图片
	 */
	private var imageUploaded = false
	private var thumbUploaded = false
	private var videoUploaded = false

	companion object {

		/**
		 * 去除列表中重复的用户
		 */
		fun removeDuplicate(list: MutableList<User>): MutableList<User> {
			// The first occurrence of each user is kept, compared by equals, and the passed list
			// itself is changed. j runs downward so removeAt never shifts an unvisited index. Once
			// the list shrinks below i, the inner range is empty, so no index goes out of bounds.
			for (i in 0 until list.size - 1) {
				for (j in list.size - 1 downTo i + 1) {
					if (list[j] == list[i]) {
						list.removeAt(j)
					}
				}
			}
			return list
		}
	}

}
