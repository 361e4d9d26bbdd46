/*
 * Supplies images for Html.fromHtml text. Each image source gets an empty LevelListDrawable at
 * once. When ImageLoader delivers the bitmap, it is added as level 1 and the bounds take the
 * bitmap's size. The TextView's text is then set again so it lays out and redraws with the image.
 */
package com.teldatro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView

import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader

class MImageGetter(private val mContext: Context, textView: TextView) : Html.ImageGetter {
    private val textView: TextView
    /**
     * Returns before the download finishes; a null bitmap leaves the drawable empty, with no
     * bounds set.
     */
    override fun getDrawable(source: String): Drawable {
        val string = source
        val drawable = LevelListDrawable()
        ImageLoader.download(mContext,string,object :ImageDownloadCallback{
            override fun onSuccess(bitmap: Bitmap?) {
                if (bitmap != null) {
                    val d: Drawable = BitmapDrawable(mContext.resources, bitmap)
                    drawable.addLevel(1, 1, d)
                    // The bounds must match the bitmap because the text layout sizes the image
                    // span from the drawable's bounds.
                    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                    drawable.level = 1
                    textView.invalidate()
                    // Setting the same text again forces a new layout, so the placeholder's new
                    // size takes effect.
                    textView.text = textView.text
                }
            }
        })
        return drawable
    }

    init {
        this.textView = textView
    }
}
