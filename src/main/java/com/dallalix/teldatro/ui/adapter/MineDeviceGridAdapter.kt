/*
 * A list adapter for Device cells in a grid, each cell sized from the screen width given to the
 * constructor. Every cell shows an offline marker driven by onlineFlag, the device name and its
 * thumbnail, and gets a click listener only when a callback was passed in.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.RelativeLayout
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemMineDeviceBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.BaseListViewAdapter

class MineDeviceGridAdapter : BaseListViewAdapter<Device> {
    private var mScreenWidth: Int = 0
    private var mRowWidth: Int = 0
    private var callback: IMineDeviceCallback? = null
    var isLoadPic = true

    constructor(activity: Activity?, screenWidth: Int) : super(activity) {
        this.mScreenWidth = screenWidth
        mRowWidth = screenWidth / 2
    }

    /**
     * With this constructor callback is set, so cells get a click listener; the first constructor
     * leaves it null and cells are not clickable through it.
     */
    constructor(activity: Activity?, screenWidth: Int, callback: IMineDeviceCallback?) : super(activity) {
        this.mScreenWidth = screenWidth
        this.callback = callback
        mRowWidth = screenWidth / 2
    }

    interface IMineDeviceCallback {
        fun onClick(position: Int, v: View)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh binding is inflated on every call; the convertView passed in is not reused.
        val binding = ItemMineDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val convertView = binding.root

        setHeight(convertView)

        val mRootBean = mList[position]

        binding.itemMineDeviceLockOrNot.visibility = View.GONE

        // onlineFlag 0 shows the offline marker and 1 hides it; any other value leaves it as the
        // layout inflated it.
        when (mRootBean.onlineFlag) {
            0 ->
                //离线
                binding.itemMineDeviceOffline.visibility = View.VISIBLE
            1 ->
                //在线
                binding.itemMineDeviceOffline.visibility = View.GONE
        }
        // A null or empty name leaves the name view's layout text.
        if (!TextUtils.isEmpty(mRootBean.name)) {
            binding.itemMineDeviceName.text = mRootBean.name
        }
        ImageLoader.load(binding.itemMineDeviceImage.context, mRootBean.thumbUrl,
                R.drawable.video_image_default, binding.itemMineDeviceImage)


        if (callback != null) {
            // Reports the position and the name view, not the tapped layout.
            binding.itemMineDeviceLayout.setOnClickListener { v ->
                callback!!.onClick(position, binding.itemMineDeviceName)

            }
        }
        return (@Suppress("NAME_SHADOWING") convertView as RelativeLayout?)!!
    }

    private fun setHeight(convertView: View) {
        // Cell height is half the screen width minus 8, e.g. 1080 gives 532, set as AbsListView
        // params for the list parent.
        val height = mScreenWidth / 2 - 8
        convertView.layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height)
    }
}
