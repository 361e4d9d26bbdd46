/*
 * Shows a scrollable map where the ranks of a learning sequence sit as tappable markers along a
 * curved path, and opens MapSchemeActivity for the chosen post. On start the presenter loads the
 * sequence list. getUserSequenceList picks a route style, scales the map image and its design
 * points to the view width, builds the path off the main thread and completes mapPathReady. Each
 * sequence load asks the presenter for ranks, and getUserPostSequence waits on that path before
 * renderPoints adds the views. currentPostId and currentSequenceId are shared state that
 * gotoMapSchemeActivity reads when it builds the extras.
 */
package com.teldatro.train.ui.grade.activity

import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.MapNewRouteModel
import com.teldatro.model.train.MapPostModel
import com.teldatro.model.train.PostList
import com.teldatro.model.train.RankList
import com.teldatro.model.train.SequenceListModel
import com.teldatro.train.databinding.ActivityNewMapRouteBinding
import com.teldatro.train.dialog.MapPostChooseDialog
import com.teldatro.train.ui.grade.adapter.SequenceAdapter
import com.teldatro.train.ui.grade.presenter.MapPathRoutePresenter
import com.teldatro.train.ui.grade.utils.MapPathUtils
import com.teldatro.train.ui.grade.view.MapPathRouteView
import com.teldatro.train.ui.grade.widget.map.ViewRiverRoute
import com.teldatro.train.ui.grade.widget.map.ViewRoute
import com.teldatro.train.ui.grade.widget.map.ViewTrackRoute
import com.teldatro.train.widgets.CenterLayoutManager
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own MVP view, so the presenter delivers results through getUserSequenceList and
 * getUserPostSequence.
 */
class MapPathRouteActivity : BaseMvpActivity<MapPathRouteView, MapPathRoutePresenter>(), MapPathRouteView {

    private lateinit var adapter: SequenceAdapter
    lateinit var binding: ActivityNewMapRouteBinding
    private var showPostChooseDialog: MapPostChooseDialog? = null
    private lateinit var centerLayoutManager: CenterLayoutManager
    /**
     * Index of the sequence item scrolled to last, used as the starting position for the next
     * smooth scroll.
     */
    private var currentHorizontalPosition = 0

    /**
     * Set only when the sequence list is non-empty. Rendering cannot run before that, because it
     * waits on mapPathReady, and mapPathReady is completed only after this is assigned.
     */
    lateinit var stickerManager: ViewRoute

