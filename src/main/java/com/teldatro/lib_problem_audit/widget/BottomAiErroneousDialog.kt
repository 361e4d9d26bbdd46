/*
 * Builds a bottom-sheet dialog where the user picks check items, exactly one type and optional
 * reasons from three grids, and may type a description. Clicking an item or type toggles its
 * isSelect flag and calls setSendState, which colours the send button and sets whether it is
 * clickable. On send, a type must be chosen; getItem, getCategory and getReason then read the
 * adapters, and onConfirmClick gets the result with the emoji-filtered text. The item list arrives
 * later through setItemList. When the sheet closes, the soft keyboard is hidden if it appears to
 * be open.
 */
package com.teldatro.lib_problem_audit.widget

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.ErroneousTypeAdapter
import com.teldatro.lib_problem_audit.databinding.DialogBottomAppealBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problemaudit.ApplicationTypeBean
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.ToastUtil

class BottomAiErroneousDialog (
    private val mActivity: Activity,
    private val typeList: MutableList<ApplicationTypeBean>,
    private val reasonList: MutableList<ApplicationTypeBean>,
    private val onCancelClick: () -> Unit,
    private val onConfirmClick: (items: Array<Int>, category: Int, reason: String, explainParam: String) -> Unit,) {
        private lateinit var bsdl: BottomSheetDialog
        private lateinit var binding: DialogBottomAppealBinding
        private lateinit var itemsAdapter: ErroneousTypeAdapter
        private lateinit var typeAdapter: ErroneousTypeAdapter
        private lateinit var reasonAdapter: ErroneousTypeAdapter
        private var itemList: MutableList<ApplicationTypeBean> = ArrayList()
        private var message: String? = null

    /**
     * initDialog must run first, because addEvent and setSendState use the lateinit binding and
     * adapters it creates.
     */
    init {
        initDialog()
        addEvent()
        setSendState()
    }

    fun initDialog() {
        binding = DialogBottomAppealBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity,R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        // Closing the sheet hides the keyboard only when isSoftShowing detects it, so the toggle
        // does not open a keyboard that was already hidden.
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                (mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
            }
        }
        // Items allow several choices: each click flips one entry's flag and then updates the send
        // button.
        itemsAdapter = ErroneousTypeAdapter(mActivity){ position ->
            itemsAdapter.mList[position].isSelect = !itemsAdapter.mList[position].isSelect
            itemsAdapter.notifyDataSetChanged()
            setSendState()
        }

        // single choice: select the clicked type and clear all others
        typeAdapter = ErroneousTypeAdapter(mActivity){ position ->
            for(index in typeAdapter.mList.indices){
                // Clicking a type that is already selected leaves it selected, so the user cannot
                // clear the type; with types A and B, where A is selected, clicking A keeps A and
                // clicking B moves the selection to B.
                if(index == position){
                    if (!typeAdapter.mList[index].isSelect) {
                        typeAdapter.mList[index].isSelect = true
                    }
                } else {
                    typeAdapter.mList[index].isSelect = false
                }
            }
            typeAdapter.notifyDataSetChanged()
            setSendState()
        }

        // Reasons are optional, so toggling one does not call setSendState.
        reasonAdapter = ErroneousTypeAdapter(mActivity){ position ->
            reasonAdapter.mList[position].isSelect = !reasonAdapter.mList[position].isSelect
            reasonAdapter.notifyItemChanged(position)
        }

        typeAdapter.mList = typeList
        reasonAdapter.mList = reasonList

        // Vertical scrolling is turned off so each grid of three columns lays out all its rows
        // inside the sheet instead of scrolling.
        binding.recycleItems.layoutManager = object : GridLayoutManager(mActivity, 3) {
            override fun canScrollVertically() = false
        }

        binding.recycleType.layoutManager = object : GridLayoutManager(mActivity, 3) {
            override fun canScrollVertically() = false
        }
        binding.recycleReason.layoutManager = object : GridLayoutManager(mActivity, 3) {
            override fun canScrollVertically() = false
        }
        binding.recycleItems.adapter = itemsAdapter
        binding.recycleType.adapter = typeAdapter
        binding.recycleReason.adapter = reasonAdapter

        binding.eivState.setState(1, false)
    }

    fun addEvent() {
        binding.imgClose.setOnClickListener{
            onCancelClick.invoke()
        }

        RxTextView.afterTextChangeEvents(binding.edtInput).subscribe {
            // The counter shows the emoji-filtered length, and confirm passes the same filtered
            // text.
            message = it.editable()?.let { it1 -> EmojiFilter.convertToMsg(it1) }
            // The counter shows the length of the filtered message and is updated after every text
            // change.
            binding.tvDescribeNum.text = String.format(mActivity.getString(R.string.cruise_shop_edit_text_num), message?.length)
        }

        binding.tvSend.setOnClickListener{
            // Only the type is checked here; whether an item is selected is enforced by the
            // clickable state that setSendState sets.
            if (ListUtils.isEmpty(typeAdapter.getSelectList())) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.ai_no_empty_erroneous_type))
                return@setOnClickListener
            }
            val items = getItem()
            val category = getCategory()
            val reasons = getReason()
            // An empty description is passed as an empty string, not null.
            onConfirmClick.invoke(items,category,reasons,message ?: "")
        }

        binding.llState.setOnClickListener{
            binding.eivState.switchState()
            // isExpand is read after switchState, so the reason grid is made visible when the new
            // state is not expanded.
            if (!binding.eivState.isExpand) {
                binding.recycleReason.visibility = View.VISIBLE
                binding.tvState.text = mActivity.getString(R.string.handover_unexpand)
            } else {
                binding.recycleReason.visibility = View.GONE
                binding.tvState.text = mActivity.getString(R.string.handover_expand)
            }
        }
    }

    fun showDialog(){
        if (bsdl!=null){
            // The dialog is shown only when it is not already showing, so repeated calls have no
            // effect.
            if (bsdl.isShowing) {
                return
            }
            bsdl.show()
        }
    }
    fun dismissDialog() {
        if (bsdl!=null){
            if (bsdl.isShowing) bsdl.dismiss()
        }
    }

    // 获取选中的检查项id
    fun getItem():Array<Int> {
        // Returns the type ids of the selected entries in list order; with items of types 3, 7 and
        // 9 where 3 and 9 are selected, the result is [3, 9].
        val tempList: MutableList<Int> = ArrayList()
        for (item in itemsAdapter.mList) {
            if (item.isSelect) {
                tempList.add(item.type)
            }
        }
        return tempList.toTypedArray()
    }
    //获取表现类型id
    fun getCategory(): Int {
       // Takes the first entry of the adapter's selection list, which the send handler checks is
       // non-empty before calling this.
       return (typeAdapter.selectAdapterList[0] as ApplicationTypeBean).type
    }

    /**
     * Joins the selected reason type ids with commas, so ids 2 and 5 give "2,5", and no selection
     * gives "".
     */
    fun getReason(): String {
        val builder = StringBuilder()
        for (i in reasonAdapter.getSelectList().indices) {
            builder.append((reasonAdapter.selectAdapterList[i] as ApplicationTypeBean).type)
            if (i != reasonAdapter.selectAdapterList.size -1) {
                builder.append(",")
            }
        }
        return builder.toString()
    }

    /**
     * Treats the keyboard as open when the bottom of the visible frame is above two thirds of the
     * decor view height; with a height of 1800, the limit is 1200, so a bottom of 1000 returns
     * true.
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的高度
        val screenHeight: Int = mActivity.getWindow().getDecorView().getHeight()
        //获取当前窗口的可显示高度
        val rect = Rect()
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect)
        // 如果当前屏幕的高度大于窗口的可显示高度，则说明窗口遮挡了部分屏幕高度
        return screenHeight *2/3 > rect.bottom
    }

    fun setSendState() {
        // Send is enabled only when at least one item and one type are selected; otherwise it is
        // greyed out and cannot be clicked.
        if (selectItems() && selectType()) {
            binding.tvSend.setContentColor(ContextCompat.getColor(mActivity,R.color.main_text_yellow_color))
            binding.tvSend.isClickable = true;
        } else {
            binding.tvSend.setContentColor(ContextCompat.getColor(mActivity,R.color.main_yellow_light))
            binding.tvSend.isClickable = false;
        }
    }
    fun selectItems(): Boolean{
        // itemList is empty until setItemList is called, so until then this returns false and send
        // stays disabled.
        for (bean in itemList) {
            if (bean.isSelect) {
                return true
            }
        }
        return false
    }

    fun selectType(): Boolean{
        for (bean in typeList) {
            if (bean.isSelect) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the item list and redraws the item grid; the send state is not recalculated here.
     */
    fun setItemList(list: MutableList<ApplicationTypeBean>) {
        this.itemList = list
        itemsAdapter.mList = itemList
        itemsAdapter.notifyDataSetChanged()
    }

}
