/*
 * Shows a level map: picks a river or track route style from the path type, scales the background
 * image to the view width, and builds a smooth path from the style's route points on a background
 * coroutine. On every resume the presenter loads the user's levels, and the response callback
 * places a marker and an info layout for each level at evenly divided points along that path. The
 * path build completes mapPathReady, and render jobs await it, so level data that arrives first
 * waits instead of reading an uninitialised mapPath. Scroll limits and the auto-scroll to the
 * current level are set in a post, after layout.
 */
package com.teldatro.train.ui.grade.activity

import android.widget.TextView
import android.widget.ImageView
import android.graphics.Path
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.LevelMapLevelModel
import com.teldatro.model.train.LevelMapRouteModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityLevelMapRouteBinding
import com.teldatro.train.ui.grade.presenter.LevelMapPathRoutePresenter
import com.teldatro.train.ui.grade.utils.MapPathUtils
import com.teldatro.train.ui.grade.view.LevelMapPathRouteView
import com.teldatro.train.ui.grade.widget.level.LevelViewRiverRoute
import com.teldatro.train.ui.grade.widget.level.LevelViewRoute
import com.teldatro.train.ui.grade.widget.level.LevelViewTrackRoute
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LevelMapPathRouteActivity : BaseMvpActivity<LevelMapPathRouteView, LevelMapPathRoutePresenter>(), LevelMapPathRouteView {

    companion object {
        const val MAP_ID = "MAP_ID"
        const val PATH_TYPE = "PATH_TYPE"
    }

    private lateinit var binding: ActivityLevelMapRouteBinding
    private lateinit var mapPath: Path
    /**
     * Completed right after mapPath is assigned. Awaiting it is the only guard that keeps render
     * coroutines from touching the lateinit path too early.
     */
    private val mapPathReady = CompletableDeferred<Unit>()
    private var renderJob: Job? = null
    /**
     * Position of the current level in the reversed render list, or -1 when the response has no
     * current level.
     */
    private var currentIndex = 0
    /**
     * With this many levels or fewer, renderPoints caps the scroll range at 1 instead of using the
     * content height.
     */
    private var defaultScreenCount = 3
    /**
     * Number of points the path is divided into; each response replaces it with the total level
     * count.
     */
    private var maxRangeCount = 13
    /**
     * Left at -1, onResume skips loading.
     */
    private var mapId = -1
    private var pathType = 1
    private lateinit var stickerManager: LevelViewRoute

    override fun createPresenter(): LevelMapPathRoutePresenter {
        return LevelMapPathRoutePresenter()
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so an absent map id becomes 0 rather than -1, and
     * an absent path type selects the track style.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.run {
            mapId = getInt(MAP_ID)
            pathType = getInt(PATH_TYPE)
        }
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun addContentView() {
        binding = ActivityLevelMapRouteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // pathType 1 selects the river style; any other value selects the track style.
        stickerManager = if (pathType == 1){
            LevelViewRiverRoute()
        }else{
            LevelViewTrackRoute()
        }

        // 初始化数据
        binding.ivMap.setImageDrawable(
            ContextCompat.getDrawable(this@LevelMapPathRouteActivity,  stickerManager.providerMapBackground())
        )
        // post defers the work until ivMap has been laid out, so its width is measured rather than
        // 0.
        binding.ivMap.post {
            val drawable = binding.ivMap.drawable
            // 获取背景图片并设置内容View
            val bitmapWidth = binding.ivMap.width.toFloat()
            val originalWidth = drawable.intrinsicWidth.toFloat() // 图片原始宽度
            val originalHeight = drawable.intrinsicHeight.toFloat() // 图片原始高度
            // bestScaleBg fits the image to the view width; bestScaleView maps a 375dp design
            // width to the real width, e.g. 1080px against 375dp at density 3 (1125px) gives 0.96.
            val bestScaleBg = bitmapWidth / originalWidth
            val bestScaleView = bitmapWidth / DensityUtils.dp2px(this@LevelMapPathRouteActivity, 375)
            stickerManager.setMainScale(bestScaleView)
            lifecycleScope.launch(Dispatchers.Default) {
                val list = arrayListOf<PointF>()
                // Route points are design coordinates; each is multiplied by bestScaleView and
                // converted with DensityUtils.dp2px before the path is built.
                stickerManager.providerMapPointF().forEachIndexed { _, point -> list.add(PointF(
                    DensityUtils.dp2px(point.x * bestScaleView).toFloat(),
                    DensityUtils.dp2px(point.y * bestScaleView).toFloat()
                )) }
                mapPath = MapPathUtils.createCatmullRomPath(list, 0.5f)
                // Must run after the assignment above, since waiting render jobs resume as soon as
                // this completes.
                mapPathReady.complete(Unit)
                withContext(Dispatchers.Main) {
                    // Both sides use the same scale, so the width matches the view and the image
                    // keeps its aspect ratio.
                    binding.ivMap.layoutParams = binding.ivMap.layoutParams.apply {
                        width = (originalWidth * bestScaleBg).toInt()
                        height = (originalHeight * bestScaleBg).toInt()
                    }
                    binding.catmullRomView.setPoint(list)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes level states after returning from a level screen.
        if (mapId != -1)
        presenter.getUserLevelList(this, mapId)
    }

    override fun getUserPostSequence(
        isSuccessBoolean: Boolean,
        model: LevelMapRouteModel?
    ) {
        if (isSuccessBoolean) {
            model?.run {
                val list = arrayListOf<LevelMapLevelModel>()
                val preCount = preLevelList?.size ?: 0
                val backCount = nextLevelList?.size ?: 0
                // Total levels, e.g. 2 previous + 3 next + current = 6, so the path is split for
                // exactly the levels shown.
                this@LevelMapPathRouteActivity.maxRangeCount = preCount + backCount + (if (currentLevel == null) 0 else 1)
                // The list is later reversed to next (reversed), current, previous (reversed). In
                // the 2/3 example the current level lands at index 3, which equals backCount.
                this@LevelMapPathRouteActivity.currentIndex = if (currentLevel == null) -1 else backCount
                preLevelList?.run { list.addAll(this) }
                currentLevel?.run { list.add(this) }
                nextLevelList?.run { list.addAll(this) }
                // Cancelling the pending render and clearing the container keeps a second response
                // from adding a duplicate set of views.
                renderJob?.cancel()
                binding.llContent.removeAllViews()
                if (!ListUtils.isEmpty(list)){
                    renderJob = lifecycleScope.launch(Dispatchers.IO) {
                        mapPathReady.await()
                        // Node positions come from the divided path; take(list.size) keeps only as
                        // many nodes as there are levels to draw.
                        val nodes = MapPathUtils.calculateDividedPointsDirectly(mapPath,  maxRangeCount, currentIndex)
                        withContext(Dispatchers.Main) {
                            // 渲染每一个点
                            renderPoints(nodes.take(list.size), list.asReversed())
                        }
                    }
                }else{
                    // With no levels, scrolling is limited to a range of 1.
                    binding.llContent.post {
                        binding.scrollView.setMaxScrollRange(1)
                    }
                }
            }

            // The info text is added at once, before the asynchronously rendered level views. It
            // is added whether or not the level list is empty.
            binding.llContent.addView(stickerManager.createMapInfoTextView(
                this@LevelMapPathRouteActivity,
                getString(R.string.train_map_detail_info),
                13f,
                R.color.white,
                if (pathType == 1) R.drawable.bg_map_detail_info_text else R.drawable.bg_map_detail_info_text2,
                intArrayOf(16, 6, 12, 6)
            ))
            // The last child is the text view added just above.
            stickerManager.applyMapInfoLayoutConstraints(this, binding.llContent, binding.llContent.getChildAt(binding.llContent.childCount - 1) as TextView)
            binding.llContent.getChildAt(binding.llContent.childCount - 1).setOnClickListener {
                val bundle = Bundle()
                bundle.putInt(MAP_ID, mapId)
                IntentUtils.readyGo(this, LevelMapInfoDetailActivity::class.java, bundle)
            }
        } else {
            binding.llContent.post {
                binding.scrollView.setMaxScrollRange(1)
            }
        }

        // The status view shows whenever model is null, whether or not the request succeeded.
        model?.run {
            binding.scrollView.visibility = View.VISIBLE
            binding.llStatusView.visibility = View.GONE
        } ?: run {
            binding.llStatusView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
        }
    }

    /**
     * For each node it adds a marker image and then its info layout, in that order. The info
     * layout's constraints look up the marker as the second-to-last child, so reordering these
     * additions would anchor layouts to the wrong view.
     */
    private fun renderPoints(
        arrayList: List<PointF>,
        rankList: List<LevelMapLevelModel>
    ) {
        arrayList.forEachIndexed { index, point ->
            val isCurrent = index == currentIndex
            binding.llContent.addView(stickerManager.createPointImageView(
                this@LevelMapPathRouteActivity,
                isCurrent,
                rankList[index]
            ){
                val bundle = Bundle()
                bundle.putInt(MAP_ID, mapId)
                bundle.putInt("LEVEL_ID", it.levelId)
                IntentUtils.readyGo(this@LevelMapPathRouteActivity, LevelMapSchemeActivity::class.java, bundle)
            })
            stickerManager.applyImageViewConstraints(
                this,
                binding.llContent,
                binding.llContent.getChildAt(binding.llContent.childCount - 1) as ImageView,
                point,
                isCurrent
            )

            val layout: LinearLayout = if (isCurrent) {
                stickerManager.createCurrentInfoLayout(this@LevelMapPathRouteActivity, rankList[index]){
                    val bundle = Bundle()
                    bundle.putInt(MAP_ID, mapId)
                    bundle.putInt("LEVEL_ID", it.levelId)
                    IntentUtils.readyGo(this@LevelMapPathRouteActivity, LevelMapSchemeActivity::class.java, bundle)
                }
            } else {
                stickerManager.createNoneCurrentInfoLayout(this@LevelMapPathRouteActivity, rankList[index]){
                    val bundle = Bundle()
                    bundle.putInt(MAP_ID, mapId)
                    bundle.putInt("LEVEL_ID", it.levelId)
                    IntentUtils.readyGo(this@LevelMapPathRouteActivity, LevelMapSchemeActivity::class.java, bundle)
                }
            }

            binding.llContent.addView(layout)
            stickerManager.applyInfoLayoutConstraints(
                this,
                binding.llContent,
                layout,
                binding.llContent.getChildAt(binding.llContent.childCount - 2) as ImageView
            )
        }

        // Posting waits until the added views are measured, so the content and scroll view heights
        // are real.
        binding.llContent.post {
            val measuredHeightRight = binding.llContent.height
            val scrollViewHeight = binding.scrollView.height
            if (maxRangeCount <= defaultScreenCount){
                binding.scrollView.setMaxScrollRange(1)
            }else{
                // The range equals the content height minus the viewport height, so scrolling
                // stops at the last marker area.
                binding.scrollView.setMaxScrollRange(measuredHeightRight - scrollViewHeight)
            }
            // Skips scrolling when there is no current level (-1) or when it is the first node.
            // Otherwise it centres the node, e.g. node y 1500 with a 1000px viewport targets 1000.
            // A negative target, for nodes near the top, does not scroll.
            if (currentIndex > 0){
                val node = arrayList[currentIndex]
                val scrollCenterForNode = node.y - scrollViewHeight / 2
                if (scrollCenterForNode > 0){
                    binding.scrollView.smoothScrollTo(0, scrollCenterForNode.toInt(), 1000)
                }
            }
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun onClick(v: View) {
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }
}
