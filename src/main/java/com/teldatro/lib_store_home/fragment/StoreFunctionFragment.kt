/*
 * Builds a store's function page: a row of module entries, a video device list, floor-plan
 * pictures and a warning row for abnormal certificates. The secondary constructor supplies the
 * shop, the home presenter and the photo callback. initViews then creates the adapters, the two
 * inspection presenters and the certificate dialog before it calls refreshData, because every
 * network response fills one of those adapters. refreshData sends the module, device and plan
 * requests, and the module response chains the certificate request. Module taps go through
 * moduleJump, which opens routes, web views or the camera. setShopStatus can arrive from outside
 * at any time and reruns refreshData only when the open status changes.
 */
package com.teldatro.lib_store_home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.common.TestingSwitch
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.CommonModuleAdapter
import com.teldatro.lib_store_home.adapter.PlanViewPictureAdapter
import com.teldatro.lib_store_home.adapter.ShopVideoAdapter
import com.teldatro.lib_store_home.databinding.FragmentStoreFunctionBinding
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.lib_store_home.presenter.NewStoreHomePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.PlanMap
import com.teldatro.model.certificate.CertificateListBean
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.certificate.CertificateListSelectBottomDialog
import com.socks.library.KLog

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

import org.json.JSONObject

/**
 * When only the empty constructor runs, presenter, favorShop and callback stay null: the
 * shop-based requests return early, and module branches that use favorShop!! throw.
 */
class StoreFunctionFragment() : BaseChangeFragment() {
	private val TAG = "StoreFunctionFragment"
	/**
	 * Stays null until onCreateView inflates it, so every view access goes through ?. and is
	 * skipped before that point.
	 */
	private var binding: FragmentStoreFunctionBinding? = null
	private var presenter: NewStoreHomePresenter? = null
	private var favorShop: FavorShop? = null
	private var callback: CallBackListener? = null
	/**
	 * Kept from setShopStatus so that a status which arrives before initViews still reaches the
	 * video adapter when it is created.
	 */
	private var shopStatus: ShopStatus? = null

	private var mModuleAdapter: CommonModuleAdapter? = null
	private var mVideoAdapter: ShopVideoAdapter? = null
	private var mPlanAdapter: PlanViewPictureAdapter? = null


	// 老巡店
	private var mCruiseShopPresenter: CruiseShopPresenter? = null
	// 新巡店
	private lateinit var mNewStorePresenter: NewCruiseShopPresenter

	/**
	 * Created only when a shop id exists; otherwise the certificate row click does nothing.
	 */
	private var certificateDialog: CertificateListSelectBottomDialog? = null

	constructor(activity: Activity, presenter: NewStoreHomePresenter?, favorShop: FavorShop?, callback: CallBackListener?) : this() {
		this.presenter = presenter
		this.favorShop = favorShop
		this.callback = callback

	}

	/**
	 * snap receives the file path the camera will write to, before the capture intent starts, so
	 * the receiver knows which file goes with request code 200.
	 */
	interface CallBackListener {
		/**
		 * 回调
		 */
		fun snap(path: String)
	}

	/**
	 * The view comes from the binding inflated in onCreateView, not from this id.
	 */
	override fun getLayoutId(): Int {
		return -1
	}

