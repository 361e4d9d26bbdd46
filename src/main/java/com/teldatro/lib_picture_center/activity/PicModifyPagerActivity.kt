/*
 * Shows the pictures passed in the launching intent as a swipeable, zoomable pager and offers
 * actions on the shown item: delete, share, download, add to another album, send to a problem or
 * handover book, and play its device's video. onCreate reads the extras into mListData, mPosition
 * and the origin flags before calling super.onCreate. initViews builds MyPagerAdapter and picks
 * visible controls and the source type from the INTENT_FROM value, and addEvents wires the
 * buttons. mPosition is the shared cursor: the page-change listener moves it and the click
 * handlers read the current item through it. The presenter reports back through the IPicModifyView
 * and OnPicDownloadListener callbacks, and closing the download dialog cancels a download still
 * running.
 */
package com.teldatro.lib_picture_center.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.teldatro.common.Constants
import com.teldatro.event.picture.DeletePicEvent
import com.teldatro.event.picture.DvcPicChanged
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.photoview.PhotoView
import com.teldatro.framework.widgets.ActionSheet
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.databinding.ActivityPicModifyPagerBinding
import com.teldatro.lib_picture_center.presenter.PicModifyPresenter
import com.teldatro.lib_picture_center.widget.view.BottomPicDelectDialog
import com.teldatro.lib_picture_center.widget.view.PiccenterDownloadDialog
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageCallback
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.piccenter.SendToPromblemInfoModel
import com.teldatro.model.ungroup.Pictures
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.ui.base.mvp.view.IPicModifyView
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.StateView
import com.socks.library.KLog
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PicModifyPagerActivity : BaseMvpBindingActivity<IPicModifyView, PicModifyPresenter, ActivityPicModifyPagerBinding>(), IPicModifyView, OnPicDownloadListener, DialogInterface.OnDismissListener {

    /**
     * Holds the single picture of the current download; it is assigned only in the
     * storage-permission success path, which also sets isDownloading, so the cancel calls that
     * read it only run after it exists.
     */
    private lateinit var downLoadMap: HashMap<String, Pictures>
    /**
     * A new dialog is made for each download tap, with this activity as its dismiss listener.
     */
    private var piccenterDownloadDialog: PiccenterDownloadDialog? = null
    /**
     * Counts files finished in the current download batch; the batch holds one picture, so it
     * completes at 1 and is reset to 0.
     */
    var index: Int = 0
    /** True while a download is running. */
    private var isDownloading = false
    /**
     * Built in onCreate; confirming it deletes the item at mPosition as read at confirm time, so
     * it follows paging.
     */
    lateinit var bottomDialog: BottomPicDelectDialog
    /**
     * Dismissed on both the delete success and failure callbacks; cancelling it closes the
     * activity.
     */
    private var mMaterialDialog: MaterialLoadingDialog? = null
    /**
     * Index into mListData of the page on screen; starts at INTENT_IMAGE_POS and is updated by
     * onPageSelected.
     */
    internal var mPosition: Int = 0
    private var title: String? = null
    private var mAlbumId: Int = 0
    /**
     * Bitmaps keyed by adapter position, added when a page's image loads and removed in
     * destroyItem, so it only covers pages the ViewPager currently keeps.
     */
    internal val mCachedBitmap: MutableMap<Int, Bitmap> = HashMap()
    private var myPagerAdapter: MyPagerAdapter? = null
    /**
     * Replaced in initViews according to the origin; sent with shares and with the problem bundle.
     */
    internal var mSourceType = SOURCE_TYPE_SNAPSHOT
    /**
     * With extras present, a missing INTENT_FROM becomes "", which matches no branch in initViews,
     * so the title is not set and mSourceType keeps SOURCE_TYPE_SNAPSHOT.
     */
    private var mWhichFrom: String = "INTENT_FROM_RANDOM_CHECK"
    /**
     * The items paged through; each handler indexes it by mPosition, so the position must stay
     * within its size.
     */
    internal var mListData: List<ShakeCheckEntity> = ArrayList()
    /**
     * 判读上次更新哪个图片
     */
    private var curUpdatePager = -1
    /**
     * Read from isFromPictureTable, which Bundle.getBoolean gives as false when absent; it sets
     * the share flag and whether Add is shown.
     */
    private var isAddToOtherAlbum = true

    override fun createPresenter(): PicModifyPresenter {
        return PicModifyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (bundle != null) {
            title = bundle.getString("DAY")
            mPosition = bundle.getInt("INTENT_IMAGE_POS")
            mWhichFrom = bundle.getString("INTENT_FROM") ?: ""
            // When extras exist this key must hold the list, since a missing value cannot be cast
            // to a non-null List.
            mListData = bundle.getSerializable("INTENT_IMAGE_TAG") as List<ShakeCheckEntity>
            mAlbumId = bundle.getInt("album_id")
            isAddToOtherAlbum = bundle.getBoolean("isFromPictureTable")
        }
        // Extras are read first so the fields already hold the intent values during the base class
        // set-up.
        super.onCreate(savedInstanceState)
        try {
            bottomDialog = BottomPicDelectDialog(this) {
                presenter.deletePic(this@PicModifyPagerActivity, mListData[mPosition].id)
            }

            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(this)
            }
            // Cancelling this dialog, for example with back, finishes the activity.
            mMaterialDialog!!.setMessage(this.getString(R.string.being_deleted)).setCancelable(true).setOnCancelListener { finish() }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    /**
     * Dispatches on view identity; picModifyDelete and the four share-bar views are registered
     * with this listener in addEvents.
     */
    override fun onClick(view: View) {
        if (view == binding.picModifyDelete) {
            bottomDialog.showDialog()
        } else if (view == binding.sharetoalbum.sharealbumIvShare) {
            // Describes the shown item for the presenter's share flow with the fixed type 90 and
            // the current source type.
            val sendToPromblemInfoModel = SendToPromblemInfoModel()
            sendToPromblemInfoModel.url = mListData[mPosition].picUrl
            sendToPromblemInfoModel.id = mListData[mPosition].id
            sendToPromblemInfoModel.position = mPosition
            sendToPromblemInfoModel.sourceType = mSourceType
            sendToPromblemInfoModel.deviceId = mListData[mPosition].devicesId
            sendToPromblemInfoModel.inspectionItemId = mListData[mPosition].inspectionItemId
            sendToPromblemInfoModel.inspectionItemName = mListData[mPosition].inspectionItemName
            sendToPromblemInfoModel.depId = mListData[mPosition].shopId
            sendToPromblemInfoModel.type = 90
            // A one-entry map keyed by the item id, in the same shape the presenter takes for
            // multi-selection.
            val selectedMap = HashMap<String, Pictures>()
            val pictures = Pictures()
            pictures.id = mListData[mPosition].id.toString()
            pictures.setThumbnailUrl(mListData[mPosition].url)
            pictures.setPhotoUrl(mListData[mPosition].picUrl)
            pictures.setDeviceId(mListData[mPosition].devicesId)
            pictures.setDepId(mListData[mPosition].shopId.toString())
            selectedMap[mListData[mPosition].id] = pictures
            // The two calls differ only in the boolean, which follows isAddToOtherAlbum; the
            // bitmap is null if the current page's image has not loaded yet.
            if (isAddToOtherAlbum) {
                presenter.sharePics(this, true, sendToPromblemInfoModel, selectedMap, 0, myPagerAdapter!!.getItemBitmap(mPosition))
            } else {
                presenter.sharePics(this, false, sendToPromblemInfoModel, selectedMap, 0, myPagerAdapter!!.getItemBitmap(mPosition))
            }
        } else if (view == binding.sharetoalbum.sharealbumIvDownload) {
            val requestPermissionReason = getString(com.teldatro.lib_common.R.string.request_access_download_storage_reason)
            // Requests both storage permissions; only the success callback starts a download.
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, requestPermissionReason, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    val pictures = Pictures()
                    pictures.setId(mListData[mPosition].id)
                    pictures.setThumbnailUrl(mListData[mPosition].url)
                    pictures.setPhotoUrl(mListData[mPosition].picUrl)
                    // A fresh map each time, so the batch always holds exactly the current
                    // picture.
                    downLoadMap = HashMap()
                    downLoadMap[mListData[mPosition].id] = pictures
                    piccenterDownloadDialog = PiccenterDownloadDialog(this@PicModifyPagerActivity)
                    piccenterDownloadDialog?.show()
                    piccenterDownloadDialog?.setOnDismissListener(this@PicModifyPagerActivity)
                    // Progress starts as 0 of 1 files at 0 percent.
                    piccenterDownloadDialog?.setContent(getString(R.string.pic_center_download_content, 0, 1), 0)
                    // Set before the download starts, so a dismissal from here on is treated as a
                    // cancel in onDismiss.
                    isDownloading = true
                    presenter?.downloadPics(downLoadMap, this@PicModifyPagerActivity)
                }

                // Stores the refusal as JSON under its permission type key and shows the storage
                // message only when permissionStatus is 1.
                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                    val permissionName = permissionEntity?.permissionType
                    val permissionEntityStr = JsonUtil.objectToJson(permissionEntity)
                    permissionName?.let { EasyDataStore.putData(mContext, permissionName, permissionEntityStr) }
                    if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                        CommonUtils.showToast(mContext, getString(R.string.no_storage_info))
                    }
                }

                override fun permissionRequestCancel() {

                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else if (view == binding.sharetoalbum.sharealbumTvAdd) {// 添加到其他相册
            // Only the id matters here: the entry is an empty Pictures keyed by the item id,
            // passed with the current album id.
            val mSelectedMap = HashMap<String, Pictures>()
            mSelectedMap[mListData[mPosition].id] = Pictures()
            presenter.addToMyAlbum(mSelectedMap, this, PicCenterMyAlbumActivity::class.java, mAlbumId)
        } else if (view == binding.sharetoalbum.ivDelete) {
            // This branch only retitles the delete dialog with the confirmation text; it does not
            // open it.
            val deleteFileText = getString(R.string.sure_delete_pic)
            bottomDialog.updateTitle(deleteFileText)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Wires the top buttons, the pager's page tracking and the share-bar views.
     */
    override fun addEvents() {
        KLog.i(TAG, "add Events!!!")
        binding.picModifyDownload.setOnClickListener {
            // Saves url, not picUrl, so it gets whichever image the item currently points at; url
            // becomes picUrl once the full picture was loaded.
            val picValue = mListData[mPosition].url
            if (!TextUtils.isEmpty(picValue)) {
                ImageLoader.download(this, picValue, object : ImageDownloadCallback {
                    override fun onSuccess(resource: Bitmap?) {
                        if (resource != null) {
                            // Saves as a new PNG under the DCIM download path; a null bitmap saves
                            // nothing and shows no toast.
                            val fileName = StorageUtils.createFileName("png")
                            StorageUtils.saveBitmap(this@PicModifyPagerActivity, fileName, Constants.Path.IMAGE_DOWNLOAD_DCIM, resource)
                            CommonUtils.showToast(this@PicModifyPagerActivity, getString(R.string.picture_saved_to_album))
                        }
                    }
                })
            }
        }
        binding.picModifyShare.setOnClickListener {
            KLog.i(TAG, "share click!!!")
            val actionSheet = ActionSheet.createBuilder(this, supportFragmentManager)
            actionSheet.setCancelButtonTitle(getString(R.string.cancel))
            // Button index 0 is send-to-problem and index 1 is the work-circle share, matching the
            // when branches below.
            actionSheet.setOtherButtonTitles(getString(R.string.send_to_problem), getString(R.string.pic_center_str_share_workcircle))
            actionSheet.setCancelableOnTouchOutside(true)
            actionSheet.setListener(object : ActionSheet.ActionSheetListener {
                override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {
                    when (index) {
                        0 -> {
                            // Opens quick problem creation with the current item's url, id, shop
                            // name, position and source type.
                            val bundle = Bundle()
                            bundle.putString("INTENT_IMAGE_URL", mListData[mPosition].url)
                            bundle.putString("INTENT_IMAGE_ID", mListData[mPosition].id)
                            bundle.putString("INTENT_SHOP_NAME", mListData[mPosition].shopName)
                            bundle.putInt("INTENT_IMAGE_POS", mPosition)
                            bundle.putInt("INTENT_SOURCE_TYPE", mSourceType)
                            OvoRouter.build("/libproblem/ProblemQuickCreateActivity").with(bundle).navigation()
                        }
                        1 -> {
                            // The handover book gets a single-picture list holding the current
                            // url.
                            val pictures = ArrayList<String>()
                            pictures.add(mListData[mPosition].url)
                            IntentUtils.goToCreateHandoverBook(this@PicModifyPagerActivity, "", pictures, 0)
                        }
                    }
                }

                override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {
                }
            })
            actionSheet.show()
        }
        binding.picModifyPlay.setOnClickListener { readyGo2Play(mPosition) }
        binding.picModifyDelete.setOnClickListener(this)
        // view pager scroll change
        binding.picModifyPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Keeps mPosition in step with swiping and shows a 1-based counter, e.g. position 2 of
            // 5 items shows "3/5".
            override fun onPageSelected(position: Int) {
                mPosition = position
                setTitle((mPosition + 1).toString() + "/" + mListData.size)
            }
        })
        binding.sharetoalbum.sharealbumIvShare.setOnClickListener(this)
        binding.sharetoalbum.sharealbumIvDownload.setOnClickListener(this)
        binding.sharetoalbum.sharealbumTvAdd.setOnClickListener(this)
        binding.sharetoalbum.ivDelete.setOnClickListener(this)
    }

    override fun initViews() {
        // The delete icon is shown only with the PHOTO_MANAGE_DEL privilege.
        if (!LoginUtils.isPrivileges("PHOTO_MANAGE_DEL")) {
            binding.sharetoalbum.ivDelete.visibility = View.GONE
        } else {
            binding.sharetoalbum.ivDelete.visibility = View.VISIBLE
        }
        // A new adapter each call, so calling initViews again rebuilds every page from mListData.
        myPagerAdapter = MyPagerAdapter()
        binding.picModifyPager.adapter = myPagerAdapter
        // Jumps to the start item without animation.
        binding.picModifyPager.setCurrentItem(mPosition, false)
        // Each known origin sets the counter title and source type; only random check uses
        // SOURCE_TYPE_SHAKE and shows play, and picture center swaps the bottom controller for the
        // share bar.
        when (mWhichFrom) {
            "INTENT_FROM_SNAPSHOT" -> {
                setTitle((mPosition + 1).toString() + "/" + mListData.size)
                mSourceType = SOURCE_TYPE_SNAPSHOT
                binding.picModifyPlay.visibility = View.GONE
            }
            "INTENT_FROM_PICTURE_CENTER" -> {
                setTitle((mPosition + 1).toString() + "/" + mListData.size)
                mSourceType = SOURCE_TYPE_SNAPSHOT
                binding.picModifyPlay.visibility = View.GONE
                binding.picCenterIlBottom.visibility = View.VISIBLE
                if (!ShareUtils.hasShareKey()) {// 没有分享 key 时隐藏分享按钮
                    binding.sharetoalbum.sharealbumIvShare.visibility = View.GONE
                }
                if (!isAddToOtherAlbum) {
                    binding.sharetoalbum.sharealbumTvAdd.visibility = View.INVISIBLE
                }
                binding.picModifyBottomController.visibility = View.GONE
            }
            "INTENT_FROM_RANDOM_CHECK" -> {
                setTitle((mPosition + 1).toString() + "/" + mListData.size)
                mSourceType = SOURCE_TYPE_SHAKE
                binding.picModifyPlay.visibility = View.VISIBLE
            }
            "INTENT_FROM_PROBLEAM_OPERATE" -> {
                setTitle((mPosition + 1).toString() + "/" + mListData.size)
                mSourceType = SOURCE_TYPE_SNAPSHOT
                binding.picModifyPlay.visibility = View.GONE
                binding.picModifyShare.visibility = View.GONE
            }
        }
    }

    /**
     * Called when the presenter's delete succeeds; DeletePicEvent is posted before finish so
     * subscribers can refresh.
     */
    override fun delectPic() {
        mMaterialDialog!!.dismiss()
        bottomDialog.dismissDialog()
        ToastUtil.showToast(this, getString(R.string.delete_success))
        EventBus.getDefault().post(DeletePicEvent())
        finish()
    }

    /**
     * Delete failed: closes both dialogs and shows the error, leaving the viewer open.
     */
    override fun onFailure(error: String) {
        mMaterialDialog!!.dismiss()
        bottomDialog.dismissDialog()
        ToastUtil.showToast(this, error)
    }

    /**
     * if there is image changed notify it
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DvcPicChanged?) {
        if (event != null && event.imagePath != null && !TextUtils.isEmpty(event.imagePath)) {
            mListData[mPosition].url = "file://" + event.imagePath
            initViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    /**
     * One page per item in mListData; each page view is its own key object and is tagged with its
     * position.
     */
    private inner class MyPagerAdapter : PagerAdapter() {
        var layoutInflater: LayoutInflater?

        init {
            this.layoutInflater = LayoutInflater.from(this@PicModifyPagerActivity)
        }

        override fun getCount(): Int {
            return mListData.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent; it is attached to the container further down.
            val view = layoutInflater!!.inflate(R.layout.pager_item_gallery, null)
            val image = view.findViewById(R.id.pager_item_gallery_image) as PhotoView
            val stateView = view.findViewById(R.id.pager_item_gallery_progress) as StateView
            val button = view.findViewById(R.id.pic_modify_showoriginalimage) as Button
            val mProgressBar = view.findViewById(R.id.common_loading_progress) as ProgressBar
            val title = view.findViewById(R.id.water_title_tv) as TextView
            // Zoom is limited to 1x through 2.5x and each page opens at 1x.
            image.setMinimumScale(1.0f)
            image.setMaximumScale(2.5f)
            image.setScale(1.0f)
            mProgressBar.visibility = View.VISIBLE
            // On Wi-Fi the item is switched to its full picture in mListData itself, so later
            // shares and downloads also use picUrl.
            if (NetUtils.isWifiConnected(container.context)) {
                mListData[position].setPicState(true)
                mListData[position].setUrl(mListData[position].picUrl)
            }
            val picValue = mListData[position].url
            // set title as item name
            if (mListData[position].name != null) {
                title.text = mListData[position].name
            } else {
                title.text = resources.getString(R.string.other)
            }
            // No url leaves the page in its empty state with the image hidden.
            if (picValue != null && !TextUtils.isEmpty(picValue)) {
                stateView.showContent()
                // load image and cache its bitmap
                ImageLoader.load(this@PicModifyPagerActivity, picValue, image, object : ImageCallback {
                    override fun onSuccess(resource: Bitmap?) {
                        // Cached so getItemBitmap can hand the shown image to the share flow.
                        mCachedBitmap[position] = resource!!
                        mProgressBar.visibility = View.GONE
                        // The original-image button shows only when a picUrl exists and the item
                        // has not been switched to it yet.
                        if (!TextUtils.isEmpty(mListData[position].picUrl) && mListData[position].isPicState) {
                            button.visibility = View.GONE
                        } else if (!TextUtils.isEmpty(mListData[position].picUrl) && !mListData[position].isPicState) {
                            button.visibility = View.VISIBLE
                        }
                    }

                    override fun onError() {
                    }

                    override fun onStart() {
                        mProgressBar.visibility = View.VISIBLE
                    }
                })
            } else {
                stateView.showEmpty()
                image.visibility = View.GONE
            }
            container.addView(view)
            // The tag is the position that getItemPosition compares with curUpdatePager.
            view.tag = position
            // Switches this item to its full picture, then notifyDataSetChanged makes
            // getItemPosition return POSITION_NONE for the tagged page, so only that page is
            // destroyed and rebuilt with picUrl.
            button.setOnClickListener {
                curUpdatePager = mPosition
                mListData[position].setPicState(true)
                mListData[position].setUrl(mListData[position].picUrl)
                binding.picModifyPager.adapter!!.notifyDataSetChanged()
            }
            return view
        }

        /**
         * Pages whose tag differs from curUpdatePager keep their views; only the matching one is
         * recreated.
         */
        override fun getItemPosition(`object`: Any): Int {
            val view = `object` as View
            return if (curUpdatePager == view.tag as Int) {
                PagerAdapter.POSITION_NONE
            } else {
                PagerAdapter.POSITION_UNCHANGED
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Dropping the bitmap keeps the cache limited to live pages, so shares of a rebuilt
            // page wait for its reload.
            mCachedBitmap.remove(position)
            container.removeView(`object` as View)
        }

        /**
         * Returns null when nothing is cached or the position has no loaded bitmap.
         */
        fun getItemBitmap(position: Int): Bitmap? {
            return if (mCachedBitmap.size > 0) {
                mCachedBitmap[position]
            } else null
        }
    }

    private fun readyGo2Play(position: Int) {
        val deviceId = mListData[position].devicesId
        KLog.i(TAG, "readyGo2Play($position) deviceID:$deviceId ~")
        // Opens video for the item's device, passing the position and shop name with fixed mode
        // and origin values.
        CommonIntentUtils.goToPlayVideo(this, deviceId, "VIDEO_NORMAL", position, mListData[position].shopName,
                "INTENT_FROM_MINE", null)
    }

    override fun afterDownloadPics() {

    }

    override fun onError(error: String) {
    }

    /**
     * Each finished file is added to the album; with a one-picture batch the first finish
     * completes it.
     */
    override fun onPicDownloadFinish(filePath: String) {
        index++
        FileUtils.updateAlbum(this, filePath)
        if (index == 1) {
            // Remaining tasks for the batch are cancelled before the counters are reset.
            presenter?.cancleAllDownLoadTask(downLoadMap)
            // isDownloading is reset before dismissing, so onDismiss does not cancel the tasks
            // a second time.
            index = 0
            isDownloading = false
            // Shows 100 percent and the finished text, then closes the dialog.
            piccenterDownloadDialog?.setContent(getString(R.string.pic_center_download_finish), 100)
            piccenterDownloadDialog?.dismiss()
            CommonUtils.showLongToast(this, getString(R.string.pic_center_str_download_to_album_finish, Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH))
        }
    }

    override fun onAllDownloadEnd() {
    }

    override fun afterShareToWorkCircle() {

    }

    /**
     * Also resets index so the next download counts from zero.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // A set isDownloading at dismissal means the dialog was closed part-way through a
        // download, so the remaining tasks are cancelled.
        if (isDownloading) {
            presenter?.cancleAllDownLoadTask(downLoadMap)
            index = 0
            isDownloading = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the share library so its share flow can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun titleMiddle(): Boolean {
        return true
    }

    override fun canBack(): Boolean {
        return true
    }

    override fun dealClickAction(v: View) {
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onNetDisconnected() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun getIntentData(bundle: Bundle) {
    }

    companion object {

        /**
         * Used as the log tag and as the analytics page name.
         */
        val TAG = "PicModifyPagerActivity"
        const val SOURCE_TYPE_SHAKE = 2// 摇一摇抽查
        const val SOURCE_TYPE_SNAPSHOT = 3// 实时监控
    }
}
