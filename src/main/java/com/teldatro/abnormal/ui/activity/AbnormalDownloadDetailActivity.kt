/*
 * Shows the user's cached abnormal-order videos in a horizontal pager that moves one item at a
 * time, and plays the video for the page in view. initViews loads the whole cached list, starts at
 * the position passed in the intent and plays that entry. After that, the snap helper's
 * target-position hook updates pageIndex and restarts playback each time a fling picks a page.
 * initViews, the snap helper and initVideo share list, pageIndex and the binding's video view, and
 * onDestroy stops and releases the player.
 */
package com.teldatro.abnormal.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.abnormal.adapter.AbnormalDownloadDetailAdapter
import com.teldatro.abnormal.common.AbnormalConstants
import com.teldatro.abnormal.databinding.ActivityAbnormalDownloadOrderDetailBinding
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils

class AbnormalDownloadDetailActivity: ToolbarActivity(){
    private lateinit var adapter: AbnormalDownloadDetailAdapter
    /**
     * Filled once in initViews and handed to the adapter; initVideo indexes into it with
     * pageIndex.
     */
    private lateinit var list: List<AbnormalInfoCache>
    /**
     * Current page: it starts from the CURRENT_POSITION extra, defaulting to 0, and the snap
     * helper rewrites it.
     */
    private var pageIndex:Int = 0
    private lateinit var binding :ActivityAbnormalDownloadOrderDetailBinding


    override fun provideContentViewId(): Int {
        return -1
    }

    override fun addEvents() {

    }

    override fun provideViewBindingView(): View? {
        // initViews and onDestroy both read the lateinit binding, so this has to run before them.
        binding = ActivityAbnormalDownloadOrderDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        this.pageIndex = intent.getIntExtra(AbnormalConstants.CURRENT_POSITION, 0)
        this.list =
            DbService.getInstance(mContext).findAbnormalInfoCacheList(LoginUtils.getCachedUserId())
        val pagerSnapHelper: PagerSnapHelper = object : PagerSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                // NO_POSITION means the fling found no page, so returning early leaves pageIndex
                // and playback unchanged.
                if (target == RecyclerView.NO_POSITION) {
                    return target
                }
                // A fling from page 2 toward page 3 sets pageIndex to 3 and starts that video as
                // the fling begins, not after the scroll settles.
                this@AbnormalDownloadDetailActivity.pageIndex = target
                this@AbnormalDownloadDetailActivity.initVideo(
                    this@AbnormalDownloadDetailActivity.list,
                    this@AbnormalDownloadDetailActivity.pageIndex
                )
                return this@AbnormalDownloadDetailActivity.pageIndex
            }
        }
        binding.abnormalOrderDetailRecyclerview.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        pagerSnapHelper.attachToRecyclerView(binding.abnormalOrderDetailRecyclerview)
        // Jumps to the starting page without animation, so it lines up with the first video played
        // below.
        binding.abnormalOrderDetailRecyclerview.scrollToPosition(this.pageIndex)
        this.adapter = AbnormalDownloadDetailAdapter(this)
        binding.abnormalOrderDetailRecyclerview.setAdapter(this.adapter)
        // The adapter gets the same list object that initVideo indexes, so page positions and
        // videos match.
        this.adapter.setList(this.list)
        binding.imgAbnormalOrderDetailBack.setOnClickListener {
            finish()
        }
        // initVideo reads list[pageIndex], so pageIndex must be within the cached list's bounds
        // when this runs.
        initVideo(this.list, this.pageIndex)
    }



    /**
     * Each call sets a new path on the same video view and starts it, replacing whatever was
     * playing.
     */
    private fun initVideo(list: List<AbnormalInfoCache>, pageIndex: Int) {
        binding.ijkVideoView.setAspectRatio(1)
        binding.ijkVideoView.setVideoPath(list[pageIndex].videoPath, 10)
        binding.ijkVideoView.start()
    }

    override fun onClick(view: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped first, then the player is released, so no video keeps running once
        // the activity is destroyed.
        binding.ijkVideoView.stopPlayback()
        binding.ijkVideoView.release(true)
    }

}