    override fun createPresenter(): MapPathRoutePresenter {
        return MapPathRoutePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun addContentView() {
        binding = ActivityNewMapRouteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        // One dialog instance is reused for every multi-post rank; picking a post stores its id
        // and navigates.
        showPostChooseDialog = MapPostChooseDialog(this, object : MapPostChooseDialog.OnItemClickListener {
            override fun onItemClick(item: PostList) {
                currentPostId = item.id
                gotoMapSchemeActivity()
            }
        })
        adapter = SequenceAdapter(this, object : SequenceAdapter.OnTaskClick {
            override fun onClickItem(model: SequenceListModel, position: Int) {
                // Scrolls only when a different item is tapped; ranks are still reloaded for a
                // repeated tap.
                if (currentHorizontalPosition != position) {
                    centerLayoutManager.smoothScrollToPosition(binding.rvSerialNumberList, RecyclerView.State(), currentHorizontalPosition, position)
                    currentHorizontalPosition = position
                }
                currentSequenceId = model.id
                presenter.getUserPostSequence(this@MapPathRouteActivity, currentSequenceId)
            }
        })
        centerLayoutManager = CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSerialNumberList.layoutManager = centerLayoutManager
        binding.rvSerialNumberList.adapter = adapter
        // Starts the load whose result arrives in getUserSequenceList.
        presenter.getUserSequenceList(this)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onClick(v: View?) {
    }


    /**
     * A rank count at or below this clamps scrolling to a 1 pixel range, e.g. one previous rank,
     * the current rank and one next rank give 3.
     */
    private var defaultScreenCount = 3
    /**
     * Holds the number of path slots; the first rank response overwrites this starting value.
     */
    private var maxRangeCount = 13

    lateinit var mapPath: Path

    /**
     * Completed with the scaled path. A rank response that arrives before the map is measured
     * suspends on await instead of reading mapPath uninitialised.
     */
    private val mapPathReady = CompletableDeferred<Path>()

    /**
     * Cancelled before each new rank load, so an older response cannot add views after llContent
     * has been cleared.
     */
    private var renderJob: Job? = null

    /**
     * Position of the current rank in the reversed list, or -1 when the response has no current
     * rank.
     */
    private var currentIndex = 0

    /**
     * Points and ranks are matched by index, so the caller trims the points to the rank count. For
     * each rank, a marker and an info layout are added to llContent and positioned relative to the
     * point.
     */
    fun renderPoints(
        availablePoints: List<PointF>,
        rankList: List<RankList>
    ) {
        availablePoints.forEachIndexed { index, pointF ->

            val isCurrent = index == currentIndex

            // 2. 创建子View (ImageView)
            val stickerImageView = stickerManager.createPointImageView(this@MapPathRouteActivity, isCurrent, rankList[index]) {
                // A non-current rank with several posts opens the chooser; otherwise the first
                // post opens directly, even when the current rank has three posts.
                if (rankList[index].postList.size > 1 && index != currentIndex) {
                    showPostChooseDialog?.showDialog(rankList[index].postList)
                } else {
                    currentPostId = rankList[index].postList[0].id
                    gotoMapSchemeActivity()
                }
            }

            // 添加到父容器
            binding.llContent.addView(stickerImageView)
            stickerManager.applyImageViewConstraints(
                this@MapPathRouteActivity,
                binding.llContent,
                stickerImageView,
                pointF,
                isCurrent
            )

            // 3. 创建关联View
            val relatedLayout = if (isCurrent) {
                stickerManager.createCurrentInfoLayout(
                    this@MapPathRouteActivity,
                    rankList[index],
                    { postItem ->
                        currentPostId = postItem.id
                        gotoMapSchemeActivity()
                    },
                    { item ->
                        showPostChooseDialog?.showDialog(item.postList)
                    })
            } else {
                stickerManager.createNoneCurrentInfoLayout(this@MapPathRouteActivity, rankList[index]) {
                    // Tapping a non-current info layout opens the chooser unless its first post
                    // has studyStatus -1.
                    if (it.postList[0].studyStatus != -1) {
                        showPostChooseDialog?.showDialog(it.postList)
                    }
                }
            }

            // 绑定关联View到父容器
            relatedLayout.setOnClickListener {
                // A non-current rank whose first post has studyStatus -1 ignores taps on its info
                // layout.
                if (rankList[index].postList[0].studyStatus == -1 && isCurrent.not()) {
                    return@setOnClickListener
                }
                if (rankList[index].postList.size > 1 && index != currentIndex) {
                    showPostChooseDialog?.showDialog(rankList[index].postList)
                } else {
                    // Prefers the first post with a non-null studyRate. For posts [a with no rate,
                    // b with rate 40], b is opened; with no rate at all, the first post is opened.
                    currentPostId = rankList[index].postList.firstOrNull { it.studyRate != null }?.id ?: rankList[index].postList.first().id
                    gotoMapSchemeActivity()
                }
            }
            binding.llContent.addView(relatedLayout)
            stickerManager.applyInfoLayoutConstraints(this@MapPathRouteActivity, binding.llContent, relatedLayout, stickerImageView)
        }
        // Posted so the heights are read after the new children are laid out.
        binding.llContent.post {
            val height = binding.llContent.getHeight()
            val scrollViewHeight = binding.scrollView.height
            if (maxRangeCount <= defaultScreenCount) {
                binding.scrollView.setMaxScrollRange(1)
            } else {
                // The limit is the content overflow, e.g. 3000 px of content in an 1800 px
                // viewport gives 1200.
                binding.scrollView.setMaxScrollRange(height - scrollViewHeight)
            }

            // Skips the first rank and the -1 case, then centres the current point. For y 1500 and
            // a viewport of 1800, it scrolls to 600; zero or negative distances do not scroll.
            if (currentIndex > 0) {
                val y = availablePoints[currentIndex].y
                val scrollDistance = y - scrollViewHeight / 2

                if (scrollDistance > 0) {
                    binding.scrollView.smoothScrollTo(0, scrollDistance.toInt(), 1000)
                }
            }



        }
    }


    override fun onResume() {
        super.onResume()
        // Refreshes ranks after returning from MapSchemeActivity; -1 means no sequence has been
        // selected yet.
        if (currentSequenceId != -1) {
            presenter.getUserPostSequence(this, currentSequenceId)
        }
    }

    /**
     * Passes both ids as extras, including -1 when no sequence applies.
     */
    private fun gotoMapSchemeActivity() {
        val bundle = Bundle()
        bundle.putInt("POST_ID", currentPostId)
        bundle.putInt("SEQUENCE_ID", currentSequenceId)
        IntentUtils.readyGo(this@MapPathRouteActivity, MapSchemeActivity::class.java, bundle)
    }

    override fun getUserSequenceList(isSuccessBoolean: Boolean, modelSequence: MapPostModel?) {
        // A null model is ignored, which leaves the screen unchanged.
        if (modelSequence != null) {
            userStatus = modelSequence.status
            val isEmpty = ListUtils.isEmpty(modelSequence.sequenceList)
            isEmpty.let {
                if (it.not()) {
                    // pathType 1 selects the river style; any other value selects the track style.
                    stickerManager = if (modelSequence.pathType == 1) {
                        ViewRiverRoute()
                    } else {
                        ViewTrackRoute()
                    }
                    binding.ivMap.setImageDrawable(ContextCompat.getDrawable(this, stickerManager.providerMapBackground()))
                    // Posted so ivMap has its measured width before any scaling is computed.
                    binding.ivMap.post{
                        val drawable: Drawable = binding.ivMap.drawable
                        // 获取 ImageView 的实际宽度（即容器大小）
                        val vw = binding.ivMap.width.toFloat()

                        // 获取 Drawable 原始的宽高
                        val dw = drawable.intrinsicWidth.toFloat()
                        val dh = drawable.intrinsicHeight.toFloat()

                        // 2. 计算补偿比例 (scale)
                        // vw 是实际显示像素，dw 是背景图原图像素
                        // 这个比例决定了背景图被放大了多少倍
                        val scale = vw / dw  // 实际显示像素 / 设计稿的px值
                        // Design points are in dp for a 375 dp wide layout. Example: a 1080 px
                        // view with 375 dp at density 3 (1125 px) gives 0.96, and each point is
                        // scaled before converting to px.
                        val deleteScale = vw / DensityUtils.dp2px(this@MapPathRouteActivity, 375).toFloat()

                        stickerManager.setMainScale(deleteScale)

                        lifecycleScope.launch(Dispatchers.Default) {
                            // 3. 根据比例缩放路径点坐标
                            val scaledPoints: List<PointF> = stickerManager.providerMapPointF()

                            val scaledPointF = scaledPoints.map {
                                PointF(DensityUtils.dp2px(it.x * deleteScale).toFloat(), DensityUtils.dp2px(it.y * deleteScale).toFloat())
                            }
                            // Builds a smooth curve through the scaled points, which the rank
                            // rendering later divides into marker positions.
                            mapPath = MapPathUtils.createCatmullRomPath(scaledPointF, 0.5F)
                            // Releases any rank render that is suspended on await.
                            mapPathReady.complete(mapPath)
                            withContext(Dispatchers.Main) {
                                val layoutParams = binding.ivMap.layoutParams
                                // Both sides use the width ratio, so the aspect ratio is kept.
                                // Example: a 750×3000 image in a 1080 px view gives a scale of
                                // 1.44 and a height of 4320.
                                layoutParams.width = (dw * scale).toInt()
                                layoutParams.height = (dh * scale).toInt()
                                binding.ivMap.setLayoutParams(layoutParams)
                                binding.catmullRomView.setPoint(scaledPointF)
                            }

                        }
                    }
                    binding.rvSerialNumberList.visibility = View.VISIBLE
                    adapter.refreshList(modelSequence.sequenceList)
                    // The first sequence is selected by default, which matches
                    // currentHorizontalPosition starting at 0.
                    currentSequenceId = modelSequence.sequenceList[0].id
                    presenter.getUserPostSequence(this, currentSequenceId)
                } else {
                    binding.rvSerialNumberList.visibility = View.GONE
                    // With no sequences, the model's own id is used as the post id; the screen
                    // goes straight to the scheme and closes without a transition animation.
                    currentPostId = modelSequence.id
                    currentSequenceId = -1
                    gotoMapSchemeActivity()
                    finish()
                    overridePendingTransition(0, 0);
                }
            }
        }
    }


    /**
     * Rebuilds every rank marker from scratch for the current sequence.
     */
    override fun getUserPostSequence(isSuccessBoolean: Boolean, model: MapNewRouteModel?) {
        if (isSuccessBoolean) {
            if (model != null) {
                val top = model.preRankList?.size ?: 0
                val bottom = model.nextRankList?.size ?: 0

                // One slot per rank plus one for the current rank when present; this count sets how
                // many points the path is divided into and whether scrolling is limited.
                maxRangeCount = top + bottom + if (model.currentRank == null) 0 else 1
                // 列表倒序展示，当前段位位于 nextRankList 之后
                currentIndex = if (model.currentRank == null) -1 else bottom
                // The list is built as previous ranks, then current, then next. Rendering reverses
                // it, e.g. 2 previous and 3 next plus a current rank give 6 entries with
                // currentIndex 3.
                val rankList = ArrayList<RankList>()
                model.preRankList?.let {
                    rankList.addAll(it)
                }
                model.currentRank?.let {
                    rankList.add(it)
                }
                model.nextRankList?.let {
                    rankList.addAll(it)
                }
                renderJob?.cancel()
                // Clearing here, together with cancelling renderJob, keeps markers from an earlier
                // response off the map.
                binding.llContent.removeAllViews()
                if (ListUtils.isEmpty(rankList).not()) {
                    renderJob = lifecycleScope.launch(Dispatchers.IO) {

                        // 1. 计算坐标点
                        val points = MapPathUtils.calculateDividedPointsDirectly(mapPathReady.await(), maxRangeCount, currentIndex,
                        )
                        withContext(Dispatchers.Main) {
                            renderPoints(points.take(rankList.size), rankList.asReversed())
                        }
                    }
                } else {
                    // With no ranks, nothing is drawn and scrolling is clamped.
                    binding.llContent.post{
                        binding.scrollView.setMaxScrollRange(1)
                    }
                }
            }
        } else {
            // On failure the existing views are kept, but scrolling is clamped.
            binding.llContent.post {
                binding.scrollView.setMaxScrollRange(1)
            }
        }

    }

    /*******************************************************属性信息*****************************************************************/
    //岗位id
    private var currentPostId: Int = -1

    //序列id
    private var currentSequenceId: Int = -1

    /**
     * Taken from the sequence response status.
     */
    private var userStatus = 0

}
