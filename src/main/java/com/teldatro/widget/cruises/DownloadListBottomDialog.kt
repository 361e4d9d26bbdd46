/*
 * Wraps a BottomSheetDialog holding a swipeable list of RecordBean download records. The
 * constructor builds the dialog and wires the list, so setData can be called at once. setData
 * copies the records into allData, which the swipe menu creator and the menu click listener both
 * index by row position, and then refreshes the adapter. Swiping a row shows a reload item only
 * when its finish is "-1", followed by delete; picking one calls callback with the record and
 * ACTION_RELOAD or ACTION_DELETE. onDestroy dismisses and drops the dialog, after which show,
 * dismiss and setCancelable do nothing and isShowing returns false.
 */
package com.teldatro.widget.cruises

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogRemoteVideoDownloadBinding
import com.teldatro.result.RecordBean
import com.teldatro.ui.adapter.CruiseVideoDownloadAdapter
import com.teldatro.widget.HotFgItemDecoration
import com.teldatro.widget.recyclerview.OnItemMenuClickListener
import com.teldatro.widget.recyclerview.SwipeMenu
import com.teldatro.widget.recyclerview.SwipeMenuCreator
import com.teldatro.widget.recyclerview.SwipeMenuItem
import com.socks.library.KLog

class DownloadListBottomDialog(
    private var activity: Activity,
    private val callback: (RecordBean, Int) -> Unit
) {

    /**
     * Action codes passed to callback; the click listener assigns the literals 0 and 1, which
     * match these.
     */
    companion object {

        const val ACTION_RELOAD = 0

        const val ACTION_DELETE = 1
    }

    private lateinit var binding: DialogRemoteVideoDownloadBinding

    private lateinit var adapter: CruiseVideoDownloadAdapter

    private val TAG = "DownloadListBottomDialog"

    /**
     * Copy of the list last given to setData; swipe menu positions index into it, so it has to
     * stay in step with the adapter's rows.
     */
    private var allData = mutableListOf<RecordBean>()

    /**
     * Overwritten on every menu click just before callback runs.
     */
    private var action =  ACTION_DELETE

    private var mBottomSheetDialog: BottomSheetDialog? = null

    /**
     * The design_bottom_sheet container exists only after setContentView wraps the content, so the
     * lookup has to follow it; tapping outside will not close the sheet.
     */
    init {
        this.mBottomSheetDialog = BottomSheetDialog(activity)
        binding = DialogRemoteVideoDownloadBinding.inflate(LayoutInflater.from(activity))
        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.setCanceledOnTouchOutside(false)
        val layout =
            mBottomSheetDialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        layout?.setBackgroundResource(android.R.color.transparent)
        init(mBottomSheetDialog)
    }


    /**
     * view is only null-checked; the body works on binding and mBottomSheetDialog directly.
     */
    private fun init(view: BottomSheetDialog?) {
        view?.let {
            binding.closeIv.setOnClickListener {
                if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
                    mBottomSheetDialog?.dismiss()
                }
            }
            binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
            val decoration = HotFgItemDecoration()
            binding.recyclerView.addItemDecoration(decoration)

            // 设置菜单创建器。
            val mSwipeMenuCreator = object : SwipeMenuCreator {
                // Runs when a row's menu is built and reads allData at the same position, so
                // allData must already hold that row.
                override fun onCreateMenu(
                    leftMenu: SwipeMenu,
                    rightMenu: SwipeMenu,
                    position: Int
                ) {
                    KLog.i(TAG, "onCreateMenu position:$position，finish:${allData[position]?.finish}")
                    val item = allData[position]
                    // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                    // 2. 指定具体的高，比如80;
                    // 3. WRAP_CONTENT，自身高度，不推荐;
                    val width =
                        binding.root
                            .context.resources.getDimensionPixelSize(R.dimen.dp_48)
                    val reload =
                        SwipeMenuItem(activity).setBackground(R.color.message_orange)
                            .setWidth(width).setImage(R.drawable.ico_refresh)
                            .setTextColor(Color.WHITE).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    val delete =
                        SwipeMenuItem(activity).setBackground(R.drawable.selector_red)
                            .setWidth(width).setImage(R.drawable.ico_delete_white)
                            .setTextColor(Color.WHITE).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    // Reload is added first, so for finish "-1" rows menu index 0 is reload and 1
                    // is delete; other rows have delete alone at 0.
                    if (item?.finish == "-1") {
                        rightMenu.addMenuItem(reload) // 添加菜单到右侧。
                    }
                    rightMenu.addMenuItem(delete) // 添加菜单到右侧。
                }
            }
            // Menu index 0 means reload only on finish "-1" rows; on any other row the one item is
            // delete, so action is always 1 there.
            val mItemMenuClickListener =
                OnItemMenuClickListener { menuBridge, position ->
                    if (allData[position]?.finish == "-1") {
                        //reload
                        if (menuBridge.position == 0) action = 0 else action = 1
                    } else {
                        //delete
                        action = 1
                    }
                    KLog.i(
                        TAG,
                        "position :$position,menu pos:${menuBridge.position} , action:$action, finish:${allData[position]?.finish}"
                    )
                    // The record comes from allData, not the adapter, and the menu is closed after
                    // the callback returns.
                    callback.invoke(allData[position], action)
                    menuBridge.closeMenu()
                }

            binding.recyclerView.setOnItemMenuClickListener(mItemMenuClickListener)
            binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
            // The adapter's own item click only logs the position.
            adapter = CruiseVideoDownloadAdapter(activity) {
                KLog.i(TAG, "position:${it.toInt()}")
            }
            binding.recyclerView.setAdapter(adapter)
        }
    }

    /**
     * Does nothing once onDestroy has cleared the dialog.
     */
    fun show() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog!!.show()
        }
    }

    fun dismiss() {
        if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing()) {
            mBottomSheetDialog?.dismiss()
        }
    }


    /**
     * Returns false after onDestroy.
     */
    fun isShowing(): Boolean {
        return mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing
    }

    /**
     * Passed to the dialog; has no effect once onDestroy has cleared it.
     */
    fun setCancelable(cancelable: Boolean) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog!!.setCancelable(cancelable)
        }
    }


    /**
     * The title counts only records whose finish is "0": finish values "0", "1", "0", "-1" give 2;
     * a null list gives 0 and leaves allData empty.
     */
    fun setData(modelList: List<RecordBean>?) {
        KLog.i(TAG, "setData modelist:${modelList?.size}!")
        modelList?.forEach { KLog.i(TAG, "$it") }
        var size = 0
        modelList?.forEach {
            if (it?.finish == "0") {    // 根据状态值筛选下载中视频总数
                size++
            }
        }
        binding.titleTv.text =
            binding.titleTv.context.getString(R.string.video_record_dailog_count_format, size.toString())

        // allData is replaced before the adapter refresh, so swipe menus built for the new rows
        // read matching entries.
        allData.clear()
        modelList?.let {
            allData.addAll(it.toList())
        }
        adapter.clearList()
        binding.recyclerView.visibility = View.VISIBLE
        adapter.refreshList(modelList)
    }

    /**
     * binding stays alive, so setData still updates the list after this, but the dialog can no
     * longer be shown.
     */
    fun onDestroy(){
        dismiss()
        mBottomSheetDialog = null
    }
}
