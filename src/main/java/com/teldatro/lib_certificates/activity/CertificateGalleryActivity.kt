/*
 * Shows certificate pictures full screen, grouped by type, with one swipeable pager per selected
 * group. onCreate reads the intent extras, including a JSON list of picture groups, before calling
 * super.onCreate. initViews builds a row of type tabs when there is more than one group; each tab
 * highlights itself and rebuilds the pager from that group's picture list. While swiping, the
 * "n/total" indicator is updated and the zoom of every live page is reset. A watermark of the
 * cached user's name and phone tail is drawn behind the content.
 */
package com.teldatro.lib_certificates.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.photoview.PhotoView
import com.teldatro.framework.photoview.PhotoViewAttacher
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ActivityCertificateGalleryBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.certificate.CertificateDetailPicBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView
import com.teldatro.widget.WaterMarkBg

class CertificateGalleryActivity : ToolbarActivity() {

    private lateinit var mBinding: ActivityCertificateGalleryBinding
    private var adapter: PagerAdapter? = null
    private var mPosition = 0
    private var mGalleryPosition = 0
    /**
     * Each entry's name becomes a tab label and its piclist feeds the pager; it stays an empty
     * list unless the JSON extra is non-empty.
     */
    private var galleryList: List<CertificateDetailPicBean>? = ArrayList()
    /**
     * Picture URLs of the selected group; the adapter count and the page indicator both read it.
     */
    private var currentPicList: List<String>? = ArrayList()
    /**
     * PhotoViews the adapter has created and not yet destroyed, kept so onPageSelected can reset
     * their zoom.
     */
    private val mCacheViews: MutableList<PhotoView> = mutableListOf()
    private lateinit var title: String

    override fun addContentView() {
        mBinding = ActivityCertificateGalleryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    companion object {
        const val INTENT_IMAGE_POS = "INTENT_IMAGE_POS"
        const val INTENT_IMAGE_TAG = "INTENT_IMAGE_TAG"
        const val INTENT_GALLERY_POS = "INTENT_GALLERY_POS"
        const val TITLE = "TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        val bundle = intent.extras
        bundle?.let {
            title = it.getString(TITLE, "")
            // Used as the starting page for every group the user switches to, not only the first
            // one shown.
            mPosition = it.getInt(INTENT_IMAGE_POS)
            mGalleryPosition = it.getInt(INTENT_GALLERY_POS)
            val certificatePicsStr = it.getString(INTENT_IMAGE_TAG, "")
            if (!TextUtils.isEmpty(certificatePicsStr)) {
                // The anonymous TypeToken subclass keeps the generic
                // List<CertificateDetailPicBean> type, which is erased at runtime, so Gson builds
                // typed beans.
                val listType = object : TypeToken<List<CertificateDetailPicBean>>() {}.type
                galleryList = GsonUtils.fromJson<List<CertificateDetailPicBean>>(certificatePicsStr, listType)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        mBinding.toolbarGallery.navigationIcon = ContextCompat.getDrawable(this, R.drawable.sales_top_back_button)
        mBinding.toolbarGallery.setNavigationOnClickListener { finish() }
        mBinding.toolbarGallery.title = ""
        mBinding.tvTitle.text = title
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_171717)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.color_171717)
            .navigationBarDarkIcon(false)
            .init()

        galleryInit(mGalleryPosition)
        //生成水印
        val markStr = StringBuilder()
        // The safe call followed by toString turns a missing user or field into the text "null".
        val userPhone = LoginUtils.getCachedUser()?.tel.toString()
        val account = LoginUtils.getCachedUser()?.showName.toString()
        if (!StringUtils.isBlank(account)) {
            markStr.append(LoginUtils.getCachedUser()?.showName)
            if (!StringUtils.isBlank(userPhone)) {
                if (AccountCheckUtil.isMobileNumByCountryCode("86", userPhone)) {
                    // Only the last four characters are kept, so a number ending in 5678 for user
                    // Name gives the mark "Name 5678".
                    val tmp = userPhone.substring(userPhone.length - 4)
                    markStr.append(" ").append(tmp)
                }
            }
        }
        mBinding.tvWaterMark.background = WaterMarkBg(
            this, arrayListOf<String?>(markStr.toString()),
            -15, 14, R.color.color_black_06, Typeface.DEFAULT_BOLD)
    }

    /**
     * Tabs are built only when there are two or more groups; with one group no tabs appear and the
     * pager shows that group directly.
     */
    private fun galleryInit(gallaryPosition: Int) {
        if (galleryList != null && galleryList!!.size > 1) {
            // Clearing first means a repeated call does not add a second set of tabs.
            mBinding.llCertificatePictureTypeGroup.removeAllViews()
            val resources = mBinding.llCertificatePictureTypeGroup.resources
            // Despite its name, this value is used as the fixed width of each tab.
            val margin = resources.getDimensionPixelOffset(R.dimen.dp_120)
            val height = resources.getDimensionPixelOffset(R.dimen.dp_24)
            val dp3 = resources.getDimensionPixelOffset(R.dimen.dp_3)
            val pictureTypeCount = galleryList!!.size
            for (i in 0 until pictureTypeCount) {
                val tv = TextView(mBinding.llCertificatePictureTypeGroup.context)
                val lp = LinearLayout.LayoutParams(margin, height)
                lp.setMargins(dp3, dp3, dp3, dp3)
                lp.gravity = Gravity.CENTER_VERTICAL
                tv.layoutParams = lp
                tv.text = galleryList!![i].name
                tv.setSingleLine()
                tv.ellipsize = TextUtils.TruncateAt.END
                // The tag holds the group index, which the click listener reads back to highlight
                // the tab and reload the pager.
                tv.tag = i
                tv.gravity = Gravity.CENTER
                tv.paint.isFakeBoldText = true
                tv.setOnClickListener {
                    updateTagIndicate(tv.tag as Int)
                    initData(tv.tag as Int)
                }
                mBinding.llCertificatePictureTypeGroup.addView(tv)
            }
            updateTagIndicate(gallaryPosition)
        }
        initData(gallaryPosition)
    }

    /**
     * The child whose index equals i gets the selected background and colour, and every other
     * child is reset. When no tabs were built, childCount is 0 and nothing happens.
     */
    private fun updateTagIndicate(i: Int) {
        val childCount = mBinding.llCertificatePictureTypeGroup.childCount
        for (j in 0 until childCount) {
            if (i == j) {
                (mBinding.llCertificatePictureTypeGroup.getChildAt(j) as TextView).background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_type_switch_select_background)
                (mBinding.llCertificatePictureTypeGroup.getChildAt(j) as TextView).setTextColor(
                    ContextCompat.getColor(mContext, R.color.default_image_bg)
                )
            } else {
                (mBinding.llCertificatePictureTypeGroup.getChildAt(j) as TextView).background = null
                (mBinding.llCertificatePictureTypeGroup.getChildAt(j) as TextView).setTextColor(
                    ContextCompat.getColor(mContext, R.color.main_text_gray_color_low)
                )
            }
        }

    }

