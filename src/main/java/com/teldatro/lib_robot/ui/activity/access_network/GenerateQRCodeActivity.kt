/*
 * Shows a QR code built from the JSON passed in the starting intent, then leads the user through
 * two confirmation steps. The first step is a checkbox that enables Next. Next asks for camera
 * permission if needed, then opens DeviceAccessNetworkActivity for a result. The second step is a
 * checkbox that enables Complete, which returns RESULT_OK. The two flags isChecked and
 * isCheckedComplete are flipped by clicks and read back by setUi and setUiComplete, which redraw
 * the checkbox and button from them.
 */
package com.teldatro.lib_robot.ui.activity.access_network

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityGenerateQrCodeBinding
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.scan.util.QRCodeUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.PermissionUtil

class GenerateQRCodeActivity : ToolbarActivity() {
    /**
     * QR payload read from the "QR_CODE_JSON" extra; it stays empty when the extra or the extras
     * bundle is missing.
     */
    private var json: String = ""
    /**
     * A value of -1 means no department was passed. In that case the next screen is started
     * without the SHOP_NAME/DEP_ID bundle.
     */
    private var depId: Int = -1
    private var depName: String = ""
    /**
     * Assigned only in provideViewBindingView, so reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityGenerateQrCodeBinding
    private var isChecked: Boolean = false
    private var isCheckedComplete: Boolean = false
    override fun provideViewBindingView(): View {
        viewBinding = ActivityGenerateQrCodeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
        // The ?: fallbacks cover a null extras bundle, giving the same defaults as a missing key.
        json = intent.extras?.getString("QR_CODE_JSON", "") ?: ""
        depId = intent.extras?.getInt("DEP_ID", -1) ?: -1
        depName = intent.extras?.getString("SHOP_NAME", "") ?: ""
        this.title = ""
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        // Both flags start false, so these calls show Next and Complete as disabled at 0.3 alpha
        // until the user checks each box.
        setUi()
        setUiComplete()
        // The bitmap is requested at 280dp square, converted to pixels for this screen's density.
        val bitmap = QRCodeUtils.createQRCodeBitmap(
            json,
            DensityUtils.dip2px(this, 280f),
            DensityUtils.dip2px(this, 280f)
        )
        viewBinding.ivQrCode.setImageBitmap(bitmap)

    }

    override fun addEvents() {
        ClickUtil.setOnClickListener(
            arrayOf(
                viewBinding.ivCheck,
                viewBinding.llCheck,
                viewBinding.tvNext,
                viewBinding.ivCheckComplete,
                viewBinding.llCheckComplete,
                viewBinding.tvComplete
            )
        ) {
            // Inside this block `it` is the clicked view; the activity is referenced
            // as this@GenerateQRCodeActivity.
            when (it) {
                viewBinding.llCheck, viewBinding.ivCheck -> {
                    // Tapping either the row or its icon flips the same flag, so both act as one
                    // checkbox.
                    isChecked = !isChecked
                    setUi()
                }

                viewBinding.tvNext -> {
                    // When the check returns 0, the permission dialog is shown instead.
                    // dialogListener then starts the next screen after the request succeeds.
                    if (PermissionUtil.getInstance()
                            ?.checkPermissionType(this@GenerateQRCodeActivity, "CAMERA") == 0
                    ) {
                        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                            this@GenerateQRCodeActivity,
                            getString(R.string.request_access_scan_reason),
                            "CAMERA",
                            dialogListener,
                            *arrayOf(Manifest.permission.CAMERA)
                        )
                        // Leaves the click handler so the next screen is not also started directly
                        // while the permission request is pending.
                        return@setOnClickListener
                    }
                    // With a known department, the next screen gets its name and id. Either
                    // way it is started with 2024001, which onActivityResult uses to close
                    // this screen as well.
                    if (depId != -1) {
                        readyGoForResult(DeviceAccessNetworkActivity::class.java, 2024001, Bundle().apply {
                            putString("SHOP_NAME", depName)
                            putInt("DEP_ID", depId)
                        })
                    } else {
                        readyGoForResult(
                            DeviceAccessNetworkActivity::class.java,
                            2024001
                        )
                    }
                }

                viewBinding.llCheckComplete, viewBinding.ivCheckComplete -> {
                    isCheckedComplete = !isCheckedComplete
                    setUiComplete()
                }

                viewBinding.tvComplete -> {
                    // Hides the loading views and cancels any rotation left running before this
                    // screen returns its result.
                    stopAnim()
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }

    }

    /**
     * Mirrors setUi for the second checkbox: Complete is clickable at full alpha only while
     * isCheckedComplete is true.
     */
    private fun setUiComplete() {
        if (isCheckedComplete) {
            viewBinding.ivCheckComplete.setImageResource(R.mipmap.ic_selected_network_success)
            viewBinding.llCheckComplete.setBackgroundResource(R.drawable.bg_radius_8_border_half_1_45d483)
            viewBinding.tvComplete.setEnabled(true)
            viewBinding.tvComplete.alpha = 1f
            (viewBinding.tvComplete).setEnabled(true)
            (viewBinding.tvComplete).alpha = 1f
        } else {
            viewBinding.ivCheckComplete.setImageResource(R.mipmap.ic_not_check)
            viewBinding.llCheckComplete.setBackgroundResource(R.drawable.bg_radius_8_1affffff)
            viewBinding.tvComplete.setEnabled(false)
            viewBinding.tvComplete.alpha = 0.3f
            (viewBinding.tvComplete).setEnabled(false)
            (viewBinding.tvComplete).alpha = 0.3f
        }
    }

