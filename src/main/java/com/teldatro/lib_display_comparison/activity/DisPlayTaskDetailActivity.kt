package com.teldatro.lib_display_comparison.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.event.displaycomparison.DisplayRePhotoEvent
import com.teldatro.event.displaycomparison.DisplayRefreshEvent
import com.teldatro.event.displaycomparison.DisplayTakePhotoEvent
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.adapter.SubTaskAdapter
import com.teldatro.lib_display_comparison.databinding.ActivityDisplayTaskDetailBinding
import com.teldatro.lib_display_comparison.iview.ITaskDetailView
import com.teldatro.lib_display_comparison.presenter.TaskDetailPresenter
import com.teldatro.lib_display_comparison.widget.BottomDisplayStandardDialog
import com.teldatro.lib_display_comparison.widget.ImageViewDialog
import com.teldatro.model.displaytask.BottomDisplay
import com.teldatro.model.displaytask.DisPlayTaskChildBean
import com.teldatro.model.displaytask.ProblemShelfVO
import com.teldatro.model.displaytask.SubmitShelfVO
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One display task (a display problem) and its shelves, opened from the task list with
 * DISPLAY_TASK_ID (the problem id) and DISPLAY_POSITION. Each shelf is photographed in
 * TaskCameraActivity; its result opens DisplayResultActivity; the photos are saved with the submit
 * button.
 */
class DisPlayTaskDetailActivity :
    BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter, ActivityDisplayTaskDetailBinding>(),
    ITaskDetailView {

    private var problemId = -1
    private var batchNum: String? = null
    private var photoPosition = -1
    private lateinit var mAdapter: SubTaskAdapter
    private lateinit var bottomDialog: BottomDisplayStandardDialog

    override fun createPresenter(): TaskDetailPresenter = TaskDetailPresenter()

    override fun getIntentData(bundle: Bundle?) {}

    override fun dealClickAction(v: View?) {}

    override fun addEvents() {
        binding.btvSubmit.setOnClickListener {
            presenter.postChildTaskList(this, problemId, mAdapter.mList)
        }
    }

    override fun initViews() {
        setTitle(R.string.task_details)
        problemId = intent.getIntExtra("DISPLAY_TASK_ID", -1)
        bottomDialog = BottomDisplayStandardDialog(this)
        mAdapter = SubTaskAdapter(this)
        mAdapter.setOnItemClick(object : SubTaskAdapter.OnItemClick {
            override fun lookStyle(bean: ProblemShelfVO) {
                bottomDialog.refreshData(
                    BottomDisplay(bean.isCheckGoodsLocation, bean.shelfName, bean.standardPicUrl,
                        bean.productInfoList, bean.isGoodsNumRule, bean.productInfo)
                )
                bottomDialog.showDialog()
            }

            override fun takePhoto(position: Int, title: String, url: String, problemId: Int, id: Int, submitShelfVO: SubmitShelfVO) {
                photoPosition = position
                val bundle = Bundle()
                bundle.putString("STANDARD_URL", url)
                bundle.putInt("DISPLAY_TASK_ID", id)
                bundle.putInt("STANDARD_RATE", mAdapter.mList[position].qualifiedTarget)
                bundle.putString("DISPLAY_TASK_TITLE", title)
                bundle.putInt("CHECKER_ID", problemId)
                bundle.putSerializable("DISPALY_SHELFVO", submitShelfVO)
                bundle.putString("DISPALY_BEATCH", batchNum)
                IntentUtils.readyGo(this@DisPlayTaskDetailActivity, TaskCameraActivity::class.java, bundle)
            }

            override fun delete(position: Int) {
                mAdapter.mList[position].uploadPicUrl = ""
                mAdapter.mList[position].vertices = null
                mAdapter.notifyItemChanged(position)
            }

            override fun detail(problemId: Int, id: Int, title: String, status: Int) {
                val bundle = Bundle()
                bundle.putInt("CHECKER_ID", problemId)
                bundle.putInt("DISPLAY_TASK_ID", id)
                bundle.putString("DISPLAY_TASK_TITLE", title)
                bundle.putString("DISPALY_BEATCH", batchNum)
                IntentUtils.readyGo(this@DisPlayTaskDetailActivity, DisplayResultActivity::class.java, bundle)
            }

            override fun lookImage(url: String) {
                val dialog = ImageViewDialog(this@DisPlayTaskDetailActivity)
                dialog.show()
                dialog.setData(url)
            }
        })
        binding.recycleview.layoutManager = LinearLayoutManager(this)
        binding.recycleview.adapter = mAdapter
        presenter.getBatchNum(this)
        if (problemId != -1) {
            presenter.getChildTaskList(this, problemId)
        }
    }

    /** A photo taken in TaskCameraActivity goes onto the shelf it was taken for. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DisplayTakePhotoEvent) {
        if (photoPosition in mAdapter.mList.indices) {
            mAdapter.mList[photoPosition].uploadPicUrl = event.imageUrl
            mAdapter.mList[photoPosition].vertices = event.mPointList.toMutableList()
            mAdapter.notifyItemChanged(photoPosition)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DisplayRePhotoEvent) {
        if (problemId != -1) presenter.getChildTaskList(this, problemId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DisplayRefreshEvent) {
        if (problemId != -1) presenter.getChildTaskList(this, problemId)
    }

    override fun getChildTaskList(data: DisPlayTaskChildBean) {
        binding.taskDetailName.text = data.problemName
        binding.tvTaskCreatePeople.text = data.creatorName
        binding.tvTaskDetailTime.text = data.createTime
        binding.tvTimeSlot.text = if (data.startTime != null || data.endTime != null) "${data.startTime ?: ""} - ${data.endTime ?: ""}" else ""
        // The states are those of the task list (DisPlayTaskAdapter): 0 and 1 under review, 2 to
        // be rectified, 4 finished, 5 expired.
        when (data.status) {
            0 -> setStatus(R.string.homepage_taskrank_execute, R.color.main_text_yellow_color)
            1 -> setStatus(R.string.reinspection, R.color.color_FF208BEE)
            2 -> setStatus(R.string.pending_rectification, R.color.color_FFFF1111)
            4 -> setStatus(R.string.task_list_finished, R.color.color_FF1CBB61)
            5 -> setStatus(R.string.task_list_expired, R.color.color_FFB2B2B2)
        }
        binding.btvSubmit.visibility = if (data.status == 2) View.VISIBLE else View.GONE
        mAdapter.refreshList(data.problemShelfVOList)
    }

    private fun setStatus(text: Int, color: Int) {
        binding.btvTaskStatus.text = getString(text)
        binding.btvTaskStatus.setTextColor(ContextCompat.getColor(this, color))
    }

    override fun getFailed(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun clearShelfSuccess() {
        presenter.getChildTaskList(this, problemId)
    }

    override fun clearShelfFailed(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun postSuccess() {
        EventBus.getDefault().post(DisplayRefreshEvent())
        finish()
    }

    override fun postFailed(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun getBatchNum(batchNum: String) {
        this.batchNum = batchNum
    }

    override fun getAuditDetail(data: DisPlayTaskChildBean) {
        getChildTaskList(data)
    }
}
