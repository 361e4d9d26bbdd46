package com.teldatro.crm.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmCommentBinding
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.model.crm.CrmCustomerFollowRecordInfo
import com.teldatro.model.crm.CrmFollowRecordCommentInfo
import com.teldatro.model.crm.CrmFollowRecordInfo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes a comment (or a reply to one user) on a CRM follow record (of a clue or a customer). The
 * comment is sent with the record's basicLogId as module id; on success it is posted as a
 * CrmUpdateCommentEvent with the record's list position, so the list that opened this screen adds
 * it, and the screen closes.
 * The CRM comment request carries text only, so the picture and @ buttons of the layout stay
 * hidden.
 */
class CrmCommentActivity : ToolbarActivity() {

    private lateinit var binding: ActivityCrmCommentBinding

    /** basicLogId of the follow record (of a clue or of a customer) the comment is written on. */
    private var moduleId: Int? = null
    private var toUsercode: String = ""
    private var toUsername: String = ""
    private var position: Int = 0
    private var moduleName: String = "cluing"

    override fun provideViewBindingView(): View {
        binding = ActivityCrmCommentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        binding.handoverCommentAt.visibility = View.GONE
        binding.handoverCommentImage.visibility = View.GONE
        binding.handoverCommentImageDisplayLayout.visibility = View.GONE
        binding.handoverCommentImageDisplayLayoutTwo.visibility = View.GONE
    }

    override fun initViews() {
        moduleId = when (val record = intent.getSerializableExtra("INTENT_KEY_RECORD_INFO")) {
            is CrmFollowRecordInfo -> record.basicLogId
            is CrmCustomerFollowRecordInfo -> record.basicLogId
            else -> null
        }
        toUsercode = intent.getStringExtra("INTENT_DATA_KEY_TO_USERCODE").orEmpty()
        toUsername = intent.getStringExtra("INTENT_DATA_KEY_TO_USERNAME").orEmpty()
        position = intent.getIntExtra("INTENT_DATA_KEY_RECORD_POSITION", 0)
        intent.getStringExtra("INTENT_KEY_STRING_CRM_COMMENT_MODULE_NAME")?.let { moduleName = it }
        title = if (StringUtils.isEmpty(toUsername)) {
            getString(R.string.crm_comment)
        } else {
            getString(R.string.handover_comment_reply) + toUsername
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit)?.setTitle(R.string.submit)
        menu.findItem(R.id.change_server_default)?.isVisible = false
        menu.findItem(R.id.change_server_other)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            submit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun submit() {
        val logId = moduleId ?: return
        val content = binding.handoverCommentInput.text.toString().trim()
        if (StringUtils.isBlank(content)) {
            ToastUtil.showToast(this, getString(R.string.crm_pls_input_comm_info))
            return
        }
        CrmApi.getInstance().addComment(
            CrmParamSet.addComment(this, logId, "", content, toUsercode, moduleName),
            object : OnResponseCallback<String>(this) {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val info = CrmFollowRecordCommentInfo()
                    info.commentId = JSON.parseObject(data)?.getInteger("data") ?: 0
                    info.moduleId = logId
                    info.moduleName = moduleName
                    info.content = content
                    info.fromUsercode = LoginUtils.getCachedUser()?.userName.orEmpty()
                    info.fromUsername = LoginUtils.getCachedUser()?.showName.orEmpty()
                    info.toUsercode = toUsercode
                    info.toUsername = toUsername
                    info.createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                    EventBus.getDefault().post(CrmUpdateCommentEvent(info, position, false))
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    ToastUtil.showToast(this@CrmCommentActivity, stat?.codename ?: getString(R.string.internet_request_fail))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@CrmCommentActivity, msg ?: getString(R.string.internet_request_fail))
                }
            })
    }

    override fun onClick(v: View) {}
}
