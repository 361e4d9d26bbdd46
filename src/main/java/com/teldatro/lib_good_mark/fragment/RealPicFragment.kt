/*
 * Displays the picture at urlPic and lays one RectangleView per recognized result over it in a
 * frame. The picture is loaded twice. The first load goes into the image view, whose height is
 * then fitted to its width. The second load yields a bitmap whose pixel width is passed to each
 * RectangleView with the result's location. Tapping a box flips it between its two shapes, turns
 * all other boxes into circles and reports to the host CallBack. refreshList clears the boxes and
 * downloads again, and loadGeneration ensures that only the latest download adds boxes.
 */
package com.teldatro.lib_good_mark.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.lib_good_mark.databinding.FragmentRealPicBinding
import com.teldatro.lib_good_mark.widget.RectangleView
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.ui.base.BaseChangeFragment

class RealPicFragment: BaseChangeFragment() {

    private lateinit var binding: FragmentRealPicBinding
    var urlPic: String? = null
    var resultList: List<RecognizeResult>? = ArrayList()
    var callBack: CallBack? = null
    /**
     * refreshList increments this counter. A download callback adds boxes only if the value it
     * captured still matches, so a slow earlier download cannot lay stale boxes over a newer set.
     */
    private var loadGeneration = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is inflated once and then reused, so binding is assigned only on the first
        // call.
        if (rootView == null) {
            binding = FragmentRealPicBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }
    override fun initViews() {

        // Once the drawable arrives, the view's height is set so the picture keeps its aspect
        // ratio at the current width.
        binding.ivPic.loadImage(urlPic) {
            drawableCallback(object : ImageDrawableCallback {
                override fun onSuccess(drawable: Drawable?) {
                    if (drawable != null) {
                        val width = binding.ivPic.width
                        // The resize is skipped while the view has no width yet, which leaves the
                        // layout height unchanged.
                        if (width > 0) {
                            // Example: a view width of 1080 and a 540x360 drawable give scaleX 2.0
                            // and a height of 720.
                            val scaleX = width.toFloat() / drawable.intrinsicWidth
                            val height = Math.round(drawable.intrinsicHeight * scaleX)
                            val params = binding.ivPic.layoutParams
                            params.height = height
                            binding.ivPic.layoutParams = params
                        }
                    }

                }

            })
        }

        // The generation is captured without incrementing it. If refreshList runs before this
        // download finishes, the counter moves on and these boxes are dropped.
        val generation = loadGeneration
        // This second fetch supplies the bitmap's pixel width, which each RectangleView receives
        // together with its result's location.
        ImageLoader.download(context, urlPic, object : ImageDownloadCallback {
            override fun onSuccess(bitmap: Bitmap?) {

                if (bitmap != null) {
                    // View changes are posted to the UI thread. If activity is null, nothing is
                    // added.
                    activity?.runOnUiThread {
                        if (generation != loadGeneration) return@runOnUiThread
                        val widthPic = bitmap.width
                        // Boxes are added in list order, so each child index equals its result
                        // index. The first box gets false as its sixth argument and the rest get
                        // true, whereas refreshList passes true for every box.
                        resultList?.forEachIndexed { index, info ->
                            binding.flMark.addView(
                                RectangleView(
                                    mContext,
                                    widthPic,
                                    info.location,
                                    info.isManual,
                                    false,
                                    index != 0,
                                    object : RectangleView.CallBack {
                                        override fun onItemClick(isCircle: Boolean, zoomView: View) {

                                            //点击后所有的其他框显示为小原点，点击的框变为矩形
                                            var position = 0

                                            val childCount = binding.flMark.childCount
                                            // Every child is cast to RectangleView, so the frame
                                            // must hold nothing else.
                                            repeat(childCount) {
                                                val itemView =
                                                    binding.flMark.getChildAt(it) as RectangleView
                                                if (itemView == zoomView) {
                                                    // The tapped box flips from the shape it reported,
                                                    // and all others become circles. Example: with three
                                                    // boxes, tapping the second with isCircle true makes
                                                    // it a rectangle, turns children 0 and 2 into
                                                    // circles and reports position 1.
                                                    itemView.showCircle(!isCircle)
                                                    position = it
                                                } else {
                                                    itemView.showCircle(true)
                                                }
                                            }
                                            callBack?.onItemClick(isCircle, zoomView, position)

                                        }

                                        override fun onCancleAll(zoomView: View) {
                                            //取消所有框的点击状态，所有框显示为小原点
                                            val childCount = binding.flMark.childCount
                                            if (childCount > 0) {
                                                // All boxes are reset only when the first box raises
                                                // the cancel; a cancel from any other box is
                                                // ignored.
                                                if (binding.flMark.getChildAt(0) as RectangleView == zoomView) {
                                                    repeat(childCount) {
                                                        val itemView =
                                                            binding.flMark.getChildAt(it) as RectangleView
                                                        itemView.showCircle(true)
                                                    }
                                                    callBack?.onCancleAll()
                                                }
                                            }

                                        }

                                    }
                                )
                            )

                        }
                    }
                }
            }
        })

    }

