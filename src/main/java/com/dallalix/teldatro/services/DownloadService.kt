/*
 * Downloads an installer package in the background from a URL passed in the start intent, reports
 * percentage progress over EventBus, and after completion checks the file's MD5 before opening it
 * for install. onServiceStartCommand reads the URL and expected checksum, fixes the target folder
 * and file name, creates one listener and calls downloadFile. The same downloadFile runs again
 * when a network-connected event arrives or when the user confirms a re-download. The listener's
 * completed callback hashes the file on an IO thread, then on the main thread either shows an
 * overlay dialog on mismatch or chmods and opens the file, and the service stops itself once that
 * hash stream ends or fails.
 */
package com.dallalix.teldatro.services

import android.os.Build
import android.os.IBinder
import android.content.Intent
import android.view.WindowManager

import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.teldatro.event.net.NetWorkChangEvent
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.oss.OssConstant
import com.teldatro.service.BaseNotificationService
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MD5
import com.teldatro.utils.OpenFile
import com.teldatro.utils.StringUtils
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog

import ezy.assist.compat.SettingsCompat

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadService : BaseNotificationService() {

    /**
     * Created once per start command; downloadFile hands it to each new task, so downloadFile
     * relies on onServiceStartCommand having set it first.
     */
    private var mListener: MyDownloadListener? = null
    /**
     * Set from the start intent; a blank value ends the start command early and also blocks the
     * network-retry path.
     */
    private var urlStr: String? = null
    /**
     * Folder prefix only; apkName is appended by plain string concatenation, so the prefix must
     * end with a separator for the name to land inside the folder.
     */
    var filePath: String? = null
    var apkName: String? = null
    /**
     * Full path of the package; completed hashes and chmods this file, while downloadFile works on
     * its own local File for the folder.
     */
    var file: File? = null
    /**
     * Expected checksum from the intent; when blank, the comparison in onNext is skipped and the
     * file is opened directly.
     */
    var md5: String? = null

    override fun getServiceChannelId() = 11

    override fun onCreate() {
        super.onCreate()
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering keeps EventBus from holding the destroyed service or delivering network
        // events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NetWorkChangEvent?) {
        // Resumes the download on reconnection, but only after a start command has filled filePath
        // and urlStr; events arriving before that are ignored.
        if (event != null && event.isConnect && filePath != null && !StringUtils.isBlank(urlStr)) {
            downloadFile()
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onServiceStartCommand(intent: Intent?, flags: Int, startId: Int) {
        // A null intent throws here through the !! before any field is set.
        urlStr = intent!!.getStringExtra(INTENT_FLAG)
        md5 = intent.getStringExtra(INTENT_MD5_FLAG)
        KLog.i(TAG, "onServiceStartCommand~urlStr:$urlStr ~md5:$md5")
        if (StringUtils.isBlank(urlStr)) {
            CommonUtils.showToast(
                applicationContext,
                getString(R.string.information_abnormal_try_again)
            )
            return
        }
        // The saved file name is fixed and does not come from the URL, so every download targets
        // the same path.
        apkName = "a_teldatroCommon_5.51.01.apk"
        // From Android 10 (Q) the app-private download folder is used, below that the shared one.
        filePath =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Constants.Path.APK_DOWNLOAD_PRIVATE_DIR else Constants.Path.APK_DOWNLOAD_DIR
        file = File(filePath + apkName)
        mListener = MyDownloadListener()
        downloadFile()
    }

    fun downloadFile() {
        KLog.i(TAG, "downloadFile~FileDownloader~urlStr:$urlStr")
        FileDownloader.setup(applicationContext)
        // This local File is the folder and shadows the file field, which names the package.
        val file = File(filePath)
        // If the parent path is not a directory it is deleted; otherwise a non-directory entry at
        // the folder path is deleted, so mkdirs below can create the folder.
        if (!file.parentFile.isDirectory) {
            file.parentFile.delete()
        } else {
            if (!file.isDirectory) {
                file.delete()
            }
        }
        if (!file.exists()) {
            file.mkdirs()
        }

        // Five automatic retries happen before error is called; the auth header joins the cached
        // token with the register info, and mListener receives all task callbacks.
        FileDownloader.getImpl().create(urlStr)
            .setPath(filePath + apkName)
            .setAutoRetryTimes(5)
            .addHeader(
                "Ovo-Authorization",
                LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
            )
            .addHeader("Referer", OssConstant.refererValue)
            .setListener(mListener)
            .start()
    }

    /**
     * Posts the percentage with the second flag false, the same form completed uses for 100.
     */
    private fun updateProgress(i: Int) {
        EventBus.getDefault().post(VideoDownloadActionEvent(i, false))
    }

    private fun openApkFile(apkName: String, apkFile: File) {
        try {
            val cmdchmod = arrayOf("chmod", "644", apkFile.toString())
            ProcessBuilder(*cmdchmod).start()
            OpenFile.openApkFile(this@DownloadService, filePath + apkName)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Task callbacks for downloads started by downloadFile; only progress, completed, error and
     * warn do any work.
     */
    inner class MyDownloadListener : FileDownloadListener() {
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

        }

        override fun connected(
            task: BaseDownloadTask,
            etag: String?,
            isContinue: Boolean,
            soFarBytes: Int,
            totalBytes: Int
        ) {
        }

        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            // An unknown or zero total size would divide by zero, so no progress is posted then.
            if (totalBytes <= 0) return
            // Multiplying as Long keeps large byte counts from overflowing Int: 52428800 of
            // 104857600 bytes gives 5242880000 / 104857600 = 50.
            val i = (soFarBytes * 100L / totalBytes).toInt()
            updateProgress(i)
        }

        override fun blockComplete(task: BaseDownloadTask) {
        }

        override fun completed(task: BaseDownloadTask) {
            EventBus.getDefault().post(VideoDownloadActionEvent(100, false))
            // Hashing runs on the IO scheduler so reading the whole file does not block the main
            // thread; the result is delivered on the main thread, where dialogs and toasts can be
            // shown.
            Observable.create<String> {
                it.onNext(MD5.md5(file!!))
                it.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(localMd5: String) {
                        // checksum mismatch: ask the user to download again
                        if (!StringUtils.isBlank(md5) && localMd5 != md5) {
                            // Showing a dialog from a service needs the draw-over-apps permission;
                            // without it the user gets a toast and the settings screen instead,
                            // and no dialog appears.
                            if (SettingsCompat.canDrawOverlays(BaseApplication.getContext())) {
                                var dialog = SweetAlertDialog(
                                    this@DownloadService,
                                    3
                                )
                                dialog
                                    .setTitleText(
                                        BaseApplication.getApplicationString(
                                            R.string.are_u_sure_redownload
                                        )
                                    )
                                dialog
                                    .setContentText(
                                        BaseApplication.getApplicationString(
                                            R.string.md5_check_error
                                        )
                                    )
                                dialog.setCancelable(false)
                                dialog.setCancelText(BaseApplication.getApplicationString(R.string.cancel))
                                // Confirm starts a fresh download into the same path through
                                // downloadFile and then closes the dialog.
                                dialog.setConfirmClickListener { dialog ->
                                        downloadFile()
                                        dialog?.dismissWithAnimation()
                                    }
                                // A window not tied to an activity needs an overlay type:
                                // TYPE_APPLICATION_OVERLAY from Android 8 (O), TYPE_PHONE before
                                // it.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    dialog.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                                } else {
                                    dialog.window!!.setType(WindowManager.LayoutParams.TYPE_PHONE)
                                }
                                dialog.show()

                            } else {
                                CommonUtils.showToast(
                                    BaseApplication.getContext(),
                                    BaseApplication.getContext()
                                        .getString(R.string.open_floatwindow_permission)
                                )
                                SettingsCompat.manageDrawOverlays(BaseApplication.getContext())
                            }

                        } else {
                            // Sets the file to mode 644, readable by all; if chmod cannot be
                            // started the error is only printed and the file is still opened.
                            val cmdchmod = arrayOf("chmod", "644", file.toString())
                            val start = ProcessBuilder(*cmdchmod)
                            try {
                                start.start()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                            OpenFile.openApkFile(BaseApplication.getContext(), filePath + apkName)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A failure while hashing ends the service without opening the file.
                        this@DownloadService.stopSelf()
                    }

                    override fun onComplete() {
                        // onComplete follows onNext, so the stop request comes right after the
                        // dialog is shown or the file is opened.
                        this@DownloadService.stopSelf()
                    }
                })
        }


        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            KLog.e(TAG, "error:$e")
            // A failed download, after the retries set in downloadFile, only shows a toast; the
            // service keeps running, so a later network-connected event can restart it.
            CommonUtils.showToast(
                applicationContext,
                getString(R.string.information_abnormal_try_again)
            )
        }

        override fun warn(task: BaseDownloadTask) {
            KLog.d(TAG, "warn")
        }

        override fun retry(
            task: BaseDownloadTask,
            ex: Throwable,
            retryingTimes: Int,
            soFarBytes: Int
        ) {
        }
    }

    companion object {
        /**
         * Intent extra keys read by onServiceStartCommand for the URL and the expected checksum.
         */
        const val INTENT_FLAG = "DownloadApkUrl"
        const val INTENT_MD5_FLAG = "MD5"
        private const val TAG = "DownloadService"
        private const val TagId = 1025
    }

}