	/**
	 * Inflates only while rootView is null, so later calls return the same view and binding keeps
	 * pointing at it.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		//填充一次即可
		if (rootView == null) {
			binding = FragmentStoreFunctionBinding.inflate(inflater, container, false)
			rootView = binding?.root
		}
		return rootView
	}

	/**
	 * The adapters must exist before refreshData at the end, because the responses call
	 * refreshList on them; a null adapter makes that call a no-op.
	 */
	override fun initViews() {


		mModuleAdapter = CommonModuleAdapter(requireActivity(), object : CommonModuleAdapter.ModuleClickCallBack{
			override fun onModuleClick(moduleName: String) {
				this@StoreFunctionFragment.moduleJump(moduleName)
			}
		})
		binding?.rvFunction?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
		binding?.rvFunction?.adapter = mModuleAdapter

		// 权限控制——视频监控
		if (LoginUtils.isPrivileges("VIDEO")) {
			binding?.clVideo?.visibility = View.VISIBLE
			// Without a shop the adapter gets id -1 and an empty name.
			mVideoAdapter = ShopVideoAdapter(requireActivity(), favorShop?.id ?: -1,favorShop?.name ?: "")
			// Uses 0 when no status has been set yet; setShopStatus later pushes the real value.
			mVideoAdapter?.setShopStatus(shopStatus?.validateStatus ?: 0)
			binding?.rvVideos?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
			binding?.rvVideos?.adapter = mVideoAdapter
		}

		/** 新巡店 */
		mNewStorePresenter = NewCruiseShopPresenter(requireActivity(), this, requireActivity() as BaseActivity, binding?.root, 0)

		/** 老巡店 */
		mCruiseShopPresenter = CruiseShopPresenter(requireActivity(), this, requireActivity() as BaseActivity, binding?.root, false).apply {
			setType(0)
		}

		mPlanAdapter = PlanViewPictureAdapter(requireActivity(), object : PlanViewPictureAdapter.CallBack {
			// Collects every mapUrl in list order and passes the tapped position. Tapping the
			// second of three maps sends three URLs with position 1, so the gallery opens on that
			// picture. An empty list opens nothing.
			override fun onClickPlanView(position: Int, pictureList: MutableList<PlanMap>) {
				if (pictureList.isNotEmpty()) {
					val bundle = Bundle()
					val mapList: MutableList<String> = mutableListOf()
					pictureList.forEach {
						mapList.add(it.mapUrl)
					}
					bundle.putStringArrayList("URL", ArrayList<String>(mapList))
					bundle.putBoolean("IS_GALLERY_MODE", true)
					bundle.putInt("m_POSITION", position)
					OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
				}

			}
		})
		binding?.rvPlanView?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
		binding?.rvPlanView?.adapter = mPlanAdapter

		// 获取资质证书信息
		if (favorShop?.id != null) {
			certificateDialog = CertificateListSelectBottomDialog(requireActivity(), favorShop?.id.toString(), 0, 0, object : CertificateListSelectBottomDialog.OnConfirmClickListener {
				override fun onConfirm(model: CertificateListBean) {
					val bundle = Bundle()
					// The confirmed certificate opens its record page with the shop and the chosen
					// field; a null edit flag becomes false.
					bundle.putString("STORE_ID", favorShop?.id!!.toString())
					bundle.putString("STORE_NAME", favorShop?.name)
					bundle.putInt("FIELD_ID", model.fieldId)
					bundle.putString("TITLE_CERTIFICATE", model.certificateName)
					bundle.putBoolean("FIELD_EDIT", model.edit ?: false)
					OvoRouter.build("/lib_certificates/CertificatesRecordActivity").with(bundle).navigation()

				}
			})
		}

		refreshData()
	}

