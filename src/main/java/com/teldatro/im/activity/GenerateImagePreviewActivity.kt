/*
 * Shows generated images as horizontal, one-per-screen pages, with a 1-based page label, and lets
 * the user save or share the page on screen. The image list arrives as one comma-separated string
 * and is split into pages. initViews reads the extras, sets up the bars, and wires a snap helper
 * and a scroll listener that both keep pageIndex current, then jumps to the start page. addEvents
 * handles back, download and share. Download and share render the RecyclerView itself to a bitmap,
 * so they capture the visible page; share also passes the URL at pageIndex.
 */
package com.teldatro.im.activity

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.im.R
import com.teldatro.im.adapter.GenerateImagePreviewAdapter
import com.teldatro.im.databinding.ActivityGenerateImagePreviewBinding
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareKeyModel
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class GenerateImagePreviewActivity : ToolbarActivity() {

    private lateinit var viewBinding: ActivityGenerateImagePreviewBinding

    /**
     * Start page from the intent. imgList holds the raw comma-separated string, and pageIndex is
     * the zero-based current page.
     */
    private var imgPosition :Int? = null
    private var imgList :String?  = null
    private var pageIndex = 0

    override fun provideViewBindingView(): View {
        viewBinding = ActivityGenerateImagePreviewBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        // getIntExtra returns the default 0 when the extra is missing, so the first page is shown.
        imgPosition = intent.getIntExtra("GENERATE_IMAGE_POSITION", 0)
        imgList = intent.getStringExtra("GENERATE_IMAGE_LIST")

        KLog.d("ToolbarActivity", imgList)

        // Content draws under transparent system bars because fitsSystemWindows is false; the
        // status bar uses light text and the navigation bar dark icons.
        ImmersionBar.with(this@GenerateImagePreviewActivity)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.transparent)
            .navigationBarDarkIcon(true)
            .init()

        val layoutManager = LinearLayoutManager(this@GenerateImagePreviewActivity)
        // Horizontal orientation lays the pages side by side, so the snap helper below settles on
        // one page at a time.
        layoutManager.orientation = RecyclerView.HORIZONTAL

        val mAdapter = GenerateImagePreviewAdapter(this@GenerateImagePreviewActivity)
        viewBinding.rv.layoutManager = layoutManager
        viewBinding.rv.adapter = mAdapter

        // Track the page the fling snaps to and update the index label
        object : PagerSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
                // This fling hook and the idle scroll listener below update pageIndex, and the share action later uses
                // pageIndex to pick the image URL. The label is 1-based, so page 0 shows 1.
                val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                // With no target, pageIndex and the label keep their previous values.
                if (target == RecyclerView.NO_POSITION) return target
                pageIndex = target
                viewBinding.tvIndex.text = getString(R.string.str_quarter_index, pageIndex + 1)
                return pageIndex
            }
        }.attachToRecyclerView(viewBinding.rv)

        // A slow drag snaps without a fling, so the settled page is read once scrolling stops
        viewBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // While two pages are partly visible this returns NO_POSITION, and that case
                    // is skipped.
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        pageIndex = position
                        viewBinding.tvIndex.text = getString(R.string.str_quarter_index, pageIndex + 1)
                    }
                }
            }
        })

        // imgPosition falls back to 0 when the extra is absent, so the non-null assertions here
        // cannot throw. Position 2 scrolls to the third image and labels it 3.
        // The image list arrives as one comma-separated string, so "a,b,c" becomes three pages. A
        // null string submits a null list.
        mAdapter.submitList(imgList?.split(","))

        // The start position is set directly here rather than left to the snap and scroll
        // callbacks.
        viewBinding.rv.scrollToPosition(imgPosition!!)
        pageIndex = imgPosition!!
        viewBinding.tvIndex.text = getString(R.string.str_quarter_index, imgPosition!! + 1)
    }

    override fun addEvents() {
        // One handler serves all four views and tells them apart by identity in the when below.
        ClickUtil.setOnClickListener(viewBinding.ivBack, viewBinding.ivMore, viewBinding.tvDownload, viewBinding.tvShare) {
            when(it) {
                viewBinding.ivBack -> {
                    finish()
                }
                // The more button does nothing.
                viewBinding.ivMore -> {}
                viewBinding.tvDownload -> {
                    // 保存截图到手机
                    val bitmap: Bitmap = BitmapUtils.viewConvert2Bitmap(viewBinding.rv)
                    // The file name comes from TimeUtil.getYMD3 with spaces turned into
                    // underscores. The toast shows only when a URI comes back; a null URI shows
                    // nothing.
                    val uri = CommonUtils.saveImageToAlbumFolder(this@GenerateImagePreviewActivity, bitmap, TimeUtil.getYMD3().replace(" ", "_"), "")
                    if (null != uri) {
                        ToastUtil.showToast(this@GenerateImagePreviewActivity, getString(R.string.downloadsucc))
                    }
                }
                viewBinding.tvShare -> {
                    // 1.准备工作
                    val title = resources.getString(R.string.app_name)
                    val desc = resources.getString(R.string.str_generate_img)
                    // The whole RecyclerView is drawn, which is the page currently on screen.
                    val bitmap: Bitmap = BitmapUtils.viewConvert2Bitmap(viewBinding.rv)

                    // 2.分享权限
                    val shareState: ShareKeyModel = ShareUtils.getTotalShowMap(true)
                    // The work-circle option is switched on over the map from
                    // getTotalShowMap(true).
                    shareState.isWORKCIRCLE = true

                    // The list is split again and indexed by pageIndex, so "a,b,c" on page 1
                    // passes "b" in both URL arguments.
                    ShareModeBar.showShareMode(this@GenerateImagePreviewActivity, shareState, 10006, imgList?.split(",")!![pageIndex], bitmap, title, desc, imgList?.split(",")!![pageIndex], object: OnShareModeBarClickCallback(){
                        override fun onWorkCircleClick() {
                            super.onWorkCircleClick()
                            // Here the captured bitmap is written to a path from
                            // buildImagePath(1). That single path is then handed to
                            // goToCreateHandoverBookLocals with an empty string.
                            val path = BitmapUtils.buildImagePath(1)
                            BitmapUtils.writeImage2SD(bitmap, path)
                            val photoPaths = ArrayList<String>();
                            photoPaths.add(path)
                            IntentUtils.goToCreateHandoverBookLocals(this@GenerateImagePreviewActivity, "", photoPaths)
                        }
                    }, null)
                }
            }
        }
    }

    /**
     * Clicks are routed through ClickUtil in addEvents, so this stays empty.
     */
    override fun onClick(v: View?) {
    }

}
