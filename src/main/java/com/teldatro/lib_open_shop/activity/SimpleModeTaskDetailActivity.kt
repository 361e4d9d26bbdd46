/*
 * Shows one task's detail screen in simple mode. It reads the project id and message flag from the
 * launching bundle, asks the presenter for the project on every resume, and then asks for its
 * issue list once the project arrives. The presenter answers through getUserProject,
 * getRecordList, remindResult and showPrivilegePage, and these fill the header, the attachment and
 * picture lists, the record section and the error page. projectModel is the shared state: the
 * menu, the standard link, the download flags and the record header all read it, so they act on
 * the last loaded project, or on null before the first answer.
 */
package com.teldatro.lib_open_shop.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.TaskAttachAdapter
import com.teldatro.lib_open_shop.adapter.UpdateRecordAdapter
import com.teldatro.lib_open_shop.adapter.UploadOpenShopPictureAdapter
import com.teldatro.lib_open_shop.bean.AttachModel
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.bean.UpdateRecord
import com.teldatro.lib_open_shop.databinding.ActivityProcessTaskDetailBinding
import com.teldatro.lib_open_shop.presenter.TaskProcessDetailPresenter
import com.teldatro.lib_open_shop.view.TaskProcessDetailView
import com.teldatro.lib_open_shop.widget.ProcessRecordAttachmentDialog
import com.teldatro.lib_open_shop.widget.SimpleProcessFuncWindow
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

import java.util.Date