    /**
     * Redraws the first checkbox from isChecked. Next is enabled at alpha 1 when checked, and
     * disabled at alpha 0.3 otherwise.
     */
    private fun setUi() {
        if (isChecked) {
            viewBinding.ivCheck.setImageResource(R.mipmap.ic_selected_network_success)
            viewBinding.llCheck.setBackgroundResource(R.drawable.bg_radius_8_border_half_1_45d483)
            viewBinding.tvNext.setEnabled(true)
            viewBinding.tvNext.alpha = 1f
            (viewBinding.tvNext).setEnabled(true)
            (viewBinding.tvNext).alpha = 1f
        } else {
            viewBinding.ivCheck.setImageResource(R.mipmap.ic_not_check)
            viewBinding.llCheck.setBackgroundResource(R.drawable.bg_radius_8_1affffff)
            viewBinding.tvNext.setEnabled(false)
            viewBinding.tvNext.alpha = 0.3f
            (viewBinding.tvNext).setEnabled(false)
            (viewBinding.tvNext).alpha = 0.3f
        }
    }

    /**
     * Repeats the tvNext branching once the camera permission is granted. Refusal and cancellation
     * do nothing, so the user stays on this screen and can tap Next again.
     */
    private val dialogListener: PermissionUtil.PermissionRequestSuccessDialogListener =
        object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                if (depId != -1) {
                    readyGoForResult(
                        DeviceAccessNetworkActivity::class.java,
                        2024001,
                        Bundle().apply {
                            putString("SHOP_NAME", depName)
                            putInt("DEP_ID", depId)
                        }
                    )
                } else {
                    readyGoForResult(
                        DeviceAccessNetworkActivity::class.java,
                        2024001
                    )
                }
            }

            override fun permissionRequestRefuse(entity: PermissionEntity?) {

            }

            override fun permissionRequestCancel() {

            }
        }


    /**
     * Left empty because all clicks are routed through the ClickUtil listener set in addEvents.
     */
    override fun onClick(v: View) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result code, such as the user backing out of the next screen, leaves this
        // screen open.
        if (resultCode == RESULT_OK && requestCode == 2024001) {
            setResult(RESULT_OK)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Spins ivLoadingAnim from 0 to 360 degrees every 800 ms, repeating without end, until
     * stopAnim cancels it.
     */
    private fun startAnim() {
        // Posting to the UI thread lets this be called from any thread, since view changes must
        // run there.
        runOnUiThread(Runnable {
            viewBinding.ivLoadingAnim.setVisibility(View.VISIBLE)
            val rotationAnimator = ObjectAnimator.ofFloat(
                viewBinding.ivLoadingAnim,
                "rotation",
                0f,
                360f
            ) // 从0度到360度
            rotationAnimator.setDuration(800) // 设置动画时长
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE) // 设置无限循环旋转
            rotationAnimator.start()
            // The animator is kept in the view's tag so stopAnim can find and cancel it without a
            // separate field.
            viewBinding.ivLoadingAnim.setTag(rotationAnimator)
        })
    }

    private fun stopAnim() {
        runOnUiThread(Runnable {
            viewBinding.ivLoadingAnim.setVisibility(View.GONE)
            viewBinding.tvLoading.setVisibility(View.GONE)
            // The tag is null if startAnim never ran. The type check skips anything other than an
            // ObjectAnimator.
            if (viewBinding.ivLoadingAnim.getTag() != null) {
                val rotationAnimator = viewBinding.ivLoadingAnim.getTag()
                if (rotationAnimator is ObjectAnimator) {
                    rotationAnimator.cancel()
                }
            }
        })
    }


}
