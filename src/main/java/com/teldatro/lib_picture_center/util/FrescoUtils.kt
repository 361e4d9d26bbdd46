/*
 * Gives a SimpleDraweeView a Fresco controller that loads the given Uri and attaches a listener
 * that resizes the view to a square once the final image arrives. The listener writes width and
 * height into the LayoutParams object captured when the method is called, so the view must already
 * have layout params by then.
 */
package com.teldatro.lib_picture_center.util

import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.Log
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

object FrescoUtils {

    //图片加载完成后将控件设为边长 imageWidth 的正方形
    fun setControllerListener(simpleDraweeView: SimpleDraweeView, imagePath: Uri?, imageWidth: Int) {
        val layoutParams = simpleDraweeView.layoutParams
        val controllerListener = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?,
                                         anim: Animatable?) {
                // A null ImageInfo leaves the view at its earlier size.
                if (imageInfo == null) {
                    return
                }
                val height = imageInfo.height
                val width = imageInfo.width
                layoutParams.width = imageWidth
                layoutParams.height = imageWidth
                // The params are assigned back to the view, not only changed, because that
                // assignment is what makes the view lay out again at the new size.
                simpleDraweeView.layoutParams = layoutParams
            }

            override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
                Log.d("TAG", "Intermediate image received")
            }

            // A failed load is only printed, so the view keeps its earlier size.
            override fun onFailure(id: String, throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        // Assigning the built controller to the view starts the request, and the listener above
        // receives that request's callbacks.
        val draweeController = Fresco.newDraweeControllerBuilder().setControllerListener(
            controllerListener)
            .setUri(imagePath)
            .build()
        simpleDraweeView.controller = draweeController
    }

}
