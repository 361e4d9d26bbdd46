/*
 * Shows one task project in a read-only simple mode. It reads a project id and a message flag from
 * the launch bundle, then on every resume asks the presenter for the project and its update
 * records. The presenter answers through getUserProject and getRecordList in either order, so each
 * answer is kept in a field and the later one completes the record header. A drop-down menu opens
 * the standard attachment, sends executors to the re-edit screen, or asks the presenter to send a
 * reminder. showPrivilegePage swaps the normal layout for an abnormal one when the presenter asks
 * for it.
 */
package com.teldatro.lib_new_product.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductTaskAttachAdapter
import com.teldatro.lib_new_product.adapter.NewProductUpdateRecordAdapter
import com.teldatro.lib_new_product.adapter.NewProductUploadPictureAdapter
import com.teldatro.lib_new_product.bean.AttachModel
import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.lib_new_product.bean.UpdateRecord
import com.teldatro.lib_new_product.databinding.ActivityNewProductProcessTaskDetailBinding
import com.teldatro.lib_new_product.presenter.TaskProcessDetailPresenter
import com.teldatro.lib_new_product.utils.NewProductFileTypeUtils
import com.teldatro.lib_new_product.view.TaskProcessDetailView
import com.teldatro.lib_new_product.widget.SimpleProcessFuncWindow
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import java.util.ArrayList
import java.util.Date

/**
 * Acts as its own TaskProcessDetailView, so the presenter built in createPresenter reports back
 * through the override methods below.
 */
