package com.teldatro.libtask.activity

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.api.data.AppDataAttach
import com.teldatro.helper.GridSpacingItemDecoration2
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskDetailImageAdapter
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.model.calendar.TaskChildDetail
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.dialog.SweetAlertDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter, ActivityTaskDetailBinding>(), ITaskDetailView,
    TaskExecutorInterface, OnTaskDetailCommentListener, CommonPopupWindow.ViewInterface, TimePeriodCallback, TaskDeptExecutorInterface {
    private lateinit var adapter: TaskDetailImageAdapter

    private var cannotOverdueExecution: Boolean = false
    private var curMainExecutor: TaskUsersVo? = null
    private var isMainExecutor = false
    private var taskConfig = TaskConfiguration()
     private var requireUploadAttachment: String = "0"
     /**
      * true means the image grid starts folded to 5 entries.
      */
     private var imageFold: Boolean = true
     private fun detailNext() {
        showInspectorList()
        showInspectorRole()
        showForwardRecord()
        //巡店角色
        if (taskDetailVo.executorsFilters != null && taskDetailVo.executorsFilters.isNotEmpty()) {
            binding.llExecutorRole.visibility = View.VISIBLE
            val sb = StringBuilder()
            for (info in taskDetailVo.executorsFilters) {
                sb.append(info.objectName).append("、")
            }
            // Every name is followed by "、", so dropping the last character removes only the
            // trailing separator, e.g. "A、B、" becomes "A、B". The list is non-empty here, so the
            // length is at least 1.
            binding.tvExecutorRole.text = sb.substring(0, sb.length - 1)
        } else {
            binding.llExecutorRole.visibility = View.GONE
        }

        if (taskDetailVo.taskType != null && taskDetailVo.taskType == 1) {
            //主执行人：未到开始时间，或已过截止时间且不允许逾期执行时弹框提示
            if (isMainExecutor && taskDetailVo.startTime.toLong() > Date().time) {
                val dialog = SweetAlertDialog(this)
                dialog.titleText = getString(R.string.lib_task_task_not_start2)
                dialog.contentText = getString(R.string.lib_task_task_pls_read, getDateString(taskDetailVo.startTime))
                dialog.setConfirmText(getString(R.string.lib_task_str_me_know))
                dialog.show()
            } else if (isMainExecutor && taskDetailVo.endTime.toLong() < Date().time
                && cannotOverdueExecution && curMainExecutor?.taskStatus != null && curMainExecutor?.taskStatus == 1
            ) {
                val dialog = SweetAlertDialog(this)
                dialog.titleText = getString(R.string.lib_task_task_is_finished)
                dialog.setConfirmText(getString(R.string.lib_task_str_me_know))
                dialog.show()
            } else if (isMainExecutor && taskConfig.openConfirmRead == 1 && curMainExecutor?.isRead != null && curMainExecutor!!.isRead == 0) {
                if (taskDetailVo.taskStatus != null && taskDetailVo.taskStatus == 0) {
                    showConfirmDialog(
                        getString(
                            R.string.lib_task_task_start_soon,
                            SimpleDateFormat(
                                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN.value, Locale.getDefault()
                            ).format(Date(taskDetailVo.startTime.toLong()))
                        )
                    )
                } else if (taskDetailVo.taskStatus != null && taskDetailVo.taskStatus == 1) {
                    showConfirmDialog(getString(R.string.lib_task_task_has_start))
                }
            }
        } else {
            if (taskConfig.openConfirmRead == 1 && curMainExecutor?.isRead != null && curMainExecutor!!.isRead == 0) {
                if (taskDetailVo.taskStatus != null && taskDetailVo.taskStatus == 0) {
                    showConfirmDialog(
                        getString(
                            R.string.lib_task_task_start_soon,
                            SimpleDateFormat(
                                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN.value, Locale.getDefault()
                            ).format(Date(taskDetailVo.startTime.toLong()))
                        )
                    )
                } else if (taskDetailVo.taskStatus != null && taskDetailVo.taskStatus == 1) {
                    showConfirmDialog(getString(R.string.lib_task_task_has_start))
                }
            }
        }
        // Assigned after the dialogs are shown. Until this runs, requireUploadAttachment keeps its
        // default "0".
        requireUploadAttachment = taskDetailVo.attachmentLimit
    }
    /**
     * 为所有执行者排序
     *
     * @param needSortList 待排序列表
     * @return 排序之后的列表
     */
    private fun sortExecutor(needSortList: List<TaskUsersVo>): List<TaskUsersVo> {
        val list = ArrayList<TaskUsersVo>()
        //放自己
        val listSelf: MutableList<TaskUsersVo> = ArrayList()
        //放执行中
        val listExecuting: MutableList<TaskUsersVo> = ArrayList()
        //放未执行
        val listNotExecuted: MutableList<TaskUsersVo> = ArrayList()
        //放已完成
        val listFinished: MutableList<TaskUsersVo> = ArrayList()
        for (i in needSortList.indices) {
            val vo = needSortList[i]
            if (vo.userId == AppDataAttach.getUser()?.id) {
                listSelf.add(vo)
            } else {
                // A null status falls through to the not-executed group.
                if (vo.taskStatus != null && vo.taskStatus == 2) {
                    listFinished.add(vo)
                } else if (vo.taskStatus != null && vo.taskStatus == 1) {
                    listExecuting.add(vo)
                } else {
                    listNotExecuted.add(vo)
                }
            }
        }
        // The final order is self, finished (status 2), not executed (any other status, including
        // null), then executing (status 1). Input order is kept inside each group.
        list.addAll(listSelf)
        list.addAll(listFinished)
        list.addAll(listNotExecuted)
        list.addAll(listExecuting)
        return list
    }

    /**
     * 为所有出现项排序 - 部门排序
     */
    private fun sortDep(depList: MutableList<TaskDeptInfo>) {
        //放完成
        val listFinished: MutableList<TaskDeptInfo> = ArrayList()
        //放未完成
        val listUnfinished: MutableList<TaskDeptInfo> = ArrayList()
        //放执行中
        val listExecuting: MutableList<TaskDeptInfo> = ArrayList()
        for (info in depList) {
            when (info.taskDepStatus) {
                1 -> listExecuting.add(info)
                2 -> listFinished.add(info)
                else -> listUnfinished.add(info)
            }
        }
        // Sorts in place: finished (2), then every other status, then executing (1). Input order
        // is kept within each group.
        depList.clear()
        depList.addAll(listFinished)
        depList.addAll(listUnfinished)
        depList.addAll(listExecuting)
    }
    /**
     * 为所有出现项排序 - 巡检员 - 冒泡排序
     */
    private fun sortChildTaskByInspector(needSortList: MutableList<TaskChildDetail>) {
        // Orders entries by how many of their users have status 2, most first. Swaps happen only
        // on a strict "<", so ties keep their input order. Counts are recomputed on every
        // comparison.
        for (i in needSortList.indices) {
            for (j in 0 until needSortList.size - i - 1) {
                val current = needSortList[j]
                val next = needSortList[j + 1]
                var curCompCount = 0
                for (vo in current.taskUsersList) {
                    if (vo.taskStatus != null && vo.taskStatus == 2) {
                        curCompCount++
                    }
                }
                var nextCompCount = 0
                for (vo in next.taskUsersList) {
                    if (vo.taskStatus != null && vo.taskStatus == 2) {
                        nextCompCount++
                    }
                }
                // For example, counts [1, 3, 2] end as [3, 2, 1].
                if (curCompCount < nextCompCount) {
                    needSortList[j] = next
                    needSortList[j + 1] = current
                }
            }
        }
    }

    /**
     * 为所有出现项排序 - 执行者
     */
    private fun sortChildTaskByExecutor(needSortList: List<TaskChildDetail>): List<TaskChildDetail> {
        val list: MutableList<TaskChildDetail> = ArrayList()
        //放自己
        val listSelf: MutableList<TaskChildDetail> = ArrayList()
        //放其他人
        val listOthers: MutableList<TaskChildDetail> = ArrayList()
        //放执行中
        val listExecuting: MutableList<TaskChildDetail> = ArrayList()
        //放未执行
        val listNotExecuted: MutableList<TaskChildDetail> = ArrayList()
        for (detail in needSortList) {
            var isSelf = false
            for (vo in detail.taskUsersList) {
                // An entry counts as the current user's if any of its users has that user's id.
                if (vo.userId == cachedUser.id) {
                    isSelf = true
                    break
                }
            }
            if (isSelf) {
                listSelf.add(detail)
            } else {
                listOthers.add(detail)
            }
        }
        for (detail in listSelf) {
            var executing = false
            for (vo in detail.taskUsersList) {
                // An entry is executing if any of its users has status 1, not only the current
                // user.
                if (vo.taskStatus != null && vo.taskStatus == 1) {
                    listExecuting.add(detail)
                    executing = true
                    break
                }
            }
            if (!executing) {
                listNotExecuted.add(detail)
            }
        }
        list.addAll(listExecuting)
        list.addAll(listNotExecuted)
        // Entries without the current user are not split by status and keep their input order,
        // after all of the current user's entries.
        list.addAll(listOthers)
        return list
    }


    private fun showImages() {
        if (!ListUtils.isEmpty(taskDetailVo.taskAttach)) {
            val needDeal = ArrayList<TaskAttach>()
            val filtered = taskDetailVo.taskAttach.filter {
                it.isVideo == 1 || it.isPicture == 1
            }
            needDeal.addAll(filtered)
            if (needDeal.isNotEmpty()) {
                binding.rvImg.visibility = View.VISIBLE
            } else {
                binding.rvImg.visibility = View.GONE
                return
            }
            // The grid has 5 columns, which matches the 5 entries shown while folded.
            val manager = GridLayoutManager(this, 5)
            adapter = TaskDetailImageAdapter(this@TaskDetailActivity, { view, _, position ->
                val compat = ActivityOptionsCompat
                    .makeScaleUpAnimation(
                        view,
                        0,
                        0,
                        view.width,
                        view.height
                    )
                val picBos = ArrayList<PicBo>()
                // Rebuilt from taskDetailVo rather than needDeal, so the blank entry is excluded.
                // Rows 0 to 4 and the unfolded media rows map to the same index in picBos.
                for (attach in taskDetailVo.taskAttach.filter {
                    it.isVideo == 1 || it.isPicture == 1
                }) {
                    picBos.add(PicBo(attach))
                }
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                    .withOptionsCompat(compat)
                    .withSerializable("IMAGE_DETAIL_VIEWS", picBos)
                    .withBoolean("LOCAL_IMAGE", false)
                    .withInt("CURRENT_INDEX", position)
                    //是否禁止拖动进度条
                    .withBoolean("INTENT_DISABLE_VIDEO_PROGRESS_DRAG", taskDetailVo.taskExtendInfo.prohibitDragProgressBar == 1)
                    .withBoolean("INTENT_SUPPORT_SPEED_PLAY", true)
                    .navigation(this, 0x18)
            }, {
                imageFold = !imageFold
                // needDeal already holds the extra blank entry added below, so size - 1 is the
                // real media count. This matches what line 295 passed before that entry was added.
                adapter.setImageFold(imageFold,needDeal.size-1)
                // The adapter is emptied before the fold state's list is resubmitted. The folded
                // and unfolded lists are both views of the same needDeal.
                adapter.submitList(null)
                adapter.notifyDataSetChanged()
                if (!imageFold){
                    adapter.submitList(needDeal)
                }
                else {
                    // The folded view shows the first 5 entries. needDeal must hold at least 5
                    // entries or subList throws.
                    adapter.submitList(needDeal.subList(0,5))
                }
            })
            binding.rvImg.layoutManager = manager
            binding.rvImg.adapter = adapter
            binding.rvImg.addItemDecoration(GridSpacingItemDecoration2(5, 4, false))
            adapter.setImageFold(imageFold,needDeal.size)

            // With more than 5 media, a blank TaskAttach is appended and only the first 5 are
            // shown. For example, 7 media make needDeal 8 long, and rows 0 to 4 are shown.
            if (needDeal.size>5){
                needDeal.add(TaskAttach())
                adapter.submitList(needDeal.subList(0,5))
            }else adapter.submitList(needDeal)
        } else {
            binding.rvImg.visibility = View.GONE
        }

    }

}
