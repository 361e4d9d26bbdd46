/*
 * Shows a store-rent voucher's time range and its images in a three-column grid, and lets the user
 * add images and submit them. initViews reads mStatus and mPicList, so it depends on getIntentData
 * having filled them first. Status 1 opens a read-only view with the submit button hidden, and the
 * menu's edit item switches the screen into edit mode. Submitting tags each image on an io thread,
 * uploads the images through OssUploadManager, joins the returned urls with commas and passes them
 * to the presenter. The presenter then calls upLoadSuccess, which either finishes the screen or
 * re-enables a retry.
 */
package com.teldatro.lib_store_choose.ui

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ViewInterface.IUploadVoucherView
import com.teldatro.lib_store_choose.presenter.UploadVoucherPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.handover.PicBo
import com.teldatro.oss.OssUploadCallback
import com.teldatro.oss.OssUploadManager
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * description ：上传凭证
 */
class UploadVoucherActivity : BaseMvpActivity<IUploadVoucherView, UploadVoucherPresenter>(), IUploadVoucherView {

    lateinit var tvShopTime: TextView  //店铺时间
    lateinit var storeRentPhoto: WorkCircleGridView //上传图片展示
    lateinit var tvCommit: TextView //提交

    private var singleImageSize: Int = 0
    /**
     * True puts the grid in read mode; it is set only when mStatus is 1 and is cleared by the edit
     * menu item.
     */
    private var isReadMore: Boolean = false
    private var mMenuItem: MenuItem? = null

    /**
     * Starts with the images passed in the intent, is replaced by a copy of the grid's images on
     * submit, and is replaced again by the upload result in onFinish.
     */
    var mPicList: MutableList<PicBo> = arrayListOf()

    /**
     * Stays -1 when the bundle has no VOUCHER_ID.
     */
    var mVoucherId: Int = -1 //凭证Id
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    /**
     * Only the value 1 selects read-only mode here; any other value, including the default -1,
     * allows editing.
     */
    private var mStatus: Int = -1

    /**
     * Set in doSomeThingBeforeUpload and cleared on every failure path; a successful upload
     * finishes the activity instead.
     */
    var isUploading: Boolean = false

    override fun initViews() {
        findViewById()
        initImageSize()
        initGridView()

        // Any status other than 1 shows the submit button.
        if (mStatus != 1) {
            tvCommit.visibility = View.VISIBLE
            setTitle(R.string.shop_upload_voucher)
        } else {
            tvCommit.visibility = View.GONE
            setTitle(R.string.str_look_voucher)
        }

        // For example, START_TIME "09:00" and END_TIME "18:00" display as "09:00-18:00".
        tvShopTime.text = "$mStartTime-$mEndTime"

        storeRentPhoto.isEnableVideoSelect = false

        tvCommit.setOnClickListener {
            // A tap does nothing when the grid is empty or an upload is already running.
            if (ListUtils.isEmpty(storeRentPhoto.images) || isUploading) {
                return@setOnClickListener
            }

            mPicList = storeRentPhoto.images.toMutableList()

            initDataThread()

        }
    }

