/*
 * Shows a document given by URL, either inside a DocumentPreviewFragment with an optional
 * watermark background or, for files MimeUtils types as "rar", as a tip panel with no preview.
 * Callers start it through nav2X5, which packs the URL, title and send flag into extras. onCreate
 * copies those extras into fields, and initViews then picks the branch from them. The send menu
 * item and the tip panel's share button both lead to downloadFile. downloadFile checks storage
 * access, downloads into this app's Downloads directory with FileDownloader and hands the finished
 * file to OpenFile.sendFileToOther.
 */
package com.teldatro.lib_document

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.data.AppDataAttach
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_document.databinding.ActivityDocumentPreviewBinding
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssConstant
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.WaterMarkBg
import java.io.File

class DocumentPreviewActivity : ToolbarActivity() {

    /**
     * Assigned only in provideViewBindingView; as a lateinit, any binding access before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDocumentPreviewBinding

    override fun provideViewBindingView(): View {
        binding = ActivityDocumentPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Assigned only on the non-"rar" path of initViews; on the "rar" path it stays uninitialized,
     * so reading it there would throw.
     */
    private lateinit var filePreviewOnlineFragment : DocumentPreviewFragment

    /**
     * From INTENT_SEND_TAG; decides both whether the send menu item can appear and whether the
     * "rar" tip panel offers its share button.
     */
    private var mNeedSendBoolean = false

    /**
     * Source URL from INTENT_URL_TAG; also the fallback for the title and for the download file
     * name, both via FileUtils.getFileName.
     */
    private var url = ""
    /**
     * From INTENT_SHOW_MARK; it gates only the key-50 watermark block in initViews, not the key-8
     * one.
     */
    private var showWaterMark = false
    private var mTitleStr = ""

    /**
     * Passed on to DocumentPreviewFragment.getInstance; nav2X5 never sets it, so launches made
     * there read it as false.
     */
    private var isFromTask = false


    override fun titleMiddle(): Boolean {
        return true
    }

    override fun initViews() {

        // A non-blank title from the extras wins; otherwise the name FileUtils.getFileName derives
        // from the URL is shown.
        if (!StringUtils.isBlank(mTitleStr)) {
            setTitle(mTitleStr)
        } else {
            setTitle(FileUtils.getFileName(url))
        }

        // Only the exact type string "rar" takes this branch; every other type, including an
        // unrecognised one, goes to the fragment preview.
        val isBlankStr = MimeUtils.getAttrType(url) == "rar"
        if(isBlankStr){
            binding.llTipLayout.visibility = View.VISIBLE

            // With sending allowed, the tip suggests opening the file with another app and shows
            // the share button; without it, the file is reported as unsupported and the button is
            // hidden.
            if(mNeedSendBoolean){
                binding.tvTips.text = getString(R.string.system_cannot_open_this_file_pls_open_with_other_app)
                binding.tvShareOpen.visibility = View.VISIBLE
            }else{
                binding.tvTips.text = getString(R.string.file_not_support_check)
                binding.tvShareOpen.visibility = View.GONE
            }

            binding.tvFileName.text = FileUtils.getFileName(url)

            binding.tvShareOpen.setOnClickListener {
                // Clicks that CommonUtils.isFastRepeatClick(600) flags as repeats are dropped, so
                // a double tap starts one download rather than two.
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@setOnClickListener
                }
                downloadFile(url, mTitleStr)
            }
            // Returning here skips the fragment and both watermark blocks, so a "rar" file never
            // gets a watermark.
            return
        }

        filePreviewOnlineFragment = DocumentPreviewFragment.getInstance(url,isFromTask)
        addFragment(R.id.content, filePreviewOnlineFragment, false)
        showFragment(filePreviewOnlineFragment)

