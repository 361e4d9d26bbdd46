/*
 * Presents a list of AiTaskConfig entries in a bottom sheet as a multi-select. Tapping a row flips
 * its isSelect flag, updateList presets the flags from a list of ids, and the sure button passes
 * every selected entry to the listener before closing. The adapter is filled from configList once,
 * in the constructor, and the flags live on the adapter's items, so selections persist across show
 * and dismiss. Nothing here opens the sheet, so the caller must call showDialog.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomEventSubscribeBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.lib_video.adapter.ConfigCycleAdapter
import com.teldatro.model.ai.event.AiTaskConfig

class BottomConfigCycleDialog(
    var activity: Activity,
    var configList: List<AiTaskConfig>,
    private val mListener: OnDialogClickListener
) {
    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomEventSubscribeBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var mAdapter: ConfigCycleAdapter

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomEventSubscribeBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior
        bsdl.setOnCancelListener {
            dismissDialog()
        }
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                //切换软键盘状态
                ((activity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }
        }

        // The click lambda receives the row index; it flips that item's flag and redraws only that
        // row.
        mAdapter = ConfigCycleAdapter(activity) {
            mAdapter.mList[it].isSelect = !mAdapter.mList[it].isSelect
            mAdapter.notifyItemChanged(it)
        }
        binding.rcUnsubscribe.layoutManager = LinearLayoutManager(activity)
        binding.rcUnsubscribe.adapter = mAdapter
        // mAdapter is lateinit, so getSelectList and updateList rely on initDialog having run here
        // first, which the init block guarantees.
        mAdapter.refreshList(configList)
    }

    fun addEvent() {
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvSure.setOnClickListener {
            mListener.onSubmit(getSelectList())
            dismissDialog()
        }
    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }


    /**
     * This walks the adapter's items in order and copies out those with isSelect set; with nothing
     * selected, the listener receives an empty list.
     */
    fun getSelectList(): List<AiTaskConfig> {
        var tempList: ArrayList<AiTaskConfig> = ArrayList()
        mAdapter.mList.forEach {
            if (it.isSelect) {
                tempList.add(it)
            }
        }
        return tempList
    }

    /**
     * 周期选项
     */
    fun updateList(periodWeekList: List<Int>?) {
        // With a null list no flag is touched, though the adapter is still refreshed. Otherwise
        // each item is selected exactly when its id appears, so [1, 3] over ids 1, 2, 3 selects 1
        // and 3 and clears 2; duplicate ids have no extra effect.
        mAdapter.mList.forEach {
            if (periodWeekList != null) {
                if (periodWeekList.contains(it.id)) {
                    it.isSelect = true
                } else {
                    it.isSelect = false
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }


    /**
     * 判断软键盘是否显示
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的大小
        val screenHeight: Int = activity.window.decorView.height
        //创建一个Rect对象
        val rect = Rect()
        //请求获得窗口可见显示框并保存到rect中
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as shown when the visible frame stops short of two thirds of the
        // decor height.
        return screenHeight * 2 / 3 > rect.bottom
    }

    /**
     * 对话框动作回调
     */
    interface OnDialogClickListener {
        fun onSubmit(list: List<AiTaskConfig>)
    }

}
