package com.dallalix.lib_video.widget

import android.app.Activity
import android.graphics.Rect
import android.text.Editable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomAiTaskCheckItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.lib_video.adapter.ItemAiTaskCheckAdapter
import com.dallalix.lib_video.adapter.ItemAiTaskCheckGuideAdapter
import com.dallalix.lib_video.adapter.ItemAiTaskCheckSearchAdapter
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.RVScrollUtils
import com.teldatro.widget.XEditText

/**
 * @Description: AI任务选择列表, 不需要就不选择
 */
class BottomAiTaskCheckDialog(
    var activity: Activity,
    onDialogClickListener: OnDialogClickListener?,
) {

    private lateinit var bsdl: BottomSheetDialog
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var binding: DialogBottomAiTaskCheckItemBinding
    lateinit var mAdapter: ItemAiTaskCheckAdapter //分组算法列表适配器
    lateinit var mGuideAdapter: ItemAiTaskCheckGuideAdapter
    lateinit var mSearchAdapter: ItemAiTaskCheckSearchAdapter //搜索结果适配器
    var type = 0
    var mSearchContent = "" //搜索内容
    lateinit var layoutManager: LinearLayoutManager //分组算法列表layoutManager
    /**
     * Throws NullPointerException at construction if the listener is null, so a non-null listener
     * is required.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomAiTaskCheckItemBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior
        // Sheet height is 90% of the screen height, e.g. 2000 px becomes 1800. Using the same
        // value as the peek height makes the sheet open at full height.
        val height = (ScreenUtils.getScreenHeight(activity) * 0.90).toInt()
        binding.root.layoutParams.height = height
        bottomSheetBehavior.setPeekHeight(height)
        // dismissDialog only dismisses while showing, so a cancel that is already closing does
        // nothing more.
        bsdl.setOnCancelListener { dismissDialog() }
        bsdl.setOnDismissListener {
            if (isSoftShowing()) { //软键盘弹出,就关闭
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard state. It only runs when the keyboard is
                // detected as shown, so here it hides it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

        //分组配置列表
        mAdapter = ItemAiTaskCheckAdapter(
            activity,
            { index, item, fromSwitch ->
                mListener.onItemClick(item, fromSwitch)
                dismissDialog()
            },
            { item ->
                mListener.onActivateClick(item)
            }
        )
        layoutManager = LinearLayoutManager(activity)
        binding.recycle.layoutManager = layoutManager
        binding.recycle.adapter = mAdapter
        binding.recycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips syncing while the guide list drives the scroll, so the highlight chosen by
                // the tap is not overwritten by intermediate positions.
                if (mGuideAdapter.isProgrammaticScroll) {
                    return
                }
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition >= 0) {
                    val algo = mAdapter.mList[firstVisibleItemPosition]
                    // A row with no group name belongs to the nearest row above it that has one.
                    // For example, if row 7 is the first visible row and row 4 is the closest
                    // grouped row, group 4's name is highlighted.
                    if (algo.groupName.isNullOrEmpty()) {
                        //向上查找所属分组
                        for (i in firstVisibleItemPosition downTo -1 + 1) {
                            val algo = mAdapter.mList[i]
                            if (!algo.groupName.isNullOrEmpty()) {
                                // indexOf returns the first match, so a repeated group name always
                                // highlights its first guide entry.
                                val index = mGuideAdapter.mList.indexOf(algo.groupName)
                                if (index != -1) {
                                    mGuideAdapter.currentPosition = index
                                    mGuideAdapter.notifyDataSetChanged()
                                }
                                break
                            }
                        }
                    } else {
                        val index = mGuideAdapter.mList.indexOf(algo.groupName)
                        if (index != -1) {
                            mGuideAdapter.currentPosition = index
                            mGuideAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
        //左侧导航列表
        mGuideAdapter = ItemAiTaskCheckGuideAdapter(activity) { index, item ->
            mGuideAdapter.currentPosition = index
            mGuideAdapter.notifyDataSetChanged()
            // Scrolls to the first row carrying that group name. Nothing scrolls if no row has it.
            val firstPosition = mAdapter.mList.indexOfFirst { it.groupName == item }
            if (firstPosition != -1) {
                RVScrollUtils.rvScrollToPosition(binding.recycle, layoutManager, firstPosition)
            }
        }
        binding.recycleFirst.layoutManager = LinearLayoutManager(activity)
        binding.recycleFirst.adapter = mGuideAdapter
        //搜索结果列表
        mSearchAdapter = ItemAiTaskCheckSearchAdapter(
            activity,
            { index, item ->
                mListener.onItemClick(item, false)
                // Clears the search state so the grouped list is shown the next time the dialog
                // opens.
                mSearchContent = ""
                binding.xetSearchEdit.xEditText.setText("")
                binding.llSearch.visibility = View.GONE
                binding.llContent.visibility = View.VISIBLE
                dismissDialog()
            },
            { item ->
                mListener.onActivateClick(item)
            }
        )
        binding.rvSearch.layoutManager = LinearLayoutManager(activity)
        binding.rvSearch.adapter = mSearchAdapter
        //搜索
        binding.xetSearchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Only records the text. The search itself runs on the editor action below.
                mSearchContent = s.toString()
            }
        })
        binding.xetSearchEdit.xEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                KeyboardUtils.hideSoftKeyBoard(activity, v)
                // An empty query leaves search mode and shows the grouped list again.
                if (mSearchContent.isNullOrEmpty()) {
                    binding.llSearch.visibility = View.GONE
                    binding.llContent.visibility = View.VISIBLE
                } else {
                    binding.llSearch.visibility = View.VISIBLE
                    binding.llContent.visibility = View.GONE
                    // Only rows without a group name are searched. The match is a case-sensitive
                    // substring test on the algorithm name.
                    val searchList =
                        mAdapter.mList.filter { it.groupName.isNullOrEmpty() && it.algoName?.contains(mSearchContent) == true }
                            .toMutableList()
                    mSearchAdapter.mSearchContent = mSearchContent
                    mSearchAdapter.refreshList(searchList)
                    if (searchList.isNullOrEmpty()) {
                        binding.tvNoSearch.visibility = View.VISIBLE
                    } else {
                        binding.tvNoSearch.visibility = View.GONE
                    }
                }
                // Returning true consumes the action. Other keys return false and keep their
                // default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.xetSearchEdit.setOnXEditTextDeleteListener(object : XEditText.onXEditTextDeleteListener {
            override fun onTextDelete() {
                binding.llSearch.visibility = View.GONE
                binding.llContent.visibility = View.VISIBLE
            }
        })
    }

    fun updateList(list: List<AiTaskAlgo>, labelId: String?, isPortrait: Boolean) {
        val guideList = mutableListOf<String>()
        // Group names are kept in list order. A name that appears on several rows is added once
        // per row.
        list.map { algo ->
            algo.groupName?.let {
                guideList.add(it)
            }
        }
        mGuideAdapter.refreshList(guideList)
        mAdapter.refreshList(list)
        mAdapter.selectLabelCode = labelId
        // If the dialog is already showing, only the lists change. Width and orientation are not
        // reapplied.
        showDialog(isPortrait)
    }

    fun addEvent() {
        binding.ivCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvNeed.setOnClickListener { //不需要
            mListener.onNeedClick()
            dismissDialog()
        }
        binding.btvDemands.setOnClickListener {
            mListener.onNeedClick()
            dismissDialog()
        }
    }

    fun showDialog(isPortrait: Boolean) {
        // Window width is set after show: full screen width in portrait, 60% in landscape, e.g.
        // 2400 px becomes 1440.
        if (!bsdl.isShowing) {
            bsdl.show()
            val window = bsdl.window
            window?.let { windows ->
                val params = windows.attributes
                if (isPortrait) {
                    //竖屏
                    params.width = (ScreenUtils.getScreenWidth(activity) * 1.0).toInt()
                } else {
                    //横屏
                    params.width = (ScreenUtils.getScreenWidth(activity) * 0.6).toInt()
                }
                windows.attributes = params
                windows.setGravity(Gravity.CENTER)
            }
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    /**
     * 软键盘是否弹出
     */
    private fun isSoftShowing(): Boolean {
        val screenHeight = activity.window.decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as shown when the visible frame ends above two thirds of the decor
        // height. For example, with a height of 2400 the frame bottom must be below 1600.
        return screenHeight * 2 / 3 > rect.bottom
    }

    interface OnDialogClickListener {
        fun onItemClick(bean: AiTaskAlgo, fromSwitch: Boolean)

        fun onActivateClick(bean: AiTaskAlgo)

        fun onNeedClick()
    }
}
