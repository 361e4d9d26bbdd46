package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.event.webview.TempDbUploadEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.databinding.FragmentWebviewToolbarBinding
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.NewStoreBean
import com.teldatro.model.ungroup.User
import com.teldatro.result.UserWebViewResult
import com.teldatro.result.obj.UserWebViewObj
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.ExpiredDialog
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.lorletia.business.data.modle.RefreshTokenSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseWebViewFragment : BaseToolbarFragment() {
    private var binding: FragmentWebviewToolbarBinding? = null
    private var mAddress: String? = null
    private var mUploadHandler: UploadHandler? = null
    private var tempDbCallback: String? = null
    private var tempDbUpload = false//是否上传临时库，不是直接传递文件
    private var ssid: String? = null//wifiSSID
    private var isFirst = false
    private var mLatitude = 0.0
    private var mLongitude = 0.0
    private var locationCallback: String? = null
    private var shopSelectCallback: String? = null
    private var scanCallback: String? = null
    private val storeList: MutableList<NewStoreBean> = ArrayList()
    val continuousShotList: MutableList<OssFileModel> = ArrayList()
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 4) {
            mUploadHandler?.onResult(resultCode, intent)
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3001) {
                val res = intent?.getStringExtra("INTENT_FROM_WEB_VIEW")
                KLog.d(TAG, res)
                binding?.webProWebview?.evaluateJavascript("setDeviceCode(" + JSON.toJSONString(res.toString()) + ")", null)
            }

            if (requestCode == 201) {
                binding?.webProWebview?.loadUrl("javascript:saveShopId()")
            }
            if (requestCode == 204) {
                val barcode = intent?.getStringExtra("BAR_CODE")
                binding?.webProWebview?.evaluateJavascript("$scanCallback(" + JSON.toJSONString(barcode.toString()) + ")", null)
                scanCallback = ""
            }
        }

        if (Constants.RESULT_CODE_CRUIRE_ERROR == resultCode) {
            intent?.getStringExtra(Constants.EXTRA_ERROR)?.let {
                val dialog = ExpiredDialog(requireContext())
                dialog.setTheMessage(SpannableString(it))
                dialog.show()
            }
        }
    }

    private fun getContact(
        type: String?,
        isAtAll: Boolean,
        hasAtAll: Boolean,
        disableMine: Boolean,
        selectList: List<User>?
    ) {
        val service = OvoRouter.getService(
            ChildRoute::class.java
        )
        service!!.dispatch(
            requireContext(),
            type,
            isAtAll,
            hasAtAll,
            disableMine,
            selectList,
            object : UserSelectCallBack {
                override fun dispatch(
                    type: String,
                    selectList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    val result = UserWebViewResult()
                    if (ListUtils.isEmpty(selectList)) {
                        result.setIsAtAll(if (isAtAll) 1 else 0)
                    } else {
                        result.setIsAtAll(0)
                        selectList?.forEach { user: User ->
                            val obj = UserWebViewObj()
                            obj.setUserId(user.id.toString())
                            obj.setShowName(user.showName)
                            result.users.add(obj)
                        }
                    }
                    binding?.webProWebview?.loadUrl("javascript:saveUserList(" + JSON.toJSONString(result) + ")")
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTokenSuccess?) {
        KLog.i(TAG, "onEventMainThread(RefreshTokenSuccess event)~")
        event?.let {
            val user = LoginUtils.getCachedUser()
            if (TextUtils.isEmpty(it.callBack)) {
                binding?.webProWebview?.loadUrl("javascript:setNewToken('${user?.token}', ${user?.tokenExpirationTimestamp}, ${user?.refreshExpirationTimestamp})")
            } else {
                binding?.webProWebview?.loadUrl("javascript:${it.callBack}({token:'${user?.token}',tokenExpirationTimestamp:${user?.tokenExpirationTimestamp},refreshExpirationTimestamp:${user?.refreshExpirationTimestamp}})")
            }
        }
    }

    fun goToLocationJs() {
        if (!TextUtils.isEmpty(locationCallback)) {
            binding?.webProWebview?.loadUrl("javascript:$locationCallback({\"position\": {\"lng\": $mLongitude, \"lat\": $mLatitude},\"formattedAddress\":\" $mAddress\"})")
            locationCallback = ""
        } else {
            val jsMethod = "javascript:setNativeLocation($mLongitude,$mLatitude,'$mAddress')"
            val jsMethod2 = "javascript:setLocationForStorePlan($mLongitude,$mLatitude,'$mAddress')"
            KLog.i(TAG, "start invlode webview.loadurl(%s)", jsMethod)
            binding?.webProWebview?.loadUrl(jsMethod)
            binding?.webProWebview?.loadUrl(jsMethod2)
        }
        isFirst = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempDbUploadEvent?) {
        event?.let {
            binding?.webProWebview?.loadUrl("javascript:" + tempDbCallback + "({files:" + getTembDbStr(it.ossFileList) + ",itemIds:" + getItemsStr(it.fileList) + "})")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        event?.let {
            if (!tempDbUpload) { //回调截图地址
                binding?.webProWebview?.evaluateJavascript("javascript:" + tempDbCallback + "({files:" + getOpenTempDbStr(it.selectItem) + "})") { }
            } else { // 直接上传
                val templist: MutableList<OssFileModel> = ArrayList()
                it.selectItem!!.forEach {
                    val ossFileModel = OssFileModel()
                    ossFileModel.url = it.url
                    ossFileModel.type = it.attachType!!.toInt()
                    templist.add(ossFileModel)
                }
                uploadOssDirect(templist, tempDbCallback)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent) {
        if (event.favorShop != null && !TextUtils.isEmpty(shopSelectCallback)) {
            val favorShop = event.favorShop
            storeList.clear()
            storeList.add(NewStoreBean(favorShop!!.id, favorShop.name))
            binding?.webProWebview?.loadUrl("javascript:" + shopSelectCallback + "('" + JSON.toJSONString(storeList) + "')")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        if (!TextUtils.isEmpty(shopSelectCallback)) {
            storeList.clear()
            val infoList = event.selectShopInfoList
            for (info in infoList) {
                storeList.add(NewStoreBean(info.id, info.name))
            }
            binding?.webProWebview?.loadUrl("javascript:" + shopSelectCallback + "('" + JSON.toJSONString(storeList) + "')")
        }
    }

    /**
     * 需要获取的Permission
     */
    private fun requestPermissions() {
        val needRequestPermissionList: MutableList<String> = ArrayList()
        if (requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            needRequestPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (needRequestPermissionList.isNotEmpty()) {
            requestPermissions(needRequestPermissionList.toTypedArray(), 20)
        } else {
            beforeGetWifiName()
        }
    }

    private fun checkGpsIsOpen(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    // 在获取wifi名称之前需要正确开启GPS定位
    private fun beforeGetWifiName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (checkGpsIsOpen()) {
                ssid = DeviceUtils.getWifiName(requireContext())
            } else {
                showGPSConfirmDlg()
            }
        }else{
            ssid = DeviceUtils.getWifiName(requireContext())
        }

        binding?.webProWebview?.evaluateJavascript("getWiFi(" + JSON.toJSONString(ssid.toString()) + ")", null)
    }

    private fun showGPSConfirmDlg() {
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 20) {
            beforeGetWifiName()
        }
    }

    val isOpenMediaSave: Boolean
        get() = EasyDataStore.getData(requireContext(), "CRUISE_MEDIA_SAVE", true)

    fun openCamera(
        waterMark: String?,
        capture: String?,
        minTime: Int,
        maxTime: Int,
        count: Int,
        shopName: String?,
        upload: Boolean,
        callBack: String?
    ) {
        RxBus.getDefault().clear()
        continuousShotList.clear()
        RxPermissions(requireActivity())
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            ).subscribe { aBoolean: Boolean ->
                if (aBoolean) {
                    val permissionUtil = PermissionUtil.getInstance()
                    if (permissionUtil != null && permissionUtil.requestStorageComm(requireActivity())) {
                        VideoManager.with(requireActivity())
                            .setTakePhoto(capture != "camcorder")
                            .setTakeVideo(capture != "camera")
                            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                            .setFlashModel(2)
                            .setTakeVideoTime(maxTime * 1000L)
                            .setMinVideoTime(minTime * 1000L)
                            .setLimitNum(if (count == 0) 30 else count)
                            .setCruise(count != 1)
                            .setWaterMark(
                                if (!TextUtils.isEmpty(
                                        waterMark
                                    )
                                ) CompanyConfigUtils.getWaterState(false, requireActivity()) else "",
                                AppDataAttach.getUser()?.showName,
                                shopName
                            )
                            .setVideoWaterMark(
                                if (!TextUtils.isEmpty(
                                        waterMark
                                    )
                                ) CruiseConfigUtils.getWaterState(false, requireActivity()) else "",
                                AppDataAttach.getUser()?.showName,
                                shopName
                            )
                            .subscribe(object : CameraCaptureCallback(
                                count,
                                upload,
                                this,
                                callBack
                            ) {
                            }).execute()
                    } else {
                        ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                    }
                } else {
                    ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                }
            }
    }


    fun openTempLib(taskId: Int, deptId: Int, count: Int) {
        val bundle = Bundle()
        bundle.putString("id", taskId.toString())
        bundle.putInt("extra_id", deptId)
        bundle.putInt("list", count)
        bundle.putInt("type", 0)
        bundle.putBoolean("boolean", true)
        OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity").with(
            bundle
        ).navigation()
    }


    // count ，最多只能选count 个
    fun openLocalAlbum(
        waterMark: String?,
        count: Int,
        upload: Boolean,
        type: Int,
        shopName: String?,
        videoSizeLimit: Int,
        callBack: String?
    ) {
        GalleryUtils.openGalleryAllMutiNoCameraBtnWithVideoLimit(
            count,
            getAlbumType(type),
            videoSizeLimit,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: List<PhotoInfo?>
                ) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        handleAlbumResults(resultList, waterMark, shopName, upload, callBack)
                    }

                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    if (errorMsg == getString(R.string.maxsize_zero_tip)) {
                        ToastUtil.showToast(requireActivity(), getString(R.string.maxpic_12))
                    }
                }
            })

    }

    companion object {
        private const val TAG = "BaseWebViewFragment"
    }
}