    /**
     * 所有商品框以小圆点的形式展示
     */
    fun showCircle() {
        // Collapses every box to circle form without notifying the callback.
        val childCount = binding.flMark.childCount
        repeat(childCount) {
            val itemView =
                binding.flMark.getChildAt(it) as RectangleView
            itemView.showCircle(true)
        }
    }

    /**
     * Replaces the results and rebuilds the boxes from the same urlPic. It uses binding, so it
     * must run after onCreateView.
     */
    fun refreshList(resultList: List<RecognizeResult>) {
        this.resultList = resultList
        // Old boxes are removed at once, so the frame stays empty until the new bitmap arrives.
        binding.flMark.removeAllViews()
        // Incrementing first invalidates any download still pending from initViews or from an
        // earlier refresh.
        val generation = ++loadGeneration

        ImageLoader.download(context, urlPic, object : ImageDownloadCallback {
            override fun onSuccess(bitmap: Bitmap?) {

                if (bitmap != null) {
                    activity?.runOnUiThread {
                        if (generation != loadGeneration) return@runOnUiThread
                        val widthPic = bitmap.width
                        // Draws from the parameter, so the boxes match the list passed to this
                        // call.
                        resultList.forEach { info ->
                            binding.flMark.addView(
                                RectangleView(
                                    mContext,
                                    widthPic,
                                    info.location,
                                    info.isManual,
                                    false,
                                    true,
                                    object : RectangleView.CallBack {
                                        // Same handling as in initViews: the tapped box flips
                                        // shape, the others become circles, and the child index is
                                        // reported.
                                        override fun onItemClick(isCircle: Boolean, zoomView: View) {

                                            //点击后所有的其他框显示为小原点，点击的框变为矩形
                                            var position = 0

                                            val childCount = binding.flMark.childCount
                                            repeat(childCount) {
                                                val itemView =
                                                    binding.flMark.getChildAt(it) as RectangleView
                                                if (itemView == zoomView) {
                                                    itemView.showCircle(!isCircle)
                                                    position = it
                                                } else {
                                                    itemView.showCircle(true)
                                                }
                                            }
                                            callBack?.onItemClick(isCircle, zoomView, position)

                                        }

                                        // Same rule as in initViews: only a cancel from the first
                                        // box clears all boxes and notifies the host.
                                        override fun onCancleAll(zoomView: View) {
                                            //取消所有框的点击状态，所有框显示为小原点
                                            val childCount = binding.flMark.childCount
                                            if (childCount > 0) {
                                                if (binding.flMark.getChildAt(0) as RectangleView == zoomView) {
                                                    repeat(childCount) {
                                                        val itemView =
                                                            binding.flMark.getChildAt(it) as RectangleView
                                                        itemView.showCircle(true)
                                                    }
                                                    callBack?.onCancleAll()
                                                }
                                            }

                                        }

                                    }
                                )
                            )

                        }
                    }
                }
            }
        })
    }

    override fun addEvents() {

    }

    /**
     * The layout comes from the binding in onCreateView.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun handlerMessage(msg: Message?) {
    }

    companion object {
        /**
         * Stores the URL, results and callback on the fields that initViews reads. A null
         * resultList draws no boxes in initViews.
         */
        fun getInstance(
            urlPic: String?,
            resultList: MutableList<RecognizeResult>?,
            callBack: CallBack
        ): RealPicFragment {
            val fragment = RealPicFragment()
            fragment.urlPic = urlPic
            fragment.resultList = resultList
            fragment.callBack = callBack
            return fragment
        }
    }

    /**
     * onItemClick receives the shape the box reported before flipping, plus its child index in the
     * frame. onCancleAll fires after every box is shown as a circle.
     */
    interface CallBack{
        fun onItemClick(isCircle: Boolean, zoomView: View, clickPosition: Int)
        fun onCancleAll()
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }


}
