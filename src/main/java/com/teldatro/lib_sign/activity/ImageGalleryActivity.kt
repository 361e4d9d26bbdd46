/*
 * Shows a swipeable, zoomable gallery of images whose URL list, starting index, title and download
 * permission come from the launching intent's extras. The pager adapter builds one PhotoView page
 * per URL and keeps every live page in mCacheViews, adding it when the page is created and
 * removing it when the page is destroyed. A page-change listener keeps mPosition on the visible
 * page and resets all cached pages to normal zoom. The download button uses mPosition to fetch
 * that image and save it as a PNG.
 */
package com.teldatro.lib_sign.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.photoview.PhotoView
import com.teldatro.lib_sign.R
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.HackyViewPager
import com.teldatro.widget.StateView
import com.umeng.analytics.MobclickAgent

/**
 * 描述：图片画廊
 *
 */
class ImageGalleryActivity : ToolbarActivity() {


    private var mPager: HackyViewPager? = null

    /**
     * Holds the visible page index; it starts from the intent and is updated in onPageSelected,
     * and the download button reads it to choose which URL to save.
     */
    var mPosition = 0

    private var title: String? = null

    private var mDownload: ImageButton? = null

    private var mImageUrls = ArrayList<String>()

    /**
     * Holds only the PhotoViews of pages the pager currently holds, so the zoom reset in
     * onPageSelected touches live views only.
     */
    val mCacheViews = ArrayList<PhotoView>()

    /**
     * Defaults to true, so the download button stays visible unless the intent explicitly passes
     * false.
     */
    private var isDownLoad = true

    override fun provideContentViewId(): Int {
        return R.layout.activity_image_gallery
    }

    override fun onResume() {
        super.onResume()
        // Uses the fixed page name "ToolbarActivity", matched by the onPageEnd call in onPause.
        MobclickAgent.onPageStart("ToolbarActivity")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("ToolbarActivity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so the fields are already set if the base
        // class's setup reads them.
        val bundle = intent.extras
        if (bundle != null) {
            title = bundle.getString("DAY")
            mPosition = bundle.getInt(Companion.INTENT_IMAGE_POS)
            mImageUrls = bundle.getStringArrayList(INTENT_IMAGE_TAG) as ArrayList<String>
            isDownLoad = bundle.getBoolean("DownLoad")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        mPager = findViewById<HackyViewPager>(R.id.image_gallery_pager)
        mDownload = findViewById(R.id.image_gallery_download)

        setTitle(title ?: getString(R.string.title_image_gallery))
        mPager?.adapter = MyPagerAdapter()

        // The jump happens without animation, so the gallery opens directly on the requested
        // image.
        mPager?.setCurrentItem(mPosition, false)
        if (!isDownLoad) {
            mDownload?.visibility = View.GONE

        }

        mDownload?.setOnClickListener {
            // getOrNull with a fallback of "" turns an out-of-range position or an empty list into
            // an empty URL, so the click does nothing.
            val imageUrl = mImageUrls.getOrNull(mPosition) ?: ""
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.download(this@ImageGalleryActivity, imageUrl, object : ImageDownloadCallback {
                    override fun onSuccess(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            // Runs only when a bitmap arrives; it stores it under a generated .png
                            // name in the DCIM download path, then confirms with a toast.
                            StorageUtils.saveBitmap(this@ImageGalleryActivity, StorageUtils.createFileName("png"), Constants.Path.IMAGE_DOWNLOAD_DCIM, bitmap)
                            ToastUtil.showToast(this@ImageGalleryActivity, getString(R.string.picture_saved_to_album))
                        }
                    }
                })
            }
        }

        mPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mPosition = position
                // Every cached page returns to scale 1, so a page swiped back into view is not
                // left zoomed.
                for (i in 0 until mCacheViews.size) {
                    mCacheViews[i].setScale(1f)
                }
            }

        })
    }

    override fun addEvents() {

    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onClick(v: View) {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    private inner class MyPagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return mImageUrls.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            // The page is inflated without a parent and attached to the container by hand further
            // down.
            val layout = LayoutInflater.from(this@ImageGalleryActivity).inflate(R.layout.pager_item_gallery, null)

            val photoView = layout.findViewById<PhotoView>(R.id.pager_item_gallery_image)
            val stateView = layout.findViewById<StateView>(R.id.pager_item_gallery_progress)
            // Zoom is limited to between 1.0 and 2.5 times, and each new page starts at 1.0.
            photoView.minimumScale = 1.0f
            photoView.maximumScale = 2.5f
            photoView.setScale(1.0f)

            val imageUrl = mImageUrls[position]
            if (!TextUtils.isEmpty(imageUrl)) {
                stateView.showContent()
                ImageLoader.load(this@ImageGalleryActivity, imageUrl, photoView)
            } else {
                // An empty URL shows the empty state and hides the image view instead of loading
                // anything.
                stateView.showEmpty()
                photoView.visibility = View.GONE
            }

            // Every live page is kept here so onPageSelected can reset its zoom.
            mCacheViews.add(photoView)

            container.addView(layout)
            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Finds the page's PhotoView by id so the same instance added in instantiateItem
            // leaves the cache.
            mCacheViews.remove((`object` as View).findViewById<PhotoView>(R.id.pager_item_gallery_image))
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            // instantiateItem returns the inflated layout itself as the key, so a plain equality
            // check matches page views to their keys.
            return arg0 == arg1
        }

    }

    companion object {

        val TAG: String = ImageGalleryActivity::class.java.simpleName

        const val INTENT_IMAGE_TAG = "INTENT_IMAGE_TAG"

        const val INTENT_IMAGE_POS = "INTENT_IMAGE_POS"
    }
}
