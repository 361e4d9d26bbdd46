/*
 * Builds and launches share actions for links, images and videos. It uses three routes: the Umeng
 * social SDK's ShareAction, explicit or chooser Android intents, and routing into in-app screens.
 * Which channels a share sheet offers comes from a ShareKeyModel stored as JSON in EasyDataStore.
 * getShareKeyModel trims that model by company config, and getShowMap or getTotalShowMap trim it
 * further per call site. The sheet-based entry points (shareImage with a problem model,
 * shareLocalVideo, shareNetworkVideo) hand that model to ShareModeBar and turn the tapped type
 * string into a SHARE_MEDIA platform or an in-app target. The shareAction and shareImage helpers
 * first call checkThirdAppInstalled, and SDK errors or cancellations surface as toasts.
 */
package com.teldatro.lib_share

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import com.alibaba.fastjson.JSONObject
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.event.shop.ShopPaperShareSuccessEvent
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.handover.PicBo
import com.teldatro.model.piccenter.SendToPromblemInfoModel
import com.teldatro.result.obj.RulesObj
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Holds no fields besides two constants; the only persisted state it uses is the JSON under the
 * EasyDataStore key "TeldatroCacheShareType", written by saveShareKeyModel and read back by
 * getShareKeyModel.
 */
@Suppress("UNUSED_PARAMETER")
object ShareUtils {

	/**
	 * Values for the needlessShare vararg of getShowMap, where they are matched by equality rather
	 * than as bits. NOT_SHARE_PROBLEM is 1 shl 1, which is 2. Pass them as separate arguments:
	 * getShowMap(1, 2) hides both channels, while getShowMap(3) hides neither.
	 */
	const val NOT_SHARE_WORKCIRCLE = 1
	const val NOT_SHARE_PROBLEM = 1 shl 1  //问题

