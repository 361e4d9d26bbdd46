/*
 * Shows the detail of one robot inspection task record. The task id is read from the intent
 * bundle, and initViews asks the presenter for the record. The onTaskDetailSuccess callback posts
 * the record into a LiveData, and its observer redraws the whole screen. The observer fills the
 * header and status badge, then builds one of three two-level lists by taskType: paths with
 * picture strips and clickable position names, shelves with stock state and pictures, or market
 * paths with per-item finish/error marks. Tapping a picture opens an image viewer through the
 * router, passing every picture URL of that row. Errors are shown as a toast.
 */
package com.teldatro.lib_robot.ui.activity.task

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityTaskRecordDetailBinding
import com.teldatro.lib_robot.databinding.ItemMarketTaskRecord2Binding
import com.teldatro.lib_robot.databinding.ItemMarketTaskRecordBinding
import com.teldatro.lib_robot.databinding.ItemPathTaskPicBinding
import com.teldatro.lib_robot.databinding.ItemShelfTaskPicBinding
import com.teldatro.lib_robot.databinding.ItemTaskRecrodPicObBinding
import com.teldatro.lib_robot.databinding.ItemTaskRecrodPicPathBinding
import com.teldatro.lib_robot.iview.ITaskRecordDetailView
import com.teldatro.lib_robot.presenter.TaskRecordDetailPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadRoundImage
import com.teldatro.model.robot.ObstacleItemCheckInfo
import com.teldatro.model.robot.ObstacleItemInfo
import com.teldatro.model.robot.PathItemCheckInfo
import com.teldatro.model.robot.PathItemInfo
import com.teldatro.model.robot.RecordDetailInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.ToastUtil

