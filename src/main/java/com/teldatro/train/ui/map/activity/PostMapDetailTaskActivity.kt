/*
 * Shows one map certificate's detail screen: header info, pass state, progress, and a list of
 * tasks from the response's jobStageList. Each resume fetches the data through the presenter, and
 * the result arrives in getCerDetail. That callback fills the views and stores the model that the
 * certificate button reads later. Tapping a task opens a screen picked by its taskType, unless
 * read mode is on. Exam tasks take a detour through the presenter and come back in
 * getExamCountStatus before the exam starts.
 */
package com.teldatro.train.ui.map.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.MapTask
import com.teldatro.model.train.MapTaskMain
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityPostMapTaskBinding
import com.teldatro.train.ui.map.adapter.PostMapDetailTaskAdapter
import com.teldatro.train.ui.map.iview.PostMapDetailTaskView
import com.teldatro.train.ui.map.presenter.IPostMapTaskListPresenter
import com.teldatro.train.ui.offline.activity.OffLineDetailActivity
import com.teldatro.train.ui.project.activity.CertificateDetailActivity
import com.teldatro.train.utils.UIUtils
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.TrainWebIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class PostMapDetailTaskActivity : BaseRefreshMvpActivity<PostMapDetailTaskView, IPostMapTaskListPresenter>(), PostMapDetailTaskView {

    companion object {
        const val CER_ID: String = "CER_ID"
        const val READ_MODE: String = "READ_MODE"
    }

    /**
     * Set in addContentView, so everything that reads views must run after it.
     */
    private lateinit var mBinding: ActivityPostMapTaskBinding
    private lateinit var adapter: PostMapDetailTaskAdapter
    /**
     * Taken from the CER_ID extra and 0 when the extra is absent. It is used as the detail request
     * key and as the source project id in task navigation.
     */
    private var mapDetailId: Int = 0
    /**
     * When true, the task and history callbacks only show a read-mode toast and never navigate.
     */
    private var readMode: Boolean = false
    private var isFirstLoad: Boolean = true
    /**
     * Assigned only in getCerDetail with a non-null model, so reading it before the first
     * successful load would fail.
     */
    private lateinit var modelMain: MapTaskMain

    override fun addContentView() {
        mBinding = ActivityPostMapTaskBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.toolbar, false)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun addEvents() {}

    override fun initViews() {
        super.initViews()

        mBinding.smartRefreshLayout.setRefreshHeader(
            MaterialHeader(this).setShowBezierWave(false)
        )

        mapDetailId = intent.getIntExtra(CER_ID, 0)
        readMode = intent.getBooleanExtra(READ_MODE, false)

        mBinding.toolbar.navigationIcon = ContextCompat.getDrawable(mContext, R.drawable.sales_top_back_button)
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        adapter = PostMapDetailTaskAdapter(
            this,
            object : PostMapDetailTaskAdapter.ClickCallBack {

                override fun clickFunc(task: MapTask) {
                    // Task types 1 to 5 each open a different destination, and any other value
                    // does nothing.
                    if (!readMode) {
                        when (task.taskType) {
                            1 -> {
                                task.training?.let {
                                    val bundle = Bundle()
                                    bundle.putInt("MATERIAL_ID", it.id)
                                    bundle.putInt("MATERIAL_TASK_ID", task.id)
                                    bundle.putInt("MATERIAL_LEARN_TYPE", 3)
                                    // A null isSync is passed on as progress 1.
                                    bundle.putInt("MATERIAL_PROGRESS", task.isSync ?: 1)
                                    bundle.putInt("MATERIAL_BIND_TYPE", 2)

                                    // Only type 1 tasks carry the paper source fields; type 5
                                    // sends the same material keys with bind type 1 instead of 2.
                                    bundle.putInt("MATERIAL_PAPER_SOURCE_TYPE", 4)
                                    bundle.putInt("MATERIAL_PAPER_SOURCE_PROJECT_ID", mapDetailId)

                                    OvoRouter.build("/train/MaterialInfoActivity")
                                            .with(bundle)
                                            .navigation()
                                }
                            }
                            2 -> {
                                // The exam is not opened here: the presenter gets the count
                                // status, and navigation continues in getExamCountStatus.
                                val param = ExamExtraParam(4, mapDetailId, task.id, 0)
                                presenter.getExamCountStatus(this@PostMapDetailTaskActivity, task.paperId, param)
                            }
                            3 -> {
                                // An offline task opens only when both start and end times are
                                // set; if either is missing, the user sees a toast.
                                if (task.startTime == null || task.endTime == null) {
                                    val notYetHaveTime = getString(R.string.train_not_yet_have_offline_time)
                                    ToastUtil.showToast(this@PostMapDetailTaskActivity, notYetHaveTime)
                                } else {
                                    val bundle = Bundle()
                                    bundle.putInt("SIGN_CURRENT_PAGE", 0)
                                    bundle.putInt("SCHEDULE_ID", task.taskScheduleId)
                                    IntentUtils.readyGo(this@PostMapDetailTaskActivity, OffLineDetailActivity::class.java, bundle)
                                }
                            }
                            4 -> {
                                val map: HashMap<String?, Any?> = HashMap()
                                map["id"] = task.operateCheckId
                                map["r"] = "examinee"
                                TrainWebIntentUtils.startTrainWebViewMap(
                                    2032,
                                    map
                                )
                            }
                            5 -> {
                                task.material?.let {
                                    val bundle = Bundle()
                                    bundle.putInt("MATERIAL_ID", it.id)
                                    bundle.putInt("MATERIAL_TASK_ID", task.id)
                                    bundle.putInt("MATERIAL_LEARN_TYPE", 3)
                                    bundle.putInt("MATERIAL_PROGRESS", task.isSync ?: 1)
                                    bundle.putInt("MATERIAL_BIND_TYPE", 1)

                                    OvoRouter.build("/train/MaterialInfoActivity")
                                        .with(bundle)
                                        .navigation()
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToast(this@PostMapDetailTaskActivity, getString(R.string.train_read_mode))
                    }
                }

                // Offline history is opened with the same mapDetailId under the CER_ID_R key.
                override fun gotoOfflineHistory() {
                    if (!readMode) {
                        val bundle = Bundle()
                        bundle.putInt("CER_ID_R", mapDetailId)
                        IntentUtils.readyGo(this@PostMapDetailTaskActivity, PostMapOffLineTaskRecordActivity::class.java, bundle)
                    } else {
                        ToastUtil.showToast(this@PostMapDetailTaskActivity, getString(R.string.train_read_mode))
                    }
                }
            }
        )

        // Nested scrolling is disabled so the list scrolls with its parent rather than on its own.
        mBinding.rvRankDec.isNestedScrollingEnabled = false
        mBinding.rvRankDec.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvRankDec.adapter = adapter

        mBinding.tvMyCer.setOnClickListener {
            // An empty or null certificate path shows a toast instead of opening the detail
            // screen.
            if (!TextUtils.isEmpty(modelMain.userCertificatePath)) {
                val intent = Intent(this, CertificateDetailActivity::class.java)
                intent.putExtra("LOCAL_PATH", modelMain.userCertificatePath)
                intent.putExtra("TITLE", getString(R.string.train_my_certificate))
                startActivity(intent)
            } else {
                ToastUtil.showToast(this, getString(R.string.train_str_project_no_certificate))
            }
        }
    }

    /**
     * The refresh indicator is stopped before the null check, so a null response still ends the
     * refresh but leaves the earlier views and modelMain unchanged.
     */
    override fun getCerDetail(model: MapTaskMain?) {
        setRefresh(false)
        if (model == null) {
            return
        }
        modelMain = model
        mBinding.tvMapName.text = model.certificationName
        ImageLoader.load(this, model.path, mBinding.ivMapCover)
        val format = String.format(getString(R.string.train_str_project_participate), model.goNum)
        mBinding.tvMapParticipate.text = format
        mBinding.spbProject.visibility = View.VISIBLE
        // Max is set before progress: with taskCount 5 and finishCount 3, the bar shows 3 of 5,
        // and the text is formatted with 3 and then 5.
        mBinding.spbProject.max = model.taskCount
        mBinding.spbProject.progress = model.finishCount
        val format1 = String.format(
            getString(R.string.train_homepage_taskrank_complete_count),
            model.finishCount,
            model.taskCount
        )
        mBinding.tvMapProgress.text = format1

        // A null passStatus leaves both pass views as they were. Values 1 and 3 show the text
        // badge with different backgrounds and strings, 2 shows only the pass icon, and any other
        // value hides both.
        when (model.passStatus) {
            null -> {}
            1 -> {
                mBinding.tvProjectNotPass.visibility = View.VISIBLE
                mBinding.ivProjectPass.visibility = View.GONE
                mBinding.tvProjectNotPass.background = ContextCompat.getDrawable(this, R.drawable.bg_project_detail_not_pass_text_shape)
                mBinding.tvProjectNotPass.text = getString(R.string.train_pass_not)
            }
            2 -> {
                mBinding.tvProjectNotPass.visibility = View.GONE
                mBinding.ivProjectPass.visibility = View.VISIBLE
            }
            3 -> {
                mBinding.tvProjectNotPass.visibility = View.VISIBLE
                mBinding.ivProjectPass.visibility = View.GONE
                mBinding.tvProjectNotPass.background = ContextCompat.getDrawable(this, R.drawable.bg_project_detail_not_pass_text_shape_approve)
                mBinding.tvProjectNotPass.text = getString(R.string.train_pass_not_approve)
            }
            else -> {
                mBinding.tvProjectNotPass.visibility = View.GONE
                mBinding.ivProjectPass.visibility = View.GONE
            }
        }

        // The certificate button is shown only when a path exists, which matches the check in its
        // click handler.
        if (!TextUtils.isEmpty(model.userCertificatePath)) {
            mBinding.tvMyCer.visibility = View.VISIBLE
        } else {
            mBinding.tvMyCer.visibility = View.GONE
        }

        // An empty stage list skips the adapter update, so rows from an earlier load stay on
        // screen.
        if (!ListUtils.isEmpty(model.jobStageList)) {
            adapter.refreshList(model.jobStageList)
        }
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onRetry() {
    }

    override fun requestDataRefresh() {
        // Every detail request uses the id read in initViews, and the result arrives in
        // getCerDetail.
        presenter.getCerDetail(this, mapDetailId)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onResume() {
        super.onResume()

        // The first resume starts the refresh through setRefresh(true). Later resumes, such as
        // returning from a task screen, request the data again after a 1000 ms delay on mHandler
        // without calling setRefresh.
        if (isFirstLoad) {
            isFirstLoad = false
            setRefresh(true)
        } else {
            mHandler.postDelayed(Runnable { requestDataRefresh() }, 1000)
        }
    }

    override fun createPresenter(): IPostMapTaskListPresenter {
        return IPostMapTaskListPresenter()
    }

    /**
     * Called back after the exam status request made for a type 2 task. It passes the status and
     * ids to UIUtils.startExam along with source fields.
     */
    override fun getExamCountStatus(status: Int?, examId: Int, paperId: Int, mapTaskId: Int) {
        val map: HashMap<String?, Any?> = HashMap()
        // paperId goes in as a string, while the other values stay Ints. The sourceType 4 matches
        // the first value given to ExamExtraParam for type 2 tasks.
        map["paperId"] = paperId.toString()
        map["sourceType"] = 4
        map["sourceProjectId"] = mapDetailId
        map["sourceTaskId"] = mapTaskId
        // The map is cast to the non-null key type that startExam takes. All keys put into it
        // above are non-null literals.
        UIUtils.startExam(this, status, examId, paperId, map as HashMap<String, Any>)
    }
}