class NewProductSimpleModeTaskDetailActivity :
    BaseMvpActivity<TaskProcessDetailView, TaskProcessDetailPresenter>(), TaskProcessDetailView {

    private lateinit var binding: ActivityNewProductProcessTaskDetailBinding
    /**
     * Stays 0 when the bundle or key is missing, and 0 is then sent to the presenter unchanged.
     */
    private var projectId = 0
    /**
     * Passed unchanged to getUserProject and forwarded to the re-edit screen.
     */
    private var isMessage = 0
    /**
     * Null until getUserProject receives a non-null model; the menu and the standard button read
     * it with safe calls, so before then they work with empty or null values.
     */
    private var projectModel: TaskProjectModel? = null
    private lateinit var recordAdapter: NewProductUpdateRecordAdapter
    private lateinit var adapter: NewProductTaskAttachAdapter
    private lateinit var uploadOpenShopPictureAdapter: NewProductUploadPictureAdapter
    /**
     * Built in initViews; the ivMore listener reads it only when clicked, so initViews must have
     * run before any click or the lateinit access throws.
     */
    private lateinit var popSimpleMenu: SimpleProcessFuncWindow
    /**
     * Last list the presenter delivered, kept so getUserProject can redraw the record header once
     * the project arrives.
     */
    private var recordList: List<UpdateRecord>? = null

    override fun createPresenter(): TaskProcessDetailPresenter {
        return TaskProcessDetailPresenter()
    }

    /**
     * A null bundle leaves both fields at 0.
     */
    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            projectId = bundle.getInt(PROJECT_ID, 0)
            isMessage = bundle.getInt(IS_MESSAGE, 0)
        }

    }

    /**
     * Every other method reaches views through binding, so they depend on this having run first;
     * reading the lateinit earlier throws.
     */
    override fun addContentView() {
        binding = ActivityNewProductProcessTaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivBackAbnormal.setOnClickListener { finish() }
        // Shows the same menu object each time; its callback dismisses it after a choice.
        binding.ivMore.setOnClickListener {
            popSimpleMenu.showAsDropDown(binding.ivMore)
        }

        // Only visible when the project has an attachUrl and the menu is hidden. Picture files
        // also get a download flag and the URL under EXTAR, document files get a share flag, and
        // URL is always put even when it is null.
        binding.tvStandard.setOnClickListener {
            val bundle = Bundle()
            if (FileTypeUtils.isPictureFile(projectModel?.attachUrl ?: "")) {
                bundle.putBoolean("NEED_DOWNLOAD", true)
                bundle.putString("EXTAR", projectModel?.attachUrl ?: "")
            }

            if (FileTypeUtils.isDocFile(projectModel?.attachUrl ?: "")) {
                bundle.putBoolean("NEED_SHARE", true)
            }
            bundle.putString("URL", projectModel?.attachUrl)
            OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity")
                .with(bundle)
                .navigation()
        }
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()

        popSimpleMenu = SimpleProcessFuncWindow(this, object :
            SimpleProcessFuncWindow.OnMineFuncMenuClickCallBack {
            // Position 1 opens the standard attachment, 2 opens re-edit for executors, 3 sends a
            // reminder, and any other value only closes the menu.
            override fun menuClick(position: Int) {
                when (position) {
                    1 -> {
                        // A null or empty attachUrl shows the no-standard toast.
                        (projectModel?.attachUrl ?: "").let {
                            if (!TextUtils.isEmpty(it)) {
                                val bundle2Standard = Bundle()
                                if (FileTypeUtils.isPictureFile(it)) {
                                    bundle2Standard.putBoolean("NEED_DOWNLOAD", true)
                                    bundle2Standard.putString("EXTAR", it)
                                }

                                if (FileTypeUtils.isDocFile(it)) {
                                    bundle2Standard.putBoolean("NEED_SHARE", true)
                                }

                                bundle2Standard.putString("URL", it)
                                OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity")
                                    .with(bundle2Standard)
                                    .navigation()
                            } else {
                                ToastUtil.showToast(
                                    this@NewProductSimpleModeTaskDetailActivity,
                                    getString(R.string.no_standard)
                                )
                            }
                        }
                    }
                    2 -> {
                        // Splits the comma-separated executor ids. For example, "12,34" with
                        // cached user "34" matches, while a null executeUserIds gives an empty
                        // list and the no-privilege toast.
                        val executeIds = projectModel?.executeUserIds?.split(",") ?: emptyList()
                        val uid = LoginUtils.getCachedUserId()

                        //判断是否是执行人
                        if (executeIds.contains(uid)) {
                            val bundle = Bundle()
                            // The process screen gets the same project id and message flag as this
                            // one, plus IS_REEDIT set to true.
                            bundle.putBoolean(IS_REEDIT, true)
                            bundle.putInt(PROJECT_ID, projectId)
                            bundle.putInt(IS_MESSAGE, isMessage)
                            OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskProcessActivity")
                                .with(bundle)
                                .navigation()

                        } else {
                            ToastUtil.showToast(
                                this@NewProductSimpleModeTaskDetailActivity,
                                getString(
                                    R.string.no_edit_privilege
                                )
                            )
                        }
                    }
                    3 -> {
                        // Before a project has loaded, projectModel?.id is null and toString()
                        // turns it into the text "null", which is what the presenter receives.
                        getPresenter().remindTask(projectModel?.id.toString())
                    }
                }
                // Runs for every position, including unknown ones.
                popSimpleMenu.dismiss()
            }
        })

        // Holds the attachments that are not pictures; read mode is switched on right after
        // construction.
        adapter = NewProductTaskAttachAdapter(
            this,
            object : NewProductTaskAttachAdapter.OnItemListener {
                override fun onItemPreview(model: AttachModel) {

                    // Files the reader module supports open in-app by URL; others go to whatever
                    // app handles an ACTION_VIEW of the parsed URL.
                    if (NewProductFileTypeUtils.isNewProductSupportFile(model.fileUrl)) {
                        val bundle = Bundle()
                        bundle.putString("URL", model.fileUrl)
                        OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity")
                            .with(bundle)
                            .navigation()
                    } else {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val uri = Uri.parse(model.fileUrl)
                        intent.data = uri
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the URI; catching it shows a toast instead of crashing.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            ToastUtil.showToast(this@NewProductSimpleModeTaskDetailActivity, getString(R.string.no_application_support_this_file))
                        }
                    }
                }

                override fun onItemRemove(position: Int) {
                    // Removes the row from the adapter only; nothing is sent to the presenter.
                    adapter.removeList(position)
                }
            }).apply {
            setIsReadMode(true)
        }
        binding.rvAttachList.layoutManager = LinearLayoutManager(this)
        binding.rvAttachList.adapter = adapter

        // Holds the picture attachments shown as a gallery grid, also in read mode.
        uploadOpenShopPictureAdapter =
            NewProductUploadPictureAdapter(
                this,
                object : NewProductUploadPictureAdapter.OnUploadCallBack {

                    // Opens the reader in gallery mode with every picture URL, in adapter order,
                    // and the tapped position. A null or empty list leaves the bundle empty, but
                    // navigation still happens.
                    override fun watch(model: AttachModel, position: Int) {
                        val bundle = Bundle()
                        uploadOpenShopPictureAdapter.mList?.let {
                            if (it.isNotEmpty()) {
                                val list = ArrayList<String>()
                                it.forEach {
                                    list.add(it.fileUrl)
                                }
                                bundle.putStringArrayList("URL", list)
                                bundle.putBoolean("IS_GALLERY_MODE", true)
                                bundle.putInt("m_POSITION", position)
                            }
                        }

                        OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity")
                            .with(bundle)
                            .navigation()
                    }

                    override fun onRemove(position: Int) {
                        uploadOpenShopPictureAdapter.removeList(position)
                    }
                }).apply {
                setIsReadMode(true)
            }
        binding.rvGalleryOpenShop.apply {
            // Four pictures per row, scrolling vertically.
            layoutManager = GridLayoutManager(this@NewProductSimpleModeTaskDetailActivity, 4, RecyclerView.VERTICAL, false)
        }.adapter =uploadOpenShopPictureAdapter



        recordAdapter = NewProductUpdateRecordAdapter(this)
        binding.rvIssue.layoutManager = LinearLayoutManager(this)
        binding.rvIssue.adapter = recordAdapter


    }

    /**
     * Left empty because every click is handled by the listeners set in addEvents and initViews.
     */
    override fun dealClickAction(v: View?) {
    }

    /**
     * Fetching on every resume, not once, means edits made on the re-edit screen show when this
     * screen comes back.
     */
    override fun onResume() {
        super.onResume()

        getPresenter().getUserProject(projectId, isMessage)
        getPresenter().getTaskIssueList(projectId)
    }

    override fun getUserProject(model: TaskProjectModel?) {
        // A null model is ignored, so the screen keeps whatever it showed before.
        if (model != null) {
            projectModel = model

            // Hands each newly loaded project to the menu.
            popSimpleMenu?.setRemindStatusInfo(projectModel)

            // Records may have arrived before the project; show their header row now.
            recordList?.let { getRecordList(it) }

            // Kotlin string templates print null fields as the text "null", so a missing
            // objectName shows as "null" before the project name.
            binding.tvProjectName.text = "${model.objectName} ${model.projectName}"

            if (!TextUtils.isEmpty(model.projectDescribes)) {
                binding.tvSuggestion.text = model.projectDescribes
                binding.tvSuggestion.visibility = View.VISIBLE
            } else {
                binding.tvSuggestion.visibility = View.GONE
            }

            val executeIds = projectModel?.executeUserIds?.split(",") ?: emptyList()
            val uid = LoginUtils.getCachedUserId()
            //判断是否是执行人
            val isExecutor = executeIds.contains(uid)

            //项目说明
            val flag = TextUtils.isEmpty(model.attachUrl)
            // Picks the header buttons. If isCanChange is 1 and the user is an executor, only the
            // menu shows. Otherwise the standard button shows when attachUrl is present, and
            // neither shows when it is absent. For example, isCanChange 0 with an attachUrl gives
            // the standard button.
            val projectStatus = model.isCanChange
            if (projectStatus != null && projectStatus.toInt() == 1 && isExecutor) {
                binding.ivMore.visibility = View.VISIBLE
                binding.tvStandard.visibility = View.GONE
            } else {
                if (!flag) {
                    binding.ivMore.visibility = View.GONE
                    binding.tvStandard.visibility = View.VISIBLE

                } else {
                    binding.ivMore.visibility = View.GONE
                    binding.tvStandard.visibility = View.GONE
                }
            }


            // An empty name leaves the previous text in place.
            if (!TextUtils.isEmpty(model.executeName)) {
                binding.tvReportExecutorName.text = model.executeName
            }

            // java.util.Date takes milliseconds since the epoch, so taskStartTime must be in
            // milliseconds.
            model.taskStartTime?.let { taskStartTime ->
                binding.tvReportTimeValue.text = DateChangeUtils.DateToString(
                    Date(taskStartTime),
                    DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN
                )
            }

            // Pictures go to the grid and everything else to the list, each keeping its original
            // order; for example, two pictures and one document give two grid cells and one list
            // row. A null attachments field leaves both adapters as they were.
            model.attachments?.let {
                val success = ArrayList<AttachModel>()
                val other = ArrayList<AttachModel>()
                for (i in it.indices) {
                    if (FileTypeUtils.isPictureFile(it[i].fileUrl)) {
                        success.add(it[i]) //图片文件回显
                    } else {
                        other.add(it[i])
                    }

                }

                uploadOpenShopPictureAdapter.refreshList(success)
                adapter.refreshList(other)
            }

            // 延期原因
            if (!TextUtils.isEmpty(model.description)) {
                // The reason row and its divider are shown or hidden together.
                binding.llInfoOvertimeReason.visibility = View.VISIBLE
                binding.viewDivideOvertimeReason.visibility = View.VISIBLE
                binding.tvOvertimeReason.text = model.description
            } else {
                binding.llInfoOvertimeReason.visibility = View.GONE
                binding.viewDivideOvertimeReason.visibility = View.GONE
            }
        }
    }

    /**
     * Stores the list first, so a later getUserProject can replay it even if the project was not
     * loaded yet.
     */
    override fun getRecordList(modelList: List<UpdateRecord>) {
        recordList = modelList
        modelList?.run {

            // An empty list hides the whole record section, including the header.
            if (ListUtils.isEmpty(this)) {
                binding.llIssue.visibility = View.GONE
            } else {

                binding.llIssue.visibility = View.VISIBLE
                recordAdapter.refreshList(this)

                // The header row needs the project's avatar, name and finish time, so it stays
                // hidden until the project is known and getUserProject replays this method.
                projectModel?.let {
                    binding.rlRecord.visibility = View.VISIBLE

                    //执行人头像和名称
                    ImageLoader.load(this@NewProductSimpleModeTaskDetailActivity, it.thumbUrl, binding.ivIssueAvatar)

                    if (!TextUtils.isEmpty(it.executeName)) {
                        binding.tvIssueUserName.text = it.executeName
                    }

                    // A finishTime of 0 is treated as unset, and the previous text stays.
                    if (it.finishTime != 0L) {
                        binding.tvProcessTime.text = TimeUtil.stampToDate8(it.finishTime)
                    }
                } ?: run {
                    binding.rlRecord.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Status 0 and 2 show fixed success and failure strings, 1 shows the presenter's own tips, and
     * any other value shows an empty toast.
     */
    override fun remindResult(status: Int, tips: String) {
        when (status) {
            0 -> ToastUtil.showToast(this, getString(R.string.urging_task_success))
            1 -> ToastUtil.showToast(this, tips)
            2 -> ToastUtil.showToast(this, getString(R.string.urging_task_fail))
            else -> ToastUtil.showToast(this, "")
        }
    }

    /**
     * With show true, the abnormal layout replaces the normal one, and status 0 to 3 picks the
     * icon and text. Any other status still shows the abnormal layout but leaves its icon and text
     * unchanged. With show false, the normal layout comes back.
     */
    override fun showPrivilegePage(show: Boolean, status: Int) {
        if (show) {
            binding.llAbnormalLayout.visibility = View.VISIBLE
            binding.rlNormalLayout.visibility = View.GONE
            when (status) {
                0 -> {
                    binding.ivAbnormalIcon.background =
                        ContextCompat.getDrawable(this, R.drawable.ico_project_fail)
                    binding.tvAbnormalText.text = getString(R.string.task_open_shop_can_not_read)
                }
                1 -> {
                    binding.ivAbnormalIcon.background =
                        ContextCompat.getDrawable(this, R.drawable.ico_open_shop_finish)
                    binding.tvAbnormalText.text = getString(R.string.task_open_shop_finish)
                }
                2 -> {
                    binding.ivAbnormalIcon.background =
                        ContextCompat.getDrawable(this, R.drawable.ico_open_shop_delete)
                    binding.tvAbnormalText.text = getString(R.string.task_open_shop_delete)
                }
                3->{
                    binding.ivAbnormalIcon.background =
                        ContextCompat.getDrawable(this, R.drawable.ico_project_fail)
                    binding.tvAbnormalText.text = getString(R.string.task_stop_abnormal_new_product)
                }
            }
        } else {
            binding.llAbnormalLayout.visibility = View.GONE
            binding.rlNormalLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Bundle keys read in getIntentData and written for the process screen; IS_REEDIT is only
     * written here.
     */
    companion object {
        const val PROJECT_ID = "PROJECT_ID"
        const val IS_MESSAGE = "IS_MESSAGE"
        const val IS_REEDIT = "IS_REEDIT"
    }
}
