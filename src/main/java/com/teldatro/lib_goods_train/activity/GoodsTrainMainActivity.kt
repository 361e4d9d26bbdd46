/*
 * Acts as the entry screen of the goods-training module, with a back button, a shortcut to the
 * record list and three tiles that each open a camera-based screen. Each tile first asks for
 * camera and microphone access through RxPermissions. Once both are granted, it checks storage
 * access through PermissionUtil before navigating. A refusal at either step shows the same
 * no-permission toast and stays on this screen. The binding is created in provideViewBindingView,
 * so addEvents and its listeners depend on that having run first.
 */
package com.teldatro.lib_goods_train.activity

import android.Manifest
import android.graphics.Color
import android.view.View
import com.teldatro.lib_goods_train.R
import com.teldatro.lib_goods_train.databinding.ActivityGoodsTrainBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions

class GoodsTrainMainActivity : ToolbarActivity() {

    /**
     * Assigned only in provideViewBindingView. Because it is lateinit, reading it before then
     * throws.
     */
    lateinit var binding: ActivityGoodsTrainBinding

    override fun provideViewBindingView(): View {
        binding = ActivityGoodsTrainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The record list opens without any permission check, unlike the three tiles below.
        binding.ivRecord.setOnClickListener {
            readyGo(GoodsTrainRecordActivity::class.java)
        }

        binding.cslCollect.setOnClickListener {
            // RxPermissions emits a single true only when every requested permission is granted,
            // so denying either camera or audio takes the else branch.
            RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
                .subscribe {
                    if (it) {
                        // If getInstance() returns null, the comparison is false, so the result is
                        // treated like a storage refusal and the toast is shown.
                        if (PermissionUtil.getInstance()?.requestStorageComm(this@GoodsTrainMainActivity) == true) {
                            readyGo(CameraVideoGoodsTrainActivity::class.java)
                        } else {
                            ToastUtil.showToast(
                                this,
                                R.string.no_permission_r_w
                            )
                        }
                    } else {
                        ToastUtil.showToast(
                            this,
                            R.string.no_permission_r_w
                        )
                    }
                }
        }

        // Same two-step permission chain as the collect tile; only the target screen differs.
        binding.cslAlbum.setOnClickListener {
            RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
                .subscribe {
                    if (it) {
                        if (PermissionUtil.getInstance()?.requestStorageComm(this@GoodsTrainMainActivity) == true) {
                            readyGo(GoodsTrainAlbumActivity::class.java)
                        } else {
                            ToastUtil.showToast(
                                this,
                                R.string.no_permission_r_w
                            )
                        }
                    } else {
                        ToastUtil.showToast(
                            this,
                            R.string.no_permission_r_w
                        )
                    }
                }
        }

        // Same chain again, ending in the multi-recognition camera screen.
        binding.cslRecognition.setOnClickListener {
            RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
                .subscribe {
                    if (it) {
                        if (PermissionUtil.getInstance()?.requestStorageComm(this@GoodsTrainMainActivity) == true) {
                            readyGo(CameraMultiRecognitionActivity::class.java)
                        } else {
                            ToastUtil.showToast(
                                this,
                                R.string.no_permission_r_w
                            )
                        }
                    } else {
                        ToastUtil.showToast(
                            this,
                            R.string.no_permission_r_w
                        )
                    }
                }
        }
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
    }

    /**
     * The views this screen reacts to get their own listeners in addEvents, so this override does
     * nothing.
     */
    override fun onClick(v: View) {
    }
}
