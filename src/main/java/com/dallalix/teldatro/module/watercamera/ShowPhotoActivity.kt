/*
 * Shows a list of image paths from the launching intent in a swipeable pager, with a toolbar title
 * counting the position like "2/5", and lets the user share the visible photo. launchActivity puts
 * the paths and start index into the intent, initToolBar reads them back, and initViews needs
 * those fields to be set before it builds the pager and title. The page-change listener then keeps
 * mChoosedIndex, the title and mWaterImgPath in step with the visible page. The share menu item
 * snapshots the pager into a bitmap and opens a share bar, and UMShareAPI receives activity
 * results and is released on destroy.
 */
package com.dallalix.teldatro.module.watercamera

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShowPhotoBinding
import com.dallalix.teldatro.module.watercamera.presenter.ShowPhotoPresenter
import com.dallalix.teldatro.module.watercamera.view.SharePhotoDialog
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.photoview.PhotoView
import com.teldatro.lib_picture_center.activity.PictureCenterHomeActivity
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterCameraBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.Serializable

/**
 * 照片查看
 * @job : 查看加水印后的照片
 */
class ShowPhotoActivity : BaseMvpActivity<IShowPhotoView, ShowPhotoPresenter>(), IShowPhotoView, OnPicDownloadListener, DialogInterface.OnDismissListener {
    /**
     * Clicks are not handled here; the more-operation button gets its own listener in
     * onViewClicked.
     */
    override fun onClick(v: View) {}

    private lateinit var mBinding: ActivityShowPhotoBinding

    /**
     * Null when the intent carries no PHOTO_PATH extra, in which case the pager shows no pages.
     */
    private var mPathList: ArrayList<String>? = ArrayList()
    /**
     * Zero-based index of the visible page; the title shows it plus one.
     */
    private var mChoosedIndex = 0
    /**
     * Used as the URL for the QQ and WeChat share actions and as the key for cancelling download
     * tasks on dismiss.
     */
    private val mUrl = ""
    private var mTitleStr = ""
    private var mTextStr = ""

    /**
     * Snapshot of the pager taken on the first share and reused on every later share.
     */
    private var mBitmap: Bitmap? = null
    private var mBSDialogMoreOperation: BottomSheetDialog? = null

    /**
     * Path of the visible page, used by the work-circle and problem share actions.
     */
    private var mWaterImgPath: String? = null



    /**
     * Reads the intent extras; PHOTO_INDEX defaults to 0 when absent, as with the single-path
     * launchActivity.
     */
    override fun initToolBar() {
        super.initToolBar()
        Log.v("zxb", "ShowPhotoActivity")
        title = getString(R.string.show_photo_title)
        mPathList = intent.getStringArrayListExtra(PHOTO_PATH)
        mChoosedIndex = intent.getIntExtra(PHOTO_INDEX, 0)
    }

