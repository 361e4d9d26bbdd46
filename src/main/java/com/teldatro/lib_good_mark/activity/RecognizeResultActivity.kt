/*
 * Displays a recognized picture with one rectangle overlay per recognition result, and a list of
 * those results grouped by barcode. The intent supplies the image URL, an algorithm code and a
 * serialized result list. Results are merged into rows, sorted, and given an "all" row at the top.
 * Picking a row or tapping a rectangle changes the adapter selection and which rectangles stay on
 * the frame. drawGeneration is the shared state: each redraw captures it, and download callbacks
 * from an older redraw drop their rectangles, while a RecognizeResultFinishEvent on the main
 * thread closes the screen.
 */
package com.teldatro.lib_good_mark.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.RecognizeResultAdapter
import com.teldatro.lib_good_mark.databinding.ActivityRecognizeResultBinding
import com.teldatro.lib_good_mark.event.RecognizeResultFinishEvent
import com.teldatro.lib_good_mark.iview.IRecognizeResultView
import com.teldatro.lib_good_mark.presenter.RecognizeResultPresenter
import com.teldatro.lib_good_mark.widget.RectangleView
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.goodsmark.GoodsPic
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.model.goodsmark.RecognizeResultBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecognizeResultActivity :
    BaseMvpBindingActivity<IRecognizeResultView, RecognizeResultPresenter, ActivityRecognizeResultBinding>() {

    var urlPic: String? = null
    var resultList: MutableList<RecognizeResult> = mutableListOf()
    var mergeResultList: MutableList<RecognizeResultBean> = mutableListOf()
    var algoCode: String? = null
    /**
     * Counter bumped on every row selection; download callbacks compare it with the value they
     * captured so rectangles from a superseded selection are never added after the frame was
     * cleared.
     */
    private var drawGeneration = 0

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addEvents() {
        // Both the back and the edit icon simply close this screen.
        binding.ivBack.setOnClickListener { finish() }
        binding.ivEdit.setOnClickListener { finish() }
    }

    override fun initViews() {
        // Extras are read under the keys "data" (image URL) and "tab_message" (algorithm code,
        // forwarded later to GoodsCollectActivity).
        urlPic = intent.getStringExtra("data")
        algoCode = intent.getStringExtra("tab_message")
        intent.getSerializableExtra("list")?.let {
            // The cast assumes the extra is a mutable list of RecognizeResult; when the extra is
            // absent, resultList stays empty and only the "all" row is built.
            resultList = it as MutableList<RecognizeResult>
            // groupBy keeps keys in first-appearance order, so results with barcodes A, B, A
            // become row A with two goods and row B with one; goods holds one placeholder GoodsPic
            // per result, so its size is the count.
            val filterResult = resultList.groupBy { it.barCode }
            for ((code, list) in filterResult) {
                mergeResultList.add(
                    RecognizeResultBean(
                        name = list.firstOrNull()?.name,
                        barCode = code,
                        goods = list.map { GoodsPic("") }.toMutableList()
                    )
                )
            }
        }

        //barCode不为空的放上面
        mergeResultList.sortBy {
            // Sorting by a Boolean puts false before true and is stable, so rows with a barcode
            // keep their grouping order and null or empty barcodes move to the end.
            it.barCode.isNullOrEmpty()
        }

        // Inserted at index 0 after sorting so it always stays first; "-1" is the marker the
        // selection handler checks to show every result, and its goods size equals the total
        // result count.
        mergeResultList.add(0, RecognizeResultBean(
            name = getString(R.string.all),
            barCode = "-1",
            goods = resultList.map { GoodsPic("") } as MutableList<GoodsPic>
        ))

        binding.ivPic.loadImage(urlPic) {
            drawableCallback(object : ImageDrawableCallback {
                override fun onSuccess(drawable: Drawable?) {
                    drawable?.let {
                        // Width is zero before layout, in which case the view keeps its current
                        // height.
                        if (binding.ivPic.width > 0) {

                            // Keeps the image's aspect ratio at the view's width: a 1080-wide view
                            // and a 540x960 drawable give ratio 2.0 and height 1920.
                            val ratio = binding.ivPic.width * 1.0f / it.intrinsicWidth
                            var expectHeight: Float = ratio * it.intrinsicHeight

                            binding.ivPic.layoutParams.apply {
                                height = Math.round(expectHeight)
                                // Reassigning layoutParams makes the view request a new layout
                                // with the changed height.
                                binding.ivPic.layoutParams = this
                            }
                        }
                    }
                }

            })
        }

        // Captured before the first download, so if a row is selected before the bitmap arrives,
        // these initial rectangles are skipped.
        val initGeneration = drawGeneration
        ImageLoader.download(this, urlPic, object : ImageDownloadCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                bitmap?.let {
                    runOnUiThread {
                        if (initGeneration != drawGeneration) return@runOnUiThread
                        // The bitmap's pixel width is passed to each RectangleView together with
                        // the result's location.
                        val mWidth = it.width
                        resultList.forEach { result ->
                            binding.flPic.addView(
                                RectangleView(
                                    mContext,
                                    mWidth,
                                    result.location,
                                    result.isManual,
                                    false,
                                    true,
                                    result.barCode,
                                    object : RectangleView.CallBack {
                                        // A tapped rectangle selects its matching row
                                        // (indexOfFirst yields -1 if none matches), keeps only
                                        // rectangles with the same barcode, and toggles the circle
                                        // on the tapped one.
                                        override fun onItemClick(isCircle: Boolean, zoomView: View) {
                                            val code = (zoomView as? RectangleView)?.barCode
                                            val filterIndex =
                                                mRecognizeResultAdapter.mList.indexOfFirst { it.barCode == code }
                                            mRecognizeResultAdapter.selectPosition = filterIndex
                                            mRecognizeResultAdapter.notifyDataSetChanged()
                                            // Iterates backwards because removing a child shifts
                                            // the indices of those after it.
                                            for (index in binding.flPic.childCount - 1 downTo 0) {
                                                val childView = binding.flPic.getChildAt(index)
                                                if (childView is RectangleView && childView.barCode != code) {
                                                    binding.flPic.removeView(childView)
                                                }
                                            }
                                            // The tapped view flips its circle state while every
                                            // other remaining view is set to show a circle.
                                            for (index in 0 until binding.flPic.childCount) {
                                                val childView = binding.flPic.getChildAt(index)
                                                if (childView is RectangleView) {
                                                    if (childView == zoomView)
                                                        childView.showCircle(isCircle.not())
                                                    else
                                                        childView.showCircle(true)
                                                }
                                            }
                                        }

                                        override fun onCancleAll(zoomView: View) {

                                        }


                                    }))
                        }
                    }
                }
            }
        })

        // The first lambda handles row selection with its position and barcode; the second opens
        // the goods collection screen.
        mRecognizeResultAdapter = RecognizeResultAdapter(this, { position, barCode ->
            mRecognizeResultAdapter.selectPosition = position
            // Incremented before clearing the frame so any downloads still pending from the
            // previous selection are ignored when they complete.
            val generation = ++drawGeneration
            mRecognizeResultAdapter.notifyDataSetChanged()
            // Only RectangleView children are removed; any other child of flPic stays in place.
            if (binding.flPic.childCount > 0) {
                for (index in binding.flPic.childCount - 1 downTo 0) {
                    val childView = binding.flPic.getChildAt(index)
                    if (childView is RectangleView) {
                        binding.flPic.removeView(childView)
                    }
                }
            }
            // The "all" row shows every result; any other row shows only results sharing its
            // barcode.
            val filterResultList = if (barCode == "-1") {
                resultList
            } else {
                resultList.filter { it.barCode == barCode }
            }
            // One download per shown result, each adding a single rectangle, so rectangles appear
            // in whatever order the downloads finish.
            filterResultList.forEach { result ->
                ImageLoader.download(this, urlPic, object : ImageDownloadCallback {
                    override fun onSuccess(bitmap: Bitmap?) {
                        bitmap?.let {
                            runOnUiThread {
                                // Drops this rectangle if another row was selected while the
                                // download was running.
                                if (generation != drawGeneration) return@runOnUiThread
                                binding.flPic.addView(
                                    RectangleView(
                                        mContext,
                                        it.width,
                                        result.location,
                                        result.isManual,
                                        false,
                                        true,
                                        result.barCode,
                                        object : RectangleView.CallBack {
                                            // Same behavior as the overlay tap handler in the
                                            // initial drawing: select the row, prune other
                                            // barcodes, toggle circles.
                                            override fun onItemClick(isCircle: Boolean, zoomView: View) {
                                                val code = (zoomView as? RectangleView)?.barCode
                                                val filterIndex =
                                                    mRecognizeResultAdapter.mList.indexOfFirst { it.barCode == code }
                                                mRecognizeResultAdapter.selectPosition = filterIndex
                                                mRecognizeResultAdapter.notifyDataSetChanged()
                                                for (index in binding.flPic.childCount - 1 downTo 0) {
                                                    val childView = binding.flPic.getChildAt(index)
                                                    if (childView is RectangleView && childView.barCode != code) {
                                                        binding.flPic.removeView(childView)
                                                    }
                                                }
                                                for (index in 0 until binding.flPic.childCount) {
                                                    val childView = binding.flPic.getChildAt(index)
                                                    if (childView is RectangleView) {
                                                        if (childView == zoomView)
                                                            childView.showCircle(isCircle.not())
                                                        else
                                                            childView.showCircle(true)
                                                    }
                                                }
                                            }

                                            override fun onCancleAll(zoomView: View) {

                                            }

                                        }))
                            }
                        }
                    }
                })
            }
        }, {
            // Forwards the algorithm code under the same "tab_message" key it was received with.
            val bundle = Bundle().apply {
                putString("tab_message", algoCode)
            }
            readyGo(GoodsCollectActivity::class.java, bundle)
        })
        binding.rvResult.layoutManager = LinearLayoutManager(this)
        binding.rvResult.adapter = mRecognizeResultAdapter
        // Gives the adapter the merged rows, with the "all" row first.
        mRecognizeResultAdapter.refreshList(mergeResultList)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): RecognizeResultPresenter {
        return RecognizeResultPresenter()
    }

    /**
     * Assigned in initViews; touching it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mRecognizeResultAdapter: RecognizeResultAdapter

    //关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RecognizeResultFinishEvent) {
        // Closes this screen whenever a finish event is posted, delivered on the main thread.
        finish()
    }
}
