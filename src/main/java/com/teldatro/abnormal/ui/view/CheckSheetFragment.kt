/*
 * Bottom sheet that either collects a check message with attached photos and videos or shows an
 * existing review read-only. A non-empty reviewMessage fills and disables the text box and shows
 * the given media URLs in read mode; otherwise the grid starts empty. On confirm, the message and
 * grid contents are checked, the media are uploaded through OssManager, and the uploaded URLs are
 * passed with the message to callback. etCheckMessage and wgMedia are assigned in initContentView,
 * which must run before onSureClick reads them.
 */
package com.teldatro.abnormal.ui.view

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.abnormal.R
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import java.util.Locale

class CheckSheetFragment(private var givenActivity: Activity? = null,var reviewMessage:String = "",var mediaList:MutableList<String>? = null,var callback: OnConfirmClickListener? = null) :
	TeldaTroBottomSheetDialogFragment() {

	// The defaults give the no-argument constructor the system uses to recreate the sheet; a
	// recreated sheet has no host passed in and uses the activity it is attached to.
	var hostActivity: Activity
		get() = givenActivity ?: requireActivity()
		set(value) { givenActivity = value }


	/**
	 * Called with the entered message and the uploaded URLs once upload event type 3 arrives; the
	 * sheet does not dismiss itself there.
	 */
	interface OnConfirmClickListener{
		fun onConfirm(checkMessage:String,mediaList:MutableList<String>)
	}

	private lateinit var etCheckMessage:EditText
	private lateinit var wgMedia:WorkCircleGridView

	override fun setSubTitle():String {
		return ""
	}

	override fun getDialogContentResId(): Int {
		return R.layout.fragment_bottom_check
	}

	override fun setSureBtnText(): String {
		return getString(R.string.membership_blacklist_add_put)
	}

	override fun setTitle(): String {
		return getString(R.string.check_dialog_title)
	}

	override fun initContentView(view: View) {

		etCheckMessage = view.findViewById(R.id.et_check_message)
		wgMedia = view.findViewById(R.id.wg_check_media)
		// A non-empty reviewMessage selects read-only mode; mediaList is only read in this branch.
		if(!TextUtils.isEmpty(reviewMessage)){
			var mediaListPic = mutableListOf<PicBo>()
			mediaList?.apply {
				if(mediaList?.isNotEmpty() == true){
					mediaList?.forEach {
						var picBo = PicBo()
						picBo.url = it;
						// Only URLs that map to "mp4" (type 99) or "jpg" (type 90) are shown;
						// "a/b.PNG" becomes "jpg" and type 90, while a ".pdf" URL is dropped.
						if(fileTypeOther(it) == "mp4"){
							picBo.type = 99
							mediaListPic.add(picBo)
						}else if(fileTypeOther(it) == "jpg"){
							picBo.type = 90
							mediaListPic.add(picBo)
						}
					}
				}
			}
			etCheckMessage.isEnabled  = false
			etCheckMessage.setText(reviewMessage)
			val displayManager = MediaDisplayManager.Builder(hostActivity)
				.needAddImg(false)
				.picBoList(if(mediaListPic.size>9) mediaListPic.subList(0,9) else mediaListPic)
				.row(3)
				.maxPicNum(9)
				.singleImageSize(300)
				.isReadMode(true)
				.build()
			displayManager.into(wgMedia)
		}else{
			// Editable mode with no preset items; getNeedUploadData reads back whatever the user
			// adds.
			val displayManager = MediaDisplayManager.Builder(hostActivity)
				.row(3)
				.maxPicNum(9)
				.singleImageSize(300)
				.build()
			displayManager.into(wgMedia)
		}

	}

	override fun setSureBtnInVisible(): Boolean {
		// True exactly when the sheet is in read-only mode.
		return !TextUtils.isEmpty(reviewMessage)
	}
	override fun onCancelClick() {
		dismiss()
	}

	override fun onSureClick() {
		// The message is checked first and at least one media item second; either gap only shows a
		// toast and uploads nothing.
		if(!TextUtils.isEmpty(etCheckMessage.text.toString())){
			val data = getNeedUploadData()//求出media所有数据
			if(data.isNotEmpty()){
				uploadMedia(data)
			}else{
				ToastUtil.showToast(hostActivity, getString(R.string.check_info_incomplete))
			}
		}else{
			ToastUtil.showToast(hostActivity, getString(R.string.check_message))
		}
	}

	private fun uploadMedia(ossFileModels: MutableList<OssFileModel>) {
			OssManager.with(hostActivity)
				.setPicList(ossFileModels)
				.setVideoGif(false)
				.subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
					override fun onEvent(event: OssManagerEvent?) {
						// Type 3 collects each uploaded url in event order for the callback, type
						// 4 shows a failure toast, and other types are ignored.
						when (event?.type) {
							3 -> {
								val ossList = mutableListOf<String>()
								for (i in 0 until event!!.picList.size) {
									ossList.add(event.picList.get(i).url)
								}
								callback?.onConfirm(etCheckMessage.text.toString(),ossList)
							}
							4 -> {
								CommonUtils.showToast(hostActivity, getString(R.string.handover_submit_fail))
							}
						}
					}
				})
				.start()
	}


	private fun getNeedUploadData(): MutableList<OssFileModel> {
		val mUploadList = mutableListOf<OssFileModel>()
		var mImageList = wgMedia.images
		if (!mImageList.isNullOrEmpty()) {
			mImageList.forEach {
				// Grid items of type 99 upload their url as kind 3; all other items upload their
				// local path as kind 0.
				if(it?.type != 99){
					mUploadList.add(OssFileModel(0, it.path))
				}else{
					mUploadList.add(OssFileModel(3, it.url))
				}
			}
		}
		return mUploadList
	}

	// Maps a file name's extension to a coarse file type; unknown extensions give "other"
	private fun fileTypeOther(name: String): String {
		var type = "other"
		try {
			// A name with no dot gives lastIndexOf -1, so the whole name is compared; "clip.Mp4"
			// lowercases to "mp4" and gives "mp4".
			type = when (name.substring(name.lastIndexOf(".") + 1).lowercase(Locale.ROOT)) {
				"avi", "dat", "mp4" -> "mp4"
				"doc", "docx" -> "doc"
				"jpg", "png", "jpeg" -> "jpg"
				"mp3" -> "mp3"
				"pdf" -> "pdf"
				"ppt", "pptx" -> "ppt"
				"rar", "zip" -> "rar"
				"txt" -> "txt"
				"xls", "xlsx" -> "excel"
				else -> "other"
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return type
	}
}
