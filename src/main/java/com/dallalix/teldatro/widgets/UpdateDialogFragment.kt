/*
 * Shows an update prompt for the Version passed in the fragment arguments, with its description
 * rendered as HTML, and lets the user download it or skip it. Downloading starts DownloadService
 * with the URL and MD5, swaps the buttons for a progress bar, and then follows progress through
 * EventBus events until 100 closes the dialog. A forceUpdate of 1 hides the skip button, and the
 * back key closes the dialog only when forceUpdate is 0. Storage permission is requested below API
 * 30. The unknown-sources settings round trip uses request code 1, which onActivityResult and
 * onRequestPermissionsResult also check.
 */
package com.dallalix.teldatro.widgets

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogUpdateBinding
import com.dallalix.teldatro.services.DownloadService
import com.teldatro.api.OkHttpRequest
import com.teldatro.model.ungroup.Version
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Update App Dialog (版本升级弹框)
 */
class UpdateDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView. Every use goes through safe calls, so view updates made while it is
     * null are skipped.
     */
    private var mBinding: DialogUpdateBinding? = null

    companion object {
        /**
         * Shared by all instances through the companion object. It is true from onCreate until
         * onDestroyView, so other code can check it without holding an instance.
         */
        var isShow: Boolean = false
    }

    /**
     * Filled by initData from the "data" argument. If that argument is absent it stays null and no
     * button listeners are attached.
     */
    private var mUpdateApp: Version? = null

    /**
     * Dialog hint message.
     */
    private var mSweetDialog: SweetAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShow = true
        // setStyle only affects the dialog if it is called before the dialog is created, which is
        // why it runs here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.UpdateAppDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // The listener returns true for every back key event, so back is always consumed. It
        // dismisses only when forceUpdate is exactly 0, and does nothing for 1, for any other
        // value, or when there is no Version.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mUpdateApp?.let {
                    if (it.forceUpdate == 0) {
                        OkHttpRequest.cancelAll() //取消已派发的所有请求(请求已经执行了则不生效)
                        dismiss()
                    }
                }
                true
            } else false
        }

        val window: Window? = dialog?.window
        window?.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams? = window?.attributes
        val dm = context?.resources?.displayMetrics
        // Sets the height to 80% of the screen, so a 2400 px tall display gives 1920 px. Without a
        // context the height becomes 0.
        lp?.height = dm?.heightPixels?.times(0.8f)?.toInt() ?: 0
        window?.attributes = lp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogUpdateBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again when the view is recreated, and EventBus rejects registering
        // the same subscriber twice. Registration pairs with the unregister in onDestroyView, so
        // progress events arrive only while the view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the bindings used by initData are already inflated.
        initData()
    }

    private fun initData() {
        mUpdateApp = arguments?.getSerializable("data") as Version?
        if (mUpdateApp != null) {
            val tip: String? = requireContext().getString(R.string.update_notice)
            var content: String? = mUpdateApp?.description
            content?.let {
                // Html.fromHtml collapses plain newlines, so they are turned into <br>. For
                // example, "Fix A\nFix B" ends up as "<b>tip</b><br>Fix A<br>Fix B".
                if (it.contains("\n"))
                    content = it.replace("\n".toRegex(), "<br>")
            }
            val text: String =  StringBuilder().append("<b>").append(tip).append("</b>").append("<br>").append(
                content ?: ""
            ).toString()
            mBinding?.updateUpdateInfo?.text = Html.fromHtml(text)
            mBinding?.tvVersion?.text = "${mUpdateApp?.version}(Build: ${mUpdateApp?.versionCode})"
            mBinding?.updateCommitBtn?.setOnClickListener(this)
            mBinding?.updateIgnoreBtn?.setOnClickListener(this)
            // Hidden only for forceUpdate 1. Any other value, including null, keeps the skip
            // button visible.
            mBinding?.updateIgnoreBtn?.visibility = if (mUpdateApp?.forceUpdate == 1) View.GONE else View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // From API 30 the download starts without asking for storage permission.
            R.id.update_commit_btn -> if (Build.VERSION.SDK_INT >= 30) {
                //Android 11 及以上无需申请读写权限，直接下载
                downloadApp()
            } else {
                // RxPermissions emits true only when both permissions are granted. Otherwise a
                // toast is shown and the dialog stays open.
                RxPermissions(requireActivity()).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe {
                    if (it) downloadApp() else ToastUtil.showToast(requireContext(), R.string.no_permission_r_w)
                }
            }
            R.id.update_ignore_btn -> {
                try {
                    // A forced update never records an ignored version. A storage failure is only
                    // printed, so the dismiss below still runs in every case.
                    if (mUpdateApp?.forceUpdate != 1) {
                        EasyDataStore.putData(requireContext(), "UPDATE_IGNORE_VERSION", mUpdateApp?.version)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dismiss()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 is the same code checkInstallPermission uses to launch the
        // unknown-sources settings screen.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On Q and above, install permission is confirmed before downloading. A denial
                // here shows a toast and closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //安卓10以上下载需要校验安装权限
                    checkInstallPermission()
                } else {
                    downloadApp()
                }
            } else {
                ToastUtil.showToast(requireContext(), R.string.update_no_permissions)
                dismiss()
            }
        }
    }

    /**
     * The service gets the URL and MD5 as extras and is started with the application context.
     * After that the commit button is hidden, but the relabelled ignore button keeps its click
     * handler.
     */
    private fun downloadApp() {
        //传入服务地址 downloadApkUrl
        val intent = Intent(requireContext().applicationContext, DownloadService::class.java)
        intent.putExtra("DownloadApkUrl", mUpdateApp?.url)
        intent.putExtra("MD5", mUpdateApp?.md5)
        ServiceUtils.startService(requireContext(), intent)

        mBinding?.updateProgressBar?.visibility = View.VISIBLE
        mBinding?.updateCommitBtn?.visibility = View.GONE
        mBinding?.updateIgnoreBtn?.text = getString(R.string.app_updating_tip)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Nothing is shown once the manager is destroyed. Exceptions from super.show, such as the
        // IllegalStateException thrown after the state is saved, are printed instead of thrown.
        if (manager.isDestroyed) return
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Clears the shared flag and unregisters, so the bus stops calling this fragment once its
        // view is gone.
        isShow = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * MAIN mode delivers events on the UI thread so the progress bar can be updated here. At 100,
     * dismissAllowingStateLoss closes the dialog even if the state has already been saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDownloadActionEvent?) {
        event?.let {
            mBinding?.updateProgressBar?.progress = it.progress
            if (it.progress == 100) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * If installs are allowed it downloads. Otherwise it shows a prompt that opens the
     * unknown-sources settings with code 1, and onActivityResult calls this method again. Any
     * exception is swallowed.
     */
    private fun checkInstallPermission() {
        try {
            activity?.let {
                if (requireContext().packageManager.canRequestPackageInstalls()) {
                    downloadApp()
                } else {
                    mSweetDialog = SweetAlertDialog(it, 0)
                        .setTitleText(requireContext().resources.getString(R.string.prompt))
                        .setContentText(getString(R.string.update_apk_request_install_permission))
                        .setConfirmText(getString(R.string.confirm))
                        .setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener {
                            override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                                mSweetDialog?.dismiss()
                                startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), 1)
                            }
                        })
                    mSweetDialog?.show()
                }
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rechecks for any result code, because the permission itself is what decides the outcome,
        // not the result the settings screen returns.
        if (requestCode == 1) {
            checkInstallPermission()
        }
    }

    /**
     * Opens the store page for the package. If no app can handle the intent, it shows a toast and
     * falls back to openLinkBySystem with a fixed web page.
     */
    private fun openApplicationMarket(packageName: String) {
        try {
            val str = "market://details?id=$packageName"
            val localIntent = Intent(Intent.ACTION_VIEW)
            localIntent.data = Uri.parse(str)
            startActivity(localIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToast(requireContext(), R.string.open_app_market_failed)
            openLinkBySystem("http://app.mi.com/detail/163525?ref=search")
        }
    }

    /**
     * Hands the link to whichever app handles ACTION_VIEW for it. This method has no exception
     * handling of its own.
     */
    private fun openLinkBySystem(link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        startActivity(intent)
    }
}
