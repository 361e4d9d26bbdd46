/*
 * Shows one certificate, passed in through the intent, as a zoomable image with its name, and lets
 * the user open a share sheet for it. initViews reads the certificate from the INFO extra, sets up
 * the zoom view and fills the name. When the status is 3, it also covers the image with a mask,
 * hides the share menu and asks the server to recycle the certificate by its id. The share
 * fragment is built in initViews, and the menu click set in addEvents shows it.
 */
package com.teldatro.train.ui.mine.activity

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.CertificateInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMyCertificateDetailBinding
import com.teldatro.train.ui.mine.fragment.CertificateShareFragment
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

/**
 * 证书详情
 **/
class MyCertificateDetailActivity : ToolbarActivity() {

    private var certificateInfo: CertificateInfo? = null
    private lateinit var certificateShare: CertificateShareFragment
    private lateinit var mBinding: ActivityMyCertificateDetailBinding

    override fun addContentView() {
        mBinding = ActivityMyCertificateDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        // The cast throws if INFO is missing or holds another type, so callers must put a
        // CertificateInfo under INFO.
        certificateInfo = intent.getSerializableExtra(INFO) as CertificateInfo
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init()
        //缩放控件
        mBinding.pvCertificate.visibility = View.VISIBLE
        //最小放大尺寸
        mBinding.pvCertificate.setMinimumScale(1f)
        //最大放大尺寸
        mBinding.pvCertificate.setMaximumScale(2.5f)
        //设置屏幕默认显示的尺寸
        mBinding.pvCertificate.setScale(1f)
        // A tap anywhere on the image closes the screen. overridePendingTransition comes after
        // finish so the zoom animation applies to this exit.
        mBinding.pvCertificate.setOnViewTapListener { view, _, _ ->
            finish()
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
        }
        if (certificateInfo?.url.isNullOrEmpty().not()) {
            ImageLoader.load(this, certificateInfo?.url, mBinding.pvCertificate)
        }
        if (certificateInfo?.certificateName.isNullOrEmpty().not()) {
            mBinding.tvCertificatesName.text = certificateInfo?.certificateName
        }
        //当前证书已失效
        val info = certificateInfo
        // Status 3 is the only value treated as invalid here. Hiding llTopMenu removes the only
        // share entry, so an invalid certificate cannot be shared.
        if (info != null && info.status == 3) {
            // 证书过期
            mBinding.ivMaskValidate.visibility = View.VISIBLE
            mBinding.llTopMenu.visibility = View.GONE
            val timeStamp = info.id
            // This request is sent every time an invalid certificate is opened, with its id as the
            // key. Only success gives feedback, a toast, and a failure shows nothing.
            LiveApi.getInstance().recycleCertificate(LiveParamSet.recycleCertificate(this, timeStamp), object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    ToastUtil.showToast(this@MyCertificateDetailActivity, getString(R.string.train_certificate_recycled))
                }
            })
        }
        // The share fragment is created only when a certificate was passed in.
        if (certificateInfo != null) {
            certificateShare = CertificateShareFragment.getInstance(certificateInfo!!)
        }
    }

    override fun addEvents() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.llTopMenu.setOnClickListener {
            // A second tap within 1000 ms shows a toast instead of opening the share dialog again.
            if (CommonUtils.isFastRepeatClick(1000)) {
                ToastUtil.showToast(this, R.string.train_str_click_fast)
            } else {
                certificateShare.show(supportFragmentManager, "TRAIN_SHARE_CERTIFICATE")
            }
        }
    }

    override fun onClick(v: View?) {}

    companion object {
        const val INFO = "INFO"
    }
}
