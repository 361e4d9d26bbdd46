/*
 * Shows a device-registration screen with up to four entry tiles: a camera scan and three web
 * pages, the fourth visible only with a given privilege. provideViewBindingView inflates the
 * binding that initViews and addEvents rely on; if mBinding is still null, their safe calls
 * silently do nothing. initViews reads the id and department name from the launching intent, and
 * the click handlers forward them to the scanner or the web views. The scan tile first requests
 * the camera permission through goToScan and navigates only on success.
 */
package com.dallalix.teldatro.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.View

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDeviceregisterBinding
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.scan.qrcode.CaptureActivity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.webview.WebViewIntentUtils

class DeviceRegisterActivity : ToolbarActivity() {

    /**
     * Null until provideViewBindingView inflates the layout.
     */
    private var mBinding: ActivityDeviceregisterBinding? = null
    private var mDeptName: String? = null
    /**
     * Starts at 0, but initViews always overwrites it, falling back to INVALID_ID when the intent
     * carries no id.
     */
    private var mId = 0
    private val TAG = "DeviceRegisterActivity"
    private val INVALID_ID = -1

    override fun onClick(v: View) {
    }

    override fun initViews() {
        setTitle(getString(R.string.title_device_register))

        mId = intent.getIntExtra("INTENT_ID_TAG", INVALID_ID)
        mDeptName = intent.getStringExtra("INTENT_NAME_TAG")

        // The fourth entry is only shown to users with the LC developer privilege
        if (LoginUtils.isPrivileges("THIRD_DEVICE_HOSTING_LC_DEVELOPER")) {
            mBinding?.bgFour?.visibility = View.VISIBLE
            mBinding?.otherTv?.visibility = View.VISIBLE
            mBinding?.otherIv?.visibility = View.VISIBLE
        } else {
            mBinding?.bgFour?.visibility = View.GONE
            mBinding?.otherTv?.visibility = View.GONE
            mBinding?.otherIv?.visibility = View.GONE
        }
    }

    override fun addEvents() {
        mBinding?.backIv?.setOnClickListener {
            finish()
        }
        mBinding?.bgOne?.setOnClickListener {
            goToScan { isSuccess ->
                if (isSuccess) {
                    // With no id in the intent (mId is -1), the camera permission is still
                    // requested, but nothing opens once it is granted.
                    if (mId != INVALID_ID) {
                        val bundle = Bundle()
                        // The id travels as text, so an id of 7 is passed as "7".
                        bundle.putString("INTENT_ROOT_ID_TAG", "$mId")
                        bundle.putString("SCAN_INTENT_TAG_FROM", "INTENT_FROM_DEVICE_REGISTER")
                        bundle.putString("SCAN_INTENT_TAG_TO", "SCAN_INTENT_TAG_TO_DEVICE_REGISTER")
                        readyGo(CaptureActivity::class.java, bundle)
                    }
                }
            }
        }
        mBinding?.bgTwo?.setOnClickListener {
            // Unlike the scan tile, this passes mId even when it is INVALID_ID.
            WebViewIntentUtils.startWebView(
                mContext,
                44,
                -1,
                mId
            )
        }
        mBinding?.bgThree?.setOnClickListener {
            WebViewIntentUtils.startWebView(
                mContext,
                109,
                -1,
                mId,
                mDeptName
            )
        }

        mBinding?.bgFour?.setOnClickListener {
            WebViewIntentUtils.startWebView(
                mContext,
                120,
                -1,
                mId,
                mDeptName
            )
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun provideViewBindingView(): View {
        mBinding = ActivityDeviceregisterBinding.inflate(layoutInflater)
        // The !! cannot fail here because mBinding was assigned on the line above.
        return mBinding!!.root
    }

    /**
     * The callback only ever receives true, on a grant; refusal and cancel never invoke it, so the
     * caller's false branch is never reached.
     */
    private fun goToScan(callback: (isSuccess: Boolean) -> Unit) {
        val requestScanReason: String = getString(R.string.request_access_scan_reason)
        PermissionUtil.getInstance()
            ?.requestPermissionAndShowDialog(
                this@DeviceRegisterActivity,
                requestScanReason,
                "CAMERA",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permission: String?) {
                        callback(true)
                    }

                    override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                        val permissionType: String? = permissionEntity?.permissionType
                        // The entity is serialized before any null check, but the result is stored
                        // under its permission type only when that type is non-null.
                        val permissionJson = JsonUtil.objectToJson(permissionEntity)
                        // Remember the refusal so it can be looked up by permission type later
                        if (null != permissionType) {
                            EasyDataStore.putData(
                                mContext,
                                permissionType, permissionJson
                            )
                        }
                        if (null != permissionEntity) {
                            // A toast appears only when the status is 1; any other refused status
                            // is just stored.
                            if (1 == permissionEntity.permissionStatus) {
                                CommonUtils.showToast(
                                    mContext, getString(
                                        R.string.no_camrea_album
                                    )
                                )
                            }
                        }
                    }

                    // Cancelling leaves the screen unchanged and does not call the callback.
                    override fun permissionRequestCancel() {}
                }, Manifest.permission.CAMERA
            )
    }

}