class TaskRecordDetailActivity :
    BaseMvpBindingActivity<ITaskRecordDetailView, TaskRecordDetailPresenter, ActivityTaskRecordDetailBinding>(),
    ITaskRecordDetailView {

    /**
     * -200 is the value kept when the bundle is null or lacks the key.
     */
    private var depId = -200
    /**
     * Id sent to the presenter's query in initViews; it stays -200 unless getIntentData found
     * ROBOT_TASK_ID in the bundle first.
     */
    private var taskId = -200
    /**
     * Starts as null, and the observer ignores null. postValue lets the presenter callback hand
     * data over from any thread, and the observer then runs on the main thread.
     */
    private val liveRecordDetailInfo by lazy {
        MutableLiveData<RecordDetailInfo?>(null)
    }


    override fun initViews() {
        // Content is not inset for the system bars, and the status bar uses dark icons and text to
        // suit a light toolbar.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        title = ""
        binding.inTitleBar.toolbarTitle1.text = getString(R.string.robot_check_record_detail)
        // Removes every compound drawable from the title, leaving only the text.
        binding.inTitleBar.toolbarTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        // Each non-null record redraws the header, status badge and list from scratch. Every view
        // state is therefore set explicitly, because a previous record may have changed it.
        liveRecordDetailInfo.observe(this) {
            if (it == null) return@observe
            // This is true only when taskExecuteRecordId is null or 0. Only then do two empty
            // lists show the no-data view. For example, an id of 5 with both lists empty goes on
            // and shows an empty list instead.
            if ((it.taskExecuteRecordId != null && it.taskExecuteRecordId == 0) || it.taskExecuteRecordId == null) {
                if (it.pathInfos.isNullOrEmpty() && it.obstacleInfos.isNullOrEmpty()) {
                    binding.noDataView.tvNoDataDesc.text = getString(R.string.no_data)
                    binding.noDataView.root.visibility = View.VISIBLE
                    binding.noDataView.root.setBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.transparent
                        )
                    )
                    binding.conTitleDesc.visibility = View.GONE
                    binding.recListTaskPic.visibility = View.GONE
                    return@observe
                }
            }
            // Undoes the no-data state a previous record may have left behind.
            binding.noDataView.root.visibility = View.GONE
            binding.conTitleDesc.visibility = View.VISIBLE
            binding.recListTaskPic.visibility = View.VISIBLE
            // Type 1: one row per path, each with a horizontal picture strip and a row of position
            // names kept in step with it.
            if (it.taskType != null && it.taskType == 1) {
                binding.imRobotTaskRecordType.setImageResource(R.mipmap.ico_robot_path_record)
                // The format string is parsed as HTML in compact mode. A null checkPathNums is
                // shown as 0.
                binding.tvTaskRecordDesc.text = Html.fromHtml(
                    getString(
                        R.string.path_task_desc,
                        (it.checkPathNums ?: 0).toString()
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
                binding.tvRecordShelfOrPath.text = it.checkPathName
                val adapter =
                    object : BaseBindingAdapter<ItemPathTaskPicBinding, PathItemInfo>() {
                        override fun convert(
                            holder: VBViewHolder<ItemPathTaskPicBinding>,
                            item: PathItemInfo
                        ) {
                            holder.vb.tvShelfName.text = item.pathName
                            // Holders are recycled, so the name views from the row bound earlier
                            // must be removed before new ones are added.
                            holder.vb.linPathName.removeAllViews()
                            // One TextView per check item, so the i-th name matches the i-th
                            // picture in recPicContent. Inside this lambda the local val item
                            // shadows the PathItemInfo. After the lambda, item again means the
                            // path.
                            item.pathCheckItems?.forEachIndexed { index, pathItemCheckInfo ->
                                val item = TextView(this@TaskRecordDetailActivity).apply {
                                    val layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    layoutParams.marginEnd = DensityUtils.dp2px(8f)
                                    this.layoutParams = layoutParams
                                    text = pathItemCheckInfo.positionName
                                    // The highlight is read from appIsChoose on the model. This
                                    // keeps the chosen name when the row is bound again.
                                    setTextColor(
                                        if (pathItemCheckInfo.appIsChoose) {
                                            ContextCompat.getColor(
                                                this@TaskRecordDetailActivity,
                                                R.color.color_ff9900
                                            )
                                        } else {
                                            ContextCompat.getColor(
                                                this@TaskRecordDetailActivity,
                                                R.color.text_333333
                                            )
                                        }
                                    )
                                    // Passes the picture strip, its layout manager and this name's
                                    // index to ShortLetterUtils.moveToPosition. The layout manager
                                    // is set later in the same convert, before any click can
                                    // happen.
                                    setOnClickListener {
                                        val pLocalScrollPosition = holder.vb.recPicContent
                                        val pLayoutManager =
                                            holder.vb.recPicContent.layoutManager as LinearLayoutManager
                                        ShortLetterUtils.moveToPosition(pLocalScrollPosition, pLayoutManager, index)
                                    }
                                }
                                holder.vb.linPathName.addView(item)
                            }
                            val adapter =
                                object :
                                    BaseBindingAdapter<ItemTaskRecrodPicPathBinding, PathItemCheckInfo>() {
                                    override fun convert(
                                        holder: VBViewHolder<ItemTaskRecrodPicPathBinding>,
                                        item2: PathItemCheckInfo
                                    ) {
                                        // Loads the picture with 8dp rounded corners.
                                        holder.vb.image.loadRoundImage(
                                            item2.picUrl,
                                            DensityUtils.dp2px(8F)
                                        )
                                        // The URL list is built from every check item of the
                                        // enclosing path, not just the tapped one. CURRENT_INDEX
                                        // is the tapped holder's position, so the viewer opens on
                                        // the picture that was tapped.
                                        holder.vb.image.setOnClickListener {
                                            val imageUrlList =
                                                item.pathCheckItems?.map { it.picUrl }
                                            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                                                .withStringArrayList(
                                                    "IMAGE_URL",
                                                    imageUrlList?.toMutableList() as ArrayList<String>
                                                ).withBoolean("LOCAL_IMAGE", false)
                                                .withInt("CURRENT_INDEX", holder.layoutPosition)
                                                .navigation(this@TaskRecordDetailActivity)
                                        }
                                    }
                                }
                            // The inner adapter and layout manager are replaced on every bind of
                            // the outer row.
                            holder.vb.recPicContent.adapter = adapter
                            adapter.setNewInstance(item.pathCheckItems)
                            holder.vb.recPicContent.layoutManager =
                                LinearLayoutManager(
                                    this@TaskRecordDetailActivity,
                                    RecyclerView.HORIZONTAL,
                                    false
                                )
                            // The strip is recycled between rows. Without clearing, listeners from
                            // earlier bindings would pile up and repaint name views of paths no
                            // longer shown.
                            holder.vb.recPicContent.clearOnScrollListeners()
                            holder.vb.recPicContent.addOnScrollListener(object :
                                RecyclerView.OnScrollListener() {
                                // After each scroll, finds the first fully visible picture, turns
                                // every name grey, clears every appIsChoose, then makes that
                                // picture's name orange and sets its flag. For example, if picture
                                // 1 is cut off at the left edge and picture 2 is whole, name 2 is
                                // highlighted.
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    super.onScrolled(recyclerView, dx, dy)
                                    try {
                                        getLocationPhoneItem(recyclerView)?.let {
                                            // The inner forEach sits inside this loop, so the
                                            // flags are cleared once per child. The end state is
                                            // the same as clearing them once.
                                            val count = holder.vb.linPathName.childCount
                                            for (i in 0 until count) {
                                                val child = holder.vb.linPathName.getChildAt(i) as TextView
                                                child.setTextColor(
                                                    ContextCompat.getColor(
                                                        this@TaskRecordDetailActivity,
                                                        R.color.text_333333
                                                    )
                                                )
                                                item.pathCheckItems?.forEach { pathItemCheckInfo ->
                                                    pathItemCheckInfo.appIsChoose = false
                                                }
                                            }
                                            // Expects as many names as pictures. If the child is
                                            // missing, the cast throws, the catch below drops it,
                                            // and the highlight stays as it was.
                                            val choice =
                                                holder.vb.linPathName.getChildAt(it) as TextView
                                            choice.setTextColor(
                                                ContextCompat.getColor(
                                                    this@TaskRecordDetailActivity,
                                                    R.color.color_ff9900
                                                )
                                            )
                                            item.pathCheckItems?.get(it)?.appIsChoose = true
                                        }
                                    } catch (e: Exception) {
                                    }
                                }


                                // Nothing is done when the scroll state changes; the highlight
                                // follows onScrolled only.
                                override fun onScrollStateChanged(
                                    recyclerView: RecyclerView,
                                    newState: Int
                                ) {
                                }
                            })
                        }
                    }
                // Data is set on the outer adapter before it is attached, together with a vertical
                // layout manager.
                adapter.setNewInstance(it.pathInfos)
                binding.recListTaskPic.adapter = adapter
                binding.recListTaskPic.layoutManager = LinearLayoutManager(this)
            } else if (it.taskType != null && it.taskType == 2) {
                //货架
                binding.imRobotTaskRecordType.setImageResource(R.mipmap.ico_robot_shelf_recod)
                // Shelf header: the first number is the count of checked obstacles, the second the
                // count needing a check. Each null count is shown as 0.
                binding.tvTaskRecordDesc.text = Html.fromHtml(
                    getString(
                        R.string.shelf_task_desc,
                        (it.checkObstacleNums ?: 0).toString(),
                        (it.needCheckObstacleNums ?: 0).toString(),
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
                binding.tvRecordShelfOrPath.text = it.checkObstacleNames
                // One row per obstacle. Rows have a state badge and a picture strip, and no name
                // row or scroll syncing.
                val adapter =
                    object : BaseBindingAdapter<ItemShelfTaskPicBinding, ObstacleItemInfo>() {
                        override fun convert(
                            holder: VBViewHolder<ItemShelfTaskPicBinding>,
                            item: ObstacleItemInfo
                        ) {
                            holder.vb.tvShelfName.text = item.obstacleName
                            // needCheck equal to 0 means normal, with a green background, green
                            // text and the normal label. Any other value gets red colours and the
                            // out-of-stock label.
                            holder.vb.cardTvStateBg.setCardBackgroundColor(
                                if (item.needCheck == 0) {
                                    ContextCompat.getColor(
                                        this@TaskRecordDetailActivity,
                                        R.color.color_0F1CBB61
                                    )
                                } else {
                                    ContextCompat.getColor(
                                        this@TaskRecordDetailActivity,
                                        R.color.color_0FFF1111
                                    )
                                }
                            )
                            holder.vb.tvTaskState.text = if (item.needCheck == 0) {
                                getString(R.string.normal)
                            } else {
                                getString(R.string.robot_map_out_of_stock)
                            }
                            holder.vb.tvTaskState.setTextColor(
                                if (item.needCheck == 0) {
                                    ContextCompat.getColor(
                                        this@TaskRecordDetailActivity,
                                        R.color.color_FF31AA65
                                    )
                                } else {
                                    ContextCompat.getColor(
                                        this@TaskRecordDetailActivity,
                                        R.color.color_FF1111
                                    )
                                }
                            )
                            // Picture cells with 4dp corners. A tap opens the viewer with all of
                            // the obstacle's picture URLs, starting at the tapped position.
                            val adapter =
                                object :
                                    BaseBindingAdapter<ItemTaskRecrodPicObBinding, ObstacleItemCheckInfo>() {
                                    override fun convert(
                                        holder: VBViewHolder<ItemTaskRecrodPicObBinding>,
                                        item2: ObstacleItemCheckInfo
                                    ) {
                                        holder.vb.image.loadRoundImage(
                                            item2.picUrl,
                                            DensityUtils.dp2px(4F)
                                        )
                                        holder.vb.image.setOnClickListener {

                                            val imageUrlList =
                                                item.obstacleCheckItems?.map { it.picUrl }
                                            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                                                .withStringArrayList(
                                                    "IMAGE_URL",
                                                    imageUrlList?.toMutableList() as ArrayList<String>
                                                ).withBoolean("LOCAL_IMAGE", false)
                                                .withInt("CURRENT_INDEX", holder.layoutPosition)
                                                .navigation(this@TaskRecordDetailActivity)
                                        }
                                    }
                                }
                            holder.vb.recPicContent.adapter = adapter
                            adapter.setNewInstance(item.obstacleCheckItems)
                            holder.vb.recPicContent.layoutManager = LinearLayoutManager(
                                this@TaskRecordDetailActivity,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        }
                    }
                adapter.setNewInstance(it.obstacleInfos)
                binding.recListTaskPic.adapter = adapter
                binding.recListTaskPic.layoutManager = LinearLayoutManager(this)
            } else if (it.taskType != null && it.taskType == 3) {
                //市场
                binding.imRobotTaskRecordType.setImageResource(R.mipmap.ico_robot_market_record)
                // Market records reuse the path description string and checkPathName for the
                // header.
                binding.tvTaskRecordDesc.text = Html.fromHtml(
                    getString(
                        R.string.path_task_desc,
                        (it.checkPathNums ?: 0).toString()
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
                binding.tvRecordShelfOrPath.text = it.checkPathName
                val adapter =
                    object : BaseBindingAdapter<ItemMarketTaskRecordBinding, PathItemInfo>() {
                        override fun convert(
                            holder: VBViewHolder<ItemMarketTaskRecordBinding>,
                            item: PathItemInfo
                        ) {
                            // One row per path. Its check items are shown as status cells in a
                            // horizontal strip.
                            holder.vb.tvShelfName.text = item.pathName
                            val adapter = object :
                                BaseBindingAdapter<ItemMarketTaskRecord2Binding, PathItemCheckInfo>() {
                                // No image is bound in these cells; only the two status views
                                // change. A finished item shows the finish icon. An item that is
                                // not finished but has an error shows the status card. Otherwise
                                // both are hidden. Since the checks compare with true, a null flag
                                // counts as false.
                                override fun convert(
                                    holder: VBViewHolder<ItemMarketTaskRecord2Binding>,
                                    item: PathItemCheckInfo
                                ) {
                                    if (item.isExecFinish == true) {
                                        holder.vb.tvStatusNameCard.visibility = View.GONE
                                        holder.vb.imFinish.visibility = View.VISIBLE
                                    } else {
                                        if (item.isError == true) {
                                            holder.vb.tvStatusNameCard.visibility = View.VISIBLE
                                            holder.vb.imFinish.visibility = View.GONE
                                        } else {
                                            holder.vb.tvStatusNameCard.visibility = View.GONE
                                            holder.vb.imFinish.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                            holder.vb.recPicContent.adapter = adapter
                            adapter.setNewInstance(item.pathCheckItems)
                            holder.vb.recPicContent.layoutManager = LinearLayoutManager(
                                this@TaskRecordDetailActivity,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        }
                    }
                adapter.setNewInstance(it.pathInfos)
                binding.recListTaskPic.adapter = adapter
                binding.recListTaskPic.layoutManager = LinearLayoutManager(this)
            }
            // Runs for every taskType. For a type other than 1, 2 or 3, no branch above runs, so
            // the icon, description and list keep what they showed before.
            binding.tvTaskName.text = it.taskName
            // Status 0 and 1 both show as in progress (blue), 2 as finished (grey), and 3 as
            // abnormal exit (red). Any other value leaves the badge as it was.
            when (it.status) {
                1, 0 -> {
                    //巡检中
                    binding.cardTvStateBg.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_0F208BEE
                        )
                    )
                    binding.tvTaskState.text = getString(R.string.robot_check_record_detail_in_progress)
                    binding.tvTaskState.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.color_208BEE
                        )
                    )
                }
                2 -> {
                    //巡检完成
                    binding.cardTvStateBg.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_f7f7f7
                        )
                    )
                    binding.tvTaskState.text = getString(R.string.robot_check_record_detail_finish)
                    binding.tvTaskState.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_B2B2B2
                        )
                    )
                }

                3 -> {
                    //巡检异常退出
                    binding.cardTvStateBg.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_0FFF1111
                        )
                    )
                    binding.tvTaskState.text =
                        getString(R.string.robot_check_record_detail_abnormal_exit)
                    binding.tvTaskState.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.color_FF1111
                        )
                    )
                }
            }
        }
        // The result comes back through onTaskDetailSuccess or onTaskDetailError. The observer is
        // registered first so it is ready when the value is posted.
        presenter.queryCheckRecordsDetail(this, taskId)
    }

    override fun createPresenter(): TaskRecordDetailPresenter {
        return TaskRecordDetailPresenter()
    }

    /**
     * When the bundle is null, both ids stay -200.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            depId = it.getInt("DEP_ID", -200)
            taskId = it.getInt("ROBOT_TASK_ID", -200)
        }
    }

    /**
     * No extra listeners are registered; the list clicks are wired inside the adapters.
     */
    override fun addEvents() {
    }

    /**
     * No view click is handled here.
     */
    override fun dealClickAction(v: View) {
    }

    /**
     * Null is posted as well, and the observer ignores it, so the screen keeps its current
     * content.
     */
    override fun onTaskDetailSuccess(data: RecordDetailInfo?) {
        liveRecordDetailInfo.postValue(data)
    }

    /**
     * A null message shows nothing. Otherwise the text is mapped through
     * ServerResponseUtil.getRobotServerMsg before it is shown.
     */
    override fun onTaskDetailError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }


    /**
     * Returns the layout position of the first visible item whose top is at least 0, whose
     * bottom is at most recyclerView.bottom, whose left is at least 0 and whose right is at most
     * recyclerView.width. Returns null when
     * no visible item passes; with an empty list both visible positions are -1, that position has
     * no holder, and the result is null.
     */
    private fun getLocationPhoneItem(recyclerView: RecyclerView): Int? {
        var locationItem: Int? = null
        // The cast needs a LinearLayoutManager. The scroll listener's caller sets one on
        // recPicContent.
        val layoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        // These positions may include items that are only partly on screen; the bounds check below
        // filters those out.
        val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition: Int = layoutManager.findLastVisibleItemPosition()
        for (location: Int in firstVisiblePosition..lastVisiblePosition) {
            // A position can still lack a holder, for example before layout or with an empty list
            // (-1). Such positions are skipped.
            if (recyclerView.findViewHolderForAdapterPosition(location) == null) {
                continue
            }
            val holder: VBViewHolder<ViewBinding> =
                recyclerView
                    .findViewHolderForAdapterPosition(location)!! as VBViewHolder<ViewBinding>
            // For a horizontal strip with visible items 3 to 5 and width 1080, if item 3 has left
            // -40 and item 4 spans 200 to 600, item 3 fails and item 4 passes.
            if (holder.itemView.top >= 0 && holder.itemView.bottom <= recyclerView.bottom &&
                holder.itemView.left >= 0 && holder.itemView.right <= recyclerView.width
            ) {
                // Returns the layout position while the lookup used the adapter position. break
                // makes the first passing item the result.
                locationItem = holder.layoutPosition
                break
            }
        }
        return locationItem
    }


}
