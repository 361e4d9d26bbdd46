package com.teldatro.lib_base_webview.ui

import android.media.MediaScannerConnection
import androidx.lifecycle.lifecycleScope
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.helper.LocationHelper
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_base_webview.utils.PdfUtil
import com.teldatro.lib_common.R
import com.teldatro.oss.OssConstant
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseWebViewFragment : BaseToolbarFragment() {
   /*
    * 当前页面显示的pdf 弹框
    */
    protected var mShowPdfDialog: SweetAlertDialog? = null
    protected var mSweetDialog: SweetAlertDialog? = null
    private var isFirst = false
    protected var mDownLoadId: Int = -1
    private var mDownLoadUrl: String? = null
    protected var mFileType: String = ""
    protected var mPdfSavePath: String = ""


    /**
     * 使用FileDownloader 进行下载。
     * 直接下载到mPdfSavePath 地址中。
     */
    protected fun initFileDownLoad(nameParam: String) {
        val shareName = PdfUtil.getPDFPath(nameParam)
        KLog.i("BaseWebViewFragment", "initFileDownLoad($nameParam) newName:$shareName fileType:$mFileType ,pdf path:$mDownLoadUrl")
        // Only "pic" goes to the image download directory. Every other type, including "pdf", is
        // saved in the pdf directory.
        mPdfSavePath = Constants.Path.PDF_DOWNLOAD_DIR + shareName
        if ("pic" == mFileType) {
            mPdfSavePath = Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH + shareName
        }
        val file = File(mPdfSavePath)
        // An old file at the target path is deleted so the download writes a fresh copy. If there
        // is no file, the parent directory is created so setPath can write into it.
        if (file.exists()) {
            file.delete()
        } else {
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
        }
        FileDownloader.setup(AppDataAttach.getApplicationContext())
        // Existing Ovo-Authorization headers are removed first so the request carries exactly one.
        // Its value is the cached user token with the register info appended directly after it.
        mDownLoadId = FileDownloader.getImpl().create(mDownLoadUrl)
            .setPath(mPdfSavePath)
            .removeAllHeaders("Ovo-Authorization")
            .addHeader(
                "Ovo-Authorization",
                LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
            )
            .addHeader(
                "Referer", OssConstant.getRefererValue()
            )
            .setListener(object : FileDownloadListener() {

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {


                }

                override fun completed(task: BaseDownloadTask) {
                    if (mSweetDialog != null) {
                        mSweetDialog?.dismiss()
                    }
                    // Resetting the id marks that no download is in flight, so a later
                    // cancelDownloadPdf does nothing instead of clearing a finished task and its
                    // file.
                    mDownLoadId = -1
                    if ("pdf" == mFileType) {
                        val file = File(mPdfSavePath)
                        // A pdf under 900 bytes goes to PdfUtil.showSmallPdfFile on the IO
                        // dispatcher, and gets no preview dialog, save toast or media scan.
                        if (file.exists() && file.length() < 900) {

                            // 文件小于900字节

                            lifecycleScope.launch(Dispatchers.IO) {
                                PdfUtil.showSmallPdfFile(file, this@BaseWebViewFragment)
                            }

                        } else {
                            initShowDialog(shareName)
                            ToastUtil.showToast(
                                requireActivity(), getString(
                                    R.string.cruise_presentation_pdf_save_success,
                                    mPdfSavePath
                                )
                            )
                            // Scanning makes the saved file visible to other apps through the
                            // media store.
                            MediaScannerConnection.scanFile(
                                requireActivity(), arrayOf<String>(
                                    mPdfSavePath
                                ), null,
                                MediaScannerConnection.OnScanCompletedListener { _, _ -> }
                            )
                        }

                    } else {
                        ToastUtil.showToast(
                            requireActivity(), getString(
                                R.string.file_download_completed,
                                mPdfSavePath
                            )
                        )
                        MediaScannerConnection.scanFile(
                            requireActivity(), arrayOf<String>(
                                mPdfSavePath
                            ), null,
                            MediaScannerConnection.OnScanCompletedListener { _, _ -> }
                        )
                    }


                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    if (mShowPdfDialog != null) {
                        mShowPdfDialog?.dismiss()
                    }
                    // The partial file is deleted so no truncated copy stays at mPdfSavePath.
                    val file = File(mPdfSavePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    CommonUtils.showToast(
                        requireActivity(),
                        getString(R.string.cruise_presentation_web_download_error)
                    )
                }

                override fun warn(task: BaseDownloadTask) {

                }
            }).start()
    }

    /**
     * 手动取消pdf下载
     */
    protected fun cancelDownloadPdf() {
        // -1 means no download in progress. It is set after start() and reset to -1 on completion.
        if (mDownLoadId != -1) {
            FileDownloader.getImpl().clear(mDownLoadId, mPdfSavePath)
            CommonUtils.showToast(
                requireContext(),
                getString(R.string.cancel_download_pdf)
            )
        }
    }

    fun checkLocation(type: Int) {
        KLog.i("BaseWebViewFragment", "check location start ...")
        isFirst = true
        LocationHelper.getInstance(requireContext())
            ?.requestLocation(requireActivity(), if (type == -1) 1001 else type)
    }
}
