/*
 * Shows a shop detection record's task log as a vertical time axis and lets the user open its
 * attached report. During view setup the activity builds the list and asks the presenter for the
 * log, using the shop and detection ids from the launching intent. The presenter answers through
 * getDetectLogSuccess or getDetectLogFail, which switch the state view between the list content
 * and an empty message. The success path also stores the bean in detail, and the adapter's
 * download callback later reads reportUrl from it. Opening the report goes straight to the web
 * viewer when the file is already on disk. Otherwise it requests storage permission, downloads the
 * file with FileDownloader and opens the same viewer when the download completes.
 */
package com.teldatro.lib_shop_detective.activity

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.adapter.TimeAxisListAdapter
import com.teldatro.lib_shop_detective.presenter.DetectiveShopDetailPresenter
import com.teldatro.lib_shop_detective.view.ShopDetectView
import com.teldatro.lib_shop_detective.widget.TimeAxisItemDecoration
import com.teldatro.model.detective.ShopDetectLogBean
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.socks.library.KLog

import java.io.File

/**
 * Acts both as the MVP activity and as the ShopDetectView that its presenter calls back into.
 */
class DetectiveShopInfoActivity : BaseRefreshMvpActivity<ShopDetectView, DetectiveShopDetailPresenter>(), ShopDetectView {

    /**
     * Read lazily on first use, which is the presenter call at the end of initViews; either id is
     * null if the intent lacks that extra.
     */
    private val detectId by lazy { intent.getStringExtra("ID") }
    private val shopId by lazy { intent.getStringExtra("SHOP_ID") }

    private lateinit var rvDetectorTimeAxis: RecyclerView
    private lateinit var tvTaskDetect: TextView
    private lateinit var llDetectInfo: LinearLayout
    private lateinit var adapter: TimeAxisListAdapter
    /**
     * Assigned only in getDetectLogSuccess when the bean is non-null, and read by getDownLoadUrl,
     * so that callback relies on the log having loaded first.
     */
    private lateinit var detail: ShopDetectLogBean

    override fun provideContentViewId() = R.layout.activity_detective_shop_info

