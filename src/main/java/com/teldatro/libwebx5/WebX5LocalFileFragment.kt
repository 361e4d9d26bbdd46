/*
 * Shows a local file, given as a constructor argument, in a fragment whose layout comes from view
 * binding. On initialize it first asks for storage read and write permission. Once granted, it
 * hands the file to SuperFileView if the web view reports an X5 extension. Otherwise it resets
 * through TbsHelper behind a progress dialog, then restarts the app on success or loads a
 * diagnostic page on failure. A refusal is saved to shared preferences under its permission type.
 */
package com.teldatro.libwebx5

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.libwebx5.databinding.FragmentFileReaderBinding
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.TbsHelper
import java.io.File

class WebX5LocalFileFragment(var localFilePath:String) : BaseToolbarFragment() {

    private lateinit var binding: FragmentFileReaderBinding

    /**
     * The layout is inflated through view binding in onCreateView, so no resource id is supplied
     * here.
     */
    override fun provideLayoutResourceID(): Int = -1

    fun changeOrientation(isp: Boolean) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFileReaderBinding.inflate(inflater,container,false)
        // The bound root is stored in the inherited rootView field before it is returned.
        rootView = binding.root
        return rootView
    }

    override fun initialize() {

        val title = getString(R.string.request_access)
        val btnStr = getString(R.string.access_photos_r_w_permissions)
        val describe = getString(R.string.request_access_training_storage_reason)

        // The listener callbacks below decide what happens after the request; both storage
        // permissions are passed as the trailing arguments.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(mActivity, title, describe, btnStr, "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener{
                override fun permissionRequestSuccess(permissionName: String?) {
                    if (binding.webWebview.x5WebViewExtension != null) { //查看当前X5内核是否能工作.
                        // SuperFileView gets the file only through this callback, so the listener
                        // is registered before show() is called.
                        binding.x5SuperFileView.setOnGetFilePathListener(object : SuperFileView.OnGetFilePathListener {
                            override fun onGetFilePath(mSuperFileView: SuperFileView) {
                                mSuperFileView.displayFile(File(localFilePath))

                            }
                        })
                        binding.x5SuperFileView.show()

                    } else {
                        // The dialog stays open until TbsHelper calls success or fail; both
                        // callbacks close it inside runOnUiThread, because they are not assumed to
                        // arrive on the main thread.
                        startDialog(getString(R.string.loading_tbs))
                        TbsHelper.reset(mActivity, object : TbsHelper.OnLoadCallback {
                            override fun success() {
                                //重启APP
                                mActivity.runOnUiThread {
                                    closeDialog()
                                    restartApplication()
                                }
                            }

                            override fun fail() {
                                mActivity.runOnUiThread {
                                    closeDialog()
                                    // When the reset fails, the app stays running and the web view
                                    // loads a diagnostic page instead.
                                    binding.webWebview.loadUrl("http://debugtbs.qq.com/")
                                    }

                            }
                        })

                    }}

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permissionType = entity?.permissionType
                    // The refused entity is serialized to JSON and saved in the prefs file, keyed
                    // by its permission type.
                    val permissionData = JsonUtil.objectToJson(entity)
                    val sharedPreferences = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                    sharedPreferences?.setParam(mActivity, permissionType, permissionData)
                    if (null != entity) {
                        // A toast appears only when permissionStatus is 1; other statuses are
                        // recorded without notifying the user.
                        if (1 == entity.permissionStatus)
                            CommonUtils.showToast(
                                mActivity, getString(
                                    com.teldatro.lib_common.R.string.no_permission_r_w
                                )
                            )
                    }
                }

                override fun permissionRequestCancel() {

                }

            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    }

    override fun dealClickAction(v: View?) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown so SuperFileView stops displaying once the fragment is
        // gone.
        binding.x5SuperFileView.onStopDisplay()
    }

    /**
     * Relaunches the app from its own launcher intent and then ends the current process, so the
     * app starts again in a new process.
     */
    fun restartApplication() {
        val i: Intent = mActivity.getBaseContext().getPackageManager()
            .getLaunchIntentForPackage(mActivity.getBaseContext().getPackageName())!!
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mActivity.finishAffinity()
        startActivity(i)
        // The process is killed only after finishAffinity and startActivity, so the launch request
        // has already been sent.
        Process.killProcess(Process.myPid())
    }
}
