/*
 * Shows one image, whose URL comes in the launching intent, in a zoomable photo view and closes on
 * taps. initViews reads the URL and starts the load, while addEvents sets the pinch scale levels
 * and wires the listeners. Taps on the photo, taps outside it, view taps and confirmed single taps
 * all go to finishWithAnim. Double taps switch between 6x and 1x zoom, using the zoomIn flag to
 * decide which way to go.
 */
package com.dallalix.teldatro.membership.activity

import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.dallalix.teldatro.R
import com.dallalix.teldatro.membership.constants.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.photoview.PhotoViewAttacher
import com.teldatro.lib_patrol_shop.databinding.ActivityMembershipImageViewBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils

class MemberShipImageViewActivity : ToolbarActivity() {

    private lateinit var mBinding: ActivityMembershipImageViewBinding
    private var imageUrl: String? = null

    /**
     * Direction of the next double tap: true zooms to 6x at the tap point and false returns to 1x.
     * It starts true, so the first double tap zooms in.
     */
    var zoomIn: Boolean = true


    override fun provideViewBindingView(): View {
        mBinding = ActivityMembershipImageViewBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun addEvents() {


        // The three levels are 1x, 6.5x and 12x, taken from the companion constants.
        mBinding.membershipPhotoView.setScaleLevels(MIN_ZOOM_LEVEL, MED_ZOOM_LEVEL, MAX_ZOOM_LEVEL)
        mBinding.membershipPhotoView.setOnPhotoTapListener(object : PhotoViewAttacher.OnPhotoTapListener {
            override fun onPhotoTap(view: View, x: Float, y: Float) {
                finishWithAnim()
            }

            override fun onOutsidePhotoTap() {
                finishWithAnim()
            }

        })
        mBinding.membershipPhotoView.setOnViewTapListener { view, x, y ->
            finishWithAnim()
        }

        mBinding.membershipPhotoView.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Example: the first double tap at (200, 300) scales to 6x around that point and
                // flips zoomIn to false, and the next double tap goes back to 1x. The 6x target
                // lies between the 1x and 6.5x levels, not on one of them.
                mBinding.membershipPhotoView.setScale(if (zoomIn) 6.0f else 1.0f, e.getX(), e.getY(), true)
                zoomIn = !zoomIn
                return false;
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return false;
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                finishWithAnim()
                return false;
            }
        })

    }


    override fun initViews() {
        enableSlide(true)

        // The extra is read under the same key that senders use from Constants.KEYS.
        this.imageUrl = intent.getStringExtra(Constants.KEYS.IMAGE_URL)

        if (StringUtils.isEmpty(imageUrl)) {
            finish()
        }
        mBinding.membershipPhotoView.loadImage(
            this.imageUrl
        )

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {
    }

    override fun handlerLocalMessage(message: Message?) {
    }

    override fun onClick(v: View) {
    }


    /**
     * Calling overridePendingTransition right after finish applies the zoom animations to this
     * closing transition.
     */
    private fun finishWithAnim() {
        finish()
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
    }

    companion object {
        /**
         * The constant MIN_ZOOM_LEVEL.
         */
        private const val MIN_ZOOM_LEVEL = 1f

        /**
         * The constant MED_ZOOM_LEVEL.
         */
        private const val MED_ZOOM_LEVEL = 6.5f

        /**
         * The constant MAX_ZOOM_LEVEL.
         */
        private const val MAX_ZOOM_LEVEL = 12f
    }


}
