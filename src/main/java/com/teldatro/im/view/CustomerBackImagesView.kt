/*
 * Shows image URLs in a two-column grid through GenerateImageAdapter, with a button that reports
 * the current text. setMsgData stores images, size and text, then reruns initialize. Each run
 * rebuilds the layout manager, the adapter, the spacing decoration and the click listener. Tapping
 * an image hands the whole list and the tapped index to callback. Tapping tvINeedAdjust hands the
 * stored text to needAdjustCallback.
 */
package com.teldatro.im.view

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.im.adapter.GenerateImageAdapter
import com.teldatro.im.databinding.ItemCustomerBackImagesBinding
import com.teldatro.ui.base.BaseCustomView

class CustomerBackImagesView(
    val activity: Activity,
    val callback: (List<String>, Int) -> Unit = { _, _ ->

    },
    val needAdjustCallback: (String) -> Unit = {

    }
) : BaseCustomView<ItemCustomerBackImagesBinding>(activity) {
    private var mImgs: List<String>? = null
    private var mString = ""
    // Used until setMsgData supplies a size; handed to the adapter on every initialize.
    private var mSize = "1280*720"
    private var mSpaceDecoration: SpacesItemDecoration? = null
    fun setMsgData(imgs: List<String>, size: String, currentText : String) {
        mImgs = imgs
        mSize = size
        mString = currentText
        initialize()
    }

    override fun initialize() {
        val manager = GridLayoutManager(activity, 2)
        val adapter = GenerateImageAdapter(activity) {
            // Reads mImgs at tap time, so setMsgData must have run before images can be tapped.
            callback(mImgs!!, it)
        }
        binding.recyclerview.layoutManager = manager
        binding.recyclerview.adapter = adapter
        // Removes the decoration added by the previous initialize so repeated calls do not stack
        // 8dp spacings.
        mSpaceDecoration?.let { binding.recyclerview.removeItemDecoration(it) }
        binding.recyclerview.addItemDecoration(
            SpacesItemDecoration(
                DensityUtil.dip2px(activity, 8F),
                null
            ).also { mSpaceDecoration = it }
        )
        // Size is set before the list is submitted so items are bound with it.
        adapter.setSize(mSize)
        adapter.submitList(mImgs)

        binding.tvINeedAdjust.setOnClickListener {
            needAdjustCallback(mString)
        }
    }

    override fun onDestory() {

    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(v: View) {

    }
}