    /**
     * mBinding is lateinit, so any access before this runs throws.
     */
    override fun provideViewBindingView(): View {
        mBinding = ActivityShowPhotoBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun addEvents() {
        mBinding!!.picModifyPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {

            }

            // For example, swiping to the third of five pages gives arg0 = 2, title "3/5", and the
            // third path.
            override fun onPageSelected(arg0: Int) {
                mChoosedIndex = arg0
                title = (mChoosedIndex + 1).toString() + "/" + mPathList?.size
                mWaterImgPath = mPathList?.get(mChoosedIndex)
            }

            override fun onPageScrollStateChanged(arg0: Int) {

            }
        })
    }

    override fun initViews() {
        mTitleStr = getString(R.string.app_name)
        mTextStr = getString(R.string.photo_share)

        initBottomSheetDialog()
        mBinding!!.picModifyPager.adapter = MyPagerAdapter()
        // Same title format as onPageSelected, so the first page shown already has a title.
        title = (mChoosedIndex + 1).toString() + "/" + mPathList?.size
        // mChoosedIndex must be a valid index into mPathList here, or get throws.
        mWaterImgPath = mPathList?.get(mChoosedIndex)
        // Jumps to the start page without a scroll animation.
        mBinding!!.picModifyPager.setCurrentItem(mChoosedIndex, false)
        onViewClicked()
    }

    /**
     * Builds a cancelable bottom sheet from the bsdialog_water_camera layout.
     */
    private fun initBottomSheetDialog() {
        mBSDialogMoreOperation = BottomSheetDialog(this)
        val container = getLayoutInflater().inflate(R.layout.bsdialog_water_camera, null, false)
        container.findViewById<TextView>(R.id.tv_go_picture_center).setOnClickListener { }
        mBSDialogMoreOperation?.setContentView(container)
        mBSDialogMoreOperation?.setCancelable(true)
    }

    override fun createPresenter(): ShowPhotoPresenter {
        return ShowPhotoPresenter()
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onSuccess() {

    }

    override fun onError(error: String) {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_water_camera_share, menu)
        return true
    }

    /**
     * Falls through to the base handler even after sharing, so other items keep their default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_share) {
            showShareDialog()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Listener for SharePhotoDialog: QQ and WeChat share the title, text and mUrl, while work
     * circle sends mUrl as a one-item photo list.
     */
    private val mLister: SharePhotoDialog.SharePhotoDialogListener = object : SharePhotoDialog.SharePhotoDialogListener {
        override fun onShareQQ() {
            ShareUtils.shareAction(
                    this@ShowPhotoActivity,
                    SHARE_MEDIA.QQ,
                    mTitleStr,
                    mTextStr,
                    mUrl
            )
        }

        override fun onShareWeChat() {
            ShareUtils.shareAction(
                    this@ShowPhotoActivity,
                    SHARE_MEDIA.WEIXIN,
                    mTitleStr,
                    mTextStr,
                    mUrl
            )
        }

        override fun onShareWorkCircle() {
            val photoList = ArrayList<String>()
            photoList.clear()
            photoList.add(mUrl)

            IntentUtils.goToCreateHandoverBook(this@ShowPhotoActivity, "", photoList)
        }

        override fun onShareProblem() {

        }
    }

    /**
     * Opens the picture center with 2 passed through setWaterCameraIntentData.
     */
    private fun onViewClicked() {
        mBinding!!.ayShowPhotoMoreOperation.setOnClickListener {
            val mIntent = Intent(this@ShowPhotoActivity, PictureCenterHomeActivity::class.java)
            PictureCenterHomeActivity.setWaterCameraIntentData(mIntent, 2)
            startActivity(mIntent)
        }
    }



    override fun onAllDownloadEnd() {

    }

    /**
     * Tells the user where the downloaded picture was saved, using the fixed download folder
     * rather than the given path.
     */
    override fun onPicDownloadFinish(path: String) {
        CommonUtils.showLongToast(
                this@ShowPhotoActivity,
                getString(R.string.pic_center_str_download_to_album_finish, Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        )
    }

    /**
     * Dismissing the dialog cancels the presenter's download tasks for mUrl; nothing happens if
     * there is no presenter.
     */
    override fun onDismiss(dialog: DialogInterface) {
        getPresenter()?.cancleAllDownLoadTask(mUrl)
    }

    override fun onFail() {}

    override fun onError() {}


    /**
     * Inflates a new zoomable view for each page; the view itself is the page key, so
     * isViewFromObject compares by identity.
     */
    private inner class MyPagerAdapter : PagerAdapter() {
        var layoutInflater: LayoutInflater? = LayoutInflater.from(this@ShowPhotoActivity)

        override fun getCount(): Int {
            // Zero pages when there is no path list.
            return if (mPathList != null) mPathList!!.size else 0
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            return arg0 === arg1
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent, so the root's layout params are not applied, and the view
            // is then added to the container by hand.
            val view = layoutInflater!!.inflate(R.layout.pager_item_water_camera, null) as View
            val photoView = view
                    .findViewById<PhotoView>(R.id.pager_item_water_camera_image)
            // Zoom is limited to 1x through 2.5x, and each page starts at 1x.
            photoView.setMinimumScale(1f)
            photoView.setMaximumScale(2.5f)
            photoView.setScale(1f)
            // The pager asks only for positions below getCount, so the index is in range.
            val path = if (mPathList != null) mPathList!![position] else null
            ImageLoader.load(this@ShowPhotoActivity, path, photoView)
            container.addView(view)
            view.tag = position
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView(`object` as View)
        }
    }

    private fun showShareDialog() {
        // Captured only once, so later shares reuse the first snapshot even after the user has
        // swiped.
        if (mBitmap == null) {
            mBitmap = BitmapUtils.getViewBitmap(mBinding.picModifyPager)
        }

        val map = ShareUtils.getTotalShowMap(true)
        // The work-circle and problem entries appear only when the user has the matching
        // privilege.
        map.isWORKCIRCLE = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")
        map.isPROBLEM = LoginUtils.isPrivileges("PROBLEM")
        ShareModeBar.showShareMode(this@ShowPhotoActivity,
                map, 10006,"", mBitmap, "", "", "",
                object : OnShareModeBarClickCallback() {
                    override fun onWorkCircleClick() {
                        // Throws if mWaterImgPath is null, which happens when the path list was
                        // missing.
                        IntentUtils.goToCreateHandoverBookLocal(this@ShowPhotoActivity, "", mWaterImgPath!!)
                    }

                    override fun onProblemClick() {
                        val bundle = Bundle()
                        // Hands the current path to the problem-creation screen through the
                        // router.
                        bundle.putString("INTENT_IMAGE_URL", mWaterImgPath)
                        bundle.putInt("INTENT_SOURCE_TYPE", 4)
                        OvoRouter.build("/libproblem/ProblemQuickCreateActivity").with(bundle).navigation()
                    }

                }, null
        )
    }

    /**
     * Forwards results to UMShareAPI so the share SDK can complete its callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release()
    }

    companion object {

        private const val PHOTO_PATH = "photo_path"
        private const val PHOTO_DATA = "photo_data"
        private const val PHOTO_INDEX = "photo_index"
        private const val TAG = "ShowPhotoActivity"

        /**
         * Wraps one path into a one-item list (a null path gives a null extra) and sets no index,
         * so the viewer opens at page 0.
         */
        fun launchActivity(context: Context, path: String?, beans: WaterCameraBean?) {
            val intent = Intent(context, ShowPhotoActivity::class.java)
            intent.putStringArrayListExtra(PHOTO_PATH, path?.let { arrayListOf(it) })
            intent.putExtra(PHOTO_DATA, beans as Serializable?)
            // NEW_TASK allows starting from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * index should lie within pathList, because initViews reads that element directly.
         */
        fun launchActivity(context: Context, pathList: ArrayList<String>?, index: Int) {
            val intent = Intent(context, ShowPhotoActivity::class.java)
            intent.putStringArrayListExtra(PHOTO_PATH, pathList)
            intent.putExtra(PHOTO_INDEX, index)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
