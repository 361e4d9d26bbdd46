/*
 * Shows a web URL or a local file inside an X5 web view once storage permission is granted, with
 * an optional menu action that sends the file to another app. Callers start it through nav2X5,
 * which packs URL, title, local flag and send flag into intent extras that onCreate copies into
 * fields. initViews requests the permissions and, on success, either hands the path to the file
 * viewer or loads the URL. If the web view has no X5 extension, it resets through TbsHelper and
 * restarts the app. A TimeCount runs while the screen is resumed, and its count is posted on
 * EventBus when the navigation button is pressed.
 */
package com.teldatro.libwebx5

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.teldatro.event.train.TimeCalculate
import com.teldatro.framework.network.NetUtils
import com.teldatro.libwebx5.databinding.ActivityX5webBinding
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.OpenFile
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TbsHelper
import com.teldatro.utils.TimeCount
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import java.io.File

class WebX5Activity : ToolbarActivity() {

    /**
     * Set in provideViewBindingView; every other member reaches the views through safe calls on
     * it.
     */
    var binding: ActivityX5webBinding? = null

    /**
     * Controls whether the send item is visible; it stays false when no extras arrive.
     */
    private var mNeedSendBoolean: Boolean = false
    private var mTitleStr: String?=null

    var mUrl: String?=null

    /**
     * When true, mUrl is treated as a file path for x5SuperFileView rather than as an address for
     * the web view.
     */
    var mLocalPathBoolean: Boolean = false
    /**
     * Started in onResume and paused in onPause, so only time spent in the foreground is counted;
     * it is read and stopped in onNavigationClick.
     */
    private val learnTimerHandler = TimeCount()

    override fun provideViewBindingView() : View {
        binding= ActivityX5webBinding.inflate(layoutInflater)
        return  binding!!.root
    }

