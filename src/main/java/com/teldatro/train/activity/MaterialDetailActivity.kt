/*
 * Displays one locally stored training material, picked by an integer type, and lets the user like
 * and rate it. getIntentData reads the id, title, type and file path from the launch bundle.
 * initViews then sends that one path to a local-file reader fragment, an image view or a player
 * fragment. Comment data takes a round trip through the presenter: getMaterialCommentSuccess
 * caches the result in mComment, the like and rating listeners read that cache to build updates,
 * and every update callback fetches the comment again. So the on-screen counts always come from
 * the latest fetch.
 */
package com.teldatro.train.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.davemorrissey.labs.subscaleview.ImageSource
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.libwebx5.WebX5LocalFileFragment
import com.teldatro.model.train.MaterialDetailInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMaterialDetailBinding
import com.teldatro.train.fragment.TrainKnowledgePlayerFragment
import com.teldatro.train.iview.IMaterialDetailView
import com.teldatro.train.presenter.MaterialDetailPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils

class MaterialDetailActivity : BaseMvpActivity<IMaterialDetailView, MaterialDetailPresenter>(), IMaterialDetailView {

    private lateinit var mBinding: ActivityMaterialDetailBinding
    private var materialId = 0
    private var title: String? = ""
    // 0 -- 文档 1 -- 图片 2 -- 视频 3 -- 音频
    private var materialType = 0
    /**
     * Assigned only when getIntentData receives a non-null bundle; initViews reads it in every
     * branch of the type switch.
     */
    private lateinit var localPath: String
    /**
     * Kept as fields so onPause and onDestroy can reach whichever fragment initViews created; both
     * stay null for images or an empty path.
     */
    private var reader: WebX5LocalFileFragment? = null
    private var player: TrainKnowledgePlayerFragment? = null
    /**
     * Null until the first successful fetch, so the like and rating listeners do nothing before
     * then.
     */
    private var mComment: MaterialDetailInfo? = null

    override fun createPresenter(): MaterialDetailPresenter {
        return MaterialDetailPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.apply {
            materialId = getInt(MATERIAL_ID, 0)
            title = getString(TITLE, "")
            materialType = getInt(DETAIL_TYPE, 0)
            // getString can still return null for a key stored with a null value, and orEmpty
            // turns that into an empty string for the non-null lateinit field.
            localPath = getString(LOCAL_PATH, "").orEmpty()
        }
    }

