/*
 * Lets the user pick pictures from one shop's AI detection records of the last thirty days and
 * hands the chosen ones back over EventBus. initViews reads the evaluation id and dept id from the
 * intent, sets up the grid adapter and loads page 1. The refresh layout then drives paging through
 * loadPage, which uses the loading flag to stop overlapping requests and keeps currentPage and
 * totalPages from each reply. The complete button turns the selected records into picture objects,
 * posts AiPictureReplaceEvent with the evaluation id and closes the screen.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.AiDetectionPictureAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityAiDetectionPictureSelectBinding
import com.teldatro.lib_patrol_shop.event.AiPictureReplaceEvent
import com.teldatro.model.cruise.AiExecuteRecord
import com.teldatro.model.cruise.AiExecuteRecordBean
import com.teldatro.model.handover.PicBo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class AiDetectionPictureSelectActivity : ToolbarActivity() {

    companion object {
        private const val EXTRA_EVALUATION_ID = "extra_evaluation_id"
        private const val EXTRA_DEPT_ID = "extra_dept_id"
        private const val PAGE_SIZE = 50
        private const val COLUMN_COUNT = 4

        /**
         * A null evaluationId is read back as an empty string, so the screen shows its empty state
         * without sending any request.
         */
        fun start(context: Context, evaluationId: String?, deptId: Int) {
            context.startActivity(Intent(context, AiDetectionPictureSelectActivity::class.java).apply {
                putExtra(EXTRA_EVALUATION_ID, evaluationId)
                putExtra(EXTRA_DEPT_ID, deptId)
            })
        }
    }

    private lateinit var binding: ActivityAiDetectionPictureSelectBinding
    private lateinit var adapter: AiDetectionPictureAdapter

    private var evaluationId: String = ""
    /**
     * The evaluation id parsed as a number and used as the shop id in the query. For example,
     * "123" gives 123, while an empty or non-numeric id gives 0, which stops loading.
     */
    private var dbviewshopId: Long = 0
    private var deptId: Int = 0
    private var currentPage = 1
    /**
     * A value of 0 means the page count is unknown, so paging falls back to checking whether a
     * full page came back.
     */
    private var totalPages = 0
    /**
     * Set while a request is in flight. The success callback and both failure callbacks clear it,
     * and loadPage ignores any call made while it is set.
     */
    private var loading = false

    override fun provideViewBindingView(): View {
        binding = ActivityAiDetectionPictureSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        setTitle(R.string.ai_detection_title)
        evaluationId = intent.getStringExtra(EXTRA_EVALUATION_ID).orEmpty()
        dbviewshopId = evaluationId.toLongOrNull() ?: 0
        deptId = intent.getIntExtra(EXTRA_DEPT_ID, 0)

        adapter = AiDetectionPictureAdapter(
            onSelectionChanged = { count -> updateSelectionCount(count) },
            onSelectionOverflow = {
                ToastUtil.showToast(this, getString(R.string.most_choose_three_pictures))
            },
            onClickPicture = { view, position -> openPreview(view, position) },
        )
        binding.recyclerView.layoutManager = GridLayoutManager(this, COLUMN_COUNT)
        binding.recyclerView.adapter = adapter
        // Retry always restarts from page 1 and replaces the list.
        binding.stateView.setOnRetryClickListener { loadPage(1, true) }
        updateSelectionCount(0)

        if (dbviewshopId <= 0) {
            binding.stateView.showEmptyWithMsg(getString(R.string.ai_detection_picture_empty))
            return
        }
        binding.stateView.showLoadingStatus()
        loadPage(page = 1, refresh = true)
    }

    override fun addEvents() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadPage(page = 1, refresh = true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When the page count is known and the last page is already loaded, no request is
                // sent. When the page count is 0, the next page is always requested.
                if (totalPages > 0 && currentPage >= totalPages) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    loadPage(page = currentPage + 1, refresh = false)
                }
            }
        })

        binding.cancelSelection.setOnClickListener { adapter.clearSelection() }
        binding.completeButton.setOnClickListener {
            // Ignores a repeat tap that CommonUtils reports within 1000, so the event is not
            // posted twice.
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener
            }

            val selectedRecords = adapter.selectedItems()
            if (selectedRecords.isEmpty()) {
                ToastUtil.showToast(this, getString(R.string.blacklist_add_list_is_null))
                return@setOnClickListener
            }

            // A record with both URLs blank yields null and is dropped. If every selected record
            // drops out, a toast is shown and nothing is posted.
            val pictures = selectedRecords
                .mapNotNull { it.toCruisePicture() }
                .toMutableList()
            if (pictures.isEmpty()) {
                ToastUtil.showToast(this, getString(R.string.ai_detection_picture_empty))
                return@setOnClickListener
            }

            // The event carries the evaluation id so that receivers can match the pictures to
            // their item. The event is posted before finish closes this screen.
            EventBus.getDefault().post(AiPictureReplaceEvent(evaluationId, pictures))
            finish()
        }
    }

    override fun onClick(v: View?) {
    }

    private fun loadPage(page: Int, refresh: Boolean) {
        // A pull made during a running request only stops its spinner, so the gesture is dropped
        // rather than queued.
        if (loading) {
            finishRefreshAnimations()
            return
        }
        loading = true

        val dateRange = recentThirtyDays()
        CruiseShopApi.getInstance().getProblemFeedbackRecordList(
            CruiseShopParamsSet.getProblemFeedbackRecordListParams(
                this,
                dbviewshopId,
                deptId,
                dateRange.first,
                dateRange.second,
                page,
                PAGE_SIZE,
            ),
            object : OnResponseCallback<AiExecuteRecord>() {
                override fun onSuccess(data: AiExecuteRecord?) {
                    loading = false
                    finishRefreshAnimations()

                    // Keeps a record when either URL is non-blank, which matches the fallback
                    // order in toCruisePicture and openPreview.
                    val records = data?.records.orEmpty()
                        .filter { !it.imageTestUrl.isNullOrBlank() || !it.imageUrl.isNullOrBlank() }
                    // Uses the server's current page when it is positive, otherwise the requested
                    // page. For example, a request for page 2 answered with current 0 keeps 2.
                    currentPage = data?.current?.takeIf { it > 0 } ?: page
                    totalPages = data?.pages ?: 0

                    // A refresh clears the no-more-data footer state and replaces the list, while
                    // a load more appends to it.
                    if (refresh) {
                        binding.refreshLayout.resetNoMoreData()
                        adapter.replaceData(records)
                    } else {
                        adapter.appendData(records)
                    }

                    // Without a page count, the raw record count is used, not the filtered one.
                    // For example, 50 records of which 10 have images still count as a full page,
                    // so load more stays on.
                    val hasMore = if (totalPages > 0) {
                        currentPage < totalPages
                    } else {
                        (data?.records?.size ?: 0) >= PAGE_SIZE
                    }
                    binding.refreshLayout.setEnableLoadMore(hasMore)

                    // The empty state depends on the adapter's total count, so an appended page
                    // that adds nothing keeps the existing content on screen.
                    if (adapter.itemCount == 0) {
                        binding.stateView.showEmptyWithMsg(getString(R.string.ai_detection_picture_empty))
                    } else {
                        binding.stateView.showContent()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    handleLoadFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    handleLoadFailure(msg)
                }
            },
        )
    }

    private fun handleLoadFailure(message: String?) {
        loading = false
        finishRefreshAnimations()
        // The retry view replaces the list only when it is empty. Otherwise the loaded items stay
        // and only the message is shown as a toast.
        if (adapter.itemCount == 0) {
            binding.stateView.showRetryStatus()
        }
        if (!message.isNullOrBlank()) {
            ToastUtil.showToast(this, message)
        }
    }

    private fun finishRefreshAnimations() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun updateSelectionCount(count: Int) {
        // The second format argument is the fixed number 30.
        binding.selectionCount.text = getString(
            R.string.cruise_tempdb_already_select,
            count,
            30,
        )
    }

    private fun openPreview(view: View, position: Int) {
        // Each URL prefers imageUrl over imageTestUrl, and items with neither are left out. Every
        // URL is wrapped in PicBo with 90.
        val pictures = adapter.previewItems().mapNotNull { item ->
            item.imageUrl?.takeIf { it.isNotBlank() }
                ?: item.imageTestUrl?.takeIf { it.isNotBlank() }
        }.map { PicBo(it, 90) }
        // A position outside the built list returns without opening the viewer.
        if (position !in pictures.indices) {
            return
        }
        IntentUtils.goToViewImage(this, view, pictures, false, position, intArrayOf(0), true)
    }

    /**
     * Uses the same URL preference as the preview and returns null when both URLs are blank. The
     * full URL and the thumbnail get the same address, and attachType is set to "0".
     */
    private fun AiExecuteRecordBean.toCruisePicture(): CruiseShopParentListPic? {
        val previewUrl = imageUrl?.takeIf { it.isNotBlank() }
            ?: imageTestUrl?.takeIf { it.isNotBlank() }
            ?: return null
        return CruiseShopParentListPic(previewUrl).apply {
            id = this@toCruisePicture.id?.toString()
            attachType = "0"
            thumbUrl = previewUrl
            snapshotTime = createTime
            deptId = this@toCruisePicture.deptId
        }
    }

    // Date range from 29 days ago up to today, inclusive.
    private fun recentThirtyDays(): Pair<String, String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val end = Calendar.getInstance()
        // Clones the calendar so that shifting the start date leaves the end date at today.
        val start = end.clone() as Calendar
        // Calendar.add carries across month and year boundaries. Both dates use the default time
        // zone and locale.
        start.add(Calendar.DAY_OF_YEAR, -29)
        return format.format(start.time) to format.format(end.time)
    }
}