    private fun initDataThread() {
        // The dialog cannot be dismissed by the user; it is closed once tagging has succeeded.
        startDialogCantDismiss(getString(R.string.dialog_wait_message))

        // Emits a single Boolean, the result of tagging the images, computed on the thread chosen
        // by subscribeOn.
        val upLoadTasks = Flowable.create<Boolean>({ integerFlowableEmitter ->
            integerFlowableEmitter.onNext(doSomeThingBeforeUpload())
        }, BackpressureStrategy.DROP)

        // Tagging runs on the io scheduler, and the result is handled on the main thread so that
        // closeDialog and toasts can touch the UI.
        upLoadTasks.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isOk ->
                    if (isOk) {
                        closeDialog()

                        // Uploads the grid's current images, which the tagging step has just
                        // tagged.
                        val ossUploadManager = OssUploadManager(this@UploadVoucherActivity, storeRentPhoto.images, object : OssUploadCallback {
                            override fun onFinish(picBos: List<PicBo>) {
                                mPicList = picBos as MutableList<PicBo>

                                val builder = StringBuilder()

                                // Each url is followed by a comma, and the call below drops the
                                // last character, so urls "a" and "b" are sent as "a,b".
                                for (bo in mPicList) {
                                    builder.append(bo.url).append(",")
                                }

                                //上传凭证
                                presenter.upLoadStoreVoucher(this@UploadVoucherActivity, mVoucherId, builder.substring(0, builder.length - 1).toString())
                            }

                            // On either failure path the uploading flag is cleared and a failure
                            // toast is shown.
                            override fun onOssInitFail(picBos: List<PicBo>) {
                                isUploading = false
                                // The toast is posted through runOnUiThread, so it runs on the
                                // main thread whichever thread delivers the callback.
                                runOnUiThread { CommonUtils.showToast(this@UploadVoucherActivity, getString(R.string.handover_submit_fail)) }
                            }

                            override fun onFail(picBos: List<PicBo>) {
                                isUploading = false
                                runOnUiThread { CommonUtils.showToast(this@UploadVoucherActivity, getString(R.string.handover_submit_fail)) }
                            }
                        })

                        // Configured on the manager before start() begins the upload.
                        ossUploadManager.setBusinessCode("teldatro-basic-platform")

                        ossUploadManager.start()
                    } else {
                        // Tagging threw an exception; the flag was already reset there, and here
                        // the failure toast is shown.
                        isUploading = false
                        CommonUtils.showToast(this@UploadVoucherActivity, getString(R.string.handover_submit_fail))
                    }
                }
    }

    private fun initImageSize() {
        //获取显示宽高
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Integer math on the screen width: for example, 1080 px gives 1080 / 3 - 50 = 310 px per
        // image.
        singleImageSize = dm.widthPixels / 3 - 50
    }

    /**
     * 初始化图片展示列表
     */
    private fun initGridView() {
        if (mStatus == 1) {
            this.isReadMore = true
        }

        // Three images per row, at most 12 images, video disabled, seeded with the images taken
        // from the intent.
        MediaDisplayManager.Builder(this)
                .row(3)
                .maxPicNum(12)
                .singleImageSize(singleImageSize)
                .isReadMode(isReadMore)
                .enableTakeVideo(false)
                .picBoList(mPicList)
                .enableVideo(false)
                .setOnImageSizeListener(object : MediaDisplayManager.IImageSizeListener{
                    override fun imageSize(size: Int) {
                        // The submit button is styled grey while the grid is empty and yellow once
                        // it holds images; the click handler checks for an empty grid on its own.
                        if (size == 0) {
                            tvCommit.setBackgroundResource(R.drawable.bg_upload_vouch)
                            tvCommit.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                        } else {
                            tvCommit.setBackgroundResource(R.drawable.common_yellow_btn_change)
                            tvCommit.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        }
                    }

                })
                .build()
                .into(storeRentPhoto)
    }

    /**
     * Binds the three views. initViews calls it before the other setup steps, which all use these
     * lateinit fields.
     */
    private fun findViewById() {
        tvShopTime = this.findViewById(R.id.tv_shop_time)
        storeRentPhoto = this.findViewById(R.id.store_rent_photo)
        tvCommit = this.findViewById(R.id.tv_commit)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_upload_voucher
    }


    override fun addEvents() {

    }

    override fun dealClickAction(view: View) {

    }

    /**
     * Sets the transition animation before delegating the navigation handling to the base class.
     */
    override fun onNavigationClick(): Boolean {
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
        return super.onNavigationClick()
    }

    override fun createPresenter(): UploadVoucherPresenter {
        return UploadVoucherPresenter()
    }

    override fun onClick(view: View) {

    }

    /**
     * Runs on the io thread and gives every grid image a tag of the form userId_nanoTime; for
     * example, user 42 gets tags such as "42_123456789".
     */
    private fun doSomeThingBeforeUpload(): Boolean {
        //给每张图片设置唯一标记
        try {
            // Marks an upload as in progress before tagging; the catch block resets it.
            isUploading = true

            if (!ListUtils.isEmpty(storeRentPhoto.images)) {
                for (bo in storeRentPhoto.images) {
                    // nanoTime is read again for each image, so the images in one batch get
                    // different tags.
                    bo.tag = cachedUser.id.toString() + "_" + System.nanoTime()
                }
            }

            return true
        } catch (e: Exception) {
            // Any exception is logged and turned into false, which the subscriber reports as a
            // submit failure.
            TLog.e("", e.toString())
            isUploading = false
            return false
        }

    }

    /**
     * 处理传递过来的值
     *
     * @param bundle 传递过来的数据
     */
    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            if (!StringUtils.isBlank(bundle.getString("UPLOAD_IMAGE_URL"))) {
                val uploadVoucherUrl = bundle.getString("UPLOAD_IMAGE_URL")

                if (!StringUtils.isBlank(uploadVoucherUrl)) {
                    // A value such as "u1,u2" becomes two PicBo entries; a single url without a
                    // comma becomes one entry. Each entry uses the url as both its thumbnail and
                    // its full image.
                    if (uploadVoucherUrl!!.contains(",")) {
                        val voucherUrlList = uploadVoucherUrl.split(",")

                        for (vu in voucherUrlList) {
                            val bo = PicBo()
                            bo.thumbUrl = vu
                            bo.url = vu

                            this.mPicList.add(bo)
                        }
                    } else {
                        val bo = PicBo()
                        bo.thumbUrl = uploadVoucherUrl
                        bo.url = uploadVoucherUrl

                        this.mPicList.add(bo)
                    }
                }
            }

            // Missing ints default to -1 and missing times default to empty strings.
            mVoucherId = bundle.getInt("VOUCHER_ID", -1)
            mStartTime = bundle.getString("START_TIME", "")
            mEndTime = bundle.getString("END_TIME", "")

            mStatus = bundle.getInt("VOUCHER_STATUS", -1)
        }

    }

    /**
     * Retitles the edit item and hides it unless mStatus is 1, so only the read-only view offers
     * editing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_store_rent, menu)
        mMenuItem = menu.findItem(R.id.action_edit)
        if (mMenuItem != null) {
            mMenuItem!!.title = getString(R.string.menu_member_ship_archives_txt)
        }

        if (mStatus != 1) {
            if (mMenuItem != null) {
                mMenuItem!!.isVisible = false
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            // Switches to edit mode: shows the submit button in its active style and rebuilds the
            // grid out of read mode. The rebuilt grid registers no size listener, so the button
            // keeps the style set here.
            this.isReadMore = false
            tvCommit.visibility = View.VISIBLE
            setTitle(R.string.shop_upload_voucher)
            tvCommit.setBackgroundResource(R.drawable.common_yellow_btn_change)
            tvCommit.setTextColor(ContextCompat.getColor(mContext, R.color.white))

            MediaDisplayManager.Builder(this)
                           .row(3)
                           .maxPicNum(12)
                           .singleImageSize(singleImageSize)
                           .isReadMode(isReadMore)
                           .enableTakeVideo(false)
                           .enableVideo(false)
                           .picBoList(mPicList)
                           .build()
                           .into(storeRentPhoto)

            // Hides the edit item so that edit mode cannot be entered again.
            if (this.mMenuItem != null) {
                mMenuItem!!.isVisible = false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the presenter. On success it returns result code 100 and closes the screen; on
     * failure it clears the flag and shows the button again so the user can retry.
     */
    override fun upLoadSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtil.showToast(mContext, R.string.str_upload_success)
            setResult(100, Intent())
            finish()
        } else {
            isUploading = false
            tvCommit.visibility = View.VISIBLE
            ToastUtil.showToast(this, R.string.upload_video_fail)
        }
    }
}
