/*
 * Edits an ordered list of task execution items, each shown as a TaskInputView inside
 * llDetailList, and returns them to the caller as the activity result. initViews builds one view
 * per TaskExecuteInfo passed in the intent, the toolbar menu appends blank items, and the callback
 * object deletes or reorders them. mData and the children of llDetailList hold the same views in
 * the same order, and refreshView renumbers them after each change. Leaving by toolbar navigation,
 * the submit button or the back key all go through dealBack, which checks every item, rebuilds
 * mDataList and finishes with RESULT_OK together with the chosen reply type.
 */
package com.teldatro.libtask.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import com.alibaba.fastjson.JSON
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskAddExecutionDetailBinding
import com.teldatro.libtask.fragment.TaskSelectPicCountNewFragment
import com.teldatro.libtask.iview.ITaskExecutionDetailCallback
import com.teldatro.libtask.widget.TaskInputView
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.UISwitchView

import java.text.ParseException
import java.util.Collections

class TaskAddExecutionDetailActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    private lateinit var viewBinding: ActivityTaskAddExecutionDetailBinding

    /**
     * Holds the items read from the intent in initViews, then is cleared and refilled from the
     * views in dealBack before being returned.
     */
    private var mDataList = arrayListOf<TaskExecuteInfo>()
    /**
     * Mirrors the children of llDetailList in the same order, so that a position from the callback
     * or a result id can index both.
     */
    private val mData = mutableListOf<TaskInputView>()
    private var popupWindow: CommonPopupWindow? = null
    /**
     * True means one-by-one reply and false means unified reply; the switch, the popup options and
     * the intent extra all keep this flag in step with the label text.
     */
    private var oneByOneReplyType = false
    private var ivOneByOneReply: ImageView? = null
    private var ivUnifiedReply: ImageView? = null
    private var taskSelectPicCountNewFragment: TaskSelectPicCountNewFragment? = null
    /**
     * Read from the INTENT_INT_PIC_VIDEO_MUST_UPLOAD extra and passed unchanged to every
     * TaskInputView.
     */
    private var isConfigure = 0
    private var openReminder = 0
    private var startTime: String = ""
    private var endTime: String = ""

    override fun addEvents() {
        mToolbar?.setNavigationOnClickListener { dealBack() }
        viewBinding.tvSubmit.setOnClickListener { dealBack() }
        viewBinding.tvInspectorReplay.setOnClickListener { showPopupMenu(viewBinding.tvInspectorReplay) }
        // The listener sets isOpened itself, so the switch state, the flag and the label change
        // together on each toggle.
        viewBinding.usvInspectorReplay.setOnStateChangedListener(object :
            UISwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View) {
                viewBinding.usvInspectorReplay.isOpened = true
                oneByOneReplyType = true
                viewBinding.tvInspectorReplay.text = getString(R.string.lib_task_str_one_by_one_reply)
            }

            override fun toggleToOff(view: View) {
                viewBinding.usvInspectorReplay.isOpened = false
                oneByOneReplyType = false
                viewBinding.tvInspectorReplay.text = getString(R.string.lib_task_str_unified_reply)
            }
        })
    }

    /**
     * Any item without content shows a toast and returns before finish, so the screen stays open
     * until that item is filled in or deleted. An empty list skips the loop and returns an empty
     * list with RESULT_OK.
     */
    private fun dealBack() {
        mDataList.clear()
        val llDetailList = viewBinding.llDetailList
        if (!ListUtils.isEmpty(llDetailList.children.toList())) {
            for ((i, view) in viewBinding.llDetailList.children.toList().withIndex()) {
                val view = view as TaskInputView
                if (!view.hasContent()) {
                    ToastUtil.showToast(
                        applicationContext,
                        R.string.lib_task_task_pls_input_or_delete_empty_data
                    )
                    return
                }
                val info = TaskExecuteInfo()
                info.id = view.getDataId()
                info.remark = view.getContent()
                info.richRemark = view.getRichContent()
                info.localPics = view.gridView.images.toMutableList()
                info.attachLimit = view.getLimitCount()
                info.attachMaxLimit = view.getMaxLimitCount()
                // The tag is the item's current position as text, so after reordering the third
                // item gets tag "2".
                info.tag = i.toString()
                info.notifyType = view.remindType
                // getRemindTime(1) fills pointInTimes and getRemindTime(2) fills
                // appointNotifyTimes.
                info.pointInTimes = view.getRemindTime(1)
                info.appointNotifyTimes = view.getRemindTime(2)
                info.needReturnContent = view.getReturnContent()
                mDataList.add(info)
            }
        }

        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("INTENT_TASK_EXECUTION_DETAIL_DATA", mDataList)
        bundle.putBoolean("INTENT_BOOLEAN_ENABLE_DETAIL_COMMENT", oneByOneReplyType)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * Only ParseException is caught here. When the configuration JSON is empty, a default
     * TaskConfiguration supplies openReminder and openRichTextRemark.
     */
    override fun initViews() {
        setTitle(getString(R.string.lib_task_task_execution_detail))
        try {
            mDataList =
                intent?.extras?.getSerializable("INTENT_TASK_EXECUTION_DETAIL_DATA") as ArrayList<TaskExecuteInfo>
            oneByOneReplyType =
                intent?.extras?.getBoolean("INTENT_BOOLEAN_ENABLE_DETAIL_COMMENT", false) ?: false
            isConfigure = intent?.extras?.getInt("INTENT_INT_PIC_VIDEO_MUST_UPLOAD") ?: 0
            val configJsonString =
                intent?.extras?.getString("INTENT_KEY_STRING_CONFIGURATION_OBJECT_JSON", "") ?: ""
            var configuration = TaskConfiguration()
            if (!StringUtils.isEmpty(configJsonString)) {
                // fastjson turns the configuration string into a TaskConfiguration; it is parsed
                // only when the string is not empty.
                configuration = JSON.parseObject(configJsonString, TaskConfiguration::class.java)
            }
            openReminder = configuration.openReminder
            openRichTextRemark = configuration.openRichTextRemark
            startTime = intent?.extras?.getString("INTENT_KEY_STRING_TASK_START_TIME", "") ?: ""
            endTime = intent?.extras?.getString("INTENT_KEY_STRING_TASK_END_TIME", "") ?: ""
        } catch (parseException: ParseException) {
            parseException.printStackTrace()
        }

        // With items present, the submit button and the reply setting are shown; without them,
        // only the empty-state view is shown.
        if (mDataList.isNotEmpty()) {
            viewBinding.tvSubmit.visibility = View.VISIBLE
            viewBinding.llInspectorSetting.visibility = View.VISIBLE
            viewBinding.llNoData.visibility = View.GONE
            // Each item's list index becomes its view position, so item 0 is the first child and
            // the first entry in mData.
            for ((index, info) in mDataList.withIndex()) {
                val taskInputView =
                    TaskInputView(
                        supportFragmentManager,
                        this, this,
                        info,
                        index,
                        mListener,
                        isConfigure,
                        openReminder,
                        openRichTextRemark,
                        startTime,
                        endTime
                    )
                viewBinding.llDetailList.addView(taskInputView)
                mData.add(taskInputView)
            }
            refreshView()
        } else {
            viewBinding.llNoData.visibility = View.VISIBLE
            viewBinding.tvSubmit.visibility = View.GONE
            viewBinding.llInspectorSetting.visibility = View.GONE
        }

        if (oneByOneReplyType) {
            viewBinding.tvInspectorReplay.text = getString(R.string.lib_task_str_one_by_one_reply)
        } else {
            viewBinding.tvInspectorReplay.text = getString(R.string.lib_task_str_unified_reply)
        }
        // The switch is set from the extra so that it matches the label chosen just above.
        viewBinding.usvInspectorReplay.isOpened = oneByOneReplyType
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 201: result of the rich text remark editor
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                val id = data?.getIntExtra("id", -1) ?: -1
                if (id >= 0 && id < mData.size) {
                    val jsonString = data?.getStringExtra("data") ?: ""
                    mData[id].setRichTextSource(jsonString)
                }
            }
        }

    }

    /**
     * Defaults to 0 and is replaced in initViews with the configuration value before any view is
     * built.
     */
    private var openRichTextRemark = 0
    /**
     * Returns -1 rather than a layout id; the layout comes from the binding inflated in
     * provideViewBindingView.
     */
    override fun provideContentViewId(): Int {
        return -1
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val item = menu.findItem(R.id.action_commit)
        item?.setIcon(R.drawable.ico_new_black)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Adds a blank item with attachLimit 1 at the end; its index is the current child count,
        // so with 2 items it gets index 2.
        if (item.itemId == R.id.action_commit) {
            viewBinding.llNoData.visibility = View.GONE
            viewBinding.tvSubmit.visibility = View.VISIBLE
            viewBinding.llInspectorSetting.visibility = View.VISIBLE
            val info = TaskExecuteInfo()
            info.attachLimit = 1
            val childCount: Int = viewBinding.llDetailList.childCount
            val taskInputView = TaskInputView(
                supportFragmentManager,
                this, this,
                info,
                childCount,
                mListener,
                isConfigure,
                openReminder,
                openRichTextRemark,
                startTime,
                endTime
            )
            viewBinding.llDetailList.addView(taskInputView)
            mData.add(taskInputView)
            refreshView()
        }
        // Also used for the item just added, so the superclass still sees every menu selection.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each position passed in is the item's current index, which stays correct because refreshView
     * renumbers the views after each change.
     */
    private val mListener: ITaskExecutionDetailCallback = object : ITaskExecutionDetailCallback {
        override fun onDelete(position: Int) {
            // The view is removed from the layout and from mData at the same index, which keeps
            // the two in step; refreshView then renumbers the rest, so removing the middle of
            // three leaves indices 0 and 1.
            viewBinding.llDetailList.removeViewAt(position)
            mData.removeAt(position)
            if (viewBinding.llDetailList.childCount == 0) {
                viewBinding.llNoData.visibility = View.VISIBLE
                viewBinding.tvSubmit.visibility = View.GONE
                viewBinding.llInspectorSetting.visibility = View.GONE
            } else {
                viewBinding.llInspectorSetting.visibility = View.VISIBLE
                refreshView()
            }
        }

        override fun onSelectCount(position: Int, count: Int, atMost: Int) {
            showSelectPicCountDialog(position, count, atMost)
        }

        // Moves the item up by taking out the view above it and putting that view back at this
        // position. With children A, B, C and position 2, the layout goes A, C and then A, C, B,
        // and the swap gives mData the same order.
        override fun onSortUp(position: Int) {
            if (position == 0) return
            viewBinding.llDetailList.removeViewAt(position - 1)
            viewBinding.llDetailList.addView(mData[position - 1], position)
            Collections.swap(mData, position, position - 1)
            refreshView()
        }

        // Mirror of onSortUp for moving down. With A, B, C and position 0, removing B gives A, C,
        // inserting B at 0 gives B, A, C, and the swap matches mData to it.
        override fun onSortDown(position: Int) {
            if (position == viewBinding.llDetailList.childCount - 1) return
            viewBinding.llDetailList.removeViewAt(position + 1)
            viewBinding.llDetailList.addView(mData[position + 1], position)
            Collections.swap(mData, position, position + 1)
            refreshView()
        }
    }

    /**
     * 弹出菜单
     */
    private fun showPopupMenu(view: TextView) {
        // A second tap while the popup is open does nothing, so only one popup exists at a time.
        if (popupWindow?.isShowing == true) return
        // The setting row takes a grey background while the popup is open, and the dismiss
        // listener below puts the white one back.
        viewBinding.llInspectorSetting.setBackgroundResource(R.drawable.bg_radius_12_e5e5e5)
        // 一个自定义的布局，作为显示的内容
        popupWindow = CommonPopupWindow.Builder(this)
            // 设置显示的布局
            .setView(R.layout.pop_select_reply_type)
            // 设置宽度和高度
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener(this)
            .setOutsideTouchable(true)
            .create()
        // Shows the check mark, found by getChildView, next to the reply type now in use.
        ivUnifiedReply?.visibility = if (oneByOneReplyType) View.GONE else View.VISIBLE
        ivOneByOneReply?.visibility = if (oneByOneReplyType) View.VISIBLE else View.GONE
        popupWindow?.showAsDropDown(view, 0, 0, Gravity.END)
        popupWindow?.setOnDismissListener {
            viewBinding.llInspectorSetting.setBackgroundResource(R.drawable.bg_radius_12_white)
        }
    }

    /**
     * Finds the two options and their check marks in the popup layout. Choosing either one closes
     * the popup and sets the flag, the label and the switch to that type.
     */
    override fun getChildView(view: View?, layoutResId: Int) {
        val llUnifiedReply = view?.findViewById<LinearLayout>(R.id.ll_unified_reply)
        val llOneByOneReply = view?.findViewById<LinearLayout>(R.id.ll_one_by_one_reply)
        ivUnifiedReply = view?.findViewById(R.id.iv_unified_reply_check)
        ivOneByOneReply = view?.findViewById(R.id.iv_one_by_one_reply_check)
        llUnifiedReply?.setOnClickListener {
            popupWindow?.dismiss()
            oneByOneReplyType = false
            viewBinding.tvInspectorReplay.text = getString(R.string.lib_task_str_unified_reply)
            viewBinding.usvInspectorReplay.isOpened = false
        }
        llOneByOneReply?.setOnClickListener {
            popupWindow?.dismiss()
            oneByOneReplyType = true
            viewBinding.tvInspectorReplay.text = getString(R.string.lib_task_str_one_by_one_reply)
            viewBinding.usvInspectorReplay.isOpened = true
        }
    }

    /**
     * Empty: the popup options get their own listeners in getChildView.
     */
    override fun onClick(v: View?) {}

    override fun provideViewBindingView(): View {
        viewBinding = ActivityTaskAddExecutionDetailBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The position is captured when the dialog opens, and onConfirm writes the chosen counts to
     * the child at that index. The dialog cannot be dismissed by cancelling, so the user has to
     * confirm.
     */
    private fun showSelectPicCountDialog(position: Int, count: Int, atMost: Int) {
        taskSelectPicCountNewFragment = TaskSelectPicCountNewFragment(
            count, atMost,
            object : TaskSelectPicCountNewFragment.OnConfirmClickListener {
                override fun onConfirm(atLeast: Int, atMost: Int) {
                    val taskInputView = viewBinding.llDetailList.getChildAt(position)
                    (taskInputView as TaskInputView).setPicCount(atLeast, atMost)
                }
            })
        taskSelectPicCountNewFragment?.show(supportFragmentManager, "selectPicCount")
        taskSelectPicCountNewFragment?.setCancelable(false)
    }

    private fun refreshView() {
        for ((i, view) in mData.withIndex()) {
            // Passes each view its index and the last index, so three items get (0, 2), (1, 2) and
            // (2, 2).
            view.updateIndex(i, mData.lastIndex)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed and routed through dealBack, so it checks and returns the items
        // as the other exits do.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
