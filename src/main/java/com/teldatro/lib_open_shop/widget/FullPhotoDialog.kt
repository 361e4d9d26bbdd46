/*
 * Shows one image from a URL in a full-screen dialog. onViewCreated reads the URL from the
 * arguments, starts a spinner and asks for storage permission. Once permission is granted,
 * FileDownloader saves the file to the download directory with auth and referer headers. On
 * completion the local file is loaded into a SubsamplingScaleImageView, which is rotated and
 * scaled to the screen width, and the spinner stops once the image is ready. A download error
 * stops the spinner and shows a toast, while a refused permission is stored as JSON in shared
 * preferences.
 */
package com.teldatro.lib_open_shop.widget

import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.databinding.ViewFullPhotoDialogBinding
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssConstant
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.drawable.ProgressDrawable

class FullPhotoDialog : DialogFragment() {

    companion object {
        const val PHOTO_URL = "PHOTO_URL"
        /**
         * The URL travels in the arguments bundle, so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(photoUrl: String): FullPhotoDialog {
            val bundle = Bundle().apply { putString(PHOTO_URL, photoUrl) }
            return FullPhotoDialog().apply { arguments = bundle }
        }
    }

    private lateinit var binding: ViewFullPhotoDialogBinding
    /**
     * This holds an empty string when no URL argument was given.
     */
    private var planViewPhoto: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must run before super.onCreateDialog, because the base dialog is built with the
        // theme set here.
        setStyle(STYLE_NORMAL, R.style.Full_AppTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // Dimming is removed, the background is made transparent, decor padding is zeroed and
            // the size is set to match parent, so the image fills the screen.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(ColorDrawable(0))
            window.decorView.setPadding(0, 0, 0, 0)
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewFullPhotoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        planViewPhoto = arguments?.getString(PHOTO_URL).orEmpty()
        // The drawable must be set before startLoading, which casts it to Animatable.
        binding.ivLoadingProgress.setImageDrawable(ProgressDrawable())
        startLoading()
        // The download does not start here; it starts only inside the permission-granted callback.
        downloadFile(planViewPhoto)
    }

    private fun downloadFile(url: String) {
        val reason = getString(R.string.request_access_training_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            requireActivity(), reason, "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    // The file name is the text after the last '/', so "a/b.jpg" gives "b.jpg". A
                    // URL with no slash is used whole, since -1 + 1 = 0. URLs that end in the same
                    // name map to the same local path.
                    val fileName = url.substring(url.lastIndexOf("/") + 1)
                    val path = Constants.Path.DOWNLOAD_FILE + fileName
                    FileDownloader.setup(requireActivity())
                    FileDownloader.getImpl()
                        .create(url)
                        .setPath(path)
                        .addHeader(
                            "Ovo-Authorization",
                            LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
                        )
                        .addHeader("Referer", OssConstant.refererValue)
                        .setListener(object : FileDownloadListener() {
                            override fun completed(task: BaseDownloadTask) {
                                // Callbacks can arrive after the dialog is dismissed, so isAdded
                                // guards the binding and requireContext use below.
                                if (!isAdded) return
                                loadImage(path)
                            }
                            override fun error(task: BaseDownloadTask, e: Throwable) {
                                if (!isAdded) return
                                stopLoading()
                                ToastUtil.showToast(requireContext(), getString(R.string.filemanage_fail))
                            }
                            // The remaining listener callbacks are required by the abstract class
                            // but do nothing here.
                            override fun blockComplete(task: BaseDownloadTask) {}
                            override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {}
                            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                            override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {}
                            override fun warn(task: BaseDownloadTask) {}
                        }).start()
                }

                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                    val permissionType = permissionEntity?.permissionType
                    // The refused entity is saved as JSON under the key of its permission type.
                    val json = JsonUtil.objectToJson(permissionEntity)
                    SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                        ?.setParam(requireContext(), permissionType, json)
                    if (permissionEntity?.permissionStatus == 1) {
                        // 只有禁用了需要提示获取权限
                        CommonUtils.showToast(requireContext(), getString(R.string.no_storage_info))
                    }
                }

                override fun permissionRequestCancel() {
                }
            },
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
        )
    }

    private fun loadImage(path: String) {
        // An empty path shows nothing and leaves the spinner running.
        if (!TextUtils.isEmpty(path)) {
            binding.longImageView.visibility = View.VISIBLE
            // 针对长图优化,设置图片显示的方式
            binding.longImageView.setMinimumScaleType(3)
            // 图片放大上限为规定宽度比
            binding.longImageView.maxScale = 100F
            binding.longImageView.setOnImageEventListener(object :
                SubsamplingScaleImageView.DefaultOnImageEventListener() {
                // onReady fires once the source dimensions are known, so sHeight is valid here.
                override fun onReady() {
                    super.onReady()
                    // After the 90-degree rotation the source height spans the screen width. The
                    // scale is screen width / sHeight, so a 1080 px screen and an sHeight of 2160
                    // give 0.5. The centre is x at half the screen width and y at 0.
                    binding.longImageView.orientation = SubsamplingScaleImageView.ORIENTATION_90
                    // 图片宽度自适应屏幕展示 setMinimumScaleType全屏无效
                    binding.longImageView.setScaleAndCenter(
                        ScreenUtils.getScreenWidth(requireContext()).toFloat() / binding.longImageView.sHeight,
                        PointF(ScreenUtils.getScreenWidth(requireContext()).toFloat() / 2, 0f)
                    )
                    // The spinner is hidden only when the image is ready, not when the download
                    // completes.
                    stopLoading()
                }
            }
            )
            binding.longImageView.setImage(ImageSource.uri(path))
        }
    }

    private fun startLoading() {
        // This guard keeps a spinner that is already visible from being started again.
        if (binding.ivLoadingProgress.visibility != View.VISIBLE) {
            binding.ivLoadingProgress.visibility = View.VISIBLE
            val animatableObj = binding.ivLoadingProgress.drawable as Animatable
            animatableObj.start()
        }
    }

    private fun stopLoading() {
        // The spinner is hidden whether or not its animation was running.
        val animatableObj = binding.ivLoadingProgress.drawable as Animatable
        if (animatableObj.isRunning) {
            animatableObj.stop()
        }
        binding.ivLoadingProgress.visibility = View.GONE
    }
}