class SimpleModeTaskDetailActivity :
    BaseMvpActivity<TaskProcessDetailView, TaskProcessDetailPresenter>(),
    TaskProcessDetailView {

    private lateinit var binding: ActivityProcessTaskDetailBinding
    /**
     * Stays 0 when the bundle is null or lacks the key. It is sent to the presenter and also
     * forwarded unchanged in the re-edit bundle.
     */
    private var projectId: Int = 0
    private var isMessage = 0
    /**
     * Null until the first non-null getUserProject. The download-flag lambdas read it at call
     * time, so they always see the latest project.
     */
    private var projectModel: TaskProjectModel? = null
    /**
     * Assigned in initViews. Any click on ivMore or any getUserProject before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var popSimpleMenu: SimpleProcessFuncWindow
    private var recordAttachDialog: ProcessRecordAttachmentDialog? = null
    private lateinit var recordAdapter: UpdateRecordAdapter
    private lateinit var adapter: TaskAttachAdapter
    private lateinit var uploadOpenShopPictureAdapter: UploadOpenShopPictureAdapter

    override fun createPresenter(): TaskProcessDetailPresenter {
        return TaskProcessDetailPresenter()
    }

    override fun getIntentData(data: Bundle?) {
        if (data != null) {
            projectId = data.getInt(PROJECT_ID, 0)
            isMessage = data.getInt(IS_MESSAGE, 0)
        }
    }

    override fun addContentView() {
        binding = ActivityProcessTaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun dealClickAction(v: View) {}

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivBackAbnormal.setOnClickListener { finish() }
        binding.ivMore.setOnClickListener {
            popSimpleMenu.showAsDropDown(binding.ivMore)
        }
        binding.tvStandard.setOnClickListener {
            // The button is only made visible when attachUrl is non-empty, as decided in
            // getUserProject.
            SimpleModeTaskUiHelper.openStandard(projectModel?.attachUrl)
        }
    }

    override fun initViews() {
        SimpleModeTaskUiHelper.setupImmersionBar(this)

        // Menu positions: 1 = view standard, 2 = re-edit, 3 = remind
        popSimpleMenu = SimpleProcessFuncWindow(this, object : SimpleProcessFuncWindow.OnMineFuncMenuClickCallBack {
            override fun menuClick(position: Int) {
                when (position) {
                    1 -> {
                        val attachUrl = projectModel?.attachUrl
                        if (TextUtils.isEmpty(attachUrl)) {
                            ToastUtil.showToast(this@SimpleModeTaskDetailActivity, getString(R.string.no_standard))
                        } else {
                            SimpleModeTaskUiHelper.openStandard(attachUrl)
                        }
                    }

                    2 -> {
                        // executeUserIds is a comma-separated string matched by exact text, so
                        // "12,34" gives ["12","34"]. A value like "12, 34" yields " 34", which
                        // would not match user "34".
                        val userList = projectModel?.executeUserIds?.split(",") ?: emptyList()
                        if (userList.contains(LoginUtils.getCachedUserId())) {
                            val intent = Bundle()
                            intent.putBoolean(IS_REEDIT, true)
                            intent.putInt(PROJECT_ID, projectId)
                            intent.putInt(IS_MESSAGE, isMessage)
                            // The process screen gets IS_REEDIT true plus the same id and message
                            // flag it would get on a first edit.
                            OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity").with(intent).navigation()
                        } else {
                            ToastUtil.showToast(
                                this@SimpleModeTaskDetailActivity,
                                getString(R.string.no_edit_privilege)
                            )
                        }
                    }

                    3 -> {
                        // If no project is loaded yet, the nullable chain becomes the string
                        // "null" and that string is sent.
                        presenter.remindTask(projectModel?.id.toString())
                    }
                }
                // The menu closes after every position, including numbers not handled above.
                popSimpleMenu.dismiss()
            }
        })

        // onRemove refers to adapter, which this same call assigns. That works only because the
        // lambda runs later, on user action, after the assignment.
        adapter = SimpleModeTaskUiHelper.setupAttachList(
            this,
            binding.rvAttachList,
            isReadMode = false,
            isDownloadEnabled = { projectModel?.isDownload == 1 },
            onRemove = { index -> adapter.removeList(index) }
        )

        // getPictureList and onRemove read uploadOpenShopPictureAdapter lazily for the same reason
        // as the attachment list above.
        uploadOpenShopPictureAdapter = SimpleModeTaskUiHelper.setupPictureList(
            this,
            binding.rvGalleryOpenShop,
            isReadMode = false,
            isDownloadEnabled = { projectModel?.isDownload == 1 },
            getPictureList = { uploadOpenShopPictureAdapter.mList },
            onRemove = { index -> uploadOpenShopPictureAdapter.removeList(index) }
        )

        recordAdapter = UpdateRecordAdapter(this, object : UpdateRecordAdapter.CallBack {
            override fun onRecordAttachmentClick(attachment: MutableList<AttachModel>, isDel: Boolean) {
                // isDel is ignored. When no project is loaded, the download flag falls back to 0.
                recordAttachDialog?.showDialog(attachment, projectModel?.isDownload ?: 0)
            }
        })
        binding.rvIssue.layoutManager = LinearLayoutManager(this)
        binding.rvIssue.adapter = recordAdapter
        // The dialog is created after the adapter, but the callback uses ?., so a click before
        // this point does nothing.
        recordAttachDialog = ProcessRecordAttachmentDialog(this)
    }

    override fun onResume() {
        super.onResume()
        // The project is reloaded on every resume, so coming back from the re-edit screen shows
        // fresh data.
        presenter.getUserProject(projectId, isMessage)
    }

    override fun getUserProject(model: TaskProjectModel?) {
        // A null result keeps the previous screen state and skips the issue-list request.
        if (model == null) return
        projectModel = model
        popSimpleMenu.setRemindStatusInfo(projectModel)
        SimpleModeTaskUiHelper.bindProjectInfo(
            model,
            binding.tvDepName,
            binding.tvProjectName,
            binding.tvSuggestion,
            binding.tvExternalLink
        )

        val userList = projectModel?.executeUserIds?.split(",") ?: emptyList()
        val isExe = userList.contains(LoginUtils.getCachedUserId())
        val isNostandard = TextUtils.isEmpty(model.attachUrl)

        // Priority order: executors of a changeable task get the menu; everyone else gets the
        // standard button if a URL exists, otherwise neither. Example: isCanChange 1, user not in
        // the list, attachUrl "x" leads to the standard button only.
        if (model.isCanChange == 1 && isExe) {
            binding.ivMore.visibility = View.VISIBLE
            binding.tvStandard.visibility = View.GONE
        } else if (!isNostandard) {
            binding.ivMore.visibility = View.GONE
            binding.tvStandard.visibility = View.VISIBLE
        } else {
            binding.ivMore.visibility = View.GONE
            binding.tvStandard.visibility = View.GONE
        }

        // An empty name leaves whatever text the label already had.
        if (!TextUtils.isEmpty(model.executeName)) {
            binding.tvReportExecutorName.text = model.executeName
        }

        // taskStartTime is passed to Date(Long), so it is taken as epoch milliseconds.
        if (model.taskStartTime != null) {
            binding.tvReportTimeValue.text = DateChangeUtils.DateToString(
                Date(model.taskStartTime!!),
                DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN
            )
        }

        // Pictures and other attachments are split between the two adapters by the helper. A null
        // list leaves both adapters unchanged.
        if (model.attachments != null) {
            SimpleModeTaskUiHelper.refreshAttachments(
                model.attachments!!,
                uploadOpenShopPictureAdapter,
                adapter
            )
        }

        // The reason row and its divider are shown or hidden together, keyed only on description
        // being non-empty.
        if (!TextUtils.isEmpty(model.description)) {
            binding.llInfoOvertimeReason.visibility = View.VISIBLE
            binding.viewDivideOvertimeReason.visibility = View.VISIBLE
            binding.tvOvertimeReason.text = model.description
        } else {
            binding.llInfoOvertimeReason.visibility = View.GONE
            binding.viewDivideOvertimeReason.visibility = View.GONE
        }
        // The issue list is requested only after projectModel is stored, so getRecordList normally
        // finds a project to fill its header from.
        presenter.getTaskIssueList(projectId)
    }

    override fun getRecordList(modelList: List<UpdateRecord>) {
        if (modelList == null) return
        if (!ListUtils.isEmpty(modelList)) {
            binding.llIssue.visibility = View.VISIBLE

            recordAdapter.refreshList(modelList)

            // The records still appear without a project, but the header showing avatar, name and
            // time is hidden.
            if (projectModel == null) {
                binding.rlRecord.visibility = View.GONE
                return
            } else {
                binding.rlRecord.visibility = View.VISIBLE
            }

            ImageLoader.load(
                this,
                projectModel!!.thumbUrl,
                binding.ivIssueAvatar,
                R.drawable.user_face
            )

            if (!TextUtils.isEmpty(projectModel!!.executeName)) {
                binding.tvIssueUserName.text = projectModel!!.executeName
            }

            // A finishTime of 0 is treated as unset, and the label keeps its earlier text.
            if (projectModel!!.finishTime != 0L) {
                binding.tvProcessTime.text = TimeUtil.stampToDate8(projectModel!!.finishTime)
            }
        } else {
            binding.llIssue.visibility = View.GONE
        }
    }

    override fun remindResult(type: Int, msg: String) {
        // Type 1 shows the message supplied with the result as is. Types other than 0 to 2 show an
        // empty toast.
        val tips = when (type) {
            0 -> getString(R.string.urging_task_success)
            1 -> msg
            2 -> getString(R.string.urging_task_fail)
            else -> ""
        }
        ToastUtil.showToast(this, tips)
    }

    /**
     * b and errorCode go unchanged to the helper, which switches between the normal and abnormal
     * layouts and sets the icon and text.
     */
    override fun showPrivilegePage(b: Boolean, errorCode: Int) {
        SimpleModeTaskUiHelper.showPrivilegePage(
            this,
            b,
            errorCode,
            binding.rlNormalLayout,
            binding.llAbnormalLayout,
            binding.ivAbnormalIcon,
            binding.tvAbnormalText
        )
    }

    companion object {
        /**
         * These keys are shared with the launching code and with the process screen opened on
         * re-edit.
         */
        const val PROJECT_ID = "PROJECT_ID"
        const val IS_MESSAGE = "IS_MESSAGE"
        const val IS_REEDIT = "IS_REEDIT"
    }
}