    override fun createPresenter() = DetectiveShopDetailPresenter()

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.detective_shop_detail))
        rvDetectorTimeAxis = findViewById(R.id.rv_detector_time_axis)
        tvTaskDetect = findViewById(R.id.tv_task_detect)
        llDetectInfo = findViewById(R.id.ll_detect_info)
        adapter = TimeAxisListAdapter(this, object : TimeAxisListAdapter.OnGetLoad {
            override fun getDownLoadUrl() {
                // Returns early when CommonUtils.isFastRepeatClick(800) reports a repeated tap, so
                // a quick double tap does not start the report twice.
                if (CommonUtils.isFastRepeatClick(800)) return
                if (!TextUtils.isEmpty(detail.reportUrl)) {
                    // The file name is everything after the last slash, so a reportUrl ending in
                    // /files/a.xlsx gives a.xlsx; with no slash, lastIndexOf returns -1 and the
                    // whole URL becomes the name.
                    downLoadAndLooK(detail.reportUrl, detail.reportUrl.substring(detail.reportUrl.lastIndexOf('/') + 1))
                } else {
                    CommonUtils.showToast(this@DetectiveShopInfoActivity, getString(R.string.attachment_not_exist))
                }
            }
        })
        rvDetectorTimeAxis.layoutManager = LinearLayoutManager(this)
        rvDetectorTimeAxis.setHasFixedSize(true)
        rvDetectorTimeAxis.addItemDecoration(TimeAxisItemDecoration(this))
        rvDetectorTimeAxis.adapter = adapter
        // The fetch starts only after the adapter is attached, so the success callback can put
        // rows straight into the list.
        presenter.getDetectLog(this, shopId, detectId)
    }

    override fun addEvents() {
    }

    override fun getDetectLogSuccess(bean: ShopDetectLogBean?) {
        bean?.let {
            detail = it
            // The info row is made visible only when showName is set; otherwise it keeps the
            // visibility from the layout.
            if (bean.showName != null) {
                llDetectInfo.visibility = View.VISIBLE
                tvTaskDetect.text = bean.showName
            }
            // A null list and an empty list both show the same flow_none empty state; only a
            // non-empty list replaces the adapter data and redraws every row.
            if (it.userTaskLogs != null) {
                it.userTaskLogs?.let { logs ->
                    when {
                        logs.isNullOrEmpty() -> {
                            mStateView.setEmptyWithMsg(R.string.flow_none)
                            mStateView.showEmpty()
                        }
                        else -> {
                            mStateView.showContent()
                            adapter.setList(it.userTaskLogs)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                mStateView.setEmptyWithMsg(R.string.flow_none)
                mStateView.showEmpty()
            }

        }
    }

    /**
     * Any failure shows the empty state, and a toast appears only when the message is non-empty.
     */
    override fun getDetectLogFail(msg: String?) {
        mStateView.setEmptyWithMsg(R.string.flow_none)
        mStateView.showEmpty()
        if (!TextUtils.isEmpty(msg)) CommonUtils.showToast(this, msg)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onClick(v: View?) {
    }


    override fun onRetry() {
    }

    /**
     * Opens the report if it was already downloaded, otherwise asks for storage permission and downloads it first.
     */
    private fun downLoadAndLooK(fileDownloadUrl: String, name: String) {
        // The local path is DOWNLOAD_FILE plus the name, so a file with that name from an earlier
        // download is opened instead of being fetched again.
        val isFile = File(Constants.Path.DOWNLOAD_FILE + name).exists()
        if (isFile) {
            val bundle = Bundle()
            bundle.putString("INTENT_URL_TAG", Constants.Path.DOWNLOAD_FILE + name)
            bundle.putString("INTENT_TITLE_TAG", getString(R.string.excel_file_name))
            bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
            bundle.putBoolean("INTENT_SEND_TAG", true)

            // Routes to the web viewer with flags marking the file as local; completed builds the
            // same bundle for a fresh download.
            ARouter.getInstance().build("/lib_web5x/WebX5Activity").with(bundle).navigation()
        } else {
            val desc = getString(R.string.request_access)
            val titleName = getString(R.string.access_storage_name)
            val message = getString(R.string.request_access_training_storage_reason)
            // Both storage permissions are requested together, and only the success callback
            // starts a download.
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this@DetectiveShopInfoActivity, desc, message, titleName, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    try {
                        startDialog(getString(R.string.cruise_presentation_web_downloading))
                        FileDownloader.setup(this@DetectiveShopInfoActivity)
                        // Writes to the same path the existence check uses, so later taps open the
                        // saved copy. The request carries an Ovo-Authorization header made of the
                        // cached user token followed by the register info.
                        FileDownloader.getImpl().create(fileDownloadUrl).setPath(Constants.Path.DOWNLOAD_FILE + name)
                                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                                .setListener(object : FileDownloadListener() {
                                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                                    }

                                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                                        // Progress is only logged, and the loading dialog shows no
                                        // percentage.
                                        KLog.i("nole", "nole 下载进度 $soFarBytes --- $totalBytes")
                                    }

                                    override fun blockComplete(task: BaseDownloadTask) {
                                    }

                                    // task.path is the path set on the task above, so the viewer
                                    // opens the file that was just written.
                                    override fun completed(task: BaseDownloadTask) {
                                        closeDialog()
                                        val bundle = Bundle()
                                        bundle.putString("INTENT_URL_TAG", task.path)
                                        bundle.putString("INTENT_TITLE_TAG", getString(R.string.excel_file_name))
                                        bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
                                        bundle.putBoolean("INTENT_SEND_TAG", true)
                                        ARouter.getInstance().build("/lib_web5x/WebX5Activity").with(bundle).navigation()
                                    }

                                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                                    }

                                    // On error the loading dialog is closed and a short toast
                                    // reports the failed download.
                                    override fun error(task: BaseDownloadTask, e: Throwable) {
                                        closeDialog()
                                        Toast.makeText(this@DetectiveShopInfoActivity, getString(R.string.downloadfail), Toast.LENGTH_SHORT).show()
                                    }

                                    override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
                                    }

                                    override fun warn(task: BaseDownloadTask) {
                                    }

                                    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
                                    }
                                }).start()
                    } catch (e: Exception) {
                        // If creating or starting the task throws, the loading dialog is closed
                        // and nothing else is reported.
                        closeDialog()
                    }
                }

                // The refusal entity is saved as JSON in TELDATRO_APP.prefs, keyed by its
                // permission type. A toast follows only when permissionStatus equals 1.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permissionKey = entity?.permissionType
                    val refusalJson = JsonUtil.objectToJson(entity)
                    SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(this@DetectiveShopInfoActivity, permissionKey, refusalJson)
                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(this@DetectiveShopInfoActivity, this@DetectiveShopInfoActivity.getString(R.string.no_storage_info))
                    }
                }

                override fun permissionRequestCancel() {

                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