	override fun addEvents() {
		binding?.llCertificateInfo?.setOnClickListener {
			certificateDialog?.showDialog()
		}
		binding?.tvAddDevice?.setOnClickListener {
			// The privilege check comes first. TestingSwitch then picks the Flutter registration
			// page or the native activity, and both receive the shop id and name.
			if (!LoginUtils.isPrivileges("DEVICE_NETWORK_REGIST")) {
				CommonUtils.showToast(requireContext(), getString(R.string.privileges_none))
				return@setOnClickListener
			}
			val isEnable = TestingSwitch.isFlutterDevRegisterOpen;
			if(isEnable){
				var param = mutableMapOf<String, Any?>()
				// Without a shop, storeId and storeName go to Flutter as null values.
				param["storeId"] = favorShop?.id
				param["storeName"] = favorShop?.name
				startActivity( FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
					.backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
					.url("/deviceRegistration").urlParams(param).build(requireActivity()))
			}else{
				val bundle = Bundle()
				bundle.putInt("INTENT_ID_TAG", favorShop?.id?:-1)
				bundle.putString("INTENT_NAME_TAG", favorShop?.name)
				OvoRouter.build("/app/DeviceRegisterActivity").with(bundle).navigation()
			}

		}
		binding?.tvVideo?.setOnClickListener {
			// The privilege is checked first and the expiry second: validateStatus 1 or
			// deptValidateStatus 1 shows the expired dialog instead of the device list.
			if (!LoginUtils.isPrivileges("DEVICE_MANAGEMENT")) {
				CommonUtils.showToast(mContext, getString(R.string.privileges_none))
				return@setOnClickListener
			}
			if (favorShop?.validateStatus == 1 || favorShop?.deptValidateStatus == 1) {
				val dialog = ExpiredDialog(requireContext())
				dialog.shopExpiredStyle()
				dialog.show()
				return@setOnClickListener
			}
			VideoIntentUtils.toDeviceListV2(requireActivity(), favorShop?.id.toString() + "", favorShop?.name)
		}
	}

	/**
	 * Refreshes only on a real change. Example: favorShop openStatus 1 and new status 2 sets 2,
	 * and refreshData then hides the video section. A null openStatus refreshes nothing. With no
	 * shop the comparison is always true, so refreshData runs each time.
	 */
	fun setShopStatus(shopStatus: ShopStatus?) {
		this.shopStatus = shopStatus

		val newOpenStatus = shopStatus?.openStatus
		if (newOpenStatus != null && favorShop?.openStatus != newOpenStatus) {
			favorShop?.openStatus = newOpenStatus
			refreshData()
		}

		// Runs on every call, even when nothing was refreshed, so the video adapter always shows
		// the latest validateStatus (0 when absent).
		mVideoAdapter?.setShopStatus(shopStatus?.validateStatus ?: 0)

	}

	@SuppressLint("HandlerLeak")
	override fun handlerMessage(message: Message) {}
	override fun onRealResume() {}
	override fun onRealPause() {}