    private fun initData(position: Int) {
        // The cache is emptied before the new adapter is set, so zoom resets only touch pages of
        // the group now shown.
        mCacheViews.clear()
        currentPicList = galleryList?.get(position)?.piclist
        adapter = GalleryPagerAdapter()
        mBinding.hvpGalleryPager.adapter = adapter
        // ViewPager clamps the index, so with mPosition 3 and a group of two pictures it opens on
        // the second picture.
        mBinding.hvpGalleryPager.setCurrentItem(mPosition, false)
        // Removing the old listener stops a new one from being stacked on each tab switch.
        mBinding.hvpGalleryPager.clearOnPageChangeListeners()
        mBinding.hvpGalleryPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            override fun onPageSelected(arg0: Int) {
                // The page index is shown 1-based next to the group size, so index 0 of five
                // pictures passes 1 and 5.
                mBinding.tvTextIndicate.text = String.format(
                    getString(R.string.text_indicate),
                    arg0 + 1,
                    currentPicList?.size
                )
                // Resetting every live page means a picture swiped away while zoomed comes back at
                // normal size.
                for (i in mCacheViews.indices) {
                    mCacheViews[i].setScale(1.0f)
                }
            }

            override fun onPageScrollStateChanged(arg0: Int) {
            }
        })
        //显示当前第n/n个image
        mBinding.tvTextIndicate.text = String.format(
            getString(R.string.text_indicate),
            mBinding.hvpGalleryPager.currentItem + 1,
            currentPicList?.size
        )
    }


    inner class GalleryPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return currentPicList?.size ?: 0
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // The page's PhotoView leaves the cache before its view is detached, so later zoom
            // resets skip it.
            mCacheViews.remove((view as View).findViewById<View>(R.id.pager_item_gallery_image) as PhotoView)
            container.removeView(view as View)
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            // instantiateItem returns the page view itself, so identity comparison matches a page
            // with its key.
            return arg0 === arg1
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val galleryView = LayoutInflater.from(this@CertificateGalleryActivity)
                .inflate(R.layout.item_pager_gallery, null)
            val photoView = galleryView.findViewById<View>(R.id.pager_item_gallery_image) as PhotoView
            val loading = galleryView.findViewById<View>(R.id.pager_item_gallery_progress) as StateView
            // Zoom is limited to 1.0 through 2.5 and each new page starts unzoomed.
            photoView.minimumScale = 1.0f
            photoView.maximumScale = 2.5f
            photoView.setScale(1.0f)
            // A tap on the picture or outside it closes the activity.
            photoView.setOnPhotoTapListener(object : PhotoViewAttacher.OnPhotoTapListener {
                override fun onPhotoTap(view: View, x: Float, y: Float) {
                    finish()
                }

                override fun onOutsidePhotoTap() {
                    finish()
                }
            })
            val imageUrl = currentPicList?.get(position)
            // An empty or missing URL shows the empty state and hides the PhotoView instead of
            // loading.
            if (!TextUtils.isEmpty(imageUrl)) {
                loading.showContent()
                ImageLoader.load(this@CertificateGalleryActivity, imageUrl, photoView)
            } else {
                loading.showEmpty()
                photoView.visibility = View.GONE
            }
            // The view is cached even when hidden, and destroyItem removes it again.
            mCacheViews.add(photoView)
            container.addView(galleryView)
            return galleryView
        }
    }

    /**
     * Left empty; tab clicks and the back button are wired in galleryInit and initViews.
     */
    override fun onClick(v: View) {

    }

    override fun addEvents() {
    }
}