        var childrenBean = WaterMarkUtils.getChildrenBean(
            50,
            AppDataAttach.cacheWatermark
        )
        // The key-50 watermark entry is applied only when WaterMarkUtils finds it and the launch
        // asked for a watermark.
        if (childrenBean != null && showWaterMark) {
            childrenBean = WaterMarkUtils.getChildrenBean(
                50,
                AppDataAttach.cacheWatermark
            )
            // Maps whiteTransparency from 0–100 to 0–255 with integer math: 40 gives 40*255/100 =
            // 102. If the value is null, 6 is used, giving 1530/100 = 15.
            val alpha = (childrenBean?.whiteTransparency ?: 6) * 255 / 100
            // The text comes from WaterMarkUtils.getMarkName, combining the entry with the cached
            // user's group, user name, show name and tel, each null when no user is cached. It is
            // drawn bold in black at the computed alpha.
            binding.tvWaterMark.background = WaterMarkBg(
                this,
                WaterMarkUtils.getMarkName(
                    WaterMarkUtils.getChildrenBean(
                        50,
                        AppDataAttach.cacheWatermark
                    ),
                    LoginUtils.getCachedUser()?.groupName,
                    LoginUtils.getCachedUser()?.userName,
                    LoginUtils.getCachedUser()?.showName,
                    LoginUtils.getCachedUser()?.tel
                ),
                -15,
                14,
                Color.argb(alpha, 0, 0, 0),
                Typeface.DEFAULT_BOLD
            )
        }
        // Checked regardless of showWaterMark; when the key-8 entry exists, it overwrites any
        // key-50 background set above, since both blocks assign tvWaterMark.background.
        if (WaterMarkUtils.getChildrenBean(8, AppDataAttach.cacheWatermark) != null) {
            childrenBean = WaterMarkUtils.getChildrenBean(
                8,
                AppDataAttach.cacheWatermark
            )
            val alpha = (childrenBean?.whiteTransparency ?: 6) * 255 / 100
            binding.tvWaterMark.background = WaterMarkBg(
                this,
                WaterMarkUtils.getMarkName(
                    WaterMarkUtils.getChildrenBean(
                        8,
                        AppDataAttach.cacheWatermark
                    ),
                    LoginUtils.getCachedUser()?.groupName,
                    LoginUtils.getCachedUser()?.userName,
                    LoginUtils.getCachedUser()?.showName,
                    LoginUtils.getCachedUser()?.tel
                ),
                -15,
                14,
                Color.argb(alpha, 0, 0, 0),
                Typeface.DEFAULT_BOLD
            )
        }
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are copied into fields before super.onCreate, so they are already set when
        // base-class setup runs. Without extras, every field keeps its default of an empty string
        // or false.
        val extras = intent.extras
        if (extras != null) {
            url = extras.getString(INTENT_URL_TAG, "")
            mTitleStr = extras.getString(INTENT_TITLE_TAG, "")
            mNeedSendBoolean = extras.getBoolean(INTENT_SEND_TAG, false)
            showWaterMark = extras.getBoolean(INTENT_SHOW_MARK, false)
            isFromTask = extras.getBoolean(INTENT_IS_FROM_TASK, false)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val commit = menu.findItem(R.id.action_commit)
        commit!!.title = getString(R.string.send)
        // Shown only when sending was requested and the file is not "rar". Together with
        // initViews, this means exactly one of this item and the tip panel's share button offers
        // the download when sending is allowed.
        commit.isVisible = mNeedSendBoolean && MimeUtils.getAttrType(url) != "rar"
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Starts the same download as the tip panel's share button; the item is still passed to
        // super afterwards.
        if (id == R.id.action_commit) {
            downloadFile(url, mTitleStr)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Works in stages: an all-files access check on Android 11+, then a cancelable loading dialog,
     * then a runtime permission request through PermissionUtil. The FileDownloader task runs last,
     * and its completed or error callback closes the dialog. An empty fileName is replaced by the
     * name taken from targetUrl.
     */
    private fun downloadFile(targetUrl: String, fileName: String) {
        // 检查文件管理权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Without all-files access, the user is sent to settings and the method returns
            // without downloading; send must be triggered again after access is granted.
            if (!Environment.isExternalStorageManager()) {
                AlertDialog.Builder(this).setTitle(R.string.request_access)
                    .setMessage(R.string.access_photos_r_w_permissions)
                    .setNegativeButton(R.string.cancel) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                    .setPositiveButton(R.string.confirm) { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        // The package URI opens this app's own access page; if starting that
                        // intent throws, the general all-files access screen is opened instead.
                        intent.data = Uri.parse("package:" + this.packageName)
                        try {
                            this.startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            this.startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                        }
                    }.show()
                return
            }
        }
        // Cancel and refuse outcomes dismiss it directly; on permission success it stays up until
        // the download's completed or error callback.
        val pd = MaterialLoadingDialog(this)
        pd.setCancelable(true)
        pd.setMessage(R.string.loading)
        pd.show()
        var fileTargetName = fileName
        if (TextUtils.isEmpty(fileName)) {
            fileTargetName = FileUtils.getFileName(targetUrl)
        }

        // Android 13+ requests the media-read permissions; older versions request external storage
        // read and write. All of them go to PermissionUtil under the "STORAGE" key with the reason
        // text below.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        val content = getString(R.string.request_access_training_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this, content, "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    // The file is written as fileTargetName inside this app's external Downloads
                    // directory.
                    val absolutePath = File(
                        getExternalFilesDir(
                            Environment.DIRECTORY_DOWNLOADS
                        ), fileTargetName
                    ).absolutePath
                    FileDownloader.setup(this@DocumentPreviewActivity)
                    // Each request carries the cached user token joined with
                    // NetHeaderHelper.getRegisterInfo() as Ovo-Authorization, plus the Referer
                    // value from OssConstant.
                    FileDownloader.getImpl().create(targetUrl)
                        .setPath(absolutePath)
                        .addHeader(
                            "Ovo-Authorization",
                            LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
                        )
                        .addHeader(
                            "Referer",
                            OssConstant.refererValue
                        )
                        .setListener(object : FileDownloadListener() {
                            // Only completed and error act; the progress-type callbacks are empty,
                            // so the loading dialog is the only feedback while bytes arrive.
                            override fun pending(
                                task: BaseDownloadTask,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                            }

                            override fun connected(
                                task: BaseDownloadTask,
                                etag: String?,
                                isContinue: Boolean,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                            }

                            override fun progress(
                                task: BaseDownloadTask,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                            }

                            override fun blockComplete(task: BaseDownloadTask) {}

                            override fun retry(
                                task: BaseDownloadTask,
                                ex: Throwable,
                                retryingTimes: Int,
                                soFarBytes: Int
                            ) {
                            }

                            // On success the dialog closes and the downloaded path is handed to
                            // OpenFile.sendFileToOther for sharing.
                            override fun completed(task: BaseDownloadTask) {
                                pd.dismiss()
                                if (!TextUtils.isEmpty(absolutePath)) {
                                    OpenFile.sendFileToOther(
                                        this@DocumentPreviewActivity,
                                        absolutePath
                                    )
                                }
                            }

                            override fun paused(
                                task: BaseDownloadTask,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                            }

                            // A download failure only closes the dialog and shows the
                            // filemanage_fail toast; no retry is made here.
                            override fun error(task: BaseDownloadTask, e: Throwable) {
                                pd.dismiss()
                                ToastUtil.showToast(
                                    this@DocumentPreviewActivity,
                                    getString(R.string.filemanage_fail)
                                )
                            }

                            override fun warn(task: BaseDownloadTask) {}
                        }).start()
                }

                // Cancelling the permission request closes the whole preview, not just this
                // download attempt.
                override fun permissionRequestCancel() {
                    pd.dismiss()
                    this@DocumentPreviewActivity.finish()
                }

                // The PermissionEntity is saved as JSON through EasyDataStore under its
                // permissionType, which is skipped when the type is null. The no_storage_info
                // toast appears only when permissionStatus equals 1, and the activity stays open.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    pd.dismiss()
                    val permissionType = entity?.permissionType
                    val json = JsonUtil.objectToJson(entity)
                    if (permissionType != null) {
                        EasyDataStore.putData(
                            this@DocumentPreviewActivity,
                            permissionType, json
                        )
                    }
                    if (entity != null && 1 == entity.permissionStatus) {
                        ToastUtil.showToast(
                            this@DocumentPreviewActivity,
                            getString(R.string.no_storage_info)
                        )
                    }
                }
            },
            *permissions
        )
    }

    /**
     * Left empty: the only click handler is wired in initViews, and this screen ignores network
     * changes and local messages.
     */
    override fun addEvents() {
    }

    override fun onClick(view: View) {

    }


    /**
     * The extra keys are written by nav2X5 and read in onCreate; a key string changed on one side
     * only would silently fall back to defaults.
     */
    companion object {
        val TAG: String = "DocumentPreviewActivity"
        const val INTENT_URL_TAG = "INTENT_URL_TAG"
        const val INTENT_TITLE_TAG = "INTENT_TITLE_TAG"
        const val INTENT_SEND_TAG = "INTENT_SEND_TAG"
        const val INTENT_SHOW_MARK = "INTENT_SHOW_MARK"
        const val INTENT_IS_FROM_TASK: String = "INTENT_IS_FROM_TASK"

        @JvmOverloads
        fun nav2X5(context: Context, path: String?, mTitle: String?, send: Boolean = true) {
            try {
                val intent = Intent(
                    context,
                    DocumentPreviewActivity::class.java
                )
                intent.putExtra(INTENT_URL_TAG, path)
                intent.putExtra(INTENT_TITLE_TAG, mTitle)
                intent.putExtra(INTENT_SEND_TAG, send)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // An Activity context gets only CLEAR_TOP, which closes activities stacked above
                // an existing instance of this screen in the task.
                if (context is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                } else {
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                val intent = Intent(
                    context,
                    DocumentPreviewActivity::class.java
                )
                intent.putExtra(INTENT_URL_TAG, path)
                intent.putExtra(INTENT_TITLE_TAG, mTitle)
                intent.putExtra(INTENT_SEND_TAG, send)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    override fun canBack(): Boolean {
        return true
    }

    /**
     * Finishes explicitly, then defers to the base handler and returns its result.
     */
    override fun onNavigationClick(): Boolean {
        this.finish()
        return super.onNavigationClick()
    }

    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {
    }

    override fun handlerLocalMessage(msg: Message?) {
    }
}
