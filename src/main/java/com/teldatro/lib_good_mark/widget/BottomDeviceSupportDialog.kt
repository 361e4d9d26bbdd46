/*
 * Wraps a Material BottomSheetDialog that shows a list of VeriModelBean items under a heading with
 * their count. The constructor inflates the layout, builds the sheet and adapter, then wires the
 * close icon, so binding and the adapter are ready before any public call. updateData fills the
 * heading and list, then shows the sheet. showDialog and dismissDialog check isShowing first, so
 * repeated calls add nothing. On dismiss, the sheet toggles the soft keyboard if the visible
 * window frame suggests it is still open.
 */
package com.teldatro.lib_good_mark.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.DeviceSupportAdapter
import com.teldatro.lib_good_mark.databinding.DialogBottomDeviceSupportBinding
import com.teldatro.model.goodsmark.VeriModelBean

/**
 * Bottom sheet dialog listing the supported devices.
 */
class BottomDeviceSupportDialog {
    var activity: Activity
    lateinit var binding: DialogBottomDeviceSupportBinding
    private lateinit var bsdl: BottomSheetDialog
    private lateinit var mAdapter: DeviceSupportAdapter
    var type: Int = 0

    constructor(activity: Activity) {
        this.activity = activity
        initDialog()
        addEvent()
    }

    /**
     * Initializes the dialog.
     */
    private fun initDialog() {
        binding = DialogBottomDeviceSupportBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        // Cancelling by back press or an outside touch goes through dismissDialog, which does
        // nothing if the sheet has already closed.
        bsdl.setOnCancelListener { dismissDialog() }
        bsdl.setOnDismissListener {
            // Toggle the soft keyboard if it is still shown
            if (isSoftShowing()) {
                val v = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                v.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
        binding.recycleview.layoutManager = LinearLayoutManager(activity)
        // The item click lambda is empty, so tapping a row has no effect.
        mAdapter = DeviceSupportAdapter(activity) { position -> }
        binding.recycleview.adapter = mAdapter
    }

    /**
     * Dialog events.
     */
    fun addEvent() {
        binding.ivCancel.setOnClickListener { dismissDialog() }
    }

    fun updateData(list: MutableList<VeriModelBean>?) {
        // The list size is the format argument of device_support. The adapter is refreshed before
        // showDialog, so the sheet opens with the new rows already in place.
        binding.tvDevice.text=activity.getString(R.string.device_support, list?.size)
        mAdapter.refreshList(list)
        showDialog()
    }

    /**
     * Shows the dialog.
     */
    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    /**
     * Dismisses the dialog.
     */
    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    /**
     * Checks whether the soft keyboard is shown.
     */
    private fun isSoftShowing(): Boolean {
        val screenHeight = activity.window.decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Example: a decor height of 1800 gives a threshold of 1800 * 2 / 3 = 1200. A visible
        // bottom of 1000 returns true, and a bottom near 1800 returns false.
        return screenHeight * 2 / 3 > rect.bottom
    }
}