    override fun addContentView() {
        mBinding = ActivityMaterialDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        mBinding.toolbarFileReader.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.sales_top_back_button))
        mBinding.toolbarFileReader.setNavigationOnClickListener {
            finish()
        }
        mBinding.toolbarFileReader.title = ""
        // strip the file extension from the title
        mBinding.tvTitle.text = title?.run {
            // Only the last dot counts, e.g. "guide.v2.pdf" shows as "guide.v2", a name without a
            // dot is shown unchanged, and ".pdf" becomes empty.
            val index = this.lastIndexOf(".")
            if (index >= 0) this.substring(0, index) else this
        }

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_171717)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.color_171717)
            .navigationBarDarkIcon(false)
            .init()

        when (materialType) {
            // In the fragment branches nothing is added when the path is empty, which leaves the
            // container visible but blank.
            0 -> {
                mBinding.flMaterialContainer.visibility = View.VISIBLE
                mBinding.llPhotoContainer.visibility = View.GONE
                if (!TextUtils.isEmpty(localPath)) {
                    reader = WebX5LocalFileFragment(localPath)
                    addFragment(R.id.fl_material_container, reader!!, false)
                    showFragment(reader!!)
                }
            }
            1 -> {

                mBinding.flMaterialContainer.visibility = View.GONE
                mBinding.llPhotoContainer.visibility = View.VISIBLE
                var options: BitmapFactory.Options = BitmapFactory.Options()
                // Reads only the image size without allocating a bitmap, so even a huge file costs
                // little here; if decoding fails, outHeight stays non-positive and the image goes
                // to the photo view.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(localPath, options)
                // very tall images are shown with the subsampling view
                if (options.outHeight > 5000) {
                    mBinding.longImageView.visibility = View.VISIBLE
                    mBinding.pvMaterialPhoto.visibility = View.GONE
                    mBinding.longImageView.setMinimumScaleType(3)
                    mBinding.longImageView.minScale = 1.0f
                    mBinding.longImageView.maxScale = 10.0f
                    mBinding.longImageView.setImage(ImageSource.uri(localPath))
                    // In both image views a single tap closes the screen.
                    mBinding.longImageView.setOnClickListener {
                        finish()
                    }
                    mBinding.longImageView.setDoubleTapZoomScale(2.5f)
                } else {
                    mBinding.longImageView.visibility = View.GONE
                    mBinding.pvMaterialPhoto.visibility = View.VISIBLE
                    mBinding.pvMaterialPhoto.setMinimumScale(1f)
                    mBinding.pvMaterialPhoto.setMaximumScale(2.5f)
                    mBinding.pvMaterialPhoto.scale=1f
                    mBinding.pvMaterialPhoto.setOnViewTapListener { _, _, _ ->
                        finish()
                    }
                    if (!TextUtils.isEmpty(localPath)) {
                        GlideUtils.create(this, localPath, mBinding.pvMaterialPhoto)
                    }
                }

            }
            2 -> {
                mBinding.flMaterialContainer.visibility = View.VISIBLE
                mBinding.llPhotoContainer.visibility = View.GONE
                if (!TextUtils.isEmpty(localPath)) {
                    player = TrainKnowledgePlayerFragment(localPath, 1)
                    addFragment(R.id.fl_material_container, player!!, false)
                    showFragment(player!!)
                }
            }
            3 -> {
                mBinding.flMaterialContainer.visibility = View.VISIBLE
                mBinding.llPhotoContainer.visibility = View.GONE
                if (!TextUtils.isEmpty(localPath)) {
                    player = TrainKnowledgePlayerFragment(localPath, 0)
                    addFragment(R.id.fl_material_container, player!!, false)
                    showFragment(player!!)
                }
            }
        }
        mBinding.ivLikeStatus.setOnClickListener {
            // When CommonUtils flags a click within the 1000 window as a repeat, only a toast
            // appears and no request is sent.
            if (CommonUtils.isFastRepeatClick(1000)) {
                ToastUtil.showToast(mContext, R.string.str_click_fast)
                return@setOnClickListener
            }
            mComment?.run {
                // Sends the opposite of the cached like state, 0 when currently liked and 1
                // otherwise, with -1 in the rating slot; the rating listener instead puts -1 in
                // the like slot.
                if (isLike == 1) {
                    presenter.updateMaterialComment(this@MaterialDetailActivity, id, materialId, -1, 0)
                } else {
                    presenter.updateMaterialComment(this@MaterialDetailActivity, id, materialId, -1, 1)
                }
            }
        }

        // Fires on every rating change and sends the star count truncated to an Int, e.g. 3.5
        // becomes 3.
        mBinding.rbSatisfaction.setOnRatingChangeListener { ratingCount ->
            mComment?.run {
                presenter.updateMaterialComment(this@MaterialDetailActivity, id, materialId, ratingCount.toInt(), -1)
            }
        }
        presenter.getMaterialComment(this, materialId)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onPause() {
        super.onPause()

        // Only the player is paused when the screen leaves the foreground; the document reader is
        // left alone.
        player?.apply {
            if (isPlaying()) {
                pause()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragments' onDestroy is called directly, after the activity's own teardown.
        player?.onDestroy()
        reader?.onDestroy()
    }

    override fun onClick(p0: View?) {

    }

    override fun getMaterialCommentSuccess(bean: MaterialDetailInfo?) {
        // A null result leaves the cache and the views as they were.
        bean?.run {
            mComment = this
            mBinding.rbSatisfaction.star = stars.toFloat()
            mBinding.tvLikeNum.text = likes.toString()
            if (this.isLike == 1) {
                mBinding.ivLikeStatus.setBackgroundResource(R.drawable.ico_like_train_select)
            } else {
                mBinding.ivLikeStatus.setBackgroundResource(R.drawable.ico_like_train)
            }
        }

    }

    override fun updateMaterialComment(success: Boolean) {
        // Refetches whether or not the update succeeded, so the like icon, count and stars always
        // reflect the next fetch rather than a local change.
        presenter.getMaterialComment(this, materialId)
    }

    companion object {
        /**
         * Bundle keys shared by callers that start this screen and by getIntentData; missing keys
         * fall back to 0 or an empty string.
         */
        const val MATERIAL_ID = "MATERIAL_ID"
        const val TITLE = "TITLE"
        const val DETAIL_TYPE = "DETAIL_TYPE" //  0 -- 文档 1 -- 图片 2 -- 视频 3 -- 音频
        const val LOCAL_PATH = "LOCAL_PATH"
    }
}
