/*
 * Lets the user place, move, copy and delete rectangles on a downloaded picture, then sends them
 * back as recognize results. initViews reads the picture URL from the intent and earlier results
 * from EasyDataStore, sizes the image view to the picture's aspect ratio and downloads the bitmap.
 * Once the bitmap arrives, manual results become editable RectangleZoomViews in flMark and the
 * other results become RectangleViews in flNetworkMark. Screen coordinates and bitmap pixels
 * differ by the factor screenWidth / bitmap width, so screenWidth and mRectLength must be set by
 * addEvents before the download callback or a button uses them. On finish, each rectangle in
 * flMark is scaled back to bitmap pixels, cropped, and posted on the EventBus together with the
 * non-manual results.
 */
package com.teldatro.lib_good_mark.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSON
import com.teldatro.lib_good_mark.databinding.ActivityManualMarkBinding
import com.teldatro.lib_good_mark.event.GoodsEditEvent
import com.teldatro.lib_good_mark.iview.IManualMarkView
import com.teldatro.lib_good_mark.presenter.ManualMarkPresenter
import com.teldatro.lib_good_mark.widget.RectangleView
import com.teldatro.lib_good_mark.widget.RectangleZoomView
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.goodsmark.Location
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus

class ManualMarkActivity : BaseMvpBindingActivity<IManualMarkView, ManualMarkPresenter, ActivityManualMarkBinding>(),IManualMarkView {
    /**
     * Null until the download succeeds; the add button does nothing while it is null, and finish,
     * addZoomView and getCopyView dereference it with !!.
     */
    var mBitmap: Bitmap? = null
    var urlPic : String? = "";
    /**
     * Stays an empty list when nothing is stored under the key; otherwise it is replaced by the
     * parsed JSON array.
     */
    var resultList: MutableList<RecognizeResult> = ArrayList()
    /**
     * Collects the results posted on finish: the non-manual entries of resultList plus one new
     * manual result per rectangle left in flMark.
     */
    var tempList: MutableList<RecognizeResult> = ArrayList()
    /**
     * Side of the square that a newly added mark gets, in pixels: 100 dp times the screen density,
     * for example 300 at density 3.
     */
    var mRectLength: Float = 0F
    /**
     * Width of the displayed image in screen pixels. Every conversion between view and bitmap
     * coordinates divides or multiplies by this value.
     */
    var screenWidth = 0
    override fun initViews() {
        urlPic = intent.getStringExtra("data")
        val data = EasyDataStore.getData(mContext, "GOODS_MARK_RECOGNIZE_RESULT", "")
        if (!StringUtils.isBlank(data)) {
            resultList = JSON.parseArray(data, RecognizeResult::class.java)
        }
        binding.ivPic .loadImage(urlPic) {
            drawableCallback(object : ImageDrawableCallback {
                override fun onSuccess(drawable: Drawable?) {
                    if (null != drawable) {
                        val width: Int = binding.ivPic.width
                        // A width of 0 means the view has not been laid out yet, and the height is
                        // then left unchanged. Example: view width 1080 and a 2000x1500 drawable
                        // give scale 0.54 and height 810.
                        if (width > 0) {
                            // Keep the image's aspect ratio at the view's width
                            val scale = width / drawable.intrinsicWidth.toFloat()
                            val height = Math.round(drawable.intrinsicHeight * scale)
                            val layoutParams: ViewGroup.LayoutParams = binding.ivPic.layoutParams
                            layoutParams.height = height
                            binding.ivPic.layoutParams = layoutParams
                        }
                    }
                }
            })
        }
        // The full bitmap is needed separately from the displayed drawable, both for placing the
        // stored marks and for cropping on finish.
        ImageLoader.download(this, urlPic, object : ImageDownloadCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                if (null == bitmap) {
                    return
                }
                // Views are added here, so the work is moved to the UI thread; mBitmap is assigned
                // before addZoomView runs, because addZoomView reads it.
                runOnUiThread {
                    mBitmap = bitmap
                    var bitmapWidth = bitmap!!.width

                    // Stored locations are in bitmap pixels and are scaled to screen pixels by
                    // screenWidth / bitmapWidth. Example: left 722 with screenWidth 1080 and
                    // bitmap width 2000 gives x ≈ 389.9.
                    for (result in resultList) {
                        if (result.isManual) {
                            // Corner order used throughout this class: 0 top-left, 1 bottom-left,
                            // 2 top-right, 3 bottom-right, each as (x, y).
                            val rect = arrayOf<FloatArray>(
                                floatArrayOf(
                                    (result.location.left * screenWidth).toFloat() / bitmapWidth,
                                    (result.location.top * screenWidth).toFloat() / bitmapWidth
                                ),

                                floatArrayOf(
                                    (result.location.left * screenWidth).toFloat() / bitmapWidth,
                                    (result.location.top + result.location.height) * screenWidth / bitmapWidth.toFloat()
                                ),
                                floatArrayOf(
                                    (result.location.left + result.location.width) * screenWidth / bitmapWidth.toFloat(),
                                    (result.location.top) * screenWidth / bitmapWidth.toFloat()
                                ),
                                floatArrayOf(
                                    (result.location.left + result.location.width) * screenWidth / bitmapWidth.toFloat(),
                                    (result.location.top + result.location.height) * screenWidth / bitmapWidth.toFloat()
                                )
                            )

                            addZoomView(rect)
                        } else {
                            // Non-manual results go into flNetworkMark, not flMark, so they are
                            // not read back as rectangles on finish; their original
                            // RecognizeResult objects are copied into tempList instead.
                            binding.flNetworkMark.addView(
                                RectangleView(
                                    mContext,
                                    bitmapWidth,
                                    result.location,
                                    result.isManual,
                                    true,
                                    true,
                                    object : RectangleView.CallBack {
                                        override fun onItemClick(isCircle: Boolean, zoomView: View) {

                                        }

                                        override fun onCancleAll(zoomView: View) {

                                        }
                                    })
                            )
                        }
                    }
                }
            }
        })
    }

    override fun createPresenter(): ManualMarkPresenter {
        return ManualMarkPresenter()
    }

    override fun getIntentData(extras: Bundle?) {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun addEvents() {
        // Both values are computed here and are read later by the download callback, the add
        // button, isHaveChildView and getCopyView.
        mRectLength = 100 * resources.displayMetrics.density
        screenWidth = DeviceUtils.getScreenSize(mContext).x
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btvAddMark.setOnClickListener {
              if (CommonUtils.isFastRepeatClick(600)) {
                  return@setOnClickListener;
              }
              if (mBitmap == null) {
                  return@setOnClickListener
              }
              // Builds a square of side mRectLength centred on the displayed image, whose height
              // is screenWidth * bitmap height / bitmap width; that product is Int arithmetic and
              // is truncated. Example: screen 1080, bitmap 2000x1500 and mRectLength 300 give a
              // displayed height of 810 and corners (390,255), (390,555), (690,255), (690,555).
              val array = arrayOf<FloatArray>(
                  floatArrayOf(
                      (screenWidth - mRectLength) / 2,
                      (screenWidth * mBitmap!!.height / mBitmap!!.width - mRectLength) / 2
                  ),
                  floatArrayOf(
                      (screenWidth  - mRectLength) / 2,
                      (screenWidth  * mBitmap!!.height / mBitmap!!.width + mRectLength) / 2
                  ),
                  floatArrayOf(
                      (screenWidth + mRectLength) / 2,
                      (screenWidth  * mBitmap!!.height / mBitmap!!.width - mRectLength) / 2
                  ),
                  floatArrayOf(
                      (screenWidth + mRectLength) / 2,
                      (screenWidth  * mBitmap!!.height / mBitmap!!.width + mRectLength) / 2
                  )
              )



              // If an earlier mark already sits on the centre square, the new one is shifted first
              // so that the two do not overlap exactly.
              val array1 = isHaveChildView(array)
              addZoomView(array1)




          }
        binding.tvFinish.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener;
            }
            // Non-manual results are carried over unchanged. Manual results are not copied from
            // resultList; they are rebuilt below from the current positions of the zoom views.
            for (result in resultList) {
                if (!result.isManual) {
                    tempList.add(result);
                }
            }

            // Every child of flMark is cast to RectangleZoomView; addZoomView is the only place
            // shown that adds views to it. The event is posted only when at least one rectangle
            // exists; otherwise the activity closes without posting.
            val childCount = binding.flMark.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val rectangleZoomView = binding.flMark.getChildAt(i) as RectangleZoomView
                    var rectFourCornerCoordinate = rectangleZoomView.getRectFourCornerCoordinate()
                    KLog.d("markdebug","bitmap宽度" + mBitmap!!.width + "高度" +  mBitmap!!.height);
                    KLog.d("markdebug","屏幕宽度" + DeviceUtils.getScreenSize(this).x + "高度" +  DeviceUtils.getScreenSize(this).y);
                    // Map the on-screen rectangle back to bitmap pixels
                    val height = ((rectFourCornerCoordinate!![1].get(1) - rectFourCornerCoordinate[0].get(1)) * mBitmap!!.width / DeviceUtils.getScreenSize(this).x).toInt()
                    // Screen values are multiplied by bitmap width / screen width and truncated by
                    // toInt. Example: top-left (390,255) and width 300 with a 2000-wide bitmap on
                    // a 1080 screen give x 722, y 472 and width 555.
                    val x = (rectFourCornerCoordinate[0].get(0) * mBitmap!!.width / DeviceUtils.getScreenSize(this).x).toInt()
                    val y = (rectFourCornerCoordinate[0].get(1) * mBitmap!!.width / DeviceUtils.getScreenSize(this).x).toInt()
                    val width = ((rectFourCornerCoordinate[2].get(0) - rectFourCornerCoordinate[0].get(0)) * mBitmap!!.width / DeviceUtils.getScreenSize(this).x).toInt()
                    // Arguments are passed in the order height, x, y, width.
                    var location: Location = Location(height, x, y, width)
                    // The crop uses the same x, y, width and height values as the Location above,
                    // so the stored bytes match the stored rectangle.
                    val bytes = BitmapUtils.getBytes(
                        BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            (rectFourCornerCoordinate[0].get(0) * mBitmap!!.width / DeviceUtils.getScreenSize(this).x).toInt(),
                            (rectFourCornerCoordinate[0].get(1) * mBitmap!!.width / DeviceUtils.getScreenSize(this).x).toInt(),
                            ((rectFourCornerCoordinate[2].get(0) - rectFourCornerCoordinate[0].get(0)) * mBitmap!!.width / DeviceUtils.getScreenSize(
                                this
                            ).x).toInt(),
                            ((rectFourCornerCoordinate[1].get(1) - rectFourCornerCoordinate[0].get(1)) * mBitmap!!.width / DeviceUtils.getScreenSize(
                                this
                            ).x).toInt()
                        )
                    )
                    // Marked as manual with empty strings, so on the next visit it is shown again
                    // as an editable zoom view.
                    var result = RecognizeResult(location,"","", bytes, true);
                    tempList.add(result)
                }
                // Receivers get the whole list, old non-manual results first and then one entry
                // per rectangle in child order.
                EventBus.getDefault().post(GoodsEditEvent(tempList))
            }
            finish()
        }
    }
    /**
     * Adds an editable rectangle with the given corners in screen pixels. The callbacks keep
     * editing on at most one rectangle at a time, and they delete or copy a rectangle on request.
     */
    fun addZoomView(mRect: Array<FloatArray>) {

        // The most recently added rectangle is the last child, and its editing is switched off so
        // that only the new one starts out editable.
        val childCount = binding.flMark.childCount
        if (childCount > 0) {
            val rectangleZoomView = binding.flMark.getChildAt(childCount - 1) as RectangleZoomView
            rectangleZoomView.setEnableEdit(false)
        }
           binding.flMark.addView(
               RectangleZoomView(this, false, true, 24, mBitmap!!.height / mBitmap!!.width.toFloat(), mRect,
                   object : RectangleZoomView.CallBack {
                       // Switches editing off on all rectangles, but only when the rectangle that
                       // reports the event is the first child.
                       override fun onCancleAll(zoomView: View) {
                           val childCount1 = binding.flMark.childCount
                           if (childCount1 > 0) {
                               val first = binding.flMark.getChildAt(0) as RectangleZoomView
                               if (first == zoomView) {
                                   for (i in 0 until childCount1) {
                                       val rectangleZoomView1 = binding.flMark.getChildAt(i) as RectangleZoomView
                                       rectangleZoomView1.setEnableEdit(false)
                                   }
                               }
                           }
                       }

                       // Only the rectangle that was tapped is told to show its edit state; the
                       // other rectangles are left as they are.
                       override fun onItemClick(zoomView: View) {
                           val childCount = binding.flMark.childCount
                           for (i in 0 until childCount) {
                               val rectangleZoomView = binding.flMark.getChildAt(i) as RectangleZoomView
                               if (rectangleZoomView == zoomView) {
                                   rectangleZoomView.setShowEdit(true)
                               }
                           }
                       }

                       // Touching a rectangle makes it the only editable one, because every other
                       // child gets false.
                       override fun onDownClick(zoomView: View) {
                           val childCount = binding.flMark.childCount
                           for (i in 0 until childCount) {
                               val rectangleZoomView = binding.flMark.getChildAt(i) as RectangleZoomView
                               rectangleZoomView.setEnableEdit(rectangleZoomView == zoomView)
                           }
                       }

                       // Views are compared by identity, and the loop stops after the first
                       // removal because removing a view shifts the child indices.
                       override fun onDeleteClick(zoomView: View) {
                           KLog.d("markdebug", "子项数量" + binding.flMark.childCount)
                           for (i in 0 until binding.flMark.childCount) {
                               val rectangleZoomView = binding.flMark.getChildAt(i) as RectangleZoomView
                               if (rectangleZoomView == zoomView) {
                                   binding.flMark.removeView(rectangleZoomView)
                                   break
                               }
                           }
                       }

                       // getCopyView changes the corner array it receives and returns it, and the
                       // copy is placed 10 px away from those corners.
                       override fun onCopyClick( zoomView: View) {
                          addZoomView(getCopyView((zoomView as RectangleZoomView).getRectFourCornerCoordinate()))
                       }
                   })
           )

    }
    // Offsets the corners in place by 10, moving left/down near the right edge and left/up near the bottom
    fun  getCopyView(temCorner: Array<FloatArray>):Array<FloatArray>{
        // Corner 2 is the top-right corner, so this tests the right edge against screenWidth;
        // corner 1 is the bottom-left corner, and its y is tested against the displayed image
        // height.
        if (temCorner.get(2).get(0) +  10 >= screenWidth){
            val dy = if (temCorner.get(1).get(1) + 10 >= screenWidth * mBitmap!!.height / mBitmap!!.width) -10 else 10
            temCorner.get(0).set(0, temCorner.get(0)[0] - 10)
            temCorner.get(0).set(1, temCorner.get(0)[1] + dy)

            temCorner.get(1).set(0, temCorner.get(1)[0] - 10)
            temCorner.get(1).set(1, temCorner.get(1)[1] + dy)

            temCorner.get(2).set(0, temCorner.get(2)[0] - 10)
            temCorner.get(2).set(1, temCorner.get(2)[1] + dy)

            temCorner.get(3).set(0, temCorner.get(3)[0] - 10)
            temCorner.get(3).set(1, temCorner.get(3)[1] + dy)
        }else  if (temCorner.get(1).get(1) + 10 >= screenWidth * mBitmap!!.height / mBitmap!!.width){
            temCorner.get(0).set(0, temCorner.get(0)[0] - 10)
            temCorner.get(0).set(1, temCorner.get(0)[1] - 10)

            temCorner.get(1).set(0, temCorner.get(1)[0] - 10)
            temCorner.get(1).set(1, temCorner.get(1)[1] - 10)

            temCorner.get(2).set(0, temCorner.get(2)[0] - 10)
            temCorner.get(2).set(1, temCorner.get(2)[1] - 10)

            temCorner.get(3).set(0, temCorner.get(3)[0] - 10)
            temCorner.get(3).set(1, temCorner.get(3)[1] - 10)
        }else{
            // Default case: shift right and down by 10. Example: (390,255)-(690,555) on a 1080x810
            // image becomes (400,265)-(700,565).
            temCorner.get(0).set(0, temCorner.get(0)[0] + 10)
            temCorner.get(0).set(1, temCorner.get(0)[1] + 10)

            temCorner.get(1).set(0, temCorner.get(1)[0] + 10)
            temCorner.get(1).set(1, temCorner.get(1)[1] + 10)

            temCorner.get(2).set(0, temCorner.get(2)[0] + 10)
            temCorner.get(2).set(1, temCorner.get(2)[1] + 10)

            temCorner.get(3).set(0, temCorner.get(3)[0] + 10)
            temCorner.get(3).set(1, temCorner.get(3)[1] + 10)
        }

        return temCorner
    }


    // Shifts the rectangle when an existing mark already occupies the same corners
    fun  isHaveChildView(temCorner: Array<FloatArray>):Array<FloatArray>{
         // The same centre square as the add button builds. When no existing view matches, the
         // given corners are returned.
         val Rect = arrayOf<FloatArray>(
            floatArrayOf(
                (screenWidth - mRectLength) / 2,
                (screenWidth * mBitmap!!.height / mBitmap!!.width - mRectLength) / 2
            ),
            floatArrayOf(
                (screenWidth - mRectLength) / 2,
                (screenWidth * mBitmap!!.height / mBitmap!!.width + mRectLength) / 2
            ),
            floatArrayOf(
                (screenWidth + mRectLength) / 2,
                (screenWidth * mBitmap!!.height / mBitmap!!.width - mRectLength) / 2
            ),
            floatArrayOf(
                (screenWidth + mRectLength) / 2,
                (screenWidth * mBitmap!!.height / mBitmap!!.width + mRectLength) / 2
            )
        )
        // Only exact float equality of all eight values counts as a match, so a rectangle the user
        // has moved slightly no longer blocks the centre square.
        val childCount = binding.flMark.childCount
        for (i in 0 until childCount) {
            val rectangleZoomView = binding.flMark.getChildAt(i) as RectangleZoomView
            if (rectangleZoomView.getRectFourCornerCoordinate().contentDeepEquals(temCorner)) {
                // getCopyView returns the same array it is given, so copyView and temCorner here
                // hold the same shifted values.
                val copyView = getCopyView(temCorner)
                // Stops shifting once the copy is pressed into the bottom-right corner, where
                // further shifts could not move it away from the edges.
                if (copyView.get(2)[0] + 10 >= DeviceUtils.getScreenSize(this).x &&
                    temCorner.get(1).get(1) + 10 >= screenWidth * mBitmap!!.height / mBitmap!!.width)
                    return copyView
                // Checks again with the shifted corners. Example: the third add on the centre
                // square matches the first mark, shifts to (400,265), matches the second mark,
                // shifts to (410,275) and is returned.
                return isHaveChildView(copyView)
            }
        }
        // When no existing rectangle matches, the corners come back unchanged.
        return temCorner
    }
}