	/**
	 * Any failure is swallowed and falls through to a default ShareKeyModel. Examples are a null
	 * application context hitting !!, a stored value that is not a String, or malformed JSON. A
	 * blank stored string, which is the "" default when nothing was saved, also yields the
	 * default. Each call parses or constructs a new instance, so callers can mutate the result
	 * without touching the stored JSON.
	 */
	@JvmStatic
	fun getShareKeyModel(): ShareKeyModel {
		try {
			val data = EasyDataStore.getData(AppDataAttach.getApplicationContext()!!, "TeldatroCacheShareType", "") as String
			if (!StringUtils.isBlank(data)) {
				val shareKeyModel = JSONObject.parseObject(data, ShareKeyModel::class.java)
				// When the company config does not allow wider sharing, the seven external
				// channels below are switched off, while WORKCIRCLE, PROBLEM and IM keep their
				// stored values.
				if (!CompanyConfigUtils.isAppShareMore(AppDataAttach.getApplicationContext())) {
					shareKeyModel.isWECHAT = false
					shareKeyModel.isWECHAT_FRIEND = false
					shareKeyModel.isSINA = false
					shareKeyModel.isQQ = false
					shareKeyModel.isDING = false
					shareKeyModel.isSYSTEM = false
					shareKeyModel.isWEWORK = false
				}
				return shareKeyModel
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return ShareKeyModel()
	}

	/**
	 * Serializes the model with fastjson under the same key getShareKeyModel reads; a null model
	 * is ignored and write errors are only printed.
	 */
	@JvmStatic
	fun saveShareKeyModel(shareKeyModel: ShareKeyModel?) {
		try {
			if (shareKeyModel != null) {
				EasyDataStore.putData(AppDataAttach.getApplicationContext()!!, "TeldatroCacheShareType", JSONObject.toJSONString(shareKeyModel))
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * True if any of SINA, DING, WECHAT, QQ, SYSTEM, WORKCIRCLE or PROBLEM is on; WECHAT_FRIEND,
	 * WEWORK and IM alone do not make it true. The company-config trimming in getShareKeyModel
	 * applies first.
	 */
	@JvmStatic
	fun hasShareKey(): Boolean {
		val shareKeyModel = getShareKeyModel()
		return shareKeyModel.isSINA || shareKeyModel.isDING || shareKeyModel.isWECHAT || shareKeyModel.isQQ || shareKeyModel.isSYSTEM
				|| shareKeyModel.isWORKCIRCLE || shareKeyModel.isPROBLEM
	}

	/**
	 * Prefers the stored link when it is not blank, otherwise appends "mobile/download.html" to
	 * DataManager's baseUrl.
	 */
	fun getShareLink(): String {
		val shareKeyModel = getShareKeyModel()
		return if (!StringUtils.isBlank(shareKeyModel.link))
			shareKeyModel.link!!
		else
			DataManager.getInstance()?.baseUrl + "mobile/download.html"
	}

	/**
	 * Promotional share of the app itself: a web card targeting getShareLink, with the app logo as
	 * thumbnail and title and description made by formatting the share_social_* strings with
	 * app_name. If the target app is missing, it returns after checkThirdAppInstalled's toast.
	 */
	@JvmStatic
	fun shareAction(activity: Activity, type: SHARE_MEDIA) {
		if (!checkThirdAppInstalled(activity, type)) return
		val umImage = UMImage(activity.applicationContext, R.drawable.ic_app_log)
		val web = UMWeb(getShareLink())
		web.setDescription(String.format(activity.getString(R.string.share_social_content), activity.getString(R.string.app_name)))
		web.setThumb(umImage)
		web.setTitle(String.format(activity.getString(R.string.share_social_title), activity.getString(R.string.app_name)))
		// The SDK callback reacts only to error and cancel with toasts; a successful share is
		// silent.
		ShareAction(activity).setPlatform(type)
				.withMedia(web)
				.setCallback(object : UMShareListener {
					override fun onStart(share_media: SHARE_MEDIA) {

					}

					override fun onResult(share_media: SHARE_MEDIA) {

					}

					override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_failed))
					}

					override fun onCancel(share_media: SHARE_MEDIA) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_cancel))
					}
				}).share()
	}

	/**
	 * Delegates to the drawable overload with the app logo as thumbnail.
	 */
	@JvmStatic
	fun shareAction(activity: Activity, type: SHARE_MEDIA, title: String?, content: String?, link: String?) {
		shareAction(activity, type, R.drawable.ic_app_log, title, content, link)
	}

	/**
	 * thumbUrl here is a drawable resource id passed straight to UMImage. Title and content go
	 * both into the web card and into ShareAction as subject and text.
	 */
	@JvmStatic
	fun shareAction(activity: Activity, type: SHARE_MEDIA, thumbUrl: Int, title: String?, content: String?, link: String?) {
		if (!checkThirdAppInstalled(activity, type)) return
		val umImage = UMImage(activity.applicationContext, thumbUrl)
		val web = UMWeb(link)
		web.setTitle(title)
		web.setThumb(umImage)
		web.setDescription(content)
		ShareAction(activity).setPlatform(type)
				.withText(content).withSubject(title)
				.withMedia(web)
				.setCallback(object : UMShareListener {
					override fun onStart(share_media: SHARE_MEDIA) {

					}

					override fun onResult(share_media: SHARE_MEDIA) {

					}

					override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_failed))
					}

					override fun onCancel(share_media: SHARE_MEDIA) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_cancel))
					}
				}).share()
	}

	/**
	 * Shares a picture by URL; the same URL feeds both the image and its thumbnail, and title and
	 * content travel only as share subject and text.
	 */
	@JvmStatic
	fun shareActionImageUrl(activity: Activity, type: SHARE_MEDIA, title: String?, content: String?, imageUrl: String?) {
		if (!checkThirdAppInstalled(activity, type)) return
		val textImage = UMImage(activity.applicationContext, imageUrl)
		val thumb = UMImage(activity.applicationContext, imageUrl)
		textImage.setThumb(thumb)
		ShareAction(activity).setPlatform(type)
				.withText(content).withSubject(title)
				.withMedia(textImage)
				.setCallback(object : UMShareListener {
					override fun onStart(share_media: SHARE_MEDIA) {

					}

					override fun onResult(share_media: SHARE_MEDIA) {

					}

					override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_failed))
					}

					override fun onCancel(share_media: SHARE_MEDIA) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_cancel))
					}
				}).share()
	}

	/**
	 * Same as the drawable overload except that the web card carries no thumbnail.
	 */
	@JvmStatic
	fun shareActionUrl(activity: Activity, type: SHARE_MEDIA, title: String?, content: String?, link: String?) {
		if (!checkThirdAppInstalled(activity, type)) return
		val web = UMWeb(link)
		web.setTitle(title)
		web.setDescription(content)
		ShareAction(activity).setPlatform(type)
				.withText(content).withSubject(title)
				.withMedia(web)
				.setCallback(object : UMShareListener {
					override fun onStart(share_media: SHARE_MEDIA) {

					}

					override fun onResult(share_media: SHARE_MEDIA) {

					}

					override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_failed))
					}

					override fun onCancel(share_media: SHARE_MEDIA) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_cancel))
					}
				}).share()
	}

	/**
	 * A blank thumbUrl falls back to the app logo; otherwise the string is loaded by UMImage. It
	 * is the only helper here whose success callback posts ShopPaperShareSuccessEvent on the
	 * default EventBus, so subscribers can react to a completed share.
	 */
	@JvmStatic
	fun shareAction(activity: Activity, type: SHARE_MEDIA, thumbUrl: String?, title: String?, content: String?, link: String?) {
		if (!checkThirdAppInstalled(activity, type)) return
		val image = if (StringUtils.isBlank(thumbUrl)) UMImage(activity.applicationContext, R.drawable.ic_app_log) else UMImage(activity.applicationContext, thumbUrl)
		val web = UMWeb(link)
		web.setTitle(title)
		web.setThumb(image)
		web.setDescription(content)
		ShareAction(activity).setPlatform(type)
				.withText(content).withSubject(title)
				.withMedia(web)
				.setCallback(object : UMShareListener {
					override fun onStart(share_media: SHARE_MEDIA) {

					}

					override fun onResult(share_media: SHARE_MEDIA) {
						EventBus.getDefault().post(ShopPaperShareSuccessEvent())
					}

					override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_failed))
					}

					override fun onCancel(share_media: SHARE_MEDIA) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_cancel))
					}
				}).share()
	}

	/**
	 * Shares an in-memory bitmap, using the same bitmap for both image and thumbnail.
	 */
	@JvmStatic
	fun shareImage(activity: Activity, type: SHARE_MEDIA, bitmap: Bitmap?) {
		if (!checkThirdAppInstalled(activity, type)) return
		val textImage = UMImage(activity.applicationContext, bitmap)
		val thumb = UMImage(activity.applicationContext, bitmap)
		textImage.setThumb(thumb)
		ShareAction(activity).setPlatform(type)
				.withMedia(textImage)
				.setCallback(object : UMShareListener {
					override fun onStart(share_media: SHARE_MEDIA) {

					}

					override fun onResult(share_media: SHARE_MEDIA) {

					}

					override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_failed))
					}

					override fun onCancel(share_media: SHARE_MEDIA) {
						CommonUtils.showToast(activity, activity.getString(R.string.share_cancel))
					}
				}).share()
	}

	/**
	 * Sends a local video file straight to the WeChat share activity by explicit component,
	 * bypassing the social SDK. Installation is checked by scanning installed packages with
	 * isAppAvailable.
	 */
	@JvmStatic
	fun sendVideoToWECHAT(activity: Activity, filePath: String?) {
		if (!isAppAvailable(activity, "com.tencent.mm")) {
			ToastUtil.showToast(activity, activity.getString(R.string.share_no_weixin))
			return
		}
		try {
			val shareIntent = Intent()
			val comp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
			shareIntent.component = comp
			shareIntent.action = Intent.ACTION_SEND
			// Assigning flags replaces any earlier flags, so the URI grant flags must be added
			// after this line, not before.
			shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)//给目标应用一个临时授权
			shareIntent.type = "video/mp4"
			StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
			// A null filePath makes the File constructor throw, which lands in the catch below and
			// ends in the failure toast.
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(filePath)))
			activity.startActivity(shareIntent)
		} catch (e: Exception) {
			// A missing target activity or any other error above is printed, reported through
			// ReportErrorUtils and shown as a failure toast.
			e.printStackTrace()
			ReportErrorUtils.postCatchedException(e)
			ToastUtil.showToast(activity, activity.getString(R.string.share_failed))
		}

	}

	/**
	 * Same flow as sendVideoToWECHAT, aimed at QQ's JumpActivity component.
	 */
	@JvmStatic
	fun sendVideoToQQ(activity: Activity, filePath: String?) {
		if (!isAppAvailable(activity, "com.tencent.mobileqq")) {
			ToastUtil.showToast(activity, activity.getString(R.string.share_no_qq))
			return
		}
		try {
			val shareIntent = Intent()
			val comp = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
			shareIntent.component = comp
			shareIntent.action = Intent.ACTION_SEND
			shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)//给目标应用一个临时授权
			shareIntent.type = "video/mp4"
			StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(filePath)))
			activity.startActivity(shareIntent)
		} catch (e: Exception) {
			e.printStackTrace()
			ReportErrorUtils.postCatchedException(e)
			ToastUtil.showToast(activity, activity.getString(R.string.share_failed))
		}
	}

	/**
	 * 适用各种app的检测
	 *
	 * @param context     context
	 * @param packageName 应用程序包名
	 * @return 是否已安装packageName所指定的应用程序
	 */
	@JvmStatic
	fun isAppAvailable(context: Context, packageName: String): Boolean {
		val packageManager = context.packageManager
		val packageInfos = packageManager.getInstalledPackages(0)
		// The return inside forEach is non-local: the first matching package name returns true
		// from isAppAvailable itself, and if nothing matches the scan falls through to false.
		packageInfos.indices
				.map { packageInfos[it].packageName }
				.filter { it == packageName }
				.forEach { return true }
		return false
	}

	/**
	 * SINA is always hidden, and closeShareChannelInApp additionally hides the in-app targets
	 * PROBLEM, WORKCIRCLE and IM. For example, with WECHAT and PROBLEM on after getShareKeyModel
	 * and the flag true, only WECHAT remains on.
	 */
	@JvmStatic
	fun getTotalShowMap(closeShareChannelInApp: Boolean): ShareKeyModel {
		val shareKeyModel = getShareKeyModel();
		shareKeyModel.isSINA = false
		if (closeShareChannelInApp) {
			shareKeyModel.isPROBLEM = false
			shareKeyModel.isWORKCIRCLE = false
			shareKeyModel.isIM = false
		}
		return shareKeyModel
	}

	/**
	 * Always hides SINA and IM, then clears WORKCIRCLE or PROBLEM for each matching needlessShare
	 * value; an empty vararg leaves the other channels as getShareKeyModel returned them.
	 */
	@JvmStatic
	fun getShowMap(vararg needlessShare: Int): ShareKeyModel {
		val model = getShareKeyModel()
		model.isSINA = false
		model.isIM = false
		for (i in needlessShare) {
			if (i == NOT_SHARE_WORKCIRCLE) {
				model.isWORKCIRCLE = false
			}
			if (i == NOT_SHARE_PROBLEM) {
				model.isPROBLEM = false
			}
		}
		return model
	}

	/**
	 * Shows the ShareModeBar sheet for a picture and dispatches the tapped item. Problem,
	 * WorkCircle, SYSTEM, IM and unknown types return early, and the rest fall through to the
	 * media choice below. requestCode is only forwarded to the WorkCircle screen.
	 */
	@JvmStatic
	fun shareImage(activity: Activity, sendToPromblemInfoModel: SendToPromblemInfoModel, pictures: List<String>?, requestCode: Int, bitmap: Bitmap?, vararg needlessShare: Int) {
		ShareModeBar.showShareMode(activity, getShowMap(*needlessShare), object : ShareModeBar.OnShareModeBarClickListener {
			override fun onItemClick(type: String) {
				// WEIXIN is only a starting value; every branch that reaches the share below
				// assigns its own platform.
				var platform: SHARE_MEDIA = SHARE_MEDIA.WEIXIN
				when (type) {
					"WeChat" -> platform = SHARE_MEDIA.WEIXIN
					"WeChatFriend" -> platform = SHARE_MEDIA.WEIXIN_CIRCLE
					"QQ" -> platform = SHARE_MEDIA.QQ
					"Weibo" -> platform = SHARE_MEDIA.SINA
					"DingTalk" -> platform = SHARE_MEDIA.DINGTALK
					"WEWORK" -> platform = SHARE_MEDIA.WXWORK
					"Problem" -> {
						sendToProblem(sendToPromblemInfoModel)
						return
					}
					"WorkCircle" -> {
						IntentUtils.goToCreateHandoverBook(activity, "", pictures, requestCode)
						return
					}
					"SYSTEM" -> {
						// The system route shares the problem model's url, not the bitmap or
						// pictures, and downloads it first through systemImageShare.
						systemImageShare(activity, sendToPromblemInfoModel.url)
						return
					}
					"IM" -> return
					else -> return
				}
				// Media preference is the bitmap first, then the first picture if its string
				// contains "http", otherwise the generic app card. Example: with a null bitmap and
				// pictures holding only a local path, this ends in shareAction(activity,
				// platform).
				if (bitmap != null) {
					shareImage(activity, platform, bitmap)
				} else {
					if (pictures != null && pictures.isNotEmpty() && pictures[0] != null && pictures[0].contains("http")) {
						shareActionImageUrl(activity, platform, "", "", pictures[0])
					} else {
						shareAction(activity, platform)
					}
				}
			}

			override fun onCancelClick() {

			}
		}, null)
	}

	/**
	 * Opens the quick problem-creation screen through OvoRouter, carrying the picture and its
	 * context in a Bundle. Type 90 sends only the URL under INTENT_IMAGE_URL. Any other type wraps
	 * url, type and thumbUrl in a one-item PicBo list and sets multi-select.
	 */
	@JvmStatic
	private fun sendToProblem(sendToPromblemInfoModel: SendToPromblemInfoModel) {
		val bundle = Bundle()
		if (sendToPromblemInfoModel.type == 90) {
			bundle.putString("INTENT_IMAGE_URL", sendToPromblemInfoModel.url)
		} else {
			val picBoList = ArrayList<PicBo>()
			val picBo = PicBo()
			picBo.url = sendToPromblemInfoModel.url
			picBo.type = sendToPromblemInfoModel.type
			picBo.thumbUrl = sendToPromblemInfoModel.thumbUrl
			picBoList.add(picBo)
			bundle.putBoolean("INTENT_IS_MULTI_SELECT", true)
			bundle.putSerializable("INTENT_PIC_LIST", picBoList)
		}
		bundle.putString("INTENT_IMAGE_ID", sendToPromblemInfoModel.id)
		bundle.putInt("INTENT_IMAGE_POS", sendToPromblemInfoModel.position)
		bundle.putInt("INTENT_SOURCE_TYPE", sendToPromblemInfoModel.sourceType)
		bundle.putString("INTENT_SHOP_NAME", sendToPromblemInfoModel.shopName)
		bundle.putString("INTENT_DEVICE_ID", sendToPromblemInfoModel.deviceId)
		bundle.putInt("INTENT_SHOP_ID", sendToPromblemInfoModel.depId)
		// Both 0 and -1 mean no inspection item; otherwise the id is passed as a string, so id 15
		// with name N becomes RulesObj(N, "15").
		if (sendToPromblemInfoModel.inspectionItemId != 0 && sendToPromblemInfoModel.inspectionItemId != -1) {
			bundle.putSerializable("INTENT_INSPECTION", RulesObj(sendToPromblemInfoModel.inspectionItemName, sendToPromblemInfoModel.inspectionItemId.toString()))
		}
		OvoRouter.build("/libproblem/ProblemQuickCreateActivity")
				.with(bundle)
				.navigation()
	}

	/**
	 * Returns false after a toast when the social SDK reports the app for WEIXIN, WEIXIN_CIRCLE,
	 * QQ or DINGTALK as not installed. Every other platform, including SINA and WXWORK, returns
	 * true unchecked.
	 */
	@JvmStatic
	fun checkThirdAppInstalled(activity: Activity, type: SHARE_MEDIA): Boolean {
		when (type) {
			// Both WEIXIN targets are tested against the WEIXIN install.
			SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE -> {
				if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
					CommonUtils.showToast(activity, activity.getString(R.string.share_no_weixin))
					return false
				}
			}
			SHARE_MEDIA.QQ -> {
				if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
					CommonUtils.showToast(activity, activity.getString(R.string.share_no_qq))
					return false
				}
			}
			SHARE_MEDIA.DINGTALK -> {
				if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.DINGTALK)) {
					CommonUtils.showToast(activity, activity.getString(R.string.share_no_dingtalk))
					return false
				}
			}
			else -> {}
		}
		return true
	}

	/**
	 * Shares plain text through the system chooser, so the user picks the target each time. The
	 * text puts the title in 【】 brackets, then content and url on their own lines. Example: title
	 * "Video", content "Shared" and url U give "【Video】\nShared\nU".
	 */
	@JvmStatic
	fun systemLinkShare(activity: Activity, title: String?, thumbUrl: String?, content: String?, url: String?) {
		try {
			val textShare = "【${title}】\n${content}\n${url}"
			val shareIntent = Intent()
			shareIntent.action = Intent.ACTION_SEND
			shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			shareIntent.type = "text/plain"
			shareIntent.putExtra(Intent.EXTRA_TEXT, textShare)
			activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_to)))
		} catch (e: Exception) {
			e.printStackTrace()
			ReportErrorUtils.postCatchedException(e)
			ToastUtil.showToast(activity, activity.getString(R.string.share_failed))
		}

	}

	/**
	 * ACTION_SEND with EXTRA_STREAM needs a URI rather than a bitmap. So the image is downloaded
	 * first, and in onSuccess it is written to the media store to obtain a content URI for the
	 * intent.
	 */
	@JvmStatic
	fun systemImageShare(activity: Activity, imagePath: String?) {
		try {
			ImageLoader.download(activity, imagePath, object : ImageDownloadCallback {
				override fun onSuccess(resource: Bitmap?) {
					// insertImage adds a new image to the shared gallery on each successful call
					// and returns its content URI string, or null, which ends in the failure
					// toast.
					val path = MediaStore.Images.Media.insertImage(activity.contentResolver, resource, null, null)
					if (path == null) {
						ToastUtil.showToast(activity, activity.getString(R.string.share_failed))
						return
					}
					val uri = Uri.parse(path)
					val shareIntent = Intent()
					shareIntent.action = Intent.ACTION_SEND
					shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
					shareIntent.type = "image/*"
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
					activity.startActivity(shareIntent)
				}
			})
		} catch (e: Exception) {
			e.printStackTrace()
			ReportErrorUtils.postCatchedException(e)
			ToastUtil.showToast(activity, activity.getString(R.string.share_failed))
		}
	}

	/**
	 * Same media-store route as systemImageShare, for a bitmap already in memory. If insertImage
	 * returns null, Uri.parse throws and the catch shows the failure toast.
	 */
	fun systemBitmapShare(activity: Activity, bitmap: Bitmap?) {
		try {
			val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, null, null)
			val uri = Uri.parse(path)
			val shareIntent = Intent()
			shareIntent.action = Intent.ACTION_SEND
			shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			shareIntent.type = "image/*"
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
			activity.startActivity(shareIntent)
		} catch (e: Exception) {
			e.printStackTrace()
			ReportErrorUtils.postCatchedException(e)
			ToastUtil.showToast(activity, activity.getString(R.string.share_failed))
		}
	}

	fun systemVideoShare(activity: Activity, videoPath: String) {
		try {
			val share = Intent(Intent.ACTION_SEND)
			val videoFile = File(videoPath)
			val uri = Uri.fromFile(videoFile)
			share.type = "video/*"
			share.putExtra(Intent.EXTRA_STREAM, uri)
			activity.startActivity(share)
		} catch (e: Exception) {
			e.printStackTrace()
			ReportErrorUtils.postCatchedException(e)
			ToastUtil.showToast(activity, activity.getString(R.string.share_failed))
		}
	}

	/**
	 * Rejects a blank or nonexistent path with a failure toast. Otherwise it shows a sheet that,
	 * beyond getShowMap, also hides WORKCIRCLE, WECHAT_FRIEND, DING and PROBLEM. WeChat and QQ use
	 * the explicit-intent senders, and IM does nothing. DingTalk, Weibo, SYSTEM and any other
	 * type, such as WEWORK, fall back to systemVideoShare.
	 */
	@JvmStatic
	fun shareLocalVideo(activity: Activity, sendToPromblemInfoModel: SendToPromblemInfoModel, videoPath: String, vararg needlessShare: Int) {
		try {
			if (videoPath.isBlank()) {
				ToastUtil.showToast(activity, activity.getString(R.string.share_failed))
				return
			}
			if (!File(videoPath).exists()) {
				ToastUtil.showToast(activity, activity.getString(R.string.share_failed))
				return
			}
			val model = getShowMap(*needlessShare);
			model.isWORKCIRCLE = false
			model.isWECHAT_FRIEND = false
			model.isDING = false
			model.isPROBLEM = false
			ShareModeBar.showShareMode(activity, model, object : ShareModeBar.OnShareModeBarClickListener {
				override fun onItemClick(type: String) {
					when (type) {
						"WeChat" -> sendVideoToWECHAT(activity, videoPath)
						"QQ" -> sendVideoToQQ(activity, videoPath)
						"Problem" -> sendToProblem(sendToPromblemInfoModel)
						"DingTalk" -> systemVideoShare(activity, videoPath)
						"Weibo" -> systemVideoShare(activity, videoPath)
						"SYSTEM" -> systemVideoShare(activity, videoPath)
						"IM" -> return
						else -> systemVideoShare(activity, videoPath)
					}
				}

				override fun onCancelClick() {

				}
			}, null)
		} catch (e: Exception) {
			e.printStackTrace()
			ReportErrorUtils.postCatchedException(e)
			ToastUtil.showToast(activity, activity.getString(R.string.share_failed))
		}

	}

	/**
	 * A URL without "http" is treated as a local path and handed to shareLocalVideo. Otherwise the
	 * sheet hides WORKCIRCLE, WECHAT_FRIEND and DING. SYSTEM shares the URL as text through
	 * systemLinkShare, and the social platforms receive a UMVideo card.
	 */
	@JvmStatic
	fun shareNetworkVideo(activity: Activity, sendToPromblemInfoModel: SendToPromblemInfoModel, videoUrl: String, vararg needlessShare: Int) {
		if (!videoUrl.contains("http")) {
			shareLocalVideo(activity, sendToPromblemInfoModel, videoUrl)
		} else {
			val model = getShowMap(*needlessShare);
			model.isWORKCIRCLE = false
			model.isWECHAT_FRIEND = false
			model.isDING = false
			ShareModeBar.showShareMode(activity, model, object : ShareModeBar.OnShareModeBarClickListener {
				override fun onItemClick(type: String) {
					// Starting value only, as in shareImage; each branch either assigns its
					// platform or returns.
					var platform = SHARE_MEDIA.WEIXIN
					when (type) {
						"WeChat" -> platform = SHARE_MEDIA.WEIXIN
						"WeChatFriend" -> platform = SHARE_MEDIA.WEIXIN_CIRCLE
						"QQ" -> platform = SHARE_MEDIA.QQ
						"Weibo" -> platform = SHARE_MEDIA.SINA
						"DingTalk" -> platform = SHARE_MEDIA.DINGTALK
						"WEWORK" -> platform = SHARE_MEDIA.WXWORK
						"Problem" -> {
							sendToProblem(sendToPromblemInfoModel)
							return
						}
						"WorkCircle" -> return
						"SYSTEM" -> {
							systemLinkShare(activity, activity.getString(R.string.tab_video), null, activity.getString(R.string.shared_a_video), videoUrl)
							return
						}
						"IM" -> return
						else -> return
					}
					// Title and description come from the tab_video and shared_a_video strings,
					// and the thumbnail is whatever VideoThumbUtils.getVideoThumbnail returns for
					// the URL. Unlike the helpers above, this callback also toasts on success.
					val umVideo = UMVideo(videoUrl)
					umVideo.setTitle(activity.getString(R.string.tab_video))
					umVideo.setDescription(activity.getString(R.string.shared_a_video))
					umVideo.setThumb(UMImage(activity, com.oblaria.cameraview.util.VideoThumbUtils.getVideoThumbnail(videoUrl)))
					ShareAction(activity).setPlatform(platform)
							.withMedia(umVideo)
							.setCallback(object : UMShareListener {
								override fun onStart(share_media: SHARE_MEDIA) {

								}

								override fun onResult(share_media: SHARE_MEDIA) {
									CommonUtils.showToast(activity, activity.getString(R.string.share_success))
								}

								override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
									CommonUtils.showToast(activity, activity.getString(R.string.share_failed))
								}

								override fun onCancel(share_media: SHARE_MEDIA) {
									CommonUtils.showToast(activity, activity.getString(R.string.share_cancel))
								}
							}).share()
				}

				override fun onCancelClick() {

				}
			}, null)
		}
	}
}