    override fun onClick(v: View) {
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun canBack(): Boolean {
        return true
    }

    override fun titleMiddle(): Boolean {
        return true
    }

    /**
     * The extras are copied into fields before super.onCreate runs, so they are already set for
     * any setup the base class starts from there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (bundle != null) {
            mUrl = bundle.getString(INTENT_URL_TAG)
            mTitleStr = bundle.getString(INTENT_TITLE_TAG)
            // Missing extras leave both flags false and the URL and title null.
            mLocalPathBoolean = bundle.getBoolean(INTENT_ISLOCAL_TAG, false)
            mNeedSendBoolean = bundle.getBoolean(INTENT_SEND_TAG, false)
        }
        super.onCreate(savedInstanceState)
    }

    override fun addEvents() {}


    override fun initViews() {
        // A null or blank title leaves the toolbar title unchanged.
        if (!StringUtils.isBlank(mTitleStr)) {
            setTitle(mTitleStr)
        }

        // 权限检查
        val requestKey: String = getString(R.string.request_access)
        val requestContent = getString(R.string.request_access_training_storage_reason)
        val permissionContent: String = getString(R.string.access_photos_r_w_permissions)

        // If getInstance returns null, no request is made and nothing is loaded.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                this,
                requestKey,
                requestContent,
                permissionContent,
                "STORAGE",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {

                    override fun permissionRequestSuccess(permissionName: String?) {
                        // A null extension sends control to the reset branch instead of loading
                        // content.
                        if(binding?.webWebview?.getX5WebViewExtension() != null) {
                            if (mLocalPathBoolean) {
                                // The listener is registered before show(), so the viewer already
                                // has it when it asks for the file to display.
                                binding?.x5SuperFileView?.setOnGetFilePathListener { mSuperFileView ->
                                    mSuperFileView.displayFile(
                                        File(
                                            mUrl
                                        )
                                    )
                                }
                                binding?.x5SuperFileView?.show()
                            } else {
                                binding?.webWebview?.loadUrl(mUrl)
                            }
                        } else {
                            // The dialog stays up while the reset runs, and both callbacks go
                            // through runOnUiThread before touching the views.
                            startDialog(this@WebX5Activity.getString(R.string.loading_tbs))
                            TbsHelper.reset(this@WebX5Activity, object : TbsHelper.OnLoadCallback {
                                override fun success() {
                                    // On success, the dialog closes and the whole app restarts so
                                    // the web view is created again in a fresh process.
                                    runOnUiThread { closeDialog();restartApplication(); }
                                }

                                override fun fail() {
                                    runOnUiThread {
                                        closeDialog()
                                        // On failure, a fixed page is loaded in the web view
                                        // instead of the requested content.
                                        binding?.webWebview?.loadUrl("http://debugtbs.qq.com/")
                                    }
                                }
                            })
                        }
                    }

                    // The refused entity is stored as JSON under its permissionType key. The toast
                    // appears only when permissionStatus equals 1.
                    override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                        val permissionType = permissionEntity?.permissionType
                        val dialogBeanJSON = JsonUtil.objectToJson(permissionEntity)
                        val spUtils = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                        spUtils?.setParam(
                                this@WebX5Activity,
                                permissionType,
                                dialogBeanJSON
                        )
                        if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                            CommonUtils.showToast(
                                    this@WebX5Activity,
                                    this@WebX5Activity.getString(com.teldatro.lib_common.R.string.no_permission_r_w)
                            )
                        }
                    }

                    // Cancelling leaves the screen empty, since no load is attempted.
                    override fun permissionRequestCancel() {}
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun handlerLocalMessage(msg: Message?) {}

    override fun onResume() {
        super.onResume()

        // The timer and the analytics page tracking start and stop together with the foreground
        // state.
        learnTimerHandler.start()
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()

        learnTimerHandler.pause()
        MobclickAgent.onPageEnd(TAG)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)

        val item = menu.findItem(R.id.action_commit)
        item.setTitle(getString(R.string.send))
        // The send item is shown only on request; nav2X5 defaults the send flag to true.
        if (mNeedSendBoolean) {
            item.setVisible(true)
        } else {
            item.setVisible(false)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_commit) {
            // With a null URL the item does nothing, and the event still reaches the base class.
            if (mUrl != null) {
                OpenFile.sendFileToOther(this,mUrl!!)
            }
        }


        return super.onOptionsItemSelected(item)
    }




    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Back first walks the web view's history; only when there is none does the default
        // handling run.
        return if (keyCode == KeyEvent.KEYCODE_BACK && binding?.webWebview != null && binding?.webWebview?.canGoBack() == true) {
            binding?.webWebview?.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }


    override fun onNavigationClick(): Boolean {
        // The count is read and posted before stop() is called.
        EventBus.getDefault().post(TimeCalculate(learnTimerHandler.timeCount))

        learnTimerHandler.stop()
        return super.onNavigationClick()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the file viewer's display after the base class teardown.
        binding?.x5SuperFileView?.onStopDisplay()
    }

    /**
     * Returns silently if the package has no launch intent. Otherwise it closes this task's
     * activities, starts the launch activity and kills the current process, so the relaunch runs
     * in a new one.
     */
    fun restartApplication() {
        val packageManager: PackageManager = baseContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(baseContext.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finishAffinity()
        startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    companion object {
        /**
         * JvmField exposes each key as a plain static field to Java callers.
         */
        @JvmField
        val INTENT_URL_TAG = "INTENT_URL_TAG"
        @JvmField
        val INTENT_ISLOCAL_TAG = "INTENT_ISLOCAL_TAG"
        @JvmField
        val INTENT_SEND_TAG = "INTENT_SEND_TAG"
        @JvmField
        val INTENT_TITLE_TAG = "INTENT_TITLE_TAG"

        val TAG=WebX5Activity::class.java.simpleName

        /**
         * JvmOverloads adds a Java overload without the send parameter, which then defaults to
         * true.
         */
        @JvmOverloads
        fun nav2X5(
            context: Context,
            mUrl: String?,
            mTitle: String?,
            isLocalPath: Boolean,
            send: Boolean = true
        ) {
            try {
                val intent = Intent(context, WebX5Activity::class.java)
                intent.putExtra(INTENT_URL_TAG, mUrl)
                intent.putExtra(INTENT_TITLE_TAG, mTitle)
                intent.putExtra(INTENT_ISLOCAL_TAG, isLocalPath)
                intent.putExtra(INTENT_SEND_TAG, send)
                // A context that is not an Activity has no task to join, so NEW_TASK is added as
                // well.
                if (context is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                } else {
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }

                context.startActivity(intent)
            } catch (e: Exception) {
                val intent = Intent(context, WebX5Activity::class.java)
                intent.putExtra(INTENT_URL_TAG, mUrl)
                intent.putExtra(INTENT_TITLE_TAG, mTitle)
                intent.putExtra(INTENT_ISLOCAL_TAG, isLocalPath)
                intent.putExtra(INTENT_SEND_TAG, send)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

        }
    }
}
