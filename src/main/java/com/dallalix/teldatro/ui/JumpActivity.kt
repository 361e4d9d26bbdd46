/*
 * Takes a file shared into the app from outside and lets the user send it on to the work circle or
 * to file upload. Once storage permissions are granted, initViews resolves the launch intent's URI
 * into a filesystem path and stores it in urlPath. onNewIntent replaces that path and clears
 * isAppAlive. A button click then checks the cached user. With no user it posts an exit event and
 * opens login with the path; otherwise the splash screen is opened when isAppAlive is false, and
 * the work-circle choice routes directly when it is true.
 */
package com.dallalix.teldatro.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityJumpBinding
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.lorletia.business.data.modle.ExitEvent
import org.greenrobot.eventbus.EventBus

class JumpActivity : ToolbarActivity() {

    /**
     * Set true in initViews and false in onNewIntent; getLoginIntent uses it to choose between
     * relaunching through SplashActivity and routing to the work circle in place.
     */
    private var isAppAlive: Boolean = false
    /**
     * Stays null until permissions are granted or a new intent arrives, and stays null when the
     * intent carries no data URI.
     */
    private var urlPath: String? = null
    private var mBinding: ActivityJumpBinding? = null

    override fun provideViewBindingView(): View? {
        val binding = ActivityJumpBinding.inflate(layoutInflater)
        mBinding = binding
        return binding?.root
    }

    override fun initViews() {
        isAppAlive = true
        val rxPermissions = RxPermissions(this)
        // The callback gets true only if both permissions are granted; otherwise both share
        // buttons are hidden, leaving only cancel.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe{
            if (it) {
                //app外部取数据
                val intent = getIntent()
                urlPath = getUrlPath(intent)
            } else {
                mBinding?.run {
                    jumpWorkCircle.visibility = View.GONE
                    jumpUploadFile.visibility = View.GONE
                }
                ToastUtil.showToast(this@JumpActivity, R.string.no_permission_r_w)
            }
        }
    }

    override fun addEvents() {
        mBinding?.run {
            jumpUploadFile.setOnClickListener(this@JumpActivity)
            jumpWorkCircle.setOnClickListener(this@JumpActivity)
            jumpCancel.setOnClickListener(this@JumpActivity)
        }
    }

    /**
     * Connectivity changes have no effect on this screen.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.jump_work_circle -> getLoginIntent("TAG_WORKCIRCLE")
            R.id.jump_upload_file -> getLoginIntent("TAG_UPLOAD_FILE")
            R.id.jump_cancel -> finish()
            else -> {
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onNewIntent does not re-request permissions, so the path is read directly from the new
        // intent.
        isAppAlive = false
        this.urlPath = getUrlPath(intent)
    }

    /**
     * FileUtils is tried first; if it throws, the raw URI path is used instead. A leading
     * "/external_storage_root" is mapped to "/storage/emulated/0", so
     * "/external_storage_root/a.pdf" becomes "/storage/emulated/0/a.pdf".
     */
    private fun getUrlPath(intent: Intent): String? {
        var urlPath: String? = null
        try {
            val uri = intent.data
            if (uri != null) {
                urlPath = FileUtils.getPathFromUri(this, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val uri = intent.data
            if (uri != null) {
                urlPath = uri.path
            }
            if (urlPath != null && urlPath.startsWith("/external_storage_root")) {
                urlPath = urlPath.replace("/external_storage_root", "/storage/emulated/0")
            }
        }

        // Applies to either source, so "/external/docs/b.txt" becomes
        // "/storage/emulated/0/docs/b.txt".
        if (urlPath != null && urlPath.startsWith("/external")) {
            urlPath = urlPath.replace("/external", "/storage/emulated/0")
        }
        KLog.i("nole", "nole testfile--- " + urlPath)
        return urlPath
    }

    private fun getLoginIntent(switchType: String) {
        try {
            //判断用户主动退出
            val userCache = LoginUtils.getCachedUser()
            // A null cached user is treated as logged out, and the else branch sends the user to
            // login.
            if (userCache != null) {
                if (!isAppAlive) {
                    // The tag and path travel as the "INTENT_TAG_TYPE" and "data" extras, so
                    // SplashActivity can resume the chosen action.
                    val splash = Intent(this, SplashActivity::class.java)
                    splash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    splash.putExtra("INTENT_TAG_TYPE", switchType)
                    splash.putExtra("data", urlPath)
                    startActivity(splash)
                    finish()
                } else {
                    if (switchType == "TAG_WORKCIRCLE") {
                        val handbook = HandoverBookBo()
                        val handoverBookAttachmentBo = HandoverBookAttachmentBo()
                        handoverBookAttachmentBo.path = urlPath
                        handoverBookAttachmentBo.attaType = MimeUtils.getAttrType(urlPath)
                        // The file name is the text after the last slash, so
                        // "/storage/emulated/0/a.pdf" gives "a.pdf"; with no slash, lastIndexOf
                        // returns -1 and the whole path is kept.
                        handoverBookAttachmentBo.name = urlPath?.substring(urlPath!!.lastIndexOf("/") + 1)
                        handoverBookAttachmentBo.type = "1"
                        handbook.attachments.add(handoverBookAttachmentBo)
                        val bundle = Bundle()
                        bundle.putString("HANDOVER_CONTENT", getString(R.string.filemanage_file_share))
                        bundle.putSerializable("HANDBOOK_MODEL", handbook)
                        OvoRouter
                                .build("/lib_workgroup/WorkCircleCreateNewActivity")
                                .with(bundle)
                                .navigation()
                        finish()
                    }
                }
            } else {
                KLog.i("JumpActivity", "Login out !~ ")
                // The ExitEvent is posted on the default EventBus before LoginActivity starts;
                // errorFrom records where the logout was detected.
                val message = BDMessage()
                message.setGoLogin(false)
                val exitBean = ExitEvent(message)
                exitBean.errorFrom = "JumpActivity,usercache=null"
                EventBus.getDefault().post(exitBean)
                val mIntent = Intent(this, LoginActivity::class.java)
                mIntent.putExtra("INTENT_TAG_TYPE", "INTENT_FROM_OTHER")
                mIntent.putExtra("data", urlPath)
                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mIntent)
                finish()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {

        private val TAG = "JumpActivity"
    }

    /**
     * Local handler messages are ignored.
     */
    override fun handlerLocalMessage(msg: Message?) {
    }
}