	/**
	 * Dispatches on the module name the adapter reports, and unknown names fall through to the
	 * empty else. Branches that use favorShop!! throw when no shop is set.
	 */
	private fun moduleJump(moduleName: String) {
		KLog.i(TAG,"StoreFunctionFragment moduleJump : $moduleName, favorShop.id: ${favorShop?.id ?: -1}")
		when (moduleName) {
             "PHOTO" -> {
				 val bundle = Bundle()
				 // The shop id goes into both the org-id key and the department-id key.
				 bundle.putString("KEY_ORG_IDS", favorShop!!.id.toString())
				 bundle.putString("KEY_DEPTID", favorShop!!.id.toString())
				 bundle.putString("KEY_DEPT_NAME", favorShop?.name)
				 bundle.putString("KEY_FROM_SOURCE", "STORE_FUNCTION")
				 OvoRouter.build("/lib_picture_center/PictureCenterHomeActivity").with(bundle).navigation()
			 }
			"POS_INPUT" -> {
				val bundle = Bundle()
				bundle.putParcelable("FAVOR_SHOP", favorShop)
				OvoRouter.build("/lib_pos/PosEntryActivity").with(bundle).navigation()
			}
			// 门店证件管理
			"SHOP_MANAGE_ID_MANAGE" -> {
				val bundle = Bundle()
				bundle.putString("STORE_ID", favorShop!!.id.toString())
				bundle.putString("STORE_NAME", favorShop?.name)
				OvoRouter.build("/lib_certificates/CertificatesRecordActivity").with(bundle).navigation()
			}
			// 门店文档管理
			"SHOP_MANAGE_DOCUMENT_MANAGE" -> {
				val bundle = Bundle()
				bundle.putString("STORE_ID", favorShop!!.id.toString())
				bundle.putString("STORE_NAME", favorShop?.name)
				OvoRouter.build("/lib_store_home/StoreFileManageActivity").with(bundle).navigation()
			}
			// 门店巡检
			"SHOP_INSPECTION" -> {
				// Expired shops stop here, before the presenter or any inspection flow sees the
				// shop.
				if (favorShop?.validateStatus == 1 || favorShop?.deptValidateStatus == 1) {
					val dialog = ExpiredDialog(requireActivity())
					dialog.shopExpiredStyle()
					dialog.show()
					return
				}
				// 更新巡店数据
				presenter?.setShopListObj(favorShop)
				// Company config picks the path. The new UI gets a ShopListObj copied from
				// favorShop with defaults of id -1, validateStatus 0, isFavored false and score
				// "0".
				if (CompanyConfigUtils.isNewCruiseUI(requireContext())) {
					val shopListObj = ShopListObj()
					shopListObj.id = favorShop?.id ?: -1
					shopListObj.name = favorShop?.name
					shopListObj.depDistance = favorShop?.distance?.toString()
					shopListObj.latitude = favorShop?.latitude
					shopListObj.longitude = favorShop?.longitude
					shopListObj.validateStatus = favorShop?.validateStatus ?: 0
					shopListObj.isFavored = favorShop?.isFavored ?: false
					// A null score becomes 0 and is then turned into the string "0".
					shopListObj.score = (favorShop?.score ?: 0).toString()
					mNewStorePresenter.getShopManager(shopListObj)
				} else {
					KLog.i(TAG, "老巡店UI~")
					// The old UI path asks the home presenter for the shop manager, passing this
					// fragment.
					presenter?.getShopManager(requireActivity(), this, favorShop!!.id)
				}

			}

			// 门店巡检记录
			"SHOP_INSPECTION_RECORDS" -> {
				val bundle = Bundle()
				bundle.putString("INTENT_ROOT_ID_TAG",favorShop!!.id.toString())
				bundle.putInt("INTENT_TAG_TYPE",1)
				bundle.putBoolean("boolean_second",true)
				OvoRouter.build("/lib_patrol_shop/CruiseShopHistoryActivity").with(bundle).navigation()
			}

			// 视频回放
			"DEVICE_MANAGEMENT" -> {
				// Same privilege and expiry gates as the tvVideo click, except the gates here end
				// in if/else rather than an early return.
				if (!LoginUtils.isPrivileges("DEVICE_MANAGEMENT")) {
					CommonUtils.showToast(mContext, getString(R.string.privileges_none))
					return
				}
				if (favorShop?.validateStatus == 1 || favorShop?.deptValidateStatus == 1) {
					val dialog = ExpiredDialog(requireActivity())
					dialog.shopExpiredStyle()
					dialog.show()
				} else {
					VideoIntentUtils.toDeviceManager(requireActivity(), favorShop?.id?.toString(), favorShop?.name)
				}
			}
			"PHOTO_PATTING" -> {
				// 拍照巡店
				performCodeWithPermission(getString(R.string.access_camrea_album), object : PermissionCallback {
					override fun hasPermission() {
						val permissionUtil = PermissionUtil.getInstance()
						if (permissionUtil?.requestStorageComm(requireActivity()) == true) {
							val strImgPath = BitmapUtils.buildImagePath(1)
							// let always runs its block; snap is skipped only when callback is
							// null, through ?.
							callback.let {
								callback?.snap(strImgPath)
							}
							val intent = Intent("android.media.action.IMAGE_CAPTURE")
							intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getFileUri(requireActivity(), StorageUtils.createNewFile(strImgPath)))
							// The capture result comes back with request code 200 to whatever
							// mContext refers to.
							mContext.startActivityForResult(intent, 200)
						} else {
							ToastUtil.showToast(requireActivity() as Activity, R.string.no_permission_r_w)
						}
					}

					// Camera permission refused: only a toast, no capture.
					override fun noPermission() {
						ToastUtil.showToast(requireActivity() as Context, getString(R.string.no_camrea_album))
					}
				}, Manifest.permission.CAMERA)
			}
			// 工作交接班日志
			"HANDOVER_BOOK_DETAILS_TAB" -> {
				OvoRouter.build("/lib_workgroup/WorkGroupMainActivity")
					.withInt("INTENT_KEY_INT_STORE_ID", favorShop!!.id)
					.withString("INTENT_KEY_STRING_STORE_NAME", favorShop?.name).navigation()
			}
			// 项目APP
			"PROJECT_APP" -> {
				// favorShop?.id!! throws when no shop is set.
				WebViewIntentUtils.startWebView(requireActivity(), 1, -1, favorShop?.id!!, favorShop?.name)
			}
			//门店开业流程/门店开业文件
			"NEW_STORE_OPENING_PROCESS_APP_DOCUMENT" -> {
				val bundle = Bundle()
				bundle.putString("STORE_ID", favorShop!!.id.toString())
				bundle.putString("STORE_NAME", favorShop?.name)
				OvoRouter.build("/lib_open_shop/StoreOpenShopDocumentActivity").with(bundle).navigation()

			}
			"HOTSPOT" -> {
				// Unlike PROJECT_APP, this branch falls back to -1 when no shop is set.
				WebViewIntentUtils.startWebView(requireActivity(), 6, -1, favorShop?.id ?: -1, favorShop?.name)
			}
			else -> {
			}
		}
	}

	/**
	 * Modules and the plan view are always requested. openStatus 2 hides the video section and
	 * skips the device request. Any other status shows the section, but fetches devices only with
	 * the VIDEO privilege.
	 */
	fun refreshData() {
		getShopModules()
		if (favorShop?.openStatus == 2) {
			binding?.clVideo?.visibility = View.GONE
		} else {
			binding?.clVideo?.visibility = View.VISIBLE
			// 权限控制——视频监控
			if (LoginUtils.isPrivileges("VIDEO")) {
				getDeviceList()
			}
		}

		getShopPlanView()
	}

	/**
	 * 门店入口模块
	 */
	private fun getShopModules() {
		OkHttpRequest.get("/teldatro-privilege/shopModule/getShopModules", object : StringHttpRequestCallback() {
			override fun onSuccess(result: String?) {
				super.onSuccess(result)
				try {
					if (!JSONObject(result).optBoolean("isError")) {
						val data = JSONObject(result).optString("data")
						val shopModuleModel = GsonUtils.fromJson<List<CommonModule?>?>(JSONObject(data).optString("my"), object : TypeToken<List<CommonModule?>?>() {}.type)
						mModuleAdapter?.refreshList(shopModuleModel)

						// The certificate check is chained here, so it runs only after the modules
						// have loaded.
						getAbnormalCertificate(false)
					} else {
						binding?.clFunction?.visibility = View.GONE
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		})
	}


	/**
	 * 获取资质证书信息
	 *
	 * @param isFromActivity 是否来自activity
	 */
	private fun getAbnormalCertificate(isFromActivity: Boolean) {
		if (favorShop == null) {
			return
		}
		val id = favorShop?.id
		val params = OkHttpRequestParams()
		params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
		params.addBodyParameter("depId", favorShop?.id!!)

		OkHttpRequest.get("/teldatro-organize/certificate/getSystemConfigCertificateTag", params, object : StringHttpRequestCallback() {
			override fun onSuccess(result: String?) {
				super.onSuccess(result)
				// No try/catch here, unlike getShopModules. A non-empty abnormalCertificate list
				// shows the row: ["A","B"] becomes "A、B" followed by the exception string. An
				// empty list hides the row.
				if (!JSONObject(result).optBoolean("isError")) {
					val data = JSONObject(result).optString("data")
					val abnormalCertificate = JSONObject(data).optString("abnormalCertificate")
					val systemCertificateTag = JSONObject(data).optString("systemCertificateTag")
					val list = GsonUtils.fromJson<List<String>>(abnormalCertificate, object : TypeToken<List<String>>() {}.type)!!
					val systemCertificateTagList = GsonUtils.fromJson<List<StoreDataModel.SystemCertificateTag>>(systemCertificateTag, object : TypeToken<List<StoreDataModel.SystemCertificateTag>>() {}.type)!!
					if (list.isNotEmpty()) {
						binding?.llCertificateInfo?.visibility = View.VISIBLE
						binding?.tvAbnormalInfo?.let {
							it.text = list.joinToString("、") + it.context.getString(R.string.exception)
						}
					} else {
						binding?.llCertificateInfo?.visibility = View.GONE
					}
				}
			}

			override fun onSuccessError(resultCode: String?, errorMessage: String?) {
				super.onSuccessError(resultCode, errorMessage)
			}

			override fun onFailure(errorCode: Int, msg: String?) {
				super.onFailure(errorCode, msg)

			}
		})
	}

	/**
	 * 获取设备列表
	 */
	private fun getDeviceList() {
		// Returns without a shop, which leaves the video list untouched.
		val id = favorShop?.id ?: return
		CruiseShopApi.getInstance().getDeviceList(CruiseShopParamsSet.getDeviceList(id), object : OnResponseCallback<List<Device>>() {
			override fun onSuccess(result: List<Device>?) {
				super.onSuccess(result)
				try {
					// A null or empty result shows the no-device panel; otherwise the adapter gets
					// the list.
					if (ListUtils.isEmpty(result)) {
						showNoneDevice(true)
					} else {
						showNoneDevice(false)
						mVideoAdapter?.refreshList(result)
					}
					// INVISIBLE keeps the add button's space in the layout for shops with
					// openStatus 2.
					if (favorShop?.openStatus == 2) {
						binding?.tvAddDevice?.visibility = View.INVISIBLE
					} else {
						binding?.tvAddDevice?.visibility = View.VISIBLE
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		})
	}

	/**
	 * Toggles between the list and the empty panel. tvVideo is made unclickable while there are no
	 * devices, so its click handler cannot run.
	 */
	private fun showNoneDevice(isShow: Boolean) {
		if (isShow) {
			binding?.rvVideos?.visibility = View.GONE
			binding?.rlNoDevice?.visibility = View.VISIBLE
			binding?.tvVideo?.isClickable = false
		} else {
			binding?.rvVideos?.visibility = View.VISIBLE
			binding?.rlNoDevice?.visibility = View.GONE
			binding?.tvVideo?.isClickable = true
		}
	}

	/**
	 * 获取平面图
	 */
	private fun getShopPlanView() {
		// Returns without a shop; the request itself sends the shop id as depId.
		val id = favorShop?.id ?: return
		val params = OkHttpRequestParams().apply {
			addBodyParameter("depId", favorShop?.id ?: 0)
		}
		OkHttpRequest.get("/teldatro-organize/departments/getDepartmentMaps", params, object : StringHttpRequestCallback() {
			override fun onSuccess(result: String?) {
				super.onSuccess(result)
				if (!JSONObject(result).optBoolean("isError")) {
					val planViewModel = GsonUtils.fromJson<MutableList<PlanMap>?>(JSONObject(result).optString("data"), object : TypeToken<MutableList<PlanMap>?>() {}.type)
					// An empty or null list returns without hiding clPlanView, so the section
					// keeps whatever visibility it had before.
					if (ListUtils.isEmpty(planViewModel)) {
						return
					}
					// Shown only once at least one plan map has arrived.
					binding?.clPlanView?.visibility = View.VISIBLE
					mPlanAdapter?.refreshList(planViewModel)

				}
			}
		})
	}
}
