/*
 * Scans a QR code with the camera, or decodes one from a gallery image after a storage permission
 * request, and sends the decoded text to the presenter as a device search. The presenter answers
 * through searchDeviceSuccess or searchDeviceError. On success this screen opens
 * DeviceAccessNetworkResultActivity with the found mac and device type plus the shop name and id
 * from its own intent. On error it shows the tips panel or a toast and resumes scanning. When the
 * result screen returns RESULT_OK under request code 2024001, this screen passes RESULT_OK on and
 * closes.
 */
package com.teldatro.lib_robot.ui.activity.access_network

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.gallery.toolsfinal.DeviceUtils
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityDeviceAccessNetworkBinding
import com.teldatro.lib_robot.iview.IDeviceAccessNetworkView
import com.teldatro.lib_robot.presenter.IDeviceAccessNetworkPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.robot.RobotSearchDeviceModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.socks.library.KLog

class DeviceAccessNetworkActivity : BaseMvpActivity<IDeviceAccessNetworkView, IDeviceAccessNetworkPresenter>(),
    IDeviceAccessNetworkView, QRCodeView.Delegate {
    lateinit var viewBinding: ActivityDeviceAccessNetworkBinding
    private var mac: String? = ""
    private var depName: String? = ""
    /**
     * -1 means no shop was supplied; it is forwarded unchanged, and the result screen refuses to
     * register while the id is still -1.
     */
    private var depId: Int = -1

    override fun provideViewBindingView(): View {
        viewBinding = ActivityDeviceAccessNetworkBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        title = getString(R.string.str_scan_to_access_network)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        viewBinding.zxingview.setDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        // The camera is started here and stopped in onStop, so it runs only while the screen is
        // visible; startSpotAndShowRect begins decoding frames and draws the scan frame.
        viewBinding.zxingview.startCamera()
        viewBinding.zxingview.startSpotAndShowRect()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        viewBinding.zxingview.stopCamera()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Releases the scanning view before the activity is torn down.
        viewBinding.zxingview.onDestroy()
        super.onDestroy()
    }

    override fun addEvents() {
        setSomeOnClickListeners(viewBinding.ivClose)
    }

    override fun createPresenter(): IDeviceAccessNetworkPresenter {
        return IDeviceAccessNetworkPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle or key gives "" for the name and -1 for the id, and both reach the
        // result screen as they are.
        depName = bundle?.getString("SHOP_NAME", "") ?: ""
        depId = bundle?.getInt("DEP_ID", -1) ?: -1
    }

    override fun dealClickAction(view: View) {
        // The close button hides the tips panel shown for an already registered device and resumes
        // spotting, because searchDeviceError leaves spotting stopped in that case.
        if (view == viewBinding.ivClose) {
            viewBinding.llTips.visibility = View.INVISIBLE
            viewBinding.zxingview.startSpotAndShowRect()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Reuses the commit item of the shared right-hand menu as a gallery button by swapping its
        // icon.
        menu.findItem(R.id.action_commit)?.setIcon(R.mipmap.ic_scan_img)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Gallery path: READ_EXTERNAL_STORAGE is requested through PermissionUtil, and on grant
        // the listener opens a single-photo gallery whose image is decoded by the same QR view, so
        // the result arrives in onScanQRCodeSuccess just as a camera scan does.
        if (item.itemId == R.id.action_commit) {
            val permissionReason = getString(com.teldatro.scan.R.string.request_access_photo_reason)
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                this,
                permissionReason,
                "STORAGE",
                listener,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null or empty decode result only shows a toast; spotting is not restarted here.
        if (result.isNullOrEmpty()) {
            ToastUtil.showToast(this, getString(R.string.scan_res_error))
        } else {
            KLog.d(TAG, "result:$result")
            this.mac = result
            // A 200 ms vibration confirms the read, then the raw decoded text is sent unchanged to
            // the presenter as the search key.
            DeviceUtils.vibrate(this, 200)
            presenter?.searchDevice(this, result)
        }
    }

    override fun onScanQRCodeOpenCameraError() {

    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    private val listener = object : PermissionUtil.PermissionRequestSuccessDialogListener {
        override fun permissionRequestSuccess(permissionName: String?) {
            GalleryUtils.showGallerySingle(object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    // An empty selection does nothing, and when photos are returned only the first
                    // one is decoded.
                    if (ListUtils.isEmpty(resultList)) return
                    viewBinding.zxingview.decodeQRCode(resultList[0].photoPath)
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                }

            })
        }

        override fun permissionRequestRefuse(entity: PermissionEntity?) {
            val permissionType = entity?.permissionType
            // The refusal record is stored as JSON under its permission type key, and nothing is
            // stored when the entity or its type is null.
            permissionType?.let { EasyDataStore.putData(mContext, it, JsonUtil.objectToJson(entity)) }
            // status 1: the user has permanently denied the permission
            if (1 == entity?.permissionStatus) {
                CommonUtils.showToast(this@DeviceAccessNetworkActivity, getString(com.teldatro.scan.R.string.no_photo_album))
            }
        }

        override fun permissionRequestCancel() {

        }

    }

    override fun searchDeviceError(errorMessage: String?) {
        // "DEVICE_REGISTERED" shows the tips panel and leaves spotting stopped until ivClose is
        // tapped. "resp_device_offline" shows the localized offline text, and any other message is
        // shown verbatim. Both of these hide the panel and resume scanning.
        if (errorMessage == "DEVICE_REGISTERED") {
            viewBinding.llTips.visibility = View.VISIBLE
        } else if (errorMessage == "resp_device_offline") {
            viewBinding.llTips.visibility = View.GONE
            ToastUtil.showToast(this, getString(R.string.device_offline))
            viewBinding.zxingview.startSpotAndShowRect()
        } else {
            viewBinding.llTips.visibility = View.GONE
            ToastUtil.showToast(this, errorMessage)
            viewBinding.zxingview.startSpotAndShowRect()
        }
    }

    override fun searchDeviceSuccess(data: RobotSearchDeviceModel) {
        viewBinding.llTips.visibility = View.GONE
        // Spotting stops so that no further codes start searches while the result screen opens.
        viewBinding.zxingview.stopSpot()
        // The keys match those read by DeviceAccessNetworkResultActivity.getIntentData; the mac
        // and type come from the search result rather than the scanned text.
        val bundle = Bundle().apply {
            putString("SCAN_RESULT_MAC", data.mac)
            putString("SHOP_NAME", depName)
            putInt("DEP_ID", depId)
            putString("SCAN_RESULT_DEVICE_TYPE", data.deviceType)
        }
        readyGoForResult(DeviceAccessNetworkResultActivity::class.java, 2024001, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // close this screen once the device has been registered
        if (resultCode == RESULT_OK && requestCode == 2024001) {
            // RESULT_OK is forwarded so the caller of this screen also sees the registration as
            // done.
            setResult(RESULT_OK)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG = "DeviceAccessNetworkActivity"
    }
}
