/*
 * Shows a waiting indicator chosen by a scene string. setMsgData stores the values and calls
 * initialize. For the scene "img", it shows the ic_generate_ing image in ivGenerate and hides iv.
 * For any other non-empty scene, it hides ivGenerate and plays the ic_cursor.png APNG asset in iv.
 * For a null or empty scene, it plays the same APNG but leaves both views' visibility as the
 * layout set it.
 */
package com.teldatro.im.view

import android.content.Context
import android.view.View
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.teldatro.im.R
import com.teldatro.im.databinding.ItemCustomerCursorBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.ui.base.BaseCustomView

class CustomerCursorView @JvmOverloads constructor(val ctx: Context) : BaseCustomView<ItemCustomerCursorBinding>(ctx) {
    private var msg: String? = null
    private var mScenes: String? = null

    fun setMsgData(msg: String, scenes: String) {
        this.msg = msg
        this.mScenes = scenes
        initialize()
    }
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initialize() {
        // A null or empty scene skips the visibility changes made in the other two branches.
        if (mScenes.isNullOrEmpty()) {
            val loader = AssetStreamLoader(mContext, "ic_cursor.png")
            val drawable = APNGDrawable(loader)
            binding.iv.setImageDrawable(drawable)
            // Auto-play with the loop limit set to Int.MAX_VALUE keeps the animation repeating.
            drawable.setAutoPlay(true);
            drawable.setLoopLimit(Int.MAX_VALUE)
        } else {
            // The comparison is case-sensitive, so "IMG" takes the APNG branch.
            if (mScenes.equals("img")) {
                binding.ivGenerate.visibility = View.VISIBLE
                binding.iv.visibility = View.GONE
                binding.ivGenerate.loadImage(R.drawable.ic_generate_ing)
            } else {
                binding.ivGenerate.visibility = View.GONE
                binding.iv.visibility = View.VISIBLE
                val loader = AssetStreamLoader(mContext, "ic_cursor.png")
                val drawable = APNGDrawable(loader)
                binding.iv.setImageDrawable(drawable)
                drawable.setAutoPlay(true);
                drawable.setLoopLimit(Int.MAX_VALUE)
            }
        }

    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }
}
